/*
 * Holds one set of tenant statistics: gender, age-band, room-type and region splits, each kept as
 * a percentage field beside a count field, plus deposit totals, averages, an occupancy rate,
 * vacancy counters, two channel lists and negotiated-price differences. It has no logic of its
 * own. Each value goes in through a setter and comes back unchanged through the matching getter,
 * and no field is computed from another. Whoever fills it must therefore keep percentages, counts
 * and totals consistent. Primitive fields start at 0 and the list and String fields start as null
 * until set. WholeTenantsTotalVOModel carries one instance of it in its data field.
 */
package com.velvorio.module_zz.model;

import java.util.List;

/**
 * <p>
 * 租客统计管理
 * </p>
 *
 */
public class WholeTenantsTotalVO {
    /**
     * 租客男占比
     */
    private double manTenantsPercent;
    /**
     * 租客女占比
     */
    private double womanTenantsPercent;
    /**
     * 租客男数量
     */
    private double manTenantsCount;
    /**
     * 租客女数量
     */
    private double womanTenantsCount;
    /**
     * 租客年龄组成17岁占比
     */
    private double age17Percent;
    /**
     * 租客年龄组成18 - 25占比
     */
    private double age25Percent;
    /**
     * 租客年龄组成26 - 30占比
     */
    private double age30Percent;
    /**
     * 租客年龄组成31 - 35占比
     */
    private double age35Percent;
    /**
     * 租客年龄组成36 - 41占比
     */
    private double age41Percent;
    /**
     * 租客年龄组成 42 - 51占比
     */
    private double age51Percent;
    /**
     * 租客年龄组成 51岁以上
     */
    private double ageOtherPercent;
    /**
     * 租客年龄组成17岁
     */
    private int age17;
    /**
     * 租客年龄组成18 - 25
     */
    private int age25;
    /**
     * 租客年龄组成26 - 30
     */
    private int age30;
    /**
     * 租客年龄组成31 - 35
     */
    private int age35;
    /**
     * 租客年龄组成36 - 41
     */
    private int age41;
    /**
     * 租客年龄组成 42 - 51
     */
    private int age51;
    /**
     * 租客年龄组成 51岁以上
     */
    private int ageOther;
    /**
     * 一房型租客占比
     */
    private double roomOnePercent;
    /**
     * 二房型租客占比
     */
    private double roomTwoPercent;
    /**
     * 三房型租客占比
     */
    private double roomThreePercent;
    /**
     * 四房型租客占比
     */
    private double roomForePercent;
    /**
     * 一房型租客数量
     */
    private double roomOneCount;
    /**
     * 二房型租客数量
     */
    private double roomTwoCount;
    /**
     * 三房型租客数量
     */
    private double roomThreeCount;
    /**
     * 四房型租客数量
     */
    private double roomForeCount;
    /**
     * 香港租客占比
     */
    private double hongkongPercent;
    /**
     * 大陆租客占比
     */
    private double chinaPercent;
    /**
     * 台湾租客占比
     */
    private double taiwanPercent;
    /**
     * 国外租客占比
     */
    private double guowaiPercent;
    /**
     * 其他地区租客占比
     */
    private double diquotherPercent;
    /**
     * 香港租客数量
     */
    private double hongkongCount;
    /**
     * 大陆租客数量
     */
    private double chinaCount;
    /**
     * 台湾租客数量
     */
    private double taiwanCount;
    /**
     * 国外租客数量
     */
    private double guowaiCount;
    /**
     * 其他地区租客数量
     */
    private double diquotherCount;
    /**
     * 租金押金统计
     */
    private double hdepositSum;
    /**
     * 托管押金统计
     */
    private double tdepositSum;
    /**
     * 平均租金
     */
    private double avgLeasePrice;
    /**
     * 平均托管费
     */
    private double avgJoePrice;
    /**
     * 平均年龄
     */
    private double avgAge;
    /**
     * 出租率
     */
    private double rateProfit;
    /**
     * 空置房屋数量
     */
    private int vacancyHouseCount;

    /**
     * These seven int counters have no documented meaning in this class, and nothing links them to
     * vacancyHouseCount. Each starts at 0 and changes only through its own setter, so if the
     * counters are meant to agree with vacancyHouseCount, the caller must set both.
     */
    private int vacancy7;
    private int vacancy15;
    private int vacancy20;
    private int vacancy30;
    private int vacancy50;
    private int vacancy51;
    private int vacancy91;

