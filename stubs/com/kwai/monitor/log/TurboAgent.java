// Stand-in for Kuaishou's ad-attribution SDK (com.kwai.monitor.log), which no registry serves:
// it keeps the config and logs each report (tag "TurboAgent") with the app id and the OAID.
package com.kwai.monitor.log;

import android.content.Context;
import android.util.Log;

public class TurboAgent {

    private static TurboConfig config;

    public static void init(TurboConfig turboConfig) {
        config = turboConfig;
        report("init appName=" + config.appName + " channel=" + config.appChannel + " debug=" + config.enableDebug);
    }

    public static void onAppActive() {
        report("onAppActive");
    }

    public static void onPageResume(Context context) {
        report("onPageResume " + context.getClass().getName());
    }

    public static void onPagePause(Context context) {
        report("onPagePause " + context.getClass().getName());
    }

    public static void onRegister() {
        report("onRegister");
    }

    public static void onPay(float amount) {
        report("onPay " + amount);
    }

    public static void onGameCreateRole(String roleName) {
        report("onGameCreateRole " + roleName);
    }

    public static void onGameUpgradeRole(int level) {
        report("onGameUpgradeRole " + level);
    }

    private static void report(String event) {
        Log.i("TurboAgent", event + " appId=" + config.appId + " oaid=" + config.oaidProxy.getOAID());
    }
}
