/*
 * Hands a click to the activity's openMarket method, where all of the behaviour lives.
 */
package cn.garsatix.helper;

import android.view.View;

class OpenMarketListener implements View.OnClickListener {
  final MainActivity activity;
  OpenMarketListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.openMarket();
  }
}
