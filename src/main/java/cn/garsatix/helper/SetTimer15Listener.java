/*
 * Passes 15 to the activity's startTimer; the sibling listeners pass 30 and 60.
 */
package cn.garsatix.helper;

import android.view.View;

class SetTimer15Listener implements View.OnClickListener {
  final MainActivity activity;
  SetTimer15Listener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.startTimer(15);
  }
}
