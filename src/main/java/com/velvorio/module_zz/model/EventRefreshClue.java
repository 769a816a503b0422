/*
 * Carries an optional message; the no-argument constructor leaves msg null.
 */
package com.velvorio.module_zz.model;

public class EventRefreshClue {
    private String msg;

    public EventRefreshClue() {
    }

    public EventRefreshClue(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
