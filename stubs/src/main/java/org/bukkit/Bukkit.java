// Stand-in for the Bukkit 1.12.2 API (not served here).
package org.bukkit;

import java.util.logging.Logger;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemFactory;
import org.bukkit.plugin.PluginManager;
import standin.StandInInventory;
import standin.StandInMeta;
import standin.StandInServer;

public final class Bukkit {
	/** The running stand-in server, set when it starts. */
	public static StandInServer server;

	public static Inventory createInventory(InventoryHolder owner, int size, String title) {
		return new StandInInventory(size, title);
	}

	public static ItemFactory getItemFactory() {
		return material -> new StandInMeta();
	}

	public static Player getPlayer(String name) {
		// Exact names only, in any case; Bukkit's getPlayer also matches by the start of a name.
		return server.players.get(name.toLowerCase());
	}

	public static int broadcastMessage(String message) {
		System.out.println("[broadcast] " + message);
		return server.players.size() + 1;
	}

	public static Logger getLogger() {
		return Logger.getLogger("Minecraft");
	}

	public static PluginManager getPluginManager() {
		return server;
	}
}
