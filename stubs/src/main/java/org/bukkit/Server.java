// Stand-in for the Bukkit 1.12.2 API (not served here).
package org.bukkit;

import org.bukkit.plugin.ServicesManager;

public interface Server {
	ServicesManager getServicesManager();
}
