/*
 * Carries a ZiDian list as a code and message envelope around DataDTO entries, each an id and a
 * name.
 */
package com.velvorio.module_all.bean;

import java.util.List;

/**
 * Response of a dictionary (room types).
 */
public class ZiDianTypeBean {
    private String code;
    private String message;
    /**
     * No class here has setters or constructors, so these fields are set only by reflection, and
     * the list can be null.
     */
    private List<DataDTO> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataDTO> getData() {
        return data;
    }

    /**
     * One dictionary entry.
     */
    public static class DataDTO {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
