// Stand-in for the Bukkit 1.8.8 API.
package org.bukkit.entity;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.WeatherType;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.Plugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.util.Vector;

/** What a player receives, opens and hears is printed to the console. */
public class Player implements CommandSender {

	private final String name;
	private Location location;
	private GameMode gameMode = GameMode.SURVIVAL;
	private double health = 20;
	private int foodLevel = 20;
	private boolean op;
	private final PlayerInventory inventory = new PlayerInventory();
	private Inventory openInventory;
	private Scoreboard scoreboard;
	private final Set<String> hidden = new LinkedHashSet<String>();
	private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<PotionEffectType, PotionEffect>();
	private Vector velocity = new Vector(0, 0, 0);
	private float fallDistance;
	private WeatherType playerWeather;

	public Player(String name, Location location) {
		this.name = name;
		this.location = location;
	}

	public String getName() {
		return name;
	}

	@Override
	public void sendMessage(String message) {
		System.out.println("[Chat " + name + "] " + message);
	}

	public Location getLocation() {
		return location;
	}

	public boolean teleport(Location location) {
		// As on a real server, a location without a world throws.
		location.getWorld().getName();
		this.location = location;
		return true;
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode mode) {
		gameMode = mode;
	}

	public double getHealth() {
		return health;
	}

	public void setHealth(double health) {
		// Any value is kept here, whereas Bukkit throws for health below 0 or above the maximum.
		this.health = health;
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public void setFoodLevel(int value) {
		foodLevel = value;
	}

	public void setOp(boolean value) {
		op = value;
	}

	/** A permission's plugin.yml default decides; one that is not declared is for ops. */
	public boolean hasPermission(String permission) {
		String value = Bukkit.permissionDefaults.getOrDefault(permission, "op");
		return value.equals("true") || value.equals("not op") && !op || value.equals("op") && op;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		return inventory.getItemInHand();
	}

	public void openInventory(Inventory inventory) {
		openInventory = inventory;
		System.out.println("[Inventory " + name + "] " + inventory);
	}

	public Inventory getOpenInventory() {
		return openInventory;
	}

	public void closeInventory() {
		openInventory = null;
	}

	public void setScoreboard(Scoreboard scoreboard) {
		this.scoreboard = scoreboard;
	}

	public void hidePlayer(Player player) {
		if (player != this) {
			hidden.add(player.getName());
		}
	}

	public void showPlayer(Player player) {
		hidden.remove(player.getName());
	}

	public boolean addPotionEffect(PotionEffect effect) {
		// Replaces an effect of the same type and returns true. Bukkit's single-argument form
		// keeps an existing effect of that type and returns false.
		effects.put(effect.getType(), effect);
		return true;
	}

	public void removePotionEffect(PotionEffectType type) {
		effects.remove(type);
	}

	public void setVelocity(Vector velocity) {
		this.velocity = velocity;
	}

	public void setFallDistance(float distance) {
		fallDistance = distance;
	}

	public void setPlayerWeather(WeatherType type) {
		playerWeather = type;
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		// The location is ignored in this stub, while Bukkit plays the sound at it.
		System.out.println("[Sound " + name + "] " + sound + " volume " + volume + " pitch " + pitch);
	}

	/** A plugin.yml command goes to its executor; any other is only printed as run. */
	public boolean performCommand(String commandLine) {
		// Printed here for every call. Bukkit logs this line for commands a player types, not for
		// performCommand.
		System.out.println(name + " issued server command: /" + commandLine);
		String[] words = commandLine.split(" ");
		PluginCommand command = Bukkit.getPluginCommand(words[0]);
		return command != null && command.execute(this, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	/** The stand-in server is the proxy too: it prints the subchannel and server of each message. */
	public void sendPluginMessage(Plugin source, String channel, byte[] message) {
		// An unregistered channel prints an error here, whereas Bukkit throws
		// ChannelNotRegisteredException.
		if (!Bukkit.getMessenger().isOutgoingChannelRegistered(source, channel)) {
			System.out.println("Error: " + source.getName() + " sent on the unregistered channel " + channel);
			return;
		}
		try {
			DataInputStream in = new DataInputStream(new ByteArrayInputStream(message));
			System.out.println("[Proxy] " + name + ": " + in.readUTF() + " " + in.readUTF());
		} catch (IOException e) {
			System.out.println("[Proxy] " + name + ": unreadable message on " + channel);
		}
	}

	/** Stand-in only: the state that the console line "show" prints. */
	@Override
	public String toString() {
		return name + ": " + location + ", " + gameMode + ", health " + health + ", food " + foodLevel
				+ "\n  hotbar: " + inventory + "\n  open: " + openInventory
				+ "\n  sidebar: " + (scoreboard == null ? null : scoreboard.getObjective(DisplaySlot.SIDEBAR))
				+ "\n  hidden: " + hidden + ", effects: " + effects.values() + ", velocity " + velocity
				+ ", fall distance " + fallDistance + ", weather " + playerWeather;
	}
}
