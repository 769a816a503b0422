/*
 * Reports a chosen operation type by code and result, or dismissal.
 */
package com.velvorio.listeners;

public interface IntelligentOperationTypeListener {
    void typeListener(String code,String result);
    void dismissListener();
}
