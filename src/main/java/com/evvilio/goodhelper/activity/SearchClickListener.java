/*
 * Click handler for the pinyin search button. It creates the activity's QueryService on first use,
 * shows the progress bar, disables the button so no second conversion starts until
 * PinYinHandlerCallback re-enables it, and starts ConvertThread with the current input.
 */
package com.evvilio.goodhelper.activity;

import android.view.View;

import com.evvilio.goodhelper.service.QueryService;

final class SearchClickListener implements View.OnClickListener{
	final ChineseToPinYin activity;

	SearchClickListener(ChineseToPinYin activity) {
		this.activity=activity;
	}

	@Override
	public final void onClick(View view) {
		if(this.activity.queryService==null){
			this.activity.queryService=new QueryService();
		}
		if(!this.activity.progressBar.isShown()){
			this.activity.progressBar.setVisibility(View.VISIBLE);
		}
		this.activity.searchButton.setEnabled(false);
		String input=this.activity.inputEdit.getText().toString();
		new ConvertThread(this,input).start();
	}
}
