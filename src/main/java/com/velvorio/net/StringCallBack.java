/*
 * Converts an OkGo response body to a String with StringConvert, returning null instead of
 * throwing when that conversion fails with an Exception.
 */
package com.velvorio.net;

import android.util.Log;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.convert.StringConvert;

import okhttp3.Response;

/**
 * <p> 描述: 集中请求返回的数据
 */
public abstract class StringCallBack extends AbsCallback<String> {
    private static final String TAG = "StringCallBack";

    @Override
    public String convertResponse(Response response) throws Throwable {
        StringConvert converter = null;
        String data = null;
        try {
            converter = new StringConvert();
            data = converter.convertResponse(response);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "convertSuccess: 解析成String出错");
        }
        // Closed after the attempt, whether or not conversion succeeded.
        response.close();
        return data;
    }
}
