/*
 * The launcher's activity. It loads layout "1", starts the home screen and then finishes, so home
 * is left in front. initializeProcessGlobals resets the static state of the four modules it lists.
 */
package ir.torranor.futurec;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.keywords.Common;

public class main extends B4AActivity {
private static boolean processGlobalsRun = false;

public static Class<?> getObject() {
	return main.class;
}
/**
 * Runs each module's Process_Globals, once a process. The starter calls it before Service_Create.
 */
public static void initializeProcessGlobals() {
	// The flag turns repeated calls into no-ops, so statics set after the first call are not
	// reset.
	if (processGlobalsRun)
		return;
	processGlobalsRun = true;
	try {
		starter._process_globals();
		pb_act_materialsetting._process_globals();
		pb_act_bachkalasetting._process_globals();
		bachsetting._process_globals();
	} catch (Exception e) {
		// Wrapped unchecked because this method declares no exceptions.
		throw new RuntimeException(e);
	}
}
public String  _activity_create(boolean _firsttime) throws Exception{
_activity.LoadLayout("1",activityBA);
Common.StartActivity(activityBA,act_home.getObject());
// StartTest checks that main is finishing and home is in front after start-up.
_activity.Finish();
return "";
}
}
