/*
 * Single callback that tells the listener to end the dialog.
 */
package com.velvorio.listeners;

public interface LockJlRoomSelectListener {
    void endDialog();
}
