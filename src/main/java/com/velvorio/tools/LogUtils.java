/*
 * Provides one shared logger whose isShowLog switch silences every method, plus a variant that
 * splits long messages so logcat does not cut them off.
 */
package com.velvorio.tools;

import android.util.Log;

public class LogUtils {
    private static LogUtils instans;
    public boolean isShowLog =true;;

    public static LogUtils getInstance() {
        if (instans == null){
            synchronized (LogUtils.class){
                if (instans == null){
                    instans =new LogUtils();
                }
            }
        }
        return instans;
    }

    public  void  LogShow(String mesage){
        if (isShowLog)
            Log.e("AppLog : ",mesage);
    }

    public  void  LogShowFenDuan(String TAG,String  mesage){
        if (isShowLog) {
            // 分段打印，避免超长日志被截断
            int part  =3500- TAG.length();
            while (mesage.length() > part) {
                String top = mesage.substring(0, part);
                Log.i(TAG, top);
                mesage = mesage.substring(part);
            }
            // 最后剩余的长度不足part
            Log.e("AppLog : ", mesage);
        }
    }
}
