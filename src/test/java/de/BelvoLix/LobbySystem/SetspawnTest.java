/*
 * Checks that /setlobby saves the spot where the next joiner lands, and that a player without the
 * permission and the console are both refused.
 */
package de.BelvoLix.LobbySystem;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.BelvoLix.LobbySystem.Main.Main;

import java.io.File;
import java.io.IOException;

import org.junit.Test;

public class SetspawnTest extends ServerTest {

	@Test
	public void setlobbyIsWhereTheNextPlayerLands() throws IOException {
		Main.getInstance().getConfig().set("Spawn.TeleportonJoin", true);
		// Alex first lands on the default spot. After each setlobby, the next joiner lands exactly
		// on Alex's position and view, and the second setlobby overwrites the first.
		String out = run("join Alex", "show Alex", "op Alex", "move Alex 10 70 -5 90 45", "cmd Alex setlobby", "join Bob", "show Bob",
				"move Alex 1 65 2 180 -10", "cmd Alex setlobby", "join Carl", "show Carl");
		assertTrue(out.contains("Alex: world 0.5 64.0 0.5 yaw 0.0 pitch 0.0, ADVENTURE"));
		assertTrue(out.contains("[Chat Alex] §8[§6Lobby§8] §7Die Lobby wurde §agesetzt§7."));
		assertTrue(out.contains("Bob: world 10.0 70.0 -5.0 yaw 90.0 pitch 45.0"));
		assertTrue(out.contains("Carl: world 1.0 65.0 2.0 yaw 180.0 pitch -10.0"));
	}

	@Test
	public void setlobbyIsRefusedWithoutPermissionAndFromTheConsole() throws IOException {
		String out = run("join Bob", "cmd Bob setlobby", "setlobby");
		assertTrue(out.contains("[Chat Bob] §8[§6Lobby§8] §cDazu hast du keine Rechte."));
		assertTrue(out.contains("[Console] §8[§6Lobby§8] §cNur Spieler können die Lobby setzen!"));
		// Neither refusal reaches the save, so the file is never created.
		assertFalse(new File("plugins/LobbySystem/Location.yml").exists());
	}
}
