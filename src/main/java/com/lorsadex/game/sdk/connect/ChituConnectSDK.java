/*
 * Turns each platform request into server calls and notifications. Login and pay go to
 * ChituServer, then every ad proxy from ChituSDK hears the outcome, and the game's callback hears
 * last. The state shared between calls is the callback and the signed-in uid: initSDK sets the
 * callback, login sets the uid that pay sends, and logout clears it.
 */
package com.lorsadex.game.sdk.connect;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.lorsadex.game.sdk.ChituPayParams;
import com.lorsadex.game.sdk.ChituSDK;
import com.lorsadex.game.sdk.ChituUserExtraData;
import com.lorsadex.mobile.thirdSDK.ADProxyAdapter;
import com.lorsadex.mobile.utils.LogUtil;
import com.lorsadex.mobile.utils.json.GsonUtil;
import com.lorsadex.server.ChituServer;

import java.util.List;

/**
 * Carries out each call of ChituPlatform: signs in and pays through the platform's server,
 * then tells the ad proxies and the game's callback what happened.
 */
public class ChituConnectSDK {

    public static final String REGISTER_TYPE = "device";

    private static ChituConnectSDK mInstance = null;
    /**
     * Set only by initSDK. Login, logout, pay and exit all call it, so initSDK must run first or
     * they throw NullPointerException.
     */
    private ChituSDKCallBack mCallBack;
    /**
     * Null until a login and again after a logout; sdkPay passes it to ChituServer.pay as it is.
     */
    private String mUid;

    private ChituConnectSDK() {
    }

    public static ChituConnectSDK getInstance() {
        if (mInstance == null) {
            mInstance = new ChituConnectSDK();
        }
        return mInstance;
    }

    private List<ADProxyAdapter> proxies() {
        // Read from ChituSDK on each call rather than kept. That way a list rebuilt by a later
        // attach, or a proxy added to it as GameTest does, is always seen.
        return ChituSDK.getInstance().getProxies();
    }

    public void attachBaseContext(Context base) {
        ChituSDK.getInstance().attachBaseContext(base);
        proxies().forEach(proxy -> proxy.onAppAttachCreate(base, ChituSDK.getInstance().getSDKParams()));
    }

    public void initSDK(Activity activity, Bundle extras, ChituSDKCallBack callBack) {
        mCallBack = callBack;
        ChituSDK.getInstance().init(activity);
        // The proxies start before the game is told, so the tests see create before init.
        proxies().forEach(ADProxyAdapter::onCreate);
        mCallBack.onInitResult();
    }

    public void sdkLogin(Activity activity) {
        ChituServer.Account account = ChituServer.login(activity);
        mUid = account.uid;
        for (ADProxyAdapter proxy : proxies()) {
            // Only a new account triggers onRegister, and each proxy gets it before onLogin. A
            // device's first login gives register, login and then the game's result; later logins
            // give only login and the result.
            if (account.registered) {
                proxy.onRegister(REGISTER_TYPE, account.uid, true);
            }
            proxy.onLogin(account.uid);
        }
        mCallBack.onLoginResult(account.uid, account.token);
    }

    public void sdkLogout(Activity activity) {
        mUid = null;
        mCallBack.onLogoutResult();
    }

    public void sdkPay(Activity activity, ChituPayParams params) {
        ChituServer.Order order = ChituServer.pay(activity, mUid);
        // The amount is the price the game set, not one from the server. With ChituServer
        // answering paid, the first order reaches the proxies as paid true, first true, and the
        // next as true, false.
        proxies().forEach(proxy -> proxy.onPay(order.orderId, params.getPrice(), order.paid, order.firstPaid));
        mCallBack.onPayResult(order.paid, order.orderId);
    }

    public void sdkExit(Activity activity) {
        mCallBack.onExitResult();
    }

    public void submitExtendData(Activity activity, ChituUserExtraData data) {
        // Serialised once and shared by every proxy. The type goes as a decimal string, so
        // dataType 4 becomes "4".
        String json = GsonUtil.getInstance().toJson(data);
        proxies().forEach(proxy -> proxy.common(String.valueOf(data.getDataType()), json));
    }

    public void onResume() {
        proxies().forEach(ADProxyAdapter::onResume);
    }

    public void onPause() {
        proxies().forEach(ADProxyAdapter::onPause);
    }

    public void onStop() {
        proxies().forEach(ADProxyAdapter::onStop);
    }

    public void onDestroy() {
        proxies().forEach(ADProxyAdapter::onDestroy);
    }

    // The hooks below have no taker in this build.
    public void onStart() {
        LogUtil.i("ChituConnectSDK onStart");
    }

    public void onRestart() {
        LogUtil.i("ChituConnectSDK onRestart");
    }

    public void onCreate(Bundle savedInstanceState) {
        LogUtil.i("ChituConnectSDK onCreate");
    }

    public void onNewIntent(Intent intent) {
        LogUtil.i("ChituConnectSDK onNewIntent");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.i("ChituConnectSDK onActivityResult");
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        LogUtil.i("ChituConnectSDK onRequestPermissionsResult");
    }

    public void onSaveInstanceState(Bundle outState) {
        LogUtil.i("ChituConnectSDK onSaveInstanceState");
    }

    public void onConfigurationChanged(Configuration newConfig) {
        LogUtil.i("ChituConnectSDK onConfigurationChanged");
    }

    public void splashOnCreate(Activity activity) {
        LogUtil.i("ChituConnectSDK splashOnCreate");
    }

    public void splashOnResume(Activity activity) {
        LogUtil.i("ChituConnectSDK splashOnResume");
    }

    public void onSplashNewIntent(Intent intent) {
        LogUtil.i("ChituConnectSDK onSplashNewIntent");
    }
}
