package com.mineto.activity;

import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Links to web pages open inside the WebView; others are not loaded, since each page gets the
 * JavaScript bridge.
 */
class MyWebViewClient extends WebViewClient {
  final MyWebViewActivity activity;
  MyWebViewClient(MyWebViewActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    if (URLUtil.isNetworkUrl(url)) {
      view.loadUrl(url);
    }
    // Returns true in both cases, so the WebView never follows a link on its own; non-network
    // links are dropped.
    return true;
  }
}
