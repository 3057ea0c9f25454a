// Stand-in for the Bukkit 1.8.8 API.
package org.bukkit;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.messaging.Messenger;
import org.bukkit.scoreboard.ScoreboardManager;

/** Holds the state of the one running stand-in server. */
public final class Bukkit {

	/** Stand-in only: the online players by name, the plugin.yml commands and the permission defaults. */
	public static final Map<String, Player> players = new LinkedHashMap<String, Player>();
	public static final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	public static final Map<String, String> permissionDefaults = new HashMap<String, String>();
	private static PluginManager pluginManager;
	private static Messenger messenger;
	private static World world;

	private Bukkit() {
	}

	/** Stand-in only: an empty server with one world named "world". */
	public static void reset() {
		players.clear();
		commands.clear();
		permissionDefaults.clear();
		pluginManager = new PluginManager();
		messenger = new Messenger();
		world = new World("world");
	}

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	public static Messenger getMessenger() {
		return messenger;
	}

	public static Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	public static Player getPlayer(String name) {
		return players.get(name);
	}

	public static World getWorld(String name) {
		if (name == null) {
			throw new IllegalArgumentException("Name cannot be null");
		}
		return world.getName().equals(name) ? world : null;
	}

	public static PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	public static ScoreboardManager getScoreboardManager() {
		// A new manager on each call in this stub, where Bukkit returns the server's single
		// manager.
		return new ScoreboardManager();
	}

	public static Inventory createInventory(InventoryHolder owner, int size, String title) {
		// The owner is ignored in this stub, while Bukkit keeps it as the inventory's holder.
		return new Inventory(title, size);
	}
}
