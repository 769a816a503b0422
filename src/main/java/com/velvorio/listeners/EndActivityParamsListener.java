/*
 * An end-activity callback, plus getPosType, which supplies an int type value.
 */
package com.velvorio.listeners;

public interface EndActivityParamsListener {
    void onEndActivity();
    int getPosType();
}
