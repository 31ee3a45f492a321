/*
 * Resumes playback, then hides pauseButton and shows playButton, reversing the pause listener's
 * button swap.
 */
package cn.garsatix.helper;

import android.view.View;

class ResumeListener implements View.OnClickListener {
  final MainActivity activity;
  ResumeListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View buttonView) {
    activity.resumePlayback();
    activity.pauseButton.setVisibility(View.GONE);
    activity.playButton.setVisibility(View.VISIBLE);
  }
}
