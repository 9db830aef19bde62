/*
 * Stores the selected spinner position in ChineseToPinYin.spaceIndex, the space option
 * ConvertThread sends with each conversion. Clearing the selection leaves the previous value.
 */
package com.evvilio.goodhelper.activity;

import android.view.View;
import android.widget.AdapterView;

final class SpaceSpinnerListener implements AdapterView.OnItemSelectedListener {
	final ChineseToPinYin activity;

	SpaceSpinnerListener(ChineseToPinYin activity) {
		this.activity=activity;
	}

	@Override
	public final void onItemSelected(AdapterView adapter, View view, int position,
			long id) {
		this.activity.spaceIndex=position;
	}

	@Override
	public final void onNothingSelected(AdapterView adapter) {
	}
}
