/*
 * A single no-argument callback, findPwdSucceess, whose handling is up to the implementer.
 */
package com.velvorio.listeners;

public interface FindPwdListener {
    void findPwdSucceess();
}
