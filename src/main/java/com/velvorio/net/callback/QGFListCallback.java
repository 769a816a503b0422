/*
 * Unwraps the paged list envelope in the same way as the single-object callback. A missing body
 * toasts a network failure, a body whose isSuccess holds passes the bean and its list to
 * onResponseSuccess, and any other body toasts the server message.
 */
package com.velvorio.net.callback;

import com.lzy.okgo.model.Response;
import com.velvorio.tools.ToasterUtils;

import java.util.List;

/**
 * <p> 描述: 返回分页列表 {code, message, count, data:[...]} 的请求；code 为 200 时交给 onResponseSuccess，
 * 否则提示服务器的 message
 */
public abstract class QGFListCallback<T> extends HttpProgressCallback<BaseResultPageBean<T>> {

    /**
     * The bean is passed as well so subclasses can read count for paging alongside the list.
     */
    public abstract void onResponseSuccess(BaseResultPageBean<T> resultBean, List<T> data);

    @Override
    public void onSuccess(Response<BaseResultPageBean<T>> response) {
        BaseResultPageBean<T> resultBean = response == null ? null : response.body();
        if (resultBean == null) {
            ToasterUtils.show("网络访问失败");
            return;
        }
        if (resultBean.isSuccess()) {
            // An empty or null data list still arrives here, so subclasses must handle an empty
            // page themselves.
            onResponseSuccess(resultBean, resultBean.data);
        } else {
            ToasterUtils.show(resultBean.message);
        }
    }

    @Override
    public void onError(Response<BaseResultPageBean<T>> response) {
        super.onError(response);
        ToasterUtils.show("网络连接出错");
    }
}
