/*
 * Queues notification-guide dialog work for an Activity on the shared executor and reports results
 * through the listener, from a single lazily created instance. tryShowGuideDialog throttles
 * against the time of its last accepted call and reports 1002 when called too soon.
 * showGuideDialog queues its work without that check.
 */
package com.vivo.push.guide;

import android.app.Activity;
import android.os.SystemClock;

import com.vivo.push.IPushActionListener;
import com.vivo.push.PushUtils;
import com.vivo.push.restructure.RestructureManager;
import com.vivo.push.util.LogUtil2;
import com.vivo.push.util.ThreadManager;

public final class NotifyGuideDialogManager {

    /**
     * Elapsed-realtime milliseconds of the last accepted tryShowGuideDialog call, or 0 before any.
     */
    private long lastCallTime = 0;

    private static final class InstanceHolder {

        /**
         * Built on the first getInstance call, when the holder class initializes.
         */
        private static final NotifyGuideDialogManager INSTANCE = new NotifyGuideDialogManager((byte) 0);
    }

    public static NotifyGuideDialogManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * The byte argument is ignored and only delegates to the private constructor.
     */
    NotifyGuideDialogManager(byte marker) {
        this();
    }

    private NotifyGuideDialogManager() {
    }

    public final void showGuideDialog(Activity activity, IPushActionListener iPushActionListener) {
        // A null listener means nothing is queued and nothing is reported.
        if (iPushActionListener == null) {
            return;
        }
        ThreadManager.getExecutor().execute(new ShowGuideDialogRunnable(this, activity, iPushActionListener));
    }

    public final void tryShowGuideDialog(Activity activity, IPushActionListener iPushActionListener, long j) {
        if (iPushActionListener == null) {
            return;
        }
        PushUtils.getInstance();
        if (!PushUtils.isCallIntervalAllowed(this.lastCallTime)) {
            LogUtil2.info("NotifyGuideDialogManage", "tryShowGuideDialog: isCallingTooQuick, return");
            iPushActionListener.onStateChanged(1002);
        } else {
            // Only accepted calls move the throttle window; rejected ones leave it unchanged.
            this.lastCallTime = SystemClock.elapsedRealtime();
            ThreadManager.getExecutor().execute(new TryShowGuideDialogRunnable(this, activity, iPushActionListener, j));
        }
    }

    /** Returns 0 if the guide dialog may be shown for the activity, otherwise an error code. */
    static int checkShowCondition(Activity activity) {
        // Checks run in order and the first failure wins; visibility 0 is View.VISIBLE.
        if (activity == null || activity.isFinishing() || activity.getWindow() == null
                || activity.getWindow().getDecorView() == null
                || activity.getWindow().getDecorView().getVisibility() != 0) {
            return 8105;
        }
        if (!RestructureManager.getInstance().getConfig().isFeatureSupported(16384)) {
            return 8106;
        }
        if (RestructureManager.getInstance().getNotifyManager().isNotifyEnabled(activity)) {
            return 8107;
        }
        return 0;
    }
}
