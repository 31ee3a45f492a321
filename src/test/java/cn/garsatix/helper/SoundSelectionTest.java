/*
 * Robolectric tests of choosing a sound in MainActivity against a local HTTP server whose address
 * is passed in a system property. Each test launches the activity through Host and pages the
 * ViewPager to a sound. It then waits for the download report and checks the saved file, the
 * item's downloaded flag, the progress dialog and the shadow MediaPlayer. host.run() follows each
 * step that queues work, before the assertions read its results. requests records every path the
 * server saw, so tests can count fetches.
 */
package cn.garsatix.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.view.ViewPager;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class SoundSelectionTest {
	/**
	 * Thread-safe because the server handler adds on the server's dispatch thread while the test
	 * thread reads.
	 */
	private final List<String> requests = new CopyOnWriteArrayList<String>();
	private HttpServer server;
	private Host host;

	/** river.ogg is missing, sea.ogg is cut off after 10 of 100 bytes, the rest are 3 bytes. */
	@Before
	public void serve() throws Exception {
		// Port 0 lets the OS pick a free port, read back below to build the URL; backlog 0 takes
		// the system default.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/sound/", x -> {
			String path = x.getRequestURI().getPath();
			requests.add(path);
			if (path.equals("/sound/river.ogg")) {
				// A length of -1 means no body is sent with the 404.
				x.sendResponseHeaders(404, -1);
			} else {
				boolean cut = path.equals("/sound/sea.ogg");
				// For sea.ogg the header promises 100 bytes but only 10 are written before close,
				// so the client gets a truncated body; every other path gets exactly the 3 bytes
				// it was promised.
				x.sendResponseHeaders(200, cut ? 100 : 3);
				x.getResponseBody().write(new byte[cut ? 10 : 3]);
				x.getResponseBody().flush();
			}
			x.close();
		});
		server.start();
		// Cleared in stop so no later test in the same JVM is pointed at a stopped server.
		System.setProperty("umeng.SERVER_URL", "http://127.0.0.1:" + server.getAddress().getPort());
		host = new Host();
	}

	@After
	public void stop() {
		System.clearProperty("umeng.SERVER_URL");
		// 0 stops at once without waiting for open exchanges.
		server.stop(0);
	}

	private static ViewPager pager(MainActivity activity) {
		return (ViewPager) activity.findViewById(R.id.viewPager1);
	}

	private void select(MainActivity activity, SoundType sound) {
		// Pages are indexed by SoundType ordinal, as assertPlays also checks; BIRD's ordinal
		// selects the bird page.
		pager(activity).setCurrentItem(sound.ordinal());
		host.run();
	}

	/** Waits for DownloadSevice's report to DownloadHandler, then runs it. */
	private void awaitDownload() throws InterruptedException {
		// Polls up to 200 × 50 ms = 10 s for message 3 or 4; the two are not told apart, so
		// success and failure both end the wait, and if neither arrives the loop just ends and
		// host.run still runs.
		for (int i = 0; i < 200 && !MainActivity.progressHandler.hasMessages(3) && !MainActivity.progressHandler.hasMessages(4); i++) {
			Thread.sleep(50);
		}
		host.run();
	}

	private void assertPlays(MainActivity activity, SoundType sound) {
		// BIRD gives bird.ogg, the name used both on the server and under savePath.
		String name = sound.name().toLowerCase() + ".ogg";
		assertEquals(sound, activity.currentSound);
		assertEquals(sound.ordinal(), pager(activity).getCurrentItem());
		ShadowMediaPlayer player = shadowOf(host.service(SoundService.class).player);
		// The player must read the file under savePath, not the server URL.
		assertEquals(DataSource.toDataSource(SoundService.savePath + "/" + name), player.getDataSource());
		assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
	}

	@Test
	public void aChosenSoundIsDownloadedIntoSavePathAndPlayed() throws Exception {
		MainActivity activity = host.launch();
		select(activity, SoundType.BIRD);
		// The dialog is up while the download is pending, before awaitDownload lets the report
		// through.
		assertTrue(activity.progressDialog.isShowing());
		awaitDownload();

		// 3 bytes is the whole body the server sends for bird.ogg.
		assertEquals(3, new File(SoundService.savePath, "bird.ogg").length());
		assertTrue(activity.soundItems.get("bird").downloaded);
		assertFalse(activity.progressDialog.isShowing());
		assertPlays(activity, SoundType.BIRD);
	}

	@Test
	public void aFailedDownloadLeavesNoFileAndTheSoundNotDownloaded() throws Exception {
		MainActivity activity = host.launch();
		// river gets a 404 and sea a truncated body; both must leave no partial file and clear the
		// dialog.
		for (SoundType sound : new SoundType[] { SoundType.RIVER, SoundType.SEA }) {
			select(activity, sound);
			awaitDownload();
			String name = sound.name().toLowerCase();
			assertFalse(name, new File(SoundService.savePath, name + ".ogg").exists());
			assertFalse(name, activity.soundItems.get(name).downloaded);
			assertFalse(name, activity.progressDialog.isShowing());
		}
		// Neither failed choice replaces the current file, which stays forest.ogg.
		assertEquals("forest.ogg", SoundService.currentFile);
		// Chosen again, the sound is fetched again.
		select(activity, SoundType.RIVER);
		awaitDownload();
		// Two requests: a failed sound is not marked downloaded, so choosing it again fetches it
		// again.
		assertEquals(2, Collections.frequency(requests, "/sound/river.ogg"));
	}

	@Test
	public void aSoundThatCantBeReadLeavesTheNextChoicePlaying() throws Exception {
		// forest.ogg, then bird.ogg once downloaded, can't be read.
		DataSource.setFileDescriptorTransform((fd, offset) -> "asset");
		// Every file-descriptor data source maps to the key "asset", so any sound opened from a
		// descriptor throws when set.
		ShadowMediaPlayer.addException(DataSource.toDataSource("asset"), new IOException("unreadable"));
		MainActivity activity = host.launch();
		// Registered only after launch, so bird.ogg from savePath throws too; the later BONFIRE
		// choice must still play.
		ShadowMediaPlayer.addException(DataSource.toDataSource(SoundService.savePath + "/bird.ogg"), new IOException("unreadable"));
		select(activity, SoundType.BIRD);
		awaitDownload();
		select(activity, SoundType.BONFIRE);
		awaitDownload();
		assertPlays(activity, SoundType.BONFIRE);
	}

	@Test
	public void withNoNetworkTheAlertShowsAndOnResumeTheChoiceIsRetried() throws Exception {
		MainActivity activity = host.launch();
		ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = connectivity.getActiveNetworkInfo();
		// With no active network the choice must show an alert and start no DownloadSevice; the
		// saved info is restored later.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		select(activity, SoundType.BIRD);

		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(alert.isShowing());
		assertNull(host.service(DownloadSevice.class));
		alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs the click's queued work before the started intent is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

		shadowOf(connectivity).setActiveNetworkInfo(network);
		// With the network back, pausing and resuming retries the pending BIRD choice; one request
		// in all shows the no-network attempt never reached the server.
		activity.onPause();
		activity.onResume();
		host.run();
		awaitDownload();
		assertPlays(activity, SoundType.BIRD);
		assertEquals(1, requests.size());

		// A start whose saved sound is not downloaded yet.
		activity.prefs.edit().putInt("MUSIC", SoundType.BONFIRE.ordinal()).commit();
		// A fresh Host and launch with BONFIRE saved and no network: the start shows the alert and
		// fetches nothing, so requests stays at 1.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		host = new Host();
		host.launch();
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertNull(host.service(DownloadSevice.class));
		assertEquals(1, requests.size());
	}

	@Test
	public void theSavedSoundIsCurrentAtTheNextStart() throws Exception {
		MainActivity activity = host.launch();
		select(activity, SoundType.BIRD);
		awaitDownload();
		// onPause is expected to save BIRD as the sound for the next start.
		activity.onPause();

		// Downloaded before: played from savePath, not fetched again.
		host = new Host();
		// A new Host stands for a fresh start; BIRD plays from its saved file with no second
		// request.
		assertPlays(host.launch(), SoundType.BIRD);
		assertEquals(1, requests.size());

		// Not downloaded yet: fetched at the start.
		activity.prefs.edit().putInt("MUSIC", SoundType.BONFIRE.ordinal()).commit();
		host = new Host();
		// BONFIRE is saved but not on disk, so the start itself downloads it before playing.
		activity = host.launch();
		awaitDownload();
		assertPlays(activity, SoundType.BONFIRE);
	}
}
