/*
 * Base callback for requests whose body is parsed straight into T. A non-null body goes to
 * onResponseSuccess, and a missing body or a failed request shows a toast.
 */
package com.velvorio.net.callback;

import com.lzy.okgo.model.Response;
import com.velvorio.tools.ToasterUtils;

/**
 * <p> 描述: 返回内容直接解析成 T（不是 {code, message, data} 格式）的请求
 */
public abstract class OtherCallback<T> extends HttpProgressCallback<T> {

    public abstract void onResponseSuccess(T data);

    @Override
    public void onSuccess(Response<T> response) {
        // A null response or a null body counts as failure, so onResponseSuccess is not called
        // with null from here.
        T data = response == null ? null : response.body();
        if (data == null) {
            ToasterUtils.show("网络访问失败");
            return;
        }
        onResponseSuccess(data);
    }

    @Override
    public void onError(Response<T> response) {
        super.onError(response);
        ToasterUtils.show("网络连接出错");
    }
}
