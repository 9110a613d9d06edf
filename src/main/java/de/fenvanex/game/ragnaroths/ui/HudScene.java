/*
 * Builds and drives the in-game heads-up display: a status bar with level, job, HP, energy and
 * experience bars, a six-button hotbar, menu, info and pet buttons, a message box, buff icons and
 * glitter markers over dropped items. The constructor creates the fixed sprites. The first update
 * that finds a player calls init(), which creates the popup panels, restores the hotbar from the
 * save game and attaches everything to the scene. Later updates compare player marks with cached
 * last values and rebuild only the parts that changed. Other code assigns usables to hotbar slots,
 * shows messages and toggles the HUD through the public methods.
 */
package de.fenvanex.game.ragnaroths.ui;

import de.fenvanex.game.ragnaroths.GameEntity;
import de.fenvanex.game.ragnaroths.GameScene;
import de.fenvanex.game.ragnaroths.Hero;
import de.fenvanex.game.ragnaroths.Item;
import de.fenvanex.game.ragnaroths.Mark;
import de.fenvanex.game.ragnaroths.SkillTile;
import de.fenvanex.game.ragnaroths.equipment.PlayServicesManager;
import de.fenvanex.game.ragnaroths.equipment.ServerConnection;
import de.fenvanex.game.ragnaroths.util.GameUtils;
import de.fenvanex.game.ragnaroths.util.IdMapper;
import de.fenvanex.game.ragnaroths.util.Usable;
import de.fenvanex.game.ragnaroths.util.SaveGame;
import de.fenvanex.game.ragnaroths.util.TextureManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.text.a_2;

public class HudScene extends org.andengine.engine.a.a.a {

    private static final String TAG = HudScene.class.getSimpleName();
    public final ButtonSprite menuButton;
    public final ButtonSprite infoButton;
    public final ButtonSprite attackPetButton;
    public final ButtonSprite stopPetButton;
    private final org.andengine.entity.sprite.f statusBar;
    private final a_2 jobLabel;
    private final a_2 pvpLabel;
    private final a_2 levelLabel;
    private final org.andengine.entity.a.a_2 hpBarFill;
    private final org.andengine.entity.a.a_2 expBarFill;
    private final org.andengine.entity.a_2 hotbar;
    final org.andengine.entity.sprite.f messageBox;
    private final a_2 messageText;
    private final SelectableButton button1;
    private final SelectableButton button2;
    private final SelectableButton button3;
    private final SelectableButton button4;
    private final org.andengine.entity.a.a_2 spBarFrame;
    private final org.andengine.entity.a.a_2 fpBarFrame;
    private final org.andengine.entity.a.a_2 hpBarFrame;
    private final SelectableButton quickSlot5;
    private final SelectableButton quickSlot6;
    /**
     * Maps each dropped Item to the glitter sprite that follows it. Entries are added in the
     * update loop, and their removal is posted to a SpriteRemover.
     */
    HashMap glitterEffects = new HashMap();
    DetailPopup detailPopup;
    /**
     * shopPanel, statsPanel, equipmentPanel, skillsPanel, detailPopup and dialogPanel are only
     * assigned in init(), so they stay null until the first update that sees a player. bagPanel
     * and petsPanel are created together with this object.
     */
    ShopScene shopPanel;
    private StatsScene statsPanel;
    private EquipmentScene equipmentPanel;
    private BagScene bagPanel = new BagScene();
    private PetsScene petsPanel = new PetsScene();
    private SkillsScene skillsPanel;
    /**
     * Set at the very start of init(), so init runs at most once.
     */
    private boolean initialized;
    private DialogLayer dialogPanel;
    /**
     * The last* fields cache the marks used for the previous refresh. Starting at -1 forces a
     * refresh on the first update for any non-negative mark.
     */
    private long lastLevel = -1L;
    private long lastHpIs = -1L;
    private long lastHp = -1L;
    private long lastEnergy = -1L;
    private long lastEnergyIs = -1L;
    private long lastExp = -1L;
    /**
     * Maps a Mark to its icon sprite, with at most one icon per mark.
     */
    private HashMap buffIcons = new HashMap();
    /**
     * Starts at 3, so the first players-online message goes out after 7 seconds of updates and
     * then every 10 seconds.
     */
    private float onlineTimer = 3f;

