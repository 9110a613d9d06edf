/*
 * Equipment screen shown on top of another Screen. The constructor positions a dim backdrop, a
 * column of menu buttons and a background that carries a title, a pulsing hint and five gear
 * panels. enter() calls populateSlots(), which reads the player's weapon, armor, shield, amulet
 * and ring from GameScene and, through addEquipped, places an ItemSprite for each equipped item,
 * adds child icons to slots and sets each slot's active flag. show() then registers buttons, item
 * sprites and slots as touch areas. close() returns control to the screen given to enter(), and
 * selectItem() records a picked item.
 */
package de.fenvanex.game.ragnaroths.ui;

import de.fenvanex.game.ragnaroths.GameScene;
import de.fenvanex.game.ragnaroths.Item;
import de.fenvanex.game.ragnaroths.Mark;
import de.fenvanex.game.ragnaroths.util.GameUtils;
import de.fenvanex.game.ragnaroths.util.TextureManager;

import java.util.ArrayList;

import org.andengine.entity.a_2;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.f;

public class EquipmentScene
  extends a_2
  implements Screen
{
  private static final String TAG = EquipmentScene.class.getSimpleName();
  /**
   * Set by selectItem; setting it also swaps which hint state is shown.
   */
  Item selectedItem;
  /**
   * Screen passed to enter(). close() calls show() on it and then sets it to null, so close()
   * needs a preceding enter().
   */
  private Screen previousScreen;
  /**
   * Built with the same four numbers the scene passes to its own super constructor, so the two
   * share one frame. The constructor gives it GameUtils.DIM_BLACK.
   */
  private final org.andengine.entity.a.a_2 backdrop = new org.andengine.entity.a.a_2(512.0F, 300.0F, 1024.0F, 600.0F, GameScene.getInstance().getActivity().o());
  /**
   * Holds the title, hint and five panels. Its d() result is reused as the vertex buffer argument
   * for buttons, texts and item sprites.
   */
  private final f background = new f(0.0F, 0.0F, TextureManager.getInstance().getTexture("gui/bg"), GameScene.getInstance().getActivity().o());
  /**
   * Each of the seven menu buttons loads a 2-by-1 tiled texture and starts at (0, 0); the
   * constructor then moves it into place.
   */
  private final ButtonSprite exitButton = new ExitButton(this, 0.0F, 0.0F, TextureManager.getInstance().getTiledTexture("gui/button_exit", 2, 1), this.background.d());
  private final ButtonSprite shopButton = new ShopButton(this, 0.0F, 0.0F, TextureManager.getInstance().getTiledTexture("gui/menu_button_shop", 2, 1), this.background.d());
  private final ButtonSprite statsButton = new StatsButton(this, 0.0F, 0.0F, TextureManager.getInstance().getTiledTexture("gui/menu_button_stats", 2, 1), this.background.d());
  private final ButtonSprite bagButton = new BagButton(this, 0.0F, 0.0F, TextureManager.getInstance().getTiledTexture("gui/menu_button_bag", 2, 1), this.background.d());
  private final ButtonSprite equipButton = new EquipButton(this, 0.0F, 0.0F, TextureManager.getInstance().getTiledTexture("gui/menu_button_equip", 2, 1), this.background.d());
  private final ButtonSprite skillsButton = new SkillsButton(this, 0.0F, 0.0F, TextureManager.getInstance().getTiledTexture("gui/menu_button_skills", 2, 1), this.background.d());
  private final ButtonSprite petsButton = new PetsButton(this, 0.0F, 0.0F, TextureManager.getInstance().getTiledTexture("gui/menu_button_pets", 2, 1), this.background.d());
  private final org.andengine.entity.text.a_2 titleText = new org.andengine.entity.text.a_2(0.0F, 0.0F, TextureManager.getInstance().getFont(3005), "equipment", this.background.d());
  /**
   * Placed at half the background's V() and 5% of its W(). The constructor adds a looping modifier
   * to it, and populateSlots and selectItem set its a(boolean) and c(boolean) flags in opposite
   * pairs.
   */
  private final org.andengine.entity.text.a_2 hintText = new org.andengine.entity.text.a_2(this.background.V() * 0.5F, this.background.W() * 0.05F, TextureManager.getInstance().getFont(3001), "Tap a free slot!", this.background.d());
  /**
   * Panel positions are fractions of the background's V() and W(). For example, if V() is 900, the
   * weapon panel's first coordinate is 171 and the shield panel's is 729, mirrored about 0.5 (0.19
   * against 0.81).
   */
  private final f weaponPanel = new f(this.background.V() * 0.19F, this.background.W() * 0.7F, TextureManager.getInstance().getTexture("gui/bg_weapon"), GameScene.getInstance().getActivity().o());
  /**
   * Each slot takes this scene, a number shared by every slot of one panel (70 on weapon, 71 on
   * armor, 74 on shield) and a running index. addEquipped reads slot.slotIndex to compare it with
   * the item's SLOTS mark.
   */
  private final EquipSlot weaponSlot0 = new EquipSlot(this, 70, 0, this.weaponPanel.V() * 0.18F, this.weaponPanel.W() * 0.725F, TextureManager.getInstance().getTiledTexture("gui/bg_slot", 2, 1), GameScene.getInstance().getActivity().o());
  private final EquipSlot weaponSlot1 = new EquipSlot(this, 70, 1, this.weaponPanel.V() * 0.185F, this.weaponPanel.W() * 0.395F, TextureManager.getInstance().getTiledTexture("gui/bg_slot", 2, 1), GameScene.getInstance().getActivity().o());
  private final EquipSlot weaponSlot2 = new EquipSlot(this, 70, 2, this.weaponPanel.V() * 0.5F, this.weaponPanel.W() * 0.18F, TextureManager.getInstance().getTiledTexture("gui/bg_slot", 2, 1), GameScene.getInstance().getActivity().o());
  private final EquipSlot weaponSlot3 = new EquipSlot(this, 70, 3, this.weaponPanel.V() * 0.815F, this.weaponPanel.W() * 0.395F, TextureManager.getInstance().getTiledTexture("gui/bg_slot", 2, 1), GameScene.getInstance().getActivity().o());
  private final EquipSlot weaponSlot4 = new EquipSlot(this, 70, 4, this.weaponPanel.V() * 0.82F, this.weaponPanel.W() * 0.725F, TextureManager.getInstance().getTiledTexture("gui/bg_slot", 2, 1), GameScene.getInstance().getActivity().o());
  private final f armorPanel = new f(this.background.V() * 0.5F, this.background.W() * 0.55F, TextureManager.getInstance().getTexture("gui/bg_armor"), GameScene.getInstance().getActivity().o());
  private final EquipSlot armorSlot0 = new EquipSlot(this, 71, 0, this.armorPanel.V() * 0.18F, this.armorPanel.W() * 0.61F, TextureManager.getInstance().getTiledTexture("gui/bg_slot", 2, 1), GameScene.getInstance().getActivity().o());
  private final EquipSlot armorSlot1 = new EquipSlot(this, 71, 1, this.armorPanel.V() * 0.5F, this.armorPanel.W() * 0.25F, TextureManager.getInstance().getTiledTexture("gui/bg_slot", 2, 1), GameScene.getInstance().getActivity().o());
  private final EquipSlot armorSlot2 = new EquipSlot(this, 71, 2, this.armorPanel.V() * 0.82F, this.armorPanel.W() * 0.61F, TextureManager.getInstance().getTiledTexture("gui/bg_slot", 2, 1), GameScene.getInstance().getActivity().o());
  private final f shieldPanel = new f(this.background.V() * 0.81F, this.background.W() * 0.7F, TextureManager.getInstance().getTexture("gui/bg_shield"), GameScene.getInstance().getActivity().o());
  private final EquipSlot shieldSlot0 = new EquipSlot(this, 74, 0, this.shieldPanel.V() * 0.17F, this.shieldPanel.W() * 0.74F, TextureManager.getInstance().getTiledTexture("gui/bg_slot", 2, 1), GameScene.getInstance().getActivity().o());
  private final EquipSlot shieldSlot1 = new EquipSlot(this, 74, 1, this.shieldPanel.V() * 0.19F, this.shieldPanel.W() * 0.39F, TextureManager.getInstance().getTiledTexture("gui/bg_slot", 2, 1), GameScene.getInstance().getActivity().o());
  private final EquipSlot shieldSlot2 = new EquipSlot(this, 74, 2, this.shieldPanel.V() * 0.5F, this.shieldPanel.W() * 0.23F, TextureManager.getInstance().getTiledTexture("gui/bg_slot", 2, 1), GameScene.getInstance().getActivity().o());
  private final EquipSlot shieldSlot3 = new EquipSlot(this, 74, 3, this.shieldPanel.V() * 0.81F, this.shieldPanel.W() * 0.39F, TextureManager.getInstance().getTiledTexture("gui/bg_slot", 2, 1), GameScene.getInstance().getActivity().o());
  private final EquipSlot shieldSlot4 = new EquipSlot(this, 74, 4, this.shieldPanel.V() * 0.83F, this.shieldPanel.W() * 0.74F, TextureManager.getInstance().getTiledTexture("gui/bg_slot", 2, 1), GameScene.getInstance().getActivity().o());
  /**
   * Amulet and ring panels have no slots: addEquipped gets empty arrays for them and only adds the
   * item sprite.
   */
  private final f amuletPanel = new f(this.background.V() * 0.42F, this.background.W() * 0.22F, TextureManager.getInstance().getTexture("gui/bg_amulet"), GameScene.getInstance().getActivity().o());
  private final f ringPanel = new f(this.background.V() * 0.58F, this.background.W() * 0.22F, TextureManager.getInstance().getTexture("gui/bg_ring"), GameScene.getInstance().getActivity().o());
  /**
   * Holds the ItemSprites made by addEquipped. It is emptied at the start of each fill, and show()
   * iterates it to register touch areas.
   */
  private ArrayList slotList = new ArrayList();

  public EquipmentScene()
  {
    super(512.0F, 300.0F, 1024.0F, 600.0F);
    this.backdrop.a(GameUtils.DIM_BLACK);

    this.exitButton.d(V() - this.exitButton.V() * 0.5F, W() - this.exitButton.W() * 0.5F);
    // Column of six buttons: the k-th from the top gets second coordinate 600 minus its W() times
    // (k + 0.5). With W() = 80 the values are 560, 480, 400, 320, 240 and 160, one button apart.
    // All six share the first coordinate V()/2.
    this.shopButton.d(this.shopButton.V() / 2.0F, 600.0F - this.shopButton.W() * 0.5F);
    this.statsButton.d(this.statsButton.V() / 2.0F, 600.0F - this.statsButton.W() * 1.5F);
    this.bagButton.d(this.bagButton.V() / 2.0F, 600.0F - this.bagButton.W() * 2.5F);
    this.equipButton.d(this.equipButton.V() / 2.0F, 600.0F - this.equipButton.W() * 3.5F);
    this.skillsButton.d(this.skillsButton.V() / 2.0F, 600.0F - this.skillsButton.W() * 4.5F);
    this.petsButton.d(this.petsButton.V() / 2.0F, 600.0F - this.petsButton.W() * 5.5F);
    // Background pinned to the 1024-by-600 corner by subtracting half its V() and W().
    this.background.d(1024.0F - this.background.V() * 0.5F, 600.0F - this.background.W() * 0.5F);
    this.titleText.d(this.background.V() * 0.5F, this.background.W() * 0.93F);
    this.titleText.o(0.8F);

    this.hintText.a(org.andengine.util.adt.b.a.c);
    // endless pulse on the hint text
    org.andengine.entity.modifier.k pulseDown = new org.andengine.entity.modifier.k(0.7F, 1.0F, 0.7F, org.andengine.util.modifier.a.l.a());
    // Runs 0.7 to 1.0, the reverse of the first modifier, so each pass of the sequence ends on its
    // starting value and repeats without a jump.
    org.andengine.entity.modifier.k pulseUp = new org.andengine.entity.modifier.k(0.7F, 0.7F, 1.0F, org.andengine.util.modifier.a.l.a());
    org.andengine.entity.modifier.l pulseSequence = new org.andengine.entity.modifier.l(pulseDown, pulseUp);
    this.hintText.a(new org.andengine.entity.modifier.g(pulseSequence));

    // Title, hint and panels go to the background's c(); the backdrop and menu buttons go to the
    // scene's own c() in populateSlots.
    this.background.c(this.titleText);
    this.background.c(this.hintText);

    this.background.c(this.weaponPanel);
    this.background.c(this.armorPanel);
    this.background.c(this.shieldPanel);
    this.background.c(this.amuletPanel);
    this.background.c(this.ringPanel);
  }

  /**
   * Runs on every enter(). Each slot goes through ad() before its panel's c(), and slotList is
   * emptied before new ItemSprites are added.
   */
  public void populateSlots() {
    // Puts the hint back in its default state; selectItem flips the same two flags the other way.
    this.hintText.a(false);
    this.hintText.c(true);

    c(this.backdrop);
    c(this.background);
    c(this.exitButton);
    c(this.shopButton);
    c(this.statsButton);
    c(this.bagButton);
    c(this.equipButton);
    c(this.skillsButton);
    c(this.petsButton);

    this.weaponSlot0.ad();
    this.weaponSlot1.ad();
    this.weaponSlot2.ad();
    this.weaponSlot3.ad();
    this.weaponSlot4.ad();
    this.armorSlot0.ad();
    this.armorSlot1.ad();
    this.armorSlot2.ad();
    this.shieldSlot0.ad();
    this.shieldSlot1.ad();
    this.shieldSlot2.ad();
    this.shieldSlot3.ad();
    this.shieldSlot4.ad();

    this.weaponPanel.c(this.weaponSlot0);
    this.weaponPanel.c(this.weaponSlot1);
    this.weaponPanel.c(this.weaponSlot2);
    this.weaponPanel.c(this.weaponSlot3);
    this.weaponPanel.c(this.weaponSlot4);
    this.armorPanel.c(this.armorSlot0);
    this.armorPanel.c(this.armorSlot1);
    this.armorPanel.c(this.armorSlot2);
    this.shieldPanel.c(this.shieldSlot0);
    this.shieldPanel.c(this.shieldSlot1);
    this.shieldPanel.c(this.shieldSlot2);
    this.shieldPanel.c(this.shieldSlot3);
    this.shieldPanel.c(this.shieldSlot4);

    // Without this, ItemSprites from earlier openings would stay in the list and show() would
    // register them again.
    this.slotList.clear();

    // The two ratios place the item sprite within its panel; on the armor panel, yRatio 0.735 puts
    // it at 73.5% of the panel's W(). Player gear is read from GameScene afresh on each fill.
    addEquipped(0.5F, 0.63F, this.weaponPanel, GameScene.getInstance().getPlayer().weapon, new EquipSlot[] { this.weaponSlot0, this.weaponSlot1, this.weaponSlot2, this.weaponSlot3, this.weaponSlot4 });
    addEquipped(0.5F, 0.735F, this.armorPanel, GameScene.getInstance().getPlayer().armor, new EquipSlot[] { this.armorSlot0, this.armorSlot1, this.armorSlot2 });
    addEquipped(0.5F, 0.71F, this.shieldPanel, GameScene.getInstance().getPlayer().shield, new EquipSlot[] { this.shieldSlot0, this.shieldSlot1, this.shieldSlot2, this.shieldSlot3, this.shieldSlot4 });
    addEquipped(0.5F, 0.55F, this.amuletPanel, GameScene.getInstance().getPlayer().amulet, new EquipSlot[0]);
    addEquipped(0.5F, 0.55F, this.ringPanel, GameScene.getInstance().getPlayer().ring, new EquipSlot[0]);
  }

  /**
   * Only sets state. The item stays selected until the next call, since populateSlots resets the
   * hint flags but never selectedItem.
   */
  public void selectItem(Item item) {
    this.selectedItem = item;
    this.hintText.a(true);
    this.hintText.c(false);
  }

  /**
   * Puts the item's sprite on the panel, then sets each slot's active flag. With a SLOTS mark of 3
   * on the five weapon slots, indices 0 to 2 pass the test, show any child's icon and become
   * inactive, while 3 and 4 become active. A SLOTS mark of 0 makes every slot active; a null item
   * makes every slot inactive.
   */
  private void addEquipped(float xRatio, float yRatio, f panel, Item item, EquipSlot[] slots) {
    if (item != null) {
      // The equipped item's createSprite() runs on every call, whereas a child's runs only while
      // its sprite is still null.
      item.createSprite();
      ItemSprite itemSprite = new ItemSprite(this, panel.V() * xRatio, panel.W() * yRatio, item.sprite.f(), this.background.d(), item);
      // The tint follows the rarity glow color of the item's CLASS mark; child icons below are
      // tinted the same way.
      GameUtils.createTintedCopy(itemSprite, GameUtils.getRarityGlowColor(item.getMark(Mark.CLASS)));
      // Recorded so show() registers it as a touch area; the sprite itself goes to the panel's
      // c().
      this.slotList.add(itemSprite);
      panel.c(itemSprite);
      int maxSlots = (int)item.getMark(Mark.SLOTS);

      // slots past the item's slot count get flagged
      for (EquipSlot slot : slots) {
        if (slot.slotIndex <= maxSlots - 1) {
          // A slot in range with no child gets no icon, but it still becomes inactive.
          Item child = item.getChild(slot.slotIndex);
          if (child != null) {
            if (child.sprite == null) {
              child.createSprite();
            }
            // Placed at half the slot's V() and W(), so a slot with both at 64 puts the icon at
            // (32, 32).
            f icon = new f(slot.V() * 0.5F, slot.W() * 0.5F, child.sprite.f(), this.background.d());
            GameUtils.createTintedCopy(icon, GameUtils.getRarityGlowColor(child.getMark(Mark.CLASS)));
            slot.c(icon);
          }

          slot.active = false;
        } else {
          slot.active = true;
        }
      }
    } else {
      for (EquipSlot slot : slots)
        slot.active = false;
    }
  }

  /**
   * Order matters: populateSlots runs first so slotList holds this visit's sprites before show()
   * registers them, and previousScreen is stored before anything can call close().
   */
  @Override
public void enter(Screen previous)
  {
    populateSlots();

    GameScene.getInstance().currentScene = this;
    this.previousScreen = previous;

    // This scene is attached under the previous screen through GameUtils.postAttachChild, and the
    // HUD stays hidden while this screen is open.
    GameUtils.postAttachChild(previous, this);
    GameScene.getInstance().getLayers().hideHud();
    show();
  }

  /**
   * Reverses enter(): ad() runs on the five panels and on the scene, and currentScene is restored
   * before the detach is posted and the previous screen's show() runs. previousScreen is cleared
   * only after it has been used.
   */
  @Override
public void close()
  {
    this.weaponPanel.ad();
    this.armorPanel.ad();
    this.shieldPanel.ad();
    this.amuletPanel.ad();
    this.ringPanel.ad();
    ad();

    GameScene.getInstance().currentScene = this.previousScreen;
    GameUtils.postDetachEntity(this);
    this.previousScreen.show();
    this.previousScreen = null;
  }

  /**
   * Calls GameScene.t(), then registers touch areas for six menu buttons, every ItemSprite in
   * slotList and all thirteen slots, active or not.
   */
  @Override
public void show()
  {
    GameScene.getInstance().t();
    GameScene.getInstance().registerTouchArea(this.exitButton);
    GameScene.getInstance().registerTouchArea(this.shopButton);
    GameScene.getInstance().registerTouchArea(this.statsButton);
    GameScene.getInstance().registerTouchArea(this.bagButton);
    GameScene.getInstance().registerTouchArea(this.skillsButton);
    GameScene.getInstance().registerTouchArea(this.petsButton);
    for (f slot : (ArrayList<f>) this.slotList)
      GameScene.getInstance().registerTouchArea(slot);
    GameScene.getInstance().registerTouchArea(this.weaponSlot0);
    GameScene.getInstance().registerTouchArea(this.weaponSlot1);
    GameScene.getInstance().registerTouchArea(this.weaponSlot2);
    GameScene.getInstance().registerTouchArea(this.weaponSlot3);
    GameScene.getInstance().registerTouchArea(this.weaponSlot4);
    GameScene.getInstance().registerTouchArea(this.armorSlot0);
    GameScene.getInstance().registerTouchArea(this.armorSlot1);
    GameScene.getInstance().registerTouchArea(this.armorSlot2);
    GameScene.getInstance().registerTouchArea(this.shieldSlot0);
    GameScene.getInstance().registerTouchArea(this.shieldSlot1);
    GameScene.getInstance().registerTouchArea(this.shieldSlot2);
    GameScene.getInstance().registerTouchArea(this.shieldSlot3);
    GameScene.getInstance().registerTouchArea(this.shieldSlot4);
  }
}
