/*
 * Touchable sprite that EquipmentScene.addEquipped places on a panel for each equipped item. On a
 * touch event reporting f(), it asks the game scene's detail popup to show that item, passing the
 * equipment scene along.
 */
package de.fenvanex.game.ragnaroths.ui;

import de.fenvanex.game.ragnaroths.GameScene;
import de.fenvanex.game.ragnaroths.Item;

import org.andengine.entity.sprite.f;
import org.andengine.input.a.a_2;
import org.andengine.opengl.texture.a.b;
import org.andengine.opengl.vbo.d;

/**
 * Sprite for an equipped item; a touch passes that item and this scene to the detail popup.
 */
class ItemSprite extends f
  {
	final EquipmentScene scene;
	/**
	 * The Item this sprite stands for, fixed at construction and handed to showItem unchanged.
	 */
	private final Item item;
	
	ItemSprite(EquipmentScene scene, float x, float y, b pTiledTextureRegion, d pVertexBufferObjectManager, Item object)
    {
      super(x, y, pTiledTextureRegion, pVertexBufferObjectManager);
      this.scene = scene;
      item = object;
    }

	@Override
    public boolean a(a_2 touchEvent, float xTouch, float yTouch)
    {
      // The check is f(), unlike the menu buttons, which test g().
      if (touchEvent.f())
      {
        GameScene.getInstance().getLayers().getDetailPopup().showItem(this.item, scene);
      }
      // Returns true on every event, whatever f() reports, and never calls the superclass handler.
      return true;
    }
  }
