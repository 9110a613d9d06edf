/*
 * Drives a skill icon that can be dragged onto a hotbar slot, tapped for details, and used in
 * combat. Static tables hold two sets of per-level values for the skill descriptions and a
 * per-skill integer table. `onAreaTouched` tracks one gesture across its branches through
 * `dragging` and the recorded start point, deciding between a drop, a snap back and a detail
 * popup. `use` checks energy, dispatches on the skill id and spends energy only when the skill
 * fired against something other than the user. `applyDamage` and `applyStatus` pick the opposing
 * side by the user's `TYPE` mark and hit every living combatant there within range.
 */
package de.fenvanex.game.ragnaroths;

import android.util.Log;

import de.fenvanex.game.ragnaroths.equipment.Avatar;
import de.fenvanex.game.ragnaroths.ui.SelectableButton;
import de.fenvanex.game.ragnaroths.util.GameUtils;
import de.fenvanex.game.ragnaroths.util.Usable;

import java.util.ArrayList;
import java.util.EnumMap;

import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.input.touch.TouchEvent;

/**
 * A `GameEntity` whose `Usable.use` turns the skill id and `level` into attacks, statuses or mark
 * changes on the user.
 */
public class SkillTile extends GameEntity implements Usable {
    private static final String TAG = SkillTile.class
            .getSimpleName();
    // Per-level values shown in the skill description; the array index is the skill level (0 to 10).
    public static EnumMap<Id, NamedIds> skillBaseValues = new EnumMap(
            Id.class);
    /**
     * Second per-level value for skills whose description needs two numbers; only the attack and
     * utility skills have an entry, and none of the stat boosts do.
     */
    public static EnumMap<Id, NamedIds> skillSecondaryValues = new EnumMap(
            Id.class);
    /**
     * Declared as a raw `EnumMap`, so the stored values come back as `Object` and need a cast to
     * `Integer` when read.
     */
    public static EnumMap skillCosts = new EnumMap(
            Id.class);

