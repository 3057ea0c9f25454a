/*
 * Launches players listed in Main.plate when they stand on a gold pressure plate, and clears the
 * personal weather of every player who moves.
 */
package de.BelvoLix.LobbySystem.Listener;

import de.BelvoLix.LobbySystem.Main.Main;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.WeatherType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class SprungplatteListener implements Listener{
	
	
	@EventHandler
	public void onJumpPad(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		p.setPlayerWeather(WeatherType.CLEAR);
		if(Main.plate.contains(p)) {
			if(p.getLocation().getBlock().getType() == Material.GOLD_PLATE) {
				// The look direction is scaled by 6 to throw the player forward, and Y is fixed at
				// 1 so the lift is the same at any pitch.
				p.setVelocity(p.getLocation().getDirection().multiply(6).setY(1));
				p.setFallDistance(-99f);
				p.playSound(p.getLocation(), Sound.EXPLODE, 2, 2);
				}
		}
	}

}
