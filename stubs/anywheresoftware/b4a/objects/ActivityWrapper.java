// Stands in for the B4A runtime: Activity, the screen's panel; its size is the screen's.
package anywheresoftware.b4a.objects;

import android.app.Activity;

public class ActivityWrapper extends PanelWrapper {
	@Override
	public int getWidth() {
		// Screen size here; B4A gives the activity's own size, without the bars.
		return getObject().getResources().getDisplayMetrics().widthPixels;
	}

	@Override
	public int getHeight() {
		return getObject().getResources().getDisplayMetrics().heightPixels;
	}

	public void Finish() {
		((Activity) getObject().getContext()).finish();
	}
}
