/*
 * Declares four no-argument void operations: setActions plus three go methods, goLogin, goGuide
 * and goHome.
 */
package com.velvorio.module_all.listeners;

public interface SplashActivityController {
    void setActions();
    void goLogin();

    void goGuide();

    void goHome();
}
