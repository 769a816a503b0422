/*
 * Carries a preview's HTML body, a url and an int custom flag, all read-only.
 */
package com.velvorio.module_zz.model;

public class EarnestPreviewVO {
    private int isCustom;
    private String htmlBody;
    private String url;

    public int getIsCustom() {
        return isCustom;
    }

    public String getHtmlBody() {
        return htmlBody;
    }

    public String getUrl() {
        return url;
    }
}
