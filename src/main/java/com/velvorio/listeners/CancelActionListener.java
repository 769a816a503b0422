/*
 * Returns a boolean from isCancelAction for a given int position.
 */
package com.velvorio.listeners;

public interface CancelActionListener {
    boolean isCancelAction(int position);
}