    /****************差额纵览********************/
    private double depositPoor;

    /**
     * Returns whatever was last set and is never recomputed from manTenantsCount and
     * womanTenantsCount. For 3 men and 9 women the caller must store 25 itself (or 0.25, since the
     * scale is not fixed here); otherwise this returns 0.0.
     */
    public double getManTenantsPercent() {
        return manTenantsPercent;
    }

    public void setManTenantsPercent(double manTenantsPercent) {
        this.manTenantsPercent = manTenantsPercent;
    }

    public double getWomanTenantsPercent() {
        return womanTenantsPercent;
    }

    public void setWomanTenantsPercent(double womanTenantsPercent) {
        this.womanTenantsPercent = womanTenantsPercent;
    }

    /**
     * Tenant counts are stored as double, so a count of 5 comes back as 5.0. Code that shows it as
     * a whole number must convert it, for example with Math.round or an (int) cast.
     */
    public double getManTenantsCount() {
        return manTenantsCount;
    }

    public void setManTenantsCount(double manTenantsCount) {
        this.manTenantsCount = manTenantsCount;
    }

    public double getWomanTenantsCount() {
        return womanTenantsCount;
    }

    public void setWomanTenantsCount(double womanTenantsCount) {
        this.womanTenantsCount = womanTenantsCount;
    }

    /**
     * The age-band percentages are independent of the age-band counts further down. Setting age17
     * does not change age17Percent, so both must be set together to stay in step.
     */
    public double getAge17Percent() {
        return age17Percent;
    }

    public void setAge17Percent(double age17Percent) {
        this.age17Percent = age17Percent;
    }

    public double getAge25Percent() {
        return age25Percent;
    }

    public void setAge25Percent(double age25Percent) {
        this.age25Percent = age25Percent;
    }

    public double getAge30Percent() {
        return age30Percent;
    }

    public void setAge30Percent(double age30Percent) {
        this.age30Percent = age30Percent;
    }

    public double getAge35Percent() {
        return age35Percent;
    }

    public void setAge35Percent(double age35Percent) {
        this.age35Percent = age35Percent;
    }

    public double getAge41Percent() {
        return age41Percent;
    }

    public void setAge41Percent(double age41Percent) {
        this.age41Percent = age41Percent;
    }

    public double getAge51Percent() {
        return age51Percent;
    }

    public void setAge51Percent(double age51Percent) {
        this.age51Percent = age51Percent;
    }

    public double getAgeOtherPercent() {
        return ageOtherPercent;
    }

    public void setAgeOtherPercent(double ageOtherPercent) {
        this.ageOtherPercent = ageOtherPercent;
    }

    /**
     * Unlike the gender and room-type counts, the age-band counts are int. They return whole
     * numbers and stay 0 when their setter was never called.
     */
    public int getAge17() {
        return age17;
    }

    public void setAge17(int age17) {
        this.age17 = age17;
    }

    public int getAge25() {
        return age25;
    }

    public void setAge25(int age25) {
        this.age25 = age25;
    }

    public int getAge30() {
        return age30;
    }

    public void setAge30(int age30) {
        this.age30 = age30;
    }

    public int getAge35() {
        return age35;
    }

    public void setAge35(int age35) {
        this.age35 = age35;
    }

    public int getAge41() {
        return age41;
    }

    public void setAge41(int age41) {
        this.age41 = age41;
    }

    public int getAge51() {
        return age51;
    }

    public void setAge51(int age51) {
        this.age51 = age51;
    }

    public int getAgeOther() {
        return ageOther;
    }

    public void setAgeOther(int ageOther) {
        this.ageOther = ageOther;
    }

    /**
     * Room-type percentages are stored values, just like the gender ones. For 2 one-room tenants
     * out of 8, the class returns only what the caller stored, not a figure derived from
     * roomOneCount.
     */
    public double getRoomOnePercent() {
        return roomOnePercent;
    }

    public void setRoomOnePercent(double roomOnePercent) {
        this.roomOnePercent = roomOnePercent;
    }

    public double getRoomTwoPercent() {
        return roomTwoPercent;
    }

