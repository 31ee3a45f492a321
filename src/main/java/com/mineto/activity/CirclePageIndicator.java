/*
 * The dots are computed on each draw from the pager's adapter count and current item, so nothing
 * appears until setViewPager is called with a pager that has an adapter. Redraws are triggered by
 * scroll events of the pager's view tree.
 */
package com.mineto.activity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * One dot per page, the current one filled. It redraws when the pager scrolls, since the pager's
 * one page listener belongs to the activity.
 */
public class CirclePageIndicator extends View implements PagerIndicator, ViewTreeObserver.OnScrollChangedListener {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private ViewPager viewPager;

	public CirclePageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(Color.WHITE);
		// The stroke width only shows on the outlined dots, that is, the ones for pages that are
		// not current.
		paint.setStrokeWidth(2);
	}

	@Override
	public void setViewPager(ViewPager viewPager) {
		this.viewPager = viewPager;
		viewPager.getViewTreeObserver().addOnScrollChangedListener(this);
		invalidate();
	}

	@Override
	public void onScrollChanged() {
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (viewPager == null || viewPager.getAdapter() == null) {
			return;
		}
		int count = viewPager.getAdapter().getCount();
		// The radius is a quarter of the height, so each dot spans half the view's height and sits
		// centred vertically.
		float radius = getHeight() / 4f;
		// Neighbouring dots are 3 radii apart centre to centre, so n dots span (3n-1) radii. For
		// example, height 40 gives r=10, and with 4 dots the span is 110; at width 200 the first
		// centre is 45+10=55, giving centres 55, 85, 115 and 145.
		float left = (getWidth() - (count * 3 - 1) * radius) / 2 + radius;
		for (int i = 0; i < count; i++) {
			paint.setStyle(i == viewPager.getCurrentItem() ? Paint.Style.FILL : Paint.Style.STROKE);
			canvas.drawCircle(left + i * 3 * radius, getHeight() / 2f, radius, paint);
		}
	}
}
