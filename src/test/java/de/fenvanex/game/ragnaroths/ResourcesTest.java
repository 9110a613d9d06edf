package de.fenvanex.game.ragnaroths;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import de.fenvanex.game.ragnaroths.ui.HudScene;
import de.fenvanex.game.ragnaroths.ui.Screen;
import de.fenvanex.game.ragnaroths.util.TextureManager;

import device.Device;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import org.junit.Test;

/** The assets the game names: maps, textures, animation frames; the screens that load them. */
public class ResourcesTest extends GameTest {

	/** Monsters TextureManager has no frame table for; no map spawns them. */
	private static final EnumSet<Id> NO_FRAMES = EnumSet.of(Id.FELL_SPOOK, Id.DEAD_KNIGHT, Id.BOOGOSS, Id.KORGAL);

	@Test
	public void everyMapTextureAndFrameTableLoads() {
		newGame();
		TextureManager textures = TextureManager.getInstance();
		List<String> missing = new ArrayList<>();
		for (Id id : Id.values()) {
			try {
				// each map as a portal builds it: ground and object tiles, spawns, NPCs and signs
				if (id.getConfigName() != null && EntityBootstrap.buildMapLayout(id) == null) missing.add(id + ": no map");
				textures.getTiledTexture(id.getTextureName());
				if (id == Id.PLAYER_KNIGHT) textures.getPlayerFrames(id);
				if (id.getId() >= 9500 && id.getId() < 9600 && !NO_FRAMES.contains(id)) textures.getMonsterFrames(id);
			} catch (RuntimeException e) {
				missing.add(id + ": " + e);
			}
		}
		assertTrue(missing.toString(), missing.isEmpty());
	}

	@Test
	public void coverHudAndEveryMenuScreenLoad() {
		device = Device.start();
		assertTrue(device.screen(), device.screen().contains("sprite jpg/cover"));
		device.tap(512, 300);
		device.pick("new");
		device.waitSeconds(2);
		HudScene hud = game().getLayers();
		assertTrue(device.screen(), device.screen().contains("button gui/menu_button"));
		for (Screen screen : new Screen[] {hud.getMenuPanel(), hud.getInventoryPanel(), hud.getShopPanel(), hud.getEquipmentPanel(), hud.getItemRegistry(), hud.getStatsPanel()}) {
			screen.enter(game());
			device.waitSeconds(0.3);
			assertSame(screen, game().currentScene);
			screen.close();
			device.waitSeconds(0.3);
		}
	}
}
