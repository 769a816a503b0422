/*
 * A single callback that passes a text string, an int textType and a label string.
 */
package com.velvorio.listeners;

public interface HouseResourceSearchSwitchCallback {

    void callback(String text, int textType, String label);
}
