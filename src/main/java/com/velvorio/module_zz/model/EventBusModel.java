/*
 * Packages one message for posting between components. Every constructor sets msg, and all but the
 * one-argument form also set result; each overload then adds one or two extras, such as an ID, a
 * status and type, or one of several model payloads. Fields a constructor leaves out stay null, or
 * 0 for status, and nothing records which payload was filled, so a receiver has to know that from
 * msg, result or type. Several three-argument constructors differ only in the type of their third
 * parameter, so a bare null there is ambiguous to the compiler and needs a cast.
 */
package com.velvorio.module_zz.model;

public class EventBusModel {
    private String msg;
    private String result;
    /**
     * Because the field is named ID, its accessors are getID and setID rather than a camel-cased
     * pair.
     */
    private String ID;
    private PriceResultModel priceResultModel;
    /**
     * status is a primitive int, so an event built without it reports 0, which cannot be told
     * apart from an explicit 0.
     */
    private int status;
    private LandRoomListDecModel.DataDTO listDecModel;
    private HzLandRoomListDecModel.DataDTO  hzListDecModel;
    private JzLandRoomListDecModel.DataDTO  jzListDecModel;
    private VouchersUpdateDTO vouchersUpdateDTO;
    private String type;
    private TenantsCohabitDTOModel cohabitDTOModel;
    private ApprovalBusinessVO businessVO;
    private LandlordAndRoomSearchModel searchModel;


    /**
     * Only msg is set here; result and every payload stay null.
     */
    public EventBusModel(String msg) {
        this.msg = msg;
    }

    public EventBusModel(String msg,String result) {
        this.msg = msg;
        this.result = result;
    }
    /**
     * The third String is stored as ID. In the four-String overload the fourth String becomes
     * type, so argument position alone decides which field each string lands in.
     */
    public EventBusModel(String msg,String result,String ID) {
        this.msg = msg;
        this.result = result;
        this.ID = ID;
    }

    /**
     * This overload is chosen over the String ID one when the third argument is an int, and the
     * value goes into status.
     */
    public EventBusModel(String msg, String result, int status) {
        this.msg = msg;
        this.result = result;
        this.status = status;
    }

    public EventBusModel(String msg, String result, int status,String type) {
        this.msg = msg;
        this.result = result;
        this.status = status;
        this.type = type;
    }

    /**
     * Each three-argument payload overload sets exactly one typed field. Java picks the overload
     * at compile time from the declared type of the third argument, so a variable's static type,
     * not its runtime class, decides which field is filled.
     */
    public EventBusModel(String msg, String result, PriceResultModel priceResultModel) {
        this.msg = msg;
        this.result = result;
        this.priceResultModel = priceResultModel;
    }

    public EventBusModel(String msg, String result,  LandRoomListDecModel.DataDTO listDecModel) {
        this.msg = msg;
        this.result = result;
        this.listDecModel = listDecModel;
    }

    public EventBusModel(String msg, String result,  HzLandRoomListDecModel.DataDTO hzListDecModel) {
        this.msg = msg;
        this.result = result;
        this.hzListDecModel = hzListDecModel;
    }
    public EventBusModel(String msg, String result,  JzLandRoomListDecModel.DataDTO jzListDecModel) {
        this.msg = msg;
        this.result = result;
        this.jzListDecModel = jzListDecModel;
    }

    public EventBusModel(String msg, String result, VouchersUpdateDTO vouchersUpdateDTO) {
        this.msg = msg;
        this.result = result;
        this.vouchersUpdateDTO = vouchersUpdateDTO;
    }
    /**
     * This sets both the voucher payload and the ID, with ID last. In the three- and four-String
     * overloads ID comes third instead.
     */
    public EventBusModel(String msg, String result, VouchersUpdateDTO vouchersUpdateDTO,String ID) {
        this.msg = msg;
        this.result = result;
        this.vouchersUpdateDTO = vouchersUpdateDTO;
        this.ID = ID;
    }
    /**
     * All four parameters are Strings, so swapping ID and type still compiles and stores them in
     * the wrong fields.
     */
    public EventBusModel(String msg,String result,String ID,String type) {
        this.msg = msg;
        this.result = result;
        this.ID = ID;
        this.type = type;
    }
    public EventBusModel(String msg,String result,TenantsCohabitDTOModel cohabitDTOModel) {
        this.msg = msg;
        this.result = result;
        this.cohabitDTOModel = cohabitDTOModel;
    }

    public EventBusModel(String msg,String result, ApprovalBusinessVO businessVO) {
        this.msg = msg;
        this.result = result;
        this.businessVO = businessVO;
    }

    public EventBusModel(String msg,String result, LandlordAndRoomSearchModel searchModel) {
        this.msg = msg;
        this.result = result;
        this.searchModel = searchModel;
    }

    /**
     * Setters change the instance in place, so any code still holding a reference to the same
     * event sees the new value.
     */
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
