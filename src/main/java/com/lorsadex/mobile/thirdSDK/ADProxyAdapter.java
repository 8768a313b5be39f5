/*
 * Base class for ad proxies. ChituSDK makes each subclass named in CHITU_AD_PROXIES through its
 * no-arg constructor, and ChituConnectSDK calls the hooks on the proxies in list order. Every hook
 * is empty, so a subclass overrides only the ones it needs.
 */
package com.lorsadex.mobile.thirdSDK;

import android.content.Context;

import java.util.HashMap;

/**
 * An ad proxy hears the game's events; each one overrides those it reports.
 */
public class ADProxyAdapter {

    public void onAppAttachCreate(Context context, HashMap<String, String> params) {
    }

    public void onCreate() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onRegister(String registerUserType, String userId, boolean registerSuccess) {
    }

    public void onLogin(String userId) {
    }

    /**
     * callbackAmount is the game's ChituPayParams price; isOk and isFirst come from the server's
     * order.
     */
    public void onPay(String orderId, float callbackAmount, boolean isOk, boolean isFirst) {
    }

    /**
     * type is dataType as a decimal string, and jsonData is the Gson form of ChituUserExtraData.
     */
    public void common(String type, String jsonData) {
    }
}
