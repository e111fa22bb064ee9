// Stand-in server that runs the plug-in (see README).
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/** Loads the plug-in that plugin.yml names and runs the console's lines (see README). */
public class StandInServer implements Server, ServicesManager, PluginManager {
	/** Online players by lowercase name. */
	public final Map<String, StandInPlayer> players = new HashMap<>();
	private final Map<String, Double> balances = new HashMap<>();
	private final Map<Class<?>, RegisteredServiceProvider<?>> services = new HashMap<>();
	private final List<Listener> listeners = new ArrayList<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final StandInSender console = new StandInSender("CONSOLE", true);
	private final Economy economy = new Economy() {
		public double getBalance(String playerName) {
			return balances.getOrDefault(playerName, 0.0);
		}

		public EconomyResponse withdrawPlayer(String playerName, double amount) {
			return depositPlayer(playerName, -amount);
		}

		// Returns an empty response, so no success or failure reaches the caller as Vault's
		// EconomyResponse would report it.
		public EconomyResponse depositPlayer(String playerName, double amount) {
			balances.put(playerName, getBalance(playerName) + amount);
			return new EconomyResponse();
		}
	};
	private final JavaPlugin plugin;

	/** Starts a server in the folder: its plug-in's data lies in plugins/NAME below it. */
	public StandInServer(File folder) throws ReflectiveOperationException {
		Bukkit.server = this;
		services.put(Economy.class, new RegisteredServiceProvider<>(economy));
		Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
			commands.put(name.toString().toLowerCase(), new PluginCommand());
		}
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.init(this, new File(folder, "plugins/" + description.get("name")), commands);
		plugin.onEnable();
	}

	public ServicesManager getServicesManager() {
		return this;
	}

	@SuppressWarnings("unchecked")
	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
		return (RegisteredServiceProvider<T>) services.get(service);
	}

	public void registerEvents(Listener listener, Plugin owner) {
		listeners.add(listener);
	}

	/**
	 * Handlers run in registration order with priority ignored, and only public methods are found;
	 * Bukkit sorts by priority, also calls non-public handlers, and logs a handler's exception
	 * instead of throwing it.
	 */
	private void fire(Object event) throws ReflectiveOperationException {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					method.invoke(listener, event);
				}
			}
		}
	}

	private StandInPlayer player(String name) {
		StandInPlayer player = players.get(name.toLowerCase());
		if (player == null) {
			throw new IllegalArgumentException(name + " is not online");
		}
		return player;
	}

	private void dispatch(CommandSender sender, String[] words) {
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command " + words[0]);
		} else {
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	/** Runs one console line: join, as, kill, click, money, or a command the console types. */
	public void run(String line) throws ReflectiveOperationException {
		String[] words = line.trim().split("\\s+");
		switch (words[0]) {
			case "":
				break;
			case "join":
				players.put(words[1].toLowerCase(), new StandInPlayer(words[1], words.length > 3 && words[3].equals("op")));
				balances.put(words[1], Double.parseDouble(words[2]));
				break;
			case "as":
				dispatch(player(words[1]), Arrays.copyOfRange(words, 2, words.length));
				break;
			case "kill":
				StandInPlayer dead = player(words[1]);
				dead.killer = words.length > 2 ? player(words[2]) : null;
				fire(new PlayerDeathEvent(dead));
				break;
			case "click":
				StandInPlayer clicker = player(words[1]);
				InventoryClickEvent click = new InventoryClickEvent(clicker.open);
				fire(click);
				System.out.println("[click] " + clicker.getName() + " in " + clicker.open.getName() + ", cancelled: " + click.isCancelled());
				break;
			case "money":
				System.out.println("[money] " + words[1] + ": " + economy.getBalance(words[1]));
				break;
			default:
				dispatch(console, words);
		}
	}

	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(new File("."));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
			try {
				server.run(line);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		server.plugin.onDisable();
	}
}
