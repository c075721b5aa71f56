/*
 * The sender settings screen, aimed at the external display: its commands become GetDataEDis and
 * SetDataEDis.
 */
package ir.torranor.futurec;

public class externaldip_act extends sendersetting_act {
{
_layout = "L_ExternalDis";
_device = "EDis";
}

public static Class<?> getObject() {
	return externaldip_act.class;
}
public String  _oksetdata() throws Exception{
return _oksetdatasender();
}
}
