// Stand-in for the Bukkit 1.12.2 API (not served here).
package org.bukkit;

public enum ChatColor {
	GRAY;

	public String toString() {
		return "\u00a77";
	}
}
