/*
 * Runs one lookup off the UI thread: queryType 0, 1 or 2 picks the ID card, mobile or IP call, and
 * the answer is stored in resultText on the shared activity.
 */
package com.evvilio.goodhelper.activity;

final class QueryThread extends Thread {
	final ResultActivity activity;
	private final String text;

	QueryThread(ResultActivity activity, String text) {
		this.activity=activity;
		this.text=text;
	}

	@Override
	public final void run() {
		switch (this.activity.queryType) {
		case 0:
			this.activity.resultText=this.activity.queryService.queryIdCard(this.text);
			break;
		case 1:
			this.activity.resultText=this.activity.queryService.queryMobile(this.text);
			break;
		case 2:
			this.activity.resultText=this.activity.queryService.queryIpRegion(this.text);
			break;
		default:
			break;
		}
		// The message is sent for every queryType, so the UI side runs even when no case matched
		// and resultText kept its old value.
		this.activity.handler.obtainMessage().sendToTarget();
	}
}
