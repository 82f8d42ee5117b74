package net.minecraft.client;

import java.io.File;

/** Stand-in for the game's client class (host code, not rebuilt): only the game folder. */
public class Minecraft {
	/** The game folder: the system property minecraft.dir, or the working folder. */
	public static File b() {
		return new File(System.getProperty("minecraft.dir", "."));
	}
}
