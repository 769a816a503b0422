/*
 * Pairs a text message with a list of LocalMedia items from the picture selector library, both set
 * once in the constructor, with no setters. The list reference is stored as given, so later
 * changes to the caller's list show here.
 */
package com.velvorio.module_zz.model;

import com.luck.picture.lib.entity.LocalMedia;
import java.util.List;

public class PictureSelectorModel {
    private String msg;
    private List<LocalMedia> localMediaList;

    public PictureSelectorModel(String msg, List<LocalMedia> localMediaList) {
        this.msg = msg;
        this.localMediaList = localMediaList;
    }

    public String getMsg() {
        return msg;
    }

    public List<LocalMedia> getLocalMediaList() {
        return localMediaList;
    }
}
