/*
 * Shows a paged list of finance records for one housing and, when given, one room, filtered by an
 * all/income/expense tab and by two dropdown filters, category and reason. The filter state in
 * pageNum, natureResult, classify and cause feeds setParams, which both the list request and the
 * totals request send. Switching a tab resets paging and filters, loads first-level categories for
 * income or expense, then reloads the list and totals. Picking a category in its popup loads that
 * category's reasons and reloads the list. Pull-to-refresh restarts at page 1, load-more appends
 * the next page, and an EventBus message from the details screen reloads page 1.
 */
package com.velvorio.module_qtg.business.finance.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvorio.BaseFragment;
import com.velvorio.R;
import com.velvorio.listeners.FinanceReviewedParamsListener;
import com.velvorio.module_all.adapter.FinanceReviewedJlAdapter;
import com.velvorio.module_all.adapter.RBaseAdapter;
import com.velvorio.module_all.listeners.FinanceJlActivityController;
import com.velvorio.module_zz.business.finance.FinanceDetailsActivity;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.FinanceMoneyVO;
import com.velvorio.module_zz.model.FinancePageVO;
import com.velvorio.module_zz.model.FinancePageVOModel;
import com.velvorio.module_zz.model.GrideData;
import com.velvorio.module_zz.model.IdNameVOListModel;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrl;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.ConvertUtil;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.view.CommonPopupWindow;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 财务记录
 */

