/*
 * Dialog action that, when run, replaces its DialogLayer's message with the single result of
 * NpcSprite.addSlot().
 */
package de.fenvanex.game.ragnaroths.ui;

import de.fenvanex.game.ragnaroths.NpcSprite;

class AddSlotAction implements Runnable
  {
    final DialogLayer owner;

    AddSlotAction(DialogLayer owner)
    {
    	this.owner = owner;
    }
    
    @Override
	public void run()
	{
		//add slot
    	owner.setSingleMessage(NpcSprite.addSlot());
	}
  }
