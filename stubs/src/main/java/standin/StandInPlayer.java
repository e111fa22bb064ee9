// Stand-in server that runs the plug-in (see README).
package standin;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

public class StandInPlayer extends StandInSender implements Player {
	Player killer;
	/** What a click lands in: the player's own inventory until another is opened. */
	Inventory open = new StandInInventory(36, "Inventory");

	public StandInPlayer(String name, boolean op) {
		super(name, op);
	}

	public Player getKiller() {
		return killer;
	}

	public InventoryView openInventory(Inventory inventory) {
		open = inventory;
		sendMessage("opens " + inventory.getName());
		for (ItemStack item : ((StandInInventory) inventory).items) {
			if (item != null) {
				SkullMeta meta = (SkullMeta) item.getItemMeta();
				sendMessage("  " + meta.getDisplayName() + " (head of " + meta.getOwner() + ") " + meta.getLore());
			}
		}
		return new InventoryView() {
		};
	}
}
