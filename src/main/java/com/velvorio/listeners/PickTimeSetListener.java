/*
 * Picker callbacks for a chosen date or chosen option indices, plus a hook for a custom layout.
 */
package com.velvorio.listeners;

import android.view.View;

import java.util.Date;

public interface PickTimeSetListener {
    void onTimeSelect(Date date, View v);
    void onOptionsSelect(int options1, int option2, int options3, View v);

    /**
     * Receives the picker's layout view, so the implementer can change it.
     */
    void customLayout(View v);
}
