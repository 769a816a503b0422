/*
 * Five no-argument callbacks, from getThisAll to getAllSeeAct, each triggered by the caller.
 */
package com.velvorio.listeners;

public interface GetPermissionsListener {
    void getThisAll();
    void getThisSee();
    void getThisSeeAct();
    void getAll();
    void getAllSeeAct();

}
