/*
 * Binds FinanceRepeatDTO rows into a caller-supplied layout. cf_number_tv shows the create time, a
 * space and the cause name, ending in a full-width colon. cf_money_tv shows the money passed
 * through ConvertUtil.roundOne with 2 as its second argument, followed by "元".
 */
package com.velvorio.module_all.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvorio.R;
import com.velvorio.module_zz.model.FinanceRepeatDTO;
import com.velvorio.tools.ConvertUtil;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class FinanceDetailsSmAdapter extends RBaseAdapter<FinanceRepeatDTO> {
    public FinanceDetailsSmAdapter(@LayoutRes int layoutResId, @Nullable List<FinanceRepeatDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull @NotNull BaseViewHolder helper, FinanceRepeatDTO item) {
        helper.setText(R.id.cf_number_tv, item.getCreateTime()+" "+item.getCauseName()+"：");
        helper.setText(R.id.cf_money_tv, ConvertUtil.roundOne(item.getMoney(),2)+"元");


    }
}
