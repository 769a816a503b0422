/*
 * Steps of the login screen: check and send the SMS, count down, change login mode and log in.
 * checkSendSms and checkSmsLogin return a boolean, which callers can test before the matching
 * action runs.
 */
package com.velvorio.listeners;

public interface LoginActivityConttroller {
    boolean checkSendSms();

    void sendSms();
    void countDownTime();
    void loginSucceess();

    //切换登录模式
    void changeLoginMode( int loginMode);

    void showLoginModeDialog();

    //验证登录读取数据
    boolean checkSmsLogin();

    //直接进行手机验证登录
    void smsLogin();
}
