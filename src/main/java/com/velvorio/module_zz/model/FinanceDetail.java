/*
 * Describes one receipt detail as a serializable bean: flat payment fields plus a
 * FinancePageListVO under vo, a FinanceArrearsVO under arrearsVO and two lists of image strings.
 * Every member is a plain field with a getter and setter, and nothing is computed or checked.
 * Setters keep the reference they are given, so the lists and nested objects are shared with the
 * caller. Primitive numbers read 0 when never set, while object and list fields read null.
 * FinanceDetailModel wraps one instance as its data.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;
import java.util.List;

/**
 * 财务
 * 收款详情
 */

public class FinanceDetail implements Serializable {

    /**
     * A fixed stream version keeps serialized instances readable after recompiles.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Returns the stored list itself, so edits made by the caller show in this object. The result
     * is null until set.
     */
    public List<String> getCashierImgs() {
        return cashierImgs;
    }

    public void setCashierImgs(List<String> cashierImgs) {
        this.cashierImgs = cashierImgs;
    }

    /**
     * Cashier images are a separate list from imgs, and both hold plain strings.
     */
    private List<String> cashierImgs;

    private String account;//"account": "inter",//负责人账号
    private String accountId;//"accountId": "1",//负责人id
    /**
     * Start and end readings sit side by side; nothing here checks that endDegree is at least
     * beginDegree.
     */
    private double beginDegree;//"beginDegree": 0,//开始读数
    /**
     * Dates are held as text, with no parsing and no ordering check between beginTime and endTime.
     */
    private String beginTime;//"beginTime": "2017-08-01",
    private String createName;//"createName"
    private String endTime;//"endTime": "2018-11-30",
    private double endDegree;//"endDegree": 0,//结束读数
    private String housingName;//"housingName"
    private double joePrice;//"joePrice": 0,拼租租金
    private int isAdmin;//"isAdmin": 0,//是否管理员 0非 1是
    private int isMoney;//"isMoney": 0,
    /**
     * leasePrice and joePrice are doubles, so decimal amounts are approximate and should be
     * rounded before display.
     */
    private double leasePrice;//"leasePrice": 2400,//租金收款
    /**
     * payMonth is stored as text, so the note's values 1 and 0 must be compared with equals
     * against "1" or "0", not with ==.
     */
    private String payMonth;//"payMonth": 1, 0是整租
    /**
     * The paymentMethod code and paymentMethodName are separate fields that the setters do not
     * keep in step.
     */
    private int paymentMethod;//"paymentMethod": 6,
    private String paymentMethodName;//"paymentMethodName": "现金支付",
    private int isArrears;//"isArrears": 1,//是否是欠费费用
    private int isImage;//isImage": 1,//是否查看截图
    private String tenantName;//"tenantName":
    /**
     * The loan store and loan city fields come as id and name pairs of plain strings.
     */
    private String loanStoreId;//"loanStoreId": "1",//租客所属门店id
    private String loanStoreName;//"loanStoreName"
    private String loanCityId;//"loanCityId": "cn",
    private String loanCityName;//"loanCityName": "cn"
    /**
     * causeType is a String, so its listed codes must be compared as text such as "2", not as
     * ints.
     */
    private String causeType;//0租约 1入住退房 2工单 3拼租口金 4预收退款 5欠费 6人脸
    /**
     * employeeId and employeeName are set independently.
     */
    private String employeeId;
    private String employeeName;

    public FinancePageListVO getVo() {
        return vo;
    }

    public void setVo(FinancePageListVO vo) {
        this.vo = vo;
    }

    /**
     * The nested page data stays null unless a setter or a mapper fills it.
     */
    private FinancePageListVO vo;

    public FinanceArrearsVO getArrearsVO() {
        return arrearsVO;
    }

    public void setArrearsVO(FinanceArrearsVO arrearsVO) {
        this.arrearsVO = arrearsVO;
    }

    /**
     * The nested arrears entry stays null until assigned; its own numeric fields default to 0.
     */
    private FinanceArrearsVO arrearsVO;


    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    /**
     * imgs holds plain strings and is null, not empty, until set.
     */
    private List<String> imgs;

    public String getTenantName() {
        return tenantName;
    }

    public void setTenantName(String tenantName) {
        this.tenantName = tenantName;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public double getLeasePrice() {
        return leasePrice;
    }

    public void setLeasePrice(double leasePrice) {
        this.leasePrice = leasePrice;
    }

    public int getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(int paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getPaymentMethodName() {
        return paymentMethodName;
    }

    public void setPaymentMethodName(String paymentMethodName) {
        this.paymentMethodName = paymentMethodName;
    }

    public int getIsArrears() {
        return isArrears;
    }

    public void setIsArrears(int isArrears) {
        this.isArrears = isArrears;
    }

    public int getIsImage() {
        return isImage;
    }

    public void setIsImage(int isImage) {
        this.isImage = isImage;
    }


    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getCreateName() {
        return createName;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public String getHousingName() {
        return housingName;
    }

    public void setHousingName(String housingName) {
        this.housingName = housingName;
    }

    public double getJoePrice() {
        return joePrice;
    }

    public void setJoePrice(double joePrice) {
        this.joePrice = joePrice;
    }

    public int getIsAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(int isAdmin) {
        this.isAdmin = isAdmin;
    }

    public int getIsMoney() {
        return isMoney;
    }

    public void setIsMoney(int isMoney) {
        this.isMoney = isMoney;
    }

    public double getBeginDegree() {
        return beginDegree;
    }

    public void setBeginDegree(double beginDegree) {
        this.beginDegree = beginDegree;
    }

    public double getEndDegree() {
        return endDegree;
    }

    public void setEndDegree(double endDegree) {
        this.endDegree = endDegree;
    }

    public String getPayMonth() {
        return payMonth;
    }

    public void setPayMonth(String payMonth) {
        this.payMonth = payMonth;
    }

    public String getLoanStoreId() {
        return loanStoreId;
    }

    public void setLoanStoreId(String loanStoreId) {
        this.loanStoreId = loanStoreId;
    }

    public String getLoanStoreName() {
        return loanStoreName;
    }

    public void setLoanStoreName(String loanStoreName) {
        this.loanStoreName = loanStoreName;
    }

    public String getLoanCityId() {
        return loanCityId;
    }

    public void setLoanCityId(String loanCityId) {
        this.loanCityId = loanCityId;
    }

    public String getLoanCityName() {
        return loanCityName;
    }

    public void setLoanCityName(String loanCityName) {
        this.loanCityName = loanCityName;
    }

    public String getCauseType() {
        return causeType;
    }

    public void setCauseType(String causeType) {
        this.causeType = causeType;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }
}