    public HudScene() {

        menuButton = new MenuButton(this, 0f, 0f, TextureManager.getInstance().getTiledTexture("gui/menu_button", 2, 1), GameScene.getInstance().getActivity().o());
        infoButton = new InfoButton(this, 0f, 0f, TextureManager.getInstance().getTiledTexture("gui/menu_button", 2, 1), GameScene.getInstance().getActivity().o());
        statusBar = new org.andengine.entity.sprite.f(0f, 0f, TextureManager.getInstance().getTexture("gui/status"), GameScene.getInstance().getActivity().o());
        levelLabel = new a_2(statusBar.V() * 0.12f, statusBar.W() * 0.5f, TextureManager.getInstance().getFont(3001), "", 3, statusBar.d());
        jobLabel = new a_2(statusBar.V() * 0.56f, statusBar.W() * 0.755f, TextureManager.getInstance().getFont(3000), "", 20, statusBar.d());
        hpBarFrame = new org.andengine.entity.a.a_2(210, 30, 244, 10, statusBar.d());
        spBarFrame = new org.andengine.entity.a.a_2(198, 23, 244, 9, statusBar.d());
        fpBarFrame = new org.andengine.entity.a.a_2(186, 16, 244, 9, statusBar.d());


        hpBarFill = new org.andengine.entity.a.a_2(0f, 0f, 240, 6, statusBar.d());


        expBarFill = new org.andengine.entity.a.a_2(0, 0, 240, 5, statusBar.d());
        pvpLabel = new a_2(204.8f, 585f, TextureManager.getInstance().getFont(3000), "PVP: Offline", 20, statusBar.d());
        hotbar = new org.andengine.entity.a_2(512f, 300f, 1024f, 600f);

        // message box
        messageBox = new org.andengine.entity.sprite.f(512f, 600f * 0.09f, TextureManager.getInstance().getTexture("gui/msg_box"), statusBar.d());
        // The placeholder text is 40 characters long, the same length showMessage allows before it
        // cuts a message.
        messageText = new a_2(0f,
                0f, TextureManager.getInstance().getFont(3000), "1234567890123456789012345678901234567890",
                messageBox.d());

        button1 = new SelectableButton(0f, 0f, TextureManager.getInstance().getTiledTexture("gui/button_item", 2, 1), statusBar.d());
        button2 = new SelectableButton(0f, 0f, TextureManager.getInstance().getTiledTexture("gui/button_item", 2, 1), statusBar.d());
        button3 = new SelectableButton(0f, 0f, TextureManager.getInstance().getTiledTexture("gui/button_item", 2, 1), statusBar.d());
        button4 = new SelectableButton(0f, 0f, TextureManager.getInstance().getTiledTexture("gui/button_item", 2, 1), statusBar.d());
        quickSlot5 = new SelectableButton(0f, 0f, TextureManager.getInstance().getTiledTexture("gui/button_item", 2, 1), statusBar.d());
        quickSlot6 = new SelectableButton(0f, 0f, TextureManager.getInstance().getTiledTexture("gui/button_item", 2, 1), statusBar.d());
        attackPetButton = new PetAttackButton(0f, 0f, TextureManager.getInstance().getTiledTexture("gui/button_item", 2, 1), statusBar.d());
        stopPetButton = new PetStopButton(0f, 0f, TextureManager.getInstance().getTiledTexture("gui/button_item", 2, 1), statusBar.d());

        // status bar layout
        statusBar.d(512f, 600f - statusBar.W() / 2f);
        hpBarFill.u(0f);
        expBarFill.u(0f);
        hpBarFill.d(2f, hpBarFrame.W() * 0.5f);
        expBarFill.d(2f, fpBarFrame.W() * 0.5f);
        levelLabel.a(org.andengine.util.adt.b.a.b_3);
        hpBarFrame.a(org.andengine.util.adt.b.a.b_3);
        hpBarFill.a(org.andengine.util.adt.b.a.e);
        spBarFrame.a(org.andengine.util.adt.b.a.b_3);
        fpBarFrame.a(org.andengine.util.adt.b.a.b_3);
        expBarFill.a(GameUtils.AMBER);
        pvpLabel.a(org.andengine.util.adt.b.a.c);
        hpBarFrame.c(hpBarFill);
        // The experience fill goes to fpBarFrame, not to spBarFrame, whose children are the energy
        // segments built in the update.
        fpBarFrame.c(expBarFill);
        statusBar.c(levelLabel);
        statusBar.c(jobLabel);
        statusBar.c(spBarFrame);
        statusBar.c(hpBarFrame);
        statusBar.c(fpBarFrame);
        hotbar.c(button1);
        hotbar.c(button2);
        hotbar.c(button3);
        hotbar.c(button4);
        hotbar.c(quickSlot5);
        hotbar.c(quickSlot6);
        messageBox.c(messageText);
        messageBox.a(false);
        // The info and pet buttons start in the state that hideInfoButton and hidePetButtons leave
        // them in; showInfoButton and showPetButtons undo it.
        hideInfoButton();
        hidePetButtons();
    }

