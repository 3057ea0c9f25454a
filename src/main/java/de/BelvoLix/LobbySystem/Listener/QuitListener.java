/*
 * Sets or suppresses the quit broadcast when a player leaves. The message is built from the
 * configured prefix and quit text, with %player% replaced by the player's name and & turned into
 * §.
 */
package de.BelvoLix.LobbySystem.Listener;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;

public class QuitListener implements Listener {

	
	/**
	 * Set by the constructor and shared by all instances.
	 */
	public static Plugin plugin;
	
	public QuitListener(Plugin plugin) {
		this.plugin = plugin;
	}
	@EventHandler
	public void onQuit(PlayerQuitEvent e) { 
		// An absent key makes getString return null and replace throw before the message is set.
		String prefix = plugin.getConfig().getString("Messages.Prefix").replace("&", "§");
		String quit = plugin.getConfig().getString("Messages.Quit").replace("&", "§");
		quit = quit.replace("%player%", e.getPlayer().getName());
		boolean quitmessage = plugin.getConfig().getBoolean("Messages.QuitMessage");
		if (quitmessage) {
			e.setQuitMessage(prefix + quit);
		} else {
			e.setQuitMessage(null);
		}
}
	public static ItemStack createItem(Material mat, int amount, int shortid, String DisplayName) {
	    ItemStack stack = new ItemStack(mat, amount, (short) shortid);
	    ItemMeta meta = stack.getItemMeta();
	    meta.setDisplayName(DisplayName);
	    stack.setItemMeta(meta);
	    return stack;
	}
}
