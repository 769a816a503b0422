/*
 * Lists VacancyVO entries one per row, wrapping year, day and count in their label text, for
 * example year 2 as "第2年" and day 15 as "15天".
 */
package com.velvorio.module_all.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvorio.R;
import com.velvorio.module_zz.model.VacancyVO;

import java.util.List;

public class FDDetailFTMNAdapter extends BaseQuickAdapter<VacancyVO, FDDetailFTMNAdapter.ViewHolder> {

    public FDDetailFTMNAdapter(List<VacancyVO> data) {
        super(R.layout.item_dialog_fd_detail_ftmn, data);
    }

    @Override
    protected void convert(ViewHolder viewHolder, VacancyVO vacancyVO) {
        viewHolder.tvYear.setText("第"+vacancyVO.getYear()+"年");
        viewHolder.tvDay.setText(vacancyVO.getDay()+"天");
        viewHolder.tvCount.setText("第"+vacancyVO.getCount()+"次");
    }

    /**
     * Holds the three label views, looked up once in the constructor so convert only sets text.
     */
    static class ViewHolder extends com.chad.library.adapter.base.viewholder.BaseViewHolder {
        private TextView tvCount;
        private TextView tvDay;
        private TextView tvYear;

        public ViewHolder(View view) {
            super(view);
            tvCount = view.findViewById(R.id.tvCount);
            tvDay = view.findViewById(R.id.tvDay);
            tvYear = view.findViewById(R.id.tvYear);

        }

    }
}
