// Stand-in for CIM (com.farsunset:cim-android-sdk): no push connection is ever opened here, so
// destroy has nothing to close.
package com.farsunset.cim.sdk.android;

import android.content.Context;

public class CIMPushManager {
    private CIMPushManager() {
    }

    public static void destroy(Context context) {
    }
}
