/*
 * Stores the auto-shutdown preference when its switch changes, then asks the running sound service
 * to redraw its notification, whose text reflects that preference.
 */
package cn.garsatix.helper;

import android.content.Intent;
import android.widget.CompoundButton;

import com.umeng.analytics.MobclickAgent;

class AutoShutdownListener implements CompoundButton.OnCheckedChangeListener {
  final MainActivity activity;
  AutoShutdownListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    // Checking the switch without root stores false, but the switch itself is left checked.
    boolean isRoot = activity.isRooted();
    if (isChecked && isRoot) {
      activity.prefs.edit().putBoolean("autoShutdown", true).commit();
      MobclickAgent.onEvent(activity, "autoShutdown");
    } else {
      activity.prefs.edit().putBoolean("autoShutdown", false).commit();
    }
    // fresh notify
    activity.sendBroadcast(new Intent("service.freshNotify"));
  }
}
