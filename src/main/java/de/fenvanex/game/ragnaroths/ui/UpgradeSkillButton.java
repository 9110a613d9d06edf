package de.fenvanex.game.ragnaroths.ui;

import de.fenvanex.game.ragnaroths.GameScene;
import de.fenvanex.game.ragnaroths.SkillTile;
import de.fenvanex.game.ragnaroths.util.IdMapper;

import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.input.a.a_2;

/**
 * <p>
 * Button on {@link DetailPopup}. Raises the skill by one grade, then reopens the
 * listener panel.
 * </p>
 */
class UpgradeSkillButton extends ButtonSprite {

	UpgradeSkillButton(DetailPopup parent, float x, float y, org.andengine.opengl.texture.a.c texture,
			org.andengine.opengl.vbo.d vbo, SkillTile data) {
		super(x, y, texture, vbo);
		
		owner = parent;
		skill = data;
	}

	final DetailPopup owner;
	/**
	 * Only its id is used. It is mapped back to the mark that holds this skill's grade.
	 */
	private final SkillTile skill;
	
	@Override
	public boolean a(a_2 event,
            float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if(event.g()) {
			// The grade lives in the hero's mark for this skill; SKILL_POINTS subtracts the spent
			// grades, so it drops by one.
			GameScene.getInstance().getPlayer().addToMark(IdMapper.getInstance().getReverseMark(skill.id), 1);
			// The popup is closed after the grade has been added and before the listener is closed
			// and entered again.
			owner.close();
			// Closing and then entering the listener again refreshes the skill levels.
			owner.listener.close();
			owner.listener.enter(GameScene.getInstance());
		}
		return super.a(event, pTouchAreaLocalX, pTouchAreaLocalY);
	}

}
