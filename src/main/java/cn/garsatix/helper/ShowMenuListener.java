/*
 * Opens the sleep popup anchored below the tapped view; DismissPopupListener closes it again.
 */
package cn.garsatix.helper;

import android.view.View;

class ShowMenuListener implements View.OnClickListener {
  final MainActivity activity;
  ShowMenuListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.getSleepPopup().showAsDropDown(v);
  }
}
