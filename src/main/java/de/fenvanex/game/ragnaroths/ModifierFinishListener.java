/*
 * Modifier listener that holds a Creature and a text entity. When the typed b handler fires, it
 * posts a TextRemover through the activity's n(), and that task later runs monster.d(text) and
 * text.ao().
 */
package de.fenvanex.game.ragnaroths;

import org.andengine.entity.c_2;

class ModifierFinishListener implements org.andengine.entity.modifier.f {
    final Creature monster;
    private final org.andengine.entity.text.a_2 text;
    
	ModifierFinishListener(Creature monster,org.andengine.entity.text.a_2 text){
		this.monster=monster;
		this.text=text;
	}

    // the untyped callbacks forward crosswise to the typed handlers
    @Override
    public void a(org.andengine.util.modifier.e modifier, Object item) {
        // So the untyped a callback is the one that ends up posting the TextRemover, while the
        // untyped b reaches the empty typed a.
        b(modifier, (c_2) item);
    }

    @Override
    public void b(org.andengine.util.modifier.e modifier, Object item) {
        a(modifier, (c_2) item);
    }

    public void a(org.andengine.util.modifier.e modifier, c_2 item) {
    }

    public void b(org.andengine.util.modifier.e modifier, c_2 item) {
        GameScene.getInstance().getActivity().n().a(new TextRemover(this, text));
    }
}
