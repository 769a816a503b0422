/*
 * Loads a landlord's performance figures and shows them as three chart layouts plus a short list
 * of summary rows that the user can switch between today, this week and this month. The flow is:
 * initView binds the views and calls initData, which seeds the two popup choices and calls
 * acceptStatus. When acceptStatus succeeds it sets timeType, builds the status popup and calls
 * getPerformance. getPerformance stores performanceData and calls initTB for the charts and
 * initNotice for the rows. The time tabs only swap cached lists, while picking a popup choice
 * changes timeType and sends a new request.
 */
package com.velvorio.module_zz.business.landlord.yeji_msg;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvorio.BaseFragment;
import com.velvorio.R;
import com.velvorio.module_all.adapter.RBaseAdapter;
import com.velvorio.module_zz.model.CommonResponseModel;
import com.velvorio.module_zz.model.GrideData;
import com.velvorio.module_zz.model.PerformanceStatisticsVO;
import com.velvorio.module_zz.model.PerformanceStatisticsVOModel;
import com.velvorio.module_zz.model.PerformanceVO;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlC;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.ConvertUtil;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ToastUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.view.CommonPopupWindow;
import com.velvorio.view.HomeStatisticalLayout5;
import com.velvorio.view.InRecentJuneLayout;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @Description 业绩总览
 */
public class AchievementOverviewFragment extends BaseFragment implements View.OnClickListener {
    /**
     * type is sent as the "type" request parameter, and 1 makes the renewal chart use "gs" while
     * any other value uses "gr". time uses 3 for today, 2 for week and 1 for month, as set by
     * switchTimeTabStyle. timeType is 1 or 2 from the status response or the popup, and stays 0 if
     * the response holds neither.
     */
    private int type, time, timeType;

    private LinearLayout xxRl;
    private TextView todayRb, weekRb, monthRb;
    private LinearLayout moreLl;
    private TextView moreTv;
    private ImageView moreIv;
    private RecyclerView noticeRecyclerView;

    /**
     * Null until the first successful getPerformance; initTB and initNotice dereference it and are
     * only reached from that callback.
     */
    private PerformanceStatisticsVO performanceData = null;
    private RBaseAdapter<PerformanceVO> noticeAdapter;
    /**
     * The today list holds four rows and the week and month lists hold three each; the adapter's
     * position-based convert depends on this order.
     */
    private List<PerformanceVO> listToday = new ArrayList<>();
    private List<PerformanceVO> listWeek = new ArrayList<>();
    private List<PerformanceVO> listMonth = new ArrayList<>();
    //弹框状态数据
    private CommonPopupWindow onePopupWindow;
    /**
     * Shared popup entries: seeded in initData, highlighted by acceptStatus, then handed to the
     * popup as an array of the same objects, so highlight changes made there also show up here.
     */
    private List<GrideData> statusItems = new ArrayList<>();
    private RBaseAdapter statusPopAdapter;
    private HomeStatisticalLayout5 renewalLayout;
    private InRecentJuneLayout housingLayout;
    private InRecentJuneLayout tenantsLayout;

    /**
     * Only stores the values; initData reads type at once when the view is built, so this must run
     * before initView, as newInstance does.
     */
    public void setType(int type, int time) {
        this.type = type;
        this.time = time;
    }

    public static AchievementOverviewFragment newInstance(int type, int time) {
        AchievementOverviewFragment fragment = new AchievementOverviewFragment();
        fragment.setType(type, time);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_achievement_overview;
    }

    @Override
    protected void initView() {
        // The views are bound before initData because initAdapter needs noticeRecyclerView and the
        // status callback writes to moreTv and moreLl.
        xxRl = findViewById(R.id.xx_rl);
        todayRb = findViewById(R.id.today_rb);
        weekRb = findViewById(R.id.week_rb);
        monthRb = findViewById(R.id.month_rb);
        moreLl = findViewById(R.id.more_ll);
        moreTv = findViewById(R.id.more_tv);
        moreIv = findViewById(R.id.more_iv);
        noticeRecyclerView = findViewById(R.id.noticeRecyclerView);

        housingLayout = findViewById(R.id.inRecentJuneLayout0);
        tenantsLayout = findViewById(R.id.inRecentJuneLayout1);
        renewalLayout = findViewById(R.id.inRecentJuneLayout2);
        initData();
    }

