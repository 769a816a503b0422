/*
 * Mutable holder for a message text and its id, both set and read through plain accessors.
 */
package com.velvorio.module_zz.model;

public class MsgListBean {
    private String msg;
    private String id;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
