package com.mineto.activity;

import android.view.View;

/**
 * A tap on the start page creates the shortcut on the first start, then opens the app.
 */
class LayoutClickListener implements View.OnClickListener {
  final StartActivitySingle activity;
  LayoutClickListener(StartActivitySingle activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // The shortcut is made only when the start page had not been started before. The app opens
    // either way, and this page finishes.
    if (!activity.started) {
      activity.createShortcut();
    }
    activity.startActivity(activity.getShortcutIntent());
    activity.finish();
  }
}
