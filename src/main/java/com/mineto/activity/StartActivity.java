/*
 * Shows a swipeable guide, with a ViewPager filled by GuidePagerAdapter from the background ids
 * and a circle indicator bound to that pager. Subclasses override the protected hooks to supply
 * their own pages, icon and shortcut intent.
 */
package com.mineto.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.mineto.adwindow.R;

public class StartActivity extends FragmentActivity {
	protected PagerIndicator pageIndicator;

	GuidePagerAdapter pagerAdapter;
	protected ViewPager viewPager;

	protected Intent getShortcutIntent() {
		return null;
	}

	/**
	 * Returns null here, so the adapter receives no page backgrounds unless a subclass overrides
	 * this.
	 */
	protected int[] getBackgroundIds() {
		return null;
	}

	protected int getIconResId() {
		return R.drawable.new_icon;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.start_act);

		pagerAdapter = new GuidePagerAdapter(getSupportFragmentManager(), this);
		pagerAdapter.setup("", getBackgroundIds());
		viewPager = (ViewPager) this.findViewById(R.id.viewPager1);
		viewPager.setAdapter(pagerAdapter);

		// Bound only after the pager has its adapter, so the indicator can read the page count.
		pageIndicator = (CirclePageIndicator) findViewById(R.id.indicator);
		pageIndicator.setViewPager(viewPager);

	}

}
