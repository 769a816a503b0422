// Stand-in for HiAI Vision (com.huawei.hiai.vision): hears whether the vision service is connected.
package com.huawei.hiai.vision.common;

public interface ConnectionCallback {
    void onServiceConnect();

    void onServiceDisconnect();
}
