/*
 * Groups room statistics into six RoomDetailVO slots: business, focus, joint, total, whole and
 * agent. Each slot is independent and stays null until its setter runs, so a reader must check for
 * null before use. Nothing here derives total from the other slots. In the example, total's
 * rentCount of 18 equals business 2 plus focus 16 plus whole 0, but that sum comes from the data,
 * not from this class.
 */
package com.velvorio.module_zz.model;

/**
 * 房源数据
 */

public class RoomDataVO {

    /**
     * business : {"dNotRentCount":3,"dRentCount":9,"dRentRate":75,"dSumCount":12,"notRentCount":1,"rentCount":2,"rentRate":66.67,"renovationState":1,"sumCount":3}
     * focus : {"dNotRentCount":2,"dRentCount":32,"dRentRate":94.12,"dSumCount":34,"notRentCount":0,"rentCount":16,"rentRate":100,"renovationState":2,"sumCount":16}
     * joint : {"roomId":"2000860767","emoneyStatus":1,"freezeFunctionOne":2,"freezeFunctionTwo":3,"isFreeze":1,"isLease":1}
     * total : {"dNotRentCount":5,"dRentCount":41,"dRentRate":89.13,"dSumCount":46,"notRentCount":1,"rentCount":18,"rentRate":94.74,"sumCount":19}
     * whole : {"dNotRentCount":0,"dRentCount":0,"dRentRate":0,"dSumCount":0,"notRentCount":0,"rentCount":0,"rentRate":0,"sumCount":0}
     */

    private RoomDetailVO business;
    private RoomDetailVO focus;
    /**
     * joint shares the RoomDetailVO type, yet its example carries room-state fields such as freeze
     * and lease codes rather than counts.
     */
    private RoomDetailVO joint;
    private RoomDetailVO total;
    private RoomDetailVO whole;
    private RoomDetailVO agent;
    public RoomDetailVO getBusiness() {
        return business;
    }

    public void setBusiness(RoomDetailVO business) {
        this.business = business;
    }

    public RoomDetailVO getFocus() {
        return focus;
    }

    public void setFocus(RoomDetailVO focus) {
        this.focus = focus;
    }

    public RoomDetailVO getJoint() {
        return joint;
    }

    public void setJoint(RoomDetailVO joint) {
        this.joint = joint;
    }

    public RoomDetailVO getTotal() {
        return total;
    }

    public void setTotal(RoomDetailVO total) {
        this.total = total;
    }

    public RoomDetailVO getWhole() {
        return whole;
    }

    public void setWhole(RoomDetailVO whole) {
        this.whole = whole;
    }

    public RoomDetailVO getAgent() {
        return agent;
    }

    public void setAgent(RoomDetailVO agent) {
        this.agent = agent;
    }
}
