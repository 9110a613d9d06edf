// Stand-in for Play services' PendingResult: the stand-in does the work when the call is made, so
// await() hands back the finished result.
package com.google.android.gms.common.api;

public final class PendingResult<R> {
	private final R result;

	public PendingResult(R result) {
		this.result = result;
	}

	/**
	 * Returns at once on any thread, whereas the real await() blocks and must not be called on the
	 * main thread.
	 */
	public R await() {
		return result;
	}
}
