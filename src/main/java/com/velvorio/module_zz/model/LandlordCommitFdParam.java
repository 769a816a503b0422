/*
 * Collects the data from four form-step objects into one flat payload: property details, landlord
 * identity, deposit and contract terms, and extra options. initData is the only method with logic:
 * it reads each source object and writes the result through the setters. Along the way it joins
 * lists into comma-separated strings, strips or adds the code prefix, filters delivery images and
 * picks fallback values when optional parts are absent. The remaining members are plain accessors
 * around the private fields, and initData must run before the getters return filled-in data.
 */
package com.velvorio.module_zz.model;

import android.text.TextUtils;

import com.velvorio.module_zz.model.LandlordSettings.ChildOption;
import com.velvorio.tools.DateUtils;
import com.velvorio.tools.YjwTools;

import java.util.ArrayList;
import java.util.List;

/**
 * *************************************
 * 功    能:房主提交参数，最后提交要用这个参数
 * **************************************
 */

public class LandlordCommitFdParam {


    private String accountNumber ;
    /**
     * Holds the increase option's type as read in initData; a value of 0 also means addValues is
     * never filled.
     */
    private int addAppoint ;
    /**
     * Comma-joined increase amounts, one per increase detail; it stays null on a fresh object when
     * the increase type is 0.
     */
    private String addValues;
    private int bathroom;
    private int bedroom;
    /**
     * Copied from the deposit step's order days, while beforePostpone below takes its order type.
     */
    private int befPostpTime;
    private int beforePostpone ;
    /**
     * Comma-joined form of the property's bright list; it stays null if that list was null.
     */
    private String bright;
    private String building ;
    private String buildingSpace;
    private int cardType;
    private String channelDicId;
    private String cityId;
    /**
     * The property code with the prefix text removed, unlike houseCode, which keeps the prefix.
     */
    private String codeNum ;
    private int contractDay;
    private int contractMonth;
    private int contractYear;
    private String createTime;
    /**
     * Only the delivery options that carry a non-empty image URL add an entry here, so this list
     * can be shorter than devliver.
     */
    private List<AddHousingPictureDTO> deliveryImg;
    private double depositMoney ;
    /**
     * One entry for each delivery option, whether it has an image or not.
     */
    private List<LandlordDevliverDTO> devliver;
    private String doorNumber;
    /**
     * Takes the repair type's type value, or 1 when the deposit step has no repair type.
     */
    private int extendType ;
    private String extendValue;
    private String groupId ;
    private String helperId ;
    private String helperMan;
    /**
     * Both hosting times are strings produced by DateUtils.formatDate from the deposit step's
     * start and stop dates.
     */
    private String hostingCreateTime ;
    private String hostingEndTime ;
    private String houseArea ;
    /**
     * The prefix followed by what YjwTools.tiQuSuzi returns for the raw code number.
     */
    private String houseCode;
    private String houseNote ;
    private String housingCard;
    private String housingName;
    private String housingPhone ;
    private String housingTypeId ;
    private String housingTypeName;
    private List<AddHousingPictureDTO> idcardImg ;
    private String insideSpace;
    private int isPropertyFee;
    private double joePrice;
    private int kitchen ;
    private int livingroom ;
    /**
     * Built from the other-info cost options, while payOtherCost below is built from its pay
     * options; both use each option's getOther() result.
     */
    private List<LandlordPayOtherCostDTO> otherPayCost ;
    private String partnerId ;
    private List<LandlordPayOtherCostDTO> payOtherCost;
    /**
     * Left unchanged (0 on a fresh object) when the deposit step has no pay type.
     */
    private int paymentMethod ;
    private String prefix ;
    private String propertyAdrr;
    private double propertyFee;
    private String salesman;
    private String salesmanId ;
    private String storeId;
    /**
     * Set only when there is no pro selection; otherwise it is the empty string.
     */
    private String tradeAreaId;
    private String transferAccounts;
    private String transferBank;
    private String unitName ;
    private int vacancyDay;
    private int vacancyMonth;
    /**
     * The vacancy day, month and year below stay unchanged (0 on a fresh object) when the deposit
     * step has no free-period value; vacancyType and vacancyValues are always copied.
     */
    private int vacancyType ;
    private List<LanlordVacancyDTO> vacancyValues;
    private int vacancyYear ;
    private List<AddHousingPictureDTO> propertyImg ;


    /**
     * The list getters return the stored list itself and the setters store the given reference, so
     * later changes to such a list show up in this payload.
     */
    public List<AddHousingPictureDTO> getDeliveryImg() {
        return deliveryImg;
    }

