/*
 * Closes the sleep popup on click, swallowing any exception, including the NullPointerException
 * thrown while the popup field is still null.
 */
package cn.garsatix.helper;

import android.view.View;

class DismissPopupListener implements View.OnClickListener {
  final MainActivity activity;
  DismissPopupListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    try {
      activity.sleepPopup.dismiss();
    } catch (Exception e) {
      // Ignore.
    }
  }
}
