/*
 * Prepares each joining player for the lobby. It can teleport them to the location saved in
 * Location.yml, and it sets or suppresses the join message. It restores full health and food, sets
 * adventure mode and places four hotbar items, then gives a fresh sidebar scoreboard to everyone
 * online. The compass and the comparator given here are what InventoryClick and
 * EinstellungenListener react to, and the settings item's name equals the string
 * EinstellungenListener compares. Config values are read when the event fires, so changes to the
 * loaded config apply to the next join.
 */
package de.BelvoLix.LobbySystem.Listener;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

public class JoinListener implements Listener {

	
	/**
	 * Set by the constructor and shared across instances; every config read in onJoin goes through
	 * it.
	 */
	public static Plugin plugin;
	
	public JoinListener(Plugin plugin) {
		this.plugin = plugin;
	}
	
	/**
	 * The path is relative to the server's working directory. getLobby reads it on each call, so a
	 * lobby set with /setlobby is where the next player lands.
	 */
	File file = new File("plugins/LobbySystem/", "Location.yml");
	
	
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		// An absent key makes getString return null and replace throw, which ends the handler
		// before the teleport and the items are applied.
		String prefix = plugin.getConfig().getString("Messages.Prefix").replace("&", "§");
		String join = plugin.getConfig().getString("Messages.Join").replace("&", "§");
		join = join.replace("%player%", e.getPlayer().getName());
		boolean joinmessage = plugin.getConfig().getBoolean("Messages.JoinMessage");
		boolean tponjoin = plugin.getConfig().getBoolean("Spawn.TeleportonJoin");
		if (tponjoin) {
			// Without a saved lobby, or if its world is not loaded, the location has no world and
			// the player stays where they are.
			Location lobby = getLobby();
			if (lobby.getWorld() != null) {
				p.teleport(lobby);
			}
		}
		if (joinmessage) {
			e.setJoinMessage(prefix + join);
		} else {
			// A null join message suppresses the broadcast entirely.
			e.setJoinMessage(null);
		}
		    p.setHealth(20.0);
			p.setFoodLevel(20);
			// Adventure mode, together with InventoryClick cancelling clicks outside creative,
			// keeps the hotbar items in place.
			p.setGameMode(GameMode.ADVENTURE);
			// The items go to hotbar slots 0, 1, 7 and 8 and overwrite whatever those slots held;
			// other slots are left untouched.
			p.getInventory().setItem(1, createItem(Material.BLAZE_ROD, 1, 0, "§aSpieler Verstecken §7§o(Rechtsklick)"));
			p.getInventory().setItem(0, createItem(Material.COMPASS, 1, 0, "§aNavigation §7§o(Rechtsklick)"));
			p.getInventory().setItem(7, createItem(Material.NETHER_STAR, 1, 0, "§aLobbys §7§o(Rechtsklick)"));
			p.getInventory().setItem(8, createItem(Material.REDSTONE_COMPARATOR, 1, 0, "§aEinstellungen §7§o(Rechtsklick)"));
			
			
		// Each online player, the newcomer included, gets a new board of their own, so registering
		// the objective name "test" again never clashes. The config is read again for each player.
		for (Player all : Bukkit.getOnlinePlayers() ) {
			ScoreboardManager manager = Bukkit.getScoreboardManager();
			Scoreboard board = manager.getNewScoreboard();
			Objective objective = board.registerNewObjective("test", "dummy");
			objective.setDisplaySlot(DisplaySlot.SIDEBAR);
			String title = plugin.getConfig().getString("Scoreboard.title").replace("&", "§");
			objective.setDisplayName(title);
			String l1 = plugin.getConfig().getString("Scoreboard.line1").replace("&", "§");
			String l2 = plugin.getConfig().getString("Scoreboard.line2").replace("&", "§");
			String l3 = plugin.getConfig().getString("Scoreboard.line3").replace("&", "§");
			String l4 = plugin.getConfig().getString("Scoreboard.line4").replace("&", "§");
			String l5 = plugin.getConfig().getString("Scoreboard.line5").replace("&", "§");
			String l6 = plugin.getConfig().getString("Scoreboard.line6").replace("&", "§");
			String l7 = plugin.getConfig().getString("Scoreboard.line7").replace("&", "§");
			
			// The sidebar sorts scores from high to low, so "§5" is the top line and line1 the
			// bottom. The single colour codes are distinct blank spacer lines. Configured lines
			// with identical text share one entry, and the later setScore decides its position.
			Score score12 = objective.getScore("§5");
			score12.setScore(10);
			Score score11 = objective.getScore(l7);
			score11.setScore(9);
			Score score10 = objective.getScore(l6);
			score10.setScore(8);
			Score score9 = objective.getScore("§3");
			score9.setScore(7);
			Score score8 = objective.getScore(l5);
			score8.setScore(6);
			Score score7 = objective.getScore(l4);
			score7.setScore(5);
			Score score6 = objective.getScore("§e");
			score6.setScore(4);
			Score score3 = objective.getScore(l3);
			score3.setScore(3);
			Score score4 = objective.getScore(l2);
			score4.setScore(2);
			Score score5 = objective.getScore("§m");
			score5.setScore(1);
			Score score1 = objective.getScore(l1);
			score1.setScore(0);
			
			all.setScoreboard(board);
		
	}
		
	}
	public static ItemStack createItem(Material mat, int amount, int shortid, String DisplayName) {
	    ItemStack stack = new ItemStack(mat, amount, (short) shortid);
	    ItemMeta meta = stack.getItemMeta();
	    meta.setDisplayName(DisplayName);
	    stack.setItemMeta(meta);
	    return stack;
	}
	
	/**
	 * Reloads the file on each call. Missing coordinates default to 0.0, and yaw and pitch are
	 * narrowed to float. A missing world name, or one whose world is not loaded, gives a location
	 * with a null world.
	 */
	public Location getLobby() {
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		String world = cfg.getString("LobbyWorld");
		double x = cfg.getDouble("LobbyX");
		double y = cfg.getDouble("LobbyY");
		double z = cfg.getDouble("LobbyZ");
		float yaw = (float) cfg.getDouble("LobbyYAW");
		float pitch = (float) cfg.getDouble("LobbyPITCH");
		return new Location(world == null ? null : Bukkit.getWorld(world), x, y, z, yaw, pitch);
	}

	
}
