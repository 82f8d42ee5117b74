package immibis.core;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

/**
 * Stand-in for the maker's shared mod info reader (immibis.core is not served): reads a
 * class-path resource of key=value lines.
 */
public class ModInfoReader {
	public static String getModInfoField(String resource, String field) {
		try (InputStream in = ModInfoReader.class.getResourceAsStream(resource)) {
			Properties info = new Properties();
			info.load(in);
			return info.getProperty(field);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
