/*
 * Drives the SDK the way a game would, with each step started from the previous step's callback.
 * onCreate inits the SDK with this activity as the callback, the init result starts login, the
 * login result buys one product, and the pay result submits role data twice. Back goes through the
 * SDK's exit, and only the exit callback finishes the activity. The lifecycle overrides pass
 * resume, pause, stop and destroy to the platform after the framework's own handling.
 */
package com.lorsadex.example;

import android.app.Activity;
import android.os.Bundle;

import com.lorsadex.game.sdk.ChituPayParams;
import com.lorsadex.game.sdk.ChituUserExtraData;
import com.lorsadex.game.sdk.connect.ChituSDKCallBack;
import com.lorsadex.mobile.ChituPlatform;

// Signs in once the SDK is ready, buys one product, creates a role and levels it up; back exits.
public class ExampleActivity extends Activity implements ChituSDKCallBack {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ChituConnectSDK keeps this activity as its callback, and every later result (login, pay,
        // logout, exit) comes back through it.
        ChituPlatform.getInstance().chituInitSDK(this, getIntent().getExtras(), this);
    }

    @Override
    public void onInitResult() {
        System.out.println("game: init done");
        ChituPlatform.getInstance().chituLogin(this);
    }

    @Override
    public void onLoginResult(String uid, String token) {
        System.out.println("game: logged in as " + uid + " with token " + token);
        ChituPayParams params = new ChituPayParams();
        params.setProductId("gems_60");
        params.setProductName("60 gems");
        params.setPrice(6f);
        ChituPlatform.getInstance().chituPay(this, params);
    }

    @Override
    public void onPayResult(boolean paid, String orderId) {
        System.out.println("game: order " + orderId + (paid ? " paid" : " not paid"));
        ChituUserExtraData role = new ChituUserExtraData();
        role.setDataType(2);
        role.setRoleName("Hero");
        role.setRoleLevel("1");
        // The same object is reused for both submits. This works because submitExtendData turns it
        // into JSON at call time: the first submit carries type 2 and level 1, the second type 4
        // and level 2.
        ChituPlatform.getInstance().chituSubmitExtendData(this, role);
        role.setDataType(4);
        role.setRoleLevel("2");
        ChituPlatform.getInstance().chituSubmitExtendData(this, role);
    }

    @Override
    public void onLogoutResult() {
        System.out.println("game: logged out");
    }

    @Override
    public void onExitResult() {
        System.out.println("game: exit");
        finish();
    }

    @Override
    public void onBackPressed() {
        ChituPlatform.getInstance().chituExit(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ChituPlatform.getInstance().chituOnResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ChituPlatform.getInstance().chituOnPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        ChituPlatform.getInstance().chituOnStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ChituPlatform.getInstance().chituOnDestroy();
    }
}
