/*
 * Implemented by the game and passed to initSDK. ChituConnectSDK calls it only after the ad
 * proxies have heard each outcome.
 */
package com.lorsadex.game.sdk.connect;

/**
 * What the game hears back from the SDK: one method for each result.
 */
public interface ChituSDKCallBack {

    void onInitResult();

    void onLoginResult(String uid, String token);

    void onLogoutResult();

    void onPayResult(boolean paid, String orderId);

    void onExitResult();
}