    public void setRoomTwoPercent(double roomTwoPercent) {
        this.roomTwoPercent = roomTwoPercent;
    }

    public double getRoomThreePercent() {
        return roomThreePercent;
    }

    public void setRoomThreePercent(double roomThreePercent) {
        this.roomThreePercent = roomThreePercent;
    }

    public double getRoomForePercent() {
        return roomForePercent;
    }

    public void setRoomForePercent(double roomForePercent) {
        this.roomForePercent = roomForePercent;
    }

    /**
     * Room-type counts are double like the gender counts, so 4 tenants read back as 4.0.
     */
    public double getRoomOneCount() {
        return roomOneCount;
    }

    public void setRoomOneCount(double roomOneCount) {
        this.roomOneCount = roomOneCount;
    }

    public double getRoomTwoCount() {
        return roomTwoCount;
    }

    public void setRoomTwoCount(double roomTwoCount) {
        this.roomTwoCount = roomTwoCount;
    }

    public double getRoomThreeCount() {
        return roomThreeCount;
    }

    public void setRoomThreeCount(double roomThreeCount) {
        this.roomThreeCount = roomThreeCount;
    }

    public double getRoomForeCount() {
        return roomForeCount;
    }

    public void setRoomForeCount(double roomForeCount) {
        this.roomForeCount = roomForeCount;
    }

    /**
     * Each region has a percent field and a count field that are set separately. Nothing here
     * checks that the five percentages add up to a whole, or that the counts match them.
     */
    public double getHongkongPercent() {
        return hongkongPercent;
    }

    public void setHongkongPercent(double hongkongPercent) {
        this.hongkongPercent = hongkongPercent;
    }

    public double getChinaPercent() {
        return chinaPercent;
    }

    public void setChinaPercent(double chinaPercent) {
        this.chinaPercent = chinaPercent;
    }

    public double getTaiwanPercent() {
        return taiwanPercent;
    }

    public void setTaiwanPercent(double taiwanPercent) {
        this.taiwanPercent = taiwanPercent;
    }

    public double getGuowaiPercent() {
        return guowaiPercent;
    }

    public void setGuowaiPercent(double guowaiPercent) {
        this.guowaiPercent = guowaiPercent;
    }

    public double getDiquotherPercent() {
        return diquotherPercent;
    }

    public void setDiquotherPercent(double diquotherPercent) {
        this.diquotherPercent = diquotherPercent;
    }

    public double getHongkongCount() {
        return hongkongCount;
    }

    public void setHongkongCount(double hongkongCount) {
        this.hongkongCount = hongkongCount;
    }

    public double getChinaCount() {
        return chinaCount;
    }

    public void setChinaCount(double chinaCount) {
        this.chinaCount = chinaCount;
    }

    public double getTaiwanCount() {
        return taiwanCount;
    }

    public void setTaiwanCount(double taiwanCount) {
        this.taiwanCount = taiwanCount;
    }

    public double getGuowaiCount() {
        return guowaiCount;
    }

    public void setGuowaiCount(double guowaiCount) {
        this.guowaiCount = guowaiCount;
    }

    public double getDiquotherCount() {
        return diquotherCount;
    }

    public void setDiquotherCount(double diquotherCount) {
        this.diquotherCount = diquotherCount;
    }

    /**
     * Holds a single total passed in from outside, since no deposits are added up in this class.
     * The value is whatever the last setHdepositSum call gave, or 0.0 if it was never called.
     */
    public double getHdepositSum() {
        return hdepositSum;
    }

    public void setHdepositSum(double hdepositSum) {
        this.hdepositSum = hdepositSum;
    }

    public double getTdepositSum() {
        return tdepositSum;
    }

    public void setTdepositSum(double tdepositSum) {
        this.tdepositSum = tdepositSum;
    }

    /**
     * A stored average, not a derived one. The class keeps no sum or count of leases to compute it
     * from, so it must be set by whoever holds the raw figures.
     */
    public double getAvgLeasePrice() {
        return avgLeasePrice;
    }

    public void setAvgLeasePrice(double avgLeasePrice) {
        this.avgLeasePrice = avgLeasePrice;
    }

    public double getAvgJoePrice() {
        return avgJoePrice;
    }