    /**
     * Clearing first keeps a second call from adding duplicate entries. The two labels are the
     * same strings that the status handler writes into moreTv and that the popup click handler
     * switches on.
     */
    private void initData() {
        statusItems.clear();
        GrideData grideData = new GrideData(1, "按信息录入", 1, "状态");
        GrideData grideData1 = new GrideData(1, "按合同开始", 1, "状态");
        statusItems.add(grideData);
        statusItems.add(grideData1);

        // Routes the three time tabs and the status selector to onClick.
        setOnclickListeners(this, todayRb, weekRb, monthRb, moreLl);
        initAdapter();
        // Starts the request chain; the popup, charts and rows only exist after it succeeds.
        acceptStatus(type);
    }

    @Override
    public void onClick(View v) {
        // Tab positions 0, 1 and 2 are turned into time codes 3, 2 and 1 by switchTimeTabStyle;
        // the status selector opens the popup built by acceptStatus.
        switch (v.getId()) {
            case R.id.today_rb://今日
                switchTimeTabStyle(0);
                break;
            case R.id.week_rb://本周
                switchTimeTabStyle(1);
                break;
            case R.id.month_rb://本月
                switchTimeTabStyle(2);
                break;
            case R.id.more_ll://弹框
                initDownUpText("1", v);
                break;
        }
    }

