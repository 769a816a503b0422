/*
 * Custom rounded card view that fetches performance statistics and draws them as two side-by-side
 * vertical bar series across six periods. The host configures it through the setters, then calls
 * start(), which updates the header labels and sends a GET request built from the fields gsGr,
 * currTime and lurukaishi. Toggling the radio group sets a new overdue value and runs start()
 * again. When a response has code "200", the sfcf field picks setDataGerenCf or setDataGeren. Each
 * writes six renewal totals, six housingRenewal totals and six period captions into text views,
 * and fills twelve RecyclerViews with bar segments built by getZhuzhaungtuData2. The setters must
 * run before start(), because start() and the request read the fields at the moment they are
 * called.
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
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a reference to every chart view after inflation. initUI must finish before start() or the
 * data methods touch these views, and the constructor runs it immediately after inflating, which
 * guarantees that order.
 */
public class HomeStatisticalLayout5 extends RoundLinearLayout implements View.OnClickListener {
    private RadioGroup group;
    private RadioButton rb0, rb1;
    private TextView txt1, txt2, txt3, txt4, txt5, txt6, kuai1, kuai2, txtDanwei, tvTotal, tvShou1, tvShou2, tvShou3, tvShou4, tvFu1, tvFu2, tvFu3, tvFu4, tvFu5, tvFu6, title;
    private RecyclerView rvShou1, rvFu1, rvShou2, rvFu2, rvShou3, rvFu3, rvShou4, rvFu4, rvFu5, rvFu6, rv_fu_1_1, rv_fu_2_1, rv_fu_3_1, rv_fu_4_1, rv_fu_5_1, rv_fu_6_1;
    private TextView tv_fu_1_1, tv_fu_2_1, tv_fu_3_1, tv_fu_5_1, tv_fu_11, tv_fu_22, tv_fu_33, tv_fu_44, tv_fu_55, tv_fu_66, rv_shou_4_1;
    private LinearLayout llTu;
    private TextView schMore;
    /**
     * overdue starts at "2", which matches rb0 being checked in initUI. In start(), "2" labels the
     * unit as yuan and "1" labels it as sets (rooms).
     */
    private String danwei, overdue = "2";
    private int typs;
    /**
     * Minimum height of the bar area: 9dp converted to pixels with the application context when
     * the view is constructed. initUI applies it to llTu so the chart keeps some height before any
     * bars are added.
     */
    private int itemHeight = CommonUtils.dip2px(MainApplication.getContext(), 9);
    private String titles = "";
    private TotalVO totalVO;
    /**
     * lurukaishi is sent as the timeType query parameter and currTime as the time parameter. They
     * keep these defaults until the host calls the matching setters.
     */
    private int lurukaishi = 1, currTime = 0;
    /**
     * Picks the renderer when a response succeeds: "cf" calls setDataGerenCf and "sf" calls
     * setDataGeren. Any other value leaves the views untouched.
     */
    private String sfcf = "cf";
    private String gsgr = "gr";
    /**
     * Sent as the type query parameter, and stays 0 if setGsGr is never called.
     */
    private int gsGr;
    /**
     * Rewritten by setYStyle: catalogue 1 stores "2" and catalogue 2 stores "1".
     */
    private String type = "2";

    public HomeStatisticalLayout5(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates with attachToRoot set to true, so the layout's views become children of this
        // card and findViewById in initUI can find them.
        LayoutInflater.from(context).inflate(R.layout.layout_statistical_chart_home5, this, true);
        initUI();

    }

    /**
     * On the next start(), a non-null, non-empty value replaces rb0's text. An empty string keeps
     * the label defined in the layout.
     */
    public void setTitles(String titles) {
        this.titles = titles;
    }

