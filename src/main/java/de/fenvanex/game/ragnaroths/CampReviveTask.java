/*
 * Revives the hero and sets current HP to a twentieth of HP, truncated (HP 150 gives 7), then
 * clears its pending action.
 */
package de.fenvanex.game.ragnaroths;

class CampReviveTask implements Runnable {
	final Hero hero;
	CampReviveTask(Hero player){
		hero=player;
	}

	@Override
    public void run() {
        hero.revive();
        hero.setMark(Mark.HP_IS, (int) (hero.getMark(Mark.HP) / 20.0F));
        hero.setPendingAction(null);
        hero.b(1.0F);
    }
}
