/*
 * Application whose onCreate hands itself to SDKManager.initSDK after the framework's own setup;
 * Android runs it before any activity's onCreate, so SplashActivity and AppActivity always start
 * after initSDK has returned.
 */
package com.evnelia.color.pixel.digit;

import android.app.Application;

import com.evnelia.color.pixel.digit.sdk.SDKManager;

/**
 * Starts the union and ad SDKs once, when the process starts.
 */
public class GameApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        SDKManager.initSDK(this);
    }
}
