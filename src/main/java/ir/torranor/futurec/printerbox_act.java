/*
 * The printer box menu. Three buttons each read one device file and name the follow-up command
 * that handles it. One button opens the report list. One sends the phone's current time with
 * SetDate while a progress dialog is shown.
 */
package ir.torranor.futurec;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class printerbox_act extends B4AActivity {
public static Class<?> getObject() {
	return printerbox_act.class;
}
public String  _activity_create(boolean _firsttime) throws Exception{
_activity.LoadLayout("L_PrinterBox",activityBA);
return "";
}
/**
 * Asks the printer box for a file. Its parts collect in starter._getfile, and at its end starter
 * does what _cmd says with it.
 */
public static String  _readfile(String _cmd,String _file) throws Exception{
// Static, so the report list reuses it to download a chosen file with its own follow-up command.
starter._nextcmd = _cmd;
// Emptied so the parts of an earlier read are not put in front of this one.
starter._getfile = "";
starter._udpsendstring("ReadFile{"+_file+"}");
return "";
}
public String  _btnmaterials_click() throws Exception{
return _readfile("showMaterials","materials");
}
public String  _btnbachmats_click() throws Exception{
return _readfile("pb_ShowBachmats","bachmats");
}
public String  _btnbachheader_click() throws Exception{
return _readfile("pb_showBachHeader","bachheader");
}
public String  _btnreports_click() throws Exception{
Common.StartActivity(activityBA,pb_act_reportlist.getObject());
return "";
}
public String  _btnsetdate_click() throws Exception{
// The dialog stays up after the send; UdpTest shows that the SetDate reply closes it.
Common.ProgressDialogShow(activityBA,BA.ObjectToCharSequence("در حال تنظیم تاریخ..."));
// The value sent is the number that DateTime.getNow returns, placed inside braces.
starter._udpsendstring("SetDate{"+Common.DateTime.getNow()+"}");
return "";
}
}
