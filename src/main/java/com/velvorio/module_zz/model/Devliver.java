/*
 * Describes one configurable data item: identifiers, a type code, a count, completion and required
 * flags, a picture URL, a display name and value, an image int and a list of
 * LandlordSettings.AgentDeliver entries. All fields are private and reached through getters and
 * setters that store references as given. One constructor leaves everything at defaults; the other
 * fills only the display fields.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;
import java.util.List;

public class Devliver implements Serializable {
    private String id;
    private String dicId;
    private String dtcode;
    public String getDtcode() {
        return dtcode;
    }
    public void setDtcode(String dtcode) {
        this.dtcode = dtcode;
    }
    /**
     * These accessors sit above the image field's declaration, which Java allows since fields are
     * visible throughout the class.
     */
    public int getImage() {
        return image;
    }
    public void setImage(int image) {
        this.image = image;
    }
    /**
     * 资料小项类型 1:需要提供资料 ，2:断卡拆表
     */
    private int type;
    private int num;
    /**
     * 0 1
     */
    private int isperfectData;
    private String pictureUrl;
    private int isNotNull;
    private int isProperty;






    /**
     * Returns the list held in agentDeliver, declared at the end of the class; it is null unless
     * setAgentDeliver was called.
     */
    public List<LandlordSettings.AgentDeliver> getAgentDeliver() {
        return agentDeliver;
    }

    public void setAgentDeliver(List<LandlordSettings.AgentDeliver> agentDeliver) {
        this.agentDeliver = agentDeliver;
    }

    /**
     * local
     */
    private String optValue;
    private String dicName;

    private int image;

    public int getType() {
        return type;
    }
    public void setType(int type) {
        this.type = type;
    }

    public int getIsperfectData() {
        return isperfectData;
    }
    public void setIsperfectData(int isperfectData) {
        this.isperfectData = isperfectData;
    }
    public int getNum() {
        return num;
    }
    public void setNum(int num) {
        this.num = num;
    }
    public String getPictureUrl() {
        return pictureUrl;
    }
    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }
    public int getIsNotNull() {
        return isNotNull;
    }
    public void setIsNotNull(int isNotNull) {
        this.isNotNull = isNotNull;
    }
    public int getIsProperty() {
        return isProperty;
    }
    public void setIsProperty(int isProperty) {
        this.isProperty = isProperty;
    }
    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }
    /**
     * Leaves every field at its default: null for the Strings and the list, 0 for the ints.
     */
    public Devliver() {
    }
    /**
     * Sets only optValue, dicName and image; for example new Devliver("a", "b", 3) still has
     * getNum() == 0 and getId() == null.
     */
    public Devliver(String optValue, String dicName, int image) {
        this.optValue = optValue;
        this.dicName = dicName;
        this.image = image;
    }
    public String getDicId() {
        return dicId;
    }
    public void setDicId(String dicId) {
        this.dicId = dicId;
    }
    public String getOptValue() {
        return optValue;
    }
    public void setOptValue(String optValue) {
        this.optValue = optValue;
    }
    public String getDicName() {
        return dicName;
    }
    public void setDicName(String dicName) {
        this.dicName = dicName;
    }

    private List<LandlordSettings.AgentDeliver> agentDeliver;    //房东-设置-资料配置-继承楼盘
}
