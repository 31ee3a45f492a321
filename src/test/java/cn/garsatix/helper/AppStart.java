package cn.garsatix.helper;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start (README): the app as Android runs it, its main screen's texts printed and drawn to
 * target/main-screen.png. Run by name, not with the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
	@Test
	public void start() throws Exception {
		// A new Host resets the static state a fresh process starts with.
		Host host = new Host();
		MainActivity activity = host.launch();
		View screen = activity.getWindow().getDecorView();
		System.out.println("Main screen: " + Host.texts(screen));
		System.out.println("Playing: " + SoundService.currentFile + " (state " + SoundService.playState + ")");
		// Native graphics mode makes the view draw real pixels into the image.
		Host.screenshot(activity, new File("target/main-screen.png"));
		System.out.println("Screenshot: target/main-screen.png");
	}
}
