/*
 * Fixed explanatory screen: the layout holds all the text, and the base class's common header is
 * turned on and given its title.
 */
package com.velvorio.module_all.activity;

import com.velvorio.BaseActivity;
import com.velvorio.R;

/**
 * 电子定金收条说明
 */
public class JzTenantDepositWActivity extends BaseActivity {

    @Override
    public int getLayoutResource() {
        return R.layout.activity_tenant_deposit_w;
    }

    @Override
    protected void initView() {
        setUseCommonHeadLayout(true);
        setTitle("电子定金收条说明");
    }
}
