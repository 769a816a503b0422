/*
 * Static helpers that choose how to reach the recognition engine and bind to it. isSupportPlugin
 * compares the installed engine package's versionCode with a threshold. At or above it,
 * connectToService binds the engine's plugin service by explicit component; otherwise it binds the
 * ASR service action limited to the engine package. AsrRecognizer repeats the same check when the
 * binder arrives, to decide whether to unwrap it through the plugin interface.
 */
package com.huawei.hiai.asr;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.huawei.hiai.pdk.utils.HiAILog;

class RecognizerUtil {
    private static final String TAG = "RecognizerUtil";

    /**
     * An engine versionCode at or above this selects the plugin binding path.
     */
    private static final long MIN_CHINA_PLUGIN_APK_VERSION_CODE = 1000000000L;

    /**
     * Please do not change the value of ASR_ENGINE_PACKAGE
     */
    private static final String ASR_ENGINE_PACKAGE = "com.huawei.hiai";

    private static final String ASR_ENGINE_PLUGIN_SERVICE = ASR_ENGINE_PACKAGE + ".plugin.PluginService";

    /**
     * Service Action, please do not change
     */
    private static final String ASR_SERVICE_ACTION = ASR_ENGINE_PACKAGE + ".asr.service.IAsrService";

    private RecognizerUtil() {
        // do nothing
    }

    /**
     * Returns false for a null argument or when bindService reports failure or throws a security
     * exception.
     */
    static boolean connectToService(Context context, ServiceConnection connection) {
        if (connection == null) {
            HiAILog.e(TAG, "connection is null");
            return false;
        }
        if (context == null) {
            HiAILog.e(TAG, "context is null");
            return false;
        }
        Intent intent;
        // Plugin path names the exact component. Otherwise the action intent is limited with
        // setPackage, giving bindService an explicit target package.
        if (isSupportPlugin(context)) {
            intent = new Intent();
            intent.setComponent(new ComponentName(ASR_ENGINE_PACKAGE, ASR_ENGINE_PLUGIN_SERVICE));
        } else {
            intent = new Intent(ASR_SERVICE_ACTION);
            intent.setPackage(ASR_ENGINE_PACKAGE);
        }
        try {
            // BIND_AUTO_CREATE starts the service if needed. A true result only means the bind was
            // requested; the binder arrives later through the ServiceConnection.
            if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                HiAILog.e(TAG, "bind to recognition service failed");
                return false;
            }
        } catch (SecurityException e) {
            HiAILog.e(TAG, "bind to recognition catch security exception");
            return false;
        }
        return true;
    }

    /**
     * Example: an installed engine with versionCode 1000000000 or more returns true, while
     * 999999999, a missing package or a null PackageManager returns false.
     */
    static boolean isSupportPlugin(Context context) {
        if (context == null) {
            HiAILog.i(TAG, "context is null");
            return false;
        }
        PackageManager packageManager = context.getPackageManager();
        if (packageManager == null) {
            HiAILog.i(TAG, "packageManager is null");
            return false;
        }
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(ASR_ENGINE_PACKAGE, 0);
            HiAILog.d(TAG, "Engine versionName: " + packageInfo.versionName + " ,versionCode: " + packageInfo.versionCode);
            return packageInfo.versionCode >= MIN_CHINA_PLUGIN_APK_VERSION_CODE;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Compares thread ids; if either thread is null the result is false.
     */
    public static boolean isSameThread(Thread t1, Thread t2) {
        if (t1 == null || t2 == null) {
            HiAILog.i(TAG, "thread is null");
            return false;
        }
        return t1.getId() == t2.getId();
    }
}
