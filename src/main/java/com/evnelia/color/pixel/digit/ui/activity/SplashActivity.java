/*
 * Launcher activity: onCreate inflates activity_splash and asks ADManager for the splash ad, and
 * toNextActivity is the one way out, starting AppActivity and finishing the splash. Besides direct
 * calls, toNextActivity also runs from onResume once isClickAd is true, which covers a user coming
 * back from a clicked ad. onDestroy then lets ADManager release the splash ad, whichever way the
 * splash ended.
 */
package com.evnelia.color.pixel.digit.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.evnelia.color.pixel.digit.R;
import com.evnelia.color.pixel.digit.sdk.ADManager;

import org.cocos2dx.javascript.AppActivity;

/**
 * Launcher: shows the splash ad in splash_container, then opens the game screen.
 */
public class SplashActivity extends Activity {
    /**
     * Set by ADManager when the splash ad is clicked; the splash then moves on once the user
     * comes back.
     */
    public boolean isClickAd = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Follows setContentView because the ad is put into splash_container, which exists only
        // once the layout is inflated.
        ADManager.getInstance().showSplashAD(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isClickAd) {
            toNextActivity();
        }
    }

    public void toNextActivity() {
        // Time over, skip and a return after a click may all arrive: the game opens only once.
        if (isFinishing()) {
            return;
        }
        startActivity(new Intent(this, AppActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        ADManager.getInstance().destroySplash();
        super.onDestroy();
    }
}
