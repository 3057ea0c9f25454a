/*
 * Plugin entry point. On enable it stores itself for getInstance, writes the config with its
 * defaults, registers the lobby listeners and binds the setlobby command. The static Player
 * collections are state shared across listeners, such as hide for the hidden-player mode and plate
 * for jump pads.
 */
package de.BelvoLix.LobbySystem.Main;

import de.BelvoLix.LobbySystem.Commands.Setspawn;
import de.BelvoLix.LobbySystem.Listener.EinstellungenListener;
import de.BelvoLix.LobbySystem.Listener.InventoryClick;
import de.BelvoLix.LobbySystem.Listener.JoinListener;
import de.BelvoLix.LobbySystem.Listener.LobbyChanger;
import de.BelvoLix.LobbySystem.Listener.LobbyListener;
import de.BelvoLix.LobbySystem.Listener.QuitListener;
import de.BelvoLix.LobbySystem.Listener.SpielerVerstecken;
import de.BelvoLix.LobbySystem.Listener.SprungplatteListener;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{
	
	public static Main instance;
	
	/**
	 * These collections are static, so every listener reads and changes the same instances,
	 * whichever object registered them.
	 */
	public static HashMap<Player, String> openbar = new HashMap<Player, String>();
	public static ArrayList<Player> hide = new ArrayList<Player>();

	public static ArrayList<Player> plate = new ArrayList<Player>();
	public static ArrayList<Player> speed = new ArrayList<Player>();
	
	public void onEnable() {
		System.out.println("[LobbySystem] Erfolgreich aktiviert!");
		System.out.println("[LobbySystem] Codet by ExampleDev ");
		// The instance is set before listeners and the command are registered, so getInstance
		// already returns it while they are built.
		instance = this;
		loadConfig();
		onListener();
		getCommand("setlobby").setExecutor(new Setspawn());

	}
	
	
	public void loadConfig() {
		FileConfiguration cfg = this.getConfig();
		// copyDefaults(true) fills keys missing from the file with the defaults bundled in the
		// plugin, and saveConfig writes the result to disk, so an absent file is created with
		// those defaults.
		cfg.options().copyDefaults(true);
		saveConfig();
	}
	
	public static Main getInstance() {
		return instance;
	}
	
	
	public void onListener() {
		PluginManager pm = Bukkit.getPluginManager();
	    // Listeners built with this can reach the plugin for config access; LobbyListener and
	    // SprungplatteListener are built without it.
	    pm.registerEvents(new JoinListener(this), this);
		pm.registerEvents(new SpielerVerstecken(this), this);
		pm.registerEvents(new LobbyChanger(this), this);
		pm.registerEvents(new EinstellungenListener(this), this);
		pm.registerEvents(new LobbyListener(), this);
		pm.registerEvents(new SprungplatteListener(), this);
		pm.registerEvents(new InventoryClick(this), this);
		pm.registerEvents(new QuitListener(this), this);
		
	}

}
