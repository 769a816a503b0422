/*
 * Signals closing the screen or readiness of three info sections.
 */
package com.velvorio.listeners;

public interface LandRoomDecThzZzDecParamsListener {
    void onEndActivity();
    void onZzInfoReady();
    void onDzhtInfoReady();//电子合同
    void onZkInfoReady();
}
