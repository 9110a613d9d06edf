/*
 * Models a game item that either lies on the world ground or sits in an inventory, equipment or
 * shop panel, and changes its behaviour according to its STATE mark: 3 while on the ground, 4 or 6
 * in a panel, and 5 once slotted into another item. A touch on a ground item sends the player
 * toward it, and the per-frame update completes the pickup once the player is close enough.
 * Touches on panel items drag them onto the hotbar or the pet slot, or snap them back to their
 * panel. The per-frame update also keeps a stack-count label in step with the AMOUNT mark and
 * expires old ground drops. Slotted child items add their marks into getMark and their worth into
 * calculateValue, which sell turns into gold nuggets, while use applies the effect chosen by the
 * item id and spends units through consumeAmount.
 */
package de.fenvanex.game.ragnaroths;

import android.util.Log;
import android.util.SparseArray;

import de.fenvanex.game.ragnaroths.equipment.PlayServicesManager;
import de.fenvanex.game.ragnaroths.ui.HudScene;
import de.fenvanex.game.ragnaroths.ui.SelectableButton;
import de.fenvanex.game.ragnaroths.util.Drops;
import de.fenvanex.game.ragnaroths.util.GameUtils;
import de.fenvanex.game.ragnaroths.util.Usable;
import de.fenvanex.game.ragnaroths.util.TextureManager;

import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;

import java.util.Set;

public class Item extends GameEntity implements Usable {

    /** logging tag. */
    private static final String TAG6 = Item.class.getSimpleName();
    /** amount that is currently shown on the label. */
    private long shownAmount;
    /** label showing the amount of the item. */
    Text amountLabel;
    /** time the item has been lying in the world. */
    private float age;
    /** whether the player was sent to pick this item up. */
    private boolean attracted;
    /** items slotted into this item. */
    private SparseArray children;
    /** initial screen coordinates for dragging inventory/shop items. */
    private float touchDownX;
    /** initial screen coordinates for dragging inventory/shop items. */
    private float touchDownY;
    /** if the item is currently being dragged across an inventory/shop panel. */
    private boolean dragging;
    /** panel this item belongs to. */
    public ItemDropper container;

    public Item(final Id id, final long type, final float x, final float y, final long state) {
        // This is the shortest form: it passes stationary false, and the next constructor adds
        // classMark -1, so the full constructor rolls a tier.
        this(id, type, x, y, state, false);
    }

    /** tier pre-defined. */
    public Item(final Id id, final long type, final float x, final float y, final long state, final int classMark) {
        // Passes stationary false so that the given tier reaches the full constructor unchanged.
        this(id, type, x, y, state, false, classMark);
    }

    public Item(final Id id, final long type, final float x, final float y, final long state, final boolean stationary) {
        // -1 is the value the full constructor reads as "roll a tier" instead of using a given
        // one.
        this(id, type, x, y, state, stationary, -1);
    }

    public Item(final Id id, final long type, final float x, final float y, final long state, final boolean stationary, final int classMark) {
        super(id, type, x, y, state, stationary);
        // amount
        setMark(Mark.AMOUNT, 1L);
        // Only types 70, 71, 72, 73, 74 and 60 get a CLASS mark; every other type keeps whatever
        // the base entity stores for CLASS.
        if (type == 70L || type == 71L || type == 74L || type == 72L || type == 73L || type == 60L) {
            // set tier, rolled unless given
            long classValue = classMark == -1 ? GameUtils.rollTier() : classMark;
            setMark(Mark.CLASS, classValue);
        }
        // slots
        if (type == 70L || type == 74L) {
            // Types 70 and 74 get one slot per tier level, so a tier 4 piece has 4 slots.
            setMark(Mark.SLOTS, getMark(Mark.CLASS));
        } else if (type == 71L) {
            // Type 71 is capped at three slots: tier 5 yields 3 and tier 2 yields 2.
            long slots = getMark(Mark.CLASS) > 3 ? 3L : getMark(Mark.CLASS);
            setMark(Mark.SLOTS, slots);
        }
        if (type == 70L) {
            j(95.0F);
        }
    }

    @Override
    public void setup() {
        // The tint colour comes from the CLASS mark, which is set in the constructor only for the
        // tiered types.
        super.setup();
        // tint by tier
        GameUtils.createTintedSprite(sprite, GameUtils.getRarityGlowColor(getMark(Mark.CLASS)));
    }

