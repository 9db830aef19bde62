/*
 * Cancel-button handler for MainActivity's access-point dialog; its click finishes that activity,
 * closing the screen instead of leaving it without a usable connection.
 */
package com.evvilio.goodhelper.activity;

import android.content.DialogInterface;

final class ApnCancelListener implements DialogInterface.OnClickListener {
	final MainActivity activity;

    ApnCancelListener(MainActivity activity) {
		this.activity=activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.activity.finish();
	}
}
