/*
 * A wheel dialog for picking one AccountSelectVO, showing each option by its account text.
 */
package com.velvorio.module_all.dialog;

import android.widget.TextView;

import com.velvorio.module_zz.model.AccountSelectVO;

public class AccountSelectVOSelectDialog extends WheelSelectOneDialog<AccountSelectVO> {
    public AccountSelectVOSelectDialog(OnSelectListener<AccountSelectVO> onSelectListener, String title) {
        super(onSelectListener, title);
    }

    @Override
    protected void bindData(TextView tv, AccountSelectVO userSelectVO) {
        // A null item throws here, because getAccount is called on it directly.
        tv.setText(userSelectVO.getAccount());
    }
}
