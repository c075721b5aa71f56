// Stands in for the B4A runtime: View, a wrapper of an android view placed by AbsoluteLayout params.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

public class ViewWrapper<T extends View> {
	private T object;

	public T getObject() {
		return object;
	}

	public void setObject(T view) {
		object = view;
	}

	private AbsoluteLayout.LayoutParams place() {
		return (AbsoluteLayout.LayoutParams) object.getLayoutParams();
	}

	public int getLeft() {
		return place().x;
	}

	public void setLeft(int left) {
		place().x = left;
		object.requestLayout();
	}

	public int getTop() {
		return place().y;
	}

	public void setTop(int top) {
		place().y = top;
		object.requestLayout();
	}

	public int getWidth() {
		return object.getLayoutParams().width;
	}

	public void setWidth(int width) {
		object.getLayoutParams().width = width;
		object.requestLayout();
	}

	public int getHeight() {
		return object.getLayoutParams().height;
	}

	public void setHeight(int height) {
		object.getLayoutParams().height = height;
		object.requestLayout();
	}

	public void SetLayout(int left, int top, int width, int height) {
		object.setLayoutParams(new AbsoluteLayout.LayoutParams(width, height, left, top));
	}

	public void setEnabled(boolean enabled) {
		object.setEnabled(enabled);
	}

	public void RequestFocus() {
		object.requestFocus();
	}

	public void RemoveView() {
		if (object.getParent() != null)
			((ViewGroup) object.getParent()).removeView(object);
	}
}