    /**
     * Handles picking up items in the world and dragging items in panels.
     */
    @Override
    public boolean onAreaTouched(final TouchEvent event, final float screenX, final float screenY) {
        // For state 3 a touch only arms the pickup; the pickup itself happens in the frame update
        // once the player is in range.
        if (getMark(Mark.STATE) == 3L) {
            if (event.f()) {
                // only if the player is idle
                if (GameScene.getInstance().getPlayer().getMark(Mark.STATE) == 2L) {
                    // pick the item up once the player is near
                    attracted = true;
                    // attracted stays set after this, so a later frame can finish the pickup.
                    GameScene.getInstance().getPlayer().setHome(T(), U());
                }
            }
        }
        // item in shop or backpack
        else if (getMark(Mark.STATE) == 4L || getMark(Mark.STATE) == 6L) {
            // The event coordinates are kept in locals because they feed the drag threshold, the
            // move and the snap-back.
            final float eventX = event.b();
            final float eventY = event.c();
            // whether the item was dropped onto a slot
            boolean generateStats = false;
            // touch start? (START)
            if (event.f()) {
                // The press point is the reference for both the 12-unit drag threshold and the tap
                // test on release.
                touchDownX = eventX;
                touchDownY = eventY;
            }
            // dragging (STILL)
            else if (event.h()) {
                // Movement becomes a drag only after leaving a 12-unit radius, so small jitter
                // during a tap neither moves the item nor unlinks it. For example, a move 5 units
                // away stays a tap, while one 13 units away starts dragging.
                if (!dragging && GameUtils.distanceBetween(eventX, eventY, touchDownX, touchDownY) > 12.0F) {
                    dragging = true;
                }
                if (dragging) {
                    // remove links to the fixed object
                    if (getMark(Mark.STATE) == 6L) {
                        Log.wtf(TAG6, "remove fixed..");
                        // A dragged state 6 item is unlinked according to its container: leaving
                        // the equip panel goes through the HUD's removeItem, and leaving the
                        // inventory panel despawns the player's summon. Any other container needs
                        // no unlinking.
                        if (container == GameScene.getInstance().getPlayer().getEquipPanel()) {
                            GameScene.getInstance().getLayers().removeItem(this, true);
                        } else if (container == GameScene.getInstance().getPlayer().getInventoryPanel()) {
                            GameScene.getInstance().getPlayer().despawnSummon();
                        }
                    }
                    d(eventX, eventY);
                }
            }
            // dragging stop (END)
            else if (event.g()) {
                // A release that ends a drag resolves the drop; a release without a drag is
                // handled as a tap in the else branch.
                if (dragging) {
                    /*
                     * DRAG TO HOTBAR
                     */
                    if (getMark(Mark.TYPE) == 50L || getMark(Mark.TYPE) == 51L) {
                        final HudScene sidebarPanel = GameScene.getInstance().getLayers();
                        // FROM EQUIP-PANEL
                        if (container == GameScene.getInstance().getPlayer().getEquipPanel()) {
                            final org.andengine.entity.a_2 hotbar = sidebarPanel.getHotbar();
                            // The loop does not stop at the first match: every hotbar index that
                            // passes the check is assigned the item and marks the drop as handled.
                            for (int i = 0; i < hotbar.ab(); i++) {
                                final SelectableButton button = (SelectableButton) hotbar.d(i);
                                // dropped on the button?
                                if (c(button.T(), button.U())) {
                                    sidebarPanel.assignItemToSlot(i, this);
                                    generateStats = true;
                                }
                            }
                        }
                        /*
                         * DRAG TO PET
                         */
                        else if (container == GameScene.getInstance().getPlayer().getInventoryPanel()) {
                            // FROM INV-PANEL
                            Log.wtf(TAG6, "egg..");
                            // dropped on the summon slot?
                            if (c(sidebarPanel.getPetsPanel().getPetSlot().T(), sidebarPanel.getPetsPanel().getPetSlot().U())) {
                                Log.wtf(TAG6, "fixed..");
                                // Dropping onto the pet slot runs use with the player and no
                                // monster, which calls spawnSummon for egg ids. The 500 ms
                                // cooldown and the idle-state check in use still apply.
                                use(GameScene.getInstance().getPlayer(), null);
                                generateStats = true;
                            }
                        }
                    }
                    /*
                     * SNAP BACK TO POSITION
                     */
                    if (!generateStats) {
                        // An unhandled drop returns to the panel, which clamps the item using the
                        // release point. A handled drop skips this so that its new placement
                        // stands.
                        container.clampPosition(this, eventX, eventY);
                    }
                    // refresh the panel's screen
                    GameScene.getInstance().currentScene.show();
                    // Resetting here makes the next press start as a tap again until it passes the
                    // threshold.
                    dragging = false;
                } else {
                    // single tap
                    if (GameUtils.distance(eventX, eventY, touchDownX, touchDownY) < 12.0F) {
                        GameScene.getInstance().getLayers().getDetailPopup().showItem(this, GameScene.getInstance().currentScene);
                    }
                }
            }
        }
        // Every path returns true, so the touch is reported as handled in any state, including
        // states this method ignores.
        return true;
    }

