/*
 * Checks the lobby protections: a drop is cancelled in adventure mode but goes through in
 * creative, and hunger and damage events leave food and health at 20.
 */
package de.BelvoLix.LobbySystem;

import static org.junit.Assert.assertTrue;

import java.io.IOException;

import org.junit.Test;

public class LobbyListenerTest extends ServerTest {

	@Test
	public void dropIsKeptOutsideCreativeOnly() throws IOException {
		String out = run("join Alex", "drop Alex 0", "gamemode Alex CREATIVE", "drop Alex 0");
		assertTrue(out.contains("[Drop Alex] kept\n[Drop Alex] dropped"));
	}

	@Test
	public void foodAndHealthStayFull() throws IOException {
		String out = run("join Alex", "hunger Alex 5", "damage Alex 4");
		assertTrue(out.contains("[Food Alex] 20\n[Health Alex] 20.0"));
	}
}
