/*
 * Presents two statistics panels behind two tab labels. One is a donut pie chart with a matching
 * colour-keyed list of vacancy rows; the other is a contract layout that receives its rows and a
 * maximum count. setData stores the source object, the business type and a listener, wires the
 * clicks, and selects the first tab. Every tab switch rebuilds that panel from the stored object,
 * and the pie slices and list swatches share the same five colours in the same order.
 */
package com.velvorio.module_zz.business.room.analysis.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvorio.R;
import com.velvorio.listeners.AnalysisTenantTjListener;
import com.velvorio.module_all.adapter.RBaseAdapter;
import com.velvorio.module_zz.model.MissingVO;
import com.velvorio.module_zz.model.StatisticsVO;
import com.velvorio.tools.ConvertUtil;
import com.velvorio.tools.YjwTools;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * desc 空置期与合同统计
 */
public class AnalysisTenantMzqAndHzViewer extends LinearLayout implements View.OnClickListener {

    // UI声明
    private LinearLayout mzqLl;
    private LinearLayout htLl;
    private AnalysisHtqxLayout htLayout;
    private List<TextView> tvList = new ArrayList<>();
    private TextView mzqTv;
    private TextView htTv;
    private LinearLayout tjSmLl;
    private PieChart chart1;
    /**
     * Read on every tab switch; it must be set by setData before any tab is selected.
     */
    private MissingVO missingVO;
    private AnalysisTenantTjListener tjListener;
    private RecyclerView mzqRv;
    private RBaseAdapter<StatisticsVO> mzqAdapter;
    /**
     * The adapter is built on this exact list instance, so it is refilled in place and never
     * reassigned.
     */
    private List<StatisticsVO> mzqList = new ArrayList<>();
    /**
     * 2 makes the rows show the 套 unit; any other value shows 间.
     */
    private int businessType = 2;

