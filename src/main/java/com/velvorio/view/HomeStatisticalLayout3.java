/*
 * Builds a home-screen statistics panel that shows five income figures and five expense figures,
 * each with a bar made of stacked cells. A request goes to one of two endpoints: the getFiveBill
 * path (overdue "2", amounts in yuan) or the getFiveEnd path (overdue "1", counts of units).
 * Whichever response arrives is parsed into a CaiwuModel and rendered by setDataGeren or
 * setDataGerenCf. Those methods scale every bar against the largest value across both lists, and
 * getZhuzhaungtuData2 turns each ratio into zero to eight cells. Callers set titles, typs, danwei
 * and overdue before calling start(); after that the radio group and the two round text buttons
 * trigger fresh requests.
 */
package com.velvorio.view;

import android.content.Context;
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
import com.velvorio.module_zz.model.CaiwuModel;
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
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页数据统计view
 */
public class HomeStatisticalLayout3 extends RoundLinearLayout implements View.OnClickListener {

    private RecyclerView rvShou1, rvFu1, rvShou2, rvFu2, rvShou3, rvFu3, rvShou4, rvFu4, rvFu5, rvFu6;
    private TextView tvFu1, tvFu2, tvFu3, tvFu4, tvFu5, tvFu6, tvShou4;
    private TextView tvShou1, tvShou2, tvShou3, schMore, rv_shou_4_1, tv_fu_11, tv_fu_22, tv_fu_33, tv_fu_44, tv_fu_55;
    /**
     * overdue picks the data set and header wording: "2" means amounts in yuan with
     * receivable/payable headers, "1" means unit counts with tenant/landlord headers. danwei is
     * only tested for being non-empty in start(), to decide whether those headers are written.
     */
    private String danwei, overdue = "2";
    private TextView tvTotal, txtDanwei, title;
    /**
     * type holds the last chosen tab as a string; it is turned back into a number with
     * Integer.parseInt whenever a request is sent, so it must stay a plain integer string. titles,
     * when non-empty, replaces the first radio button's label in start().
     */
    private String type = "1", titles = "";
    private RoundTextView tvYXTime, tvYS;
    private TextView tv_fu_1_1, tv_fu_2_1, tv_fu_3_1, tv_fu_5_1;
    private RecyclerView rv_fu_1_1, rv_fu_2_1, rv_fu_3_1, rv_fu_4_1, rv_fu_5_1;
    private TotalVO totalVO;
    private int typs;
    /**
     * Height of one bar step in pixels (12dp), taken from the application context when the view is
     * constructed; the chart area's minimum height is eight of these steps.
     */
    private int itemHeight = CommonUtils.dip2px(MainApplication.getContext(), 12);
    private LinearLayout llTu;
    private RadioGroup group;
    private RadioButton rb0, rb1;
    private TextView txt1, txt2, txt3, txt4, txt5, txt6, kuai1, kuai2;
    private String sfcf = "cf", gsgr = "gr";

    public HomeStatisticalLayout3(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated with attachToRoot true, so every findViewById in initUI resolves
        // inside this view; initUI must run after inflation or each lookup returns null.
        LayoutInflater.from(context).inflate(R.layout.layout_statistical_chart_home3, this, true);
        initUI();
    }

    public void setTitles(String titles) {
        this.titles = titles;
    }

