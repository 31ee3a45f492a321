/*
 * Runs on a worker thread to download manager.imageUrl into manager.bitmap, then signals
 * manager.handler so the view update happens on the handler's thread; a failed download still
 * signals, with a null bitmap.
 */
package com.mineto.adwindow;

import android.util.Log;

class BitmapLoadTask implements Runnable {
    final AdWindowManager manager;

    BitmapLoadTask(AdWindowManager adWindowManager) {
        this.manager = adWindowManager;
    }

    @Override
    public void run() {
        manager.bitmap = AdWindowManager.downloadBitmap(manager.imageUrl);
        if (manager.handler == null) {
            Log.e("MyWindowManager", "createAdWindow( may be the service is being a ghost");
        } else {
            manager.handler.sendEmptyMessage(0);
        }
    }
}
