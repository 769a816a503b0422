/*
 * Three no-argument static methods, each joining Constant.SERVER_PATH with a fixed path; getExpend
 * and getJZExpend differ only in the share versus focus segment.
 */
package com.velvorio.net;

import com.velvorio.tools.Constant;

/**
 * 合租业务（businessType 3）的支出、房间地址；getJZExpend 为集中式（businessType 1）的支出
 */
public class HttpUrlHC {
    public static String getExpend() {
        return Constant.SERVER_PATH + "/web/share/expend/get";
    }

    public static String getJZExpend() {
        return Constant.SERVER_PATH + "/web/focus/expend/get";
    }

    public static String deleteRoom() {
        return Constant.SERVER_PATH + "/web/share/room/deleteRoom";
    }
}
