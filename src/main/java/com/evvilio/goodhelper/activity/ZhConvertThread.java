package com.evvilio.goodhelper.activity;

final class ZhConvertThread extends Thread {
	final ZhClickListener clickListener;
	private final String text;

	ZhConvertThread(ZhClickListener clickListener2, String text2) {
		this.clickListener=clickListener2;
		this.text=text2;
	}

	@Override
	public final void run() {
		this.clickListener.activity.resultText=this.clickListener.activity.queryService.convertZh(this.text,
				                                   this.clickListener.activity.targetLocale);
		this.clickListener.activity.handler.obtainMessage().sendToTarget();
	}
}
