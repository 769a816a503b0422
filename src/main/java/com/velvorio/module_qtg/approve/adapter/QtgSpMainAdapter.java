/*
 * Binds an approval record to a list row that has two state badges, a reject-reason block and an
 * address line. sp_state_iv carries the first-review image and sp_state_one_iv the final-review
 * image. convert picks between setZsData and setCsData from the record's level and first status.
 * Each of those methods first hides the reject views and then reopens them only when the matching
 * status and remark call for it, because rows are reused for other records.
 */
package com.velvorio.module_qtg.approve.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvorio.R;
import com.velvorio.module_all.adapter.RBaseAdapter;
import com.velvorio.module_zz.model.ApprovalBusinessVO;

import java.util.List;

public class QtgSpMainAdapter extends RBaseAdapter<ApprovalBusinessVO> {

    public QtgSpMainAdapter(int layoutResId, List<ApprovalBusinessVO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApprovalBusinessVO dataDTO) {

        // Level 1 is treated as single stage; every other level value goes through the two-stage
        // path.
        if (dataDTO.getLevel() == 1) {
            setOneSp(helper, dataDTO);
        } else {
            setTwoSp(helper, dataDTO);
        }

    }

    /**
     * 一级审批
     */
    private void setOneSp(BaseViewHolder helper, ApprovalBusinessVO mData) {
        setZsData(helper, mData);
    }

    /**
     * 二级审批
     */
    private void setTwoSp(BaseViewHolder helper, ApprovalBusinessVO mData) {

        // A first status of 1 moves the row to the final-review binding, which shows sp_state_iv
        // with the same image setCsData uses for first status 1.
        if (mData.getFirstStatus() == 1) {
            setZsData(helper, mData);
        } else {
            setCsData(helper, mData);
        }
    }

    /**
     * 初审数据
     */
    private void setCsData(BaseViewHolder helper, ApprovalBusinessVO mData) {
        helper.setText(R.id.sp_title_tv, mData.getTypeName());

        // Both reject views start hidden on every bind; they are shown again only for status 0
        // with a non-empty remark.
        helper.setGone(R.id.sp_state_bo_iv, true);
        helper.setGone(R.id.sp_zj_yy_ll, true);

        // Statuses 0, 1 and 2 each choose a badge image. sp_yy_ll is visible only for 2, and any
        // other value leaves the image left over from the previous bind.
        if (mData.getFirstStatus() == 0) {
            helper.setImageResource(R.id.sp_state_iv, R.mipmap.qtg_sp_wcs);
            helper.setGone(R.id.sp_yy_ll, true);
            if (!TextUtils.isEmpty(mData.getFirstRejectRemark())) {
                helper.setGone(R.id.sp_state_bo_iv, false);
                helper.setGone(R.id.sp_zj_yy_ll, false);
            }
        } else if (mData.getFirstStatus() == 1) {
            helper.setGone(R.id.sp_yy_ll, true);
            helper.setImageResource(R.id.sp_state_iv, R.mipmap.qtg_sp_cs_tg);
        } else if (mData.getFirstStatus() == 2) {
            helper.setGone(R.id.sp_yy_ll, false);
            helper.setImageResource(R.id.sp_state_iv, R.mipmap.qtg_sp_cs_bh);
        }


        helper.setText(R.id.sp_name_tv, mData.getCreaterName());
        helper.setText(R.id.sp_time_tv, mData.getCreateTime());
        helper.setText(R.id.sp_dm_tv, mData.getStoreName());
        helper.setText(R.id.sp_address_tv, setTitle(mData));
        // These texts are set whether or not their views are visible; a null remark or name is
        // printed as "null" by string concatenation.
        helper.setText(R.id.sp_yy_tv, "驳回原因：" + mData.getFirstRejectRemark());
        helper.setText(R.id.sp_zj_name_tv, "本条数据曾经被 " + mData.getFirstRejectName() + " 驳回");
        helper.setText(R.id.sp_zj_bhyy_tv, mData.getFirstRejectRemark());
        // When both statuses are 0 and a final reject remark exists, it overwrites the
        // first-review texts set just above and reopens the reject views, so this block has to
        // stay after those calls.
        if (mData.getFirstStatus() == 0 && mData.getStatus() == 0 && !TextUtils.isEmpty(mData.getRejectRemark())) {
            helper.setGone(R.id.sp_state_bo_iv, false);
            helper.setGone(R.id.sp_zj_yy_ll, false);

            helper.setText(R.id.sp_yy_tv, "驳回原因：" + mData.getRejectRemark());
            helper.setText(R.id.sp_zj_name_tv, "本条数据曾经被 " + mData.getRejectName() + " 驳回");
            helper.setText(R.id.sp_zj_bhyy_tv, mData.getRejectRemark());
        }

        // The first-review layout shows only the first-review badge and hides the final one.
        helper.setGone(R.id.sp_state_iv, false);
        helper.setGone(R.id.sp_state_one_iv, true);

    }


