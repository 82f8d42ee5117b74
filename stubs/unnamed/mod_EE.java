package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

import net.minecraft.client.Minecraft;

/**
 * Stand-in for mod_EE (host code, not rebuilt): it reads mod_EE.props in the game folder and
 * creates an item at each Item key's id (shifted by 256, as ww does) and a block at each Block
 * key's id. The philosopher's stone is its own container item, so it stays in the crafting grid.
 */
public class mod_EE extends BaseMod {
	@Override
	public String getVersion() {
		return "stand-in";
	}

	@Override
	public void load() {
		Properties props = new Properties();
		try (FileInputStream in = new FileInputStream(new File(Minecraft.b(), "mod_EE.props"))) {
			props.load(in);
		} catch (IOException e) {
			return; // no id file: nothing is created
		}
		for (String key : props.stringPropertyNames()) {
			int id;
			try {
				id = Integer.parseInt(props.getProperty(key));
			} catch (NumberFormatException e) {
				continue;
			}
			if (key.startsWith("Item")) {
				ww item = new ww(id);
				if (key.equals("ItemPhilStone"))
					item.container = item;
			} else if (key.startsWith("Block")) {
				new oe(id);
			}
		}
	}
}
