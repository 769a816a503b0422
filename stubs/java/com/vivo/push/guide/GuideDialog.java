// Stand-in for vivo Push SDK (com.vivo.push.guide): the dialog asking the user to turn
// notifications on. "Open" goes to the app's notification settings and reports 0; "Cancel" or
// dismissing reports 1001.
package com.vivo.push.guide;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.vivo.push.IPushActionListener;

final class GuideDialog {
    static final int STATE_OPENED = 0;
    static final int STATE_CANCELLED = 1001;

    private GuideDialog() {
    }

    static void show(Activity activity, IPushActionListener listener) {
        activity.runOnUiThread(() -> {
            if (activity.isFinishing()) return;
            final boolean[] answered = new boolean[1];
            AlertDialog dialog = new AlertDialog.Builder(activity)
                    .setMessage("打开通知，及时接收消息提醒")
                    .setPositiveButton("去开启", (d, which) -> {
                        answered[0] = true;
                        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                                .putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName())
                                .setData(Uri.fromParts("package", activity.getPackageName(), null));
                        try {
                            activity.startActivity(intent);
                        } catch (Exception ignored) {
                        }
                        listener.onStateChanged(STATE_OPENED);
                    })
                    .setNegativeButton("取消", (d, which) -> {
                        answered[0] = true;
                        listener.onStateChanged(STATE_CANCELLED);
                    })
                    .create();
            dialog.setOnDismissListener(d -> {
                if (!answered[0]) listener.onStateChanged(STATE_CANCELLED);
            });
            dialog.show();
        });
    }
}