    /**
     * 终审数据
     */
    private void setZsData(BaseViewHolder helper, ApprovalBusinessVO mData) {
        helper.setText(R.id.sp_title_tv, mData.getTypeName());

        helper.setGone(R.id.sp_state_bo_iv, true);
        helper.setGone(R.id.sp_zj_yy_ll, true);

        // Uses the same 0, 1, 2 scheme as setCsData, but reads the final status and sets the final
        // badge.
        if (mData.getStatus() == 0) {
            helper.setImageResource(R.id.sp_state_one_iv, R.mipmap.qtg_sp_wzs);
            helper.setGone(R.id.sp_yy_ll, true);
            if (!TextUtils.isEmpty(mData.getRejectRemark())) {
                helper.setGone(R.id.sp_state_bo_iv, false);
                helper.setGone(R.id.sp_zj_yy_ll, false);
            }
        } else if (mData.getStatus() == 1) {
            helper.setGone(R.id.sp_yy_ll, true);
            helper.setImageResource(R.id.sp_state_one_iv, R.mipmap.qtg_sp_zs_tg);
        } else if (mData.getStatus() == 2) {
            helper.setGone(R.id.sp_yy_ll, false);
            helper.setImageResource(R.id.sp_state_one_iv, R.mipmap.qtg_sp_zs_bh);
        }

        helper.setText(R.id.sp_name_tv, mData.getCreaterName());
        helper.setText(R.id.sp_time_tv, mData.getCreateTime());
        helper.setText(R.id.sp_dm_tv, mData.getStoreName());
        helper.setText(R.id.sp_address_tv, setTitle(mData));
        helper.setText(R.id.sp_yy_tv, "驳回原因：" + mData.getRejectRemark());
        helper.setText(R.id.sp_zj_name_tv, "本条数据曾经被 " + mData.getRejectName() + " 驳回");
        helper.setText(R.id.sp_zj_bhyy_tv, mData.getRejectRemark());
        // Single-stage rows hide the first-review badge. Two-stage rows only reach here when the
        // first status is 1, so the badge gets that state's image.
        if (mData.getLevel() == 1) {
            helper.setGone(R.id.sp_state_iv, true);
        } else {
            helper.setImageResource(R.id.sp_state_iv, R.mipmap.qtg_sp_cs_tg);
            helper.setGone(R.id.sp_state_iv, false);
        }
        helper.setGone(R.id.sp_state_one_iv, false);
    }

    /**
     * Joins the address name, door number and bracketed store name, skipping null or empty parts.
     * For example "A", "12" and "S" give "A12【S】", and all three empty give "".
     */
    private String setTitle(ApprovalBusinessVO mData) {
        String sp_address = "";
        if (!TextUtils.isEmpty(mData.getPropertyAdrrName())) {
            sp_address = sp_address + mData.getPropertyAdrrName();
        }
        if (!TextUtils.isEmpty(mData.getDoorNumber())) {
            sp_address = sp_address + mData.getDoorNumber();
        }
        if (!TextUtils.isEmpty(mData.getStoreName())) {
            sp_address = sp_address + "【" + mData.getStoreName() + "】";
        }
        return sp_address;
    }


}
