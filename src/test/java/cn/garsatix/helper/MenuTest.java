/*
 * Each test launches a fresh activity under the given locale qualifiers and drives the side menu
 * or the title popup. Share text is read from the intent inside the chooser. Online parameters are
 * set as system properties named umeng.on_line_para_<key>_click_link and are cleared after each
 * test so they do not leak into later ones.
 */
package cn.garsatix.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	/**
	 * These are the expected default share texts: one for mainland China, one shared by Taiwan and
	 * Hong Kong, and one for every other locale.
	 */
	private static final String CN = "【分享】助睡宝，小清新催眠助手 www.wandoujia.com/apps/cn.garsatix.helper";
	private static final String TW = "【分享】來聽聽百年嵐山竹林的聲音,助睡寶 https://play.google.com/store/apps/details?id=cn.garsatix.helper";
	private static final String OTHER = "Sleep helper https://play.google.com/store/apps/details?id=cn.garsatix.helper";

	@After
	public void clearParameters() {
		for (String key : new String[] { "fb", "wx", "other" }) {
			System.clearProperty("umeng.on_line_para_" + key + "_click_link");
		}
	}

	private static MainActivity launch(String qualifiers) {
		// The qualifiers must be set before Host launches the activity, so that it loads that
		// locale's resources.
		RuntimeEnvironment.setQualifiers(qualifiers);
		return new Host().launch();
	}

	/** Opens the side menu and taps a button in it. */
	private static void tap(MainActivity activity, int button) {
		activity.findViewById(R.id.side_menu).performClick();
		// The button is found in the popup's content view, since the popup is not part of the
		// activity's layout.
		activity.sleepPopup.getContentView().findViewById(button).performClick();
	}

	/** Shares through the menu: the chooser. */
	private static Intent share(MainActivity activity) {
		tap(activity, R.id.shareButton);
		return shadowOf(activity).getNextStartedActivity();
	}

	private static String text(Intent chooser) {
		// The chooser wraps the real send intent in EXTRA_INTENT, and that inner intent carries
		// the text.
		return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
	}

	@Test
	public void menuSharesRatesAndToastsWithoutMarket() {
		MainActivity activity = launch("zh-rCN");
		Intent chooser = share(activity);
		// Sharing leaves the side menu open.
		assertTrue(activity.sleepPopup.isShowing());
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("分享助睡宝", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
		assertEquals(CN, text(chooser));
		// Once this is on, starting an activity that nothing resolves fails, so the settings
		// button finds no market and shows the no_market_found toast.
		shadowOf(activity.getApplication()).checkActivities(true);
		tap(activity, R.id.settingButton);
		assertEquals(activity.getString(R.string.no_market_found), ShadowToast.getTextOfLatestToast());
		tap(activity, R.id.rateButton);
		// Rating closes the side menu.
		assertFalse(activity.sleepPopup.isShowing());
	}

	@Test
	public void titlePopupShowsCurrentSoundOnEachOpening() {
		MainActivity activity = launch("zh-rCN");
		View button = activity.findViewById(R.id.titlebutton);
		button.performClick();
		// The popup lists only the current sound: page 0 gives 森林, and page 3 gives 大海 after the
		// pager moves.
		assertEquals("[森林]", Host.texts(activity.titlePopup.getContentView()).toString());
		activity.titlePopup.dismiss();
		((ViewPager) activity.findViewById(R.id.viewPager1)).setCurrentItem(3);
		button.performClick();
		assertTrue(activity.titlePopup.isShowing());
		assertEquals("[大海]", Host.texts(activity.titlePopup.getContentView()).toString());
	}

	@Test
	public void shareTextByCountryAndOnlineParameter() {
		// Each case gives a qualifier, its expected default text, and the online parameter key it
		// reads. Taiwan and Hong Kong share TW and fb, mainland China uses wx, and the United
		// States falls to other.
		String[][] cases = { { "zh-rTW", TW, "fb" }, { "zh-rHK", TW, "fb" }, { "zh-rCN", CN, "wx" },
				{ "en-rUS", OTHER, "other" } };
		for (String[] c : cases) {
			MainActivity activity = launch(c[0]);
			assertEquals(c[0], c[1], text(share(activity)));
			System.setProperty("umeng.on_line_para_" + c[2] + "_click_link", "online " + c[2]);
			// A set parameter replaces the whole default text.
			assertEquals(c[0], "online " + c[2], text(share(activity)));
			// The parameter is cleared inside the loop so the next locale starts from its default
			// text.
			clearParameters();
		}
	}
}
