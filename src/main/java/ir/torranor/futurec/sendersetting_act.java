package ir.torranor.futurec;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.EditTextWrapper;

/**
 * The sender's settings. externaldip_act and pboxsetting_act are the same screen for the external
 * display and the printer box: only the layout and the device's name in the commands differ.
 */
public class sendersetting_act extends B4AActivity {
public EditTextWrapper _txt_setting = null;
protected String _layout = "L_SenderSetting";
protected String _device = "Sender";

public static Class<?> getObject() {
	return sendersetting_act.class;
}
public String  _activity_create(boolean _firsttime) throws Exception{
_activity.LoadLayout(_layout,activityBA);
// For example, this sends "GetDataSender", "GetDataEDis" or "GetDataPbox".
starter._udpsendstring("GetData"+_device);
return "";
}
public String  _showsetting(String _s) throws Exception{
int _n1 = 0;
int _n2 = 0;
_n1 = _s.indexOf("{");
// The text is taken between the first "{" and the next "}". For example, "dev+GetDataSender{1,2}"
// gives "1,2".
_n2 = _s.indexOf("}",_n1+1);
// If either brace is absent, the text field is left unchanged.
if (_n1<0 || _n2<0) {
return "";
}
_txt_setting.setText(BA.ObjectToCharSequence(_s.substring((_n1+1),_n2)));
return "";
}
public String  _btnsave_click() throws Exception{
starter._udpsendstring("SetData"+_device+"{"+_txt_setting.getText()+"}");
return "";
}
public String  _oksetdatasender() throws Exception{
Common.ToastMessageShow(BA.ObjectToCharSequence("تنظیمات ذخیره شد"),Common.True);
return "";
}
}
