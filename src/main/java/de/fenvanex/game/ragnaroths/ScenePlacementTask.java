package de.fenvanex.game.ragnaroths;

// posted by GameScene.changeMap to build the new map and place the hero on it
class ScenePlacementTask implements Runnable {
	final GameScene scene;
	private final Id mapId;
    private final float x;
    private final float y;
    
	ScenePlacementTask(GameScene gameScene, Id mapId, float x, float y){
		this.scene=gameScene;
		this.mapId=mapId;
		this.x=x;
		this.y=y;
	}
	
	@Override
    public void run() {
        // The old map is cleared and disposed before a new one is built; on first load map is null.
        if (scene.map != null) {
        	scene.t();
        	scene.ad();
            scene.map.ad();
        }
        scene.map = EntityBootstrap.buildMapLayout(mapId);
        // Must run after map is reassigned, since the cache is keyed by the new map id.
        scene.restoreCachedMonsters();
        scene.player.teleportTo(x, y);
        scene.player.setTarget(null);
        scene.player.lastTarget = null;
        // Enter re-attaches the scene content; input is unblocked only once that is done.
        scene.enter(null);
        scene.unblockInput();
    }
}
