/*
 * Holds the landlord-side data of a listing submission: the landlord's identity, mail address,
 * bank transfer details and phone, an emergency contact, a proxy, and the id, name and phone of a
 * key manager, surveyor and salesman, plus three picture lists. It is a plain mutable bean with no
 * validation, defaults or cross-field checks. Every field starts null, and each setter stores its
 * argument as is. Java serialization of an instance also walks the three AddHousingPictureDTO
 * lists, so that type must itself be Serializable or writing fails with NotSerializableException.
 */
package com.velvorio.module_all.model;

import com.velvorio.module_zz.model.AddHousingPictureDTO;

import java.io.Serializable;
import java.util.List;

/**
 * AddParams nests this as its landlordInfo part, so it travels with the house, deposit and other
 * parts of one submission.
 */
public class AddLandlordInfoParams implements Serializable {

    /**
     * Id type and id number are separate strings, and nothing here ties a type to a number format,
     * so any pairing a caller sets is stored as given.
     */
    private String landlordIdType;
    private String landlordIdCard;
    private String landlordName;
    private String landlordMailAddress;
    private String landlordTransferBank;
    /**
     * Transfer bank, deposit bank, account number, transfer name and landlordBankAbbr are
     * independent strings. The class does not check that the account belongs to the named holder
     * or that a bank and its abbreviation agree.
     */
    private String landlordBankDeposit;
    private String landlordAccountNumber;
    private String landlordTransferName;
    private String landlordPhone;
    /**
     * Nothing requires the proxy fields; a null proxy id, name or phone is stored and returned
     * unchanged.
     */
    private String proxyIdCard;
    private String proxyName;
    private String proxyPhone;
    /**
     * Each staff role (key manager, surveyor, salesman) is an id, a name and a phone set
     * separately. If a caller updates only the id, the stored name and phone still belong to the
     * old one.
     */
    private String keyManagerId;
    private String keyManagerName;
    private String keyManagerPhone;
    private String surveyorId;
    private String surveyorName;
    private String surveyorPhone;
    private String salesmanId;
    private String salesmanName;
    private String salesmanPhone;
    private String landlordBankAbbr;
    /**
     * The picture lists are held by reference: a getter returns the same list object its setter
     * received, so adding to or clearing a returned list changes this object. A null list stays
     * null rather than becoming empty.
     */
    private List<AddHousingPictureDTO> bankImgList;
    private List<AddHousingPictureDTO> propertyImgList;
    private List<AddHousingPictureDTO> idCardImgList;

    private String landlordEmergencyPhone;//紧急联系人手机号
    private String landlordEmergencyName;//紧急联系人姓名



    public List<AddHousingPictureDTO> getBankImgList() {
        return bankImgList;
    }

    /**
     * Replaces the whole list reference; it neither copies the argument nor merges it with a list
     * set earlier.
     */
    public void setBankImgList(List<AddHousingPictureDTO> bankImgList) {
        this.bankImgList = bankImgList;
    }

    public String getLandlordPhone() {
        return landlordPhone;
    }

    public void setLandlordPhone(String landlordPhone) {
        this.landlordPhone = landlordPhone;
    }

    public String getLandlordIdType() {
        return landlordIdType;
    }

    public void setLandlordIdType(String landlordIdType) {
        this.landlordIdType = landlordIdType;
    }

    public String getLandlordIdCard() {
        return landlordIdCard;
    }

    public void setLandlordIdCard(String landlordIdCard) {
        this.landlordIdCard = landlordIdCard;
    }

    public String getLandlordName() {
        return landlordName;
    }

    public void setLandlordName(String landlordName) {
        this.landlordName = landlordName;
    }

    public String getLandlordMailAddress() {
        return landlordMailAddress;
    }

    public void setLandlordMailAddress(String landlordMailAddress) {
        this.landlordMailAddress = landlordMailAddress;
    }

    public String getLandlordTransferBank() {
        return landlordTransferBank;
    }

