/*
 * Confirm callback that passes a single boolean flag.
 */
package com.velvorio.listeners;

public interface SelectCkLockListener {
    void  sureMClick(boolean isYouMen);
}
