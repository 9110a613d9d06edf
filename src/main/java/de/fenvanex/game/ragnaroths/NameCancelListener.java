/*
 * Cancel button handler for the name dialog; onClick does nothing, so cancelling leaves the hero's
 * name unchanged.
 */
package de.fenvanex.game.ragnaroths;

import android.content.DialogInterface;

class NameCancelListener implements DialogInterface.OnClickListener{
	final NameDialogTask owner;
	
	NameCancelListener(NameDialogTask owner) {
		this.owner=owner;
    }

	@Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
