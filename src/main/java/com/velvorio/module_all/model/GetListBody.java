/*
 * Builds the body of a paged list query from a fixed set of filters. The constructors overlap
 * heavily and differ in argument order and in which extra fields they fill, such as propertyId,
 * leaseStatus in place of eMoneyStatus, or propertyCategory with tenantsPaymentMethod. After
 * construction, setSearch can add the place and advanced-search filters from a
 * LandlordAndRoomSearchModel. All fields are private and there are no getters or other setters, so
 * constructors and setSearch are the only ways values get in.
 */
package com.velvorio.module_all.model;

import java.util.List;

/**
 * Request body for list queries. The values are fixed by whichever constructor is used, apart from
 * the filters setSearch copies from the screen's search model. Fields neither sets keep their
 * defaults: 0 for pageNum/pageSize and null for every boxed or reference field.
 */
public class GetListBody {
    //code 1
    private int pageNum;
    private int pageSize;

    /**
     * Long here while the search model keeps storeId as String, so a caller converting it, for
     * example "12" to 12L, must handle a non-numeric value.
     */
    private Long storeId;
    private Integer bedroom;
    private Integer status;
    private String  eMoneyStatus;//微信是否开通 String  微信这里用String
    private Integer isFreeze;//1 冻结  0:解冻
    private Integer leaseType;//1 整租，2 合租
    /**
     * Space and price bounds are independent fields; nothing here checks that the low value is at
     * most the high one.
     */
    private Integer spaceHigh;
    private Integer spaceLow;
    private String houseTypeName;//户型
    private String keyword;
    private Integer priceHigh;
    private Integer priceLow;
    private List<Integer> businessTypeList;
    private Integer propertyCategory;  //房源自定义标签信息
    private Integer tenantsPaymentMethod; //租客付款方式
    private Integer leaseStatus;//租客版验房表新增，房源状态，0：所有房源，1：非待出租房源，2：待出租房源
    //code 2
    private String propertyId;
    //城市、区域、商圈，门牌号、手机号、姓名、业务员、房源编号，快捷查询、即将到期、装修状态、空置天数
    private String cityId;
    private String areaId;
    private String tradeId;
    private String doorNumber;
    private String phone;
    private String tenantsName;
    private String salesmanId;
    private String houseCode;
    private String quickQuery;
    private String endRange;
    private String renovationState;
    private String vacancyDay;

