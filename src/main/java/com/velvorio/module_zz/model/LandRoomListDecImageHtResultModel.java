/*
 * Nested empty classes only; no level declares any field or method.
 */
package com.velvorio.module_zz.model;

public class LandRoomListDecImageHtResultModel {
    public static class DataDTO {
        public static class ResultDTo {
            public static class PicListDTO {
            }
        }
    }
}
