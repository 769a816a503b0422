/*
 * Passes a result string once a save finishes.
 */
package com.velvorio.listeners;

public interface SpBhyyListener {
    void endSave(String result);
}
