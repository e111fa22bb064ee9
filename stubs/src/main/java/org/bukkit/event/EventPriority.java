// Stand-in for the Bukkit 1.12.2 API (not served here).
package org.bukkit.event;

public enum EventPriority {
	LOWEST, LOW, NORMAL, HIGH, HIGHEST, MONITOR
}
