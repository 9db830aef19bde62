/*
 * Negative-button handler for MainActivity's no-network dialog; it finishes the activity so the
 * user leaves instead of staying on a list that cannot be used.
 */
package com.evvilio.goodhelper.activity;

import android.content.DialogInterface;

final class NetworkCancelListener implements DialogInterface.OnClickListener {
	final MainActivity activity;

    NetworkCancelListener(MainActivity mainActivity) {
		this.activity=mainActivity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.activity.finish();
	}
}
