/*
 * Dialog action that passes the DialogLayer's selectedItem to NpcSprite.unpackContainer and shows
 * the result as its single message. The item is read when run() executes, not at construction.
 */
package de.fenvanex.game.ragnaroths.ui;

import de.fenvanex.game.ragnaroths.NpcSprite;

class UnslotAction implements Runnable
  {
    final DialogLayer owner;
    
    UnslotAction(DialogLayer owner)
    {
    	this.owner = owner;
    }
    
    @Override
	public void run()
	{
		//unpack selected container
    	owner.setSingleMessage(NpcSprite.unpackContainer(owner.selectedItem));
	}
  }
