/*
 * Binds earnest deposits that may be deducted from rent and reports taps on the deduct toggle to a
 * shared listener, tagged 定金. A deposit can be deducted only when it is paid (payStatus 2) by the
 * same tenant (isoneperson 0). The checks below decide whether the notice or the toggle is shown.
 */
package com.velvorio.module_all.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvorio.R;
import com.velvorio.listeners.LandRoomDecZdxxLsListener;
import com.velvorio.module_zz.model.EarnestByIncomeVO;
import com.velvorio.tools.ConvertUtil;

import java.util.List;

/**
 * 说明：以定抵租
 */
public class LandRoomDecZdxxLsDjAdapter extends RBaseAdapter<EarnestByIncomeVO> {
    private LandRoomDecZdxxLsListener lsListener;

    public LandRoomDecZdxxLsDjAdapter(int layoutResId, List<EarnestByIncomeVO> data, LandRoomDecZdxxLsListener lsListener) {
        super(layoutResId, data);
        this.lsListener = lsListener;
    }


    @Override
    protected void convert(BaseViewHolder helper, EarnestByIncomeVO item) {
        helper.setGone(R.id.ll_dj, false);
        if (item.getPayStatus() == 1) {//无流水
            helper.setText(R.id.dj_jd_cz_tv, "定金未付，不能抵扣");
            helper.setGone(R.id.dj_jd_cz_tv, false);
            helper.setGone(R.id.ll_dj_cz, true);
            helper.setText(R.id.dj_jd_state_tv, "未支付");
        }
        // These checks are not exclusive. An unpaid deposit that also has isoneperson 1 ends up
        // with the identity message, because this block overwrites the unpaid one.
        if (item.getIsoneperson() != null && item.getIsoneperson() == 1) {//存在流水，但非同一客户支付-存在流水
            helper.setText(R.id.dj_jd_cz_tv, "租客身份不符，不能抵扣");
            helper.setGone(R.id.ll_dj_cz, true);
            helper.setGone(R.id.dj_jd_cz_tv, false);
        }
        if (item.getIsoneperson() != null && item.getIsoneperson() == 0 && item.getPayStatus() == 2) {//存在流水，且是同一客户支付----存在流水
            helper.setText(R.id.dj_jd_state_tv, "已支付");
            helper.setGone(R.id.ll_dj_cz, false);
            helper.setGone(R.id.dj_jd_cz_tv, true);
        }
        helper.setText(R.id.dj_jd_time_tv, item.getPayEarnestTime());
        helper.setText(R.id.dj_jd_price_tv, ConvertUtil.roundOne(item.getEarnestMoney(), 2));
        helper.setText(R.id.tv_dj_cz_name, "扣除");
        // The select flag only picks the checked or unchecked icon; this adapter never changes it.
        if (item.getSelect()) {
            helper.setImageResource(R.id.iv_dj_cz, R.mipmap.room_to_be_g);
        } else {
            helper.setImageResource(R.id.iv_dj_cz, R.mipmap.room_to_be_u);
        }
        helper.getView(R.id.iv_dj_cz).setOnClickListener(v -> {
            // Rows that cannot be deducted return without calling the listener, so only rows that
            // can be deducted report the tap.
            if (!(item.getIsoneperson() != null && item.getIsoneperson() == 0 && item.getPayStatus() == 2)) {
                return;
            }
            // The layout position is read when the tap happens, so it matches the row's current
            // place in the list.
            lsListener.setOnClickResultListener(helper.getLayoutPosition(), "定金");
        });
    }
}
