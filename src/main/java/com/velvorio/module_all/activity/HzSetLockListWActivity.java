/*
 * Static instructions screen: the common header titled for operation instructions, shown over the
 * activity_set_lock_list_w layout.
 */
package com.velvorio.module_all.activity;

import com.velvorio.BaseActivity;
import com.velvorio.R;

public class HzSetLockListWActivity extends BaseActivity {

    @Override
    protected void initView() {
        setUseCommonHeadLayout(true);
        setTitle("操作说明");

    }
    @Override
    public int getLayoutResource() {
        return R.layout.activity_set_lock_list_w;
    }
}
