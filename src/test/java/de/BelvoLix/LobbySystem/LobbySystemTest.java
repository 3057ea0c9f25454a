/*
 * Runs console lines against the plug-in and checks what it prints: the default config, the join
 * setup and its broadcasts, hiding players, the speed and jump-plate settings, the navigator and
 * the locked inventory.
 */
package de.BelvoLix.LobbySystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.BelvoLix.LobbySystem.Main.Main;

import java.io.File;
import java.io.IOException;
import java.util.regex.Pattern;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

public class LobbySystemTest extends ServerTest {

	private static final String PREFIX = "§8[§6Lobby§8] ";

	@Test
	public void enableWritesTheDefaultConfig() {
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(new File("plugins/LobbySystem/config.yml"));
		assertEquals("&8[&6Lobby&8] ", cfg.getString("Messages.Prefix"));
		assertEquals("warp KitPvP", cfg.getString("Kompass.Item1tp"));
	}

	@Test
	public void joinSetsUpThePlayerAndEverySidebar() throws IOException {
		String out = run("join Alex", "join Bob", "show Alex", "show Bob");
		assertTrue(out.contains("[Broadcast] " + PREFIX + "§aBob §7hat die Lobby betreten."));
		// Join leaves the player at 0.5 64 0.5 in adventure mode with full health and food.
		assertTrue(out.contains("Alex: world 0.5 64.0 0.5 yaw 0.0 pitch 0.0, ADVENTURE, health 20.0, food 20"));
		assertTrue(out.contains("0=COMPASS x1 '§aNavigation §7§o(Rechtsklick)' 1=BLAZE_ROD x1 '§aSpieler Verstecken §7§o(Rechtsklick)'"
				+ " 7=NETHER_STAR x1 '§aLobbys §7§o(Rechtsklick)' 8=REDSTONE_COMPARATOR x1 '§aEinstellungen §7§o(Rechtsklick)'"));
		String sidebar = "sidebar: §6§lLobby | §5 | §8§m---------- | §7Dein Rang: | §3 | §aSpieler | §7Server: | §e | §eLobby-1 | §7Viel Spaß! | §m | §7Willkommen\n";
		// Pattern.quote is needed because the text holds | and other regex characters. With limit
		// -1, trailing empty pieces stay, so n matches give n+1 pieces and 3 means exactly two
		// sidebars.
		assertEquals(3, out.split(Pattern.quote(sidebar), -1).length);
	}

	@Test
	public void joinMessageFalseGivesNoBroadcast() throws IOException {
		Main.getInstance().getConfig().set("Messages.JoinMessage", false);
		assertTrue(run("join Alex").contains("[Broadcast] no join message"));
	}

	@Test
	public void quitBroadcastsTheName() throws IOException {
		assertTrue(run("join Alex", "quit Alex").contains("[Broadcast] " + PREFIX + "§cAlex §7hat die Lobby verlassen."));
	}

	@Test
	public void hideTogglesAndHidesNewcomers() throws IOException {
		String out = run("join Alex", "join Bob", "use Alex 1", "join Carl", "show Alex");
		assertTrue(out.contains("[Chat Alex] " + PREFIX + "§7Alle Spieler sind jetzt §cversteckt§7."));
		assertTrue(out.contains("1=STICK x1 '§aSpieler Anzeigen §7§o(Rechtsklick)'"));
		// Carl, who joins after the toggle, is hidden as well. Alex is not listed because
		// hidePlayer skips the player's own name.
		assertTrue(out.contains("hidden: [Bob, Carl]"));
		// run keeps the same server between calls in one test, so Alex still holds the stick here.
		out = run("use Alex 1", "show Alex");
		assertTrue(out.contains("[Chat Alex] " + PREFIX + "§7Alle Spieler sind jetzt §asichtbar§7."));
		assertTrue(out.contains("hidden: []"));
		assertTrue(run("useblock Alex 1 0 63 0").contains("[Chat Alex] " + PREFIX + "§7Alle Spieler sind jetzt §cversteckt§7."));
	}

