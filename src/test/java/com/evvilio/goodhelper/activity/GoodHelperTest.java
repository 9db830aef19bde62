/*
 * Robolectric tests that drive the app as a user does: launch MainActivity, fake the network
 * state, pick a tool from the list, then type input and wait for the worker thread's result. A
 * local QueryServer, started once for the class and reached as the HTTP proxy, answers every
 * query, so the results come from real lookups. The helpers chain: open uses launch, network and
 * choose, and queryResult, pinyin and convert all end in query.
 */
package com.evvilio.goodhelper.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo.DetailedState;
import android.net.NetworkInfo.State;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.util.Arrays;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import rpc.server.QueryServer;

@RunWith(RobolectricTestRunner.class)
public class GoodHelperTest {
	/**
	 * Shared by all tests: started before the first and stopped after the last.
	 */
	private static HttpServer server;

	/** The query server replacement, reached through the JVM's standard proxy settings. */
	@BeforeClass
	public static void startServer() throws Exception {
		// Port 0 lets the system choose a free port, which is then read back from the server
		// address for the proxy setting.
		server = QueryServer.start(0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	@AfterClass
	public static void stopServer() {
		server.stop(0);
	}

	private static MainActivity launch() {
		Context app = RuntimeEnvironment.getApplication();
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// Checks that the manifest's launcher entry is MainActivity before building the activity
		// from that same intent.
		assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
		// setup runs create, start and resume, so onCreate work such as the start counter has
		// already happened when this returns.
		return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
	}

	/**
	 * Only State changes between tests; the DetailedState and the other arguments are fixed.
	 */
	private static void network(MainActivity main, State mobile, State wifi) {
		ShadowConnectivityManager connectivity = shadowOf(main.getSystemService(ConnectivityManager.class));
		connectivity.setNetworkInfo(ConnectivityManager.TYPE_MOBILE,
				ShadowNetworkInfo.newInstance(DetailedState.IDLE, ConnectivityManager.TYPE_MOBILE, 0, true, mobile));
		connectivity.setNetworkInfo(ConnectivityManager.TYPE_WIFI,
				ShadowNetworkInfo.newInstance(DetailedState.IDLE, ConnectivityManager.TYPE_WIFI, 0, true, wifi));
	}

	/**
	 * The row's id equals its position. The result is the intent that the click started, or null
	 * when a dialog appeared instead.
	 */
	private static Intent choose(MainActivity main, int item) {
		ListView list = main.findViewById(R.id.main_list_view);
		list.performItemClick(null, item, item);
		return shadowOf(main).getNextStartedActivity();
	}

	/** Opens a tool from the start screen on wifi, as a user does. */
	@SuppressWarnings("unchecked")
	private static Activity open(int item) throws Exception {
		MainActivity main = launch();
		network(main, State.DISCONNECTED, State.CONNECTED);
		Intent intent = choose(main, item);
		// The tool class is read from the intent so one helper serves every row; passing the
		// intent on keeps extras such as which.
		Class<Activity> tool = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(tool, intent).setup().get();
	}

	/** Types the input, clicks the button, waits for the query thread and reads the result text. */
	private static String query(Activity activity, int edit, int button, int progress, int result, String input)
			throws InterruptedException {
		EditText inputEdit = activity.findViewById(edit);
		inputEdit.setText(input);
		// The result handlers hide the keyboard through getCurrentFocus, so a focused view must
		// exist before the click.
		shadowOf(activity).setCurrentFocus(inputEdit);
		View searchButton = activity.findViewById(button);
		searchButton.performClick();
		// Right after the click the button is disabled and the progress bar is shown, before the
		// worker has answered.
		assertFalse(searchButton.isEnabled());
		assertEquals(View.VISIBLE, activity.findViewById(progress).getVisibility());
		// Polls up to 300 times at 100 ms, about 30 seconds, and idles the main looper each time
		// so the worker's message is handled; the button turns enabled only after that.
		for (int i = 0; i < 300 && !searchButton.isEnabled(); i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(searchButton.isEnabled());
		assertEquals(View.INVISIBLE, activity.findViewById(progress).getVisibility());
		return ((TextView) activity.findViewById(result)).getText().toString();
	}

	private static String queryResult(Activity activity, String input) throws InterruptedException {
		return query(activity, R.id.result_input_info_edit_text, R.id.result_search_button,
				R.id.result_progress_bar, R.id.result_text_view, input);
	}

	@Test
	public void startShowsFiveToolsAndCountsStarts() {
		MainActivity main = launch();
		ListView list = main.findViewById(R.id.main_list_view);
		// Builds child views from the adapter so getChildCount and getChildAt see all five rows.
		shadowOf(list).populateItems();
		assertEquals(5, list.getChildCount());
		String[] names = main.getResources().getStringArray(R.array.main_list_view_item_names);
		for (int i = 0; i < 5; i++) {
			View item = list.getChildAt(i);
			assertEquals(names[i], ((TextView) item.findViewById(R.id.main_list_view_item_text_view)).getText());
			assertTrue(((ImageView) item.findViewById(R.id.main_list_view_item_image_view)).getDrawable() != null);
		}
		// Each launch adds one to startCount in the default preferences. They persist within the
		// test, so the first launch reads 1 and the second reads 2.
		assertEquals(1, PreferenceManager.getDefaultSharedPreferences(main).getInt("startCount", 0));
		launch();
		assertEquals(2, PreferenceManager.getDefaultSharedPreferences(main).getInt("startCount", 0));
	}

	@Test
	public void backTwiceExits() {
		MainActivity main = launch();
		// The first back press only shows the toast and keeps the activity; the second one
		// finishes it.
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(main.isFinishing());
	}

	/** Chooses a tool, checks the dialog that shows instead and clicks one of its buttons. */
	private static void answerDialog(MainActivity main, State mobile, String title, int button) {
		network(main, mobile, State.DISCONNECTED);
		// A null intent proves that no tool started and the dialog took its place.
		assertEquals(null, choose(main, 0));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(title, shadowOf(dialog).getTitle());
		dialog.getButton(button).performClick();
		// Runs the work posted by the button click, such as starting settings or finishing, before
		// the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void noNetworkAsksForSettings() {
		MainActivity main = launch();
		// With both networks down, the positive button leads to wireless settings and the negative
		// one finishes the activity.
		answerDialog(main, State.DISCONNECTED, "网络不可用", DialogInterface.BUTTON_POSITIVE);
		assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
		answerDialog(main, State.DISCONNECTED, "网络不可用", DialogInterface.BUTTON_NEGATIVE);
		assertTrue(main.isFinishing());
	}

	@Test
	public void mobileWithoutCmnetAsksToChangeApn() {
		MainActivity main = launch();
		// Mobile is connected but no APN cursor is set, so the dialog offers wifi settings, APN
		// settings or exit.
		answerDialog(main, State.CONNECTED, "更改接入点", DialogInterface.BUTTON_POSITIVE);
		assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
		answerDialog(main, State.CONNECTED, "更改接入点", DialogInterface.BUTTON_NEUTRAL);
		assertEquals(Settings.ACTION_APN_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
		answerDialog(main, State.CONNECTED, "更改接入点", DialogInterface.BUTTON_NEGATIVE);
		assertTrue(main.isFinishing());
	}

	@Test
	public void wifiOrCmnetOpensTheTool() {
		MainActivity main = launch();
		network(main, State.DISCONNECTED, State.CONNECTED);
		// a wifi-only device has no mobile network
		shadowOf(main.getSystemService(ConnectivityManager.class)).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		Intent intent = choose(main, 0);
		assertEquals(ResultActivity.class.getName(), intent.getComponent().getClassName());
		// The which extra carries the list position to ResultActivity: row 0 gives 0 here, and row
		// 2 gives 2 below.
		assertEquals(0, intent.getIntExtra("which", -1));
		assertEquals(ChineseToPinYin.class.getName(), choose(main, 3).getComponent().getClassName());
		assertEquals(SimpleToTraditional.class.getName(), choose(main, 4).getComponent().getClassName());

		// A preferred APN named cmnet makes mobile data alone enough to open a tool, where the
		// previous test got the APN dialog instead.
		RoboCursor apn = new RoboCursor();
		apn.setColumnNames(Arrays.asList("apn"));
		apn.setResults(new Object[][] { { "cmnet" } });
		shadowOf(main.getContentResolver()).setCursor(Uri.parse("content://telephony/carriers/preferapn"), apn);
		network(main, State.CONNECTED, State.DISCONNECTED);
		assertEquals(2, choose(main, 2).getIntExtra("which", -1));
	}

	@Test
	public void idCardCheck() throws Exception {
		// The app builds this text from the answer the server gives for this valid number.
		assertEquals("身份证号码正确!\n性别：女\n生日：19491231\n地址：北京", queryResult(open(0), "11010519491231002X"));
	}

	@Test
	public void mobileNumberLocation() throws Exception {
		assertEquals("地区代码：010\n城市地区名：北京 北京\n卡类型：中国移动", queryResult(open(1), "13800138000"));
	}

	@Test
	public void ipAddressRegion() throws Exception {
		assertEquals("IP地址信息：中国|0|广东省|广州市|电信", queryResult(open(2), "202.96.128.86"));
	}

	/**
	 * Sets both spinners and idles the looper so their selection listeners run before the query
	 * reads them.
	 */
	private static String pinyin(Activity activity, int letter, int space, String input) throws InterruptedException {
		((Spinner) activity.findViewById(R.id.c_to_p_zi_mu_spinner)).setSelection(letter);
		((Spinner) activity.findViewById(R.id.c_to_p_kong_ge_spinner)).setSelection(space);
		shadowOf(Looper.getMainLooper()).idle();
		return query(activity, R.id.c_to_p_input_info_edit_text, R.id.c_to_p_search_button,
				R.id.c_to_p_progress_bar, R.id.c_to_p_text_view, input);
	}

	@Test
	public void chineseToPinyin() throws Exception {
		Activity activity = open(3);
		// Letter 1 with space 1 gives joined first letters, zgr; letter 0 with space 0 gives full
		// syllables with spaces between them.
		assertEquals("转换结果：zgr", pinyin(activity, 1, 1, "中国人"));
		assertEquals("转换结果：zhong guo ren", pinyin(activity, 0, 0, "中国人"));
	}

	/**
	 * mode is the spinner position that ModeSpinnerListener turns into a locale.
	 */
	private static String convert(Activity activity, int mode, String input) throws InterruptedException {
		((Spinner) activity.findViewById(R.id.s_to_t_fang_shi_spinner)).setSelection(mode);
		shadowOf(Looper.getMainLooper()).idle();
		return query(activity, R.id.s_to_t_input_info_edit_text, R.id.s_to_t_search_button,
				R.id.s_to_t_progress_bar, R.id.s_to_t_text_view, input);
	}

	@Test
	public void simplifiedAndTraditional() throws Exception {
		Activity activity = open(4);
		// The spinner starts at position 1, zh-hk, so a fresh screen converts to traditional.
		assertEquals(1, ((Spinner) activity.findViewById(R.id.s_to_t_fang_shi_spinner)).getSelectedItemPosition());
		assertEquals("转换结果：中國", convert(activity, 1, "中国"));
		// Position 0 (zh-cn) converts 中國 back to 中国, and position 2 (zh-tw) gives 軟體 for 软件.
		assertEquals("转换结果：中国", convert(activity, 0, "中國"));
		assertEquals("转换结果：軟體", convert(activity, 2, "软件"));
	}

	@Test
	public void queryErrors() throws Exception {
		Activity idCard = open(0);
		// Each lookup has its own error text: an empty ID, a number that differs from the valid
		// one only in its last character, a short mobile number and an IP with three parts.
		assertEquals("请输入正确的身份证再查询！", queryResult(idCard, ""));
		assertEquals("身份证号码错误，请确认后再查询！", queryResult(idCard, "110105194912310021"));
		assertEquals("错误的手机号码，请重新输入！", queryResult(open(1), "1234"));
		assertEquals("错误的IP地址，请重新输入！", queryResult(open(2), "300.1.1"));
	}
}
