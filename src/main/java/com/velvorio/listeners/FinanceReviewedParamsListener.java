/*
 * One callback carrying a JSON string, an id, a reviewed value, a remark, a type and an index.
 */
package com.velvorio.listeners;

public interface FinanceReviewedParamsListener {
    void onDecClick(String json, String fId, int reviewed, String remark, int type, int i);
}
