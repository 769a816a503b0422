/*
 * Ties a picture-library result to a position fixed at construction and forwards the chosen media
 * with it. One instance is needed per target position, because nothing here can change the stored
 * position.
 */
package com.velvorio.listeners;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.List;

public abstract class SelectVideoCallBack implements OnResultCallbackListener<LocalMedia> {
    private int position;

    public SelectVideoCallBack(int position) {
        this.position = position;
    }

    @Override
    public void onResult(List<LocalMedia> result) {
        // Adds the stored position, so one subclass can handle results for many slots.
        onResult(position, result);
    }

    public abstract void onResult(int position, List<LocalMedia> result);
}