    public AnalysisTenantMzqAndHzViewer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_analysis_tenant_mzq_and_ht, this, true);
        vb();
    }

    private void vb() {
        mzqTv = findViewById(R.id.mzq_tv);
        htTv = findViewById(R.id.ht_tv);
        tjSmLl = findViewById(R.id.tj_sm_ll);
        mzqLl = findViewById(R.id.mzq_ll);
        chart1 = findViewById(R.id.chart1);
        mzqRv = findViewById(R.id.mzq_rv);
        htLl = findViewById(R.id.ht_ll);
        htLayout = findViewById(R.id.ht_layout);

        mzqTv.getPaint().setFakeBoldText(true);

        // The adapter is created while the views are bound, before any data exists, so later
        // updates need only notifyDataSetChanged.
        initAdapter();
    }

    private void clicks() {
        // Clearing first keeps the list at two entries on repeated setData calls; listeners are
        // attached only here.
        tvList.clear();
        tvList.add(mzqTv);
        tvList.add(htTv);

        mzqTv.setOnClickListener(this);
        htTv.setOnClickListener(this);
        tjSmLl.setOnClickListener(this);

    }

    public void setData(MissingVO missingVO, int businessType, AnalysisTenantTjListener listener) {

        this.missingVO = missingVO;
        this.businessType = businessType;
        this.tjListener = listener;

        clicks();

        // The first tab is selected on every setData, so its panel is rebuilt from the new data.
        setTvList(0);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.mzq_tv:
                setTvList(0);

                break;

            case R.id.ht_tv:
                setTvList(1);

                break;

            case R.id.tj_sm_ll:

                // This is the listener handed to setData; the click is only wired there, so it is
                // always registered afterwards.
                tjListener.tjSm();

                break;

        }
    }

    private void setTvList(int pos) {

        for (int i = 0; i < tvList.size(); i++) {
            tvList.get(i).setTextColor(Color.parseColor(i == pos ? "#00332C" : "#5C6665"));
            tvList.get(i).getPaint().setFakeBoldText(i == pos);
        }

        // pos 0 shows the vacancy panel and pos 1 the contract panel; each is rebuilt from
        // missingVO on every switch.
        if (pos == 0) {
            mzqLl.setVisibility(VISIBLE);
            htLl.setVisibility(GONE);

            initMzq(missingVO.getVacancy());


        } else if (pos == 1) {
            mzqLl.setVisibility(GONE);
            htLl.setVisibility(VISIBLE);

            initHz(missingVO.getContract());

        }
    }

    private void initMzq(List<StatisticsVO> botList) {
        // Copied in place because the adapter holds mzqList itself.
        mzqList.clear();
        mzqList.addAll(botList);
        mzqAdapter.notifyDataSetChanged();

        List<PieEntry> mPie = new ArrayList<>();
        for (int i = 0; i < botList.size(); i++) {
            // Each slice value is the row's point rounded to two places and converted to float, so
            // slice i matches list row i.
            mPie.add(new PieEntry(ConvertUtil.convertToFloat(ConvertUtil.roundOne(Double.valueOf(botList.get(i).getPoint()), 2), 0.0f)));
        }

        showPieChart(chart1, mPie);
    }

    private void showPieChart(PieChart pieChart, List<PieEntry> mPie) {

        // A new dataset is built on each call and replaces the chart's previous data.
        PieDataSet dataSet = new PieDataSet(mPie, "Label");

        // The colour order must stay in step with the swatch colours chosen in initAdapter's
        // convert.
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(Color.parseColor("#647AE9"));
        colors.add(Color.parseColor("#FF6132"));
        colors.add(Color.parseColor("#F5D050"));
        colors.add(Color.parseColor("#3665C0"));
        colors.add(Color.parseColor("#00A4FF"));
        dataSet.setColors(colors);

        PieData pieData = new PieData(dataSet);


        Description description = new Description();
        description.setEnabled(false);
        pieChart.setDescription(description);
        pieChart.setTransparentCircleRadius(0f); //在饼状图和中间小园的部分颜色

        pieChart.setRotationAngle(0); //旋转角度 范围 [0,360]
        dataSet.setValueLinePart1OffsetPercentage(80f);
        dataSet.setValueLineColor(Color.LTGRAY);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setSliceSpace(2f);
        dataSet.setHighlightEnabled(true);
        // The legend is off; the list rows carry the matching colour swatches instead.
        pieChart.getLegend().setEnabled(false);
        pieChart.setExtraOffsets(0, 3, 0, 3);


        pieChart.setDrawHoleEnabled(true);//是否绘制饼状图中间的圆
        pieChart.setHoleRadius(60); //半径占比
        pieChart.setRotationEnabled(false);     //是可以手动旋转
        pieChart.setHighlightPerTapEnabled(true);
        pieChart.setDrawEntryLabels(true);
        pieChart.setDrawCenterText(false);//饼状图中间的文字


        pieData.setDrawValues(false);
        pieData.setValueFormatter(new PercentFormatter());
        //更改字体颜色
        pieData.setValueTextSize(10f);
        pieData.setValueTextColor(Color.DKGRAY);

        // postInvalidate lets the chart redraw with the new data.
        pieChart.setData(pieData);
        pieChart.postInvalidate();


    }

    private void initAdapter() {

        mzqRv.setLayoutManager(new LinearLayoutManager(getContext()));

        mzqAdapter = new RBaseAdapter<StatisticsVO>(R.layout.adapter_analysis_mzq_item, mzqList) {
            @Override
            protected void convert(BaseViewHolder helper, StatisticsVO item) {

                helper.setText(R.id.tv_day_0, item.getTitle());
                helper.setText(R.id.tv_b_0, ConvertUtil.roundOne(Double.valueOf(item.getPoint()), 2) + "%");

                // Any businessType other than 2 falls through to the 间 unit.
                if(businessType==2){
                    helper.setText(R.id.tv_t_0, item.getNum() + "套");
                }else{
                    helper.setText(R.id.tv_t_0, item.getNum() + "间");
                }

                // The row position picks the swatch colour, matching the slice order; rows from
                // position 5 onward are given no colour here.
                if (helper.getLayoutPosition() == 0) {
                    helper.setBackgroundColor(R.id.view_z, Color.parseColor("#647AE9"));
                } else if (helper.getLayoutPosition() == 1) {
                    helper.setBackgroundColor(R.id.view_z, Color.parseColor("#FF6132"));
                } else if (helper.getLayoutPosition() == 2) {
                    helper.setBackgroundColor(R.id.view_z, Color.parseColor("#F5D050"));
                } else if (helper.getLayoutPosition() == 3) {
                    helper.setBackgroundColor(R.id.view_z, Color.parseColor("#3665C0"));
                } else if (helper.getLayoutPosition() == 4) {
                    helper.setBackgroundColor(R.id.view_z, Color.parseColor("#00A4FF"));
                }

            }
        };
        mzqRv.setAdapter(mzqAdapter);

    }

    private void initHz(List<StatisticsVO> botList) {

        // Counts are collected in row order; setData2 receives the rows together with getMAX
        // applied to these counts.
        List<Integer> lens = new ArrayList<>();
        for (StatisticsVO item:botList){
            lens.add(item.getNum());
        }

        htLayout.setData2(botList, YjwTools.getInstance().getMAX(lens));
    }
}
