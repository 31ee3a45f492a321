package com.mineto.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Links open inside the WebView.
 */
class MyWebViewClient extends WebViewClient {
  final MyWebViewActivity activity;
  MyWebViewClient(MyWebViewActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    view.loadUrl(url);
    return true;
  }
}
