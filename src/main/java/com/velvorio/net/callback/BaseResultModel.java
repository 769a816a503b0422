/*
 * Serializable bean holding the code and message fields shared by every server reply, which typed
 * response classes extend with their data.
 */
package com.velvorio.net.callback;

import java.io.Serializable;

/**
 * <p> 描述: 服务器返回的公共字段 code（如 "200"）与 message；子类加上各自的 data
 */
public class BaseResultModel implements Serializable {

    private static final long serialVersionUID = 1L;
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