    /**
     * Runs once, from the first update where GameScene has a player. The panels are created before
     * the hotbar is restored because findSkill is called on skillsPanel.
     */
    private void init() {
        initialized = true;

        // menu button
        a_2 text1 = new a_2(menuButton.V() * 0.5f, menuButton.W() * 0.6f, TextureManager.getInstance().getFont(3000), "Menu", menuButton.d());
        text1.a(org.andengine.util.adt.b.a.b_3);
        menuButton.d(menuButton.V() * 0.5f, W() - menuButton.W() * 0.5f);
        menuButton.c(text1);

        // info button
        a_2 text2 = new a_2(infoButton.V() * 0.5f, infoButton.W() * 0.6f, TextureManager.getInstance().getFont(3000), "Info", infoButton.d());
        text2.a(org.andengine.util.adt.b.a.b_3);
        infoButton.d(1024 - infoButton.V() * 0.5f, W() - infoButton.W() * 0.5f);
        infoButton.c(text2);

        // pet buttons
        attackPetButton.d(1024 - attackPetButton.V() * 0.5f, attackPetButton.W() * 2.6f);
        stopPetButton.d(stopPetButton.V() * 0.5f, stopPetButton.W() * 2.6f);

        attackPetButton.c(new org.andengine.entity.sprite.f(attackPetButton.V() * 0.5f, attackPetButton.W() * 0.5f, TextureManager.getInstance().getTexture("gui/icon_pet_attack"), attackPetButton.d()));
        stopPetButton.c(new org.andengine.entity.sprite.f(stopPetButton.V() * 0.5f, stopPetButton.W() * 0.5f, TextureManager.getInstance().getTexture("gui/icon_pet_stop"), stopPetButton.d()));

        // status bar
        jobLabel.a(org.andengine.util.adt.b.a.b_3);

        // popup panels
        shopPanel = new ShopScene();
        statsPanel = new StatsScene();
        equipmentPanel = new EquipmentScene();
        skillsPanel = new SkillsScene();
        detailPopup = new DetailPopup();
        dialogPanel = new DialogLayer();

        // assign items to hotbar from savegame
        final Hero hero = GameScene.getInstance().getPlayer();
        // useButtonMemory holds one remembered id per hotbar slot index x. A missing job or a null
        // entry leaves that slot untouched.
        SaveGame.SJob job = PlayServicesManager.getInstance().getSaveGame().getJob(hero.id);
        if (job != null)
            for (int x = 0; x < job.useButtonMemory.length; x++)
                if (job.useButtonMemory[x] != null) {
                    // Each id is looked up both as an item and as a skill. If both match, the
                    // skill is assigned last; because assignItemToSlot releases the slot's earlier
                    // target, the skill ends up in the slot.
                    Item skill = hero.getEquipPanel().findItem(job.useButtonMemory[x]);
                    if (skill != null) {
                        GameScene.getInstance().getLayers().assignItemToSlot(x, skill);
                    }
                    SkillTile tile = skillsPanel.findSkill(job.useButtonMemory[x]);
                    if (tile != null) {
                        GameScene.getInstance().getLayers().assignItemToSlot(x, tile);
                    }

                }

        // create buff icons for current marks
        for (Mark mark : (List<Mark>) Mark.STATUS_LIST) {
            if (hero.getMark(mark) > 0)
                addBuffIcon(mark);
        }

        refreshJobLabel();


        // add elements to scene.
        c(statusBar);
        c(hotbar);
        c(attackPetButton);
        c(stopPetButton);
        c(menuButton);
        c(infoButton);
        c(messageBox);
        c(pvpLabel);
    }

