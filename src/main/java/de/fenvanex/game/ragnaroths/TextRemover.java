package de.fenvanex.game.ragnaroths;

// posted by ModifierFinishListener to detach and dispose the text
class TextRemover implements Runnable {
	final ModifierFinishListener listener;
    private final org.andengine.entity.text.a_2 text;
    
	TextRemover(ModifierFinishListener listener,org.andengine.entity.text.a_2 text){
		this.listener=listener;
		this.text=text;
	}
	@Override
    public void run() {
        // Detaches before disposing, so the monster never holds a disposed child.
        listener.monster.d(text);
        text.ao();
    }
}
