/*
 * The six sounds in page order; ordinals double as ViewPager positions and as the saved "MUSIC"
 * value.
 */
package cn.garsatix.helper;

enum SoundType {
  FOREST,
  BONFIRE,
  BIRD,
  SEA,
  WATERFALL,
  RIVER,
}
