/*
 * Shows a read-only list of LanlordVacancyDTO rows, inflated from adapter_dialog_vacancy_value,
 * through the BaseReclerAdapter base with load-more off and no header row. The constructor takes a
 * raw List. Each row shows the year, the vacancy days and the count.
 */
package com.velvorio.module_all.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.module_zz.model.LanlordVacancyDTO;

import java.util.List;

public class DialogVacancyValuesAdapter extends BaseReclerAdapter<LanlordVacancyDTO> {


    public DialogVacancyValuesAdapter(List mData, Context context, int res) {
        super(mData, context, res);
        setUseLoadMore(false);
    }

    @Override
    protected void bindHeadViewHolder(BaseViewHolder holder, int position) {

    }

    @Override
    protected BaseViewHolder creatHeadViewHolder(int headLayoutResource,ViewGroup parent, Context context) {
        return null;
    }

    @Override
    protected BaseViewHolder createCommonViewHolder(int layoutResource, ViewGroup parent, Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_dialog_vacancy_value,parent,false);
        return new Vh(view);
    }

    class Vh extends BaseViewHolder {
        private TextView tvYear,tvTime,tvCostTime;
        public Vh(View itemView) {
            super(itemView);
            tvYear = itemView.findViewById(R.id.tv_year);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvCostTime = itemView.findViewById(R.id.tv_cost_time);

        }
    }

    @Override
    protected void bindCommonViewHolder(BaseViewHolder holder, int position, LanlordVacancyDTO bean) {
        Vh vh = (Vh) holder;
        // Year and count are wrapped in ordinal text: a year of 2 shows as "第2年" (year 2) and a
        // count of 3 as "第3次" (3rd time). The vacancy day is shown as a bare number.
        vh.tvYear.setText("第"+bean.getYear()+"年");
        vh.tvTime.setText(bean.getVacancyDay()+"");
        vh.tvCostTime.setText("第"+bean.getCount()+"次");
    }
}
