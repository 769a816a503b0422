/*
 * Plain parameter object for creating or editing a position: ids, a name, a terminal code and two
 * lists of ids. Unlike several sibling models it is not Serializable.
 */
package com.velvorio.module_zz.model;

import java.util.List;

/**
 * 类描述：新增、修改职位  运营后台  侧边栏和运营后台二级权限
 */
public class UpdatePositionAuthParam {

    private String positionId;          // 职位代码
    private String positionName;         //职位名
    /**
     * Lists are kept by reference with no copy, null check or de-duplication, so duplicate ids
     * pass through unchanged.
     */
    private List<String> permissionIds; // 权限ID

    /**
     * Primitive int, so it reads 0 when the caller never sets it.
     */
    private int handType;                //终端
    private List<String> authPositionIds;      //下级职位代码


    public List<String> getAuthPositionIds() {
        return authPositionIds;
    }

    public void setAuthPositionIds(List<String> authPositionIds) {
        this.authPositionIds = authPositionIds;
    }

    public List<String> getPermissionIds() {
        return permissionIds;
    }

    public int getHandType() {
        return handType;
    }

    public void setHandType(int handType) {
        this.handType = handType;
    }

    public void setPermissionIds(List<String> permissionIds) {
        this.permissionIds = permissionIds;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }
}
