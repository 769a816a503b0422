package com.velvorio.module_all.bean;

import java.io.Serializable;

/**
 * Room settings: the furnishings that can be listed for a room.
 */
public class RoomSettingBean implements Serializable {
    /**
     * One furnishing: goods id and name.
     */
    public static class ConfigListDTO implements Serializable {
        /**
         * The outer class holds no fields, so this nested type carries all the data. Both values
         * are text and have setters for building entries locally.
         */
        private String goodsId;
        private String goodsName;

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }
    }
}
