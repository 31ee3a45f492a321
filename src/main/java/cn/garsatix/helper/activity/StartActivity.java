package cn.garsatix.helper.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

public class StartActivity extends FragmentActivity {
	protected PagerIndicator pageIndicator;

	GuidePagerAdapter pagerAdapter;
	ViewPager viewPager;

	protected Intent getShortcutIntent() {
		return null;
	}

	protected int[] getBackgroundIds() {
		return null;
	}

	protected int getIconResId() {
		return 2130837533;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(2130903052);

		pagerAdapter = new GuidePagerAdapter(e(), this);
		pagerAdapter.setup("", null);
		viewPager = (ViewPager) this.findViewById(R.id.viewPager1);
		viewPager.setAdapter(pagerAdapter);

		pageIndicator = (CirclePageIndicator) findViewById(R.id.indicator);
		pageIndicator.setViewPager(viewPager);

	}

}
