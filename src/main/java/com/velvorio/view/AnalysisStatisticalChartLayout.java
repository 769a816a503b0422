/*
 * A rounded card drawing six vertical bar columns for monthly amounts, each value with its label.
 * The constructor inflates the layout and binds its views, so start can run only afterwards; start
 * fills the title and total, then setData draws the chart. setData pads the values and labels to
 * six and writes each value rounded. It then scales each value to a count of 0 to 12 units, and
 * each column is a RecyclerView whose adapter gets one list entry per unit. That view's height is
 * set to units times itemHeight, so the bar height tracks the value.
 */
package com.velvorio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvorio.MainApplication;
import com.velvorio.R;
import com.velvorio.module_all.adapter.ZhuzhuangtuAdapter;
import com.velvorio.module_zz.business.room.analysis.financial.model.FlowAnalysisYearListModel;
import com.velvorio.module_zz.model.TabEntity;
import com.velvorio.tools.CommonUtils;
import com.velvorio.tools.ConvertUtil;
import com.velvorio.tools.DateUtils;
import com.velvorio.tools.TextStringUtils;
import com.velvorio.tools.YjwTools;
import com.flyco.roundview.RoundLinearLayout;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AnalysisStatisticalChartLayout extends RoundLinearLayout implements View.OnClickListener {

    private RecyclerView rvFu1, rvFu2, rvFu3, rvFu4, rvFu5, rvFu6;
    private LinearLayout llTu;
    private TextView  tvFu1, tvFu2, tvFu3, tvFu4, tvFu5, tvFu6, tv1, tv2, tv3, tv4, tv5, tv6, tvTotal;
    private TextView mtitle;
    /**
     * Pixel height of one bar unit, 9dp converted for this device; twelve units make a full bar,
     * matching the minimum height set on llTu.
     */
    private int itemHeight = CommonUtils.dip2px(MainApplication.getContext(), 9);
    public AnalysisStatisticalChartLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_statistical_chart_analysis, this, true);
        initUI();
    }

    private void initUI() {
        tvTotal = findViewById(R.id.tv_total);
        mtitle = findViewById(R.id.mtitle);
        tvFu1 = findViewById(R.id.tv_fu_1);
        tvFu2 = findViewById(R.id.tv_fu_2);
        tvFu3 = findViewById(R.id.tv_fu_3);
        tvFu4 = findViewById(R.id.tv_fu_4);
        tvFu5 = findViewById(R.id.tv_fu_5);
        tvFu6 = findViewById(R.id.tv_fu_6);
         tv1 = findViewById(R.id.tv_1);
        tv2 = findViewById(R.id.tv_2);
        tv3 = findViewById(R.id.tv_3);
        tv4 = findViewById(R.id.tv_4);
        tv5 = findViewById(R.id.tv_5);
        tv6 = findViewById(R.id.tv_6);



        rvFu1 = findViewById(R.id.rv_fu_1);
        rvFu2 = findViewById(R.id.rv_fu_2);
        rvFu3 = findViewById(R.id.rv_fu_3);
        rvFu4 = findViewById(R.id.rv_fu_4);
        llTu = findViewById(R.id.ll_tu);
        rvFu5 = findViewById(R.id.rv_fu_5);
        rvFu6 = findViewById(R.id.rv_fu_6);
        llTu.setMinimumHeight(itemHeight * 12);
    }

    /**
     * The total is shown as 【name:amount】 with the amount passed through subZeroAndDot before
     * setData draws the bars.
     */
    public void start(FlowAnalysisYearListModel.FlowAnalysisMonthVO item) {
        mtitle.setText(item.getYtitle());
        tvTotal.setText("【" + item.getNatureName() + ":" + TextStringUtils.subZeroAndDot(item.getTotalMoney() + "") + "】");
        setData(item);
    }

    /**
     * 前六个月
     */
    private List<TabEntity> setTabEntities() {
        // Index 0 is the current month and index k is k months earlier. Each label is the text
        // between index 5 and the last '-' of the DateUtils.getTime string, and no entry is
        // selected.
        List<TabEntity> mTabEntities = new ArrayList<>();
        Calendar instance = Calendar.getInstance();
        instance.setTime(new Date());
        boolean isSelected = false;
        instance.add(Calendar.MONTH, 0);
        String time = DateUtils.getTime(instance.getTime());
        mTabEntities.add(new TabEntity(time.substring(5, time.lastIndexOf("-")), isSelected));
        for (int i = 1; i <= 5; i++) {
            instance.add(Calendar.MONTH, -1);
            time = DateUtils.getTime(instance.getTime());
            mTabEntities.add(new TabEntity(time.substring(5, time.lastIndexOf("-")), isSelected));
        }
        return mTabEntities;
    }

    public void setData(FlowAnalysisYearListModel.FlowAnalysisMonthVO item) {
        List<Double> yaxis = item.getYaxis();
        // Pads the model's own list in place with zeros so that indexes 0 to 5 always exist before
        // they are read below.
        for (int i = yaxis.size() - 1; i < 6; i++) {
            yaxis.add(0.0);
        }
        // Each value is rounded to two places and passed through subZeroAndDot for display.
        tvFu1.setText(TextStringUtils.subZeroAndDot(ConvertUtil.round(yaxis.get(0), 2) + ""));
        tvFu2.setText(TextStringUtils.subZeroAndDot(ConvertUtil.round(yaxis.get(1), 2) + ""));
        tvFu3.setText(TextStringUtils.subZeroAndDot(ConvertUtil.round(yaxis.get(2), 2) + ""));
        tvFu4.setText(TextStringUtils.subZeroAndDot(ConvertUtil.round(yaxis.get(3), 2) + ""));
        tvFu5.setText(TextStringUtils.subZeroAndDot(ConvertUtil.round(yaxis.get(4), 2) + ""));
        tvFu6.setText(TextStringUtils.subZeroAndDot(ConvertUtil.round(yaxis.get(5), 2) + ""));
        rvFu1.setLayoutManager(new LinearLayoutManager(getContext()));
        rvFu2.setLayoutManager(new LinearLayoutManager(getContext()));
        rvFu3.setLayoutManager(new LinearLayoutManager(getContext()));
        rvFu4.setLayoutManager(new LinearLayoutManager(getContext()));
        rvFu5.setLayoutManager(new LinearLayoutManager(getContext()));
        rvFu6.setLayoutManager(new LinearLayoutManager(getContext()));

        Logger.d("财务收支原因/种类统计分析(title) >"+tvFu3.getText().toString().trim());
        List<String> xaxis = item.getXaxis();
        List<TabEntity> tablist = setTabEntities();
        // Missing labels are taken from the same position in the month list; with four labels,
        // positions 4 and 5 get the labels for four and five months back.
        for (int i = xaxis.size(); i < 6; i++) {
            xaxis.add(tablist.get(i).getTitle());
        }
        tv1.setText(xaxis.get(0));
        tv2.setText(xaxis.get(1));
        tv3.setText(xaxis.get(2));
        tv4.setText(xaxis.get(3));
        tv5.setText(xaxis.get(4));
        tv6.setText(xaxis.get(5));
        List<Double> arrayList = new ArrayList<>();
        arrayList.add(yaxis.get(0));
        arrayList.add(yaxis.get(1));
        arrayList.add(yaxis.get(2));
        arrayList.add(yaxis.get(3));
        arrayList.add(yaxis.get(4));
        arrayList.add(yaxis.get(5));
        // Each bar is scaled against this value, so a value equal to it gets 12 units.
        double max = YjwTools.getInstance().getMAXD(arrayList);
        // Example: with a divisor of 100, a value of 50 gives 6.0 and a value of 100 gives 12.0.
        double w1 = yaxis.get(0) / max * 12;
        double w2 = yaxis.get(1) / max * 12;
        double w3 = yaxis.get(2) / max * 12;
        double w4 = yaxis.get(3) / max * 12;
        double w5 = yaxis.get(4) / max * 12;
        double w6 = yaxis.get(5) / max * 12;
        // One adapter entry is created per unit, so the bar shows as a stack of items.
        rvFu1.setAdapter(new ZhuzhuangtuAdapter(getZhuzhaungtuData2(w1, "应收"), getContext(), 1));
        rvFu2.setAdapter(new ZhuzhuangtuAdapter(getZhuzhaungtuData2(w2, "应收"), getContext(), 1));
        rvFu3.setAdapter(new ZhuzhuangtuAdapter(getZhuzhaungtuData2(w3, "应收"), getContext(), 1));
        rvFu4.setAdapter(new ZhuzhuangtuAdapter(getZhuzhaungtuData2(w4, "应收"), getContext(), 1));
        rvFu5.setAdapter(new ZhuzhuangtuAdapter(getZhuzhaungtuData2(w5, "应收"), getContext(), 1));
        rvFu6.setAdapter(new ZhuzhuangtuAdapter(getZhuzhaungtuData2(w6, "应收"), getContext(), 1));

        // The unit list is rebuilt with the same inputs, so its size equals the adapter's item
        // count and the view height fits the bar exactly.
        setRecyclerViewLayoutParams(rvFu1, getZhuzhaungtuData2(w1, "应收").size());
        setRecyclerViewLayoutParams(rvFu2, getZhuzhaungtuData2(w2, "应收").size());
        setRecyclerViewLayoutParams(rvFu3, getZhuzhaungtuData2(w3, "应收").size());
        setRecyclerViewLayoutParams(rvFu4, getZhuzhaungtuData2(w4, "应收").size());
        setRecyclerViewLayoutParams(rvFu5, getZhuzhaungtuData2(w5, "应收").size());
        setRecyclerViewLayoutParams(rvFu6, getZhuzhaungtuData2(w6, "应收").size());

    }


    /**
     * Truncates the scaled value to a unit count but rounds any value between 0 and 1 up to one
     * unit so small amounts stay visible. For example, 7.9 gives 7 entries, 0.3 gives 1, and 0 or
     * a negative value gives none.
     */
    public List<String> getZhuzhaungtuData2(double v, String type) {
        List<String> w1 = new ArrayList<>();
        int w11 = (int) v;
        if (v > 0 && v < 1) {
            w11 = 1;
        }
        for (int i = 0; i < w11; i++) {
            w1.add(type);
        }
        return w1;
    }

    /**
     * The cast binds before the division, so the integer part is divided by ten. For example, 25.7
     * gives 2 entries, while 5 gives 0, raised to 1 because it is positive.
     */
    public List<String> getZhuzhaungtuData(double v, String type) {
        List<String> w1 = new ArrayList<>();
        int w11 = (int) v / 10;
        if (w11 <= 0) {
            if (v > 0) {
                w11 = 1;
            }
        }
        for (int i = 0; i < w11; i++) {
            w1.add(type);
        }
        return w1;
    }

    /**
     * The cast requires the column's parent to be a LinearLayout. The height becomes unit count
     * times itemHeight, so 7 units at 9dp give 63dp.
     */
    private void setRecyclerViewLayoutParams(View recyclerView, int size) {
        LinearLayout.LayoutParams rvParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
        int itemHeight = this.itemHeight * size;
        rvParams.height = itemHeight;
        recyclerView.setLayoutParams(rvParams);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

}
