/*
 * Lists VacancyVO records in a detail dialog, one row each for year, day count and count. The
 * adapter's own ViewHolder type looks up its three TextViews once when it is built, and convert
 * writes the formatted text straight into those cached fields.
 */
package com.velvorio.module_qtg.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvorio.R;
import com.velvorio.module_zz.model.VacancyVO;

import java.util.List;

public class QtgFDDetailFTMNAdapter extends BaseQuickAdapter<VacancyVO, QtgFDDetailFTMNAdapter.ViewHolder> {


    public QtgFDDetailFTMNAdapter(List<VacancyVO> data) {
        super(R.layout.item_dialog_fd_detail_ftmn, data);
    }

    @Override
    protected void convert(ViewHolder viewHolder, VacancyVO vacancyVO) {
        // Year and count are shown as ordinals and days as a total; year 2, count 3 and day 15
        // render as "第2年", "第3次" and "15天".
        viewHolder.tvYear.setText("第"+vacancyVO.getYear()+"年");
        viewHolder.tvDay.setText(vacancyVO.getDay()+"天");
        viewHolder.tvCount.setText("第"+vacancyVO.getCount() +"次");

    }


    /**
     * Given as the adapter's holder type, so convert receives it directly and reads the cached
     * views instead of searching the row on every bind.
     */
    static class ViewHolder extends BaseViewHolder {

        private TextView tvCount;
        private TextView tvDay;
        private TextView tvYear;


        public ViewHolder(View view) {
            super(view);

            tvCount = (TextView) view.findViewById(R.id.tvCount);
            tvDay = (TextView) view.findViewById(R.id.tvDay);
            tvYear = (TextView) view.findViewById(R.id.tvYear);

        }
    }



}
