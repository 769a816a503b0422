package com.velvorio.module_zz.model;

public class LandRoomToBeWithdjModel {
    private String code;
    private String data;
    private String message;

    public String getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class CancelDTO {
        private int businessType;
        private String freezeId;
        private int freezeType;

        public void setBusinessType(int businessType) {
            this.businessType = businessType;
        }

        public void setFreezeId(String freezeId) {
            this.freezeId = freezeId;
        }

        public void setFreezeType(int freezeType) {
            this.freezeType = freezeType;
        }

        private String roomId;
        private String housingId;

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public void setHousingId(String housingId) {
            this.housingId = housingId;
        }
    }

    public static class ResultDTO {
        private int businessType;
        private int freezeType;
        private String createrId;
        private String freezeCause;
        private int freezeFunctionOne;
        private int freezeFunctionTwo;
        private String freezeId;
        private String createTime;

        public void setBusinessType(int businessType) {
            this.businessType = businessType;
        }

        public void setFreezeType(int freezeType) {
            this.freezeType = freezeType;
        }

        public void setCreaterId(String createrId) {
            this.createrId = createrId;
        }

        public void setFreezeCause(String freezeCause) {
            this.freezeCause = freezeCause;
        }

        public void setFreezeFunctionOne(int freezeFunctionOne) {
            this.freezeFunctionOne = freezeFunctionOne;
        }

        public void setFreezeFunctionTwo(int freezeFunctionTwo) {
            this.freezeFunctionTwo = freezeFunctionTwo;
        }

        public void setFreezeId(String freezeId) {
            this.freezeId = freezeId;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        private String roomId;
        private String housingId;

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public void setHousingId(String housingId) {
            this.housingId = housingId;
        }
    }
}
