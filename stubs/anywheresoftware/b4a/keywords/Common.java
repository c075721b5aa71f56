// Stands in for the B4A runtime: the keywords (Common), over Android.
package anywheresoftware.b4a.keywords;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	/**
	 * Fixed at 1 in this stub, unlike B4A, where Density is the device's display scale, so here
	 * DipToCurrent returns its argument unchanged.
	 */
	public static float Density = 1;
	private static ProgressDialog progressDialog;

	public static class Regex {
		public static String[] Split(String pattern, String text) {
			return text.split(pattern);
		}
	}

	public static class DateTime {
		public static long getNow() {
			return System.currentTimeMillis();
		}
	}

	public static class File {
		public static void WriteString(String dir, String fileName, String text) throws IOException {
			Files.write(Paths.get(dir, fileName), text.getBytes(StandardCharsets.UTF_8));
		}
	}

	public static void LogImpl(String line, String message, int color) {
		BA.LogInfo(message);
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	public static void ProgressDialogShow(BA ba, CharSequence text) {
		ProgressDialogHide();
		// The four-argument show makes this dialog not cancelable, so Back does not close it,
		// unlike B4A's dialog, which closes on Back.
		progressDialog = ProgressDialog.show(ba.context, "", text, true);
	}

	public static void ProgressDialogHide() {
		if (progressDialog != null)
			progressDialog.dismiss();
		progressDialog = null;
	}

	public static int DipToCurrent(int length) {
		return (int) (Density * length);
	}

	public static String BytesToString(byte[] data, int start, int length, String charset) throws UnsupportedEncodingException {
		return new String(data, start, length, charset);
	}

	/** True unless the activity is the one in front. */
	public static boolean IsPaused(BA ba, Object component) {
		return B4AActivity.isPaused((Class<?>) component);
	}

	public static void StartActivity(BA ba, Object component) {
		B4AActivity.start((Class<?>) component);
	}

	public static void CallSubDelayed(BA ba, Object component, String sub) {
		callDelayed(component, sub, new Object[0]);
	}

	public static void CallSubDelayed2(BA ba, Object component, String sub, Object argument) {
		callDelayed(component, sub, new Object[] {argument});
	}

	/** Posts the call to the main thread; it runs once the activity is in front, which it is brought to. */
	private static void callDelayed(Object component, String sub, Object[] args) {
		new Handler(Looper.getMainLooper()).post(() -> B4AActivity.callWhenResumed((Class<?>) component, sub, args));
	}

	public static Object CallSubNew(BA ba, Object component, String sub) throws Exception {
		return ((BA.SubDelegator) component).callSub(sub, null, null);
	}
}
