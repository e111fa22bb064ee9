// Stand-in for the Bukkit 1.12.2 API (not served here).
package org.bukkit.entity;

import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public interface Player extends CommandSender, OfflinePlayer {
	Player getKiller();

	InventoryView openInventory(Inventory inventory);
}
