/*
 * Makes the selected ViewPager page choose the sound with the same ordinal, so page 3 selects SEA.
 */
package cn.garsatix.helper;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {
  final MainActivity activity;
  PageChangeListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    // Ignore.
  }

  @Override
  public void onPageSelected(int position) {
    // Runs on every selection, even for a position that has no matching sound.
    activity.loadServerUrl();

    // Positions outside 0 to 5 select nothing.
    if (position >= 0 && position < SoundType.values().length) {
      SoundType selectedSound = SoundType.values()[position];
      activity.selectSound(selectedSound);
    }
  }

  @Override
  public void onPageScrollStateChanged(int state) {
    // Ignore.
  }
}
