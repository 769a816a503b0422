// Stand-in for HiAI Vision (com.huawei.hiai.vision): the vision plugin manager; one instance.
package com.huawei.hiai.vision.internal;

public class HwVisionManagerPlugin {
    private static final HwVisionManagerPlugin INSTANCE = new HwVisionManagerPlugin();

    private HwVisionManagerPlugin() {
    }

    public static HwVisionManagerPlugin getInstance() {
        return INSTANCE;
    }
}
