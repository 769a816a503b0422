/*
 * Treats the user as logged in when the "token" preference is non-empty, and builds on that test
 * with checks that either toast or open LoginActivity, a logout that wipes the token, password and
 * push connection, and a process kill.
 */
package com.velvorio.tools;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.velvorio.activity.LoginActivity;
import com.velvorio.net.callback.LoggerUtil;
import com.farsunset.cim.sdk.android.CIMPushManager;

public class LoginUtils {


    /**
     * 检测是否已经登录，若已经登录返回true,若没有登录，则不跳转
     */
    public static boolean isLogined(Context context, String tooltips) {
        // A blank tooltips falls back to the default prompt, and nothing is opened.
        boolean isLogined 	= !TextUtils.isEmpty(PreferencesUtils.getString(context, "token"));
        if(!isLogined) {
            if(TextUtils.isEmpty(tooltips) == false) {
                ToasterUtils.show(tooltips);
            }else{
                ToasterUtils.show("请先登录");
            }
        }
        return isLogined;
    }

    /**
     * 检测是否已经登录，若已经登录返回true,若没有登录，则跳转到登录页
     */
    public static boolean isLogined(Context context) {
        boolean isLogined 	= !TextUtils.isEmpty(PreferencesUtils.getString(context, "token"));
        if(!isLogined) {
            // The method still returns false at once; the login screen opens on top without this
            // call waiting for it.
            Intent intent 	= new Intent(context, LoginActivity.class);
            intent.putExtra("enTryMode", 1);
            context.startActivity(intent);
        }
        return isLogined;
    }


    /**
     * 退出应用
     */
    public static void exitApp() {
        try {
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        } catch (Exception e) {
            LoggerUtil.e(e);
        }
    }

    /**
     * 登录外退出，直接清除登录信息
     */
    public static void clearLogin(Context context) {
        // Empty strings are stored rather than the keys being removed, and isLogined reads an
        // empty token as logged out.
        PreferencesUtils.putString(context, "token", "");
        PreferencesUtils.putString(context, "password", "");
        CIMPushManager.destroy(context);
    }

    /**
     * @param action 退出登录后需要执行的点击操作
     */
    public static void loginOut(Context context, String action) {

        LoginUtils.clearLogin(context);
        // CLEAR_TASK together with NEW_TASK drops every activity in the task, so Back cannot
        // return to logged-in screens; action is passed along to LoginActivity.
        Intent intent = new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("action", action);
        context.startActivity(intent);
    }

    /**
     * 清除登录信息，并结束当前app所有进程
     * @param context
     */
    public static void clearAndExitApp(Context context) {
        // Clearing has to come first, because exitApp kills the process and nothing after it runs.
        clearLogin(context);
        exitApp();
    }
}
