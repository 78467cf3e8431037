/*
 * Game screen on top of the Cocos2d-x activity: onCreate registers the activity in the static
 * Instance, lays an AdContainerView over the top of the engine's content and has ADManager set up
 * the ads. The static methods serve the game's script and act on whatever Instance holds, so the
 * banner calls need an AppActivity between onCreate and onDestroy. Banner changes go through
 * runOnUiThread because the container is a view, which may only be changed on the UI thread, while
 * interstitial and video calls are passed straight to ADManager.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.evnelia.color.pixel.digit.sdk.ADManager;
import com.evnelia.color.pixel.digit.sdk.AdContainerView;
import com.evnelia.color.pixel.digit.sdk.SDKManager;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game screen. The game's script reaches Java only through the static methods below, and
 * through ADManager.getBannerHeight() and SDKManager's static methods.
 */
public class AppActivity extends Cocos2dxActivity {
    /**
     * Written in onCreate, and cleared in onDestroy only by the same activity; showBanner and
     * hideBanner dereference it, so it must be non-null when they are called.
     */
    public static AppActivity Instance;

    private AdContainerView adContainerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Instance = this;
        // 顶部横幅广告容器
        adContainerView = new AdContainerView(this);
        // addContentView adds the container on top of the existing content instead of replacing
        // it; with WRAP_CONTENT height and Gravity.TOP it takes only its own height at the top
        // edge.
        addContentView(adContainerView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        ADManager.getInstance().initAD();
    }

    @Override
    protected void onDestroy() {
        // If a newer AppActivity has already set itself in onCreate, this older one's destroy must
        // not clear it, hence the identity check.
        if (Instance == this) {
            Instance = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back does not finish the activity here; whether the game ends is left to
        // SDKManager.quit.
        SDKManager.quit(this);
    }

    public static void showInterAD() {
        ADManager.getInstance().showInterAD();
    }

    public static void showVideoAD() {
        ADManager.getInstance().showVideoAD();
    }

    public static void showBanner() {
        // Read once into a final local so the posted Runnable can capture it and works on the
        // activity that was current at call time.
        final AppActivity activity = Instance;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.adContainerView.displayTopAd();
            }
        });
    }

    public static void hideBanner() {
        final AppActivity activity = Instance;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.adContainerView.closeValidAd();
            }
        });
    }
}
