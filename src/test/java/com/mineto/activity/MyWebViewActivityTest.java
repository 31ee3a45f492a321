/*
 * Robolectric tests of MyWebViewActivity, opened with the myUrl and myTitle extras. They check the
 * URL loaded into the WebView, JavaScript with a JsBridge under the name yunmall, and the progress
 * bar. They also check which links stay inside the view, the browser and share buttons, and how
 * URL and title are normalised or the activity finishes.
 */
package com.mineto.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.mineto.adwindow.R;
import com.mineto.common.web.JsBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MyWebViewActivityTest {
	private static MyWebViewActivity open(String url, String title) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyWebViewActivity.class)
				.putExtra("myUrl", url).putExtra("myTitle", title);
		// setup runs create, start and resume, so the first page load has already begun.
		return Robolectric.buildActivity(MyWebViewActivity.class, intent).setup().get();
	}

	private static ShadowWebView web(MyWebViewActivity activity) {
		return shadowOf((WebView) activity.findViewById(R.id.webView));
	}

	@Test
	public void loadsPageKeepsLinksInsideAndSharesIt() {
		MyWebViewActivity activity = open("http://127.0.0.1:8000/a.html", "Eye Guard");
		WebView view = (WebView) activity.findViewById(R.id.webView);
		ShadowWebView web = web(activity);
		assertEquals("http://127.0.0.1:8000/a.html", web.getLastLoadedUrl());
		assertTrue(view.getSettings().getJavaScriptEnabled());
		assertTrue(web.getJavascriptInterface("yunmall") instanceof JsBridge);
		assertEquals(View.VISIBLE, activity.progressBar.getVisibility());

		// Completes the load callbacks; afterwards the progress bar is expected gone.
		web.performSuccessfulPageLoadClientCallbacks();
		// true means the client handles the link itself; idling the main looper then lets the
		// queued load of b.html run.
		assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(view, "http://127.0.0.1:8000/b.html"));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("http://127.0.0.1:8000/b.html", web.getLastLoadedUrl());
		assertEquals(View.GONE, activity.progressBar.getVisibility());
		// Only web pages are loaded.
		assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(view, "file:///sdcard/c.html"));
		assertEquals("http://127.0.0.1:8000/b.html", web.getLastLoadedUrl());

		activity.findViewById(R.id.btnBrowser).performClick();
		// The browser button opens the page now shown, b.html, not the first one.
		assertEquals("http://127.0.0.1:8000/b.html", shadowOf(activity).getNextStartedActivity().getDataString());
		activity.findViewById(R.id.imageViewShare).performClick();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// Share text is the title, a space and the URL from the intent extra, a.html, not the page
		// now shown.
		assertEquals("Eye Guard http://127.0.0.1:8000/a.html",
				((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void urlAndTitleRulesAndFinishWithoutUrl() {
		String[][] cases = {
				{ "127.0.0.1:8000/a?x=1&go=mywebview", null, "http://127.0.0.1:8000/a?x=1", "精品推荐" },
				{ "https://shop.taobao.com/&go=mywebview", null, "https://shop.taobao.com/", "示例官方旗舰店" },
				{ "https://shop.taobao.com/", "Shop", "https://shop.taobao.com/", "Shop" } };
		for (String[] c : cases) {
			MyWebViewActivity activity = open(c[0], c[1]);
			assertEquals(c[2], web(activity).getLastLoadedUrl());
			assertEquals(c[3], activity.titleView.getText().toString());
		}
		// A null URL and a file URL both make the activity finish.
		assertTrue(open(null, null).isFinishing());
		assertTrue(open("file:///sdcard/a.html", null).isFinishing());
	}
}
