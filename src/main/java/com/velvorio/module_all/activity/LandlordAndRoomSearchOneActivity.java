/*
 * Provides a search screen for rooms and landlord listings. A horizontal strip of field tabs
 * decides what the typed text means. Submitting posts a SearchLandRoomEvent or
 * SearchLandlordEvent, chosen by posType, saves the text to a per-field history in preferences,
 * then posts SearchEndEvent and finishes. On the salesman and door-number tabs, typing is
 * debounced for 500 ms through mHandler and mRunnable; the full user or property list is then
 * fetched and filtered by substring, and picking a match stores its id in salesmanId or
 * propertyAdrr, which submitting requires. A grid of status tiles posts preset queries without
 * saving history.
 */
package com.velvorio.module_all.activity;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.listeners.EndActivityParamsListener;
import com.velvorio.listeners.LandlordAndRoomSearchOneActivityController;
import com.velvorio.module_all.adapter.LandlordAndRoomSearchHistoryAllAdapter;
import com.velvorio.module_all.adapter.LandlordAndRoomSearchTitleAdapter;
import com.velvorio.module_all.adapter.RBaseAdapter;
import com.velvorio.module_all.event.SearchEndEvent;
import com.velvorio.module_all.event.SearchLandRoomEvent;
import com.velvorio.module_all.event.SearchLandlordEvent;
import com.velvorio.module_zz.model.LandlordAndRoomSearchModel;
import com.velvorio.module_zz.model.PropertiesModel;
import com.velvorio.module_zz.model.RoomAndLandModel;
import com.velvorio.module_zz.model.SearchAllModel;
import com.velvorio.module_zz.model.TabEntity;
import com.velvorio.module_zz.model.User;
import com.velvorio.module_zz.model.WorkUserModel;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrl;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.PreferencesUtils;
import com.velvorio.tools.StringUtils;
import com.velvorio.tools.TextStringUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.view.FlowLayoutManager;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Handles every registered view in one onClick switch. Every path that posts a search event leaves
 * through onEndActivity, so a SearchEndEvent always follows the search event; the back arrow calls
 * finish directly and posts nothing.
 */
public class LandlordAndRoomSearchOneActivity extends BaseActivity implements LandlordAndRoomSearchOneActivityController, View.OnClickListener, EndActivityParamsListener {

    private ImageView ivBack;
    private RecyclerView landRoomAllRv;
    private LinearLayout searchTitleOneLl;
    private RoundTextView searchFjRt;
    private RoundTextView searchFdRt;
    private EditText searchEdit;
    private ImageView searchIv;
    private TextView searchTv;
    private TextView fjNameTv;
    private View fjView;
    private TextView fdNameTv;
    private View fdView;
    private LinearLayout searchTitleTwoLl;

    private ImageView searchWyIv;
    private EditText searchWyEdit;
    private ImageView searchMpIv;
    private EditText searchMpEdit;
    private RoundLinearLayout searchOneRl;
    /**
     * Intent extra read once in initView; exactly "房间" starts in room mode (posType 0), and any
     * other value starts in landlord mode (1).
     */
    private String msg;
    private LandlordAndRoomSearchTitleAdapter landlordAndRoomSearchTitleAdapter;
    private ImageView etDeleteIv;
    private NestedScrollView llContent;
    /**
     * Swipe tracking for the content area: posX/posY hold the touch-down point and curPosX/curPosY
     * the latest move point, compared on finger-up in setOnLayoutTouchListener.
     */
    private float posX;
    private float posY;
    private float curPosX;
    private float curPosY;
    /**
     * Read when a keyword or door-number search is submitted: 1 posts SearchLandlordEvent, 0 posts
     * SearchLandRoomEvent, and the value is also carried in SearchEndEvent.
     */
    private int posType = 0;   // 高亮 房间搜索选中
    /**
     * Compared by exact string against the tab titles in onClick, the text watcher, the handler
     * and the history methods, so it must stay in step with the TabEntity titles built in
     * initAdapter; it starts on the first tab's title to match initTitle(0).
     */
    private String title = "门牌号";  // 当前标题
    /**
     * Index of the selected tab; swipes step it by one within 0 to the tab count minus one.
     */
    private int posTitle = 0;  // 标题位置
    /**
     * Backing list of searchResultAdapter, cleared and refilled in place by both getUserList and
     * getProperties, so the adapter sees each refill after notifyDataSetChanged.
     */
    private List<SearchAllModel> resultList = new ArrayList<>(); // 搜索结果
    private RecyclerView linearContentRv;
    private LinearLayout linearHistoryLl;
    private RelativeLayout searchFjOneRt;
    private RelativeLayout searchFdOneRt;
    private ImageView etDeleteWyIv;
    private ImageView etDeleteMpIv;
    private TextView landRoomTv;
    private TextView landRoomLordTv;
    private RecyclerView landRoomRv;
    // 历史记录的布局
    private LinearLayout searchContentMpLl;
    private RelativeLayout searchHistoryMpRl;
    private TextView searchHistoryMpTv;
    private ImageView searchHistoryMpIv;
    private RecyclerView linearMpRv;
    private RecyclerView linearZkxmRv;
    /**
     * These lists back the three history adapters and are edited in place; initHistory loads at
     * most six entries into each, and setPreferencesUtils writes the whole list back as JSON.
     */
    private List<SearchAllModel> historyMphList = new ArrayList<>();  // 历史门牌号
    private List<SearchAllModel> historyZkxmList = new ArrayList<>();  //  历史客户姓名
    private List<SearchAllModel> historyYwyList = new ArrayList<>();  // 历史业务员
    private LandlordAndRoomSearchHistoryAllAdapter historyMphAdapter;
    private LandlordAndRoomSearchHistoryAllAdapter historyYwyAdapter;
    private LandlordAndRoomSearchHistoryAllAdapter historyZkXmAdapter;
    private LinearLayout searchContentZkxmLl;
    private RelativeLayout searchHistoryZkxmRl;
    private TextView searchHistoryZkxmTv;
    private ImageView searchHistoryZkxmIv;
    private LinearLayout searchContentYwyLl;
    private RelativeLayout searchHistoryYwyRl;
    private TextView searchHistoryYwyTv;
    private ImageView searchHistoryYwyIv;
    private RecyclerView linearYwyRv;
    private LandlordAndRoomSearchHistoryAllAdapter searchResultAdapter;
    private List<User> userList;  // 业务员列表
    /**
     * Empty means no salesman is picked. It is set only by choosing a search result or a salesman
     * history entry, and the text watcher clears it whenever the salesman text changes to
     * something other than the last picked name.
     */
    private String salesmanId = "";  // 业务员id
    /**
     * Id of the picked building from a result or a history entry; a door-number search with
     * building text typed is refused while this is empty.
     */
    private String propertyAdrr = "";  // 楼盘id
    /**
     * Holds the room and landlord buttons at indices 0 and 1, matching the pos values passed to
     * setRoundTextView.
     */
    private List<RoundTextView> roundTextViewList;  // 标题
    private RBaseAdapter roomAndLandAdapter;  // 列表适配器
    private List<RoomAndLandModel> roomAndLandList = new ArrayList<>();  // 房间信息数组
    /**
     * One watcher instance is attached to both searchEdit and searchWyEdit, so the same field lets
     * the history click detach and reattach it around programmatic text changes.
     */
    private TextWatcher txtWatcher;  // 监听楼栋输入
    /**
     * Chosen by the bottom tabs; it decides both which status tiles are shown and which event a
     * tile click posts, independently of posType.
     */
    private int posStatusType = 0;  // 房间房源选中 0 房间 1 房源

