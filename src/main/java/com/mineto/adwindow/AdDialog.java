/*
 * Shows an ad in a dialog: onCreate builds the layout and starts a background download of the ad
 * image, and onAttachedToWindow sets the button text and icon from the ad type. The AdTextViewBtn
 * callback supplies the ad data and icon and opens the target. onAttachedToWindow uses
 * finishButton, which onCreate sets, so it relies on the dialog creating its content before its
 * window is attached.
 */
package com.mineto.adwindow;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

/**
 * The customized Dialog for displaying Ad
 *
 */
public class AdDialog extends Dialog {
    /**
     * Reset on each attach so a shown dialog allows one open for non-"other" ads;
     * DialogClickListener sets it.
     */
    boolean isClicked = false;

    /*
     * callback supplies the ad info shown in the dialog and opens the ad
     * target when the button is clicked.
     */
    AdTextViewBtn callback;
    ImageView imageView;
    ProgressBar progressBar;
    private Button finishButton;
    private Context context;

    public AdDialog(Context context, int theme, AdTextViewBtn callback) {
        super(context, theme);
        this.callback = callback;
        this.context = context;

    }

    @Override
    public void onAttachedToWindow() {
        isClicked = false;

        // An "other" ad gets the look button and buy icon; any other type, including null, gets
        // the download button.
        if ("other".equals(callback.adInfo.type)) {
            finishButton.setText(R.string.hava_a_look);
            Resources res = context.getResources();
            Drawable drawable = res.getDrawable(R.drawable.buy_icon);
            // setCompoundDrawables draws with the drawable's own bounds, so without this a 42x42
            // box the icon would not show.
            drawable.setBounds(0, 0, 42, 42);
            finishButton.setCompoundDrawables(drawable, null, null, null);
        } else {
            finishButton.setText(R.string.free_download);
            Resources res = context.getResources();
            Drawable drawable = res.getDrawable(R.drawable.download);
            drawable.setBounds(0, 0, 42, 42);
            finishButton.setCompoundDrawables(drawable, null, null, null);
        }

        super.onAttachedToWindow();
    }


    /**
     * 加载显示广告对话框的布局时
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView, and the left icon set below
        // needs this feature.
        requestWindowFeature(Window.FEATURE_LEFT_ICON);
        setContentView(R.layout.image_dialog);

        // 展示加载中
        imageView = (ImageView) this.findViewById(R.id.imageViewAd);
        progressBar = (ProgressBar) this.findViewById(R.id.progressBarAd);
        progressBar.setVisibility(View.VISIBLE);
        // DialogImageLoader downloads off the main thread and posts the result back through
        // imageView, which is why imageView and progressBar are looked up first.
        new Thread(new DialogImageLoader(this)).start();
        finishButton = (Button) this.findViewById(R.id.buttonFinishAd);
        finishButton.setOnClickListener(new DialogClickListener(this)
        );
        this.setTitle(R.string.recommend_good_produce);
        // The icon of the ad's button.
        int iconRid = callback.iconRes;
        this.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, iconRid);

        super.onCreate(savedInstanceState);
    }
}
