/*
 * Request bean that gathers landlord and property details: ids, building location, areas, payee
 * account data, channel and partner references, free-text notes and three image lists. Values pass
 * through setters and getters unchanged. None of the fields marked as required is checked here, so
 * a caller must fill them before sending. Lists are stored by reference, so later changes to a
 * passed list show through the getters.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class PerfectWholeDTO {
    /**
     * Read only by the static getter at the end of the class.
     */
    private static final long serialVersionUID = 1L;


    /**
     * The idcardImg and propertyImg accessors come before their field declarations; inside methods
     * Java allows fields declared later in the class, so this order has no effect.
     */
    public List<AddHousingPictureDTO> getIdcardImg() {
        return idcardImg;
    }

    public void setIdcardImg(List<AddHousingPictureDTO> idcardImg) {
        this.idcardImg = idcardImg;
    }


    public List<AddHousingPictureDTO> getPropertyImg() {
        return propertyImg;
    }

    public void setPropertyImg(List<AddHousingPictureDTO> propertyImg) {
        this.propertyImg = propertyImg;
    }

    /**
     * id 必填
     */
    private String id;

    /**
     * 委托方id 必填
     */
    private String companyId;

    /**
     * 楼层
     * */
    private String building;
    /**
     * 单元
     * */
    private String unitName;

    /**
     * 建筑面积
     */
    private String buildingSpace;
    /**
     * 使用面积
     */
    private String insideSpace;

    /**
     * 户主姓名 必填
     */
    private String transferAccounts;
    /**
     * 户主卡号 必填
     */
    private String accountNumber;
    /**
     * 开户银行 必填
     */
    private String transferBank;

    /**
     * 渠道 id
     * */
    private String channelDicId;

    /**
     * 房源介绍 id
     * */
    private String helperId;
    /**
     * 勾选合作谁
     * */
    private String partnerId;

    /**
     * 房屋备注说明谁
     * */
    private String houseNote;

    /**
     * 房本照片
     * */
    private List<AddHousingPictureDTO> propertyImg;

    /**
     * 正查照片
     * */
    private List<AddHousingPictureDTO> idcardImg;

    /**
     * 签名图片
     * */
    private List<LandlordDevliverDTO> devliver;

    /**
     * 房东亮点
     * */
    private String bright;

    /**
     * id and companyId are the two ids marked required; both are plain strings with no format
     * check, and either stays null if never set.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getBuilding() {
        return building;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    /**
     * Areas are kept as strings, so any parsing of units or decimals is left to whoever reads
     * them.
     */
    public String getBuildingSpace() {
        return buildingSpace;
    }

    public void setBuildingSpace(String buildingSpace) {
        this.buildingSpace = buildingSpace;
    }

    public String getInsideSpace() {
        return insideSpace;
    }

    public void setInsideSpace(String insideSpace) {
        this.insideSpace = insideSpace;
    }

    public String getTransferAccounts() {
        return transferAccounts;
    }

    public void setTransferAccounts(String transferAccounts) {
        this.transferAccounts = transferAccounts;
    }

    /**
     * Like the other required payee fields, the account number is a string, so leading zeros
     * survive; no length or digit check is made.
     */
    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getTransferBank() {
        return transferBank;
    }

    public void setTransferBank(String transferBank) {
        this.transferBank = transferBank;
    }

    public String getChannelDicId() {
        return channelDicId;
    }

    public void setChannelDicId(String channelDicId) {
        this.channelDicId = channelDicId;
    }

    public String getHelperId() {
        return helperId;
    }

    public void setHelperId(String helperId) {
        this.helperId = helperId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getHouseNote() {
        return houseNote;
    }

    public void setHouseNote(String houseNote) {
        this.houseNote = houseNote;
    }

    /**
     * devliver holds LandlordDevliverDTO entries, not AddHousingPictureDTO like the two other
     * image lists.
     */
    public List<LandlordDevliverDTO> getDevliver() {
        return devliver;
    }

    public void setDevliver(List<LandlordDevliverDTO> devliver) {
        this.devliver = devliver;
    }

    public String getBright() {
        return bright;
    }

    public void setBright(String bright) {
        this.bright = bright;
    }

    /**
     * Static, so it needs no instance; it only returns the constant declared at the top.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
