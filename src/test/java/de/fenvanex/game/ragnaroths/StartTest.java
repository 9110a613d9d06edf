/*
 * Starts the app from nothing through the simulated device, answers the saved-games picker with a
 * new game, and checks the starting map and the hero's level.
 */
package de.fenvanex.game.ragnaroths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import device.Device;

import org.junit.Test;

public class StartTest extends GameTest {

	@Test
	public void newGamePutsTheKnightInCoastCamp() {
		device = Device.start();
		assertTrue(device.screen(), device.screen().contains("text \"tap to start\""));
		device.tap(512, 300);
		device.pick("new");
		device.waitSeconds(2);
		assertEquals(Id.MAP_COAST_CAMP, game().getWorld().mapId);
		assertEquals(2, hero().getMark(Mark.LV));
	}
}
