/*
 * Checks start-up. Main starts the starter service and the home screen, and the logo on layout "1"
 * is scaled and placed. A boot broadcast starts the starter. An uncaught error is passed on to the
 * handler that was set before the app replaced it. Tests run in name order, and the static block
 * installs a recording handler before any test starts.
 */
package ir.torranor.futurec;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.widget.AbsoluteLayout;
import java.util.ArrayList;
import org.junit.*;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class StartTest {
	/**
	 * Collects each error that reaches the recording handler, so the last test can read it.
	 */
	private static final ArrayList<Throwable> handedOn = new ArrayList<>();
	private static final Thread.UncaughtExceptionHandler system = (t, e) -> handedOn.add(e);

	static {
		// Installed in a static block so it is in place before AppHost starts the app in the first
		// test.
		Thread.setDefaultUncaughtExceptionHandler(system);
	}

	@Test
	public void a_mainStartsTheStarterThenHomeWithLayoutOneScaledAndCentred() throws Exception {
		Activity main = AppHost.start();
		assertNotNull(starter.mostCurrent);
		assertEquals(51142, starter._port);
		assertTrue(main.isFinishing());
		assertTrue(AppHost.front() instanceof act_home);
		AbsoluteLayout.LayoutParams logo = (AbsoluteLayout.LayoutParams) main.findViewById(R.id.imageview1).getLayoutParams();
		DisplayMetrics d = main.getResources().getDisplayMetrics();
		// Expected width: 120 dip times 1 + 0.3 × (width plus height in dip over 750, minus 1).
		// Example: density 1 and 480×800 pixels give 120 × (1 + 0.3 × (1280/750 − 1)) ≈ 145
		// pixels.
		assertEquals((int) (120 * d.density * (1 + 0.3 * ((d.widthPixels + d.heightPixels) / (750 * d.density) - 1))), logo.width);
		// The logo's centre must lie within one pixel of the screen's horizontal middle.
		assertEquals(d.widthPixels / 2, logo.x + logo.width / 2, 1);
		// Its vertical centre must lie at a fifth of the screen's height.
		assertEquals(d.heightPixels / 5, logo.y + logo.height / 2, 1);
	}

	@Test
	public void bootReceiverStartsTheStarterWithItsIntent() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(app).peekNextStartedService();
		assertEquals(starter.class.getName(), started.getComponent().getClassName());
		assertEquals(Intent.ACTION_BOOT_COMPLETED, ((Intent) started.getParcelableExtra("b4a_internal_intent")).getAction());
		// mostCurrent is cleared so the later non-null check proves that pumping created the
		// starter from this broadcast.
		starter.mostCurrent = null;
		AppHost.pump();
		assertNotNull(starter.mostCurrent);
	}

	@Test
	public void uncaughtErrorReachesApplicationErrorWhichHandsItOn() throws Exception {
		// The app must have put its own handler in place of the recording one, yet the error must
		// still reach the recording one.
		assertNotSame(system, Thread.getDefaultUncaughtExceptionHandler());
		Thread t = new Thread(() -> {
			throw new IllegalStateException("boom");
		});
		t.start();
		t.join();
		assertEquals("boom", handedOn.get(0).getMessage());
	}
}