public class QtgFinanceJlFragment extends BaseFragment implements
        FinanceJlActivityController,
        OnRefreshLoadMoreListener,
        View.OnClickListener,
        FinanceReviewedParamsListener {

    /********************************************************** 控件开始 **************************************************************/

    private LinearLayout xxRl;

    //状态切换 全部、收入、支出
    private TextView allTv, srTv, zcTv;
    /**
     * Underline views under the three tabs; setView shows only the one for the current tab.
     */
    private View allView, srView, zcView;

    //状态切换 种类、原因
    private LinearLayout zlRl, yyRl;
    private TextView zlTv, yyTv;
    private ImageView zlIv, yyIv;

    //收入支出总和
    private LinearLayout llSum;
    private TextView tvSum;


    //刷新控件
    private SmartRefreshLayout ptrlList;
    private RecyclerView jlRv;


    //泡泡弹窗
    private CommonPopupWindow one_PopupWindow;
    /**
     * Category and reason dropdowns, rebuilt by initPopupWindow whenever their item lists are
     * reset or refilled.
     */
    private CommonPopupWindow two_PopupWindow;


    //全部 收入 支出 标签组
    private List<TextView> textViewList;

    //弹窗刷新
    private RBaseAdapter popAdapterZl, popAdapterYy;

    /********************************************************** 控件结束 **************************************************************/


    /********************************************************** 变量开始 **************************************************************/

    private String housingId, roomId; //租间id

    /**
     * Sent as the businessType parameter on every list and totals request.
     */
    private int businessType; //房产模式

    private Boolean isShowFirstZl = true, isShowFirstYy = isShowFirstZl; //是否展开
    /**
     * Backing list of the category popup; always starts with a highlighted "不限" entry whose
     * storeId is empty, followed by items fetched from the server.
     */
    private List<GrideData> zlItems = new ArrayList<>(); //种类数据集合
    /**
     * Backing list of the reason popup, built the same way; it is cleared whenever the category
     * list is reset.
     */
    private List<GrideData> yyItems = new ArrayList<>(); //原因数据集合
    /**
     * -1 for the all tab, 1 for income, 0 for expense; getClassCauseData uses it to choose between
     * the income and expense dictionary codes.
     */
    private int nature = -1; //收入支出性质
    /**
     * String form of nature that is actually sent; empty for the all tab.
     */
    private String natureResult = ""; //上传性质
    private List<FinancePageVO> dtoList = new ArrayList<>();//数据集合

    private FinanceReviewedJlAdapter adapter;

    /**
     * storeId of the selected category and reason, or empty when nothing or "不限" is selected.
     */
    private String classify = "", cause = ""; //种类 原因
    /**
     * 1-based page index; set back to 1 by tab switches, filter picks, refresh and details events,
     * and incremented by load-more.
     */
    private int pageNum = 1;

    /**
     * Position of the last record opened in the details screen; while it is -1, details events do
     * not trigger a reload.
     */
    private int financePos = -1;

    /********************************************************** 变量结束 **************************************************************/


    /********************************************************** 创建实例开始 **************************************************************/

    public static QtgFinanceJlFragment newInstance(String houseId, String roomId, int businessType) {
        // The ids are stored straight into fields rather than into an arguments bundle.
        QtgFinanceJlFragment jlFragment = new QtgFinanceJlFragment();
        jlFragment.setId(houseId, roomId, businessType);
        return jlFragment;
    }

    private void setId(String houseId, String roomId, int businessType) {
        this.housingId = houseId;
        this.roomId = roomId;
        this.businessType = businessType;
    }

    /********************************************************** 创建实例结束 **************************************************************/

    /********************************************************** 本界面方法开始 **************************************************************/

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_finance_jl;
    }

    @Override
    protected void initView() {
        xxRl = (LinearLayout) findViewById(R.id.xx_rl);

        allTv = (TextView) findViewById(R.id.all_tv);
        allView = findViewById(R.id.all_view);
        srTv = (TextView) findViewById(R.id.sr_tv);
        srView = findViewById(R.id.sr_view);
        zcTv = (TextView) findViewById(R.id.zc_tv);
        zcView = findViewById(R.id.zc_view);
        zlRl = (LinearLayout) findViewById(R.id.zl_rl);
        zlTv = (TextView) findViewById(R.id.zl_tv);
        zlIv = (ImageView) findViewById(R.id.zl_iv);
        yyRl = (LinearLayout) findViewById(R.id.yy_rl);
        yyTv = (TextView) findViewById(R.id.yy_tv);
        yyIv = (ImageView) findViewById(R.id.yy_iv);

        llSum = (LinearLayout) findViewById(R.id.ll_sum);
        tvSum = (TextView) findViewById(R.id.tv_sum);

        ptrlList = (SmartRefreshLayout) findViewById(R.id.ptrl_list);
        jlRv = (RecyclerView) findViewById(R.id.jl_rv);

        textViewList = new ArrayList<>();
        textViewList.add(allTv);
        textViewList.add(srTv);
        textViewList.add(zcTv);

        setOnclickListeners(this, allTv, srTv, zcTv, zlRl, yyRl);

        ptrlList.setOnRefreshLoadMoreListener(this);

        jlRv.setLayoutManager(new LinearLayoutManager(proConText));
        // The fragment passes itself to the adapter as a listener, so row taps come back through
        // onDecClick.
        jlRv.setAdapter(adapter = new FinanceReviewedJlAdapter(R.layout.adapter_finance_jl_item, dtoList, this));

        // The popups are built only after the views above exist, because they anchor to zlRl and
        // yyRl.
        initPopupWindow();

        // Selecting the all tab here also performs the first list and totals requests.
        setTextViewTab(0);

        // 订阅
        if (!EventBus.getDefault().isRegistered(this)) {
            // The isRegistered check avoids registering twice; onDestroy removes the registration.
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.all_tv: //全部
                setTextViewTab(0);
                break;

            case R.id.sr_tv: //收入
                setTextViewTab(1);
                break;

            case R.id.zc_tv: //支出
                setTextViewTab(2);
                break;

            case R.id.zl_rl: //种类
                // "1" opens the category dropdown and "2" the reason dropdown, both anchored below
                // the tapped header.
                initDownUpText("1", v);
                break;

            case R.id.yy_rl: //原因
                initDownUpText("2", v);
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 事件订阅
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(EventBusModel eventBusModel) {
        switch (eventBusModel.getResult()) {
            case "FinanceDetailsActivity": //财务详情
                // Only the finish and chDelete messages from the details screen cause a reload.
                // The reload covers page 1 of the list but not the totals.
                Logger.d("================= 位置 2 " + financePos);
                switch (eventBusModel.getMsg()) {
                    case "finish": //完成
                    case "chDelete": //删除
                        if (financePos != -1) {
                            pageNum = 1;
                            getListFinance();
                        }
                        break;
                }
                break;
        }
    }

    //设置文本样式 0全部 1收入 2支出
    @Override
    public void setTextViewTab(int pos) {
        // Bolds and colours only the tab at index pos; the list order is all, income, expense,
        // matching pos 0, 1 and 2.
        for (int i = 0; i < textViewList.size(); i++) {
            textViewList.get(i).getPaint().setFakeBoldText(i == pos);
            textViewList.get(i).setTextColor((i == pos) ? getResources().getColor(R.color.sc_new_text_color) : getResources().getColor(R.color.unselect_text_color));
        }

        setView(pos);

        // Any tab switch clears both filter ids and restarts at page 1, so a category picked under
        // income never carries over to expense.
        pageNum = 1;
        classify = "";
        cause = "";
        // The all tab only resets the popups locally. The income and expense tabs fetch
        // first-level categories, whose dictionary code depends on the nature set just before the
        // call.
        if (pos == 0) {
            nature = -1;
            natureResult = "";
            setClear();
        } else if (pos == 1) {
            nature = 1;
            natureResult = "1";
            getClassCauseData(1);
        } else if (pos == 2) {
            nature = 0;
            natureResult = "0";
            getClassCauseData(1);
        }
        // Both requests read the state set above through setParams. For example, tapping expense
        // sends nature "0", pageNum 1 and empty classify and cause.
        getListFinance();
        getFinanceMoney();
    }


    //设置标签下划线
    private void setView(int pos) {
        allView.setVisibility(View.GONE);
        srView.setVisibility(View.GONE);
        zcView.setVisibility(View.GONE);

        if (pos == 0) {
            allView.setVisibility(View.VISIBLE);
        } else if (pos == 1) {
            srView.setVisibility(View.VISIBLE);
        } else if (pos == 2) {
            zcView.setVisibility(View.VISIBLE);
        }
    }

    //清空种类原因
    private void setClear() {
        // Restores the header labels, resets both lists to their single "不限" entry, refreshes any
        // popup adapters already built, and rebuilds the windows.
        zlTv.setText("种类");
        yyTv.setText("原因");

        setZl();

        if (popAdapterZl != null)
            popAdapterZl.notifyDataSetChanged();
        if (popAdapterYy != null)
            popAdapterYy.notifyDataSetChanged();

        initPopupWindow();
    }

    /********************************************************** 本界面方法结束 **************************************************************/


    /********************************************************** 接口开始 **************************************************************/

    //查询财务参数
    @Override
    public HttpParams setParams() {
        // Shared by the list and totals requests, so the totals always match the current tab and
        // filters. The page size is fixed at 20.
        HttpParams params = HttpUtils.getHttpParams();
        params.put("businessType", businessType); //模式
        params.put("pageNum", pageNum); //页数
        params.put("pageSize", 20); //页长
        params.put("housingId", housingId); //房源id
        // roomId is sent only when non-empty, so a housing-level fragment gets records for the
        // whole housing.
        if (!TextUtils.isEmpty(roomId))
            params.put("roomId", roomId); //房间id
        params.put("nature", natureResult); //查询类型
        params.put("cause", cause); //查询原因
        params.put("classify", classify); //查询种类
        return params;
    }

    //查询财务统计
    @Override
    public void getFinanceMoney() {
        HttpUtils.get(proConText, HttpUrlW.getFinanceMoney(), setParams(), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String success) {
                Logger.d("查询财务统计 未审核 = " + success);
                FinanceMoneyVO model = GsonUtils.parseFromJson(success, FinanceMoneyVO.class);
                // The sum row is hidden first and shown only for a non-null response with code
                // "200", so a failed request never leaves stale totals on screen.
                llSum.setVisibility(View.GONE);
                if (model != null && "200".equals(model.getCode())) {
                    llSum.setVisibility(View.VISIBLE);
                    tvSum.setText("【收入：" + ConvertUtil.roundOne(model.getData().getIncomeMoney(), 2) + "元   支出：" + ConvertUtil.roundOne(model.getData().getPayMoney(), 2) + "元   盈亏：" + ConvertUtil.roundOne(model.getData().getSurplusMoney(), 2) + "元】");
                }
            }

            @Override
            public void Before() {
                showProgressDialog("请稍候");
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    //查询财务列表
    @Override
    public void getListFinance() {
        // setParams is built twice, once for this log line and once for the request; both calls
        // read the same fields.
        Logger.d("查询财务列表 参数 = " + new Gson().toJson(setParams()));
        HttpUtils.get(proConText, HttpUrlW.getListFinance(), setParams(), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ptrlList.finishRefresh();
                ptrlList.finishLoadMore();

                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String success) {
                Logger.d("查询财务列表 已审核 = " + success);
                // Both refresh states are finished on every outcome, so the header or footer
                // spinner stops even when parsing fails.
                ptrlList.finishRefresh();
                ptrlList.finishLoadMore();

                FinancePageVOModel model = GsonUtils.parseFromJson(success, FinancePageVOModel.class);

                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }

                if (!"200".equals(model.getCode())) {
                    ToasterUtils.show(model.getMessage());
                    return;
                }

                // Page 1 replaces the list, while later pages append. A load-more that returns an
                // empty page leaves the list unchanged.
                if (pageNum == 1)
                    dtoList.clear();

                // The empty view appears only when the list ends up with no rows.
                adapter.setEmptyView(getEmpeyViews(getActivity(), "暂无数据"));
                dtoList.addAll(model.getData());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void Before() {
                showProgressDialog("请稍候");
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });

    }

    //查询分类 原因
    @Override
    public void getClassCauseData(int type) {
        HttpParams params = HttpUtils.getHttpParams();
        // Any nature other than 1, including -1, uses the expense dictionary. Type 2 adds the
        // selected category id as parentId to fetch its second-level reasons.
        params.put("dtcode", nature == 1 ? "income_classify" : "expend_classify");
        if (type == 2)
            params.put("parentId", classify);

        // Type 1 fetches first-level categories and type 2 fetches second-level reasons.
        HttpUtils.get(proConText, (type == 1) ? HttpUrl.getOneLeaveDic() : HttpUrl.getTwoLeaveDic(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String success) {
                Logger.d(success);
                IdNameVOListModel model = GsonUtils.parseFromJson(success, IdNameVOListModel.class);

                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }

                if (!"200".equals(model.getCode())) {
                    ToasterUtils.show(model.getMessage());
                    return;
                }

                if (type == 1) {//种类
                    // setZl clears the reason list as well, so loading new categories also drops
                    // the reasons of the previous category.
                    setZl();
                    if (model.getData() != null && model.getData().size() > 0) {
                        for (int i = 0; i < model.getData().size(); i++) {
                            // Server items are appended after the "不限" entry with color false, so
                            // "不限" stays the only highlighted item.
                            GrideData data = new GrideData(1, model.getData().get(i).getName(), "种类", model.getData().get(i).getId());
                            zlItems.add(data);
                        }
                    }

                    // This assumes the category popup content was already built, because
                    // popAdapterZl is only assigned inside initPopRecyclerView.
                    popAdapterZl.notifyDataSetChanged();

                } else {//原因
                    // setYy resets only the reason list, keeping the category list and its
                    // highlight intact.
                    setYy();
                    if (model.getData() != null && model.getData().size() > 0) {
                        for (int i = 0; i < model.getData().size(); i++) {
                            GrideData data = new GrideData(1, model.getData().get(i).getName(), "原因", model.getData().get(i).getId());
                            yyItems.add(data);
                        }
                    }

                    popAdapterYy.notifyDataSetChanged();
                }
                // The windows are rebuilt so the next time a popup opens it takes a fresh array
                // copy of the refilled lists.
                initPopupWindow();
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

    /********************************************************** 接口结束 **************************************************************/

    /********************************************************** 泡泡开始 **************************************************************/

    private void setZl() {
        // Resetting the category list also resets the reason list, because reasons are always
        // fetched for one specific category.
        zlTv.setText("种类");
        zlItems.clear();
        GrideData data = new GrideData(1, "不限", "种类", "");
        // color marks the highlighted item. "不限" starts selected and its empty storeId means no
        // filter.
        data.color = true;
        zlItems.add(data);
        setYy();
    }


    private void setYy() {
        yyTv.setText("原因");
        yyItems.clear();
        GrideData data = new GrideData(1, "不限", "原因", "");
        data.color = true;
        yyItems.add(data);
    }

    /**
     * 初始化弹窗
     */
    private void initPopupWindow() {
        // Each call builds new windows and discards the old ones, so item lists are snapshotted
        // again when content is created.
        one_PopupWindow = ShowpopupWindow(zlRl);
        two_PopupWindow = ShowpopupWindow(yyRl);
    }

    /**
     * 创建弹窗
     */
    public CommonPopupWindow ShowpopupWindow(View v) {
        CommonPopupWindow popupWindow = new CommonPopupWindow.Builder(proConText)
                .setView(R.layout.popup_door_new)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setAnimationStyle(R.style.AnimDown)
                .setBackGroundLevel(1f)
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        // v is the header the window is anchored to, and it decides which list and
                        // tag the content is filled with.
                        switch (v.getId()) {
                            case R.id.zl_rl: //种类
                                // toArray copies references into a new array, so highlight changes
                                // made through the popup reach the same GrideData objects held in
                                // zlItems and yyItems.
                                Popup(view, zlItems.toArray(new GrideData[zlItems.size()]), "zl");
                                break;

                            case R.id.yy_rl: //原因
                                Popup(view, yyItems.toArray(new GrideData[yyItems.size()]), "yy");
                                break;

                        }
                    }
                })
                .setOutsideTouchable(true)
                .create();
        // The window is focusable, so it takes focus while shown and can be dismissed by touches
        // outside it.
        popupWindow.setFocusable(true);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Installs the touch and dismiss handling below on each new window.
        setTouch(popupWindow);

        return popupWindow;
    }

    public void setTouch(final CommonPopupWindow popupWindow) {
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // x holds the touch Y relative to the popup view and is compared with the bottom
                // of submit_area. y is the raw screen Y and is compared with the bottom of the
                // xx_rl header bar.
                int x = (int) event.getY(); // 获取点击对象Y坐标
                int y = (int) event.getRawY(); // 相对于屏幕顶部开始的Y坐标
                int out = (int) event.getRawX();//相对于屏幕左侧开始的X坐标
                if (event.getAction() == MotionEvent.ACTION_DOWN) { // 如果是按下事件
                    int bot = v.findViewById(R.id.submit_area).getBottom();
                    int top = findViewById(R.id.xx_rl).getBottom();
                    // A press below the content area or above the bottom of the header bar closes
                    // the popup.
                    if (x > bot || y < top) { // 判断是否在弹窗内容区域外按下，如果在，就关闭弹窗
                        if (popupWindow != null && popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                    }
                    //种类
                    if (isTouchPointInView(findViewById(R.id.zl_rl), out, y)) {
                        if (popupWindow != null && popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                        initDownUpText("1", findViewById(R.id.zl_rl));
                    } else if (isTouchPointInView(findViewById(R.id.yy_rl), out, y)) { //原因
                        if (popupWindow != null && popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                        initDownUpText("2", findViewById(R.id.yy_rl));
                    }

                }
                // Returning false lets the touch continue to normal handling, so item clicks
                // inside the popup still work.
                return false;
            }
        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // On any dismiss, both headers go back to the unselected colour and the down
                // arrow.
                initDownUpT();
            }
        });

    }

    /**
     * 填充弹窗内容
     */
    public void Popup(View view, GrideData[] arrayList, String msg) {
        RecyclerView mRecyclerView = (RecyclerView) view.findViewById(R.id.recycle_view);
        TextView resetTv = view.findViewById(R.id.reset);
        TextView confirmTv = view.findViewById(R.id.confirm);
        GridLayoutManager gridLayoutManager;

        // The grid has 24 spans per row and each item's width comes from its spanCount. An item
        // with spanCount 8, for example, takes a third of a row.
        gridLayoutManager = new GridLayoutManager(proConText, 24, GridLayoutManager.VERTICAL, false);

        //局部刷新UI变为 可更改属性
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // The tag decides which field, popAdapterZl or popAdapterYy, keeps the new adapter.
        if (msg.equals("zl")) {
            initPopRecyclerView(arrayList, mRecyclerView, "zl");
        } else if (msg.equals("yy")) {
            initPopRecyclerView(arrayList, mRecyclerView, "yy");
        }

        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // position indexes the same array the adapter was built from, so the two stay
                // aligned.
                return arrayList[position].spanCount;
            }
        });

        mRecyclerView.setLayoutManager(gridLayoutManager);
        // Both buttons are hidden. Their listeners below would clear every item's highlight
        // without redrawing, or dismiss both windows.
        resetTv.setVisibility(View.GONE);
        confirmTv.setVisibility(View.GONE);

        resetTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int j = 0; j < arrayList.length; j++) {
                    arrayList[j].color = false;
                }
            }
        });


        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (one_PopupWindow != null) {
                    one_PopupWindow.dismiss();
                }

                if (two_PopupWindow != null) {
                    two_PopupWindow.dismiss();
                }
            }
        });

    }


    private void initPopRecyclerView(GrideData[] arrayList, RecyclerView mRecyclerView, final String msg) {

        // Arrays.asList wraps the array without copying, so the adapter and the click handler
        // below see the same elements.
        RBaseAdapter<GrideData> mAdapter = new RBaseAdapter<GrideData>(R.layout.item_popup_more_new, Arrays.asList(arrayList)) {
            @Override
            public void convert(BaseViewHolder holder, GrideData item) {
                // Every section is hidden first, because holders are reused. Only viewType 1 items
                // then show their text block.
                holder.setGone(R.id.ll_title, true);
                holder.setGone(R.id.textview_bg, true);
                holder.setGone(R.id.ll_text_view_ll, true);
                holder.setGone(R.id.view, true);
                holder.setGone(R.id.view1, true);
                holder.setGone(R.id.ll_image_view, true);

                if (item.viewType == 1) {
                    holder.setGone(R.id.ll_text_view_ll, false);
                    holder.setText(R.id.textview, item.data);
                }

                TextView textView = holder.getView(R.id.textview);

                // Highlighted items are green and all others use the normal select colour.
                if (item.color) {
                    textView.setTextColor(getResources().getColor(R.color.green));
                } else {
                    textView.setTextColor(getResources().getColor(R.color.select_text_color));
                }

            }
        };
        mRecyclerView.setAdapter(mAdapter);

        // The adapter is kept in a field so getClassCauseData, setClear and the click handler can
        // refresh it later.
        if (msg.equals("zl")) {
            popAdapterZl = mAdapter;
        } else if (msg.equals("yy")) {
            popAdapterYy = mAdapter;
        }

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Tapping toggles the item. The loop then clears every other item with the same
                // ascription and redraws each one, which makes the selection single-choice and
                // allows deselecting.
                arrayList[position].color = !arrayList[position].color;

                for (int j = 0; j < arrayList.length; j++) {
                    if (arrayList[j].ascription.equals(arrayList[position].ascription)) {
                        if (j != position) {
                            arrayList[j].color = false;
                        }

                        if (msg.equals("zl")) {
                            popAdapterZl.notifyItemChanged(j);
                        } else if (msg.equals("yy")) {
                            popAdapterYy.notifyItemChanged(j);
                        }
                    }
                }

                // Deselecting only clears the matching filter id. The page reset and list reload
                // happen only in the selecting branch.
                if (!arrayList[position].color) {
                    if (arrayList[position].ascription.equals("种类")) {
                        classify = "";
                    } else if (arrayList[position].ascription.equals("原因")) {
                        cause = "";
                    }
                } else {
                    if (arrayList[position].ascription.equals("种类")) {
                        // "不限" maps to an empty classify. For any other item, its storeId becomes
                        // the category filter.
                        classify = arrayList[position].data.equals("不限") ? "" : arrayList[position].storeId;
                        if (one_PopupWindow != null) {
                            one_PopupWindow.dismiss();
                        }
                        // The header shows at most the first two characters of the name.
                        zlTv.setText(arrayList[position].data.substring(0, Math.min(2, arrayList[position].data.length())));
                        // The reason filter is cleared because reasons belong to the previous
                        // category; type 2 then fetches the reasons of the new one.
                        cause = "";
                        getClassCauseData(2);
                    } else if (arrayList[position].ascription.equals("原因")) {
                        cause = arrayList[position].data.equals("不限") ? "" : arrayList[position].storeId;
                        if (two_PopupWindow != null) {
                            two_PopupWindow.dismiss();
                        }
                        // The header shows at most two characters, as for the category. For
                        // example, a four-character name "ABCD" shows as "AB".
                        yyTv.setText(arrayList[position].data.substring(0, Math.min(2, arrayList[position].data.length())));

                    }

                    // Any new selection restarts at page 1 and reloads the list. The totals are
                    // not refreshed here.
                    pageNum = 1;
                    getListFinance();
                }

            }

        });

    }


    //切换了Tab标签以后对应的图标切换
    private void initDownUpText(String code, View v) {
        // "1" drives the category header and popup and "2" drives the reason header and popup.
        // Each highlights its header, flips its arrow up, and shows its window below v with no
        // offset.
        switch (code) {
            case "1":
                zlTv.setTextColor(getResources().getColor(R.color.sc_new_text_color));
                zlIv.setImageResource(R.mipmap.list_up);

                CommonPopupWindow.adapterApiV24ForShowAsDropDown(one_PopupWindow, v, 0);
                break;

            case "2":
                yyTv.setTextColor(getResources().getColor(R.color.sc_new_text_color));
                yyIv.setImageResource(R.mipmap.list_up);

                CommonPopupWindow.adapterApiV24ForShowAsDropDown(two_PopupWindow, v, 0);
                break;

        }
    }

    private void initDownUpT() {
        // Resets both headers together, because the dismiss listener does not know which popup
        // closed.
        zlTv.setTextColor(getResources().getColor(R.color.unselect_text_color));
        zlIv.setImageResource(R.mipmap.list_down);

        yyTv.setTextColor(getResources().getColor(R.color.unselect_text_color));
        yyIv.setImageResource(R.mipmap.list_down);
    }

    /**
     * 当前触屏点是否在指定的view最大范围内，用于判断这个点是否在view上
     *
     * @param view 需要检测的view
     * @param x    触屏点在屏幕上的x坐标
     * @param y    触屏点在屏幕上的y坐标
     * @return true:触摸点在view上方；false:触摸点不在view上方
     */
    public boolean isTouchPointInView(View view, int x, int y) {
        // A null view counts as outside.
        if (view == null) {
            return false;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int viewX = location[0];
        int viewY = location[1];

        // The bounds include their edges and use the measured size. For example, a view at screen
        // (100, 300) sized 200x50 accepts x from 100 to 300 and y from 300 to 350.
        return ((x >= viewX) && (x <= (viewX + view.getMeasuredWidth())) && (y >= viewY)
                && (y <= (viewY + view.getMeasuredHeight())));
    }

    /********************************************************** 泡泡结束 **************************************************************/

    /********************************************************** 刷新与点击事件开始 **************************************************************/

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh reloads page 1 of the list together with the totals, keeping the current tab and
        // filters.
        pageNum = 1;
        getListFinance();
        getFinanceMoney();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page number is advanced before the request, so the callback appends the new page to
        // dtoList because pageNum is no longer 1.
        pageNum++;
        getListFinance();
    }


    @Override
    public void onDecClick(String financeId, String financeType, int position, String msg, int businessType, int nature) {
        // Storing the position enables the EventBus handler to reload after the details screen
        // finishes or deletes.
        financePos = position;
        startActivity(new Intent(proConText, FinanceDetailsActivity.class)
                .putExtra("financeId", financeId)
                .putExtra("financeType", financeType)
                .putExtra("nature", nature)
                .putExtra("msg", msg)
                .putExtra("businessType", businessType)
        );
    }
    /********************************************************** 刷新与点击事件结束 **************************************************************/
}
