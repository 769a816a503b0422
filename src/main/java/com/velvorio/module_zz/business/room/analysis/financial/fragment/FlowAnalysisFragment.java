/*
 * Runs a financial cash-flow analysis screen with two modes: a monthly mode that shows income and
 * expense totals with one bar per category, and a yearly or range mode that shows chart rows for
 * one nature, filtered by city, store, category and cause. Each mode has its own filter object:
 * analysisModel for monthly and analysisModelYear for yearly. Every filter change writes into that
 * object and sends the request again, either eventPostData (one call per nature) or
 * eventPostYearData. The popup filter lists come from chained requests: cities, then the stores of
 * the chosen city, then first-level categories, then second-level causes. The dropdown popups are
 * created only after the store request returns code "200", and their headers are restyled when a
 * popup opens and when it is dismissed.
 */
package com.velvorio.module_zz.business.room.analysis.financial.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ThreadUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvorio.BaseFragment;
import com.velvorio.R;
import com.velvorio.listeners.PickTimeSetListener;
import com.velvorio.module_all.adapter.BaseReclerAdapter;
import com.velvorio.module_all.adapter.ListLandRoomRvAdapter;
import com.velvorio.module_all.adapter.RBaseAdapter;
import com.velvorio.module_zz.business.room.analysis.financial.adapter.FlowAnalysisAdapter;
import com.velvorio.module_zz.business.room.analysis.financial.adapter.FlowAnalysisCharLayoutAdapter;
import com.velvorio.module_zz.business.room.analysis.financial.model.FlowAnalysisBean;
import com.velvorio.module_zz.business.room.analysis.financial.model.FlowAnalysisModel;
import com.velvorio.module_zz.business.room.analysis.financial.model.FlowAnalysisMonthListModel;
import com.velvorio.module_zz.business.room.analysis.financial.model.FlowAnalysisYearListModel;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.FindStoreModel;
import com.velvorio.module_zz.model.FlowAnalysisCityVO;
import com.velvorio.module_zz.model.FlowAnalysisStoreVO;
import com.velvorio.module_zz.model.FlowAnalysisStoreVOListModel;
import com.velvorio.module_zz.model.GrideData;
import com.velvorio.module_zz.model.IdNameVO;
import com.velvorio.module_zz.model.IdNameVOListModel;
import com.velvorio.module_zz.model.TabEntity;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrl;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.CommonUtils;
import com.velvorio.tools.ConnIntegrateUtils;
import com.velvorio.tools.DateUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.TextStringUtils;
import com.velvorio.tools.TimeUtils;
import com.velvorio.tools.ToastUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.view.CommonPopupWindow;
import com.velvorio.view.MaxHeightRecyclerView;
import com.velvorio.view.pickerview.MdTimePickerBuilder;
import com.velvorio.view.pickerview.MdTimePickerView;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//流水分析
public class FlowAnalysisFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Header container; tapping it only closes the month picker, through the xx_rl case of
     * onClick.
     */
    private LinearLayout xxRl;
    /**
     * First of the two mode tabs, which selects monthly mode; setTextViewTab styles oneTv and
     * twoTv, and setView shows only the underline (oneView or twoView) of the selected tab.
     */
    private RelativeLayout oneRl;
    private TextView oneTv;
    private View oneView;
    private RelativeLayout twoRl;
    private TextView twoTv;
    private View twoView;
    /**
     * Header of the query-type dropdown; setView shows it only in yearly mode, and initDownUpTextB
     * and initDownUpT switch its text colour and arrow icon.
     */
    private LinearLayout typeRl;
    private TextView typeTv;
    private ImageView typeIv;
    /**
     * Header of the store dropdown; setView shows it only in monthly mode, and the store popup
     * writes a short form of the chosen name into dmTv.
     */
    private LinearLayout dmRl;
    private TextView dmTv;
    private ImageView dmIv;
    /**
     * Grid of month tabs laid out in five columns by initHeadData; the tabs come from
     * setTabEntities.
     */
    private RecyclerView allRv;
    private FlowAnalysisAdapter adapter;
    /**
     * All three popups stay null until findStore gets code "200" and calls initPopupWindow, which
     * replaces them after every later success as well.
     */
    private CommonPopupWindow one_PopupWindow;//店面弹框
    private CommonPopupWindow sx_PopupWindow;//筛选弹框
    private CommonPopupWindow two_PopupWindow;//种类弹框
    /**
     * Raw store list from findStore; setDmList turns it into the grid entries of dmItems, which
     * start with a 不限 entry.
     */
    private List<FindStoreModel.DataDTO> dmList = new ArrayList<>();
    private List<GrideData> dmItems = new ArrayList<>();
    private RBaseAdapter popAdapterDm;
    private int pageNum = 1;
    private String storeName = "";//搜索门店Name
    private String housingTypeId = "-1";//房源类型id
    private String expireId = "-1";//到期类型id
    private LinearLayout endtv;//结束时间
    private List<FlowAnalysisBean> list = new ArrayList<>();
    /**
     * Shared with chartLayoutAdapter; eventPostYearData clears and refills this list in place, so
     * the adapter sees new rows after notifyDataSetChanged without being rebound.
     */
    private List<FlowAnalysisYearListModel.FlowAnalysisMonthVO> yearlist = new ArrayList<>();
    /**
     * The two query-type entries built by setTypeList and shown by the type popup.
     */
    private List<GrideData> typeItems = new ArrayList<>();
    private String typeName = "";//搜索种类
    private RecyclerView clueMainRv;
    private FlowAnalysisCharLayoutAdapter chartLayoutAdapter;
    private LinearLayout dateRl;
    private TextView dateTv;
    private ImageView dateIv;
    private TextView oneRb;
    private TextView twoRb;
    private LinearLayout month_ll;
    private LinearLayout year_ll;

    private RelativeLayout newOneRl;
    private TextView newOneTv;
    private View newOneView;
    private RelativeLayout newTwoRl;
    private TextView newTwoTv;
    /**
     * Both tab lists hold exactly two views in the order one, two, and setNewTextViewTab relies on
     * that to index them with one counter.
     */
    private List<TextView> newTextViewList;
    private List<TextView> textViewList;
    /**
     * These four lists back the four panes of the filter popup; each is cleared and refilled in
     * place, so the adapters built in initAdapter keep working, and each rebuild puts a checked 不限
     * entry first.
     */
    private List<FlowAnalysisCityVO> proCityList = new ArrayList<>();//城市
    private List<FlowAnalysisStoreVO> listStores = new ArrayList<>();//门店
    private List<FlowAnalysisCityVO> zlLList = new ArrayList<>();//财务种类和原因
    private List<IdNameVO> idNameVOList = new ArrayList<>();//财务种类A
    private List<IdNameVO> idNameVOListB = new ArrayList<>();//财务种类b
    /**
     * lAdapter and rAdapter draw the monthly income and expense bars; the other four serve the
     * city, store, category and cause panes of the filter popup.
     */
    private RBaseAdapter dmLAdapter, dmRAdapter, zlLAdapter, zlRAdapter, lAdapter, rAdapter;
    private TextView tvStartDate;//开始时间
    private TextView tvEndDate;//结束时间
    /**
     * Replaced on every date_rl click, so its initial date follows analysisModel's current start
     * date.
     */
    private MdTimePickerView timePickerView;//过滤器中选择时间
    private TimePickerView startTimePicker;//范围选择起始时间
    private TimePickerView endTimePicker;//范围选择结束时间
    private ListLandRoomRvAdapter landRoomRvAdapter;//月份列表
    private NestedScrollView month_sl;
    private TextView lPrice, rPrice;//收入、支出总金额
    private RecyclerView lRecyclerView, rRecyclerView;//收入\支出比例列表
    /**
     * Filled by the nature 1 response of eventPostData, while rList below is filled by the nature
     * 0 response.
     */
    private List<FlowAnalysisBean> lList = new ArrayList<>();//收入比例数据
    private List<FlowAnalysisBean> rList = new ArrayList<>();//支出比例数据
    private LinearLayout ll_sum;
    private TextView tv_sum;
    /**
     * Monthly filters live in analysisModel and yearly filters in analysisModelYear;
     * switchTabStyle sets analysisModelYear's nature, with 1 for the first tab and 0 for the
     * second.
     */
    private FlowAnalysisModel analysisModel = new FlowAnalysisModel();
    private FlowAnalysisModel analysisModelYear = new FlowAnalysisModel();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_flow_analysis;
    }

    public static FlowAnalysisFragment newInstance() {
        FlowAnalysisFragment fragment = new FlowAnalysisFragment();
        return fragment;
    }

    /**
     * Looks up every view before calling initData, since the methods initData reaches use these
     * fields at once: setTabEntities writes dateTv, and setOnclickListeners wires the headers.
     */
    @Override
    protected void initView() {
        xxRl = findViewById(R.id.xx_rl);

        oneRl = findViewById(R.id.one_rl);
        oneTv = findViewById(R.id.one_tv);
        oneView = findViewById(R.id.one_view);
        twoRl = findViewById(R.id.two_rl);
        twoTv = findViewById(R.id.two_tv);
        twoView = findViewById(R.id.two_view);

        typeRl = findViewById(R.id.type_rl);
        typeTv = findViewById(R.id.type_tv);
        typeIv = findViewById(R.id.type_iv);

        dmRl = findViewById(R.id.dm_rl);
        dmTv = findViewById(R.id.dm_tv);
        dmIv = findViewById(R.id.dm_iv);

        sxRl = findViewById(R.id.sx_rl);
        sxTv = findViewById(R.id.sx_tv);
        sxIv = findViewById(R.id.sx_iv);

        allRv = findViewById(R.id.all_rv);
        ll_sum = findViewById(R.id.ll_sum);
        tv_sum = findViewById(R.id.tv_sum);

        endtv = findViewById(R.id.endtv);
        clueMainRv = findViewById(R.id.flow_main_rv);

        dateRl = findViewById(R.id.date_rl);
        dateTv = findViewById(R.id.date_tv);
        dateIv = findViewById(R.id.date_iv);

        oneRb = findViewById(R.id.one_rb);
        twoRb = findViewById(R.id.two_rb);
        month_ll = findViewById(R.id.month_ll);
        year_ll = findViewById(R.id.year_ll);

        newOneRl = findViewById(R.id.newOne_rl);
        newOneTv = findViewById(R.id.newOne_tv);
        newOneView = findViewById(R.id.newOne_view);
        newTwoRl = findViewById(R.id.newTwo_rl);
        newTwoTv = findViewById(R.id.newTwo_tv);

        lPrice = findViewById(R.id.lPrice);
        rPrice = findViewById(R.id.rPrice);
        lRecyclerView = findViewById(R.id.lRecyclerView);
        rRecyclerView = findViewById(R.id.rRecyclerView);

        month_sl = findViewById(R.id.month_sl);
        initData();
    }

    /**
     * Order matters here. initHeadData creates landRoomRvAdapter before initAdapter fills it,
     * setTabEntities inside initAdapter seeds analysisModel's month before the first
     * eventPostData, and switchTabStyle(0) sets the yearly nature and loads the matching
     * categories. findStore goes first but answers asynchronously, and only its success builds the
     * dropdown popups.
     */
    private void initData() {
        // EventBus throws when the same subscriber registers twice, so this check keeps a repeated
        // initData call from throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Index 0 belongs to newOne_rl and index 1 to newTwo_rl, matching the values onClick
        // passes to setNewTextViewTab.
        newTextViewList = new ArrayList<>();
        newTextViewList.add(newOneTv);
        newTextViewList.add(newTwoTv);

        textViewList = new ArrayList<>();
        textViewList.add(oneTv);
        textViewList.add(twoTv);
        findStore();
        initHeadData();
        initAdapter();

        // Each picker gets its listener here; timePickerView is rebuilt again on every date_rl
        // click, and the two range pickers are reused by the filter popup.
        timePickerView = initCustomTimePicker(startSetListener);
        startTimePicker = initTimeStartPicker(startTimeListener);
        endTimePicker = initTimeEndPicker(endTimeListener);
        setOnclickListeners(this, newOneRl, newTwoRl, oneRb, twoRb, oneRl, twoRl, dmRl, typeRl, dateRl, sxRl, xxRl);
        // Besides styling, this sets the yearly nature, resets classify and cause, loads the
        // category panes and sends the first yearly request.
        switchTabStyle(0);
        // First pair of monthly requests, using the month that setTabEntities selected.
        eventPostData();
    }


    /**
     * The five columns match the five month tabs from setTabEntities, so all of them fit in one
     * row.
     */
    private void initHeadData() {
        allRv.setLayoutManager(new GridLayoutManager(proConText, 5));
        // Each cell gets 8dp, converted to pixels, on its left and right whatever its position, so
        // neighbouring tabs sit 16dp apart.
        allRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect out, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(out, view, parent, state);
                parent.getChildLayoutPosition(view);
                int dp_8 = CommonUtils.dip2px(proConText, 8);
                out.left = dp_8;
                out.right = dp_8;
            }
        });
        // The adapter starts empty; initAdapter fills it with the tabs from setTabEntities.
        landRoomRvAdapter = new ListLandRoomRvAdapter(new ArrayList<>(), proConText, R.layout.adapter_finance_list_rv_item);
        allRv.setAdapter(landRoomRvAdapter);
    }

    //初始化适配器
    private void initAdapter() {
        landRoomRvAdapter.setData(setTabEntities());
        landRoomRvAdapter.setOnItemClickListener(new BaseReclerAdapter.OnItemClickListener<TabEntity>() {
            @Override
            public void onIemClick(int position, TabEntity entity) {
                // Clears every other tab first, so at most one month tab is highlighted after the click.
                for (int i = 0; i < landRoomRvAdapter.getData().size(); i++) {
                    if (i != position) {
                        landRoomRvAdapter.getData().get(i).setShow(false);
                    }
                }
                // This loop toggles the tapped tab. Tapping the tab that is already shown hides it
                // and clears the month range, so the request then goes out with empty monthBegin
                // and monthEnd.
                for (int i = 0; i < landRoomRvAdapter.getData().size(); i++) {
                    if (position == i) {
                        landRoomRvAdapter.getData().get(i).setShow(!landRoomRvAdapter.getData().get(i).getShow());
                        if (landRoomRvAdapter.getData().get(i).getShow()) {
                            String title = landRoomRvAdapter.getData().get(i).getTitle();
                            analysisModel.setMonthBegin(title);
                            analysisModel.setMonthEnd(title);
                            dateTv.setText(title);
                            // The title is year-month text; adding "-01" gives a full date for the
                            // pattern yyyy-MM-dd. Start and end date both become the first day of
                            // that month, and initCustomTimePicker later opens at that date.
                            Date date = TimeUtils.string2Date(title + "-01", "yyyy-MM-dd");
                            analysisModel.setStartDate(date);
                            analysisModel.setEndDate(date);

                        } else {
                            // Only the month strings are cleared here; start and end date keep the
                            // last month picked, so the month picker still opens there.
                            analysisModel.setMonthBegin("");
                            analysisModel.setMonthEnd("");
                        }
                        // Requests both natures with the month just chosen or with the cleared
                        // range; the break stops the loop because only one index can match.
                        eventPostData();
                        break;
                    }
                }
                // A full refresh is needed because up to two tabs changed state: the one cleared
                // and the one toggled.
                landRoomRvAdapter.notifyDataSetChanged();
            }
        });
        // Income bar rows: each row shows the category title, its price passed through
        // subZeroAndDot, and a progress bar.
        this.lAdapter = new RBaseAdapter<FlowAnalysisBean>(R.layout.item_finance_jl_analysis, this.lList) {
            @Override
            protected void convert(BaseViewHolder helper, FlowAnalysisBean item) {
                super.convert(helper, item);
                ProgressBar progressBar = helper.getView(R.id.item_progressBar);
                helper.setText(R.id.item_name, item.getTitle())
                        .setText(R.id.item_price, TextStringUtils.subZeroAndDot(item.getPrice() + ""));
                // Both the bar ceiling and the progress are cut to int, and a price of zero or
                // below draws an empty bar. Taking eventPostData's ceiling of max times 1.2 as an
                // example: prices 100 and 250 give a ceiling of 300, so the 250 bar is 250/300
                // full.
                progressBar.setMax((int) item.getMax());
                progressBar.setProgress(item.getPrice() <= 0 ? 0 : (int) item.getPrice());
            }
        };
        // Same row binding as lAdapter, applied to the expense data in rList.
        this.rAdapter = new RBaseAdapter<FlowAnalysisBean>(R.layout.item_finance_jl_analysis, this.rList) {
            @Override
            protected void convert(BaseViewHolder helper, FlowAnalysisBean item) {
                super.convert(helper, item);
                ProgressBar progressBar = helper.getView(R.id.item_progressBar);
                helper.setText(R.id.item_name, item.getTitle())
                        .setText(R.id.item_price, TextStringUtils.subZeroAndDot(item.getPrice() + ""));
                progressBar.setMax((int) item.getMax());
                progressBar.setProgress(item.getPrice() <= 0 ? 0 : (int) item.getPrice());
            }
        };
        lRecyclerView.setLayoutManager(new LinearLayoutManager(proConText));
        rRecyclerView.setLayoutManager(new LinearLayoutManager(proConText));
        lRecyclerView.setAdapter(lAdapter);
        rRecyclerView.setAdapter(rAdapter);

        clueMainRv.setLayoutManager(new LinearLayoutManager(proConText));
        // Bound to yearlist, which eventPostYearData refills; setView rebinds it when yearly mode
        // is selected.
        chartLayoutAdapter = new FlowAnalysisCharLayoutAdapter(R.layout.item_flow_analysis_char, yearlist);//自定义图表显示
        clueMainRv.setAdapter(chartLayoutAdapter);

        (dmLAdapter = new RBaseAdapter<FlowAnalysisCityVO>(R.layout.item_flow_txt, proCityList) {
            @Override
            protected void convert(BaseViewHolder helper, FlowAnalysisCityVO item) {
                super.convert(helper, item);
                TextView textView = helper.getView(R.id.mtxt);
                helper.setText(R.id.mtxt, item.getName());
                boolean isCheck = item.isCheck();
                helper.setBackgroundColor(R.id.mtxt, isCheck ? Color.WHITE : Color.parseColor("#f7fafa"));
                helper.setTextColor(R.id.mtxt, isCheck ? Color.parseColor("#ff6767") : Color.parseColor("#00332c"));
            }
        }).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Single choice: every city is unchecked and then the tapped one is checked. The
                // stores of that city reload, and getStoreList replaces listStores with a checked
                // 不限 first, so the store choice resets whenever the city changes.
                List<FlowAnalysisCityVO> data = proCityList;
                FlowAnalysisCityVO entity = data.get(position);
                for (FlowAnalysisCityVO c :
                        data) {
                    c.setCheck(false);
                }
                entity.setCheck(true);
                getStoreList(entity.getId());
                adapter.notifyDataSetChanged();
            }
        });

        (dmRAdapter = new RBaseAdapter<FlowAnalysisStoreVO>(R.layout.item_flow_txt, listStores) {
            @Override
            protected void convert(BaseViewHolder helper, FlowAnalysisStoreVO item) {
                super.convert(helper, item);
                TextView textView = helper.getView(R.id.mtxt);
                helper.setText(R.id.mtxt, item.getStoreName());
                helper.setTextColor(R.id.mtxt, item.isCheck() ? Color.parseColor("#ff6767") : Color.parseColor("#00332c"));
            }
        }).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Single choice with no request; the confirm button later reads the checked
                // store's sid.
                List<FlowAnalysisStoreVO> data = listStores;
                FlowAnalysisStoreVO entity = data.get(position);
                for (FlowAnalysisStoreVO c :
                        data) {
                    c.setCheck(false);
                }
                entity.setCheck(true);
                adapter.notifyDataSetChanged();
            }
        });

        (zlLAdapter = new RBaseAdapter<IdNameVO>(R.layout.item_flow_txt, idNameVOList) {
            @Override
            protected void convert(BaseViewHolder helper, IdNameVO item) {
                super.convert(helper, item);
                TextView textView = helper.getView(R.id.mtxt);
                helper.setText(R.id.mtxt, item.getName());
                boolean isCheck = item.isCheck();
                helper.setBackgroundColor(R.id.mtxt, isCheck ? Color.WHITE : Color.parseColor("#f7fafa"));
                helper.setTextColor(R.id.mtxt, isCheck ? Color.parseColor("#ff6767") : Color.parseColor("#00332c"));

            }
        }).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                List<IdNameVO> data = idNameVOList;
                IdNameVO entity = data.get(position);
                for (IdNameVO c :
                        data) {
                    c.setCheck(false);
                }
                entity.setCheck(true);
                // Picking a first-level category reloads the second-level list under its id,
                // from the dictionary of the selected income or expense tab.
                getClassCauseData(analysisModelYear.getNature() == 1 ? "0" : "1", entity.getId());
                adapter.notifyDataSetChanged();
            }
        });

        (zlRAdapter = new RBaseAdapter<IdNameVO>(R.layout.item_flow_txt, idNameVOListB) {
            @Override
            protected void convert(BaseViewHolder helper, IdNameVO item) {
                super.convert(helper, item);
                TextView textView = helper.getView(R.id.mtxt);
                helper.setText(R.id.mtxt, item.getName());
                helper.setTextColor(R.id.mtxt, item.isCheck() ? Color.parseColor("#ff6767") : Color.parseColor("#00332c"));
            }
        }).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Single choice with no request; the confirm button later stores the checked id as
                // the cause.
                List<IdNameVO> data = idNameVOListB;
                IdNameVO entity = data.get(position);
                for (IdNameVO c :
                        data) {
                    c.setCheck(false);
                }
                entity.setCheck(true);
                zlRAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Builds five year-month tabs, newest first: the current month, then the four before it. Each
     * title is the DateUtils.getTime text cut before its last "-", so yyyy-MM-dd text becomes
     * yyyy-MM. The first tab is marked shown, and its month is written to dateTv and to both month
     * fields of analysisModel, so dateTv must already be found.
     */
    private List<TabEntity> setTabEntities() {
        List<TabEntity> tabEntities = new ArrayList<>();
        tabEntities.clear();
        Boolean flag = false;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.MONTH, 0);
        String time = DateUtils.getTime(calendar.getTime());
        String result = time.substring(0, time.lastIndexOf("-"));
        tabEntities.add(new TabEntity(result, flag));
        // Each pass moves the calendar back one month; Calendar carries the year, so going back
        // from January gives December of the year before.
        for (int i = 1; i <= 4; i++) {
            calendar.add(Calendar.MONTH, -1);
            time = DateUtils.getTime(calendar.getTime());
            result = time.substring(0, time.lastIndexOf("-"));
            tabEntities.add(new TabEntity(result, flag));
        }
        tabEntities.get(0).setShow(true);
        dateTv.setText(tabEntities.get(0).getTitle());
        analysisModel.setMonthBegin(tabEntities.get(0).getTitle());
        analysisModel.setMonthEnd(tabEntities.get(0).getTitle());
        return tabEntities;
    }

    /**
     * Requests the city list through ConnIntegrateUtils and parses it with org.json. On code "200"
     * with data, proCityList is rebuilt with a checked 不限 entry of id "-1" first, followed by one
     * row per city. Empty data or any other code shows the server message, and a JSON error is
     * only printed.
     */
    public void getCityList() {
        ConnIntegrateUtils.getInstance().getCurrentCityApp(getContext(), json -> {
            try {
                Logger.d("获取城市列表 == >" + json);
                JSONObject jsonObject = new JSONObject(json);
                // optString gives "" when code is missing, so this comparison does not throw;
                // getString below does throw when message is missing, and the catch then only
                // prints it.
                if (jsonObject.optString("code").equals("200")) {
                    JSONArray dataArray = jsonObject.getJSONArray("data");
                    if (dataArray.length() > 0) {
                        proCityList.clear();
                        FlowAnalysisCityVO flowAnalysisCityVO = new FlowAnalysisCityVO();
                        flowAnalysisCityVO.setId("-1");
                        flowAnalysisCityVO.setName("不限");
                        flowAnalysisCityVO.setCheck(true);
                        proCityList.add(0, flowAnalysisCityVO);
                        for (int i = 0; i < dataArray.length(); i++) {
                            JSONObject jsonObject1 = dataArray.getJSONObject(i);
                            FlowAnalysisCityVO flowAnalysisCityVO1 = new FlowAnalysisCityVO();
                            // getString throws JSONException on a missing key; the list has
                            // already been cleared, so it keeps 不限 plus the cities parsed so far,
                            // and the adapter is not notified.
                            flowAnalysisCityVO1.setId(jsonObject1.getString("cityId"));
                            flowAnalysisCityVO1.setName(jsonObject1.getString("cityName"));
                            flowAnalysisCityVO1.setCheck(false);
                            proCityList.add(flowAnalysisCityVO1);
                        }
                        // After the cities load, the stores for id "-1" and the categories of the
                        // selected tab are requested, so the other panes also start from "不限".
                        getStoreList("-1");
                        dmLAdapter.notifyDataSetChanged();
                        getClassCauseData(analysisModelYear.getNature() == 1 ? "0" : "1");
                    } else {
                        ToastUtils.show(getContext(), jsonObject.getString("message"));
                    }

                } else {
                    ToastUtils.show(getContext(), jsonObject.getString("message"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Loads the stores of one city; the 不限 city passes "-1". On code "200", listStores is rebuilt
     * with a checked 不限 entry whose sid is "", so confirming with it stores an empty strStoreId,
     * which eventPostYearData leaves out. A null parse or another code only shows a toast.
     */
    public void getStoreList(String id) {
        HttpParams params = new HttpParams();
        params.put("cityId", id);
        HttpUtils.get(proConText, HttpUrl.getStaffHousingStoreGroup(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String json) {
                Logger.d("获取对应城市的店面 == >" + json);
                FlowAnalysisStoreVOListModel flowAnalysisStoreVOListModel = GsonUtils.parseFromJson(json, FlowAnalysisStoreVOListModel.class);
                if (flowAnalysisStoreVOListModel == null) {
                    ToasterUtils.show("网络访问失败");
                } else {
                    if ("200".equals(flowAnalysisStoreVOListModel.getCode())) {
                        listStores.clear();
                        FlowAnalysisStoreVO flowAnalysisStoreVO = new FlowAnalysisStoreVO();
                        flowAnalysisStoreVO.setStoreName("不限");
                        flowAnalysisStoreVO.setCityId("");
                        flowAnalysisStoreVO.setSid("");
                        flowAnalysisStoreVO.setCheck(true);
                        flowAnalysisStoreVO.setCompanyId("");
                        listStores.add(flowAnalysisStoreVO);
                        listStores.addAll(flowAnalysisStoreVOListModel.getData());
                        dmRAdapter.notifyDataSetChanged();
                    } else {
                        ToasterUtils.show(flowAnalysisStoreVOListModel.getMessage());
                    }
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

    /**
     * Loads the first-level categories: "0" selects the income dictionary and any other value the
     * expense dictionary. On success, the first pane is reset to a checked 不限 plus the returned
     * items, and the call chains into the two-argument overload with an empty parent, so the
     * second pane lists all causes of that dictionary. Null data leaves both panes as they were.
     */
    public void getClassCauseData(String type) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("dtcode", type.equals("0") ? "income_classify" : "expend_classify");
        HttpUtils.get(proConText, HttpUrl.getOneLeaveDic(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String json) {
                Logger.d("获取收入支出选择项 == >" + json);
                IdNameVOListModel idNameVOListModel = GsonUtils.parseFromJson(json, IdNameVOListModel.class);
                if (idNameVOListModel == null) {
                    ToasterUtils.show("网络访问失败");
                } else {
                    if ("200".equals(idNameVOListModel.getCode())) {
                        if (idNameVOListModel.getData() != null) {
                            IdNameVO idNameVO = new IdNameVO();
                            idNameVO.setCheck(true);
                            idNameVO.setId("");
                            idNameVO.setName("不限");

                            idNameVOList.clear();
                            idNameVOList.add(idNameVO);
                            idNameVOList.addAll(idNameVOListModel.getData());
                            zlLAdapter.notifyDataSetChanged();
                            // An empty parentId means the overload sends no parentId parameter at
                            // all.
                            getClassCauseData(type, "");
                        }
                    } else {
                        ToasterUtils.show(idNameVOListModel.getMessage());
                    }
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
     * Loads the second-level causes of one dictionary; parentId is sent only when it is not empty.
     * For example, tapping 不限 in the first pane passes its id "" and so reloads the causes without
     * a parent filter.
     */
    public void getClassCauseData(String type, String parentId) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("dtcode", type.equals("0") ? "income_classify" : "expend_classify");
        if (!TextUtils.isEmpty(parentId)) {
            httpParams.put("parentId", parentId);
        }
        HttpUtils.get(proConText, HttpUrl.getTwoLeaveDic(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String json) {
                Logger.d("获取收入支出选择项 == >" + json);
                IdNameVOListModel idNameVOListModel = GsonUtils.parseFromJson(json, IdNameVOListModel.class);
                if (idNameVOListModel == null) {
                    ToasterUtils.show("网络访问失败");
                } else {
                    if ("200".equals(idNameVOListModel.getCode())) {
                        if (idNameVOListModel.getData() != null) {
                            IdNameVO idNameVO = new IdNameVO();
                            idNameVO.setCheck(true);
                            idNameVO.setId("");
                            idNameVO.setName("不限");
                            idNameVOListB.clear();
                            idNameVOListB.add(idNameVO);
                            idNameVOListB.addAll(idNameVOListModel.getData());
                            zlRAdapter.notifyDataSetChanged();
                        }
                    } else {
                        ToasterUtils.show(idNameVOListModel.getMessage());
                    }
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
     * 切换收入/支出 tab 样式
     */
    private void switchTabStyle(int positon) {
        if (positon == 0) {
            oneRb.getPaint().setFakeBoldText(true);
            oneRb.setTextColor(ContextCompat.getColor(proConText, R.color.select_text_color));
            twoRb.getPaint().setFakeBoldText(false);
            twoRb.setTextColor(Color.parseColor("#5c6665"));
            analysisModelYear.setNature(1);
        } else if (positon == 1) {
            twoRb.getPaint().setFakeBoldText(true);
            twoRb.setTextColor(ContextCompat.getColor(proConText, R.color.select_text_color));
            oneRb.getPaint().setFakeBoldText(false);
            oneRb.setTextColor(Color.parseColor("#5c6665"));
            analysisModelYear.setNature(0);
        }
        // The category panes follow the tab: they reload from its dictionary, back to 不限.
        analysisModelYear.setClassify("");
        analysisModelYear.setCause("");
        getClassCauseData(positon == 0 ? "0" : "1");
        // The yearly request goes out with the new nature and empty classify and cause; city,
        // store and date range keep their earlier values.
        eventPostYearData();
    }


    /**
     * Styles the two mode tabs, records the mode in analysisModel's time field, then lets setView
     * swap the visible views and send the request for that mode.
     */
    private void setTextViewTab(int select) {
        for (int i = 0; i < textViewList.size(); i++) {
            textViewList.get(i).getPaint().setFakeBoldText(i == select);
            textViewList.get(i).setTextColor(getResources().getColor(i == select ?
                    R.color.sc_new_text_color :
                    R.color.unselect_text_color));

        }
        analysisModel.setTime(select);
        setView(select);
    }

    /**
     * The loop bound comes from textViewList but indexes newTextViewList, which works because both
     * hold two views. The chosen index becomes analysisModel's queryType, and both monthly
     * requests are sent again.
     */
    private void setNewTextViewTab(int select) {
        for (int i = 0; i < textViewList.size(); i++) {
            newTextViewList.get(i).getPaint().setFakeBoldText(i == select);
            newTextViewList.get(i).setTextColor(getResources().getColor(i == select ?
                    R.color.sc_new_text_color : R.color.unselect_text_color));
        }
        analysisModel.setQueryType(select);
        eventPostData();
    }

    /**
     * Both underlines are hidden first so that only the selected one shows. 0 shows the monthly
     * views and sends the monthly pair, 1 shows the yearly views and sends the yearly request, and
     * any other value hides both underlines and sends nothing.
     */
    private void setView(int select) {
        oneView.setVisibility(View.GONE);
        twoView.setVisibility(View.GONE);
        if (select == 0) {

            //选中月份显示流水横条表
            sxRl.setVisibility(View.GONE);
            clueMainRv.setVisibility(View.GONE);
            year_ll.setVisibility(View.GONE);
            typeRl.setVisibility(View.GONE);
            oneView.setVisibility(View.VISIBLE);
            dateRl.setVisibility(View.VISIBLE);
            dmRl.setVisibility(View.VISIBLE);
            allRv.setVisibility(View.VISIBLE);
            month_sl.setVisibility(View.VISIBLE);
            month_ll.setVisibility(View.VISIBLE);
            eventPostData();
        } else if (select == 1) {

            //选中横向比例
            dateRl.setVisibility(View.GONE);
            dmRl.setVisibility(View.GONE);
            allRv.setVisibility(View.GONE);
            month_sl.setVisibility(View.GONE);
            month_ll.setVisibility(View.GONE);

            sxRl.setVisibility(View.VISIBLE);
            twoView.setVisibility(View.VISIBLE);
            year_ll.setVisibility(View.VISIBLE);
            typeRl.setVisibility(View.VISIBLE);

            clueMainRv.setVisibility(View.VISIBLE);
            // Setting the adapter again rebinds the chart rows to yearlist after the list was
            // hidden.
            clueMainRv.setAdapter(chartLayoutAdapter);

            eventPostYearData();
        }

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.one_rb:
                switchTabStyle(0);
                hideTimeDialog();
                break;
            case R.id.two_rb:
                switchTabStyle(1);
                hideTimeDialog();
                break;
            case R.id.date_rl:
                // A picker that is already showing is closed and a new one is built, so the new
                // one opens at analysisModel's current start date.
                if (timePickerView != null && timePickerView.isShowing()) {
                    timePickerView.dismiss();
                }
                timePickerView = initCustomTimePicker(startSetListener);
                timePickerView.show();
                break;
            case R.id.type_rl:
                initDownUpTextB(v);
                hideTimeDialog();
                break;
            case R.id.dm_rl:
                initDownUpText(v);
                hideTimeDialog();
                break;
            case R.id.sx_rl:
                initDownUpTextSx(v);
                hideTimeDialog();
                break;
            case R.id.newOne_rl:
                setNewTextViewTab(0);
                hideTimeDialog();
                break;
            case R.id.newTwo_rl:
                setNewTextViewTab(1);
                hideTimeDialog();
                break;
            case R.id.one_rl:
                setTextViewTab(0);
                hideTimeDialog();
                break;
            case R.id.two_rl:
                setTextViewTab(1);
                hideTimeDialog();
                break;
            case R.id.xx_rl:
                hideTimeDialog();
                break;
        }
    }

    /**
     * Loads the stores the user can see. On code "200" it rebuilds dmList, dmItems and typeItems
     * and then creates all three popups. Any other code shows the message and returns. A null
     * parse shows a toast, and the null check below also skips popup creation.
     */
    public void findStore() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.get(proConText, HttpUrlW.findStore(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String json) {
                Logger.d("获取用户可看店面数据 = " + json);
                FindStoreModel findStoreModel = GsonUtils.parseFromJson(json, FindStoreModel.class);
                if (findStoreModel == null) {
                    ToasterUtils.show("网络访问失败");
                } else {
                    if ("200".equals(findStoreModel.getCode())) {
                        dmList.clear();
                        dmList.addAll(findStoreModel.getData());
                        setDmList();
                        setTypeList();
                    } else {
                        ToasterUtils.show(findStoreModel.getMessage());
                        return;
                    }
                }
                // Reached with a non-null model only on the "200" path, since the other code path
                // returns early.
                if (findStoreModel != null) {
                    initPopupWindow();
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
     * Rebuilds the grid entries: a highlighted 不限 entry first (color set to true), then one entry
     * per store, built from its name and store id. With an empty store list only 不限 remains.
     */
    private void setDmList() {
        dmItems.clear();
        GrideData grideData = new GrideData(1, "不限", "店面", "");
        grideData.color = true;
        dmItems.add(grideData);
        if (dmList != null && dmList.size() > 0) {
            for (int i = 0; i < dmList.size(); i++) {
                GrideData gridedata = new GrideData(1, dmList.get(i).getStoreName(), "店面", dmList.get(i).getStoreId());
                dmItems.add(gridedata);
            }
        }
    }

    /**
     * Each popup is built for its own anchor, and its getChildView fills content only when the
     * anchor id matches, so each popup gets only its own list.
     */
    private void initPopupWindow() {
        one_PopupWindow = ShowPopupWindow(dmRl);
        two_PopupWindow = ShowPopupWindowB(typeRl);
        sx_PopupWindow = ShowPopupWindowSx(sxRl);
    }

    /**
     * 店面弹框
     */
    public CommonPopupWindow ShowPopupWindow(View v) {
        CommonPopupWindow popupWindow = new CommonPopupWindow.Builder(proConText)
                .setView(R.layout.popup_door_new)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)//设置宽高
                .setAnimationStyle(R.style.AnimDown)//设置动画
                .setBackGroundLevel(1f)  //不透明
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        if (v.getId() == R.id.dm_rl) {
                            Popup(view, dmItems.toArray(new GrideData[dmItems.size()]));

                        }
                    }
                })
                .setOutsideTouchable(true)//设置外部是否可点击
                .create();

        popupWindow.setFocusable(true);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setTouch(popupWindow);
        return popupWindow;
    }

    /**
     * Reset and confirm are hidden because a tap applies the store at once. The grid has 24 spans
     * and each cell takes its spanCount of them: a cell with spanCount 8 fills a third of the row,
     * one with 24 the whole row. arrayList is a copy made when the content was built, so adapter
     * positions must stay within its length.
     */
    public void Popup(View view, GrideData[] arrayList) {
        RecyclerView mRecyclerView = view.findViewById(R.id.recycle_view);
        TextView reset = view.findViewById(R.id.reset);
        TextView conform = view.findViewById(R.id.confirm);
        reset.setVisibility(View.GONE);
        conform.setVisibility(View.GONE);
        GridLayoutManager layoutManager = new GridLayoutManager(proConText, 24, GridLayoutManager.VERTICAL, false);
        // Change animations are turned off so that notifyItemChanged in the click handler redraws
        // the colour without a cross-fade.
        SimpleItemAnimator animator = (SimpleItemAnimator) mRecyclerView.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
        initPopRecyclerView(mRecyclerView, "dm");
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return arrayList[position].spanCount;
            }
        });
        mRecyclerView.setLayoutManager(layoutManager);
    }

    /**
     * The adapter is bound to dmItems itself. Each row first hides every optional part; viewType 1
     * then shows only the text row, and entries with color true use sc_new_text_color.
     */
    private void initPopRecyclerView(RecyclerView mRecyclerView, String msg) {
        popAdapterDm = new RBaseAdapter<GrideData>(R.layout.item_popup_more_new, dmItems) {
            @Override
            public void convert(BaseViewHolder holder, GrideData gridData) {
                holder.setGone(R.id.ll_title, true);
                holder.setGone(R.id.textview_bg, true);
                holder.setGone(R.id.ll_text_view_ll, true);
                holder.setGone(R.id.view, true);
                holder.setGone(R.id.view1, true);
                holder.setGone(R.id.ll_image_view, true);

                switch (gridData.viewType) {
                    case 1:
                        holder.setGone(R.id.ll_text_view_ll, false);
                        holder.setText(R.id.textview, gridData.data);
                        break;
                    default:
                        break;
                }
                TextView textView = holder.getView(R.id.textview);
                if (gridData.color) {
                    textView.setTextColor(getResources().getColor(R.color.sc_new_text_color));
                } else {
                    textView.setTextColor(getResources().getColor(R.color.select_text_color));
                }
            }
        };
        mRecyclerView.setAdapter(popAdapterDm);
        popAdapterDm.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Tapping toggles the entry and clears every other entry of the same ascription,
                // so at most one store is highlighted. For example, with 不限 highlighted, tapping a
                // store highlights it, clears 不限 and redraws both rows.
                dmItems.get(position).color = !dmItems.get(position).color;
                for (int i = 0; i < dmItems.size(); i++) {
                    if (dmItems.get(i).ascription.equals(dmItems.get(position).ascription)) {
                        if (i != position) {
                            dmItems.get(i).color = false;
                        }
                        // Rows are redrawn only when msg is "dm", which is the value the one
                        // caller in Popup passes.
                        if (msg.equals("dm")) {
                            popAdapterDm.notifyItemChanged(i);
                        }
                    }
                }
                // A deselection only resets the label and storeName; the request and strStoreId
                // are left as they were.
                if (!dmItems.get(position).color) {
                    if (dmItems.get(position).ascription.equals("店面")) {
                        dmTv.setText("店面");
                        storeName = "";
                    }
                } else {
                    if (dmItems.get(position).ascription.equals("店面")) {
                        if (dmItems.get(position).data.equals("不限")) {
                            storeName = "";
                        }
                        if (one_PopupWindow != null) {
                            one_PopupWindow.dismiss();
                        }
                        if (dmItems.get(position).data.equals("不限")) {
                            dmTv.setText("店面");
                        } else {
                            storeName = dmItems.get(position).data;
                            // The label shows the first two characters of the store name, or
                            // the whole name when it is shorter.
                            dmTv.setText(dmItems.get(position).data.substring(0, Math.min(2, dmItems.get(position).data.length())));
                        }
                    }
                    // Only a selection reaches this point; the entry's store id becomes the
                    // monthly store filter, and eventPostData leaves the parameter out when it is
                    // empty.
                    analysisModel.setStrStoreId(dmItems.get(position).getStoreId());
                    eventPostData();
                }
            }
        });
    }

    /**
     * Two query types; the leading true highlights the first one. Their ids "0" and "1" are later
     * parsed into the yearly queryType.
     */
    private void setTypeList() {
        typeItems.clear();
        GrideData grideData = new GrideData(true, 1, "按财务种类查询", "种类", "0");
        typeItems.add(grideData);
        grideData = new GrideData(1, "按财务原因查询", "种类", "1");
        typeItems.add(grideData);
    }

    /**
     * 种类弹框
     */
    public CommonPopupWindow ShowPopupWindowB(View v) {
        CommonPopupWindow popupWindow = new CommonPopupWindow.Builder(proConText)
                .setView(R.layout.popup_door_new)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)//设置宽高
                .setAnimationStyle(R.style.AnimDown)//设置动画
                .setBackGroundLevel(1f)  //不透明
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        if (v.getId() == R.id.type_rl) {
                            PopupB(view, typeItems.toArray(new GrideData[typeItems.size()]));
                        }
                    }
                })
                .setOutsideTouchable(true)//设置外部是否可点击
                .create();
        popupWindow.setFocusable(true);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setTouchB(popupWindow);
        return popupWindow;
    }

    /**
     * Same 24-span grid as Popup, over a copy of typeItems; reset and confirm are hidden because a
     * tap applies at once.
     */
    public void PopupB(View view, GrideData[] arrayList) {
        RecyclerView mRecyclerView = view.findViewById(R.id.recycle_view);
        TextView reset = view.findViewById(R.id.reset);
        TextView conform = view.findViewById(R.id.confirm);
        reset.setVisibility(View.GONE);
        conform.setVisibility(View.GONE);
        GridLayoutManager layoutManager = new GridLayoutManager(proConText, 24, GridLayoutManager.VERTICAL, false);
        SimpleItemAnimator animator = (SimpleItemAnimator) mRecyclerView.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
        initPopRecyclerViewB(mRecyclerView, "type");
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return arrayList[position].spanCount;
            }
        });
        mRecyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Replaced every time initPopRecyclerViewB runs, which is whenever the type popup content is
     * built.
     */
    private RBaseAdapter popAdapterType;

    private void initPopRecyclerViewB(RecyclerView mRecyclerView, String msg) {
        popAdapterType = new RBaseAdapter<GrideData>(R.layout.item_popup_more_new, typeItems) {
            @Override
            public void convert(BaseViewHolder holder, GrideData gridData) {
                holder.setGone(R.id.ll_title, true);
                holder.setGone(R.id.textview_bg, true);
                holder.setGone(R.id.ll_text_view_ll, true);
                holder.setGone(R.id.view, true);
                holder.setGone(R.id.view1, true);
                holder.setGone(R.id.ll_image_view, true);

                switch (gridData.viewType) {
                    case 1:
                        holder.setGone(R.id.ll_text_view_ll, false);
                        holder.setText(R.id.textview, gridData.data);
                        break;
                    default:
                        break;
                }
                TextView textView = holder.getView(R.id.textview);
                if (gridData.color) {
                    textView.setTextColor(getResources().getColor(R.color.sc_new_text_color));
                } else {
                    textView.setTextColor(getResources().getColor(R.color.select_text_color));
                }
            }
        };
        mRecyclerView.setAdapter(popAdapterType);
        popAdapterType.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                typeItems.get(position).color = !typeItems.get(position).color;
                for (int i = 0; i < typeItems.size(); i++) {
                    if (typeItems.get(i).ascription.equals(typeItems.get(position).ascription)) {
                        if (i != position) {
                            typeItems.get(i).color = false;
                        }
                        if (msg.equals("type")) {
                            popAdapterType.notifyItemChanged(i);
                        }
                    }
                }
                if (!typeItems.get(position).color) {
                    if (typeItems.get(position).ascription.equals("种类")) {
                        typeTv.setText("种类");
                        typeName = "";
                    }
                } else {
                    if (typeItems.get(position).ascription.equals("种类")) {
                        if (typeItems.get(position).data.equals("不限")) {
                            typeName = "";
                        }
                        if (two_PopupWindow != null) {
                            two_PopupWindow.dismiss();
                        }
                        if (typeItems.get(position).data.equals("不限")) {
                            typeTv.setText("种类");
                        } else {
                            typeName = typeItems.get(position).data;
                            // substring(1, 5) drops the first character and keeps the next four:
                            // 按财务种类查询 gives 财务种类 and 按财务原因查询 gives 财务原因. The text must have at
                            // least five characters.
                            typeTv.setText(typeItems.get(position).data.substring(1, 5));
                        }
                    }
                    analysisModelYear.setQueryType(Integer.parseInt(typeItems.get(position).getStoreId()));
                    eventPostYearData();
                }
            }
        });
    }

    /**
     * On ACTION_DOWN, y is taken in the popup's own coordinates and compared with the bottom of
     * submit_area, while rawY is compared with type_rl's bottom. A touch below the submit area or
     * above that line closes the popup. A touch inside type_rl's screen rectangle closes the popup
     * and shows it again through initDownUpTextB. Returning false lets the popup still handle the
     * touch, and every dismiss resets all three headers.
     */
    public void setTouchB(final CommonPopupWindow popupWindow) {
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int y = (int) event.getY();
                int rawY = (int) event.getRawY();
                int rawX = (int) event.getRawX();
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    int submit_area = v.findViewById(R.id.submit_area).getBottom();
                    int type_rl = findViewById(R.id.type_rl).getBottom();
                    if (y > submit_area || rawY < type_rl) {
                        if (popupWindow != null && popupWindow.isShowing())
                            popupWindow.dismiss();

                    }
                    boolean touchPointInView = isTouchPointInView(findViewById(R.id.type_rl), rawX, rawY);
                    if (touchPointInView) {
                        if (popupWindow != null && popupWindow.isShowing())
                            popupWindow.dismiss();

                        initDownUpTextB(findViewById(R.id.type_rl));
                    }
                }
                return false;
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {

                initDownUpT();
            }
        });
    }



    /**
     * 请求收入和支出的月度数据
     */
    private void eventPostData() {
        eventPostData(0);
        eventPostData(1);
    }

    private void eventPostData(int nature) {
        // Month range, nature, queryType, time and partner are always sent; store, cause, city and
        // classify are added only when they are not empty.
        HttpParams params = new HttpParams();
        params.put("monthBegin", analysisModel.getMonthBegin());
        params.put("monthEnd", analysisModel.getMonthEnd());
        params.put("nature", nature);
        params.put("queryType", analysisModel.getQueryType());
        params.put("time", analysisModel.getTime());
        params.put("partner", analysisModel.getPartner());
        String strStoreId = analysisModel.getStrStoreId();
        if (!TextUtils.isEmpty(strStoreId)) {
            params.put("strStoreId", strStoreId);
        }
        String cause = analysisModel.getCause();
        if (!TextUtils.isEmpty(cause)) {
            params.put("cause", cause);
        }
        String cityId = analysisModel.getCityId();
        if (!TextUtils.isEmpty(cityId)) {
            params.put("cityId", cityId);
        }
        String classify = analysisModel.getClassify();
        if (!TextUtils.isEmpty(classify)) {
            params.put("classify", classify);
        }
        HttpUtils.get(proConText, HttpUrl.getMonthCensus(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String json) {
                Logger.d("财务收支原因/种类统计分析(月度) >" + json);
                FlowAnalysisMonthListModel averageListModel = GsonUtils.parseFromJson(json, FlowAnalysisMonthListModel.class);
                if (averageListModel == null) {
                    ToasterUtils.show("网络访问失败");
                } else {
                    if ("200".equals(averageListModel.getCode())) {

                        // Only the list of this nature is cleared before the rebuild; a failed or
                        // non-200 response keeps the old rows.
                        if (nature == 1) {
                            lList.clear();
                        } else {
                            rList.clear();
                        }

                        // max starts at 0, so a response with no positive price keeps a ceiling of
                        // 0.
                        double max = 0;
                        List<Double> arrPrices = averageListModel.getData().getYaxis();
                        if (arrPrices.size() >0){
                            //获取最大值
                            for (double price : arrPrices) {
                                if (price > max) {
                                    max = price;
                                }
                            }
                            List<String> arrTitles = averageListModel.getData().getXaxis();
                            // Adds 20% headroom above the largest price: a max of 250 gives 300,
                            // so even the largest bar does not fill its track. The same value is
                            // passed to every bean of the list.
                            double progressMax = max * 1.2d;
                            // Titles and prices are paired by index, so the x axis must not be
                            // longer than the y axis.
                            for (int i = 0; i < arrTitles.size(); i++) {
                                double price = arrPrices.get(i);
                                if (nature == 1) {
                                    lList.add(new FlowAnalysisBean(arrTitles.get(i), 0, progressMax, price));
                                } else {
                                    rList.add(new FlowAnalysisBean(arrTitles.get(i), 0, progressMax, price));
                                }
                            }
                        }


                        // The total comes from totalMoney formatted through subZeroAndDot, and it
                        // is written even when the price list is empty.
                        if (nature == 1) {
                            lPrice.setText("合计收入："+TextStringUtils.subZeroAndDot(String.valueOf(averageListModel.getData().getTotalMoney())));
                            lAdapter.notifyDataSetChanged();
                        } else {
                            rPrice.setText("合计支出："+TextStringUtils.subZeroAndDot(String.valueOf(averageListModel.getData().getTotalMoney())));
                            rAdapter.notifyDataSetChanged();
                        }
                    } else {
                        ToasterUtils.show(averageListModel.getMessage());
                    }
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

    /**
     * Sends one yearly request for analysisModelYear's nature and filters, with the same rule as
     * the monthly request: store, cause, city and classify are left out when empty. A "200" answer
     * replaces the contents of yearlist, and the chart is refreshed on the main thread.
     */
    private void eventPostYearData() {
        HttpParams params = new HttpParams();
        params.put("monthBegin", analysisModelYear.getMonthBegin());
        params.put("monthEnd", analysisModelYear.getMonthEnd());
        params.put("nature", analysisModelYear.getNature());
        params.put("queryType", analysisModelYear.getQueryType());
        params.put("time", analysisModelYear.getTime());
        params.put("partner", analysisModelYear.getPartner());
        String strStoreId = analysisModelYear.getStrStoreId();
        if (!TextUtils.isEmpty(strStoreId)) {
            params.put("strStoreId", strStoreId);
        }
        String cause = analysisModelYear.getCause();
        if (!TextUtils.isEmpty(cause)) {
            params.put("cause", cause);
        }
        String cityId = analysisModelYear.getCityId();
        if (!TextUtils.isEmpty(cityId)) {
            params.put("cityId", cityId);
        }
        String classify = analysisModelYear.getClassify();
        if (!TextUtils.isEmpty(classify)) {
            params.put("classify", classify);
        }
        HttpUtils.get(proConText, HttpUrl.getYearCensus(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String json) {
                Logger.d("财务收支原因/种类统计分析(年度) >" + json);
                FlowAnalysisYearListModel averageListModel = GsonUtils.parseFromJson(json, FlowAnalysisYearListModel.class);
                if (averageListModel == null) {
                    ToasterUtils.show("网络访问失败");
                } else {
                    if ("200".equals(averageListModel.getCode())) {
                        yearlist.clear();
                        yearlist.addAll(averageListModel.getData());
                        // ThreadUtils.runOnUiThread makes the notify run on the main thread, as
                        // RecyclerView adapters require.
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (chartLayoutAdapter != null) {
                                    chartLayoutAdapter.notifyDataSetChanged();
                                }
                            }
                        });
                    } else {
                        ToasterUtils.show(averageListModel.getMessage());
                    }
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


    /*********************************** 筛选弹窗 *******************************************/
    private TextView sxTv;
    private ImageView sxIv;
    private LinearLayout sxRl;

    /**
     * 筛选条件弹框下面的动画
     */
    public CommonPopupWindow ShowPopupWindowSx(View v) {

        CommonPopupWindow popupWindow = new CommonPopupWindow.Builder(proConText)
                .setView(R.layout.popup_analysis_sx)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)//设置宽高
                .setAnimationStyle(R.style.AnimDown)//设置动画
                .setBackGroundLevel(1f)  //不透明
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        if (v.getId() == R.id.sx_rl) {
                            PopupSx(view);
                        }
                    }
                })
                .setOutsideTouchable(true)//设置外部是否可点击
                .create();

        popupWindow.setFocusable(true);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        setTouchSx(popupWindow);
        return popupWindow;
    }


    /**
     * Binds the four panes to the shared adapters from initAdapter, each capped at the dp_162_0
     * height, and wires reset, confirm and the two range fields. Ending with getCityList starts
     * the city, store and category chain, so the panes go back to 不限 each time this content is
     * built.
     */
    public void PopupSx(View view) {

        TextView reset = view.findViewById(R.id.reset);
        TextView confirm = view.findViewById(R.id.confirm);
        MaxHeightRecyclerView dm_l_rv = view.findViewById(R.id.dm_l_rv);
        MaxHeightRecyclerView dm_r_rv = view.findViewById(R.id.dm_r_rv);
        MaxHeightRecyclerView zl_l_rv = view.findViewById(R.id.zl_l_rv);
        MaxHeightRecyclerView zl_r_rv = view.findViewById(R.id.zl_r_rv);
        tvStartDate = view.findViewById(R.id.tv_startDate);
        tvEndDate = view.findViewById(R.id.tv_endDate);

        float maxHeight = proConText.getResources().getDimension(R.dimen.dp_162_0);
        dm_l_rv.setMaxHtight((int) maxHeight);

        dm_r_rv.setMaxHtight((int) maxHeight);

        zl_l_rv.setMaxHtight((int) maxHeight);

        zl_r_rv.setMaxHtight((int) maxHeight);

        dm_l_rv.setLayoutManager(new LinearLayoutManager(proConText));
        dm_r_rv.setLayoutManager(new LinearLayoutManager(proConText));
        zl_l_rv.setLayoutManager(new LinearLayoutManager(proConText));
        zl_r_rv.setLayoutManager(new LinearLayoutManager(proConText));

        dm_l_rv.setAdapter(dmLAdapter);
        dm_r_rv.setAdapter(dmRAdapter);
        zl_l_rv.setAdapter(zlLAdapter);
        zl_r_rv.setAdapter(zlRAdapter);

        // Reset only closes the popup; the checked rows and the values in analysisModelYear stay
        // as they were.
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sx_PopupWindow.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analysisModelYear.setMonthBegin(tvStartDate.getText().toString().trim());
                analysisModelYear.setMonthEnd(tvEndDate.getText().toString().trim());

                for (FlowAnalysisCityVO city : (List<FlowAnalysisCityVO>) dmLAdapter.getData()) {
                    if (city.isCheck()) {
                        analysisModelYear.setCityId("" + city.getId());
                        break;
                    }
                }

                for (FlowAnalysisStoreVO city : (List<FlowAnalysisStoreVO>) dmRAdapter.getData()) {
                    if (city.isCheck()) {
                        analysisModelYear.setStrStoreId("" + city.getSid());
                        break;
                    }
                }

                for (IdNameVO city : (List<IdNameVO>) zlLAdapter.getData()) {
                    if (city.isCheck()) {
                        analysisModelYear.setClassify("" + city.getId());
                        break;
                    }
                }

                for (IdNameVO city : (List<IdNameVO>) zlRAdapter.getData()) {
                    if (city.isCheck()) {
                        analysisModelYear.setCause("" + city.getId());
                        break;
                    }
                }
                sx_PopupWindow.dismiss();
                eventPostYearData();
            }
        });
        tvStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The start picker opens at the current range start, parsed with the pattern
                // yyyy-MM-dd; setDialogTimePicker places its dialog at the bottom of the screen.
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(DateUtils.string2Date(analysisModelYear.getMonthBegin(), "yyyy-MM-dd"));
                startTimePicker.setDate(calendar);
                setDialogTimePicker(startTimePicker);
                startTimePicker.show();
            }
        });
        tvEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirror of the start field: the end picker opens at the parsed range end.
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(DateUtils.string2Date(analysisModelYear.getMonthEnd(), "yyyy-MM-dd"));
                endTimePicker.setDate(calendar);
                setDialogTimePicker(endTimePicker);
                endTimePicker.show();
            }
        });
        getCityList();
    }

    /**
     * Same touch rules as setTouchB, using sx_rl as the anchor; a tap on that header opens the
     * popup again through initDownUpTextSx.
     */
    public void setTouchSx(final CommonPopupWindow popupWindow) {
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int y = (int) event.getY();
                int rawY = (int) event.getRawY();
                int rawX = (int) event.getRawX();
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    int submit_area = v.findViewById(R.id.submit_area).getBottom();
                    int type_rl = findViewById(R.id.sx_rl).getBottom();
                    if (y > submit_area || rawY < type_rl) {
                        if (popupWindow != null && popupWindow.isShowing())
                            popupWindow.dismiss();

                    }
                    boolean touchPointInView = isTouchPointInView(findViewById(R.id.sx_rl), rawX, rawY);
                    if (touchPointInView) {
                        if (popupWindow != null && popupWindow.isShowing())
                            popupWindow.dismiss();
                        initDownUpTextSx(findViewById(R.id.sx_rl));
                    }
                }
                return false;
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {

                initDownUpT();


            }
        });
    }

    /**
     * Same touch rules as setTouchB, using dm_rl as the anchor; a tap on that header opens the
     * store popup again through initDownUpText.
     */
    public void setTouch(final CommonPopupWindow popupWindow) {
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int y = (int) event.getY();
                int rawY = (int) event.getRawY();
                int rawX = (int) event.getRawX();
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    int submit_area = v.findViewById(R.id.submit_area).getBottom();
                    int dm_rl = findViewById(R.id.dm_rl).getBottom();
                    if (y > submit_area || rawY < dm_rl) {
                        if (popupWindow != null && popupWindow.isShowing())
                            popupWindow.dismiss();

                    }
                    boolean touchPointInView = isTouchPointInView(findViewById(R.id.dm_rl), rawX, rawY);
                    if (touchPointInView) {
                        if (popupWindow != null && popupWindow.isShowing())
                            popupWindow.dismiss();
                        initDownUpText(findViewById(R.id.dm_rl));
                    }
                }
                return false;
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                initDownUpT();
            }
        });
    }

    /**
     * 清除边框和背景颜色
     */
    private void initDownUpT() {

        typeTv.setTextColor(getResources().getColor(R.color.unselect_text_color));
        typeIv.setImageResource(R.mipmap.list_down);

        dmTv.setTextColor(getResources().getColor(R.color.unselect_text_color));
        dmIv.setImageResource(R.mipmap.list_down);

        sxTv.setTextColor(getResources().getColor(R.color.unselect_text_color));
        sxIv.setImageResource(R.mipmap.list_down);
    }

    /**
     * 店面条件向上向下
     *
     * @param v
     */
    private void initDownUpText(View v) {
        dmTv.setTextColor(getResources().getColor(R.color.sc_new_text_color));
        dmIv.setImageResource(R.mipmap.list_up);
        CommonPopupWindow.adapterApiV24ForShowAsDropDown(one_PopupWindow, v, 0);
    }

    /**
     * Type popup counterpart of initDownUpText, anchored on the view passed in.
     */
    private void initDownUpTextB(View v) {
        typeTv.setTextColor(getResources().getColor(R.color.sc_new_text_color));
        typeIv.setImageResource(R.mipmap.list_up);
        CommonPopupWindow.adapterApiV24ForShowAsDropDown(two_PopupWindow, v, 0);
    }

    /**
     * 筛选条件向上向下
     *
     * @param v
     */
    private void initDownUpTextSx(View v) {
        // Filter popup counterpart of initDownUpText.
        sxTv.setTextColor(getResources().getColor(R.color.sc_new_text_color));
        sxIv.setImageResource(R.mipmap.list_up);
        CommonPopupWindow.adapterApiV24ForShowAsDropDown(sx_PopupWindow, v, 0);

    }

    /**
     * Checks whether a screen point lies inside the view's measured rectangle, with edges
     * included; a null view gives false. For example, a view at (100, 200) that is 80 by 40
     * contains (150, 230) but not (185, 230), since its right edge is 180.
     */
    public boolean isTouchPointInView(View view, int x, int y) {
        if (view == null) {
            return false;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        int right = left + view.getMeasuredWidth();
        int bottom = top + view.getMeasuredHeight();
        if (y >= top && y <= bottom && x >= left && x <= right) {
            return true;
        }
        return false;
    }

    private void setDialogTimePicker(TimePickerView pickerView) {
        // 自定义动画,这里要实现在底部，需要这么做
        Dialog mDialog = pickerView.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pickerView.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//设置位置在底部
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }

    /****************************************** 月度数据时间选择监听 ***************************/
    PickTimeSetListener startSetListener = new PickTimeSetListener() {
        @Override
        public void customLayout(View v) {
            TextView tv_confirm = v.findViewById(R.id.tv_confirm);
            TextView tv_cancel = v.findViewById(R.id.tv_cancel);
            tv_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // returnData hands the wheel's date to onTimeSelect before the dialog closes.
                    if (timePickerView != null) {
                        timePickerView.returnData();
                    }
                    timePickerView.dismiss();
                }
            });

            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel clears the month filter, resets start and end to now, deselects every
                    // tab and sends the monthly pair again; dateTv keeps its old text.
                    analysisModel.setMonthBegin("");
                    analysisModel.setMonthEnd("");
                    analysisModel.setStartDate(new Date());
                    analysisModel.setEndDate(new Date());
                    for (TabEntity e :
                            landRoomRvAdapter.getData()) {
                        e.setShow(false);
                    }
                    landRoomRvAdapter.notifyDataSetChanged();
                    eventPostData();
                    timePickerView.dismiss();
                }
            });
        }

        @Override
        public void onTimeSelect(Date date, View v) {
            String time = DateUtils.getTime(date);
            String result = time.substring(0, time.lastIndexOf("-"));
            dateTv.setText(result);
            for (TabEntity e :
                    landRoomRvAdapter.getData()) {
                if (e.getTitle().equals(result)) {
                    e.setShow(true);
                } else {
                    e.setShow(false);
                }
            }
            landRoomRvAdapter.notifyDataSetChanged();
            analysisModel.setMonthBegin(result);
            analysisModel.setMonthEnd(result);
            analysisModel.setStartDate(date);
            analysisModel.setEndDate(date);
            eventPostData();
        }

        @Override
        public void onOptionsSelect(int options1, int option2, int options3, View v) {
        }
    };

    /**
     * Closes the monthly picker only if it exists and is showing, so it can be called from any
     * header tap.
     */
    public void hideTimeDialog() {
        if (timePickerView != null && timePickerView.isShowing()) {
            timePickerView.dismiss();
        }
    }

    /* 自定义时间选择器 */
    public MdTimePickerView initCustomTimePicker(PickTimeSetListener pickTimeSetListener) {
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTime(analysisModel.getStartDate());
        MdTimePickerView tfTimePicker = new MdTimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                pickTimeSetListener.onTimeSelect(date, v);
            }
        })
                .setLayoutRes(R.layout.top_time_dialog, new CustomListener() {//选择时间的自定义弹窗效果
                    @Override
                    public void customLayout(View v) {
                        pickTimeSetListener.customLayout(v);
                    }
                })
                .setDate(selectedDate)
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.8f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xFF24AD9D)
                .setDecorView((ViewGroup) (getActivity().getWindow().getDecorView().findViewById(android.R.id.content)))
                .build();
        return tfTimePicker;
    }

    /*********************************** 范围选择器中的 起始时间回调等 *************************************/
    /** 起始时间选择器 */
    public TimePickerView initTimeStartPicker(PickTimeSetListener pickTimeSetListener) {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        selectedDate.setTimeInMillis(selectedDate.getTimeInMillis());
        int currentYear = endDate.get(Calendar.YEAR);
        startDate.set(currentYear - 20, 0, 1);
        endDate.set(currentYear + 20, 11, 31);
        TimePickerView pvCustomTime = new TimePickerBuilder(proConText, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                pickTimeSetListener.onTimeSelect(date, v);
            }
        })
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.dialog_date_select, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        pickTimeSetListener.customLayout(v);
                    }
                })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.8f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xFF24AD9D)
                .isDialog(true)
                .build();
        return pvCustomTime;
    }

    /**
     * Start picker callbacks for the filter popup; complete returns the chosen date, and clear
     * only closes the dialog.
     */
    private PickTimeSetListener startTimeListener = new PickTimeSetListener() {
        @Override
        public void customLayout(View v) {

            TextView completeTv = v.findViewById(R.id.tv_complete);
            TextView clearTv = v.findViewById(R.id.tv_clear);
            completeTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (startTimePicker != null) {
                        startTimePicker.returnData();
                    }
                    startTimePicker.dismiss();
                }
            });
            clearTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startTimePicker.dismiss();
                }
            });
        }

        @Override
        public void onOptionsSelect(int options1, int option2, int options3, View v) {

        }

        @Override
        public void onTimeSelect(Date date, View v) {
            String time = DateUtils.getTime(date);
            String result = time.substring(0, time.lastIndexOf("-"));
            String year = time.substring(0, time.indexOf("-"));
            String month = result.substring(result.indexOf("-") + 1);
            if (tvStartDate != null) {
                String endDate = tvEndDate.getText().toString().trim();
                if (TextUtils.isEmpty(endDate)) {
                    Date startDate = DateUtils.getEndDate(date, 0, 11, 0);
                    String time1 = DateUtils.getTime(startDate);
                    String result1 = time1.substring(0, time1.lastIndexOf("-"));
                    tvEndDate.setText(result1);
                    analysisModelYear.setEndDate(startDate);

                    tvStartDate.setText(result);
                    analysisModelYear.setStartDate(date);
                } else {
                    String endYear = endDate.substring(0, endDate.indexOf("-"));
                    String endMonth = endDate.substring(endDate.lastIndexOf("-") + 1);
                    // Worked cases, with Y as the start year. An end of Y+1-03 and a start of Y-04
                    // give lastYear 1 and lastMonth -1, which is accepted. A start of Y-05 gives
                    // -2, which is rejected. An end in year Y gives lastYear 0, which is rejected.
                    // An end two or more years later is always accepted.
                    int lastYear = Integer.parseInt(endYear) - Integer.parseInt(year);
                    if (lastYear == 1) {//如果是下一年
                        int lastMonth = Integer.parseInt(endMonth) - Integer.parseInt(month);
                        if (lastMonth < -1) {
                            return;
                        }
                    } else if (lastYear < 1) {//相等或者比结束时间大了都不能选择
                        return;
                    }
                    tvStartDate.setText(result);
                    analysisModelYear.setStartDate(date);
                }
            }
        }
    };


    /*********************************** 范围选择器中的 终止时间回调等 *************************************/
    public TimePickerView initTimeEndPicker(PickTimeSetListener pickTimeSetListener) {

        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        selectedDate.setTimeInMillis(selectedDate.getTimeInMillis());
        int currentYear = endDate.get(Calendar.YEAR);
        startDate.set(currentYear - 20, 0, 1);
        endDate.set(currentYear + 20, 11, 31);
        TimePickerView tfTimePicker = new TimePickerBuilder(proConText, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                pickTimeSetListener.onTimeSelect(date, v);
            }
        })
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.dialog_date_select, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        pickTimeSetListener.customLayout(v);
                    }
                })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.8f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xFF24AD9D)
                .isDialog(true)
                .build();
        return tfTimePicker;
    }

    /**
     * End picker callbacks, the mirror of startTimeListener: complete returns the chosen date, and
     * clear only closes the dialog.
     */
    private PickTimeSetListener endTimeListener = new PickTimeSetListener() {

        @Override
        public void customLayout(View v) {
            TextView completeTv = v.findViewById(R.id.tv_complete);
            TextView clearTv = v.findViewById(R.id.tv_clear);
            completeTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (endTimePicker != null) {
                        endTimePicker.returnData();
                    }
                    endTimePicker.dismiss();
                }
            });
            clearTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    endTimePicker.dismiss();
                }
            });
        }

        @Override
        public void onTimeSelect(Date date, View v) {
            String time = DateUtils.getTime(date);
            String result = time.substring(0, time.lastIndexOf("-"));
            String year = time.substring(0, time.indexOf("-"));
            String month = result.substring(result.indexOf("-") + 1);
            if (tvEndDate != null) {
                String startDate = tvStartDate.getText().toString().trim();
                if (TextUtils.isEmpty(startDate)) {
                    Date endDate = DateUtils.getEndDate(date, -1, -1, 0);
                    String time1 = DateUtils.getTime(endDate);
                    String result1 = time1.substring(0, time1.lastIndexOf("-"));
                    tvStartDate.setText(result1);
                    analysisModelYear.setStartDate(endDate);

                    tvEndDate.setText(result);
                    analysisModelYear.setEndDate(date);
                } else {
                    String dateStr = startDate.substring(0, startDate.indexOf("-"));
                    String dateEnd = startDate.substring(startDate.lastIndexOf("-") + 1);
                    int lastYear = Integer.parseInt(year) - Integer.parseInt(dateStr);
                    if (lastYear == 1) {//如果是下一年
                        int lastMonth = Integer.parseInt(month) - Integer.parseInt(dateEnd);
                        if (lastMonth < -1) {
                            return;
                        }
                    } else if (lastYear < 1) {//相等或者早于开始时间都不能选择
                        return;
                    }
                    tvEndDate.setText(result);
                    analysisModelYear.setEndDate(date);
                }
            }
        }

        @Override
        public void onOptionsSelect(int options1, int option2, int options3, View v) {
        }
    };


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(EventBusModel eventBusModel) {
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in initData, so events stop reaching this fragment once its
        // view is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }


}
