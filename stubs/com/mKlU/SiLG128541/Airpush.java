/*
 * Stand-in for the Airpush ad SDK, which can't be had here. Ad services are not rebuilt: this
 * keeps only what MainActivity calls, and shows no ads.
 */
package com.mKlU.SiLG128541;

import android.content.Context;

public class Airpush {

	public Airpush(Context context) {
	}

	/** Shows nothing: there is no ad service behind this stand-in. */
	public void startPushNotification(boolean testMode) {
	}
}
