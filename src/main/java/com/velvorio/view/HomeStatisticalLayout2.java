/*
 * Custom rounded home-screen card that draws six labelled vertical bars, each a RecyclerView
 * holding one item of itemHeight per unit of bar height. After the host sets titles, sfcf and
 * gsgr, start() requests performance data, and the first six entries of the chosen list fill the
 * value labels, captions and bars, scaled against the largest total. getOverdueBill fills the same
 * six bars from an overdue-bill summary, scaling each bar by its own rate instead. Both toggle
 * pairs (rb0/rb1 and tvYS/tvYXTime) go through setYStyle, which stores the chosen timeType in
 * type, restyles rb0 and rb1 and refetches performance data. sfcf is read when a reply arrives and
 * gsgr when a request is built, so changing them affects only later requests.
 */
package com.velvorio.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvorio.MainApplication;
import com.velvorio.R;
import com.velvorio.module_all.adapter.ZhuzhuangtuAdapter;
import com.velvorio.module_zz.model.AchievementIndexModel;
import com.velvorio.module_zz.model.OverdueTotalVO;
import com.velvorio.module_zz.model.OverdueTotalVOModel;
import com.velvorio.module_zz.model.TotalVO;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlC;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.CommonUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.TextStringUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.tools.YjwTools;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

/*** 首页---应收图表
 *
 */
public class HomeStatisticalLayout2 extends RoundLinearLayout implements View.OnClickListener {
    private String overdue = "2";
    /**
     * timeType sent with every performance request; setYStyle writes "2" for index 1 and "1" for
     * index 2, so the default equals the value index 1 stores.
     */
    private String type = "2";

    /**
     * Height in pixels of one bar item, 12dp converted with the application context; every bar
     * height and the chart's minimum height are multiples of it.
     */
    private int itemHeight = CommonUtils.dip2px(MainApplication.getContext(), 12);

