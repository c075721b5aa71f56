// Stands in for the B4A RuntimePermissions library: the app's own folder on external storage.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;
import java.io.File;

public class RuntimePermissions {
	public String GetSafeDirDefaultExternal(String subFolder) {
		File dir = new File(BA.applicationContext.getExternalFilesDir(null), subFolder);
		dir.mkdirs();
		return dir.getPath();
	}
}
