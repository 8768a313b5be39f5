package com.lorsadex.kuaishou;

import android.content.Context;

import com.lorsadex.game.sdk.ChituSDK;
import com.lorsadex.game.sdk.ChituUserExtraData;
import com.lorsadex.mobile.thirdSDK.ADProxyAdapter;
import com.lorsadex.mobile.utils.LogUtil;
import com.lorsadex.mobile.utils.json.GsonUtil;
import com.lorsadex.mobile.utils.sp.SpHelperUtil;
import com.kwai.monitor.log.OAIDProxy;
import com.kwai.monitor.log.TurboAgent;
import com.kwai.monitor.log.TurboConfig;

import java.util.HashMap;

public class KuaishouProxy extends ADProxyAdapter {

    @Override
    public void onAppAttachCreate(Context context, HashMap<String, String> params) {
    }

    @Override
    public void onCreate() {
        String appId = ChituSDK.getInstance().getSDKParams().getString("CHITU_KUAISHOU_APPID");
        String appName = ChituSDK.getInstance().getSDKParams().getString("CHITU_KUAISHOU_APPNAME");
        String appChannel = ChituSDK.getInstance().getApplication().getPackageName();

        LogUtil.i("TurboAgent = " + appId + "  " + appName + "  " + appChannel);
        TurboAgent.init(TurboConfig.TurboConfigBuilder.create(ChituSDK.getInstance().getContext()).
                setAppId(appId).
                setAppName(appName).
                setAppChannel(appChannel).
                setOAIDProxy(new OAIDProxy() {
                     @Override
                     public String getOAID() {
                         String oaid = SpHelperUtil.getInstance(ChituSDK.getInstance().getApplication()).get("OAID", "");
                         LogUtil.i("oaid  =  " + oaid);
                         return oaid;
                     }
                 }).
                setEnableDebug(true).
                build());
        LogUtil.i("TurboAgent = onCreate");
        TurboAgent.onAppActive();
    }

    @Override
    public void onResume() {
        LogUtil.i("TurboAgent = onResume");
        TurboAgent.onPageResume(ChituSDK.getInstance().getContext());
    }

    @Override
    public void onPause() {
        LogUtil.i("TurboAgent = onPause");
        TurboAgent.onPagePause(ChituSDK.getInstance().getContext());
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onRegister(String registerUserType, String userId, boolean registerSuccess) {
        SpHelperUtil spHelperUtil = SpHelperUtil.getInstance(ChituSDK.getInstance().getApplication());
        if (registerSuccess && !spHelperUtil.get("kuaishou_register", false)) {
            TurboAgent.onRegister();
            LogUtil.i("TurboAgent = onRegister");
            spHelperUtil.put("kuaishou_register", true);
        }
    }

    @Override
    public void onLogin(String userId) {
    }

    @Override
    public void onPay(String orderId, float callbackAmount, boolean isOk, boolean isFirst) {
        LogUtil.i("TurboAgent = onPay1 "+callbackAmount);
        //支付成功才可以上报
        if (isOk) {
            LogUtil.i("TurboAgent = onPay1 用户支付成功，进行上报");
            TurboAgent.onPay(callbackAmount);
        }else {
            LogUtil.i("TurboAgent = onPay1 用户支付失败，不进行上报");
        }
    }

    @Override
    public void common(String type, String jsonData) {
        int dataType = Integer.parseInt(type.trim());
        ChituUserExtraData chituUserExtraData = GsonUtil.getInstance()
                .toModel(jsonData, ChituUserExtraData.class);
        LogUtil.i("common " + chituUserExtraData.getRoleName());
        switch (dataType) {
            case 2:
                TurboAgent.onGameCreateRole(chituUserExtraData.getRoleName());
                break;
            case 4:
                TurboAgent.onGameUpgradeRole(Integer.parseInt(chituUserExtraData.getRoleLevel()));
                break;
        }
    }
}
