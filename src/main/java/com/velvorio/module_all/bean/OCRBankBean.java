/*
 * Carries one bank card result: a code and message envelope around a DataBean that holds the bank
 * name and card number.
 */
package com.velvorio.module_all.bean;

import java.io.Serializable;

/**
 * Response of the bank card recognition.
 */
public class OCRBankBean {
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
     * Only this nested class is Serializable, so the card data can go through Java serialization
     * alone while the envelope cannot. It has getters only, so its fields are set only by
     * reflection.
     */
    public static class DataBean implements Serializable {
        private String bankName;
        private String cardNumber;

        public String getBankName() {
            return bankName;
        }

        public String getCardNumber() {
            return cardNumber;
        }
    }
}
