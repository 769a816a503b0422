/*
 * Carries a set of control settings as plain fields: paired id and value Strings for bill deletion
 * and editing, finance deletion and editing, deposit, rent and vacancy, plus an init flag, a
 * remindType code and a list of integer flags. Each getter returns the stored field and each
 * setter overwrites it, with no checks or links between fields. SafeControlSetDTOModel carries one
 * instance as its data.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class SafeControlSetDTO {
    /**
     * Each setting is an Id/Value pair of Strings; the class never checks that both halves are set
     * together, so one may be null while the other is filled.
     */
    private String delBillId;
    private String delBillValue;
    private String delFinanceId;
    private String delFinanceValue;
    private String depositId;
    private String depositValue;
    private String editBillId;
    private String editBillValue;
    private String editFinanceId;
    private String editFinanceValue;
    /**
     * init and remindType are primitives, so when unset they read as false and 0 rather than null.
     */
    private boolean init;
    private int remindType;
    private String rentId;
    private String rentValue;
    private String vacantId;
    private String vacantValue;
    /**
     * flags is the only collection field; it starts null, not empty.
     */
    private List<Integer> flags;

    public String getDelBillId() {
        return delBillId;
    }

    public void setDelBillId(String delBillId) {
        this.delBillId = delBillId;
    }

    public String getDelBillValue() {
        return delBillValue;
    }

    public void setDelBillValue(String delBillValue) {
        this.delBillValue = delBillValue;
    }

    public String getDelFinanceId() {
        return delFinanceId;
    }

    public void setDelFinanceId(String delFinanceId) {
        this.delFinanceId = delFinanceId;
    }

    public String getDelFinanceValue() {
        return delFinanceValue;
    }

    public void setDelFinanceValue(String delFinanceValue) {
        this.delFinanceValue = delFinanceValue;
    }

    public String getDepositId() {
        return depositId;
    }

    public void setDepositId(String depositId) {
        this.depositId = depositId;
    }

    public String getDepositValue() {
        return depositValue;
    }

    public void setDepositValue(String depositValue) {
        this.depositValue = depositValue;
    }

    public String getEditBillId() {
        return editBillId;
    }

    public void setEditBillId(String editBillId) {
        this.editBillId = editBillId;
    }

    public String getEditBillValue() {
        return editBillValue;
    }

    public void setEditBillValue(String editBillValue) {
        this.editBillValue = editBillValue;
    }

    public String getEditFinanceId() {
        return editFinanceId;
    }

    public void setEditFinanceId(String editFinanceId) {
        this.editFinanceId = editFinanceId;
    }

    public String getEditFinanceValue() {
        return editFinanceValue;
    }

    public void setEditFinanceValue(String editFinanceValue) {
        this.editFinanceValue = editFinanceValue;
    }

    public boolean isInit() {
        return init;
    }

    public void setInit(boolean init) {
        this.init = init;
    }

    public int getRemindType() {
        return remindType;
    }

    public void setRemindType(int remindType) {
        this.remindType = remindType;
    }

    public String getRentId() {
        return rentId;
    }

    public void setRentId(String rentId) {
        this.rentId = rentId;
    }

    public String getRentValue() {
        return rentValue;
    }

    public void setRentValue(String rentValue) {
        this.rentValue = rentValue;
    }

    public String getVacantId() {
        return vacantId;
    }

    public void setVacantId(String vacantId) {
        this.vacantId = vacantId;
    }

    public String getVacantValue() {
        return vacantValue;
    }

    public void setVacantValue(String vacantValue) {
        this.vacantValue = vacantValue;
    }

    /**
     * Returns the same list object that was stored, so changes a caller makes through it show up
     * in this DTO too; null is returned if setFlags was never called.
     */
    public List<Integer> getFlags() {
        return flags;
    }

    /**
     * Stores the given list reference as is, without copying it or filtering null or duplicate
     * entries.
     */
    public void setFlags(List<Integer> flags) {
        this.flags = flags;
    }
}
