package com.mineto.activity;

/**
 * Keys of the start pages' "log" preferences.
 */
public class ShareActivity {
	// 已经启动过
	public static final String PREF_LOG_FLAG = "started";
}
