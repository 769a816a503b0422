/*
 * Plain mutable holder of six fields, each with its own getter and setter and no checks. The int
 * fields read as 0 and the strings as null until they are set, so any field a caller skips keeps
 * that default.
 */
package com.velvorio.module_zz.business.landlord.bean;

/**
 * Request body reporting an uploaded file back to the server.
 */
public class CallBackBean {
    private int fileType;
    private String id;
    private String url;
    private String userId;
    private int main;
    private int serialNum;

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getMain() {
        return main;
    }

    public void setMain(int main) {
        this.main = main;
    }

    public int getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(int serialNum) {
        this.serialNum = serialNum;
    }
}
