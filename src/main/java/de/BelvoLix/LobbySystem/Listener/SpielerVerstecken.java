/*
 * Hides and shows other players in the lobby. Right-clicking the slot-1 item swaps a blaze rod for
 * a stick and back, adds the clicker to or removes them from the shared Main.hide list, and hides
 * or shows every online player to them. When a player joins later, onJoin hides them from everyone
 * in that list, so hiding stays in force after the toggle. The constructor sets the static plugin
 * field, which the click handler reads for message texts, so a listener must be built before any
 * click is handled.
 */
package de.BelvoLix.LobbySystem.Listener;

import de.BelvoLix.LobbySystem.Main.Main;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;

public class SpielerVerstecken implements Listener{
	
	public static Plugin plugin;
	
	public SpielerVerstecken(Plugin plugin) {
		SpielerVerstecken.plugin = plugin;
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		// Hides the new player from each player whose hiding is switched on; players with hiding
		// off see them as usual.
		for(Player all: Main.hide) {
			all.hidePlayer(p);
		}
	}
	
	@EventHandler
	public void onSilentklick(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		try {
		// The held item's display name, or its type on a block, picks the branch. Each branch puts
		// the opposite item into slot 1, so the next right-click runs the other branch.
		if("§aSpieler Verstecken §7§o(Rechtsklick)".equalsIgnoreCase(e.getItem().getItemMeta().getDisplayName()) && e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK && e.getItem().getType() == Material.BLAZE_ROD) {
			// Colour codes written with & in the config are turned into § codes, and the message
			// sent is the prefix followed by this text.
			String prefix = plugin.getConfig().getString("Messages.Prefix").replace("&", "§");
			String hideon = plugin.getConfig().getString("Messages.SpielerVersteckenAN").replace("&", "§");
			ItemStack item = new ItemStack(Material.STICK);
			ItemMeta meta = item.getItemMeta();
		    meta.setLore(new ArrayList<String>());
		    meta.setDisplayName("§aSpieler Anzeigen §7§o(Rechtsklick)");
		    item.setItemMeta(meta);
		    p.getInventory().setItem(1, item);
		    Main.hide.add(p);
		    p.sendMessage(prefix + hideon);
		    for(Player all: Bukkit.getOnlinePlayers()) {
		    	p.hidePlayer(all);
		    }
		}
		else if("§aSpieler Anzeigen §7§o(Rechtsklick)".equalsIgnoreCase(e.getItem().getItemMeta().getDisplayName()) && e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK && e.getItem().getType() == Material.STICK) {
			String prefix = plugin.getConfig().getString("Messages.Prefix").replace("&", "§");
			String hideoff = plugin.getConfig().getString("Messages.SpielerVersteckenAUS").replace("&", "§");
			ItemStack item = new ItemStack(Material.BLAZE_ROD);
			ItemMeta meta = item.getItemMeta();
		    meta.setLore(new ArrayList<String>());
		    meta.setDisplayName("§aSpieler Verstecken §7§o(Rechtsklick)");
		    item.setItemMeta(meta);
		    p.getInventory().setItem(1, item);
		    Main.hide.remove(p);
		    p.sendMessage(prefix + hideoff);
		    for(Player all: Bukkit.getOnlinePlayers()) {
		    	p.showPlayer(all);
		    }
		}

		}
		catch(NullPointerException ex) {
			// no item or meta: nothing to do
		}
	}

	/**
	 * Builds a named item; shortid is cast to short for the data value, so 70000 wraps to 4464.
	 */
	public static ItemStack createItem(Material mat, int amount, int shortid, String DisplayName) {
		ItemStack item = new ItemStack(mat, amount, (short) shortid);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(DisplayName);
		item.setItemMeta(meta);
		return item;
	}
}
