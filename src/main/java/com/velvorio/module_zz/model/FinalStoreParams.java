/*
 * Bundles an AddStoreParam with a jessionId and token string, all set once through the only
 * constructor.
 */
package com.velvorio.module_zz.model;

public class FinalStoreParams {

    public FinalStoreParams(AddStoreParam dto, String jessionId, String token) {

        this.dto = dto;
        this.jessionId = jessionId;
        this.token = token;
    }

    private AddStoreParam dto;

    private String jessionId;

    private String token;
}
