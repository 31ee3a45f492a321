/*
 * Plays one looping sound in the background, either the bundled "forest.ogg" asset or a downloaded
 * file under savePath, alongside a repeating one-minute timer task and an ongoing foreground
 * notification. onCreate restores the timer length, starts the timer, plays currentFile, posts the
 * notification and registers the refresh receiver; onDestroy undoes these steps. Later play, stop
 * and timer requests arrive as intent actions in onStartCommand. The static playState and
 * currentFile outlive a single service instance, so a restart in the same process plays the last
 * file chosen.
 */
package cn.garsatix.helper;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.util.Log;
import android.widget.RemoteViews;

import com.notification.progress.util.StorageDir;
import com.notification.progress.util.StorageHelper;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Timer;

public class SoundService extends Service {
	/**
	 * Shared across instances: -1 before anything has played in this process, 1 while a sound
	 * plays, and 0 once stopMusic has stopped it.
	 */
	static int playState = -1;
	/**
	 * Name of the last requested sound; only "forest.ogg" is opened from assets, and any other
	 * name is resolved as savePath plus "/" plus the name.
	 */
	static String currentFile = "forest.ogg";
	public static boolean isRunning = false;
	MediaPlayer player;
	SharedPreferences prefs;
	Timer minuteTimer;
	MyApplication app;
	public static String savePath;
	NotificationManager notificationManager;
	RemoteViews notificationView;
	private Notification notification;
	final int intervalMillis = 1000 * 60;
	private String notifyText;
	private BroadcastReceiver freshReceiver;

	/**
	 * Joins subDir onto the storage path by plain concatenation, so subDir must start with a
	 * separator, as "/sleepsounds" does; the path is returned even when mkdirs fails, and that
	 * result is only printed.
	 */
	private static String ensureSubDir(File storage, String subDir) {
		File dir = new File(storage.getAbsolutePath() + subDir);
		if (!dir.exists()) {
			boolean result = dir.mkdirs();
			System.out.println(result);
		}
		return dir.getAbsolutePath();
	}

	/**
	 * Registered at the end of onCreate and unregistered in onDestroy, so refresh broadcasts reach
	 * the service only while it exists.
	 */
	private void registerFreshNotify() {
		// 创建BroadcastReceiver
		freshReceiver = new FreshNotifyReceiver(SoundService.this);
		// 创建一个IntentFilter
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("service.freshNotify");
		// 注册Receiver
		registerReceiver(freshReceiver, intentFilter);
	}

	/**
	 * Prefers the external storage directory; without it, uses the first directory StorageHelper
	 * reports, or the app's internal files directory when that list is empty.
	 */
	public static void initSavePath(Context context, String subDir) {
		if (StorageHelper.isExternalStorageAvailable()) {
			savePath = ensureSubDir(Environment.getExternalStorageDirectory(),
					subDir);
		} else {
			List<StorageDir> list = StorageHelper.getStorageDirs();
			File dir = list.size() > 0 ? new File(list.get(0).path) : context
					.getFilesDir();
			savePath = ensureSubDir(dir, subDir);
		}
		Log.d("SoundService", "getSavePath BaseFileDir" + savePath);
	}

	/**
	 * Does nothing unless a sound is playing; the reset returns the player to its idle state so
	 * that a new data source can be set.
	 */
	final void stopMusic() {
		if (player == null)
			return;
		if (playState == 1) {
			player.stop();
			playState = 0;
			player.reset();
		}
	}

	/**
	 * Ignored while playState is 1, so callers must stop first to switch sounds. On a load failure
	 * the player is released and set to null, and playState is not set to 1.
	 */
	private void playAsset(String assetName) {
		if (playState == 1)
			return;
		// Needs a non-null player; both callers create one first if it is missing.
		player.reset();
		final AssetManager assets = this.getAssets();
		try {
			currentFile = assetName;
			AssetFileDescriptor descriptor = assets.openFd(assetName);
			player.setDataSource(descriptor.getFileDescriptor(),
					descriptor.getStartOffset(), descriptor.getLength());
			descriptor.close();
			player.setLooping(true);
			player.prepare();
			player.start();
			playState = 1;
		} catch (final IOException ex) {
			Log.e("ZC", "Couldn't load music file " + ex.getMessage());
			player.release();
			player = null;
		} catch (IllegalStateException ex) {
			Log.e("ZC", " IllegalStateException " + ex.getMessage());
			player.release();
			player = null;
		}
	}

