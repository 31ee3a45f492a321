/*
 * Pauses playback on click without the button swap that the pause listener performs.
 */
package cn.garsatix.helper;

import android.view.View;

class StopPlaybackListener implements View.OnClickListener {
  final MainActivity activity;

  StopPlaybackListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.pausePlayback();
  }
}
