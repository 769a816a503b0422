/*
 * Aggregate view that combines housing and whole-room objects, landlord and tenant points and
 * totals, and four lists of StatisticsVO series. It is a plain bean: nothing computes the points
 * or relates them to the totals, so any agreement between them depends on whoever fills the
 * object. MissingVOModel wraps it as its data payload.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class MissingVO {

    /**
     * housingMiss and roomMiss are nested objects that stay null until set.
     */
    private HousingMissingVO housingMiss;
    /**
     * The point fields are double and the totals are int, and all of them read 0 when never set,
     * so an unset value cannot be told apart from a real zero.
     */
    private double landlordPoint;
    private WholeRoomMissVO roomMiss;
    private double tenantsPoint;
    private int totalLandlord;
    private int totalTenants;
    /**
     * Each of the four lists is stored by reference and is null until assigned, so null and an
     * empty list are distinct states for readers.
     */
    private List<StatisticsVO> contract;
    private List<StatisticsVO> housingSign;
    private List<StatisticsVO> tenantsSign;
    private List<StatisticsVO> vacancy;

    public HousingMissingVO getHousingMiss() {
        return housingMiss;
    }

    public void setHousingMiss(HousingMissingVO housingMiss) {
        this.housingMiss = housingMiss;
    }

    public double getLandlordPoint() {
        return landlordPoint;
    }

    public void setLandlordPoint(double landlordPoint) {
        this.landlordPoint = landlordPoint;
    }

    public WholeRoomMissVO getRoomMiss() {
        return roomMiss;
    }

    public void setRoomMiss(WholeRoomMissVO roomMiss) {
        this.roomMiss = roomMiss;
    }

    public double getTenantsPoint() {
        return tenantsPoint;
    }

    public void setTenantsPoint(double tenantsPoint) {
        this.tenantsPoint = tenantsPoint;
    }

    public int getTotalLandlord() {
        return totalLandlord;
    }

    public void setTotalLandlord(int totalLandlord) {
        this.totalLandlord = totalLandlord;
    }

    public int getTotalTenants() {
        return totalTenants;
    }

    public void setTotalTenants(int totalTenants) {
        this.totalTenants = totalTenants;
    }

    public List<StatisticsVO> getContract() {
        return contract;
    }

    public void setContract(List<StatisticsVO> contract) {
        this.contract = contract;
    }

    public List<StatisticsVO> getHousingSign() {
        return housingSign;
    }

    public void setHousingSign(List<StatisticsVO> housingSign) {
        this.housingSign = housingSign;
    }

    public List<StatisticsVO> getTenantsSign() {
        return tenantsSign;
    }

    public void setTenantsSign(List<StatisticsVO> tenantsSign) {
        this.tenantsSign = tenantsSign;
    }

    public List<StatisticsVO> getVacancy() {
        return vacancy;
    }

    public void setVacancy(List<StatisticsVO> vacancy) {
        this.vacancy = vacancy;
    }

}
