/*
 * Shows a list of MzInfoVO.DataDTO rows in a RecyclerView and closes on its one button. initView
 * uses the constructor's context and data to build the layout manager and the inner MxInfoAdapter,
 * which fills each row.
 */
package com.velvorio.module_qtg.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvorio.R;
import com.velvorio.module_all.adapter.RBaseAdapter;
import com.velvorio.module_qtg.txapprove.model.MzInfoVO;
import com.velvorio.view.CustomToBeDialog;
import com.flyco.roundview.RoundTextView;

import java.util.List;

public class QtgMzMxDialog extends CustomToBeDialog implements View.OnClickListener{
    private RecyclerView rvMxInfo;
    private MxInfoAdapter adapter;
    private RoundTextView cancelRt;
    private List<MzInfoVO.DataDTO> mData;
    private Context mConText;
    public QtgMzMxDialog(Context conText,List<MzInfoVO.DataDTO> data){
        this.mData = data;
        this.mConText = conText;
    }
    @Override
    protected void initView(View view) {
        rvMxInfo = (RecyclerView) view.findViewById(R.id.rv_mx_info);
        cancelRt = (RoundTextView) view.findViewById(R.id.cancel_rt);

        rvMxInfo.setLayoutManager(new LinearLayoutManager(mConText));
        // The adapter gets the constructor's list directly, with adapter_mz_info_item as the row
        // layout.
        adapter = new MxInfoAdapter(R.layout.adapter_mz_info_item, mData);
        rvMxInfo.setAdapter(adapter);

        setOnclickListeners(this,cancelRt);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_qtg_mz_mx;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cancel_rt){
            dismiss();
        }
    }
    /**
     * Binds each row: tv_year, tv_interval and tv_dayCnt get the item's year info, interval info
     * and day count as given.
     */
    class MxInfoAdapter extends RBaseAdapter<MzInfoVO.DataDTO> {
        public MxInfoAdapter(int layoutResId, List<MzInfoVO.DataDTO> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MzInfoVO.DataDTO item) {
            helper.setText(R.id.tv_year, item.getYearInfo());
            helper.setText(R.id.tv_interval, item.getIntervalInfo());
            helper.setText(R.id.tv_dayCnt, item.getDayCnt());

        }
    }
}
