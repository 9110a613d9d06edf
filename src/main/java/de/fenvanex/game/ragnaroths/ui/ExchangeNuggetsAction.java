/*
 * Dialog action that sets its DialogLayer's single message to the result of
 * NpcSprite.exchangeGoldNuggets() each time it runs.
 */
package de.fenvanex.game.ragnaroths.ui;

import de.fenvanex.game.ragnaroths.NpcSprite;

class ExchangeNuggetsAction implements Runnable
  {
	final DialogLayer owner;

	ExchangeNuggetsAction(DialogLayer owner)
    {
    	this.owner = owner;
    }
	
	// exchange gold nuggets
	@Override
	public void run()
	{
		owner.setSingleMessage(NpcSprite.exchangeGoldNuggets());
	}
  }