    public void setAvgJoePrice(double avgJoePrice) {
        this.avgJoePrice = avgJoePrice;
    }

    public double getAvgAge() {
        return avgAge;
    }

    public void setAvgAge(double avgAge) {
        this.avgAge = avgAge;
    }

    /**
     * Stored as given, with no range check. The class does not fix whether the rate is a fraction
     * or a percentage.
     */
    public double getRateProfit() {
        return rateProfit;
    }

    public void setRateProfit(double rateProfit) {
        this.rateProfit = rateProfit;
    }

    /**
     * Independent of the vacancy7 to vacancy91 counters, so setting this one does not change them,
     * and setting them does not change this one.
     */
    public int getVacancyHouseCount() {
        return vacancyHouseCount;
    }

    public void setVacancyHouseCount(int vacancyHouseCount) {
        this.vacancyHouseCount = vacancyHouseCount;
    }

    public int getVacancy7() {
        return vacancy7;
    }

    public void setVacancy7(int vacancy7) {
        this.vacancy7 = vacancy7;
    }

    public int getVacancy15() {
        return vacancy15;
    }

    public void setVacancy15(int vacancy15) {
        this.vacancy15 = vacancy15;
    }

    public int getVacancy20() {
        return vacancy20;
    }

    public void setVacancy20(int vacancy20) {
        this.vacancy20 = vacancy20;
    }

    public int getVacancy30() {
        return vacancy30;
    }

    public void setVacancy30(int vacancy30) {
        this.vacancy30 = vacancy30;
    }

    public int getVacancy50() {
        return vacancy50;
    }

    public void setVacancy50(int vacancy50) {
        this.vacancy50 = vacancy50;
    }

    public int getVacancy51() {
        return vacancy51;
    }

    public void setVacancy51(int vacancy51) {
        this.vacancy51 = vacancy51;
    }

    public int getVacancy91() {
        return vacancy91;
    }

    public void setVacancy91(int vacancy91) {
        this.vacancy91 = vacancy91;
    }

    /**
     * ageCount is declared further down, after these accessors; Java does not care about field
     * order, so these methods still read and write it. It is not updated when age17 through
     * ageOther change, so it has to be set separately.
     */
    public int getAgeCount() {
        return ageCount;
    }

    public void setAgeCount(int ageCount) {
        this.ageCount = ageCount;
    }

    private int ageCount;

    /**
     * Both channel lists hold ChannelTotalVO entries and are null until set. The setters store the
     * caller's list reference directly, so later changes made to that list show up through the
     * getters.
     */
    private List<ChannelTotalVO> tchannelList;
    private List<ChannelTotalVO> hchannelList;

    public List<ChannelTotalVO> getHchannelList() {
        return hchannelList;
    }

    public void setHchannelList(List<ChannelTotalVO> hchannelList) {
        this.hchannelList = hchannelList;
    }

    public List<ChannelTotalVO> getTchannelList() {
        return tchannelList;
    }

    public void setTchannelList(List<ChannelTotalVO> tchannelList) {
        this.tchannelList = tchannelList;
    }

    /**
     * Like the two fields declared below, depositPoor is only a stored number. This class computes
     * no difference between deposit or rent figures.
     */
    public double getDepositPoor() {
        return depositPoor;
    }

    public void setDepositPoor(double depositPoor) {
        this.depositPoor = depositPoor;
    }

    public double getAvgRentPoor() {
        return avgRentPoor;
    }

    public void setAvgRentPoor(double avgRentPoor) {
        this.avgRentPoor = avgRentPoor;
    }

    public double getAvgRentRoomPoor() {
        return avgRentRoomPoor;
    }

    public void setAvgRentRoomPoor(double avgRentRoomPoor) {
        this.avgRentRoomPoor = avgRentRoomPoor;
    }

    private double avgRentPoor; //  议价差额该租金间平均价格差额
    private double avgRentRoomPoor;// 议价差额平均租金每间房的差额

    /**
     * These two String fields have getters but no setters, so no method in this class can give
     * them a value. Unless they are written by direct field access, both getters return null.
     */
    private String sexTenantsCount;
    private String sexTenantsPercent;

    public String getSexTenantsCount() {
        return sexTenantsCount;
    }

    public String getSexTenantsPercent() {
        return sexTenantsPercent;
    }
}
