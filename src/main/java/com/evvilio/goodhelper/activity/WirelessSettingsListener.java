/*
 * Positive-button handler for MainActivity's no-network dialog that opens the system wireless
 * settings screen so the user can turn on a connection, with MainActivity left underneath.
 */
package com.evvilio.goodhelper.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

final class WirelessSettingsListener implements DialogInterface.OnClickListener {
	final MainActivity activity;

    WirelessSettingsListener(MainActivity activity) {
		this.activity=activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
	}
}
