package ir.torranor.futurec;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import b4a.example.dateutils;

public class cls_recmat extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	public Common __c = null;
	public PanelWrapper _p = null;
	public EditTextWrapper _txt_matname = null;
	public PanelWrapper _pnl_bk = null;
	public int _index = 0;
	public LabelWrapper _lbl_id = null;
	public dateutils _dateutils = null;
	public main _main = null;
	public act_home _act_home = null;
	public starter _starter = null;
	public mycode _mycode = null;
	public externaldip_act _externaldip_act = null;
	public pboxsetting_act _pboxsetting_act = null;
	public sendersetting_act _sendersetting_act = null;
	public bachsetting _bachsetting = null;
	public mdl _mdl = null;
	public pb_act_bachkalasetting _pb_act_bachkalasetting = null;
	public pb_act_materialsetting _pb_act_materialsetting = null;
	public pb_act_reportlist _pb_act_reportlist = null;
	public printerbox_act _printerbox_act = null;
	public xuiviewsutils _xuiviewsutils = null;
	public httputils2service _httputils2service = null;
	/**
	 * The sub lookup table is static and filled only once per class. Later instances reuse it.
	 */
	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "ir.torranor.futurec.cls_recmat");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
			
		}
		// In shell mode Class_Globals is invoked by reflection. Otherwise it is raised as an
		// event, so the globals are set either way before Initialize continues.
		if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", ir.torranor.futurec.cls_recmat.class).invoke(this, new Object[] {null});
		else
			ba.raiseEvent2(null, true, "class_globals", false);
	}

/**
 * CallSubDelayed2 queues DeleteItem with this row's index, so it runs after the current click
 * event finishes rather than inside it.
 */
public String  _btndel_click() throws Exception{
 //BA.debugLineNum = 72;BA.debugLine="Sub BtnDel_Click";
 //BA.debugLineNum = 73;BA.debugLine="CallSubDelayed2(pb_act_materialsetting,\"DeleteIt";
Common.CallSubDelayed2(ba,pb_act_materialsetting.getObject(),"DeleteItem",_index);
 //BA.debugLineNum = 74;BA.debugLine="End Sub";
return "";
}
/**
 * Editing is off until this button enables the field. Pressing Enter disables it again.
 */
public String  _btnedit_click() throws Exception{
 //BA.debugLineNum = 77;BA.debugLine="Sub BtnEdit_Click";
 //BA.debugLineNum = 78;BA.debugLine="txt_matname.Enabled = True";
_txt_matname.setEnabled(Common.True);
 //BA.debugLineNum = 79;BA.debugLine="txt_matname.RequestFocus";
_txt_matname.RequestFocus();
 //BA.debugLineNum = 80;BA.debugLine="End Sub";
return "";
}
public String  _class_globals() throws Exception{
 //BA.debugLineNum = 3;BA.debugLine="Sub Class_Globals";
 //BA.debugLineNum = 4;BA.debugLine="Private P As Panel";
_p = new PanelWrapper();
 //BA.debugLineNum = 5;BA.debugLine="Private txt_matname As EditText";
_txt_matname = new EditTextWrapper();
 //BA.debugLineNum = 6;BA.debugLine="Private pnl_bk As Panel";
_pnl_bk = new PanelWrapper();
 //BA.debugLineNum = 7;BA.debugLine="Private Index As Int";
_index = 0;
 //BA.debugLineNum = 8;BA.debugLine="Private lbl_ID As Label";
_lbl_id = new LabelWrapper();
 //BA.debugLineNum = 9;BA.debugLine="End Sub";
return "";
}
/**
 * Reports the height of pnl_bk, not of the outer panel P.
 */
