/*
 * Turns an Item's stored marks into a fighting companion and writes its progress back to that
 * Item. copyStatsFrom loads level, stats, look and skills and binds owner, so it must run before
 * summon or vanish. summon places the homunculus near a leader and adds it to the world. vanish
 * pushes progress back to owner and then removes it from the scene. getMark works out the
 * attributes and HP from the stored base, bonus, level and VIT marks.
 */
package de.fenvanex.game.ragnaroths;

import android.util.Log;

import de.fenvanex.game.ragnaroths.util.GameUtils;
import de.fenvanex.game.ragnaroths.util.IdMapper;

import java.util.List;

import org.andengine.util.adt.color.Color;

public class Homunculus extends Combatant {
	private static final String TAG8 = Homunculus.class.getSimpleName();
	/**
	 * Null until copyStatsFrom sets it and again after vanish; pushStatsToOwner and the skill loop
	 * both dereference it.
	 */
	public Item owner;

	public Homunculus(Id id, float x, float y, int state) {
		super(id, x, y, state, 35, 4);
	}

	@Override
	public void setup() {
		super.setup();
	}

	public void copyStatsFrom(Item toCopy) {
		owner = toCopy;
		setMark(Mark.LV, toCopy.getMark(Mark.LV));
		setMark(Mark.EXP, toCopy.getMark(Mark.EXP));
		setMark(Mark.STAT_POINTS, toCopy.getMark(Mark.STAT_POINTS));
		setMark(Mark.HP, toCopy.getMark(Mark.HP));
		setMark(Mark.HP_IS, toCopy.getMark(Mark.HP_IS));
		setMark(Mark.ATK, toCopy.getMark(Mark.ATK));
		setMark(Mark.ATK_RANGE, toCopy.getMark(Mark.ATK_RANGE));
		setMark(Mark.DEF_BY_PERC, toCopy.getMark(Mark.DEF_BY_PERC));
		setMark(Mark.STR_BASE, toCopy.getMark(Mark.STR_BASE));
		setMark(Mark.VIT_BASE, toCopy.getMark(Mark.VIT_BASE));
		setMark(Mark.AGI_BASE, toCopy.getMark(Mark.AGI_BASE));
		setMark(Mark.DEX_BASE, toCopy.getMark(Mark.DEX_BASE));
		setMark(Mark.LUK_BASE, toCopy.getMark(Mark.LUK_BASE));
		setMark(Mark.STR_BONUS, toCopy.getMark(Mark.STR_BONUS));
		setMark(Mark.VIT_BONUS, toCopy.getMark(Mark.VIT_BONUS));
		setMark(Mark.AGI_BONUS, toCopy.getMark(Mark.AGI_BONUS));
		setMark(Mark.DEX_BONUS, toCopy.getMark(Mark.DEX_BONUS));
		setMark(Mark.LUK_BONUS, toCopy.getMark(Mark.LUK_BONUS));
		setMark(Mark.ASPD, toCopy.getMark(Mark.ASPD));
		// A walk speed of zero or less leaves WSPD unchanged and marks the homunculus as unable to
		// move.
		if (toCopy.getMark(Mark.WSPD) > 0)
			setMark(Mark.WSPD, toCopy.getMark(Mark.WSPD));
		else
			canMove = false;

		// Scale marks are percentages, so a SCALE_WIDTH of 150 becomes 1.5.
		if (toCopy.getMark(Mark.SCALE_WIDTH) > 0)
			m(toCopy.getMark(Mark.SCALE_WIDTH) / 100.f);
		if (toCopy.getMark(Mark.SCALE_HEIGHT) > 0)
			n(toCopy.getMark(Mark.SCALE_HEIGHT) / 100.f);
		// Tint is applied when any channel is positive or alpha lies strictly between 0 and 100,
		// and an alpha of 0 is read as fully opaque.
		if (toCopy.getMark(Mark.COLOR_R) > 0 || toCopy.getMark(Mark.COLOR_G) > 0 || toCopy.getMark(Mark.COLOR_B) > 0
				|| (toCopy.getMark(Mark.COLOR_ALPHA) > 0 && toCopy.getMark(Mark.COLOR_ALPHA) < 100))
			setTint(new Color(toCopy.getMark(Mark.COLOR_R) / 100.f, toCopy.getMark(Mark.COLOR_G) / 100.f, toCopy
					.getMark(Mark.COLOR_B) / 100.f, toCopy.getMark(Mark.COLOR_ALPHA) == 0L ? 1.f : toCopy.getMark(Mark.COLOR_ALPHA) / 100.f));

		// Each skill the owner holds at a positive level becomes a SkillTile of that level in
		// dropTable, put with value 5.
		for (final Mark mark : (List<Mark>) Mark.SKILL_LIST) {
			if (owner.getMark(mark) > 0)
				dropTable.put(new SkillTile(IdMapper.getInstance().getMappedIdByMark(mark), (int) owner.getMark(mark), false), 5);
		}
	}

	@Override
	public void revive() {
		// Each revival starts at half of the derived maximum HP, overwriting any HP carried
		// over from the owner.
		setMark(Mark.HP_IS, getMark(Mark.HP) / 2);
		super.revive();
	}

