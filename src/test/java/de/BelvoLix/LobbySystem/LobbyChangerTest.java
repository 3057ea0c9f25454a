/*
 * Uses the Lobbys star and then clicks slot 1 of the menu it opens. The menu must list Lobby-1 to
 * Lobby-3 in slots 0 to 2, and the click must send Connect Lobby-2 to the proxy.
 */
package de.BelvoLix.LobbySystem;

import static org.junit.Assert.assertTrue;

import java.io.IOException;

import org.junit.Test;

public class LobbyChangerTest extends ServerTest {

	@Test
	public void starOpensTheLobbysAndAClickConnects() throws IOException {
		String out = run("join Alex", "useblock Alex 7 0 63 0", "click Alex 1");
		assertTrue(out.contains("[Inventory Alex] §6Lobbys: 0=NETHER_STAR x1 '§aLobby-1' 1=NETHER_STAR x1 '§aLobby-2'"
				+ " 2=NETHER_STAR x1 '§aLobby-3'\n"));
		assertTrue(out.contains("[Proxy] Alex: Connect Lobby-2"));
	}
}
