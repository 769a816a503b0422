/*
 * Groups five nested data holders. AgentDeliver carries a picture URL, an image id and a serial
 * number. ChildDic is a mutable name and id pair. Dic names a list of ChildDic entries.
 * ChildOption is a serializable option row that mixes dictionary fields, flags, an AgentDeliver
 * list and three nested objects. Pro is a read-only set of one name and four ids.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;
import java.util.List;

public class LandlordSettings {
    /**
     * This must be Serializable because ChildOption is Serializable and holds a list of these.
     * Default Java serialization throws NotSerializableException on any element that is not
     * serializable.
     */
    public static class AgentDeliver implements Serializable {
        /**
         * The fields are public as well as having getters, so callers may bypass the getters.
         */
        public String pictureUrl;
        public String imgId;
        /**
         * serialNumber has no getter, so it is read directly from the field. It is 0 when unset.
         */
        public int serialNumber;

        public String getPictureUrl() {
            return pictureUrl;
        }

        public String getImgId() {
            return imgId;
        }
    }

    public static class ChildDic {
        private String name;
        private String id;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * Most fields here have a getter and a setter. isNotNull has a getter only, id has a setter
     * only, and deliver, deliverImg and other have getters only. Fields without a setter stay at
     * their default unless filled without going through these methods.
     */
    public static class ChildOption implements Serializable {
        private int image;
        private String dicName;
        private List<LandlordSettings.AgentDeliver> agentDeliver;
        private int type;
        private String optValue;
        private String imgUrl;
        private int payType;
        /**
         * defaultDic, isNotNull and isCheck are plain ints, so any value is accepted. This class
         * does no range check.
         */
        private int defaultDic;
        private int isNotNull;
        private int isCheck;
        private String dicId;
        private String id;
        /**
         * LandlordDevliverDTO implements Serializable, so this field does not stop a ChildOption
         * from serializing.
         */
        private LandlordDevliverDTO deliver;
        private AddHousingPictureDTO deliverImg;
        /**
         * No setter exists for deliver, deliverImg or other. Each one is null unless it is filled
         * without going through this class's methods.
         */
        private LandlordPayOtherCostDTO other;

        public int getImage() {
            return image;
        }

        public void setImage(int image) {
            this.image = image;
        }

        public String getDicName() {
            return dicName;
        }

        public void setDicName(String dicName) {
            this.dicName = dicName;
        }

        public List<LandlordSettings.AgentDeliver> getAgentDeliver() {
            return agentDeliver;
        }

        public void setAgentDeliver(List<LandlordSettings.AgentDeliver> agentDeliver) {
            this.agentDeliver = agentDeliver;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getOptValue() {
            return optValue;
        }

        public void setOptValue(String optValue) {
            this.optValue = optValue;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public int getPayType() {
            return payType;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public int getDefaultDic() {
            return defaultDic;
        }

        public void setDefaultDic(int defaultDic) {
            this.defaultDic = defaultDic;
        }

        public int getIsNotNull() {
            return isNotNull;
        }

        public int getIsCheck() {
            return isCheck;
        }

        public void setIsCheck(int isCheck) {
            this.isCheck = isCheck;
        }

        public String getDicId() {
            return dicId;
        }

        public void setDicId(String dicId) {
            this.dicId = dicId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public LandlordDevliverDTO getDeliver() {
            return deliver;
        }

        public AddHousingPictureDTO getDeliverImg() {
            return deliverImg;
        }

        public LandlordPayOtherCostDTO getOther() {
            return other;
        }
    }

    /**
     * A read-only name with its list of ChildDic entries. The list may be null, since nothing here
     * assigns it.
     */
    public static class Dic {
        private String name;
        private List<LandlordSettings.ChildDic> dicList;

        public String getName() {
            return name;
        }

        public List<LandlordSettings.ChildDic> getDicList() {
            return dicList;
        }
    }

    /**
     * Read-only. Only the province has both an id and a name; city, area and trade area are given
     * by id alone.
     */
    public static class Pro {
        private String proId;
        private String proName;
        private String cityId;
        private String areaId;
        private String tradeAreaId;

        public String getProId() {
            return proId;
        }

        public String getProName() {
            return proName;
        }

        public String getCityId() {
            return cityId;
        }

        public String getAreaId() {
            return areaId;
        }

        public String getTradeAreaId() {
            return tradeAreaId;
        }
    }
}
