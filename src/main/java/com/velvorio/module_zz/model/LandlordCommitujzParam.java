/*
 * Builds one flat submission object for a landlord and property record out of four separately
 * filled parameter objects: property info, landlord info, deposit and contract info, and other
 * info. The class is mostly plain fields with getters and setters, and initData does the real
 * work. initData copies values across and joins two lists into comma-separated strings. It filters
 * the delivery options into two lists and picks between two property sources for area and address
 * fields. When an optional reference is absent it substitutes an empty string or a default.
 * Several fields are written only when their source is non-null, so calling initData on a reused
 * object can leave earlier values in place.
 */
package com.velvorio.module_zz.model;

import android.text.TextUtils;

import com.velvorio.tools.DateUtils;
import com.velvorio.tools.YjwTools;

import java.util.ArrayList;
import java.util.List;

public class LandlordCommitujzParam {

    private String accountNumber;
    /**
     * Holds the increase type code taken from the deposit info; its value decides at 617 whether
     * addValues is filled at all.
     */
    private int addAppoint;
    /**
     * Comma-joined increase amounts built in initData, for example "5,200"; it stays null when the
     * increase type is 0.
     */
    private String addValues;
    /**
     * initData never writes bathroom or bedroom, so callers must set them through their setters.
     */
    private int bathroom;
    private int bedroom;
    private int befPostpTime;
    private int beforePostpone;
    /**
     * Comma-joined copy of the property's bright list, or "" when that list is empty.
     */
    private String bright;
    private String building;
    private String buildingSpace;
    private int cardType;
    private String channelDicId;
    private String cityId;
    private String codeNum;
    /**
     * Day, month and year of the contract term are stored as three separate ints, copied field by
     * field from the deposit info's contract time.
     */
    private int contractDay;
    private int contractMonth;
    private int contractYear;
    /**
     * initData writes none of createTime, helperMan, housingTypeName, salesman or the total day,
     * month and year fields; they keep whatever a setter last stored, or null and 0 on a fresh
     * object.
     */
    private String createTime;
    private double depositMoney;
    private String doorNumber;
    /**
     * Set to 1 by initData when the deposit info has no repair type.
     */
    private int extendType;
    private String extendValue;
    private String groupId;
    private String helperId;
    private String helperMan;
    private String hostingCreateTime;
    private String hostingEndTime;
    private String houseArea;
    /**
     * Prefix followed by the same transformed code number that is stored in codeNum.
     */
    private String houseCode;
    private String houseNote;
    private String housingCard;
    private String housingName;
    private String housingPhone;
    private String housingTypeId;
    private String housingTypeName;
    private String insideSpace;
    private int isPropertyFee;
    private double joePrice;
    private int kitchen;
    private int livingroom;
    private String partnerId;
    private int paymentMethod;
    private String prefix;
    private String propertyAdrr;
    private double propertyFee;
    private String salesman;
    private String salesmanId;
    private String storeId;
    private int totalDay;
    private int totalMonth;
    private int totalYear;
    /**
     * Filled only from the property object; it is "" whenever the pro object is present.
     */
    private String tradeAreaId;
    private String transferAccounts;
    private String transferBank;
    private String unitName;
    /**
     * The vacancy day, month and year are written only when the deposit info has a free-period
     * value.
     */
    private int vacancyDay;
    private int vacancyMonth;
    private int vacancyType;
    private int vacancyYear;

    /**
     * Built by initData only from delivery options whose image URL is non-empty.
     */
    private List<AddHousingPictureDTO> deliveryImg;
    private List<AddHousingPictureDTO> propertyImg;
    private List<AddHousingPictureDTO> idcardImg;
    /**
     * Built by initData only from delivery options whose option value is non-empty, so it can
     * differ in length from deliveryImg.
     */
    private List<LandlordDevliverDTO> devliver;
    /**
     * otherPayCost is filled from the other info's cost options, and payOtherCost from its pay
     * options; both use the same DTO type.
     */
    private List<LandlordPayOtherCostDTO> otherPayCost;
    private List<LandlordPayOtherCostDTO> payOtherCost;
    private List<LanlordVacancyDTO> vacancyValues;

    /**
     * List accessors hand back and store the list reference itself, so changes a caller makes to a
     * returned list are seen by this object.
     */
    public List<AddHousingPictureDTO> getDeliveryImg() {
        return deliveryImg;
    }

    public void setDeliveryImg(List<AddHousingPictureDTO> deliveryImg) {
        this.deliveryImg = deliveryImg;
    }

