/*
 * Starts a conversion on click: creates queryService on first use and disables the button so no
 * second conversion starts while one runs.
 */
package com.evvilio.goodhelper.activity;

import android.view.View;

import com.evvilio.goodhelper.service.QueryService;

final class ZhClickListener implements View.OnClickListener{
	final SimpleToTraditional activity;

	ZhClickListener(SimpleToTraditional activity) {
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
		// The text is read here on the UI thread, so the worker thread never touches the view.
		String input=this.activity.inputEdit.getText().toString();
		new ZhConvertThread(this,input).start();
	}
}
