/*
 * Hosts a single DaibanFragment in the frame_layout container of act_db.
 */
package com.velvorio.module_all.activity;

import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.module_zz.business.landlord.daiban_list.DaibanFragment;

public class DbActivity extends BaseActivity{

    @Override
    protected void initView() {
        // commitAllowingStateLoss commits even after state is saved instead of throwing
        // IllegalStateException.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.frame_layout, new DaibanFragment())
                .commitAllowingStateLoss();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.act_db;
    }
}
