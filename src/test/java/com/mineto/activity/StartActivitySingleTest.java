/*
 * Robolectric tests of HelperStartPage, built on StartActivitySingle. Tapping the page must open
 * MainActivity and finish the page, and the first start's tap also broadcasts the launcher's
 * install-shortcut intent. The guide ad button takes its text and link from an online parameter
 * under zh-rCN and is hidden in other locales.
 */
package com.mineto.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import cn.garsatix.helper.MainActivity;

import com.mineto.activity.example.HelperStartPage;
import com.mineto.adwindow.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class StartActivitySingleTest {
	@After
	public void clear() {
		// The parameter is a system property, so it would leak into later tests without this.
		System.clearProperty("umeng.ad_guide");
	}

	private static HelperStartPage start() {
		return Robolectric.buildActivity(HelperStartPage.class).setup().get();
	}

	/** Taps the page; returns the shortcut broadcast, or null, and checks that MainActivity opens. */
	private static Intent tap(HelperStartPage page) {
		page.findViewById(R.id.layout_single).performClick();
		assertEquals(MainActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
		assertTrue(page.isFinishing());
		Intent shortcut = null;
		// Keeps the last install-shortcut broadcast, or null if none was sent.
		for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
			if ("com.android.launcher.action.INSTALL_SHORTCUT".equals(sent.getAction())) {
				shortcut = sent;
			}
		}
		return shortcut;
	}

	@Test
	public void firstTapCreatesTheShortcutAndOpensTheShortcutIntent() {
		HelperStartPage page = start();
		Intent shortcut = tap(page);
		assertEquals(page.getString(R.string.app_name), shortcut.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
		Intent opens = shortcut.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
		assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
		Intent.ShortcutIconResource icon = shortcut.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE);
		// The icon is given as a resource name and compared with new_icon's full name.
		assertEquals(page.getResources().getResourceName(R.drawable.new_icon), icon.resourceName);
	}

	@Test
	public void laterStartOpensTheIntentWithoutShortcut() {
		// This start is never tapped, yet it uses up the first start: the second start's tap sends
		// no shortcut.
		start();
		assertNull(tap(start()));
	}

	@Test
	@Config(qualifiers = "zh-rCN")
	public void guideAdIsTheOnlineParameterElseBuiltInAndOnlyUnderCn() {
		// With no ad_guide parameter the button shows its built-in text.
		Button ad = (Button) start().findViewById(R.id.btnAdGuide);
		assertEquals(View.VISIBLE, ad.getVisibility());
		assertEquals("更多护眼好办法", ad.getText().toString());
		// Semicolon-separated fields; the test reads the third as the button text and the fifth as
		// the link it opens.
		System.setProperty("umeng.ad_guide", "3;other;Sleep better;http://127.0.0.1/g.png;http://127.0.0.1/guide;x;Guide");
		HelperStartPage page = start();
		ad = (Button) page.findViewById(R.id.btnAdGuide);
		assertEquals("Sleep better", ad.getText().toString());
		ad.performClick();
		assertEquals("http://127.0.0.1/guide", shadowOf(page).getNextStartedActivity().getDataString());
		// Outside zh-rCN the button is hidden even though the parameter is set.
		RuntimeEnvironment.setQualifiers("en-rUS");
		assertEquals(View.GONE, start().findViewById(R.id.btnAdGuide).getVisibility());
	}
}
