/*
 * Loads and shows interstitial, rewarded-video and splash ads through the vivo ad SDK from one
 * lazily created singleton. initAD starts background loads of the interstitial and the rewarded
 * video. Each load replaces the held ad object, sets a ready flag when the SDK reports ready, and
 * on failure schedules a reload with exponential backoff on its own Handler. The show methods
 * either show a ready ad and clear its flag, or start a load that shows once ready. Rewarded-video
 * results go back to the game's JavaScript through the Cocos bridge, while splash outcomes move
 * the given SplashActivity on.
 */
package com.evnelia.color.pixel.digit.sdk;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.evnelia.color.pixel.digit.R;
import com.evnelia.color.pixel.digit.ui.activity.SplashActivity;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;

import java.util.concurrent.TimeUnit;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class ADManager {
    private static ADManager INSTANCE;

    private  UnifiedVivoInterstitialAd vivoImageInterstitialAd;
    /**
     * Set true only in onAdReady and cleared right after showAd, so showInterAD uses it to choose
     * between showing now and loading with auto-show.
     */
    private boolean isImageInterAdReady = false;
    private long lastInterTime = 0L;//上次插屏广告展示时间 单位毫秒
    private int interAdInterval = 120000;//两次插屏广告显示之间的间隔，单位毫秒

    /**
     * Consecutive failure counts, reset to 0 on a successful ready; they set the backoff exponent
     * in onAdFailed.
     */
    private int imageInterRetryAttempt = 0;
    private int rewardVideoRetryAttempt = 0;

    private UnifiedVivoRewardVideoAd vivoRewardVideoAd;
    private boolean isRewardVideoReady = false;

    /**
     * Both Handlers bind to the Looper of the thread that constructs ADManager, which then runs
     * the delayed reload Runnables; separate Handlers let each ad type cancel only its own pending
     * retry.
     */
    private Handler mVideoHandler = new Handler();//奖励视频Handler
    private Handler mInterHandler = new Handler();//插屏广告Handler

    private UnifiedVivoSplashAd vivoSplashAd;
    /**
     * Splash view from onAdReady, kept so onAdSkip can hide it.
     */
    private View vivoAdView;

    private ADManager() {
        this.vivoSplashAd =null;
        this.vivoAdView = null;
    }

    /**
     * Creates the instance on the first call; later calls return the same object.
     */
    public static ADManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ADManager();
        }

        return INSTANCE;
    }

    //初始化时进行异步广告加载
    public void initAD() {
        // Both loads pass false, so they only prefetch; the ads wait for a later showInterAD or
        // showVideoAD.
        loadImageInterAD(false);
        loadRewardVideoAD(false);
    }

    //加载插屏广告
    private void loadImageInterAD(boolean isShow) {
        // Drops any pending backoff retry so it cannot start a second load on top of this one.
        mInterHandler.removeCallbacksAndMessages(null);
        AdParams params =new AdParams.Builder("YOUR_INTERSTITIAL_POSITION_ID").build();
        // A fresh ad object replaces the previous one on every load; the callbacks read the field,
        // so they act on whichever object is current.
        vivoImageInterstitialAd = new UnifiedVivoInterstitialAd(AppActivity.Instance, params, new UnifiedVivoInterstitialAdListener() {
                @Override
                public void onAdReady() {
                    imageInterRetryAttempt = 0;
                    // Reports the bid back to the SDK when it carries either a positive price or a
                    // non-empty price level.
                    if (vivoImageInterstitialAd.getPrice()>0 || !TextUtils.isEmpty(vivoImageInterstitialAd.getPriceLevel())) {
                        vivoImageInterstitialAd.sendWinNotification(vivoImageInterstitialAd.getPrice());
                    }
                    isImageInterAdReady = true;
                    // isShow is captured from the load call, so only loads started by showInterAD
                    // show the ad on readiness.
                    if(isShow){
                        showInterAD();
                    }
                }

                @Override
                public void onAdShow() {
                }

                @Override
                public void onAdClick() {
                }

                @Override
                public void onAdFailed(VivoAdError vivoAdError) {
                    imageInterRetryAttempt++;
                    // 指数退避重试，最长64秒
                    long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, imageInterRetryAttempt)));

                    mInterHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadImageInterAD(false);
                        }
                    }, delayMillis);
                }

                @Override
                public void onAdClose() {
                    // The interval is measured from the close, not the show, so the 120 s gap
                    // starts when the user dismisses the ad; the reload then prefetches the next
                    // one.
                    lastInterTime = System.currentTimeMillis();
                    loadImageInterAD(false);
                }
            }
        );
        vivoImageInterstitialAd.setMediaListener(new MediaListener() {

            public void onVideoStart() {
            }
            public void onVideoPause() {
            }
            public void onVideoPlay() {
            }

            public void onVideoError(VivoAdError vivoAdError) {
            }

            public void onVideoCompletion() {
            }

            @Override
            public void onVideoCached() {

            }
        });
        vivoImageInterstitialAd.loadAd();
    }


    //加载激励视频广告
    private void loadRewardVideoAD(boolean isShow) {
        mVideoHandler.removeCallbacksAndMessages(null);
        AdParams params =new AdParams.Builder("YOUR_REWARD_VIDEO_POSITION_ID").build();
        UnifiedVivoRewardVideoAdListener listener = new UnifiedVivoRewardVideoAdListener() {

            @Override
            public void onAdReady() {
                if (vivoRewardVideoAd.getPrice() > 0 || !TextUtils.isEmpty(vivoRewardVideoAd.getPriceLevel())) {
                    vivoRewardVideoAd.sendWinNotification(vivoRewardVideoAd.getPrice());
                }
                rewardVideoRetryAttempt = 0;
                isRewardVideoReady = true;
                if(isShow) {
                    showVideoAD();
                }
            }

            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdClose() {
                if (AppActivity.Instance != null) {
                    // The script is posted to the engine's GL thread through runOnGLThread instead
                    // of being run inside the SDK callback.
                    AppActivity.Instance.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            // Reports an unrewarded close; if onRewardVerify already ran, it
                            // cleared window.videoEndCallback, so this call finds nothing and the
                            // reward is not reported a second time.
                            Cocos2dxJavascriptJavaBridge.evalString("if(window.videoEndCallback) {window.videoEndCallback(false); window.videoEndCallback=null;}");
                        }
                    });
                }
                loadRewardVideoAD(false);
            }

            @Override
            public void onAdClick() {
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                rewardVideoRetryAttempt++;
                // 指数退避重试，最长64秒
                long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, rewardVideoRetryAttempt)));

                mVideoHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadRewardVideoAD(false);
                    }
                }, delayMillis);
                // Only a load started by showVideoAD tells the script the video failed; prefetch
                // failures just retry without notice.
                if(isShow && AppActivity.Instance != null){
                    AppActivity.Instance.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            Cocos2dxJavascriptJavaBridge.evalString("if(window.videoErrorCallback) {window.videoErrorCallback();}");
                        }
                    });
                }
            }

            @Override
            public void onRewardVerify() {
                if (AppActivity.Instance != null) {
                    AppActivity.Instance.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            // true marks the reward as earned, and nulling the callback keeps the
                            // following onAdClose from reporting false.
                            Cocos2dxJavascriptJavaBridge.evalString("if(window.videoEndCallback) {window.videoEndCallback(true); window.videoEndCallback=null;}");
                        }
                    });
                    loadRewardVideoAD(false);
                }
            }
        };
        MediaListener mediaListener = new MediaListener() {

            public void onVideoStart() {
            }
            public void onVideoPause() {
            }
            public void onVideoPlay() {
            }

            public void onVideoError(VivoAdError vivoAdError) {
            }

            public void onVideoCompletion() {
            }

            // Caching the video also sets the ready flag, giving showVideoAD a second path to see
            // the ad as ready.
            public void onVideoCached() {
                isRewardVideoReady = true;
            }
        };
        vivoRewardVideoAd = new UnifiedVivoRewardVideoAd(AppActivity.Instance,params, listener);
        vivoRewardVideoAd.setMediaListener(mediaListener);
        vivoRewardVideoAd.loadAd();
    }

    public void showInterAD() {
        // With lastInterTime starting at 0 the first call passes; after a close at time T, calls
        // before T+120000 ms return without showing or loading, e.g. a call 90 s after a close is
        // dropped.
        if (System.currentTimeMillis() -this.lastInterTime < interAdInterval){
            return;
        }

        // The ready check runs on the UI thread too, so a non-ready ad triggers
        // loadImageInterAD(true) and is shown when onAdReady fires; AppActivity.Instance must be
        // set by then.
        AppActivity.Instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(isImageInterAdReady){
                    vivoImageInterstitialAd.showAd();
                    isImageInterAdReady = false;
                }else{
                    loadImageInterAD(true);
                }
            }
        });
    }

    public void showVideoAD() {
        // Without a ready ad this starts a show-on-ready load; unlike showInterAD there is no
        // interval limit.
        if(isRewardVideoReady && vivoRewardVideoAd != null){
            AppActivity.Instance.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    vivoRewardVideoAd.showAd(AppActivity.Instance);
                    isRewardVideoReady = false;
                }
            });
        }else{
            loadRewardVideoAD(true);
        }
    }

    public void showSplashAD(SplashActivity activity) {
        AdParams.Builder builder = new AdParams.Builder("YOUR_SPLASH_POSITION_ID");
        // The SDK's fetch for the splash is bounded at 5000 ms.
        builder.setFetchTimeout(5000);
        builder.setSplashOrientation(1);//竖屏
        AdParams adParams = builder.build();

        UnifiedVivoSplashAdListener splashAdListener = new UnifiedVivoSplashAdListener() {
            @Override
            public void onAdReady(@NonNull View view) {
                vivoAdView = view;
                // Unlike the interstitial and video checks, this reports a win only when the price
                // is positive and the price level is non-empty.
                if (vivoSplashAd.getPrice()>0&&!TextUtils.isEmpty(vivoSplashAd.getPriceLevel())){

                    vivoSplashAd.sendWinNotification(vivoSplashAd.getPrice());

                }
                // The activity's layout must contain splash_container; the ad view is attached
                // there as soon as it is ready.
                FrameLayout container = activity.findViewById(R.id.splash_container);
                container.addView(view);
            }
            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdFailed(@NonNull VivoAdError vivoAdError) {
                activity.toNextActivity();
            }

            @Override
            public void onAdTimeOver() {
                activity.toNextActivity();
            }

            @Override
            public void onAdClick() {
                // Only records the click on the activity; moving on is left to the failure,
                // time-over and skip callbacks.
                activity.isClickAd = true;
            }

            @Override
            public void onAdSkip() {
                // Skip navigates first and then hides the stored splash view.
                activity.toNextActivity();
                if (null != vivoAdView) {
                    vivoAdView.setVisibility(View.GONE);
                }
            }

        };

        vivoSplashAd = new UnifiedVivoSplashAd(activity, splashAdListener, adParams);
        vivoSplashAd.loadAd();
    }


    /**
     * Does nothing if showSplashAD was never called.
     */
    public void destroySplash() {
        if (null != vivoSplashAd){
            vivoSplashAd.destroy();
        }
    }

    /**
     * Fixed banner height of 160, independent of any loaded ad.
     */
    public static int getBannerHeight(){
        return  160;
    }
}
