package com.velvorio.module_all.bean;

/**
 * Response of a dictionary (room types).
 */
public class ZiDianTypeBean {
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
