/*
 * A wheel dialog for picking one UserSelectVO, labelling each row with its id when act is 0 and
 * with its user name otherwise.
 */
package com.velvorio.module_all.dialog;

import android.widget.TextView;

import com.velvorio.module_zz.model.UserSelectVO;

/**
 * 描述: 帐户选择对话框
 */
public class UserSelectVOSelectDialog extends WheelSelectOneDialog<UserSelectVO> {
    private int act;
    /**
     * Leaves act at 0, so rows show the id.
     */
    public UserSelectVOSelectDialog(OnSelectListener<UserSelectVO> onSelectListener, String title) {
        super(onSelectListener, title);
    }

    public UserSelectVOSelectDialog(int act,OnSelectListener<UserSelectVO> onSelectListener, String title) {
        super(onSelectListener, title);
        this.act = act;
    }

    @Override
    protected void bindData(TextView textView, UserSelectVO item) {
        if(act == 0) {
            textView.setText(item.getId());
        }else{
            textView.setText(item.getUserName());
        }
    }
}
