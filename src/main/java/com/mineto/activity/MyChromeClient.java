package com.mineto.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * The progress bar follows the page's progress and hides when it is loaded.
 */
class MyChromeClient extends WebChromeClient {
  final MyWebViewActivity activity;
  MyChromeClient(MyWebViewActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onProgressChanged(WebView view, int newProgress) {
    activity.progressBar.setProgress(newProgress);
    // At 100 the page is loaded and the bar is hidden; any later progress below 100 shows it
    // again.
    activity.progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
  }
}
