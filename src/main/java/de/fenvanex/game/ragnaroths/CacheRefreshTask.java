package de.fenvanex.game.ragnaroths;

/**
 * Runnable that releases a skill tile and hands it back to the skill layer's tile cache for reuse.
 */
class CacheRefreshTask implements Runnable {
	
	final SkillTile target;

	CacheRefreshTask(SkillTile t) {
		this.target = t;
	}

	@Override
	public void run() {
		// Release the tile before recycling so the cache never hands out a tile that still holds
		// its old state.
		target.ac();
		GameScene.getInstance().getLayers().getSkillsPanel().background.c(target);
	}
}
