/*
 * Downloads one URL into the app file directory on a new thread, naming the file from the URL.
 * Callbacks are posted to the main thread and dropped when no listener is set, so set the listener
 * before download. onPrepare comes first, then either onSuccess with the absolute path or onFailed
 * with the exception.
 */
package com.velvorio.tools.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.velvorio.tools.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 把网络文件（如图片）下载到应用的文件目录
 */
public class AndroidDownloadManager {

    private static final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final String url;
    /**
     * May stay null; post then drops every callback.
     */
    private AndroidDownloadManagerListener listener;

    public AndroidDownloadManager(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public AndroidDownloadManager setListener(AndroidDownloadManagerListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 开始下载（在后台线程下载，回调回到主线程）
     */
    public void download() {
        post(() -> listener.onPrepare());
        new Thread(() -> {
            // The name is the text after the last slash, cut at any query. For example,
            // ".../img/p.png?x=1" gives "p.png". An empty result gets a timestamped name.
            String name = url.substring(url.lastIndexOf('/') + 1);
            int query = name.indexOf('?');
            if (query >= 0) {
                name = name.substring(0, query);
            }
            if (name.isEmpty()) {
                name = "download" + System.currentTimeMillis();
            }
            // An existing file with the same name is overwritten.
            File target = new File(FileUtils.getFileDirPath(context) + name);
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                ResponseBody body = response.body();
                // A response that is not successful, or has no body, becomes an IOException. It
                // reaches onFailed with the status code in its message.
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("HTTP " + response.code());
                }
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                }
                post(() -> listener.onSuccess(target.getAbsolutePath()));
            } catch (Exception e) {
                post(() -> listener.onFailed(e));
            }
        }).start();
    }

    /**
     * Checks the listener when posting; the posted lambda reads the field again when it runs on
     * the main thread.
     */
    private void post(Runnable runnable) {
        if (listener != null) {
            mainHandler.post(runnable);
        }
    }
}
