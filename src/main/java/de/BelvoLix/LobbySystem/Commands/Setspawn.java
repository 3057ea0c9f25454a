/*
 * Stores the lobby location. A sender that is not a player, or a player without
 * lobbysystem.setlobby, gets a message and nothing is written. Otherwise the player's world name,
 * coordinates, yaw and pitch go under six top-level keys of plugins/LobbySystem/Location.yml, and
 * the player is told the lobby was set.
 */
package de.BelvoLix.LobbySystem.Commands;

import de.BelvoLix.LobbySystem.Main.Main;

import java.io.File;
import java.io.IOException;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

/**
 * /setlobby: saves the player's location to Location.yml, where JoinListener.getLobby reads it.
 */
public class Setspawn implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		String prefix = Main.getInstance().getConfig().getString("Messages.Prefix").replace("&", "§");
		if (!(sender instanceof Player)) {
			sender.sendMessage(prefix + "§cNur Spieler können die Lobby setzen!");
			return true;
		}
		Player p = (Player) sender;
		if (!p.hasPermission("lobbysystem.setlobby")) {
			p.sendMessage(prefix + Main.getInstance().getConfig().getString("Messages.KeineRechte").replace("&", "§"));
			return true;
		}
		File file = new File("plugins/LobbySystem/", "Location.yml");
		// Loading the file first keeps any other keys it holds. A missing file loads as empty, so
		// the first save creates it.
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		Location loc = p.getLocation();
		cfg.set("LobbyWorld", loc.getWorld().getName());
		cfg.set("LobbyX", loc.getX());
		cfg.set("LobbyY", loc.getY());
		cfg.set("LobbyZ", loc.getZ());
		cfg.set("LobbyYAW", loc.getYaw());
		cfg.set("LobbyPITCH", loc.getPitch());
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
			// A failed save skips the confirmation. Returning true still keeps Bukkit from
			// printing the command's usage.
			return true;
		}
		p.sendMessage(prefix + Main.getInstance().getConfig().getString("Messages.LobbyGesetzt").replace("&", "§"));
		return true;
	}
}
