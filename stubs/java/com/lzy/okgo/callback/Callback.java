// Stand-in for OkGo (com.lzy.net:okgo): the request lifecycle. Every method except
// convertResponse runs on the Android main thread: onStart, then onSuccess or onError, then onFinish.
package com.lzy.okgo.callback;

import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public interface Callback<T> extends Converter<T> {
    void onStart(Request<T, ? extends Request> request);

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();
}
