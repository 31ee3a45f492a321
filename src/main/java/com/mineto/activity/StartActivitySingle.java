/*
 * A single-page start screen that shows an optional background and overlays an ad guide bar built
 * from a fixed semicolon-separated ad spec. On each creation it writes a flag to the "log"
 * preferences and passes taps on the page to LayoutClickListener. Subclasses override the shortcut
 * intent, background and icon hooks. createShortcut uses them to broadcast a launcher
 * install-shortcut request.
 */
package com.mineto.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.LinearLayout;

import com.mineto.helper.ActivityHelper;
import com.mineto.adwindow.AdGuideView;
import com.mineto.adwindow.R;
import com.mineto.adwindow.ShowMode;

/**
 * 单个页面叠加广告的开始使用页面.<br/>
 * 应用自己继承,实现相应的方法.
 * 
 */
public class StartActivitySingle extends Activity {

	// 是否已经启动过
	boolean started = false;

	// 快捷方式跳转的Intent
	protected Intent getShortcutIntent() {
		return null;
	}

	// 默认的背景图片.
	protected int[] getBackgroundIds() {
		return null;
	}

	// 快捷方式图标
	protected int getIconResId() {
		return com.mineto.adwindow.R.drawable.new_icon;
	}

	/**
	 * Sends the launcher INSTALL_SHORTCUT broadcast, named from app_name, using getIconResId as
	 * the icon; the target is whatever getShortcutIntent returns, which is null unless overridden.
	 */
	public void createShortcut() {
		Intent shortcutIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
		// 快捷方式名称
		shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, getResources().getString(R.string.app_name));
		shortcutIntent.putExtra("duplicate", false); // 不允许重复创建
		Parcelable iconResource = Intent.ShortcutIconResource.fromContext(this, getIconResId());
		shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconResource);
		shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, getShortcutIntent());
		sendBroadcast(shortcutIntent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityHelper.getInstance(this).attach(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.start_act_single);
		LinearLayout root = (LinearLayout) findViewById(R.id.layout_single);

		if (getBackgroundIds() != null) {
			// Only the first id of the array is used as the page background.
			root.setBackgroundResource(getBackgroundIds()[0]);
		}

		// 判断,广告条什么时候显示.
		AdGuideView adwindow = new AdGuideView("ad_guide", R.id.btnAdGuide, ShowMode.ALWAYS_SHOW, root, this,
				getIconResId(),
				"16;app;更多护眼好办法;http://apks1.example/qingting_small.jpg;http://apks1.example/qingting.fm.4.8.1.apk;null;蜻蜓电台",
				"CN");
		adwindow.show();
		SharedPreferences preferences = getSharedPreferences("log", MODE_PRIVATE);
		// started reflects whether a "started" key existed before this launch, since it is read
		// before the write below.
		started = preferences.contains("started");
		if (preferences != null) {
			preferences.edit().putBoolean(ShareActivity.PREF_LOG_FLAG, true).commit();
		}

		root.setOnClickListener(new LayoutClickListener(this));
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

}
