/*
 * Click on a secondary view, giving the parent position and the child position.
 */
package com.velvorio.listeners;

import android.view.View;

public interface OnOtherViewClickListener {
    void onOtherViewClick(View otherView, int parentPos, int position);
}
