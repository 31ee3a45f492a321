package cn.garsatix.helper;

import android.view.View;

/**
 * Opens the market page when clicked.
 */
class MainActionListener implements View.OnClickListener {
  final MainActivity activity;
  MainActionListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.openMarket();
  }
}
