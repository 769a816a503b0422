/*
 * Generic selection callback that passes the position and the item.
 */
package com.velvorio.listeners;

public interface OnSelectCallback<T> {
    void callback(int position, T t);
}
