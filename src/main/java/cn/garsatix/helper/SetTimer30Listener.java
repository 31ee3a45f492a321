/*
 * Passes 30 to the activity's startTimer; the sibling listeners pass 15 and 60.
 */
package cn.garsatix.helper;

import android.view.View;

class SetTimer30Listener implements View.OnClickListener {
  final MainActivity activity;
  SetTimer30Listener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.startTimer(30);
  }
}
