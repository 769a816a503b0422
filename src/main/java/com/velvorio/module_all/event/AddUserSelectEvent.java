package com.velvorio.module_all.event;

import com.velvorio.module_zz.model.UserVO;

/**
 * A staff member picked in UserSearchActivity for an "add" page; type tells the receiver which field it fills.
 */
public class AddUserSelectEvent {
    private int type;
    private UserVO userVO;

    /**
     * The type is not checked here; sender and receiver must agree on each value.
     */
    public AddUserSelectEvent(int type, UserVO userVO) {
        this.type = type;
        this.userVO = userVO;
    }

    public int getType() {
        return type;
    }

    public UserVO getUserVO() {
        return userVO;
    }
}
