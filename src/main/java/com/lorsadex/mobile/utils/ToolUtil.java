/*
 * Debounces taps with one static timestamp shared by all callers.
 */
package com.lorsadex.mobile.utils;

import android.os.SystemClock;

public class ToolUtil {

    public static final long FAST_CLICK_INTERVAL = 500;
    private static long lastClickTime = 0;

    /**
     * True when called again less than FAST_CLICK_INTERVAL ms after the last call.
     */
    public static boolean isFastDoubleClick() {
        long time = SystemClock.elapsedRealtime();
        // The very first call is never fast. Calls at 1000 and 1400 ms give 400 < 500, so true,
        // and every call moves the timestamp whether it was fast or not.
        boolean fast = lastClickTime != 0 && time - lastClickTime < FAST_CLICK_INTERVAL;
        lastClickTime = time;
        return fast;
    }
}
