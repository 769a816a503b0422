/*
 * Unwraps the {code, message, data} envelope. A missing body toasts a network failure, a body
 * whose isSuccess holds goes with its data to onResponseSuccess, and any other body toasts the
 * server message. Transport errors run the parent handling first and then show a toast.
 */
package com.velvorio.net.callback;

import com.lzy.okgo.model.Response;
import com.velvorio.tools.ToasterUtils;

/**
 * <p> 描述: 返回 {code, message, data} 的请求；code 为 200 时把 data 解析成 T 交给 onResponseSuccess，
 * 否则提示服务器的 message
 */
public abstract class QGFCallback<T> extends HttpProgressCallback<BaseResultBean<T>> {

    /**
     * The whole bean is passed along with data so subclasses can also read message and other
     * envelope fields.
     */
    public abstract void onResponseSuccess(BaseResultBean<T> resultBean, T data);

    @Override
    public void onSuccess(Response<BaseResultBean<T>> response) {
        BaseResultBean<T> resultBean = response == null ? null : response.body();
        if (resultBean == null) {
            ToasterUtils.show("网络访问失败");
            return;
        }
        if (resultBean.isSuccess()) {
            // Only isSuccess is checked, so data may still be null here and is handed on
            // unchanged.
            onResponseSuccess(resultBean, resultBean.data);
        } else {
            ToasterUtils.show(resultBean.message);
        }
    }

    @Override
    public void onError(Response<BaseResultBean<T>> response) {
        super.onError(response);
        ToasterUtils.show("网络连接出错");
    }
}
