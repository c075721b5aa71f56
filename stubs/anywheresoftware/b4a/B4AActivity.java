// Stands in for the code that B4A generates for each activity: its BA, Activity_Create, Activity_Resume
// and Activity_Pause, and which screen is in front, for IsPaused and the delayed calls.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.AbsoluteLayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public abstract class B4AActivity extends Activity {
	private static B4AActivity front;
	private static final HashSet<Class<?>> created = new HashSet<Class<?>>();
	/** Subs waiting for their screen to come to the front: each a name and its arguments. */
	private static final HashMap<Class<?>, ArrayList<Object[]>> waiting = new HashMap<Class<?>, ArrayList<Object[]>>();
	public BA activityBA;
	public ActivityWrapper _activity;
	private boolean ready;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activityBA = new BA(this, this, null, getPackageName(), getClass().getName());
		activityBA.loadHtSubs(getClass());
		_activity = new ActivityWrapper();
		_activity.setObject(new AbsoluteLayout(this));
		setContentView(_activity.getObject());
		if (BA.starterBA != null)
			afterStarter();
		else {
			// The starter service comes first: its onCreate goes on with this screen once the
			// process globals are set.
			ServiceHelper.StarterHelper.addWaitForLayout(this::afterStarter);
			startService(new Intent().setClassName(this, getPackageName() + ".starter"));
		}
	}

	private void afterStarter() {
		ready = true;
		activityBA.raiseEvent(null, "activity_create", created.add(getClass()));
		if (front == this)
			resumed();
	}

	@Override
	protected void onResume() {
		super.onResume();
		front = this;
		if (ready)
			resumed();
	}

	private void resumed() {
		activityBA.raiseEvent(null, "activity_resume");
		ArrayList<Object[]> calls = waiting.remove(getClass());
		if (calls != null)
			for (Object[] call : calls)
				activityBA.raiseEvent(null, (String) call[0], (Object[]) call[1]);
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (front == this)
			front = null;
		activityBA.raiseEvent(null, "activity_pause", isFinishing());
	}

	public static boolean isPaused(Class<?> c) {
		return front == null || front.getClass() != c;
	}

	public static void start(Class<?> c) {
		BA.applicationContext.startActivity(new Intent(BA.applicationContext, c).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}

	/** Raises sub on the screen c now if it is in front, else starts it and raises sub once it is. */
	public static void callWhenResumed(Class<?> c, String sub, Object[] args) {
		if (!isPaused(c))
			front.activityBA.raiseEvent(null, sub, args);
		else {
			waiting.computeIfAbsent(c, k -> new ArrayList<Object[]>()).add(new Object[] {sub, args});
			start(c);
		}
	}
}
