/*
 * Static screen showing the common header, titled for electronic deposit receipt instructions,
 * over the activity_tenant_deposit_w layout.
 */
package com.velvorio.module_all.activity;

import com.velvorio.BaseActivity;
import com.velvorio.R;

public class HzTenantDepositWActivity extends BaseActivity {

    @Override
    protected void initView() {
        setUseCommonHeadLayout(true);
        setTitle("电子定金收条说明");

    }
    @Override
    public int getLayoutResource() {
        return R.layout.activity_tenant_deposit_w;
    }
}