    @Override
    protected void a(float secondsElapsed) {
        super.a(secondsElapsed);

        // init() needs the player, so it waits for the first update where one exists.
        if (!initialized && GameScene.getInstance().getPlayer() != null)
            init();

        GameScene gs = GameScene.getInstance();
        final Hero player = gs.getPlayer();
        // Nothing is refreshed unless the scene is initialized and the player has been set up.
        if (gs.isInitialized() && player.setupDone) {
            long lvl = player.getMark(Mark.LV);
            // Each block below compares its mark with the cached value and only touches its sprite
            // when something changed.
            if (lvl != lastLevel) {
                levelLabel.a(String.valueOf(lvl));
                lastLevel = lvl;
            }

            final long hp = player.getMark(Mark.HP_IS);
            // Both marks are cached because a change in either one changes the ratio.
            if (hp != lastHpIs || player.getMark(Mark.HP) != lastHp) {
                // hpf is HP_IS as a percentage of HP, so 2.4 * hpf reaches 240 at full HP, the
                // same 240 given to hpBarFill's constructor. Example: HP 200 and HP_IS 50 give hpf
                // 25 and 60; since 25 is at most 25, the fill takes color c instead of e.
                float hpf = 100f / player.getMark(Mark.HP) * player.getMark(Mark.HP_IS);
                hpBarFill.f(2.4f * hpf);
                if (hpf <= 25f) {
                    hpBarFill.a(org.andengine.util.adt.b.a.c);
                } else {
                    hpBarFill.a(org.andengine.util.adt.b.a.e);
                }
                lastHpIs = hp;
                lastHp = player.getMark(Mark.HP);
            }

            final long energy = player.getMark(Mark.ENERGY);
            if (lastEnergy != energy) {
                // ad() runs first, then one new segment per point of ENERGY is passed to
                // spBarFrame.c; an ENERGY of 0 adds none.
                spBarFrame.ad();
                for (int x = 0; x < energy; x++) {
                    // Each segment is sepw wide, with 2-unit gaps and a 2-unit start. If V() gives
                    // 244 and energy is 4, sepw is (244 - 8 - 2) / 4 = 58.5, and the segments
                    // start at 2, 62.5, 123 and 183.5.
                    float sepw = (spBarFrame.V() - 2 * energy - 2) / energy;
                    org.andengine.entity.a.a_2 sep = new org.andengine.entity.a.a_2(2 + x * (2 + sepw), spBarFrame.W() * 0.5f, sepw, 5f, spBarFrame.d());
                    sep.u(0);
                    sep.a(GameUtils.GOLD);
                    spBarFrame.c(sep);
                }
                lastEnergy = energy;
                // the new segments start visible, so the current energy is applied to them again
                lastEnergyIs = -1L;
            }

            final long energMp = player.getMark(Mark.ENERGY_IS);
            if (lastEnergyIs != energMp) {
                // spBarFrame.d(x) is taken as the x-th segment, so the frame must hold only the
                // segments built above. The first ENERGY_IS segments get a(true) and the rest
                // a(false); ENERGY 5 with ENERGY_IS 3 sets segments 0 to 2 true and segments 3 and
                // 4 false.
                for (int x = 0; x < energy; x++) {
                    if (x < energMp)
                        spBarFrame.d(x).a(true);
                    else
                        spBarFrame.d(x).a(false);
                }
                lastEnergyIs = energMp;
            }

            final long exp = player.getMark(Mark.EXP);
            if (exp != lastExp) {
                // Scaled by the same 2.4 as the HP bar. The fill only changes when the EXP mark
                // changes, not when getExpPercent alone would change.
                float expf = 2.4f * player.getExpPercent();
                expBarFill.f(expf);
                lastExp = exp;
            }

            // glitter effects
            TileMapScene game = gs.getWorld();
            // Adds one glitter per new item dropped on the map, tinted by its CLASS mark.
            for (Item entity : (ArrayList<Item>) game.getDrops()) {
                if (glitterEffects.get(entity) == null) {
                    org.andengine.entity.sprite.a_2 effect = new org.andengine.entity.sprite.a_2(0, 0, TextureManager.getInstance().getTiledTexture("effect/glitter", 8, 1), gs.getActivity().o());
                    effect.a(90L);
                    effect.a(GameUtils.getRarityColor(entity.getMark(Mark.CLASS)));
                    c(effect);
                    glitterEffects.put(entity, effect);
                }
            }
            // update effects positions, drop effects of vanished entities
            for (Item entity : (Set<Item>) glitterEffects.keySet()) {
                org.andengine.entity.sprite.a_2 effect = (org.andengine.entity.sprite.a_2) glitterEffects.get(entity);
                if (game.getDrops().contains(entity)) {
                    // Drops of TYPE 70 get an x offset of half of W() and no y offset. Other drops
                    // keep T() and get y raised by 0.2 of V(). Both cases add the world's own T()
                    // and U().
                    if (entity.getMark(Mark.TYPE) == 70L) {
                        effect.d(entity.T() + entity.W() * 0.5f + game.T(), entity.U() + game.U());
                    } else {
                        float ex = entity.T() + game.T();
                        float ey = entity.U() + game.U();
                        effect.d(ex, ey + entity.V() * 0.2f);
                    }
                } else {
                    // Removal is posted rather than done here, because changing glitterEffects
                    // while its key set is being iterated would throw
                    // ConcurrentModificationException.
                    gs.getActivity().n().a(new SpriteRemover(this, effect, entity));
                }
            }

            // hide info button
            if (infoButton.P()) {

                // The button only stays while lastTarget exists and its STATE mark is 2, the same
                // test InfoButton applies before showing the monster.
                if (player.lastTarget == null || player.lastTarget.getMark(Mark.STATE) != 2L)
                    hideInfoButton();
            }


            // Accumulates update time. At 10 seconds or more the request is sent and the timer
            // goes back to 0, dropping any overshoot: 9.9 plus 0.2 sends and loses the extra 0.1.
            onlineTimer += secondsElapsed;
            if (onlineTimer >= 10f) {
                ServerConnection.getInstance().sendMessage("players-online");
                onlineTimer = 0f;
            }
        }
    }

