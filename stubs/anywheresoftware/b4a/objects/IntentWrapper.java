// Stands in for the B4A runtime: Intent, a wrapper of android.content.Intent.
package anywheresoftware.b4a.objects;

import android.content.Intent;

public class IntentWrapper {
	private Intent object;

	public Intent getObject() {
		return object;
	}

	public void setObject(Intent intent) {
		object = intent;
	}
}
