// Stand-in server that runs the plug-in (see README).
package standin;

import org.bukkit.command.CommandSender;

/** The console, or a player: an op has every permission and anyone else none. */
public class StandInSender implements CommandSender {
	private final String name;
	private final boolean op;

	public StandInSender(String name, boolean op) {
		this.name = name;
		this.op = op;
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	public String getName() {
		return name;
	}

	public boolean hasPermission(String permission) {
		return op;
	}
}
