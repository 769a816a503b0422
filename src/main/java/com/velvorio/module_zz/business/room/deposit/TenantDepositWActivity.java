/*
 * Static screen that shows the common header, titled as an explanation of the electronic deposit
 * receipt, above its layout's fixed content.
 */
package com.velvorio.module_zz.business.room.deposit;

import com.velvorio.BaseActivity;
import com.velvorio.R;

public class TenantDepositWActivity extends BaseActivity {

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