    private void initUI() {
        group = (RadioGroup) findViewById(R.id.group);
        rb0 = (RadioButton) findViewById(R.id.rb0);
        rb1 = (RadioButton) findViewById(R.id.rb1);
        txt1 = (TextView) findViewById(R.id.txt1);
        txt2 = (TextView) findViewById(R.id.txt2);
        txt3 = (TextView) findViewById(R.id.txt3);
        txt4 = (TextView) findViewById(R.id.txt4);
        txt5 = (TextView) findViewById(R.id.txt5);
        txt6 = (TextView) findViewById(R.id.txt6);
        kuai1 = (TextView) findViewById(R.id.kuai1);
        kuai2 = (TextView) findViewById(R.id.kuai2);
        txtDanwei = (TextView) findViewById(R.id.danwei);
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
        rv_fu_1_1 = (RecyclerView) findViewById(R.id.rv_fu_1_1);
        rv_fu_2_1 = (RecyclerView) findViewById(R.id.rv_fu_2_1);
        rv_fu_3_1 = (RecyclerView) findViewById(R.id.rv_fu_3_1);
        rv_fu_4_1 = (RecyclerView) findViewById(R.id.rv_fu_4_1);
        rv_fu_5_1 = (RecyclerView) findViewById(R.id.rv_fu_5_1);
        rv_fu_6_1 = (RecyclerView) findViewById(R.id.rv_fu_6_1);
        tv_fu_11 = (TextView) findViewById(R.id.tv_fu_11);
        tv_fu_22 = (TextView) findViewById(R.id.tv_fu_22);
        tv_fu_33 = (TextView) findViewById(R.id.tv_fu_33);
        tv_fu_44 = (TextView) findViewById(R.id.tv_fu_44);
        tv_fu_55 = (TextView) findViewById(R.id.tv_fu_55);
        tv_fu_66 = (TextView) findViewById(R.id.tv_fu_66);
        // The button is checked before the listener below is attached, so the default tab is
        // selected during inflation without sending a network request.
        rb0.setChecked(true);

        // Each tab switch stores the matching overdue code and calls start() again, which updates
        // the unit label and fetches fresh data. A checkedId other than rb0 or rb1 changes
        // nothing.
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb0) {
                    overdue = "2";
                    start();
                } else if (checkedId == R.id.rb1) {
                    overdue = "1";
                    start();
                }
            }
        });
        llTu.setMinimumHeight(itemHeight);
    }

    public void setCurrTime(int currTime) {
        this.currTime = currTime;
    }

    public void setLurukaishi(int lurukaishi) {
        this.lurukaishi = lurukaishi;
    }

    public void setGsGr(int gsGr) {
        this.gsGr = gsGr;
    }

    /**
     * Changes only the stored code; the radio group's checked button is not updated to match, so
     * call start() afterwards to apply it.
     */
    public void setOverdue(String overdue) {
        this.overdue = overdue;
    }

    public void setTyps(int type) {
        this.typs = type;
    }

    public void setDanwei(String s) {
        this.danwei = s;
    }

    public void setSfCf(String s) {
        this.sfcf = s;
    }

    /**
     * Updates the header labels from the current fields, then requests data. The unit label
     * changes only when danwei is non-empty. With overdue "1", kuai1 and kuai2 are also renamed to
     * tenant and landlord, and nothing here resets those two labels when overdue goes back to "2".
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
        // Passes gsGr, lurukaishi and type along; the query itself is assembled inside
        // getPerformance.
        getPerformance(gsGr, lurukaishi, type);
    }

    public void setGsgr(String s) {
        this.gsgr = s;
    }

    /**
     * Sends the statistics GET request asynchronously through HttpUtils. The query values are read
     * from gsGr, currTime and lurukaishi when the call is made, and rendering happens later in the
     * callback.
     */
    private void getPerformance(int type, int time, String timeType) {
        if (gsgr.equals("gr")) {
        } else if (gsgr.equals("gs")) {
        }
        // Three query parameters, named type, time and timeType, are sent to the address returned
        // by HttpUrlC.getPerformance().
        HttpParams params = new HttpParams();
        params.put("type", gsGr);
        params.put("time", currTime);
        params.put("timeType", lurukaishi);
        HttpUtils.get(getContext(), HttpUrlC.getPerformance(), params, new HttpCallBack() {
            @Override
            public void OnSucceess(String s) {
                // A response whose code is not "200" is dropped without changing the views or
                // showing a message.
                AchievementIndexModel model = GsonUtils.parseFromJson(s, AchievementIndexModel.class);
                if ("200".equals(model.getCode())) {
                    // Both string checks use equals on the field, so sfcf must not be null when a
                    // response arrives.
                    if (sfcf.equals("cf")) {
                        setDataGerenCf(model);
                    } else if (sfcf.equals("sf")) {
                        setDataGeren(model);
                    }
                }
            }

            @Override
            public void OnFailed() {
                // On a network failure only a toast is shown ("network connection error"), and the
                // chart that was drawn before stays on screen.
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void Before() {

            }

            @Override
            public void Finished() {

            }
        });
    }

    /**
     * Renders one response into the chart. getRenewal() must hold at least six entries, because
     * indexes 0 through 5 are read directly and fewer entries throw IndexOutOfBoundsException. A
     * missing housingRenewal list is first replaced with six zero-valued entries, so the second
     * series draws as empty bars instead of failing on null.
     */
    public void setDataGeren(AchievementIndexModel model) {
        if (model.getData().getHousingRenewal() == null) {
            List<AchievementIndexModel.Bean.Housing> listHousingHousing = new ArrayList<>();
            // Exactly six entries are created, because the code below reads indexes 0 through 5 of
            // this list.
            for (int i = 0; i < 6; i++) {
                AchievementIndexModel.Bean.Housing housingHousing = new AchievementIndexModel.Bean.Housing();
                housingHousing.setTime("");
                housingHousing.setFocusNum(0d);
                housingHousing.setJodoubleNum(0d);
                housingHousing.setJointNum(0d);
                housingHousing.setTodayNum(0d);
                housingHousing.setTotalNum(0d);
                housingHousing.setWholeNum(0d);
                listHousingHousing.add(housingHousing);
            }
            // The placeholder list is stored back into the model, so every later read through
            // getData() sees the padded list.
            model.getData().setHousingRenewal(listHousingHousing);
        }
        String value1 = model.getData().getRenewal().get(0).getTotalNum() + "";
        String value2 = model.getData().getRenewal().get(1).getTotalNum() + "";
        String value3 = model.getData().getRenewal().get(2).getTotalNum() + "";
        String value4 = model.getData().getRenewal().get(3).getTotalNum() + "";
        String value5 = model.getData().getRenewal().get(4).getTotalNum() + "";
        String value6 = model.getData().getRenewal().get(5).getTotalNum() + "";

        tvFu1.setText(TextStringUtils.subZeroAndDot(value1));
        tvFu2.setText(TextStringUtils.subZeroAndDot(value2));
        tvFu3.setText(TextStringUtils.subZeroAndDot(value3));
        tvFu4.setText(TextStringUtils.subZeroAndDot(value4));
        tvFu5.setText(TextStringUtils.subZeroAndDot(value5));
        tvFu6.setText(TextStringUtils.subZeroAndDot(value6));

        // Second-series totals go through ConvertUtil.roundOne with 0 before formatting.
        // First-series totals are formatted from the plain string form of their double values.
        String value21 = ConvertUtil.roundOne(model.getData().getHousingRenewal().get(0).getTotalNum(), 0) + "";
        String value22 = ConvertUtil.roundOne(model.getData().getHousingRenewal().get(1).getTotalNum(), 0) + "";
        String value23 = ConvertUtil.roundOne(model.getData().getHousingRenewal().get(2).getTotalNum(), 0) + "";
        String value24 = ConvertUtil.roundOne(model.getData().getHousingRenewal().get(3).getTotalNum(), 0) + "";
        String value25 = ConvertUtil.roundOne(model.getData().getHousingRenewal().get(4).getTotalNum(), 0) + "";
        String value26 = ConvertUtil.roundOne(model.getData().getHousingRenewal().get(5).getTotalNum(), 0) + "";

        tv_fu_11.setText(TextStringUtils.subZeroAndDot(value21));
        tv_fu_22.setText(TextStringUtils.subZeroAndDot(value22));
        tv_fu_33.setText(TextStringUtils.subZeroAndDot(value23));
        tv_fu_44.setText(TextStringUtils.subZeroAndDot(value24));
        tv_fu_55.setText(TextStringUtils.subZeroAndDot(value25));
        tv_fu_66.setText(TextStringUtils.subZeroAndDot(value26));

        // Period captions come only from the renewal list; the time values of the housing entries
        // are never displayed.
        String yue1 = model.getData().getRenewal().get(0).getTime() + "";
        String yue2 = model.getData().getRenewal().get(1).getTime() + "";
        String yue3 = model.getData().getRenewal().get(2).getTime() + "";
        String yue4 = model.getData().getRenewal().get(3).getTime() + "";
        String yue5 = model.getData().getRenewal().get(4).getTime() + "";
        String yue6 = model.getData().getRenewal().get(5).getTime() + "";
        txt1.setText(TextStringUtils.subZeroAndDot(yue1));
        txt2.setText(TextStringUtils.subZeroAndDot(yue2));
        txt3.setText(TextStringUtils.subZeroAndDot(yue3));
        txt4.setText(TextStringUtils.subZeroAndDot(yue4));
        txt5.setText(TextStringUtils.subZeroAndDot(yue5));
        txt6.setText(TextStringUtils.subZeroAndDot(yue6));
        // A layout manager is set on every render so that each bar RecyclerView can lay out its
        // adapter; a RecyclerView without one shows nothing.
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

        double maxRenewal = 0D;
        double maxRenewal1 = 0D;
        List<Double> lists = new ArrayList<>();
        List<Double> lists1 = new ArrayList<>();
        // These loops cover every entry in both lists, not only the first six, so an entry beyond
        // index 5 can raise the shared maximum even though it is never drawn.
        for (int i = 0; i < model.getData().getRenewal().size(); i++) {
            lists.add(model.getData().getRenewal().get(i).getTotalNum());
        }
        for (int i = 0; i < model.getData().getHousingRenewal().size(); i++) {
            lists1.add(model.getData().getHousingRenewal().get(i).getTotalNum());
        }
        maxRenewal1 = YjwTools.getInstance().getMAXD(lists1);
        maxRenewal = YjwTools.getInstance().getMAXD(lists);
        // both bar groups share the larger of the two maxima as scale
        if (maxRenewal < maxRenewal1) {
            maxRenewal = maxRenewal1;
        }
        // Each total divided by the shared maximum gives a fraction between 0 and 1. With a
        // maximum of 800, a renewal total of 400 gives 0.5, which becomes four of the eight
        // possible bar segments.
        double d1 = model.getData().getRenewal().get(0).getTotalNum() / maxRenewal;
        double d2 = model.getData().getRenewal().get(1).getTotalNum() / maxRenewal;
        double d3 = model.getData().getRenewal().get(2).getTotalNum() / maxRenewal;
        double d4 = model.getData().getRenewal().get(3).getTotalNum() / maxRenewal;
        double d5 = model.getData().getRenewal().get(4).getTotalNum() / maxRenewal;
        double d6 = model.getData().getRenewal().get(5).getTotalNum() / maxRenewal;
        // ZhuzhuangtuAdapter draws the first series and Zhuzhuangtu2Adapter draws the second. Both
        // receive a segment list from getZhuzhaungtuData2 labelled "应收" and the value 1 as their
        // third argument.
        rvFu1.setAdapter(new ZhuzhuangtuAdapter(getZhuzhaungtuData2(d1, "应收"), getContext(), 1));
        rvFu2.setAdapter(new ZhuzhuangtuAdapter(getZhuzhaungtuData2(d2, "应收"), getContext(), 1));
        rvFu3.setAdapter(new ZhuzhuangtuAdapter(getZhuzhaungtuData2(d3, "应收"), getContext(), 1));
        rvFu4.setAdapter(new ZhuzhuangtuAdapter(getZhuzhaungtuData2(d4, "应收"), getContext(), 1));
        rvFu5.setAdapter(new ZhuzhuangtuAdapter(getZhuzhaungtuData2(d5, "应收"), getContext(), 1));
        rvFu6.setAdapter(new ZhuzhuangtuAdapter(getZhuzhaungtuData2(d6, "应收"), getContext(), 1));
        // Housing totals use the same shared divisor, so a housing total of 800 against a maximum
        // of 800 gives 1.0 and fills all eight segments.
        double d21 = model.getData().getHousingRenewal().get(0).getTotalNum() / maxRenewal;
        double d22 = model.getData().getHousingRenewal().get(1).getTotalNum() / maxRenewal;
        double d23 = model.getData().getHousingRenewal().get(2).getTotalNum() / maxRenewal;
        double d24 = model.getData().getHousingRenewal().get(3).getTotalNum() / maxRenewal;
        double d25 = model.getData().getHousingRenewal().get(4).getTotalNum() / maxRenewal;
        double d26 = model.getData().getHousingRenewal().get(5).getTotalNum() / maxRenewal;
        rv_fu_1_1.setAdapter(new Zhuzhuangtu2Adapter(getZhuzhaungtuData2(d21, "应收"), getContext(), 1));
        rv_fu_2_1.setAdapter(new Zhuzhuangtu2Adapter(getZhuzhaungtuData2(d22, "应收"), getContext(), 1));
        rv_fu_3_1.setAdapter(new Zhuzhuangtu2Adapter(getZhuzhaungtuData2(d23, "应收"), getContext(), 1));
        rv_fu_4_1.setAdapter(new Zhuzhuangtu2Adapter(getZhuzhaungtuData2(d24, "应收"), getContext(), 1));
        rv_fu_5_1.setAdapter(new Zhuzhuangtu2Adapter(getZhuzhaungtuData2(d25, "应收"), getContext(), 1));
        rv_fu_6_1.setAdapter(new Zhuzhuangtu2Adapter(getZhuzhaungtuData2(d26, "应收"), getContext(), 1));
    }

    /**
     * Fills the same views through the same steps as setDataGeren and runs when sfcf is "cf". The
     * same rule holds here: getRenewal() must hold at least six entries.
     */
    public void setDataGerenCf(AchievementIndexModel model) {
        // A null housingRenewal is replaced with six zero entries, so the second series renders as
        // empty bars and the index reads below stay in range.
        if (model.getData().getHousingRenewal() == null) {
            List<AchievementIndexModel.Bean.Housing> listHousingHousing = new ArrayList<>();
            for (int i = 0; i < 6; i++) {
                AchievementIndexModel.Bean.Housing housingHousing = new AchievementIndexModel.Bean.Housing();
                housingHousing.setTime("");
                housingHousing.setFocusNum(0d);
                housingHousing.setJodoubleNum(0d);
                housingHousing.setJointNum(0d);
                housingHousing.setTodayNum(0d);
                housingHousing.setTotalNum(0d);
                housingHousing.setWholeNum(0d);
                listHousingHousing.add(housingHousing);
            }
            model.getData().setHousingRenewal(listHousingHousing);
        }
        String value1 = model.getData().getRenewal().get(0).getTotalNum() + "";
        String value2 = model.getData().getRenewal().get(1).getTotalNum() + "";
        String value3 = model.getData().getRenewal().get(2).getTotalNum() + "";
        String value4 = model.getData().getRenewal().get(3).getTotalNum() + "";
        String value5 = model.getData().getRenewal().get(4).getTotalNum() + "";
        String value6 = model.getData().getRenewal().get(5).getTotalNum() + "";

        tvFu1.setText(TextStringUtils.subZeroAndDot(value1));
        tvFu2.setText(TextStringUtils.subZeroAndDot(value2));
        tvFu3.setText(TextStringUtils.subZeroAndDot(value3));
        tvFu4.setText(TextStringUtils.subZeroAndDot(value4));
        tvFu5.setText(TextStringUtils.subZeroAndDot(value5));
        tvFu6.setText(TextStringUtils.subZeroAndDot(value6));

        String value21 = ConvertUtil.roundOne(model.getData().getHousingRenewal().get(0).getTotalNum(), 0) + "";
        String value22 = ConvertUtil.roundOne(model.getData().getHousingRenewal().get(1).getTotalNum(), 0) + "";
        String value23 = ConvertUtil.roundOne(model.getData().getHousingRenewal().get(2).getTotalNum(), 0) + "";
        String value24 = ConvertUtil.roundOne(model.getData().getHousingRenewal().get(3).getTotalNum(), 0) + "";
        String value25 = ConvertUtil.roundOne(model.getData().getHousingRenewal().get(4).getTotalNum(), 0) + "";
        String value26 = ConvertUtil.roundOne(model.getData().getHousingRenewal().get(5).getTotalNum(), 0) + "";

        tv_fu_11.setText(TextStringUtils.subZeroAndDot(value21));
        tv_fu_22.setText(TextStringUtils.subZeroAndDot(value22));
        tv_fu_33.setText(TextStringUtils.subZeroAndDot(value23));
        tv_fu_44.setText(TextStringUtils.subZeroAndDot(value24));
        tv_fu_55.setText(TextStringUtils.subZeroAndDot(value25));
        tv_fu_66.setText(TextStringUtils.subZeroAndDot(value26));

        String yue1 = model.getData().getRenewal().get(0).getTime() + "";
        String yue2 = model.getData().getRenewal().get(1).getTime() + "";
        String yue3 = model.getData().getRenewal().get(2).getTime() + "";
        String yue4 = model.getData().getRenewal().get(3).getTime() + "";
        String yue5 = model.getData().getRenewal().get(4).getTime() + "";
        String yue6 = model.getData().getRenewal().get(5).getTime() + "";
        txt1.setText(TextStringUtils.subZeroAndDot(yue1));
        txt2.setText(TextStringUtils.subZeroAndDot(yue2));
        txt3.setText(TextStringUtils.subZeroAndDot(yue3));
        txt4.setText(TextStringUtils.subZeroAndDot(yue4));
        txt5.setText(TextStringUtils.subZeroAndDot(yue5));
        txt6.setText(TextStringUtils.subZeroAndDot(yue6));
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

        // As in setDataGeren, the scale is the larger of the two series' maxima, taken over every
        // entry in each list.
        double maxRenewal = 0D;
        double maxRenewal1 = 0D;
        List<Double> lists = new ArrayList<>();
        List<Double> lists1 = new ArrayList<>();
        for (int i = 0; i < model.getData().getRenewal().size(); i++) {
            lists.add(model.getData().getRenewal().get(i).getTotalNum());
        }
        for (int i = 0; i < model.getData().getHousingRenewal().size(); i++) {
            lists1.add(model.getData().getHousingRenewal().get(i).getTotalNum());
        }
        maxRenewal1 = YjwTools.getInstance().getMAXD(lists1);
        maxRenewal = YjwTools.getInstance().getMAXD(lists);
        // both bar groups share the larger of the two maxima as scale
        if (maxRenewal < maxRenewal1) {
            maxRenewal = maxRenewal1;
        }
        // The fractions here feed the eight-segment conversion in getZhuzhaungtuData2; a total
        // equal to the shared maximum gives 1.0 and a full bar.
        double d1 = model.getData().getRenewal().get(0).getTotalNum() / maxRenewal;
        double d2 = model.getData().getRenewal().get(1).getTotalNum() / maxRenewal;
        double d3 = model.getData().getRenewal().get(2).getTotalNum() / maxRenewal;
        double d4 = model.getData().getRenewal().get(3).getTotalNum() / maxRenewal;
        double d5 = model.getData().getRenewal().get(4).getTotalNum() / maxRenewal;
        double d6 = model.getData().getRenewal().get(5).getTotalNum() / maxRenewal;
        rvFu1.setAdapter(new ZhuzhuangtuAdapter(getZhuzhaungtuData2(d1, "应收"), getContext(), 1));
        rvFu2.setAdapter(new ZhuzhuangtuAdapter(getZhuzhaungtuData2(d2, "应收"), getContext(), 1));
        rvFu3.setAdapter(new ZhuzhuangtuAdapter(getZhuzhaungtuData2(d3, "应收"), getContext(), 1));
        rvFu4.setAdapter(new ZhuzhuangtuAdapter(getZhuzhaungtuData2(d4, "应收"), getContext(), 1));
        rvFu5.setAdapter(new ZhuzhuangtuAdapter(getZhuzhaungtuData2(d5, "应收"), getContext(), 1));
        rvFu6.setAdapter(new ZhuzhuangtuAdapter(getZhuzhaungtuData2(d6, "应收"), getContext(), 1));
        double d21 = model.getData().getHousingRenewal().get(0).getTotalNum() / maxRenewal;
        double d22 = model.getData().getHousingRenewal().get(1).getTotalNum() / maxRenewal;
        double d23 = model.getData().getHousingRenewal().get(2).getTotalNum() / maxRenewal;
        double d24 = model.getData().getHousingRenewal().get(3).getTotalNum() / maxRenewal;
        double d25 = model.getData().getHousingRenewal().get(4).getTotalNum() / maxRenewal;
        double d26 = model.getData().getHousingRenewal().get(5).getTotalNum() / maxRenewal;
        rv_fu_1_1.setAdapter(new Zhuzhuangtu2Adapter(getZhuzhaungtuData2(d21, "应收"), getContext(), 1));
        rv_fu_2_1.setAdapter(new Zhuzhuangtu2Adapter(getZhuzhaungtuData2(d22, "应收"), getContext(), 1));
        rv_fu_3_1.setAdapter(new Zhuzhuangtu2Adapter(getZhuzhaungtuData2(d23, "应收"), getContext(), 1));
        rv_fu_4_1.setAdapter(new Zhuzhuangtu2Adapter(getZhuzhaungtuData2(d24, "应收"), getContext(), 1));
        rv_fu_5_1.setAdapter(new Zhuzhuangtu2Adapter(getZhuzhaungtuData2(d25, "应收"), getContext(), 1));
        rv_fu_6_1.setAdapter(new Zhuzhuangtu2Adapter(getZhuzhaungtuData2(d26, "应收"), getContext(), 1));
    }

    /*
    获取柱状图数据2
     */
    public List<String> getZhuzhaungtuData2(double baishi, String name) {
        // Turns a fraction into a list that repeats name once for each bar segment, on a scale of
        // eight segments. Worked examples: 0.5 scales to 4.0 and gives four entries, 1.0 gives
        // eight, and 0.3 scales to 2.4 and is truncated to two.
        int counts = 0;
        List<String> data = new ArrayList<>();
        double scaled = baishi * 8D;
        counts = (int) scaled;
        // any non-zero value below one unit still shows one bar segment
        if (scaled > 0 && scaled < 1) {
            counts = 1;
        }
        for (int i = 0; i < counts; i++) {
            data.add(name);
        }
        return data;
    }

    /**
     * Maps a catalogue choice onto the type field: 1 stores "2", 2 stores "1", and any other value
     * keeps the current type. When isRerefresh is true, the request is sent immediately; otherwise
     * the new value waits for the next start().
     */
    private void setYStyle(int catalogue, boolean isRerefresh) {
        if (catalogue == 1) {
            type = "2";
        } else if (catalogue == 2) {
            type = "1";
        }
        if (isRerefresh) {
            getPerformance(gsGr, lurukaishi, type);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.htstart:
                break;
        }
    }
}
