/*
 * Asks the implementer to switch to the tab at the given int index.
 */
package com.velvorio.listeners;

public interface InsteadSetTabListener {

    void setCurrentTab(int targetTab);
}
