package de.fenvanex.game.ragnaroths;

class SceneUnloadTask implements Runnable {
	final Item scene;
	
	SceneUnloadTask(Item item){
		this.scene=item;
	}
	@Override
    public void run() {
        // The label is detached, then the reference is dropped so it cannot be reused.
        scene.amountLabel.ac();
        scene.amountLabel = null;
    }
}