    public List<AddHousingPictureDTO> getPropertyImg() {
        return propertyImg;
    }

    public void setPropertyImg(List<AddHousingPictureDTO> propertyImg) {
        this.propertyImg = propertyImg;
    }

    public List<AddHousingPictureDTO> getIdcardImg() {
        return idcardImg;
    }

    public void setIdcardImg(List<AddHousingPictureDTO> idcardImg) {
        this.idcardImg = idcardImg;
    }

    public int getBeforePostpone() {
        return beforePostpone;
    }

    public void setBeforePostpone(int beforePostpone) {
        this.beforePostpone = beforePostpone;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public int getAddAppoint() {
        return addAppoint;
    }

    public void setAddAppoint(int addAppoint) {
        this.addAppoint = addAppoint;
    }

    public String getAddValues() {
        return addValues;
    }

    public void setAddValues(String addValues) {
        this.addValues = addValues;
    }

    public int getBathroom() {
        return bathroom;
    }

    public void setBathroom(int bathroom) {
        this.bathroom = bathroom;
    }

    public int getBedroom() {
        return bedroom;
    }

    public void setBedroom(int bedroom) {
        this.bedroom = bedroom;
    }

    public int getKitchen() {
        return kitchen;
    }

    public void setKitchen(int kitchen) {
        this.kitchen = kitchen;
    }

    public int getLivingroom() {
        return livingroom;
    }

    public void setLivingroom(int livingroom) {
        this.livingroom = livingroom;
    }

    public int getBefPostpTime() {
        return befPostpTime;
    }

    public void setBefPostpTime(int befPostpTime) {
        this.befPostpTime = befPostpTime;
    }

    public String getBright() {
        return bright;
    }

    public void setBright(String bright) {
        this.bright = bright;
    }

    public String getBuilding() {
        return building;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public String getBuildingSpace() {
        return buildingSpace;
    }

    public void setBuildingSpace(String buildingSpace) {
        this.buildingSpace = buildingSpace;
    }

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public String getChannelDicId() {
        return channelDicId;
    }

    public void setChannelDicId(String channelDicId) {
        this.channelDicId = channelDicId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCodeNum() {
        return codeNum;
    }

    public void setCodeNum(String codeNum) {
        this.codeNum = codeNum;
    }

    public int getContractDay() {
        return contractDay;
    }

    public void setContractDay(int contractDay) {
        this.contractDay = contractDay;
    }

    public int getContractMonth() {
        return contractMonth;
    }

    public void setContractMonth(int contractMonth) {
        this.contractMonth = contractMonth;
    }

    public int getContractYear() {
        return contractYear;
    }

    public void setContractYear(int contractYear) {
        this.contractYear = contractYear;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public double getDepositMoney() {
        return depositMoney;
    }

    public void setDepositMoney(double depositMoney) {
        this.depositMoney = depositMoney;
    }

    public List<LandlordDevliverDTO> getDevliver() {
        return devliver;
    }

    public void setDevliver(List<LandlordDevliverDTO> devliver) {
        this.devliver = devliver;
    }

    public String getDoorNumber() {
        return doorNumber;
    }

    public void setDoorNumber(String doorNumber) {
        this.doorNumber = doorNumber;
    }

    public int getExtendType() {
        return extendType;
    }

    public void setExtendType(int extendType) {
        this.extendType = extendType;
    }

    public String getExtendValue() {
        return extendValue;
    }

    public void setExtendValue(String extendValue) {
        this.extendValue = extendValue;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getHelperId() {
        return helperId;
    }

    public void setHelperId(String helperId) {
        this.helperId = helperId;
    }

    public String getHelperMan() {
        return helperMan;
    }

    public void setHelperMan(String helperMan) {
        this.helperMan = helperMan;
    }

    public String getHostingCreateTime() {
        return hostingCreateTime;
    }

    public void setHostingCreateTime(String hostingCreateTime) {
        this.hostingCreateTime = hostingCreateTime;
    }

    public String getHostingEndTime() {
        return hostingEndTime;
    }

    public void setHostingEndTime(String hostingEndTime) {
        this.hostingEndTime = hostingEndTime;
    }

    public String getHouseArea() {
        return houseArea;
    }

    public void setHouseArea(String houseArea) {
        this.houseArea = houseArea;
    }

    public String getHouseCode() {
        return houseCode;
    }

    public void setHouseCode(String houseCode) {
        this.houseCode = houseCode;
    }

    public String getHouseNote() {
        return houseNote;
    }

    public void setHouseNote(String houseNote) {
        this.houseNote = houseNote;
    }

    public String getHousingCard() {
        return housingCard;
    }

    public void setHousingCard(String housingCard) {
        this.housingCard = housingCard;
    }

    public String getHousingName() {
        return housingName;
    }

    public void setHousingName(String housingName) {
        this.housingName = housingName;
    }

    public String getHousingPhone() {
        return housingPhone;
    }

    public void setHousingPhone(String housingPhone) {
        this.housingPhone = housingPhone;
    }

    public String getHousingTypeId() {
        return housingTypeId;
    }

    public void setHousingTypeId(String housingTypeId) {
        this.housingTypeId = housingTypeId;
    }

    public String getHousingTypeName() {
        return housingTypeName;
    }

    public void setHousingTypeName(String housingTypeName) {
        this.housingTypeName = housingTypeName;
    }

    public String getInsideSpace() {
        return insideSpace;
    }

    public void setInsideSpace(String insideSpace) {
        this.insideSpace = insideSpace;
    }

    public int getIsPropertyFee() {
        return isPropertyFee;
    }

    public void setIsPropertyFee(int isPropertyFee) {
        this.isPropertyFee = isPropertyFee;
    }

    public double getJoePrice() {
        return joePrice;
    }

    public void setJoePrice(double joePrice) {
        this.joePrice = joePrice;
    }

    public List<LandlordPayOtherCostDTO> getOtherPayCost() {
        return otherPayCost;
    }

    public void setOtherPayCost(List<LandlordPayOtherCostDTO> otherPayCost) {
        this.otherPayCost = otherPayCost;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public List<LandlordPayOtherCostDTO> getPayOtherCost() {
        return payOtherCost;
    }

    public void setPayOtherCost(List<LandlordPayOtherCostDTO> payOtherCost) {
        this.payOtherCost = payOtherCost;
    }

    public int getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(int paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getPropertyAdrr() {
        return propertyAdrr;
    }

    public void setPropertyAdrr(String propertyAdrr) {
        this.propertyAdrr = propertyAdrr;
    }

    public double getPropertyFee() {
        return propertyFee;
    }

    public void setPropertyFee(double propertyFee) {
        this.propertyFee = propertyFee;
    }

    public String getSalesman() {
        return salesman;
    }

    public void setSalesman(String salesman) {
        this.salesman = salesman;
    }

    public String getSalesmanId() {
        return salesmanId;
    }

    public void setSalesmanId(String salesmanId) {
        this.salesmanId = salesmanId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public int getTotalDay() {
        return totalDay;
    }

    public void setTotalDay(int totalDay) {
        this.totalDay = totalDay;
    }

    public int getTotalMonth() {
        return totalMonth;
    }

    public void setTotalMonth(int totalMonth) {
        this.totalMonth = totalMonth;
    }

    public int getTotalYear() {
        return totalYear;
    }

    public void setTotalYear(int totalYear) {
        this.totalYear = totalYear;
    }

    public String getTradeAreaId() {
        return tradeAreaId;
    }

    public void setTradeAreaId(String tradeAreaId) {
        this.tradeAreaId = tradeAreaId;
    }

    public String getTransferAccounts() {
        return transferAccounts;
    }

    public void setTransferAccounts(String transferAccounts) {
        this.transferAccounts = transferAccounts;
    }

    public String getTransferBank() {
        return transferBank;
    }

    public void setTransferBank(String transferBank) {
        this.transferBank = transferBank;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public int getVacancyDay() {
        return vacancyDay;
    }

    public void setVacancyDay(int vacancyDay) {
        this.vacancyDay = vacancyDay;
    }

    public int getVacancyMonth() {
        return vacancyMonth;
    }

    public void setVacancyMonth(int vacancyMonth) {
        this.vacancyMonth = vacancyMonth;
    }

    public int getVacancyYear() {
        return vacancyYear;
    }

    public void setVacancyYear(int vacancyYear) {
        this.vacancyYear = vacancyYear;
    }

    public int getVacancyType() {
        return vacancyType;
    }

    public void setVacancyType(int vacancyType) {
        this.vacancyType = vacancyType;
    }

    public List<LanlordVacancyDTO> getVacancyValues() {
        return vacancyValues;
    }

    public void setVacancyValues(List<LanlordVacancyDTO> vacancyValues) {
        this.vacancyValues = vacancyValues;
    }


    /**
     * Copies the four inputs into this object's fields; every argument must be non-null, as must
     * the deposit's increase type, contract time and pay type, the property's store and house
     * type, and the property object whenever pro is null. Any of these being null throws a
     * NullPointerException partway through, leaving some fields already overwritten.
     */
    public void initData(AddLandlordParams prpertyInfo, LandlordInfoParam landlordInfo, DepositParams depositeInfo, OtherInfoParam otherInfo) {
        this.setAccountNumber(landlordInfo.getAccountNumber());
        // Both ID-card images and property images come from the landlord info; the property images
        // are read through getFangchanImg.
        this.setIdcardImg(landlordInfo.getIdcardImg());
        this.setPropertyImg(landlordInfo.getFangchanImg());
        this.setAddAppoint(depositeInfo.getIncreseType().getType());

        // Increase values are collected only for a non-zero increase type, so with type 0
        // addValues keeps its previous value.
        if (depositeInfo.getIncreseType().getType() != 0) {
            // The comma is added only once temp holds something, so the first value has no leading
            // separator.
            String temp = "";
            if (depositeInfo.getIncreaseDetails() != null) {
                for (IncreaseDetail detail : depositeInfo.getIncreaseDetails()) {
                    if (TextUtils.isEmpty(temp)) {
                    } else {
                        temp += ",";
                    }
                    // Each detail contributes its percent when its own type is 1 and its money
                    // otherwise; for details (type 1, percent 5) and (type 2, money 200) temp ends
                    // as "5,200".
                    temp += detail.getType() == 1 ? detail.getIncreasePercent() : detail.getIncreaseMoney();
                }
            }

            // With a non-zero type but null details, addValues is set to "" rather than left null.
            this.setAddValues(temp);
        }

        // befPostpTime takes the deposit info's order day count, and beforePostpone takes its
        // order type.
        this.setBefPostpTime(depositeInfo.getOrderDays());
        this.setBeforePostpone(depositeInfo.getOrdertype());
        // A null bright list leaves the bright field unchanged; an empty list sets it to "", and
        // ["a","b"] gives "a,b".
        if (prpertyInfo.getBright() != null) {
            String temp = "";

            for (String s : prpertyInfo.getBright()) {
                if (TextUtils.isEmpty(temp)) {
                } else {
                    temp += ",";
                }
                temp += s;

            }
            this.setBright(temp);
        }

        this.setBuilding(prpertyInfo.getBuilding());
        this.setBuildingSpace(prpertyInfo.getBuildingSpace());
        this.setCardType(landlordInfo.getCardType());
        // A missing flavor becomes an empty channel id instead of null.
        this.setChannelDicId(prpertyInfo.getFlavor() == null ? "" : prpertyInfo.getFlavor().getId());
        this.setCityId(prpertyInfo.getStore().getCityId());
        this.setCodeNum(YjwTools.getInstance().tiQuSuzi(prpertyInfo.getCodeNum()));
        this.setContractDay(depositeInfo.getContractTime().getDay());
        this.setContractMonth(depositeInfo.getContractTime().getMonth());
        this.setContractYear(depositeInfo.getContractTime().getYear());
        this.setDepositMoney(depositeInfo.getDepositMoney());


        // The delivery options are scanned twice, once for each list, and each pass applies its
        // own filter. Option A with option value "x" and no image feeds only devliver, and option
        // B with an image but an empty value feeds only deliveryImg. A null deliver list leaves
        // both fields unchanged.
        if (otherInfo.getDeliver() != null) {
            List<AddHousingPictureDTO> deliver = new ArrayList<>();
            List<LandlordDevliverDTO> deviliverList = new ArrayList<>();

            for (LandlordSettings.ChildOption bean : otherInfo.getDeliver()) {
                if (TextUtils.isEmpty(bean.getOptValue())) continue;

                deviliverList.add(bean.getDeliver());
            }

            for (LandlordSettings.ChildOption bean : otherInfo.getDeliver()) {
                // TextUtils.isEmpty already covers null and "", so an option is skipped exactly
                // when its image URL is null or empty.
                if (TextUtils.isEmpty(bean.getImgUrl()) || bean.getImgUrl().equals("") || bean.getImgUrl().length() <= 0)
                    continue;

                deliver.add(bean.getDeliverImg());
            }
            this.setDeliveryImg(deliver);
            this.setDevliver(deviliverList);
        }

        this.setDoorNumber(prpertyInfo.getDoorNumber());
        // Without a repair type, extendType falls back to 1 while extendValue is still copied as
        // given.
        this.setExtendType(depositeInfo.getRepairType() != null ? depositeInfo.getRepairType().getType() : 1);
        this.setExtendValue(depositeInfo.getExtendValue());

        this.setGroupId(prpertyInfo.getGroup() == null ? "" : prpertyInfo.getGroup().getId());
        this.setHelperId(prpertyInfo.getHelpUser() == null ? "" : prpertyInfo.getHelpUser().getId());
        // Start and stop dates are stored as strings formatted by DateUtils.formatDate.
        this.setHostingCreateTime(DateUtils.formatDate(depositeInfo.getStartDate()));
        this.setHostingEndTime(DateUtils.formatDate(depositeInfo.getStopDate()));
        // The area id comes from the pro object when present and from the property object
        // otherwise. The same choice decides tradeAreaId at 691 and propertyAdrr at 723.
        this.setHouseArea(prpertyInfo.getPro() == null ? prpertyInfo.getProperty().getAreaId() : prpertyInfo.getPro().getAreaId());
        // Plain string concatenation, so a null prefix is written as the text "null" ahead of the
        // code.
        this.setHouseCode(prpertyInfo.getPrefix() + YjwTools.getInstance().tiQuSuzi(prpertyInfo.getCodeNum()));
        this.setHouseNote(otherInfo.getNote());
        this.setTradeAreaId(prpertyInfo.getPro() == null ? prpertyInfo.getProperty().getTradeAreaId() : "");
        this.setHousingCard(landlordInfo.getHousingCard());
        this.setHousingName(landlordInfo.getHousingName());
        this.setHousingPhone(landlordInfo.getHousingPhone());
        this.setHousingTypeId(prpertyInfo.getHouseType().getId());
        this.setInsideSpace(prpertyInfo.getInsideSpace());
        this.setIsPropertyFee(depositeInfo.getIsPropertyFee());
        this.setJoePrice(depositeInfo.getJoePrice());
        this.setKitchen(prpertyInfo.getKitchen());
        this.setLivingroom(prpertyInfo.getLivingroom());

        // Every cost option is mapped through getOther with no filtering, unlike the delivery
        // options; a null cost list leaves otherPayCost unchanged.
        if (otherInfo.getCost() != null) {
            List<LandlordPayOtherCostDTO> costList = new ArrayList<>();

            for (LandlordSettings.ChildOption bean : otherInfo.getCost()) {
                costList.add(bean.getOther());
            }
            this.setOtherPayCost(costList);
        }

        // A missing partner user becomes an empty id; the group, helper and manager ids at 684,
        // 685 and 725 follow the same rule.
        this.setPartnerId(prpertyInfo.getPartnerUser() == null ? "" : prpertyInfo.getPartnerUser().getId());
        // Pay options are mapped the same way into payOtherCost; a null pay list leaves it
        // unchanged.
        if (otherInfo.getPay() != null) {
            List<LandlordPayOtherCostDTO> otherList = new ArrayList<>();
            for (LandlordSettings.ChildOption bean : otherInfo.getPay()) {
                otherList.add(bean.getOther());
            }
            this.setPayOtherCost(otherList);
        }

        this.setPaymentMethod(depositeInfo.getPayType().getType());
        this.setPrefix(prpertyInfo.getPrefix());

        // With no pro object the property's own id is used; otherwise the pro object's proId is
        // used.
        this.setPropertyAdrr(prpertyInfo.getPro() == null ? prpertyInfo.getProperty().getId() : prpertyInfo.getPro().getProId());
        this.setPropertyFee(depositeInfo.getPropertyFee());
        this.setSalesmanId(prpertyInfo.getManagerUser() != null ? prpertyInfo.getManagerUser().getId() : "");
        this.setStoreId(prpertyInfo.getStore().getId());
        this.setTransferAccounts(landlordInfo.getTransferAccounts());
        this.setTransferBank(landlordInfo.getTransferBank());
        this.setUnitName(prpertyInfo.getUnitName());
        // Without a free-period value the three vacancy fields keep their previous values, which
        // are 0 on a fresh object.
        if (depositeInfo.getFreeLong() != null) {
            this.setVacancyDay(depositeInfo.getFreeLong().getDay());
            this.setVacancyMonth(depositeInfo.getFreeLong().getMonth());
            this.setVacancyYear(depositeInfo.getFreeLong().getYear());
        }
        // vacancyType and vacancyValues are copied unconditionally, so they are overwritten even
        // when the free period is absent.
        this.setVacancyType(depositeInfo.getFreetenantType());
        this.setVacancyValues(depositeInfo.getVacancyDTOS());

    }

}