    /**
     * Per-frame update: after the base update it maintains the amount label and, for ground items,
     * handles pickup and expiry.
     */
    @Override
    protected void a(final float pSecondsElapsed) {
        super.a(pSecondsElapsed);
        // add amount label to items
        if (getMark(Mark.AMOUNT) > 1L) {
            // The label is created lazily, and only once a sprite exists; until then each frame
            // tries again.
            if (amountLabel == null) {
                if (sprite != null) {
                    // The Text starts empty with room for six characters. Because shownAmount is
                    // still 0 and the amount is above 1, the next frame fills it in.
                    amountLabel = new Text(
                            4.0F,
                            W() - 6.0F,
                            TextureManager.getInstance().getFont(3000),
                            "",
                            6,
                            sprite.d()
                    );
                    // label
                    c(amountLabel);
                }
            } else if (shownAmount != getMark(Mark.AMOUNT)) {
                // The text is rewritten only when the amount changes: if 3 is shown and 5 is held,
                // it updates once and then stays until the amount moves again.
                amountLabel.setText(Long.toString(getMark(Mark.AMOUNT)));
                shownAmount = getMark(Mark.AMOUNT);
            }
        } else if (amountLabel != null) {
            // Once the stack drops to one or fewer, the existing label is removed through an
            // AmountLabelRemover for this item instead of being detached inline.
            GameScene.getInstance().getActivity().n().a(new AmountLabelRemover(
                    this
            ));
        }
        // item lying in the world
        if (getMark(Mark.STATE) == 3L) {
            // Age counts only while the item lies in the world; panel items never age.
            age = age + pSecondsElapsed;
            // picked up once the player is close enough
            if (attracted && GameUtils.distance(T(), U(), GameScene.getInstance().getPlayer().T(), GameScene.getInstance().getPlayer().U()) < 45.0F) {
                // Pickup takes priority over expiry, so an armed item within 45 units is taken
                // even after 60 seconds. The player is stopped, the drop leaves the world and the
                // item goes to the equip panel.
                GameScene.getInstance().getPlayer().stop();
                GameScene.getInstance().getWorld().removeDrop(this);
                GameScene.getInstance().getPlayer().getEquipPanel().addItem(this, true, true, true);
            } // 1min
            else if (age > 60.0F && id != Id.BOX_LOST_BAG) {
                // Ground drops other than BOX_LOST_BAG are removed after 60 seconds of accumulated
                // frame time; this check never expires a lost bag.
                GameScene.getInstance().getWorld().removeDrop(this);
            }
        }
    }

    /**
     * Spends amount units only if that many are held, and destroys the item when the count reaches
     * zero. Example: with 3 held, consuming 3 leaves 0, destroys the item and returns true;
     * consuming 4 changes nothing and returns false.
     */
    public boolean consumeAmount(final int amount) {
        // enough left?
        if (amount <= getMark(Mark.AMOUNT)) {
            addToMark(Mark.AMOUNT, -amount);
            if (getMark(Mark.AMOUNT) <= 0) {
                GameScene.getInstance().destroyItem(this);
            }
            return true;
        }
        return false;
    }

    /** Sells this item for gold nuggets. */
    public void sell() {
        final Item item = EntityBootstrap.createAtPosition(Id.GOLD_NUGGETS, 0.0F, 0.0F, 4);
        // The nuggets' AMOUNT is this item's value, computed before the item is destroyed below.
        item.setMark(Mark.AMOUNT, calculateValue());
        GameScene.getInstance().getPlayer().addToInventory(item);
        GameScene.getInstance().sounds.playSound(52);
        // The item is destroyed last, after its value and the reward have been handed out.
        GameScene.getInstance().destroyItem(this);
    }

