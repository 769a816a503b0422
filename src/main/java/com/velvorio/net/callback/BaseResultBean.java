/*
 * Reply envelope with a numeric code, a message and typed data; isSuccess is true only for code
 * 200.
 */
package com.velvorio.net.callback;

/**
 * <p> 描述: 网络请求 返回结果的基类
 */
public class BaseResultBean<D> extends BaseBean {

    private static final long serialVersionUID = -9072064201304443308L;
    public int code;
    public String message;

    public D data;

    public boolean isSuccess() {
        return code == 200;
    }

}
