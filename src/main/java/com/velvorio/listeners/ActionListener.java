/*
 * A single callback that passes an int position to selectImage.
 */
package com.velvorio.listeners;

public interface ActionListener {
    void selectImage(int position);
}