    /**
     * Builds a float score from egg stats, the loot id and positive marks, adds each slotted
     * child's own score, then multiplies by the stack size.
     */
    public int calculateValue() {
        float tempValue = 0.0F;
        // EGGS: attributes of summon * their level
        if (Id.EGG_LIST.contains(id)) {
            // Egg bonuses are weighted by half the summon level, since base5/10 equals LV/2 per
            // bonus point. Example: LV 4 and STR_BONUS 3 add 20*3/10 = 6.
            final float base5 = 0.0F + (getMark(Mark.LV) * 5L);
            tempValue += (base5 * getMark(Mark.STR_BONUS) / 10.0F);
            tempValue += (base5 * getMark(Mark.VIT_BONUS) / 10.0F);
            tempValue += (base5 * getMark(Mark.AGI_BONUS) / 10.0F);
            tempValue += (base5 * getMark(Mark.DEX_BONUS) / 10.0F);
            tempValue += (base5 * getMark(Mark.LUK_BONUS) / 10.0F);
        }
        // loot by id
        switch (id) {
            // Fixed loot prices are added on top of any mark score.
            case LOOT_SHELL:
                tempValue += 4.0F;
                break;
            case LOOT_FLUFF:
                tempValue += 2.0F;
                break;
            case LOOT_HERBS:
            case LOOT_ANT_LEGS:
                tempValue += 3.0F;
                break;
            case LOOT_KORG_SKIN:
                tempValue += 5.0F;
                break;
            case LOOT_MOON_PIECE:
            case LOOT_CRYSTAL_PIECE:
                tempValue += 10.0F;
                break;
            default:
                break;
        }
        // score its attributes
        for (final Mark mark : (Set<Mark>) getMarks().keySet()) {
            // the item's own value: slotted children are scored below through their own value
            final long value = super.getMark(mark);
            // Zero and negative marks score nothing. The stats STR to LUK are worth 3 each, CLASS
            // is worth 10 per tier and HP one fifteenth, so STR 2 on a tier 1 item gives 6 + 10 =
            // 16.
            if (value > 0) {
                switch (mark) {
                    case STR:
                    case VIT:
                    case AGI:
                    case DEX:
                    case LUK:
                        tempValue = tempValue + 3 * value;
                        break;
                    case ACCURACY:
                    case CRIT_MULTI:
                        tempValue = tempValue + value;
                        break;
                    case ATK_BY_PERCENT:
                    case AUTO_SKILL_SUPER_CRIT:
                    case AUTO_SKILL_30_ASPD_7_SEC:
                    case AUTO_SKILL_MIGHTY_BLOW:
                    case AUTO_SKILL_POISON_CUT:
                    case AUTO_SKILL_VAMPIRE_BITE:
                    case AUTO_SKILL_VITAL_SHOCKS:
                    case AUTO_SKILL_BREAKER:
                    case AUTO_SKILL_BASH:
                    case AUTO_SKILL_MAGNUS_STRIKE:
                    case AUTO_SKILL_DOUBLE_STRIKE:
                        tempValue = tempValue + 4 * value;
                        break;
                    case DEF_BY_PERC:
                    case DEF_REFLECT:
                        tempValue = tempValue + 2 * value;
                        break;
                    case AUTO_SKILL_ASPD_DOUBLE:
                    case CLASS:
                        tempValue = tempValue + 10 * value;
                        break;
                    case WSPD:
                    case DODGE:
                    case DEF:
                        tempValue = tempValue + value / 2.0F;
                        break;
                    case SKILL_POWER_MIGHTY_BLOW:
                    case SKILL_POWER_POISON_CUT:
                    case SKILL_POWER_VAMPIRE_BITE:
                    case SKILL_POWER_VITAL_SHOCK:
                    case SKILL_POWER_BREAKER:
                    case SKILL_POWER_MAGNUS_STRIKE:
                    case SKILL_POWER_DOUBLE_STRIKE:
                    case SKILL_POWER_BASH:
                    case ASPD:
                    case CRIT:
                    case HP_BY_PERCENT:
                        tempValue = tempValue + 3 * value;
                        break;
                    case ENERGY:
                    case SKILL_POWER:
                        tempValue = tempValue + 5 * value;
                        break;
                    case HP:
                        tempValue = tempValue + value / 15.0F;
                        break;
                    default:
                        break;
                }
                // ATK is scored after the switch: at one eighth on weapons (type 70) and at one
                // half otherwise. For example, ATK 40 adds 5 on a weapon and 20 elsewhere.
                if (mark == Mark.ATK) {
                    if (getMark(Mark.TYPE) == 70L) {
                        tempValue = tempValue + (value / 8.0F);
                    } else {
                        tempValue = tempValue + (value / 2.0F);
                    }
                }
            }
        }
        // ..slotted items
        if (getChildren() != null) {
            for (int index = 0; index < getChildren().size(); index++) {
                if (getChildren().valueAt(index) != null) {
                    tempValue = tempValue + ((Item) getChildren().valueAt(index)).calculateValue();
                }
            }
        }
        // A total of 0 is treated as 1 before it is scaled by AMOUNT and rounded. Example: a
        // LOOT_SHELL stack of 3 with no scored marks gives 4 * 3 = 12, and a single unscored item
        // gives 1.
        return Math.round((tempValue == 0 ? 1.0F : tempValue) * getMark(Mark.AMOUNT));
    }

