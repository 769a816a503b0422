/*
 * Generic item click that passes the position and the item.
 */
package com.velvorio.listeners;

public interface OnItemClickListener<T> {
    //点击事件
    void onItemClick(int position, T t);
}
