/*
 * Binds each FinancePageVO row of a reviewed finance list by setting a nature icon,
 * classification, cause, account date, amount with a 元 suffix, a deleted-entry strike line and an
 * optional room label. The adapter itself handles nothing on tap. A tap on the row passes the
 * record's id, a fixed 详情 action, its position, a fixed 记录 tag, its business type and its nature
 * to the FinanceReviewedParamsListener given at construction.
 */
package com.velvorio.module_all.adapter;

import android.text.TextUtils;
import android.view.View;

import com.velvorio.R;
import com.velvorio.listeners.FinanceReviewedParamsListener;
import com.velvorio.module_zz.model.FinancePageVO;
import com.velvorio.tools.ConvertUtil;

import java.util.List;

public class FinanceReviewedJlAdapter extends RBaseAdapter<FinancePageVO> {

    private FinanceReviewedParamsListener reviewedParamsListener;

    public FinanceReviewedJlAdapter(int layoutId, List<FinancePageVO> dataBeans, FinanceReviewedParamsListener reviewedParamsListener) {
        super(layoutId, dataBeans);
        this.reviewedParamsListener = reviewedParamsListener;
    }

    @Override
    protected void convert(com.chad.library.adapter.base.viewholder.BaseViewHolder helper, final FinancePageVO dataDTO) {
        // Nature 0 and nature 1 each set their own state icon. Any other value sets nothing, so a
        // recycled holder keeps the icon from the row it showed before.
        if (dataDTO.getNature() == 0) {
            helper.setImageResource(R.id.state_iv, R.mipmap.finance_zc);
        } else if (dataDTO.getNature() == 1) {
            helper.setImageResource(R.id.state_iv, R.mipmap.finance_sr);
        }
        helper.setText(R.id.title_tv, dataDTO.getClassifyName());
        helper.setText(R.id.title_one_tv, dataDTO.getCauseName());
        helper.setText(R.id.rz_time_tv, dataDTO.getAccountDate());
        helper.setText(R.id.price_tv, ConvertUtil.roundOne(dataDTO.getMoney(), 2) + "元");

        // price_rl, the line struck through the amount, shows only when isDelete is 1 (a reversed,
        // deleted flow); every other value hides it.
        if (dataDTO.getIsDelete() == 1) {
            helper.setGone(R.id.price_rl, false);
        } else {
            helper.setGone(R.id.price_rl, true);
        }

        // TextUtils.isEmpty treats null and "" alike, so both hide the label. A room number such
        // as 302 is shown as 【302房间】.
        if (TextUtils.isEmpty(dataDTO.getRoomNumber())) {
            helper.setGone(R.id.tv_room_number, true);
        } else {
            helper.setGone(R.id.tv_room_number, false);
            helper.setText(R.id.tv_room_number, "【" + dataDTO.getRoomNumber() + "房间】");
        }

        helper.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read with getLayoutPosition when the tap happens, not captured
                // at bind time, so it stays current after rows above it move.
                reviewedParamsListener.onDecClick(dataDTO.getId(), "详情", helper.getLayoutPosition(), "记录", dataDTO.getBusinessType(), dataDTO.getNature());
            }
        });
    }
}
