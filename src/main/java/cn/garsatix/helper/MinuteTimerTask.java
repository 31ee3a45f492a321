package cn.garsatix.helper;

import android.content.Intent;

import java.util.TimerTask;

/**
 * One tick of the sleep timer, run at once and then each minute. It counts the minutes left down
 * from the total, tells the activity and the notification, and at 0 ends playback and, when auto
 * shutdown is on, powers the device off.
 */
class MinuteTimerTask extends TimerTask {
  final SoundService service;
  private int minutesRun = 0;

  MinuteTimerTask(SoundService service) {
    this.service = service;
  }

  @Override
  public void run() {
    // The first tick runs before the increment. With a total of 15, the ticks report 15, 14, ...
    // 0, which is sixteen ticks.
    int left = service.app.getTotalMinutes() - minutesRun++;
    service.app.setRemainingMinutes(left);
    service.sendBroadcast(new Intent("minute.left").putExtra("minuteLeft", left));
    service.refreshNotification();
    // A total of 0 or less ends playback on the first tick.
    if (left <= 0) {
      service.stopMusic();
      service.stopForeground(true);
      service.minuteTimer.cancel();
      if (service.prefs.getBoolean("autoShutdown", false)) {
        MainActivity.shutdownDevice();
      }
    }
  }
}
