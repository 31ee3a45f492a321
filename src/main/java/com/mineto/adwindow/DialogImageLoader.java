/*
 * Downloads the dialog's ad image on a worker thread and posts a DialogImageUpdater to imageView,
 * because views may only be changed on the UI thread.
 */
package com.mineto.adwindow;

import android.graphics.Bitmap;

class DialogImageLoader implements Runnable {
    final AdDialog dialog;

    DialogImageLoader(AdDialog adDialog) {
        this.dialog = adDialog;
    }

    @Override
    public void run() {
        Bitmap bitmap = AdWindowManager.downloadBitmap(dialog.callback.adInfo.imageUrl);
        dialog.imageView.post(new DialogImageUpdater(this, bitmap));
    }
}
