/*
 * Extends the ListLandlord row model with a sharing flag, the row's action buttons and two display
 * flags, and stays Serializable so a whole row can be passed along.
 */
package com.velvorio.module_zz.business.cxroom.model;

import com.velvorio.module_zz.model.ListLandRoomButton;
import com.velvorio.module_zz.model.ListLandlord;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CxRoomListLandlord extends ListLandlord implements Serializable {
    private int isSelf;//1：共享 ，0：私有
    /**
     * Starts as an empty list, so the getter returns a non-null list unless setRoomButtonList is
     * given null.
     */
    private List<ListLandRoomButton> roomButtonList = new ArrayList<>();
    /**
     * Boxed Booleans default to false and true here; a setter call with null stores null.
     */
    private Boolean isShowNc = false;
    private Boolean isShow1 = true;

    public int getIsSelf() {
        return isSelf;
    }

    public void setIsSelf(int isSelf) {
        this.isSelf = isSelf;
    }

    public List<ListLandRoomButton> getRoomButtonList() {
        return roomButtonList;
    }

    public void setRoomButtonList(List<ListLandRoomButton> roomButtonList) {
        this.roomButtonList = roomButtonList;
    }

    public Boolean getShowNc() {
        return isShowNc;
    }

    public void setShowNc(Boolean showNc) {
        isShowNc = showNc;
    }

    public Boolean getShow1() {
        return isShow1;
    }

    public void setShow1(Boolean show1) {
        isShow1 = show1;
    }
}
