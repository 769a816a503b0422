/*
 * Binds one arrears record per row. It picks the amount and repay time by arrear status, labels
 * the action by arrear type, and shows a checked or unchecked icon from the item's select flag.
 * Taps on that icon are reported to the listener. Binding also writes the shown amount back into
 * the item's returnMoney, so that value is filled in only for rows that have been bound.
 */
package com.velvorio.module_all.adapter;

import android.view.View;

import com.velvorio.R;
import com.velvorio.listeners.LandRoomDecZdxxLsListener;
import com.velvorio.module_zz.model.ArrearsRecordByBillVO;
import com.velvorio.tools.ConvertUtil;

import java.util.List;

public class LandRoomDecZdxxLsQkAdapter extends RBaseAdapter<ArrearsRecordByBillVO> {
    /**
     * Receives icon taps. The adapter never changes the select flag itself, so the icon changes
     * only after the caller updates the item and rebinds.
     */
    private LandRoomDecZdxxLsListener lsListener;
    /**
     * Passed unchanged to every tap callback, which lets one listener tell several lists apart.
     */
    private String msgResult;

    public LandRoomDecZdxxLsQkAdapter(int layoutResId, List<ArrearsRecordByBillVO> data, LandRoomDecZdxxLsListener lsListener, String msgResult) {
        super(layoutResId, data);
        this.lsListener = lsListener;
        this.msgResult = msgResult;
    }

    @Override
    protected void convert(com.chad.library.adapter.base.viewholder.BaseViewHolder helper, ArrearsRecordByBillVO item) {
        helper.setGone(R.id.ll_qk, false);
        helper.setText(R.id.tv_qk_time, item.getArrearTime());
        // Status 1 uses the full arrear amount and repay time, and status 2 the remaining amount
        // and its repay time. Any other status leaves the price, the repay time and returnMoney
        // untouched.
        if (item.getArrearStatus() == 1) {
            helper.setText(R.id.tv_qk_price, ConvertUtil.roundOne(item.getArrearMoney(), 2));
            helper.setText(R.id.tv_qk_hk_time, item.getRepayTime());
            item.setReturnMoney(item.getArrearMoney());
        } else if (item.getArrearStatus() == 2) {
            helper.setText(R.id.tv_qk_price, ConvertUtil.roundOne(item.getSurplusArrearMoney(), 2));
            helper.setText(R.id.tv_qk_hk_time, item.getSurplusRepayTime());
            item.setReturnMoney(item.getSurplusArrearMoney());
        }
        // Type 1 is labelled as a repayment (还款) and every other type as a deduction (扣除).
        if (item.getArrearType() == 1) {
            helper.setText(R.id.tv_qk_cz, "还款");
        } else {
            helper.setText(R.id.tv_qk_cz, "扣除");
        }
        if (item.getSelect()) {
            helper.setImageResource(R.id.iv_qk_cz, R.mipmap.room_to_be_g);
        } else {
            helper.setImageResource(R.id.iv_qk_cz, R.mipmap.room_to_be_u);
        }
        helper.getView(R.id.iv_qk_cz).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getLayoutPosition is read at tap time, so the position is still current after
                // rows move.
                lsListener.setOnClickResultListener(helper.getLayoutPosition(), msgResult);
            }
        });
    }
}
