/*
 * Builds and shows the name prompt: a single-line EditText in an AlertDialog whose OK button
 * passes the field to NameConfirmListener and whose Cancel button uses NameCancelListener.
 */
package de.fenvanex.game.ragnaroths;

import android.app.AlertDialog;
import android.text.InputFilter;
import android.widget.EditText;

class NameDialogTask implements Runnable {
    private final GameActivity activity;
    
    NameDialogTask(GameActivity activity){
		this.activity=activity;
	}
    
	@Override
    public void run() {
        // Creates Android views and shows a dialog, so run must execute on the UI thread.
        EditText input = new EditText(activity);
        input.setMaxLines(1);
        // LengthFilter truncates input past 20 characters, so pasting 25 characters keeps the
        // first 20.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        AlertDialog.Builder enterName = new AlertDialog.Builder(activity).setTitle(activity.getString(R.string.enter_name)).setView(input).setPositiveButton(activity.getString(R.string.ok), new NameConfirmListener(this,input)).setNegativeButton(activity.getString(R.string.cancel), new NameCancelListener(this));
        enterName.show();
    }
}
