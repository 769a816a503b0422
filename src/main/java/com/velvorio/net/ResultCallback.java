/*
 * Turns a raw JSON reply into a ResultModel whose data type comes from the subclass's type
 * argument, then routes it: code "200" goes to onResult with the data, any other code goes to
 * onError, and an unparseable reply shows a toast. Before shows and Finished dismisses an optional
 * progress dialog, which exists only when the constructor asked for one.
 */
package com.velvorio.net;

import android.content.Context;

import com.velvorio.module_zz.model.ResultModel;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.view.QuProgressDialog;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

/**
 *
 * @param <T> 设置的T，代表对应的解析实体类
 */
public abstract class ResultCallback<T> implements HttpCallBack {

    /**
     * Null when the constructor was told not to show a dialog; Before and Finished check for that.
     */
    private QuProgressDialog mProgressDialog;

    public ResultCallback(Context context) {
        this(context, true, "加载中");
    }

    public ResultCallback(Context context, boolean isShowProgressDialog, String msg) {
        if (isShowProgressDialog) {
            mProgressDialog = new QuProgressDialog(context);
            mProgressDialog.setMessage(msg);
        }
    }

    @Override
    public void OnFailed() {
        ToasterUtils.show("网络连接出错");
    }

    @Override
    public void OnSucceess(String result) {
        Type type;
        // Reads the type argument of the direct superclass, so ResultCallback<List<Foo>> gives
        // List<Foo> and ResultCallback<Foo> gives Foo; any parameterized argument is rebuilt as
        // ResultModel<List<inner>>, and a plain one as ResultModel<Foo>.
        Type type1 = getClass().getGenericSuperclass();
        if (type1 instanceof ParameterizedType) {
            type = ((ParameterizedType) type1).getActualTypeArguments()[0];
            if (type instanceof ParameterizedType) {
                Type type2 = ((ParameterizedType) type).getActualTypeArguments()[0];
                //需要使用ParameterizedTypeImpl
                type = ParameterizedTypeImpl.get(ResultModel.class, List.class, type2);
            } else {
                type = ParameterizedTypeImpl.get(ResultModel.class, type);
            }
        } else {
            // Reached when the direct superclass is not parameterized, in which case T is
            // unresolved at runtime.
            type = new TypeToken<ResultModel<T>>() {
            }.getType();
        }

        ResultModel<T> resultModel = (ResultModel<T>) GsonUtils.parseFromJson(result, type);
        if (resultModel == null) {
            ToasterUtils.show("网络访问失败");
            return;
        }
        if ("200".equals(resultModel.code)) {
            onResult(resultModel.data);
        } else {
            onError(resultModel.code, resultModel.message);
        }
    }

    public abstract void onResult(T t);


    public void onError(String errorCode, String errorMsg) {
        ToasterUtils.show(errorMsg);
    }

    @Override
    public void Before() {
        if (mProgressDialog != null) {
            mProgressDialog.show();
        }
    }

    @Override
    public void Finished() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

}
