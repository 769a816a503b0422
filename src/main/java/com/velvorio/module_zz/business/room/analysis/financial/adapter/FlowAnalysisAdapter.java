/*
 * Binds each FlowAnalysisBean to a list row: the title, the price formatted through
 * TextStringUtils.subZeroAndDot, and a progress bar that measures the price against the bean's
 * max.
 */
package com.velvorio.module_zz.business.room.analysis.financial.adapter;

import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvorio.R;
import com.velvorio.module_all.adapter.RBaseAdapter;
import com.velvorio.module_zz.business.room.analysis.financial.model.FlowAnalysisBean;
import com.velvorio.tools.TextStringUtils;

import java.util.List;

public class FlowAnalysisAdapter extends RBaseAdapter<FlowAnalysisBean> {

    public FlowAnalysisAdapter(int layoutResId, @Nullable List<FlowAnalysisBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FlowAnalysisBean item) {
        super.convert(helper, item);
        helper.setText(R.id.title, item.getTitle());
        helper.setText(R.id.mPrice, TextStringUtils.subZeroAndDot(item.getPrice() + ""));

        ProgressBar mProgressBar = helper.getViewOrNull(R.id.m_progressBar);
        // Max and price are both truncated to int, so a price of 12.8 against a max of 50.5 shows
        // 12 of 50. A zero or negative price gives an empty bar.
        mProgressBar.setMax((int) item.getMax());
        mProgressBar.setProgress(item.getPrice() <= 0 ? 0 : (int) item.getPrice());

    }
}
