/*
 * Stops non-creative players from moving inventory items and drives a navigator menu.
 * onKompassClick opens a 27-slot "§2Navigator" chest holding eight configured items plus glass
 * fillers. onKompass maps a click on one of those items back, by display name, to a configured
 * command the player runs and a message they receive. Both read names from the same
 * Kompass.ItemNName keys, so a name changed in the config between opening and clicking no longer
 * matches. onClick and onKompass both react to every inventory click.
 */
package de.BelvoLix.LobbySystem.Listener;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;

public class InventoryClick implements Listener {

	/**
	 * Assigned by the constructor and shared by all instances; the handlers read the Kompass keys
	 * through it.
	 */
	public static Plugin plugin;
	
	public InventoryClick(Plugin plugin) {
		this.plugin = plugin;
	}
	
	

	@EventHandler
	public void onClick(InventoryClickEvent e) {
		Player p = (Player)e.getWhoClicked();
		// Creative players may move items freely, and every other player has each inventory click
		// cancelled. Another listener that calls setCancelled on the same event can override this,
		// depending on which one runs last.
		if (p.getGameMode() == GameMode.CREATIVE) {
			e.setCancelled(false);
		} 
		else {
			e.setCancelled(true);
		}
	}
	
	@EventHandler
	public void onKompassClick(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		// The eight names are read before the compass check, so every interact event reads the
		// config. An absent key makes getString return null and replace throw, which ends the
		// handler even without a compass in hand.
		String item1name = plugin.getConfig().getString("Kompass.Item1Name").replace("&", "§");
		String item2name = plugin.getConfig().getString("Kompass.Item2Name").replace("&", "§");
		String item3name = plugin.getConfig().getString("Kompass.Item3Name").replace("&", "§");
		String item4name = plugin.getConfig().getString("Kompass.Item4Name").replace("&", "§");
		String item5name = plugin.getConfig().getString("Kompass.Item5Name").replace("&", "§");
		String item6name = plugin.getConfig().getString("Kompass.Item6Name").replace("&", "§");
		String item7name = plugin.getConfig().getString("Kompass.Item7Name").replace("&", "§");
		String item8name = plugin.getConfig().getString("Kompass.Item8Name").replace("&", "§");
		// Checks only the material, not the name, and any action counts, left clicks and physical
		// presses included, so any compass opens the menu.
		if (p.getItemInHand().getType() == Material.COMPASS) {
			Inventory Kompass = Bukkit.createInventory(null, 27, "§2Navigator");
			ItemStack item1 = new ItemStack(Material.DIAMOND_SWORD);
			ItemMeta meta1 = item1.getItemMeta();
			meta1.setLore(new ArrayList<String>());
			meta1.setDisplayName(item1name);
			item1.setItemMeta(meta1);
			ItemStack item2 = new ItemStack(Material.WOOD_AXE);
			ItemMeta meta2 = item2.getItemMeta();
			meta2.setLore(new ArrayList<String>());
			meta2.setDisplayName(item2name);
			item2.setItemMeta(meta2);
			ItemStack item3 = new ItemStack(Material.MAGMA_CREAM);
			ItemMeta meta3 = item3.getItemMeta();
			meta3.setLore(new ArrayList<String>());
			meta3.setDisplayName(item3name);
			item3.setItemMeta(meta3);
			ItemStack item4 = new ItemStack(Material.SKULL_ITEM);
			ItemMeta meta4 = item4.getItemMeta();
			meta4.setLore(new ArrayList<String>());
			meta4.setDisplayName(item4name);
			item4.setItemMeta(meta4);
			ItemStack item5 = new ItemStack(Material.STAINED_CLAY, 1, (short) 14);
			ItemMeta meta5 = item5.getItemMeta();
			meta5.setLore(new ArrayList<String>());
			meta5.setDisplayName(item5name);
			item5.setItemMeta(meta5);
			ItemStack item6 = new ItemStack(Material.EYE_OF_ENDER);
			ItemMeta meta6 = item6.getItemMeta();
			meta6.setLore(new ArrayList<String>());
			meta6.setDisplayName(item6name);
			item6.setItemMeta(meta6);
			ItemStack item7 = new ItemStack(Material.NETHER_STAR);
			ItemMeta meta7 = item7.getItemMeta();
			meta7.setLore(new ArrayList<String>());
			meta7.setDisplayName(item7name);
			item7.setItemMeta(meta7);
			ItemStack item8 = new ItemStack(Material.BEACON);
			ItemMeta meta8 = item8.getItemMeta();
			meta8.setLore(new ArrayList<String>());
			meta8.setDisplayName(item8name);
			item8.setItemMeta(meta8);
			
			
			ItemStack itemglass = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 15);
			ItemMeta metaglass = itemglass.getItemMeta();
			metaglass.setLore(new ArrayList<String>());
			// The filler's name is a colour code and a space, so the pane shows no visible name.
			// onKompass ignores it only if no configured name equals this string.
			metaglass.setDisplayName("§8 ");
			itemglass.setItemMeta(metaglass);
			
			
			
			
			// The items sit at 0, 4 and 8 in the top row, at 10, 12, 14 and 16 in the middle row
			// and at 22 in the bottom row. The nineteen glass panes below fill every other slot,
			// so none of the 27 is empty.
			Kompass.setItem(8, item4);
			Kompass.setItem(12, item1);
			Kompass.setItem(14, item2);
			Kompass.setItem(22, item3);
			Kompass.setItem(10, item5);
			Kompass.setItem(16, item6);
			Kompass.setItem(0, item7);
			Kompass.setItem(4, item8);
			
			
			Kompass.setItem(1, itemglass);
			Kompass.setItem(2, itemglass);
			Kompass.setItem(3, itemglass);
			Kompass.setItem(5, itemglass);
			Kompass.setItem(6, itemglass);
			Kompass.setItem(7, itemglass);
			Kompass.setItem(9, itemglass);
			Kompass.setItem(11, itemglass);
			Kompass.setItem(13, itemglass);
			Kompass.setItem(15, itemglass);
			Kompass.setItem(17, itemglass);
			Kompass.setItem(18, itemglass);
			Kompass.setItem(19, itemglass);
			Kompass.setItem(20, itemglass);
			Kompass.setItem(21, itemglass);
			Kompass.setItem(23, itemglass);
			Kompass.setItem(24, itemglass);
			Kompass.setItem(25, itemglass);
			Kompass.setItem(26, itemglass);
			p.openInventory(Kompass);
		}
	}
	
	@EventHandler
	public void onKompass(InventoryClickEvent e) {
		Player p = (Player)e.getWhoClicked();
		// The title match ignores case, so any inventory titled this way is handled here.
		if (e.getInventory().getName().equalsIgnoreCase("§2Navigator")) {
			// empty slots have no item or no meta
			if (e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null) return;
			if (e.getCurrentItem().getItemMeta().getDisplayName() == null) return;
			
			// All 24 keys are read on each click after the early returns. A missing key throws
			// NullPointerException from replace, and nothing here catches it.
			String item1name = plugin.getConfig().getString("Kompass.Item1Name").replace("&", "§");
			String item2name = plugin.getConfig().getString("Kompass.Item2Name").replace("&", "§");
			String item3name = plugin.getConfig().getString("Kompass.Item3Name").replace("&", "§");
			String item4name = plugin.getConfig().getString("Kompass.Item4Name").replace("&", "§");
			String item5name = plugin.getConfig().getString("Kompass.Item5Name").replace("&", "§");
			String item6name = plugin.getConfig().getString("Kompass.Item6Name").replace("&", "§");
			String item7name = plugin.getConfig().getString("Kompass.Item7Name").replace("&", "§");
			String item8name = plugin.getConfig().getString("Kompass.Item8Name").replace("&", "§");
			// Each tp value is used as a command line for performCommand, which takes it without a
			// leading slash; colour codes are translated in it too.
			String item1tp = plugin.getConfig().getString("Kompass.Item1tp").replace("&", "§");
			String item1message = plugin.getConfig().getString("Kompass.Item1message").replace("&", "§");
			String item2tp = plugin.getConfig().getString("Kompass.Item2tp").replace("&", "§");
			String item2message = plugin.getConfig().getString("Kompass.Item2message").replace("&", "§");
			String item3tp = plugin.getConfig().getString("Kompass.Item3tp").replace("&", "§");
			String item3message = plugin.getConfig().getString("Kompass.Item3message").replace("&", "§");
			String item4tp = plugin.getConfig().getString("Kompass.Item4tp").replace("&", "§");
			String item4message = plugin.getConfig().getString("Kompass.Item4message").replace("&", "§");
			String item5tp = plugin.getConfig().getString("Kompass.Item5tp").replace("&", "§");
			String item5message = plugin.getConfig().getString("Kompass.Item5message").replace("&", "§");
			String item6tp = plugin.getConfig().getString("Kompass.Item6tp").replace("&", "§");
			String item6message = plugin.getConfig().getString("Kompass.Item6message").replace("&", "§");
			String item7tp = plugin.getConfig().getString("Kompass.Item7tp").replace("&", "§");
			String item7message = plugin.getConfig().getString("Kompass.Item7message").replace("&", "§");
			String item8tp = plugin.getConfig().getString("Kompass.Item8tp").replace("&", "§");
			String item8message = plugin.getConfig().getString("Kompass.Item8message").replace("&", "§");
			
			// Names are checked in order from 1 to 8 and the first match wins, so if two
			// configured names are equal ignoring case, the later item is never selected. Only a
			// matching click is cancelled here, and the command runs before the message is sent.
			if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(item1name)) {
				e.setCancelled(true);
				p.performCommand(item1tp);
				p.sendMessage(item1message);
			} else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(item2name)) {
				e.setCancelled(true);
				p.performCommand(item2tp);
				p.sendMessage(item2message);
			} else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(item3name)) {
				e.setCancelled(true);
				p.performCommand(item3tp);
				p.sendMessage(item3message);
			} else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(item4name)) {
				e.setCancelled(true);
				p.performCommand(item4tp);
				p.sendMessage(item4message);
			} else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(item5name)) {
				e.setCancelled(true);
				p.performCommand(item5tp);
				p.sendMessage(item5message);
			} else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(item6name)) {
				e.setCancelled(true);
				p.performCommand(item6tp);
				p.sendMessage(item6message);
			} else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(item7name)) {
				e.setCancelled(true);
				p.performCommand(item7tp);
				p.sendMessage(item7message);
			} else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(item8name)) {
				e.setCancelled(true);
				p.performCommand(item8tp);
				p.sendMessage(item8message);
			}
			
			
		}
	}
	

	
	
	
	
}
