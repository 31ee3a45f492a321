package cn.garsatix.helper;

import android.support.v4.view.bx;

/**
 * Page positions map to SoundType by ordinal; positions outside that range only reload the server
 * url.
 */
class PageChangeListener implements bx {
  final MainActivity activity;
  PageChangeListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void a(int arg0, float arg1, int arg2) {
    // Ignore.
  }

  @Override
  public void a(int position) {
    activity.loadServerUrl();

    if (position >= 0 && position < SoundType.values().length) {
      SoundType selectedSound = SoundType.values()[position];
      activity.selectSound(selectedSound);
    }
  }

  @Override
  public void b(int arg0) {
    // Ignore.
  }
}
