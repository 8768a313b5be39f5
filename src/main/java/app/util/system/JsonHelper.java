/*
 * Puts a key into a JSONObject, logging rather than throwing when put rejects it, e.g. a NaN
 * value.
 */
package app.util.system;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonHelper {

	public static void put(JSONObject json, String key, Object value) {
		try {
			json.put(key, value);
		} catch (JSONException e) {
			Logger.e("JsonHelper", "put " + key + " exception:" + e);
		}
	}
}
