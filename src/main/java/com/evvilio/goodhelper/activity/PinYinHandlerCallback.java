/*
 * Runs on the UI thread when ConvertThread signals completion. It hides the soft keyboard, shows
 * resultText, re-enables the search button and hides the progress bar, undoing what
 * SearchClickListener set up.
 */
package com.evvilio.goodhelper.activity;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class PinYinHandlerCallback implements Handler.Callback{
	final ChineseToPinYin activity;

	PinYinHandlerCallback(ChineseToPinYin activity) {
		this.activity=activity;
	}

	@Override
	public final boolean handleMessage(Message message) {
		// 获取输入法管理器
		InputMethodManager imManager = (InputMethodManager) this.activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// 关闭键盘
		imManager.hideSoftInputFromWindow(this.activity.getCurrentFocus().getWindowToken(),
				InputMethodManager.HIDE_NOT_ALWAYS);

		this.activity.resultView.setText(this.activity.resultText);
		this.activity.searchButton.setEnabled(true);
		if(this.activity.progressBar.isShown()){
			this.activity.progressBar.setVisibility(View.INVISIBLE);
		}
		// Returning false lets the Handler's own handleMessage run as well; the default one does
		// nothing.
		return false;
	}
}
