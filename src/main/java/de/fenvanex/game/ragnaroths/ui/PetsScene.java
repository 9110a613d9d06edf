/*
 * Builds the pets screen and moves control into and out of it. Field initializers create its parts
 * in source order and the constructor sets them up. enter records the previous screen and makes
 * this one current, close restores it, and show rebuilds GameScene's touch areas. selectPet and
 * returnPet change an item's STATE mark and then call refreshPets, as the stat buttons do, and
 * each refresh goes through a new StatPanelUpdater.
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

public class PetsScene extends a_2 implements Screen {
    private static final String TAG = PetsScene.class.getSimpleName();

    /**
     * Built from the same 512, 300, 1024, 600 arguments as this scene's super call; the
     * constructor later passes it 0, 0, 0 and 0.5 through a.
     */
    private final org.andengine.entity.a.a_2 dimOverlay = new org.andengine.entity.a.a_2(512.0F, 300.0F, 1024.0F, 600.0F, GameScene.getInstance().getActivity().o());
    /**
     * Must be declared before the buttons and texts, whose initializers call background.d(), V()
     * and W(); Java runs field initializers in source order, so if it were moved lower it would
     * still be null there.
     */
    final org.andengine.entity.sprite.f background = new org.andengine.entity.sprite.f(0, 0, TextureManager.getInstance().getTexture("gui/bg_pets"), GameScene.getInstance().getActivity().o());
    private final ButtonSprite exitButton = new PetsExitButton(this,0, 0, TextureManager.getInstance().getTiledTexture("gui/button_exit", 2, 1), background.d());
    private final ButtonSprite shopButton = new PetsShopButton(this,0, 0, TextureManager.getInstance().getTiledTexture("gui/menu_button_shop", 2, 1), background.d());
    private final ButtonSprite statsButton = new PetsStatsButton(this,0, 0, TextureManager.getInstance().getTiledTexture("gui/menu_button_stats", 2, 1), background.d());
    private final ButtonSprite bagButton = new PetsBagButton(this,0, 0, TextureManager.getInstance().getTiledTexture("gui/menu_button_bag", 2, 1), background.d());
    private final ButtonSprite equipButton = new PetsEquipButton(this,0, 0, TextureManager.getInstance().getTiledTexture("gui/menu_button_equip", 2, 1), background.d());
    private final ButtonSprite skillsButton = new PetsSkillsButton(this,0, 0, TextureManager.getInstance().getTiledTexture("gui/menu_button_skills", 2, 1), background.d());
    private final ButtonSprite petsButton = new PetsPetsButton(this,0, 0, TextureManager.getInstance().getTiledTexture("gui/menu_button_pets", 2, 1), background.d());
    final org.andengine.entity.text.a_2 titleText = new org.andengine.entity.text.a_2(0, 0, TextureManager.getInstance().getFont(3005), "Pets", background.d());
    /**
     * The stat buttons share an x of 0.21 of background.V(), and their y steps down by 0.07 of
     * background.W(), from 0.37 to 0.09, in the order Str, Vit, Agi, Dex, Luk.
     */
    final ButtonSprite statButton1 = new PetStrUpButton(this,0.21f * background.V(), 0.37f * background.W(), TextureManager.getInstance().getTiledTexture("gui/button_stat", 3, 1), background.d());
    final ButtonSprite statButton2 = new PetVitUpButton(this,0.21f * background.V(), 0.3f * background.W(), TextureManager.getInstance().getTiledTexture("gui/button_stat", 3, 1), background.d());
    final ButtonSprite statButton3 = new PetAgiUpButton(this,0.21f * background.V(), 0.23f * background.W(), TextureManager.getInstance().getTiledTexture("gui/button_stat", 3, 1), background.d());
    final ButtonSprite statButton4 = new PetDexUpButton(this,0.21f * background.V(), 0.16f * background.W(), TextureManager.getInstance().getTiledTexture("gui/button_stat", 3, 1), background.d());
    final ButtonSprite statButton5 = new PetLukUpButton(this,0.21f * background.V(), 0.09f * background.W(), TextureManager.getInstance().getTiledTexture("gui/button_stat", 3, 1), background.d());
    /**
     * Each value text starts empty at 0.46 and 0.38 of its own stat button's V() and W(), so that
     * button must be declared first.
     */
    final org.andengine.entity.text.a_2 statValueText1 = new org.andengine.entity.text.a_2(statButton1.V() * 0.46f, statButton1.W() * 0.38f, TextureManager.getInstance().getFont(3000), "", 3, background.d());
    final org.andengine.entity.text.a_2 statValueText2 = new org.andengine.entity.text.a_2(statButton2.V() * 0.46f, statButton2.W() * 0.38f, TextureManager.getInstance().getFont(3000), "", 3, background.d());
    final org.andengine.entity.text.a_2 statValueText3 = new org.andengine.entity.text.a_2(statButton3.V() * 0.46f, statButton3.W() * 0.38f, TextureManager.getInstance().getFont(3000), "", 3, background.d());
    final org.andengine.entity.text.a_2 statValueText4 = new org.andengine.entity.text.a_2(statButton4.V() * 0.46f, statButton4.W() * 0.38f, TextureManager.getInstance().getFont(3000), "", 3, background.d());
    final org.andengine.entity.text.a_2 statValueText5 = new org.andengine.entity.text.a_2(statButton5.V() * 0.46f, statButton5.W() * 0.38f, TextureManager.getInstance().getFont(3000), "", 3, background.d());

    /**
     * Gets b(0.0f) and its d coordinates in the constructor; selectPet passes this slot's T() and
     * U() on to the chosen item.
     */
    private final org.andengine.entity.a.a_2 petSlot = new org.andengine.entity.a.a_2(0, 0, 60, 80, background.d());


    /**
     * Applies the same a, u and o settings to every text, then passes it to background.c; an empty
     * argument list changes nothing.
     */
    void styleStatTexts(org.andengine.entity.text.a_2... texts) {
        for (org.andengine.entity.text.a_2 text : texts) {
            text.a(org.andengine.util.adt.b.a.b_3);
            text.u(0);
            text.o(1.2f);
            background.c(text);
        }
    }

    public PetsScene() {
        super(512.0F, 300.0F, 1024.0F, 600.0F);

        dimOverlay.a(0f, 0f, 0f, 0.5f);
        exitButton.d(V() - exitButton.V() * 0.5f, W() - exitButton.W() * 0.5f);
        // The menu buttons form a column: x is half the button's V(), and y is 600 minus its W()
        // times 0.5, 1.5 and so on. With a W() of 100, shop gets 550, bag 350 and pets 50.
        shopButton.d(shopButton.V() / 2, 600 - shopButton.W() * 0.5f);
        statsButton.d(statsButton.V() / 2, 600 - statsButton.W() * 1.5f);
        bagButton.d(bagButton.V() / 2, 600 - bagButton.W() * 2.5f);
        equipButton.d(equipButton.V() / 2, 600 - equipButton.W() * 3.5f);
        skillsButton.d(skillsButton.V() / 2, 600 - skillsButton.W() * 4.5f);
        petsButton.d(petsButton.V() / 2, 600 - petsButton.W() * 5.5f);
        titleText.d(background.V() * 0.77f, background.W() * 0.91f);
        titleText.o(0.8f);

        exitButton.d(V() - exitButton.V() * 0.5f, W() - exitButton.W() * 0.5f);
        background.d(V() * 0.54f, W() * 0.5f);

        petSlot.b(0.0f);
        petSlot.d(V() * 0.56f, W() * 0.503f);

        statButton1.c(statValueText1);
        statButton2.c(statValueText2);
        statButton3.c(statValueText3);
        statButton4.c(statValueText4);
        statButton5.c(statValueText5);

        c(dimOverlay);
        c(background);
        c(petSlot);
        c(exitButton);
        c(shopButton);
        c(statsButton);
        c(bagButton);
        c(equipButton);
        c(skillsButton);
        c(petsButton);
    }

    /**
     * Builds a new StatPanelUpdater on this scene and hands it to the activity's n().a, rather
     * than setting the texts here.
     */
    final void refreshPets() {
        GameScene.getInstance().getActivity().n().a(new StatPanelUpdater(this));
    }

    /**
     * item must be non-null: its STATE mark becomes 6, it receives the slot's T() and U() through
     * d, and then the panel refreshes.
     */
    public void selectPet(Item item) {
        item.setMark(Mark.STATE, 6L);
        item.d(petSlot.T(),petSlot.U());
        refreshPets();
    }
    public void returnPet() {
        // Acts on the summon's owner, not on an argument, and reads summon without a null check,
        // so a summon must exist. With no owner nothing happens; otherwise STATE becomes 4 and
        // clampPosition receives the item's current T() and U().
        final Item selectedPet = GameScene.getInstance().getPlayer().summon.owner;
        if (selectedPet!= null) {
            selectedPet.setMark(Mark.STATE, 4L);
            GameScene.getInstance().getPlayer().getInventoryPanel().clampPosition(selectedPet, selectedPet.T(), selectedPet.U());
            refreshPets();
        }
    }

    public a_2 getPetSlot() {
        return petSlot;
    }

    /**
     * Set by enter and cleared by close; close calls previousScene.show(), so a close without a
     * prior enter, or a second close, throws NullPointerException.
     */
    private Screen previousScene;

    @Override
    public void enter(final Screen previousScene) {
        refreshPets();
        GameScene.getInstance().currentScene = this;
        this.previousScene = previousScene;

        GameUtils.postAttachChild(previousScene, this);

        GameScene.getInstance().getLayers().hideHud();

        show();
    }

    @Override
    public void close() {
        GameScene.getInstance().currentScene = previousScene;
        GameUtils.postDetachEntity(this);

        previousScene.show();
        previousScene = null;
    }

    @Override
    public void show() {
        // Starts from clearTouchAreas, then registers exit and five menu buttons; petsButton is
        // passed to c in the constructor but is not registered here.
        GameScene.getInstance().clearTouchAreas();
        GameScene.getInstance().registerTouchArea(exitButton);
        GameScene.getInstance().registerTouchArea(shopButton);
        GameScene.getInstance().registerTouchArea(statsButton);
        GameScene.getInstance().registerTouchArea(bagButton);
        GameScene.getInstance().registerTouchArea(equipButton);
        GameScene.getInstance().registerTouchArea(skillsButton);
        // The stat buttons are registered only when there is a summon, since the shown handlers
        // call raise methods on summon without checking it.
        if (GameScene.getInstance().getPlayer().summon != null) {
            GameScene.getInstance().registerTouchArea(statButton1);
            GameScene.getInstance().registerTouchArea(statButton3);
            GameScene.getInstance().registerTouchArea(statButton2);
            GameScene.getInstance().registerTouchArea(statButton4);
            GameScene.getInstance().registerTouchArea(statButton5);
        }

        // The cast needs getItems to return an ArrayList, and any other list type throws
        // ClassCastException; each item is registered and given a(true).
        for (Item item : (ArrayList<Item>) GameScene.getInstance().getPlayer().getInventoryPanel().getItems()) {
            GameScene.getInstance().registerTouchArea(item);
            item.a(true);
        }

    }

    // The button is enabled only while the first value is non-zero and the second stays below 120.
    void updateButtonState(int points, int current, ButtonSprite button) {
        // Example: points 3 with current 119 enables the button, while current 120 or points 0
        // disables it. Negative points also enable it, since only zero is tested.
        if (points != 0 && current < 120) {
            button.f(true);
        } else {
            button.f(false);
        }
    }
}
