/*
 * Handles the name dialog's positive button: it reads the EditText and trims it. The trimmed text
 * becomes the player's displayName, the HUD job label is refreshed, and the same text goes to
 * Quest.onHeroNamed.
 */
package de.fenvanex.game.ragnaroths;

import android.content.DialogInterface;
import android.text.Editable;
import android.widget.EditText;

class NameConfirmListener implements DialogInterface.OnClickListener{
    final NameDialogTask owner;
	private final EditText input;
	
	NameConfirmListener(NameDialogTask nameDialogTask,EditText input){
		this.owner=nameDialogTask;
		this.input=input;
	}

	@Override
    public void onClick(DialogInterface dialog, int which) {
        Editable name = input.getText();
        GameScene.getInstance().getPlayer().displayName = name.toString().trim();
        GameScene.getInstance().getLayers().refreshJobLabel();
        Quest.onHeroNamed(name.toString().trim());
    }
}
