/*
 * The app's home screen. It loads its layout and makes sure the starter's socket link exists.
 * _showweight writes the given text into lbl_weight. Its four buttons each start one screen: the
 * printer box menu, or the settings for the sender, the external display or the printer box.
 */
package ir.torranor.futurec;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;

public class act_home extends B4AActivity {
public LabelWrapper _lbl_weight = null;

public static Class<?> getObject() {
	return act_home.class;
}
/**
 * The home screen shows the scale's readings, so the link is opened here, not at the first send.
 */
public String  _activity_create(boolean _firsttime) throws Exception{
_activity.LoadLayout("L_home",activityBA);
// The link is opened only while the starter's socket is uninitialized, so re-creating home keeps
// the existing link.
if (starter._usocket.IsInitialized()==Common.False) {
starter._connect();
 }
return "";
}
public String  _showweight(String _w) throws Exception{
// The text is shown exactly as handed in, with no parsing; in the tests the reply
// "scale1+weight{7}" ends here as "7".
_lbl_weight.setText(BA.ObjectToCharSequence(_w));
return "";
}
public String  _btnprinterbox_click() throws Exception{
Common.StartActivity(activityBA,printerbox_act.getObject());
return "";
}
public String  _btnsender_click() throws Exception{
Common.StartActivity(activityBA,sendersetting_act.getObject());
return "";
}
public String  _btnexternal_click() throws Exception{
Common.StartActivity(activityBA,externaldip_act.getObject());
return "";
}
public String  _btnpbox_click() throws Exception{
Common.StartActivity(activityBA,pboxsetting_act.getObject());
return "";
}
}
