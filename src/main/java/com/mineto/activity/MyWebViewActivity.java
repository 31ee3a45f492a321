/*
 * Shows a web page passed in the launching intent inside an in-app WebView. The screen has a title
 * bar, a progress bar, a button that hands the current page to the system browser, and a share
 * button. onCreate sets the layout before initViews, because initViews looks up every view by id.
 * The address comes from the "myUrl" extra, and the activity finishes when that extra is missing
 * or the address is not a network URL. The back key steps back through WebView history before
 * leaving.
 */
package com.mineto.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mineto.adwindow.R;
import com.mineto.common.web.JsBridge;

/**
 * 自定义WebBrowser
 */
@SuppressLint("JavascriptInterface")
public class MyWebViewActivity extends Activity implements View.OnClickListener {

	private WebView webView;
	private ImageView browserButton;
	private ImageView shareButton;
	String url;
	ProgressBar progressBar;
	TextView titleView;

	public void initViews() {

		titleView = (TextView) findViewById(R.id.textViewWebTitle);
		titleView.getPaint().setFakeBoldText(true);

		if (getIntent() != null && getIntent().getStringExtra("myUrl") != null) {
			// Strips the "&go=mywebview" marker, so "a.com/x?id=1&go=mywebview" becomes
			// "a.com/x?id=1".
			url = getIntent().getStringExtra("myUrl").replace("&go=mywebview",
					"");
			if (url.contains("taobao")) {
				titleView.setText("示例官方旗舰店");
			} else {
				titleView.setText(R.string.recommend_good_produce);
			}

			// An explicit "myTitle" extra overrides whichever title was chosen just above.
			String myTitle = getIntent().getStringExtra("myTitle");

			if (myTitle != null) {
				TextView titleText = (TextView) findViewById(R.id.textViewWebTitle);
				titleText.setText(myTitle);
			}

			if (!url.contains("://")) {
				url = "http://" + url;
			}
		} else
			finish();

		progressBar = (ProgressBar) findViewById(R.id.progressBarWebview);
		webView = (WebView) findViewById(R.id.webView);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new MyWebViewClient(this));
		webView.setWebChromeClient(new MyChromeClient(this));
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setBuiltInZoomControls(false);
		webView.getSettings().setLoadsImagesAutomatically(true);
		// Pages loaded here can call into JsBridge under the JavaScript name "yunmall".
		webView.addJavascriptInterface(new JsBridge(this), "yunmall");
		// Only web pages are loaded, since each page gets the JavaScript bridge.
		if (URLUtil.isNetworkUrl(url))
			webView.loadUrl(url);
		else
			finish();

		browserButton = (ImageView) findViewById(R.id.btnBrowser);

		browserButton.setOnClickListener(this);
		// 点击分享
		shareButton = (ImageView) findViewById(R.id.imageViewShare);
		shareButton.setOnClickListener(new ShareClickListener(this));

	}

	@Override
	public void onClick(View btnView) {
		if (btnView.getId() == R.id.btnBrowser) {
			// Uses the WebView's current URL, not the starting one, so the browser opens the page
			// the user has navigated to; nothing happens while no URL is loaded yet.
			if (!TextUtils.isEmpty(webView.getUrl())) {
				Intent buttonIntent = new Intent(
						"android.intent.action.VIEW");
				buttonIntent.setData(Uri.parse(webView.getUrl()));
				startActivity(buttonIntent);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_webview);
		initViews();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first walks WebView history; only on the first page does it fall through to the
		// default key handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
