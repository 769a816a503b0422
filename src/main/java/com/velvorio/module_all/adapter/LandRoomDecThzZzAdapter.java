/*
 * Binds one sublease record to each row and sends taps on its settlement line to a settlement
 * screen. reletType decides whether the row reads as a same-terms or a changed-terms sublease.
 * isSettle and returnStatus decide the settlement text and its color. businessType, fixed at
 * construction, decides which module's screens a tap opens. Unsettled rows open the sublease
 * settlement screens, and all other rows open the tenant settlement screens with the return status
 * passed along.
 */
package com.velvorio.module_all.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvorio.R;
import com.velvorio.module_all.activity.HzTenantSettlementActivity;
import com.velvorio.module_all.activity.HzTenantSubleaseSettlementActivity;
import com.velvorio.module_all.activity.JzTenantSettlementActivity;
import com.velvorio.module_all.activity.JzTenantSubleaseSettlementActivity;
import com.velvorio.module_qtg.business.room.thz.QtgTenantSettlementActivity;
import com.velvorio.module_qtg.business.room.thz.QtgTenantSubleaseSettlementActivity;
import com.velvorio.module_zz.business.room.thz.TenantSettlementActivity;
import com.velvorio.module_zz.business.room.thz.TenantSubleaseSettlementActivity;
import com.velvorio.module_zz.model.LandRoomDecThzZzModel;
import com.velvorio.tools.ConvertUtil;

import java.util.List;

public class LandRoomDecThzZzAdapter extends RBaseAdapter<LandRoomDecThzZzModel.DataDTO> {

    /**
     * The click listener handles only the values 1, 2, 3 and 7; with any other value a tap on the
     * settlement line starts nothing.
     */
    private int businessType;

    public LandRoomDecThzZzAdapter(int layoutResId, List<LandRoomDecThzZzModel.DataDTO> data, int businessType) {
        super(layoutResId, data);
        this.businessType = businessType;
    }

