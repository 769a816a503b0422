/*
 * A single callback, setCheckDelete, that receives a message string.
 */
package com.velvorio.listeners;

public interface ETenantDeliverCheckDeleteListener  {
    void setCheckDelete(String msg);
}
