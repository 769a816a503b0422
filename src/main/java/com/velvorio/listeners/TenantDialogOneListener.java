/*
 * Declares one click callback that receives an int position and a Boolean flag.
 */
package com.velvorio.listeners;

public interface TenantDialogOneListener {
    void setOnClickDialogListener(int position,Boolean on);
}
