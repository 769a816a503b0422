/*
 * A rounded card that shows a seven-bar usage chart: it inflates its layout and binds its views in
 * the constructor, then `start` stores the request identifiers and fetches seven x-axis labels and
 * seven values from the server. On a "200" reply, `initDataRecord` writes each value and label
 * under its bar. It sizes each bar's RecyclerView to a whole number of fixed-height segments. Call
 * `setTitles` before `start` for a custom heading to show. Tapping the heading later opens the
 * detail activity with the same identifiers that `start` stored, so `start` must run first for
 * those extras to be filled.
 */
package com.velvorio.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvorio.MainApplication;
import com.velvorio.R;
import com.velvorio.module_all.adapter.ZhuzhuangtuAdapter;
import com.velvorio.module_zz.business.lock_meter.IntelligentMeterYdJlActivity;
import com.velvorio.module_zz.model.ChartMeterJlModel;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.CommonUtils;
import com.velvorio.tools.ConvertUtil;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ToasterUtils;
import com.flyco.roundview.RoundLinearLayout;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 锁：近七日用电柱状图
 */
public class StatisticalChartMeterJlLayout extends RoundLinearLayout implements View.OnClickListener{
    /* -----网络请求-----*/
    private int businessType;//业务类型
    private String housingId;//房源id
    private String roomId;//房间id
    private String tenantsId;//租客id
    private String lockType;//设备类型
    private int lockBrand;//品牌

    private LinearLayout llTu;
    private RecyclerView rvShou1;
    private TextView tvFu1;
    private RecyclerView rvFu1;
    private RecyclerView rvShou2;
    private TextView tvFu2;
    private RecyclerView rvFu2;
    private RecyclerView rvShou3;
    private TextView tvFu3;
    private RecyclerView rvFu3;
    private RecyclerView rvShou4;
    private TextView tvFu4;
    private RecyclerView rvFu4;
    private RecyclerView rvShou5;
    private TextView tvFu5;
    private RecyclerView rvFu5;
    private RecyclerView rvShou6;
    private TextView tvFu6;
    private RecyclerView rvFu6;
    private RecyclerView rvShou7;
    private TextView tvFu7;
    private RecyclerView rvFu7;
    private View lineView;
    private TextView txt1;
    private TextView txt2;
    private TextView txt3;
    private TextView txt4;
    private TextView txt5;
    private TextView txt6;
    private TextView txt7;

    private RelativeLayout titleRl;//标题区域
    private TextView title;//标题
    private ImageView titleMore;//标题 > 图标

    /**
     * Height of one bar segment: 12dp converted to pixels through the application context. A bar
     * with n segments is n times this tall.
     */
    private int itemHeight = CommonUtils.dip2px(MainApplication.getContext(), 12);//柱状图每一段的高度
    /**
     * Empty by default; `start` only replaces the heading text when this is non-null and
     * non-empty, so otherwise the layout's own title stays.
     */
    private String titles="";

    public String getTitles() {
        return titles;
    }

    public void setTitles(String titles) {
        this.titles = titles;
    }

    public StatisticalChartMeterJlLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_statistical_chart_meter_jl, this);
        initUI();
    }

    private void initUI() {
        titleRl = findViewById(R.id.title_rl);
        title = findViewById(R.id.title);
        titleMore = findViewById(R.id.title_more);
        llTu = findViewById(R.id.ll_tu);
        rvShou1 = findViewById(R.id.rv_shou_1);
        tvFu1 = findViewById(R.id.tv_fu_1);
        rvFu1 = findViewById(R.id.rv_fu_1);
        rvShou2 = findViewById(R.id.rv_shou_2);
        tvFu2 = findViewById(R.id.tv_fu_2);
        rvFu2 = findViewById(R.id.rv_fu_2);
        rvShou3 = findViewById(R.id.rv_shou_3);
        tvFu3 = findViewById(R.id.tv_fu_3);
        rvFu3 = findViewById(R.id.rv_fu_3);
        rvShou4 = findViewById(R.id.rv_shou_4);
        tvFu4 = findViewById(R.id.tv_fu_4);
        rvFu4 = findViewById(R.id.rv_fu_4);
        rvShou5 = findViewById(R.id.rv_shou_5);
        tvFu5 = findViewById(R.id.tv_fu_5);
        rvFu5 = findViewById(R.id.rv_fu_5);
        rvShou6 = findViewById(R.id.rv_shou_6);
        tvFu6 = findViewById(R.id.tv_fu_6);
        rvFu6 = findViewById(R.id.rv_fu_6);
        rvShou7 = findViewById(R.id.rv_shou_7);
        tvFu7 = findViewById(R.id.tv_fu_7);
        rvFu7 = findViewById(R.id.rv_fu_7);
        lineView = findViewById(R.id.line_view);

        txt1 = findViewById(R.id.txt1);
        txt2 = findViewById(R.id.txt2);
        txt3 = findViewById(R.id.txt3);
        txt4 = findViewById(R.id.txt4);
        txt5 = findViewById(R.id.txt5);
        txt6 = findViewById(R.id.txt6);
        txt7 = findViewById(R.id.txt7);

        titleRl.setOnClickListener(this);
        // Reserves room for 12 segments (144dp) so the chart area keeps its height while bars are
        // short or still empty. It is a minimum only, so taller bars still grow the area.
        llTu.setMinimumHeight(itemHeight*12);

        if(lockBrand==3){
            titleMore.setVisibility(View.VISIBLE);
        }else if(lockBrand==4){
            titleMore.setVisibility(View.GONE);
        }

    }

    /**
     * Fields are assigned before the request because the request reads them and `onClick` later
     * reuses them. The heading is set here rather than in the constructor, so `setTitles` has to
     * be called before this.
     */
    public void start(int businessType, String housingId, String roomId, String tenantsId, String lockType, int lockBrand) {
        if(titles!=null&&!titles.equals("")){
            title.setText(titles);
        }
        this.businessType = businessType;
        this.housingId = housingId;
        this.roomId = roomId;
        this.tenantsId = tenantsId;
        this.lockType = lockType;
        this.lockBrand = lockBrand;
        getRoomsSevenWattDataRecord();
    }

    /**
     * 智能门锁-近七日用电记录
     */
    private void getRoomsSevenWattDataRecord() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("businessType", businessType);
        httpParams.put("housingId", housingId);
        httpParams.put("lockType", lockType);
        // `roomId` is always sent, as an empty string when absent, while `tenantsId` is sent only
        // when it has text.
        if (!TextUtils.isEmpty(roomId)) {
            httpParams.put("roomId", roomId);
        } else {
            httpParams.put("roomId", "");
        }
        if (!TextUtils.isEmpty(tenantsId)) {
            httpParams.put("tenantsId", tenantsId);
        }

        HttpUtils.get(getContext(), HttpUrlW.getRoomsSevenWattDataRecord(), httpParams, new HttpCallBack() {
            @Override
            public void Before() {

            }

            @Override
            public void OnSucceess(String result) {
                Logger.d(" 最近七天用电柱状图 =  " + result);
                ChartMeterJlModel chartMeterJlModel = GsonUtils.parseFromJson(result, ChartMeterJlModel.class);
                // Replies that fail to parse or carry any code other than "200" are dropped
                // without a message; only a transport failure shows a toast.
                if (chartMeterJlModel != null && "200".equals(chartMeterJlModel.getCode())) {
                    initDataRecord(chartMeterJlModel);
                }
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void Finished() {

            }
        });
    }

    /**
     * Returns early only when `data` is null. Otherwise both the y-axis and the x-axis lists must
     * hold at least seven entries, because indexes 0 to 6 are read directly. Each value is passed
     * to `roundOne` with precision 2 before being shown as text.
     */
    public void initDataRecord(ChartMeterJlModel chartMeterJlModel) {
        if(chartMeterJlModel.getData()==null){
            return;
        }
        tvFu1.setText(ConvertUtil.roundOne(chartMeterJlModel.getData().getYaxis().get(0), 2));
        tvFu2.setText(ConvertUtil.roundOne(chartMeterJlModel.getData().getYaxis().get(1),2));
        tvFu3.setText(ConvertUtil.roundOne(chartMeterJlModel.getData().getYaxis().get(2),2));
        tvFu4.setText(ConvertUtil.roundOne(chartMeterJlModel.getData().getYaxis().get(3),2));
        tvFu5.setText(ConvertUtil.roundOne(chartMeterJlModel.getData().getYaxis().get(4),2));
        tvFu6.setText(ConvertUtil.roundOne(chartMeterJlModel.getData().getYaxis().get(5),2));
        tvFu7.setText(ConvertUtil.roundOne(chartMeterJlModel.getData().getYaxis().get(6),2));

        txt1.setText(chartMeterJlModel.getData().getXaxis().get(0));
        txt2.setText(chartMeterJlModel.getData().getXaxis().get(1));
        txt3.setText(chartMeterJlModel.getData().getXaxis().get(2));
        txt4.setText(chartMeterJlModel.getData().getXaxis().get(3));
        txt5.setText(chartMeterJlModel.getData().getXaxis().get(4));
        txt6.setText(chartMeterJlModel.getData().getXaxis().get(5));
        txt7.setText(chartMeterJlModel.getData().getXaxis().get(6));

        // A default `LinearLayoutManager` stacks the segment items vertically. This is set on
        // every call, so a repeated response replaces the managers as well as the adapters.
        rvFu1.setLayoutManager(new LinearLayoutManager(getContext()));
        rvFu2.setLayoutManager(new LinearLayoutManager(getContext()));
        rvFu3.setLayoutManager(new LinearLayoutManager(getContext()));
        rvFu4.setLayoutManager(new LinearLayoutManager(getContext()));
        rvFu5.setLayoutManager(new LinearLayoutManager(getContext()));
        rvFu6.setLayoutManager(new LinearLayoutManager(getContext()));
        rvFu7.setLayoutManager(new LinearLayoutManager(getContext()));

        // Bar height is the segment count times `itemHeight`, for example 3 segments give 36dp.
        // The height is set before the adapter so the view already has its final size when the
        // items bind.
        setRecyclerViewLayoutParams(rvFu1,getZhuzhaungtuData(chartMeterJlModel.getData().getYaxis().get(0),"用电").size());
        setRecyclerViewLayoutParams(rvFu2,getZhuzhaungtuData(chartMeterJlModel.getData().getYaxis().get(1),"用电").size());
        setRecyclerViewLayoutParams(rvFu3,getZhuzhaungtuData(chartMeterJlModel.getData().getYaxis().get(2),"用电").size());
        setRecyclerViewLayoutParams(rvFu4,getZhuzhaungtuData(chartMeterJlModel.getData().getYaxis().get(3),"用电").size());
        setRecyclerViewLayoutParams(rvFu5,getZhuzhaungtuData(chartMeterJlModel.getData().getYaxis().get(4),"用电").size());
        setRecyclerViewLayoutParams(rvFu6,getZhuzhaungtuData(chartMeterJlModel.getData().getYaxis().get(5),"用电").size());
        setRecyclerViewLayoutParams(rvFu7,getZhuzhaungtuData(chartMeterJlModel.getData().getYaxis().get(6),"用电").size());

        // Each bar's adapter gets one "用电" string per segment, so the number of drawn items
        // matches the height set above.
        rvFu1.setAdapter(new ZhuzhuangtuAdapter(getZhuzhaungtuData(chartMeterJlModel.getData().getYaxis().get(0),"用电"), getContext(), 1));
        rvFu2.setAdapter(new ZhuzhuangtuAdapter(getZhuzhaungtuData(chartMeterJlModel.getData().getYaxis().get(1),"用电"), getContext(), 1));
        rvFu3.setAdapter(new ZhuzhuangtuAdapter(getZhuzhaungtuData(chartMeterJlModel.getData().getYaxis().get(2),"用电"), getContext(), 1));
        rvFu4.setAdapter(new ZhuzhuangtuAdapter(getZhuzhaungtuData(chartMeterJlModel.getData().getYaxis().get(3),"用电"), getContext(), 1));
        rvFu5.setAdapter(new ZhuzhuangtuAdapter(getZhuzhaungtuData(chartMeterJlModel.getData().getYaxis().get(4),"用电"), getContext(), 1));
        rvFu6.setAdapter(new ZhuzhuangtuAdapter(getZhuzhaungtuData(chartMeterJlModel.getData().getYaxis().get(5),"用电"), getContext(), 1));
        rvFu7.setAdapter(new ZhuzhuangtuAdapter(getZhuzhaungtuData(chartMeterJlModel.getData().getYaxis().get(6),"用电"), getContext(), 1));
        // The divider line is only revealed once all seven bars and labels have been filled.
        lineView.setVisibility(View.VISIBLE);
    }

    /**
     * Turns a value into a segment count, one entry of `type` per 10 units. The cast applies to
     * `num` before the integer division, so 37.8 becomes 37 / 10, giving 3 segments. A positive
     * value under 10, such as 5.2, gives 0 here and is raised to 1 below so it stays visible. Zero
     * or negative values, such as -15 giving -1, end at 0, which yields an empty list and a bar of
     * height 0. There is no upper cap: 250 gives 25 segments.
     */
    public List<String> getZhuzhaungtuData(double num,String type){
        List<String> strings = new ArrayList<>();
        int wan = (int) num / 10;
        if(wan <= 0){
            if(num>0){
                wan = 1;
            }else {
                wan = 0;
            }
        }
        for (int i = 0; i < wan; i++) {
            strings.add(type);
        }
        return strings;
    }
    //设置柱子的高度
    private void setRecyclerViewLayoutParams(View view, int cishu) {
        LinearLayout.LayoutParams vp = (LinearLayout.LayoutParams) view.getLayoutParams();
        vp.height = cishu*itemHeight;
        view.setLayoutParams(vp);
    }

    @Override
    public void onClick(View v) {
        // Only the title row is registered with this listener. The extras are whatever `start`
        // stored, so they stay null or 0 if the row is tapped before `start` has run.
        if (v.getId()==R.id.title_rl){
            getContext().startActivity(new Intent(getContext(),IntelligentMeterYdJlActivity.class)
                    .putExtra("lockType",lockType)
                    .putExtra("businessType",businessType)
                    .putExtra("housingId",housingId)
                    .putExtra("roomId",roomId)
                    .putExtra("tenantsId",tenantsId)
                    .putExtra("lockBrand",lockBrand));
        }
    }
}
