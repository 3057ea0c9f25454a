/*
 * Gives players a settings menu with two per-player toggles, held as membership in Main.speed and
 * Main.plate. A right click opens a 27-slot chest titled "§7Einstellungen" whose two item names
 * show the current state. Clicking one of them flips the membership, sends a configured message
 * and closes the menu. onclick finds the toggle only by display name, so the labels built in
 * onklick must match the strings it compares, apart from case. Both handlers swallow
 * NullPointerException.
 */
package de.BelvoLix.LobbySystem.Listener;

import de.BelvoLix.LobbySystem.Main.Main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class EinstellungenListener implements Listener {

/**
 * Set by the constructor; because the field is static, each new instance replaces it for all of
 * them. onclick reads its messages through it.
 */
public static Plugin plugin;
	
	public EinstellungenListener(Plugin plugin) {
		this.plugin = plugin;
	}
	
	
	
	@EventHandler
	public void onklick(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		try{
		// && binds tighter than ||. The menu opens on a right click in the air with the named
		// item, or on a right click on a block with a comparator in hand. An empty hand throws,
		// and the catch below ends the handler.
		if ("§aEinstellungen §7§o(Rechtsklick)".equalsIgnoreCase(e.getItem().getItemMeta().getDisplayName()) && e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK && e.getItem().getType() == Material.REDSTONE_COMPARATOR) {
			// 27 slots make three rows of nine. Slots 11 and 15 sit in the middle row, on either
			// side of the centre slot 13.
			Inventory inv = Bukkit.createInventory(null, 27, "§7Einstellungen");
			if (Main.speed.contains(p)) {
				inv.setItem(11, createItem(Material.GLOWSTONE_DUST, 1, 0, "§aGeschwindigkeit §8➟ §e1"));
			} else {
				inv.setItem(11, createItem(Material.GLOWSTONE_DUST, 1, 0, "§aGeschwindigkeit §8➟ §eNormal"));
			}
			if(Main.plate.contains(p)) {
				inv.setItem(15, createItem(Material.GOLD_PLATE, 1, 0, "§aDruckplatten §8➟ §eAn"));
			} else {
				inv.setItem(15, createItem(Material.GOLD_PLATE, 1, 0, "§aDruckplatten §8➟ §eAus"));
			}
			p.openInventory(inv);
		}
		} catch(NullPointerException e1) {
			
		}
	}
	
	@EventHandler
	public void onclick(InventoryClickEvent e) {
		Player p = (Player)e.getWhoClicked();
		try{
			
		// The config is read on every click in any inventory, before the title check. An absent
		// key makes getString return null and replace throw, and the catch then ends the handler
		// with the click left as it was.
		String prefix = plugin.getConfig().getString("Messages.Prefix").replace("&", "§");
		String speedon = plugin.getConfig().getString("Messages.Speedon").replace("&", "§");
		String speedoff = plugin.getConfig().getString("Messages.Speedoff").replace("&", "§");
		String plateon = plugin.getConfig().getString("Messages.Plateon").replace("&", "§");
		String plateoff = plugin.getConfig().getString("Messages.Plateoff").replace("&", "§");
		
		// Matches any inventory with this title, ignoring case. The repeated title checks in the
		// else branches are always true here, so the chain acts as a plain if-else over four
		// display names. Other items in the menu are not cancelled by this handler.
		if (e.getInventory().getName().equalsIgnoreCase("§7Einstellungen")) {
			if (e.getCurrentItem().getItemMeta().getDisplayName() != null && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aDruckplatten §8➟ §eAus")) {
				e.setCancelled(true);
	            Main.plate.add(p);
	            p.sendMessage(prefix + plateon);
	            p.closeInventory();
			} else if (e.getInventory().getName().equalsIgnoreCase("§7Einstellungen")) {
				if (e.getCurrentItem().getItemMeta().getDisplayName() != null && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aDruckplatten §8➟ §eAn")) {
				e.setCancelled(true);
	            Main.plate.remove(p);
	            p.sendMessage(prefix + plateoff);
	            p.closeInventory();
			} else if (e.getInventory().getName().equalsIgnoreCase("§7Einstellungen")) {
				 if(e.getCurrentItem().getItemMeta().getDisplayName() != null && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aGeschwindigkeit §8➟ §eNormal")) {
		            e.setCancelled(true);
		            Main.speed.add(p);
		            p.sendMessage(prefix + speedon);
		            p.closeInventory();
		            // A duration of 999999999 ticks lasts far beyond any session, and amplifier 1
		            // is level II. Turning speed off removes any SPEED effect, not only this one.
		            p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 999999999, 1));
		} else if (e.getInventory().getName().equalsIgnoreCase("§7Einstellungen")) {
			if(e.getCurrentItem().getItemMeta().getDisplayName() != null && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aGeschwindigkeit §8➟ §e1")) {
	            e.setCancelled(true);
	            Main.speed.remove(p);
	            p.sendMessage(prefix + speedoff);
	            p.removePotionEffect(PotionEffectType.SPEED);
	            p.closeInventory();
		            }
		         }
		      }
		   }
		}
		} catch (NullPointerException e1) {
			
		}
	}
	
	@EventHandler
	public void onSpeed(PlayerMoveEvent e) {
	}
	
	
	/**
	 * The data value is cast to short, so values above 32767 wrap; every caller here passes 0.
	 */
	public static ItemStack createItem(Material mat, int amount, int shortid, String DisplayName) {
	    ItemStack stack = new ItemStack(mat, amount, (short) shortid);
	    ItemMeta meta = stack.getItemMeta();
	    meta.setDisplayName(DisplayName);
	    stack.setItemMeta(meta);
	    return stack;
	}
	
}
