/*
 * Wraps a code and a message around a single DataBean whose only field is filePath. data stays
 * null unless it is set, so reading the path goes through a null-checked getData().
 */
package com.velvorio.module_zz.business.landlord.bean;

/**
 * Response giving the storage path for an upload.
 */
public class ImgBackMsgBean {
    private String code;
    private String message;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested holder for the returned path, so it can be created without an ImgBackMsgBean.
     */
    public static class DataBean {
        private String filePath;

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }
    }
}
