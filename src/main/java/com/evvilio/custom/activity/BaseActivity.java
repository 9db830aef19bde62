/*
 * Gives activities an opt-in double-press Back to exit. Once armExit has set flagToExit, a Back
 * press shows a "press again to exit" toast and records the time, and a second press within 2500
 * ms finishes the activity. Until armExit is called, Back falls through to the default handling.
 */
package com.evvilio.custom.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

public abstract class BaseActivity extends Activity {

	private String tag = "maple_app_lib_" + BaseActivity.class.getSimpleName();
	private boolean blnShowDialog=false;
	private boolean flagToExit=false;
	private long lastClickTime=0;
	private long intervalToExit=2500;
	
	protected final void armExit(){
		this.blnShowDialog=false;
		this.flagToExit=true;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			if (blnShowDialog) {
				Log.i(tag, "show exit dialog");
				return false;
			}
			
			if(flagToExit){
				long currentTime = System.currentTimeMillis();
				// lastClickTime starts at 0, so the first press always counts as a first tap; for
				// example, presses at 10000 and 11200 ms differ by 1200, which is under 2500, so
				// the second press finishes the activity.
				if (currentTime - lastClickTime >= intervalToExit) {
					Log.i(tag, "=========one more click to exit the app==========");
					Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
					lastClickTime = System.currentTimeMillis();
					return false;
				} else {
					finish();
					System.gc();
					Log.i(tag, "=========the app exit==========");
					return false;
				}
			}
		}

		return super.onKeyDown(keyCode, event);
	}
}
