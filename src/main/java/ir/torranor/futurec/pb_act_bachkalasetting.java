/*
 * The batch-materials version of bachsetting. It sets its own layout, file bachmats and commands,
 * and reads and writes _txt_mats and _mats.
 */
package ir.torranor.futurec;

import anywheresoftware.b4a.objects.EditTextWrapper;

public class pb_act_bachkalasetting extends bachsetting {
public static String _mats = "";
public EditTextWrapper _txt_mats = null;
{
// The instance initializer runs after bachsetting's field initializers, so these values replace
// the header's before activity_create reads them.
_layout = "act_bachkalasetting";
_file = "bachmats";
_addcmd = "AddNewbachmats";
_closecmd = "CloseActBachMaterials";
}

public static Class<?> getObject() {
	return pb_act_bachkalasetting.class;
}
public static String  _process_globals() throws Exception{
_mats = "";
return "";
}
@Override
protected EditTextWrapper text() {
	return _txt_mats;
}
@Override
protected String shown() {
	return _mats;
}
}
