/*
 * show must run before any tap, because onClick uses the ad that show parsed. Whenever the online
 * value is non-null and non-empty it wins over defaultAd. The button is hidden when the chosen
 * value does not parse or the locale's country differs from the given one.
 */
package com.mineto.adwindow;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;

import com.umeng.analytics.MobclickAgent;

/**
 * The guide ad on a button of a start page: the online parameter key, else the built-in ad, shown
 * only when the device's country is the given one. A tap opens its link.
 */
public class AdGuideView implements View.OnClickListener {
    private final String key;
    private final int buttonId;
    private final View root;
    private final Context context;
    private final int iconRes;
    private final String defaultAd;
    private final String country;
    private AdInfo adInfo;

    public AdGuideView(String key, int buttonId, ShowMode mode, View root, Context context, int iconRes,
            String defaultAd, String country) {
        this.key = key;
        this.buttonId = buttonId;
        this.root = root;
        this.context = context;
        this.iconRes = iconRes;
        this.defaultAd = defaultAd;
        this.country = country;
    }

    public void show() {
        Button button = (Button) root.findViewById(buttonId);
        String value = MobclickAgent.getConfigParams(context, key);
        // An empty online value counts as missing, so the built-in ad is used.
        adInfo = AdInfo.parse(value == null || value.equals("") ? defaultAd : value);
        // The comparison is an exact equals against the configuration locale's country code, such
        // as "TW", so any other case or any other code hides the button.
        if (adInfo == null || !country.equals(context.getResources().getConfiguration().locale.getCountry())) {
            button.setVisibility(View.GONE);
            return;
        }
        button.setText(adInfo.text);
        // The icon goes to the left of the text, and the other three sides are cleared.
        button.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        button.setOnClickListener(this);
        button.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // The link is handed to whichever app handles ACTION_VIEW for its URI.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(adInfo.link)));
    }
}