    static {
        // Every label carries a `?` placeholder, and index 0 of every array here is 0, so a
        // level-0 skill shows 0 in both tables.
        skillBaseValues.put(Id.SKILL_DEFENSE_BOOST, new NamedIds(
                "+? Defense", new int[] { 0, 3, 6, 9, 12, 15, 18, 21, 24, 27, 30 }));
        skillBaseValues.put(Id.SKILL_DODGE_BOOST, new NamedIds(
                "+? Dodge", new int[] { 0, 5, 10, 15, 20, 25, 30, 35, 40, 45, 50 }));
        skillBaseValues.put(Id.SKILL_ATTACK_BOOST, new NamedIds(
                "+? Attack", new int[] { 0, 3, 6, 9, 12, 15, 18, 21, 24, 27, 30 }));
        skillBaseValues.put(Id.SKILL_ACCURACY_BOOST, new NamedIds(
                "+? Accuracy", new int[] { 0, 5, 10, 15, 20, 25, 30, 35, 40, 45, 50 }));
        skillBaseValues.put(Id.SKILL_HEALTH_BOOST, new NamedIds(
                "+? HP", new int[] { 0, 150, 300, 450, 600, 750, 900, 1050, 1200, 1350, 1500 }));
        skillBaseValues.put(Id.SKILL_FORCE_BOOST, new NamedIds(
                "+? Force", new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10 }));
        skillBaseValues.put(Id.SKILL_CRITICAL_RATE_BOOST, new NamedIds(
                "+?% Critical Rate", new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10 }));
        skillBaseValues.put(Id.SKILL_CRITICAL_DAMAGE_BOOST,
                new NamedIds(
                        "+?% Critical Damage", new int[] { 0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20 }));
        skillBaseValues.put(Id.SKILL_STRENGTH_BOOST, new NamedIds(
                "+? Str", new int[] { 0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20 }));
        skillBaseValues.put(Id.SKILL_ATTACK_SPEED_BOOST,
                new NamedIds(
                        "+? Attack Speed", new int[] { 0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20 }));
        skillBaseValues.put(Id.SKILL_WALK_SPEED_BOOST, new NamedIds(
                "+? Walk Speed", new int[] { 0, 8, 16, 24, 32, 40, 48, 56, 64, 72, 80 }));
        // The step is uneven: level 1 already gives 6 and each later level adds 1, reaching 15 at
        // level 10.
        skillBaseValues.put(Id.SKILL_POWER_BOOST, new NamedIds(
                "+?% Skill Power", new int[] { 0, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15 }));

        // The label multiplies the level value by 2, e.g. level 3 reads as `+2*12 Attack`.
        skillBaseValues.put(Id.SKILL_DOUBLE_STRIKE,
                new NamedIds(
                        "+2*? Attack", new int[] { 0, 4, 8, 12, 16, 20, 24, 28, 32, 36, 40 }));
        skillBaseValues.put(Id.SKILL_PROVOKE, new NamedIds(
                "? Range", new int[] { 0, 100, 130, 160, 190, 220, 250, 280, 310, 340, 370 }));
        skillSecondaryValues
                .put(Id.SKILL_PROVOKE, new NamedIds(
                        "-30% Defense/Dodge for ?''", new int[] { 0, 15, 20, 25, 30, 35, 40, 45, 50,
                        55, 60 }));
        skillBaseValues.put(Id.SKILL_MAGNUS_STRIKE, new NamedIds(
                "?% Attack", new int[] { 0, 70, 90, 110, 130, 150, 170, 190, 210, 230, 250 }));
        skillSecondaryValues
                .put(Id.SKILL_MAGNUS_STRIKE, new NamedIds(
                        "? Range", new int[] { 0, 100, 105, 110, 115, 120, 125, 130, 135, 140, 145 }));
        skillBaseValues.put(Id.SKILL_BASH, new NamedIds(
                "?% Attack", new int[] { 0, 150, 180, 210, 240, 270, 300, 330, 360, 390, 420 }));
        skillBaseValues.put(Id.SKILL_BREAKER,
                new NamedIds(
                        "?% Attack", new int[] { 0, 50, 80, 110, 140, 170, 200, 230, 260, 290, 320 }));
        skillSecondaryValues
                .put(Id.SKILL_BREAKER, new NamedIds(
                        "?'' Slowed", new int[] { 0, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12 }));
        skillBaseValues.put(Id.SKILL_VAMPIRE_BITE, new NamedIds(
                "?% Attack", new int[] { 0, 30, 40, 50, 60, 70, 80, 90, 100, 110, 150 }));
        skillSecondaryValues.put(Id.SKILL_VAMPIRE_BITE,
                new NamedIds(
                        "+? Accuracy", new int[] { 0, 10, 20, 30, 40, 50, 60, 70, 80, 90, 100 }));
        skillBaseValues.put(Id.SKILL_VITAL_SHOCK,
                new NamedIds(
                        "+Vit*? Attack", new int[] { 0, 7, 9, 11, 13, 15, 17, 19, 21, 23, 25 }));
        skillBaseValues.put(Id.SKILL_SHIELD_SMASH,
                new NamedIds(
                        "?% Attack", new int[] { 0, 40, 80, 120, 160, 200, 240, 280, 320, 360, 400 }));
        skillSecondaryValues.put(Id.SKILL_SHIELD_SMASH,
                new NamedIds(
                        "?'' Stunned", new int[] { 0, 1, 1, 1, 1, 2, 2, 2, 3, 3, 4 }));
        skillBaseValues.put(Id.SKILL_CRITICAL_CHARGE,
                new NamedIds(
                        "? Crtical Charge", new int[] { 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 }));
        skillSecondaryValues.put(Id.SKILL_CRITICAL_CHARGE,
                new NamedIds(
                        "+?% Crtical Damage", new int[] { 0, 3, 6, 9, 12, 15, 18, 21, 24, 27, 30 }));
        skillBaseValues.put(Id.SKILL_POISON_CUT,
                new NamedIds(
                        "?% Attack", new int[] { 0, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20 }));
        skillSecondaryValues.put(Id.SKILL_POISON_CUT,
                new NamedIds(
                        "?'' Venomed", new int[] { 0, 6, 12, 18, 24, 30, 36, 42, 48, 54, 60 }));
        skillBaseValues.put(Id.SKILL_MIGHTY_BLOW,
                new NamedIds(
                        "?% Attack", new int[] { 0, 180, 210, 240, 270, 300, 330, 360, 390, 420, 450 }));
        skillSecondaryValues.put(Id.SKILL_MIGHTY_BLOW,
                new NamedIds(
                        "? Range", new int[] { 0, 110, 120, 130, 140, 150, 160, 170, 180, 190, 200 }));
        skillBaseValues.put(Id.SKILL_BERSERK_POWER,
                new NamedIds(
                        "?'' Duration", new int[] { 0, 12, 14, 16, 18, 20, 22, 24, 26, 28, 30 }));

        // Two groups of twelve skills, each numbered 0 to 55 in steps of 5; `SKILL_SUPER_CRIT`,
        // `SKILL_30_ASPD_7_SEC` and `SKILL_ASPD_DOUBLE` have no entry in this map or in the value
        // tables.
        skillCosts.put(Id.SKILL_DEFENSE_BOOST, 0);
        skillCosts.put(Id.SKILL_DODGE_BOOST, 5);
        skillCosts.put(Id.SKILL_ATTACK_BOOST, 10);
        skillCosts.put(Id.SKILL_ACCURACY_BOOST, 15);
        skillCosts.put(Id.SKILL_HEALTH_BOOST, 20);
        skillCosts.put(Id.SKILL_FORCE_BOOST, 25);
        skillCosts.put(Id.SKILL_CRITICAL_RATE_BOOST, 30);
        skillCosts.put(Id.SKILL_CRITICAL_DAMAGE_BOOST, 35);
        skillCosts.put(Id.SKILL_STRENGTH_BOOST, 40);
        skillCosts.put(Id.SKILL_ATTACK_SPEED_BOOST, 45);
        skillCosts.put(Id.SKILL_WALK_SPEED_BOOST, 50);
        skillCosts.put(Id.SKILL_POWER_BOOST, 55);

        skillCosts.put(Id.SKILL_DOUBLE_STRIKE, 0);
        skillCosts.put(Id.SKILL_PROVOKE, 5);
        skillCosts.put(Id.SKILL_MAGNUS_STRIKE, 10);
        skillCosts.put(Id.SKILL_BASH, 15);
        skillCosts.put(Id.SKILL_BREAKER, 20);
        skillCosts.put(Id.SKILL_VAMPIRE_BITE, 25);
        skillCosts.put(Id.SKILL_VITAL_SHOCK, 30);
        skillCosts.put(Id.SKILL_SHIELD_SMASH, 35);
        skillCosts.put(Id.SKILL_CRITICAL_CHARGE, 40);
        skillCosts.put(Id.SKILL_POISON_CUT, 45);
        skillCosts.put(Id.SKILL_MIGHTY_BLOW, 50);
        skillCosts.put(Id.SKILL_BERSERK_POWER, 55);
    }

    /**
     * Public and mutable; the drag branch of `onAreaTouched` only runs while it is above 0, so a
     * level-0 tile can be tapped but not dragged.
     */
    public int level;
    /**
     * Set once the finger has moved past the 12-pixel threshold and cleared in the release branch
     * after a drop or a snap back.
     */
    private boolean dragging;
    /**
     * Start of the current gesture, shared by the drag threshold test and the tap test so that
     * both measure from the same point.
     */
    private float touchStartX;
    private float touchStartY;
    /**
     * When false, `use` neither requires nor spends energy.
     */
    private boolean consumesEnergy;

    public SkillTile(Id id, int level, boolean consumesEnergy) {
        // Defaults the type to 81, the only type `onAreaTouched` lets the player drag.
        this(id, level, 81, consumesEnergy);
    }

    /**
     * Passes zero coordinates and 0L to the superclass, so the tile's real position has to be set
     * afterwards.
     */
    public SkillTile(Id id, int level, int type, boolean consumesEnergy) {
        super(id, type, 0f, 0f, 0L);
        this.consumesEnergy = consumesEnergy;
        this.level = level;
    }

    @Override
    public boolean onAreaTouched(TouchEvent event, float localX, float localY) {
        float touchX = event.b();
        float touchY = event.c();

        // The three branches split one gesture: the first records the start point, the second
        // moves the tile, and the third settles the outcome from `dragging`.
        if (event.f()) {
            touchStartX = touchX;
            touchStartY = touchY;
        } else if (event.h() && getMark(Mark.TYPE) == 81
                && level > 0) {
            // Dragging only starts after the finger moved more than 12 pixels
            if (!dragging) {
                // For example, a start at (100, 100) and a move to (108, 108) is about 11.3 pixels
                // away and does not start a drag, while (110, 110) is about 14.1 pixels away and
                // does.
                if (GameUtils.distanceBetween(touchX, touchY, touchStartX, touchStartY) > 12) {
                    dragging = true;
                }
            }
            if (dragging) {
                // The `removeItem` call runs on every move event while the state mark is still 6,
                // not just on the first one.
                if (getMark(Mark.STATE) == 6) {
                    GameScene.getInstance().getLayers().removeItem(this, true);
                }
                // Keeps the tile under the finger on each move, offset by 84 on both axes from the
                // touch point.
                d(touchX - 84, touchY - 84);
            }
        } else if (event.g()) {
            if (dragging) {
                org.andengine.entity.a_2 skillBar =
                        GameScene.getInstance().getLayers().getHotbar();
                boolean dropped = false;
                // The loop does not stop at the first match, so the tile is handed to
                // `assignItemToSlot` for every slot whose position passes the check.
                for (int i = 0; i < skillBar.ab(); i++) {
                    SelectableButton b = (SelectableButton) skillBar.d(i);
                    if (c(b.T(), b.U())) {
                        GameScene.getInstance().getLayers().assignItemToSlot(i, this);
                        dropped = true;
                    }
                }
                // When no slot matched, the panel recomputes its slot positions so the tile can go
                // back into its place there.
                if (!dropped) {
                    GameScene.getInstance().getLayers().getSkillsPanel().updateSlotPositions();
                }
                dragging = false;
                return true;
            } else {
                // Without a drag, a release less than 12 pixels from the start counts as a tap; a
                // longer slide that never set `dragging` opens nothing.
                if (GameUtils.distance(touchX, touchY, touchStartX, touchStartY) < 12) {
                    GameScene.getInstance()
                            .getLayers()
                            .getDetailPopup()
                            .showSkill(this, GameScene.getInstance().currentScene);
                }
            }
        }
        // The event counts as handled for every branch, including an ignored move on a level-0 or
        // non-81 tile.
        return true;
    }

    @Override
    public void use(Combatant user, Creature target) {
        // Cleared only in the self-target branches, so the energy check at the end skips skills
        // that were merely queued.
        boolean consumeEnergy = true;
        Log.wtf(TAG, "use skill");
        // Skills that don't consume energy always pass; the others need an `ENERGY_IS` mark of at
        // least 1, and if it is lower the method does nothing, not even queue the skill.
        if (!consumesEnergy || user.getMark(Mark.ENERGY_IS) >= 1) {
            switch(id) {
                case SKILL_MAGNUS_STRIKE:
                    // Used on the user itself, the skill is stored with `setPendingAction` for
                    // later use instead of firing, and it costs no energy.
                    if (user == target) {
                        user.setPendingAction(this);
                        consumeEnergy = false;
                    } else {
                        // Magnus Strike sends the roll to `applyDamage`, which works out the
                        // damage and hits every opponent in range rather than just `target`.
                        StatBlock sb = user.rollAttack(true, false);
                        applyDamage(user, sb, null, 0);
                        user.showFloatingText(id.getName(), GameUtils.GOLD);
                    }
                    break;
                case SKILL_PROVOKE:
                    // Provoke ignores `target`: `applyStatus` gets its range from
                    // `calcSkillDamage(this, 1)`, while index 2 is passed as the status amount and
                    // taunting is switched on.
                    applyStatus(user, Mark.STATUS_PROVOKED, user.calcSkillDamage(this, 2), true);
                    user.showFloatingText(id.getName(), GameUtils.GOLD);
                    break;
                case SKILL_DOUBLE_STRIKE:
                    if (user == target) {
                        user.setPendingAction(this);
                        consumeEnergy = false;
                    } else {
                        StatBlock sb = user.rollAttack(true, false);
                        // The skill value is added flat to the rolled value: a roll of 120 plus 16
                        // gives 136, and that same damage is used for both strikes.
                        int pdamage = sb.y + user.calcSkillDamage(this, 1);
                        // This is the first hit; the same `pdamage` and `StatBlock` are handed to
                        // `SecondStrikeHandler`, so the delayed hit reuses this roll instead of
                        // rolling again.
                        user.performAttack(target, user, pdamage, sb.z,
                                sb.x, sb.flag, Id.SKILL_DOUBLE_STRIKE, null, 0, 0);
                        user.showFloatingText(id.getName(), GameUtils.GOLD);
                        // The second strike follows 0.2 seconds later
                        GameScene.getInstance().getActivity().n().a(new TimerHandler(0.2f,
                                new SecondStrikeHandler(this, user, target, pdamage, sb))
                        );
                    }
                    break;
                case SKILL_BASH:
                    if (user == target) {
                        user.setPendingAction(this);
                        consumeEnergy = false;
                    } else {
                        StatBlock sb = user.rollAttack(true, false);
                        // The rolled value is treated as a percentage of the skill value: a roll
                        // of 200 with a skill value of 150 gives 2.0 × 150 = 300, and the fraction
                        // is cut off by the int cast.
                        int pdamage = (int) ((sb.y / 100.0f) * user.calcSkillDamage(this, 1));
                        user.performAttack(target, user, pdamage, sb.z,
                                sb.x, sb.flag, Id.SKILL_BASH, null, 0, 0);
                        user.showFloatingText(id.getName(), GameUtils.GOLD);
                    }
                    break;
                case SKILL_BREAKER:
                    if (user == target) {
                        user.setPendingAction(this);
                        consumeEnergy = false;
                    } else {
                        StatBlock sb = user.rollAttack(true, false);
                        // Same damage formula as Bash, but `STATUS_SLOW` is added with its amount
                        // taken from `calcSkillDamage(this, 2)`.
                        int pdamage = (int) ((sb.y / 100.0f) * user.calcSkillDamage(this, 1));
                        user.performAttack(target, user, pdamage, sb.z,
                                sb.x, sb.flag,
                                Id.SKILL_BREAKER, Mark.STATUS_SLOW,
                                user.calcSkillDamage(this, 2), 0);
                        user.showFloatingText(id.getName(), GameUtils.GOLD);
                    }
                    break;
                case SKILL_VAMPIRE_BITE:
                    if (user == target) {
                        user.setPendingAction(this);
                        consumeEnergy = false;
                    } else {
                        StatBlock sb = user.rollAttack(true, false);
                        int pdamage = (int) ((sb.y / 100.0f) * user.calcSkillDamage(this, 1));
                        // Here the index-2 value is added to the roll's `x` field and passed in
                        // its place, where the other attacks pass `sb.x` unchanged.
                        int flatDmg = sb.x + user.calcSkillDamage(this, 2);
                        user.performAttack(target, user, pdamage, sb.z,
                                flatDmg, sb.flag,
                                Id.SKILL_VAMPIRE_BITE, null, 0, 0);
                        user.showFloatingText(id.getName(), GameUtils.GOLD);
                    }
                    break;
                case SKILL_VITAL_SHOCK:
                    if (user == target) {
                        user.setPendingAction(this);
                        consumeEnergy = false;
                    } else {
                        StatBlock sb = user.rollAttack(true, false);
                        // The multiplication happens before the addition: a roll of 50, a skill
                        // value of 7 and a `VIT` mark of 20 give 50 + 140 = 190.
                        int pdamage = (int) (sb.y + user.calcSkillDamage(this, 1) * user.getMark(Mark.VIT));
                        user.performAttack(target, user, pdamage, sb.z,
                                sb.x, sb.flag,
                                Id.SKILL_VITAL_SHOCK, null, 0, 0);
                        user.showFloatingText(id.getName(), GameUtils.GOLD);
                    }
                    break;
                case SKILL_SHIELD_SMASH:
                    if (user == target) {
                        user.setPendingAction(this);
                        consumeEnergy = false;
                    } else {
                        StatBlock sb = user.rollAttack(true, false);
                        // Percentage damage as with Bash, plus `STATUS_STUN` whose amount comes
                        // from index 2.
                        int pdamage = (int) ((sb.y / 100.0f) * user.calcSkillDamage(this, 1));
                        user.performAttack(target, user, pdamage, sb.z,
                                sb.x, sb.flag,
                                Id.SKILL_SHIELD_SMASH, Mark.STATUS_STUN,
                                user.calcSkillDamage(this, 2), 0);
                        user.showFloatingText(id.getName(), GameUtils.GOLD);
                    }
                    break;
                case SKILL_CRITICAL_CHARGE:
                    // This branch has no self-target check, so it fires whatever the target and,
                    // when the tile consumes energy, it spends energy.
                    user.onMarkChanged(user, Mark.STATUS_CRITICAL_CHARGED, 0L, user.calcSkillDamage(this, 2));
                    break;
                case SKILL_POISON_CUT:
                    if (user == target) {
                        user.setPendingAction(this);
                        consumeEnergy = false;
                    } else {
                        StatBlock sb = user.rollAttack(true, false);
                        // Percentage damage plus `STATUS_VENOMED`, whose amount comes from index
                        // 2.
                        int pdamage = (int) ((sb.y / 100.0f) * user.calcSkillDamage(this, 1));
                        user.performAttack(target, user, pdamage, sb.z,
                                sb.x, sb.flag,
                                Id.SKILL_POISON_CUT, Mark.STATUS_VENOMED,
                                user.calcSkillDamage(this, 2), 0);
                        user.showFloatingText(id.getName(), GameUtils.GOLD);
                    }
                    break;
                case SKILL_MIGHTY_BLOW:
                    if (user == target) {
                        user.setPendingAction(this);
                        consumeEnergy = false;
                    } else {
                        StatBlock sb = user.rollAttack(true, false);
                        // Every opponent in range gets the same `STATUS_STUN` amount of 2,
                        // whatever the skill level.
                        applyDamage(user, sb, Mark.STATUS_STUN, 2);
                        user.showFloatingText(id.getName(), GameUtils.GOLD);
                    }
                    break;
                case SKILL_BERSERK_POWER:
                    // Unlike Critical Charge, the level-dependent value (index 1) goes in the
                    // third argument and the fourth is 0L.
                    user.onMarkChanged(user, Mark.STATUS_BERSERK_POWER, user.calcSkillDamage(this, 1), 0L);
                    break;
                case SKILL_SUPER_CRIT:
                    if (user == target) {
                        user.setPendingAction(this);
                        consumeEnergy = false;
                    } else {
                        // This is the only call to `rollAttack` with `true` as its second
                        // argument; the damage is the roll × 2.5 cut to an int, e.g. 101 gives
                        // 252.
                        StatBlock sb = user.rollAttack(true, true);
                        int pdamage = (int) (sb.y * 2.5f);
                        user.performAttack(target, user, pdamage, sb.z,
                                sb.x, sb.flag,
                                Id.SKILL_SUPER_CRIT, null, 0, 0);
                        user.showFloatingText(id.getName(), GameUtils.GOLD);
                    }
                    break;
                case SKILL_30_ASPD_7_SEC:
                    // The value 7L is fixed, so the effect does not grow with `level`; the next
                    // case uses a fixed 8L in the same way.
                    user.onMarkChanged(user, Mark.STATUS_SPEED_UP_30, 7L, 0L);
                    break;
                case SKILL_ASPD_DOUBLE:
                    user.onMarkChanged(user, Mark.STATUS_SPEED_UP_DOUBLE, 8L, 0L);
                    break;
            }
            // Any id that matches no case, such as the stat boosts, still reaches this point and
            // spends energy when the tile consumes it.
            if (consumeEnergy && consumesEnergy) {
                user.consumeEnergy();
            }
        }
    }

    // Hits every living opponent of the user within the skill's range
    private void applyDamage(Combatant user, StatBlock sb, Mark status, int amount) {
        // The damage is worked out once from one roll, so every opponent hit in this call takes
        // the same damage and the same `StatBlock` fields.
        int pdamage = (int) ((sb.y / 100.0f) * user.calcSkillDamage(this, 1));
        int range = user.calcSkillDamage(this, 2);
        // The user's `TYPE` mark chooses which side to hit; a user whose type is not 10, 34 or 30
        // to 33 hits nothing.
        if (user.getMark(Mark.TYPE) == 10 || user.getMark(Mark.TYPE) == 34) {
            // The unchecked casts trust `getPlayers` to hold `Mob` instances and `getMonsters` to
            // hold `Avatar` instances; any other element makes the loop throw
            // `ClassCastException`.
            for (Mob m : (ArrayList<Mob>) GameScene.getInstance().getWorld().getPlayers()) {
                // Only combatants whose state mark is 2 are hit, and the range test is inclusive,
                // so a combatant exactly at the range is still hit.
                if (m.getMark(Mark.STATE) == 2 &&
                        GameUtils.distanceBetween(user.T(), user.U(),
                                m.T(), m.U()) <= range) {
                    user.performAttack(m, user, pdamage, sb.z,
                            sb.x, sb.flag,
                            id, status, amount, 0);
                }
            }
            for (Avatar a: (ArrayList<Avatar>) GameScene.getInstance().getWorld().getMonsters()) {
                if (a.getMark(Mark.STATE) == 2 &&
                        GameUtils.distanceBetween(user.T(), user.U(),
                                a.T(), a.U()) <= range) {
                    user.performAttack(a, user, pdamage, sb.z,
                            sb.x, sb.flag,
                            id, status, amount, 0);
                }
            }
        } else if (user.getMark(Mark.TYPE) == 30
                || user.getMark(Mark.TYPE) == 32
                || user.getMark(Mark.TYPE) == 31
                || user.getMark(Mark.TYPE) == 33) {
            // For users of types 30 to 33 the opponents are the single player hero and its summon.
            Hero hero = GameScene.getInstance().getPlayer();
            if (hero.getMark(Mark.STATE) == 2 &&
                    GameUtils.distanceBetween(user.T(), user.U(),
                            hero.T(), hero.U()) <= range) {
                user.performAttack(hero, user, pdamage, sb.z,
                        sb.x, sb.flag,
                        id, status, amount, 0);
            }
            // The summon is optional; the null check keeps a hero without a summon from throwing
            // here.
            if (hero.summon != null && hero.summon.getMark(Mark.STATE) == 2 &&
                    GameUtils.distanceBetween(user.T(), user.U(),
                            hero.summon.T(), hero.summon.U()) <= range) {
                user.performAttack(hero.summon, user, pdamage, sb.z,
                        sb.x, sb.flag,
                        id, status, amount, 0);
            }
        }
    }

    // Applies a status to every living opponent of the user within the skill's range
    private void applyStatus(Combatant user, Mark status, int amount, boolean taunt) {
        // The range comes from index 1 here, while `applyDamage` takes it from index 2; the
        // `amount` is passed through unchanged to each `applyStatus` call.
        int range = user.calcSkillDamage(this, 1);
        if (user.getMark(Mark.TYPE) == 10
                || user.getMark(Mark.TYPE) == 34) {
            for (Mob m : (ArrayList<Mob>) GameScene.getInstance().getWorld().getPlayers()) {
                // On this side the range test is strict, and a provoke only lands on a `Mob` whose
                // `canMove` is true; other statuses skip that check.
                if (m.getMark(Mark.STATE) == 2 &&
                        GameUtils.distanceBetween(user.T(), user.U(),
                                m.T(), m.U()) < range &&
                        (status != Mark.STATUS_PROVOKED ||
                                (status == Mark.STATUS_PROVOKED && m.canMove))) {
                    user.applyStatus(m, status, amount);
                    if (taunt) {
                        m.setTarget(user);
                    }
                    if (status == Mark.STATUS_PROVOKED &&
                            user.getMark(Mark.TYPE) == 10) {
                        // The quest hook runs only for a type-10 user and once per provoked `Mob`.
                        Quest.onProvoked(Mark.STATUS_PROVOKED, m);
                    }
                }
            }
            // Combatants from `getMonsters` get the status with an inclusive range test and no
            // `canMove` check, and are never retargeted even when `taunt` is set.
            for (Avatar a: (ArrayList<Avatar>) GameScene.getInstance().getWorld().getMonsters()) {
                if (a.getMark(Mark.STATE) == 2 &&
                        GameUtils.distanceBetween(user.T(), user.U(),
                                a.T(), a.U()) <= range) {
                    user.applyStatus(a, status, amount);
                }
            }
        } else if (user.getMark(Mark.TYPE) == 30 || user.getMark(Mark.TYPE) == 32
                || user.getMark(Mark.TYPE) == 31 || user.getMark(Mark.TYPE) == 33) {
            Hero hero = GameScene.getInstance().getPlayer();
            // Both the hero and the summon use a strict range test, so a distance equal to `range`
            // leaves them unaffected.
            if (hero.getMark(Mark.STATE) == 2 &&
                    GameUtils.distanceBetween(user.T(), user.U(),
                            hero.T(), hero.U()) < range) {
                user.applyStatus(hero, status, amount);
                if (taunt) {
                    hero.setTarget(user);
                }
            }
            if (hero.summon != null && hero.summon.getMark(Mark.STATE) == 2 &&
                    GameUtils.distanceBetween(user.T(), user.U(),
                            hero.summon.T(), hero.summon.U()) < range) {
                user.applyStatus(hero.summon, status, amount);
                // The summon is retargeted onto the user instead of retaliating.
                if (taunt) {
                    hero.summon.setTarget(user);
                }
            }
        }
    }

    /**
     * The given coordinates are ignored. Repositioning resets the state to 0, refreshes the slot
     * panel and queues the tile's return to the skills screen on the engine's update thread.
     */
    @Override
    public void setPosition(float x, float y) {
        // The state mark is cleared before the panel refresh so that the recomputed slot layout
        // already sees the reset state.
        setMark(Mark.STATE, 0L);
        GameScene.getInstance().getLayers().getSkillsPanel().updateSlotPositions();
        // AndEngine runs the queued task on its update thread on a later pass, so the tile's
        // return happens after this method has returned.
        GameScene.getInstance().getActivity().getEngine().
                runOnUpdateThread(new SkillTileReturnTask(this));
    }
}