    /**
     * Inflates the layout into this view before initUI runs, because every findViewById lookup
     * there depends on the inflated children.
     */
    public HomeStatisticalLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_statistical_chart_home2, this, true);
        initUI();
    }

    /**
     * start() copies titles into this view only when titles is non-empty; otherwise the layout's
     * own text stays.
     */
    private TextView title;
    private RadioGroup group;
    private RoundTextView rb0;
    private RoundTextView rb1;
    /**
     * Second toggle pair: their clicks reach onClick and select the same two states as rb0 and
     * rb1.
     */
    private RadioButton tvYS, tvYXTime;
    /**
     * Captions under the six columns; only the performance path fills them, from each entry's
     * time, so setData leaves the previous captions in place.
     */
    private TextView txt1, txt2, txt3, txt4, txt5, txt6;
    private TextView tvTotal, tvShou1, tvShou2, tvShou3, tvShou4;
    /**
     * Value labels for the six bars, written by all three data methods.
     */
    private TextView tvFu1, tvFu2, tvFu3, tvFu4, tvFu5, tvFu6;
    /**
     * The rvFu views are the six bars the data methods draw into; each one's height is set to its
     * item count times itemHeight.
     */
    private RecyclerView rvShou1, rvFu1, rvShou2, rvFu2, rvShou3, rvFu3, rvShou4, rvFu4, rvFu5, rvFu6;
    private LinearLayout llTu;
    private TextView schMore;
    private TotalVO totalVO;
    /**
     * Card title set by the host before start(); null or empty leaves the title view untouched.
     */
    private String titles = "";

    public String getTitles() {
        return titles;
    }

    /*** 设置但前标题
     *
     */
    public void setTitles(String titles) {
        this.titles = titles;
    }

    /**
     * Looks up every child view and wires both toggle pairs; it must run after inflation.
     */
    private void initUI() {
        group = (RadioGroup) findViewById(R.id.group);
        rb0 = (RoundTextView) findViewById(R.id.rb0);
        rb1 = (RoundTextView) findViewById(R.id.rb1);
        tvYS = (RadioButton) findViewById(R.id.tvYS);
        txt1 = (TextView) findViewById(R.id.txt1);
        txt2 = (TextView) findViewById(R.id.txt2);
        txt3 = (TextView) findViewById(R.id.txt3);
        txt4 = (TextView) findViewById(R.id.txt4);
        txt5 = (TextView) findViewById(R.id.txt5);
        txt6 = (TextView) findViewById(R.id.txt6);
        tvYXTime = (RadioButton) findViewById(R.id.tvYXTime);
        tvTotal = (TextView) findViewById(R.id.tv_total);
        tvShou1 = (TextView) findViewById(R.id.tv_shou_1);
        tvShou2 = (TextView) findViewById(R.id.tv_shou_2);
        tvShou3 = (TextView) findViewById(R.id.tv_shou_3);
        tvShou4 = (TextView) findViewById(R.id.tv_shou_4);
        tvFu1 = (TextView) findViewById(R.id.tv_fu_1);
        tvFu2 = (TextView) findViewById(R.id.tv_fu_2);
        tvFu3 = (TextView) findViewById(R.id.tv_fu_3);
        tvFu4 = (TextView) findViewById(R.id.tv_fu_4);
        tvFu5 = (TextView) findViewById(R.id.tv_fu_5);
        tvFu6 = (TextView) findViewById(R.id.tv_fu_6);

        title = (TextView) findViewById(R.id.title);

        rvShou1 = (RecyclerView) findViewById(R.id.rv_shou_1);
        rvFu1 = (RecyclerView) findViewById(R.id.rv_fu_1);
        rvShou2 = (RecyclerView) findViewById(R.id.rv_shou_2);
        rvFu2 = (RecyclerView) findViewById(R.id.rv_fu_2);
        rvShou3 = (RecyclerView) findViewById(R.id.rv_shou_3);
        rvFu3 = (RecyclerView) findViewById(R.id.rv_fu_3);
        rvShou4 = (RecyclerView) findViewById(R.id.rv_shou_4);
        rvFu4 = (RecyclerView) findViewById(R.id.rv_fu_4);
        llTu = (LinearLayout) findViewById(R.id.ll_tu);
        rvFu5 = (RecyclerView) findViewById(R.id.rv_fu_5);
        rvFu6 = (RecyclerView) findViewById(R.id.rv_fu_6);

        tvYS.setOnClickListener(this);
        tvYXTime.setOnClickListener(this);
        // rb0 selects index 1 (timeType "2") and rb1 index 2 (timeType "1"), and each click
        // refetches performance data.
        rb0.setOnClickListener(view -> {
            setYStyle(1, true);

        });
        rb1.setOnClickListener(view -> {
            setYStyle(2, true);

        });

        // Reserves room for a full bar of 8 items, the height getZhuzhaungtuData2 gives a column
        // whose total equals the maximum.
        llTu.setMinimumHeight(8 * itemHeight);

        // Setting a listener again replaces the earlier one with the same behaviour, so rb0 and
        // rb1 each end up with a single handler.
        rb0.setOnClickListener(view -> {
            setYStyle(1, true);

        });
        rb1.setOnClickListener(view -> {
            setYStyle(2, true);

        });

    }

    /**
     * Chooses which list of a performance reply is drawn: "cf" draws tenants, "sf" draws housing,
     * and any other value leaves the bars unchanged.
     */
    private String sfcf = "cf";
    /**
     * Overrides the type request parameter: "gr" sends 2 and "gs" sends 1; any other value keeps
     * the type passed to getPerformance.
     */
    private String gsgr = "gr";

    /**
     * Read when a performance reply arrives, not when the request is sent.
     */
    public void setSfCf(String sfcf) {
        this.sfcf = sfcf;
    }

    /**
     * Read when the performance request is built.
     */
    public void setGsgr(String gsgr) {
        this.gsgr = gsgr;
    }

    /**
     * Entry point once the host has set titles, sfcf and gsgr: applies the title, then requests
     * with type 2 (unless gsgr overrides it), time 1 and the current timeType.
     */
    public void start() {
        if (titles != null && !titles.equals("")) {
            title.setText(titles);
        }
        getPerformance(2, 1, type);
    }

    /**
     * 获取业绩数据
     * type 1公司，2个人
     */
    private void getPerformance(int type, int time, String timeType) {
        // The gsgr override wins over the argument, so with the default "gr" every request sends
        // type 2 whatever the caller passed.
        if (gsgr.equals("gr")) {
            type = 2;
        } else if (gsgr.equals("gs")) {
            type = 1;
        }
        HttpParams params = new HttpParams();
        params.put("type", type);
        params.put("time", time);
        params.put("timeType", timeType);

        HttpUtils.get(getContext(), HttpUrlC.getPerformance(), params, new HttpCallBack() {
            @Override
            public void Before() {

            }

            @Override
            public void OnSucceess(String data) {

                AchievementIndexModel model = GsonUtils.parseFromJson(data, AchievementIndexModel.class);
                // Replies with any other code are dropped without a message and the previous bars
                // stay on screen; only OnFailed shows a toast.
                if ("200".equals(model.getCode())) {
                    if (sfcf.equals("cf")) {
                        setDataGerenCf(model);
                    } else if (sfcf.equals("sf")) {
                        setDataGeren(model);
                    }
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
     * 获取逾期账单统计
     */
    public void getOverdueBill(String overdue, String type) {
        // The parameters shadow the fields overdue and type, so the request is built only from the
        // arguments.
        HttpParams params = new HttpParams();
        params.put("overdue", overdue);

        // A null or empty type omits the parameter; the reply's own type is then used to select
        // the matching toggle.
        if (!TextUtils.isEmpty(type)) {
            params.put("type", type);
        }
        HttpUtils.get(getContext(), HttpUrlC.getOverdueBill(), params, new HttpCallBack() {
            @Override
            public void Before() {

            }

            @Override
            public void OnSucceess(String data) {

                OverdueTotalVOModel model = GsonUtils.parseFromJson(data, OverdueTotalVOModel.class);
                if ("200".equals(model.getCode())) {
                    // Passing click false makes the toggle and the stored timeType follow the
                    // reply without starting a performance request; a reply type other than 1 or 2
                    // leaves both as they were.
                    if (TextUtils.isEmpty(type)) {
                        setYStyle(model.getData().getType(), false);
                    }
                    // Runs whether or not type was given, and overwrites the same six bars the
                    // performance path draws.
                    setData(model.getData());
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
     * Draws the housing list of a performance reply. The list must hold at least six entries
     * because indexes 0 to 5 are read directly, while the scaling maximum is taken over every
     * entry.
     */
    public void setDataGeren(AchievementIndexModel model) {
        tvFu1.setText(TextStringUtils.subZeroAndDot("" + model.getData().getHousing().get(0).getTotalNum()));
        tvFu2.setText(TextStringUtils.subZeroAndDot("" + model.getData().getHousing().get(1).getTotalNum()));
        tvFu3.setText(TextStringUtils.subZeroAndDot("" + model.getData().getHousing().get(2).getTotalNum()));
        tvFu4.setText(TextStringUtils.subZeroAndDot("" + model.getData().getHousing().get(3).getTotalNum()));
        tvFu5.setText(TextStringUtils.subZeroAndDot("" + model.getData().getHousing().get(4).getTotalNum()));
        tvFu6.setText(TextStringUtils.subZeroAndDot("" + model.getData().getHousing().get(5).getTotalNum()));

        // Captions take each entry's time value, formatted the same way as the totals.
        txt1.setText(TextStringUtils.subZeroAndDot("" + model.getData().getHousing().get(0).getTime()));
        txt2.setText(TextStringUtils.subZeroAndDot("" + model.getData().getHousing().get(1).getTime()));
        txt3.setText(TextStringUtils.subZeroAndDot("" + model.getData().getHousing().get(2).getTime()));
        txt4.setText(TextStringUtils.subZeroAndDot("" + model.getData().getHousing().get(3).getTime()));
        txt5.setText(TextStringUtils.subZeroAndDot("" + model.getData().getHousing().get(4).getTime()));
        txt6.setText(TextStringUtils.subZeroAndDot("" + model.getData().getHousing().get(5).getTime()));

        // Layout managers are recreated on every refresh, so each bar is laid out as a plain
        // vertical list of items.
        rvFu1.setLayoutManager(new LinearLayoutManager(getContext()));
        rvFu2.setLayoutManager(new LinearLayoutManager(getContext()));
        rvFu3.setLayoutManager(new LinearLayoutManager(getContext()));
        rvFu4.setLayoutManager(new LinearLayoutManager(getContext()));
        rvFu5.setLayoutManager(new LinearLayoutManager(getContext()));
        rvFu6.setLayoutManager(new LinearLayoutManager(getContext()));
        // Collects every total, not just the first six, as input to YjwTools.getMAXD for the
        // scaling maximum.
        List<Double> list = new ArrayList<>();
        for (int i = 0; i < model.getData().getHousing().size(); i++) {
            list.add((Double) model.getData().getHousing().get(i).getTotalNum());
        }
        Double max = YjwTools.getInstance().getMAXD(list);
        // Each ratio is a column total divided by max: a total of 30 with a max of 120 gives 0.25,
        // which getZhuzhaungtuData2 turns into (int)(0.25 × 8) = 2 items, a bar 24dp tall.
        double d1 = model.getData().getHousing().get(0).getTotalNum() / max;
        double d2 = model.getData().getHousing().get(1).getTotalNum() / max;
        double d3 = model.getData().getHousing().get(2).getTotalNum() / max;
        double d4 = model.getData().getHousing().get(3).getTotalNum() / max;
        // The fifth total stays unscaled here and is divided by max where it is used, giving the
        // same ratio as the other columns.
        double d5 = model.getData().getHousing().get(4).getTotalNum();

        double d6 = model.getData().getHousing().get(5).getTotalNum() / max;

        // Item lists are built twice per column, once to size the view and once for its adapter;
        // both calls return the same count for the same ratio.
        setRecyclerViewLayoutParams(rvFu1, getZhuzhaungtuData2(d1, "应收").size());
        setRecyclerViewLayoutParams(rvFu2, getZhuzhaungtuData2(d2, "应收").size());
        setRecyclerViewLayoutParams(rvFu3, getZhuzhaungtuData2(d3, "应收").size());
        setRecyclerViewLayoutParams(rvFu4, getZhuzhaungtuData2(d4, "应收").size());
        setRecyclerViewLayoutParams(rvFu5, getZhuzhaungtuData2(d5 / max, "应收").size());
        setRecyclerViewLayoutParams(rvFu6, getZhuzhaungtuData2(d6, "应收").size());

        // Each adapter gets one "应收" string per bar item and the same third argument 1 as every
        // other bar in this view.
        rvFu1.setAdapter(new ZhuzhuangtuAdapter(getZhuzhaungtuData2(d1, "应收"), getContext(), 1));
        rvFu2.setAdapter(new ZhuzhuangtuAdapter(getZhuzhaungtuData2(d2, "应收"), getContext(), 1));
        rvFu3.setAdapter(new ZhuzhuangtuAdapter(getZhuzhaungtuData2(d3, "应收"), getContext(), 1));
        rvFu4.setAdapter(new ZhuzhuangtuAdapter(getZhuzhaungtuData2(d4, "应收"), getContext(), 1));
        rvFu5.setAdapter(new ZhuzhuangtuAdapter(getZhuzhaungtuData2(d5 / max, "应收"), getContext(), 1));
        rvFu6.setAdapter(new ZhuzhuangtuAdapter(getZhuzhaungtuData2(d6, "应收"), getContext(), 1));
    }

    /**
     * Same drawing as setDataGeren but from the tenants list, used when sfcf is "cf"; the same
     * six-entry minimum applies.
     */
    public void setDataGerenCf(AchievementIndexModel model) {
        tvFu1.setText(TextStringUtils.subZeroAndDot("" + model.getData().getTenants().get(0).getTotalNum()));
        tvFu2.setText(TextStringUtils.subZeroAndDot("" + model.getData().getTenants().get(1).getTotalNum()));
        tvFu3.setText(TextStringUtils.subZeroAndDot("" + model.getData().getTenants().get(2).getTotalNum()));
        tvFu4.setText(TextStringUtils.subZeroAndDot("" + model.getData().getTenants().get(3).getTotalNum()));
        tvFu5.setText(TextStringUtils.subZeroAndDot("" + model.getData().getTenants().get(4).getTotalNum()));
        tvFu6.setText(TextStringUtils.subZeroAndDot("" + model.getData().getTenants().get(5).getTotalNum()));

        txt1.setText(TextStringUtils.subZeroAndDot("" + model.getData().getTenants().get(0).getTime()));
        txt2.setText(TextStringUtils.subZeroAndDot("" + model.getData().getTenants().get(1).getTime()));
        txt3.setText(TextStringUtils.subZeroAndDot("" + model.getData().getTenants().get(2).getTime()));
        txt4.setText(TextStringUtils.subZeroAndDot("" + model.getData().getTenants().get(3).getTime()));
        txt5.setText(TextStringUtils.subZeroAndDot("" + model.getData().getTenants().get(4).getTime()));
        txt6.setText(TextStringUtils.subZeroAndDot("" + model.getData().getTenants().get(5).getTime()));

        rvFu1.setLayoutManager(new LinearLayoutManager(getContext()));
        rvFu2.setLayoutManager(new LinearLayoutManager(getContext()));
        rvFu3.setLayoutManager(new LinearLayoutManager(getContext()));
        rvFu4.setLayoutManager(new LinearLayoutManager(getContext()));
        rvFu5.setLayoutManager(new LinearLayoutManager(getContext()));
        rvFu6.setLayoutManager(new LinearLayoutManager(getContext()));
        List<Double> list = new ArrayList<>();
        for (int i = 0; i < model.getData().getTenants().size(); i++) {
            list.add((Double) model.getData().getTenants().get(i).getTotalNum());
        }
        Double max = YjwTools.getInstance().getMAXD(list);
        double d1 = model.getData().getTenants().get(0).getTotalNum() / max;
        double d2 = model.getData().getTenants().get(1).getTotalNum() / max;
        double d3 = model.getData().getTenants().get(2).getTotalNum() / max;
        double d4 = model.getData().getTenants().get(3).getTotalNum() / max;
        double d5 = model.getData().getTenants().get(4).getTotalNum();

        double d6 = model.getData().getTenants().get(5).getTotalNum() / max;

        setRecyclerViewLayoutParams(rvFu1, getZhuzhaungtuData2(d1, "应收").size());
        setRecyclerViewLayoutParams(rvFu2, getZhuzhaungtuData2(d2, "应收").size());
        setRecyclerViewLayoutParams(rvFu3, getZhuzhaungtuData2(d3, "应收").size());
        setRecyclerViewLayoutParams(rvFu4, getZhuzhaungtuData2(d4, "应收").size());
        setRecyclerViewLayoutParams(rvFu5, getZhuzhaungtuData2(d5 / max, "应收").size());
        setRecyclerViewLayoutParams(rvFu6, getZhuzhaungtuData2(d6, "应收").size());

        rvFu1.setAdapter(new ZhuzhuangtuAdapter(getZhuzhaungtuData2(d1, "应收"), getContext(), 1));
        rvFu2.setAdapter(new ZhuzhuangtuAdapter(getZhuzhaungtuData2(d2, "应收"), getContext(), 1));
        rvFu3.setAdapter(new ZhuzhuangtuAdapter(getZhuzhaungtuData2(d3, "应收"), getContext(), 1));
        rvFu4.setAdapter(new ZhuzhuangtuAdapter(getZhuzhaungtuData2(d4, "应收"), getContext(), 1));
        rvFu5.setAdapter(new ZhuzhuangtuAdapter(getZhuzhaungtuData2(d5 / max, "应收"), getContext(), 1));
        rvFu6.setAdapter(new ZhuzhuangtuAdapter(getZhuzhaungtuData2(d6, "应收"), getContext(), 1));
    }

    /**
     * Draws an overdue-bill summary into the six bars: the labels get the counts in the order
     * today, three, ten, tenUp, twenty, thirty, and each bar's height comes from its matching rate
     * rather than from a shared maximum. The txt captions are not changed.
     */
    public void setData(OverdueTotalVO model) {

        tvFu1.setText(TextStringUtils.subZeroAndDot(model.getToday() + ""));
        tvFu2.setText(TextStringUtils.subZeroAndDot(model.getThree() + ""));
        tvFu3.setText(TextStringUtils.subZeroAndDot(model.getTen() + ""));
        tvFu4.setText(TextStringUtils.subZeroAndDot(model.getTenUp() + ""));
        tvFu5.setText(TextStringUtils.subZeroAndDot(model.getTwenty() + ""));
        tvFu6.setText(TextStringUtils.subZeroAndDot(model.getThirty() + ""));

        rvFu1.setLayoutManager(new LinearLayoutManager(getContext()));
        rvFu2.setLayoutManager(new LinearLayoutManager(getContext()));
        rvFu3.setLayoutManager(new LinearLayoutManager(getContext()));
        rvFu4.setLayoutManager(new LinearLayoutManager(getContext()));
        rvFu5.setLayoutManager(new LinearLayoutManager(getContext()));
        rvFu6.setLayoutManager(new LinearLayoutManager(getContext()));
        // Adapters are set before the heights here; the order has no effect because both use the
        // same item count.
        rvFu1.setAdapter(new ZhuzhuangtuAdapter(getZhuzhaungtuData(model.getTodayRate(), "应收"), getContext(), 1));
        rvFu2.setAdapter(new ZhuzhuangtuAdapter(getZhuzhaungtuData(model.getThreeRate(), "应收"), getContext(), 1));
        rvFu3.setAdapter(new ZhuzhuangtuAdapter(getZhuzhaungtuData(model.getTenRate(), "应收"), getContext(), 1));
        rvFu4.setAdapter(new ZhuzhuangtuAdapter(getZhuzhaungtuData(model.getTenUpRate(), "应收"), getContext(), 1));
        rvFu5.setAdapter(new ZhuzhuangtuAdapter(getZhuzhaungtuData(model.getTwentyRate(), "应收"), getContext(), 1));
        rvFu6.setAdapter(new ZhuzhuangtuAdapter(getZhuzhaungtuData(model.getThirtyRate(), "应收"), getContext(), 1));

        setRecyclerViewLayoutParams(rvFu1, getZhuzhaungtuData(model.getTodayRate(), "应收").size());
        setRecyclerViewLayoutParams(rvFu2, getZhuzhaungtuData(model.getThreeRate(), "应收").size());
        setRecyclerViewLayoutParams(rvFu3, getZhuzhaungtuData(model.getTenRate(), "应收").size());
        setRecyclerViewLayoutParams(rvFu4, getZhuzhaungtuData(model.getTenUpRate(), "应收").size());
        setRecyclerViewLayoutParams(rvFu5, getZhuzhaungtuData(model.getTwentyRate(), "应收").size());
        setRecyclerViewLayoutParams(rvFu6, getZhuzhaungtuData(model.getThirtyRate(), "应收").size());

    }

    /**
     * Turns a ratio into a bar item count out of 8 by truncating ratio × 8; ratio 1 gives 8. A
     * small positive ratio still yields one item: 0.1 gives (int)0.8 = 0, which is raised to 1.
     * Zero, a negative ratio, or NaN from 0/0 gives an empty list. The type string is repeated
     * once per item.
     */
    public List<String> getZhuzhaungtuData2(double baifenbi, String type) {
        List<String> list = new ArrayList<>();
        int result = (int) (baifenbi * 8);
        if (result <= 0) {
            if (baifenbi > 0 && baifenbi < 1) {
                result = 1;
            }
        }
        for (int j = 0; j < result; j++) {
            list.add(type);
        }
        return list;
    }


    /**
     * Turns a rate into one item per whole 10. The cast applies to data before the division, so
     * 45.7 becomes 45 and then 45 / 10 = 4 items. A positive rate below 10 gets one item (7.5
     * gives 1), zero or negative gets none, and 100 gives 10 items, taller than the 8-item minimum
     * the chart reserves.
     */
    public List<String> getZhuzhaungtuData(double data, String type) {
        List<String> list = new ArrayList<>();
        int result = (int) data / 10;
        if (result <= 0) {
            if (data > 0) {
                result = 1;
            } else {
                result = 0;
            }
        }
        for (int j = 0; j < result; j++) {
            list.add(type);
        }
        return list;
    }

    /**
     * Sets a bar's height to size items of itemHeight, so size 0 collapses it to zero height. The
     * cast requires LinearLayout.LayoutParams, which means the bar must sit directly in a
     * LinearLayout.
     */
    private void setRecyclerViewLayoutParams(View rv, int size) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) rv.getLayoutParams();
        lp.height = size * (itemHeight);
        rv.setLayoutParams(lp);
    }

    /**
     * 切换选中样式
     *
     * @param click 是否重新获取数据
     */
    private void setYStyle(int index, boolean click) {
        // Index 1 selects rb0 and stores timeType "2"; index 2 selects rb1 and stores "1". The
        // selected button gets white text on the blue background, the other the grey pair.
        if (index == 1) {
            type = "2";
            rb0.setTextColor(Color.parseColor("#ffffff"));
            rb0.getDelegate().setBackgroundColor(Color.parseColor("#3665C0"));

            rb1.setTextColor(Color.parseColor("#5C6665"));
            rb1.getDelegate().setBackgroundColor(Color.parseColor("#F7F8FA"));
        } else if (index == 2) {
            type = "1";
            rb1.setTextColor(Color.parseColor("#ffffff"));
            rb1.getDelegate().setBackgroundColor(Color.parseColor("#3665C0"));

            rb0.setTextColor(Color.parseColor("#5C6665"));
            rb0.getDelegate().setBackgroundColor(Color.parseColor("#F7F8FA"));
        }
        // Only clicks refetch; getOverdueBill passes false so syncing the toggle to a reply does
        // not start a second request. With another index the request still goes out with the
        // unchanged type.
        if (click)
            getPerformance(2, 1, type);
    }

    /**
     * tvYS and tvYXTime repeat the rb0 and rb1 calls, so either pair changes the stored timeType
     * and refetches; clicks from other views are ignored.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tvYS) {
            setYStyle(1, true);
        } else if (view.getId() == R.id.tvYXTime) {
            setYStyle(2, true);
        }


    }
}
