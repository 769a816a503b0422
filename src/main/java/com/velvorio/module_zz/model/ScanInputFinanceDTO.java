/*
 * Holds one bookkeeping entry as a mutable, Serializable bean. It records where the entry belongs
 * (company, city, store, housing, room), who it concerns, its income or expense type and amount,
 * any debt or advance details, optional meter-reading figures and an image list. Every member is a
 * plain field with a getter and setter. Nothing here validates, derives or cross-checks values, so
 * the "cannot be empty" notes on fields are rules for callers rather than checks made by this
 * class. Several codes are primitive ints whose default 0 is also a listed value, so an unset
 * field and an explicit 0 look the same.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;
import java.util.List;

public class ScanInputFinanceDTO implements Serializable {
    /**
     * Keep this value fixed; changing it makes instances serialized with the old value fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1L;
    /**编号主键,不能为空 */
    private String financeId;
    /**公司编号,不能为空 */
    private String companyId;
    /**城市编号 */
    private String cityId;
    /**门店编号 */
    private String storeId;
    /**组织编号 */
    private String groupId;
    /**房源编号 */
    private String housingId;
    /**房源编码 */
    private String houseCode;
    /**门牌号 */
    private String doorNumber;
    /**区域编号 */
    private String areaId;
    /**物业编号 */
    private String propertyId;
    /**栋座 */
    private String building;
    /**单元 */
    private String unitName;
    /**房间号*/
    private String roomNumber;
    /**房间编号 */
    private String roomId;
    /**房东编号/租客编号,根据 businessType 来 不能为空*/
    private String tenantId;
    /**房源性质 1:整租房  2：合租房,不能为空 */
    private int nature;
    /**业务类型 0 房源 1房东 2租客 ,不能为空*/
    private int businessType;
    /**收支类型 0：收款 1：到账 2：预存 3：支出 4：退押金 5：预存转收入 ,不能为空*/
    private String classify;
    /**收支原因*/
    private String cause;
    /**记账时间 未传默认当天*/
    private String accountDate;
    /**金额 ,不能为空*/
    private double money;
    /**欠款 垫款*/
    private double arrearsMoney;
    /**说明*/
    private String remark;
    // 1:欠款、预存（业务类型不是房东，金额为负数） 2:垫款、预存（业务类型不是房东，金额为负数）3：预存（业务类型不是房东，金额为正数）
    private int isArrears=0;
    /**添加人*/
    private String sourceId;
    /**来源 1:pc端  2:app端 3:微管家 4:公众号*/
    private int sourceType;
    /**文本记账的文本内容*/
    private String method;

    /**
     * Stored independently of account below; setting one never updates the other, so callers must
     * keep the two consistent.
     */
    private String accountId;

    //账户,不能为空
    private String account;
    /**记账 收款方式 1到户管理费 2到高栈管理费 3分账管理费 4垫款还款 5：房东预存转收入*/
    private int debtType;
    /**还款时间 --修改时间 debtIdentity==3 时无效*/
    private String repayTime;
    /**欠款人 垫款人 0预存  3预存转收入 1房东 2租客*/
    private int debtIdentity;
    /**支出详情/费用名称/备注*/
    private String debtRemak;

    /**
     * Kept separately from sourceId; nothing in this class copies one into the other.
     */
    private String staffId;


    //表格类型 0：正常记账数据 1：抄表数据
    private int tableType = 0;
    //初始度数
    private double beginDegree;
    //结束度数
    private double endDegree;
    //交费月份
    private String payMonth;
    //计算费用
    private double computeMoney;
    //是否预存 2：预存
    private int isMoney;

    //水电气预存-门店
    private String loanStoreId;
    //水电气预存-城市
    private String loanCityId;
    /**
     * An int flag stored independently of images; it is not derived from whether that list is null
     * or empty, so callers must set both.
     */
    private int isImage;
    /**
     * Returns the stored list reference itself, so changes the caller makes show up in this
     * object. The images field is declared below with no initializer, so this is null until
     * setImages is called.
     */
    public List<String> getImages() {
        return images;
    }

    /**
     * Keeps the caller's list as given, without copying, so later edits to that list also change
     * this object.
     */
    public void setImages(List<String> images) {
        this.images = images;
    }

    /**
     * 图片列表
     */
    private List<String> images;



    public String getFinanceId() {
        return financeId;
    }

    public void setFinanceId(String financeId) {
        this.financeId = financeId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getHousingId() {
        return housingId;
    }

    public void setHousingId(String housingId) {
        this.housingId = housingId;
    }

    public String getHouseCode() {
        return houseCode;
    }

    public void setHouseCode(String houseCode) {
        this.houseCode = houseCode;
    }

    public String getDoorNumber() {
        return doorNumber;
    }

    public void setDoorNumber(String doorNumber) {
        this.doorNumber = doorNumber;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getPropertyId() {
        return propertyId;
    }

    public void setPropertyId(String propertyId) {
        this.propertyId = propertyId;
    }

    public String getBuilding() {
        return building;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getRoomNumber() {
        return roomNumber;
    }

    public void setRoomNumber(String roomNumber) {
        this.roomNumber = roomNumber;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    /**
     * An unset value reads as 0, which is neither of the two documented values, 1 or 2.
     */
    public int getNature() {
        return nature;
    }

    public void setNature(int nature) {
        this.nature = nature;
    }

    /**
     * 0 is one of the documented values, so an instance whose type was never set is read as
     * business type 0.
     */
    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    /**
     * The income or expense code is a String, unlike the int codes around it, so compare it as
     * text, for example "3" rather than 3.
     */
    public String getClassify() {
        return classify;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }

    public String getCause() {
        return cause;
    }

    public void setCause(String cause) {
        this.cause = cause;
    }

    /**
     * Returns null when never set; the default to the current day described on the field is not
     * applied here.
     */
    public String getAccountDate() {
        return accountDate;
    }

    public void setAccountDate(String accountDate) {
        this.accountDate = accountDate;
    }

    /**
     * Amounts are binary doubles, so a value such as 0.1 is not stored exactly, and sums of
     * several entries can show tiny rounding differences.
     */
    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public double getArrearsMoney() {
        return arrearsMoney;
    }

    public void setArrearsMoney(double arrearsMoney) {
        this.arrearsMoney = arrearsMoney;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Starts at 0 through its field initializer, which is outside the listed cases 1 to 3; an
     * instance reports 0 until a case is set.
     */
    public int getIsArrears() {
        return isArrears;
    }

    public void setIsArrears(int isArrears) {
        this.isArrears = isArrears;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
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

    public int getDebtType() {
        return debtType;
    }

    public void setDebtType(int debtType) {
        this.debtType = debtType;
    }

    public String getRepayTime() {
        return repayTime;
    }

    public void setRepayTime(String repayTime) {
        this.repayTime = repayTime;
    }

    /**
     * An unset value reads as 0, which the field notes list as a prepaid identity rather than as
     * missing.
     */
    public int getDebtIdentity() {
        return debtIdentity;
    }

    public void setDebtIdentity(int debtIdentity) {
        this.debtIdentity = debtIdentity;
    }

    public String getDebtRemak() {
        return debtRemak;
    }

    public void setDebtRemak(String debtRemak) {
        this.debtRemak = debtRemak;
    }

    public String getStaffId() {
        return staffId;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

    /**
     * Defaults to 0 through its initializer. The degree, pay-month and computed-money fields are
     * stored whatever this value is; nothing here clears them for normal entries.
     */
    public int getTableType() {
        return tableType;
    }

    public void setTableType(int tableType) {
        this.tableType = tableType;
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

    /**
     * Returned exactly as stored. It is not calculated here from beginDegree and endDegree, so a
     * caller must set it.
     */
    public double getComputeMoney() {
        return computeMoney;
    }

    public void setComputeMoney(double computeMoney) {
        this.computeMoney = computeMoney;
    }

    /**
     * Only the value 2 is documented. The default 0, like any other value, is stored and returned
     * without special handling.
     */
    public int getIsMoney() {
        return isMoney;
    }

    public void setIsMoney(int isMoney) {
        this.isMoney = isMoney;
    }

    public String getLoanStoreId() {
        return loanStoreId;
    }

    public void setLoanStoreId(String loanStoreId) {
        this.loanStoreId = loanStoreId;
    }

    public String getLoanCityId() {
        return loanCityId;
    }

    public void setLoanCityId(String loanCityId) {
        this.loanCityId = loanCityId;
    }

    public int getIsImage() {
        return isImage;
    }

    public void setIsImage(int isImage) {
        this.isImage = isImage;
    }
}