    public void setDeliveryImg(List<AddHousingPictureDTO> deliveryImg) {
        this.deliveryImg = deliveryImg;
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

    public List<AddHousingPictureDTO> getPropertyImg() {
        return propertyImg;
    }

    public void setPropertyImg(List<AddHousingPictureDTO> propertyImg) {
        this.propertyImg = propertyImg;
    }

    /**
     * 初始化数据
     */
    public void initData(AddLandlordParams prpertyInfo, LandlordInfoParam landlordInfo, DepositParams depositeInfo, OtherInfoParam otherInfo) {

        // landlordInfo, depositeInfo, prpertyInfo and otherInfo are all dereferenced without null
        // checks, so none of the four arguments may be null.
        setAccountNumber(landlordInfo.getAccountNumber());
        setIdcardImg(landlordInfo.getIdcardImg());
        // The landlord step's getFangchanImg list becomes propertyImg here.
        setPropertyImg(landlordInfo.getFangchanImg());
        // getIncreseType() is called without a null check, both here and in the test below, so the
        // deposit step must always have an increase type.
        setAddAppoint(depositeInfo.getIncreseType().getType());

        // With increase type 0, addValues is not touched at all, so it keeps its earlier value.
        if (depositeInfo.getIncreseType().getType() != 0){
            String  addValues ="";
            // For two details, the first of type 1 and the second of another type, the result is
            // the first one's percent, a comma, then the second one's money. A null detail list
            // gives an empty string, not null.
            if (depositeInfo.getIncreaseDetails()!=null){
                for (IncreaseDetail item:
                        depositeInfo.getIncreaseDetails()) {
                    // A comma is added only after addValues already has text, which avoids a
                    // leading comma.
                    if (!TextUtils.isEmpty(addValues))
                        addValues = addValues+",";
                    addValues = addValues+(item.getType() == 1 ? item.getIncreasePercent():item.getIncreaseMoney());
                }
            }
            setAddValues(addValues);
        }
        setBathroom(prpertyInfo.getBathroom());
        setBedroom(prpertyInfo.getBedroom());
        setBefPostpTime(depositeInfo.getOrderDays());
        setBeforePostpone(depositeInfo.getOrdertype());
        // A null bright list leaves the field unchanged, and an empty list sets it to the empty
        // string. For example, ["south", "north"] builds "south" and then "south,north".
        if (prpertyInfo.getBright()!=null){
            String bright ="";
            for (String item:
                    prpertyInfo.getBright()) {
                if (!TextUtils.isEmpty(bright)){
                    bright = bright+",";
                }
                bright = bright+item;
            }
            setBright(bright);
        }
        setBuilding(prpertyInfo.getBuilding());
        setBuildingSpace(prpertyInfo.getBuildingSpace());
        setCardType(landlordInfo.getCardType());
        // The empty string stands in when no flavor is selected.
        setChannelDicId(prpertyInfo.getFlavor() == null ? "":prpertyInfo.getFlavor().getId());
        // getStore() is called without a null check here and again for storeId.
        setCityId(prpertyInfo.getStore().getCityId());
        // getCodeNum() and getPrefix() must be non-null, because contains throws on a null
        // argument.
        String codeNum = prpertyInfo.getCodeNum();
        if (codeNum.contains(prpertyInfo.getPrefix())){
            // String.replace removes every occurrence of the prefix, not only a leading one. For
            // example, code "AB105" with prefix "AB" becomes "105".
            codeNum = codeNum.replace(prpertyInfo.getPrefix(),"");
        }
        setCodeNum(codeNum);
        // getContractTime() is called three times without a null check, so the deposit step must
        // always have a contract time.
        setContractDay(depositeInfo.getContractTime().getDay());
        setContractMonth(depositeInfo.getContractTime().getMonth());
        setContractYear(depositeInfo.getContractTime().getYear());
        setDepositMoney(depositeInfo.getDepositMoney());
        // With a null deliver list, both deliveryImg and devliver stay unchanged.
        if (otherInfo.getDeliver()!=null) {
            List<AddHousingPictureDTO> deliveryImgs = new ArrayList<>();
            List<LandlordDevliverDTO> devlivers = new ArrayList<>();
            for (ChildOption item:
                    otherInfo.getDeliver()) {
                devlivers.add(item.getDeliver());
            }
            // This second pass keeps deliverImg only for options whose imgUrl is neither null nor
            // empty. Positions in deliveryImg therefore need not match positions in devliver.
            for (ChildOption item:
                    otherInfo.getDeliver()) {
                if(item.getImgUrl()!=null) {
                    if(!item.getImgUrl().equals("")) {
                        if(item.getImgUrl().length()>0) {
                            deliveryImgs.add(item.getDeliverImg());
                        }
                    }
                }
            }
            setDeliveryImg(deliveryImgs);
            setDevliver(devlivers);
        }
        setDoorNumber(prpertyInfo.getDoorNumber());
        // Without a repair type, the extend type falls back to 1, while extendValue is still
        // copied as is.
        setExtendType(depositeInfo.getRepairType()!=null ? depositeInfo.getRepairType().getType():1);
        setExtendValue(depositeInfo.getExtendValue());
        setGroupId(prpertyInfo.getGroup() == null ? "" : prpertyInfo.getGroup().getId());
        setHelperId(prpertyInfo.getHelpUser() == null ? "" : prpertyInfo.getHelpUser().getId());
        // The date format comes entirely from DateUtils.formatDate.
        setHostingCreateTime(DateUtils.formatDate(depositeInfo.getStartDate()));
        setHostingEndTime(DateUtils.formatDate(depositeInfo.getStopDate()));
        // The pro selection is preferred when present. If it is null, getProperty() must be
        // non-null, which also holds for tradeAreaId and propertyAdrr below.
        setHouseArea(prpertyInfo.getPro() == null ? prpertyInfo.getProperty().getAreaId(): prpertyInfo.getPro().getAreaId());
        // This uses the raw getCodeNum() value, not the stripped codeNum local. The prefix is then
        // put back in front of whatever tiQuSuzi returns.
        setHouseCode(prpertyInfo.getPrefix()+ YjwTools.getInstance().tiQuSuzi(prpertyInfo.getCodeNum()));
        setHouseNote(otherInfo.getNote());
        // The condition is the reverse of houseArea's: the trade area comes from the property only
        // when pro is null.
        setTradeAreaId(prpertyInfo.getPro()==null?prpertyInfo.getProperty().getTradeAreaId() :"");
        setHousingCard(landlordInfo.getHousingCard());
        setHousingName(landlordInfo.getHousingName());
        setHousingPhone(landlordInfo.getHousingPhone());
        // getHouseType() is called without a null check; only its id is stored, so housingTypeName
        // is not set here.
        setHousingTypeId(prpertyInfo.getHouseType().getId());
        setInsideSpace(prpertyInfo.getInsideSpace());
        setIsPropertyFee(depositeInfo.getIsPropertyFee());
        setJoePrice(depositeInfo.getJoePrice());
        setKitchen(prpertyInfo.getKitchen());
        setLivingroom(prpertyInfo.getLivingroom());
        // With a null cost list, otherPayCost stays unchanged; otherwise it has one getOther()
        // entry per option, in the same order.
        if (otherInfo.getCost()!=null){
            List<LandlordPayOtherCostDTO> costDTOS = new ArrayList<>();
            for (ChildOption item:
                    otherInfo.getCost()) {
                costDTOS.add(item.getOther());
            }
            setOtherPayCost(costDTOS);
        }
        // The empty string is used when no partner user is selected, and the same pattern applies
        // to salesmanId below.
        setPartnerId(prpertyInfo.getPartnerUser()==null ? "":prpertyInfo.getPartnerUser().getId());
        // Built the same way as otherPayCost, but from the pay options, and it stays unchanged
        // when that list is null.
        if (otherInfo.getPay()!=null){
            List<LandlordPayOtherCostDTO> costDTOS = new ArrayList<>();
            for (ChildOption item:
                    otherInfo.getPay()) {
                costDTOS.add(item.getOther());
            }
            setPayOtherCost(costDTOS);
        }
        // Without a pay type, paymentMethod keeps its earlier value instead of taking a fallback.
        if (depositeInfo.getPayType() != null){
            setPaymentMethod(depositeInfo.getPayType().getType());
        }
        setPrefix(prpertyInfo.getPrefix());
        // With a pro selection the value is its proId; otherwise it is the property's id.
        setPropertyAdrr(prpertyInfo.getPro()==null ? prpertyInfo.getProperty().getId() : prpertyInfo.getPro().getProId());
        setPropertyFee(depositeInfo.getPropertyFee());
        setSalesmanId(prpertyInfo.getManagerUser()!=null?prpertyInfo.getManagerUser().getId():"");
        setStoreId(prpertyInfo.getStore().getId());
        setTransferAccounts(landlordInfo.getTransferAccounts());
        setTransferBank(landlordInfo.getTransferBank());
        setUnitName(prpertyInfo.getUnitName());
        // Without a free-period value, all three vacancy length fields keep their earlier values.
        if (depositeInfo.getFreeLong()!=null){
            setVacancyDay(depositeInfo.getFreeLong().getDay());
            setVacancyMonth(depositeInfo.getFreeLong().getMonth());
            setVacancyYear(depositeInfo.getFreeLong().getYear());
        }
        // The free-tenant type and the vacancy list are copied directly, without null checks or
        // changes.
        setVacancyType(depositeInfo.getFreetenantType());
        setVacancyValues(depositeInfo.getVacancyDTOS());
    }
}