    public void refreshJobLabel() {
        jobLabel.a(GameScene.getInstance().getPlayer().displayName);
    }

    /**
     * Each icon gets e(570 - x * 50) with x counting from 1, giving 520, 470, 420 and so on. The
     * order follows HashMap iteration, which is unspecified and can change when icons are added or
     * removed.
     */
    private void layoutBuffIcons() {
        int x = 0;
        for (Object obj : buffIcons.entrySet()) {
            Map.Entry entry = (Map.Entry) obj;
            x++;
            ((org.andengine.entity.sprite.f) entry.getValue()).e(570 - x * 50);
        }

    }

    /**
     * Sets color e and text such as "PVP: 3 online" for a count of 3.
     */
    public void setPvpOnline(int count) {
        pvpLabel.a(org.andengine.util.adt.b.a.e);
        pvpLabel.a("PVP: " + count + " online");
    }

    public void showMessage(String msg) {

        // A message longer than 40 characters is cut to its first 39, so a 45-character message
        // shows 39 characters and a 40-character one is kept whole.
        if (msg.length() > 40) msg = msg.substring(0, 39);
        messageText.o(0.9f);
        messageText.a(org.andengine.util.adt.b.a.b_3);
        messageText.a(msg);
        // Each call creates a new 2-second modifier whose HideOnFinishListener receives this HUD.
        // It is passed to messageBox.a only after messageBox.ag().
        org.andengine.entity.modifier.b anim = new org.andengine.entity.modifier.b(2f, new HideOnFinishListener(this));
        // messageText's coordinates are computed from messageBox.V() after messageBox.f has been
        // given the text's V() plus 54.
        messageBox.f(messageText.V() + 54f);
        messageText.d(messageBox.V() * 0.5f, messageBox.W() * 0.49f);
        messageBox.ag();
        messageBox.a(anim);
        messageBox.a(true);
    }

    /**
     * Looks for the first slot whose remembered targetId equals the entity's id and assigns the
     * usable there. A usable that is not a GameEntity, or one that no slot remembers, is ignored.
     */
    public void assignItem(Usable usable) {
        if (usable instanceof GameEntity) {
            GameEntity entity = (GameEntity) usable;
            for (int x = 0; x < hotbar.ab(); x++)
                if (((SelectableButton) hotbar.d(x)).targetId == entity.id) {
                    assignItemToSlot(x, usable);
                    return;
                }
        }
    }

