/*
 * Screen that converts Chinese text to pinyin. The two spinners record the letter and space
 * options into letterIndex and spaceIndex, and the search button starts a background conversion
 * whose result comes back through handler to resultView. The package-private fields are the state
 * that the listener, thread and callback classes read and write directly, so their names and
 * access must stay as they are.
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

public class ChineseToPinYin  extends Activity{
	EditText inputEdit;
	TextView resultView;
	Button searchButton;
	ProgressBar progressBar;
	String resultText="";
	int letterIndex;
	int spaceIndex;
	private Spinner letterSpinner;
	private Spinner spaceSpinner;
	Handler handler;
	QueryService queryService;
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.c_to_p);
		this.setTitle(this.getResources().getString(R.string.app_name)+"---汉字转拼音");
		inputEdit=(EditText) findViewById(R.id.c_to_p_input_info_edit_text);
		letterSpinner=(Spinner) findViewById(R.id.c_to_p_zi_mu_spinner);
		spaceSpinner=(Spinner) findViewById(R.id.c_to_p_kong_ge_spinner);
		progressBar=(ProgressBar) findViewById(R.id.c_to_p_progress_bar);
		resultView=(TextView) findViewById(R.id.c_to_p_text_view);
		resultView.setText("超强大的汉字转换拼音!包括简繁体和多音字的处理,转换时可以选择获取汉字的全拼音或拼音首字母.对于广东话等同样支持!");
		searchButton=(Button) findViewById(R.id.c_to_p_search_button);
	    // The handler is created here on the UI thread, so the message sent by ConvertThread is
	    // handled on that thread, where the views may be touched.
	    handler=new Handler(new PinYinHandlerCallback(this));
		//按钮查询监听
		searchButton.setOnClickListener(new SearchClickListener(this));
		//字母选择监听
		letterSpinner.setOnItemSelectedListener(new LetterSpinnerListener(this));
		//空格选择监听
		spaceSpinner.setOnItemSelectedListener(new SpaceSpinnerListener(this));
	}
}
