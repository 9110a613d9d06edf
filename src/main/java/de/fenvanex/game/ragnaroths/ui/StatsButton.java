/*
 * Menu button on the equipment screen that switches to the stats panel: a touch event reporting
 * g() closes the owning scene, then enters the stats panel over the game scene.
 */
package de.fenvanex.game.ragnaroths.ui;

import de.fenvanex.game.ragnaroths.GameScene;

import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.input.a.a_2;
import org.andengine.opengl.texture.a.c;
import org.andengine.opengl.vbo.d;

class StatsButton extends ButtonSprite
  {
		final EquipmentScene scene;
		
	    StatsButton(EquipmentScene scene, float xOffset, float yOffset, c textureRegion, d vbo)
	    {
	      super(xOffset, yOffset, textureRegion, vbo);
	      this.scene = scene;
	    }

	    @Override
		public boolean a(a_2 touchEvent, float xTouch, float yTouch)
	    {
	      // The inherited ButtonSprite handler runs for every event and its result is returned,
	      // whether or not the switch happened.
	      if (touchEvent.g())
	      {
	    	// close() runs first, giving control back to the screen that opened this one, before
	    	// the stats panel is entered.
	    	scene.close();
	    	GameScene.getInstance().getLayers().getStatsPanel().enter(GameScene.getInstance());
	      }

	      return super.a(touchEvent, xTouch, yTouch);
	    }
	  }
