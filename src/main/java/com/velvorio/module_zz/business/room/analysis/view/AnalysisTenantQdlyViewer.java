/*
 * Shows a breakdown by channel, with a label, a count and a percentage for each row, taken from a
 * WholeTenantsTotalVO. Two tab TextViews switch between two channel lists. The constructor
 * inflates the layout and binds the RecyclerView adapter to channelList. setData then stores the
 * totals, registers the tab clicks and selects tab 0. Each tab selection restyles the tabs,
 * refills channelList from the matching list and notifies the adapter.
 */
package com.velvorio.module_zz.business.room.analysis.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvorio.R;
import com.velvorio.module_all.adapter.RBaseAdapter;
import com.velvorio.module_zz.model.ChannelTotalVO;
import com.velvorio.module_zz.model.WholeTenantsTotalVO;
import com.velvorio.tools.ConvertUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 渠道来源视图控制器
 */
public class AnalysisTenantQdlyViewer extends LinearLayout implements View.OnClickListener {
    private TextView zkTv;
    private TextView fdTv;

    /**
     * Holds the tabs in index order, zkTv at 0 and fdTv at 1, which matches the pos values used by
     * onClick and setTvList.
     */
    private List<TextView> tvList = new ArrayList<>();
    private WholeTenantsTotalVO totalVO = null;
    /**
     * This is the same list object given to the adapter in initAdapter; setTvList clears and
     * refills it in place rather than reassigning it.
     */
    private List<ChannelTotalVO> channelList = new ArrayList<>();

    private RecyclerView qdlyRv;
    private RBaseAdapter<ChannelTotalVO> qdlyAdapter;

    public AnalysisTenantQdlyViewer(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_analysis_tenant_qdly,this, true);
        initViews();
    }

    private void initViews() {
        zkTv = findViewById(R.id.zk_tv);
        fdTv = findViewById(R.id.fd_tv);
        qdlyRv = findViewById(R.id.qdly_rv);
        // Bolds the first tab at inflation, so it already looks selected before setData runs.
        zkTv.getPaint().setFakeBoldText(true);
        initAdapter();
    }

    private void clicks() {
        // Clearing first keeps repeated setData calls from adding the two tabs again.
        tvList.clear();
        tvList.add(zkTv);
        tvList.add(fdTv);
        zkTv.setOnClickListener(this);
        fdTv.setOnClickListener(this);
    }

    public void setData(WholeTenantsTotalVO totalVO) {
        this.totalVO = totalVO;
        clicks();
        // totalVO must be non-null here, because setTvList reads a channel list from it; a null
        // list from either getter would also throw in addAll.
        setTvList(0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.zk_tv:
                setTvList(0);
                break;
            case R.id.fd_tv:
                setTvList(1);
                break;
        }
    }

    private void setTvList(int pos) {
        for (int i = 0; i < tvList.size(); i++) {
            // Only the tab at pos gets the selected colour and bold text; with pos 1, for example,
            // zkTv goes back to the plain grey style.
            tvList.get(i).setTextColor(Color.parseColor(i == pos ? "#00332C" : "#5C6665"));
            tvList.get(i).getPaint().setFakeBoldText(i == pos ? true : false);
        }
        channelList.clear();
        if (pos == 0) {
            channelList.addAll(totalVO.getTchannelList());
        }else if (pos == 1) {
            channelList.addAll(totalVO.getHchannelList());
        }
        qdlyAdapter.notifyDataSetChanged();
    }

    private void initAdapter() {
        qdlyRv.setLayoutManager(new LinearLayoutManager(getContext()));
        qdlyAdapter = new RBaseAdapter<ChannelTotalVO>(R.layout.adapter_analysis_qdly_item, channelList) {
            @Override
            protected void convert(BaseViewHolder helper, ChannelTotalVO item) {
                // A null or empty channel label falls back to the placeholder text.
                if (!TextUtils.isEmpty(item.getChannelStr())) {
                    helper.setText(R.id.title_tv,item.getChannelStr());
                }else {
                    helper.setText(R.id.title_tv,"未填写");
                }
                helper.setText(R.id.num_tv,item.getCount() + "个");
                // getPercent is converted to a Double, passed to ConvertUtil.roundOne with 2, and
                // the result gets a percent sign appended.
                helper.setText(R.id.percent_tv, ConvertUtil.roundOne(Double.valueOf(item.getPercent()),2)+"%");
            }
        };
        qdlyRv.setAdapter(qdlyAdapter);
    }
}
