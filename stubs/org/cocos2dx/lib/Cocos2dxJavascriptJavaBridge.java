// Stand-in for the Cocos2d-x engine, which no registry serves: only what this app calls.
package org.cocos2dx.lib;

import android.util.Log;

/** There is no script engine here: the script handed in is logged, so a run can read it. */
public class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "Cocos2dxJavascriptJavaBridge";

    public static int evalString(String script) {
        Log.i(TAG, script);
        // A fixed 1 here; the engine's evalString is native and runs the script.
        return 1;
    }
}
