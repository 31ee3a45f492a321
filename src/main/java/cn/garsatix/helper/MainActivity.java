/*
 * Runs the main screen of a sleep-sound player. It lets the user pick a sound and plays it through
 * SoundService when its .ogg file is on disk, or starts DownloadSevice to fetch it first. It also
 * drives a sleep timer whose minutes live in the shared MyApplication object. The chosen sound's
 * ordinal is saved to preferences on pause and read back on create, where initSounds builds the
 * soundItems map. Play, stop and timer commands go to SoundService as intents with action strings,
 * while the minute receiver and download handler are given this activity. The progress bar's tag,
 * "pause" or "resume", records playback state for the popup menus, which are built on first use
 * and then reused.
 */
package cn.garsatix.helper;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mineto.activity.StartActivity;
import com.mineto.adwindow.AdConfig;
import com.mineto.adwindow.AdTextViewBtn;
import com.mineto.adwindow.DisplayMode;
import com.mineto.adwindow.UpdateWindowService;
import com.example.roundprogressbar.RoundProgressBar;
import com.umeng.analytics.MobclickAgent;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class MainActivity extends StartActivity {
	/**
	 * Base address prepended to each item's file path to form a download URL; loadServerUrl may
	 * replace it with an online config value.
	 */
	private String serverUrl = "http://203.0.113.10";
	MyApplication app;
	/**
	 * Decides whether startTimer sends the timer-start action (first time) or the time-change
	 * action (every later time).
	 */
	boolean timerStarted = false;
	boolean timerPending = false;
	PopupWindow sleepPopup;
	PopupWindow timerPopup;
	PopupWindow titlePopup;
	TextView titleView;
	
	private AdTextViewBtn bannerAd;
	private AdTextViewBtn popupAd;
	boolean adsShown=false;

	RoundProgressBar progressBar;
	ProgressDialog progressDialog;

	Button playButton;
	Button pauseButton;

	/**
	 * Keyed by file name without extension, such as "forest" or "bird".
	 */
	Map<String, SoundItem> soundItems;
	SoundType currentSound;
	public static Handler progressHandler;
	SharedPreferences prefs;
	private BroadcastReceiver minuteReceiver;
	/**
	 * Set by pausePlayback; selectSound and resumePlayback clear it and redraw the remaining time.
	 */
	private boolean resumeNeeded = false;
	private String currentTitle;
	/**
	 * False after a failed network check, which makes onResume retry the selection instead of just
	 * moving the pager.
	 */
	private boolean networkOk = true;

	/**
	 * Shows the remaining share of the timer in integer percent: 7 minutes left of 15 gives 700 /
	 * 15 = 46. At 0 the bar reads END, the download dialog is closed and the activity finishes.
	 */
	void updateProgress(int left) {
		int progress = left * 100 / app.getTotalMinutes();
		progressBar.setProgress(progress);
		Log.d("freshProgress", "@@@progress" + progress);
		if (progress > 0) {
			progressBar.setText(left + "min");
		} else {
			progressBar.setText("END");
			dismissProgress();
			finish();
		}
		progressBar.invalidate();
	}

	/**
	 * One dialog is reused; if it is already showing it is dismissed first, so the settings below
	 * apply before it is shown again. It cannot be cancelled by back or outside touches, so only
	 * code can close it, for example dismissProgress.
	 */
	private void showProgressDialog(Context context) {
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(context);
		}
		if (progressDialog.isShowing()) {
			try {
				progressDialog.dismiss();
			} catch (Exception e) {
			}

		}
		progressDialog.setTitle(context.getResources().getString(
				R.string.progressdialogtitle));
		progressDialog.setIcon(R.drawable.ic_launcher);
		progressDialog.setMessage(context.getResources().getString(
				R.string.progressdialogcontent));
		progressDialog.setCancelable(false);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setCanceledOnTouchOutside(false);
		Window window = progressDialog.getWindow();
		WindowManager.LayoutParams wl = window.getAttributes();
		// Makes the dialog slightly see-through and the screen behind it only lightly dimmed.
		wl.alpha = 0.8f;
		wl.dimAmount = 0.1f;
		window.setAttributes(wl);
		progressDialog.show();
	}

	/**
	 * Chooses a sound from the pager. If playback was paused, it first restores the timer display.
	 * It then maps the constant to a file name and title. A downloaded file is played, and a
	 * missing one is downloaded once.
	 */
	void selectSound(SoundType sound) {
		// 取消暂停
		if (resumeNeeded) {
			resumeNeeded = false;
			updateProgress(app.getRemainingMinutes());
			progressBar.setTag("resume");
		}
		currentSound = sound;

		// Any constant the switch does not list falls back to the built-in forest sound.
		String fileName = "forest";
		switch (currentSound) {
		case FOREST:
			fileName = "forest";
			currentTitle = getString(R.string.title_forest);
			break;
		case BONFIRE:
			fileName = "bonfire";
			currentTitle = getString(R.string.title_campfire);
			break;
		case BIRD:
			fileName = "bird";
			currentTitle = getString(R.string.title_bird);
			break;
		case SEA:
			fileName = "sea";
			currentTitle = getString(R.string.title_sea);
			break;
		case WATERFALL:
			fileName = "waterfall";
			currentTitle = getString(R.string.title_waterfall);
			break;
		case RIVER:
			fileName = "river";
			currentTitle = getString(R.string.title_river);
			break;
		}

		/* 如果选择的音乐已经下载 */
		if (soundItems.get(fileName).downloaded) {
			Log.d("MainActivity", "文件已经download");

			/* 没有正在选定相同的音乐 */
			if (!SoundService.currentFile.contains(fileName)) {
				sendSoundAction("com.yang.sleep.play", fileName + ".ogg");
			}
		} else {
			/* 如果音乐没有下载而且也没有进行选中选 */
			if (!soundItems.get(fileName).selected) {
				// When offline, an alert is shown and selected stays false, so a later call can
				// start the download.
				networkOk = isNetworkAvailable();
				if (!networkOk) {
					return;
				}
				// 显示下载框
				showProgressDialog(this);
				Intent service = new Intent();
				service.setClass(MainActivity.this, DownloadSevice.class);
				service.putExtra("filename", fileName + ".ogg");
				// For example, the base address plus "/sound/bird.ogg" from the built-in list.
				service.putExtra(
						"url",
						serverUrl
								+ soundItems.get(fileName)
										.getFilePath());
				startService(service);
				// Marks the download as requested, so choosing the same page again while it runs
				// starts no second download.
				soundItems.get(fileName).setSelected(true);
			}
		}
	}

	void sendSoundAction(String action, String info) {
		Intent intent = new Intent();
		intent.setAction(action);
		intent.putExtra("title", info);
		intent.setClass(this, SoundService.class);
		startService(intent);
	}

	/**
	 * Sets both remaining and total minutes to the chosen value, so the bar restarts at 100%. This
	 * must happen before sendTimerAction, which reads the total for its extra.
	 */
	void startTimer(int data) {
		Log.d("MainActivity", "开始定时");
		app.setRemainingMinutes(data);
		app.setTotalMinutes(data);
		timerPending = false;
		if (!timerStarted) {
			sendTimerAction("com.yang.sleep.timer");
			timerStarted = true;
		} else {
			sendTimerAction("com.yang.sleep.timechange");
			timerStarted = true;
		}
		// 隐藏panel菜单

		if (timerPopup != null && timerPopup.isShowing()) {
			try {
				timerPopup.dismiss();
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Starts a su shell, writes the command and then exit, and waits for the shell to end. It
	 * returns the shell's standard output for the caller to read. Throws if su cannot be started.
	 */
	public static DataInputStream runRootCommand(String cmd)
			throws IOException, InterruptedException {
		Process process = Runtime.getRuntime().exec("su");
		DataOutputStream os = new DataOutputStream(process.getOutputStream());
		DataInputStream in = new DataInputStream(process.getInputStream());
		os.writeBytes(cmd + "\n");
		os.flush();
		os.writeBytes("exit\n");
		os.flush();
		process.waitFor();
		return in;
	}

	/**
	 * Returns the position in SoundType.values() of the constant named like the file. For example,
	 * "waterfall" gives the position of WATERFALL.
	 */
	private int indexOfSound(String soundFilePath) {
		SoundType[] sounds = SoundType.values();
		for (int i = 0; i < sounds.length; i++) {
			// The constant's name is matched with the file name ignoring case. Callers treat 10 as
			// "no index" when they set an item's index.
			if (sounds[i].name().equalsIgnoreCase(soundFilePath)) {
				return i;
			}
		}
		return 10;
	}

	/**
	 * @param json
	 *            json format string
	 * @return json.list array
	 */
	private ArrayList parseSoundList(String json) {
		// The list is created before parsing, so a parse error returns an empty list, or the
		// entries read so far, rather than null.
		ArrayList result = null;
		try {
			result = new ArrayList();
			JSONObject jsonObj = new JSONObject(json);
			// Each element must carry both title and download_link, or getString throws and the
			// loop stops.
			JSONArray songArray = jsonObj.getJSONArray("list");
			for (int i = 0; i < songArray.length(); i++) {
				JSONObject song = songArray.getJSONObject(i);
				HashMap songMap = new HashMap();
				songMap.put("title", song.getString("title"));
				songMap.put("download_link", song.getString("download_link"));
				result.add(songMap);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return result;
	}

	@Override
	protected int[] getBackgroundIds() {
		return new int[] { R.drawable.mediarightside,
				R.drawable.mediabackground, R.drawable.mediaicon,
				R.drawable.mediabutton, R.drawable.changesoundicon,
		        R.drawable.sleepicon };
	}

	@Override
	protected Intent getShortcutIntent() {
		return null;
	}

	@Override
	protected int getIconResId() {
		return R.drawable.ic_launcher;
	}

	/**
	 * Powers the device off through the root shell; any failure is only printed.
	 */
	public static void shutdownDevice() {
		try {
			MainActivity.runRootCommand("reboot -p");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/* 从服务器取得下载资源的地址 */
	final void loadServerUrl() {
		// A null or empty config value keeps the current base address.
		String info = MobclickAgent.getConfigParams(this, "SERVER_URL");
		if (info != null && !info.equals("")) {
			serverUrl = info;
		}
	}

	/**
	 * Listens for "minute.left" broadcasts; onDestroy unregisters this receiver.
	 */
	private void registerMinuteReceiver() {
		minuteReceiver = new MinuteLeftReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("minute.left");
		registerReceiver(minuteReceiver, filter);
	}

	/* 取得服务器上音乐资源的地址 */
	private void initSounds() {
		// Replaces the map on each call and seeds it with forest, which ships with the app and so
		// never needs a URL.
		soundItems = new HashMap();
		// forest是内置资源
		{
			SoundItem item = new SoundItem("forest");
			item.setDownloaded(true);
			item.setIndex(indexOfSound("forest"));
			soundItems.put("forest", item);
		}
		// The base address is loaded first, and the map is filled before selectCurrentSound looks
		// up the current entry.
		loadServerUrl();
		loadDownloadedSounds();
		// Fewer than six entries means some sound is not on disk. Only keys missing from the map
		// are added, so downloaded entries keep their state. For example, with bird and sea on
		// disk, bonfire, river and waterfall are added with their paths.
		if (soundItems == null || soundItems.size() < 6) {
			// The org.json parser accepts the unquoted names and values used here.
			String list = "{list:[{title:bird,download_link:\"/sound/bird.ogg\"},"
					+ "{title:bonfire,download_link:\"/sound/bonfire.ogg\"},"
					+ "{title:sea,download_link:\"/sound/sea.ogg\"},"
					+ "{title:river,download_link:\"/sound/river.ogg\"},"
					+ "{title:waterfall,download_link:\"/sound/waterfall.ogg\"}]}";
			ArrayList soundItemList = parseSoundList(list);
			for (int i = 0; i < soundItemList.size(); i++) {
				String key = (String) ((Map) soundItemList.get(i)).get("title");
				if (!soundItems.containsKey(key)) {
					SoundItem item = new SoundItem(key);
					int pos = indexOfSound(key);
					System.out.println("index:" + pos);
					item.setIndex(pos);
					item.setFilePath((String) ((Map) soundItemList.get(i))
							.get("download_link"));
					soundItems.put(key, item);
				}
			}
		}
		// Needs currentSound already set, since it switches on it.
		selectCurrentSound();
	}

	/**
	 * Turns each file in the save folder into a downloaded entry by dropping its last four
	 * characters: "river.ogg" becomes "river". A file matching the built-in entry replaces it.
	 */
	private void loadDownloadedSounds() {
		File savePathFile = new File(SoundService.savePath);
		String[] files = savePathFile.list();
		if (files != null) {
			for (int i = 0; i < files.length; i++) {
				String file = files[i].substring(0, files[i].length() - 4);
				SoundItem item = new SoundItem(file);
				item.setDownloaded(true);
				int index = indexOfSound(file);
				// 10 is the value indexOfSound returns when nothing matches, so the index is set
				// only for a real index.
				if (index != 10) {
					item.setIndex(index);
				}
				soundItems.put(file, item);
			}
		}
	}

	/**
	 * Stops the current file and marks the bar "pause", which getSleepPopup reads to choose the
	 * visible button. It also closes the timer menu.
	 */
	final void pausePlayback() {
		resumeNeeded = true;
		sendSoundAction("com.yang.sleep.stop", SoundService.currentFile);
		progressBar.setText(getString(R.string.paused));
		progressBar.setTag("pause");
		progressBar.invalidate();
		if (timerPopup != null && timerPopup.isShowing()) {
			try {
				timerPopup.dismiss();
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Replays SoundService.currentFile, which pausePlayback left unchanged, and redraws the
	 * remaining minutes.
	 */
	final void resumePlayback() {
		resumeNeeded = false;
		sendSoundAction("com.yang.sleep.play", SoundService.currentFile);
		updateProgress(app.getRemainingMinutes());
		progressBar.setTag("resume");
	}

	/**
	 * Used at start-up. It stores the file name in SoundService.currentFile before anything else.
	 * For a downloaded file it only starts SoundService with an intent that has no action and no
	 * play command. A missing file is downloaded the same way as in selectSound.
	 */
	final void selectCurrentSound() {
		String fileName = "forest";
		switch (currentSound) {
		case FOREST:
			fileName = "forest";
			currentTitle = getString(R.string.title_forest);
			break;
		case BONFIRE:
			fileName = "bonfire";
			currentTitle = getString(R.string.title_campfire);
			break;
		case BIRD:
			fileName = "bird";
			currentTitle = getString(R.string.title_bird);
			break;
		case SEA:
			fileName = "sea";
			currentTitle = getString(R.string.title_sea);
			break;
		case WATERFALL:
			fileName = "waterfall";
			currentTitle = getString(R.string.title_waterfall);
			break;
		case RIVER:
			fileName = "river";
			currentTitle = getString(R.string.title_river);
			break;
		}
		// 将当前的音乐信息同步
		SoundService.currentFile = fileName + ".ogg";
		if (soundItems.get(fileName).downloaded) {
			Log.d("MainActivity", "文件已经download");
			Intent service = new Intent();
			service.setClass(MainActivity.this, SoundService.class);
			startService(service);
		} else {
			if (!soundItems.get(fileName).selected) {
				// 判断网络
				networkOk = isNetworkAvailable();
				if (!networkOk) {
					return;
				}
				showProgressDialog(this);
				Intent service = new Intent();
				service.setClass(MainActivity.this, DownloadSevice.class);
				service.putExtra("filename", fileName + ".ogg");
				service.putExtra(
						"url",
						serverUrl
								+ soundItems.get(fileName)
										.getFilePath());
				startService(service);
				soundItems.get(fileName).setSelected(true);
			}
		}
	}

	/**
	 * Returns true when the active network is connected. Otherwise it shows an alert whose button
	 * runs NoNetworkListener, and returns false.
	 */
	private boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) this
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
		if (activeNetInfo != null && activeNetInfo.isConnected()) {
			return true;
		}
		AlertDialog.Builder build = new AlertDialog.Builder(this);
		build.setTitle(getResources().getString(R.string.alerttitle));
		build.setMessage(getText(R.string.nonetwork));
		build.setPositiveButton(
				getResources().getString(R.string.alertconfirmbutton),
				new NoNetworkListener(this));
		build.create().show();
		return false;
	}

	/**
	 * Exceptions from dismiss are swallowed, so a dialog whose window is already gone does not
	 * crash the caller.
	 */
	final void dismissProgress() {
		if (progressDialog != null && progressDialog.isShowing()) {
			try {
				progressDialog.dismiss();
			} catch (Exception ex) {
			}
		}
	}

	/**
	 * The handler is static, so other classes can reach it without this activity; each onCreate
	 * replaces it with one bound to the newest activity.
	 */
	private void initProgressHandler() {
		progressHandler = new DownloadHandler(this);
	}

	/**
	 * Sends the total minutes as the "time" extra, whichever action is given.
	 */
	public void sendTimerAction(String action) {
		Intent intent = new Intent();
		intent.setAction(action);
		intent.putExtra("time", app.getTotalMinutes());
		intent.setClass(this, SoundService.class);
		startService(intent);
	}

	/**
	 * Built once and then reused. It has rows for 15, 30 and 60 minutes, plus a paused row that
	 * runs StopPlaybackListener. The popup is focusable, and its background drawable lets outside
	 * touches and back close it.
	 */
	public PopupWindow getTimerPopup() {
		if (timerPopup != null) {
			return timerPopup;
		}
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		timerPopup = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		{
			ViewGroup btn = (ViewGroup) LayoutInflater.from(this).inflate(
					R.layout.popupitem, null);
			layout.addView(btn);
			((ImageView) btn.findViewById(R.id.ItemImage))
					.setImageResource(R.drawable.miniclock);
			((TextView) btn.findViewById(R.id.ItemTitle)).setText("15min");
			btn.setOnClickListener(new SetTimer15Listener(this));
		}
		{
			ViewGroup btn = (ViewGroup) LayoutInflater.from(this).inflate(
					R.layout.popupitem, null);
			layout.addView(btn);
			((ImageView) btn.findViewById(R.id.ItemImage))
					.setImageResource(R.drawable.miniclock);
			((TextView) btn.findViewById(R.id.ItemTitle)).setText("30min");
			btn.setOnClickListener(new SetTimer30Listener(this));
		}
		{
			ViewGroup btn = (ViewGroup) LayoutInflater.from(this).inflate(
					R.layout.popupitem, null);
			layout.addView(btn);
			((ImageView) btn.findViewById(R.id.ItemImage))
					.setImageResource(R.drawable.miniclock);
			((TextView) btn.findViewById(R.id.ItemTitle)).setText("60min");
			btn.setOnClickListener(new SetTimer60Listener(this));
		}
		{
			ViewGroup btn = (ViewGroup) LayoutInflater.from(this).inflate(
					R.layout.popupitem, null);
			layout.addView(btn);
			((ImageView) btn.findViewById(R.id.ItemImage))
					.setImageResource(R.drawable.miniclock1);
			((TextView) btn.findViewById(R.id.ItemTitle))
					.setText(getString(R.string.paused));
			btn.setOnClickListener(new StopPlaybackListener(this));
		}
		Drawable backgroundDrawable = getResources().getDrawable(
				android.R.drawable.editbox_dropdown_dark_frame);
		timerPopup.setBackgroundDrawable(backgroundDrawable);
		return timerPopup;
	}

	/**
	 * On reuse, only the play/pause button visibility is refreshed from the progress bar tag, and
	 * the ad is shown again. Everything else in the panel comes from the first build.
	 */
	public PopupWindow getSleepPopup() {

		if (sleepPopup != null) {
			// A paused bar shows the button whose listener resumes; a playing bar shows the one
			// that pauses.
			if ("pause".equals(progressBar.getTag())) {
				pauseButton.setVisibility(View.VISIBLE);
				playButton.setVisibility(View.GONE);
			} else {
				pauseButton.setVisibility(View.GONE);
				playButton.setVisibility(View.VISIBLE);
			}
			if(popupAd!=null){
				popupAd.show();
			}
			
			return sleepPopup;
		}

		// 设置popupwindow 设置

		RelativeLayout layout = (RelativeLayout) LayoutInflater.from(this)
				.inflate(R.layout.popupbtnpanel, null);
		CheckBox autoShutdown = (CheckBox) layout
				.findViewById(R.id.autoShutdown);

		// The checkbox starts from the "autoShutdown" preference, false when unset.
		if (prefs.getBoolean("autoShutdown", false)) {
			autoShutdown.setChecked(true);
		} else {
			autoShutdown.setChecked(false);
		}

		autoShutdown.setOnCheckedChangeListener(new AutoShutdownListener(this));
		// 广告
		
		popupAd = new AdTextViewBtn("ad1",
				R.id.popupAdPlaceholder,
				DisplayMode.DONT_SHOW_AFTER_COMPLETED, layout, this,
				R.drawable.ic_launcher);
		// The ad is shown here on first build and again on each reuse above.
		popupAd.show();

		playButton = ((Button) layout.findViewById(R.id.playButton));
		pauseButton = ((Button) layout.findViewById(R.id.pauseButton));
		// Because only one of the two buttons is visible at a time, tapping the visible one always
		// flips the state.
		playButton.setOnClickListener(new PauseListener(this));
		pauseButton.setOnClickListener(new ResumeListener(this));
		if ("pause".equals(progressBar.getTag())) {
			pauseButton.setVisibility(View.VISIBLE);
			playButton.setVisibility(View.GONE);

		} else {
			pauseButton.setVisibility(View.GONE);
			playButton.setVisibility(View.VISIBLE);
		}
		((Button) layout.findViewById(R.id.exitButton))
				.setOnClickListener(new ExitListener(this));
		((Button) layout.findViewById(R.id.settingButton))
				.setOnClickListener(new OpenMarketListener(this));
		((Button) layout.findViewById(R.id.shareButton))
				.setOnClickListener(new ShareListener(this));
		((Button) layout.findViewById(R.id.rateButton))
				.setOnClickListener(new DismissPopupListener(this));
		// Creating the PopupWindow

		sleepPopup = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// Together with the background drawable set below, touches outside the panel close it.
		sleepPopup.setOutsideTouchable(true);
		// 圆角边框
		Drawable backgroundDrawable = this.getResources().getDrawable(
				android.R.drawable.editbox_dropdown_dark_frame);
		sleepPopup.setBackgroundDrawable(backgroundDrawable);
		return sleepPopup;
	}

	/**
	 * titleView is kept, so a reused popup only needs its text set to the current title.
	 */
	public PopupWindow getTitlePopup() {
		if (titlePopup != null) {
			titleView.setText(currentTitle);
			return titlePopup;
		}
		LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(
				R.layout.musicstatus, null);
		titleView = (TextView) layout.findViewById(R.id.musicCurrentText);
		titleView.setText(currentTitle);
		titlePopup = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		titlePopup.setOutsideTouchable(true);
		// 圆角边框
		Drawable backgroundDrawable = this.getResources().getDrawable(
				R.drawable.currentstatus);
		titlePopup.setBackgroundDrawable(backgroundDrawable);
		return titlePopup;
	}

	/**
	 * Chooses the share text by locale country: TW or HK picks the first link, CN the second, any
	 * other country the third. For example, a zh_TW locale gives "TW". If reading the locale
	 * throws, "CN" is used.
	 */
	public void shareApp() {
		AdConfig.wxClickLink ="【分享】助睡宝，小清新催眠助手 www.wandoujia.com/apps/cn.garsatix.helper";
		AdConfig.fbClickLink ="【分享】來聽聽百年嵐山竹林的聲音,助睡寶 https://play.google.com/store/apps/details?id=cn.garsatix.helper";
		AdConfig.otherClickLink ="Sleep helper https://play.google.com/store/apps/details?id=cn.garsatix.helper";
		MobclickAgent.onEvent(this, "eventid_shares");
		Intent intent = new Intent(Intent.ACTION_SEND);
		String country = "CN";
		try {
			country = this.getResources().getConfiguration().locale
					.getCountry();
		} catch (Exception ex) {
		}
		intent.putExtra(
				Intent.EXTRA_TEXT,
				country.contains("TW") || country.contains("HK") ? AdConfig
						.getFbClickLink(MainActivity.this)
						: (country.contains("CN") ? AdConfig
								.getWxClickLink(MainActivity.this) : AdConfig
								.getOtherClickLink(MainActivity.this)));
		intent.setType("text/plain");
		startActivity(Intent.createChooser(intent,
				getString(R.string.share) + this.getTitle())
				.setFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION));
	}

	/**
	 * Opens this package's store page through a market URI, with a toast when no app can handle
	 * it.
	 */
	public void openMarket() {
		try {
			Intent browserIntent = new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://details?id=" + getPackageName()))
					.setFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
			startActivity(browserIntent);
		} catch (ActivityNotFoundException anfe) {
			Toast.makeText(this, R.string.no_market_found, Toast.LENGTH_SHORT)
					.show();
		}
	}

	/**
	 * True only if su runs "ls /data/" and at least one line of output comes back. Any exception,
	 * such as su being absent, gives false.
	 */
	public boolean isRooted() {
		try {
			DataInputStream result = runRootCommand("ls /data/");
			String string = result.readLine();
			if (string != null) {

				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		UpdateWindowService.startAdService(this);
		// Later steps read and write timer minutes through this shared object.
		app = (MyApplication) this.getApplicationContext();
		MobclickAgent.updateOnlineConfig(this);
		SoundService.initSavePath(this, "/sleepsounds");

		// 按钮设置
		progressBar = (RoundProgressBar) findViewById(R.id.roundProgressBar1);
		prefs = this.getApplicationContext().getSharedPreferences("user_info",
				Context.MODE_PRIVATE);
		progressBar.setOnClickListener(new PlayPauseListener(this));
		((Button) findViewById(R.id.side_menu)).setOnClickListener(new ShowMenuListener(this));
		((Button) findViewById(R.id.titlebutton)).setOnClickListener(new ShowTitleListener(this));

		// Restores the saved sound by ordinal, defaulting to the first constant.
		currentSound = SoundType.values()[prefs.getInt("MUSIC",
				SoundType.values()[0].ordinal())];
		// The handler is created before initSounds, because that call may start a download.
		initProgressHandler();
		initSounds();
		this.viewPager.setOnPageChangeListener(new PageChangeListener(this));
		registerMinuteReceiver();
		//底部广告
		bannerAd = new AdTextViewBtn("ad0",
				R.id.adPlaceholder,
				DisplayMode.DONT_SHOW_AFTER_COMPLETED, findViewById(R.id.root),this,
				R.drawable.ic_launcher);
				bannerAd.show();
	}

	@Override
	protected void onDestroy() {
		// Pairs with registerMinuteReceiver in onCreate.
		unregisterReceiver(minuteReceiver);
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		MobclickAgent.onPause(this);
		// Saves the sound's ordinal for the next onCreate; commit writes it synchronously.
		prefs.edit().putInt("MUSIC", currentSound.ordinal()).commit();
		super.onPause();
	}

	@Override
	protected void onResume() {
		MobclickAgent.onResume(this);
		// After an earlier failed network check, the selection is retried once a network is
		// available. Otherwise the pager is moved to the current sound.
		if ((!networkOk)) {
			if (isNetworkAvailable()) {
				selectSound(currentSound);

		}
		} else {
			viewPager.setCurrentItem(currentSound.ordinal());
		}

		// A finished or unset timer shows the full total instead. For example, with 0 of 15
		// minutes left, the bar shows 15min at 100% rather than END, which would finish the
		// activity.
		if (app.getRemainingMinutes() <= 0) {
			updateProgress(app.getTotalMinutes());
		} else {
			updateProgress(app.getRemainingMinutes());
		}

		// If the service is running but its play state is 0, the bar shows paused, keeping the
		// popup buttons in step.
		if (SoundService.playState == 0 && SoundService.isRunning) {
			progressBar.setText(getString(R.string.paused));
			progressBar.setTag("pause");
			progressBar.invalidate();
		}
		super.onResume();
	}
}
