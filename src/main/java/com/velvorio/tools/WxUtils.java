/*
 * A lazily created singleton with contract-related helpers. One fetches the default contract
 * template over HTTP. The other two answer locally without a request.
 */
package com.velvorio.tools;

import android.content.Context;
import android.text.TextUtils;

import com.lzy.okgo.model.HttpParams;
import com.velvorio.module_zz.model.SealUseTypeVO;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.net.ResultCallback;

/**
 * 电子合同等业务共用的查询与判断
 */
public class WxUtils {

    /**
     * 合同模板（templateType：0 合同，1 定金收据，2 交割单）
     */
    private static final int TEMPLATE_TYPE_CONTRACT = 0;

    private static WxUtils instance;

    private WxUtils() {
    }

    public static WxUtils getInstance() {
        if (instance == null) {
            instance = new WxUtils();
        }
        return instance;
    }

    /**
     * 获取电子合同的默认模板设置（印章使用方式等）
     */
    public void getDefaultTemplate(Context context, ResultCallback<SealUseTypeVO.DataDTO> callback) {
        HttpParams params = HttpUtils.getHttpParams();
        // TEMPLATE_TYPE_CONTRACT is 0, so this asks for the contract template, not receipts or
        // handover sheets.
        params.put("templateType", TEMPLATE_TYPE_CONTRACT);
        HttpUtils.get(context, HttpUrlW.getDefaultTemplate(), params, callback);
    }

    /**
     * 是否隐藏该门店房东的敏感信息（姓名、证件、电话、银行卡）。
     * 应用不保存需脱敏的门店，房东信息按服务器返回的内容显示，故返回 false
     */
    public boolean isBjHxxx(String storeId, Context context) {
        return false;
    }

    /**
     * 当前用户能否办理该业务类型的菜单操作（如制作电子交割单）：已登录即可，能否办理由服务器判断
     */
    public boolean isStatusByMenuCode(int businessType, Context context) {
        // Any non-empty saved token returns true; with no token saved the result is false.
        return !TextUtils.isEmpty(PreferencesUtils.getString(context, "token", ""));
    }
}
