package com.velvorio.net.callback;

/**
 * 其他类型的回调
 */
public abstract class HttpJudgeListener {
    /**
     * 返回结果
     *
     * @param result 返回结果
     */
    public abstract void onSuccess(BaseResultBean<Object> result, String rawData);

    /**
     * 接口异常
     */
    public void onIntercept(int code, String message) {

    }

    /**
     * 请求失败
     */
    public abstract void onFailed(int responseCode, String responseMsg);
}
