/*
 * Stand-in for the Kuzai ad SDK, an ad service that is not rebuilt here:
 * it takes the calls that AdActivity makes and shows no ad.
 */
package com.kuzai.ad;

import android.app.Activity;

public class KuzaiAdManager {
	private static final KuzaiAdManager instance = new KuzaiAdManager();

	public static KuzaiAdManager getInstance() {
		return instance;
	}

	public void showAd(Activity activity) {
	}
}
