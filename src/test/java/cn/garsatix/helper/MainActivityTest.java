/*
 * Launches the app through Host and checks its first screen, the application class, and that
 * playback started.
 */
package cn.garsatix.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import com.example.roundprogressbar.RoundProgressBar;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void startsWithSixSoundPagesFifteenMinutesAndForestPlaying() {
		Host host = new Host();
		MainActivity activity = host.launch();

		assertSame(MyApplication.class, RuntimeEnvironment.getApplication().getClass());
		// The sound pager holds six pages.
		assertEquals(6, ((android.support.v4.view.ViewPager) activity.findViewById(R.id.viewPager1)).getAdapter().getCount());
		assertEquals("15min", ((RoundProgressBar) activity.findViewById(R.id.roundProgressBar1)).getText());
		// The service exists only after Host.launch has delivered the start intents the activity
		// sent.
		SoundService service = host.service(SoundService.class);
		assertEquals("forest.ogg", SoundService.currentFile);
		// STARTED in the shadow player means playback of forest.ogg really began, not just that
		// the file was chosen.
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(service.player).getState());
	}
}
