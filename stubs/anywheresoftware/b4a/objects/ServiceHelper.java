// Stands in for the B4A runtime: ServiceHelper, the starter's start queue and the uncaught-error hook.
package anywheresoftware.b4a.objects;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import anywheresoftware.b4a.BA;
import java.util.ArrayList;

public class ServiceHelper {
	public ServiceHelper(Service service) {
	}

	/** Once a process: an uncaught error goes to the starter's Application_Error, whose True hands it on. */
	public static void init() {
		final Thread.UncaughtExceptionHandler next = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
			Object handOn = BA.starterBA.raiseEvent(null, "application_error", new B4AException(e), Log.getStackTraceString(e));
			if (!Boolean.FALSE.equals(handOn) && next != null)
				next.uncaughtException(thread, e);
		});
	}

	public static class StarterHelper {
		/** The screens that wait for the starter's process globals. */
		private static final ArrayList<Runnable> waiting = new ArrayList<Runnable>();

		/**
		 * keepAwake is ignored in this stub; B4A holds a wake lock until the service starts.
		 */
		public static void startServiceFromReceiver(Context context, Intent intent, boolean keepAwake, Class<?> ba) {
			context.startService(intent);
		}

		public static void addWaitForLayout(Runnable r) {
			waiting.add(r);
		}

		public static void removeWaitForLayout() {
			waiting.clear();
		}

		/** Runs what waits, once; false when nothing did. */
		public static boolean runWaitForLayouts() {
			ArrayList<Runnable> run = new ArrayList<Runnable>(waiting);
			waiting.clear();
			for (Runnable r : run)
				r.run();
			return !run.isEmpty();
		}

		/** The starter's onCreate has set the globals: the start is handled now. */
		public static boolean onStartCommand(BA processBA, Runnable handleStart) {
			handleStart.run();
			return true;
		}

		public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA ba) {
			IntentWrapper iw = new IntentWrapper();
			iw.setObject(intent);
			return iw;
		}
	}
}
