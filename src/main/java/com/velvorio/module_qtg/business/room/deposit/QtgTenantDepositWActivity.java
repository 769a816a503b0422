/*
 * Shows a fixed explanation page for the electronic deposit receipt, using the shared header and
 * its own layout.
 */
package com.velvorio.module_qtg.business.room.deposit;

import com.velvorio.BaseActivity;
import com.velvorio.R;

public class QtgTenantDepositWActivity extends BaseActivity {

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
