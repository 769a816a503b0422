/*
 * A home-screen view that fetches performance figures over HTTP and draws them as six columns,
 * each holding a pair of vertical bars with a number label on each bar and a time label under each
 * column. The constructor inflates the layout and initUI binds the views and wires the two toggle
 * buttons and the radio group. Once the caller has used the setters, start() applies the labels
 * and sends the first request. The response goes to setDataGerenCf or setDataGeren, chosen by the
 * shared sfcf field. The overdue, sfcf, type and gsgr fields are changed by the setters and the UI
 * handlers, and are read each time a request is sent or its response is handled.
 */
package com.velvorio.view;

import android.content.Context;
import android.graphics.Color;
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
import com.velvorio.module_all.adapter.Zhuzhuangtu2Adapter;
import com.velvorio.module_all.adapter.ZhuzhuangtuAdapter;
import com.velvorio.module_zz.model.AchievementIndexModel;
import com.velvorio.module_zz.model.TotalVO;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlC;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.CommonUtils;
import com.velvorio.tools.ConvertUtil;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.TextStringUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.tools.YjwTools;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 统计图
 */
public class HomeStatisticalLayout4 extends RoundLinearLayout implements View.OnClickListener {


    private RecyclerView rvShou1;
    private TextView tvShou1;
    /**
     * rvFu1 to rvFu6 show the first bar of each column, filled from the tenants or housing list,
     * and tvFu1 to tvFu6 show that bar's total.
     */
    private RecyclerView rvFu1;
    private TextView tvFu1;
    private RecyclerView rvShou2;
    private TextView tvShou2;
    private RecyclerView rvFu2;
    private TextView tvFu2;
    private RecyclerView rvShou3;
    private TextView tvShou3;
    private RecyclerView rvFu3;
    private TextView tvFu3;
    private RecyclerView rvShou4;
    private TextView tvShou4;
    private RecyclerView rvFu4;
    private TextView tvFu4;
    private LinearLayout llTu;
    private RoundTextView htstart;
    private RoundTextView luruStart;
    private RadioGroup group;
    private RadioButton rb0;
    private RadioButton rb1;
    /**
     * "2" is the rb0 mode (unit 元) and "1" is the rb1 mode (unit 套(间)). start() reads only this
     * field to choose the unit labels, while the response handler reads only sfcf to choose which
     * lists to draw, so setOverdue alone does not change the data shown.
     */
    private String overdue = "2";
    private RecyclerView rvFu5;
    private TextView tvFu5;
    private RecyclerView rvFu6;
    private TextView tvFu6;
    /**
     * rv_fu_1_1 to rv_fu_6_1 show the second bar of each column, filled from the renewal or
     * housingRenewal list, and tv_fu_11 to tv_fu_66 show that bar's rounded total.
     */
    private RecyclerView rv_fu_1_1;
    private TextView tv_fu_1_1;
    private RecyclerView rv_fu_2_1;
    private TextView tv_fu_2_1;
    private RecyclerView rv_fu_3_1;
    private TextView tv_fu_3_1;
    private RecyclerView rv_fu_4_1;
    private RecyclerView rv_fu_5_1;
    private TextView tv_fu_5_1;
    private RecyclerView rv_fu_6_1;
    private TextView txt1;
    private TextView txt2;
    private TextView txt3;
    private TextView txt4;
    private TextView txt5;
    private TextView txt6;
    private TextView tv_fu_11;
    private TextView tv_fu_22;
    private TextView tv_fu_33;
    private TextView tv_fu_44;
    private TextView tv_fu_55;
    private TextView tv_fu_66;
    /**
     * Sent as timeType on every request. setYStyle sets it to "2" for htstart and "1" for
     * luruStart, and it starts as "2", the same value htstart sets.
     */
    private String type = "2";
    /**
     * Twelve dp converted to pixels through the application context. It is only used to give the
     * chart area a minimum height of eight such units in initUI.
     */
    private int itemHeight = CommonUtils.dip2px(MainApplication.getContext(), 12);
    private TextView rv_shou_4_1;
    private TotalVO totalVO;


