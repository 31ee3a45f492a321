/*
 * Runs on the UI thread after the download, setting the image and hiding the progress bar; a
 * failed download passes null, which leaves no image shown.
 */
package com.mineto.adwindow;

import android.graphics.Bitmap;
import android.view.View;

class DialogImageUpdater implements Runnable {
    final DialogImageLoader loader;
    private final Bitmap bitmap;

    DialogImageUpdater(DialogImageLoader loader, Bitmap bitmap) {
        this.loader = loader;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        loader.dialog.imageView.setImageBitmap(bitmap);
        loader.dialog.progressBar.setVisibility(View.GONE);
    }
}
