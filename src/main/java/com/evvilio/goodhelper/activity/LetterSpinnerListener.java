/*
 * Copies the selected spinner position into ChineseToPinYin.letterIndex, which ConvertThread
 * passes to the service as the letter option. When nothing is selected, the last index stays.
 */
package com.evvilio.goodhelper.activity;

import android.view.View;
import android.widget.AdapterView;

final class LetterSpinnerListener implements AdapterView.OnItemSelectedListener {
	final ChineseToPinYin activity;

	LetterSpinnerListener(ChineseToPinYin activity) {
		this.activity=activity;
	}

	@Override
	public final void onItemSelected(AdapterView adapter, View view,
			int position, long id) {
		this.activity.letterIndex=position;
	}

	@Override
	public final void onNothingSelected(AdapterView adapterview) {
		
	}
}
