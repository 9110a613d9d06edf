/*
 * Button action that replaces the whole queue with the heal result, so close shows only that text.
 */
package de.fenvanex.game.ragnaroths.ui;

import de.fenvanex.game.ragnaroths.NpcSprite;

class HealAction implements Runnable
  {
    final DialogLayer owner;

    HealAction(DialogLayer owner)
    {
    	this.owner = owner;
    }
    
    @Override
	public void run()
	{
		//restore player health
    	owner.setSingleMessage(NpcSprite.healPlayer());
	}
  }
