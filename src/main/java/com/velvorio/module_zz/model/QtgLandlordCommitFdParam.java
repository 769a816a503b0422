/*
 * Gathers property, landlord, contract and payment data into one flat object whose fields are
 * filled in one pass by initData from four form objects: property info, landlord info, deposit and
 * pricing info, and other info. Most fields are private with plain getters and setters, while the
 * pricing and service-fee fields are public and assigned directly. initData reads each source and
 * copies, joins or derives values, guarding only some optional inputs with null checks. The
 * delivery, cost and pay lists are rebuilt into new ArrayLists, and several fields keep their
 * prior or default values when their source is absent.
 */
package com.velvorio.module_zz.model;

import android.text.TextUtils;

import com.velvorio.module_qtg.model.AddServiceBean;
import com.velvorio.module_qtg.model.QtgMiniDetail;
import com.velvorio.tools.DateUtils;
import com.velvorio.tools.YjwTools;

import java.util.ArrayList;
import java.util.List;

public class QtgLandlordCommitFdParam {

  /**
   * Picture records built in initData from the delivery options' agent images, each tagged with
   * picture type 7, 8 or 9 according to its option's name.
   */
  private List<AddHousingPictureDTO> deliveryImg;
  private String operatorName;
  private String operatorPhone;
  private String bankDeposit;
  private String contactsName;
  private String contactsPhone;
  private String purpose;
  private String certificateNo;
  private String mailAddress;
  /**
   * Boxed so it can stay null; initData copies it only when the landlord form holds a non-null
   * value, and does the same for isCertificate and isMortgage.
   */
  private Integer heatingMode;
  private Integer isCertificate;
  private Integer isMortgage;
  private List<AddHousingPictureDTO> idcardImg;
  private String accountNumber;
  /**
   * Holds the increase type code from the deposit form; when it is non-zero, addValues carries the
   * matching comma-joined increase values.
   */
  private int addAppoint;
  private String addValues;
  private int bathroom;
  private int bedroom;
  /**
   * Copied from the deposit form's order days, while beforePostpone holds its order type.
   */
  private int befPostpTime;
  private int beforePostpone;
  /**
   * Comma-joined text of the property's bright items, or null when the form gave no list.
   */
  private String bright;
  private String building;
  private String buildingSpace;
  private int cardType;
  /**
   * Set to an empty string, not null, when the property form has no flavor.
   */
  private String channelDicId;
  private String cityId;
  /**
   * The property code with every occurrence of the prefix removed; houseCode is derived separately
   * from the raw code.
   */
  private String codeNum;
  private int contractDay;
  private int contractMonth;
  private int contractYear;
  private String createTime;
  private double depositMoney;
  /**
   * One entry per delivery option, including options that carry no images.
   */
  private List<LandlordDevliverDTO> devliver;
  private String doorNumber;
  /**
   * Repair type code, defaulting to 1 when the deposit form has no repair type.
   */
  private int extendType;
  private String extendValue;
  private String groupId;
  private String helperId;
  private String helperMan;
  private String hostingCreateTime;
  private String hostingEndTime;
  /**
   * Area id taken from the pro entry when it exists, otherwise from the property entry.
   */
  private String houseArea;
  /**
   * The prefix followed by the result of YjwTools tiQuSuzi on the raw code number, not on codeNum.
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
   * Built from the other-info cost options, while payOtherCost is built from the pay options; both
   * lists hold each ChildOption's getOther value.
   */
  private List<LandlordPayOtherCostDTO> otherPayCost;
  private String partnerId;
  private List<LandlordPayOtherCostDTO> payOtherCost;
  private int paymentMethod;
  private String prefix;
  /**
   * Holds the pro entry's getProId when a pro entry exists, otherwise the property entry's getId.
   */
  private String propertyAdrr;
  private double propertyFee;
  private String salesman;
  private String salesmanId;
  private String storeId;
  /**
   * Set to an empty string whenever a pro entry exists; only the property-entry path fills a real
   * trade area id.
   */
  private String tradeAreaId;
  private String transferAccounts;
  private String transferBank;
  private String unitName;
  private int vacancyDay;
  private int vacancyMonth;
  private int vacancyType;
  /**
   * Vacancy DTO list from the deposit form, separate from the int vacancyValues2.
   */
  private List<LanlordVacancyDTO> vacancyValues;
  private int vacancyYear;
  private List<AddHousingPictureDTO> propertyImg;
  private String quota;
  private Integer isSync;
  private Double lockMoney;
  private Double repairMoney;
  private Double fitmentScale;
  private Double fitmentMoney;
  /**
   * Filled by initData for pay modes 3 and 5; newManageScale, newMiniScale and newPrepaidMoney are
   * filled only for mode 3.
   */
  private String newManageMoney;
  private String newManageScale;
  private String newMiniScale;
  private String newPrepaidMoney;
  /**
   * Set only when the deposit form's pay mode is 3.
   */
  private Integer settleType;
  /**
   * Set only when the deposit form's pay mode is 5.
   */
  private String manageMonth;
  public List<AddServiceBean> addServiceList;

