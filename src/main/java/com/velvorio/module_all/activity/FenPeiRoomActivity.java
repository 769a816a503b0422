package com.velvorio.module_all.activity;

import com.velvorio.BaseActivity;
import com.velvorio.R;

/**
 * 分配房间. Written from its only caller, LandlordDetailsActivity.jumpFenpei (ll_fp_model1, needs
 * |agent_add_room|), which starts it with the extras hsId, needRooms (bedrooms + 1), houseId and
 * acType 1; HouseListFragment reloads its list on EventBusModel("shuaxin", "FenPeiRoomActivity").
 * The first commit holds no screen of this name and nothing in it says how rooms are allocated,
 * so this screen only opens under its title.
 */
public class FenPeiRoomActivity extends BaseActivity {

    @Override
    protected void initView() {
        this.setUseCommonHeadLayout(true);
        this.setTitle("分配房间");
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_fr;
    }
}
