// Stand-in for Play services' Plus entry point: its API token and the signed-in account's name.
// The account is a setting: system property "play.account", default "player@localhost".
package com.google.android.gms.plus;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

public final class Plus {
	public static final Api API = new Api();
	public static final Account AccountApi = new Account();

	public static final class Account {
		/**
		 * The client goes unused here, so this answers even before sign-in, whereas the real call
		 * needs a connected client.
		 */
		public String getAccountName(GoogleApiClient client) {
			return System.getProperty("play.account", "player@localhost");
		}
	}
}
