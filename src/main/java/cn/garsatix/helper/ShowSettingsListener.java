package cn.garsatix.helper;

import android.view.View;

class ShowSettingsListener implements View.OnClickListener {
  final MainActivity activity;
  ShowSettingsListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.getTitlePopup().showAsDropDown(v);
  }
}
