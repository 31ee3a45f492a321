/*
 * Delegates a click to the activity's shareApp method, which does all the work.
 */
package cn.garsatix.helper;

import android.view.View;

class ShareListener implements View.OnClickListener {
  final MainActivity activity;
  ShareListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.shareApp();
  }
}
