/*
 * Dialog button handler that finishes the activity held by the QuitDialogTask it was given.
 */
package de.fenvanex.game.ragnaroths;

import android.content.DialogInterface;

class QuitConfirmListener implements DialogInterface.OnClickListener {

	final QuitDialogTask runner;

	QuitConfirmListener(QuitDialogTask qd) {
		this.runner = qd;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		runner.activity.finish();
	}
}