    @Override
    public void use(final Combatant target, final Creature monster) {
        // An empty stack is destroyed instead of used, and no cooldown is started.
        if (getMark(Mark.AMOUNT) < 1L) {
            // nothing left
            GameScene.getInstance().destroyItem(this);
        }
        // at most one use every 500 ms
        else if (System.currentTimeMillis() >= target.lastUpdate + 500 && target.getMark(Mark.STATE) == 2L) {
            // The cooldown stamp is set before the switch, so it starts even when the chosen
            // effect does nothing, such as a healing potion at full health. The ids that cast
            // target to Hero need a Hero here.
            target.lastUpdate = System.currentTimeMillis();
            boolean fine;
            // switch on item id..
            switch (id) {
                // The energy drink reads the monster argument, not target: it adds one ENERGY_IS
                // while that is below ENERGY.
                case POTION_ENERGY_DRINK:
                    if (monster.getMark(Mark.ENERGY_IS) < monster.getMark(Mark.ENERGY)) {
                        monster.addToMark(Mark.ENERGY_IS, 1L);
                        consumeAmount(1);
                        // text
                        monster.showFloatingText(Long.toString(1L), GameUtils.GUIDE_TEXT);
                        GameScene.getInstance().sounds.playSound(60);
                    }
                    break;
                case POTION_HEALING:
                    // Healing is skipped only when the hero is at full HP and the summon is
                    // missing, not in state 2, or also at full HP.
                    fine = ((Hero) target).getMark(Mark.HP_IS) >= ((Hero) target).getMark(Mark.HP) &&
                            (((Hero) target).summon == null || ((Hero) target).summon.getMark(Mark.STATE) != 2L ||
                                    ((Hero) target).summon.getMark(Mark.HP_IS) >= ((Hero) target).summon.getMark(Mark.HP));
                    if (!fine) {
                        // The heal is 20 + LV + 2*VIT, raised by HP_RECOVERY percent. Example: LV
                        // 10 and VIT 5 give 40, and with 25 percent recovery 40/100*125 = 50 goes
                        // to healShared.
                        long healDamage = 20L + target.getMark(Mark.LV) + (target.getMark(Mark.VIT) * 2L);
                        long percentage = ((Hero) target).getMark(Mark.HP_RECOVERY);
                        if (percentage > 0) {
                            // dynamic calculation according to additional recovery rate
                            healDamage = Math.round((healDamage / 100F) * (percentage + 100));
                        }
                        // heal
                        ((Hero) target).healShared(healDamage);
                        consumeAmount(1);
                        GameScene.getInstance().sounds.playSound(60);
                    }
                    break;
                case POTION_BIG_HEALING:
                    fine = ((Hero) target).getMark(Mark.HP_IS) >= ((Hero) target).getMark(Mark.HP) &&
                            (((Hero) target).summon == null || ((Hero) target).summon.getMark(Mark.STATE) != 2L ||
                                    ((Hero) target).summon.getMark(Mark.HP_IS) >= ((Hero) target).summon.getMark(Mark.HP));
                    if (!fine) {
                        // Same rule with a base of 100 + LV + 3*VIT: LV 10 and VIT 5 give 125, or
                        // 156 after 25 percent recovery (156.25 rounded).
                        long healDamage = 100L + target.getMark(Mark.LV) + (target.getMark(Mark.VIT) * 3L);
                        long percentage = ((Hero) target).getMark(Mark.HP_RECOVERY);
                        if (percentage > 0) {
                            // dynamic calculation according to additional recovery rate
                            healDamage = Math.round((healDamage / 100F) * (percentage + 100L));
                        }
                        // heal
                        ((Hero) target).healShared(healDamage);
                        consumeAmount(1);
                        GameScene.getInstance().sounds.playSound(60);
                    }
                    break;
                case POTION_LEAF_OF_BREATH:
                    fine = ((Hero) target).getMark(Mark.HP_IS) >= ((Hero) target).getMark(Mark.HP) &&
                            (((Hero) target).summon == null || ((Hero) target).summon.getMark(Mark.STATE) != 2L ||
                                    ((Hero) target).summon.getMark(Mark.HP_IS) >= ((Hero) target).summon.getMark(Mark.HP));
                    // The leaf heals a flat 100000 and refills energy, behind the same full-health
                    // test.
                    if (!fine) {
                        ((Hero) target).healShared(100000L);
                        ((Hero) target).fillEnergy();
                        consumeAmount(1);
                        GameScene.getInstance().sounds.playSound(60);
                    }
                    break;
                // Timed buffs go through onMarkChanged with the hero as the source and are copied
                // to the summon only while it is in state 2. Unlike the heals, they are spent with
                // no precondition.
                case POTION_SPEED:
                    ((Hero) target).onMarkChanged(((Hero) target), Mark.STATUS_SPEED_UP_10, 600L, 0L);
                    if (((Hero) target).summon != null && ((Hero) target).summon.getMark(Mark.STATE) == 2L)
                        ((Hero) target).summon.onMarkChanged(((Hero) target), Mark.STATUS_SPEED_UP_10, 600L, 0L);
                    consumeAmount(1);
                    GameScene.getInstance().sounds.playSound(62);
                    break;
                case POTION_EXP:
                    ((Hero) target).onMarkChanged(((Hero) target), Mark.STATUS_DOUBLE_EXP, 2700L, 0L);
                    if (((Hero) target).summon != null && ((Hero) target).summon.getMark(Mark.STATE) == 2L) {
                        ((Hero) target).summon.onMarkChanged(((Hero) target), Mark.STATUS_DOUBLE_EXP, 2700L, 0L);
                    }
                    consumeAmount(1);
                    GameScene.getInstance().sounds.playSound(62);
                    break;
                case POTION_DROP:
                    ((Hero) target).onMarkChanged(((Hero) target), Mark.STATUS_DOUBLE_LOOT, 2700L, 0L);
                    if (((Hero) target).summon != null && ((Hero) target).summon.getMark(Mark.STATE) == 2L) {
                        ((Hero) target).summon.onMarkChanged(((Hero) target), Mark.STATUS_DOUBLE_LOOT, 2700L, 0L);
                    }
                    consumeAmount(1);
                    GameScene.getInstance().sounds.playSound(62);
                    break;
                case POTION_BLUE_FOUR_LEAF_CLOVER: {
                    ((Hero) target).onMarkChanged(((Hero) target), Mark.STATUS_SPEED_UP_3, 180L, 0L);
                    if (((Hero) target).summon != null && ((Hero) target).summon.getMark(Mark.STATE) == 2L) {
                        ((Hero) target).summon.onMarkChanged(((Hero) target), Mark.STATUS_SPEED_UP_3, 180L, 0L);
                    }
                    consumeAmount(1);
                    GameScene.getInstance().sounds.playSound(62);
                    break;
                }
                case POTION_PET_REVIVAL:
                    // Revival needs an existing summon that is not in state 2; otherwise nothing
                    // is spent. The text is shown on monster.
                    if (((Hero) target).summon != null) {
                        // only a dead summon
                        if (((Hero) target).summon.getMark(Mark.STATE) != 2L) {
                            ((Hero) target).summon.revive();
                            consumeAmount(1);
                            // text
                            monster.showFloatingText("Revive!", GameUtils.URGENT_TEXT);
                            GameScene.getInstance().sounds.playSound(59);
                        }
                    }
                    break;
                // Each box adds a random drop to the equip panel (the eggs box uses the inventory
                // panel), spends one unit, plays a sound and calls autoSave(false).
                case BOX_EPIC:
                    ((Hero) target).getEquipPanel().addItem(
                            Drops.randomEquipmentOfClass3(),
                            true, true, true
                    );
                    consumeAmount(1);
                    GameScene.getInstance().sounds.playSound(51);
                    PlayServicesManager.getInstance().autoSave(false);
                    break;
                case BOX_LEGENDARY:
                    ((Hero) target).getEquipPanel().addItem(
                            Drops.randomEquipmentOfClass4(),
                            true, true, true
                    );
                    consumeAmount(1);
                    GameScene.getInstance().sounds.playSound(51);
                    PlayServicesManager.getInstance().autoSave(false);
                    break;
                case BOX_MYSTIC:
                    ((Hero) target).getEquipPanel().addItem(
                            Drops.randomEquipmentOfClass5(),
                            true, true, true
                    );
                    consumeAmount(1);
                    GameScene.getInstance().sounds.playSound(51);
                    PlayServicesManager.getInstance().autoSave(false);
                    break;
                case BOX_GOLD: {
                    final Item gold = EntityBootstrap.createDefault(Id.GOLD_COIN);
                    // The gold amount comes from randomFraction(10) rounded, so it may be 0.
                    gold.setMark(Mark.AMOUNT, Math.round(GameUtils.randomFraction(10.0F)));
                    ((Hero) target).getEquipPanel().addItem(
                            gold,
                            true, true, true
                    );
                    consumeAmount(1);
                    GameScene.getInstance().sounds.playSound(52);
                    PlayServicesManager.getInstance().autoSave(false);
                    break;
                }
                case BOX_LOST_BAG:
                    ((Hero) target).getEquipPanel().addItem(
                            Drops.randomLoot(),
                            true, true, true
                    );
                    consumeAmount(1);
                    GameScene.getInstance().sounds.playSound(51);
                    PlayServicesManager.getInstance().autoSave(false);
                    break;
                case BOX_EGGS:
                    ((Hero) target).getInventoryPanel().addItem(
                            Drops.randomEgg(),
                            true, true, true
                    );
                    consumeAmount(1);
                    GameScene.getInstance().sounds.playSound(51);
                    PlayServicesManager.getInstance().autoSave(false);
                    break;
                case BOX_SURPRISE:
                    ((Hero) target).getEquipPanel().addItem(
                            Drops.randomBox(),
                            true, true, true
                    );
                    consumeAmount(1);
                    GameScene.getInstance().sounds.playSound(51);
                    PlayServicesManager.getInstance().autoSave(false);
                    break;
                case BOX_DUSTY_CARD_ALBUM:
                    ((Hero) target).getEquipPanel().addItem(
                            Drops.randomCard(),
                            true, true, true
                    );
                    consumeAmount(1);
                    GameScene.getInstance().sounds.playSound(51);
                    PlayServicesManager.getInstance().autoSave(false);
                    break;
                case BOX_OLD_MYSTIC:
                    ((Hero) target).getEquipPanel().addItem(
                            Drops.randomDrop(),
                            true, true, true
                    );
                    consumeAmount(1);
                    GameScene.getInstance().sounds.playSound(51);
                    PlayServicesManager.getInstance().autoSave(false);
                    break;
                case USABLE_DEADLY_BRANCH:
                    // Only in a PvE zone is a companion spawned, at the player's position jittered
                    // with range 150; outside one, nothing is spent.
                    if (GameScene.getInstance().getWorld().isPveZone()) {
                        // spawn a monster near the player
                        GameScene.getInstance().getWorld().addPlayer(EntityBootstrap.createCompanion(
                                GameUtils.randomJitter(
                                        GameScene.getInstance().getPlayer().T(),
                                        150.0F
                                ),
                                GameUtils.randomJitter(
                                        GameScene.getInstance().getPlayer().U(),
                                        150.0F
                                )
                        ));
                        consumeAmount(1);
                    }
                    break;
                case USABLE_PHANTOM_BRANCH:
                    // The same PvE gate applies as for the deadly branch.
                    if (GameScene.getInstance().getWorld().isPveZone()) {
                        GameScene.getInstance().getWorld().addPlayer(EntityBootstrap.createPhantom());
                        consumeAmount(1);
                    }
                    break;
                case EGG_POPO:
                case EGG_ANGRY_POPO:
                case EGG_MINU:
                case EGG_SNAKE:
                case EGG_HERBAL_POPO:
                case EGG_GIANT_HERBAL_POPO:
                case EGG_ANT:
                case EGG_FUNGY:
                case EGG_SPOOKY:
                case EGG_WARG:
                case EGG_GREEN_PLANT:
                case EGG_POPO_BOSS:
                case EGG_MINURIS:
                case EGG_FAT_SLICK:
                case EGG_VITRESS:
                case EGG_SNAKE_LORD:
                case EGG_BIG_FUNGY_BOSS:
                case EGG_HOROBOO:
                case EGG_DEADARUS:
                case EGG_STORMY_WARG:
                case EGG_MR_EGG:
                case EGG_KORG:
                case EGG_CURSED_WATER_TREE:
                case EGG_BABY_SLIPPER:
                case EGG_SLIPPER:
                case EGG_GOLDEN_SLIPPER:
                    ((Hero) target).spawnSummon(this);
                    GameScene.getInstance().sounds.playSound(51);
                    break;
                case BOX_DOLLS:
                    ((Hero) target).getEquipPanel().addItem(
                            Drops.randomDoll(),
                            true, true, true
                    );
                    consumeAmount(1);
                    GameScene.getInstance().sounds.playSound(51);
                    PlayServicesManager.getInstance().autoSave(false);
                    break;
                default:
                    break;
            }
        }
    }

