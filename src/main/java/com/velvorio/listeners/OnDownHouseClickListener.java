/*
 * Click callback that passes the view and a house id string.
 */
package com.velvorio.listeners;

import android.view.View;

public interface OnDownHouseClickListener {
    void onClick(View view, String houseId);
}
