/*
 * Robolectric tests of start-up through the manifest: Robolectric creates GameApplication before
 * each SplashActivity, so SDKManager.initSDK has run before the splash asks for its ad. They
 * follow the three ways the splash moves on: the ad's time running out, a failed load while
 * offline, and a return after a click. Each time they check that exactly one AppActivity start is
 * requested and that the splash finishes.
 */
package com.evnelia.color.pixel.digit;

import static com.evnelia.color.pixel.digit.AdTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evnelia.color.pixel.digit.ui.activity.SplashActivity;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Start-up and the splash, launched as the manifest's launcher with its Application. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Before
    public void setUp() throws ReflectiveOperationException {
        // Copies Robolectric's captured log to standard output as well, so a run shows the ad and
        // bridge lines.
        ShadowLog.stream = System.out;
        AdTestSupport.freshADManager();
    }

    private static Intent assertOpensGame(SplashActivity splash) {
        // getNextStartedActivity removes what it returns, so the null on the second call proves
        // only one start was requested.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        return next;
    }

    @Test
    public void launchShowsTheSplashAdThenOpensTheGame() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        FrameLayout container = splash.findViewById(R.id.splash_container);
        // The view in the container is StubAd's placeholder marked "AD", so the ad loaded and was
        // handed over during setup.
        assertEquals("AD", ((TextView) container.getChildAt(0)).getText().toString());
        // No ad has logged a win notification at this point.
        assertEquals(0, AdTestSupport.logged("VivoAd", "win notification"));
        // onAdShow comes at 1 s, and the splash stays open.
        idle(1000);
        assertFalse(splash.isFinishing());

        // onAdTimeOver at 2 s moves the splash on to the game.
        idle(1000);
        Intent next = assertOpensGame(splash);
        // Starting the game from the splash's own intent shows that this intent is enough to build
        // AppActivity and set Instance.
        AppActivity game = Robolectric.buildActivity(AppActivity.class, next).setup().get();
        assertSame(game, AppActivity.Instance);
    }

    @Test
    public void withoutNetworkTheSplashMovesOnAtOnce() {
        // Offline, the splash load fails while setup runs the main looper, and that alone opens
        // the game with no idle.
        AdTestSupport.setNetwork(false);
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            assertOpensGame(splash);
        } finally {
            AdTestSupport.setNetwork(true);
        }
    }

    @Test
    public void afterAClickComingBackMovesOn() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        FrameLayout container = splash.findViewById(R.id.splash_container);
        // A tap on the placeholder runs the listener's onAdClick, which leads to isClickAd being
        // set, as the next line asserts.
        container.getChildAt(0).performClick();
        assertTrue(splash.isClickAd);
        controller.pause().stop();
        // No time has passed, so onAdTimeOver at 2 s has not run; being away from the app does not
        // move the splash on.
        assertFalse(splash.isFinishing());

        // Coming back runs onResume with isClickAd set, and that call opens the game.
        controller.restart().start().resume();
        assertOpensGame(splash);
    }
}
