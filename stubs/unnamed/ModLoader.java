package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

/**
 * Stand-in for the game's mod loader (host code, not rebuilt). It keeps the shapeless recipes
 * that mods register, and its main does the loader's part at game start: it creates mod_EE's
 * stand-in and mod_PStoneRecipes, calls load() and then modsLoaded() on each, and prints each
 * mod's version and priorities and then every recipe. The game folder is the system property
 * minecraft.dir.
 */
public class ModLoader {
	public record Recipe(yq output, List<Object> ingredients) {
		@Override
		public String toString() {
			return output + " <- " + ingredients;
		}
	}

	public static final List<Recipe> recipes = new ArrayList<>();

	private static final Logger logger = Logger.getLogger("ModLoader");

	public static Logger getLogger() {
		return logger;
	}

	public static void AddShapelessRecipe(yq output, Object... ingredients) {
		recipes.add(new Recipe(output, Arrays.asList(ingredients)));
	}

	public static List<BaseMod> loadMods(String... classNames) throws Exception {
		List<BaseMod> mods = new ArrayList<>();
		for (String name : classNames) {
			BaseMod mod = (BaseMod) Class.forName(name).getDeclaredConstructor().newInstance();
			mod.load();
			mods.add(mod);
		}
		for (BaseMod mod : mods)
			mod.modsLoaded();
		return mods;
	}

	public static void main(String[] args) throws Exception {
		for (BaseMod mod : loadMods("unnamed.mod_EE", "unnamed.mod_PStoneRecipes"))
			System.out.println(mod.getClass().getSimpleName() + " version " + mod.getVersion() + ", priorities " + mod.getPriorities());
		for (Recipe recipe : recipes)
			System.out.println(recipe);
	}
}