	@Test
	public void settingsToggleSpeedAndPlates() throws IOException {
		String out = run("join Alex", "use Alex 8", "click Alex 11", "show Alex");
		assertTrue(out.contains("[Inventory Alex] §7Einstellungen: 11=GLOWSTONE_DUST x1 '§aGeschwindigkeit §8➟ §eNormal'"
				+ " 15=GOLD_PLATE x1 '§aDruckplatten §8➟ §eAus'"));
		assertTrue(out.contains("[Chat Alex] " + PREFIX + "§7Geschwindigkeit §aaktiviert§7."));
		// Turning speed on adds a SPEED effect of 999999999 ticks, and turning it off removes the
		// effect again.
		assertTrue(out.contains("effects: [SPEED 1 for 999999999 ticks]"));
		out = run("use Alex 8", "click Alex 11", "show Alex");
		assertTrue(out.contains("[Chat Alex] " + PREFIX + "§7Geschwindigkeit §cdeaktiviert§7."));
		assertTrue(out.contains("effects: []"));
		// The plates are toggled twice, so the menu opened in between shows An and both chat
		// messages appear.
		out = run("use Alex 8", "click Alex 15", "use Alex 8", "click Alex 15");
		assertTrue(out.contains("[Chat Alex] " + PREFIX + "§7Sprungplatten §aaktiviert§7."));
		assertTrue(out.contains("15=GOLD_PLATE x1 '§aDruckplatten §8➟ §eAn'"));
		assertTrue(out.contains("[Chat Alex] " + PREFIX + "§7Sprungplatten §cdeaktiviert§7."));
		// The comparator put back has no display name, yet right-clicking a block with it still
		// opens the menu.
		Bukkit.getPlayer("Alex").getInventory().setItem(8, new ItemStack(Material.REDSTONE_COMPARATOR));
		assertTrue(run("useblock Alex 8 0 63 0").contains("[Inventory Alex] §7Einstellungen: "));
	}

	@Test
	public void jumpPadLaunchesOnlyWithPlatesOn() throws IOException {
		String out = run("block 3 64 0 GOLD_PLATE", "join Alex", "move Alex 3.5 64 0.5", "show Alex");
		assertTrue(out.contains("velocity 0.0,0.0,0.0, fall distance 0.0, weather CLEAR"));
		out = run("use Alex 8", "click Alex 15", "move Alex 3.5 64 0.5", "show Alex");
		assertTrue(out.contains("[Sound Alex] EXPLODE volume 2.0 pitch 2.0"));
		// At yaw 0 and pitch 0, Location.getDirection gives (-0.0, -0.0, 1.0). So the result
		// matches a push of 6 along the view, with the height set to 1.0.
		assertTrue(out.contains("velocity -0.0,1.0,6.0, fall distance -99.0"));
	}

	@Test
	public void navigatorRunsTheClickedEntryAndNotThePane() throws IOException {
		String out = run("join Alex", "use Alex 0", "click Alex 12", "click Alex 1");
		assertTrue(out.contains("[Inventory Alex] §2Navigator: 0=NETHER_STAR x1 '§dEvent' 1=STAINED_GLASS_PANE:15 x1 '§8 '"));
		// The click on slot 12 runs the Kompass.Item1tp command from the config, warp KitPvP, as
		// the player.
		assertTrue(out.contains("Alex issued server command: /warp KitPvP\n[Chat Alex] §7Du wirst zu §cKitPvP §7teleportiert."));
		// The command line appears once, so clicking the pane in slot 1 ran nothing.
		assertEquals(out.indexOf("issued server command"), out.lastIndexOf("issued server command"));
	}

	@Test
	public void inventoryIsLockedOutsideCreative() throws IOException {
		String out = run("join Alex", "click Alex 0", "gamemode Alex CREATIVE", "click Alex 0");
		// Join sets adventure mode, so the first click is cancelled and the creative click is not.
		assertTrue(out.contains("[Click Alex] cancelled\n[Click Alex] not cancelled"));
	}
}
