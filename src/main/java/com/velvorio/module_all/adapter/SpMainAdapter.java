/*
 * Lists approval records, showing type, creator, time, store and an address title built by
 * setTitle. Status picks the status icon and which rejection blocks are visible. Status 0, 1 and 2
 * each set their own icon; 0 can also show a note about an earlier rejection, and 2 shows the
 * reject reason block.
 */
package com.velvorio.module_all.adapter;

import android.text.TextUtils;

import com.velvorio.R;
import com.velvorio.module_zz.model.ApprovalBusinessVO;

import java.util.List;

/**
 * 我的审批
 */
public class SpMainAdapter extends RBaseAdapter<ApprovalBusinessVO> {

    public SpMainAdapter(int layoutResId, List<ApprovalBusinessVO> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(com.chad.library.adapter.base.viewholder.BaseViewHolder helper, ApprovalBusinessVO dataDTO) {
        helper.setText(R.id.sp_title_tv, dataDTO.getTypeName());

        // Both rejection notes are hidden at the start of every bind so a recycled row does not
        // keep them. Only status 0 with a non-empty reject remark shows them again.
        helper.setGone(R.id.sp_state_bo_iv, true);
        helper.setGone(R.id.sp_zj_yy_ll, true);

        if (dataDTO.getStatus() == 0) {
            helper.setImageResource(R.id.sp_state_iv, R.mipmap.sp_main_ws_o);

            helper.setGone(R.id.sp_yy_ll, true);

            if (!TextUtils.isEmpty(dataDTO.getRejectRemark())) {
                helper.setGone(R.id.sp_state_bo_iv, false);

                helper.setGone(R.id.sp_zj_yy_ll, false);
            }
        } else if (dataDTO.getStatus() == 1) {
            helper.setGone(R.id.sp_yy_ll, true);
            helper.setImageResource(R.id.sp_state_iv, R.mipmap.sp_main_tg);
        } else if (dataDTO.getStatus() == 2) {
            // Only status 2 shows sp_yy_ll, the block that holds the reject reason text.
            helper.setGone(R.id.sp_yy_ll, false);
            helper.setImageResource(R.id.sp_state_iv, R.mipmap.sp_main_bh);
        }


        helper.setText(R.id.sp_name_tv, dataDTO.getCreaterName());
        helper.setText(R.id.sp_time_tv, dataDTO.getCreateTime());

        helper.setText(R.id.sp_dm_tv, dataDTO.getStoreName());


        helper.setText(R.id.sp_address_tv, setTitle(dataDTO));

        // The reject texts are filled for every row even while their views are hidden, so
        // visibility alone decides what the user sees.
        helper.setText(R.id.sp_yy_tv, "驳回原因：" + dataDTO.getRejectRemark());
        helper.setText(R.id.sp_zj_name_tv, "本条数据曾经被 " + dataDTO.getRejectName() + " 驳回");
        helper.setText(R.id.sp_zj_bhyy_tv, dataDTO.getRejectRemark());

    }

    /**
     * Joins the address name, door number and bracketed store name, skipping empty parts. "A",
     * "101" and "S" give "A101【S】", and all empty gives "".
     */
    private String setTitle(ApprovalBusinessVO vo) {
        String pailu = "";

        if (!TextUtils.isEmpty(vo.getPropertyAdrrName())) {
            pailu = pailu + vo.getPropertyAdrrName();
        }

        if (!TextUtils.isEmpty(vo.getDoorNumber())) {
            pailu = pailu + vo.getDoorNumber();
        }

        if (!TextUtils.isEmpty(vo.getStoreName())) {
            pailu = pailu + "【" + vo.getStoreName() + "】";
        }

        return pailu;

    }
}
