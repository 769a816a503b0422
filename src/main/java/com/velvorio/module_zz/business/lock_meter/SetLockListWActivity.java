/*
 * Shows a static instructions screen with the common header, its content coming entirely from the
 * layout, with no data loading.
 */
package com.velvorio.module_zz.business.lock_meter;

import com.velvorio.BaseActivity;
import com.velvorio.R;

/**
 * 操作说明界面
 */
public class SetLockListWActivity extends BaseActivity {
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
