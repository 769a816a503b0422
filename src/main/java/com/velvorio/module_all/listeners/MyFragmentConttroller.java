/*
 * Six no-argument void methods covering password, settings, user info and logout.
 */
package com.velvorio.module_all.listeners;

public interface MyFragmentConttroller {
    void setPwd();
    void loginSetting();
    void showUserInfo();
    void getUserInfo();

    void loginOut();
    void showLoginOutDialog();
}
