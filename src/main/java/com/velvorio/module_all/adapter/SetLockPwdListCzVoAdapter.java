/*
 * Lists door-lock password operations. Each row shows the creation time split across two views by
 * DateUtils.getTime, the remark, a label for the operation type, and the operator name.
 */
package com.velvorio.module_all.adapter;

import com.velvorio.R;
import com.velvorio.module_zz.model.PwdListCzVO;
import com.velvorio.tools.DateUtils;

import java.util.List;

/**
 * 设置门锁密码  列表操作
 */
public class SetLockPwdListCzVoAdapter extends RBaseAdapter<PwdListCzVO.DataDTO> {

    public SetLockPwdListCzVoAdapter(int layoutResId, List<PwdListCzVO.DataDTO> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(com.chad.library.adapter.base.viewholder.BaseViewHolder helper, PwdListCzVO.DataDTO dataDTO) {
        // The two calls pass different markers to DateUtils.getTime so the two views are filled
        // from the same createTime.
        helper.setText(R.id.cz_start_time_tv, DateUtils.getTime(dataDTO.getCreateTime(), "前面"));
        helper.setText(R.id.cz_start_time_one_tv, DateUtils.getTime(dataDTO.getCreateTime(), "后面"));
        helper.setText(R.id.cz_name_tv, dataDTO.getRemark());

        // getType is checked for null first because each branch compares it with an int, which
        // unboxes it. Types 1 to 7 each append their own label. A null type, or any other value,
        // leaves only the prefix "操作 类型：".
        if (dataDTO.getType() != null) {
            String name = "操作 类型：";
            if (dataDTO.getType() == 1) {
                name = name + "发放密码";
            } else if (dataDTO.getType() == 2) {
                name = name + "修改密码";
            } else if (dataDTO.getType() == 3) {
                name = name + "删除密码";
            } else if (dataDTO.getType() == 4) {
                name = name + "查看临时密码";
            } else if (dataDTO.getType() == 5) {
                name = name + "查看清除码";
            } else if (dataDTO.getType() == 6) {
                name = name + "冻结密码";
            } else if (dataDTO.getType() == 7) {
                name = name + "解冻密码";
            }

            helper.setText(R.id.cz_type_tv, name);
        } else {
            helper.setText(R.id.cz_type_tv, "操作 类型：");
        }

        helper.setText(R.id.cz_crater_tv, "操作人：" + dataDTO.getCreaterName());
    }
}
