/*
 * Binds earnest-money bills to rows and hands two kinds of tap back to the screen. A tap on the
 * collection line gives the bill and its current position to the params listener. A tap on the QR
 * code icon gives the bill's earnest id to the action listener. The payment status decides the
 * collection text and whether the QR code icon is visible.
 */
package com.velvorio.module_all.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvorio.R;
import com.velvorio.listeners.LandRoomDecZdxxParamsListener;
import com.velvorio.module_zz.model.EarnestBillVO;
import com.velvorio.tools.ConvertUtil;

import java.util.List;

/**
 * 说明：定金Adapter
 */
public class LandRoomDecZdxxDjAdapter extends RBaseAdapter<EarnestBillVO> {

    private LandRoomDecZdxxParamsListener listener;

    private String msg;
    private String isLate;

    private ZdxxDjActionListener actionListener;

    /**
     * The click handlers call both listeners directly, so both must be non-null before any row is
     * tapped.
     */
    public LandRoomDecZdxxDjAdapter(int layoutResId, List<EarnestBillVO> data, String msg, LandRoomDecZdxxParamsListener listener, ZdxxDjActionListener actionListener) {
        super(layoutResId, data);
        this.msg = msg;
        this.listener = listener;
        this.actionListener = actionListener;
    }


    @Override
    protected void convert(BaseViewHolder helper, EarnestBillVO item) {
        helper.setText(R.id.dj_time_tv, "交定时间：" + item.getPayEarnestTime());
        helper.setText(R.id.dj_name_tv, item.getTenantsName());
        helper.setText(R.id.dj_start_time_tv, item.getContractStartTime());
        // Each duration part appears only when it is above zero, so 1 year, 0 months and 15 days
        // reads 1年15天, and an all-zero term leaves the text empty.
        helper.setText(R.id.dj_time_long_tv, (item.getLimitYear() > 0 ? item.getLimitYear() + "年" : "") + (item.getLimitMonth() > 0 ? item.getLimitMonth() + "月" : "") + (item.getLimitDay() > 0 ? item.getLimitDay() + "天" : ""));
        helper.setText(R.id.dj_end_time_tv, item.getContractEndTime());
        helper.setText(R.id.dj_sS_price_tv, ConvertUtil.roundOne(item.getEarnestMoney(), 2) + "元");
        helper.setText(R.id.dj_je_price_tv, ConvertUtil.roundOne(item.getEarnestMoney(), 2) + "元");
        // Only statuses 1 and 2 set the text and color of this line.
        if (item.getPayStatus() == 1) {
            helper.setTextColor(R.id.dj_sq_price_tv, Color.parseColor("#FF6767"));
            helper.setText(R.id.dj_sq_price_tv, "未收");
        } else if (item.getPayStatus() == 2) {
            helper.setTextColor(R.id.dj_sq_price_tv, Color.parseColor("#0066B3"));
            helper.setText(R.id.dj_sq_price_tv, "已收完[" + item.getPayerName() + " " + item.getRealPayDate() + "]");
        }
        // The QR code icon is shown only for unpaid bills (status 1) and is hidden for every other
        // status.
        helper.setGone(R.id.img_code, item.getPayStatus() == 1 ? false : true);
        if (item.getIsUsedName() != null && item.getIsUsedName().equals("未抵扣")) {
            helper.setImageResource(R.id.dj_ydk_iv, R.mipmap.zdxx_dj_wdq);
        } else if (item.getIsUsedName() != null && item.getIsUsedName().equals("已抵扣")) {
            helper.setImageResource(R.id.dj_ydk_iv, R.mipmap.zdxx_dj_ydq);
        } else if (item.getIsUsedName() != null && item.getIsUsedName().equals("已退款")) {
        }
        helper.getView(R.id.dj_sq_price_ll).setOnClickListener(v -> {
            listener.updateEarnestBeforeListener(item, helper.getLayoutPosition());
        });
        helper.getView(R.id.img_code).setOnClickListener(v -> {
            actionListener.toQrCode(item.getEarnestId());
        });
    }

    /**
     * Receives the earnest id of the bill whose QR code icon was tapped.
     */
    public interface ZdxxDjActionListener {
        void toQrCode(String earnestId);
    }
}
