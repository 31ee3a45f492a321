/*
 * The title and url are read at tap time, so the shared text matches what the activity holds when
 * the button is pressed.
 */
package com.mineto.activity;

import android.content.Intent;
import android.view.View;

/**
 * Shares the page's title and url as text through a chooser.
 */
class ShareClickListener implements View.OnClickListener {
  final MyWebViewActivity activity;
  ShareClickListener(MyWebViewActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    String title = activity.titleView.getText().toString();
    Intent intent = new Intent(Intent.ACTION_SEND);
    intent.setType("text/plain");
    intent.putExtra(Intent.EXTRA_SUBJECT, title);
    // A title T and url U give the text "T U". The title also serves as the subject and as the
    // chooser's heading.
    intent.putExtra(Intent.EXTRA_TEXT, title + " " + activity.url);
    activity.startActivity(Intent.createChooser(intent, title));
  }
}
