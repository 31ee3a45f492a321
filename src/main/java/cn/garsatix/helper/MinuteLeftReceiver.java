/*
 * Updates the activity's countdown display on each "minute.left" broadcast.
 */
package cn.garsatix.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

class MinuteLeftReceiver extends BroadcastReceiver {
  final MainActivity activity;

  MinuteLeftReceiver(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    try {
      if ("minute.left".equals(intent.getAction())) {
        Log.d("MainActivity", "myApp.getMinuteLeft()" + activity.app.getRemainingMinutes());
        // Reads the count from the application object rather than from the intent's "minuteLeft"
        // extra; any exception during the update is swallowed.
        activity.updateProgress(activity.app.getRemainingMinutes());
      }
    } catch (Exception e) {
      // Ignore.
    }
  }
}
