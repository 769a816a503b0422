/*
 * Response wrapper whose nested data holds a single path string, read-only.
 */
package com.velvorio.module_zz.model;

public class PicPathModel extends BaseModel {
    private PicPathModel.DataBean data;

    public PicPathModel.DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String path;

        public String getPath() {
            return path;
        }
    }
}
