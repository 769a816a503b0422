/*
 * Two callbacks saying whether a new order exists or not.
 */
package com.velvorio.listeners;

public interface IsNewOrderListener {
    void newOrder();
    void noNewOrder();
}
