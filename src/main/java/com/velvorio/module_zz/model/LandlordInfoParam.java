/*
 * Carries landlord-side input values as a mutable bean: operator and contact details, payee
 * account details, certificate and mortgage flags, heating mode, some amounts, and two lists of
 * picture DTOs. Each field is reached only through a plain getter and setter pair that stores and
 * returns the value unchanged. The Double and Integer fields start as null, so an omitted value
 * stays distinct from zero. The int fields isSync and cardType start at 0 and cannot show that
 * difference.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;
import java.util.List;

public class LandlordInfoParam implements Serializable {

    /**是否同步*/
    private int isSync;
    /**
     * Operator name and phone are independent Strings with no format check.
     */
    private String operatorName;
    private String operatorPhone;

    /**
     * Boxed Double, so null marks an unset amount; assigning a null getLockMoney() result to a
     * primitive double throws NullPointerException on unboxing.
     */
    private Double lockMoney;
    /**
     * Same null rule as lockMoney; no range is enforced, so a negative scale is stored as given.
     */
    private Double fitmentScale;
    /**
     * Also a boxed Double that stays null until set.
     */
    private Double quota;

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

    /**
     * Returns 0 when never set, because isSync is a primitive int.
     */
    public int getIsSync() {
        return isSync;
    }

    public void setIsSync(int isSync) {
        this.isSync = isSync;
    }

    /**
     * Returns null until setLockMoney is called.
     */
    public Double getLockMoney() {
        return lockMoney;
    }

    public void setLockMoney(Double lockMoney) {
        this.lockMoney = lockMoney;
    }

    public Double getFitmentScale() {
        return fitmentScale;
    }

    public void setFitmentScale(Double fitmentScale) {
        this.fitmentScale = fitmentScale;
    }

    public Double getQuota() {
        return quota;
    }

    public void setQuota(Double quota) {
        this.quota = quota;
    }

    /**开户行*/
    private String bankDeposit;
    /**联系人*/
    private String contactsName;
    /**
     * Stored apart from contactsName, with no format check on the number.
     */
    private String contactsPhone;

    /**用途*/
    private String purpose;
    /**
     * certificateNo is a String kept apart from the isCertificate flag, so one can be set without
     * the other.
     */
    private String certificateNo;
    private String mailAddress;

    /**采暖方式*/
    private Integer heatingMode;
    /**
     * Boxed Integer flags: null means not supplied, and no value range is checked.
     */
    private Integer isCertificate;
    private Integer isMortgage;

    /**房产证*/
    private List<AddHousingPictureDTO> fangchanImg;

    /**身份证*/
    private List<AddHousingPictureDTO> idcardImg;

    /**
     * cardTypeName and the int cardType are separate; cardType reads 0 when unset, and nothing
     * maps one to the other.
     */
    private String cardTypeName;
    private int cardType;
    /**
     * These landlord and payee fields share their names with fields in LandlordDetail, but nothing
     * here copies values between the classes.
     */
    private String housingName;
    private String housingCard;
    private String housingPhone;
    private String transferAccounts;
    private String transferBank;
    private String accountNumber;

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

    /**
     * Returns the held list itself, null until setFangchanImg runs.
     */
    public List<AddHousingPictureDTO> getFangchanImg() {
        return fangchanImg;
    }

    public void setFangchanImg(List<AddHousingPictureDTO> fangchanImg) {
        this.fangchanImg = fangchanImg;
    }

    public List<AddHousingPictureDTO> getIdcardImg() {
        return idcardImg;
    }

    public void setIdcardImg(List<AddHousingPictureDTO> idcardImg) {
        this.idcardImg = idcardImg;
    }

    public String getCardTypeName() {
        return cardTypeName;
    }

    public void setCardTypeName(String cardTypeName) {
        this.cardTypeName = cardTypeName;
    }

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public String getHousingName() {
        return housingName;
    }

    public void setHousingName(String housingName) {
        this.housingName = housingName;
    }

    public String getHousingCard() {
        return housingCard;
    }

    public void setHousingCard(String housingCard) {
        this.housingCard = housingCard;
    }

    public String getHousingPhone() {
        return housingPhone;
    }

    public void setHousingPhone(String housingPhone) {
        this.housingPhone = housingPhone;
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

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

}
