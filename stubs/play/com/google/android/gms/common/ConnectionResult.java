// Stand-in for Play services' ConnectionResult (a failed sign-in). The stand-in's sign-in never
// fails and offers no resolution, so this only carries the error code.
package com.google.android.gms.common;

import android.app.Activity;
import android.content.IntentSender;

public class ConnectionResult {
	private final int errorCode;

	public ConnectionResult(int errorCode) {
		this.errorCode = errorCode;
	}

	/**
	 * Always false in this stub, whereas the real one is true when a resolution intent exists.
	 */
	public boolean hasResolution() {
		return false;
	}

	public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
		throw new IntentSender.SendIntentException("no resolution for error " + errorCode);
	}

	public int getErrorCode() {
		return errorCode;
	}
}
