package ir.torranor.futurec;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.os.Looper;
import android.view.*;
import android.widget.TextView;
import java.net.*;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

/**
 * Runs the app under Robolectric, playing Android's part: it starts main, creates each service and
 * activity that the app starts, brings a running activity to the front, and resumes the one below
 * when the top one finishes. Start: mvn test -Dtest=AppHost [-Dfuturec.seconds=60]. The tests use it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {
	private static final ArrayList<ActivityController<? extends Activity>> screens = new ArrayList<>();

	/** Starts the app as the launcher does; returns main. */
	public static Activity start() throws Exception {
		// Sends Android's log to the console.
		ShadowLog.stream = System.out;
		// The list is static, so screens from an earlier test are dropped here.
		screens.clear();
		show(new Intent(RuntimeEnvironment.getApplication(), main.class));
		Activity main = screens.get(0).get();
		pump();
		// Set after pump, once the starter has been created.
		starter._broadcastip = System.getProperty("futurec.ip", "127.0.0.1");
		return main;
	}

	/** Runs what the main looper holds and the starts that the app asks for, until none is left. */
	@SuppressWarnings("unchecked")
	public static void pump() throws Exception {
		ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
		for (boolean busy = true; busy;) {
			// Runs the posted messages, including the app's delayed calls.
			shadowOf(Looper.getMainLooper()).idle();
			busy = false;
			// Each service the app started is created and given its start command.
			for (Intent i; (i = app.getNextStartedService()) != null; busy = true)
				Robolectric.buildService((Class<? extends Service>) Class.forName(i.getComponent().getClassName()), i).create().startCommand(0, 1);
			for (Intent i; (i = app.getNextStartedActivity()) != null; busy = true)
				show(i);
			// Walks from the top down, so removing entry k leaves the lower indexes valid.
			for (int k = screens.size() - 1; k >= 0; k--) {
				ActivityController<? extends Activity> c = screens.get(k);
				if (!c.get().isFinishing())
					continue;
				busy = true;
				// Only the top screen is still running; a screen below it was already stopped when
				// it was covered.
				boolean top = k == screens.size() - 1;
				if (top)
					c.pause().stop();
				screens.remove(k).destroy();
				// As on Android, the screen below comes back to the front.
				if (top && !screens.isEmpty())
					screens.get(screens.size() - 1).restart().resume();
			}
		}
	}

	@SuppressWarnings("unchecked")
	private static void show(Intent i) throws Exception {
		String name = i.getComponent().getClassName();
		ActivityController<? extends Activity> top = screens.isEmpty() ? null : screens.get(screens.size() - 1), c = null;
		// Finds a running screen of the same class, so it is reused rather than made twice.
		for (ActivityController<? extends Activity> s : screens)
			if (s.get().getClass().getName().equals(name) && !s.get().isFinishing())
				c = s;
		// The screen is already in front, so there is nothing to do.
		if (c != null && c == top)
			return;
		if (top != null)
			top.pause().stop();
		// Moves the screen to the top and resumes it without creating it again.
		if (c != null) {
			screens.remove(c);
			screens.add(c);
			c.restart().resume();
		} else {
			screens.add(c = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(name), i));
			// setup creates, starts and resumes the screen, and makes it visible.
			c.setup();
		}
	}

	public static Activity front() {
		return screens.get(screens.size() - 1).get();
	}

	public static View view(String id) {
		// Finds the view by its id name in the app's resources.
		return front().findViewById(front().getResources().getIdentifier(id, "id", "ir.torranor.futurec"));
	}

	public static void click(String id) throws Exception {
		view(id).performClick();
		// Runs the app's reaction to the click before returning.
		pump();
	}

	/** The texts that v shows, in order. */
	public static ArrayList<String> texts(View v) {
		ArrayList<String> all = new ArrayList<>();
		if (v instanceof TextView)
			all.add(((TextView) v).getText().toString());
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
			all.addAll(texts(((ViewGroup) v).getChildAt(i)));
		return all;
	}

	public static void waitFor(String what, BooleanSupplier done) throws Exception {
		// Gives up after 5 seconds, running the app every 20 ms until then.
		for (long end = System.currentTimeMillis() + 5000; !done.getAsBoolean(); Thread.sleep(20)) {
			assertTrue("waiting for " + what, System.currentTimeMillis() < end);
			pump();
		}
	}

	/** A socket on 127.0.0.2 that plays the devices: the app's commands go to it. */
	public static DatagramSocket device() throws Exception {
		// Created unbound so that address reuse can be set before bind.
		DatagramSocket d = new DatagramSocket(null);
		d.setReuseAddress(true);
		d.bind(new InetSocketAddress("127.0.0.2", starter._port));
		// Each receive waits 20 ms, then returns so the app can run.
		d.setSoTimeout(20);
		starter._broadcastip = "127.0.0.2";
		return d;
	}

	/** Waits for the app's next command, running the app meanwhile. */
	public static void expect(DatagramSocket device, String command) throws Exception {
		// A command longer than 1255 bytes is cut off.
		DatagramPacket p = new DatagramPacket(new byte[1255], 1255);
		for (int tries = 0;; tries++)
			try {
				device.receive(p);
				break;
			} catch (SocketTimeoutException e) {
				// 250 tries of 20 ms each come to about 5 seconds, not counting the time pumps
				// take.
				assertTrue("waiting for " + command, tries < 250);
				pump();
			}
		assertEquals(command, new String(p.getData(), 0, p.getLength(), "UTF8"));
	}

	public static void reply(DatagramSocket device, String reply) throws Exception {
		byte[] b = reply.getBytes("UTF8");
		// The reply goes to the app's port on loopback, as a device's would.
		device.send(new DatagramPacket(b, b.length, InetAddress.getLoopbackAddress(), starter._port));
	}

	@Test
	public void run() throws Exception {
		start();
		// Runs for 10 seconds unless futurec.seconds says otherwise.
		for (long end = System.currentTimeMillis() + 1000 * Long.getLong("futurec.seconds", 10); System.currentTimeMillis() < end; Thread.sleep(20))
			pump();
		System.out.println(front().getClass().getSimpleName() + ": " + texts(front().getWindow().getDecorView()));
	}
}
