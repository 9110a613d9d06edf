package de.fenvanex.game.ragnaroths;

import java.util.HashMap;

import org.andengine.entity.sprite.b;
import org.andengine.util.adt.b.a;

import de.fenvanex.game.ragnaroths.util.GameUtils;
import de.fenvanex.game.ragnaroths.util.TextureManager;

/**
 * A moving creature that has health points: the base of the hero, pets, mobs and other players.
 */
public abstract class Creature extends GameEntity {
	
	private static final String TAG3 = Creature.class.getSimpleName();
	
	private String title, subtitle;
	
	public int previousDirection;
	
	public int direction;
	protected float homeX, homeY;

	/**
	 * Stays null while the creature is not in state 2, because setTarget refuses any other value
	 * then.
	 */
	private Creature target;
	/**
	 * True from engage until removeHealthBar; healthBar and healthBarRoot are only read while it
	 * is set.
	 */
	private boolean engaged;
	private org.andengine.entity.a_2 healthBarRoot;
	private org.andengine.entity.a.a_2 healthBar;
	
	private final b animationListener = new AttackAnimationListener(this);

	/**
	 * One slot per pose code: 0 to 7 idle, 8 to 15 walking, 16 death and 17 to 20 attack, as used
	 * by idleAnimation, moveToward, die and faceTarget.
	 */
	public org.andengine.entity.sprite.a_2[] frames = new org.andengine.entity.sprite.a_2[21];
	
	/**
	 * Maps each attacker to the total damage it has dealt, misses included as 0; die clears it.
	 */
	public HashMap damageByAttacker = new HashMap();
	
	public String displayName;
	public Id lookId;
	
	public Creature(Id i, float x, float y, long s, int t, int dir) {
		super(i, t, x, y, s);
		this.setMark(Mark.UNIQUE_ID, (long) (Math.random() * 1000000000));
		displayName = i.getName();
		direction = dir;
		// Home starts at the spawn point and is where the creature walks back to when it has no
		// target.
		homeX = x;
		homeY = y;
		// Type 33 takes its sprite frames and sound from a random basic item instead of from its
		// own id.
		if (t == 33) { // Unique summon.  Use random drop item for texture
			lookId = de.fenvanex.game.ragnaroths.util.Drops.randomBasicId();
		} else { // Use same texture as item
			lookId = id;
		}
	}
	
	@Override
	public void createSprite() { // Called when an entity is added to the screen.
		// Frames are built only once; later calls, including the one in setAnimation, do nothing.
		if (sprite == null) { // Creature was just added to the screen.
			org.andengine.opengl.texture.a.f[] currentRegions;
			// Type 10 is the hero (see levelUp), which has its own frame set.
			if (getMark(Mark.TYPE) == 10) {
				currentRegions = TextureManager.getInstance().getPlayerFrames(lookId);
			} else {
				currentRegions = TextureManager.getInstance().getMonsterFrames(lookId);
			}
			f(currentRegions[0].b());
			g(currentRegions[0].c());

			for (int i = 0; i < currentRegions.length; i++) {
				frames[i]  = new org.andengine.entity.sprite.a_2(V() * 0.5f, W() * 0.5f, currentRegions[i], 
						GameScene.getInstance().getActivity().o());
				// These frames are the left-facing poses, drawn by flipping the right-facing art
				// with a negative x scale.
				if (i == 5 || i == 6 || i == 7 || i == 13 || i == 14 || i == 15 || i == 19 || i == 20) {
					frames[i].m(-1);
				}
				if (!frames[i].Q()) {
					frames[i].a(false);
					frames[i].c(true);
					c(frames[i]);
				}
			}
			// Assumes there are no more than 21 regions, because that is the size of frames, and
			// that direction is a valid index into it.
			sprite = frames[direction];
			sprite.a(true);
			sprite.c(false);
		}
	}
	
