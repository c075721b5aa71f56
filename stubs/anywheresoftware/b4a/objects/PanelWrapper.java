// Stands in for the B4A runtime: Panel, over android.widget.AbsoluteLayout.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class PanelWrapper extends ViewWrapper<ViewGroup> {
	/**
	 * Ignores eventName; B4A's panel raises Touch and Click events with it.
	 */
	public void Initialize(BA ba, String eventName) {
		setObject(new AbsoluteLayout(ba.context));
	}

	public void LoadLayout(String layout, BA ba) throws Exception {
		LayoutBuilder.loadLayout(getObject(), layout, ba, getWidth(), getHeight());
	}

	public void AddView(View view, int left, int top, int width, int height) {
		getObject().addView(view, new AbsoluteLayout.LayoutParams(width, height, left, top));
	}
}
