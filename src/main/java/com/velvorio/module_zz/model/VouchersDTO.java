/*
 * Holds the fields of one voucher tied to a housing, room and tenant, plus an optional list of
 * VouchersManyDTO entries. Every numeric field is boxed, so an unset type code or face value reads
 * back as null rather than 0, and callers must check before unboxing. Unlike VouchersByFinanceDTO,
 * the class does not implement Serializable.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class VouchersDTO {

    /**
     * businessType : 0
     * vouchersId : string
     * housingId : string
     * roomId : string
     * tenantsId : string
     * deductionType : 0
     * vouchersType : 0
     * faceValue : 0
     */

    private Integer businessType;
    private Integer deductionType;
    /**
     * faceValue is a Double here, so a fractional amount such as 12.5 is kept as given, and a
     * missing value stays null instead of becoming 0.0.
     */
    private Double faceValue;
    private String housingId;
    private String roomId;
    private String tenantsId;
    private String vouchersId;
    private Integer vouchersType;
    /**
     * The list is stored and returned by reference, so any change made through getManyDTOList is
     * seen by every holder of this object; it is null until setManyDTOList is called.
     */
    private List<VouchersManyDTO> manyDTOList;

    public Integer getBusinessType() {
        return businessType;
    }

    public void setBusinessType(Integer businessType) {
        this.businessType = businessType;
    }

    public Integer getDeductionType() {
        return deductionType;
    }

    public void setDeductionType(Integer deductionType) {
        this.deductionType = deductionType;
    }

    public Double getFaceValue() {
        return faceValue;
    }

    public void setFaceValue(Double faceValue) {
        this.faceValue = faceValue;
    }

    public String getHousingId() {
        return housingId;
    }

    public void setHousingId(String housingId) {
        this.housingId = housingId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getTenantsId() {
        return tenantsId;
    }

    public void setTenantsId(String tenantsId) {
        this.tenantsId = tenantsId;
    }

    public String getVouchersId() {
        return vouchersId;
    }

    public void setVouchersId(String vouchersId) {
        this.vouchersId = vouchersId;
    }

    public Integer getVouchersType() {
        return vouchersType;
    }

    public void setVouchersType(Integer vouchersType) {
        this.vouchersType = vouchersType;
    }

    public List<VouchersManyDTO> getManyDTOList() {
        return manyDTOList;
    }

    public void setManyDTOList(List<VouchersManyDTO> manyDTOList) {
        this.manyDTOList = manyDTOList;
    }
}
