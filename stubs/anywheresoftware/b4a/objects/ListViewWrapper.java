// Stands in for the B4A runtime: ListView, over android.widget.ListView with an ArrayAdapter.
package anywheresoftware.b4a.objects;

import android.widget.ArrayAdapter;
import android.widget.ListView;

public class ListViewWrapper extends ViewWrapper<ListView> {
	@SuppressWarnings("unchecked")
	private ArrayAdapter<CharSequence> items() {
		if (getObject().getAdapter() == null)
			getObject().setAdapter(new ArrayAdapter<CharSequence>(getObject().getContext(), android.R.layout.simple_list_item_1));
		return (ArrayAdapter<CharSequence>) getObject().getAdapter();
	}

	public void AddSingleLine(CharSequence text) {
		items().add(text);
	}

	public void Clear() {
		items().clear();
	}

	public void RemoveAt(int index) {
		items().remove(items().getItem(index));
	}
}
