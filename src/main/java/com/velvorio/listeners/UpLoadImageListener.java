/*
 * Declares upload lifecycle callbacks: before, success with a String id, failure, and finish.
 */
package com.velvorio.listeners;

public interface UpLoadImageListener {
    void onBefore();
    void onSucceess(String videoId);

    void onFailed();

    void onFinish();
}
