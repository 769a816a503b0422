/*
 * Lists LandlordAddValuesVO entries one per row, with the pay count as a year label, the value as
 * a percentage, the validity date and a monthly amount.
 */
package com.velvorio.module_all.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvorio.R;
import com.velvorio.module_zz.model.LandlordAddValuesVO;
import com.velvorio.tools.CommonUtils;

import java.util.List;

public class FDDetailBFBAdapter extends BaseQuickAdapter<LandlordAddValuesVO, FDDetailBFBAdapter.ViewHolder> {

    public FDDetailBFBAdapter(List<LandlordAddValuesVO> data) {
        super(R.layout.item_dialog_fd_detail_bfb, data);
    }

    @Override
    protected void convert(ViewHolder viewHolder, LandlordAddValuesVO landlordAddValuesVO) {
        viewHolder.tvYear.setText("第"+landlordAddValuesVO.getPayCount()+"年");
        // optValue is divided by 100.0 before formatting, so a stored 350 is passed in as "3.5"
        // and shown with a "%" suffix.
        viewHolder.tvPercentAge.setText(CommonUtils.formatEffectivePrice(""+(landlordAddValuesVO.getOptValue()/100.0))+"%");
        viewHolder.tvDate.setText(landlordAddValuesVO.getValidityDate());
        // The amount is turned into a string, formatted by CommonUtils and given the "元/月" suffix.
        viewHolder.tvMoney.setText(CommonUtils.formatEffectivePrice(""+landlordAddValuesVO.getMoney())+"元/月");

    }

    static class ViewHolder extends com.chad.library.adapter.base.viewholder.BaseViewHolder {
        private TextView tvYear;
        private TextView tvPercentAge;
        private TextView tvDate;
        private TextView tvMoney;

        public ViewHolder(View view) {
            super(view);
            tvYear = view.findViewById(R.id.tvYear);
            tvPercentAge = view.findViewById(R.id.tvPercentAge);
            tvDate = view.findViewById(R.id.tvDate);
            tvMoney = view.findViewById(R.id.tvMoney);
        }

    }
}
