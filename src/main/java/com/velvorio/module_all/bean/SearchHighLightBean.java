/*
 * Carries search suggestions as a code and message envelope whose data is a plain list of matching
 * texts.
 */
package com.velvorio.module_all.bean;

import java.util.List;

/**
 * Response of the search suggestions: the matching texts.
 */
public class SearchHighLightBean {
    private String code;
    private String message;
    /**
     * Can be null as well as empty when no suggestions come back.
     */
    private List<String> data;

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

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
