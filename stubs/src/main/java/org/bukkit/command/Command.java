// Stand-in for the Bukkit 1.12.2 API (not served here).
package org.bukkit.command;

public abstract class Command {
}
