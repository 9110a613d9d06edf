/*
 * Holds a Creature and receives animation callbacks from a sprite. Only the single-argument
 * callback acts; the other three bodies are empty.
 */
package de.fenvanex.game.ragnaroths;

import org.andengine.entity.sprite.b;

// returns the monster's sprite to frame 0 and picks the animation matching its direction
class AttackAnimationListener implements b {
	final Creature monster;
	
	AttackAnimationListener(Creature monster){
		this.monster=monster;
	}
	@Override
    public void a(org.andengine.entity.sprite.a_2 sprite, int loopCount) {
    }
	@Override
    public void a(org.andengine.entity.sprite.a_2 sprite, int oldFrame, int newFrame) {
    }
	@Override
    public void b(org.andengine.entity.sprite.a_2 sprite, int remaining, int initial) {
    }
	@Override
    public void a(org.andengine.entity.sprite.a_2 sprite) {
        monster.sprite.a(0);
        // Directions 17, 18, 19 and 20 map to animations 1, 3, 5 and 7. Any other direction keeps
        // the current animation after sprite.a(0) runs.
        if (monster.direction == 18) {
            monster.setAnimation(3);
        }else if (monster.direction == 19) {
            monster.setAnimation(5);
        }else if (monster.direction == 17) {
            monster.setAnimation(1);
        }else if (monster.direction == 20) {
            monster.setAnimation(7);
        }
    }
}
