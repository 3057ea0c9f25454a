package de.BelvoLix.LobbySystem.Listener;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.Plugin;

/**
 * The "Lobbys" nether star opens a menu with the lobby servers from the Lobbys list in the config. A click on one
 * sends the player there through the BungeeCord channel.
 */
public class LobbyChanger implements Listener {

	public static Plugin plugin;

	public LobbyChanger(Plugin plugin) {
		LobbyChanger.plugin = plugin;
		Bukkit.getMessenger().registerOutgoingPluginChannel(plugin, "BungeeCord");
	}

	@EventHandler
	public void onLobbyklick(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		try {
			if (e.getItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aLobbys §7§o(Rechtsklick)") && (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK)) {
				List<String> lobbys = plugin.getConfig().getStringList("Lobbys");
				// The title is what onLobbyclick checks; the menu has as many rows of nine as the list needs.
				Inventory inv = Bukkit.createInventory(null, Math.max(9, (lobbys.size() + 8) / 9 * 9), "§6Lobbys");
				for (int i = 0; i < lobbys.size(); i++) {
					inv.setItem(i, JoinListener.createItem(Material.NETHER_STAR, 1, 0, "§a" + lobbys.get(i)));
				}
				p.openInventory(inv);
			}
		} catch (NullPointerException ex) {
			// no item, meta or name: nothing to do
		}
	}

	@EventHandler
	public void onLobbyclick(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		if (!e.getInventory().getName().equalsIgnoreCase("§6Lobbys") || e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null) return;
		for (String lobby : plugin.getConfig().getStringList("Lobbys")) {
			if (("§a" + lobby).equals(e.getCurrentItem().getItemMeta().getDisplayName())) {
				e.setCancelled(true);
				ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				DataOutputStream out = new DataOutputStream(bytes);
				try {
					out.writeUTF("Connect");
					out.writeUTF(lobby);
				} catch (IOException ex) {
					ex.printStackTrace();
				}
				p.sendPluginMessage(plugin, "BungeeCord", bytes.toByteArray());
			}
		}
	}
}
