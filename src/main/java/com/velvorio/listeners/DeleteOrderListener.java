/*
 * Requests deletion of an order identified by its string id.
 */
package com.velvorio.listeners;

public interface DeleteOrderListener {
    void deleteOrder(String orderId);
}
