/*
 * Runs the pinyin query off the UI thread, using the activity's current letter and space options.
 * It stores the returned text in resultText, then posts an empty message so PinYinHandlerCallback
 * shows it.
 */
package com.evvilio.goodhelper.activity;

final class ConvertThread extends Thread {
	final SearchClickListener clickListener;
	private final String text;

	ConvertThread(SearchClickListener clickListener, String text) {
		this.clickListener=clickListener;
		this.text=text;
	}

	@Override
	public final void run() {
		this.clickListener.activity.resultText=this.clickListener.activity.queryService.convertToPinyin(this.text,
				                                   this.clickListener.activity.letterIndex, this.clickListener.activity.spaceIndex);
		this.clickListener.activity.handler.obtainMessage().sendToTarget();
	}
}