    /**
     * Trimmed text captured on each change and read later by the handler, so the lookup uses the
     * latest text when the debounce fires.
     */
    private String msgEdit = "";
    /**
     * Set to the chosen result's name before that name is written into an edit box, so the watcher
     * sees identical text and does not start another lookup.
     */
    private String msgEditResult = ""; // 保存搜索结果，判断是否编辑了

    /**
     * Binds every view, registers clicks, builds all adapters, then applies the starting mode.
     * initAdapter must run before setRoundTextView, because that method reads the title adapter's
     * data and the roundTextViewList filled just above.
     */
    @Override
    protected void initView() {

        ivBack = findViewById(R.id.iv_back);
        landRoomAllRv = findViewById(R.id.land_room_all_rv);
        searchTitleOneLl = findViewById(R.id.search_title_one_ll);
        searchFjRt = findViewById(R.id.search_fj_rt);
        searchFdRt = findViewById(R.id.search_fd_rt);
        searchIv = findViewById(R.id.search_iv);
        searchEdit = findViewById(R.id.search_edit);
        etDeleteIv = findViewById(R.id.et_delete_iv);
        searchTv = findViewById(R.id.search_tv);
        searchTitleTwoLl = findViewById(R.id.search_title_two_ll);
        searchFjOneRt = findViewById(R.id.search_fj_one_rt);
        fjNameTv = findViewById(R.id.fj_name_tv);
        fjView = findViewById(R.id.fj_view);
        searchFdOneRt = findViewById(R.id.search_fd_one_rt);
        fdNameTv = findViewById(R.id.fd_name_tv);
        fdView = findViewById(R.id.fd_view);
        searchWyIv = findViewById(R.id.search_wy_iv);
        searchWyEdit = findViewById(R.id.search_wy_edit);
        etDeleteWyIv = findViewById(R.id.et_delete_wy_iv);
        searchMpIv = findViewById(R.id.search_mp_iv);
        searchMpEdit = findViewById(R.id.search_mp_edit);
        etDeleteMpIv = findViewById(R.id.et_delete_mp_iv);
        searchOneRl = findViewById(R.id.search_one_rl);
        llContent = findViewById(R.id.ll_content);
        linearHistoryLl = findViewById(R.id.linear_history_ll);
        searchContentMpLl = findViewById(R.id.search_content_mp_ll);
        searchHistoryMpRl = findViewById(R.id.search_history_mp_rl);
        searchHistoryMpTv = findViewById(R.id.search_history_mp_tv);
        searchHistoryMpIv = findViewById(R.id.search_history_mp_iv);
        linearMpRv = findViewById(R.id.linear_mp_rv);
        searchContentZkxmLl = findViewById(R.id.search_content_zkxm_ll);
        searchHistoryZkxmRl = findViewById(R.id.search_history_zkxm_rl);
        searchHistoryZkxmTv = findViewById(R.id.search_history_zkxm_tv);
        searchHistoryZkxmIv = findViewById(R.id.search_history_zkxm_iv);
        linearZkxmRv = findViewById(R.id.linear_zkxm_rv);
        searchContentYwyLl = findViewById(R.id.search_content_ywy_ll);
        searchHistoryYwyRl = findViewById(R.id.search_history_ywy_rl);
        searchHistoryYwyTv = findViewById(R.id.search_history_ywy_tv);
        searchHistoryYwyIv = findViewById(R.id.search_history_ywy_iv);
        linearYwyRv = findViewById(R.id.linear_ywy_rv);
        landRoomTv = findViewById(R.id.land_room_tv);
        landRoomLordTv = findViewById(R.id.land_room_lord_tv);
        landRoomRv = findViewById(R.id.land_room_rv);
        linearContentRv = findViewById(R.id.linear_content_rv);

        // All of these views route to this activity's onClick, which switches on the view id.
        setOnclickListeners(this, ivBack, searchFjRt, searchFdRt,
                searchFjOneRt, searchFdOneRt, searchTv, searchOneRl,
                searchHistoryMpIv, searchHistoryZkxmIv, searchHistoryYwyIv, landRoomTv, landRoomLordTv);

        // The order here fixes the mapping pos 0 to the room button and pos 1 to the landlord
        // button in setRoundTextView's highlight loop.
        roundTextViewList = new ArrayList<>();
        roundTextViewList.add(searchFjRt);
        roundTextViewList.add(searchFdRt);

        initAdapter();

        msg = getIntent().getStringExtra("msg");
        if (msg.equals("房间")) {
            setRoundTextView(0);
        } else {
            setRoundTextView(1);
        }

        // Runs last, so the watcher is attached only after setup; no text set earlier in
        // initialization can trigger a lookup.
        initEditClick();
    }

