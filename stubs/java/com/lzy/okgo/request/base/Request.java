// Stand-in for OkGo (com.lzy.net:okgo): a request being built (url, headers, params, tag) and its
// execution on okhttp3. The callback's lifecycle is posted to the Android main thread; the
// response is converted on okhttp's thread. A non-2xx status, a network failure or a failing
// conversion ends in onError; onFinish always follows.
package com.lzy.okgo.request.base;

import android.os.Handler;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.RequestBody;

@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class Request<T, R extends Request> implements Serializable {
    private static final long serialVersionUID = 1L;

    protected String url;
    protected String baseUrl;
    protected transient Object tag;
    // Stored and returned only: execute never reads it, while OkGo picks its cache policy from
    // this mode, so every call here goes straight to the network.
    protected CacheMode cacheMode = CacheMode.NO_CACHE;
    protected HttpParams params = new HttpParams();
    protected HttpHeaders headers = new HttpHeaders();
    protected transient Callback<T> callback;

    // Only the url is set; OkGo's own constructor also adds the client's common headers and params
    // and takes its default cache mode and retry count, none of which happens in this stub.
    public Request(String url) {
        this.url = url;
        this.baseUrl = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R headers(HttpHeaders headers) {
        this.headers.put(headers);
        return (R) this;
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    public R removeHeader(String key) {
        headers.remove(key);
        return (R) this;
    }

    public R params(HttpParams params) {
        this.params.put(params);
        return (R) this;
    }

    public R params(Map<String, String> params, boolean... isReplace) {
        this.params.put(params, isReplace);
        return (R) this;
    }

    public R params(String key, String value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public R params(String key, int value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public R params(String key, long value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public R params(String key, double value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public R params(String key, boolean value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return (R) this;
    }

    public String getUrl() {
        return url;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public Object getTag() {
        return tag;
    }

    public CacheMode getCacheMode() {
        return cacheMode;
    }

    public HttpParams getParams() {
        return params;
    }

    public HttpHeaders getHeaders() {
        return headers;
    }

    public abstract String getMethod();

    /** The body this request sends, or null for one without a body. */
    public abstract RequestBody generateRequestBody();

    /** Builds the okhttp3 request for the given body (bodiless methods ignore it). */
    public abstract okhttp3.Request generateRequest(RequestBody requestBody);

    /** The base url with the plain params appended as its query. */
    protected String urlWithQuery(String base) {
        HttpUrl parsed = HttpUrl.parse(base);
        if (parsed == null) throw new IllegalArgumentException("unexpected url: " + base);
        if (params.urlParamsMap.isEmpty()) return parsed.toString();
        HttpUrl.Builder builder = parsed.newBuilder();
        for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
            for (String value : e.getValue()) builder.addQueryParameter(e.getKey(), value);
        }
        return builder.build().toString();
    }

    protected okhttp3.Request.Builder newBuilder(String finalUrl) {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(finalUrl);
        for (Map.Entry<String, String> e : headers.headersMap.entrySet()) {
            builder.header(e.getKey(), e.getValue());
        }
        if (tag != null) builder.tag(tag);
        return builder;
    }

    /** Sends the request asynchronously; the callback hears about it on the main thread. */
    public void execute(Callback<T> callback) {
        this.callback = callback;
        final Handler delivery = OkGo.getInstance().getDelivery();
        final Request<T, R> self = this;
        delivery.post(() -> callback.onStart(self));
        final okhttp3.Request request;
        try {
            request = generateRequest(generateRequestBody());
        } catch (Exception e) {
            deliverError(delivery, callback, e, null);
            return;
        }
        // The call is sent once as built; OkGo's policies can retry a timed-out call up to the
        // request's retry count before reporting an error, which this stub never does.
        Call call = OkGo.getInstance().getOkHttpClient().newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(delivery, callback, e, null);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                if (!response.isSuccessful()) {
                    response.close();
                    deliverError(delivery, callback,
                            new IOException("HTTP " + response.code() + " " + response.message()), response);
                    return;
                }
                final T body;
                try {
                    body = callback.convertResponse(response);
                } catch (Throwable t) {
                    response.close();
                    deliverError(delivery, callback, t, response);
                    return;
                }
                final com.lzy.okgo.model.Response<T> result = com.lzy.okgo.model.Response.success(body, response);
                delivery.post(() -> {
                    try {
                        callback.onSuccess(result);
                    } finally {
                        callback.onFinish();
                    }
                });
            }
        });
    }

    private static <T> void deliverError(Handler delivery, Callback<T> callback, Throwable t, okhttp3.Response raw) {
        final com.lzy.okgo.model.Response<T> result = com.lzy.okgo.model.Response.error(t, raw);
        delivery.post(() -> {
            try {
                callback.onError(result);
            } finally {
                callback.onFinish();
            }
        });
    }
}
