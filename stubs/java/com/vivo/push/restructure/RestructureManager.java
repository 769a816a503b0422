// Stand-in for vivo Push SDK (com.vivo.push): the SDK's configuration and notification state.
// Without the vivo push service no SDK feature is supported; whether notifications are on is
// asked of Android (NotificationManagerCompat).
package com.vivo.push.restructure;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

public class RestructureManager {
    private static final RestructureManager INSTANCE = new RestructureManager();
    private final Config config = new Config();
    private final NotifyManager notifyManager = new NotifyManager();

    private RestructureManager() {
    }

    public static RestructureManager getInstance() {
        return INSTANCE;
    }

    public Config getConfig() {
        return config;
    }

    public NotifyManager getNotifyManager() {
        return notifyManager;
    }

    public static class Config {
        /** No feature of the vivo push service is available here. */
        public boolean isFeatureSupported(int feature) {
            return false;
        }
    }

    public static class NotifyManager {
        public boolean isNotifyEnabled(Context context) {
            return context != null && NotificationManagerCompat.from(context).areNotificationsEnabled();
        }
    }
}
