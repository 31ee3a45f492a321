/*
 * Opens the ad target from the dialog button: "other" ads open on every click, while others open
 * only once until onAttachedToWindow resets isClicked.
 */
package com.mineto.adwindow;

import android.view.View;

class DialogClickListener implements View.OnClickListener {
    final AdDialog dialog;

    DialogClickListener(AdDialog adDialog) {
        this.dialog = adDialog;
    }

    @Override
    public void onClick(View v) {
        if ("other".equals(dialog.callback.adInfo.type)) {
            dialog.callback.openAdTarget();
        } else {
            if (!dialog.isClicked) {
                dialog.isClicked = true;
                dialog.callback.openAdTarget();

            }
        }
    }
}