    public void setLandlordTransferBank(String landlordTransferBank) {
        this.landlordTransferBank = landlordTransferBank;
    }

    public String getLandlordBankDeposit() {
        return landlordBankDeposit;
    }

    public void setLandlordBankDeposit(String landlordBankDeposit) {
        this.landlordBankDeposit = landlordBankDeposit;
    }

    public String getLandlordAccountNumber() {
        return landlordAccountNumber;
    }

    public void setLandlordAccountNumber(String landlordAccountNumber) {
        this.landlordAccountNumber = landlordAccountNumber;
    }

    public String getLandlordTransferName() {
        return landlordTransferName;
    }

    public void setLandlordTransferName(String landlordTransferName) {
        this.landlordTransferName = landlordTransferName;
    }

    public String getProxyIdCard() {
        return proxyIdCard;
    }

    public void setProxyIdCard(String proxyIdCard) {
        this.proxyIdCard = proxyIdCard;
    }

    public String getProxyName() {
        return proxyName;
    }

    public void setProxyName(String proxyName) {
        this.proxyName = proxyName;
    }

    public String getProxyPhone() {
        return proxyPhone;
    }

    public void setProxyPhone(String proxyPhone) {
        this.proxyPhone = proxyPhone;
    }

    public String getKeyManagerId() {
        return keyManagerId;
    }

    public void setKeyManagerId(String keyManagerId) {
        this.keyManagerId = keyManagerId;
    }

    public String getKeyManagerName() {
        return keyManagerName;
    }

    public void setKeyManagerName(String keyManagerName) {
        this.keyManagerName = keyManagerName;
    }

    public String getKeyManagerPhone() {
        return keyManagerPhone;
    }

    public void setKeyManagerPhone(String keyManagerPhone) {
        this.keyManagerPhone = keyManagerPhone;
    }

    public String getSurveyorId() {
        return surveyorId;
    }

    public void setSurveyorId(String surveyorId) {
        this.surveyorId = surveyorId;
    }

    public String getSurveyorName() {
        return surveyorName;
    }

    public void setSurveyorName(String surveyorName) {
        this.surveyorName = surveyorName;
    }

    public String getSurveyorPhone() {
        return surveyorPhone;
    }

    public void setSurveyorPhone(String surveyorPhone) {
        this.surveyorPhone = surveyorPhone;
    }

    public String getLandlordBankAbbr() {
        return landlordBankAbbr;
    }

    public void setLandlordBankAbbr(String landlordBankAbbr) {
        this.landlordBankAbbr = landlordBankAbbr;
    }

    public List<AddHousingPictureDTO> getPropertyImgList() {
        return propertyImgList;
    }

    public void setPropertyImgList(List<AddHousingPictureDTO> propertyImgList) {
        this.propertyImgList = propertyImgList;
    }

    public List<AddHousingPictureDTO> getIdCardImgList() {
        return idCardImgList;
    }

    public void setIdCardImgList(List<AddHousingPictureDTO> idCardImgList) {
        this.idCardImgList = idCardImgList;
    }

    public String getSalesmanId() {
        return salesmanId;
    }

    public void setSalesmanId(String salesmanId) {
        this.salesmanId = salesmanId;
    }

    public String getSalesmanName() {
        return salesmanName;
    }

    public void setSalesmanName(String salesmanName) {
        this.salesmanName = salesmanName;
    }

    public String getSalesmanPhone() {
        return salesmanPhone;
    }

    public void setSalesmanPhone(String salesmanPhone) {
        this.salesmanPhone = salesmanPhone;
    }

    public String getLandlordEmergencyPhone() {
        return landlordEmergencyPhone;
    }

    public void setLandlordEmergencyPhone(String landlordEmergencyPhone) {
        this.landlordEmergencyPhone = landlordEmergencyPhone;
    }

    public String getLandlordEmergencyName() {
        return landlordEmergencyName;
    }

    public void setLandlordEmergencyName(String landlordEmergencyName) {
        this.landlordEmergencyName = landlordEmergencyName;
    }
}
