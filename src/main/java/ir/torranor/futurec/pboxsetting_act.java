/*
 * The sender settings screen, aimed at the printer box: its commands become GetDataPbox and
 * SetDataPbox.
 */
package ir.torranor.futurec;

public class pboxsetting_act extends sendersetting_act {
{
_layout = "L_PBSetting";
_device = "Pbox";
}

public static Class<?> getObject() {
	return pboxsetting_act.class;
}
public String  _oksetdata() throws Exception{
return _oksetdatasender();
}
}