	/**
	 * Writes back only progress: level, experience, unspent points, current HP and base
	 * attributes. Bonuses, ATK and appearance stay as the Item had them.
	 */
	public void pushStatsToOwner() {
		owner.setMark(Mark.LV, getMark(Mark.LV));
		owner.setMark(Mark.EXP, getMark(Mark.EXP));
		owner.setMark(Mark.STAT_POINTS, getMark(Mark.STAT_POINTS));
		owner.setMark(Mark.HP_IS, getMark(Mark.HP_IS));
		owner.setMark(Mark.STR_BASE, getMark(Mark.STR_BASE));
		owner.setMark(Mark.VIT_BASE, getMark(Mark.VIT_BASE));
		owner.setMark(Mark.AGI_BASE, getMark(Mark.AGI_BASE));
		owner.setMark(Mark.DEX_BASE, getMark(Mark.DEX_BASE));
		owner.setMark(Mark.LUK_BASE, getMark(Mark.LUK_BASE));
	}

	public void summon(Combatant c) {
		Log.wtf(TAG8, "summon=" + c);
		leader = c;
		// Lands within a jitter of 40 around the leader's position.
		teleportTo(GameUtils.randomJitter(c.getX(), 40f), GameUtils.randomJitter(c.getY(), 40f));
		GameUtils.postAttachChild(GameScene.getInstance().getWorld(), this);
	}

	public void vanish() {
		Log.wtf(TAG8, "vanish()");
		// Must run before owner is cleared below, or the write-back would dereference null.
		pushStatsToOwner();
		leader = null;
		owner = null;
		setTarget(null);
		GameScene.getInstance().removeMonster(this);
	}

	public void attackHeroTarget() {
		final Hero p = GameScene.getInstance().getPlayer();
		// If the player has no last target, the current target is kept.
		if (p.lastTarget != null)
			setTarget(p.lastTarget);
	}

	@Override
	public void onHitEffect(Creature attacker, int strength, int hardStrength, int accuracy, boolean critical, Id fromSkill, Mark additionalEffect, int val1,
	        int val2) {
		super.onHitEffect(attacker, strength, hardStrength, accuracy, critical, fromSkill, additionalEffect, val1, val2);
		// Strikes back only when idle, so an existing target is never replaced.
		if (getTarget() == null)
			setTarget(attacker);
	}

	@Override
	public void levelUp() {
		super.levelUp();
		// Points per level are 3 below level 20, 4 from 20, and 5 from 40 upward.
		if (getMark(Mark.LV) >= 60)
			addToMark(Mark.STAT_POINTS, 5);
		else if (getMark(Mark.LV) >= 40)
			addToMark(Mark.STAT_POINTS, 5);
		else if (getMark(Mark.LV) >= 20)
			addToMark(Mark.STAT_POINTS, 4);
		else
			addToMark(Mark.STAT_POINTS, 3);
	}

	public void raiseStr() {
		// Each raise costs one point and stops at a base of 120. With 0 points nothing changes.
		if (getMark(Mark.STR_BASE) < 120 && getMark(Mark.STAT_POINTS) > 0) {
			addToMark(Mark.STR_BASE, 1);
			addToMark(Mark.STAT_POINTS, -1);
		}
	}

	public void raiseVit() {
		if (getMark(Mark.VIT_BASE) < 120 && getMark(Mark.STAT_POINTS) > 0) {
			addToMark(Mark.VIT_BASE, 1);
			addToMark(Mark.STAT_POINTS, -1);
		}
	}

	public void raiseAgi() {
		if (getMark(Mark.AGI_BASE) < 120 && getMark(Mark.STAT_POINTS) > 0) {
			addToMark(Mark.AGI_BASE, 1);
			addToMark(Mark.STAT_POINTS, -1);
		}
	}

	public void raiseDex() {
		if (getMark(Mark.DEX_BASE) < 120 && getMark(Mark.STAT_POINTS) > 0) {
			addToMark(Mark.DEX_BASE, 1);
			addToMark(Mark.STAT_POINTS, -1);
		}
	}

	public void raiseLuk() {
		if (getMark(Mark.LUK_BASE) < 120 && getMark(Mark.STAT_POINTS) > 0) {
			addToMark(Mark.LUK_BASE, 1);
			addToMark(Mark.STAT_POINTS, -1);
		}
	}

	// Attributes are derived from base value and bonus; HP grows with level and VIT.
	@Override
	public long getMark(Mark mark) {
		switch (mark) {
			case STR:
				// Base times bonus over ten: a base of 20 with a bonus of 15 gives 30, and a bonus
				// of 0 gives 0.
				return (long) (super.getMark(Mark.STR_BASE) * getMark(Mark.STR_BONUS) / 10f);
			case VIT:
				return (long) (super.getMark(Mark.VIT_BASE) * getMark(Mark.VIT_BONUS) / 10f);
			case AGI:
				return (long) (super.getMark(Mark.AGI_BASE) * getMark(Mark.AGI_BONUS) / 10f);
			case DEX:
				return (long) (super.getMark(Mark.DEX_BASE) * getMark(Mark.DEX_BONUS) / 10f);
			case LUK:
				return (long) (super.getMark(Mark.LUK_BASE) * getMark(Mark.LUK_BONUS) / 10f);
			case HP:
				// Stored HP plus 0.7 times (LV-1) squared, truncated, plus 0.7 times (derived
				// VIT-1) squared, rounded. For example, a base of 100 at LV 11 and VIT 11 gives
				// 100+70+70=240.
				return super.getMark(mark) + (long) ((getMark(Mark.LV) - 1) * (.7f * (getMark(Mark.LV) - 1)))
						+ Math.round((getMark(Mark.VIT) - 1) * .7f * (getMark(Mark.VIT) - 1));
			default:
				return super.getMark(mark);
		}
	}
}
