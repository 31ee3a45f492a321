/*
 * Tapping the title button opens the activity's title popup as a dropdown anchored just below that
 * button.
 */
package cn.garsatix.helper;

import android.view.View;

class ShowTitleListener implements View.OnClickListener {
  final MainActivity activity;
  ShowTitleListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.getTitlePopup().showAsDropDown(v);
  }
}