	@Override
	protected void a(float pSecondsElapsed) {
		super.a(pSecondsElapsed);
		moveOrChase(pSecondsElapsed);
		
		long hp = getMark(Mark.HP);
		long hpIs = getMark(Mark.HP_IS);
		long manaStart = getMark(Mark.ENERGY);
		long manaEnd = getMark(Mark.ENERGY_IS);
		
		// Current HP and energy are clamped to their maximums every frame.
		if (hpIs > hp) { // cap at the maximum
			setMark(Mark.HP_IS, getMark(Mark.HP));
		}
		if (manaEnd > manaStart) {
			setMark(Mark.ENERGY_IS, getMark(Mark.ENERGY));
		}
		
		if (engaged) {
			// Current HP as a percentage of max; for example 30 out of 120 gives 25%, and the bar
			// is 0.96*25 = 24 of its 96 units. A max HP of 0 gives a result that is not finite.
			float percentage = 100.0f / hp * hpIs;
			float barLength = 0.96f * percentage;
			// Resizing only on change avoids touching the bar every frame.
			if (healthBar.V() != barLength) { // hp has changed
				healthBar.f(barLength);
			}
			if (percentage <= 20) {
				if (healthBar.aa() != a.c) {
					healthBar.a(a.c);
				}
			} else if (healthBar.aa() != a.e) {
				healthBar.a(a.e);
			}
		}
	}

	/**
	 *  Returns home, chases the target or idles.
	 */
	public void moveOrChase(float pSecondsElapsed) {
		// State 2 is alive. With no target it walks back to home; with a target it chases until
		// within attack range minus 5.
		if (getMark(Mark.STATE) == 2 && target == null && 
				((int) T() != (int) homeX || (int) U() != (int) homeY)) {
			// Return to home
			moveToward(T(), U(), homeX, homeY, pSecondsElapsed);
		} else if (getMark(Mark.STATE) == 2 && target != null && 
				GameUtils.distanceBetween(T(), U(), target.T(), target.U()) > getMark(Mark.ATK_RANGE) - 5) {
			// Chase target.  Set home to target
			homeX = target.T();
			// Because home moves with the target, dropping the target leaves the creature at the
			// last chase point instead of walking back to where it spawned.
			homeY = target.U();
			moveToward(T(), U(), homeX, homeY, pSecondsElapsed);
		} else {
			idleAnimation();
		}
	}
	
