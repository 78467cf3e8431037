/*
 * Robolectric tests that drive AppActivity's static entry points as the game's script would, with
 * the vivo and Cocos2d-x classes from stubs underneath, and read the outcome from log lines, the
 * banner container and the exit dialog. Each case starts with a fresh ADManager and tearDown turns
 * the network back on. Timing rules such as retry delays and the play steps of an ad are checked
 * by advancing the main looper with idle. The xhdpi qualifier fixes the density at 2.0, which the
 * banner size check relies on.
 */
package com.evnelia.color.pixel.digit;

import static com.evnelia.color.pixel.digit.AdTestSupport.idle;
import static com.evnelia.color.pixel.digit.AdTestSupport.logged;
import static com.evnelia.color.pixel.digit.AdTestSupport.setNetwork;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Process;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.evnelia.color.pixel.digit.sdk.AdContainerView;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

/** The game screen and what its script calls, through the ad and union SDK stand-ins. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class AppActivityTest {
    /**
     * Tag under which StubAd logs every load result, showing and win notification.
     */
    private static final String AD = "VivoAd";
    /**
     * Position ids as StubAd prints them at the start of each line, so AD lines containing INTER
     * or VIDEO plus " shown" count showings of that ad only.
     */
    private static final String INTER = "YOUR_INTERSTITIAL_POSITION_ID";
    private static final String VIDEO = "YOUR_REWARD_VIDEO_POSITION_ID";
    /**
     * The bridge logs each script it is handed under this tag, so counting BRIDGE lines counts
     * callbacks sent to the game's script.
     */
    private static final String BRIDGE = Cocos2dxJavascriptJavaBridge.TAG;

    private ActivityController<AppActivity> game;

    @Before
    public void setUp() throws ReflectiveOperationException {
        AdTestSupport.freshADManager();
    }

    @After
    public void tearDown() {
        setNetwork(true);
    }

    private AppActivity start() {
        // setup() takes the activity from create to resume and runs the main looper after the
        // lifecycle steps, so loads posted during onCreate have already answered when this
        // returns.
        game = Robolectric.buildActivity(AppActivity.class).setup();
        return game.get();
    }

    private AdContainerView banner() {
        ViewGroup content = game.get().findViewById(android.R.id.content);
        // Cocos2dxActivity here sets no content view, so the container added in onCreate is child
        // 0 of android.R.id.content.
        return (AdContainerView) content.getChildAt(0);
    }

    @Test
    public void gameScreenHoldsTheBannerAtTheTopAndPreloadsAds() {
        AppActivity activity = start();
        assertSame(activity, AppActivity.Instance);
        assertEquals(Gravity.TOP, ((FrameLayout.LayoutParams) banner().getLayoutParams()).gravity);
        // No idle was needed: the interstitial and video preloads were posted in onCreate and ran
        // during setup.
        assertEquals(1, logged(AD, INTER + " ready"));
        assertEquals(1, logged(AD, VIDEO + " ready"));

        // Destroying the only AppActivity clears Instance, as onDestroy's identity check allows.
        game.destroy();
        assertNull(AppActivity.Instance);
    }

    @Test
    public void interstitialShowsOncePerIntervalAndRetriesWithBackOff() {
        start();
        // A preloaded interstitial is ready, so this shows it without a new load: "ready" stays at
        // the one from the preload.
        AppActivity.showInterAD();
        assertEquals(1, logged(AD, INTER + " shown"));
        assertEquals(1, logged(AD, INTER + " ready"));

        // The close preloads the next one: failed loads retry after 2 s, then 4 s.
        setNetwork(false);
        // The show posted onAdShow at 1 s and onAdClose at 2 s; at t = 2000 the close starts a
        // load, which fails at once while offline, giving failure 1.
        idle(2000);
        assertEquals(1, logged(AD, INTER + " failed"));
        idle(1999);
        assertEquals(1, logged(AD, INTER + " failed"));
        // t = 4000: the first retry, 2000 ms after failure 1.
        idle(1);
        assertEquals(2, logged(AD, INTER + " failed"));
        // t = 8000: the next retry waits 4000 ms, double the first gap.
        idle(4000);
        assertEquals(3, logged(AD, INTER + " failed"));

        // Within the interval since the close a call neither shows nor loads.
        setNetwork(true);
        AppActivity.showInterAD();
        idle(0);
        assertEquals(1, logged(AD, INTER + " shown"));
        // "ready" still 1 shows the call started no load of its own, even though the network is
        // back.
        assertEquals(1, logged(AD, INTER + " ready"));
    }

    @Test
    public void interstitialWithNoneReadyLoadsAndShows() {
        // Offline during setup, so the preload fails and nothing is ready when the script asks.
        setNetwork(false);
        start();
        setNetwork(true);
        AppActivity.showInterAD();
        // idle(0) runs the load the call posted; once it answers ready, the ad is shown without
        // another call.
        idle(0);
        assertEquals(1, logged(AD, INTER + " shown"));
    }

    @Test
    public void rewardVideoReportsRewardOrErrorToTheScript() {
        setNetwork(false);
        start();
        // The preload failed during setup, yet the script hears nothing until it asks for a video.
        assertEquals(1, logged(AD, VIDEO + " failed"));
        assertEquals(0, logged(BRIDGE, "window.videoErrorCallback()"));
        AppActivity.showVideoAD();
        // idle(0) runs whatever the call queued on the main looper, where both StubAd's loads and
        // runOnGLThread tasks go, before the error callback is counted.
        idle(0);
        assertEquals(1, logged(BRIDGE, "window.videoErrorCallback()"));

        setNetwork(true);
        AppActivity.showVideoAD();
        idle(0);
        // The video loaded by this call is shown; its five steps follow 1 s apart: show, video
        // start, completion, reward and close.
        assertEquals(1, logged(AD, VIDEO + " shown"));
        // Nothing has been sent yet: the reward step comes 4 s after the show, and the close comes
        // at 5 s.
        assertEquals(0, logged(BRIDGE, "window.videoEndCallback(true)"));
        idle(5000);
        // By t = 5000 all five steps have run, and the script has received one
        // videoEndCallback(true) and one videoEndCallback(false).
        assertEquals(1, logged(BRIDGE, "window.videoEndCallback(true)"));
        assertEquals(1, logged(BRIDGE, "window.videoEndCallback(false)"));
    }

    @Test
    public void bannerShowsAt360By54DpAndHides() {
        start();
        AppActivity.showBanner();
        // idle(0) lets the posted banner load answer and the ad view be added.
        idle(0);
        assertEquals(View.VISIBLE, banner().getVisibility());
        ViewGroup.LayoutParams size = banner().getChildAt(0).getLayoutParams();
        // 360 dp and 54 dp at the xhdpi density of 2.0 give 720 and 108 px.
        assertEquals(720, size.width);
        assertEquals(108, size.height);

        AppActivity.hideBanner();
        idle(0);
        assertEquals(View.GONE, banner().getVisibility());
        // Hiding also removes the ad view, not just the visibility.
        assertEquals(0, banner().getChildCount());
    }

    @Test
    public void failedBannerLoadsAgainAfter20sUnlessClosed() {
        // Offline from the start, so the show's load fails at t = 0 once idle(0) runs it.
        setNetwork(false);
        start();
        AppActivity.showBanner();
        idle(0);
        setNetwork(true);
        // The retry is due 20000 ms after that failure: at 19999 ms nothing has loaded, and at
        // 20000 ms the ad view is there.
        idle(19999);
        assertEquals(0, banner().getChildCount());
        idle(1);
        assertEquals(1, banner().getChildCount());

        AppActivity.hideBanner();
        // Second round: a failed show is hidden before its 20 s retry comes due.
        setNetwork(false);
        AppActivity.showBanner();
        idle(0);
        AppActivity.hideBanner();
        setNetwork(true);
        idle(20000);
        // Hiding cancelled the pending retry: 20 s later the container stays hidden and empty,
        // even though the network is back.
        assertEquals(View.GONE, banner().getVisibility());
        assertEquals(0, banner().getChildCount());
    }

    /** Presses Back and answers the exit dialog with the given button. */
    private static void exitWith(AppActivity activity, int button) {
        // Back needs both the down and the up event: Activity tracks the down and calls
        // onBackPressed on the up.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Back opened this exit dialog through SDKManager.quit.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(button).performClick();
        // idle(0) runs whatever the button's callback posted before the dialog state is checked.
        idle(0);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void backAsksBeforeEndingTheGame() {
        AppActivity activity = start();
        exitWith(activity, DialogInterface.BUTTON_NEGATIVE);
        // Cancel leaves the game running and the process alive.
        assertFalse(activity.isFinishing());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        exitWith(activity, DialogInterface.BUTTON_POSITIVE);
        // Exit both finishes the activity and kills the process, which ShadowProcess records
        // instead of ending the test run.
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
