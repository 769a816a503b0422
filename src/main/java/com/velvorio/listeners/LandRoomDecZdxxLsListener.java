/*
 * Reports a clicked position and its result string to the listener.
 */
package com.velvorio.listeners;

public interface LandRoomDecZdxxLsListener {
    void setOnClickResultListener(int position, String result);
}
