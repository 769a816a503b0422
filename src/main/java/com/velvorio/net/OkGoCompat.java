/*
 * Starts OkGo GET and POST requests and hands each caller-supplied typed callback straight to
 * execute, without wrapping it. Every entry point first binds the Context or Fragment to the
 * callback through handleCallback. It then builds the request with the common headers from
 * getHttpHeaders and either form parameters or a JSON string body. Its OkGoListener is a separate
 * static field from the one in HttpUtils, so each class needs its own setListener call before its
 * requests carry headers.
 */
package com.velvorio.net;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.velvorio.net.callback.HttpProgressCallback;
import com.velvorio.net.callback.OkGoListener;
import com.velvorio.net.callback.OtherCallback;
import com.velvorio.net.callback.QGFCallback;
import com.velvorio.net.callback.QGFListCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * OkGo 网络请求框架
 */
public class OkGoCompat {
    /**
     * Parsed into a MediaType anew on each content request; it is the same media type text that
     * HttpUtils uses for its JSON bodies.
     */
    public static final String MEDIA_TYPE_JSON = "application/json; charset=utf-8";
    /**
     * Shared by all requests in the process and read by getHttpHeaders as each request is built,
     * so requests started before setListener go out with empty common headers.
     */
    private static OkGoListener listener;
    public static OkGoListener getListener() {
        return listener;
    }
    public static void setListener(OkGoListener listener) {
        OkGoCompat.listener = listener;
    }

    // 执行 GET 请求
    public static <D> void get(Context context, String url, HttpParams httpParams, QGFCallback<D> callback) {
        // 处理回调
        handleCallback(context, callback);
        // Nothing here checks url or context. The callback receives start, result and finish
        // directly from OkGo, so its own implementation decides how errors are handled; isLoginOut
        // is not applied on this path.
        GetRequest request = OkGo.get(url).headers(getHttpHeaders(context)).params(httpParams);
        request.execute(callback);
    }

    // 执行 GET 请求
    public static <D> void get(Fragment fragment, String url, HttpParams httpParams, QGFCallback<D> callback) {
        // 处理回调
        handleCallback(fragment, callback);
        // requireContext throws IllegalStateException when the fragment is not attached;
        // setFragment has already run by then, but no request is sent.
        GetRequest request = OkGo.get(url).headers(getHttpHeaders(fragment.requireContext())).params(httpParams);
        request.execute(callback);
    }

    // 执行 GET 请求
    public static <D> void getOther(Context context, String url, HttpParams httpParams, OtherCallback<D> callback) {
        // 处理回调
        handleCallback(context, callback);
        // Builds the same request as get; only the callback type passed to execute differs.
        GetRequest request = OkGo.get(url).headers(getHttpHeaders(context)).params(httpParams);
        request.execute(callback);
    }

    // 执行 GET 请求
    public static <D> void getOther(Fragment fragment, String url, HttpParams httpParams, OtherCallback<D> callback) {
        // 处理回调
        handleCallback(fragment, callback);
        GetRequest request = OkGo.get(url).headers(getHttpHeaders(fragment.requireContext())).params(httpParams);
        request.execute(callback);
    }

    // 执行 GET 请求
    public static <D> void getPageList(Context context, String url, HttpParams httpParams, QGFListCallback<D> callback) {
        // 处理回调
        handleCallback(context, callback);
        GetRequest request = OkGo.get(url).headers(getHttpHeaders(context)).params(httpParams);
        request.execute(callback);
    }

    // 执行 GET 请求
    public static <D> void getPageList(Fragment fragment, String url, HttpParams httpParams, QGFListCallback<D> callback) {
        // 处理回调
        handleCallback(fragment, callback);
        GetRequest request = OkGo.get(url).headers(getHttpHeaders(fragment.requireContext())).params(httpParams);
        request.execute(callback);
    }

    // 执行 POST 请求
    public static <D> void post(Context context, String url, HttpParams httpParams, QGFCallback<D> callback) {
        // 处理回调
        handleCallback(context, callback);
        // Form POST: httpParams travel as form fields in the body rather than in the query string.
        PostRequest request = OkGo.post(url).headers(getHttpHeaders(context)).params(httpParams);
        request.execute(callback);
    }

    // 执行 POST 请求
    public static <D> void post(Fragment fragment, String url, HttpParams httpParams, QGFCallback<D> callback) {
        // 处理回调
        handleCallback(fragment, callback);
        PostRequest request = OkGo.post(url).headers(getHttpHeaders(fragment.requireContext())).params(httpParams);
        request.execute(callback);
    }

    // 执行 POST 请求
    public static <D> void postOther(Context context, String url, HttpParams httpParams, OtherCallback<D> callback) {
        // 处理回调
        handleCallback(context, callback);
        PostRequest request = OkGo.post(url).headers(getHttpHeaders(context)).params(httpParams);
        request.execute(callback);
    }

