/*
 * Pairs an id with an int status; both are set only by the constructor.
 */
package com.velvorio.module_all.model;

public class ServiceOrderDeal {
    public ServiceOrderDeal(String id, int orderStatus) {
        this.id = id;
        this.orderStatus = orderStatus;
    }

    private String id;
    private int orderStatus;

}
