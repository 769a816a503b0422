// Stand-in for vivo Push SDK (com.vivo.push.guide): checks on the worker thread whether the
// notification guide may be shown; if not, reports the reason code, else shows it on the main
// thread (see GuideDialog).
package com.vivo.push.guide;

import android.app.Activity;

import com.vivo.push.IPushActionListener;

final class ShowGuideDialogRunnable implements Runnable {
    private final NotifyGuideDialogManager manager;
    private final Activity activity;
    private final IPushActionListener listener;

    ShowGuideDialogRunnable(NotifyGuideDialogManager manager, Activity activity, IPushActionListener listener) {
        this.manager = manager;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void run() {
        int code = NotifyGuideDialogManager.checkShowCondition(activity);
        if (code != 0) {
            listener.onStateChanged(code);
            return;
        }
        GuideDialog.show(activity, listener);
    }
}