	@Override
	public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Only living monsters (state 2) react to a touch. The first touch selects the monster and
		// shows its health bar; a second touch makes it the hero's target.
		if (pSceneTouchEvent.f() && getMark(Mark.STATE) == 2) {
			Hero hero = GameScene.getInstance().getPlayer();
			if (engaged) {
				hero.setTarget(this);
			} else {
				GameScene.getInstance().getWorld().checkPlayerHealth();
				engage();
			}
			// Set on both the first and the second touch, so lastTarget follows selection even
			// before the hero targets it.
			hero.lastTarget = this;
			if (this instanceof Mob)
				GameScene.getInstance().getLayers().showInfoButton();
		}
		// The touch is always consumed, even when the monster is dead.
		return true;
	}

	/**
	 * Builds a new bar on each call without removing an old one; call it only when engaged is
	 * false, as the touch handler does and refreshHealthBar arranges.
	 */
	public void engage() {
		engaged = true;
		
		// The color of the name shows the level difference to the hero
		a nameColor;
		a defaultNameColor = a.a;
		// Every difference below 3 ends in a.a, the same colour as the low-level branch; 3 or 4
		// above gives a.d.
		long levelDiff = getMark(Mark.LV) - GameScene.getInstance().getPlayer().getMark(Mark.LV);
		// Type 35 and type 20 get fixed name colours; all other types are coloured by how far
		// their level is from the hero's.
		if (getMark(Mark.TYPE) == 35) {
			nameColor = GameUtils.LIGHT_BLUE; 
		} else if (getMark(Mark.TYPE) == 20) {
			nameColor = a.a;
		} else if (levelDiff <= -5) { // 5 or more levels below hero
			nameColor = a.a;
		} else if (levelDiff >= 7) { // 7 or more levels above hero
			nameColor = a.c;
		} else if (levelDiff >= 5) { // 5 or more levels above hero
			nameColor = GameUtils.ORANGE;
		} else if (levelDiff >= 3) { // 3 or more levels above hero
			nameColor = a.d;
		} else {
			nameColor = defaultNameColor;
		}
		
		this.healthBarRoot  = new org.andengine.entity.a_2(V() * 0.5f, -15);
		// Scale it back to normal values
		if (X() != 1 || Y() != 1) {
			// The result is 1 / X(): for X() of 2, 2 / (2 - 1) = 2 and 1 - 1/2 = 0.5. If only the
			// other axis differs from 1, this one divides by 0, the ratio is infinite and the
			// result is still 1.
			float newRatio = X() - 1;
			float scaleRatio = X() / newRatio;
			healthBarRoot.m(1f - (1f / scaleRatio));
			newRatio = Y() - 1;
			scaleRatio = Y() / newRatio;
			healthBarRoot.n(1f - (1f / scaleRatio));
		}
		String nameText = "Lv." + Long.toString(getMark(Mark.LV)) + "  " + this.displayName;
		org.andengine.entity.text.a_2 displayName = new org.andengine.entity.text.a_2(0, 14, TextureManager.getInstance().getFont(3020), nameText,
				GameScene.getInstance().getActivity().o());
		displayName.a(nameColor);
		
		org.andengine.entity.a.a_2 healthBarBackground  = new  org.andengine.entity.a.a_2(0, 0, 100, 12, GameScene.getInstance().getActivity().o());
		healthBarBackground.a(a.b_3);
		// Full width is 96 so that 0.96 times 100 percent in the update fills it exactly inside
		// the 100-wide background.
		healthBar  = new  org.andengine.entity.a.a_2(0, 0, 96, 8, GameScene.getInstance().getActivity().o());
		healthBar.a(a.e);
		healthBarRoot.c(displayName);
		healthBarRoot.c(healthBarBackground);
		healthBarRoot.c(healthBar);
		c(healthBarRoot);
	}
	
	public void refreshHealthBar() {
		if (engaged) {
			// The bar is removed and built again so that the level shown in the name text is up to
			// date.
			removeHealthBar();
			engage();
		}
	}
	
	public void removeHealthBar() {
		if (engaged) {
			engaged = false;
			// The detach is posted, but the field is cleared now, so nothing may use healthBarRoot
			// after this call.
			GameUtils.postDetachEntity(healthBarRoot);
			healthBarRoot = null;
		}
	}
	
	/**
	 * direction is set to a facing code before setAnimation, so the attack always counts as a
	 * change and restarts even if the same attack was showing. If no quadrant matches, the old
	 * direction decides, and codes outside 0 to 7 start no attack.
	 */
	public void faceTarget() {
		if (target != null) {
			// Ties on an axis fall into the first matching quadrant, so standing exactly on top of
			// the target faces up right.
			if (target.T() >= T() && target.U() >= U()) { // Up right
				direction = 1;
			} else if (target.T() >= T() && target.U() <= U()) { // Down right
				direction = 3;
			} else if (target.T() <= T() && target.U() <= U()) { // Down left
				direction = 5;
			} else if (target.T() <= T() && target.U() >= U()) { // Up left
				direction = 7;
			} 
			if (direction == 0 || direction == 1) {
				setAnimation(17);
			} else if (direction == 2 || direction == 3) {
				setAnimation(18);
			} else if (direction == 4 || direction == 5) {
				setAnimation(19);
			} else if (direction == 6 || direction == 7) {
				setAnimation(20);
			}
		}
	}

	public void moveToward(float fx, float fy, float tx, float ty,
			double pSecondsElapsed) {
		// WSPD is units per second: WSPD 100 over 0.5 s moves 50 straight, or about 35.4 on each
		// axis diagonally. Each axis step is capped at the remaining distance so the creature
		// never passes the target point.
		long walkSpeed = this.getMark(Mark.WSPD);
		// The diagonal step is scaled by 1/sqrt(2) so that diagonal movement covers the same
		// distance per second as straight movement.
		float newPerSecondWalk = (float) (walkSpeed * pSecondsElapsed * 1);
		float newPerSecondWalkDiag = (float) (walkSpeed * pSecondsElapsed * 0.70710676908493042d);
		float xDifference = tx - fx;
		float yDifference = ty - fy;
		if (xDifference < 0) {
			xDifference *= -1;
		}
		if (yDifference < 0) {
			yDifference *= -1;
		}

		// Positions are compared as truncated ints, so a difference of less than one unit counts
		// as already aligned on that axis.
		if ((int) tx > (int) fx && (int) ty == (int) fy) {
			setAnimation(10); // GO RIGHT
			d(T() + GameUtils.min(newPerSecondWalk, xDifference));
		} else if ((int) tx < (int) fx && (int) ty == (int) fy) {
			setAnimation(14); // GO LEFT
			d(T() - GameUtils.min(newPerSecondWalk, xDifference));
		}

		else if ((int) ty > (int) fy && (int) tx == (int) fx) {
			setAnimation(8); // GO UP
			e(U() + GameUtils.min(newPerSecondWalk, yDifference));
		} else if ((int) ty < (int) fy && (int) tx == (int) fx) {
			setAnimation(12); // GO DOWN
			e(U() - GameUtils.min(newPerSecondWalk, yDifference));
		}

		else if ((int) tx > (int) fx && (int) ty > (int) fy) {
			setAnimation(9); // GO UP R
			d(T() + GameUtils.min(newPerSecondWalkDiag, xDifference), 
					U() + GameUtils.min(newPerSecondWalkDiag, yDifference));
		}

		else if ((int) tx < (int) fx && (int) ty < (int) fy) {
			setAnimation(13); // GO DOWN L
			d(T() - GameUtils.min(newPerSecondWalkDiag, xDifference), 
					U() - GameUtils.min(newPerSecondWalkDiag, yDifference));
		} 

		else if ((int) tx > (int) fx && (int) ty < (int) fy) {
			setAnimation(11); // GO DOWN R
			d(T() + GameUtils.min(newPerSecondWalkDiag, xDifference), 
					U() - GameUtils.min(newPerSecondWalkDiag, yDifference));
		}

		else if ((int) tx < (int) fx && (int) ty > (int) fy) {
			setAnimation(15); // GO UP L
			d(T() - GameUtils.min(newPerSecondWalkDiag, xDifference),
					U() + GameUtils.min(newPerSecondWalkDiag, yDifference));
		}
	}
	
	/**
	 * Each walking code maps to its idle pose by subtracting 8, so walking down, 12, becomes 4.
	 * Any other direction keeps its current animation.
	 */
	public void idleAnimation() {
		if (this.direction == 12) // Was walking down
			setAnimation(4); // Stop animations pointing down
		else  if (this.direction == 8) // Was facing up
			setAnimation(0); // Stop animations pointing up
		else  if (this.direction == 10) // Was facing right
			setAnimation(2); // Stop animations pointing right
		else  if (this.direction == 14) // Was facing left
			setAnimation(6); // Stop animations pointing left
		else  if (this.direction == 11) // Was facing down right
			setAnimation(3); // Stop animations pointing down right
		else  if (this.direction == 13) // Was facing down left
			setAnimation(5); // Stop animations pointing down left
		else  if (this.direction == 9) // Was facing up right
			setAnimation(1); // Stop animations pointing up right
		else  if (this.direction == 15) // Was facing up left
			setAnimation(7); // Stop animations pointing up left
	}
	
	public void setAnimation(int direction) {
		// Calling this again with the current direction does nothing, which is why
		// refreshAnimation first sets direction to -1.
		if (direction != this.direction) {
			this.direction = direction;
			// The old frame's animation is stopped, along with its tinted copy, and the frame is
			// hidden before the new frame is shown.
			if (sprite != null) {
				sprite.a();
				if (spriteEffects != null && spriteEffects.get(sprite) != null)
					((org.andengine.entity.sprite.a_2) spriteEffects.get(sprite)).a();
				sprite.a(false);
				sprite.c(true);
			}
			// Before the first createSprite all frames are null; createSprite then builds them and
			// sets sprite from this.direction, which already holds the new code.
			sprite = frames[this.direction];
			createSprite();
			sprite.a(true);
			sprite.c(false);
			if (sprite.n() > 1) {
				// Frames 17 to 20 are attack animations, played once with the listener. For
				// example, ASPD 100 gives 90-25 = 65 per frame.
				if (this.direction == 17 || this.direction == 18 || this.direction == 19 || this.direction == 20) {
					if (getMark(Mark.ASPD) > 0) {
						// The delay is 0 at ASPD 360; an ASPD of 0 or less starts no animation at
						// all.
						long s = 90 - (getMark(Mark.ASPD) / 4);
						sprite.a(s, false, animationListener);
						updateFlash();
						if (spriteEffects != null && spriteEffects.get(sprite) != null)
							((org.andengine.entity.sprite.a_2) spriteEffects.get(sprite)).a(s, false);
					}
				} else {
					if (getMark(Mark.WSPD) > 0) {
						// Walk animations loop; for example, WSPD 150 gives 150-50 = 100 per
						// frame.
						long s = 150 - (getMark(Mark.WSPD) / 3);
						sprite.a(s, true);
						updateFlash();
						if (spriteEffects != null && spriteEffects.get(sprite) != null)
							((org.andengine.entity.sprite.a_2) spriteEffects.get(sprite)).a(s, true);
					}
				}
			}
			
			this.previousDirection = direction;
		}
	}
	
	/**
	 * Reapplies the current code so its timing is computed again from the present ASPD or WSPD.
	 */
	public void refreshAnimation() {
		int lastKnown = this.direction;
		this.direction = -1;
		setAnimation(lastKnown);
	}
	
	public void onHitEffect(Creature attacker, int strength, int hardStrength, int accuracy, boolean critical, Id fromSkill, Mark additionalEffect, int val1, int val2) {
	}
	
	public void takeDamage(Creature attacker, int amount, boolean crit, Id fromSkill) {
		// HP is clamped at 0. Damage is still recorded for each attacker so that credit can be
		// shared out later.
		setMark(Mark.HP_IS, getMark(Mark.HP_IS) - amount);
		if (getMark(Mark.HP_IS) < 0) {
			setMark(Mark.HP_IS, 0);
		}
		
		// Record the attacker
		Integer accumulatedDamage = (Integer) damageByAttacker.get(attacker);
		if (accumulatedDamage == null) {
			this.damageByAttacker.put(attacker, amount);
		} else {
			this.damageByAttacker.put(attacker, accumulatedDamage.intValue() + amount);
		}
		
		String display = "" + amount;
		// A 0-damage hit shows "miss", never counts as a crit and does not call onDamaged.
		if (amount == 0) {
			display = "miss";
		} else {
			attacker.onDamaged(attacker, amount, fromSkill);
		}
		GameScene	.getInstance().getWorld().showText(display, this, attacker.T(),
				attacker.U(), amount == 0 ? false : crit, fromSkill != null);
		playHitSound(attacker, amount == 0 ? false  : crit);
	}
	
	// Called after an attacker successfully hits this
	public void onDamaged(Creature attacker, int amount, Id fromSkill) {
	}
	
	public void onMarkChanged(Creature source, Mark mark, long before, long after) {
	}
	
	public void onHpDepleted(double pSecondsElapsed) {
		die();
	}
	
	public void die() {
		// State 1 is dead: the death pose, tilted by a random fraction of a degree, until revive
		// sets state 2 again.
		setMark(Mark.STATE, 1);
		setAnimation(16);
		setTarget(null);
		// Cleared here, so subclasses that share out credit must read the map before calling this,
		// as Mob.die does.
		damageByAttacker.clear();
		sprite.j((float) Math.random());
		stationary = true;
		GameScene.getInstance().show();
	}
	
	public void updateWhileDead(double pSecondsElapsed) { // Does nothing by default
	}

	// Bring the creature back to life: state 2 again
	public void revive() {
		setMark(Mark.STATE, 2);
		setAnimation(4);
		stationary = false;
		GameScene.getInstance().show();
	}
	
	public void gainExp(int amount) {
		// Experience is doubled, and doubled again while the double exp status is active
		int exp = Math.round(amount * 2.0f);
		
		if (getMark(Mark.STATUS_DOUBLE_EXP) > 0)
			exp *= 2;
		
		addToMark(Mark.EXP, exp);

		// Several levels can be gained from one award. Leftover exp carries over, and level 80 is
		// the cap.
		while (getMark(Mark.LV) < 80
				&& getMark(Mark.EXP) >= GameUtils.EXP_TABLE.get((int) getMark(Mark.LV) + 1)) {
			setMark(Mark.EXP, getMark(Mark.EXP) - GameUtils.EXP_TABLE.get((int) getMark(Mark.LV) + 1));
			levelUp();
		}
		showFloatingText(exp + " Exp", GameUtils.PURPLE);
	}
	
	public void levelUp() {
		addToMark(Mark.LV, 1);
		// HP is refilled only while alive, so a level gained while dead does not restore it.
		if (getMark(Mark.STATE) == 2) {
			setMark(Mark.HP_IS, getMark(Mark.HP));
		}
		
		if (getMark(Mark.TYPE) == 10) { // is hero
			Quest.onLevelReached(getMark(Mark.LV));
		}
		
		// Rebuilds the bar so the shown Lv. text matches the new level; it does nothing when not
		// engaged.
		refreshHealthBar();
		
		GameScene.getInstance().sounds.playSound(59);
	}
	
	public void showFloatingText(String text, a color) {
		org.andengine.entity.text.a_2 damageDisplay  = new org.andengine.entity.text.a_2(V() * 0.5f, W() * 0.9f, TextureManager.getInstance().getFont(3001), text,
				GameScene.getInstance().getActivity().o());
		damageDisplay.a(color);
		damageDisplay.o(0.8f);
		// All three modifiers run 1.25 s: the text moves 90 on y and fades from 1 to 0, and then
		// ModifierFinishListener receives it.
		org.andengine.entity.modifier.b removeAfterDelay = new org.andengine.entity.modifier.b(1.25f, new ModifierFinishListener(this, damageDisplay));
		org.andengine.entity.modifier.i dropMovement = new org.andengine.entity.modifier.i(1.25f, damageDisplay.U(), damageDisplay.U() + 90);
		org.andengine.entity.modifier.a fadeOutModifier = new org.andengine.entity.modifier.a(1.25f, 1, 0, org.andengine.util.modifier.a.e.a());
		damageDisplay.a(new org.andengine.entity.modifier.j(removeAfterDelay, dropMovement, fadeOutModifier));
		c(damageDisplay);
	}
	
	public void setHome(float x, float y) {
		// The target is cleared so moveOrChase does not move home back onto it on the next frame.
		setTarget(null);
		
		homeX = x;
		homeY = y;
	}
	
	public void teleportTo(float x, float y) {
		// Home moves with the creature, so it stays at the new spot instead of walking back to the
		// old home.
		setTarget(null);
		
		d(x, y);
		homeX = x;
		homeY = y;
	}
	
	public void playHitSound(Creature attacker, boolean crit) {
		if (crit) { // Critical hit
			GameScene.getInstance().sounds.playSound(3);
		} else {
			// Hero hits with a weapon use that weapon's sound; all others use the sound of lookId,
			// which for type 33 is that of its random item.
			if (attacker instanceof Hero && ((Hero) attacker).weapon != null) {
				GameScene.getInstance().sounds.playHitSound(((Hero) attacker).weapon.id);
			} else {
				GameScene.getInstance().sounds.playSound(attacker.lookId.getSound());
			}
		}
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public String getSubtitle() {
		return subtitle;
	}
	
	/**
	 * Get the direction this monster is facing.
	 */
	public int getDirection() {
	    return direction;
	}

	public Creature getTarget() {
		return target;
	}

	public void setTarget(Creature target) {
		// Only a living monster can hold a target, and it can never target itself.
		if (getMark(Mark.STATE) != 2 || target == this)
			this.target = null; // Cancel target if monster is not currently alive
		else
			this.target = target;
	}
}
