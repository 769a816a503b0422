/*
 * Renders each arrears entry from an EdiorCachApply response as a three-line row in a dialog: the
 * owed amount rounded through ConvertUtil with precision argument 2, the time the debt arose, and
 * its remark, each after a fixed Chinese label.
 */
package com.velvorio.module_qtg.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvorio.R;
import com.velvorio.module_qtg.model.EdiorCachApply;
import com.velvorio.tools.ConvertUtil;

public class QtgArrearsRecordsDialogAdapter extends BaseQuickAdapter<EdiorCachApply.DataDTO.DebtDTO, BaseViewHolder> {

    public QtgArrearsRecordsDialogAdapter( ) {
        super(R.layout.item_qtg_arrears_records);
    }
    @Override
    protected void convert(BaseViewHolder holder, EdiorCachApply.DataDTO.DebtDTO item) {

        // Money is converted with Double.valueOf before rounding, so it must hold a numeric value;
        // the 2 matches the precision passed for every amount in QtgIncomeHistoryAdapter.
        holder.setText(R.id.t1,"欠费金额："+ ConvertUtil.roundOne(Double.valueOf(item.getMoney()),2));
        holder.setText(R.id.t2,"欠费时间：" + item.getDebtTime());
        holder.setText(R.id.t3,"欠费说明：" + item.getRemark());

    }
}
