/*
 * Checks what KuaishouProxy logs under the TurboAgent tag while the game plays through GameTest.
 * Every report ends with the app id and the stored OAID, which reports() strips so that plain
 * event names can be compared. The first two reports are always init and onAppActive.
 */
package com.lorsadex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.SystemClock;

import com.lorsadex.game.sdk.ChituPayParams;
import com.lorsadex.game.sdk.ChituUserExtraData;
import com.lorsadex.mobile.utils.sp.SpHelperUtil;
import com.lorsadex.server.ChituServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

public class KuaishouProxyTest extends GameTest {

    private String tail() {
        return " appId=81234 oaid=" + SpHelperUtil.getInstance(activity.getApplication()).get("OAID", "");
    }

    private List<String> reports() {
        return ShadowLog.getLogsForTag("TurboAgent").stream()
                .map(log -> log.msg.replace(tail(), "")).collect(Collectors.toList());
    }

    @Test
    public void initAndPagesAreReportedWithTheAppIdAndOaid() {
        platform.chituOnResume();
        platform.chituOnPause();
        // The OAID is 36 hex digits and dashes, the value ChituSDK.init saved in the chitu_sdk
        // prefs.
        assertTrue(tail().matches(" appId=81234 oaid=[0-9a-f-]{36}"));
        assertEquals(List.of("init appName=Example Game channel=com.lorsadex.example debug=true", "onAppActive",
                "onPageResume android.app.Activity", "onPagePause android.app.Activity"), reports());
    }

    @Test
    public void registrationIsReportedOncePerDevice() {
        platform.chituLogin(activity);
        // a second account made on this device
        activity.getSharedPreferences("chitu_server", Context.MODE_PRIVATE).edit().clear().commit();
        SystemClock.sleep(1000);
        // Clearing the server's prefs made this login a new account, so ChituConnectSDK calls
        // onRegister again. The proxy is still expected to report it only once per device.
        platform.chituLogin(activity);
        assertEquals(1, Collections.frequency(reports(), "onRegister"));
    }

    @Test
    public void onlyPaidOrdersAndRoleCreationAndLevelUpsAreReported() {
        ChituPayParams params = new ChituPayParams();
        params.setPrice(6f);
        platform.chituPay(activity, params);
        ChituServer.answerPaid(true);
        platform.chituPay(activity, params);
        ChituUserExtraData data = new ChituUserExtraData();
        data.setRoleName("Hero");
        data.setRoleLevel("7");
        for (int type : new int[] {2, 3, 4}) {
            data.setDataType(type);
            platform.chituSubmitExtendData(activity, data);
        }
        // Indices 2 to 4: the unpaid order and type 3 produce no report, type 2 reports the role
        // name and type 4 the level.
        assertEquals(List.of("onPay 6.0", "onGameCreateRole Hero", "onGameUpgradeRole 7"), reports().subList(2, 5));
    }
}