    @Override
    protected void convert(BaseViewHolder helper, LandRoomDecThzZzModel.DataDTO item) {
        // A reletType of 1 hides the settlement row, shows that no settlement is needed and takes
        // the fee from proceduresMoney. Any other value shows the settlement row with the
        // creator's name and takes the fee from proceduresMoneySettle.
        if (item.getReletType() == 1) {
            helper.setText(R.id.zz_title_tv, "原条件转租");
            helper.setGone(R.id.zz_zzjs_ll, true);
            helper.setText(R.id.zz_zzjs_create_title_tv, "转租结算：");
            helper.setText(R.id.zz_zzjs_create_tv, "无需结算");
            helper.setText(R.id.zz_sxf_price_tv, ConvertUtil.roundOne(item.getProceduresMoney(), 2) + "元");
        } else {
            helper.setText(R.id.zz_title_tv, "变条件转租");
            helper.setGone(R.id.zz_zzjs_ll, false);
            helper.setText(R.id.zz_zzjs_create_title_tv, "操 作 人：");
            helper.setText(R.id.zz_zzjs_create_tv, item.getCreaterName());
            helper.setText(R.id.zz_sxf_price_tv, ConvertUtil.roundOne(item.getProceduresMoneySettle(), 2) + "元");
        }
        helper.setText(R.id.zz_time_tv, item.getReletTime());
        // A nature of 1 marks a transfer made by the customer; every other value is shown as a
        // company sublease.
        if (item.getNature() == 1) {
            helper.setText(R.id.zz_type_tv, "客户自转");
        } else {
            helper.setText(R.id.zz_type_tv, "公司转租");
        }
        helper.setText(R.id.zz_name_tv, item.getHistoryTenantsName());
        helper.setText(R.id.zz_yzj_price_tv, ConvertUtil.roundOne(item.getHistoryLeasePrice(), 2) + "元");
        TextView zzjsTV = helper.getView(R.id.zz_zzjs_tv);
        // Unsettled rows take priority over return status; if isSettle is not 0 and returnStatus
        // is null or outside 1 to 3, the text is cleared.
        if ((item.getIsSettle() != null) && (item.getIsSettle() == 0)) {
            zzjsTV.setText("尚未结算");
            zzjsTV.setTextColor(Color.parseColor("#FF6767"));
        } else if ((item.getReturnStatus() != null) && item.getReturnStatus() == 1) {
            zzjsTV.setText(ConvertUtil.roundOne(item.getTrueBackMoney(), 2) + "【未退，点击生成流水】");
            zzjsTV.setTextColor(Color.parseColor("#FF6767"));
        } else if ((item.getReturnStatus() != null) && item.getReturnStatus() == 2) {
            // For a partial return, the owed amount comes from the formatted strings converted
            // back to doubles, with 0.00 passed as the default. With 100.5 due back and 40
            // returned, the owed figure is 100.5 - 40 = 60.5 before it is formatted again.
            double TrueBackMoney = ConvertUtil.convertToDouble(ConvertUtil.roundOne(item.getTrueBackMoney(), 2), 0.00);
            double ReturnMoney = ConvertUtil.convertToDouble(ConvertUtil.roundOne(item.getReturnMoney(), 2), 0.00);
            zzjsTV.setText(ConvertUtil.roundOne(item.getTrueBackMoney(), 2) + "【已退部分，已退还" + ConvertUtil.roundOne(item.getReturnMoney(), 2) + "，还欠" + ConvertUtil.roundOne(Double.valueOf(TrueBackMoney - ReturnMoney), 2) + "," + item.getReturnPeople() + "】");
            zzjsTV.setTextColor(Color.parseColor("#FF6767"));
        } else if ((item.getReturnStatus() != null) && item.getReturnStatus() == 3) {
            // A fully returned row shows the raw trueBackMoney value after 实退, next to the
            // formatted one, followed by the return time and the returner.
            zzjsTV.setText(ConvertUtil.roundOne(item.getTrueBackMoney(), 2) + "【已退完，实退" + item.getTrueBackMoney() + "，" + item.getReturnTime() + item.getReturnPeople() + "】");
            zzjsTV.setTextColor(Color.parseColor("#0066B3"));
        } else {
            zzjsTV.setText("");
        }
        // The listener is replaced on every bind and captures this item, so a tap always acts on
        // the record last bound to the view.
        zzjsTV.setOnClickListener(v -> {
            // This repeats the unsettled test used for the text above. Unsettled rows go to the
            // sublease settlement screens, with only the relet id passed as subleaseId.
            if ((item.getIsSettle() != null) && (item.getIsSettle() == 0)) {
                if (businessType == 2) {
                    getContext().startActivity(new Intent(getContext(), TenantSubleaseSettlementActivity.class).putExtra("subleaseId", item.getReletId()));
                } else if (businessType == 3) {
                    getContext().startActivity(new Intent(getContext(), HzTenantSubleaseSettlementActivity.class).putExtra("subleaseId", item.getReletId()));
                } else if (businessType == 1) {
                    getContext().startActivity(new Intent(getContext(), JzTenantSubleaseSettlementActivity.class).putExtra("subleaseId", item.getReletId()));
                } else if (businessType == 7) {
                    getContext().startActivity(new Intent(getContext(), QtgTenantSubleaseSettlementActivity.class).putExtra("subleaseId", item.getReletId()));
                }
            } else {
                if (businessType == 2) {
                    // Settled rows also pass returnStatus as payStatus. Types 1, 3 and 7 also pass
                    // roomId, but type 2 does not.
                    getContext().startActivity(new Intent(getContext(), TenantSettlementActivity.class).putExtra("subleaseId", item.getReletId()).putExtra("payStatus", item.getReturnStatus()));
                } else if (businessType == 3) {
                    getContext().startActivity(new Intent(getContext(), HzTenantSettlementActivity.class).putExtra("subleaseId", item.getReletId()).putExtra("payStatus", item.getReturnStatus()).putExtra("roomId", item.getRoomId()));
                } else if (businessType == 1) {
                    getContext().startActivity(new Intent(getContext(), JzTenantSettlementActivity.class).putExtra("subleaseId", item.getReletId()).putExtra("payStatus", item.getReturnStatus()).putExtra("roomId", item.getRoomId()));
                } else if (businessType == 7) {
                    getContext().startActivity(new Intent(getContext(), QtgTenantSettlementActivity.class).putExtra("subleaseId", item.getReletId()).putExtra("payStatus", item.getReturnStatus()).putExtra("roomId", item.getRoomId()));
                }
            }
        });
    }
}
