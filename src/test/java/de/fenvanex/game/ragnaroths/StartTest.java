package de.fenvanex.game.ragnaroths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import device.Device;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	private Device device;

	@After
	public void stop() {
		device.stop();
	}

	@Test
	public void newGamePutsTheKnightInCoastCamp() {
		device = Device.start();
		assertTrue(device.screen(), device.screen().contains("text \"tap to start\""));
		device.tap(512, 300);
		device.pick("new");
		device.waitSeconds(2);
		assertEquals(Id.MAP_COAST_CAMP, GameScene.getInstance().getWorld().mapId);
		assertEquals(2, GameScene.getInstance().getPlayer().getMark(Mark.LV));
	}
}
