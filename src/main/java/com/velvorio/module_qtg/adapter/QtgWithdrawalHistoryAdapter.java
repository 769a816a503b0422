/*
 * Fills one withdrawal application per row with the applicant, bank, account number, amounts
 * rounded to two decimals and the apply time. It also shows the audit status and transfer status,
 * blue for approved or transferred and red otherwise, and a rejection reason row for rejected
 * applications.
 */
package com.velvorio.module_qtg.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvorio.R;
import com.velvorio.module_qtg.model.QtgWithdrawalHistory;
import com.velvorio.tools.ConvertUtil;

public class QtgWithdrawalHistoryAdapter extends BaseQuickAdapter<QtgWithdrawalHistory.DataDTO, BaseViewHolder> {

    public QtgWithdrawalHistoryAdapter() {
        super(R.layout.item_qtg_withdrawal_history);
    }

    @Override
    protected void convert(BaseViewHolder helper, QtgWithdrawalHistory.DataDTO item) {

        //申请人
        helper.setText(R.id.tvName, item.getApplyName());
        //银行卡
        helper.setText(R.id.tvCardName, item.getTransferBank());
        helper.setText(R.id.tvCardId, item.getAccountNumber());
        //提现金额
        helper.setText(R.id.tvIncomePriceValue, ConvertUtil.roundOne(item.getMoney(), 2));
        //实际提现
        helper.setText(R.id.tvWithdrawPriceValue, "￥" + ConvertUtil.roundOne(item.getRealMoney(), 2));
        //扣款
        helper.setText(R.id.tvDeductionPriceValue,ConvertUtil.roundOne(item.getDeduct(), 2));
        //申请时间
        helper.setText(R.id.tvApplyDateValue, item.getCreateTime());
        //审核状态
        helper.setText(R.id.tvCheckState, item.getAuditStatus() == 1 ? "通过" : (item.getAuditStatus() == 2 ? "驳回" : "未审核"));
        //审核状态颜色：通过为蓝色，其余为红色
        helper.setTextColor(R.id.tvCheckState, item.getAuditStatus() == 1 ? Color.parseColor("#0066B3") : Color.parseColor("#FF6767"));
        //驳回原因
        if (item.getAuditStatus() == 2) {
            // Both branches set visibility because rows are recycled, so the reason row shows only
            // for a rejected application.
            helper.setVisible(R.id.rll_yy, true);
            helper.setText(R.id.sp_yy_tv, "驳回原因：" + item.getRemark());
        } else {
            helper.setGone(R.id.rll_yy, true);
        }
        //转款状态：1为已转款
        boolean isTurnStatus = item.getTurnStatus() == 1;
        helper.setText(R.id.tvPayState, isTurnStatus ? "已转款" : "未转款");
        helper.setTextColor(R.id.tvPayState, isTurnStatus ? Color.parseColor("#0066B3") : Color.parseColor("#FF6767"));
    }
}
