/*
 * Holds one flat submission record for a landlord housing entry, filled by initData from four
 * staged inputs: property details, landlord details, deposit and contract terms, and other
 * options. initData copies scalars directly and joins lists into comma-separated strings. It also
 * turns option lists into the DTO lists and picture lists stored here. Some fields (createTime,
 * helperMan, salesman, housingTypeName, and the total day/month/year trio) are never set by
 * initData, so they keep their defaults unless their setters are called separately. The getters
 * and setters only read and write the fields.
 */
package com.velvorio.module_zz.model;

import android.text.TextUtils;

import com.velvorio.tools.DateUtils;
import com.velvorio.tools.YjwTools;

import java.util.ArrayList;
import java.util.List;

public class LandlordCommitParam {


    private String accountNumber;
    /**
     * Increase type code copied from the deposit input; when it is non-zero, initData also fills
     * addValues.
     */
    private int addAppoint;
    /**
     * Comma-joined increase values, one per increase detail, in list order.
     */
    private String addValues;
    private int bathroom;
    private int bedroom;
    /**
     * Filled from the deposit input's order days; pairs with beforePostpone, which takes the order
     * type.
     */
    private int befPostpTime;
    private int beforePostpone;
    /**
     * Comma-joined bright options from the property input, or left unchanged when that input's
     * list is null.
     */
    private String bright;
    private String building;
    private String buildingSpace;
    private int cardType;
    /**
     * Pictures built from every deliver option's agent images, each tagged with a picture type
     * derived from the option's dictionary name.
     */
    private List<AddHousingPictureDTO> deliveryImg;
    /**
     * Filled from the landlord input's fangchan image list.
     */
    private List<AddHousingPictureDTO> propertyImg;

    /**
     * Filled from the landlord input's id-card image list, which is stored as given.
     */
    private List<AddHousingPictureDTO> idcardImg;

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

    private String channelDicId;
    private String cityId;
    /**
     * Holds the property code after YjwTools.tiQuSuzi has processed it; houseCode reuses the same
     * processed value.
     */
    private String codeNum;
    /**
     * contractDay, contractMonth and contractYear are the three parts of the deposit input's
     * contract time, copied separately.
     */
    private int contractDay;
    private int contractMonth;
    private int contractYear;
    private String createTime;
    private double depositMoney;
    /**
     * Only deliver options whose optValue is non-empty contribute an entry here.
     */
    private List<LandlordDevliverDTO> devliver;
    private String doorNumber;
    private int extendType;
    private String extendValue;
    private String groupId;
    private String helperId;
    private String helperMan;
    private String hostingCreateTime;
    private String hostingEndTime;
    private String houseArea;
    /**
     * The property prefix followed by the processed code number, for example prefix "A" and
     * processed code "102" give "A102".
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
    /**
     * Built from the other input's cost options; payOtherCost below is built the same way from its
     * pay options.
     */
    private List<LandlordPayOtherCostDTO> otherPayCost;
    private String partnerId;
    private List<LandlordPayOtherCostDTO> payOtherCost;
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
     * Filled only when the property input has no pro; otherwise it is set to an empty string.
     */
    private String tradeAreaId;
    private String transferAccounts;
    private String transferBank;
    private String unitName;
    /**
     * vacancyDay, vacancyMonth and vacancyYear come from the deposit input's free period and stay
     * untouched when that period is null.
     */
    private int vacancyDay;
    private int vacancyMonth;
    private int vacancyType;
    private int vacancyYear;

