// Stands in for the B4A runtime: BA, which joins a module's subs to Android and raises its events.
package anywheresoftware.b4a;

import android.app.Service;
import android.content.Context;
import android.util.Log;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

public class BA {
	public static Context applicationContext;
	/** The starter's BA: Application_Error is raised on it. */
	public static BA starterBA;
	public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
	public final Context context;
	/** The module instance whose subs are raised; null where they are static (a service). */
	public final Object eventsTarget;
	public HashMap<String, Method> htSubs;
	public Service service;
	public boolean activityPaused;

	public interface SubDelegator {
		Object SubNotFound = new Object();

		Object callSub(String sub, Object sender, Object[] args) throws Exception;
	}

	/** A service's or an activity's BA. */
	public BA(Context context, Object eventsTarget, BA processBA, String packageName, String className) {
		this.context = context;
		this.eventsTarget = eventsTarget;
		applicationContext = context.getApplicationContext();
		anywheresoftware.b4a.keywords.Common.Density = context.getResources().getDisplayMetrics().density;
		if (context instanceof Service)
			starterBA = this;
	}

	/** A class instance's BA, in its parent's context. */
	public BA(BA parent, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
		this.context = parent.context;
		this.eventsTarget = eventsTarget;
		this.htSubs = htSubs;
	}

	/** Each method "_name" of the module is its sub "name". */
	public void loadHtSubs(Class<?> c) {
		if (htSubs == null)
			htSubs = new HashMap<String, Method>();
		for (Method m : c.getMethods())
			if (m.getName().startsWith("_"))
				htSubs.put(m.getName().substring(1), m);
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	/**
	 * allowDuringPause is ignored here, so events are raised even while the activity is paused. In
	 * B4A, such an event is dropped unless allowed.
	 */
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
		Method m = htSubs == null ? null : htSubs.get(event.toLowerCase());
		if (m == null) {
			if (throwErrorIfMissingSub)
				throw new RuntimeException("Sub " + event + " was not found.");
			return null;
		}
		senderHolder.set(sender);
		try {
			return m.invoke(eventsTarget, params);
		} catch (InvocationTargetException e) {
			throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	public void setActivityPaused(boolean value) {
		activityPaused = value;
	}

	/** No hooks here. */
	public boolean runHook(String hook, Object target, Object[] args) {
		return false;
	}

	/** No B4A debugger here. */
	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	/** The index of the first value equal to o, else -1. */
	public static int switchObjectToInt(Object o, Object... values) {
		for (int i = 0; i < values.length; i++)
			if (values[i].equals(o))
				return i;
		return -1;
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
	}

	public static boolean fastSubCompare(String s1, String s2) {
		return s1.equalsIgnoreCase(s2);
	}

	public static void LogInfo(String message) {
		Log.i("B4A", message);
	}
}
