package cn.garsatix.helper;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one sound into SoundService.savePath on a worker thread and reports to
 * MainActivity.progressHandler with the file name: message 3 when done, 4 when it failed. A failed
 * download leaves no file, since every file in savePath counts as a downloaded sound.
 */
public class DownloadSevice extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		final String fileName = intent.getStringExtra("filename");
		final String url = intent.getStringExtra("url");
		// The download runs on its own thread because Android does not allow network access on the
		// main thread.
		new Thread(new Runnable() {
			@Override
			public void run() {
				download(fileName, url);
			}
		}).start();
		// If the process is killed, the service is not restarted, so an interrupted download is
		// not retried.
		return START_NOT_STICKY;
	}

	final void download(String fileName, String url) {
		File file = new File(SoundService.savePath, fileName);
		Message msg = Message.obtain();
		Bundle data = new Bundle();
		data.putString("filename", fileName);
		msg.setData(data);
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			InputStream in = conn.getInputStream();
			OutputStream out = new FileOutputStream(file);
			try {
				byte[] buffer = new byte[8192];
				int n;
				long total = 0;
				while ((n = in.read(buffer)) != -1) {
					out.write(buffer, 0, n);
					total += n;
				}
				// The JDK's HttpURLConnection ends a body cut short as if it were complete.
				long length = conn.getContentLengthLong();
				// A length of -1 means the server sent none, as with a chunked body, so only a
				// known length is checked.
				if (length >= 0 && total != length) {
					throw new IOException("cut short: " + total + " of " + length + " bytes");
				}
			} finally {
				// This finally runs before the catch below, so the file is closed before a failed
				// download deletes it.
				out.close();
				in.close();
				conn.disconnect();
			}
			msg.what = 3;
		} catch (Exception e) {
			Log.e("DownloadSevice", "download failed " + url, e);
			file.delete();
			msg.what = 4;
		}
		MainActivity.progressHandler.sendMessage(msg);
	}
}
