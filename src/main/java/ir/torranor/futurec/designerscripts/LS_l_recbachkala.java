/*
 * Applies a scale rate of 0.3, set before scaleAll scales every view in vw; the remaining
 * parameters are unused and no view is moved.
 */
package ir.torranor.futurec.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_l_recbachkala {

	public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues LV, java.util.Map NS, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> vw, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.300);
LayoutBuilder.scaleAll(vw);
	}
}
