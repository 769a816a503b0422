/*
 * A generic two-button callback: each handler receives the item and returns a boolean.
 */
package com.velvorio.listeners;

public interface ActionChooseListener<T> {
    boolean onLeftClick(T data);

    boolean onRightClick(T data);
}
