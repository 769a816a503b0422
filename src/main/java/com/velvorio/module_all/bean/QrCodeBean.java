/*
 * Carries the address of a payment QR code inside a code and message envelope.
 */
package com.velvorio.module_all.bean;

/**
 * Response with the address of a payment QR code.
 */
public class QrCodeBean {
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
     * Unlike the other nested beans, this one has a setter, so code can build or change the QR
     * address after parsing.
     */
    public static class DataBean {
        private String qrCodeUrl;

        public String getQrCodeUrl() {
            return qrCodeUrl;
        }

        public void setQrCodeUrl(String qrCodeUrl) {
            this.qrCodeUrl = qrCodeUrl;
        }
    }
}
