// Stand-in server that runs the plug-in (see README).
package standin;

import java.util.List;
import org.bukkit.inventory.meta.SkullMeta;

public class StandInMeta implements SkullMeta {
	private String displayName;
	private List<String> lore;
	private String owner;

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String name) {
		displayName = name;
	}

	public List<String> getLore() {
		return lore;
	}

	public void setLore(List<String> lore) {
		this.lore = lore;
	}

	public String getOwner() {
		return owner;
	}

	/**
	 * Always true here; Bukkit refuses owner names over 16 characters.
	 */
	public boolean setOwner(String owner) {
		this.owner = owner;
		return true;
	}
}