    /**
     * Takes spaceHigh before spaceLow but priceLow before priceHigh; since all four are Integer,
     * swapping a pair at a call site still compiles and sends the bounds reversed.
     */
    public GetListBody (int pageNum, int pageSize, List<Integer> businessTypeList, Long storeId, Integer bedroom, Integer leaseType, Integer spaceHigh, Integer spaceLow, String houseTypeName, String keyword, Integer isFreeze, Integer status, String eMoneyStatus, Integer priceLow, Integer priceHigh) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.businessTypeList = businessTypeList;
        this.storeId = storeId;
        this.bedroom = bedroom;
        this.leaseType = leaseType;
        this.spaceLow = spaceLow;
        this.spaceHigh = spaceHigh;
        this.houseTypeName = houseTypeName;
        this.keyword = keyword;
        this.isFreeze = isFreeze;
        this.status = status;
        this.eMoneyStatus = eMoneyStatus;
        this.priceLow = priceLow;
        this.priceHigh = priceHigh;
    }

    /**
     * Same as the constructor above plus propertyId as the last argument.
     */
    public GetListBody (int pageNum, int pageSize, List<Integer> businessTypeList, Long storeId, Integer bedroom, Integer leaseType, Integer spaceHigh, Integer spaceLow, String houseTypeName, String keyword, Integer isFreeze, Integer status, String eMoneyStatus, Integer priceLow, Integer priceHigh, String propertyId) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.businessTypeList = businessTypeList;
        this.storeId = storeId;
        this.bedroom = bedroom;
        this.leaseType = leaseType;
        this.spaceLow = spaceLow;
        this.spaceHigh = spaceHigh;
        this.houseTypeName = houseTypeName;
        this.keyword = keyword;
        this.isFreeze = isFreeze;
        this.status = status;
        this.eMoneyStatus = eMoneyStatus;
        this.priceLow = priceLow;
        this.priceHigh = priceHigh;
        this.propertyId = propertyId;
    }

    /**
     * Differs from the overload above only in taking Integer leaseStatus where that one takes
     * String eMoneyStatus, so eMoneyStatus stays null here; a literal null in that thirteenth
     * position fits both, and javac rejects the call as ambiguous unless the null is cast.
     */
    public GetListBody (int pageNum, int pageSize, List<Integer> businessTypeList, Long storeId, Integer bedroom, Integer leaseType, Integer spaceHigh, Integer spaceLow, String houseTypeName, String keyword, Integer isFreeze, Integer status, Integer leaseStatus, Integer priceLow, Integer priceHigh, String propertyId) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.businessTypeList = businessTypeList;
        this.storeId = storeId;
        this.bedroom = bedroom;
        this.leaseType = leaseType;
        this.spaceLow = spaceLow;
        this.spaceHigh = spaceHigh;
        this.houseTypeName = houseTypeName;
        this.keyword = keyword;
        this.isFreeze = isFreeze;
        this.status = status;
        this.leaseStatus = leaseStatus;
        this.priceLow = priceLow;
        this.priceHigh = priceHigh;
        this.propertyId = propertyId;
    }

    /**
     * Holds the same fields as the first constructor, but with storeId third and businessTypeList
     * last; the argument types at each position decide which overload runs, so the order must
     * match one exactly.
     */
    public GetListBody (int pageNum, int pageSize, Long storeId, Integer bedroom, Integer status, String eMoneyStatus, Integer isFreeze, Integer leaseType, Integer spaceHigh, Integer spaceLow, String houseTypeName, String keyword, Integer priceLow, Integer priceHigh, List<Integer> businessTypeList) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.storeId = storeId;
        this.bedroom = bedroom;
        this.status = status;
        this.eMoneyStatus = eMoneyStatus;
        this.isFreeze = isFreeze;
        this.leaseType = leaseType;
        this.spaceHigh = spaceHigh;
        this.spaceLow = spaceLow;
        this.houseTypeName = houseTypeName;
        this.keyword = keyword;
        this.priceHigh = priceHigh;
        this.priceLow = priceLow;
        this.businessTypeList =businessTypeList;
    }

    /**
     * pageNum and pageSize stay 0 with this form.
     */
    public GetListBody (String keyword) {
        this.keyword = keyword;
    }

    /**
     * Keyword comes first here, unlike the long forms where paging leads.
     */
    public GetListBody (String keyword, int pageNum, int pageSize) {
        this.keyword = keyword;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    /**
     * The overload above with propertyCategory and tenantsPaymentMethod added at the end.
     */
    public GetListBody(int pageNum, int pageSize, Long storeId, Integer bedroom, Integer status, String eMoneyStatus, Integer isFreeze, Integer leaseType, Integer spaceHigh, Integer spaceLow, String houseTypeName, String keyword, Integer priceLow, Integer priceHigh, List<Integer> businessTypeList, Integer propertyCategory, Integer tenantsPaymentMethod) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.storeId = storeId;
        this.bedroom = bedroom;
        this.status = status;
        this.eMoneyStatus = eMoneyStatus;
        this.isFreeze = isFreeze;
        this.leaseType = leaseType;
        this.spaceHigh = spaceHigh;
        this.spaceLow = spaceLow;
        this.houseTypeName = houseTypeName;
        this.keyword = keyword;
        this.priceHigh = priceHigh;
        this.priceLow = priceLow;
        this.businessTypeList =businessTypeList;
        this.propertyCategory =propertyCategory;
        this.tenantsPaymentMethod =tenantsPaymentMethod;
    }

    /**
     * The propertyId overload with propertyCategory and tenantsPaymentMethod appended; it never
     * sets leaseStatus.
     */
    public GetListBody(int pageNum, int pageSize, List<Integer> businessTypeList, Long storeId, Integer bedroom, Integer leaseType, Integer spaceHigh, Integer spaceLow, String houseTypeName, String keyword, Integer isFreeze, Integer status, String eMoneyStatus, Integer priceLow, Integer priceHigh, String propertyId, Integer propertyCategory, Integer tenantsPaymentMethod) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.businessTypeList = businessTypeList;
        this.storeId = storeId;
        this.bedroom = bedroom;
        this.leaseType = leaseType;
        this.spaceLow = spaceLow;
        this.spaceHigh = spaceHigh;
        this.houseTypeName = houseTypeName;
        this.keyword = keyword;
        this.isFreeze = isFreeze;
        this.status = status;
        this.eMoneyStatus = eMoneyStatus;
        this.priceLow = priceLow;
        this.priceHigh = priceHigh;
        this.propertyId = propertyId;
        this.propertyCategory =propertyCategory;
        this.tenantsPaymentMethod =tenantsPaymentMethod;
    }

    /**
     * Copies the filters no constructor takes: the place picked in the filter panel, the fields of
     * the advanced search, the quick query, and the expiry and vacancy ranges.
     */
    public void setSearch(LandlordAndRoomSearchModel searchModel) {
        // The model must not be null, since this first getter call would throw
        // NullPointerException.
        this.cityId = searchModel.getCityId();
        this.areaId = searchModel.getAreaId();
        this.tradeId = searchModel.getTradeId();
        this.doorNumber = searchModel.getDoorNumber();
        this.phone = searchModel.getPhone();
        this.tenantsName = searchModel.getTenantsName();
        this.salesmanId = searchModel.getSalesmanId();
        this.houseCode = searchModel.getHouseCode();
        this.quickQuery = searchModel.getQuickQuery();
        // Every call overwrites all twelve fields, so a null in the model clears an earlier value:
        // calling twice, the second time with phone unset, leaves phone null.
        this.endRange = searchModel.getEndRange();
        this.renovationState = searchModel.getRenovationState();
        // Nothing else is copied: the model's keyword, storeId, paging, price and space filters
        // must still be passed to a constructor.
        this.vacancyDay = searchModel.getVacancyDay();
    }
}
