/*
 * Checks ChituPlatform end to end through GameTest's recorder: what each call makes the ad proxies
 * and the game's callback hear, and in what order. Entries 0 and 1 of heard are always create and
 * init, so each test reads its own events from index 2.
 */
package com.lorsadex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.os.SystemClock;

import com.lorsadex.game.sdk.ChituPayParams;
import com.lorsadex.game.sdk.ChituSDK;
import com.lorsadex.game.sdk.ChituUserExtraData;
import com.lorsadex.kuaishou.KuaishouProxy;
import com.lorsadex.server.ChituServer;

import org.junit.Test;

import java.util.List;

public class ChituPlatformTest extends GameTest {

    @Test
    public void attachMakesTheProxiesOnceFromTheMetaData() {
        assertEquals("81234", ChituSDK.getInstance().getSDKParams().getString("CHITU_KUAISHOU_APPID"));
        assertEquals(KuaishouProxy.class, ChituSDK.getInstance().getProxies().get(0).getClass());
        // The count is one KuaishouProxy from the meta-data plus the recorder GameTest added. A
        // list kept over from an earlier test's attach would make it larger.
        assertEquals(2, ChituSDK.getInstance().getProxies().size()); // with this test's recorder
    }

    @Test
    public void initStartsTheProxiesThenTellsTheGame() {
        assertEquals(List.of("create", "init"), heard);
    }

    @Test
    public void loginRegistersTheDeviceOnceAndKeepsItsUid() {
        platform.chituLogin(activity);
        // Sleeping past the 500 ms debounce keeps the second login from being dropped as a double
        // tap.
        SystemClock.sleep(1000);
        platform.chituLogin(activity);
        // Entry 2 is "register <uid> true", so field 1 is the uid. Entries 4 and 6 are "logged in
        // <uid> <token>", so field 3 of each is its token.
        String uid = heard.get(2).split(" ")[1];
        String[] first = heard.get(4).split(" ");
        String[] second = heard.get(6).split(" ");
        assertEquals(List.of("register " + uid + " true", "login " + uid, "logged in " + uid + " " + first[3],
                "login " + uid, "logged in " + uid + " " + second[3]), heard.subList(2, 7));
        assertNotEquals(first[3], second[3]);
    }

    @Test
    public void loginSkipsARepeatedTapAndAMissingNetwork() {
        platform.chituLogin(activity);
        // This call comes at the same clock time as the first, so ToolUtil counts it as a double
        // tap. The third call passes the debounce but finds no active network.
        platform.chituLogin(activity);
        SystemClock.sleep(1000);
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        platform.chituLogin(activity);
        assertEquals(5, heard.size()); // create, init, then register, login, logged in: once
    }

    @Test
    public void logoutIgnoresNullAndExitTellsTheGame() {
        platform.chituLogout(null);
        platform.chituLogout(activity);
        platform.chituExit(activity);
        assertEquals(List.of("create", "init", "logged out", "exit"), heard);
    }

    @Test
    public void payTellsTheProxiesAndTheGame() {
        ChituPayParams params = new ChituPayParams();
        params.setPrice(6f);
        platform.chituPay(activity, params);
        ChituServer.answerPaid(true);
        platform.chituPay(activity, params);
        platform.chituPay(activity, params);
        for (int i = 0; i < 3; i++) {
            String orderId = heard.get(2 + 2 * i).split(" ")[1];
            // The server answers unpaid at first and then paid. The first paid order is flagged
            // first and the next is not, and 6f prints as 6.0.
            String paid = i == 0 ? "false false" : i == 1 ? "true true" : "true false";
            assertEquals("pay " + orderId + " 6.0 " + paid, heard.get(2 + 2 * i));
            assertEquals("paid " + paid.split(" ")[0] + " " + orderId, heard.get(3 + 2 * i));
        }
    }

    @Test
    public void roleDataGoesToTheProxiesAsJsonOfType3WhenUnset() {
        ChituUserExtraData data = new ChituUserExtraData();
        data.setRoleName("Hero");
        // The type is never set, so it is 0 here, yet the proxies are expected to receive 3.
        platform.chituSubmitExtendData(activity, data);
        data.setDataType(2);
        platform.chituSubmitExtendData(activity, data);
        assertEquals(List.of("common 3 {\"dataType\":3,\"roleName\":\"Hero\"}",
                "common 2 {\"dataType\":2,\"roleName\":\"Hero\"}"), heard.subList(2, 4));
    }

    @Test
    public void lifecycleReachesTheProxies() {
        // onStart, onRestart and splashOnCreate only log in ChituConnectSDK, so they add nothing
        // to heard.
        platform.chituOnStart();
        platform.chituOnResume();
        platform.chituOnPause();
        platform.chituOnStop();
        platform.chituOnRestart();
        platform.chituOnDestroy();
        platform.chituSplashOnCreate(activity);
        assertEquals(List.of("create", "init", "resume", "pause", "stop", "destroy"), heard);
    }
}
