/*
 * Lays out a screen by scaling every view in vw at rate 0.3, then moving imageview1 so its center
 * lies at mid-width and 20% of height.
 */
package ir.torranor.futurec.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_1 {

	public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues LV, java.util.Map NS, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> vw, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.300);
LayoutBuilder.scaleAll(vw);
// The scaled width is read here, so scaling must come first; e.g. width 1000, view 200 wide: left
// = 500 − 100 = 400.
vw.get("imageview1").vw.setLeft((int)((width*0.5)-(vw.get("imageview1").vw.getWidth()/2)));
vw.get("imageview1").vw.setTop((int)((height*0.2)-(vw.get("imageview1").vw.getHeight()/2)));
	}
}