    private List<LanlordVacancyDTO> vacancyValues;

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
     * Copies and converts the four inputs into this record, overwriting each field it reaches. All
     * four arguments must be non-null, and so must several nested values that are dereferenced
     * without checks: the increase type, store, contract time, house type and pay type. Fields
     * behind null checks keep their previous values when the check fails. On a fresh instance
     * those values are null or zero.
     */
    public void initData(AddLandlordParams prpertyInfo, LandlordInfoParam landlordInfo, DepositParams depositeInfo, OtherInfoParam otherInfo) {
        setAccountNumber(landlordInfo.getAccountNumber());
        setIdcardImg(landlordInfo.getIdcardImg());
        setPropertyImg(landlordInfo.getFangchanImg());
        // The increase type is read twice, here and in the next condition. Both reads must give
        // the same object for addAppoint and addValues to agree.
        setAddAppoint(depositeInfo.getIncreseType().getType());
        // A zero increase type means no increases, so addValues is not touched at all.
        if (depositeInfo.getIncreseType().getType()!=0) {
            // Starts empty so that a null details list still produces an empty addValues rather
            // than leaving it unset.
            String increseValues = "";
            if (depositeInfo.getIncreaseDetails() != null) {
                for (IncreaseDetail detail : depositeInfo.getIncreaseDetails()) {
                    // A comma goes in only once something has been accumulated, so the result
                    // never starts with a separator.
                    if (!TextUtils.isEmpty(increseValues)) {
                        increseValues = increseValues + ",";
                    }
                    // Type 1 selects the detail's percent and any other type selects its money
                    // amount. For example, details (type 1, percent p) then (type 2, money m) give
                    // "p,m".
                    increseValues = increseValues + (detail.getType() == 1 ? detail.getIncreasePercent() : detail.getIncreaseMoney());
                }
            }
            // Called inside the non-zero branch only, even when the details list was null and the
            // string stayed empty.
            setAddValues(increseValues);

        }
        setBathroom(prpertyInfo.getBathroom());
        setBedroom(prpertyInfo.getBedroom());
        // The order days and order type are two separate inputs, stored in befPostpTime and
        // beforePostpone respectively.
        setBefPostpTime(depositeInfo.getOrderDays());
        setBeforePostpone(depositeInfo.getOrdertype());
        // When the bright list is null, bright is not set. An empty list sets it to an empty
        // string.
        if (prpertyInfo.getBright() != null) {
            String brightvalues = "";
            for (String str : prpertyInfo.getBright()) {
                if (!TextUtils.isEmpty(brightvalues)) {
                    brightvalues = brightvalues + ",";
                }
                brightvalues = brightvalues + str;
            }
            setBright(brightvalues);
        }
        setBuilding(prpertyInfo.getBuilding());
        setBuildingSpace(prpertyInfo.getBuildingSpace());
        setCardType(landlordInfo.getCardType());
        // A missing flavor maps to an empty id instead of null.
        setChannelDicId(prpertyInfo.getFlavor() == null ? "" : prpertyInfo.getFlavor().getId());
        // The store supplies both cityId here and storeId later, so it must be present.
        setCityId(prpertyInfo.getStore().getCityId());
        // The raw code goes through YjwTools.tiQuSuzi before storing; the same transformation is
        // applied again when houseCode is built.
        setCodeNum(YjwTools.getInstance().tiQuSuzi(prpertyInfo.getCodeNum()));
        setContractDay(depositeInfo.getContractTime().getDay());
        setContractMonth(depositeInfo.getContractTime().getMonth());
        setContractYear(depositeInfo.getContractTime().getYear());
        setDepositMoney(depositeInfo.getDepositMoney());
        // Both deliver lists are replaced only when the deliver options are present. A null
        // options list leaves deliveryImg and devliver as they were.
        if(otherInfo.getDeliver()!=null) {
            List<AddHousingPictureDTO> deliverys = new ArrayList<>();
            List<LandlordDevliverDTO> devliversDt = new ArrayList<>();
            // The first pass keeps only options with a non-empty value and collects each one's
            // deliver DTO.
            for (LandlordSettings.ChildOption child : otherInfo.getDeliver()) {
                if (!TextUtils.isEmpty(child.getOptValue())) {
                    devliversDt.add(child.getDeliver());
                }
            }
            // The second pass walks the same options again, ignoring optValue, and turns every
            // attached agent image into a picture entry.
            for (LandlordSettings.ChildOption child : otherInfo.getDeliver()) {
                // Options with a null or empty image list add no pictures.
                if (child.getAgentDeliver()!=null&&!child.getAgentDeliver().isEmpty()) {

                    // Each agent image becomes one picture DTO. Pictures are appended option by
                    // option, keeping each option's image order.
                    for (int i = 0; i < child.getAgentDeliver().size(); i++) {
                        AddHousingPictureDTO picdt = new AddHousingPictureDTO();
                        picdt.setImgId(child.getAgentDeliver().get(i).imgId);
                        // picture type by meter kind: water meter 7, electricity meter 8, otherwise 9
                        picdt.setPictureType(child.getDicName().contains("水表")?7:child.getDicName().contains("电表")?8:9);
                        // The URL is copied from the same image entry as the id, so each picture
                        // DTO pairs an id with its own URL.
                        picdt.setPictureUrl(child.getAgentDeliver().get(i).pictureUrl);
                        deliverys.add(picdt);
                    }
                }
            }
            // Both lists are set even when empty, for example when no option had a value or an
            // image.
            setDeliveryImg(deliverys);
            setDevliver(devliversDt);
        }
        setDoorNumber(prpertyInfo.getDoorNumber());
        // A missing repair type defaults to extend type 1.
        setExtendType(depositeInfo.getRepairType() != null ? depositeInfo.getRepairType().getType() : 1);
        setExtendValue(depositeInfo.getExtendValue());
        setGroupId(prpertyInfo.getGroup() == null ? "" : prpertyInfo.getGroup().getId());
        setHelperId(prpertyInfo.getHelpUser() == null ? "" : prpertyInfo.getHelpUser().getId());
        // Start and stop dates are both turned into strings through DateUtils.formatDate before
        // storing.
        setHostingCreateTime(DateUtils.formatDate(depositeInfo.getStartDate()));
        setHostingEndTime(DateUtils.formatDate(depositeInfo.getStopDate()));

        // Without a pro, the area id comes from the property, which must then be non-null;
        // otherwise it comes from the pro.
        setHouseArea(prpertyInfo.getPro()==null?prpertyInfo.getProperty().getAreaId():prpertyInfo.getPro().getAreaId());
        // Concatenates the raw prefix with the processed code, matching the separately stored
        // prefix and codeNum fields.
        setHouseCode(prpertyInfo.getPrefix() + YjwTools.getInstance().tiQuSuzi(prpertyInfo.getCodeNum()));
        setHouseNote(otherInfo.getNote());
        // Follows the same pro-or-property choice as houseArea, but yields an empty string when a
        // pro is present.
        setTradeAreaId(prpertyInfo.getPro()==null?prpertyInfo.getProperty().getTradeAreaId():"");
        setHousingCard(landlordInfo.getHousingCard());
        setHousingName(landlordInfo.getHousingName());
        setHousingPhone(landlordInfo.getHousingPhone());
        // Only the house type's id is copied here; housingTypeName is not set by this method.
        setHousingTypeId(prpertyInfo.getHouseType().getId());
        setInsideSpace(prpertyInfo.getInsideSpace());
        setIsPropertyFee(depositeInfo.getIsPropertyFee());
        setJoePrice(depositeInfo.getJoePrice());
        setKitchen(prpertyInfo.getKitchen());
        setLivingroom(prpertyInfo.getLivingroom());
        // Each cost option contributes whatever its getOther returns. No filtering on value is
        // done, unlike the deliver options.
        if(otherInfo.getCost()!=null) {
            List<LandlordPayOtherCostDTO> dtos = new ArrayList<>();
            for (LandlordSettings.ChildOption child : otherInfo.getCost()) {
                dtos.add(child.getOther());
            }
            setOtherPayCost(dtos);
        }
        // A missing partner user maps to an empty id.
        setPartnerId(prpertyInfo.getPartnerUser()==null?"":prpertyInfo.getPartnerUser().getId());
        // Pay options are converted the same way as cost options and stored in payOtherCost.
        if(otherInfo.getPay()!=null) {
            List<LandlordPayOtherCostDTO> dtos = new ArrayList<>();
            for (LandlordSettings.ChildOption child : otherInfo.getPay()) {
                dtos.add(child.getOther());
            }
            setPayOtherCost(dtos);
        }
        // The pay type must be present, since its type code is read without a null check.
        setPaymentMethod(depositeInfo.getPayType().getType());
        setPrefix(prpertyInfo.getPrefix());
        // Without a pro, the address comes from the property's id; with one, it comes from the
        // pro's proId.
        setPropertyAdrr(prpertyInfo.getPro()==null?prpertyInfo.getProperty().getId():prpertyInfo.getPro().getProId());
        setPropertyFee(depositeInfo.getPropertyFee());
        // Only the manager's id is stored; the salesman name field is left untouched.
        setSalesmanId(prpertyInfo.getManagerUser()!=null?prpertyInfo.getManagerUser().getId():"");
        setStoreId(prpertyInfo.getStore().getId());
        setTransferAccounts(landlordInfo.getTransferAccounts());
        setTransferBank(landlordInfo.getTransferBank());
        setUnitName(prpertyInfo.getUnitName());
        // When the free period is null, the three vacancy parts keep their previous values.
        if(depositeInfo.getFreeLong()!=null){
            setVacancyDay(depositeInfo.getFreeLong().getDay());
            setVacancyMonth(depositeInfo.getFreeLong().getMonth());
            setVacancyYear(depositeInfo.getFreeLong().getYear());

        }
        // The free-tenant type and vacancy list are copied regardless of whether a free period was
        // given.
        setVacancyType(depositeInfo.getFreetenantType());
        setVacancyValues(depositeInfo.getVacancyDTOS());

    }
}
