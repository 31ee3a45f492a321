/*
 * Passes 60 to the activity's startTimer; the sibling listeners pass 15 and 30.
 */
package cn.garsatix.helper;

import android.view.View;

class SetTimer60Listener implements View.OnClickListener {
  final MainActivity activity;
  SetTimer60Listener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.startTimer(60);
  }
}
