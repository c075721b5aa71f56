// Stands in for the B4A runtime: Map, over java.util.LinkedHashMap.
package anywheresoftware.b4a.objects.collections;

import java.util.LinkedHashMap;

public class Map {
	private LinkedHashMap<Object, Object> map;

	public void Initialize() {
		map = new LinkedHashMap<Object, Object>();
	}

	public void Put(Object key, Object value) {
		map.put(key, value);
	}
}
