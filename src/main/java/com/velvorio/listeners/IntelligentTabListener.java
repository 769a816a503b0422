/*
 * Reports which tab position the user selected in a tab control.
 */
package com.velvorio.listeners;

public interface IntelligentTabListener {
    void tabListener(int position);
}