  /**
   * Copied straight from the deposit form; the same payMode value also decides which new* amounts
   * initData fills.
   */
  public int payMode;
  public int miniMode;
  public int miniMonth;
  public String manageMode;
  public String serviceMode;
  public String service;
  public String dayManageMode;
  public String dayManage;
  public String manage;
  public List<QtgMiniDetail> mini;
  public String miniMoney;
  /**
   * The deposit form's int vacancyValues field, kept apart from the DTO list stored in
   * vacancyValues.
   */
  public int vacancyValues2;
  public Double insureMoney;
  public Double miniNdMoney;

  public Integer snDay, snMonth, snYear;//空置期管家服务费时间
  public Integer nmsCnt;//新择邻100%管家服务费收取期次
  public Integer wmsCnt;//微循环100%管家服务费收取期次
  public Double nqFee;//择邻租客转介费
  public Double contentCanalFee;//内容渠道转介费

  /**
   * Accessors read and write the field directly with no validation, so a getter hands back the
   * same list reference the setter stored.
   */
  public List<AddHousingPictureDTO> getDeliveryImg() {
    return deliveryImg;
  }

  public String getOperatorName() {
    return operatorName;
  }

  public void setOperatorName(String operatorName) {
    this.operatorName = operatorName;
  }

  public String getOperatorPhone() {
    return operatorPhone;
  }

  public void setOperatorPhone(String operatorPhone) {
    this.operatorPhone = operatorPhone;
  }

  public Integer getIsSync() {
    return isSync;
  }

  public void setIsSync(Integer isSync) {
    this.isSync = isSync;
  }

  public Double getLockMoney() {
    return lockMoney;
  }

  public void setLockMoney(Double lockMoney) {
    this.lockMoney = lockMoney;
  }

  public Double getRepairMoney() {
    return repairMoney;
  }

  public void setRepairMoney(Double repairMoney) {
    this.repairMoney = repairMoney;
  }

  public Double getFitmentScale() {
    return fitmentScale;
  }

  public void setFitmentScale(Double fitmentScale) {
    this.fitmentScale = fitmentScale;
  }

  public Double getFitmentMoney() {
    return fitmentMoney;
  }

  public void setFitmentMoney(Double fitmentMoney) {
    this.fitmentMoney = fitmentMoney;
  }

  public String getNewManageMoney() {
    return newManageMoney;
  }

  public void setNewManageMoney(String newManageMoney) {
    this.newManageMoney = newManageMoney;
  }

  public String getNewManageScale() {
    return newManageScale;
  }

  public void setNewManageScale(String newManageScale) {
    this.newManageScale = newManageScale;
  }

  public String getNewMiniScale() {
    return newMiniScale;
  }

  public void setNewMiniScale(String newMiniScale) {
    this.newMiniScale = newMiniScale;
  }

  public String getNewPrepaidMoney() {
    return newPrepaidMoney;
  }

