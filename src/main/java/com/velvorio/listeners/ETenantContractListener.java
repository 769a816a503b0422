/*
 * A single confirm callback that carries a string id from the caller.
 */
package com.velvorio.listeners;

public interface ETenantContractListener {
    void confirmClickListener(String id);
}