	/**
	 * Replaces "X" in the template with the remaining minutes (15 gives "15") and appends the
	 * auto-shutdown enabled or disabled string. Before Honeycomb, the text is passed as ticker
	 * text and the notify_item_vanila layout is used; later versions use notificationView as the
	 * content.
	 */
	private void showNotification() {
		notifyText = getString(R.string.notification_text).replace("X",
				app.getRemainingMinutes() + "");
		if (prefs.getBoolean("autoShutdown", false))
			notifyText += getString(R.string.racing_enable);
		else
			notifyText += getString(R.string.racing_disable);
		notificationView = new RemoteViews(this.getPackageName(),
				R.layout.notify_item);
		notificationView.setTextViewText(R.id.notify_text, notifyText);
		notificationManager.cancel(1);
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			notification = new Notification(R.drawable.icon_small, notifyText,
					java.lang.System.currentTimeMillis());
			notification.contentView = new RemoteViews(this.getPackageName(),
					R.layout.notify_item_vanila);
		} else {
			notification = new Notification.Builder(this)
					.setSmallIcon(R.drawable.icon_small)
					.setContent(notificationView).getNotification();
		}
		Intent intent = new Intent(this, MainActivity.class);
		intent.setAction(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
				intent, PendingIntent.FLAG_UPDATE_CURRENT);
		notification.contentIntent = contentIntent;
		// These flags stop the user from clearing the notification; startForeground reuses id 1,
		// so this same notification marks the service as foreground.
		notification.flags = Notification.FLAG_NO_CLEAR
				| Notification.FLAG_ONGOING_EVENT;
		notificationManager.notify(1, notification);
		startForeground(1, notification);
	}

	/**
	 * Rewrites the text in the existing view and reposts the same Notification object under id 1.
	 * It does nothing before showNotification has run, and it removes the notification once
	 * remaining minutes reach 0 or below.
	 */
	final void refreshNotification() {
		if (notificationView == null)
			return;

		if (app.getRemainingMinutes() <= 0) {
			notificationManager.cancel(1);
			return;
		}

		notifyText = getString(R.string.notification_text).replace("X",
				app.getRemainingMinutes() + "");
		if (prefs.getBoolean("autoShutdown", false))
			notifyText += getString(R.string.racing_enable);
		else
			notifyText += getString(R.string.racing_disable);
		notificationView.setTextViewText(R.id.notify_text, notifyText);
		notificationManager.notify(1, notification);
	}

	/**
	 * On failure the player is set to null and playState is not set to 1, so the next play request
	 * creates a new MediaPlayer and plays.
	 */
	public void playFile(String path) {
		// Unlike playAsset, this method stops a playing sound itself, so it can switch files
		// directly.
		if (playState == 1)
			stopMusic();
		player.reset();
		try {
			player.setDataSource(path);
			player.setLooping(true);
			player.prepare();
			player.start();
			playState = 1;
		} catch (final IOException ex) {
			Log.e("ZC", "Couldn't load music file " + ex.getMessage());
			player = null;
		} catch (IllegalStateException ex) {
			Log.e("ZC", " IllegalStateException " + ex.getMessage());
			player = null;
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		prefs = this.getApplicationContext().getSharedPreferences("user_info",
				Context.MODE_PRIVATE);
		notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		app = (MyApplication) this.getApplicationContext();
		// The length comes from "minuteTotal" (default 15), and the remaining minutes start at
		// that full length.
		app.setTotalMinutes(prefs.getInt("minuteTotal", 15));
		app.setRemainingMinutes(app.getTotalMinutes());
		Intent intent = new Intent("minute.left").putExtra("minuteLeft",
				app.getRemainingMinutes());
		sendBroadcast(intent);
		isRunning = true;
		if (savePath == null) {
			initSavePath(this, "/sleepsounds");
		}
		minuteTimer = new Timer();
		minuteTimer.schedule(new MinuteTimerTask(this), 0, intervalMillis);
		// Writes the length back, so the default 15 is stored on the first launch.
		prefs.edit().putInt("minuteTotal", app.getTotalMinutes()).commit();
		if (player == null) {
			player = new MediaPlayer();
		}

		// 播放当前的文件
		if (currentFile.equals("forest.ogg"))
			playAsset(currentFile);
		else {
			Log.d("SoundService", "BaseFileDir" + "1" + savePath);
			playFile(savePath + "/" + currentFile);
		}

		// The notification is posted even when loading failed, and the refresh receiver is
		// registered only after notificationView exists.
		showNotification();
		registerFreshNotify();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Log.d("SoundService", "onDestroyonDestroyonDestroy");
		isRunning = false;
		minuteTimer.cancel();
		stopMusic();
		if (player != null) {
			player.release();
		}
		// 取消注册的BroadcastReceiver
		SoundService.this.unregisterReceiver(freshReceiver);
	}

	@Override
	public void onLowMemory() {
		Log.d("SoundService",
				"onLowMemoryonLowMemoryonLowMemoryonLowMemory");
		super.onLowMemory();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Log.d("SoundService", "onStartCommand");
		// A null intent, or one without an action, changes nothing.
		if (intent != null && intent.getAction() != null) {
			if (intent.getAction().equals("com.yang.sleep.play")) { // 播放的请求
				// A failed load leaves player null, so the next play request gets a fresh
				// MediaPlayer.
				if (player == null) {
					player = new MediaPlayer();
				}
				Log.d("SoundService", "action play");
				String title = intent.getStringExtra("title");
				// While "forest.ogg" plays, a request for another file stops it (playState becomes
				// 0) and then plays that file from savePath. A request for the file already
				// playing matches neither branch and changes nothing. title must be non-null here.
				if (playState == 1 && !currentFile.equals(title)) {
					Log.d("SoundService", "different file");
					this.stopMusic();
					if (title.equals("forest.ogg")) {
						playAsset(title);
					} else {
						currentFile = title;
						Log.d("SoundService", "BaseFileDir" + "1" + savePath);
						playFile(savePath + "/" + title);
					}
				}
				// Skipped after the switch above, so a sound that failed to load there is not
				// loaded again.
				else if ((playState == -1) || (playState == 0)) { // 以前没有播放过声音
																// 或者处于停止状态
					showNotification();
					if (title.equals("forest.ogg")) {
						System.out.println("is asset file");
						playAsset(title);
					} else {
						currentFile = title;
						Log.d("SoundService", "BaseFileDir" + "2" + savePath);
						playFile(savePath + "/" + title);
					}
				}

			}
			// Ignored when nothing is playing; otherwise it removes the notification and
			// foreground state before stopping the player, while the service itself keeps running.
			if (intent.getAction().equals("com.yang.sleep.stop")) {
				if (playState == 1) {
					Log.d("SoundService", "\ufffd\u0575\ufffdaciton stop");
					notificationManager.cancel(1);
					stopForeground(true);
					stopMusic();

				}
			}

			// Takes the length from the "time" extra, restarts the minute task with zero delay and
			// persists the length; remaining minutes are not set here. The timechange action below
			// is handled identically.
			if (intent.getAction().equals("com.yang.sleep.timer")) {
				app.setTotalMinutes(intent.getExtras().getInt("time"));
				this.minuteTimer.cancel();
				this.minuteTimer = new Timer();
				this.minuteTimer
						.schedule(new MinuteTimerTask(this), 0, intervalMillis);
				prefs.edit().putInt("minuteTotal", app.getTotalMinutes())
						.commit();
			}

			if (intent.getAction().equals("com.yang.sleep.timechange")) {
				app.setTotalMinutes(intent.getExtras().getInt("time"));
				this.minuteTimer.cancel();
				this.minuteTimer = new Timer();
				this.minuteTimer
						.schedule(new MinuteTimerTask(this), 0, intervalMillis);
				prefs.edit().putInt("minuteTotal", app.getTotalMinutes())
						.commit();
			}
		}
		return super.onStartCommand(intent, flags, startId);
	}
}
