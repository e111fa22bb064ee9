// Stand-in for the Bukkit 1.12.2 API (not served here).
package org.bukkit.configuration;

import java.util.Set;

public interface ConfigurationSection {
	void set(String path, Object value);

	int getInt(String path);

	String getString(String path);

	boolean getBoolean(String path);

	Set<String> getKeys(boolean deep);

	ConfigurationSection getConfigurationSection(String path);

	ConfigurationSection createSection(String path);
}
