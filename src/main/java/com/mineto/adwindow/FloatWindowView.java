/*
 * The given layout must have an ImageView as its root, and that view becomes this frame's only
 * child. The caller supplies the window params, and the two setters change only the image.
 */
package com.mineto.adwindow;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * The floating ad: the image view of its layout.
 */
public class FloatWindowView extends FrameLayout {
    private final ImageView icon;
    WindowManager.LayoutParams params;

    public FloatWindowView(Context context, int layoutId) {
        super(context);
        // Passing this frame with attachToRoot false returns the layout's own root, which is what
        // the cast needs, while still letting the frame generate its layout params.
        icon = (ImageView) LayoutInflater.from(context).inflate(layoutId, this, false);
        addView(icon);
    }

    public void setParams(WindowManager.LayoutParams params) {
        this.params = params;
    }

    public void setIconSize(int width, int height) {
        // The new size replaces whatever layout params the inflated layout declared.
        icon.setLayoutParams(new FrameLayout.LayoutParams(width, height));
    }

    public void setIconBitmap(Bitmap bitmap) {
        icon.setImageBitmap(bitmap);
    }
}
