/*
 * Groups two nested listener interfaces that declare no methods.
 */
package com.lorsadex.mobile;

public class ChituCallBackListener {

    public interface OnExitPlatformListener {
    }

    public interface OnCallbackListener {
    }
}
