/*
 * Read-only annex record with an id, a path and a businessType held as a String, unlike the int in
 * AddAnnexDTO.
 */
package com.velvorio.module_zz.model;

public class AnnexVO {
    private String businessType;
    private String annexPath;
    private String id;

    public String getBusinessType() {
        return businessType;
    }

    public String getAnnexPath() {
        return annexPath;
    }

    public String getId() {
        return id;
    }
}
