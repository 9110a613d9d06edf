/*
 * Captures an attacker, a target, a strength and a roll, and when its callback method runs makes
 * the attacker strike the target and face it, but only if both still have STATE mark 2 at that
 * moment.
 */
package de.fenvanex.game.ragnaroths;

import org.andengine.engine.handler.b.a;
import org.andengine.engine.handler.b.b;

/**
 * Timer callback that lets the source attack the target when both are in state 2.
 */
class SecondStrikeHandler implements a {
	final SkillTile owner;
	private final Combatant source;
	private final Creature target;
	private final int strength;
	private final StatBlock roll;
	
	
	SecondStrikeHandler(SkillTile owner, Combatant source, Creature target, int strength, StatBlock roll){
		this.owner = owner;
		this.source = source;
		this.target = target;
		this.strength = strength;
		this.roll = roll;
	}

	@Override
	public void a(b pTimerHandler) {
		// Both states are read at callback time, not at construction, so a participant whose STATE
		// changed in the meantime cancels the strike; roll's fields are also read only now.
		if(source.getMark(Mark.STATE) == 2 &&
		   target.getMark(Mark.STATE) == 2 ) {
			source.performAttack(target, source, strength, roll.z, roll.x, roll.flag, null, null, 0, 0);
			source.faceTarget();
		}
	}

}
