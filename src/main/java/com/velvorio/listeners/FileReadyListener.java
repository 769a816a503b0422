/*
 * A single callback, onFileReady, that receives a message string.
 */
package com.velvorio.listeners;

public interface FileReadyListener {
    void onFileReady(String msg);
}
