/*
 * Passes a HousePicture and its int position to addPicture.
 */
package com.velvorio.listeners;

import com.velvorio.module_zz.model.HousePicture;

public  interface HousePictureListener {
    void addPicture(int position, HousePicture picture);
}
