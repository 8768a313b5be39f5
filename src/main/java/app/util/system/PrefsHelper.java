/*
 * Keeps strings in the private system_utils preferences. A missing key reads as an empty string,
 * and writes use apply, so they reach disk later.
 */
package app.util.system;

import android.content.Context;

public class PrefsHelper {

	private static final String NAME = "system_utils";

	public static String getString(Context context, String key) {
		return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, "");
	}

	public static void putString(Context context, String key, String value) {
		context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
	}
}
