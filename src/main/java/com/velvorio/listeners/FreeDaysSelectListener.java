/*
 * Selects a boxed Integer day and reports whether a given day is selected.
 */
package com.velvorio.listeners;

public interface FreeDaysSelectListener {
    void onSelect(Integer day);
    boolean isSelect(Integer day);
}
