/*
 * Binds one monthly flow record per row by passing the whole FlowAnalysisMonthVO to the row's
 * AnalysisStatisticalChartLayout through start. The adapter sets no other views itself.
 */
package com.velvorio.module_zz.business.room.analysis.financial.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvorio.R;
import com.velvorio.module_all.adapter.RBaseAdapter;
import com.velvorio.module_zz.business.room.analysis.financial.model.FlowAnalysisYearListModel;
import com.velvorio.view.AnalysisStatisticalChartLayout;

import java.util.List;

public class FlowAnalysisCharLayoutAdapter extends RBaseAdapter<FlowAnalysisYearListModel.FlowAnalysisMonthVO> {
    public FlowAnalysisCharLayoutAdapter(int layoutResId, @Nullable List<FlowAnalysisYearListModel.FlowAnalysisMonthVO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FlowAnalysisYearListModel.FlowAnalysisMonthVO item) {
        super.convert(helper, item);
        AnalysisStatisticalChartLayout mStatisticalChartLayout = helper.getView(R.id.mStatisticalChartLayout);
        // Runs on every bind, including when a recycled row is rebound to another month, so the
        // chart is refreshed from the item passed here.
        mStatisticalChartLayout.start(item);
    }
}