    /**
     * Any earlier occupant is released first; the usable must be a GameEntity and is set to
     * state 6 and centered in the slot.
     */
    public void assignItemToSlot(int slot, Usable usable) {
        // The slot index goes to hotbar.d and is cast to SelectableButton, so it has to refer to
        // one of the six buttons given to hotbar.c in the constructor.
        SelectableButton sb = (SelectableButton) hotbar.d(slot);
        if (sb.getTarget() != null) {
            // Passing true also clears targetId on every slot that held the old target.
            removeItem(sb.getTarget(), true);
        }
        ((GameEntity) usable).setMark(Mark.STATE, 6L);
        ((GameEntity) usable).a(true);
        usable.d(sb.V() * 0.5f, sb.W() * 0.5f);
        sb.setTarget(usable);
        GameUtils.postAttachChild(sb, usable);
    }

    /**
     * Clears every slot holding this usable. Skills and items with amount left are moved to the
     * slot's position; deleteId also forgets the remembered id so it won't be restored.
     */
    public void removeItem(Usable usable, boolean deleteId) {
        if (usable == null)
            return;

        for (int x = 0; x < hotbar.ab(); x++) {
            SelectableButton sb = (SelectableButton) hotbar.d(x);
            // Matching is by identity, so a usable held by more than one slot is cleared from each
            // of them.
            if (sb.getTarget() == usable) {
                sb.setTarget(null);
                if (usable instanceof SkillTile || (usable instanceof Item && ((Item) usable).getMark(Mark.AMOUNT) > 0))
                    usable.setPosition(sb.T(), sb.U());
                if (deleteId)
                    sb.targetId = null;
            }
        }
    }

    /**
     * Every slot holding a SkillTile has its target moved to the slot's T() and U(), is emptied
     * and forgets its targetId. Slots holding items are left untouched.
     */
    public void returnSummons() {
        for (int x = 0; x < hotbar.ab(); x++) {
            SelectableButton sb = (SelectableButton) hotbar.d(x);
            if (sb.getTarget() instanceof SkillTile) {
                sb.getTarget().setPosition(sb.T(), sb.U());
                sb.setTarget(null);
                sb.targetId = null;
            }
        }
    }

    public void addBuffIcon(Mark mark) {
        // A mark that already has an icon is ignored, so repeated calls add no duplicates.
        if (buffIcons.get(mark) == null) {
            org.andengine.entity.sprite.f icon = new org.andengine.entity.sprite.f(985f, 0, TextureManager.getInstance().getTexture(IdMapper.getInstance().getMappedIdByMark(mark).getTextureName()), GameScene.getInstance().getActivity().o());
            icon.a(770, 771);
            icon.b(0.7f);
            // The first argument is V() scaled by 42 / W(), so the pair keeps the icon's V():W()
            // ratio with 42 as the second value; a 64 by 32 icon gets 84 and 42.
            icon.e(icon.V() * (42f / icon.W()), 42);
            buffIcons.put(mark, icon);
            // Runs after the map entry is added, so the new icon is included in the spacing.
            layoutBuffIcons();
            c(icon);
        }
    }

    public void removeBuffIcon(Mark markName) {
        org.andengine.entity.sprite.f entity = (org.andengine.entity.sprite.f) buffIcons.get(markName);
        // An unknown mark does nothing. Otherwise the entry is dropped, the remaining icons are
        // spaced again and the sprite is detached through GameUtils.
        if (entity != null) {
            buffIcons.remove(markName);
            layoutBuffIcons();
            GameUtils.postDetachEntity(entity);
        }
    }

    /*
     * Reveal the HUD.
     */
    public void showHud() {

        // Leaves the info button alone. The hotbar gets its a(true) and c(false) pair inside
        // layoutSlots(1), and the pet buttons only come back when the player has a summon.
        statusBar.a(true);
        statusBar.c(false);
        pvpLabel.a(true);
        pvpLabel.c(false);
        menuButton.a(true);
        menuButton.c(false);
        for (org.andengine.entity.a_2 e : (Collection<org.andengine.entity.a_2>) glitterEffects.values()) {
            e.a(true);
            e.c(false);
        }
        for (org.andengine.entity.sprite.f e : (Collection<org.andengine.entity.sprite.f>) buffIcons.values()) {
            e.a(true);
            e.c(false);
        }
        layoutSlots(1);
        showPetButtons();
    }

