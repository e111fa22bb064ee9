// Stand-in for the Bukkit 1.12.2 API (not served here).
package org.bukkit;

public enum Material {
	SKULL_ITEM
}
