// Stand-in for the Cocos2d-x engine, which no registry serves: only what this app calls.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/** The engine's activity. There is no GL thread here: GL tasks are queued on the main thread. */
public class Cocos2dxActivity extends Activity {
    private final Handler glHandler = new Handler(Looper.getMainLooper());

    public void runOnGLThread(Runnable runnable) {
        glHandler.post(runnable);
    }
}
