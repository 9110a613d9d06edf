package de.fenvanex.game.ragnaroths.ui;

import de.fenvanex.game.ragnaroths.GameEntity;
import de.fenvanex.game.ragnaroths.GameScene;
import de.fenvanex.game.ragnaroths.Hero;
import de.fenvanex.game.ragnaroths.Id;
import de.fenvanex.game.ragnaroths.Mark;
import de.fenvanex.game.ragnaroths.util.Usable;

import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.input.a.a_2;
import org.andengine.opengl.texture.a.c;
import org.andengine.opengl.vbo.d;

/**
 * The Class SelectableButton.
 */
public class SelectableButton extends ButtonSprite {

	/** The id of the target, if the target is a game entity. */
	public Id targetId;
	
	/** The target. */
	private Usable target;

	/**
	 * Instantiates a new selectable button.
	 * 
	 * @param pX
	 *            the x
	 * @param pY
	 *            the y
	 * @param pTextureRegion
	 *            the texture region
	 * @param pSpriteGroupVertexBufferObject
	 *            the sprite group vertex buffer object
	 */
	public SelectableButton(final float pX,
			final float pY, final c pTextureRegion,
			final d pSpriteGroupVertexBufferObject) {

		super(pX, pY, pTextureRegion,
				pSpriteGroupVertexBufferObject);
	}

	@Override
	public boolean a(final a_2 pSceneTouchEvent,
			final float pTouchAreaLocalX,
			final float pTouchAreaLocalY) { 

	      if(pSceneTouchEvent.g()) {
	    	  Hero hero  = GameScene.getInstance().getPlayer();
	    	  // The target is used only when one has been assigned and the player's state mark equals
	    	  // 2; otherwise the touch falls through to the normal button handling.
	    	  if (target != null && hero.getMark(Mark.STATE) == 2L) {
	    		 this.target.use(hero, hero);
	    	  }
	      } 

		return super.a(pSceneTouchEvent, pTouchAreaLocalX,
				pTouchAreaLocalY);
	}

	/**
	 * Sets the target.
	 * 
	 * @param usable
	 *            the new target
	 */
	public void setTarget(final Usable usable) {
		this.target = usable;
		// The target id is only updated for game entities, so a later non-entity target leaves the
		// previous id in place.
		if (target instanceof GameEntity) {
			this.targetId = ((GameEntity) target).id;
		}
	}

	/**
	 * Gets the target.
	 * 
	 * @return the target
	 */
	public Usable getTarget() {
		return this.target;
	}

}
