/*
 * A tap resumes playback when the progress bar is tagged "pause"; otherwise it opens the timer
 * popup anchored below the tapped view.
 */
package cn.garsatix.helper;

import android.view.View;

class PlayPauseListener implements View.OnClickListener {
  final MainActivity activity;
  PlayPauseListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if ("pause".equals(activity.progressBar.getTag())) {
      activity.resumePlayback();
    } else {
      activity.getTimerPopup().showAsDropDown(v);
    }
  }
}
