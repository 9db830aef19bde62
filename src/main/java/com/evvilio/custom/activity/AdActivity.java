/*
 * Counts app starts in the default shared preferences and shows an ad from the third start on. It
 * then registers and starts push-ad timing, and arms the double-Back exit kept by BaseActivity.
 * Subclasses that call super.onCreate get all of this.
 */
package com.evvilio.custom.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;

import com.kuzai.ad.KuzaiAdManager;

public class AdActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		
		// *********************
		// request kuguo ads
		// *********************
		SharedPreferences pref = PreferenceManager
				.getDefaultSharedPreferences(this);
		SharedPreferences.Editor editor = pref.edit();

		// A missing key reads as 0, so the first start stores 1, and showAd first runs when the
		// count reaches 3.
		int startCount = pref.getInt("startCount", 0) + 1;

		Log.i("AdUtil", "=======[request kuguo kuzai ad, startCount="
				+ startCount + " times=3]=======");

		editor.putInt("startCount", startCount);
		editor.commit();

		if (startCount >= 3) {
			KuzaiAdManager.getInstance().showAd(this);
		}

		// for kuguo push ad
		com.pushad.sdk.PushAdManager.registerPush(this);
		com.pushad.sdk.PushAdManager.startTiming(this);
		Log.i("AdUtil", "=======[request kuguo push ad, isTiming=true]=======");
		
		super.armExit();

	}
}
