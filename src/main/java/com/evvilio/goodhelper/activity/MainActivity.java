/*
 * Home screen listing five tools, each row built from a name in a string array and a matching
 * icon. A tap first checks connectivity: on mobile data only the cmnet access point is accepted,
 * Wi-Fi is accepted as it is, and otherwise a dialog offers settings or closing the screen. Only
 * when the check passes does the tap start the tool chosen by its position.
 */
package com.evvilio.goodhelper.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.evvilio.custom.activity.AdActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends AdActivity implements  AdapterView.OnItemClickListener {
	private ListView listView;
	private List list;
	private SimpleAdapter adapter;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		String[] name;
		int[] icon = { R.drawable.id, R.drawable.phone_num,
				       R.drawable.ip, R.drawable.chinese_to_pingyin,R.drawable.simple_to_traditional };
		// The names array must have at least as many entries as icon, since the loop indexes it by
		// the icon positions.
		name = this.getResources().getStringArray(R.array.main_list_view_item_names);
		listView = (ListView) findViewById(R.id.main_list_view);
		list = new ArrayList();
		for (int i = 0; i < icon.length; i++) {
			Map map = new HashMap();
			map.put("name", name[i]);
			map.put("icon", icon[i]);
			list.add(map);
		}
		adapter = new SimpleAdapter(this,list, R.layout.main_list_view_item,
				                    new String[] { "name", "icon" },
				                    new int[] { R.id.main_list_view_item_text_view, R.id.main_list_view_item_image_view });
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}
	@Override
	public void onItemClick(AdapterView adapterView, View listView, int which,
			long id) {
		Intent intent=null;
		boolean netState=false;
		ConnectivityManager connMgr=(ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
		//手机连通的状态
		NetworkInfo mobileInfo=connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		// getNetworkInfo can return null for a network type the device lacks, so a null state
		// falls through to the later branches.
		State mobile=mobileInfo==null?null:mobileInfo.getState();
		//wifi连通的状态
		NetworkInfo wifiInfo=connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		State wifi=wifiInfo==null?null:wifiInfo.getState();
		// Mobile is checked first, so a device with both mobile data and Wi-Fi up still needs the
		// cmnet access point.
		if(mobile==State.CONNECTED||mobile==State.CONNECTING){
			//检测当前的接入点
			Uri uri=Uri.parse("content://telephony/carriers/preferapn");
			Cursor apnCursor=this.getContentResolver().query(uri, null, null, null, null);
			String currApn="";
			// If several rows come back, the last row's apn wins. With no cursor or no rows,
			// currApn stays empty, and since the comparison below ignores case (CMNET also
			// passes), the dialog is shown.
			while(apnCursor!=null&&apnCursor.moveToNext()){
				currApn=apnCursor.getString(apnCursor.getColumnIndex("apn"));
			}
			if(apnCursor!=null&&!apnCursor.isClosed()){
				apnCursor.close();
			}
			if(currApn.equalsIgnoreCase("cmnet")){
				netState=true;
			}else{
				// The dialog's buttons open Wi-Fi settings, open APN settings, or finish this
				// activity; netState stays false, so no tool opens for this tap.
				new AlertDialog.Builder(MainActivity.this)
				               .setTitle("更改接入点")
				               .setIcon(android.R.drawable.stat_sys_warning)
				               .setMessage("本软件仅支持wifi网络和cmnet接入点联网方式,检测到当前接入点为"+currApn+",无法正常查询,请求更改接入点或更为wifi联网.")
				               .setPositiveButton("打开wifi", new WifiSettingsListener(this))
				               .setNeutralButton("更改接入点", new ApnSettingsListener(this))
				               .setNegativeButton("取消",new ApnCancelListener(this))
				               .create().show();
			}
		}else if(wifi==State.CONNECTED||wifi==State.CONNECTING){
			netState=true;
		}else{
			new AlertDialog.Builder(MainActivity.this).setTitle("网络不可用")
            .setIcon(android.R.drawable.stat_sys_warning)
            .setMessage("您的手机当前没有联网，使用软件功能需要联网，请设置！")
            .setPositiveButton("设置",new WirelessSettingsListener(this))
            .setNegativeButton("取消",new NetworkCancelListener(this)).create().show();
		}
		
		if(netState){
			intent = new Intent();
			// Positions 0 to 2 share ResultActivity, which reads which to pick its query. Position
			// 3 opens the pinyin screen, and any other position opens the simplified/traditional
			// converter.
			if(which<=2){
				intent.setClass(this,ResultActivity.class);
				intent.putExtra("which",which);
			}else if(which==3){
				intent.setClass(this,ChineseToPinYin.class);
			}else{
				intent.setClass(this,SimpleToTraditional.class);
			}
			startActivity(intent);
		}
	}
}
