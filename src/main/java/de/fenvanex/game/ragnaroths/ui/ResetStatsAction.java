/*
 * Dialog action that, when run, sets its DialogLayer's single message to the result of
 * NpcSprite.resetStats().
 */
package de.fenvanex.game.ragnaroths.ui;

import de.fenvanex.game.ragnaroths.NpcSprite;

class ResetStatsAction implements Runnable
  {
    final DialogLayer owner;
    
    ResetStatsAction(DialogLayer owner)
    {
    	this.owner = owner;
    }
    
    @Override
	public void run()
	{
		//reset stats
    	owner.setSingleMessage(NpcSprite.resetStats());
	}
  }