    /*
     * Hide the HUD.
     */
    public void hideHud() {
        statusBar.a(false);
        hotbar.a(false);
        menuButton.a(false);
        statusBar.c(true);
        hotbar.c(true);
        menuButton.c(true);
        pvpLabel.a(false);
        pvpLabel.c(true);
        hideInfoButton();
        hidePetButtons();

        for (org.andengine.entity.a_2 e : (Collection<org.andengine.entity.a_2>) glitterEffects.values()) {
            e.a(false);
            e.c(true);
        }
        for (org.andengine.entity.sprite.f e : (Collection<org.andengine.entity.sprite.f>) buffIcons.values()) {
            e.a(false);
            e.c(true);
        }
    }

    public void showInfoButton() {
        infoButton.a(true);
        infoButton.c(false);
        // Registers the button for touches on the game scene so it can be pressed, once.
        GameScene.getInstance().u().remove(infoButton);
        GameScene.getInstance().a(infoButton);
    }

    public void hideInfoButton() {
        infoButton.a(false);
        infoButton.c(true);
        // Only removes the button from GameScene's u() list; unlike showInfoButton, it does not
        // add it back.
        GameScene.getInstance().u().remove(infoButton);
    }

    public void layoutSlots(int layout) {
        hotbar.a(true);
        hotbar.c(false);

        // Layout 1 gives the buttons y arguments of 0.5 or 1.5 times their W(), three near each
        // end of the hotbar. Layout 2 gives all of them 0.5 times W(). Any other value only runs
        // the two calls above.
        if (layout == 1) {
            button1.d(button1.V() * 0.5f, button1.W() * 1.5f);
            button2.d(button2.V() * 0.5f, button2.W() * 0.5f);
            button3.d(button3.V() * 1.5f, button3.W() * 0.5f);
            button4.d(hotbar.V() - button4.V() * 1.5f, button4.W() * 0.5f);
            quickSlot5.d(hotbar.V() - quickSlot5.V() * 0.5f, quickSlot5.W() * 0.5f);
            quickSlot6.d(hotbar.V() - quickSlot6.V() * 0.5f, quickSlot6.W() * 1.5f);
        } else if (layout == 2) {
            button1.d(button1.V() * 1.5f, button1.W() * 0.5f);
            button2.d(button2.V() * 2.5f, button2.W() * 0.5f);
            button3.d(button3.V() * 3.5f, button3.W() * 0.5f);
            button4.d(hotbar.V() - button4.V() * 2.5f, button4.W() * 0.5f);
            quickSlot5.d(hotbar.V() - quickSlot5.V() * 1.5f, quickSlot5.W() * 0.5f);
            quickSlot6.d(hotbar.V() - quickSlot6.V() * 0.5f, quickSlot6.W() * 0.5f);
        }
    }

    public void showPetButtons() {
        if (GameScene.getInstance().getPlayer().summon != null) {
            attackPetButton.a(true);
            attackPetButton.c(false);
            stopPetButton.a(true);
            stopPetButton.c(false);
        }
    }

    public void hidePetButtons() {
        attackPetButton.a(false);
        attackPetButton.c(true);
        stopPetButton.a(false);
        stopPetButton.c(true);
    }

    public ShopScene getShopPanel() {
        return shopPanel;
    }

    public StatsScene getStatsPanel() {
        return statsPanel;
    }

    public EquipmentScene getEquipmentPanel() {
        return equipmentPanel;
    }

    public BagScene getBagPanel() {
        return bagPanel;
    }

    public SkillsScene getSkillsPanel() {
        return skillsPanel;
    }

    public PetsScene getPetsPanel() {
        return petsPanel;
    }

    public DetailPopup getDetailPopup() {
        return detailPopup;
    }

    public DialogLayer getDialogPanel() {
        return dialogPanel;
    }

    public org.andengine.entity.a_2 getHotbar() {
        return hotbar;
    }
}
