/*
 * Plugin entry point. On enable it loads data.yml from the plugin folder, copying the bundled
 * default when the file is absent. It then registers the /bounty executor and the KillEvent
 * listener, looks up a Vault Economy provider, and refills the shared Bounties.bounties map from
 * the bounty.players sections. datac and datafile are package-visible, so Command and KillEvent
 * write to and save through the same config and file.
 */
package org.talmevan;

import java.io.File;
import java.io.IOException;
import java.util.AbstractMap;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public final class Main extends JavaPlugin {

	public static Economy economy = null;
    FileConfiguration datac;
    File datafile;
	/**
	 * Resolves the plugin that loaded this class, which is this plugin's own instance, instead of
	 * keeping a stored field.
	 */
	public static Main getInstance() {
		return (Main) JavaPlugin.getProvidingPlugin(Main.class);
	}

	private void createFiles() {
	    datafile = new File(getDataFolder(), "data.yml");
		if (!datafile.exists()) {
			datafile.getParentFile().mkdirs();
			// Copies data.yml out of the plugin jar; false means an existing file is never
			// overwritten.
			saveResource("data.yml", false);
		
	}
	    datac = new YamlConfiguration();
		// A read error only prints a stack trace, and invalid YAML is only logged, so enabling
		// continues with whatever datac holds.
		try {
			try {
				datac.load(datafile);
			} catch (IOException e) {
				e.printStackTrace();
			}
		} catch (InvalidConfigurationException e) {
			Bukkit.getLogger().severe("Invalid Configuration\n");
			Bukkit.getLogger().severe("Message\n" + e.getLocalizedMessage() + "\n");
			Bukkit.getLogger().severe("Cause:\n" + e.getCause() + "\n");
			
		}
	}
	public FileConfiguration getConfiguration() {
		return datac;
	}

	public void onDisable() {
	}

	public void onEnable() {
		createFiles();
		getCommand("bounty").setExecutor(new Command());
		Bukkit.getPluginManager().registerEvents(new KillEvent(), this);
		setupEconomy();

		// Returning here happens after the executor and listener are registered, so the plugin
		// still works with no saved bounties.
		if (datac.getConfigurationSection("bounty.players") == null || datac.getConfigurationSection("bounty") == null) {
			return;
		}
		for (String name : datac.getConfigurationSection("bounty.players").getKeys(false)) {
		    ConfigurationSection cs = datac.getConfigurationSection("bounty.players."  + name);
            // A missing price reads as 0 and a missing date as null.
            Bounties.bounties.put(name.toLowerCase(),new AbstractMap.SimpleEntry<>(cs.getInt("price"),cs.getString("date")));
		}
	}

	private Boolean setupEconomy() {
		RegisteredServiceProvider<Economy> economyProvider = getServer().getServicesManager()
				.getRegistration(Economy.class);
		if (economyProvider != null) {
			// economy stays null when no provider is registered.
			economy = economyProvider.getProvider();
		}
		if (economyProvider == null) {
			Bukkit.getLogger().warning("No Vault or Economy Plugin!");
		}
		return true;
	}
}
