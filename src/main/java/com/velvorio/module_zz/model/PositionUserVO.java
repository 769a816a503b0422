/*
 * Groups the users of one position with the position's id and name, a user count and a zhedieState
 * value. The user list and zhedieState can be replaced through setters.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class PositionUserVO {
    private List<UserVO> list;
    private String positionId;
    private String positionName;
    /**
     * zhedieState and num are ints that default to 0. num has only a setter, so it can be written
     * but not read back through this class.
     */
    private int zhedieState;
    private int num;

    public List<UserVO> getList() {
        return list;
    }

    public void setList(List<UserVO> list) {
        this.list = list;
    }

    public String getPositionId() {
        return positionId;
    }

    public String getPositionName() {
        return positionName;
    }

    public int getZhedieState() {
        return zhedieState;
    }

    public void setZhedieState(int zhedieState) {
        this.zhedieState = zhedieState;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }
}
