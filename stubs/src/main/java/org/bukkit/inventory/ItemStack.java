// Stand-in for the Bukkit 1.12.2 API (not served here).
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private ItemMeta meta;

	public ItemStack(Material type, int amount, short damage) {
	}

	public boolean setItemMeta(ItemMeta itemMeta) {
		meta = itemMeta;
		return true;
	}

	public ItemMeta getItemMeta() {
		return meta;
	}
}