    // 执行 POST 请求
    public static <D> void postOther(Fragment fragment, String url, HttpParams httpParams, OtherCallback<D> callback) {
        // 处理回调
        handleCallback(fragment, callback);
        PostRequest request = OkGo.post(url).headers(getHttpHeaders(fragment.requireContext())).params(httpParams);
        request.execute(callback);
    }

    // 执行 POST 请求
    public static <D> void postPageList(Context context, String url, HttpParams httpParams, QGFListCallback<D> callback) {
        // 处理回调
        handleCallback(context, callback);
        PostRequest request = OkGo.post(url).headers(getHttpHeaders(context)).params(httpParams);
        request.execute(callback);
    }

    // 执行 POST 请求
    public static <D> void postPageList(Fragment fragment, String url, HttpParams httpParams, QGFListCallback<D> callback) {
        // 处理回调
        handleCallback(fragment, callback);
        PostRequest request = OkGo.post(url).headers(getHttpHeaders(fragment.requireContext())).params(httpParams);
        request.execute(callback);
    }

    // 执行 POST 请求
    public static <D> void postPageListContent(Context context, String url, String content, QGFListCallback<D> callback) {
        // 处理回调
        handleCallback(context, callback);

        // content is sent as is with the JSON media type and is never validated. It must be
        // non-null, since RequestBody.create reads it and no try block here absorbs the exception.
        final RequestBody body = RequestBody.create(MediaType.parse(MEDIA_TYPE_JSON), content);
        // The content variants attach no form params, so all data must be inside content.
        PostRequest request = OkGo.post(url)
                .headers(getHttpHeaders(context))
                .upRequestBody(body);
        request.execute(callback);

    }

    // 执行 POST 请求
    public static <D> void postPageListContent(Fragment fragment, String url, String content, QGFListCallback<D> callback) {
        // 处理回调
        handleCallback(fragment, callback);

        // Same body as the Context version; the headers are reached through requireContext, so a
        // detached fragment fails after the body is built but before anything is sent.
        final RequestBody body = RequestBody.create(MediaType.parse(MEDIA_TYPE_JSON), content);
        PostRequest request = OkGo.post(url)
                .headers(getHttpHeaders(fragment.requireContext()))
                .upRequestBody(body);
        request.execute(callback);

    }

    // 执行 POST 请求
    public static <D> void postContent(Context context, String url, String content, QGFCallback<D> callback) {
        // 处理回调
        handleCallback(context, callback);

        final RequestBody body = RequestBody.create(MediaType.parse(MEDIA_TYPE_JSON), content);
        PostRequest request = OkGo.post(url)
                .headers(getHttpHeaders(context))
                .upRequestBody(body);
        request.execute(callback);

    }

    // 执行 POST 请求
    public static <D> void postContent(Fragment fragment, String url, String content, QGFCallback<D> callback) {
        // 处理回调
        handleCallback(fragment, callback);

        final RequestBody body = RequestBody.create(MediaType.parse(MEDIA_TYPE_JSON), content);
        PostRequest request = OkGo.post(url)
                .headers(getHttpHeaders(fragment.requireContext()))
                .upRequestBody(body);
        request.execute(callback);

    }

    // 执行 POST 请求
    public static <D> void postOtherContent(Context context, String url, String content, OtherCallback<D> callback) {
        // 处理回调
        handleCallback(context, callback);

        final RequestBody body = RequestBody.create(MediaType.parse(MEDIA_TYPE_JSON), content);
        PostRequest request = OkGo.post(url)
                .headers(getHttpHeaders(context))
                .upRequestBody(body);
        request.execute(callback);

    }

    // 执行 POST 请求
    public static <D> void postOtherContent(Fragment fragment, String url, String content, OtherCallback<D> callback) {
        // 处理回调
        handleCallback(fragment, callback);

        final RequestBody body = RequestBody.create(MediaType.parse(MEDIA_TYPE_JSON), content);
        PostRequest request = OkGo.post(url)
                .headers(getHttpHeaders(fragment.requireContext()))
                .upRequestBody(body);
        request.execute(callback);

    }

    /**
     * Never returns null: if no listener is set, or the listener returns null, a new empty
     * HttpHeaders is used, so the headers call in each request always gets a value.
     */
    public static HttpHeaders getHttpHeaders(Context context) {
        // Copied to a local so the null check and the call below use the same listener even if
        // setListener runs at the same time on another thread.
        OkGoListener listener = OkGoCompat.listener;
        HttpHeaders httpHeaders = listener != null ? listener.getHttpHeaders() : null;
        if (httpHeaders == null){
            httpHeaders = new HttpHeaders();
        }
        return httpHeaders;
    }

    /**
     * 处理回调
     */
    private static <D> void handleCallback(Context context, HttpProgressCallback<D> callback) {
        // Runs before the request is built, so the callback already holds its Context when OkGo
        // calls its start hook.
        callback.setContext(context);
    }

    // 处理回调
    private static <D> void handleCallback(Fragment fragment, HttpProgressCallback<D> callback) {
        // Stores the Fragment instead of a Context; the public methods call this before
        // requireContext, so it runs even for a detached fragment.
        callback.setFragment(fragment);
    }

}
