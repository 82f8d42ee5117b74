package immibis.core;

import unnamed.ModLoader;
import unnamed.yq;

/** Stand-in for the maker's shared version proxy (immibis.core is not served). */
public class MCVersionProxy {
	public static void ML_AddShapelessRecipe(yq output, Object[] ingredients) {
		ModLoader.AddShapelessRecipe(output, ingredients);
	}
}