  public void setNewPrepaidMoney(String newPrepaidMoney) {
    this.newPrepaidMoney = newPrepaidMoney;
  }

  public String getQuota() {
    return quota;
  }

  public void setQuota(String quota) {
    this.quota = quota;
  }

  public String getBankDeposit() {
    return bankDeposit;
  }

  public void setBankDeposit(String bankDeposit) {
    this.bankDeposit = bankDeposit;
  }

  public String getContactsName() {
    return contactsName;
  }

  public void setContactsName(String contactsName) {
    this.contactsName = contactsName;
  }

  public String getContactsPhone() {
    return contactsPhone;
  }

  public void setContactsPhone(String contactsPhone) {
    this.contactsPhone = contactsPhone;
  }

  public String getPurpose() {
    return purpose;
  }

  public void setPurpose(String purpose) {
    this.purpose = purpose;
  }

  public String getCertificateNo() {
    return certificateNo;
  }

  public void setCertificateNo(String certificateNo) {
    this.certificateNo = certificateNo;
  }

  public String getMailAddress() {
    return mailAddress;
  }

  public void setMailAddress(String mailAddress) {
    this.mailAddress = mailAddress;
  }

  public Integer getHeatingMode() {
    return heatingMode;
  }

  public void setHeatingMode(Integer heatingMode) {
    this.heatingMode = heatingMode;
  }

  public Integer getIsCertificate() {
    return isCertificate;
  }

  public void setIsCertificate(Integer isCertificate) {
    this.isCertificate = isCertificate;
  }

  public Integer getIsMortgage() {
    return isMortgage;
  }

