package com.velvorio.module_zz.model;

public class LandlordDevliverVO {
    private String optValue;
    private String id;
    private String image;
    private String pictureUrl;
    private String dicId;
    private String dicName;
    private String type;
    private String agentDeliver;

    public String getOptValue() {
        return optValue;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getDicId() {
        return dicId;
    }

    public String getDicName() {
        return dicName;
    }

    public String getType() {
        return type;
    }

    public String getAgentDeliver() {
        return agentDeliver;
    }
}
