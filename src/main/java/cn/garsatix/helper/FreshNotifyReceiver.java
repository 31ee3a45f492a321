/*
 * Forwards "service.freshNotify" broadcasts, such as the one the auto-shutdown switch sends, to
 * the service's notification refresh; other actions and any exception from the refresh are
 * ignored.
 */
package cn.garsatix.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class FreshNotifyReceiver extends BroadcastReceiver {
  final SoundService service;
  FreshNotifyReceiver(SoundService service) {
    this.service = service;
  }

  @Override  
  public void onReceive(Context context, Intent intent) {
    try {
      if ("service.freshNotify".equals(intent.getAction())) {
        service.refreshNotification();
      }
    } catch (Exception e) {
      // Ignore.
    }
  }
}
