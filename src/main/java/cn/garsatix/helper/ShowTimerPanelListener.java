package cn.garsatix.helper;

import android.view.View;

/**
 * Pauses playback and swaps the buttons so only the pause button shows.
 */
class ShowTimerPanelListener implements View.OnClickListener {
  final MainActivity activity;
  ShowTimerPanelListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.pausePlayback();
    activity.pauseButton.setVisibility(View.VISIBLE);
    activity.playButton.setVisibility(View.GONE);
  }
}
