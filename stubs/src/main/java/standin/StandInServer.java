// Stand-in for a Minecraft server, not a real one: it loads one plug-in from its plugin.yml, keeps one world named
// "world", and plays players from console lines (see the README).
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.java.JavaPluginLoader;

public class StandInServer {

	private static final CommandSender CONSOLE = message -> System.out.println("[Console] " + message);

	/** Started with the plug-in jar; reads console lines until standard input ends. */
	public static void main(String[] args) throws Exception {
		start(new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() }, StandInServer.class.getClassLoader()));
		BufferedReader console = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = console.readLine(); line != null; line = console.readLine()) {
			handle(line);
		}
	}

	public static void start(ClassLoader loader) throws ReflectiveOperationException {
		Bukkit.reset();
		JavaPluginLoader.enable(loader);
	}

	public static void handle(String line) {
		String[] a = line.trim().split("\\s+");
		Player p = a.length > 1 ? Bukkit.getPlayer(a[1]) : null;
		World world = Bukkit.getWorld("world");
		try {
			if (a[0].equals("join")) {
				p = new Player(a[1], new Location(world, 0.5, 64, 0.5, 0, 0));
				Bukkit.players.put(a[1], p);
				PlayerJoinEvent join = new PlayerJoinEvent(p, "§e" + a[1] + " joined the game");
				call(join);
				System.out.println("[Broadcast] " + (join.getJoinMessage() == null ? "no join message" : join.getJoinMessage()));
			} else if (a[0].equals("block")) {
				world.getBlockAt(number(a[1]), number(a[2]), number(a[3])).setType(Material.valueOf(a[4]));
			} else if (p == null && Bukkit.getPluginCommand(a[0]) != null) {
				System.out.println("Console issued server command: /" + line.trim());
				Bukkit.getPluginCommand(a[0]).execute(CONSOLE, a[0], Arrays.copyOfRange(a, 1, a.length));
			} else if (p == null) {
				System.out.println("Unknown line or player: " + line);
			} else {
				handle(a, p, world, line);
			}
		} catch (RuntimeException e) {
			System.out.println("Cannot run '" + line + "': " + e);
		}
	}

	private static void handle(String[] a, Player p, World world, String line) {
		switch (a[0]) {
		case "quit":
			PlayerQuitEvent quit = new PlayerQuitEvent(p, "§e" + a[1] + " left the game");
			call(quit);
			Bukkit.players.remove(a[1]);
			System.out.println("[Broadcast] " + (quit.getQuitMessage() == null ? "no quit message" : quit.getQuitMessage()));
			break;
		case "op":
			p.setOp(true);
			break;
		case "gamemode":
			p.setGameMode(GameMode.valueOf(a[2]));
			break;
		case "use":
		case "useblock":
			p.getInventory().setHeldItemSlot(number(a[2]));
			Block block = a[0].equals("use") ? null : world.getBlockAt(number(a[3]), number(a[4]), number(a[5]));
			call(new PlayerInteractEvent(p, block == null ? Action.RIGHT_CLICK_AIR : Action.RIGHT_CLICK_BLOCK,
					p.getInventory().getItem(number(a[2])), block));
			break;
		case "click":
			Inventory inventory = p.getOpenInventory() == null ? p.getInventory() : p.getOpenInventory();
			InventoryClickEvent click = new InventoryClickEvent(p, inventory, inventory.getItem(number(a[2])));
			System.out.println("[Click " + a[1] + "] " + (call(click) ? "cancelled" : "not cancelled"));
			break;
		case "move":
			Location from = p.getLocation();
			p.teleport(new Location(world, Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]),
					a.length > 6 ? Float.parseFloat(a[5]) : from.getYaw(), a.length > 6 ? Float.parseFloat(a[6]) : from.getPitch()));
			if (call(new PlayerMoveEvent(p))) {
				p.teleport(from);
			}
			break;
		case "cmd":
			p.performCommand(line.trim().split("\\s+", 3)[2]);
			break;
		case "drop":
			// The drop event carries only the player here, so handlers cannot see the dropped item
			// as Bukkit's getItemDrop allows.
			boolean kept = call(new PlayerDropItemEvent(p));
			if (!kept) {
				p.getInventory().setItem(number(a[2]), null);
			}
			System.out.println("[Drop " + a[1] + "] " + (kept ? "kept" : "dropped"));
			break;
		case "hunger":
			// The food event is built without a player or level, so handlers cannot read or change
			// the new level, unlike Bukkit's event.
			if (!call(new FoodLevelChangeEvent())) {
				p.setFoodLevel(number(a[2]));
			}
			System.out.println("[Food " + a[1] + "] " + p.getFoodLevel());
			break;
		case "damage":
			// The damage event carries no amount here and the line's own value is applied, so
			// handlers cannot alter the damage as Bukkit's setDamage allows.
			if (!call(new EntityDamageEvent(p))) {
				p.setHealth(p.getHealth() - Double.parseDouble(a[2]));
			}
			System.out.println("[Health " + a[1] + "] " + p.getHealth());
			break;
		case "show":
			System.out.println(p);
			break;
		default:
			System.out.println("Unknown line: " + line);
		}
	}

	/** Returns whether a handler cancelled the event. */
	private static boolean call(Event event) {
		Bukkit.getPluginManager().callEvent(event);
		return event.isCancelled();
	}

	private static int number(String text) {
		return Integer.parseInt(text);
	}
}
