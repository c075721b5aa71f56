/*
 * Lists material names from the static, comma-separated _mats as numbered cls_recmat rows, lets
 * the user remove rows, and saves the list to the printer box. _rows keeps the row objects in
 * display order, and each _showrows call rebuilds it. A delete rebuilds every row from the
 * remaining names. Saving deletes the device's materials file; after the reply it appends all the
 * names joined by commas, and after that reply it closes.
 */
package ir.torranor.futurec;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;

public class pb_act_materialsetting extends B4AActivity {
public static String _mats = "";
public PanelWrapper _pnl_list = null;
public List _rows = null;

public static Class<?> getObject() {
	return pb_act_materialsetting.class;
}
public static String  _process_globals() throws Exception{
_mats = "";
return "";
}
public String  _activity_create(boolean _firsttime) throws Exception{
_activity.LoadLayout("act_kalasetting",activityBA);
// Splitting on "," gives one row a name: the file parts "a,b" and ",c" from the tests give a, b,
// c, shown as 1a 2b 3c.
_showrows(Common.Regex.Split(",",_mats));
return "";
}
/**
 * One cls_recmat row a name, numbered from 1 and stacked in pnl_list.
 */
public String  _showrows(String[] _names) throws Exception{
int _top = 0;
// The old row views go first, so a rebuild after a delete does not add rows beside the old ones.
_pnl_list.getObject().removeAllViews();
_rows = new List();
_rows.Initialize();
for (int _i = 0; _i < _names.length; _i++) {
cls_recmat _row = new cls_recmat();
// The row gets i as its id; _deleteitem matches on this id, which a rebuild reassigns from 0.
_row._initialize(activityBA,_activity.getWidth(),_names[_i],_i);
PanelWrapper _p = (PanelWrapper) Common.CallSubNew(activityBA,_row,"GetPanel");
_pnl_list.AddView(_p.getObject(),0,_top,_activity.getWidth(),_row._getheight());
// _top adds up the row heights, so each row starts where the last one ended; the total becomes the
// panel's height.
_top = _top+_row._getheight();
_rows.Add(_row);
}
_pnl_list.setHeight(_top);
return "";
}
public String  _deleteitem(int _index) throws Exception{
// The array is one shorter than _rows, so the loop expects exactly one row to carry _index.
// Example: ids 0, 1, 2 for a, b, c with index 1 give [a, c], which the rebuild renumbers 0 and 1.
String[] _names = new String[_rows.getSize()-1];
int _k = 0;
for (int _i = 0; _i < _rows.getSize(); _i++) {
cls_recmat _row = (cls_recmat) _rows.Get(_i);
if (_row._getid()!=_index) {
_names[_k] = _row._getmaterialname();
_k = _k+1;
}
}
_showrows(_names);
return "";
}
/**
 * The file is deleted first; its +DelFile reply calls SendNewMaterials.
 */
public String  _btnsave_click() throws Exception{
starter._nextcmd = "AddNewMaterials";
starter._udpsendstring("DelFile{materials}");
return "";
}
public String  _sendnewmaterials() throws Exception{
// A comma goes only between names, so [a, c] gives "a,c" and the command
// Append2File{materials,a,c}.
String _s = "";
for (int _i = 0; _i < _rows.getSize(); _i++) {
if (_i>0) {
_s = _s+",";
}
_s = _s+((cls_recmat) _rows.Get(_i))._getmaterialname();
}
// Set before the send, so the append's reply is followed by closing this screen.
starter._nextcmd = "CloseActMaterials";
starter._udpsendstring("Append2File{materials,"+_s+"}");
return "";
}
public String  _closeact() throws Exception{
_activity.Finish();
return "";
}
}
