/*
 * Gives the game one entry point to ChituConnectSDK by forwarding init, login, logout, pay, exit,
 * extended role data and activity and splash lifecycle events to ChituConnectSDK.getInstance(),
 * logging several of them first. Login, logout and pay are posted to the activity's UI thread.
 * Login is dropped before reaching the SDK when ToolUtil reports a fast double click or NetUtils
 * reports no network. Other methods return fixed values or store a flag without calling the SDK.
 */
package com.lorsadex.mobile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.lorsadex.game.sdk.ChituPayParams;
import com.lorsadex.game.sdk.ChituUserExtraData;
import com.lorsadex.game.sdk.connect.ChituConnectSDK;
import com.lorsadex.game.sdk.connect.ChituSDKCallBack;
import com.lorsadex.mobile.utils.LogUtil;
import com.lorsadex.mobile.utils.NetUtils;
import com.lorsadex.mobile.utils.ToolUtil;

public class ChituPlatform {

    /**
     * Orientation codes 0, 1 and 2, handed back by getScreenPort, getScreenLand and getScreenAuto.
     */
    public static final int SCREEN_ORIENTATION_PORTRAIT = 0;
    public static final int SCREEN_ORIENTATION_LANDSCAPE = 1;
    public static final int SCREEN_ORIENTATION_AUTO = 2;

    //获取订单id状态
    public static final int GETORDER_BEGIN = 3;//下单开始
    public static final int GETORDER_END = 4;//下单结束
    /**
     * Public and not final, so any class can assign it; it starts at 0, which matches neither
     * GETORDER_BEGIN (3) nor GETORDER_END (4).
     */
    public static int GETORDER_STATU;

    /**
     * Created lazily by getInstance and then reused.
     */
    private static ChituPlatform mInstance = null;
    /**
     * Returned by getOaidVersion and getVersion, which are static and need no instance.
     */
    public static final String OAID_VERSION = "1.0.13";
    public static final String CHITU_VERSION = "2.0.8";
    /**
     * Stores the value passed to chituIsMoreActivityMode, and stays false until that method is
     * called.
     */
    private boolean mIsMoreAct = false;

    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private ChituPlatform() {
    }

    public final int getScreenPort() {
        return SCREEN_ORIENTATION_PORTRAIT;
    }

    public int getScreenLand() {
        return SCREEN_ORIENTATION_LANDSCAPE;
    }

    public int getScreenAuto() {
        return SCREEN_ORIENTATION_AUTO;
    }

    /**
     * The first call builds the instance, and every later call returns that same object.
     */
    public static ChituPlatform getInstance() {
        if (mInstance == null) {
            mInstance = new ChituPlatform();
        }
        return mInstance;
    }

    public void chituattachBaseContext(Context base){
        ChituConnectSDK.getInstance().attachBaseContext(base);
    }

    public void chituSetScreenOrientation(int screenOrientation) {
    }

    public void chituSetOnExitPlatform(ChituCallBackListener.OnExitPlatformListener onExitPlatformListener) {
    }

    public void chituIsMoreActivityMode(boolean is) {
        mIsMoreAct = is;
    }

    public void chituPrintVersion() {
    }

    public void chituIsDebug(boolean isDebug) {
    }

    /**
     * Passes the activity, launch extras and callback to the connect SDK unchanged; this method
     * itself returns nothing.
     */
    public void chituInitSDK(Activity activity, Bundle extras,ChituSDKCallBack sdkCallBack) {
        LogUtil.i("ChituPlatform chituInitSDK");
        ChituConnectSDK.getInstance().initSDK(activity, extras,sdkCallBack);

    }

