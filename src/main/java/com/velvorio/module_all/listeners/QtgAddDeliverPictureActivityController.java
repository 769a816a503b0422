/*
 * Declares one upload operation that takes an int type, a path string and an idName string.
 */
package com.velvorio.module_all.listeners;

public interface QtgAddDeliverPictureActivityController {
    void uoloadImg(int type, String path, String idName);
}
