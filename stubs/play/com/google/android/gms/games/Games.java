// Stand-in for Play Games' entry point: its API token, scope and the saved-games (Snapshots) client.
package com.google.android.gms.games;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.games.snapshot.Snapshots;

public final class Games {
	public static final Api API = new Api();
	public static final Scope SCOPE_GAMES = new Scope();
	public static final Snapshots Snapshots = new Snapshots();
}
