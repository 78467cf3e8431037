/*
 * Hosts a single vivo banner ad inside a RelativeLayout and reloads it after failures or closes.
 * displayTopAd starts a load only when no banner object is held. The listener adds the ready view
 * at a fixed dp size, and on failure or close destroys the banner, clears the field and posts a
 * message that calls displayTopAd again 20 s later. closeValidAd hides the view, cancels pending
 * reloads and destroys the banner.
 */
package com.evnelia.color.pixel.digit.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.evnelia.color.pixel.digit.utils.DensityUtils;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class AdContainerView extends RelativeLayout {

    private UnifiedVivoBannerAd vivoBannerAd;

    /**
     * Any message, whatever its what value, triggers displayTopAd; the Handler uses the Looper of
     * the thread that creates the view.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            displayTopAd();
        }
    };

    public AdContainerView(Context context) {
        super(context);
        init();
    }

    public AdContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AdContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

    }

    /**
     * 显示顶部广告
     */
    public void displayTopAd() {
        showVivoBanner();
    }

    private void showVivoBanner() {
        // A held banner means a load or display is under way, so repeat calls do nothing until it
        // is destroyed and nulled.
        if (null != vivoBannerAd) {
            return;
        }
        setVisibility(View.VISIBLE);
        mHandler.removeCallbacksAndMessages(null);
        AdParams.Builder builder = new AdParams.Builder("YOUR_BANNER_POSITION_ID");
        // The SDK refreshes the shown banner every 30 s.
        builder.setRefreshIntervalSeconds(30);
        AdParams adParams = builder.build();
        UnifiedVivoBannerAdListener bannerAdListener = new UnifiedVivoBannerAdListener() {
            @Override
            public void onAdReady(@NonNull View view) {
                // Clears earlier banner views so only the latest one is shown.
                removeAllViews();
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(DensityUtils.dp2px(getContext(), 360.0F), DensityUtils.dp2px(getContext(), 54.0F));
                addView(view, params);
            }

            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdFailed(@NonNull VivoAdError vivoAdError) {
                vivoBannerAd.destroy();
                // Nulling the field is what lets the delayed displayTopAd pass the early-return
                // check and load anew.
                vivoBannerAd = null;

                // 20秒后重新加载
                if (null != mHandler) {
                    mHandler.sendEmptyMessageDelayed(0, 20000);
                }

            }

            @Override
            public void onAdClick() {
            }

            @Override
            public void onAdClose() {
                vivoBannerAd.destroy();
                vivoBannerAd = null;

                if (null != mHandler) {
                    mHandler.sendEmptyMessageDelayed(0, 20000);
                }
            }
        };

        // The cast requires the view to be created with an Activity context.
        vivoBannerAd = new UnifiedVivoBannerAd((Activity) getContext(), adParams, bannerAdListener);
        vivoBannerAd.loadAd();
    }

    /**
     * 关闭顶部广告
     */
    public void closeValidAd() {
        setVisibility(View.GONE);
        removeAllViews();
        // Cancels a pending 20 s reload so a closed banner does not come back.
        mHandler.removeCallbacksAndMessages(null);

        if (null != vivoBannerAd) {
            vivoBannerAd.destroy();
            vivoBannerAd = null;
        }
    }
}
