/*
 * Carries a message tag, a result string and optional extra data. Each constructor fills msg, most
 * also fill result, and each fills one set of extra fields, leaving the rest null, or 0 for
 * status. Nothing here records which payload was set, so a receiver must work that out from msg,
 * result or type, and the other getters return null. Setters let either side add fields after
 * construction, so one instance can hold several payloads.
 */
package com.velvorio.module_all.model;

import com.velvorio.module_zz.model.ApprovalBusinessVO;
import com.velvorio.module_zz.model.HzLandRoomListDecModel;
import com.velvorio.module_zz.model.JzLandRoomListDecModel;
import com.velvorio.module_zz.model.LandRoomListDecModel;
import com.velvorio.module_zz.model.PriceResultModel;
import com.velvorio.module_zz.model.TenantsCohabitDTOModel;
import com.velvorio.module_zz.model.VouchersUpdateDTO;

public class LandlordDetailsEventBusModel {
    /**
     * Every constructor sets this, so it is the one field given in every case, though passing null
     * leaves it null.
     */
    private String msg;
    /**
     * Every constructor except the one-argument one sets this; that one leaves it null.
     */
    private String result;
    /**
     * Only the two constructors with an int parameter set this. Elsewhere it stays 0, so a status
     * of 0 cannot be told apart from no status at all.
     */
    private int status;
    /**
     * Set by the (msg, result, ID), (msg, result, vouchers, ID) and (msg, result, ID, type)
     * constructors; null otherwise.
     */
    private String ID;
    /**
     * Set only by the (msg, result, status, type) and (msg, result, ID, type) constructors.
     */
    private String type;
    /**
     * Each payload field from here down is filled by one constructor, except vouchersUpdateDTO,
     * which two fill. Every other constructor leaves it null.
     */
    private PriceResultModel priceResultModel;
    private LandRoomListDecModel.DataDTO listDecModel;
    private HzLandRoomListDecModel.DataDTO hzListDecModel;
    private JzLandRoomListDecModel.DataDTO jzListDecModel;
    private VouchersUpdateDTO vouchersUpdateDTO;
    private TenantsCohabitDTOModel cohabitDTOModel;
    private ApprovalBusinessVO businessVO;
    private LandlordAndRoomSearchModel searchModel;

    /**
     * Leaves result, ID, type and every payload null and status 0.
     */
    public LandlordDetailsEventBusModel(String msg) {
        this.msg = msg;
    }

    public LandlordDetailsEventBusModel(String msg, String result) {
        this.msg = msg;
        this.result = result;
    }

    public LandlordDetailsEventBusModel(String msg, String result, String ID) {
        this.msg = msg;
        this.result = result;
        this.ID = ID;
    }

    public LandlordDetailsEventBusModel(String msg, String result, int status) {
        this.msg = msg;
        this.result = result;
        this.status = status;
    }

    public LandlordDetailsEventBusModel(String msg, String result, int status, String type) {
        this.msg = msg;
        this.result = result;
        this.status = status;
        this.type = type;
    }

    /**
     * The three-argument overloads that take a String or an object differ only in the third
     * parameter's type. A bare null there matches all of them and none is most specific, so the
     * call does not compile unless null is cast to the intended type.
     */
    public LandlordDetailsEventBusModel(String msg, String result, PriceResultModel priceResultModel) {
        this.msg = msg;
        this.result = result;
        this.priceResultModel = priceResultModel;
    }

    public LandlordDetailsEventBusModel(String msg, String result, LandRoomListDecModel.DataDTO listDecModel) {
        this.msg = msg;
        this.result = result;
        this.listDecModel = listDecModel;
    }

    public LandlordDetailsEventBusModel(String msg, String result, HzLandRoomListDecModel.DataDTO hzListDecModel) {
        this.msg = msg;
        this.result = result;
        this.hzListDecModel = hzListDecModel;
    }

    public LandlordDetailsEventBusModel(String msg, String result, JzLandRoomListDecModel.DataDTO jzListDecModel) {
        this.msg = msg;
        this.result = result;
        this.jzListDecModel = jzListDecModel;
    }

    public LandlordDetailsEventBusModel(String msg, String result, VouchersUpdateDTO vouchersUpdateDTO) {
        this.msg = msg;
        this.result = result;
        this.vouchersUpdateDTO = vouchersUpdateDTO;
    }

    /**
     * Same as the (msg, result, vouchers) form plus ID. Alongside the (msg, result, ID, type)
     * overload, a bare null third argument here is ambiguous too.
     */
    public LandlordDetailsEventBusModel(String msg, String result, VouchersUpdateDTO vouchersUpdateDTO, String ID) {
        this.msg = msg;
        this.result = result;
        this.vouchersUpdateDTO = vouchersUpdateDTO;
        this.ID = ID;
    }

    /**
     * Fills ID and type together; status stays 0.
     */
    public LandlordDetailsEventBusModel(String msg, String result, String ID, String type) {
        this.msg = msg;
        this.result = result;
        this.ID = ID;
        this.type = type;
    }

    public LandlordDetailsEventBusModel(String msg, String result, TenantsCohabitDTOModel cohabitDTOModel) {
        this.msg = msg;
        this.result = result;
        this.cohabitDTOModel = cohabitDTOModel;
    }

    public LandlordDetailsEventBusModel(String msg, String result, ApprovalBusinessVO businessVO) {
        this.msg = msg;
        this.result = result;
        this.businessVO = businessVO;
    }

    public LandlordDetailsEventBusModel(String msg, String result, LandlordAndRoomSearchModel searchModel) {
        this.msg = msg;
        this.result = result;
        this.searchModel = searchModel;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public PriceResultModel getPriceResultModel() {
        return priceResultModel;
    }

    public void setPriceResultModel(PriceResultModel priceResultModel) {
        this.priceResultModel = priceResultModel;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public LandRoomListDecModel.DataDTO getListDecModel() {
        return listDecModel;
    }

    public void setListDecModel(LandRoomListDecModel.DataDTO listDecModel) {
        this.listDecModel = listDecModel;
    }

    public HzLandRoomListDecModel.DataDTO getHzListDecModel() {
        return hzListDecModel;
    }

    public void setHzListDecModel(HzLandRoomListDecModel.DataDTO hzListDecModel) {
        this.hzListDecModel = hzListDecModel;
    }

    public JzLandRoomListDecModel.DataDTO getJzListDecModel() {
        return jzListDecModel;
    }

    public void setJzListDecModel(JzLandRoomListDecModel.DataDTO jzListDecModel) {
        this.jzListDecModel = jzListDecModel;
    }

    public VouchersUpdateDTO getVouchersUpdateDTO() {
        return vouchersUpdateDTO;
    }

    public void setVouchersUpdateDTO(VouchersUpdateDTO vouchersUpdateDTO) {
        this.vouchersUpdateDTO = vouchersUpdateDTO;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public TenantsCohabitDTOModel getCohabitDTOModel() {
        return cohabitDTOModel;
    }

    public void setCohabitDTOModel(TenantsCohabitDTOModel cohabitDTOModel) {
        this.cohabitDTOModel = cohabitDTOModel;
    }

    public ApprovalBusinessVO getBusinessVO() {
        return businessVO;
    }

    public void setBusinessVO(ApprovalBusinessVO businessVO) {
        this.businessVO = businessVO;
    }

    public LandlordAndRoomSearchModel getSearchModel() {
        return searchModel;
    }

    public void setSearchModel(LandlordAndRoomSearchModel searchModel) {
        this.searchModel = searchModel;
    }
}