    /**
     * Dispatches each click by view id: mode buttons, the two search actions, clearing each
     * history list, and the bottom status tabs.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.search_fj_rt:
            case R.id.search_fj_one_rt:    // 选择房间
                setRoundTextView(0);
                break;
            case R.id.search_fd_rt:
            case R.id.search_fd_one_rt:  // 选择房东
                setRoundTextView(1);
                break;
            case R.id.search_tv:  // 房间搜索，房源搜索
                // The single keyword box must have text before any field-specific check runs.
                if (TextUtils.isEmpty(searchEdit.getText().toString())) {
                    ToasterUtils.show("请输入关键字搜索");
                    return;
                }
                LandlordAndRoomSearchModel searchModel = new LandlordAndRoomSearchModel();
                // The title decides which one model field carries the text. For a title not listed
                // here, the model is posted with no field set, and the raw text still travels as
                // the event's keyword.
                if (title.equals("手机号")) {
                    searchModel.setPhone(searchEdit.getText().toString());
                } else if (title.equals("客户姓名") || title.equals("租客姓名") || title.equals("房东姓名")) {
                    searchModel.setTenantsName(searchEdit.getText().toString());
                } else if (title.equals("业务员")) {
                    // Typing a salesman name alone is not enough; salesmanId is only non-empty
                    // after a result or history entry has been picked.
                    if (salesmanId.equals("")) {
                        ToasterUtils.show("请选择业务员");
                        return;
                    }
                    searchModel.setSalesmanId(salesmanId);
                } else if (title.equals("房源编号")) {
                    searchModel.setHouseCode(searchEdit.getText().toString());
                }

                // posType, not posStatusType, chooses the event here; the text is passed alongside
                // the model as the display keyword.
                if (posType == 1) {
                    EventBus.getDefault().post(new SearchLandlordEvent(searchModel, searchEdit.getText().toString()));
                } else if (posType == 0) {
                    EventBus.getDefault().post(new SearchLandRoomEvent(searchModel, searchEdit.getText().toString()));
                }

                // History is saved before onEndActivity, because finishing ends this screen and
                // its in-memory lists.
                setPreferencesUtils();

                onEndActivity();  // 点击搜索 退出此界面
                break;
            case R.id.search_one_rl:  // 门牌号搜索  房间搜索
                // Either the building box or the door box may be filled; only both empty is
                // refused.
                if (TextUtils.isEmpty(searchMpEdit.getText().toString()) && TextUtils.isEmpty(searchWyEdit.getText().toString())) {
                    ToasterUtils.show("请输入关键字搜索");
                    return;
                }
                LandlordAndRoomSearchModel model = new LandlordAndRoomSearchModel();
                // Only the door-number title posts from this button; under any other title the
                // click ends at the break and the screen stays open.
                if (title.equals("门牌号")) {
                    String keyword = "";
                    if (!TextUtils.isEmpty(searchMpEdit.getText().toString())) {
                        model.setDoorNumber(searchMpEdit.getText().toString());
                        keyword = searchMpEdit.getText().toString();
                    }

                    if (!TextUtils.isEmpty(searchWyEdit.getText().toString())) {
                        // Building text without a picked building id is refused, so propertyAdrr
                        // must come from a result or a history entry.
                        if (propertyAdrr.equals("")) {
                            ToasterUtils.show("请选择楼盘名称");
                            return;
                        }

                        model.setPropertyAdrr(propertyAdrr);
                        // The building text is prepended to any door text for the keyword:
                        // building "A" and door "101" give "A101"; door alone gives "101".
                        keyword = searchWyEdit.getText().toString() + keyword;
                    }

                    if (posType == 1) {
                        EventBus.getDefault().post(new SearchLandlordEvent(model, keyword));
                    } else if (posType == 0) {
                        EventBus.getDefault().post(new SearchLandRoomEvent(model, keyword));
                    }

                    // 有输入内容才保存历史
                    if (!TextUtils.isEmpty(searchWyEdit.getText().toString()) || !TextUtils.isEmpty(searchMpEdit.getText().toString())) {
                        setPreferencesUtils();
                    }

                    onEndActivity();
                }
                break;
            // Clearing writes Gson's JSON for an empty list under the same key initHistory reads,
            // so the next load finds a non-empty string that holds no entries.
            case R.id.search_history_mp_iv:  // 清空门牌号历史
                if (historyMphList != null) {
                    historyMphList.clear();
                    PreferencesUtils.putString(this, "landlord_and_room_search门牌号",
                            new Gson().toJson(historyMphList));

                    historyMphAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.search_history_zkxm_iv:  // 清空客户姓名的历史
                if (historyZkxmList != null) {
                    historyZkxmList.clear();
                    PreferencesUtils.putString(this, "landlord_and_room_search姓名",
                            new Gson().toJson(historyZkxmList));

                    historyZkXmAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.search_history_ywy_iv:  // 清空业务员历史
                if (historyYwyList != null) {
                    historyYwyList.clear();
                    PreferencesUtils.putString(this, "landlord_and_room_search业务员",
                            new Gson().toJson(historyYwyList));

                    historyYwyAdapter.notifyDataSetChanged();
                }
                break;
            // The two bottom tabs only rebuild the status tile grid; they do not touch posType.
            case R.id.land_room_tv:
                setTextViewTab(0);
                break;
            case R.id.land_room_lord_tv:
                setTextViewTab(1);
                break;
        }
    }

    // 初始化系列
    @Override
    public void initAdapter() {

        // Builds, in order, the five field tabs, the search result list, the history lists, the
        // swipe handler and the status grid. initTitle(0) runs after the title adapter holds data,
        // and setTextViewTab runs last because it needs roomAndLandAdapter to exist.
        List<TabEntity> tabEntities = new ArrayList<>();
        // Tab positions matter elsewhere: history clicks call initTitle with 0 for door number, 2
        // for customer name and 3 for salesman, and initTitle shows the door-number layout only at
        // position 0.
        tabEntities.add(new TabEntity("门牌号", true));
        tabEntities.add(new TabEntity("手机号", false));
        tabEntities.add(new TabEntity("客户姓名", false));
        tabEntities.add(new TabEntity("业务员", false));
        tabEntities.add(new TabEntity("房源编号", false));

        landRoomAllRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        landlordAndRoomSearchTitleAdapter = new LandlordAndRoomSearchTitleAdapter(R.layout.adapter_landlord_and_room_search_title_item, tabEntities);
        landRoomAllRv.setAdapter(landlordAndRoomSearchTitleAdapter);

        landlordAndRoomSearchTitleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Tapping a tab stores its index and title here; initTitle then sets both again
                // from the same position and redraws the highlight.
                posTitle = position;
                title = landlordAndRoomSearchTitleAdapter.getData().get(position).getTitle();

                initTitle(position);
            }
        });

        // 搜索结果
        linearContentRv.setLayoutManager(new LinearLayoutManager(this));
        // Shares resultList with getUserList and getProperties, so refilling that list and
        // notifying this adapter is enough to redraw the results.
        searchResultAdapter = new LandlordAndRoomSearchHistoryAllAdapter(R.layout.adapter_landlord_and_room_search_sam_item, resultList, "列表");
        linearContentRv.setAdapter(searchResultAdapter);

        searchResultAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Stored before setText below, because setText fires the text watcher at once and
                // the watcher compares the new text with this value to skip a repeat lookup.
                msgEditResult = searchResultAdapter.getData().get(position).getName();

                // A salesman pick fills the keyword box and salesmanId; a door-number pick fills
                // only the building box and propertyAdrr, leaving the door box as typed.
                if (title.equals("业务员")) {
                    searchEdit.setText(searchResultAdapter.getData().get(position).getName());
                    salesmanId = searchResultAdapter.getData().get(position).getId();
                } else if (title.equals("门牌号")) {
                    searchWyEdit.setText(searchResultAdapter.getData().get(position).getName());
                    propertyAdrr = searchResultAdapter.getData().get(position).getId();
                }

                // After a pick the result list hides and the history panel returns, the reverse of
                // what a successful lookup does.
                linearHistoryLl.setVisibility(View.VISIBLE);
                linearContentRv.setVisibility(View.GONE);
            }
        });

        // 历史记录
        initHistory();

        // The screen opens on the door-number tab with its two-box layout.
        initTitle(0);

        setOnLayoutTouchListener(llContent);

        //初始化房间
        landRoomRv.setLayoutManager(new GridLayoutManager(this, 2));
        // Each tile shows its name and icon; the click handler below identifies tiles by that same
        // name text.
        roomAndLandAdapter = new RBaseAdapter<RoomAndLandModel>(R.layout.adapter_room_and_land_item, roomAndLandList) {
            @Override
            protected void convert(BaseViewHolder helper, RoomAndLandModel item) {
                helper.setText(R.id.desc_tv, item.getName());
                helper.setImageResource(R.id.iv, item.getImg());
            }
        };
        // Maps the tapped tile's name to query fields, then posts an event chosen by posStatusType
        // and ends the screen. The same name can map differently per tab: "已租" sends quickQuery
        // "8" on the landlord tab and "lease" on the room tab.
        roomAndLandAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                LandlordAndRoomSearchModel model = new LandlordAndRoomSearchModel();
                // Names are compared as exact strings, so they must match those added in
                // initRoomAndLand; a name with no branch posts a model with no field set.
                if ("已租".equals(roomAndLandList.get(position).getName())) {
                    if(posStatusType == 1) {
                        model.setQuickQuery("8");
                    } else {
                        model.setQuickQuery("lease");
                    }
                } else if ("已交定金".equals(roomAndLandList.get(position).getName())) {
                    model.setQuickQuery("eMoneyStatus");
                } else if ("待转租".equals(roomAndLandList.get(position).getName())) {
                    model.setQuickQuery("isSublease");
                } else if ("待退房".equals(roomAndLandList.get(position).getName())) {
                    model.setQuickQuery("isCheckOut");
                } else if ("租客已到期".equals(roomAndLandList.get(position).getName())) {
                    model.setQuickQuery("isEnd");
                } else if ("近一周内到期".equals(roomAndLandList.get(position).getName())) {
                    if(posStatusType == 1) {
                        model.setQuickQuery("3");
                    } else {
                        // On the room tab this tile sets endRange "7" rather than a quickQuery
                        // value; the renovation tiles below likewise set renovationState instead
                        // on that tab.
                        model.setEndRange("7");
                    }
                } else if ("已冻结".equals(roomAndLandList.get(position).getName())) {
                    if(posStatusType == 1) {
                        model.setQuickQuery("6");
                    } else {
                        model.setQuickQuery("isFreeze");
                    }
                } else if ("房东已到期".equals(roomAndLandList.get(position).getName())) {
                    model.setQuickQuery("2");
                } else if ("未装修".equals(roomAndLandList.get(position).getName())) {
                    if(posStatusType == 1) {
                        model.setQuickQuery("4");
                    } else {
                        model.setRenovationState("0");
                    }
                } else if ("装修中".equals(roomAndLandList.get(position).getName())) {
                    if(posStatusType == 1) {
                        model.setQuickQuery("5");
                    } else {
                        model.setRenovationState("1");
                    }
                } else if ("未安装智能锁".equals(roomAndLandList.get(position).getName())) {
                    model.setQuickQuery("7");
                } else if ("已安装智能锁".equals(roomAndLandList.get(position).getName())) {
                    model.setQuickQuery("9");
                }

                // The tile name itself becomes the event keyword. No history is saved for tile
                // searches, unlike the two text searches.
                if(posStatusType == 1) {
                    EventBus.getDefault().post(new SearchLandlordEvent(model, roomAndLandList.get(position).getName()));
                } else if(posStatusType == 0) {
                    EventBus.getDefault().post(new SearchLandRoomEvent(model, roomAndLandList.get(position).getName()));
                }


                onEndActivity();
            }
        });
        landRoomRv.setAdapter(roomAndLandAdapter);

        // Fills the grid for the current bottom tab, which starts at 0, so room tiles appear
        // first.
        setTextViewTab(posStatusType);

    }

    /**
     * Sets up three flow-layout history lists, loads each from preferences under
     * "landlord_and_room_search" plus a field word, and wires each item click to switch to the
     * matching tab and refill the search boxes. The keys match those written by
     * setPreferencesUtils and the clear buttons in onClick.
     */
    private void initHistory() {
        // 门牌号历史记录
        linearMpRv.setLayoutManager(new FlowLayoutManager());
        historyMphAdapter = new LandlordAndRoomSearchHistoryAllAdapter(R.layout.adapter_landlord_and_room_search_history_item, historyMphList, "历史记录");
        linearMpRv.setAdapter(historyMphAdapter);
        // 客户姓名历史记录
        linearZkxmRv.setLayoutManager(new FlowLayoutManager());
        historyZkXmAdapter = new LandlordAndRoomSearchHistoryAllAdapter(R.layout.adapter_landlord_and_room_search_history_item, historyZkxmList, "历史记录");
        linearZkxmRv.setAdapter(historyZkXmAdapter);
        // 业务员历史记录
        linearYwyRv.setLayoutManager(new FlowLayoutManager());
        historyYwyAdapter = new LandlordAndRoomSearchHistoryAllAdapter(R.layout.adapter_landlord_and_room_search_history_item, historyYwyList, "历史记录");
        linearYwyRv.setAdapter(historyYwyAdapter);

        // 获取本地保存的 门牌号的历史数据
        if (StringUtils.isNotEmpty(PreferencesUtils.getString(this, "landlord_and_room_search门牌号"))) {
            List<SearchAllModel> searchAllModelList = GsonUtils.parseFromJsons(PreferencesUtils.getString(this, "landlord_and_room_search门牌号"), SearchAllModel.class);
            if (searchAllModelList.size() > 0) {
                historyMphList.clear();
                for (int i = 0; i < searchAllModelList.size(); i++) {
                    if(i < 6) {
                        historyMphList.add(searchAllModelList.get(i));
                    }
                }
                historyMphAdapter.notifyDataSetChanged();
                linearMpRv.setVisibility(View.VISIBLE);
            } else {
                // A stored but empty list, such as the one written by a clear button, hides this
                // list; with no stored string at all, visibility is left as laid out.
                linearMpRv.setVisibility(View.GONE);
            }
        }
        // 获取本地保存的 客户姓名 的历史数据
        if (StringUtils.isNotEmpty(PreferencesUtils.getString(this, "landlord_and_room_search姓名"))) {
            List<SearchAllModel> searchAllModelList = GsonUtils.parseFromJsons(PreferencesUtils.getString(this, "landlord_and_room_search姓名"), SearchAllModel.class);
            if (searchAllModelList.size() > 0) {
                historyZkxmList.clear();
                for (int i = 0; i < searchAllModelList.size(); i++) {
                    if(i < 6) {
                        historyZkxmList.add(searchAllModelList.get(i));
                    }
                }
                historyZkXmAdapter.notifyDataSetChanged();
                linearZkxmRv.setVisibility(View.VISIBLE);
            } else {
                linearZkxmRv.setVisibility(View.GONE);
            }
        }
        // 获取本地保存的 业务员 的历史数据
        if (StringUtils.isNotEmpty(PreferencesUtils.getString(this, "landlord_and_room_search业务员"))) {
            List<SearchAllModel> searchAllModelList = GsonUtils.parseFromJsons(PreferencesUtils.getString(this, "landlord_and_room_search业务员"), SearchAllModel.class);
            if (searchAllModelList.size() > 0) {
                historyYwyList.clear();
                for (int i = 0; i < searchAllModelList.size(); i++) {
                    if(i < 6) {
                        historyYwyList.add(searchAllModelList.get(i));
                    }
                }
                historyYwyAdapter.notifyDataSetChanged();
                linearYwyRv.setVisibility(View.VISIBLE);
            } else {
                linearYwyRv.setVisibility(View.GONE);
            }
        }

        // perList的  item 文字的点击
        historyMphAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Switches to the door-number tab before filling its boxes, so the boxes shown are
                // the ones being set.
                initTitle(0);
                // A non-null id marks an entry saved with a building picked; entries saved with
                // only a door number carry no id, as built in setHistoryList.
                if (historyMphAdapter.getData().get(position).getId() != null) {
                    propertyAdrr = historyMphAdapter.getData().get(position).getId();
                    // The watcher is detached while the building box is filled, so restoring a
                    // history entry does not start a property lookup; it is reattached afterwards
                    // for later typing.
                    searchWyEdit.removeTextChangedListener(txtWatcher);
                    // Names holding a comma are split at the first comma: "A,101" gives building
                    // "A" and door "101". Without a comma the whole name is the building and the
                    // door box is cleared.
                    if (historyMphAdapter.getData().get(position).getName().contains(",")) {
                        String name = historyMphAdapter.getData().get(position).getName();
                        String wy = name.substring(0, name.indexOf(","));
                        String mp = name.substring(wy.length() + 1);

                        searchWyEdit.setText(wy);
                        searchMpEdit.setText(mp);
                    } else {
                        searchWyEdit.setText(historyMphAdapter.getData().get(position).getName());
                        searchMpEdit.setText("");
                    }
                    searchWyEdit.addTextChangedListener(txtWatcher);
                } else {
                    // Here the watcher stays attached, but it ignores empty text, so clearing the
                    // building box starts no lookup.
                    searchWyEdit.setText("");
                    searchMpEdit.setText(historyMphAdapter.getData().get(position).getName());
                }

            }
        });
        historyZkXmAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Switches to the customer-name tab first, so the watcher sees that title during
                // setText and starts no lookup.
                initTitle(2);
                searchEdit.setText(historyZkXmAdapter.getData().get(position).getName());
            }
        });
        historyYwyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // setText runs while the salesman title is active, so the watcher clears
                // salesmanId and schedules a user lookup. The id is assigned after setText for
                // that reason; in the opposite order it would be wiped.
                initTitle(3);
                searchEdit.setText(historyYwyAdapter.getData().get(position).getName());
                salesmanId = historyYwyAdapter.getData().get(position).getId();
            }
        });
    }

    @Override
    public void setOnLayoutTouchListener(View view) {
        // 标题滑动
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    // Resetting the current point to the down point means a move left over from an
                    // earlier gesture cannot count toward this one.
                    case MotionEvent.ACTION_DOWN:  // 手指触摸屏幕
                        posX = event.getX();
                        posY = event.getY();
                        curPosX = posX;
                        curPosY = posY;
                        break;
                    case MotionEvent.ACTION_UP: // 手指从屏幕抬起时触发
                        // curPosX starts at the DOWN point and is updated on ACTION_MOVE, so a tap
                        // with no move is not a swipe. A move of more than 25 px decides
                        // the direction. A finger moving right steps to the previous title, and
                        // moving left steps to the next. The index stays within 0 to size − 1.
                        if (curPosX - posX > 0
                                && (Math.abs(curPosX - posX) > 25)) {
                            //向左滑动
                            if (posTitle > 0) {
                                posTitle--;
                                Logger.d("向左滑动" + posTitle + " ==== " + landlordAndRoomSearchTitleAdapter.getData().size());
                                initTitle(posTitle);
                            }
                        } else if (curPosX - posX < 0
                                && (Math.abs(curPosX - posX) > 25)) {
                            //向右滑动
                            if (posTitle < (landlordAndRoomSearchTitleAdapter.getData().size() - 1)) {
                                posTitle++;
                                Logger.d("向右滑动" + posTitle + " ==== " + landlordAndRoomSearchTitleAdapter.getData().size());
                                initTitle(posTitle);
                            }
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        curPosX = event.getX();
                        curPosY = event.getY();
                        break;
                }
                // Returning false lets the scroll view handle the same DOWN, MOVE and UP events,
                // so the content area still scrolls.
                return false;
            }
        });
    }

    /**
     * 设置相应高亮的体验
     *
     * @param pos 角标
     */
    @Override
    public void setRoundTextView(int pos) {
        // Stored first, because the submit paths and onEndActivity read posType rather than the
        // buttons' colors.
        posType = pos;

        // Skips the history label update and tab redraw when the title adapter has no data.
        if (landlordAndRoomSearchTitleAdapter.getData().size() > 0) {
            if (pos == 1) {
                searchHistoryZkxmTv.setText("历史搜索[客户姓名]");
            } else {
                searchHistoryZkxmTv.setText("历史搜索[客户姓名]");
            }

            landlordAndRoomSearchTitleAdapter.notifyDataSetChanged();
        }

        // The button at index pos gets the highlight background and white text; the other gets the
        // plain background and dark text.
        for (int i = 0; i < roundTextViewList.size(); i++) {
            roundTextViewList.get(i).getDelegate().setBackgroundColor(Color.parseColor(i == pos ? "#3665C0" : "#F7F8FA"));
            roundTextViewList.get(i).setTextColor(Color.parseColor(i == pos ? "#ffffff" : "#293332"));
        }

        // The second row of mode labels mirrors the first: the selected label takes the highlight
        // color and only its underline view is visible.
        fjNameTv.setTextColor(Color.parseColor(pos == 0 ? "#3665C0" : "#526663"));
        fdNameTv.setTextColor(Color.parseColor(pos == 0 ? "#526663" : "#3665C0"));

        fjView.setVisibility(pos == 0 ? View.VISIBLE : View.GONE);
        fdView.setVisibility(pos == 0 ? View.GONE : View.VISIBLE);

    }

    /**
     * 退出页面
     */
    @Override
    public void onEndActivity() {
        // Listeners receive the mode that was active when the screen closed; finish follows so the
        // event is posted while this screen is still alive.
        EventBus.getDefault().post(new SearchEndEvent(posType));
        finish();
    }

    /**
     * 房间 房源 角标
     *
     * @return 当前选中的角标
     */
    @Override
    public int getPosType() {
        // Returns the current mode: 0 for rooms and 1 for landlords, as set by setRoundTextView.
        return posType;
    }

    /**
     * Creates the shared watcher and attaches it to both the keyword box and the building box.
     * Each non-empty change under the salesman or door-number title cancels any pending lookup and
     * re-posts it 500 ms later, so typing three characters 200 ms apart runs one lookup, 500 ms
     * after the last.
     */
    @Override
    public void initEditClick() {
        txtWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text schedules nothing, so clearing a box never starts a request.
                if (!TextUtils.isEmpty(s.toString())) {
                    // 搜索结果显示
                    if (title.equals("业务员")) {

                        // Text equal to the last picked result means the change came from a
                        // selection, so no lookup runs; any other text also drops the earlier
                        // salesman pick.
                        if(!msgEditResult.equals(searchEdit.getText().toString())) {
                            salesmanId = "";
                            // 赋值
                            msgEdit = s.toString().trim();
                            // 移除延时
                            mHandler.removeCallbacks(mRunnable);
                            // 发起延时
                            mHandler.postDelayed(mRunnable, 500);
                        }

                    } else if (title.equals("门牌号")) {
                        // On the door-number tab only the building box is compared with the last
                        // pick; the door box has no watcher.
                        if(!msgEditResult.equals(searchWyEdit.getText().toString())) {
                            // 赋值
                            msgEdit = s.toString().trim();
                            // 移除延时
                            mHandler.removeCallbacks(mRunnable);
                            // 发起延时
                            mHandler.postDelayed(mRunnable, 500);
                        }

                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        searchEdit.addTextChangedListener(txtWatcher);
        searchWyEdit.addTextChangedListener(txtWatcher);
    }

    /**
     * Makes position the current tab: stores its index and title, shows the two-box layout for
     * position 0 and the single-box layout for any other, and redraws the strip. Position must be
     * within the tab list, or the get call throws.
     */
    @Override
    public void initTitle(int position) {
        posTitle = position;
        this.title = landlordAndRoomSearchTitleAdapter.getData().get(position).getTitle();

        searchTitleOneLl.setVisibility(View.GONE);
        searchTitleTwoLl.setVisibility(View.GONE);

        if (position == 0) { // 0 门牌号  1 手机号  2 客户姓名   3 业务员  4 房源编号
            searchTitleTwoLl.setVisibility(View.VISIBLE);
        } else {
            searchTitleOneLl.setVisibility(View.VISIBLE);
        }

        // All show flags are cleared before one is set, so exactly one tab is marked after each
        // call.
        for (int i = 0; i < landlordAndRoomSearchTitleAdapter.getData().size(); i++) {
            landlordAndRoomSearchTitleAdapter.getData().get(i).setShow(false);
        }
        landlordAndRoomSearchTitleAdapter.getData().get(position).setShow(true);
        landlordAndRoomSearchTitleAdapter.notifyDataSetChanged();

        if(posType == 1) {
            searchHistoryZkxmTv.setText("历史搜索[客户姓名]");
        } else {
            searchHistoryZkxmTv.setText("历史搜索[客户姓名]");
        }
    }

    /**
     * Removes every queued callback and message, including a pending debounce, so no lookup starts
     * after the screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Created with the screen, so it runs on the thread that built the activity. The lookup is
     * chosen by the title at delivery time, not at typing time, and an empty captured text starts
     * no request.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (EDIT_OK == msg.what) {
                if (title.equals("业务员")) {
                    if(!TextUtils.isEmpty(msgEdit)) {
                        getUserList(msgEdit);
                    }
                } else if (title.equals("门牌号")) {
                    if(!TextUtils.isEmpty(msgEdit)) {
                        getProperties(msgEdit);
                    }
                }
            }
        }
    };

    /**
     * Message code sent by mRunnable and checked in handleMessage; messages with any other code
     * are ignored.
     */
    private int EDIT_OK = 101;
    /**
     * The debounce task: posted with a delay by the watcher and removed on each keystroke, it
     * forwards a single EDIT_OK message to mHandler.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            mHandler.sendEmptyMessage(EDIT_OK);
        }
    };

    // 获取业务员
    @Override
    public void getUserList(String msgEdit) {

        // Fetches the whole user list with default parameters and filters it here: a user is kept
        // when the name contains the typed text as an exact, case-sensitive substring. A progress
        // dialog covers the request from Before to Finished.
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.get(LandlordAndRoomSearchOneActivity.this, HttpUrl.getUsers(), httpParams,
                new HttpCallBack() {

                    @Override
                    public void OnFailed() {
                        ToasterUtils.show("网络连接出错");
                    }

                    @Override
                    public void OnSucceess(String json) {

                        Logger.d(json);

                        // A null result means the response could not be parsed into WorkUserModel.
                        WorkUserModel workUserModel = GsonUtils.parseFromJson(json, WorkUserModel.class);

                        if (workUserModel == null) {
                            ToasterUtils.show("网络访问失败");
                            return;
                        }

                        if (workUserModel.getData() == null || workUserModel.getData().size() == 0) {
                            ToasterUtils.show("暂无可选人员");
                            return;
                        } else {
                            userList = workUserModel.getData();
                            if (userList != null && userList.size() > 0) {
                                // resultList is cleared only once a non-empty user list has
                                // arrived, so a failed or empty response leaves earlier results
                                // untouched.
                                resultList.clear();
                                for (int i = 0; i < userList.size(); i++) {
                                    if (userList.get(i).getName().contains(msgEdit)) {
                                        SearchAllModel searchModel = new SearchAllModel();
                                        searchModel.setId(userList.get(i).getId());
                                        searchModel.setName(userList.get(i).getName());
                                        resultList.add(searchModel);
                                    }
                                }

                                // The keyword passed to the adapter goes with the new matches, and
                                // the history panel is swapped for the result list only when at
                                // least one user matched.
                                if (resultList != null && resultList.size() > 0) {
                                    linearHistoryLl.setVisibility(View.GONE);
                                    linearContentRv.setVisibility(View.VISIBLE);
                                    searchResultAdapter.setKeyword(msgEdit);
                                    searchResultAdapter.notifyDataSetChanged();
                                }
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
     * Same flow as getUserList for buildings: fetch all properties, keep those whose name contains
     * the typed text, and show them. It also requires the code "200" and otherwise shows the
     * server's message.
     */
    @Override
    public void getProperties(String msgEdit) {

        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.get(LandlordAndRoomSearchOneActivity.this, HttpUrl.getAllProperty(), httpParams,
                new HttpCallBack() {

                    @Override
                    public void OnFailed() {
                        ToasterUtils.show("网络连接出错");
                    }

                    @Override
                    public void OnSucceess(String json) {

                        Logger.d(json);

                        PropertiesModel propertiesModel = GsonUtils.parseFromJson(json, PropertiesModel.class);

                        if (propertiesModel == null) {
                            ToasterUtils.show("网络访问失败");
                            return;
                        }

                        if (!"200".equals(propertiesModel.getCode())) {
                            ToasterUtils.show(propertiesModel.getMessage());
                            return;
                        }

                        // An empty property list ends quietly, with no message, and leaves the
                        // previous results as they were.
                        if (propertiesModel.getData() == null || propertiesModel.getData().size() == 0) {
                            return;
                        }

                        if (propertiesModel.getData() != null && propertiesModel.getData().size() > 0) {
                            resultList.clear();
                            for (int i = 0; i < propertiesModel.getData().size(); i++) {
                                if (propertiesModel.getData().get(i).getName().contains(msgEdit)) {
                                    SearchAllModel searchModel = new SearchAllModel();
                                    searchModel.setId(propertiesModel.getData().get(i).getId());
                                    searchModel.setName(propertiesModel.getData().get(i).getName());

                                    resultList.add(searchModel);
                                }
                            }

                            if (resultList != null && resultList.size() > 0) {
                                linearHistoryLl.setVisibility(View.GONE);
                                linearContentRv.setVisibility(View.VISIBLE);
                                searchResultAdapter.setKeyword(msgEdit);
                                searchResultAdapter.notifyDataSetChanged();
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
     * 设置历史搜索数据
     */
    private void setHistoryList() {
        // Builds one history entry from the current title and inserts it at index 0, so the newest
        // search is listed first. Titles without a branch here, such as phone or listing code, add
        // nothing.
        SearchAllModel searchAllModel = new SearchAllModel();
        searchAllModel.setTitle(title);
        if (title.equals("业务员")) {
            searchAllModel.setId(salesmanId);
            searchAllModel.setName(searchEdit.getText().toString());
            historyYwyList.add(0, searchAllModel);
        } else if (title.equals("客户姓名") || title.equals("租客姓名") || title.equals("房东姓名")) {
            searchAllModel.setName(searchEdit.getText().toString());
            historyZkxmList.add(0, searchAllModel);
        } else if (title.equals("门牌号")) {  // 门牌号的 万一为空呢 ？ 则取 门号
            if (!TextUtils.isEmpty(searchWyEdit.getText().toString())) {
                String keyWord = searchWyEdit.getText().toString();
                if (!TextUtils.isEmpty(searchMpEdit.getText().toString())) {
                    List<String> stringList = new ArrayList<>();
                    stringList.add(searchWyEdit.getText().toString());
                    stringList.add(searchMpEdit.getText().toString());
                    keyWord = TextStringUtils.listToString(stringList);
                }
                // Only door-number entries with building text get an id; the history click relies
                // on a null id to mean the entry holds only a door number.
                searchAllModel.setId(propertyAdrr);
                searchAllModel.setName(keyWord);
            } else {
                searchAllModel.setName(searchMpEdit.getText().toString());
            }

            Logger.d("=========== 数据啊 数据啊 = " + new Gson().toJson(searchAllModel.getName()));

            historyMphList.add(0, searchAllModel);
        }


    }

    /**
     * Adds the current search to the history list for the active title unless an entry with the
     * same name exists, then writes the whole list to preferences as JSON. With history ["B","A"],
     * searching "A" adds nothing and keeps "A" where it is, while searching "C" gives
     * ["C","B","A"].
     */
    @Override
    public void setPreferencesUtils() {

        boolean isSave = true;

        // 描述   先去判断有无数据  如果有 则 判断有无上次相同  有则不保存  没有则保存到最前面
        if (title.equals("业务员")) {

            if (historyYwyList != null && historyYwyList.size() > 0) {
                for (int i = 0; i < historyYwyList.size(); i++) {
                    if (historyYwyList.get(i).getName().equals(searchEdit.getText().toString())) {
                        isSave = false;
                    }
                }
                if (isSave) {
                    setHistoryList();
                }

            } else {
                setHistoryList();
            }

            // The write is skipped only when the list is still empty, which cannot happen after an
            // insert.
            if (historyYwyList.size() > 0) {
                PreferencesUtils.putString(this, "landlord_and_room_search业务员",
                        new Gson().toJson(historyYwyList));
            }

        } else if (title.equals("客户姓名") || title.equals("租客姓名") || title.equals("房东姓名")) {

            if (historyZkxmList != null && historyZkxmList.size() > 0) {
                for (int i = 0; i < historyZkxmList.size(); i++) {
                    if (historyZkxmList.get(i).getName().equals(searchEdit.getText().toString())) {
                        isSave = false;
                    }
                }

                if (isSave) {
                    setHistoryList();
                }
            } else {
                setHistoryList();
            }

            if (historyZkxmList.size() > 0) {
                Logger.d("======================= 你的数据0 " + new Gson().toJson(historyZkxmList));
                PreferencesUtils.putString(this, "landlord_and_room_search姓名",
                        new Gson().toJson(historyZkxmList));
            }
        } else if (title.equals("门牌号")) {  // 门牌号的 楼盘名和门牌号二选一

            // The comparison key is built the same way setHistoryList builds the name, so a repeat
            // of the same building and door search is recognized as a duplicate.
            if (historyMphList != null && historyMphList.size() > 0) {
                for (int i = 0; i < historyMphList.size(); i++) {
                    // 门牌号 如果楼盘名为空 则直接取门牌号
                    if (!TextUtils.isEmpty(searchWyEdit.getText().toString())) {
                        String keyWord = searchWyEdit.getText().toString();
                        if (!TextUtils.isEmpty(searchMpEdit.getText().toString())) {
                            List<String> stringList = new ArrayList<>();
                            stringList.add(searchWyEdit.getText().toString());
                            stringList.add(searchMpEdit.getText().toString());
                            keyWord = TextStringUtils.listToString(stringList);
                        }

                        if (historyMphList.get(i).getName().equals(keyWord)) {
                            isSave = false;
                        }
                    } else {
                        if (historyMphList.get(i).getName().equals(
                                searchMpEdit.getText().toString())) {
                            isSave = false;
                        }
                    }
                }

                if (isSave) {
                    setHistoryList();
                }
            } else {
                setHistoryList();
            }

            if (historyMphList.size() > 0) {
                Logger.d("======================= 你的数据1 " + new Gson().toJson(historyMphList));
                PreferencesUtils.putString(this, "landlord_and_room_search门牌号",
                        new Gson().toJson(historyMphList));
            }
        }

    }

    /**
     * @param status 0 房间  1 房源
     */
    public void setTextViewTab(int status) {
        // Updates the bottom tab styling (bold plus the selected or unselected color) and rebuilds
        // the tile grid; the stored status is what the tile click handler reads.
        posStatusType = status;
        landRoomTv.getPaint().setFakeBoldText(status == 0);
        landRoomTv.setTextColor(status == 0 ? getResources().getColor(R.color.select_text_color) : getResources().getColor(R.color.unselect_text_color));
        landRoomLordTv.getPaint().setFakeBoldText(status == 1);
        landRoomLordTv.setTextColor(status == 1 ? getResources().getColor(R.color.select_text_color) : getResources().getColor(R.color.unselect_text_color));
        initRoomAndLand(status);
    }

    /**
     * Rebuilds the shared tile list in place: seven tiles for type 0 and eight for type 1, while
     * any other type leaves it empty. The tile names must match the strings tested in the click
     * handler.
     */
    private void initRoomAndLand(int type) {
        roomAndLandList.clear();
        if (type == 0) {
            roomAndLandList.add(new RoomAndLandModel("已租", R.mipmap.icon_housing_resource_yi));
            roomAndLandList.add(new RoomAndLandModel("已交定金", R.mipmap.icon_housing_resource_ding));
            roomAndLandList.add(new RoomAndLandModel("待转租", R.mipmap.icon_housing_resource_zhuan));
            roomAndLandList.add(new RoomAndLandModel("待退房", R.mipmap.icon_housing_resource_tui));
            roomAndLandList.add(new RoomAndLandModel("租客已到期", R.mipmap.icon_housing_resource_dao));
            roomAndLandList.add(new RoomAndLandModel("近一周内到期", R.mipmap.icon_housing_resource_jin));
            roomAndLandList.add(new RoomAndLandModel("已冻结", R.mipmap.icon_housing_resource_dong));
        } else if (type == 1) {
            roomAndLandList.add(new RoomAndLandModel("已租", R.mipmap.icon_housing_resource_yi));
            roomAndLandList.add(new RoomAndLandModel("房东已到期", R.mipmap.icon_housing_resource_dao));
            roomAndLandList.add(new RoomAndLandModel("近一周内到期", R.mipmap.icon_housing_resource_jin));
            roomAndLandList.add(new RoomAndLandModel("未装修", R.mipmap.icon_housing_resource_wei));
            roomAndLandList.add(new RoomAndLandModel("装修中", R.mipmap.icon_housing_resource_zhuang));
            roomAndLandList.add(new RoomAndLandModel("已冻结", R.mipmap.icon_housing_resource_dong));
            roomAndLandList.add(new RoomAndLandModel("未安装智能锁", R.mipmap.icon_housing_resource_shuo));
            roomAndLandList.add(new RoomAndLandModel("已安装智能锁", R.mipmap.icon_housing_resource_shuo_one));
        }
        roomAndLandAdapter.notifyDataSetChanged();
    }

    /**
     * Returns the layout whose view ids initView looks up.
     */
    @Override
    public int getLayoutResource() {
        return R.layout.activity_landlord_and_room_search_one;
    }

}
