// Stand-in for MMKV (com.tencent:mmkv, com.tencent.mmkv.MMKV): the served library loads a native
// library that the JVM host of Robolectric can't load, so the build leaves it out. Its only callers
// are com.velvorio.MainApplication and com.velvorio.tools.MMKVManager; it keeps the values in a
// SharedPreferences file of the context last given to initialize, with only the members they call.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {

    private static final String FILE_NAME = "mmkv.default";
    private static Context appContext;
    private static MMKV defaultInstance;

    private MMKV() {
    }

    /**
     * Returns nothing in this stub, whereas MMKV.initialize returns its root directory.
     */
    public static void initialize(Context context) {
        Context app = context.getApplicationContext();
        appContext = app != null ? app : context;
    }

    public static synchronized MMKV defaultMMKV() {
        if (appContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        if (defaultInstance == null) {
            defaultInstance = new MMKV();
        }
        return defaultInstance;
    }

    private SharedPreferences prefs() {
        return appContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public String decodeString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }
}
