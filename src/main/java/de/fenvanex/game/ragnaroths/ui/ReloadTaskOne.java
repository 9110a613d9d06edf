package de.fenvanex.game.ragnaroths.ui;

import de.fenvanex.game.ragnaroths.NpcSprite;

/**
 * Runnable that heals the player and shows the result as the dialog's single message.
 */
class ReloadTaskOne implements Runnable
  {
    final DialogLayer owner;

    ReloadTaskOne(DialogLayer owner)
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
