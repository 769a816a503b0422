/*
 * Generic callback that reports a chosen item's position together with its data.
 */
package com.velvorio.module_zz.business.clue;

public interface OnSelectedListener<T> {
    void onSelected(int position, T data);
}
