package de.fenvanex.game.ragnaroths;

/**
 * Runnable that takes a skill tile off its parent and puts it back on the skills screen.
 */
class SkillTileReturnTask implements Runnable {
	
	final SkillTile target;

	SkillTileReturnTask(SkillTile t) {
		this.target = t;
	}

	@Override
	public void run() {
		// Detached first, because an entity can only have one parent.
		target.ac();
		// The tile becomes a child of the skills panel's background, so its position now counts
		// from that background.
		GameScene.getInstance().getLayers().getSkillsPanel().background.c(target);
	}
}
