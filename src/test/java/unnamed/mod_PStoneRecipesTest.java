package unnamed;

import static org.junit.Assert.*;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class mod_PStoneRecipesTest {
	// oe first: its blocks put their items into ww.e
	private static final oe[] BLOCKS = oe.m.clone();
	private static final ww[] ITEMS = ww.e.clone();

	/**
	 * ww shifts each item id by 256, so ItemPhilStone=500 lands at ww.e[756].
	 */
	private static final String PROPS = "ItemPhilStone=500\nItemAlchemicalCoal=501\nItemCovalenceDust=502\nItemVolcanite=503\n";

	@Rule
	public TemporaryFolder game = new TemporaryFolder();

	@Before
	public void clearHost() {
		System.arraycopy(BLOCKS, 0, oe.m, 0, BLOCKS.length);
		System.arraycopy(ITEMS, 0, ww.e, 0, ITEMS.length);
		ModLoader.recipes.clear();
		// Minecraft.b() returns this folder, so both mods read the test's mod_EE.props.
		System.setProperty("minecraft.dir", game.getRoot().getPath());
	}

	private void writeProps(String props) throws Exception {
		Files.writeString(game.getRoot().toPath().resolve("mod_EE.props"), props);
	}

	private static ModLoader.Recipe recipe(yq output, Object... ingredients) {
		return new ModLoader.Recipe(output, Arrays.asList(ingredients));
	}

	private static yq stone(int id) {
		// This is the stack of count 1 and damage -1 that every recipe is expected to take as its
		// first ingredient.
		return new yq(ww.e[256 + id], 1, -1);
	}

	@Test
	public void versionIsReadFromTheInfoResource() {
		assertEquals("1.0", new mod_PStoneRecipes().getVersion());
	}

	@Test
	public void loadsAfterModEE() {
		assertEquals("after:mod_EE", new mod_PStoneRecipes().getPriorities());
	}

	@Test
	public void fuelRecipesPutTheStoneStackFirst() throws Exception {
		writeProps(PROPS);
		// loadMods runs every load() before any modsLoaded(), so mod_EE's items exist before this
		// mod's modsLoaded() runs.
		ModLoader.loadMods("unnamed.mod_EE", "unnamed.mod_PStoneRecipes");

		yq coal = new yq(ww.aC, 0, -1);
		assertTrue(ModLoader.recipes.contains(recipe(new yq(ww.aC, 1, 0),
			stone(500), new yq(ww.m, 0, 1), new yq(ww.m, 0, 1))));
		assertTrue(ModLoader.recipes.contains(recipe(new yq(ww.e[256 + 501], 1, 0),
			stone(500), coal, coal, coal, coal, coal, coal, coal, coal)));
	}

	@Test
	public void matterRecipesIncludeCovalenceDustAndAllTakeAStoneOfAnyDamage() throws Exception {
		writeProps(PROPS);
		ModLoader.loadMods("unnamed.mod_EE", "unnamed.mod_PStoneRecipes");

		yq dust = new yq(ww.e[256 + 502], 0, 2);
		assertTrue(ModLoader.recipes.contains(recipe(new yq(ww.aW, 1, 4),
			stone(500), dust, dust, dust, dust, new yq(ww.m, 0, 1))));
		assertTrue(ModLoader.recipes.contains(recipe(new yq(oe.bo, 1, 1),
			stone(500), new yq(oe.bo, 1, 2), ww.S)));
		// Every registered recipe must start with the stone, not only the two checked above.
		assertTrue(ModLoader.recipes.stream().allMatch(r -> stone(500).equals(r.ingredients().get(0))));
	}

	@SuppressWarnings("rawtypes")
	private static Map map(mod_PStoneRecipes mod, String name) throws Exception {
		Field field = mod_PStoneRecipes.class.getDeclaredField(name);
		field.setAccessible(true);
		return (Map) field.get(mod);
	}

	@Test
	public void blockKeysAreUnshiftedItemKeysShiftedAndABadValueSkipsOnlyItsKey() throws Exception {
		// The extra keys are a Block id, which is not shifted, an Item value that does not parse,
		// and a key with neither prefix.
		writeProps(PROPS + "BlockEEPedestal=200\nItemDarkMatter=abc\nOtherKey=9\n");
		mod_PStoneRecipes mod = (mod_PStoneRecipes) ModLoader.loadMods("unnamed.mod_EE", "unnamed.mod_PStoneRecipes").get(1);

		Map ids = map(mod, "ids"), items = map(mod, "items"), blocks = map(mod, "blocks");
		// 756 is 500 plus the item shift of 256.
		assertEquals(756, ids.get("ItemPhilStone"));
		assertSame(ww.e[756], items.get("ItemPhilStone"));
		assertEquals(200, ids.get("BlockEEPedestal"));
		assertSame(ww.e[200], items.get("BlockEEPedestal"));
		assertSame(oe.m[200], blocks.get("BlockEEPedestal"));
		assertEquals(9, ids.get("OtherKey"));
		// A key with neither prefix keeps its id, but no item or block is looked up for it.
		assertFalse(items.containsKey("OtherKey") || blocks.containsKey("OtherKey"));
		// The value abc fails to parse, so only this key is dropped and recipes are still
		// registered.
		assertFalse(ids.containsKey("ItemDarkMatter"));
		assertFalse(ModLoader.recipes.isEmpty());
	}

	@Test
	public void aFailedReadOrAnEmptyStoneSlotRegistersNoRecipe() throws Exception {
		List<String> warnings = new ArrayList<>();
		Handler handler = new Handler() {
			public void publish(LogRecord record) { warnings.add(record.getMessage()); }
			public void flush() {}
			public void close() {}
		};
		ModLoader.getLogger().addHandler(handler);
		ModLoader.getLogger().setUseParentHandlers(false);
		try {
			ModLoader.loadMods("unnamed.mod_EE", "unnamed.mod_PStoneRecipes"); // no file
			// With no props file, mod_EE creates nothing, and the only log message is the read
			// failure.
			assertEquals(List.of("Failed to load mod_EE.props"), warnings);
			assertTrue(ModLoader.recipes.isEmpty());

			writeProps("ItemPhilStone=500\nBlockEEPedestal=300\n");
			// The stone now fills ww.e[756], but 300 is past the 256 slots of oe.m, which gives
			// the second warning.
			new ww(500); // the stone is there; only the block id is outside oe.m
			ModLoader.loadMods("unnamed.mod_PStoneRecipes");
			assertEquals(2, warnings.size());
			assertTrue(ModLoader.recipes.isEmpty());

			// This clears ww.e[756] again, so the stone lookup finds an empty slot and logs
			// nothing more.
			clearHost();
			writeProps("ItemPhilStone=500\n");
			ModLoader.loadMods("unnamed.mod_PStoneRecipes"); // no mod_EE: the stone's slot is empty
			assertEquals(2, warnings.size());
			assertTrue(ModLoader.recipes.isEmpty());
		} finally {
			ModLoader.getLogger().removeHandler(handler);
			ModLoader.getLogger().setUseParentHandlers(true);
		}
	}

	@Test
	public void reversalTurnsToolsBackAndSkipsItemsThatAreTheirOwnContainer() throws Exception {
		Files.copy(Path.of("stubs/game/mod_EE.props"), new File(game.getRoot(), "mod_EE.props").toPath());
		ModLoader.loadMods("unnamed.mod_EE");
		mod_PStoneRecipes mod = new mod_PStoneRecipes();
		Field enable = mod_PStoneRecipes.class.getDeclaredField("ENABLE_REVERSAL_RECIPES");
		enable.setAccessible(true);
		// The flag is set on this instance before load(), so load() and modsLoaded() are called by
		// hand in the loader's order.
		enable.setBoolean(mod, true);
		mod.load();
		mod.modsLoaded();

		yq stone = stone(1025);
		assertTrue(ModLoader.recipes.contains(recipe(new yq(ww.e[oe.L.bO], 3, 0), stone, new yq(ww.t, 1, 0))));
		assertTrue(ModLoader.recipes.contains(recipe(new yq(ww.o, 8, 0), stone, new yq(ww.e[256 + 1003], 0, -1))));
		// The stone item is its own container, so no reversal recipe is made from it.
		assertFalse(ModLoader.recipes.contains(recipe(new yq(ww.n, 1, 0), stone, new yq(ww.e[256 + 1025], 0, -1))));
	}
}
