/*
 * Describes one field rule on a finance form: whether the house supports a lock, whether the field
 * is required on this page or for the business, the related table, the label text as JSON and the
 * input names. CheckFinanceVOListModel carries a list of these, one per field.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;

public class CheckFinanceVO implements Serializable {

    /**
     * A fixed serialVersionUID lets serialized instances stay readable after compatible changes to
     * the class.
     */
    private static final long serialVersionUID = -3224972133806469201L;

    private String checkCode; // 判断code：房屋是否支持锁 0 不支持， 1 支持
    private int isCheck; // 是否本页面必须填写 0非 1时
    private int isRequest;// 判断code：业务是否需要填写； 0不需要 , 1 需要填写
    private String inputType; // 关联表
    private String inputRemark;// 输入栏中文字描述 ，JSON格式
    /**
     * A value such as "a,b" names two inputs, and splitting on commas yields each name.
     */
    private String inputName;// 录入所有name，存在多个为逗号隔开

    /**
     * Starts at 0, the deposit table, when the response sets nothing.
     */
    private int tableType = 0; // 0:押金 , 1:租金

    public String getCheckCode() {
        return checkCode;
    }

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }

    public int getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(int isCheck) {
        this.isCheck = isCheck;
    }

    public int getIsRequest() {
        return isRequest;
    }

    public void setIsRequest(int isRequest) {
        this.isRequest = isRequest;
    }

    public String getInputType() {
        return inputType;
    }

    public void setInputType(String inputType) {
        this.inputType = inputType;
    }

    public String getInputRemark() {
        return inputRemark;
    }

    public void setInputRemark(String inputRemark) {
        this.inputRemark = inputRemark;
    }

    public String getInputName() {
        return inputName;
    }

    public void setInputName(String inputName) {
        this.inputName = inputName;
    }

    /**
     * Callers read 0 as deposit and 1 as rent; any other int passes through unchecked.
     */
    public int getTableType() {
        return tableType;
    }

    public void setTableType(int tableType) {
        this.tableType = tableType;
    }
}
