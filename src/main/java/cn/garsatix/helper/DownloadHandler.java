/*
 * Applies download outcomes, posted as messages, to the activity's sound list, then either plays
 * the finished file through the service or clears the entry's selection.
 */
package cn.garsatix.helper;

import android.os.Handler;
import android.os.Message;

/**
 * Message 3 reports a finished download, 4 a failed one, and 5 reselects the current sound.
 */
class DownloadHandler extends Handler {
  final MainActivity activity;
  DownloadHandler(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg) {
    if (msg.what == 3) {
      String fileName = msg.getData().getString("filename");
      // Drops the four-character extension to get the list key, so "bird.ogg" gives "bird".
      String titleString = fileName.substring(0, fileName.length() - 4);
      System.out.println("download handle get data :" + titleString);
      // With no list or only one entry, nothing is updated and the progress indicator stays shown.
      if (activity.soundItems != null && activity.soundItems.size() > 1) {
        activity.soundItems.get(titleString).setDownloaded(true);
        activity.soundItems.get(titleString).setSelected(false);
        activity.sendSoundAction("com.yang.sleep.play", fileName);
        activity.dismissProgress();
      }
    } else if (msg.what == 4) {
      // The sound can be chosen again to retry.
      String fileName = msg.getData().getString("filename");
      activity.soundItems.get(fileName.substring(0, fileName.length() - 4)).setSelected(false);
      activity.dismissProgress();

    } else if (msg.what == 5) {
      activity.selectCurrentSound();
    }
  }
}
