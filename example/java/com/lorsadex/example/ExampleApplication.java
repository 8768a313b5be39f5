/*
 * Attaches the SDK in the Application's attachBaseContext, so the params and ad proxies exist
 * before any activity calls init.
 */
package com.lorsadex.example;

import android.app.Application;
import android.content.Context;

import com.lorsadex.mobile.ChituPlatform;

public class ExampleApplication extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        ChituPlatform.getInstance().chituattachBaseContext(base);
    }
}
