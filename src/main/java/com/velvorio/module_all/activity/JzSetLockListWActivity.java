/*
 * Shows a fixed instructions screen: its layout holds all the content, and the shared header shows
 * the title.
 */
package com.velvorio.module_all.activity;

import com.velvorio.BaseActivity;
import com.velvorio.R;

public class JzSetLockListWActivity extends BaseActivity {

    @Override
    public int getLayoutResource() {
        return R.layout.activity_set_lock_list_w;
    }

    @Override
    protected void initView() {
        setUseCommonHeadLayout(true);
        setTitle("操作说明");
    }
}