    public SparseArray getChildren() {
        // An allocated but empty array reads as null, so callers need only a null test; getMark
        // and getChild use the field directly.
        return children != null && children.size() == 0 ? null : children;
    }

    public Item getChild(final int index) {
        // Lookup is by slot key, not by position; SparseArray.get returns null for an unused key.
        return children == null ? null : (Item) children.get(index);
    }

    public void addChild(final int index, final Item item) {
        // The array is allocated on first use, and clearChildren drops it again.
        if (children == null)
            children = new SparseArray<>();
        // The child is marked state 5 before it is stored, and put on a key that is already used
        // replaces the previous child.
        item.setMark(Mark.STATE, 5L);
        children.put(index, item);
    }

    public void clearChildren() {
        // Drops every child at once; afterwards getMark no longer adds child values.
        children = null;
    }

    @Override
    public long getMark(final Mark mark) {
        // Starts from the stored value, adds the upgrade bonuses, then adds the child
        // contributions.
        long value = super.getMark(mark);
        switch (mark) {
            case ATK_HARD:
                // weapons gain upgrade level times (tier + 1)
                if (getMark(Mark.TYPE) == 70L) {
                    // Example: UPGRADE_LV 3 on a tier 2 weapon adds 3 * 3 = 9 to ATK_HARD.
                    value += getMark(Mark.UPGRADE_LV) * (getMark(Mark.CLASS) + 1);
                }
                break;
            // add value of UPGRADE_LV to DEF_CRIT
            case DEF_CRIT:
                // Types 71 and 74 gain DEF_CRIT equal to UPGRADE_LV, with no tier factor.
                if (getMark(Mark.TYPE) == 71L || getMark(Mark.TYPE) == 74L) {
                    value += getMark(Mark.UPGRADE_LV);
                }
                break;
            default:
                break;
        }
        // slotted items add their values, except for these marks
        if (children != null) {
            // These marks describe the item itself and are returned without child values. Every
            // other mark adds each child's full getMark, which in turn recurses into that child's
            // own children.
            switch (mark) {
                case STATE:
                case TYPE:
                case AMOUNT:
                case CLASS:
                case LV:
                // item restrictions..
                case REQ_LUK:
                case REQ_DEX:
                case REQ_AGI:
                case REQ_VIT:
                case REQ_STR:
                case REQ_LV:
                case REQ_HEADGEAR:
                case REQ_GLOVES:
                case REQ_SHOES:
                case REQ_ARMOR:
                case REQ_SHIELD:
                case REQ_WEAPON:
                case SLOTS:
                case UPGRADE_LV:
                    break;
                default:
                    // An allocated but empty array runs zero times and adds nothing.
                    for (int index = 0; index < children.size(); index++) {
                        value += ((Item) children.valueAt(index)).getMark(mark);
                    }
                    break;
            }
        }
        return value;
    }

    @Override
    public void setPosition(final float x, final float y) {
        // Called when a panel lays the item out. It becomes a panel item (state 4), is placed
        // relative to the container's top, and is posted to be attached to the bag panel. This
        // needs container to be set.
        setMark(Mark.STATE, 4L);
        d(x, container.top + y);
        GameUtils.postAttachChild(GameScene.getInstance().getLayers().getBagPanel(), this);
    }

    public boolean isEquippable() {
        // Types 70 to 74 count as equippable; type 60 gets a tier in the constructor but is not
        // equippable.
        return (getMark(Mark.TYPE) == 70L || getMark(Mark.TYPE) == 71L || getMark(Mark.TYPE) == 74L
            || getMark(Mark.TYPE) == 72L || getMark(Mark.TYPE) == 73L);
    }
}
