/*
 * Shows the report files on the printer box and lets the user download or delete them. Creating
 * the screen clears starter._replist and sends FileList. _showget_repfilelist redraws the list
 * from every collected array of names. A tap reads the file through printerbox_act._readfile, and
 * _downloadfile writes the returned text to the app's external folder under the chosen name. A
 * long tap sends DelFile and remembers the row for _deleteitem; DeleteAll sends one command for
 * every file.
 */
package ir.torranor.futurec;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ListViewWrapper;

public class pb_act_reportlist extends B4AActivity {
public ListViewWrapper _lst_files = null;
public int _deleteposition = 0;

public static Class<?> getObject() {
	return pb_act_reportlist.class;
}
public String  _activity_create(boolean _firsttime) throws Exception{
_activity.LoadLayout("L_FileLiat",activityBA);
// Cleared before asking, so names from an earlier visit are not shown again.
starter._replist.Initialize();
starter._nextcmd = "pb_ReportList";
starter._udpsendstring("FileList");
return "";
}
/**
 * Each +FileList reply adds an array of names to starter._replist: the list shows them all.
 */
public String  _showget_repfilelist() throws Exception{
// Cleared first because every collected array is re-added, not only the newest one.
_lst_files.Clear();
for (int _i = 0; _i < starter._replist.getSize(); _i++) {
for (String _name : (String[]) starter._replist.Get(_i)) {
_lst_files.AddSingleLine(BA.ObjectToCharSequence(_name));
}
}
return "";
}
public String  _lst_files_itemclick(int _position,Object _value) throws Exception{
// The name is kept in starter because _downloadfile later receives only the text and needs the
// name for the file.
starter._selectedfilename = String.valueOf(_value);
return printerbox_act._readfile("pbReportdownloadFile",starter._selectedfilename);
}
public String  _downloadfile(String _text) throws Exception{
Common.File.WriteString(starter._rp.GetSafeDirDefaultExternal(""),starter._selectedfilename,_text);
Common.ToastMessageShow(BA.ObjectToCharSequence("گزارش ذخیره شد"),Common.True);
return "";
}
public String  _lst_files_itemlongclick(int _position,Object _value) throws Exception{
// The position is saved because _deleteitem runs after the device's reply and takes no arguments.
_deleteposition = _position;
starter._selectedfilename = String.valueOf(_value);
starter._nextcmd = "pb_reportListDeleteItem";
starter._udpsendstring("DelFile{"+starter._selectedfilename+"}");
return "";
}
public String  _deleteitem() throws Exception{
_lst_files.RemoveAt(_deleteposition);
return "";
}
public String  _btndeleteall_click() throws Exception{
starter._nextcmd = "pb_reportListDeleteAllItem";
starter._udpsendstring("DeleteAllFile");
return "";
}
public String  _close() throws Exception{
_activity.Finish();
return "";
}
}
