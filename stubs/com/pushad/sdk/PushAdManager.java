/*
 * Stand-in for the push ad SDK, an ad service that is not rebuilt here:
 * it takes the calls that AdActivity makes and pushes no ad.
 */
package com.pushad.sdk;

import android.content.Context;

public class PushAdManager {
	public static void registerPush(Context context) {
	}

	public static void startTiming(Context context) {
	}
}
