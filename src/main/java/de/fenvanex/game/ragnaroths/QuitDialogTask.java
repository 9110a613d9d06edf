/*
 * Runnable that shows a quit confirmation dialog, whose positive button finishes the activity
 * while the negative button only dismisses it.
 */
package de.fenvanex.game.ragnaroths;

import android.app.AlertDialog;

class QuitDialogTask implements Runnable {

	final GameActivity activity;

	QuitDialogTask(GameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		new AlertDialog.Builder(this.activity)
		.setTitle(R.string.quit)
		.setPositiveButton(R.string.yes, new QuitConfirmListener(this))
		.setNegativeButton(R.string.no, null)
		.show();
	}
}
