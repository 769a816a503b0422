/*
 * A request body holding only a text id, fixed at construction.
 */
package com.velvorio.module_all.body;

public class ServiceOrderBody {
    private String id;

    public ServiceOrderBody(String id) {
        this.id = id;
    }
}
