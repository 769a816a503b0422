/*
 * Process start-up: stores the application context for static access, then sets up logging, toasts
 * and OkGo. It hands one OkGoListener to both HttpUtils and OkGoCompat, so both request layers add
 * the same headers and log out the same way when the login expires. MMKV is initialised last, and
 * in debug builds it restores the server chosen earlier.
 */
package com.velvorio;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.tencent.mmkv.MMKV;
import com.velvorio.net.HttpUtils;
import com.velvorio.net.OkGoCompat;
import com.velvorio.net.callback.OkGoListener;
import com.velvorio.net.callback.ServerBean;
import com.velvorio.tools.Constant;
import com.velvorio.tools.LoginUtils;
import com.velvorio.tools.PreferencesUtils;

/**
 * 应用入口：初始化日志、网络请求（公共请求头 token / jessionId，登录失效时回到登录页）、Toast、MMKV
 */
public class MainApplication extends Application {

    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so that the listener below and any static caller of getContext get a
        // non-null context.
        context = getApplicationContext();
        Logger.addLogAdapter(new AndroidLogAdapter());
        ToastUtils.init(this);
        OkGo.getInstance().init(this);
        OkGoListener listener = new OkGoListener() {
            @Override
            public void logout() {
                // 登录失效：清除登录信息并回到登录页（"4" = 账号异常，请重新登录）
                LoginUtils.loginOut(context, "4");
            }

            @Override
            public HttpHeaders getHttpHeaders() {
                // The headers are built on each call from the stored preferences, so a token saved
                // after login is sent with the next request. Empty values are left out rather than
                // sent as blank headers.
                HttpHeaders headers = new HttpHeaders();
                String token = PreferencesUtils.getString(context, "token", "");
                String jessionId = PreferencesUtils.getString(context, "jessionId", "");
                if (!TextUtils.isEmpty(token)) {
                    headers.put("token", token);
                }
                if (!TextUtils.isEmpty(jessionId)) {
                    headers.put("jessionId", jessionId);
                }
                return headers;
            }
        };
        HttpUtils.setListener(listener);
        OkGoCompat.setListener(listener);
        initMmkv();
    }

    /**
     * MMKV 保存调试时选择的服务器（登录页 "server_bean"），启动时恢复
     */
    private void initMmkv() {
        try {
            MMKV.initialize(this);
            if (Constant.isDebug()) {
                // The empty default means nothing was saved, and the built-in server stays in use.
                String json = MMKV.defaultMMKV().decodeString("server_bean", "");
                if (!TextUtils.isEmpty(json)) {
                    Constant.setServerPath(new Gson().fromJson(json, ServerBean.class));
                }
            }
        } catch (Throwable e) {
            // Any failure here, including saved JSON that cannot be parsed, is only logged so
            // start-up continues.
            Logger.e(e, "MMKV 初始化失败");
        }
    }
}
