// Stand-in for the vivo ad SDK, which no registry serves: only what this app calls.
package com.vivo.mobilead.unified.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.vivo.mobilead.manager.VivoAdManager;

/**
 * What the four unified ads share: a load answers on the main thread, ready after the SDK's init
 * while the device has a network, else failed; a shown ad runs its callbacks PLAY_MILLIS apart.
 */
public abstract class StubAd {
    private static final String TAG = "VivoAd";
    private static final long PLAY_MILLIS = 1000;

    private final Activity activity;
    private final AdParams params;
    private final Handler handler = new Handler(Looper.getMainLooper());

    protected StubAd(Activity activity, AdParams params) {
        this.activity = activity;
        this.params = params;
    }

    protected abstract void onLoaded();

    protected abstract void onLoadFailed(VivoAdError error);

    public void loadAd() {
        handler.post(() -> {
            ConnectivityManager manager =
                    (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo network = manager.getActiveNetworkInfo();
            if (!VivoAdManager.getInstance().isInitialized()) {
                fail(new VivoAdError(1, "ad SDK not initialised"));
            } else if (network == null || !network.isConnected()) {
                fail(new VivoAdError(2, "no network"));
            } else {
                Log.i(TAG, params.positionId + " ready");
                onLoaded();
            }
        });
    }

    private void fail(VivoAdError error) {
        Log.i(TAG, params.positionId + " failed: " + error.msg);
        onLoadFailed(error);
    }

    /** Shows the ad: runs the steps in order, PLAY_MILLIS apart. */
    protected void play(Runnable... steps) {
        Log.i(TAG, params.positionId + " shown");
        for (int i = 0; i < steps.length; i++) {
            handler.postDelayed(steps[i], PLAY_MILLIS * (i + 1));
        }
    }

    /** The ad's view: a plain blue box marked "AD"; a tap is the ad's click. */
    protected View placeholder(Runnable onClick) {
        TextView view = new TextView(activity);
        view.setText("AD");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(21, 101, 192));
        view.setOnClickListener(v -> onClick.run());
        return view;
    }

    public int getPrice() {
        return 0;
    }

    public String getPriceLevel() {
        return "";
    }

    public void sendWinNotification(int price) {
        Log.i(TAG, params.positionId + " win notification at " + price);
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
