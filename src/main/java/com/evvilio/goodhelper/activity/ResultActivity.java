/*
 * Shared query screen for the first three home-list entries. The which extra picks the title,
 * description text and input hint, and a click starts QueryThread in the background with the
 * entered text. QueryThread and ResultHandlerCallback both receive this activity, so the
 * package-private fields are the state they can reach.
 */
package com.evvilio.goodhelper.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evvilio.goodhelper.service.QueryService;

public class ResultActivity extends Activity implements View.OnClickListener {
	private EditText inputEdit;
	int queryType=0;
	TextView resultView;
	Button searchButton;
	ProgressBar progressBar;
	Handler handler;
	String resultText="";
	QueryService queryService;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.result);
		// The extra defaults to 0 when missing. The value indexes both string arrays, so each
		// array needs an entry for every type passed; for example, which=2 reads titles[2] and
		// texts[2].
		queryType=this.getIntent().getIntExtra("which", 0);
		String[] titles=this.getResources().getStringArray(R.array.main_list_view_item_names);
		String[] texts=this.getResources().getStringArray(R.array.result_shuoming_text);
		this.setTitle(this.getResources().getString(R.string.app_name)+"---"+titles[queryType]);
		inputEdit=(EditText) findViewById(R.id.result_input_info_edit_text);
		resultView=(TextView) findViewById(R.id.result_text_view);
		resultView.setText(texts[queryType]);
		progressBar=(ProgressBar) findViewById(R.id.result_progress_bar);
		searchButton=(Button) findViewById(R.id.result_search_button);
		//给查询按钮注册事件
		searchButton.setOnClickListener(this);
		switch (queryType) {
		case 0:
			inputEdit.setHint("请输入正确的身份证号码");
			break;
		case 1:
			inputEdit.setHint("请输入正确的手机号码");
			break;
		case 2:
			inputEdit.setHint("请输入正确的IP地址");
			break;
		default:
			break;
		}
		handler=new Handler(new ResultHandlerCallback(this));
	}

	@Override
	public void onClick(View view) {
		// The service is created on the first click and reused for later queries.
		if(queryService==null){
			queryService=new QueryService();
		}
		if(!progressBar.isShown()){
			progressBar.setVisibility(View.VISIBLE);
		}
		// The button stays disabled, so no second query starts while this one runs.
		searchButton.setEnabled(false);
		String input=inputEdit.getText().toString();
		new QueryThread(this,input).start();
	}
}
