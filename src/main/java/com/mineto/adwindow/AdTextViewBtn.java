package com.mineto.adwindow;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mineto.activity.MyWebViewActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * A text ad with its icon in a placeholder. The ad is the online parameter key; a tap opens
 * AdDialog, whose button opens the ad's target.
 */
public class AdTextViewBtn implements View.OnClickListener {
    public AdInfo adInfo;
    private final String key;
    private final int placeholderId;
    private final DisplayMode mode;
    private final View root;
    private final Context context;
    final int iconRes;

    public AdTextViewBtn(String key, int placeholderId, DisplayMode mode, View root, Context context, int iconRes) {
        this.key = key;
        this.placeholderId = placeholderId;
        this.mode = mode;
        this.root = root;
        this.context = context;
        this.iconRes = iconRes;
    }

    /**
     * The flag is kept per ad id, so an ad with a new id shows again.
     */
    private boolean isCompleted() {
        return context.getSharedPreferences("user_info", Context.MODE_PRIVATE)
                .getBoolean("ad_completed_" + adInfo.id, false);
    }

    /**
     * Shows the ad in the placeholder, or leaves it empty when there is no ad or, under
     * DONT_SHOW_AFTER_COMPLETED, its target was opened before.
     */
    public void show() {
        ViewGroup placeholder = (ViewGroup) root.findViewById(placeholderId);
        // Earlier views are removed first, so a call that finds no ad leaves the placeholder
        // empty.
        placeholder.removeAllViews();
        adInfo = AdInfo.parse(MobclickAgent.getConfigParams(context, key));
        // In any other mode, the ad shows even after its target was opened.
        if (adInfo == null || (mode == DisplayMode.DONT_SHOW_AFTER_COMPLETED && isCompleted())) {
            return;
        }
        TextView button = new TextView(context);
        button.setText(adInfo.text);
        button.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        button.setOnClickListener(this);
        placeholder.addView(button);
    }

    @Override
    public void onClick(View v) {
        new AdDialog(context, android.R.style.Theme_Dialog, this).show();
    }

    /**
     * Opens the link in MyWebViewActivity when it holds go=mywebview, else as a view intent, and
     * remembers the ad as completed.
     */
    public void openAdTarget() {
        Intent intent;
        // The marker may appear anywhere in the link, including its query.
        if (adInfo.link.contains("go=mywebview")) {
            intent = new Intent(context, MyWebViewActivity.class);
            intent.putExtra("myUrl", adInfo.link);
            intent.putExtra("myTitle", adInfo.name);
        } else {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(adInfo.link));
        }
        context.startActivity(intent);
        // This runs after startActivity, so if starting the activity throws, the ad is not marked
        // completed. commit writes before returning.
        context.getSharedPreferences("user_info", Context.MODE_PRIVATE).edit()
                .putBoolean("ad_completed_" + adInfo.id, true).commit();
    }
}
