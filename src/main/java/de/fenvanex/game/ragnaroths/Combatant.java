/*
 * Adds fighting behaviour on top of Creature. Each tick, a() advances the attack timer, runs
 * wandering and expires timed statuses. moveOrChase then picks one of these: return home, chase
 * the target, attack it, idle and regenerate, or run the death path. Attacks flow from tryAttack
 * through rollAttack or a pending skill into performAttack, the target's onHitEffect and
 * takeDamage. Status marks hold absolute expiry times in milliseconds, and getMark derives combat
 * stats from base marks and active statuses. Many state changes are also reported as messages
 * through ServerConnection.
 */
package de.fenvanex.game.ragnaroths;

import de.fenvanex.game.ragnaroths.equipment.ServerConnection;
import de.fenvanex.game.ragnaroths.util.GameUtils;
import de.fenvanex.game.ragnaroths.util.Usable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class Combatant extends Creature {

	private static final String TAG5 = Combatant.class.getSimpleName();
	
	/**
	 * Seconds since the last attack. tryAttack compares it against the ASPD cooldown and resets it
	 * after each strike.
	 */
	protected float attackTimer;
	/**
	 * Seconds since this combatant last attacked, was hit or regenerated. regenerate heals only
	 * once it passes 5 s.
	 */
	protected float actionTimer;
	protected float energyTimer;
	
	protected long lastUpdate;
	
	/**
	 * Both start at 0, so the first tick that qualifies for wandering picks a new point at once.
	 */
	private float wanderTimer;
	private float wanderInterval;
	
	/**
	 * Seconds gathered while venomed. It resets after each poison tick.
	 */
	private float poisonTimer;
	
	public boolean canMove = true;
	
	/**
	 * When set, wander points stay near this combatant, and tryAttack drops it as a target.
	 */
	public Combatant leader;
	
	/**
	 * Added to the target's T()/U() when chasing, so the chase point is shifted from the target
	 * itself.
	 */
	public int offsetX;
	public int offsetY;
	
	/**
	 * Read by tryAttack with keys cast to SkillTile and values to Integer percent chances, summed
	 * in turn. Any part of 100 left uncovered gives a plain attack.
	 */
	public HashMap dropTable = new HashMap();
	
	/**
	 * Damage of the latest Poison Cut hit on this combatant, read once per second while it is
	 * venomed.
	 */
	private HashMap lastPoisonDamage = new HashMap();
	
	/**
	 * Skill used on the next attack instead of a plain strike. It is cleared after that one use.
	 */
	private Usable pendingAction;
	
	public Combatant(Id pId, float pX, float pY, int pState, int pType, int pDirection) {
		super(pId, pX, pY, pState, pType, pDirection);
	}

	@Override
	public void setup() {
		super.setup();
		
		// An entity that is dead (STATE 1) when it is set up gets one dead update at once.
		if(getMark(Mark.STATE) == 1)
			updateWhileDead(0.0f);
	}
	
	@Override
	protected void a(float pSecondsElapsed) {
		super.a(pSecondsElapsed);
		
		// Counts up whether or not there is a target, so a cooldown that ran out while idle allows
		// an immediate first strike.
		attackTimer += pSecondsElapsed;
		
		updateWander(pSecondsElapsed);

		updateStatusEffects(pSecondsElapsed);
	}
	
	@Override
	public void setHome(float pNewX, float pNewY) {
		super.setHome(pNewX, pNewY);
		// Coordinates are truncated by the int cast, so 12.9 is reported as "12".
		ServerConnection.getInstance().sendPlayerMessage(this, "move", String.valueOf((int)pNewX), String.valueOf((int)pNewY));
	}
	
	@Override
	public void setTarget(Creature pTarget) {
		super.setTarget(pTarget);
		
		// Only a non-null target is reported; clearing the target sends nothing.
		if(getTarget() != null)
			ServerConnection.getInstance().sendPlayerMessage(this, "follow", getTarget().getSubtitle());
	}
	
	private void updateStatusEffects(float pSecondsElapsed) {
		// A status is active while its mark is above 0. It is removed on the first tick where the
		// current time passes the stored expiry.
		long tTime = System.currentTimeMillis();
		
		if(getMark(Mark.STATUS_SLOW) > 0 && tTime > getMark(Mark.STATUS_SLOW)) {
			removeStatus(Mark.STATUS_SLOW);
		}

		if(getMark(Mark.STATUS_PROVOKED) > 0 && tTime > getMark(Mark.STATUS_PROVOKED)) {
			removeStatus(Mark.STATUS_PROVOKED);
		}
		
		if(getMark(Mark.STATUS_STUN) > 0 && tTime > getMark(Mark.STATUS_STUN)) {
			removeStatus(Mark.STATUS_STUN);
		}

		if(getMark(Mark.STATUS_VENOMED) > 0) {
			if(tTime > getMark(Mark.STATUS_VENOMED)) {
				removeStatus(Mark.STATUS_VENOMED);
			} else {
				// The remainder is dropped when the timer resets, so ticks come slightly more than
				// 1 s apart.
				poisonTimer += pSecondsElapsed;
				
				// poison deals the damage of the last poison cut once per second
				if(poisonTimer > 1.0f) {
					// Goes straight to takeDamage with this combatant as the attacker, no critical
					// and no skill id, so dodge, defence and reflect in onHitEffect are skipped.
					takeDamage(this, (Integer)lastPoisonDamage.get(Id.SKILL_POISON_CUT), false, null);
					poisonTimer = 0;
				}
			}
		}
		
		if(getMark(Mark.STATUS_BERSERK_POWER) > 0 && tTime > getMark(Mark.STATUS_BERSERK_POWER)) {
			removeStatus(Mark.STATUS_BERSERK_POWER);
		}

		if(getMark(Mark.STATUS_SPEED_UP_DOUBLE) > 0 && tTime > getMark(Mark.STATUS_SPEED_UP_DOUBLE)) {
			removeStatus(Mark.STATUS_SPEED_UP_DOUBLE);
		}

		if(getMark(Mark.STATUS_SPEED_UP_3) > 0 && tTime > getMark(Mark.STATUS_SPEED_UP_3)) {
			removeStatus(Mark.STATUS_SPEED_UP_3);
		}

		if(getMark(Mark.STATUS_SPEED_UP_10) > 0 && tTime > getMark(Mark.STATUS_SPEED_UP_10)) {
			removeStatus(Mark.STATUS_SPEED_UP_10);
		}

		if(getMark(Mark.STATUS_SPEED_UP_30) > 0 && tTime > getMark(Mark.STATUS_SPEED_UP_30)) {
			removeStatus(Mark.STATUS_SPEED_UP_30);
		}

		if(getMark(Mark.STATUS_DOUBLE_EXP) > 0 && tTime > getMark(Mark.STATUS_DOUBLE_EXP)) {
			removeStatus(Mark.STATUS_DOUBLE_EXP);
		}

		if(getMark(Mark.STATUS_DOUBLE_LOOT) > 0 && tTime > getMark(Mark.STATUS_DOUBLE_LOOT)) {
			removeStatus(Mark.STATUS_DOUBLE_LOOT);
		}
	}
	
	@Override
	public void moveOrChase(float pSecondsElapsed) {
		if(getMark(Mark.HP_IS) > 0) {
			// Truncated coordinates are compared, so being within a fraction of a unit of home
			// counts as arrived.
			if(getTarget() == null && (((int)T()) != ((int) homeX) || ((int)U()) != ((int)homeY)) && canMove) {
				moveToward(T(), U(), homeX, homeY, pSecondsElapsed);
			} else if(getTarget() != null && GameUtils.distanceBetween(T(), U(), getTarget().T(), getTarget().U()) > (getMark(Mark.ATK_RANGE) - 5) && canMove) {
				
				// The chase starts beyond ATK_RANGE - 5, but an attack is allowed within
				// ATK_RANGE. With range 50 and distance 48, a combatant that can move keeps
				// chasing until it is at 45 or closer. One that cannot move attacks anywhere
				// within 50.
				homeX = getTarget().T() + offsetX;
				homeY = getTarget().U() + offsetY;
				
				moveToward(T(), U(), homeX, homeY, pSecondsElapsed);
			} else if(getTarget() != null && GameUtils.distanceBetween(T(), U(), getTarget().T(), getTarget().U()) <= getMark(Mark.ATK_RANGE)) {
				// Pins home to the spot where it fights, so clearing the target later does not
				// send it walking back.
				homeX = T();
				homeY = U();
				
				idleAnimation();
				tryAttack(pSecondsElapsed);
			} else {
				// Reached with no target while at home, or with a target out of range while unable
				// to move. regenerate still requires no target.
				idleAnimation();
				
				regenerate(pSecondsElapsed);
			}
		} else {
			// With no HP left, a living one (STATE 2) dies and a dead one (STATE 1) runs its dead
			// update.
			if(getMark(Mark.STATE) == 2)
				onHpDepleted(pSecondsElapsed);
			else if(getMark(Mark.STATE) == 1)
				updateWhileDead(pSecondsElapsed);
		}
	}

	private void updateWander(float pSecondsElapsed) {
		// Wanders only when idle in STATE 2, not of TYPE 10, facing a direction 0–7, and either at
		// full HP or more than 150 units from its leader.
		if(getMark(Mark.TYPE) != 10 && getMark(Mark.STATE) == 2 && getTarget() == null && getDirection() <= 7 && (getMark(Mark.HP_IS) == getMark(Mark.HP) || (leader != null && GameUtils.distanceBetween(T(), U(), leader.T(), leader.U()) > 150))) {
			wanderTimer += pSecondsElapsed;
			
			if(wanderTimer > wanderInterval) {
				if(leader != null) {
					// When following a leader, picks a new point within 120 units of it every 0–3
					// s. Otherwise the world supplies a point every 0–15 s.
					setHome(GameUtils.randomJitter(leader.T(), 120.0f), GameUtils.randomJitter(leader.U(), 120.0f));
					wanderInterval = (float)(Math.random() * 3.0);
				} else {
					setHome(GameScene.getInstance().getWorld().randomX(), GameScene.getInstance().getWorld().randomY());
					wanderInterval = (float)(Math.random() * 15.0);
				}
				
				wanderTimer = 0.0f;
			}
		}
	}
	
	public void tryAttack(double pSecondsElapsed) {
		// moveOrChase calls this only with a target set. The cooldown test reduces to attackTimer
		// >= 60 / ASPD seconds, so ASPD 30 gives 2 s. At ASPD 0 (stunned) the limit is infinite
		// and no strike happens. A target whose STATE is neither 1 nor 2 is left alone.
		if(getTarget().getMark(Mark.STATE) == 1 || getTarget() == leader) {
			// Stops attacking a target whose STATE is 1 or a target that is its leader. Stopping on
			// the leader keeps the combatant from attacking whatever it is set to follow.
			setTarget(null);
		} else if(getTarget().getMark(Mark.STATE) == 2 && (attackTimer * 1000.0f >= ((1000.0f / getMark(Mark.ASPD)) * 60.0f))) {
			
			if(pendingAction == null) {
				// The roll is in [0, 100). With entries of 20 and 30, a roll of 15 picks the
				// first, 42 picks the second (20 < 42 ≤ 50), and 70 picks none, which gives a
				// plain attack. Iteration order decides which band each skill gets, not its odds.
				double randomChance = Math.random() * 100.0f;
				
				int tOldPercentage = 0;
				
				// picks a skill by its cumulative chance
				for(Map.Entry pEntry : (Set<Map.Entry>) dropTable.entrySet()) {
					int tHitChance = tOldPercentage + (Integer)pEntry.getValue();

					if(randomChance <= tHitChance) {
						setPendingAction((SkillTile)pEntry.getKey());
						break;
					}
					
					tOldPercentage = tHitChance;
				}
			}
			
			if(pendingAction == null) {
				StatBlock tStats = rollAttack(false, false);
				attack(getTarget(), this, tStats.y, tStats.z, tStats.x, tStats.flag);
			} else {
				pendingAction.use(this, getTarget());
				pendingAction = null;
			}
			
			// Resetting actionTimer too means regeneration waits 5 s after each strike.
			attackTimer = 0.0f;
			actionTimer = 0.0f;
			
			faceTarget();
		}
	}
	
	public StatBlock rollAttack(boolean pBaseStrike, boolean pForceCritical) {
		// pBaseStrike suppresses only the random critical roll; a forced or charged critical still
		// happens.
		boolean pCritical = pForceCritical || getMark(Mark.STATUS_CRITICAL_CHARGED) > 0 || (!pBaseStrike && (Math.random() * 100.0f <= getMark(Mark.CRIT)));
		
		if(pCritical) {
			// ATK 200 with CRIT_MULTI 50 and no charge gives 200 / 100 × 150 = 300. A charge's
			// mark value is added to the percentage, and the charge is then removed so one
			// critical spends it.
			int tCriticalStrength = Math.round((getMark(Mark.ATK) / 100f) * (100 + getMark(Mark.CRIT_MULTI) + getMark(Mark.STATUS_CRITICAL_CHARGED)));
			
			removeStatus(Mark.STATUS_CRITICAL_CHARGED);
			
			return new StatBlock(this, (int)getMark(Mark.ACCURACY), tCriticalStrength, (int)getMark(Mark.ATK_HARD), true);
		} else {
			// Uniform between ATK_MIN and ATK; ATK 200 with ATK_MIN 167 rolls 167 to 200.
			int tStrength = (int)(getMark(Mark.ATK_MIN) + Math.round(Math.random() * (getMark(Mark.ATK) - getMark(Mark.ATK_MIN))));
			return new StatBlock(this, (int)getMark(Mark.ACCURACY), tStrength, (int)getMark(Mark.ATK_HARD), false);
		}
	}
	
	public void attack(Creature pTarget, Combatant pAttacker, int pStrength, int pHardStrength, int pAccuracy, boolean pWasCritical) {
		// Plain strike, with no skill, extra effect or effect values.
		performAttack(pTarget, pAttacker, pStrength, pHardStrength, pAccuracy, pWasCritical, null, null, 0, 0);
	}
	
	public void performAttack(Creature pTarget, Combatant pAttacker, int pStrength, int pHardStrength, int pAccuracy, boolean pWasCritical, Id pFromSkill, Mark pAdditionalEffect, int pVal1, int pVal2) {
		// The message goes out before the hit is resolved and carries pVal1 but not pVal2.
		ServerConnection.getInstance().sendPlayerMessage(this, "attack", pTarget.getSubtitle(), String.valueOf((int)pAttacker.T()), String.valueOf((int)pAttacker.U()), String.valueOf(pStrength), String.valueOf(pHardStrength), String.valueOf(pAccuracy), String.valueOf(pWasCritical), pFromSkill == null ? "" : pFromSkill.toString(), pAdditionalEffect == null ? "" : pAdditionalEffect.toString(), String.valueOf(pVal1));
		pTarget.onHitEffect(pAttacker, pStrength, pHardStrength, pAccuracy, pWasCritical, pFromSkill, pAdditionalEffect, pVal1, pVal2);
	}
	
	@Override
	public void onHitEffect(Creature pAttacker, int pStrength, int pHardStrength, int pAccuracy, boolean pWasCritical, Id pFromSkill, Mark pAdditionalEffect, int pVal1, int pVal2) {
		// Being hit counts as action, so regeneration restarts its 5 s wait.
		actionTimer = 0.0f;
		
		// DODGE 60 against accuracy 30 gives 70 % to hit. DODGE 150 against 20 gives -30, raised
		// to 10. There is no upper cap, so accuracy above DODGE always hits.
		long tHitChance = 100L - (getMark(Mark.DODGE) - pAccuracy);

		if(tHitChance < 10)
			tHitChance = 10;

		if(Math.random() * 100.0f > tHitChance)
			pStrength = 0;
		
		int tDamage;
		
		if(pStrength != 0) {
			long tStrength = pStrength;
			
			// A normal hit loses flat DEF, then DEF_BY_PERC percent. A critical skips both and
			// loses only DEF_CRIT percent. Strength 100, DEF 30 and DEF_BY_PERC 20 give 70, then
			// 56.
			if(!pWasCritical) {
				if(getMark(Mark.DEF) > 0)
					tStrength -= getMark(Mark.DEF);

				if(tStrength > 0 && getMark(Mark.DEF_BY_PERC) > 0)
					tStrength = (long) (tStrength / 100.0f * (100L - getMark(Mark.DEF_BY_PERC)));
			} else if(getMark(Mark.DEF_CRIT) > 0) {
				tStrength = (int) (pStrength / 100.0f * (100L - getMark(Mark.DEF_CRIT)));
			}
			
			// A landed hit deals at least 1 before hard strength is added on top; 56 with hard 10
			// gives 66.
			if(tStrength < 1)
				tStrength = 1;
			
			if(pHardStrength > 0)
				tStrength += (long) pHardStrength;

			long tReflect = getMark(Mark.DEF_REFLECT);
			
			if(tReflect > 0) {
				// Reflect 20 against 66 sends the attacker a strike of strength 1, hard 20 and
				// accuracy 1000, which nearly always hits, and leaves 46 here. Reflect of 66 or
				// more sends everything back and leaves 1.
				if(tReflect >= tStrength) {
					attack(pAttacker, this, 1, (int) tStrength, 1000, false);
					tStrength = 1;
				} else {
					attack(pAttacker, this, 1, (int) tReflect, 1000, false);
					tStrength -= tReflect;
				}
			}
			
			tDamage = (int) tStrength;
		} else {
			tDamage = 0;
		}

		if(tDamage > 0) {
			// The extra effect lands only on a damaging hit, with pVal1 taken as a duration in
			// seconds.
			if(pAdditionalEffect != null) {
				onMarkChanged(this, pAdditionalEffect, pVal1, 0);
			}
		}
		
		if(pFromSkill == Id.SKILL_POISON_CUT) {
			// A miss stores 0, so later venom ticks deal 0 until another Poison Cut lands.
			lastPoisonDamage.put(Id.SKILL_POISON_CUT, tDamage);
		}
		
		// Runs even for 0 damage, so misses are still reported as hits of 0.
		takeDamage(pAttacker, tDamage, pWasCritical, pFromSkill);
	}
	
	@Override
	public void takeDamage(Creature pAttacker, int pAmount, boolean pCriticalHit, Id pFromSkill) {
		super.takeDamage(pAttacker, pAmount, pCriticalHit, pFromSkill);
		
		// HP_IS is read after the superclass has applied the damage.
		ServerConnection.getInstance().sendPlayerMessage(this, "hit", pAttacker.getSubtitle(), String.valueOf(pAmount), String.valueOf(pCriticalHit), pFromSkill == null ? "" : pFromSkill.toString(), String.valueOf(getMark(Mark.HP_IS)));
	}
	
	@Override
	public void onDamaged(Creature pAttacker, int pAmount, Id pFromSkill) {
		if(pFromSkill == Id.SKILL_VAMPIRE_BITE) {
			// heal caps the gain at the missing HP.
			heal(pAmount);
		}
	}
	
	public void applyStatus(Creature pTarget, Mark pStatus, long pSeconds) {
		ServerConnection.getInstance().sendPlayerMessage(this, "status", pTarget.getSubtitle(), pStatus.toString(), String.valueOf(pSeconds));
		// Passes a timestamp of 0, so the duration counts from the current time.
		pTarget.onMarkChanged(this, pStatus, pSeconds, 0);
	}
	
	@Override
	public void onMarkChanged(Creature pMonster, Mark pMark, long pSeconds, long pExactTimestamp) {
		// An exact timestamp wins. Otherwise 5 s at time T stores T + 5000. With both at 0 the
		// mark is left unchanged, but the icon, text and messages still happen.
		if(pExactTimestamp != 0)
			setMark(pMark, pExactTimestamp);
		else if(pSeconds != 0)
			setMark(pMark, System.currentTimeMillis() + (pSeconds * 1000L));
		
		if(this instanceof Hero)
			GameScene.getInstance().getLayers().addBuffIcon(pMark);

		showFloatingText(pMark.getName(), GameUtils.STEEL_BLUE);
		ServerConnection.getInstance().sendPlayerMessage(this, "notify", pMark.getName(), String.valueOf(GameUtils.STEEL_BLUE.a()), String.valueOf(GameUtils.STEEL_BLUE.b()), String.valueOf(GameUtils.STEEL_BLUE.c()), String.valueOf(GameUtils.STEEL_BLUE.d()));
		
		// Slow and stun change the derived WSPD and ASPD, so their current values are sent again.
		if(pMark == Mark.STATUS_SLOW || pMark == Mark.STATUS_STUN) {
			ServerConnection.getInstance().sendPlayerMessage(this, "stat", Mark.WSPD.toString(), String.valueOf(getMark(Mark.WSPD)));
			ServerConnection.getInstance().sendPlayerMessage(this, "stat", Mark.ASPD.toString(), String.valueOf(getMark(Mark.ASPD)));
		}
	}
	
	public void removeStatus(Mark pStatus) {
		// Does nothing for an inactive status, so repeated calls send nothing.
		if(getMark(pStatus) > 0) {
			setMark(pStatus, 0);
			
			if(pStatus == Mark.STATUS_SLOW || pStatus == Mark.STATUS_STUN) {
				ServerConnection.getInstance().sendPlayerMessage(this, "stat", Mark.WSPD.toString(), String.valueOf(getMark(Mark.WSPD)));
				ServerConnection.getInstance().sendPlayerMessage(this, "stat", Mark.ASPD.toString(), String.valueOf(getMark(Mark.ASPD)));
			}
			
			if(this instanceof Hero)
				GameScene.getInstance().getLayers().removeBuffIcon(pStatus);
			
			refreshAnimation();
		}
	}
	
	public void removeAllRemovableStatuses() {
		for (Mark tMark : (List<Mark>) Mark.STATUS_LIST_REMOVABLE)
			removeStatus(tMark);
	}
	
	public void stop() {
		setTarget(null);
		
		homeX = T();
		homeY = U();
	}
	
	private void regenerate(double pSecondsElapsed) {
		// Counts up even at full HP. A hit or an attack resets it.
		actionTimer += pSecondsElapsed;
		
		if(actionTimer > 5.0f && getMark(Mark.HP_IS) < getMark(Mark.HP) && getTarget() == null) {
			// HP 3000, VIT 10 and LV 20 give 10 + 24 + 4 = 38. HP_RECOVERY 50 then raises this to
			// 38 / 100 × 150 = 57.
			int tBaseHealthangle = (int) ( (getMark(Mark.HP) / 300.0f) + (((getMark(Mark.VIT) + getMark(Mark.LV)) * 0.8f)) ) + 4;

			long tRecovery = getMark(Mark.HP_RECOVERY);

			if(tRecovery > 0)
				tBaseHealthangle = (int) ((tBaseHealthangle / 100.0f) * (tRecovery + 100));

			heal(tBaseHealthangle);
			actionTimer = 0.0f;
		}
	}
	
	@Override
	public void die() {
		super.die();
		// Runs after the superclass death handling, so statuses from STATUS_LIST_REMOVABLE do not
		// survive death.
		removeAllRemovableStatuses();
		ServerConnection.getInstance().sendPlayerMessage(this, "dead");
	}

	@Override
	public void revive() {
		super.revive();
		ServerConnection.getInstance().sendPlayerMessage(this, "revive", String.valueOf(getMark(Mark.HP_IS)));
	}
	
	public void heal(long pAmount) {
		// With HP 100, HP_IS 90 and an amount of 38, it heals 10. Nothing happens at full HP or
		// for an amount of 0 or less.
		long tMissingHealth = getMark(Mark.HP) - getMark(Mark.HP_IS);
		long tNecessaryAmount = pAmount;

		if(tNecessaryAmount > tMissingHealth)
			tNecessaryAmount = tMissingHealth;

		if(tNecessaryAmount > 0) {
			setMark(Mark.HP_IS, (getMark(Mark.HP_IS) + tNecessaryAmount));
			showFloatingText(Long.toString(tNecessaryAmount), org.andengine.util.adt.b.a.e);
			ServerConnection.getInstance().sendPlayerMessage(this, "heal", String.valueOf(tNecessaryAmount), String.valueOf(getMark(Mark.HP_IS)), String.valueOf(getMark(Mark.HP)));
		}
	}

	public void setPendingAction(Usable pListener) {
		this.pendingAction = pListener;
	}
	
	public void consumeEnergy() {
		addToMark(Mark.ENERGY_IS, -1);
		// Spending energy restarts energyTimer.
		energyTimer = 0;
	}
	
	public void addEnergy() {
		addToMark(Mark.ENERGY_IS, 1);
	}
	
	public void fillEnergy() {
		// Adds the full ENERGY value to ENERGY_IS rather than setting it.
		addToMark(Mark.ENERGY_IS, getMark(Mark.ENERGY));
	}
	
	public float getExpPercent() {
		int tIndex = (int)getMark(Mark.LV);
		
		float tExpForNextLevel = 100.0f;
		
		if(tIndex < 80)
			tExpForNextLevel = (100.0f / GameUtils.EXP_TABLE.get(tIndex + 1)) * getMark(Mark.EXP);
		
		return tExpForNextLevel;
	}
	
	@Override
	public long getMark(Mark pMark) {
		// Derived cases call getMark again for other marks, so statuses and level feed into each
		// result on every read.
		long tBase = super.getMark(pMark);

		switch(pMark) {
			case ACCURACY: {
				// LV is added only when the DEX-based total is positive.
				long tTotal = (long) (tBase + (getMark(Mark.DEX) * 2.5f));

				if(tTotal > 0) {
					tTotal += getMark(Mark.LV);
				}

				return tTotal;
			}
			case DEF: {
				// Base 5, LV 20 and VIT 10 give 25. Provoked turns that into 25 / 10 × 7 = 17.5,
				// truncated to 17.
				long tDefBonus = (long) (tBase + ((getMark(Mark.LV) / 2.0f) + getMark(Mark.VIT)));

				if(getMark(Mark.STATUS_PROVOKED) > 0) {
					tDefBonus = (long) ((tDefBonus / 10.0f) * 7.0f);
				}

				return tDefBonus;
			}
			case DEF_BY_PERC: {
				if(getMark(Mark.STATUS_PROVOKED) > 0) {
					tBase = (long) ((tBase / 10.0f) * 7.0f);
				}

				return tBase;
			}
			case DODGE: {
				long tDodgeBonus = tBase + (getMark(Mark.AGI) * 2);

				if(tDodgeBonus > 0) {
					tDodgeBonus += getMark(Mark.LV);
				}

				if(getMark(Mark.STATUS_PROVOKED) > 0)
					tDodgeBonus = (long) ((tDodgeBonus / 10.0f) * 7.0f);

				if(getMark(Mark.STATUS_STUN) > 0)
					tDodgeBonus = 0L;

				return tDodgeBonus;
			}
			case ASPD: {
				// Base 10, LV 30 and AGI 30 give 30. Doubling gives 60, +3 gives 63, and slow
				// halves it to 31; the order of these steps matters.
				long tBaseASPD = (long) (tBase + ((long) (getMark(Mark.LV) / 3.0f) + (getMark(Mark.AGI) / 3.0f)));

				if(getMark(Mark.STATUS_SPEED_UP_DOUBLE) > 0)
					tBaseASPD *= 2;

				if(getMark(Mark.STATUS_SPEED_UP_3) > 0)
					tBaseASPD += 3;

				if(getMark(Mark.STATUS_SPEED_UP_10) > 0)
					tBaseASPD += 10;

				if(getMark(Mark.STATUS_SPEED_UP_30) > 0)
					tBaseASPD += 30;

				if(getMark(Mark.STATUS_SLOW) > 0)
					tBaseASPD /= 2;

				if(getMark(Mark.STATUS_STUN) > 0)
					tBaseASPD = 0L;

				return tBaseASPD;
			}
			case WSPD: {
				long tBaseWSPD = tBase;

				if(getMark(Mark.STATUS_SLOW) > 0)
					tBaseWSPD /= 2;

				if(getMark(Mark.STATUS_STUN) > 0)
					tBaseWSPD = 0L;

				return tBaseWSPD;
			}
			case CRIT: {
				return tBase + Math.round((getMark(Mark.LV) / 10.0f) + (getMark(Mark.LUK) / 3.0f));
			}
			case ATK: {
				// STR is scaled by 1 + LV × 2.5 %, so LV 20 with STR 40 adds 60, and
				// ATK_BY_PERCENT then scales the sum.
				long tBaseAtk = (long) ((tBase + (long) (((getMark(Mark.LV) * 2.5f)/100.0f + 1.0f) * getMark(Mark.STR))));
				return (long) (tBaseAtk * (1.0f + (getMark(Mark.ATK_BY_PERCENT) / 100.0f)));
			}
			case ATK_MIN: {
				// 90 % of ATK, lowered by 1.3 per point that STR exceeds DEX, with a floor of 1.
				// The base is added only in that case. ATK 200, STR 40 and DEX 30 give 180 - 13 =
				// 167 plus the base.
				long tMinRoll = (long) (getMark(Mark.ATK) * 0.9f);

				if(tMinRoll == 0)
					return 0;

				long tDiff = (getMark(Mark.STR) - getMark(Mark.DEX));

				if(tDiff <= 0)
					return tMinRoll;

				long tFinalValue = (long) (tBase + (tMinRoll - (tDiff * 1.30f)));

				if(tFinalValue < 1)
					tFinalValue = 1;

				return tFinalValue;
			}
			default: {
				return tBase;
			}
		}
	}
	
	public int calcSkillDamage(SkillTile pSkill, int pValNumber) {
		int thisDamge;
		
		// TYPE 81 skills scale from their own power mark plus 100, SKILL_POWER and the boost table
		// entry. Base 50, SKILL_POWER 20, boost 10 and a table value of 150 give (50 + 130) × 1.5
		// = 270. Skills missing from the switch keep a base of 0.
		if(pSkill.getMark(Mark.TYPE) == 81) {
			long tBaseATK = 0;
			
			switch(pSkill.id) {
			case SKILL_DOUBLE_STRIKE:
				tBaseATK = getMark(Mark.SKILL_POWER_DOUBLE_STRIKE);
				break;
			case SKILL_MAGNUS_STRIKE:
				tBaseATK = getMark(Mark.SKILL_POWER_MAGNUS_STRIKE);
				break;
			case SKILL_BASH:
				tBaseATK = getMark(Mark.SKILL_POWER_BASH);
				break;
			case SKILL_BREAKER:
				tBaseATK = getMark(Mark.SKILL_POWER_BREAKER);
				break;
			case SKILL_VAMPIRE_BITE:
				tBaseATK = getMark(Mark.SKILL_POWER_VAMPIRE_BITE);
				break;
			case SKILL_VITAL_SHOCK:
				tBaseATK = getMark(Mark.SKILL_POWER_VITAL_SHOCK);
				break;
			case SKILL_POISON_CUT:
				tBaseATK = getMark(Mark.SKILL_POWER_POISON_CUT);
				break;
			case SKILL_MIGHTY_BLOW:
				tBaseATK = getMark(Mark.SKILL_POWER_MIGHTY_BLOW);
				break;
			}
		
			// pValNumber 1 reads skillBaseValues and any other value reads skillSecondaryValues,
			// while the boost always comes from skillBaseValues.
			if(pValNumber == 1) {
				float tCalcPercentage = SkillTile.skillBaseValues.get(pSkill.id).ids[pSkill.level] / 100.0f;
			
				thisDamge = Math.round((tBaseATK + (100+getMark(Mark.SKILL_POWER) + SkillTile.skillBaseValues.get(Id.SKILL_POWER_BOOST).ids[(int)getMark(Mark.SKILL_POWER_BOOST_GRADE)])) * tCalcPercentage);
			} else {
				float tCalcPercentage = SkillTile.skillSecondaryValues.get(pSkill.id).ids[pSkill.level] / 100.0f;
			
				thisDamge = Math.round((tBaseATK + (100+getMark(Mark.SKILL_POWER) + SkillTile.skillBaseValues.get(Id.SKILL_POWER_BOOST).ids[(int)getMark(Mark.SKILL_POWER_BOOST_GRADE)])) * tCalcPercentage);
			}
		} else {
			// Other skill types return the table value for their level without scaling.
			if(pValNumber == 1)
				thisDamge = SkillTile.skillBaseValues.get(pSkill.id).ids[pSkill.level];
			else
				thisDamge = SkillTile.skillSecondaryValues.get(pSkill.id).ids[pSkill.level];
		}
		
		return thisDamge;
	}
}