    /**
     * start() puts a non-empty value on rb0; null or empty leaves the text from the layout.
     */
    public void setTitles(String titles) {
        this.titles = titles;
    }

    private String titles = "";

    /**
     * Either toggle changes the time type and requests new data at once. Views other than the two
     * toggles do nothing.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.htstart) {
            setYStyle(1, true);
        } else if (v.getId() == R.id.luruStart) {
            setYStyle(2, true);
        }
    }

    private TextView txtDanwei;
    /**
     * Only tested for being non-empty, which switches on the rewriting of the unit and kuai
     * labels; its text is never displayed.
     */
    private String danwei;
    private TextView kuai1;
    private TextView kuai2;
    /**
     * The layout's text is captured in initUI, so choosing rb0 can restore the original labels
     * after rb1 has replaced them with 租客 and 房东.
     */
    private CharSequence kuai1Default;
    private CharSequence kuai2Default;

    public void setOverdue(String overdue) {
        this.overdue = overdue;
    }


    private int typs;

    public void setTyps(int typs) {
        this.typs = typs;
    }

    /**
     * 单位
     *
     * @param danwei
     */
    public void setDanwei(String danwei) {
        this.danwei = danwei;
    }

    /**
     * "cf" sends the response to setDataGerenCf and "sf" to setDataGeren; with any other value a
     * successful response updates nothing.
     */
    private String sfcf = "cf";

    public void setSfCf(String sfcf) {
        this.sfcf = sfcf;
    }

    /**
     * "gr" forces the request's type parameter to 2 and "gs" forces it to 1; any other value keeps
     * the argument the caller passed.
     */
    private String gsgr = "gr";

    public void setGsgr(String gsgr) {
        this.gsgr = gsgr;
    }

