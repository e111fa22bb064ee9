// Stand-in for the Bukkit 1.12.2 API (not served here).
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	private static final Map<ClassLoader, JavaPlugin> LOADED = new HashMap<>();
	private Server server;
	private File dataFolder;
	private Map<String, PluginCommand> commands;

	/** Called by the stand-in server once it has made the plug-in, before onEnable. */
	public final void init(Server server, File dataFolder, Map<String, PluginCommand> commands) {
		this.server = server;
		this.dataFolder = dataFolder;
		this.commands = commands;
		LOADED.put(getClass().getClassLoader(), this);
	}

	public static JavaPlugin getProvidingPlugin(Class<?> clazz) {
		// Gives null for a class that no plug-in loaded; Bukkit throws IllegalArgumentException.
		return LOADED.get(clazz.getClassLoader());
	}

	public final File getDataFolder() {
		return dataFolder;
	}

	public final Server getServer() {
		return server;
	}

	public PluginCommand getCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	public void saveResource(String resourcePath, boolean replace) {
		File out = new File(dataFolder, resourcePath);
		try (InputStream in = getClass().getResourceAsStream("/" + resourcePath)) {
			if (in == null) {
				throw new IllegalArgumentException("The plug-in has no resource " + resourcePath);
			}
			// An existing file with replace false is skipped silently; Bukkit logs a warning.
			if (replace || !out.exists()) {
				out.getParentFile().mkdirs();
				Files.copy(in, out.toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void onEnable() {
	}

	public void onDisable() {
	}
}
