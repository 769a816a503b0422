/*
 * Checks whether a store can be deleted, and shows a dialog when it can't.
 */
package com.velvorio.listeners;

public interface StoreDetalActivityConttroller {
    boolean ckeckDeleteStore();
    void showCannotDeleteStoreDialog();
}
