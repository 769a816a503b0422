/*
 * Serializable holder for one server base address, used as an entry in the list of selectable
 * servers.
 */
package com.velvorio.net.callback;

import java.io.Serializable;

/**
 * 可选择的服务器地址（登录页的服务器选择框）
 */
public class ServerBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Constant.setServerPath reads this value and strips its trailing slashes.
     */
    public String serverPath;

    public ServerBean() {
    }

    public ServerBean(String serverPath) {
        this.serverPath = serverPath;
    }
}
