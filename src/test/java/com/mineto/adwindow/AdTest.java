/*
 * Robolectric tests of the ad code against a local HTTP server that returns the same 7×5 PNG for
 * every path, with ad settings given as system properties read as online parameters. They cover
 * the banner ad and its dialog, the floating ad window and its touches, and each condition that
 * stops showAdWindow. They also cover the text ad in the side-menu popup and how blank parameters
 * keep AdConfig's values. reset stops the server, clears every such property and rewrites
 * AdConfig's static fields, since statics outlive a test.
 */
package com.mineto.adwindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.garsatix.helper.Host;
import cn.garsatix.helper.MainActivity;

import com.mineto.activity.MyWebViewActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdTest {
	private HttpServer server;
	private String url;
	private Context app;

	@Before
	public void serve() throws Exception {
		app = RuntimeEnvironment.getApplication();
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		// 7×5 so a loaded image can be recognised by its width of 7.
		Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			exchange.sendResponseHeaders(200, png.size());
			exchange.getResponseBody().write(png.toByteArray());
			exchange.close();
		});
		server.start();
		url = "http://127.0.0.1:" + server.getAddress().getPort();
		System.setProperty("umeng.SERVER_URL", url);
	}

	@After
	public void reset() {
		server.stop(0);
		// stringPropertyNames returns a separate set, so clearing properties inside the loop is
		// allowed.
		for (String key : System.getProperties().stringPropertyNames()) {
			if (key.startsWith("umeng.")) {
				System.clearProperty(key);
			}
		}
		// AdConfig keeps the last non-blank parameter in these statics, as
		// blankParameterKeepsTheLastValue shows, so without this a value from one test would carry
		// into the next.
		AdConfig.location = "";
		AdConfig.adPeriod = 99999;
		AdConfig.adId = 0;
		AdConfig.adEnabled = true;
		AdConfig.globalAdFlag = true;
	}

	private SharedPreferences prefs() {
		return app.getSharedPreferences("user_info", Context.MODE_PRIVATE);
	}

	private static Bitmap image(ImageView view) throws InterruptedException {
		// Polls up to 100 × 100 ms, idling the main looper each time so the posted image can land;
		// if none arrives, the cast below gets null and throws NullPointerException.
		for (int i = 0; i < 100 && view.getDrawable() == null; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return ((BitmapDrawable) view.getDrawable()).getBitmap();
	}

	@Test
	public void bannerAdOpensItsDialogWithTheImageAndItsButtonOpensTheLink() throws Exception {
		// The test reads the third field as the banner text, the fourth as the image URL and the
		// fifth as the link; type app gives the free_download button text, while type other in the
		// text-ad test gives hava_a_look.
		System.setProperty("umeng.ad0", "7;app;Sleep Pro;" + url + "/ad.png;" + url + "/app;pro.sleep;Pro");
		// The floating ad's check reads the ad generation number.
		System.setProperty("umeng.on_line_para_fix_adwin", "true");
		System.setProperty("umeng.ON_LINE_PARA_AD_ID", "3");
		MainActivity activity = new Host().launch();
		ViewGroup placeholder = (ViewGroup) activity.findViewById(R.id.adPlaceholder);
		assertEquals(Arrays.asList("Sleep Pro"), Host.texts(placeholder));
		// The dialog's progress bar shows until the image has loaded, then goes.
		placeholder.getChildAt(0).performClick();
		View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		assertEquals(View.VISIBLE, dialog.findViewById(R.id.progressBarAd).getVisibility());
		assertEquals(7, image((ImageView) dialog.findViewById(R.id.imageViewAd)).getWidth());
		assertEquals(View.GONE, dialog.findViewById(R.id.progressBarAd).getVisibility());
		Button button = (Button) dialog.findViewById(R.id.buttonFinishAd);
		assertEquals(activity.getString(R.string.free_download), button.getText().toString());
		button.performClick();
		Intent target = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, target.getAction());
		assertEquals(url + "/app", target.getDataString());
	}

	@Test
	public void floatingAdShowsItsImageAndATouchOpensItsLink() throws Exception {
		System.setProperty("umeng.on_line_para_fix_adwin", "true");
		System.setProperty("umeng.url_image_link", url + "/float.png");
		System.setProperty("umeng.url_click_link", url + "/click");
		Host host = new Host();
		// Ad_Time 0 puts the last ad long in the past so the period check passes.
		prefs().edit().putLong("Ad_Time", 0).commit();
		host.launch();
		FloatWindowView ad = AdWindowManager.getInstance(app).adView;
		assertTrue(ad.isAttachedToWindow());
		assertEquals(7, image((ImageView) ad.getChildAt(0)).getWidth());
		// Down, move, then up at the moved point still counts as a tap: nothing opens before
		// ACTION_UP, which opens the click link and records one click.
		ad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		ad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 2, 2, 0));
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		ad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 2, 2, 0));
		assertEquals(url + "/click", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
		assertEquals(1, prefs().getInt("ad_clicks", 0));

		// With no click link nothing opens it: no click is recorded.
		System.setProperty("umeng.url_click_link", "");
		// With activity checks on, an intent no activity resolves throws instead of being
		// recorded; the click count must stay 1.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		ad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		ad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
		assertEquals(1, prefs().getInt("ad_clicks", 0));
	}

	/** showAdWindow on a fresh process whose last ad was long ago, after one change. */
	private boolean shown(Runnable change) {
		// A new Host first, then prefs cleared and every gate set to pass, so each change can
		// break one gate.
		new Host();
		prefs().edit().clear().putLong("Ad_Time", 0).commit();
		System.setProperty("umeng.on_line_para_fix_adwin", "true");
		System.setProperty("umeng.ON_LINE_PARA_LOCATION", "all");
		System.setProperty("umeng.url_image_link", url + "/float.png");
		change.run();
		FrameLayout container = new FrameLayout(app);
		AdWindowManager.getInstance(app).showAdWindow(container);
		// Success is read only from whether showAdWindow added a child to the container.
		return container.getChildCount() > 0;
	}

	@Test
	public void eachGateOfShowAdWindowFailingAloneKeepsTheAdAway() {
		// The unchanged baseline must show, so each false below comes from its own change.
		assertTrue(shown(() -> { }));
		assertFalse(shown(() -> System.clearProperty("umeng.url_image_link")));
		assertFalse(shown(() -> System.clearProperty("umeng.on_line_para_fix_adwin")));
		// A location other than all keeps the ad away.
		assertFalse(shown(() -> System.setProperty("umeng.ON_LINE_PARA_LOCATION", "JP")));
		assertFalse(shown(() -> {
			prefs().edit().putLong("timestamp", 5).commit();
			System.setProperty("umeng.ON_LINE_TIME_BEFORE", "5");
		}));
		assertFalse(shown(() -> prefs().edit().putInt("adid", 1).commit()));
		// The first check seeds Ad_Time: the first ad waits one period.
		assertFalse(shown(() -> prefs().edit().remove("Ad_Time").commit()));
		assertFalse(shown(() -> AdUtils.recordAdClick(app)));
		// No active network is enough to keep the ad away.
		assertFalse(shown(() -> shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null)));
	}

	@Test
	public void textAdIsNotShownWithoutParameterNorAfterItsTargetWasOpened() {
		// &go=mywebview in the link sends the target to MyWebViewActivity with the whole link as
		// myUrl.
		System.setProperty("umeng.ad1", "8;other;Shop;" + url + "/ad.png;" + url + "/shop?a=1&go=mywebview;x;Shop");
		MainActivity activity = new Host().launch();
		// ad1 is not put in the main placeholder; it appears in the sleep popup opened from the
		// side menu.
		assertEquals(0, ((ViewGroup) activity.findViewById(R.id.adPlaceholder)).getChildCount());
		View menu = activity.findViewById(R.id.side_menu);
		menu.performClick();
		ViewGroup placeholder = (ViewGroup) activity.getSleepPopup().getContentView().findViewById(R.id.popupAdPlaceholder);
		placeholder.getChildAt(0).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Runs queued main-thread work before the dialog's button is read.
		shadowOf(Looper.getMainLooper()).idle();
		Button button = (Button) dialog.findViewById(R.id.buttonFinishAd);
		assertEquals(activity.getString(R.string.hava_a_look), button.getText().toString());
		button.performClick();
		Intent target = shadowOf(activity).getNextStartedActivity();
		assertEquals(MyWebViewActivity.class.getName(), target.getComponent().getClassName());
		assertEquals(url + "/shop?a=1&go=mywebview", target.getStringExtra("myUrl"));
		dialog.dismiss();
		activity.getSleepPopup().dismiss();
		menu.performClick();
		// Once its target was opened, reopening the menu shows no text ad.
		assertEquals(0, placeholder.getChildCount());
	}

	@Test
	public void blankParameterKeepsTheLastValue() {
		String[] keys = { "ON_LINE_PARA_LOCATION", "on_line_para_ad_period", "ON_LINE_PARA_AD_ID", "on_line_para_ad_global_flag" };
		String[] values = { "JP", "0.5", "3", "false" };
		// The first pass sets values and the second sets all four blank; both passes must read the
		// same values, so blank keeps what the first pass cached.
		for (int blank = 0; blank < 2; blank++) {
			for (int i = 0; i < keys.length; i++) {
				System.setProperty("umeng." + keys[i], blank == 0 ? values[i] : "");
			}
			assertEquals("JP", AdConfig.getLocation(app));
			// Delta 0: "0.5" must parse to exactly 0.5f.
			assertEquals(0.5f, AdConfig.getAdPeriod(app), 0);
			assertEquals(3, AdConfig.getAdId(app));
			assertFalse(AdConfig.isGlobalAdFlag(app));
		}
	}
}
