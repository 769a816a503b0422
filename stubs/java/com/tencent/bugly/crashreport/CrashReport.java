// Stand-in for Bugly crash reporting (com.tencent.bugly:crashreport): the served library sends
// reports to its vendor's servers, which can't be reached from here, so this one reports nothing.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

    /**
     * Empty in this stub, whereas Bugly starts crash capture here.
     */
    public static void initCrashReport(Context context, String appId, boolean debug, UserStrategy userStrategy) {
    }

    public static class UserStrategy {

        public UserStrategy(Context context) {
        }

        public UserStrategy setUploadProcess(boolean uploadProcess) {
            return this;
        }

        public UserStrategy setDeviceID(String deviceId) {
            return this;
        }
    }
}
