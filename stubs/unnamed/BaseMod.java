package unnamed;

/** Stand-in for the mod loader's base class of a mod (host code, not rebuilt). */
public abstract class BaseMod {
	public abstract String getVersion();

	public abstract void load();

	public String getPriorities() {
		return "";
	}

	public void modsLoaded() {
	}
}
