package com.velvorio.module_all.event;

import com.velvorio.module_zz.model.UserVO;

/**
 * A staff member picked in UserSearchActivity outside the "add" pages; type tells the receiver which field it fills.
 */
public class UserSelectEvent {
    private int type;
    private UserVO userVO;

    /**
     * A separate class from AddUserSelectEvent, so add pages and other pages each receive only
     * their own picks.
     */
    public UserSelectEvent(int type, UserVO userVO) {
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
