// Stand-in for Play services' Scope token (Games.SCOPE_GAMES, Drive.SCOPE_APPFOLDER); the stand-in client grants them all.
package com.google.android.gms.common.api;

public final class Scope {
}
