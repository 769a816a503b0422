/*
 * Per-row edits on HousingGoodsVO items by position: delete, up, down and write, plus
 * writeComplete, which also carries a name string.
 */
package com.velvorio.listeners;

import com.velvorio.module_zz.model.HousingGoodsVO;

public interface GoodsSetAction {
    void delete(int position, HousingGoodsVO goods);
    void up(int position, HousingGoodsVO goods);
    void down(int position, HousingGoodsVO goods);
    void write(int position, HousingGoodsVO goods);
    void writeComplete(int position, HousingGoodsVO goods, String name);
}