    public void chituLogin(final Activity activity) {
        // Repeated taps inside ToolUtil's double-click window return here, before any log or SDK
        // call.
        if(ToolUtil.isFastDoubleClick()){
            return;
        }

        // With no network available the method also returns before reaching the SDK.
        boolean netWorkAvailable = NetUtils.isNetWorkAvailable(activity);
        if(!netWorkAvailable){
            return;
        }

        // runOnUiThread lets chituLogin be called from any thread; sdkLogin always runs on the
        // activity's UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtil.i("ChituPlatform chituLogin");
                ChituConnectSDK.getInstance().sdkLogin(activity);

            }
        });
    }

    public void chituLogout(final Activity activity) {
        // A null activity is skipped rather than dereferenced.
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LogUtil.i("ChituPlatform chituLogout");
                    ChituConnectSDK.getInstance().sdkLogout(activity);
                }
            });

        }
    }

    public void chituPay(final Activity activity, final ChituPayParams params) {
        try {
            // Uses the same UI-thread hand-off as login but has no double-click or network check.
            // Any exception thrown while posting, such as one from a null activity, is caught and
            // dropped.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LogUtil.i("ChituPlatform chituPay");
                    ChituConnectSDK.getInstance().sdkPay(activity, params);
                }
            });
        } catch (Exception e) {

        }
    }

    public void chituExit(final Activity activity) {
        // Runs sdkExit on the caller's thread, unlike login, logout and pay.
        LogUtil.i("ChituPlatform chituExit");
        ChituConnectSDK.getInstance().sdkExit(activity);
    }

    /**
     * describe:注册
     */
    public void chituSetRegisterListener(ChituCallBackListener.OnCallbackListener callbackListener) {
    }

    public void chituRegister(Context context) {
    }

    /**
     * describe:是否已注册登录
     */
    public boolean chituIsLogined(Context context) {
        return true;
    }

    public String chituGetAccount(Context context) {
        return "";
    }

    public String chituGetAccountName(Context context) {
        return "";
    }

    public String chituGetSessionId(Context context) {
        return "";
    }

    public String chituGetPlatformType(Activity activity) {
        return "";
    }

    public String chituGetUid() {
        return "";
    }

    public void chituEnterPersonalCenter(Activity activity) {

    }

    public void twEnterForgetPwdCenter(Context context) {
    }

    /**
     * describe:获取版本号
     */
    public static String getVersion() {
        return CHITU_VERSION;
    }

    public static String getOaidVersion() {
        return OAID_VERSION;
    }

    public void chituSubmitExtendData(Activity activity, ChituUserExtraData extraData) {
        LogUtil.i("ChituPlatform chituSubmitExtendData");
        // 未设置数据类型时默认设为 3
        if(extraData.getDataType() == 0) {
            // Only the value 0 is treated as unset. For example, dataType 0 becomes 3 while
            // dataType 1 is passed through. The caller's own extraData object is changed, so it
            // still reads 3 after this call.
            extraData.setDataType(3);
        }
        ChituConnectSDK.getInstance().submitExtendData(activity, extraData);
    }

    public void chituOnPause() {
        // The lifecycle forwarders below pass each event to the connect SDK unchanged and add no
        // state of their own.
        ChituConnectSDK.getInstance().onPause();
    }

    public void chituOnResume() {
        ChituConnectSDK.getInstance().onResume();
    }

    public void chituOnDestroy() {
        ChituConnectSDK.getInstance().onDestroy();
    }

    public void chituOnStop() {
        ChituConnectSDK.getInstance().onStop();
    }

    public void chituOnStart() {
        ChituConnectSDK.getInstance().onStart();
    }

    public void chituOnActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.i("ChituPlatform chituOnActivityResult");
        // The request code, result code and intent reach the SDK as received.
        ChituConnectSDK.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    public void chituOnRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        LogUtil.i("ChituPlatform chituOnRequestPermissionsResult");
        // The permission arrays are forwarded as is, so the SDK receives the same array objects.
        ChituConnectSDK.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void chituOnRestart() {
        ChituConnectSDK.getInstance().onRestart();
    }

    public void chituOnSaveInstanceState(Bundle outState) {
        ChituConnectSDK.getInstance().onSaveInstanceState(outState);
    }

    public void chituOnConfigurationChanged(Configuration newConfig) {
        ChituConnectSDK.getInstance().onConfigurationChanged(newConfig);
    }

    public void chituOnCreate(Bundle savedInstanceState) {
        ChituConnectSDK.getInstance().onCreate(savedInstanceState);
    }

    public void chituOnNewIntent(Intent intent) {
        ChituConnectSDK.getInstance().onNewIntent(intent);
    }

    public void chituSplashOnCreate(Activity activity) {
        // Splash events go to the SDK's dedicated splash methods, not to its general lifecycle
        // ones. Note that chituSplashNewIntent maps to onSplashNewIntent.
        ChituConnectSDK.getInstance().splashOnCreate(activity);
    }

    public void chituSplashOnResume(Activity activity) {
        ChituConnectSDK.getInstance().splashOnResume(activity);
    }

    public void chituSplashNewIntent(Intent intent) {
        ChituConnectSDK.getInstance().onSplashNewIntent(intent);
    }
}
