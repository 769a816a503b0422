// Stand-in for vivo Push SDK (com.vivo.push.guide): as ShowGuideDialogRunnable, for a request
// that may be dropped: one older than its time limit (ms; 0 or less: none) when the worker gets
// to it reports 1003.
package com.vivo.push.guide;

import android.app.Activity;
import android.os.SystemClock;

import com.vivo.push.IPushActionListener;

final class TryShowGuideDialogRunnable implements Runnable {
    private final NotifyGuideDialogManager manager;
    private final Activity activity;
    private final IPushActionListener listener;
    private final long timeLimit;
    private final long createdAt = SystemClock.elapsedRealtime();

    TryShowGuideDialogRunnable(NotifyGuideDialogManager manager, Activity activity, IPushActionListener listener, long timeLimit) {
        this.manager = manager;
        this.activity = activity;
        this.listener = listener;
        this.timeLimit = timeLimit;
    }

    @Override
    public void run() {
        if (timeLimit > 0 && SystemClock.elapsedRealtime() - createdAt > timeLimit) {
            listener.onStateChanged(1003);
            return;
        }
        int code = NotifyGuideDialogManager.checkShowCondition(activity);
        if (code != 0) {
            listener.onStateChanged(code);
            return;
        }
        GuideDialog.show(activity, listener);
    }
}
