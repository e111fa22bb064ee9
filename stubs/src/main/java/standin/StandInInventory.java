// Stand-in server that runs the plug-in (see README).
package standin;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class StandInInventory implements Inventory {
	final ItemStack[] items;
	private final String title;

	/**
	 * Takes any size; Bukkit's createInventory wants a multiple of nine.
	 */
	public StandInInventory(int size, String title) {
		this.items = new ItemStack[size];
		this.title = title;
	}

	public void setItem(int index, ItemStack item) {
		items[index] = item;
	}

	public int firstEmpty() {
		for (int i = 0; i < items.length; i++) {
			if (items[i] == null) {
				return i;
			}
		}
		return -1;
	}

	public String getName() {
		return title;
	}
}
