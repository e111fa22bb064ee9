// Stand-in for the Bukkit 1.12.2 API (not served here).
package org.bukkit.inventory.meta;

public interface SkullMeta extends ItemMeta {
	String getOwner();

	boolean setOwner(String owner);
}
