/*
 * Writes info lines to android.util.Log under the fixed tag ChituSDK.
 */
package com.lorsadex.mobile.utils;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "ChituSDK";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