    /**
     * The layout is inflated with attachToRoot set to true, so its views become children of this
     * view; initUI must run after that because every findViewById lookup depends on it.
     */
    public HomeStatisticalLayout4(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_statistical_chart_home4, this, true);
        initUI();
    }

    private void initUI() {
        group = (RadioGroup) findViewById(R.id.group);
        rb0 = (RadioButton) findViewById(R.id.rb0);
        rb1 = (RadioButton) findViewById(R.id.rb1);
        htstart = (RoundTextView) findViewById(R.id.htstart);
        txt1 = (TextView) findViewById(R.id.txt1);
        txt2 = (TextView) findViewById(R.id.txt2);
        txt3 = (TextView) findViewById(R.id.txt3);
        txt4 = (TextView) findViewById(R.id.txt4);
        txt5 = (TextView) findViewById(R.id.txt5);
        txt6 = (TextView) findViewById(R.id.txt6);

        kuai1 = (TextView) findViewById(R.id.kuai1);
        kuai2 = (TextView) findViewById(R.id.kuai2);
        kuai1Default = kuai1.getText();
        kuai2Default = kuai2.getText();

        txtDanwei = (TextView) findViewById(R.id.danwei);

        rv_fu_1_1 = (RecyclerView) findViewById(R.id.rv_fu_1_1);
        rv_fu_2_1 = (RecyclerView) findViewById(R.id.rv_fu_2_1);
        rv_fu_3_1 = (RecyclerView) findViewById(R.id.rv_fu_3_1);
        rv_fu_4_1 = (RecyclerView) findViewById(R.id.rv_fu_4_1);
        rv_fu_5_1 = (RecyclerView) findViewById(R.id.rv_fu_5_1);
        rv_fu_6_1 = (RecyclerView) findViewById(R.id.rv_fu_6_1);

        luruStart = (RoundTextView) findViewById(R.id.luruStart);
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

        tv_fu_11 = (TextView) findViewById(R.id.tv_fu_11);
        tv_fu_22 = (TextView) findViewById(R.id.tv_fu_22);
        tv_fu_33 = (TextView) findViewById(R.id.tv_fu_33);
        tv_fu_44 = (TextView) findViewById(R.id.tv_fu_44);
        tv_fu_55 = (TextView) findViewById(R.id.tv_fu_55);
        tv_fu_66 = (TextView) findViewById(R.id.tv_fu_66);
        htstart.setOnClickListener(this);
        luruStart.setOnClickListener(this);

        // The check is set before the listener is attached, so it sends no request; the first
        // request comes from start().
        rb0.setChecked(true);
        // Each choice sets overdue and sfcf together, rewrites the unit and kuai labels only when
        // danwei is set, and then requests data again with the current type.
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb0) {
                    overdue = "2";
                    setSfCf("cf");
                    if (danwei != null && !danwei.equals("")) {
                        txtDanwei.setText("单位：元");
                        kuai1.setText(kuai1Default);
                        kuai2.setText(kuai2Default);
                    }
                    getPerformance(2, 1, type);

                } else if (checkedId == R.id.rb1) {
                    overdue = "1";
                    setSfCf("sf");
                    if (danwei != null && !danwei.equals("")) {
                        txtDanwei.setText("单位：套(间)");
                        kuai1.setText("租客");
                        kuai2.setText("房东");
                    }
                    getPerformance(2, 1, type);
                }
            }
        });

        // Eight units match the largest list getZhuzhaungtuData2 returns for a value of 1, so the
        // chart area keeps room for a full bar.
        llTu.setMinimumHeight(itemHeight * 8);

    }

    private TextView tvTotal;
    private TextView title;
    private TextView schMore;

    /**
     * Call this after the setters, because it reads titles, danwei, overdue and typs, and it sends
     * the first request. The overdue "2" branch leaves kuai1 and kuai2 alone because they still
     * hold the layout text at this point. Both typs branches send the same request.
     */
    public void start() {

        if (titles != null && !titles.equals("")) {
            rb0.setText(titles);
        }

        if (danwei != null && !danwei.equals("")) {

            if (overdue.equals("2")) {
                txtDanwei.setText("单位：元");
            } else if (overdue.equals("1")) {
                txtDanwei.setText("单位：套(间)");
                kuai1.setText("租客");
                kuai2.setText("房东");
            }

        }

        if (typs == 1) {
            getPerformance(2, 1, type);
        } else {
            getPerformance(2, 1, type);
        }


    }

    /**
     * The type argument is replaced whenever gsgr is "gr" or "gs", and callers always pass time as
     * 1. A failed request shows a toast, and a response whose code is not "200" is ignored, so the
     * chart keeps its previous values.
     */
    private void getPerformance(int type, int time, String timeType) {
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
            public void OnSucceess(String strJson) {
                AchievementIndexModel model = GsonUtils.parseFromJson(strJson, AchievementIndexModel.class);
                // Calling equals on the literal means a null code is treated as not "200" rather
                // than throwing.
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
     * Reads entries 0 to 5 of the housing list, so that list must hold at least six entries. If
     * housingRenewal is missing, six zero entries with empty times are put in its place, so the
     * second bars come out empty and their labels show the rounded zero.
     */
    public void setDataGeren(AchievementIndexModel model) {

        if (model.getData().getHousingRenewal() == null) {
            List<AchievementIndexModel.Bean.Housing> list = new ArrayList<>();
            for (int i = 0; i < 6; i++) {
                AchievementIndexModel.Bean.Housing housing = new AchievementIndexModel.Bean.Housing();
                housing.setTime("");
                housing.setFocusNum(0);
                housing.setJodoubleNum(0);
                housing.setJointNum(0);
                housing.setTodayNum(0);
                housing.setTotalNum(0);
                housing.setWholeNum(0);
                list.add(housing);
            }

            model.getData().setHousingRenewal(list);
        }

        tvFu1.setText(TextStringUtils.subZeroAndDot("" + model.getData().getHousing().get(0).getTotalNum()));
        tvFu2.setText(TextStringUtils.subZeroAndDot("" + model.getData().getHousing().get(1).getTotalNum()));
        tvFu3.setText(TextStringUtils.subZeroAndDot("" + model.getData().getHousing().get(2).getTotalNum()));
        tvFu4.setText(TextStringUtils.subZeroAndDot("" + model.getData().getHousing().get(3).getTotalNum()));
        tvFu5.setText(TextStringUtils.subZeroAndDot("" + model.getData().getHousing().get(4).getTotalNum()));
        tvFu6.setText(TextStringUtils.subZeroAndDot("" + model.getData().getHousing().get(5).getTotalNum()));

        // Renewal totals go through ConvertUtil.roundOne with 0 as its second argument before
        // formatting, while the first bars' totals at the lines above are formatted without it.
        tv_fu_11.setText(TextStringUtils.subZeroAndDot("" + ConvertUtil.roundOne(Double.valueOf(model.getData().getHousingRenewal().get(0).getTotalNum()), 0)));
        tv_fu_22.setText(TextStringUtils.subZeroAndDot("" + ConvertUtil.roundOne(Double.valueOf(model.getData().getHousingRenewal().get(1).getTotalNum()), 0)));
        tv_fu_33.setText(TextStringUtils.subZeroAndDot("" + ConvertUtil.roundOne(Double.valueOf(model.getData().getHousingRenewal().get(2).getTotalNum()), 0)));
        tv_fu_44.setText(TextStringUtils.subZeroAndDot("" + ConvertUtil.roundOne(Double.valueOf(model.getData().getHousingRenewal().get(3).getTotalNum()), 0)));
        tv_fu_55.setText(TextStringUtils.subZeroAndDot("" + ConvertUtil.roundOne(Double.valueOf(model.getData().getHousingRenewal().get(4).getTotalNum()), 0)));
        tv_fu_66.setText(TextStringUtils.subZeroAndDot("" + ConvertUtil.roundOne(Double.valueOf(model.getData().getHousingRenewal().get(5).getTotalNum()), 0)));
        // Only the housing list supplies the times, and these six labels are shared by both bars
        // of each column.
        txt1.setText(TextStringUtils.subZeroAndDot("" + model.getData().getHousing().get(0).getTime()));
        txt2.setText(TextStringUtils.subZeroAndDot("" + model.getData().getHousing().get(1).getTime()));
        txt3.setText(TextStringUtils.subZeroAndDot("" + model.getData().getHousing().get(2).getTime()));
        txt4.setText(TextStringUtils.subZeroAndDot("" + model.getData().getHousing().get(3).getTime()));
        txt5.setText(TextStringUtils.subZeroAndDot("" + model.getData().getHousing().get(4).getTime()));
        txt6.setText(TextStringUtils.subZeroAndDot("" + model.getData().getHousing().get(5).getTime()));

        //布局管理器
        rvFu1.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_fu_1_1.setLayoutManager(new LinearLayoutManager(getContext()));

        rvFu2.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_fu_2_1.setLayoutManager(new LinearLayoutManager(getContext()));

        rvFu3.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_fu_3_1.setLayoutManager(new LinearLayoutManager(getContext()));
        rvFu4.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_fu_4_1.setLayoutManager(new LinearLayoutManager(getContext()));

        rvFu5.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_fu_5_1.setLayoutManager(new LinearLayoutManager(getContext()));
        rvFu6.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_fu_6_1.setLayoutManager(new LinearLayoutManager(getContext()));

        //数量组
        List<Double> quList = new ArrayList<>();
        // The maxima cover every entry in both lists, even though only the first six are drawn, so
        // a larger seventh entry would make all six bars shorter.
        for (int i = 0; i < model.getData().getHousing().size(); i++) {
            quList.add(model.getData().getHousing().get(i).getTotalNum());
        }
        List<Double> quList2 = new ArrayList<>();
        for (int i = 0; i < model.getData().getHousingRenewal().size(); i++) {
            quList2.add(model.getData().getHousingRenewal().get(i).getTotalNum());
        }

        double max1 = YjwTools.getInstance().getMAXD(quList2);
        double max = YjwTools.getInstance().getMAXD(quList);

        // scale both groups against the larger of the two maxima
        if (max < max1) {
            max = max1;
        }


        // Each total becomes a fraction of the shared max. For example, with housing totals at
        // most 40 and renewal totals at most 80, max is 80, so a housing total of 40 gives 0.5 and
        // then four items. If max is 0, every quotient is 0/0, which is NaN, and
        // getZhuzhaungtuData2 turns NaN into an empty list.
        double value = model.getData().getHousing().get(0).getTotalNum() / max;
        double value1 = model.getData().getHousing().get(1).getTotalNum() / max;
        double value2 = model.getData().getHousing().get(2).getTotalNum() / max;
        double value3 = model.getData().getHousing().get(3).getTotalNum() / max;
        double value4 = model.getData().getHousing().get(4).getTotalNum() / max;
        double value5 = model.getData().getHousing().get(5).getTotalNum() / max;

        // Every bar gets the same "应收" entries and the same third argument, 1; only the length of
        // the list changes from one bar to the next.
        rvFu1.setAdapter(new ZhuzhuangtuAdapter(getZhuzhaungtuData2(value, "应收"), getContext(), 1));
        rvFu2.setAdapter(new ZhuzhuangtuAdapter(getZhuzhaungtuData2(value1, "应收"), getContext(), 1));
        rvFu3.setAdapter(new ZhuzhuangtuAdapter(getZhuzhaungtuData2(value2, "应收"), getContext(), 1));
        rvFu4.setAdapter(new ZhuzhuangtuAdapter(getZhuzhaungtuData2(value3, "应收"), getContext(), 1));
        rvFu5.setAdapter(new ZhuzhuangtuAdapter(getZhuzhaungtuData2(value4, "应收"), getContext(), 1));
        rvFu6.setAdapter(new ZhuzhuangtuAdapter(getZhuzhaungtuData2(value5, "应收"), getContext(), 1));

        double value21 = model.getData().getHousingRenewal().get(0).getTotalNum() / max;
        double value22 = model.getData().getHousingRenewal().get(1).getTotalNum() / max;
        double value23 = model.getData().getHousingRenewal().get(2).getTotalNum() / max;
        double value24 = model.getData().getHousingRenewal().get(3).getTotalNum() / max;
        double value25 = model.getData().getHousingRenewal().get(4).getTotalNum() / max;
        double value26 = model.getData().getHousingRenewal().get(5).getTotalNum() / max;


        // The second bars use Zhuzhuangtu2Adapter instead of ZhuzhuangtuAdapter but get lists
        // built the same way, so both bars of a column are measured on the same scale.
        rv_fu_1_1.setAdapter(new Zhuzhuangtu2Adapter(getZhuzhaungtuData2(value21, "应收"), getContext(), 1));
        rv_fu_2_1.setAdapter(new Zhuzhuangtu2Adapter(getZhuzhaungtuData2(value22, "应收"), getContext(), 1));
        rv_fu_3_1.setAdapter(new Zhuzhuangtu2Adapter(getZhuzhaungtuData2(value23, "应收"), getContext(), 1));
        rv_fu_4_1.setAdapter(new Zhuzhuangtu2Adapter(getZhuzhaungtuData2(value24, "应收"), getContext(), 1));
        rv_fu_5_1.setAdapter(new Zhuzhuangtu2Adapter(getZhuzhaungtuData2(value25, "应收"), getContext(), 1));
        rv_fu_6_1.setAdapter(new Zhuzhuangtu2Adapter(getZhuzhaungtuData2(value26, "应收"), getContext(), 1));

    }

    public void setDataGerenCf(AchievementIndexModel model) {

        tvFu1.setText(TextStringUtils.subZeroAndDot("" + model.getData().getTenants().get(0).getTotalNum()));
        tvFu2.setText(TextStringUtils.subZeroAndDot("" + model.getData().getTenants().get(1).getTotalNum()));
        tvFu3.setText(TextStringUtils.subZeroAndDot("" + model.getData().getTenants().get(2).getTotalNum()));
        tvFu4.setText(TextStringUtils.subZeroAndDot("" + model.getData().getTenants().get(3).getTotalNum()));
        tvFu5.setText(TextStringUtils.subZeroAndDot("" + model.getData().getTenants().get(4).getTotalNum()));
        tvFu6.setText(TextStringUtils.subZeroAndDot("" + model.getData().getTenants().get(5).getTotalNum()));

        tv_fu_11.setText(TextStringUtils.subZeroAndDot("" + ConvertUtil.roundOne(Double.valueOf(model.getData().getRenewal().get(0).getTotalNum()), 0)));
        tv_fu_22.setText(TextStringUtils.subZeroAndDot("" + ConvertUtil.roundOne(Double.valueOf(model.getData().getRenewal().get(1).getTotalNum()), 0)));
        tv_fu_33.setText(TextStringUtils.subZeroAndDot("" + ConvertUtil.roundOne(Double.valueOf(model.getData().getRenewal().get(2).getTotalNum()), 0)));
        tv_fu_44.setText(TextStringUtils.subZeroAndDot("" + ConvertUtil.roundOne(Double.valueOf(model.getData().getRenewal().get(3).getTotalNum()), 0)));
        tv_fu_55.setText(TextStringUtils.subZeroAndDot("" + ConvertUtil.roundOne(Double.valueOf(model.getData().getRenewal().get(4).getTotalNum()), 0)));
        tv_fu_66.setText(TextStringUtils.subZeroAndDot("" + ConvertUtil.roundOne(Double.valueOf(model.getData().getRenewal().get(5).getTotalNum()), 0)));

        txt1.setText(TextStringUtils.subZeroAndDot("" + model.getData().getTenants().get(0).getTime()));
        txt2.setText(TextStringUtils.subZeroAndDot("" + model.getData().getTenants().get(1).getTime()));
        txt3.setText(TextStringUtils.subZeroAndDot("" + model.getData().getTenants().get(2).getTime()));
        txt4.setText(TextStringUtils.subZeroAndDot("" + model.getData().getTenants().get(3).getTime()));
        txt5.setText(TextStringUtils.subZeroAndDot("" + model.getData().getTenants().get(4).getTime()));
        txt6.setText(TextStringUtils.subZeroAndDot("" + model.getData().getTenants().get(5).getTime()));

        //布局管理器
        rvFu1.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_fu_1_1.setLayoutManager(new LinearLayoutManager(getContext()));

        rvFu2.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_fu_2_1.setLayoutManager(new LinearLayoutManager(getContext()));

        rvFu3.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_fu_3_1.setLayoutManager(new LinearLayoutManager(getContext()));
        rvFu4.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_fu_4_1.setLayoutManager(new LinearLayoutManager(getContext()));

        rvFu5.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_fu_5_1.setLayoutManager(new LinearLayoutManager(getContext()));
        rvFu6.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_fu_6_1.setLayoutManager(new LinearLayoutManager(getContext()));

        //数量组
        List<Double> quList = new ArrayList<>();
        for (int i = 0; i < model.getData().getTenants().size(); i++) {
            quList.add(model.getData().getTenants().get(i).getTotalNum());
        }
        List<Double> quList2 = new ArrayList<>();
        for (int i = 0; i < model.getData().getRenewal().size(); i++) {
            quList2.add(model.getData().getRenewal().get(i).getTotalNum());
        }

        // As in setDataGeren, the maxima cover every entry in both lists.
        double max1 = YjwTools.getInstance().getMAXD(quList2);
        double max = YjwTools.getInstance().getMAXD(quList);
        // scale both groups against the larger of the two maxima
        if (max < max1) {
            max = max1;
        }

        // Same shared scale as in setDataGeren: for example, tenants peaking at 30 and renewal at
        // 60 give max 60, so a tenant total of 15 gives 0.5 and a bar of four items.
        double value = model.getData().getTenants().get(0).getTotalNum() / max;
        double value1 = model.getData().getTenants().get(1).getTotalNum() / max;
        double value2 = model.getData().getTenants().get(2).getTotalNum() / max;
        double value3 = model.getData().getTenants().get(3).getTotalNum() / max;
        double value4 = model.getData().getTenants().get(4).getTotalNum() / max;
        double value5 = model.getData().getTenants().get(5).getTotalNum() / max;

        rvFu1.setAdapter(new ZhuzhuangtuAdapter(getZhuzhaungtuData2(value, "应收"), getContext(), 1));
        rvFu2.setAdapter(new ZhuzhuangtuAdapter(getZhuzhaungtuData2(value1, "应收"), getContext(), 1));
        rvFu3.setAdapter(new ZhuzhuangtuAdapter(getZhuzhaungtuData2(value2, "应收"), getContext(), 1));
        rvFu4.setAdapter(new ZhuzhuangtuAdapter(getZhuzhaungtuData2(value3, "应收"), getContext(), 1));
        rvFu5.setAdapter(new ZhuzhuangtuAdapter(getZhuzhaungtuData2(value4, "应收"), getContext(), 1));
        rvFu6.setAdapter(new ZhuzhuangtuAdapter(getZhuzhaungtuData2(value5, "应收"), getContext(), 1));

        double value21 = model.getData().getRenewal().get(0).getTotalNum() / max;
        double value22 = model.getData().getRenewal().get(1).getTotalNum() / max;
        double value23 = model.getData().getRenewal().get(2).getTotalNum() / max;
        double value24 = model.getData().getRenewal().get(3).getTotalNum() / max;
        double value25 = model.getData().getRenewal().get(4).getTotalNum() / max;
        double value26 = model.getData().getRenewal().get(5).getTotalNum() / max;


        rv_fu_1_1.setAdapter(new Zhuzhuangtu2Adapter(getZhuzhaungtuData2(value21, "应收"), getContext(), 1));
        rv_fu_2_1.setAdapter(new Zhuzhuangtu2Adapter(getZhuzhaungtuData2(value22, "应收"), getContext(), 1));
        rv_fu_3_1.setAdapter(new Zhuzhuangtu2Adapter(getZhuzhaungtuData2(value23, "应收"), getContext(), 1));
        rv_fu_4_1.setAdapter(new Zhuzhuangtu2Adapter(getZhuzhaungtuData2(value24, "应收"), getContext(), 1));
        rv_fu_5_1.setAdapter(new Zhuzhuangtu2Adapter(getZhuzhaungtuData2(value25, "应收"), getContext(), 1));
        rv_fu_6_1.setAdapter(new Zhuzhuangtu2Adapter(getZhuzhaungtuData2(value26, "应收"), getContext(), 1));

    }


    /**
     * Index 1 selects htstart and sets type to "2", and index 2 selects luruStart and sets type to
     * "1". Any other index leaves type and colours unchanged. With http true, a request is sent
     * only when overdue is "1" or "2", and both cases send the same request.
     */
    private void setYStyle(int index, boolean http) {
        if (index == 1) {
            type = "2";
            htstart.setTextColor(Color.parseColor("#ffffff"));
            htstart.getDelegate().setBackgroundColor(Color.parseColor("#3665C0"));
            luruStart.setTextColor(Color.parseColor("#5C6665"));
            luruStart.getDelegate().setBackgroundColor(Color.parseColor("#F7F8FA"));

        } else if (index == 2) {
            type = "1";
            luruStart.setTextColor(Color.parseColor("#ffffff"));
            luruStart.getDelegate().setBackgroundColor(Color.parseColor("#3665C0"));
            htstart.setTextColor(Color.parseColor("#5C6665"));
            htstart.getDelegate().setBackgroundColor(Color.parseColor("#F7F8FA"));
        }
        if (http) {
            if (overdue.equals("1")) {
                getPerformance(2, 1, type);
            } else if (overdue.equals("2")) {
                getPerformance(2, 1, type);
            }
        }
    }


    /**
     * The value is multiplied by 8 and truncated to get the number of entries, each holding the
     * given string. Values strictly between 0 and 0.125 are raised to one entry so that a small
     * non-zero total still shows. For example: 0.1 gives 0.8, which is raised to 1; 0.5 gives 4;
     * 0.99 gives 7.92, which truncates to 7; 1 gives 8; 0 gives none. Zero, negative and NaN
     * values give an empty list.
     */
    public List<String> getZhuzhaungtuData2(double value, String type) {
        List<String> list = new ArrayList<>();

        double i1 = value * 8;
        int i2 = (int) i1;

        if (i1 > 0 && i1 < 1) {
            i2 = 1;
        }
        for (int i = 0; i < i2; i++) {
            list.add(type);
        }
        return list;
    }

}
