/*
 * Holds the changeable server base address used to build API URLs, the list of selectable servers,
 * and a debug switch, all seeded from JVM system properties.
 */
package com.velvorio.tools;

import android.text.TextUtils;

import com.velvorio.net.callback.ServerBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务器地址等常量。
 * SERVER_PATH 默认取系统属性 "velvorio.server"（本机上的服务端），未设置时为 http://127.0.0.1:8086；
 * 地址末尾不带 "/"，接口路径以 "/" 开头。
 */
public class Constant {

    /**
     * 未设置系统属性时使用的本机地址
     */
    public static final String DEFAULT_SERVER_PATH = "http://127.0.0.1:8086";

    /**
     * Static initialisers run in textual order, so this is set before the static block that puts
     * it first in SERVER_LIST.
     */
    public static String SERVER_PATH = trimSlash(System.getProperty("velvorio.server", DEFAULT_SERVER_PATH));

    /**
     * 调试时可选的服务器（登录页的服务器选择框），第一项是配置的地址
     */
    public static final List<ServerBean> SERVER_LIST = new ArrayList<>();

    static {
        SERVER_LIST.add(new ServerBean(SERVER_PATH));
        // The default is added only when it differs, so the list holds one or two entries and
        // never the same address twice.
        if (!DEFAULT_SERVER_PATH.equals(SERVER_PATH)) {
            SERVER_LIST.add(new ServerBean(DEFAULT_SERVER_PATH));
        }
    }

    /**
     * 切换服务器，之后生成的接口地址使用新地址
     */
    public static void setServerPath(ServerBean serverBean) {
        // Null or empty choices are ignored and the current address is kept.
        if (serverBean == null || TextUtils.isEmpty(serverBean.serverPath)) {
            return;
        }
        SERVER_PATH = trimSlash(serverBean.serverPath);
    }

    /**
     * 调试模式（可切换服务器），系统属性 "velvorio.debug" 为 false 时关闭
     */
    public static boolean isDebug() {
        // Any value other than "false", ignoring case and including an unset property, means debug
        // is on.
        return !"false".equalsIgnoreCase(System.getProperty("velvorio.debug", "true"));
    }

    private static String trimSlash(String path) {
        String p = path == null ? DEFAULT_SERVER_PATH : path.trim();
        while (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p;
    }
}
