// Stands in for the B4A runtime: LayoutBuilder. It loads a layout from res/layout, binds its views and
// events to the module, and runs the layout's designer script, which scales by B4A's auto-scale.
package anywheresoftware.b4a.keywords;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.AdapterView;
import android.widget.TextView;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class LayoutBuilder {
	private static double scaleRate;
	/** The size of the panel that the layout loads into. */
	private static int width, height;

	public static class ViewWrapperAndAnchor {
		public final ViewWrapper<View> vw = new ViewWrapper<View>();
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/** B4A's auto-scale: scale = 1 + rate * ((width + height) / ((320 + 430) * density) - 1). */
	public static void scaleAll(Map<String, ViewWrapperAndAnchor> views) {
		double scale = 1 + scaleRate * ((width + height) / ((320 + 430) * Common.Density) - 1);
		for (ViewWrapperAndAnchor a : views.values()) {
			ViewWrapper<View> v = a.vw;
			v.SetLayout((int) (v.getLeft() * scale), (int) (v.getTop() * scale), (int) (v.getWidth() * scale), (int) (v.getHeight() * scale));
			if (v.getObject() instanceof TextView) {
				TextView t = (TextView) v.getObject();
				t.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (t.getTextSize() * scale));
			}
		}
	}

	/** Inflates res/layout/<name lowercased>.xml (a merge) into parent, binds it to ba's module and runs LS_<name>. */
	public static void loadLayout(ViewGroup parent, String name, BA ba, int width, int height) throws Exception {
		String file = name.toLowerCase(), pkg = ba.context.getPackageName();
		int first = parent.getChildCount();
		LayoutInflater.from(ba.context).inflate(ba.context.getResources().getIdentifier(pkg + ":layout/" + file, null, null), parent, true);
		HashMap<String, ViewWrapperAndAnchor> views = new HashMap<String, ViewWrapperAndAnchor>();
		for (int i = first; i < parent.getChildCount(); i++)
			bind(parent.getChildAt(i), ba, views);
		LayoutBuilder.width = width;
		LayoutBuilder.height = height;
		Class.forName(pkg + ".designerscripts.LS_" + file)
				.getMethod("LS_general", BA.class, View.class, LayoutValues.class, Map.class, Map.class, int.class, int.class, float.class)
				.invoke(null, ba, parent, new LayoutValues(), new HashMap<Object, Object>(), views, width, height, Common.Density);
	}

	/** Sets the module's field _<id> to the view and wires the module's subs <id>_<event>. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	private static void bind(final View v, final BA ba, HashMap<String, ViewWrapperAndAnchor> views) throws Exception {
		if (v.getId() != View.NO_ID) {
			final String id = v.getResources().getResourceEntryName(v.getId());
			// a view in a scroll view is placed by it, not by the script
			if (v.getLayoutParams() instanceof AbsoluteLayout.LayoutParams) {
				ViewWrapperAndAnchor a = new ViewWrapperAndAnchor();
				a.vw.setObject(v);
				views.put(id, a);
			}
			try {
				Field f = ba.eventsTarget.getClass().getField("_" + id);
				ViewWrapper field = (ViewWrapper) f.getType().getDeclaredConstructor().newInstance();
				field.setObject(v);
				f.set(ba.eventsTarget, field);
			} catch (NoSuchFieldException e) {
				// no sub uses the view
			}
			if (ba.htSubs.containsKey(id + "_click"))
				v.setOnClickListener(x -> ba.raiseEvent(v, id + "_click"));
			if (ba.htSubs.containsKey(id + "_enterpressed"))
				((TextView) v).setOnEditorActionListener((x, action, e) -> {
					ba.raiseEvent(v, id + "_enterpressed");
					return true;
				});
			if (ba.htSubs.containsKey(id + "_textchanged"))
				((TextView) v).addTextChangedListener(new TextWatcher() {
					private String old;

					public void beforeTextChanged(CharSequence s, int start, int count, int after) {
						old = s.toString();
					}

					public void onTextChanged(CharSequence s, int start, int before, int count) {
					}

					public void afterTextChanged(Editable s) {
						ba.raiseEvent(v, id + "_textchanged", old, s.toString());
					}
				});
			if (ba.htSubs.containsKey(id + "_itemclick"))
				((AdapterView<?>) v).setOnItemClickListener((p, x, position, l) -> ba.raiseEvent(v, id + "_itemclick", position, p.getItemAtPosition(position)));
			if (ba.htSubs.containsKey(id + "_itemlongclick"))
				((AdapterView<?>) v).setOnItemLongClickListener((p, x, position, l) -> {
					ba.raiseEvent(v, id + "_itemlongclick", position, p.getItemAtPosition(position));
					return true;
				});
		}
		if (v instanceof ViewGroup && !(v instanceof AdapterView))
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				bind(((ViewGroup) v).getChildAt(i), ba, views);
	}
}
