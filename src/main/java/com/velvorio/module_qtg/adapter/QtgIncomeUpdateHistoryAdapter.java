/*
 * Lists the change history of an income record, one row per change with time, operator, source
 * system and the content of the change.
 */
package com.velvorio.module_qtg.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvorio.R;
import com.velvorio.module_qtg.model.QtgIncomeUpdateHistory;

public class QtgIncomeUpdateHistoryAdapter extends BaseQuickAdapter<QtgIncomeUpdateHistory.DataDTO, BaseViewHolder> {

    public QtgIncomeUpdateHistoryAdapter() {
        super(R.layout.item_qtg_income_update_history);
    }

    @Override
    protected void convert(BaseViewHolder holder, QtgIncomeUpdateHistory.DataDTO item) {
        holder.setText(R.id.tvUpdateTimeValue, item.getCreateTime());
        holder.setText(R.id.tvUpdateUserValue, item.getCreaterName());
        holder.setText(R.id.tvOperateSystemValue, item.getSource());
        // Only the content line gets its label from code; the other three values are written into
        // fields that carry their own titles.
        holder.setText(R.id.tvOperateContent, "操作内容：" + item.getContent());
    }
}
