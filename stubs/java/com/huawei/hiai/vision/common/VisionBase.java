// Stand-in for HiAI Vision (com.huawei.hiai.vision): the HiAI vision service is not present here,
// so init never connects (the callback hears nothing) and destroy has nothing to release.
package com.huawei.hiai.vision.common;

import android.content.Context;

public class VisionBase {
    private VisionBase() {
    }

    public static void init(Context context, ConnectionCallback callback) {
    }

    public static void destroy() {
    }
}
