/*
 * Drives a performance dashboard that shows company or personal figures for today, this week or
 * this month. Choosing company or personal first asks the server for a status value through
 * acceptStatus. That call checks one of two radio buttons and then loads statistics through
 * getPerformance, and checking a radio button also reloads statistics. Each successful load stores
 * the result in bean and redraws the trend charts and the notice list, while the period labels
 * only change which period the notice adapter shows. The fields type, time and timeType hold the
 * current choices and are sent with every statistics request.
 */
package com.velvorio.module_zz.business.landlord.yeji_msg;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.module_all.adapter.AchievementNoticeAdapter;
import com.velvorio.module_zz.business.landlord.yeji_list.AchievementListActivity;
import com.velvorio.module_zz.model.CommonResponseModel;
import com.velvorio.module_zz.model.PerformanceStatisticsVO;
import com.velvorio.module_zz.model.PerformanceStatisticsVOModel;
import com.velvorio.module_zz.model.PerformanceVO;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlC;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.PreferencesUtils;
import com.velvorio.tools.ToastUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.view.HomeStatisticalLayout5;
import com.velvorio.view.InRecentJuneLayout;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

public class AchievementIndexActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Business-scope string read from preferences under "Gsyw" and handed to the notice adapter.
     */
    private String yewu = "";
    private TextView corporate_performance_tv, personal_performance_tv;
    private RecyclerView noticeRecyclerView;
    private AchievementNoticeAdapter noticeAdapter;
    private InRecentJuneLayout inRecentJuneLayout0;
    private InRecentJuneLayout inRecentJuneLayout1;
    private HomeStatisticalLayout5 inRecentJuneLayout2;
    private RadioGroup group;
    private RadioButton rb0;
    private RadioButton rb1;
    private PerformanceStatisticsVO bean;
    private View performanceLine;

    private ImageView ivLeft, ivRight;


    private TextView today_rb;
    private TextView week_rb;
    private TextView month_rb;
    /**
     * Period code sent to the server: 1 for month, 2 for week, 3 for today. switchTimeTabStyle
     * sets it.
     */
    private int time;
    /**
     * Statistics interval: 1 when rb0 is checked, 2 when rb1 is checked, or the value acceptStatus
     * reports.
     */
    private int timeType;
    private int type = 1;//1 corporate 2 personal
    /**
     * Makes the automatic period click in getPerformance happen only once.
     */
    private boolean isStart = false;
    /**
     * Counts successful statistics responses, whatever sent the request.
     */
    private int jilucis = 0;

    @Override
    protected void initView() {

        //业务范围
        yewu = PreferencesUtils.getString(getApplicationContext(), "Gsyw");
        // The intent value only picks the starting period tab, and switchTimeTabStyle then
        // overwrites it. An intent time of 1 opens the month tab and keeps 1. Any other value
        // opens the today tab and stores 3.
        time = getIntent().getIntExtra("time", 0);
        corporate_performance_tv = findViewById(R.id.corporate_performance_tv);
        personal_performance_tv = findViewById(R.id.personal_performance_tv);
        noticeRecyclerView = findViewById(R.id.noticeRecyclerView);
        group = findViewById(R.id.group);
        rb0 = findViewById(R.id.rb0);
        rb1 = findViewById(R.id.rb1);
        performanceLine = findViewById(R.id.performanceLine);
        ivLeft = findViewById(R.id.ivLeft);
        ivRight = findViewById(R.id.ivRight);
        today_rb = findViewById(R.id.today_rb);
        week_rb = findViewById(R.id.week_rb);
        month_rb = findViewById(R.id.month_rb);

        inRecentJuneLayout0 = findViewById(R.id.inRecentJuneLayout0);
        inRecentJuneLayout1 = findViewById(R.id.inRecentJuneLayout1);
        inRecentJuneLayout2 = findViewById(R.id.inRecentJuneLayout2);

        today_rb.setOnClickListener(this);
        week_rb.setOnClickListener(this);
        month_rb.setOnClickListener(this);
        corporate_performance_tv.setOnClickListener(this);
        personal_performance_tv.setOnClickListener(this);
        findViewById(R.id.more).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);

        // The adapter must exist before switchTimeTabStyle runs, because that method calls
        // noticeAdapter.switchData.
        initRecyclerView();

        switchTimeTabStyle(time == 1 ? 2 : 0);
        // Without the company permission, the company label and divider are hidden and personal
        // figures are loaded instead.
        if (!checkPermission("|app_company_report|")) {
            ToastUtils.show(AchievementIndexActivity.this, "当前没有查询公司业绩的权限");
            switchTabStyle(1);
            performanceLine.setVisibility(View.GONE);
            corporate_performance_tv.setVisibility(View.GONE);
            personal_performance_tv.setText("我的业绩");
        } else {
            switchTabStyle(0);
        }
        // Registered after switchTabStyle, so the rb0.setChecked call below and any later change
        // from the acceptStatus reply reach onCheckedChanged.
        group.setOnCheckedChangeListener(this);

        rb0.setChecked(true);
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.personal_performance_tv) {
            switchTabStyle(1);
        } else if (view.getId() == R.id.corporate_performance_tv) {
            switchTabStyle(0);
        } else if (view.getId() == R.id.more) {
            toMore();
        } else if (view.getId() == R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.today_rb) {
            switchTimeTabStyle(0);
        } else if (view.getId() == R.id.week_rb) {
            switchTimeTabStyle(1);
        } else if (view.getId() == R.id.month_rb) {
            switchTimeTabStyle(2);
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_achievement_index;
    }

    private void initRecyclerView() {
        noticeRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        noticeRecyclerView.setAdapter(noticeAdapter = new AchievementNoticeAdapter());
        noticeAdapter.setYewu(yewu);
    }

    private void toMore() {
        // Passes the current type and interval together with a fixed select value.
        Intent intent = new Intent(this, AchievementListActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("timeType", timeType);
        intent.putExtra("select", "by,sf");
        startActivity(intent);
    }

    /**
     * 标签点击变换效果
     *
     * @param tabID 0 公司业绩 1 个人业绩
     */
    private void switchTabStyle(int tabID) {

        // Returns with nothing changed when the company label's current text size, which
        // getTextSize reports in pixels, is exactly 20.
        if (corporate_performance_tv.getTextSize() == 20f) {
            return;
        }
        // A company request without permission only shows a toast. type, the labels and the data
        // stay as they were.
        if (tabID == 0) {
            if (!checkPermission("|app_company_report|")) {
                ToastUtils.show(AchievementIndexActivity.this, "当前没有查询公司业绩的权限");
                return;
            }
        }
        corporate_performance_tv.getPaint().setFakeBoldText(false);
        personal_performance_tv.getPaint().setFakeBoldText(false);

        if (tabID == 0) {
            // setTextSize with a bare number uses scaled pixels: the chosen label gets 21 and the
            // other gets 17.
            corporate_performance_tv.setTextSize(21);
            personal_performance_tv.setTextSize(17);

            corporate_performance_tv.getPaint().setFakeBoldText(true);
            type = 1;
        } else if (tabID == 1) {

            corporate_performance_tv.setTextSize(17);
            personal_performance_tv.setTextSize(21);

            personal_performance_tv.getPaint().setFakeBoldText(true);

            type = 2;
        }
        // Every switch that gets this far refreshes from the server. acceptStatus picks the
        // interval and then calls getPerformance. A tabID other than 0 or 1 re-requests the
        // current type.
        acceptStatus(type);
    }

    private void clcikXy() {
        inRecentJuneLayout2.setLurukaishi(timeType);
        inRecentJuneLayout2.setGsGr(type);
        inRecentJuneLayout2.setCurrTime(time);
        inRecentJuneLayout2.setSfCf("sf");
        if (type == 1) {
            inRecentJuneLayout2.setGsgr("gs");
        } else {
            inRecentJuneLayout2.setGsgr("gr");
        }
        inRecentJuneLayout2.start();
    }

    /**
     * @param tabID 0 今日 1 本周 2 本月
     */
    private void switchTimeTabStyle(int tabID) {
        // Tabs map to period codes in reverse order. Tab 0 (today) sets time 3, tab 1 (week) sets
        // 2, and tab 2 (month) sets 1, and the adapter switch uses the same code. No request is
        // sent here; the new time is used by the next load.
        if (tabID == 0) {
            today_rb.getPaint().setFakeBoldText(true);
            today_rb.setTextColor(ContextCompat.getColor(this, R.color.select_text_color));
            noticeAdapter.switchData(3);
            week_rb.getPaint().setFakeBoldText(false);
            week_rb.setTextColor(Color.parseColor("#5c6665"));
            month_rb.getPaint().setFakeBoldText(false);
            month_rb.setTextColor(Color.parseColor("#5c6665"));
            time = 3;
        } else if (tabID == 1) {
            noticeAdapter.switchData(2);
            week_rb.setTextColor(ContextCompat.getColor(this, R.color.select_text_color));
            week_rb.getPaint().setFakeBoldText(true);
            today_rb.getPaint().setFakeBoldText(false);
            today_rb.setTextColor(Color.parseColor("#5c6665"));
            month_rb.getPaint().setFakeBoldText(false);
            month_rb.setTextColor(Color.parseColor("#5c6665"));
            time = 2;
        } else if (tabID == 2) {
            noticeAdapter.switchData(1);
            month_rb.setTextColor(ContextCompat.getColor(this, R.color.select_text_color));
            month_rb.getPaint().setFakeBoldText(true);
            today_rb.getPaint().setFakeBoldText(false);
            today_rb.setTextColor(Color.parseColor("#5c6665"));
            week_rb.getPaint().setFakeBoldText(false);
            week_rb.setTextColor(Color.parseColor("#5c6665"));
            time = 1;
        }
        // Repaints the labels, because the bold change is made on their Paint objects directly.
        today_rb.postInvalidate();
        week_rb.postInvalidate();
        month_rb.postInvalidate();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb0) {
            ivLeft.setVisibility(View.VISIBLE);
            ivRight.setVisibility(View.INVISIBLE);
            // The assignment inside the argument also stores the new interval in timeType, which
            // toMore, initTB and later requests read.
            getPerformance(type, time, timeType = 1);
        } else if (checkedId == R.id.rb1) {
            ivLeft.setVisibility(View.INVISIBLE);
            ivRight.setVisibility(View.VISIBLE);
            getPerformance(type, time, timeType = 2);
        }
    }

    private void initTB() {


        // A chart is redrawn only when its series has exactly six points. Any other length leaves
        // that chart showing its previous data.
        if (bean.getHousing().size() == 6) {
            inRecentJuneLayout0.setData(bean.getHousing(), bean.getHousingMax());
        }
        if (bean.getTenants().size() == 6) {
            inRecentJuneLayout1.setData(bean.getTenants(), bean.getTenantsMax());
        }
        if (bean.getRenewal().size() == 6) {
            // The third chart gets the current interval, type and period, the "sf" mode, and "gs"
            // for company or "gr" for personal before it starts.
            inRecentJuneLayout2.setLurukaishi(timeType);
            inRecentJuneLayout2.setGsGr(type);
            inRecentJuneLayout2.setCurrTime(time);
            inRecentJuneLayout2.setSfCf("sf");
            if (type == 1) {
                inRecentJuneLayout2.setGsgr("gs");
            } else {
                inRecentJuneLayout2.setGsgr("gr");
            }
            inRecentJuneLayout2.start();
        }
    }

    private void initNotice() {
        // Today's list has four entries, with earnest between tenants and renewal. The week and
        // month lists have three entries each. The current time is passed along with the lists.
        List<PerformanceVO> todayNoticeItems0 = new ArrayList<>();
        todayNoticeItems0.add(bean.getToday().getHousing());
        todayNoticeItems0.add(bean.getToday().getTenants());
        todayNoticeItems0.add(bean.getToday().getEarnest());
        todayNoticeItems0.add(bean.getToday().getRenewal());

        List<PerformanceVO> weekNoticeItems = new ArrayList<>();
        weekNoticeItems.add(bean.getWeek().getHousing());
        weekNoticeItems.add(bean.getWeek().getTenants());
        weekNoticeItems.add(bean.getWeek().getRenewal());

        List<PerformanceVO> monthNoticeItems = new ArrayList<>();
        monthNoticeItems.add(bean.getMonth().getHousing());
        monthNoticeItems.add(bean.getMonth().getTenants());
        monthNoticeItems.add(bean.getMonth().getRenewal());

        noticeAdapter.setData(todayNoticeItems0, weekNoticeItems, monthNoticeItems, time);
    }

    /**
     * The type parameter hides the field, so the request uses the value passed in.
     */
    private void acceptStatus(final int type) {
        HttpParams params = new HttpParams();
        params.put("type", type);
        HttpUtils.get(this, HttpUrlC.getAchievementStatus(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {

                final CommonResponseModel commonResponseModel = GsonUtils.parseFromJson(s, CommonResponseModel.class);
                if (commonResponseModel == null) {
                    ToasterUtils.show("网络连接出错");
                    return;
                }
                String code = commonResponseModel.getCode();
                if ("200".equals(code)) {
                    // getData is compared as text. Only a value that prints exactly as 1 or 2
                    // changes timeType and the checked button; any other value keeps the current
                    // timeType for the request below.
                    if ("1".equals(commonResponseModel.getData() + ""))
                        timeType = 1;
                    else if ("2".equals(commonResponseModel.getData() + ""))
                        timeType = 2;


                    if ("1".equals(commonResponseModel.getData() + "")) {
                        // When this changes which button is checked, onCheckedChanged runs and
                        // sends its own statistics request, in addition to the one below.
                        rb0.setChecked(true);
                    } else if ("2".equals(commonResponseModel.getData() + "")) {
                        rb1.setChecked(true);
                    }

                    // Runs whether or not the status changed anything, using the field values as
                    // they stand now.
                    getPerformance(type, time, timeType);
                } else {
                    if (!TextUtils.isEmpty(commonResponseModel.getMessage()))
                        ToastUtils.show(AchievementIndexActivity.this, commonResponseModel.getMessage());
                }

            }

            @Override
            public void Before() {
                showProgressDialog();
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }


    /**
     * 获取业绩统计
     *
     * @param type     1 公司 2 个人
     * @param time     1本月 2本周 3今日
     * @param timeType 统计区间
     */
    private void getPerformance(final int type, final int time, int timeType) {

        HttpParams params = new HttpParams();

        params.put("type", type);

        params.put("time", time);
//      当time=1 查询本月数据，2 查询本周数据，3查询今日数据
        params.put("timeType", timeType);
        // The parameters hide the fields, so the callback sees the time this request was sent
        // with, not later changes.
        HttpUtils.get(this, HttpUrlC.getPerformance(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {

                final PerformanceStatisticsVOModel pager = GsonUtils.parseFromJson(s, PerformanceStatisticsVOModel.class);
                String code = pager.getCode();
                if ("200".equals(code)) {
                    jilucis++;
                    // Replaces the previous statistics. initTB and initNotice both read from this
                    // one object.
                    bean = pager.getData();
                    initTB();
                    initNotice();

                    // On the third success, and only once, the time this request was sent with
                    // picks a period label to click. A time of 1 clicks month, 3 clicks today, and
                    // 2 clicks nothing. The click goes through onClick to switchTimeTabStyle,
                    // which updates time and the notice list without sending a new request.
                    if (jilucis == 3&&!isStart) {
                        //第一次自动点击
                        if (time == 1) {
                            month_rb.performClick();
                        } else if (time == 3) {
                            today_rb.performClick();
                        }
                        isStart = true;
                    }
                } else {
                    // A non-200 reply shows the server message when there is one; the charts and
                    // the notice list keep their previous data.
                    if (!TextUtils.isEmpty(pager.getMessage()))
                        ToastUtils.show(AchievementIndexActivity.this, pager.getMessage());
                }

            }

            @Override
            public void Before() {
                showProgressDialog();
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }
}
