/*
 * BaseModel subclass whose data holds a picture list and a total count, exposed read-only. Each
 * PicListDTO item holds a picture URL and an id.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class LandRoomListDecImageAndVideoResultModel extends BaseModel {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private List<LandRoomListDecImageAndVideoResultModel.DataDTO.PicListDTO> picList;
        /**
         * total is its own field and is not computed from picList, so it can differ from
         * picList.size(). picList may also be null.
         */
        private int total;

        public List<LandRoomListDecImageAndVideoResultModel.DataDTO.PicListDTO> getPicList() {
            return picList;
        }

        public int getTotal() {
            return total;
        }

        public static class PicListDTO {
            private String pictureUrl;
            private String id;

            public String getPictureUrl() {
                return pictureUrl;
            }

            public String getId() {
                return id;
            }
        }
    }
}
