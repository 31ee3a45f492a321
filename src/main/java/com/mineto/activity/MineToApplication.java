/*
 * Initializes the shared app context helper with the application context when the application
 * process starts.
 */
package com.mineto.activity;

import android.app.Application;
import com.mineto.common.AppContextInitializer;

public class MineToApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();

		AppContextInitializer.init(getApplicationContext());

	}
}
