/*
 * Prints what a user sees across two starts of HelperStartPage. For each start it shows the page
 * texts, the shortcut broadcast a tap sends or "none", the intent it opens, and the texts of the
 * MainActivity built from that intent. The first start is also drawn to a PNG with native
 * graphics.
 */
package com.mineto.activity.example;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import cn.garsatix.helper.Host;
import cn.garsatix.helper.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The example (README): HelperStartPage started twice, its texts printed, the first start drawn to
 * target/start-single.png, each start tapped and the MainActivity it opens shown. The device's
 * locale is -Dlocale (default zh-rCN). Run by name, not with the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExampleStart {
	@Test
	public void start() throws Exception {
		// Falls back to zh-rCN when the locale property is absent.
		RuntimeEnvironment.setQualifiers(System.getProperty("locale", "zh-rCN"));
		for (int start = 1; start <= 2; start++) {
			HelperStartPage page = Robolectric.buildActivity(HelperStartPage.class).setup().get();
			System.out.println("Start " + start + ", page: " + Host.texts(page.getWindow().getDecorView()));
			if (start == 1) {
				Host.screenshot(page, new File("target/start-single.png"));
				System.out.println("Screenshot: target/start-single.png");
			}
			page.findViewById(com.mineto.adwindow.R.id.layout_single).performClick();
			String shortcut = "none";
			for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
				if ("com.android.launcher.action.INSTALL_SHORTCUT".equals(sent.getAction())) {
					shortcut = sent.getStringExtra(Intent.EXTRA_SHORTCUT_NAME) + " -> " + sent.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
				}
			}
			// Cleared after each start so the second start reports only its own shortcut
			// broadcast.
			shadowOf(RuntimeEnvironment.getApplication()).clearBroadcastIntents();
			Intent opened = shadowOf(page).getNextStartedActivity();
			System.out.println("Tap: shortcut " + shortcut + "; opened " + opened + "; page finished: " + page.isFinishing());
			Host host = new Host();
			// MainActivity is built from the exact intent the tap started; a new Host is made
			// first and run after setup.
			MainActivity main = Robolectric.buildActivity(MainActivity.class, opened).setup().get();
			host.run();
			System.out.println("MainActivity shows: " + Host.texts(main.getWindow().getDecorView()));
		}
	}
}
