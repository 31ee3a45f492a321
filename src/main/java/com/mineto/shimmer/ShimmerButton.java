/*
 * A Button whose text can shimmer, with every shimmer property and the shimmering state delegated
 * to a ShimmerHelper. Each constructor builds that helper with the button's own text paint. The
 * helper's primary color is kept equal to the current text color, set at construction and again in
 * both setTextColor overloads. onDraw calls the helper before the normal text drawing, and
 * onSizeChanged notifies it after the size is applied.
 */
package com.mineto.shimmer;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * 可以闪烁的Button
 */
public class ShimmerButton extends Button implements Shimmerable {

	/**
	 * 构造函数
	 */
	public ShimmerButton(Context context) {
		super(context);
		shimmerHelper = new ShimmerHelper(this, getPaint(), null);
		shimmerHelper.setPrimaryColor(getCurrentTextColor());
	}

	/**
	 * 构造函数
	 */
	public ShimmerButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		shimmerHelper = new ShimmerHelper(this, getPaint(), attrs);
		shimmerHelper.setPrimaryColor(getCurrentTextColor());
	}

	/**
	 * 构造函数
	 */
	public ShimmerButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		shimmerHelper = new ShimmerHelper(this, getPaint(), attrs);
		shimmerHelper.setPrimaryColor(getCurrentTextColor());
	}

	/**
	 * Assigned only after super(...) returns, so overrides reached earlier see null; the overrides
	 * that can be reached that early check for null.
	 */
	private ShimmerHelper shimmerHelper;

	/**
	 * 是否在闪烁。
	 */
	@Override
	public boolean isShimmering() {
		return shimmerHelper.isShimmering();
	}

	/**
	 * 获得渐变X
	 */
	public float getGradientX() {
		return shimmerHelper.getGradientX();
	}

	/**
	 * 获得主颜色
	 */
	public int getPrimaryColor() {
		return shimmerHelper.getPrimaryColor();
	}

	/**
	 * 获得反射的颜色
	 */
	public int getReflectionColor() {
		return shimmerHelper.getReflectionColor();
	}

	@Override
	public void onDraw(Canvas canvas) {
		// The helper is called before super.onDraw draws the text with the same paint the helper
		// was given.
		if (shimmerHelper != null) {
			shimmerHelper.onDraw();
		}
		super.onDraw(canvas);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (shimmerHelper != null) {
			shimmerHelper.onSizeChanged();
		}
	}

	/**
	 * 设置动画的初始化
	 */
	@Override
	public void setAnimationSetupCallback(AnimationSetupCallback callback) {
		shimmerHelper.setAnimationSetupCallback(callback);
	}

	/**
	 * 设置渐变X的位置
	 */
	public void setGradientX(float gradientX) {
		shimmerHelper.setGradientX(gradientX);
	}

	/**
	 * 设置主颜色。
	 */
	public void setPrimaryColor(int primaryColor) {
		shimmerHelper.setPrimaryColor(primaryColor);
	}

	/**
	 * 设置反射的颜色
	 */
	public void setReflectionColor(int reflectionColor) {
		shimmerHelper.setReflectionColor(reflectionColor);
	}

	@Override
	public void setShimmering(boolean isShimmering) {
		shimmerHelper.setShimmering(isShimmering);
	}

	@Override
	public void setTextColor(int color) {
		super.setTextColor(color);
		if (shimmerHelper != null) {
			// Reads back getCurrentTextColor instead of using the argument, so the helper always
			// gets the color the view actually resolved.
			shimmerHelper.setPrimaryColor(getCurrentTextColor());
		}
	}

	@Override
	public void setTextColor(ColorStateList colors) {
		super.setTextColor(colors);
		if (shimmerHelper != null) {
			// For a state list, the helper gets only the color for the current drawable state,
			// such as the pressed color only while the button is pressed.
			shimmerHelper.setPrimaryColor(getCurrentTextColor());
		}
	}

}
