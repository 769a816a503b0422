/*
 * Read-only option record holding string ids, a value, a dictionary id and name, a picture URL,
 * int image and type codes, and a list of AgentDeliver entries. Its fields match those of
 * LandlordSettings.ChildOption by name, but nothing here converts between the two.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class LandlordDevliverVO {
    private String optValue;
    private String id;
    private int image;
    private String pictureUrl;
    private String dicId;
    private String dicName;
    private int type;
    /**
     * This may be null, since nothing in this class assigns it.
     */
    private List<LandlordSettings.AgentDeliver> agentDeliver;

    public String getOptValue() {
        return optValue;
    }

    public String getId() {
        return id;
    }

    public int getImage() {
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

    public int getType() {
        return type;
    }

    public List<LandlordSettings.AgentDeliver> getAgentDeliver() {
        return agentDeliver;
    }
}
