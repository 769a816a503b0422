/*
 * Adapts PickTimeSetListener for list rows by storing a row position and adding it to each picker
 * callback. Call setPosition before the picker reports a choice, because the stored value is what
 * gets forwarded; it is 0 if setPosition was never called. customLayout is left to subclasses.
 */
package com.velvorio.listeners;

import android.view.View;

import java.util.Date;

public abstract class ListPickTimeSetListener implements PickTimeSetListener {

    private int position;

    /**
     * One instance can be shared across rows by resetting the position each time a picker is
     * opened.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        // Calls the overload that takes a position, so subclasses get both the row and the date.
        onTimeSelect(position, date, v);
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3, View v) {
        onOptionsSelect(position, options1, option2, options3, v);
    }

    public abstract void onTimeSelect(int position, Date date, View v);

    public abstract void onOptionsSelect(int position, int options1, int option2, int options3, View v);
}
