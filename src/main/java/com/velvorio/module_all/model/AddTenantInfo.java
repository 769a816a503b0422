/*
 * Holds the tenant's personal part of an add-tenant form: identity, contact, emergency contact,
 * linked salesman, creator details, ID-card pictures, and the payment-method and bank or card
 * fields. Instances are plain mutable beans, and AddTenantParam carries one as its tenantsInfo
 * part. Values move in and out only through the getters and setters, with no validation and no
 * derived values.
 */
package com.velvorio.module_all.model;

import com.velvorio.module_zz.model.AddHousingPictureDTO;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable, so an instance can go through Java serialization. That succeeds only if
 * the list held in idCardList and its elements are serializable too.
 */
public class AddTenantInfo implements Serializable {
    /**
     * Boxed, so it stays null until setSex is called. The setter takes a primitive int, so once
     * sex is set it can't be put back to null through this class.
     */
    private Integer sex;
    private Integer idType;
    /**
     * Display text stored beside the numeric idType. Nothing here keeps the two in step, so
     * whoever sets one must also set the other.
     */
    private String idTypeName;
    private String idCard;
    private String tenantsName;
    private String mailAddress;
    private String phone;
    //租客微信
    private String tenantsWechat;
    //紧急联系人
    private String urgentName;
    //紧急联系人电话
    private String urgentPhone;
    //关联的业务员ID
    private String salesmanId;
    //关联的业务员姓名
    private String salesmanName;
    /**
     * Pictures for the identity document. The getter hands back this same list object, so changes
     * a caller makes to it show up here.
     */
    private List<AddHousingPictureDTO> idCardList;
    /**
     * The three creater fields are independent of the salesman fields, and no method here copies
     * one group into the other.
     */
    private String createrName;
    private String createrStoreName;
    private String createrPhone;
    /**
     * Kept as a String, so this class does no date parsing or format check.
     */
    private String createTime;

    //支付方式
    private String payWay;
    /**
     * Name shown for payWay. Like idTypeName, it is only stored and never derived from the code.
     */
    private String payWayName;
    //代扣卡号
    private String tenantsWithholdCardNumber;
    //代扣银行
    private String tenantsWithholdCardBank;
    //信用卡帐号
    private String tenantsCreditCardNumber;
    //信用卡开户银行
    private String tenantsCreditCardBank;
    //转账银行
    private String tenantsTransferBank;
    //银行卡号
    private String tenantsAccountNumber;
    //开户银行
    private String tenantsBankDeposit;

    public String getPayWayName() {
        return payWayName;
    }

    public void setPayWayName(String payWayName) {
        this.payWayName = payWayName;
    }

    public String getPayWay() {
        return payWay;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    public String getTenantsWithholdCardNumber() {
        return tenantsWithholdCardNumber;
    }

    public void setTenantsWithholdCardNumber(String tenantsWithholdCardNumber) {
        this.tenantsWithholdCardNumber = tenantsWithholdCardNumber;
    }

    public String getTenantsWithholdCardBank() {
        return tenantsWithholdCardBank;
    }

    public void setTenantsWithholdCardBank(String tenantsWithholdCardBank) {
        this.tenantsWithholdCardBank = tenantsWithholdCardBank;
    }

    public String getTenantsCreditCardNumber() {
        return tenantsCreditCardNumber;
    }

    public void setTenantsCreditCardNumber(String tenantsCreditCardNumber) {
        this.tenantsCreditCardNumber = tenantsCreditCardNumber;
    }

    public String getTenantsCreditCardBank() {
        return tenantsCreditCardBank;
    }

    public void setTenantsCreditCardBank(String tenantsCreditCardBank) {
        this.tenantsCreditCardBank = tenantsCreditCardBank;
    }

    public String getTenantsTransferBank() {
        return tenantsTransferBank;
    }

    public void setTenantsTransferBank(String tenantsTransferBank) {
        this.tenantsTransferBank = tenantsTransferBank;
    }

    public String getTenantsAccountNumber() {
        return tenantsAccountNumber;
    }

    public void setTenantsAccountNumber(String tenantsAccountNumber) {
        this.tenantsAccountNumber = tenantsAccountNumber;
    }

    public String getTenantsBankDeposit() {
        return tenantsBankDeposit;
    }

    public void setTenantsBankDeposit(String tenantsBankDeposit) {
        this.tenantsBankDeposit = tenantsBankDeposit;
    }

    public String getCreaterPhone() {
        return createrPhone;
    }

    public void setCreaterPhone(String createrPhone) {
        this.createrPhone = createrPhone;
    }

    public String getSalesmanName() {
        return salesmanName;
    }

    public void setSalesmanName(String salesmanName) {
        this.salesmanName = salesmanName;
    }

    public String getCreaterStoreName() {
        return createrStoreName;
    }

    public void setCreaterStoreName(String createrStoreName) {
        this.createrStoreName = createrStoreName;
    }

    /**
     * Returns the same String that was given to setCreateTime, in whatever format the caller
     * supplied.
     */
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreaterName() {
        return createrName;
    }

    public void setCreaterName(String createrName) {
        this.createrName = createrName;
    }

    public String getIdTypeName() {
        return idTypeName;
    }

    public void setIdTypeName(String idTypeName) {
        this.idTypeName = idTypeName;
    }

    public List<AddHousingPictureDTO> getIdCardList() {
        return idCardList;
    }

    /**
     * Stores the caller's list reference as it is. A null argument is accepted, and getIdCardList
     * then returns null.
     */
    public void setIdCardList(List<AddHousingPictureDTO> idCardList) {
        this.idCardList = idCardList;
    }

    public Integer getSex() {
        return sex;
    }

    /**
     * Passing a null Integer here throws NullPointerException when Java unboxes it, before the
     * field is touched.
     */
    public void setSex(int sex) {
        this.sex = sex;
    }

    /**
     * Like getSex, returns the boxed field, so it yields null when setIdType was never called.
     */
    public Integer getIdType() {
        return idType;
    }

    /**
     * Takes an int, so like setSex it can't clear idType, and a null Integer argument throws on
     * unboxing.
     */
    public void setIdType(int idType) {
        this.idType = idType;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getTenantsName() {
        return tenantsName;
    }

    public void setTenantsName(String tenantsName) {
        this.tenantsName = tenantsName;
    }

    public String getMailAddress() {
        return mailAddress;
    }

    public void setMailAddress(String mailAddress) {
        this.mailAddress = mailAddress;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTenantsWechat() {
        return tenantsWechat;
    }

    public void setTenantsWechat(String tenantsWechat) {
        this.tenantsWechat = tenantsWechat;
    }

    public String getUrgentName() {
        return urgentName;
    }

    public void setUrgentName(String urgentName) {
        this.urgentName = urgentName;
    }

    public String getUrgentPhone() {
        return urgentPhone;
    }

    public void setUrgentPhone(String urgentPhone) {
        this.urgentPhone = urgentPhone;
    }

    public String getSalesmanId() {
        return salesmanId;
    }

    public void setSalesmanId(String salesmanId) {
        this.salesmanId = salesmanId;
    }
}
