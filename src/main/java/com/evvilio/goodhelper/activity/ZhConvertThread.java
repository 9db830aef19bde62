/*
 * Worker for one conversion: it uses the targetLocale set by the spinner, stores the answer in
 * resultText and messages the handler so the UI thread shows it.
 */
package com.evvilio.goodhelper.activity;

final class ZhConvertThread extends Thread {
	final ZhClickListener clickListener;
	private final String text;

	ZhConvertThread(ZhClickListener clickListener, String text) {
		this.clickListener=clickListener;
		this.text=text;
	}

	@Override
	public final void run() {
		this.clickListener.activity.resultText=this.clickListener.activity.queryService.convertZh(this.text,
				                                   this.clickListener.activity.targetLocale);
		this.clickListener.activity.handler.obtainMessage().sendToTarget();
	}
}