    /**
     * 获取当前状态
     */
    private void acceptStatus(int type) {
        // Asks the server which time basis applies for this type before any figures are requested,
        // since getPerformance needs timeType.
        HttpParams params = new HttpParams();
        params.put("type", type);

        HttpUtils.get(proConText, HttpUrlC.getAchievementStatus(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("============ 获取状态 = " + result);
                CommonResponseModel responseModel = GsonUtils.parseFromJson(result, CommonResponseModel.class);
                if (responseModel == null) {
                    ToasterUtils.show("网络连接出错");
                    return;
                }
                if ("200".equals(responseModel.getCode())) {
                    // The data is turned into text by concatenation and compared with "1" and "2";
                    // any other value leaves timeType, the label and every highlight unchanged.
                    if ("1".equals("" + responseModel.getData())) {//按信息录入
                        timeType = 1;
                        moreTv.setText("按信息录入");
                        // Marks the matching popup entry so it renders highlighted when the popup
                        // first opens.
                        statusItems.get(0).color = true;
                    } else if ("2".equals("" + responseModel.getData())) {//按合同开始
                        timeType = 2;
                        moreTv.setText("按合同开始");
                        statusItems.get(1).color = true;
                    }
                    // The popup is built only after the highlight is set, and the figures are then
                    // fetched with the resolved timeType.
                    onePopupWindow = ShowpopupWindow(moreLl);//弹框
                    getPerformance(type, time, timeType);
                } else if (!TextUtils.isEmpty(responseModel.getMessage())) {
                    ToastUtils.show(proConText, responseModel.getMessage());
                }
            }

            // Before and Finished bracket the request with the progress dialog.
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
     * 查询公司/个人业绩
     */
    private void getPerformance(int type, int time, int timeType) {
        // Sends all three parameters; it is called again only when the popup choice changes, never
        // by the time tabs.
        HttpParams params = new HttpParams();
        params.put("type", type);
        params.put("time", time);
        params.put("timeType", timeType);
        HttpUtils.get(proConText, HttpUrlC.getPerformance(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("查询公司/个人业绩 " + result);
                // The parsed model is used without a null check, unlike the status handler.
                PerformanceStatisticsVOModel responseModel = GsonUtils.parseFromJson(result, PerformanceStatisticsVOModel.class);
                if ("200".equals(responseModel.getCode())) {
                    // Stores the payload, then fills the charts and the rows in that order.
                    performanceData = responseModel.getData();
                    initTB();
                    initNotice();
                } else if (!TextUtils.isEmpty(responseModel.getMessage())) {
                    ToastUtils.show(proConText, responseModel.getMessage());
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
     * Resets all three tabs to grey and not bold, then highlights the chosen one and maps it to a
     * time code. For example, tapping week gives pos 1, so time becomes 2 and setNoticeList shows
     * listWeek. Any other pos changes no code but still refreshes the list. Only the rows change
     * here; the charts keep the time they had when the data arrived.
     */
    private void switchTimeTabStyle(int pos) {
        todayRb.getPaint().setFakeBoldText(false);
        todayRb.setTextColor(Color.parseColor("#5c6665"));
        weekRb.getPaint().setFakeBoldText(false);
        weekRb.setTextColor(Color.parseColor("#5c6665"));
        monthRb.getPaint().setFakeBoldText(false);
        monthRb.setTextColor(Color.parseColor("#5c6665"));
        if (pos == 0) {
            todayRb.getPaint().setFakeBoldText(true);
            todayRb.setTextColor(ContextCompat.getColor(proConText, R.color.select_text_color));
            time = 3;
        } else if (pos == 1) {
            weekRb.setTextColor(ContextCompat.getColor(proConText, R.color.select_text_color));
            weekRb.getPaint().setFakeBoldText(true);
            time = 2;
        } else if (pos == 2) {
            monthRb.setTextColor(ContextCompat.getColor(proConText, R.color.select_text_color));
            monthRb.getPaint().setFakeBoldText(true);
            time = 1;
        }
        setNoticeList();
    }

    /**
     * Each chart is given data only when its series has exactly six entries; otherwise that layout
     * is left as it was.
     */
    private void initTB() {
        if (performanceData.getHousing().size() == 6) {
            housingLayout.setData(performanceData.getHousing(), performanceData.getHousingMax());
        }
        if (performanceData.getTenants().size() == 6) {
            tenantsLayout.setData(performanceData.getTenants(), performanceData.getTenantsMax());
        }
        if (performanceData.getRenewal().size() == 6) {
            // The renewal layout is configured through these setters before start() is called.
            renewalLayout.setLurukaishi(timeType);
            renewalLayout.setGsGr(type);
            renewalLayout.setCurrTime(time);
            renewalLayout.setSfCf("sf");

            if (type == 1) {
                renewalLayout.setGsgr("gs");
            } else {
                renewalLayout.setGsgr("gr");
            }
            renewalLayout.start();//曲线图数据
        }
    }

    /**
     * The adapter starts empty. Rows are rendered by position: 0 for housing intake, 1 for
     * letting, 2 for the deposit row on today or renewal otherwise, and 3 for renewal. Each count
     * goes through Double.valueOf and then ConvertUtil.roundOne with 0 digits.
     */
    private void initAdapter() {
        noticeRecyclerView.setLayoutManager(new LinearLayoutManager(proConText));
        noticeAdapter = new RBaseAdapter<PerformanceVO>(R.layout.item_archievement_overview_notice, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, PerformanceVO item) {
                // Visibility is reset on every bind because holders are recycled and position 2
                // swaps the two sub-layouts; without this reset, a reused holder could keep the
                // wrong one hidden.
                helper.setGone(R.id.item_view_o, true);
                helper.setGone(R.id.item_view, false);
                if (helper.getLayoutPosition() == 0) {//收房
                    helper.setText(R.id.tvTitle, "收房：");
                    helper.setText(R.id.tvDesc, ConvertUtil.roundOne(Double.valueOf(item.getTotalNum()), 0) + "套【整租" + ConvertUtil.roundOne(Double.valueOf(item.getWholeNum()), 0) + "套，合租"
                            + ConvertUtil.roundOne(Double.valueOf(item.getJointNum()), 0) + "间，集中" + ConvertUtil.roundOne(Double.valueOf(item.getFocusNum()), 0) + "间，轻托管"
                            + ConvertUtil.roundOne(Double.valueOf(item.getAgentNum()), 0) + "间】");
                } else if (helper.getLayoutPosition() == 1) {//出房
                    helper.setText(R.id.tvTitle, "出房：");
                    helper.setText(R.id.tvDesc, ConvertUtil.roundOne(Double.valueOf(item.getTotalNum()), 0) + "间【整租"
                            + ConvertUtil.roundOne(Double.valueOf(item.getWholeNum()), 0) + "套，合租"
                            + ConvertUtil.roundOne(Double.valueOf(item.getJointNum()), 0) + "间，集中"
                            + ConvertUtil.roundOne(Double.valueOf(item.getFocusNum()), 0) + "间，轻托管"
                            + ConvertUtil.roundOne(Double.valueOf(item.getAgentNum()), 0) + "间】");
                } else if (helper.getLayoutPosition() == 2) {
                    // time 3 means the today list, where position 2 is the deposit entry; in the
                    // week and month lists position 2 is renewal. The same time value drives
                    // setNoticeList, so the branch matches the list shown.
                    if (time == 3) {//今日：收定
                        helper.setText(R.id.tvTitle_o, "收定：");
                        // The deposit line shows the total count twice, at the front and as the
                        // current total, with the count for today between them.
                        helper.setText(R.id.tvDesc_o, ConvertUtil.roundOne(Double.valueOf(item.getTotalNum()), 0) + "间【今日" + ConvertUtil.roundOne(Double.valueOf(item.getTodayNum()), 0) + "间，当前共" + ConvertUtil.roundOne(Double.valueOf(item.getTotalNum()), 0) + "间】");

                        helper.setGone(R.id.item_view_o, false);
                        helper.setGone(R.id.item_view, true);
                    } else {//其他时间：续约
                        helper.setGone(R.id.item_view_o, true);
                        helper.setGone(R.id.item_view, false);

                        helper.setText(R.id.tvTitle, "续约：");
                        helper.setText(R.id.tvDesc, ConvertUtil.roundOne(Double.valueOf(item.getTotalNum()), 0) + "间【整租" + ConvertUtil.roundOne(Double.valueOf(item.getWholeNum()), 0) + "套，合租"
                                + ConvertUtil.roundOne(Double.valueOf(item.getJointNum()), 0) + "间，集中"
                                + ConvertUtil.roundOne(Double.valueOf(item.getFocusNum()), 0) + "间，轻托管"
                                + ConvertUtil.roundOne(Double.valueOf(item.getAgentNum()), 0) + "间】");
                    }
                } else if (helper.getLayoutPosition() == 3) {//续约
                    // Position 3 exists only in the four-row today list.
                    helper.setText(R.id.tvTitle, "续约：");
                    helper.setText(R.id.tvDesc, ConvertUtil.roundOne(Double.valueOf(item.getTotalNum()), 0) + "间【整租" + ConvertUtil.roundOne(Double.valueOf(item.getWholeNum()), 0) + "套，合租"
                            + ConvertUtil.roundOne(Double.valueOf(item.getJointNum()), 0) + "间，集中" + ConvertUtil.roundOne(Double.valueOf(item.getFocusNum()), 0) + "间，轻托管"
                            + ConvertUtil.roundOne(Double.valueOf(item.getAgentNum()), 0) + "间】");
                }
            }
        };
        noticeRecyclerView.setAdapter(noticeAdapter);
    }

    /**
     * Rebuilds all three lists from the payload; only today gets the deposit entry, inserted
     * third, which is why position 2 means different things. The last call shows month when time
     * is 1 and today otherwise. For example, a fragment created with time 2 requests week figures
     * but then shows the today tab and sets time to 3.
     */
    private void initNotice() {
        listToday.clear();
        listToday.add(performanceData.getToday().getHousing());
        listToday.add(performanceData.getToday().getTenants());
        listToday.add(performanceData.getToday().getEarnest());
        listToday.add(performanceData.getToday().getRenewal());

        listWeek.clear();
        listWeek.add(performanceData.getWeek().getHousing());
        listWeek.add(performanceData.getWeek().getTenants());
        listWeek.add(performanceData.getWeek().getRenewal());

        listMonth.clear();
        listMonth.add(performanceData.getMonth().getHousing());
        listMonth.add(performanceData.getMonth().getTenants());
        listMonth.add(performanceData.getMonth().getRenewal());

        switchTimeTabStyle(time == 1 ? 2 : 0);
    }

    /**
     * Hands the cached list for the current time code to the adapter; a code outside 1 to 3 leaves
     * the rows unchanged.
     */
    private void setNoticeList() {
        if (time == 1) {//本月
            noticeAdapter.setList(listMonth);
        } else if (time == 2) {//本周
            noticeAdapter.setList(listWeek);
        } else if (time == 3) {//今日
            noticeAdapter.setList(listToday);
        }
    }

    /**
     * Builds a full-screen, focusable popup from popup_door_new. Its grid is filled only when the
     * anchor is the status selector. setTouch adds the rules for dismissing it and restoring the
     * arrow afterwards.
     */
    public CommonPopupWindow ShowpopupWindow(View v) {
        CommonPopupWindow popupWindow = new CommonPopupWindow.Builder(proConText)
                .setView(R.layout.popup_door_new)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setAnimationStyle(R.style.AnimDown)
                .setBackGroundLevel(1F)
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        if (v.getId() == R.id.more_ll) {
                            // toArray copies the list into an array, but the GrideData objects are
                            // the same ones held in statusItems.
                            Popup(view, statusItems.toArray(new GrideData[statusItems.size()]), "zt");
                        }
                    }
                })
                .setOutsideTouchable(true).create();
        popupWindow.setFocusable(true);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setTouch(popupWindow);
        return popupWindow;
    }

    /**
     * Sets up the popup's grid. Change animations are turned off so that the notifyItemChanged
     * calls made when a highlight flips redraw without a fade. Reset and confirm are hidden
     * because a choice takes effect as soon as it is tapped.
     */
    public void Popup(View view, GrideData[] items, String msg) {
        RecyclerView mRecyclerView = view.findViewById(R.id.recycle_view);
        TextView reset = view.findViewById(R.id.reset);
        TextView confirm = view.findViewById(R.id.confirm);

        // 24 spans per row, and each item takes as many as its spanCount; for example, an item
        // with 12 spans fills half a row.
        final GridLayoutManager layoutManager = new GridLayoutManager(proConText, 24, LinearLayoutManager.VERTICAL, false);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        initPopRecyclerView(items, mRecyclerView, "dm");
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return items[position].spanCount;
            }
        });
        mRecyclerView.setLayoutManager(layoutManager);
        reset.setVisibility(View.GONE);
        confirm.setVisibility(View.GONE);
    }

    private void initPopRecyclerView(GrideData[] items, RecyclerView mRecyclerView, final String msg) {
        // Arrays.asList is backed by items, so flipping color on an array element shows on the
        // next bind.
        statusPopAdapter = new RBaseAdapter<GrideData>(R.layout.item_popup_more_new, Arrays.asList(items)) {
            @Override
            public void convert(BaseViewHolder helper, GrideData item) {

                // Hides every optional sub-view on each bind, then shows the text row only for
                // viewType 1; the text colour is set for every type.
                helper.setGone(R.id.ll_title, true);
                helper.setGone(R.id.textview_bg, true);
                helper.setGone(R.id.ll_text_view_ll, true);
                helper.setGone(R.id.view, true);
                helper.setGone(R.id.view1, true);
                helper.setGone(R.id.ll_image_view, true);
                if (item.viewType == 1) {
                    helper.setGone(R.id.ll_text_view_ll, false);
                    helper.setText(R.id.textview, item.data);
                }

                TextView textview = (TextView) helper.getView(R.id.textview);
                // Selected entries use sc_new_text_color and unselected ones use
                // select_text_color.
                if (item.color) {
                    textview.setTextColor(getResources().getColor(R.color.sc_new_text_color));
                } else {
                    textview.setTextColor(getResources().getColor(R.color.select_text_color));
                }
            }
        };

        mRecyclerView.setAdapter(statusPopAdapter);
        statusPopAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Toggles the tapped entry, clears the other entries with the same ascription, and
                // refreshes each member of that group. For example, with entry 0 selected, tapping
                // entry 1 sets 1 true and 0 false and notifies both. Tapping a selected entry
                // turns it off and triggers no request.
                items[position].color = !items[position].color;
                for (int j = 0; j < items.length; j++) {
                    if (items[j].ascription.equals(items[position].ascription)) {
                        if (j != position) {
                            items[j].color = false;
                        }
                        statusPopAdapter.notifyItemChanged(j);
                    }
                }
                // Only an entry that becomes selected in the "状态" group changes timeType and the
                // label, closes the popup and requests figures again with the current type and
                // time.
                if (items[position].color && items[position].ascription.equals("状态")) {
                    switch (items[position].data) {
                        case "按信息录入":
                            timeType = 1;//按信息录入
                            break;
                        case "按合同开始":
                            timeType = 2;//按合同
                            break;
                    }
                    moreTv.setText(items[position].data);
                    if (onePopupWindow != null) onePopupWindow.dismiss();
                    getPerformance(type, time, timeType);
                }
            }
        });
    }

    /**
     * 设置PopupWindow触摸外围消失
     */
    public void setTouch(CommonPopupWindow popupWindow) {
        // On each press the popup is dismissed when the touch's y inside the popup is below the
        // bottom of submit_area, or its screen y is above the bottom of xx_rl. A press on the
        // status selector dismisses the popup and then shows it again through initDownUpText.
        // Returning false lets the popup go on handling the event.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int y = (int) event.getY();
                int rawY = (int) event.getRawY();
                int rawX = (int) event.getRawX();
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    int popTop = v.findViewById(R.id.submit_area).getBottom();
                    int popBottom = findViewById(R.id.xx_rl).getBottom();
                    if (y > popTop || rawY < popBottom) {
                        if (popupWindow != null && popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                    }
                    if (isTouchPointInView(findViewById(R.id.more_ll), rawX, rawY)) {
                        if (popupWindow != null && popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                        initDownUpText("1", findViewById(R.id.more_ll));
                    }
                }
                return false; // 不消耗事件
            }
        });
        // Every dismissal, from a choice or an outside touch, restores the grey label and the down
        // arrow.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                initDownUpT();
            }
        });
    }

    /**
     * Hit test in screen coordinates, with inclusive edges; a null view never matches. For
     * example, a view at (100, 200) measuring 50 by 40 matches x from 100 to 150 and y from 200 to
     * 240.
     */
    private boolean isTouchPointInView(View view, int x, int y) {
        if (view == null) {
            return false;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        int right = left + view.getMeasuredWidth();
        int bottom = top + view.getMeasuredHeight();
        return y >= top && y <= bottom && x >= left && x <= right;
    }

    /**
     * Only "1" is handled: it highlights the label, points the arrow up and shows the popup as a
     * drop-down under v with a zero offset; any other value does nothing.
     */
    private void initDownUpText(String msg, View v) {
        switch (msg) {

            case "1":
                moreTv.setTextColor(getResources().getColor(R.color.sc_new_text_color));
                moreIv.setImageResource(R.mipmap.list_up);
                CommonPopupWindow.adapterApiV24ForShowAsDropDown(onePopupWindow, v, 0);
                break;
        }
    }

    /**
     * Undoes initDownUpText's header styling; it is called from the dismiss listener.
     */
    private void initDownUpT() {
        moreTv.setTextColor(getResources().getColor(R.color.unselect_text_color));
        moreIv.setImageResource(R.mipmap.list_down);
    }

}
