/*
 * Copies the chosen spinner position into SimpleToTraditional.targetLocale, which ZhConvertThread
 * passes to convertZh: position 0, 1 and 2 give zh-cn, zh-hk and zh-tw.
 */
package com.evvilio.goodhelper.activity;

import android.view.View;
import android.widget.AdapterView;

final class ModeSpinnerListener implements AdapterView.OnItemSelectedListener {
	private static final String[] LOCALES = { "zh-cn", "zh-hk", "zh-tw" };
	final SimpleToTraditional activity;

	ModeSpinnerListener(SimpleToTraditional activity) {
		this.activity=activity;
	}

	@Override
	public final void onItemSelected(AdapterView adapter, View view, int position,
			long id) {
		this.activity.targetLocale=LOCALES[position];
	}

	@Override
	public final void onNothingSelected(AdapterView adapter) {
	}
}