  public void setIsMortgage(Integer isMortgage) {
    this.isMortgage = isMortgage;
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

  public int getBefPostpTime() {
    return befPostpTime;
  }

  public void setBefPostpTime(int befPostpTime) {
    this.befPostpTime = befPostpTime;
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

  public String cluesId;
  /**
   * Copied from the property form in initData.
   */
  public String realestateAlias;
  /**
   * Copied from the deposit form right after joePrice.
   */
  public double joePriceLeast;
  public int isInclude;
  public int type;

  /**
   * Fills this commit parameter from the property, landlord, deposit and other-info form data.
   */
    public void initData(AddLandlordParams prpertyInfo, LandlordInfoParam landlordInfo,
      DepositParams depositeInfo,
            OtherInfoParam otherInfo) {
        // All four arguments are dereferenced without null checks, so each must be non-null; so
        // must the deposit form's increase type and contract time, and the property's store, house
        // type, code number and prefix.
        setAccountNumber(landlordInfo.getAccountNumber());
        setIdcardImg(landlordInfo.getIdcardImg());
        // The landlord form's fangchan image list becomes propertyImg.
        setPropertyImg(landlordInfo.getFangchanImg());
        setAddAppoint(depositeInfo.getIncreseType().getType());
    // A separator is added only once the buffer already holds text. For example, a type 1 detail
    // with percent 5 followed by a type 2 detail with money 200 gives the percent text, a comma,
    // then the money text.
    StringBuffer strAddValue = new StringBuffer();
        // Type 0 leaves addValues untouched (null on a new instance); any other type sets it, to
        // an empty string when the detail list is null.
        if (depositeInfo.getIncreseType().getType() != 0) {
            if (depositeInfo.getIncreaseDetails() != null) {
                for (IncreaseDetail detail : depositeInfo.getIncreaseDetails()) {
                    if (!TextUtils.isEmpty(strAddValue.toString())) {
                        strAddValue.append(",");
                    }
                    // Type 1 details contribute their percent, every other type contributes its
                    // money amount.
                    strAddValue.append(detail.getType() == 1 ? detail.getIncreasePercent() : detail.getIncreaseMoney());
                }
            }
            setAddValues(strAddValue.toString());
        }

    // These fee and service fields are copied as-is with no checks, overwriting earlier values
    // even when the source holds null.
    payMode = depositeInfo.payMode;
    miniMode = depositeInfo.miniMode;
    miniMonth = depositeInfo.miniMonth;
    manageMode = depositeInfo.manageMode;
    serviceMode = depositeInfo.serviceMode;
    service = depositeInfo.service;
    dayManageMode = depositeInfo.dayManageMode;
    dayManage = depositeInfo.dayManage;
    manage = depositeInfo.manage;
    mini = depositeInfo.mini;
    miniMoney = depositeInfo.miniMoney;
    // An int field of the deposit form, distinct from getVacancyDTOS, which supplies the
    // vacancyValues list further down.
    vacancyValues2 = depositeInfo.vacancyValues;
    addServiceList = depositeInfo.addServiceList;
    insureMoney = depositeInfo.insureMoney;
    realestateAlias = prpertyInfo.realestateAlias;

    nqFee = depositeInfo.nqFee;
    contentCanalFee = depositeInfo.contentCanalFee;

        setBathroom(prpertyInfo.getBathroom());
        setBedroom(prpertyInfo.getBedroom());
        setBefPostpTime(depositeInfo.getOrderDays());
        setBeforePostpone(depositeInfo.getOrdertype());
        // Same joining rule as addValues: items south and east give the text south,east; a null
        // list leaves bright unset.
        if (prpertyInfo.getBright() != null) {
            StringBuffer brights = new StringBuffer();
            for (String item : prpertyInfo.getBright()) {
                if (!TextUtils.isEmpty(brights.toString())) {
                    brights.append(",");
                }
                brights.append(item);
            }
            setBright(brights.toString());
        }
        setBuilding(prpertyInfo.getBuilding());
        setBuildingSpace(prpertyInfo.getBuildingSpace());
        setCardType(landlordInfo.getCardType());
        setChannelDicId(prpertyInfo.getFlavor() == null ? "" : prpertyInfo.getFlavor().getId());
        // Both cityId and storeId come from the property's store object.
        setCityId(prpertyInfo.getStore().getCityId());
        // Strips the prefix from the code: with prefix AB, code AB123 becomes 123. String.replace
        // removes every occurrence, so AB12AB becomes 12, and a code without the prefix is kept
        // whole.
        String codeStr=prpertyInfo.getCodeNum();
        if(codeStr.contains(prpertyInfo.getPrefix())){
            codeStr = codeStr.replace(prpertyInfo.getPrefix(),"");
        }
        setCodeNum(codeStr);
        setContractDay(depositeInfo.getContractTime().getDay());
        setContractMonth(depositeInfo.getContractTime().getMonth());
        setContractYear(depositeInfo.getContractTime().getYear());
        setDepositMoney(depositeInfo.getDepositMoney());
        // Without deliver options, deliveryImg and devliver keep their prior values (null on a new
        // instance).
        if (otherInfo.getDeliver() != null) {
            List<AddHousingPictureDTO> deliverys = new ArrayList<>();
            List<LandlordDevliverDTO> devliverDTOS=new ArrayList<>();
            // First pass keeps one delivery DTO per option, whether or not the option has images.
            for (LandlordSettings.ChildOption deDTO:otherInfo.getDeliver()){
                devliverDTOS.add(deDTO.getDeliver());
            }
            // Second pass flattens each option's agent images into picture records, skipping
            // options whose image list is null or empty. Options A with two images and B with none
            // give two devliver entries and two pictures, both from A.
            for (LandlordSettings.ChildOption item : otherInfo.getDeliver()) {  //其他交付
                if (item.getAgentDeliver() == null || item.getAgentDeliver().isEmpty()) {
                    continue;
                }
                int arrLength = item.getAgentDeliver().size();
                for (int i = 0; i < arrLength; i++) {
                    AddHousingPictureDTO deliveryImg = new AddHousingPictureDTO();
                    deliveryImg.setImgId(item.getAgentDeliver().get(i).imgId);
                    // The option's name decides the picture type: a name containing the first
                    // marker gives 7, else one containing the second marker gives 8, else 9;
                    // getDicName must be non-null here.
                    deliveryImg.setPictureType(item.getDicName().contains("水表") ? 7 : item.getDicName().contains("电表") ? 8 : 9);
                    deliveryImg.setPictureUrl(item.getAgentDeliver().get(i).pictureUrl);
                    deliverys.add(deliveryImg);
                }
            }
            setDeliveryImg(deliverys); //房产交付图片
            setDevliver(devliverDTOS);//房产交付Dto
        }
        setDoorNumber(prpertyInfo.getDoorNumber());
        setExtendType(depositeInfo.getRepairType() != null ? depositeInfo.getRepairType().getType() : 1);
        setExtendValue(depositeInfo.getExtendValue());
        // Group, helper, partner and salesman ids each fall back to an empty string when their
        // source object is null.
        setGroupId(prpertyInfo.getGroup() == null ? "": prpertyInfo.getGroup().getId());
        setHelperId(prpertyInfo.getHelpUser() == null ? "" : prpertyInfo.getHelpUser().getId());
        // DateUtils formats the deposit form's start and stop dates into the hosting window
        // strings.
        setHostingCreateTime(DateUtils.formatDate(depositeInfo.getStartDate()));
        setHostingEndTime(DateUtils.formatDate(depositeInfo.getStopDate()));
        // When getPro is null, area, trade area and property address all come from getProperty,
        // which must then be non-null.
        setHouseArea(prpertyInfo.getPro() == null ? prpertyInfo.getProperty().getAreaId() : prpertyInfo.getPro().getAreaId());
        // Uses the raw getCodeNum, not the prefix-stripped codeStr from above, before prepending
        // the prefix.
        setHouseCode(prpertyInfo.getPrefix() + YjwTools.getInstance().tiQuSuzi(prpertyInfo.getCodeNum()));
        setHouseNote(otherInfo.getNote());
        setTradeAreaId(prpertyInfo.getPro() == null ? prpertyInfo.getProperty().getTradeAreaId() : "");
        setHousingCard(landlordInfo.getHousingCard());
        setHousingName(landlordInfo.getHousingName());
        setHousingPhone(landlordInfo.getHousingPhone());
        setHousingTypeId(prpertyInfo.getHouseType().getId());
        setInsideSpace(prpertyInfo.getInsideSpace());
        setIsPropertyFee(depositeInfo.getIsPropertyFee());
        setJoePrice(depositeInfo.getJoePrice());
        setKitchen(prpertyInfo.getKitchen());
        setLivingroom(prpertyInfo.getLivingroom());
        joePriceLeast = depositeInfo.joePriceLeast;
        // The cost options map to otherPayCost here and the pay options below map to payOtherCost;
        // each list is new and keeps option order.
        if (otherInfo.getCost() != null) {
            List<LandlordPayOtherCostDTO> payOtherCost = new ArrayList<>();
            for (LandlordSettings.ChildOption item : otherInfo.getCost()) {
                payOtherCost.add(item.getOther());
            }
            setOtherPayCost(payOtherCost); //其他费用
        }
        setPartnerId(prpertyInfo.getPartnerUser() == null ? "": prpertyInfo.getPartnerUser().getId());
        if (otherInfo.getPay() != null) {
            List<LandlordPayOtherCostDTO> payCosts = new ArrayList<>();
            for (LandlordSettings.ChildOption deDTO : otherInfo.getPay()) {
                payCosts.add(deDTO.getOther());
            }
            setPayOtherCost(payCosts); //支付方式
        }
        // With no pay type, paymentMethod keeps its prior value, 0 on a new instance.
        if (depositeInfo.getPayType() != null) {
            setPaymentMethod(depositeInfo.getPayType().getType());
        }
        setPrefix(prpertyInfo.getPrefix());
        setPropertyAdrr(prpertyInfo.getPro() == null ? prpertyInfo.getProperty().getId() : prpertyInfo.getPro().getProId());
        setPropertyFee(depositeInfo.getPropertyFee());
        setSalesmanId(prpertyInfo.getManagerUser() == null ? "" : prpertyInfo.getManagerUser().getId());
        setStoreId(prpertyInfo.getStore().getId());
        setTransferAccounts(landlordInfo.getTransferAccounts());
        setTransferBank(landlordInfo.getTransferBank());
        setMailAddress(landlordInfo.getMailAddress());
        setContactsName(landlordInfo.getContactsName());
        setContactsPhone(landlordInfo.getContactsPhone());
        setPurpose(landlordInfo.getPurpose());
        setCertificateNo(landlordInfo.getCertificateNo());
        setBankDeposit(landlordInfo.getBankDeposit());
        // These three boxed values are copied only when non-null, so a null in the form leaves any
        // earlier value in place.
        if (landlordInfo.getIsMortgage() != null) {
            setIsMortgage(landlordInfo.getIsMortgage());
        }
        if (landlordInfo.getIsCertificate() != null) {
            setIsCertificate(landlordInfo.getIsCertificate());
        }
        if (landlordInfo.getHeatingMode() != null) {
            setHeatingMode(landlordInfo.getHeatingMode());
        }
        setUnitName(prpertyInfo.getUnitName());
        // The free period is split into day, month and year; with no free period these ints keep
        // their prior values.
        if (depositeInfo.getFreeLong() != null) {
            setVacancyDay(depositeInfo.getFreeLong().getDay());
            setVacancyMonth(depositeInfo.getFreeLong().getMonth());
            setVacancyYear(depositeInfo.getFreeLong().getYear());
        }
        setVacancyType(depositeInfo.getFreetenantType());
        setVacancyValues(depositeInfo.getVacancyDTOS());
        // An empty or null quota leaves the field unchanged.
        if (!TextUtils.isEmpty(depositeInfo.getQuota())) {
            setQuota(depositeInfo.getQuota());
        }
        setOperatorName(landlordInfo.getOperatorName());
        setOperatorPhone(landlordInfo.getOperatorPhone());
        // Unlike the guarded values around it, isSync is copied even when the landlord form holds
        // null.
        setIsSync(landlordInfo.getIsSync());
        // Each optional amount is copied only when non-null, so a missing amount does not clear an
        // earlier one.
        if(depositeInfo.lockMoney!=null){
            setLockMoney(depositeInfo.lockMoney);
        }
        if(depositeInfo.repairMoney!=null){
            setRepairMoney( depositeInfo.repairMoney);
        }
        if(depositeInfo.fitmentMoney!=null){
            setFitmentMoney(depositeInfo.fitmentMoney);
        }
        if(depositeInfo.fitmentScale!=null){
            setFitmentScale(depositeInfo.fitmentScale);
        }
        // Pay mode 3 copies the four new* amounts and settleType; mode 5 copies only
        // newManageMoney and manageMonth; any other mode leaves all of them as they were.
        if(depositeInfo.payMode == 3){
            setNewManageMoney(depositeInfo.newManageMoney);
            setNewManageScale(depositeInfo.newManageScale);
            setNewMiniScale(depositeInfo.newMiniScale);
            setNewPrepaidMoney(depositeInfo.newPrepaidMoney);
            this.settleType = depositeInfo.settleType;
        }else if(depositeInfo.payMode == 5){
            setNewManageMoney(depositeInfo.newManageMoney);
            this.manageMonth = depositeInfo.manageMonth;
        }

        // The second free period fills the boxed sn fields, which stay null on a new instance when
        // it is absent.
        if (depositeInfo.getFreeLongSn() != null) {
          snDay = depositeInfo.getFreeLongSn().getDay();
          snMonth = depositeInfo.getFreeLongSn().getMonth();
          snYear = depositeInfo.getFreeLongSn().getYear();
        }

    // Copied unguarded, so nulls in the deposit form overwrite any earlier values here.
    this.wmsCnt = depositeInfo.wmsCnt;
    this.nmsCnt = depositeInfo.nmsCnt;
    this.miniNdMoney = depositeInfo.miniNdMoney;
    }

}
