/*
 * Holds the state of one grid cell: a view type and the span derived from it, display text, an
 * image id, a Boolean color flag, typed input text, the owner fields ascription and storeId, and
 * an optional address model. The four constructors each fill a different subset of these fields
 * and compute spanCount from viewType. Fields a constructor skips keep their defaults. All fields
 * are public as well as reachable through getters and setters, so callers may change them either
 * way.
 */
package com.velvorio.module_zz.model;

public class GrideData {
    public int viewType;
    public int imgviewId;//图片
    public int spanCount;
    public Boolean color;//点击颜色
    public String data;
    public String Edit_text="";//输入框内容
    public String ascription = ""; // 归属null为自己  1为上级  2为下级
    public String storeId = ""; // 归属的用户的id
    public FinanceWyAddressParamsModel addressParamsModel;

    /**
     * Sets imgviewId, while storeId keeps its empty-string default and addressParamsModel stays
     * null. Passing a null ascription replaces the empty default with null.
     */
    public GrideData(int viewType ,String data ,int imgviewId,String ascription){
        super();
        this.viewType=viewType;
        // Integer division of 24 by viewType: viewType 3 gives 8, viewType 5 gives 4, and viewType
        // 0 throws ArithmeticException. Every constructor uses the same rule.
        this.spanCount=24/viewType;
        this.data=data;
        this.color=false;
        this.imgviewId=imgviewId;
        this.ascription = ascription;
    }
    /**
     * Leaves imgviewId at 0 and addressParamsModel null.
     */
    public GrideData(int viewType ,String data,String ascription, String storeId){
        super();
        this.viewType=viewType;
        this.spanCount=24/viewType;
        this.data=data;
        this.color=false;
        this.ascription = ascription;
        this.storeId = storeId;
    }
    /**
     * The only constructor that takes the starting color; the others start it at false.
     */
    public GrideData(boolean color,int viewType , String data,String ascription, String storeId){
        super();
        this.viewType=viewType;
        this.spanCount=24/viewType;
        this.data=data;
        this.color=color;
        this.ascription = ascription;
        this.storeId = storeId;
    }

    /**
     * Leaves imgviewId at 0 and storeId at its empty-string default.
     */
    public GrideData(int viewType, String data, String ascription, FinanceWyAddressParamsModel addressParamsModel) {
        super();
        this.viewType = viewType;
        this.spanCount = 24 / viewType;
        this.data = data;
        this.color = false;
        this.ascription = ascription;
        this.addressParamsModel = addressParamsModel;
    }

    public int getViewType() {
        return viewType;
    }
    /**
     * Does not recompute spanCount, so after viewType changes the span keeps its constructor value
     * unless setSpanCount is also called.
     */
    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
    public int getSpanCount() {
        return spanCount;
    }
    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }
    public int getImgviewId() {
        return imgviewId;
    }
    public void setImgviewId(int imgviewId) {
        this.imgviewId = imgviewId;
    }
    public Boolean getColor() {
        return color;
    }
    public void setColor(Boolean color) {
        this.color = color;
    }
    public String getData() {
        return data;
    }
    public void setData(String data) {
        this.data = data;
    }
    public String getEdit_text() {
        return Edit_text;
    }
    public void setEdit_text(String edit_text) {Edit_text = edit_text;}
    public String getAscription() {
        return ascription;
    }
    public void setAscription(String ascription) {
        this.ascription = ascription;
    }
    public String getStoreId() {
        return storeId;
    }
    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public FinanceWyAddressParamsModel getAddressParamsModel() {
        return addressParamsModel;
    }

    public void setAddressParamsModel(FinanceWyAddressParamsModel addressParamsModel) {
        this.addressParamsModel = addressParamsModel;
    }
}
