/*
 * Read-only pair of a url and a title.
 */
package com.velvorio.module_zz.model;

public class EarnestDownLoadVO {
    private String url;
    private String title;

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }
}
