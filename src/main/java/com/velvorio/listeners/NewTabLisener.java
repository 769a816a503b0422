/*
 * Creates the tab view for a position, then loads content into it.
 */
package com.velvorio.listeners;

import android.content.Context;
import android.view.View;

public interface NewTabLisener {
    View newTab(int position, Context context);
    void loadTab(final int position,View view);
}
