/*
 * Collects the game's setup once per Application. attachBaseContext copies the manifest meta-data
 * into params as strings and builds an ad proxy for each class named in CHITU_AD_PROXIES. init,
 * called later from an activity, keeps that activity and its Application and asks MdidSdkHelper
 * for the OAID to store. ChituConnectSDK reads the params and proxies from this singleton on every
 * call, so attach must run before init for any proxy to hear events.
 */
package com.lorsadex.game.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.lorsadex.mobile.thirdSDK.ADProxyAdapter;
import com.lorsadex.mobile.utils.LogUtil;
import com.lorsadex.mobile.utils.sp.SpHelperUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * What the SDK knows of the game: its manifest meta-data as params, the ad proxies that
 * CHITU_AD_PROXIES names, its activity and its Application.
 */
public class ChituSDK {

    private static ChituSDK mInstance = null;
    /**
     * Both fields start filled, so the getters return an empty map and list rather than null if
     * nothing has attached.
     */
    private SDKParams mParams = new SDKParams();
    private List<ADProxyAdapter> mProxies = new ArrayList<>();
    private Application mApplication;
    private Activity mContext;

    private ChituSDK() {
    }

    public static ChituSDK getInstance() {
        if (mInstance == null) {
            mInstance = new ChituSDK();
        }
        return mInstance;
    }

    // Params and proxies are made anew, so that a second attach adds no proxy.
    public void attachBaseContext(Context base) {
        mParams = new SDKParams();
        mProxies = new ArrayList<>();
        try {
            // metaData is null when the manifest declares none; the NullPointerException from
            // keySet is caught below and leaves params empty.
            Bundle metaData = base.getPackageManager()
                    .getApplicationInfo(base.getPackageName(), PackageManager.GET_META_DATA).metaData;
            for (String key : metaData.keySet()) {
                // Every value is stored as a string, e.g. an Integer 81234 becomes "81234".
                mParams.put(key, String.valueOf(metaData.get(key)));
            }
        } catch (Exception e) {
            LogUtil.i("ChituSDK no meta-data: " + e);
        }
        String proxies = mParams.getString("CHITU_AD_PROXIES");
        if (proxies != null) {
            for (String name : proxies.split(",")) {
                try {
                    // Names are split on commas and trimmed, so "a.B, c.D" makes a.B then c.D in
                    // that order. A class that is missing, isn't an ADProxyAdapter or has no
                    // accessible no-arg constructor is logged and skipped, and the rest are still
                    // made.
                    mProxies.add((ADProxyAdapter) Class.forName(name.trim()).getDeclaredConstructor().newInstance());
                } catch (Exception e) {
                    LogUtil.i("ChituSDK can't make ad proxy " + name + ": " + e);
                }
            }
        }
    }

    public void init(Activity activity) {
        mContext = activity;
        mApplication = activity.getApplication();
        MdidSdkHelper.InitSdk(mApplication, false, (isSupport, supplier) -> {
            if (isSupport) {
                // Only a supported device stores its OAID, under the key OAID in SpHelperUtil's
                // prefs; otherwise nothing is written.
                SpHelperUtil.getInstance(mApplication).put("OAID", supplier.getOAID());
            }
        });
    }

    public SDKParams getSDKParams() {
        return mParams;
    }

    public List<ADProxyAdapter> getProxies() {
        return mProxies;
    }

    public Application getApplication() {
        return mApplication;
    }

    public Activity getContext() {
        return mContext;
    }

    /**
     * getString is a plain map get, so an absent key gives null, which the CHITU_AD_PROXIES check
     * above relies on.
     */
    public static class SDKParams extends HashMap<String, String> {

        public String getString(String key) {
            return get(key);
        }
    }
}
