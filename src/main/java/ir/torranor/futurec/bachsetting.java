/*
 * Shows one stored text in an edit box and saves it back to the printer box in two steps. Save
 * sends DelFile for the file; SendNewMaterials then appends the box's text with Append2File, and
 * CloseAct ends the screen. Before each send, starter._nextcmd is set to the name of the step that
 * should follow the device's reply. A subclass changes the layout, file and commands through the
 * protected fields and the two hooks text() and shown().
 */
package ir.torranor.futurec;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.EditTextWrapper;

/**
 * The batch header. pb_act_bachkalasetting is the same screen for the batch materials: only its
 * layout, file, commands and text differ.
 */
public class bachsetting extends B4AActivity {
/**
 * activity_create copies this static text into the box, so it must already hold the text before
 * the screen is created.
 */
public static String _mat = "";
public EditTextWrapper _txt_mat = null;
protected String _layout = "L_BachSetting";
protected String _file = "bachheader";
protected String _addcmd = "AddNewbachHeaders";
protected String _closecmd = "CloseActBachSetting";

public static Class<?> getObject() {
	return bachsetting.class;
}
public static String  _process_globals() throws Exception{
_mat = "";
return "";
}
/**
 * text() and shown() are the hooks a subclass overrides; activity_create and _sendnewmaterials
 * reach the box and the text only through them.
 */
protected EditTextWrapper text() {
	return _txt_mat;
}
protected String shown() {
	return _mat;
}
public String  _activity_create(boolean _firsttime) throws Exception{
_activity.LoadLayout(_layout,activityBA);
text().setText(BA.ObjectToCharSequence(shown()));
return "";
}
public String  _btnsave_click() throws Exception{
// _nextcmd is set before the send so it is in place when the reply comes; the file is deleted
// first so the append starts a fresh file.
starter._nextcmd = _addcmd;
starter._udpsendstring("DelFile{"+_file+"}");
return "";
}
public String  _sendnewmaterials() throws Exception{
// After the append's reply, the close command ends the screen.
starter._nextcmd = _closecmd;
starter._udpsendstring("Append2File{"+_file+","+text().getText()+"}");
return "";
}
public String  _closeact() throws Exception{
_activity.Finish();
return "";
}
}
