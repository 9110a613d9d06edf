// Stand-in for Play services' Api token (Games.API, Drive.API, Plus.API); the stand-in client serves them all.
package com.google.android.gms.common.api;

public final class Api {
}
