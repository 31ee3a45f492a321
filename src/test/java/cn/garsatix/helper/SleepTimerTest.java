/*
 * Makes the countdown deterministic: after launch, settle lets the service's real Timer run its
 * immediate tick, cancels that Timer, and hands every later tick to a fresh MinuteTimerTask run by
 * hand. Host.run after each tick delivers the broadcasts and looper work to the activity. The
 * checks read the ring text, the notification text, the side-menu buttons, and a su stub's log to
 * see whether a power-off command ran.
 */
package cn.garsatix.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SleepTimerTest {
	private Host host;
	private MainActivity activity;
	private SoundService service;
	private MinuteTimerTask task;

	@Before
	public void launch() throws Exception {
		host = new Host();
		activity = host.launch();
		service = host.service(SoundService.class);
		settle();
	}

	/** Waits for the tick that the service's Timer runs at once, then stops that Timer: later ticks are run here. */
	private void settle() throws Exception {
		CountDownLatch ran = new CountDownLatch(1);
		Timer timer = service.minuteTimer;
		// Timer runs its tasks on one thread in time order, so this task runs after the immediate
		// tick, and cancelling there stops all later ticks.
		timer.schedule(new TimerTask() {
			public void run() {
				timer.cancel();
				ran.countDown();
			}
		}, 1);
		assertTrue(ran.await(10, TimeUnit.SECONDS));
		host.run();
		// The fresh task counts from 0, so its first run reports the full total again, matching
		// the tick the real Timer already ran.
		task = new MinuteTimerTask(service);
	}

	/** Taps the ring, then the timer menu's entry (15, 30, 60 min, pause). */
	private void menu(int entry) throws Exception {
		activity.progressBar.performClick();
		((ViewGroup) activity.timerPopup.getContentView()).getChildAt(entry).performClick();
		host.run();
		// Entries 0 to 2 start a new timer, so it has to be settled again; entry 3 only pauses.
		if (entry < 3) {
			settle();
		}
	}

	/** Runs n ticks of the countdown (its first: the one run at once) and gives the ring's text. */
	private String ticks(int n) {
		while (n-- > 0) {
			task.run();
			host.run();
		}
		return activity.progressBar.getText();
	}

	private String note() {
		Notification n = shadowOf((NotificationManager) activity.getSystemService("notification")).getNotification(1);
		// This gives null once the service has removed notification 1.
		return n == null ? null : ((TextView) n.contentView.apply(activity, null).findViewById(R.id.notify_text)).getText().toString();
	}

	private static String suLog() throws Exception {
		// When the environment variable is unset, the default path is used; a missing log reads as
		// empty.
		File log = new File(System.getenv().getOrDefault("SU_STUB_LOG", "/tmp/su-stub.log"));
		return log.exists() ? new String(Files.readAllBytes(log.toPath())) : "";
	}

	private View panel(int id) {
		return activity.sleepPopup.getContentView().findViewById(id);
	}

	@Test
	public void timerMenuCountsDownToEnd() throws Exception {
		// Only the log text written after this point is checked, through substring, so commands
		// from earlier tests do not count.
		String log = suLog();
		menu(1);
		// With the 30-minute entry, 30 ticks report 30 down to 1, leaving "1min". The 31st tick
		// reaches 0, which shows END, finishes the activity and removes the notification.
		assertEquals("1min", ticks(30));
		assertEquals("END", ticks(1));
		assertTrue(activity.isFinishing());
		assertFalse(service.player.isPlaying());
		assertNull(note());
		assertFalse(suLog().substring(log.length()).contains("reboot -p"));
	}

	@Test
	public void secondTimeRestartsFromNewTotal() throws Exception {
		menu(1);
		// Two ticks report 30 and then 29.
		assertEquals("29min", ticks(2));
		assertEquals("助睡宝将在29分钟后停止，到时不关机", note());
		// Choosing 15 minutes mid-count restarts from the new total with the ring full at 100.
		menu(0);
		assertEquals("15min", activity.progressBar.getText());
		assertEquals(100, activity.progressBar.getProgress());
		assertEquals("助睡宝将在15分钟后停止，到时不关机", note());
	}

	@Test
	public void autoShutdownShowsInNotificationAndPowersOffAtEnd() throws Exception {
		menu(0);
		// After ticks 15 and 14, the notification reads 14.
		ticks(2);
		activity.findViewById(R.id.side_menu).performClick();
		// Each tap toggles autoShutdown, so the three taps turn it on, off and on again.
		String[] texts = { "到时自动关机", "到时不关机", "到时自动关机" };
		for (String text : texts) {
			panel(R.id.autoShutdown).performClick();
			host.run();
			assertEquals("助睡宝将在14分钟后停止，" + text, note());
		}
		String log = suLog();
		// The next 14 ticks report 13 down to 0. Since autoShutdown was left on, the end runs the
		// power-off.
		assertEquals("END", ticks(14));
		assertTrue(suLog().substring(log.length()).contains("reboot -p"));
	}

	/** The ring, playback, notification and the side menu's pause (playButton) and resume (pauseButton) buttons. */
	private void assertPlaying(boolean playing) {
		assertEquals(playing ? "15min" : "已暂停", activity.progressBar.getText());
		assertEquals(playing, service.player.isPlaying());
		assertEquals(playing, note() != null);
		assertEquals(playing, panel(R.id.playButton).getVisibility() == View.VISIBLE);
		assertEquals(!playing, panel(R.id.pauseButton).getVisibility() == View.VISIBLE);
	}

	@Test
	public void pauseAndResume() throws Exception {
		// Pausing starts no timer, so menu skips settle here.
		menu(3);
		activity.findViewById(R.id.side_menu).performClick();
		assertPlaying(false);
		panel(R.id.pauseButton).performClick();
		host.run();
		assertPlaying(true);
		panel(R.id.playButton).performClick();
		host.run();
		assertPlaying(false);
		activity.sleepPopup.dismiss();
		// While playback is paused, a tap on the ring also resumes it.
		activity.progressBar.performClick();
		host.run();
		activity.findViewById(R.id.side_menu).performClick();
		assertPlaying(true);
	}
}
