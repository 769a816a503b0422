/*
 * Uploads one local file with a shared OkHttp client and reports through an UpLoadImageListener.
 * upLoadImage checks the file, builds a multipart request with an optional saved token header, and
 * enqueues it. The early file check, the network failure and the response all end in finish, which
 * moves the callbacks to the main thread. Because onBefore is posted first on the same handler, it
 * runs before the outcome callbacks.
 */
package com.velvorio.tools;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velvorio.listeners.UpLoadImageListener;
import com.velvorio.net.callback.LoggerUtil;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 上传图片、视频等文件。文件以 multipart 方式 POST 到 Constant.SERVER_PATH + "/oss/upload"
 * （字段 file 与存放目录 path），服务器保存后返回 {code:"200", data:{url:...}}，url 交给 onSucceess。
 * 回调都在主线程：onBefore，然后 onSucceess 或 onFailed，最后 onFinish。
 */
public class OssUtils {

    /**
     * One client is shared by every upload so connections are pooled. The 120 s read and write
     * timeouts allow large files such as videos.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .writeTimeout(120, TimeUnit.SECONDS)
            .build();
    /**
     * Every listener callback is posted here, so listeners can touch views directly.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * @param context  发起上传的页面
     * @param ossPath  服务器上存放的目录（获取上传凭证时返回的路径）
     * @param filePath 本地文件路径
     */
    public static void upLoadImage(Context context, String ossPath, String filePath, UpLoadImageListener listener) {
        // Posted before anything else, so on the main queue it runs ahead of the outcome that
        // finish posts later.
        mainHandler.post(listener::onBefore);
        File file = TextUtils.isEmpty(filePath) ? null : new File(filePath);
        // A null or empty path, a missing file, or a directory all end as onFailed with no request
        // sent.
        if (file == null || !file.isFile()) {
            LoggerUtil.d("upLoadImage: 文件不存在 " + filePath);
            finish(listener, null);
            return;
        }
        // Guessed from the extension only: "a.jpg" gives image/jpeg. An unknown extension gives
        // null, which falls back to application/octet-stream.
        String mime = URLConnection.guessContentTypeFromName(file.getName());
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("path", ossPath == null ? "" : ossPath)
                .addFormDataPart("file", file.getName(),
                        RequestBody.create(MediaType.parse(mime == null ? "application/octet-stream" : mime), file))
                .build();
        Request.Builder builder = new Request.Builder().url(Constant.SERVER_PATH + "/oss/upload").post(body);
        // The token header is added only when a context is given and a non-empty value is saved
        // under "token".
        if (context != null) {
            String token = PreferencesUtils.getString(context, "token", "");
            if (!TextUtils.isEmpty(token)) {
                builder.header("token", token);
            }
        }
        client.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LoggerUtil.e(e);
                finish(listener, null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String url = null;
                try {
                    String text = response.body() == null ? null : response.body().string();
                    // An empty body, non-JSON text, or a missing code, data or url throws and is
                    // caught below. A code other than "200" also leaves url null, and finish
                    // reports that as onFailed.
                    JsonObject json = JsonParser.parseString(text).getAsJsonObject();
                    if ("200".equals(json.get("code").getAsString())) {
                        url = json.getAsJsonObject("data").get("url").getAsString();
                    }
                } catch (Exception e) {
                    LoggerUtil.e(e);
                } finally {
                    // Closed in finally, so the connection is released even when parsing fails.
                    response.close();
                }
                finish(listener, url);
            }
        });
    }

    /**
     * Runs onSucceess for a non-empty url, otherwise onFailed, then onFinish in both cases, all in
     * one main-thread task.
     */
    private static void finish(UpLoadImageListener listener, String url) {
        mainHandler.post(() -> {
            if (TextUtils.isEmpty(url)) {
                listener.onFailed();
            } else {
                listener.onSucceess(url);
            }
            listener.onFinish();
        });
    }
}