public int  _getheight() throws Exception{
 //BA.debugLineNum = 134;BA.debugLine="Sub GetHeight As Int";
 //BA.debugLineNum = 135;BA.debugLine="Return pnl_bk.Height";
return _pnl_bk.getHeight();
 //BA.debugLineNum = 136;BA.debugLine="End Sub";
}
public int  _getid() throws Exception{
 //BA.debugLineNum = 130;BA.debugLine="Public Sub GetId As Int";
 //BA.debugLineNum = 131;BA.debugLine="Return Index";
return _index;
 //BA.debugLineNum = 132;BA.debugLine="End Sub";
}
public String  _getmaterialname() throws Exception{
 //BA.debugLineNum = 103;BA.debugLine="Public Sub GetMaterialName As String";
 //BA.debugLineNum = 104;BA.debugLine="Return txt_matname.Text";
return _txt_matname.getText();
 //BA.debugLineNum = 105;BA.debugLine="End Sub";
}
/**
 * Detaches pnl_bk from whatever parent holds it so the caller can add it to another container.
 * Note this returns pnl_bk, not the outer panel P.
 */
public PanelWrapper  _getpanel() throws Exception{
 //BA.debugLineNum = 107;BA.debugLine="Public Sub GetPanel As Panel";
 //BA.debugLineNum = 108;BA.debugLine="pnl_bk.RemoveView";
_pnl_bk.RemoveView();
 //BA.debugLineNum = 109;BA.debugLine="Return pnl_bk";
return _pnl_bk;
 //BA.debugLineNum = 110;BA.debugLine="End Sub";
}
/**
 * The layout must be loaded before txt_matname and lbl_ID are touched, because those views come
 * from L_RecMat. The row is 70dip tall at the given width.
 */
public String  _initialize(BA _ba,int _width,String _addname,int _rowindex) throws Exception{
innerInitialize(_ba);
 //BA.debugLineNum = 11;BA.debugLine="Public Sub Initialize (Width As Int, AddName As St";
 //BA.debugLineNum = 12;BA.debugLine="P.Initialize(\"\")";
_p.Initialize(ba,"");
 //BA.debugLineNum = 13;BA.debugLine="P.Layout.Initialize(0,0,Width,70dip)";
_p.SetLayout(0,0,_width,Common.DipToCurrent(70));
 //BA.debugLineNum = 14;BA.debugLine="P.LoadLayout(\"L_RecMat\")";
_p.LoadLayout("L_RecMat",ba);
 //BA.debugLineNum = 16;BA.debugLine="txt_matname.Text = AddName";
_txt_matname.setText(BA.ObjectToCharSequence(_addname));
 //BA.debugLineNum = 18;BA.debugLine="Index = RowIndex";
_index = _rowindex;
 //BA.debugLineNum = 19;BA.debugLine="lbl_ID.Text =  RowIndex+1";
_lbl_id.setText(BA.ObjectToCharSequence(_rowindex+1));
 //BA.debugLineNum = 27;BA.debugLine="End Sub";
return "";
}
public String  _txt_matname_enterpressed() throws Exception{
 //BA.debugLineNum = 82;BA.debugLine="Sub txt_matname_EnterPressed";
 //BA.debugLineNum = 83;BA.debugLine="txt_matname.Enabled = False";
_txt_matname.setEnabled(Common.False);
 //BA.debugLineNum = 84;BA.debugLine="End Sub";
return "";
}
/**
 * Rejects any comma in the material name by showing a toast and restoring the previous text.
 * Restoring Old raises TextChanged again, but Old has no comma, so the handler does not loop.
 */
public String  _txt_matname_textchanged(String _old,String _new) throws Exception{
 //BA.debugLineNum = 86;BA.debugLine="Private Sub txt_matname_TextChanged (Old As String";
 //BA.debugLineNum = 87;BA.debugLine="If New.IndexOf(\",\")>-1 Then";
if (_new.indexOf(",")>-1) { 
 //BA.debugLineNum = 88;BA.debugLine="ToastMessageShow(\"لطفا از ویرگول استفاده نکنید\",T";
Common.ToastMessageShow(BA.ObjectToCharSequence("لطفا از ویرگول استفاده نکنید"),Common.True);
 //BA.debugLineNum = 89;BA.debugLine="txt_matname.Text = Old";
_txt_matname.setText(BA.ObjectToCharSequence(_old));
 }
 //BA.debugLineNum = 92;BA.debugLine="End Sub";
return "";
}
/**
 * Only GetPanel can be called by name through this delegator. Every other name returns
 * SubNotFound, so callers relying on dynamic dispatch of other subs get nothing.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "GETPANEL"))
	return _getpanel();
return BA.SubDelegator.SubNotFound;
}
}
