/*
 * Binds vouchers that may be applied against rent and forwards every tap on the deduct toggle to a
 * shared listener, tagged 优惠活动, without filtering by state. A voucher type of 1 shows a fixed
 * one-time rent discount label that is valid at any time. Other types show their own name and
 * effect time.
 */
package com.velvorio.module_all.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvorio.R;
import com.velvorio.listeners.LandRoomDecZdxxLsListener;
import com.velvorio.module_zz.model.VouchersToIncomeVO;
import com.velvorio.tools.ConvertUtil;

import java.util.List;

public class LandRoomDecZdxxLsDjqAdapter extends RBaseAdapter<VouchersToIncomeVO> {
    private LandRoomDecZdxxLsListener lsListener;

    public LandRoomDecZdxxLsDjqAdapter(int layoutResId, List<VouchersToIncomeVO> data, LandRoomDecZdxxLsListener lsListener) {
        super(layoutResId, data);
        this.lsListener = lsListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, VouchersToIncomeVO item) {
        helper.setGone(R.id.ll_djq, false);
        if (item.getVouchersType() == 1) {
            helper.setText(R.id.tv_djq_type, "房租单次优惠");
            helper.setText(R.id.tv_djq_time, "任意");
        } else {
            helper.setText(R.id.tv_djq_type, item.getVouchersName());
            helper.setText(R.id.tv_djq_time, item.getEffectTime() + "");
        }
        // checkState 0 shows the deduct area and hides the selection area, 2 or 3 does the
        // reverse, and any other state hides the whole row.
        if (item.getCheckState() == 0) {
            helper.setGone(R.id.djq_cz_ll, false);
            helper.setGone(R.id.djq_cz_select_ll, true);
        } else if (item.getCheckState() == 2 || item.getCheckState() == 3) {
            helper.setGone(R.id.djq_cz_ll, true);
            helper.setGone(R.id.djq_cz_select_ll, false);
        } else helper.setGone(R.id.ll_djq, true);
        // The face value is boxed and then formatted through ConvertUtil.roundOne with a precision
        // argument of 2.
        helper.setText(R.id.tv_djq_price, ConvertUtil.roundOne(Double.valueOf(item.getFaceValue()), 2));
        helper.setText(R.id.tv_djq_cz, "扣除");
        if (item.getSelect()) {
            helper.setImageResource(R.id.iv_djq_cz, R.mipmap.room_to_be_g);
        } else {
            helper.setImageResource(R.id.iv_djq_cz, R.mipmap.room_to_be_u);
        }
        helper.getView(R.id.iv_djq_cz).setOnClickListener(v -> {
            lsListener.setOnClickResultListener(helper.getLayoutPosition(), "优惠活动");
        });
    }
}
