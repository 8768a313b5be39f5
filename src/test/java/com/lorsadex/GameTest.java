/*
 * Sets up every SDK test the same way. Before each test it primes the tap debounce, adds a
 * recording proxy, starts an Activity and inits the SDK with the test as callback. Proxy events
 * and game callbacks land in heard as short strings in call order, which the tests split on spaces
 * to pull out uids, tokens and order ids.
 */
package com.lorsadex;

import android.app.Activity;
import android.os.SystemClock;

import com.lorsadex.game.sdk.ChituSDK;
import com.lorsadex.game.sdk.connect.ChituSDKCallBack;
import com.lorsadex.mobile.ChituPlatform;
import com.lorsadex.mobile.thirdSDK.ADProxyAdapter;
import com.lorsadex.mobile.utils.ToolUtil;
import com.lorsadex.server.ChituServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Each test runs as the example game, whose Application has attached the SDK; here its activity
 * inits it. What the game's callback and a recording ad proxy hear goes to {@link #heard}.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest implements ChituSDKCallBack {

    protected final List<String> heard = new ArrayList<>();
    protected final ChituPlatform platform = ChituPlatform.getInstance();
    protected Activity activity;

    @Before
    public void startGame() {
        // lastClickTime is static and may come from an earlier test's clock. If it lies ahead of
        // this clock, the difference is negative and counts as fast, so this call sets it to now
        // and the sleep puts the next tap 1000 ms later, past the 500 ms window.
        ToolUtil.isFastDoubleClick();
        SystemClock.sleep(1000); // the last tap, maybe of another test, is long past
        // Added after the Application's attach built the list, and dropped when the next test's
        // attach rebuilds it.
        ChituSDK.getInstance().getProxies().add(new ADProxyAdapter() {
            public void onCreate() { heard.add("create"); }
            public void onRegister(String type, String uid, boolean ok) { heard.add("register " + uid + " " + ok); }
            public void onLogin(String uid) { heard.add("login " + uid); }
            public void onPay(String orderId, float amount, boolean isOk, boolean isFirst) {
                heard.add("pay " + orderId + " " + amount + " " + isOk + " " + isFirst);
            }
            public void common(String type, String json) { heard.add("common " + type + " " + json); }
            public void onResume() { heard.add("resume"); }
            public void onPause() { heard.add("pause"); }
            public void onStop() { heard.add("stop"); }
            public void onDestroy() { heard.add("destroy"); }
        });
        // This is a plain Activity, so no game flow starts on its own, and page reports name
        // android.app.Activity.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        platform.chituInitSDK(activity, null, this);
    }

    @After
    public void unpaid() {
        // ChituServer's paid answer outlives the test, so it goes back to unpaid for the next
        // test.
        ChituServer.answerPaid(false);
    }

    public void onInitResult() { heard.add("init"); }
    public void onLoginResult(String uid, String token) { heard.add("logged in " + uid + " " + token); }
    public void onLogoutResult() { heard.add("logged out"); }
    public void onPayResult(boolean paid, String orderId) { heard.add("paid " + paid + " " + orderId); }
    public void onExitResult() { heard.add("exit"); }
}
