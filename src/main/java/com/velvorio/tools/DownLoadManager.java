/*
 * Downloads an installer with OkHttp into the app's file directory as update.apk and then starts
 * the system installer. DownLoadApk enqueues the request; the OkHttp worker thread writes the file
 * and posts each progress change, completion or failure to the main thread through mainHandler.
 * installApk opens that same fixed file only if it exists, so it is meant to follow apkPathDown.
 */
package com.velvorio.tools;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 下载新版本安装包并安装。回调在主线程：下载中 update(进度 0-100)，完成 apkPathDown(文件)，失败 shibai(已下载的进度)
 */
public class DownLoadManager {

    private static final String APK_NAME = "update.apk";
    private static DownLoadManager instance;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final OkHttpClient client = new OkHttpClient();

    /**
     * The single instance is created on the first call and reused after that.
     */
    public static DownLoadManager getInstance() {
        if (instance == null) {
            instance = new DownLoadManager();
        }
        return instance;
    }

    private File apkFile(Context context) {
        return new File(FileUtils.getFileDirPath(context) + APK_NAME);
    }

    public void DownLoadApk(Context context, Application application, String url, DownCall downCall, ApkDownCall apkDownCall, DownShipCall downShipCall) {
        // Each download writes to the same update.apk and replaces any earlier file.
        File target = apkFile(application);
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Connection failures report progress 0.
                mainHandler.post(() -> downShipCall.shibai(0));
            }

            @Override
            public void onResponse(Call call, Response response) {
                int progress = 0;
                try (ResponseBody body = response.body()) {
                    // A non-success status or a missing body takes the same failure path as an I/O
                    // error and reports the progress reached so far.
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    long total = body.contentLength();
                    long done = 0;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            done += n;
                            // Progress is whole percent of contentLength, so 4096 of 10000 bytes
                            // gives 40; when the length is unknown (-1), it stays 0 until the
                            // final 100.
                            int p = total > 0 ? (int) (done * 100 / total) : 0;
                            // Posting only when the percent changes gives at most one main-thread
                            // message per percent step instead of one per 8 KB buffer.
                            if (p != progress) {
                                progress = p;
                                final int current = p;
                                mainHandler.post(() -> downCall.update(current));
                            }
                        }
                    }
                    // This runs after the file stream is closed, so the file is complete when
                    // apkPathDown receives it, and update(100) is always sent first.
                    mainHandler.post(() -> {
                        downCall.update(100);
                        apkDownCall.apkPathDown(target);
                    });
                } catch (IOException e) {
                    // progress holds the last percent reported, so shibai receives how far the
                    // download got.
                    final int failedAt = progress;
                    mainHandler.post(() -> downShipCall.shibai(failedAt));
                }
            }
        });
    }

    /**
     * 打开系统安装页安装下载好的安装包
     */
    public void installApk(Context context) {
        File file = apkFile(context);
        if (!file.exists()) {
            return;
        }
        Uri uri = FileUtils.getUriForFile(context, file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK allows a non-Activity context, and the read grant lets the installer open the
        // FileProvider URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    public interface DownCall {
        /**
         * Called on the main thread with 0-100, once for each change plus a final 100.
         */
        void update(int jindu);
    }

    public interface ApkDownCall {
        /**
         * Called on the main thread with the finished update.apk.
         */
        void apkPathDown(File path);
    }

    public interface DownShipCall {
        /**
         * Called on the main thread with the last reported percent, or 0 for a connection failure.
         */
        void shibai(int cuont);
    }
}
