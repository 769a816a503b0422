// Stand-in for JPush (cn.jiguang.sdk:jpush): push cannot be had here; init and the debug switch
// are accepted and nothing is registered.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {
    private static boolean debugMode;

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        if (debugMode) Log.d("JPushInterface", "push service not available; init ignored");
    }
}
