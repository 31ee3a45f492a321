package com.mineto.activity.example;

import android.content.Intent;

import cn.garsatix.helper.MainActivity;
import cn.garsatix.helper.R;

import com.mineto.activity.StartActivitySingle;

/**
 * A start page made from the library's StartActivitySingle: its background, and a tap that opens
 * MainActivity (the first one also creates the home-screen shortcut to it).
 */
public class HelperStartPage extends StartActivitySingle {
	@Override
	protected Intent getShortcutIntent() {
		// This intent is both opened on a tap and stored in the shortcut.
		return new Intent(this, MainActivity.class);
	}

	@Override
	protected int[] getBackgroundIds() {
		return new int[] { R.drawable.mediabackground };
	}
}
