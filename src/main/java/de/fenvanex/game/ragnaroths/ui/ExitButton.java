/*
 * Exit button of the equipment screen. A touch event reporting g() first closes the owning scene,
 * which hands control back to the screen it was entered from, and then calls PlayServicesManager's
 * autoSave(false).
 */
package de.fenvanex.game.ragnaroths.ui;

import de.fenvanex.game.ragnaroths.equipment.PlayServicesManager;

import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.input.a.a_2;
import org.andengine.opengl.texture.a.c;
import org.andengine.opengl.vbo.d;

class ExitButton extends ButtonSprite
  {
		final EquipmentScene scene;
		
	    ExitButton(EquipmentScene scene, float pX, float pY, c pTiledTextureRegion, d pVertexBufferObjectManager)
	    {
	      super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	      this.scene = scene;
	    }

	    /**
	     * On a touch with g() set, closes this screen and saves the game.
	     */
	    @Override
		public boolean a(a_2 touchEvent, float xTouch, float yTouch)
	    {
	      if (touchEvent.g())
	      {
	    	scene.close();
	    	// The save runs after close(), so currentScene already points back at the previous
	    	// screen when autoSave starts.
	    	PlayServicesManager.getInstance().autoSave(false);
	      }

	      // Every event, not only g() ones, still reaches ButtonSprite's own handler, and its
	      // return value is passed on.
	      return super.a(touchEvent, xTouch, yTouch);
	    }
	  }
