/*
 * Screen for simplified/traditional Chinese conversion, wired like the pinyin screen.
 * ZhClickListener handles the button, a handler built on ZhHandlerCallback is created on the UI
 * thread, and ModeSpinnerListener is attached to the mode spinner only after position 1 has been
 * preselected. The package-private fields are the state those classes can reach through this
 * activity.
 */
package com.evvilio.goodhelper.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.evvilio.goodhelper.service.QueryService;

public class SimpleToTraditional extends Activity {
	EditText inputEdit;
	TextView resultView;
	Button searchButton;
	ProgressBar progressBar;
	String resultText="";
	private Spinner modeSpinner;
	Handler handler;
	QueryService queryService;
	/**
	 * Starts as zh-hk, the same form QueryService.convertZh takes as its target locale.
	 */
	String targetLocale="zh-hk";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.s_to_t);
		this.setTitle(this.getResources().getString(R.string.app_name)+"---中文繁简转换");
		inputEdit=(EditText) findViewById(R.id.s_to_t_input_info_edit_text);
		modeSpinner=(Spinner) findViewById(R.id.s_to_t_fang_shi_spinner);
		progressBar=(ProgressBar) findViewById(R.id.s_to_t_progress_bar);
		resultView=(TextView) findViewById(R.id.s_to_t_text_view);
		resultView.setText("超强大的字词繁简转换,基于MediaWiki采用智能的分词匹配!支持不同地方中文用字上的分別包括:大陆、香港、台湾!");
		searchButton=(Button) findViewById(R.id.s_to_t_search_button);
		handler=new Handler(new ZhHandlerCallback(this));
		//按钮查询监听
		searchButton.setOnClickListener(new ZhClickListener(this));
		//设置默认选项
		modeSpinner.setSelection(1);
		//选项改变监听
		modeSpinner.setOnItemSelectedListener(new ModeSpinnerListener(this));
	}
}
