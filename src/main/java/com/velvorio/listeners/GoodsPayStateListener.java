/*
 * onConfirm is overloaded: it takes an UpdateGoodsStatusDTO, with or without an extra int type.
 */
package com.velvorio.listeners;

import com.velvorio.module_zz.model.UpdateGoodsStatusDTO;

public interface GoodsPayStateListener {
    void onConfirm(UpdateGoodsStatusDTO updateGoodsStatusDTO);
    void onConfirm(UpdateGoodsStatusDTO updateGoodsStatusDTO,int type);
}
