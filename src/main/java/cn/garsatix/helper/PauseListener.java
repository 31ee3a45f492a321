/*
 * Pauses playback and swaps the two buttons, showing pauseButton and hiding playButton; the resume
 * listener reverses this swap.
 */
package cn.garsatix.helper;

import android.view.View;

class PauseListener implements View.OnClickListener {
  final MainActivity activity;
  PauseListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.pausePlayback();
    activity.pauseButton.setVisibility(View.VISIBLE);
    activity.playButton.setVisibility(View.GONE);
  }
}
