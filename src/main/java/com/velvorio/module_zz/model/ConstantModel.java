/*
 * Pairs a server path with a host string; the only constructor needs both values up front, and
 * either can be replaced later through its setter without any check.
 */
package com.velvorio.module_zz.model;

public class ConstantModel {
    private String serverPath;


    /**
     * 服务器地址
     */
    private String host;

    public ConstantModel(String serverPath, String host) {
        this.serverPath = serverPath;
        this.host = host;
    }


    public String getServerPath() {
        return serverPath;
    }

    public void setServerPath(String serverPath) {
        this.serverPath = serverPath;
    }


    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }
}
