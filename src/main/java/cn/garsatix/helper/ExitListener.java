/*
 * Exits the app completely: saves the current sound's ordinal under "MUSIC", removes notification
 * 1 (the id the sound service posts under), stops that service, finishes the activity and then
 * ends the process.
 */
package cn.garsatix.helper;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

class ExitListener implements View.OnClickListener {
  final MainActivity activity;
  ExitListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.prefs.edit().putInt("MUSIC", activity.currentSound.ordinal())
      .commit();
    ((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE))
      .cancel(1);
    Intent intent = new Intent();
    intent.setClass(activity, SoundService.class);
    activity.stopService(intent);
    activity.finish();
    System.exit(0);
  }
}
