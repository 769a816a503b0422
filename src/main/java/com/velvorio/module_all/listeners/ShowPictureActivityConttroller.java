/*
 * Declares a single operation, showPicture, which receives the picture as a url string.
 */
package com.velvorio.module_all.listeners;

public interface ShowPictureActivityConttroller {
    void showPicture(String url);
}
