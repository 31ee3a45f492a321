package cn.garsatix.helper;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

/**
 * Opens the wireless settings; onResume then selects the sound again.
 */
class NoNetworkListener implements DialogInterface.OnClickListener {
  final MainActivity activity;
  NoNetworkListener(MainActivity activity) {
    this.activity = activity;
  }

  /**
   * Any button of the dialog opens the settings, because `which` is not checked.
   */
  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
  }
}
