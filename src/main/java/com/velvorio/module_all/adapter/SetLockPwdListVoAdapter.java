/*
 * Lists door-lock passwords, showing lock number, type, creation time, validity range, holder and
 * sender, and reports a delete tap through a listener. That listener is given through
 * setVoParamsListener after construction.
 */
package com.velvorio.module_all.adapter;

import android.text.TextUtils;
import android.view.View;

import com.velvorio.R;
import com.velvorio.listeners.SetLockPwdListVoParamsListener;
import com.velvorio.module_zz.model.PwdListVO;

import java.util.List;

/**
 * 设置门锁密码  列表
 */
public class SetLockPwdListVoAdapter extends RBaseAdapter<PwdListVO> {

    /**
     * Must be set before any delete tap, because onClick calls it directly.
     */
    private SetLockPwdListVoParamsListener voParamsListener;

    public void setVoParamsListener(SetLockPwdListVoParamsListener voParamsListener) {
        this.voParamsListener = voParamsListener;
    }

    public SetLockPwdListVoAdapter(int layoutResId, List<PwdListVO> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(com.chad.library.adapter.base.viewholder.BaseViewHolder helper, PwdListVO dataDTO) {
        helper.setText(R.id.tv_number, "锁编号：" + dataDTO.getLockId());

        helper.setText(R.id.tv_type, dataDTO.getLockType());
        helper.setText(R.id.tv_time, dataDTO.getCreateTime());
        // The validity range shows as start "至" end, so "08:00" and "20:00" read "08:00至20:00".
        helper.setText(R.id.tv_password_time, dataDTO.getStartTime() + "至" + dataDTO.getEndTime());
        if (!TextUtils.isEmpty(dataDTO.getUserName())) {
            helper.setText(R.id.tv_name, dataDTO.getUserName());
        } else {
            // TextUtils.isEmpty is true for both a null and an empty user name, and either case is
            // shown as "无".
            helper.setText(R.id.tv_name, "无");
        }

        helper.setText(R.id.tv_send_name, dataDTO.getOperator());

        //删除
        helper.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getLayoutPosition is read when the tap happens, not when the row is bound, so
                // the index sent with the id is where the row sits at that moment.
                voParamsListener.delPwd(dataDTO.getId(), helper.getLayoutPosition());
            }
        });
    }
}
