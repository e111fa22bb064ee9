// Stand-in for the Bukkit 1.12.2 API (not served here).
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.InvalidConfigurationException;

public abstract class FileConfiguration implements ConfigurationSection {
	/**
	 * Bukkit implements save and load here; this stub leaves both abstract.
	 */
	public abstract void save(File file) throws IOException;

	public abstract void load(File file) throws FileNotFoundException, IOException, InvalidConfigurationException;
}
