package de.fenvanex.game.ragnaroths;

import static org.junit.Assert.assertTrue;

import de.fenvanex.game.ragnaroths.util.TextureManager;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

/** The assets the game names: maps, textures, animation frames. */
public class ResourcesTest extends GameTest {

	/** Monsters TextureManager has no frame table for; no map spawns them. */
	private static final EnumSet<Id> NO_FRAMES = EnumSet.of(Id.FELL_SPOOK, Id.DEAD_KNIGHT, Id.BOOGOSS, Id.KORGAL);

	@Test
	public void everyMapTextureAndFrameTableLoads() {
		newGame();
		TextureManager textures = TextureManager.getInstance();
		List<String> missing = new ArrayList<>();
		Set<Integer> numbers = new HashSet<>();
		for (Id id : Id.values()) {
			// the number finds the id's name and description
			if (!numbers.add(id.getId())) missing.add(id + ": number " + id.getId() + " taken");
			try {
				// each map as a portal builds it: ground and object tiles, spawns, NPCs and signs
				if (id.getConfigName() != null && EntityBootstrap.buildMapLayout(id) == null) missing.add(id + ": no map");
				// Every Id must name a tiled texture that loads.
				textures.getTiledTexture(id.getTextureName());
				if (id == Id.PLAYER_KNIGHT) textures.getPlayerFrames(id);
				// Ids numbered 9500 to 9599 must have monster frames: 9500 is checked, 9600 is
				// not.
				if (id.getId() >= 9500 && id.getId() < 9600 && !NO_FRAMES.contains(id)) textures.getMonsterFrames(id);
			} catch (RuntimeException e) {
				missing.add(id + ": " + e);
			}
		}
		assertTrue(missing.toString(), missing.isEmpty());
	}
}