    private void initUI() {

        group = findViewById(R.id.group);
        rb0 = findViewById(R.id.rb0);
        rb1 = findViewById(R.id.rb1);

        tvYS = findViewById(R.id.tvYS);
        txt1 = findViewById(R.id.txt1);
        txt2 = findViewById(R.id.txt2);
        txt3 = findViewById(R.id.txt3);
        txt4 = findViewById(R.id.txt4);
        txt5 = findViewById(R.id.txt5);
        txt6 = findViewById(R.id.txt6);

        kuai1 = findViewById(R.id.kuai1);
        kuai2 = findViewById(R.id.kuai2);
        txtDanwei = findViewById(R.id.danwei);
        tvYXTime = findViewById(R.id.tvYXTime);
        tvTotal = findViewById(R.id.tv_total);
        tvShou1 = findViewById(R.id.tv_shou_1);
        tvShou2 = findViewById(R.id.tv_shou_2);
        tvShou3 = findViewById(R.id.tv_shou_3);
        tvShou4 = findViewById(R.id.tv_shou_4);
        tvFu1 = findViewById(R.id.tv_fu_1);
        tvFu2 = findViewById(R.id.tv_fu_2);
        tvFu3 = findViewById(R.id.tv_fu_3);
        tvFu4 = findViewById(R.id.tv_fu_4);
        tvFu5 = findViewById(R.id.tv_fu_5);
        tvFu6 = findViewById(R.id.tv_fu_6);
        title = findViewById(R.id.title);
        rvShou1 = findViewById(R.id.rv_shou_1);
        rvFu1 = findViewById(R.id.rv_fu_1);
        rvShou2 = findViewById(R.id.rv_shou_2);
        rvFu2 = findViewById(R.id.rv_fu_2);
        rvShou3 = findViewById(R.id.rv_shou_3);
        rvFu3 = findViewById(R.id.rv_fu_3);
        rvShou4 = findViewById(R.id.rv_shou_4);
        rvFu4 = findViewById(R.id.rv_fu_4);
        llTu = findViewById(R.id.ll_tu);
        rvFu5 = findViewById(R.id.rv_fu_5);
        rvFu6 = findViewById(R.id.rv_fu_6);

        rv_fu_1_1 = findViewById(R.id.rv_fu_1_1);
        rv_fu_2_1 = findViewById(R.id.rv_fu_2_1);
        rv_fu_3_1 = findViewById(R.id.rv_fu_3_1);
        rv_fu_4_1 = findViewById(R.id.rv_fu_4_1);
        rv_fu_5_1 = findViewById(R.id.rv_fu_5_1);

        tv_fu_11 = findViewById(R.id.tv_fu_11);
        tv_fu_22 = findViewById(R.id.tv_fu_22);
        tv_fu_33 = findViewById(R.id.tv_fu_33);
        tv_fu_44 = findViewById(R.id.tv_fu_44);
        tv_fu_55 = findViewById(R.id.tv_fu_55);

        tvYS.setOnClickListener(this);
        tvYXTime.setOnClickListener(this);
        // The first button is checked before the listener is attached, so this initial selection
        // does not fire onCheckedChanged and sends no request; start() makes the first request.
        rb0.setChecked(true);
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Switching to the first button sets overdue to "2", restores the yuan unit and
                // receivable/payable headers, and reloads through the bill endpoint. The second
                // button sets overdue to "1", switches to unit counts and tenant/landlord headers,
                // and reloads through the end-date endpoint.
                if (i == R.id.rb0) {
                    overdue = "2";
                    txtDanwei.setText("单位：元");
                    kuai1.setText("应收");
                    kuai2.setText("应付");

                    getCaiwuTongji(Integer.parseInt(type));
                } else if (i == R.id.rb1) {
                    overdue = "1";

                    txtDanwei.setText("单位：套(间)");
                    kuai1.setText("租客");
                    kuai2.setText("房东");

                    getCaiwuTongjiDq(Integer.parseInt(type));
                }
            }
        });


        // Keeps the chart area tall enough for a full bar of eight steps, the largest count
        // getZhuzhaungtuData2 can return for a ratio of at most 1.
        llTu.setMinimumHeight(itemHeight * 8);
    }

    public void setOverdue(String overdue) {
        this.overdue = overdue;
    }

    public void setTyps(int typs) {
        this.typs = typs;
    }

    public void setDanwei(String danwei) {
        this.danwei = danwei;
    }

    public void setSfCf(String sfCf) {
        sfcf = sfCf;
    }

    /**
     * Applies the caller's settings to the headers and sends the first request. typs 1 selects the
     * bill endpoint; any other value, including the default 0, selects the end-date endpoint. The
     * header text changes only when danwei is non-empty, and an overdue value other than "1" or
     * "2" leaves the inflated text as it is.
     */
    public void start() {

        if (titles != null && !titles.equals("")) {
            rb0.setText(titles);
        }
        if (danwei != null && !danwei.equals("")) {

            if (overdue.equals("2")) {
                txtDanwei.setText("单位：元");

                kuai1.setText("应收");
                kuai2.setText("应付");
            } else if (overdue.equals("1")) {
                txtDanwei.setText("单位：套(间)");

                kuai1.setText("租客");
                kuai2.setText("房东");
            }
        }

        if (typs == 1)
            getCaiwuTongji(2);
        else
            getCaiwuTongjiDq(2);
    }

    public void setGsgr(String gsgr) {
        this.gsgr = gsgr;
    }

    /**
     * Posts to the bill endpoint and renders the result with setDataGeren. A failure, a body that
     * parses to null, or any code other than "200" only shows a toast: the network-error text for
     * the first two cases and the server message for the third. The panel keeps whatever it showed
     * before.
     */
    private void getCaiwuTongji(int types) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("type", 1);

        HttpUtils.post(getContext(), HttpUrlC.getFiveBill(), httpParams, new HttpCallBack() {
            @Override
            public void Before() {

            }

            @Override
            public void Finished() {

            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String string) {
                Logger.d("财务数据=====" + string);
                CaiwuModel model = GsonUtils.parseFromJson(string, CaiwuModel.class);
                if (model == null) {
                    ToasterUtils.show("网络连接出错");
                    return;
                }
                // The null and code checks must come before rendering, because setDataGeren reads
                // getData() and its lists without checking them.
                if (!"200".equals(model.getCode())) {
                    ToasterUtils.show(model.getMessage());
                    return;
                }

                setDataGeren(model);
            }
        });
    }

    /**
     * Same request and response handling as getCaiwuTongji, but it posts to the end-date endpoint
     * and renders with setDataGerenCf.
     */
    private void getCaiwuTongjiDq(int types) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("type", 1);

        HttpUtils.post(getContext(), HttpUrlC.getFiveEnd(), httpParams, new HttpCallBack() {
            @Override
            public void Before() {

            }

            @Override
            public void Finished() {

            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String string) {
                Logger.d("财务数据=====" + string);
                CaiwuModel model = GsonUtils.parseFromJson(string, CaiwuModel.class);
                if (model == null) {
                    ToasterUtils.show("网络连接出错");
                    return;
                }
                if (!"200".equals(model.getCode())) {
                    ToasterUtils.show(model.getMessage());
                    return;
                }

                setDataGerenCf(model);
            }
        });
    }

    /**
     * Precondition: both the income list and the expense list need at least five entries, or the
     * fixed get(0) to get(4) calls throw IndexOutOfBoundsException. The first five entries fill
     * the text views; the expense entries' thismonth values fill txt1 to txt5. Layout managers and
     * adapters are replaced on every call, so each response redraws all ten bars from scratch.
     */
    public void setDataGeren(CaiwuModel model) {
        tvFu1.setText(TextStringUtils.subZeroAndDot(ConvertUtil.roundOne(model.getData().getIncomeList().get(0).getMoney(), 0) + ""));
        tvFu2.setText(TextStringUtils.subZeroAndDot(ConvertUtil.roundOne(model.getData().getIncomeList().get(1).getMoney(), 0) + ""));
        tvFu3.setText(TextStringUtils.subZeroAndDot(ConvertUtil.roundOne(model.getData().getIncomeList().get(2).getMoney(), 0) + ""));
        tvFu4.setText(TextStringUtils.subZeroAndDot(ConvertUtil.roundOne(model.getData().getIncomeList().get(3).getMoney(), 0) + ""));
        tvFu5.setText(TextStringUtils.subZeroAndDot(ConvertUtil.roundOne(model.getData().getIncomeList().get(4).getMoney(), 0) + ""));
        tv_fu_11.setText(TextStringUtils.subZeroAndDot(ConvertUtil.roundOne(model.getData().getExpendList().get(0).getMoney(), 0) + ""));
        tv_fu_22.setText(TextStringUtils.subZeroAndDot(ConvertUtil.roundOne(model.getData().getExpendList().get(1).getMoney(), 0) + ""));
        tv_fu_33.setText(TextStringUtils.subZeroAndDot(ConvertUtil.roundOne(model.getData().getExpendList().get(2).getMoney(), 0) + ""));
        tv_fu_44.setText(TextStringUtils.subZeroAndDot(ConvertUtil.roundOne(model.getData().getExpendList().get(3).getMoney(), 0) + ""));
        tv_fu_55.setText(TextStringUtils.subZeroAndDot(ConvertUtil.roundOne(model.getData().getExpendList().get(4).getMoney(), 0) + ""));
        txt1.setText(TextStringUtils.subZeroAndDot(model.getData().getExpendList().get(0).getThismonth() + ""));
        txt2.setText(TextStringUtils.subZeroAndDot(model.getData().getExpendList().get(1).getThismonth() + ""));
        txt3.setText(TextStringUtils.subZeroAndDot(model.getData().getExpendList().get(2).getThismonth() + ""));
        txt4.setText(TextStringUtils.subZeroAndDot(model.getData().getExpendList().get(3).getThismonth() + ""));
        txt5.setText(TextStringUtils.subZeroAndDot(model.getData().getExpendList().get(4).getThismonth() + ""));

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

        // Every entry in each list counts toward the maximum, including entries after the fifth,
        // even though only the first five are drawn.
        List<Double> doubleList = new ArrayList<>();
        for (int i = 0; i < model.getData().getIncomeList().size(); i++) {
            doubleList.add(model.getData().getIncomeList().get(i).getMoney());
        }
        List<Double> doubleList2 = new ArrayList<>();
        for (int i = 0; i < model.getData().getExpendList().size(); i++) {
            doubleList2.add(model.getData().getExpendList().get(i).getMoney());
        }
        double max2 = YjwTools.getInstance().getMAXD(doubleList2);
        double max = YjwTools.getInstance().getMAXD(doubleList);
        // Income and expense bars share one scale, the larger of the two getMAXD results. Example:
        // income peaks at 2000 and expense at 5000, so max is 5000; an income of 2500 gives 0.5
        // and four cells, and an expense of 5000 gives 1.0 and eight cells. If max is 0, each
        // ratio is 0/0 = NaN, which yields no cells.
        if (max < max2) max = max2;

        //入
        double b1 = model.getData().getIncomeList().get(0).getMoney() / max;
        double b2 = model.getData().getIncomeList().get(1).getMoney() / max;
        double b3 = model.getData().getIncomeList().get(2).getMoney() / max;
        double b4 = model.getData().getIncomeList().get(3).getMoney() / max;
        double b5 = model.getData().getIncomeList().get(4).getMoney() / max;

        rvFu1.setAdapter(new ZhuzhuangtuAdapter(getZhuzhaungtuData2(b1, "应收"), getContext(), 1));
        rvFu2.setAdapter(new ZhuzhuangtuAdapter(getZhuzhaungtuData2(b2, "应收"), getContext(), 1));
        rvFu3.setAdapter(new ZhuzhuangtuAdapter(getZhuzhaungtuData2(b3, "应收"), getContext(), 1));
        rvFu4.setAdapter(new ZhuzhuangtuAdapter(getZhuzhaungtuData2(b4, "应收"), getContext(), 1));
        rvFu5.setAdapter(new ZhuzhuangtuAdapter(getZhuzhaungtuData2(b5, "应收"), getContext(), 1));

        //支出
        double bb1 = model.getData().getExpendList().get(0).getMoney() / max;
        double bb2 = model.getData().getExpendList().get(1).getMoney() / max;
        double bb3 = model.getData().getExpendList().get(2).getMoney() / max;
        double bb4 = model.getData().getExpendList().get(3).getMoney() / max;
        double bb5 = model.getData().getExpendList().get(4).getMoney() / max;

        // Expense bars use Zhuzhuangtu2Adapter and income bars use ZhuzhuangtuAdapter. Both
        // receive the same cell label and the argument 1, so the adapter class is the only thing
        // that differs between them.
        rv_fu_1_1.setAdapter(new Zhuzhuangtu2Adapter(getZhuzhaungtuData2(bb1, "应收"), getContext(), 1));
        rv_fu_2_1.setAdapter(new Zhuzhuangtu2Adapter(getZhuzhaungtuData2(bb2, "应收"), getContext(), 1));
        rv_fu_3_1.setAdapter(new Zhuzhuangtu2Adapter(getZhuzhaungtuData2(bb3, "应收"), getContext(), 1));
        rv_fu_4_1.setAdapter(new Zhuzhuangtu2Adapter(getZhuzhaungtuData2(bb4, "应收"), getContext(), 1));
        rv_fu_5_1.setAdapter(new Zhuzhuangtu2Adapter(getZhuzhaungtuData2(bb5, "应收"), getContext(), 1));
    }

    /**
     * Renders the end-date response with exactly the same steps, indexes, shared scale and
     * five-entry precondition as setDataGeren.
     */
    public void setDataGerenCf(CaiwuModel model) {
        tvFu1.setText(TextStringUtils.subZeroAndDot(ConvertUtil.roundOne(model.getData().getIncomeList().get(0).getMoney(), 0) + ""));
        tvFu2.setText(TextStringUtils.subZeroAndDot(ConvertUtil.roundOne(model.getData().getIncomeList().get(1).getMoney(), 0) + ""));
        tvFu3.setText(TextStringUtils.subZeroAndDot(ConvertUtil.roundOne(model.getData().getIncomeList().get(2).getMoney(), 0) + ""));
        tvFu4.setText(TextStringUtils.subZeroAndDot(ConvertUtil.roundOne(model.getData().getIncomeList().get(3).getMoney(), 0) + ""));
        tvFu5.setText(TextStringUtils.subZeroAndDot(ConvertUtil.roundOne(model.getData().getIncomeList().get(4).getMoney(), 0) + ""));
        tv_fu_11.setText(TextStringUtils.subZeroAndDot(ConvertUtil.roundOne(model.getData().getExpendList().get(0).getMoney(), 0) + ""));
        tv_fu_22.setText(TextStringUtils.subZeroAndDot(ConvertUtil.roundOne(model.getData().getExpendList().get(1).getMoney(), 0) + ""));
        tv_fu_33.setText(TextStringUtils.subZeroAndDot(ConvertUtil.roundOne(model.getData().getExpendList().get(2).getMoney(), 0) + ""));
        tv_fu_44.setText(TextStringUtils.subZeroAndDot(ConvertUtil.roundOne(model.getData().getExpendList().get(3).getMoney(), 0) + ""));
        tv_fu_55.setText(TextStringUtils.subZeroAndDot(ConvertUtil.roundOne(model.getData().getExpendList().get(4).getMoney(), 0) + ""));
        txt1.setText(TextStringUtils.subZeroAndDot(model.getData().getExpendList().get(0).getThismonth() + ""));
        txt2.setText(TextStringUtils.subZeroAndDot(model.getData().getExpendList().get(1).getThismonth() + ""));
        txt3.setText(TextStringUtils.subZeroAndDot(model.getData().getExpendList().get(2).getThismonth() + ""));
        txt4.setText(TextStringUtils.subZeroAndDot(model.getData().getExpendList().get(3).getThismonth() + ""));
        txt5.setText(TextStringUtils.subZeroAndDot(model.getData().getExpendList().get(4).getThismonth() + ""));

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

        List<Double> doubleList = new ArrayList<>();
        for (int i = 0; i < model.getData().getIncomeList().size(); i++) {
            doubleList.add(model.getData().getIncomeList().get(i).getMoney());
        }
        List<Double> doubleList2 = new ArrayList<>();
        for (int i = 0; i < model.getData().getExpendList().size(); i++) {
            doubleList2.add(model.getData().getExpendList().get(i).getMoney());
        }
        double max2 = YjwTools.getInstance().getMAXD(doubleList2);
        double max = YjwTools.getInstance().getMAXD(doubleList);
        // As in setDataGeren, one shared maximum keeps the income and expense bars comparable; a
        // zero maximum gives NaN ratios and therefore empty bars.
        if (max < max2) max = max2;

        //入
        double b1 = model.getData().getIncomeList().get(0).getMoney() / max;
        double b2 = model.getData().getIncomeList().get(1).getMoney() / max;
        double b3 = model.getData().getIncomeList().get(2).getMoney() / max;
        double b4 = model.getData().getIncomeList().get(3).getMoney() / max;
        double b5 = model.getData().getIncomeList().get(4).getMoney() / max;

        rvFu1.setAdapter(new ZhuzhuangtuAdapter(getZhuzhaungtuData2(b1, "应收"), getContext(), 1));
        rvFu2.setAdapter(new ZhuzhuangtuAdapter(getZhuzhaungtuData2(b2, "应收"), getContext(), 1));
        rvFu3.setAdapter(new ZhuzhuangtuAdapter(getZhuzhaungtuData2(b3, "应收"), getContext(), 1));
        rvFu4.setAdapter(new ZhuzhuangtuAdapter(getZhuzhaungtuData2(b4, "应收"), getContext(), 1));
        rvFu5.setAdapter(new ZhuzhuangtuAdapter(getZhuzhaungtuData2(b5, "应收"), getContext(), 1));

        //支出
        double bb1 = model.getData().getExpendList().get(0).getMoney() / max;
        double bb2 = model.getData().getExpendList().get(1).getMoney() / max;
        double bb3 = model.getData().getExpendList().get(2).getMoney() / max;
        double bb4 = model.getData().getExpendList().get(3).getMoney() / max;
        double bb5 = model.getData().getExpendList().get(4).getMoney() / max;

        rv_fu_1_1.setAdapter(new Zhuzhuangtu2Adapter(getZhuzhaungtuData2(bb1, "应收"), getContext(), 1));
        rv_fu_2_1.setAdapter(new Zhuzhuangtu2Adapter(getZhuzhaungtuData2(bb2, "应收"), getContext(), 1));
        rv_fu_3_1.setAdapter(new Zhuzhuangtu2Adapter(getZhuzhaungtuData2(bb3, "应收"), getContext(), 1));
        rv_fu_4_1.setAdapter(new Zhuzhuangtu2Adapter(getZhuzhaungtuData2(bb4, "应收"), getContext(), 1));
        rv_fu_5_1.setAdapter(new Zhuzhuangtu2Adapter(getZhuzhaungtuData2(bb5, "应收"), getContext(), 1));
    }

    /**
     * Turns a ratio into a list of cells, with one copy of the label per cell. The count is
     * baifenbi times 8, truncated toward zero. Examples: 0.5 gives 4, 1.0 gives 8, 0.99 gives 7,
     * and 0.05 gives 0.4, which is raised to 1. Zero, negative and NaN ratios give an empty list.
     * Ratios above 1 give more than eight cells.
     */
    public List<String> getZhuzhaungtuData2(double baifenbi, String type) {
        List<String> list = new ArrayList<String>();
        int a = (int) (baifenbi * 8);
        // 非零的小比例至少显示一格
        if (baifenbi * 8 > 0 && baifenbi * 8 < 1) {
            a = 1;
        }
        for (int i = 0; i < a; i++) {
            list.add(type);
        }
        return list;
    }

    /**
     * 设置样式
     *
     * @param endDate false 不请求接口  true 请求接口
     */
    private void setYStyle(int types, boolean endDate) {
        // The stored type is reused later by the radio group listener, so the last clicked button
        // carries over when the data set is switched.
        type = "" + types;

        // A request is sent only when endDate is true, and its endpoint follows the current
        // overdue value. Any overdue other than "1" or "2" stores type but sends nothing.
        if (endDate) {
            if (overdue.equals("1")) {
                getCaiwuTongjiDq(Integer.parseInt(type));
            } else if (overdue.equals("2")) {
                getCaiwuTongji(Integer.parseInt(type));
            }
        }
    }

    @Override
    public void onClick(View view) {
        // tvYS selects tab 1 and tvYXTime selects tab 2; both reload at once through setYStyle.
        switch (view.getId()) {
            case R.id.tvYS:
                setYStyle(1, true);
                break;
            case R.id.tvYXTime:
                setYStyle(2, true);
                break;
        }
    }
}
