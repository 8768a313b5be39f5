/*
 * Passes error and info lines straight to android.util.Log under the caller's tag.
 */
package app.util.system;

import android.util.Log;

public class Logger {

	public static void e(String tag, String msg) {
		Log.e(tag, msg);
	}

	public static void i(String tag, String msg) {
		Log.i(tag, msg);
	}
}
