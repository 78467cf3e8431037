/*
 * Helpers for the Robolectric tests, each acting on process-wide state. freshADManager clears the
 * ADManager singleton by reflection, and setNetwork swaps the shadowed active network that StubAd
 * checks on every load. idle advances the main looper's clock and runs the tasks that become due,
 * and logged counts captured log lines. Tests call freshADManager in setUp because the static
 * INSTANCE would otherwise carry one test's ad state into the next.
 */
package com.evnelia.color.pixel.digit;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.evnelia.color.pixel.digit.sdk.ADManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;

/** Runs the main looper, switches the network and reads what the stand-ins logged. */
public final class AdTestSupport {
    /**
     * The connected NetworkInfo seen on the first call, kept so setNetwork(true) can put it back
     * after setNetwork(false) replaced it with null.
     */
    private static NetworkInfo network;

    /** ADManager is a process-wide single instance: each test starts with a fresh one. */
    public static void freshADManager() throws ReflectiveOperationException {
        Field instance = ADManager.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        // Nulls the private static field INSTANCE, dropping the instance an earlier test built
        // together with all its ad state.
        instance.set(null, null);
    }

    public static void setNetwork(boolean connected) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment
                .getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (network == null) {
            network = manager.getActiveNetworkInfo();
        }
        // Offline means no active network at all: StubAd.loadAd then sees null and fails with "no
        // network".
        shadowOf(manager).setActiveNetworkInfo(connected ? network : null);
    }

    public static void idle(long millis) {
        // Advances the paused main looper's clock by millis and runs every task due by then,
        // including tasks those tasks post within that window; idle(0) runs only what is due now.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** How many log lines under tag contain text. */
    public static long logged(String tag, String text) {
        // Counts lines, not distinct messages: two successful loads of the same position id give 2
        // for its " ready".
        return ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.contains(text)).count();
    }
}
