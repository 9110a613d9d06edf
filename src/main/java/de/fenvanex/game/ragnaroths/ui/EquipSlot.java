/*
 * Equipment-screen slot that, when touched, puts the owner's selected item into child slot
 * slotIndex of the player's weapon, armor or shield, or shows the child that is already there.
 * slotType picks the parent, which is only accepted when the selection has no requirement mark for
 * another kind of gear. After a placement the owner is closed and entered again.
 */
package de.fenvanex.game.ragnaroths.ui;

import de.fenvanex.game.ragnaroths.EntityBootstrap;
import de.fenvanex.game.ragnaroths.GameScene;
import de.fenvanex.game.ragnaroths.Item;
import de.fenvanex.game.ragnaroths.Mark;

import org.andengine.input.a.a_2;

/**
 * Slot sprite in the equipment screen that places the selected item into a child slot of
 * the weapon, armor or shield.
 */
class EquipSlot extends org.andengine.entity.sprite.g {

    final EquipmentScene owner;
    /**
     * Only 70 (weapon), 71 (armor) and 74 (shield) lead to a parent item, so any other value makes
     * touches do nothing.
     */
    public int slotType;
    public int slotIndex;
    /**
     * Starts true, and items are only placed while it is false; each update mirrors it into the
     * value read by m().
     */
    public boolean active = true;

    public EquipSlot(EquipmentScene owner, int slotType, int slotIndex, float x, float y, org.andengine.opengl.texture.a.c textureRegion, org.andengine.opengl.vbo.d vbo) {
        super(x, y, textureRegion, vbo);
        this.owner = owner;
        this.slotType = slotType;
        this.slotIndex = slotIndex;
    }

    @Override
    protected void a(float secondsElapsed) {
        super.a(secondsElapsed);
        if (active && this.m() == 0)
            this.a(1);
        else if (!active && this.m() == 1)
            this.a(0);

    }

    @Override
    public boolean a(a_2 touchEvent, float localX, float localY) {
        if (touchEvent.f()) {
            // equip item into this slot
            Item parent = null;
            // Because && binds tighter than ||, this reads as: no selection, or a selection whose
            // armor, shield, headgear, gloves and shoes requirement marks are all 0. REQ_WEAPON is
            // not checked here. A selection with REQ_ARMOR set leaves parent null, so the touch
            // does nothing.
            if (slotType == 70) {
                if (owner.selectedItem == null || owner.selectedItem.getMark(Mark.REQ_ARMOR) == 0
                        && owner.selectedItem.getMark(Mark.REQ_SHIELD) == 0
                        && owner.selectedItem.getMark(Mark.REQ_HEADGEAR) == 0
                        && owner.selectedItem.getMark(Mark.REQ_GLOVES) == 0
                        && owner.selectedItem.getMark(Mark.REQ_SHOES) == 0)
                    parent = GameScene.getInstance().getPlayer().weapon;
            } else if (slotType == 71) {
                if (owner.selectedItem == null || owner.selectedItem.getMark(Mark.REQ_WEAPON) == 0
                        && owner.selectedItem.getMark(Mark.REQ_SHIELD) == 0
                        && owner.selectedItem.getMark(Mark.REQ_HEADGEAR) == 0
                        && owner.selectedItem.getMark(Mark.REQ_GLOVES) == 0
                        && owner.selectedItem.getMark(Mark.REQ_SHOES) == 0)
                    parent = GameScene.getInstance().getPlayer().armor;
            } else if (slotType == 74) {
                if (owner.selectedItem == null || owner.selectedItem.getMark(Mark.REQ_WEAPON) == 0
                        && owner.selectedItem.getMark(Mark.REQ_ARMOR) == 0
                        && owner.selectedItem.getMark(Mark.REQ_HEADGEAR) == 0
                        && owner.selectedItem.getMark(Mark.REQ_GLOVES) == 0
                        && owner.selectedItem.getMark(Mark.REQ_SHOES) == 0)
                    parent = GameScene.getInstance().getPlayer().shield;
            }

            if (parent != null) {
                Item child = parent.getChild(slotIndex);
                // Placement needs an empty child slot, a selection and an inactive slot; an empty
                // slot in any other case does nothing.
                if (child == null && owner.selectedItem != null && !active) {
                    // A stack above one is split: a fresh default item with the same id fills the
                    // slot and the stack loses one, so 3 becomes 2.
                    if (owner.selectedItem.getMark(Mark.AMOUNT) > 1) {
                        Item item1 = EntityBootstrap.createDefault(owner.selectedItem.id);
                        parent.addChild(slotIndex, item1);
                        owner.selectedItem.consumeAmount(1);
                    } else {
                        GameScene.getInstance().getPlayer().getEquipPanel().removeItem(owner.selectedItem);
                        parent.addChild(slotIndex, owner.selectedItem);
                    }
                    owner.selectedItem = null;
                    owner.close();
                    owner.enter(GameScene.getInstance());
                } else if (child != null) {
                    // For an occupied slot, createSprite is called on the child before it goes to
                    // the detail popup together with this owner.
                    child.createSprite();
                    GameScene.getInstance().getLayers().getDetailPopup().showItem(child, owner);
                }
            }
        }
        return true;
    }
}
