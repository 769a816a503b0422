/*
 * Sends GET and POST requests through OkGo and turns each outcome into calls on an HttpCallBack:
 * Before when the request starts, then OnSucceess with the body text or OnFailed, then Finished. A
 * shared static OkGoListener supplies the common headers for every request and is told to log out
 * when isLoginOut recognises a session-expiry reply. Each entry point rejects an empty url or null
 * context before building anything. Every call into the caller's HttpCallBack is wrapped in its
 * own try, so an exception thrown by caller code is logged instead of reaching OkGo.
 */
package com.velvorio.net;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.velvorio.net.callback.BaseResultModel;
import com.velvorio.net.callback.LoggerUtil;
import com.velvorio.net.callback.OkGoListener;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class HttpUtils {
    private final static String TAG = "HttpUtils";
    /**
     * One process-wide listener; whichever was set last supplies headers and receives logout for
     * all later requests. When it is null, requests carry no common headers, and an
     * expired-session reply still stops the success and failure callbacks but triggers no logout.
     */
    private static OkGoListener listener;

    public static OkGoListener getListener() {
        return listener;
    }

    /**
     * Replaces the listener for all four request methods and for isLoginOut at once; passing null
     * drops both the common headers and logout handling.
     */
    public static void setListener(OkGoListener listener) {
        HttpUtils.listener = listener;
    }


    /**
     * Returns a new empty HttpParams on each call, so callers never share parameter state between
     * requests.
     */
    public static HttpParams getHttpParams() {
        return new HttpParams();
    }


    /**
     * Form-style POST where params become OkGo request parameters. context is only null-checked
     * and not otherwise used; a null context or empty url logs and returns without calling any
     * callback, so Before and Finished never fire in that case.
     */
    public static void post(Context context, String url, HttpParams params, HttpCallBack callBack) {
        LoggerUtil.i("post: " + url + "  bodyName: " + params);
        try {
            if (context == null) {
                Log.e(TAG, "post: context不能为空");
                return;
            }
            if (TextUtils.isEmpty(url)) {
                Log.e(TAG, "post: 请求url不能为空");
                return;
            }

            PostRequest request = OkGo.post(url);
            //添加公共请求头部
            if (listener != null) {
                // Headers are fetched from the listener for each request rather than stored here,
                // so the listener controls their current values.
                HttpHeaders headers = listener.getHttpHeaders();
                request.headers(headers);
            }
            if (params != null) {
                request.params(params);
            }

            // The anonymous StringCallBack maps OkGo's lifecycle onto HttpCallBack; each override
            // calls super first and then the caller's method inside its own try, so a throw from
            // one callback does not stop the next lifecycle step.
            request.execute(new StringCallBack() {
                @Override
                public void onStart(Request<String, ? extends Request> request) {
                    super.onStart(request);
                    try {
                        callBack.Before();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e(TAG, "Before: 回调操作报错" + e.getMessage());
                    }
                }


                @Override
                public void onFinish() {
                    super.onFinish();

                    try {
                        callBack.Finished();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e(TAG, "Finished: 回调操作报错" + e.getMessage());
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    try {
                        callBack.OnFailed();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e(TAG, "OnFailed: 回调操作报错" + e.getMessage());
                    }
                }

                @Override
                public void onSuccess(Response<String> response) {

                    // Success here only means an HTTP reply arrived. When isLoginOut reports an
                    // expired session, the method returns before both OnSucceess and OnFailed, so
                    // the caller sees only Before and Finished for that request.
                    String resultString = response.body();
                    if (!isLoginOut(resultString)) {
                        return;
                    }
                    // An empty or null body is treated as a failure, so OnSucceess always receives
                    // a non-empty string.
                    if (TextUtils.isEmpty(resultString)) {
                        try {
                            callBack.OnFailed();
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e(TAG, "OnFailed: 回调操作报错" + e.getMessage());
                        }
                    } else {

                        try {
                            callBack.OnSucceess(resultString);

                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e(TAG, "OnSuccess: 回调操作报错" + e.getMessage());
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Catches exceptions raised while building or starting the request; the caller's
            // callback is not notified from here, so it may never get OnFailed or Finished.
            e.printStackTrace();
            Log.e(TAG, "post: 发起请求失败");
        }

    }

    /**
     * JSON POST: bodyName is sent verbatim as the request body with type application/json;
     * charset=utf-8, and no form parameters are added. Unlike the form overload, it checks the url
     * before the context, though both checks just log and return without any callback.
     */
    public static void post(Context context, String url, String bodyName, HttpCallBack callBack) {
        LoggerUtil.i("post: " + url + "  bodyName: " + bodyName);
        try {
            if (TextUtils.isEmpty(url)) {
                Log.e(TAG, "post: 请求url不能为空");
                return;
            }
            if (context == null) {
                Log.e(TAG, "post: context不能为空");
                return;
            }
            PostRequest request = OkGo.post(url);
            //添加公共请求头部
            if (listener != null) {
                HttpHeaders headers = listener.getHttpHeaders();
                request.headers(headers);
            }
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            // The string is not validated as JSON; an exception while building the RequestBody,
            // for example from a null bodyName, lands in the outer catch and is only logged.
            RequestBody body = RequestBody.create(JSON, bodyName);
            request.upRequestBody(body);
            request.execute(new StringCallBack() {
                @Override
                public void onStart(Request<String, ? extends Request> request) {
                    super.onStart(request);
                    try {
                        callBack.Before();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e(TAG, "Before: 回调操作报错" + e.getMessage());
                    }
                }


                @Override
                public void onFinish() {
                    super.onFinish();

                    try {
                        callBack.Finished();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e(TAG, "Finished: 回调操作报错" + e.getMessage());
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    try {
                        callBack.OnFailed();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e(TAG, "OnFailed: 回调操作报错" + e.getMessage());
                    }
                }

                @Override
                public void onSuccess(Response<String> response) {

                    // Same order as the form overload: the login check runs before the empty test,
                    // and isLoginOut itself skips parsing when the body is empty.
                    String resultString = response.body();
                    if (!isLoginOut(resultString)) {
                        return;
                    }
                    if (TextUtils.isEmpty(resultString)) {
                        try {
                            callBack.OnFailed();
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e(TAG, "OnFailed: 回调操作报错" + e.getMessage());
                        }
                    } else {

                        try {
                            callBack.OnSucceess(resultString);

                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e(TAG, "OnSuccess: 回调操作报错" + e.getMessage());
                        }
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "post: 发起请求失败");
        }

    }

    /**
     * GET with query parameters. params is logged as JSON through Gson before the checks, so even
     * a rejected call leaves a log line; a null params is logged as the text null and simply not
     * attached.
     */
    public static void get(Context context, String url, HttpParams params, HttpCallBack callBack) {
        LoggerUtil.i("get: " + url + "  params: " + new Gson().toJson(params));
        try {
            if (TextUtils.isEmpty(url)) {
                Log.e(TAG, "get: 请求url不能为空");
                return;
            }
            if (context == null) {
                Log.e(TAG, "get: context不能为空");
                return;
            }

            GetRequest request = OkGo.get(url);
            //添加公共请求头部
            if (listener != null) {
                HttpHeaders headers = listener.getHttpHeaders();
                request.headers(headers);
            }
            // On a GET request, OkGo sends these as query-string parameters.
            if (params != null) {
                request.params(params);
            }
            request.execute(new StringCallBack() {
                @Override
                public void onStart(Request<String, ? extends Request> request) {
                    super.onStart(request);
                    try {
                        callBack.Before();
                    } catch (Exception e) {
                        Log.e(TAG, "Before: 回调操作报错" + e.getMessage());
                        e.printStackTrace();
                    }
                }


                @Override
                public void onFinish() {
                    super.onFinish();

                    try {
                        callBack.Finished();
                    } catch (Exception e) {
                        Log.e(TAG, "Finished: 回调操作报错" + e.getMessage());
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    try {
                        callBack.OnFailed();
                    } catch (Exception e) {
                        Log.e(TAG, "OnFailed: 回调操作报错" + e.getMessage());
                        e.printStackTrace();
                    }
                }

                @Override
                public void onSuccess(Response<String> response) {
                    String resultString = response.body();
                    if (!isLoginOut(resultString)) {
                        return;
                    }
                    if (TextUtils.isEmpty(resultString)) {
                        try {
                            callBack.OnFailed();
                        } catch (Exception e) {
                            Log.e(TAG, "OnFailed: 回调操作报错" + e.getMessage());
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            callBack.OnSucceess(resultString);
                        } catch (Exception e) {
                            Log.e(TAG, "OnFailed: 回调操作报错" + e.getMessage());
                            e.printStackTrace();
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "get: 发起请求失败");
        }
    }

    /**
     * GET overload that takes a raw body string instead of parameters; it writes no LoggerUtil
     * line, and an empty or null body skips the body step entirely.
     */
    public static void get(Context context, String url, String body, HttpCallBack callBack) {
        try {
            if (TextUtils.isEmpty(url)) {
                Log.e(TAG, "get: 请求url不能为空");
                return;
            }
            if (context == null) {
                Log.e(TAG, "get: context不能为空");
                return;
            }

            GetRequest request = OkGo.get(url);
            //添加公共请求头部
             if (listener != null) {
                 HttpHeaders headers = listener.getHttpHeaders();
                 request.headers(headers);
             }
            if (!TextUtils.isEmpty(body)) {
                MediaType JSON = MediaType.parse("application/json; charset=utf-8");
                request.generateRequest(RequestBody.create(JSON, body));
            }
            request.execute(new StringCallBack() {
                @Override
                public void onStart(Request<String, ? extends Request> request) {
                    super.onStart(request);
                    try {
                        callBack.Before();
                    } catch (Exception e) {
                        Log.e(TAG, "Before: 回调操作报错" + e.getMessage());
                        e.printStackTrace();
                    }
                }


                @Override
                public void onFinish() {
                    super.onFinish();

                    try {
                        callBack.Finished();
                    } catch (Exception e) {
                        Log.e(TAG, "Finished: 回调操作报错" + e.getMessage());
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    try {
                        callBack.OnFailed();
                    } catch (Exception e) {
                        Log.e(TAG, "OnFailed: 回调操作报错" + e.getMessage());
                        e.printStackTrace();
                    }
                }

                @Override
                public void onSuccess(Response<String> response) {
                    String resultString = response.body();
                    if (!isLoginOut(resultString)) {
                        return;
                    }
                    if (TextUtils.isEmpty(resultString)) {
                        try {
                            callBack.OnFailed();
                        } catch (Exception e) {
                            Log.e(TAG, "OnFailed: 回调操作报错" + e.getMessage());
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            callBack.OnSucceess(resultString);
                        } catch (Exception e) {
                            Log.e(TAG, "OnFailed: 回调操作报错" + e.getMessage());
                            e.printStackTrace();
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "get: 发起请求失败");
        }
    }

    /**
     * 判断登录是否失效，失效时通知退出登录；返回 false 表示已失效
     */
    public static boolean isLoginOut(String resultString) {
        // Returns true, meaning the session is still valid, for an empty body or for any reply not
        // matched below. The body is parsed into BaseResultModel with Gson, so text that is not
        // JSON makes this method throw, and in the onSuccess handlers that exception is outside
        // the callback try blocks.
        if (!TextUtils.isEmpty(resultString)) {
            BaseResultModel bean = new Gson().fromJson(resultString, BaseResultModel.class);
            // Codes 99999 and 10105 end the session whatever the message is: logout goes to the
            // listener if one is set, and false is returned even when none is set.
            if ("99999".equals(bean.getCode()) || "10105".equals(bean.getCode())) {
                if (listener != null) {
                    listener.logout();
                }
                return false;
            }
            // Code 300 alone is not enough: {"code":"300","message":"NOT_LOGIN"} triggers logout
            // and returns false, while code 300 with any other message falls through and returns
            // true.
            if ("300".equals(bean.getCode())) {
                if ("EXISTS_LOGIN".equals(bean.getMessage()) || "NOT_LOGIN".equals(bean.getMessage())) {
                    if (listener != null) {
                        listener.logout();
                    }
                    return false;
                }
            }
        }
        return true;
    }


}
