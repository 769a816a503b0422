package com.velvorio.module_zz.model;

/**
 * Reply whose data is a single string (an id, a url, a flag like "1", a number as text).
 */
public class CommonDataResult extends BaseModel {
    /**
     * Kept as text for every kind of payload, so callers parse it themselves. It stays null when
     * unset.
     */
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
