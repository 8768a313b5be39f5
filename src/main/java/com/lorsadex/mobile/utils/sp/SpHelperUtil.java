/*
 * Reads and writes strings and booleans in the private chitu_sdk preferences; ChituSDK.init stores
 * the OAID here under the key OAID.
 */
package com.lorsadex.mobile.utils.sp;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's own SharedPreferences; made for each call, so no Context outlives its Application.
 */
public class SpHelperUtil {

    private final SharedPreferences sp;

    private SpHelperUtil(Context context) {
        sp = context.getSharedPreferences("chitu_sdk", Context.MODE_PRIVATE);
    }

    public static SpHelperUtil getInstance(Context context) {
        // Android hands back the same SharedPreferences object for a given name within a process,
        // so each new wrapper shares the same data.
        return new SpHelperUtil(context);
    }

    public String get(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    /**
     * A key stored as a string makes getBoolean throw ClassCastException, so each key must keep
     * one type.
     */
    public boolean get(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void put(String key, String value) {
        // apply updates the in-memory values at once and writes to disk later, so a get right
        // after this sees the new value.
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }
}
