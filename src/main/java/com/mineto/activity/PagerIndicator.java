package com.mineto.activity;

import android.support.v4.view.ViewPager;

/**
 * A view that shows which page of a ViewPager is current.
 */
public interface PagerIndicator {
	/**
	 * The indicator keeps the pager and follows its current page from then on.
	 */
	void setViewPager(ViewPager viewPager);
}
