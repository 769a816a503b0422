/*
 * Binds the energy entries of FinanceRepeatModel into a caller-supplied layout as label-value
 * pairs: title_tv gets the entry's name followed by a full-width colon, and name_tv gets its
 * value.
 */
package com.velvorio.module_all.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvorio.R;
import com.velvorio.module_zz.model.FinanceRepeatModel;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class FinanceDetailsSmInfoAdapter extends RBaseAdapter<FinanceRepeatModel.DataDTO.EnergyDataDTO> {
    public FinanceDetailsSmInfoAdapter(@LayoutRes int layoutResId, @Nullable List<FinanceRepeatModel.DataDTO.EnergyDataDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull @NotNull BaseViewHolder helper, FinanceRepeatModel.DataDTO.EnergyDataDTO item) {
        helper.setText(R.id.title_tv,item.getName()+"：");
        // The value is set as returned, with no rounding or unit, unlike the money column in
        // FinanceDetailsSmAdapter.
        helper.setText(R.id.name_tv,item.getValue());
    }
}
