/*
 * Creates the default MMKV store once at class load and hands it out.
 */
package com.velvorio.tools;

import com.tencent.mmkv.MMKV;

public class MMKVManager {
    private static final MMKV mmkv = MMKV.defaultMMKV();

    public static MMKV getMmkv() {
        return mmkv;
    }
}
