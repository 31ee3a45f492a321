package cn.garsatix.helper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.example.roundprogressbar.RoundProgressBar;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The host's part that Android plays and Robolectric leaves out: media info for MediaPlayer, the
 * services that the app starts delivered to one instance each, the main looper run, the screen
 * read and drawn. No behaviour of the app lives here.
 */
public class Host {
	private final Map<Class<?>, Service> services = new HashMap<Class<?>, Service>();
	private int startId;

	public Host() {
		freshProcess();
		// Every data source reports 60000 ms. Without a provider, ShadowMediaPlayer fails on
		// setDataSource.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		// As on a device, a MediaPlayer call in a state that does not allow it throws.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT));
	}

	/** The static state that a new process of the app starts with. */
	private static void freshProcess() {
		// Statics outlive a test in Robolectric's JVM, so each Host resets them to a new process's
		// values.
		SoundService.playState = -1;
		SoundService.currentFile = "forest.ogg";
		SoundService.savePath = null;
		SoundService.isRunning = false;
		com.mineto.adwindow.UpdateWindowService.lastAdTime = -1;
		com.mineto.adwindow.AdConfig.adEnabled = true;
		try {
			// The field is private; clearing it makes the next getInstance build a new manager.
			java.lang.reflect.Field instance = com.mineto.adwindow.AdWindowManager.class.getDeclaredField("instance");
			instance.setAccessible(true);
			instance.set(null, null);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The launcher activity, created, started and resumed as Android would, then its services. */
	public MainActivity launch() {
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("cn.garsatix.helper");
		// setup() creates, starts, resumes and shows the activity.
		MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
		run();
		return activity;
	}

	/** Runs the main looper and delivers each started service, until nothing is left. */
	@SuppressWarnings("unchecked")
	public void run() {
		android.app.Application app = RuntimeEnvironment.getApplication();
		// The looper is idled first so that services started by posted work are also delivered.
		shadowOf(Looper.getMainLooper()).idle();
		Intent intent;
		while ((intent = shadowOf(app).getNextStartedService()) != null) {
			try {
				Class<? extends Service> type = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
				Service service = services.get(type);
				// There is one instance per service class, as on a device, so later starts reach
				// the same object.
				if (service == null) {
					service = Robolectric.buildService(type, intent).create().get();
					services.put(type, service);
				}
				// Start ids count up from 1 across all services.
				service.onStartCommand(intent, 0, ++startId);
			} catch (ClassNotFoundException e) {
				throw new IllegalStateException(e);
			}
			// A start may post work or start more services; the loop ends once none are left after
			// idling.
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@SuppressWarnings("unchecked")
	public <T extends Service> T service(Class<T> type) {
		return (T) services.get(type);
	}

	/** The texts that a view tree shows, in order. */
	public static List<String> texts(View view) {
		List<String> texts = new ArrayList<String>();
		// An invisible or gone view contributes nothing, nor do its children.
		if (view.getVisibility() != View.VISIBLE) {
			return texts;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.add(((TextView) view).getText().toString());
		} else if (view instanceof RoundProgressBar) {
			texts.add(((RoundProgressBar) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return texts;
	}

	/** Draws what the activity shows into a PNG file. */
	public static void screenshot(Activity activity, File file) throws Exception {
		View root = activity.getWindow().getDecorView();
		// The window must already be laid out, since createBitmap throws for a width or height of
		// 0.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}
}
