/*
 * Neutral-button handler for MainActivity's access-point dialog that opens the system APN settings
 * screen so the user can switch access points, with the activity left open behind it.
 */
package com.evvilio.goodhelper.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

final class ApnSettingsListener implements DialogInterface.OnClickListener {
	final MainActivity activity;

    ApnSettingsListener(MainActivity activity) {
		this.activity=activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.startActivity(new Intent(Settings.ACTION_APN_SETTINGS));
	}
}
