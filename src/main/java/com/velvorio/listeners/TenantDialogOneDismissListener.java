/*
 * Declares one callback that receives an int position when a dialog is dismissed.
 */
package com.velvorio.listeners;

public interface TenantDialogOneDismissListener {
    void setOnDismissDialogListener(int position);
}
