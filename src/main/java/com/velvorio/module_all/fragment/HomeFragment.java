/*
 * Builds a home screen that combines a search box with live suggestions, a grid of business
 * shortcuts, a short to-do list and a top-three ranking that can switch between rent-out and
 * intake ranks. initView binds the views and starts the news, menu and rent-rank requests, then
 * initRecycler creates the grid and to-do adapters. The callbacks of those requests fill these
 * adapters, so the adapters must exist before the responses are handled. Pull-to-refresh and the
 * two rank tabs re-run the same requests. The shared flags isBusiness and isRank decide when the
 * refresh spinner stops, and isSearch lets one programmatic text change skip the suggestion
 * lookup.
 */
package com.velvorio.module_all.fragment;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velvorio.BaseFragment;
import com.velvorio.R;
import com.velvorio.module_all.activity.AllMapActivity;
import com.velvorio.module_all.activity.DbActivity;
import com.velvorio.module_all.activity.HouseListActivity;
import com.velvorio.module_all.activity.JjServiceActivity;
import com.velvorio.module_all.activity.SpMainActivity;
import com.velvorio.module_all.adapter.HomeBusinessAdapter;
import com.velvorio.module_all.adapter.HomeRankAdapter;
import com.velvorio.module_all.adapter.HomeToDoAdapter;
import com.velvorio.module_all.bean.SearchHighLightBean;
import com.velvorio.module_all.dialog.BossHomecfYjSortDialog;
import com.velvorio.module_all.model.GetListBody;
import com.velvorio.module_all.model.HomeBusinessModel;
import com.velvorio.module_all.popup.SearchPopup;
import com.velvorio.module_zz.business.clue.ClueMainActivity;
import com.velvorio.module_zz.business.landlord.yeji_msg.AchievementActivity;
import com.velvorio.module_zz.business.repair.RepairActivity;
import com.velvorio.module_zz.model.AgencyNewsRecordVO;
import com.velvorio.module_zz.model.AgencyNewsRecordVOListModel;
import com.velvorio.module_zz.model.AllRankModel;
import com.velvorio.module_zz.model.MenuModel;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrl;
import com.velvorio.net.HttpUrlAll;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ToasterUtils;
import com.flyco.roundview.RoundLinearLayout;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is its own refresh, suggestion-click and view-click listener, so these three entry
 * points all read and write the same fields below.
 */
public class HomeFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, SearchPopup.OnSearchClickListener, View.OnClickListener {

    private EditText etSearch;
    private RecyclerView rvRank;
    /**
     * Holds the ranking rows currently shown, at most three. Each rank response replaces it with a
     * new list.
     */
    private List<AllRankModel.DataDTO> rankList = new ArrayList<>();
    /**
     * Backs the business grid. The item click handler reads this field by adapter position, so its
     * order must match what the adapter displays.
     */
    private List<HomeBusinessModel> businesslList = new ArrayList<>();
    private RoundLinearLayout llSearch;
    private TextView tvSearch,tvDbMore,tvCf,tvSf,tvCount;
    private LinearLayout llClear,linCf,linSf,viewCf,viewSf;
    /**
     * Stays null until the first non-empty suggestion result, and is replaced whenever a result
     * arrives while it is hidden.
     */
    private SearchPopup searchPopup;
    private SwipeRefreshLayout ptrlList;
    private RecyclerView rvBusiness;
    private RecyclerView rvToDo;
    private HomeBusinessAdapter homeBusinessAdapter;
    private HomeToDoAdapter toDoAdapter;
    private RelativeLayout relTop;
    /**
     * isBusiness and isRank become true when the menu or rank request answers, whether it succeeds
     * or fails. isSearch is raised by onSearchClick so the next text change does not fetch
     * suggestions.
     */
    private boolean isBusiness=false,isRank=false,isSearch=false;

    @Override
    protected int getLayoutId() {
        // Layout inflated by BaseFragment. Every id looked up in initView must exist in it.
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
        rvRank = findViewById(R.id.rv_rank);
        llClear = findViewById(R.id.ll_clear);
        rvBusiness = findViewById(R.id.rv_business);
        rvToDo = findViewById(R.id.rv_toDo);
        ptrlList = findViewById(R.id.ptrl_list);
        etSearch = findViewById(R.id.et_search);
        // Registers this fragment so a pull-down gesture calls onRefresh.
        ptrlList.setOnRefreshListener(this);
        llSearch = findViewById(R.id.ll_search);
        tvSearch = findViewById(R.id.tv_search);
        relTop = findViewById(R.id.top_rel);
        tvDbMore = findViewById(R.id.tv_db_more);
        linCf = findViewById(R.id.lin_cf);
        linSf = findViewById(R.id.lin_sf);
        viewCf = findViewById(R.id.view_cf);
        viewSf = findViewById(R.id.view_sf);
        tvCf = findViewById(R.id.tv_cf);
        tvSf = findViewById(R.id.tv_sf);
        tvCount = findViewById(R.id.tv_count);
        // Sends taps on these five views to onClick, which dispatches on the view id.
        setOnclickListeners(this,tvSearch,tvDbMore,llClear,linCf,linSf);
        etSearch.addTextChangedListener(searchWatcher);
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts only on the key-up of Enter, so a single press starts exactly one search
                // even though both down and up events arrive. Returning false still lets the
                // EditText handle the key itself.
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_UP)) {
                    //执行搜索
                    ((InputMethodManager) getActivity().getSystemService(
                            Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(
                                    getActivity().getCurrentFocus()
                                            .getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);

                    // Closes the suggestion popup first so it is not left anchored over the search
                    // bar when the list screen opens.
                    if (searchPopup != null && searchPopup.isShow())
                        searchPopup.dismiss();
                    // Opens the house list with whatever is typed, including an empty keyword.
                    startActivity(new Intent(getActivity(), HouseListActivity.class)
                            .putExtra("keyword",etSearch.getText().toString()));
                }
                return false;
            }
        });

        getNewsList();
        getBusiness();
        getRentRank();//出房排名
        initRecycler();
    }

    /**
     * Posts the partial keyword as a JSON body and shows or updates the suggestion popup under the
     * search bar.
     */
    private void getSearchContent(String search) {
        GetListBody getListBody=new GetListBody(search);
        String json=new Gson().toJson(getListBody);
        HttpUtils.post(proConText, HttpUrlAll.searchHighLight(), json, new HttpCallBack() {
            @Override
            public void Before() {

            }

            @Override
            public void OnSucceess(String t) {
                SearchHighLightBean model = GsonUtils.parseFromJson(t, SearchHighLightBean.class);
                if (model == null){
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if ("200".equals(model.getCode())) {
                    // If the box was cleared while the request was in flight, the late result is
                    // dropped so the popup does not reopen over an empty box.
                    if (TextUtils.isEmpty(etSearch.getText().toString()))
                        return;
                    if (model.getData()!=null&&!model.getData().isEmpty()){
                        // This first instance only gives the isShow check below a non-null popup.
                        // When the popup is hidden, a fresh one holding the current data replaces
                        // it.
                        if (searchPopup == null) {
                            searchPopup = new SearchPopup(getContext(),model.getData(),search,HomeFragment.this,"首页");
                        }
                        if (!searchPopup.isShow()){
                            searchPopup=new SearchPopup(getContext(),model.getData(),search,HomeFragment.this,"首页");
                            // Anchors the popup below llSearch with a 40 offset, no shadow and no
                            // animation. Click-through lets taps outside the popup still reach the
                            // screen, so typing can go on.
                            new XPopup.Builder(getContext())
                                    .atView(llSearch)
                                    .isViewMode(true)
                                    .isClickThrough(true)
                                    .hasShadowBg(false)
                                    .offsetY(40)
                                    .popupPosition(PopupPosition.Bottom)
                                    .popupAnimation(PopupAnimation.NoAnimation)
                                    .asCustom(searchPopup).show();
                        }else {
                            // While the popup is already visible, only its data and highlight
                            // keyword change, so it does not flicker on every keystroke.
                            searchPopup.setData(model.getData(),search);
                        }
                    }
                } else {
                    // Any code other than "200" shows the server's message and leaves the popup as
                    // it is.
                    ToasterUtils.show(model.getMessage());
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

    TextWatcher searchWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Each non-empty edit starts its own request, while an empty box closes the popup.
            // When isSearch is set, one change is consumed and the flag is cleared.
            if (!isSearch){
                if (s.length() > 0) getSearchContent(s.toString());
                else if (searchPopup != null && searchPopup.isShow()) searchPopup.dismiss();
            }else {
                isSearch=false;
            }
        }
    };

    /**
     * Fetches the menu tree and flattens it into grid items, adding some fixed local entries that
     * the click handler recognises.
     */
    private void getBusiness() {
        HttpUtils.get(getContext(), HttpUrl.findMenu(), "", new HttpCallBack() {
            @Override
            public void Before() {
                showProgressDialog();
            }

            @Override
            public void OnSucceess(String t) {
                Logger.d("MdUtils--控制自定义图标 = checkIcon==>"+ t);
                // The flag is set and closeRefresh is tried before parsing, so an unparseable body
                // still counts as an answer for stopping the spinner.
                isBusiness=true;
                closeRefresh();
                MenuModel model = GsonUtils.parseFromJson(t, MenuModel.class);
                if (model == null){
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if ("200".equals(model.getCode())) {
                    // A new list is built on every response so that a refresh does not append
                    // duplicates to the previous items.
                    businesslList=new ArrayList<>();
                    // Only second-level children become grid items. The top-level entries act
                    // purely as groups.
                    for (MenuModel.DataDTO dataDTO:model.getData()){
                        for (MenuModel.DataDTO child:dataDTO.getChilds()){
                            // Children with the codes "claim" or "online_complaints" are left out
                            // of the grid.
                            if (!child.getMenuCode().equals("claim")&&!child.getMenuCode().equals("online_complaints")) {
                                HomeBusinessModel homeBusinessModel = new HomeBusinessModel();
                                homeBusinessModel.setAppIcon(child.getAppIcon());
                                homeBusinessModel.setMenuCode(child.getMenuCode());
                                homeBusinessModel.setMenuName(child.getMenuName());
                                businesslList.add(homeBusinessModel);
                                // Three local entries are inserted right after agent_manage. For
                                // example, children [agent_manage, maintain_order] give the grid
                                // agent_manage, agent_receive_house, agent_out_house,
                                // agent_map_house, maintain_order and finally agent_performance.
                                if (child.getMenuCode().equals("agent_manage")){
                                    HomeBusinessModel homeBusinessModel1 = new HomeBusinessModel();
                                    homeBusinessModel1.setAppIcon("https://img.appcdn.example/static/icon/icon_woyaoshoufang.png");
                                    homeBusinessModel1.setMenuCode("agent_receive_house");
                                    homeBusinessModel1.setMenuName("我要收房");
                                    businesslList.add(homeBusinessModel1);

                                    HomeBusinessModel homeBusinessModel2 = new HomeBusinessModel();
                                    homeBusinessModel2.setAppIcon("https://img.appcdn.example/static/icon/icon_woyaochufang.png");
                                    homeBusinessModel2.setMenuCode("agent_out_house");
                                    homeBusinessModel2.setMenuName("我要出房");
                                    businesslList.add(homeBusinessModel2);

                                    HomeBusinessModel homeBusinessModel3 = new HomeBusinessModel();
                                    homeBusinessModel3.setAppIcon("https://img.appcdn.example/static/icon/icon_dituzhaofang.png");
                                    homeBusinessModel3.setMenuCode("agent_map_house");
                                    homeBusinessModel3.setMenuName("地图找房");
                                    businesslList.add(homeBusinessModel3);
                                }
                            }
                        }
                    }
                    // agent_performance is appended last on every "200" response, even when the
                    // server returns no children.
                    HomeBusinessModel homeBusinessModel1 = new HomeBusinessModel();
                    homeBusinessModel1.setAppIcon("https://img.appcdn.example/static/icon/icon_wodeyeji.png");
                    homeBusinessModel1.setMenuCode("agent_performance");
                    homeBusinessModel1.setMenuName("我的业绩");
                    businesslList.add(homeBusinessModel1);
                    if (businesslList!=null){
                        homeBusinessAdapter.setList(businesslList);
                    }
                } else {
                    ToasterUtils.show(model.getMessage());
                }
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
                isBusiness=true;
                closeRefresh();
            }

            @Override
            public void Finished() {
                // Before shows a progress dialog and Finished removes it. The same pair is used in
                // every request here.
                removeProgressDialog();
            }
        });
    }

    /**
     * Requests the first page of five records with newsStatus 0 for the to-do list.
     */
    public void getNewsList(){
        HttpParams params = HttpUtils.getHttpParams();
        params.put("newsStatus",0);
        params.put("pageNum", 1);
        params.put("pageSize", 5);
        HttpUtils.post(getActivity(), HttpUrl.getNewsTableList(), params, new HttpCallBack() {
            @Override
            public void Before() {
                showProgressDialog();
            }

            @Override
            public void OnSucceess(String t) {
                Logger.d("待办列表页数===1====0==="+t);
                AgencyNewsRecordVOListModel model = GsonUtils.parseFromJson(t, AgencyNewsRecordVOListModel.class);
                if (model == null){
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if ("200".equals(model.getCode())) {
                    List<AgencyNewsRecordVO> businessList = model.getData();
                    // An empty or missing list leaves the rows already shown in place, for example
                    // after a refresh.
                    if (businessList != null && !businessList.isEmpty()) {
                        toDoAdapter.setList(businessList);
                        // The listener is set again on each response. Any row opens the same
                        // DbActivity, whatever position was tapped.
                        toDoAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                                startActivity(new Intent(getActivity(), DbActivity.class));
                            }
                        });
                    }
                } else {
                    ToasterUtils.show(model.getMessage());
                }
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    /**
     * Sets up the three lists. The rank adapter is created later, per response, in the rank
     * methods.
     */
    private void initRecycler(){
        //排行
        rvRank.setLayoutManager(new LinearLayoutManager(getContext()));
        //业务
        rvBusiness.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // Starts from the current businesslList. getBusiness later pushes new items through
        // setList.
        homeBusinessAdapter = new HomeBusinessAdapter(R.layout.item_home_business, businesslList);
        rvBusiness.setAdapter(homeBusinessAdapter);
        homeBusinessAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The menu code picks the target screen. Server codes and the local codes added in
                // getBusiness share this switch, and an unknown code does nothing.
                if (businesslList!= null && !businesslList.isEmpty()){
                    switch (businesslList.get(position).getMenuCode()) {
                        case "reserve_housing": //我的预约看房
                            startActivity(new Intent(getContext(), ClueMainActivity.class));
                            break;
                        case "maintain_order": //报修工单
                            startActivity(new Intent(getContext(), RepairActivity.class));
                            break;
                        case "agent_approval": //审批
                            startActivity(new Intent(getContext(), SpMainActivity.class));
                            break;
                        case "order_payment": //居间服务
                            startActivity(new Intent(getContext(), JjServiceActivity.class));
                            break;
                        case "agent_manage":
                            // agent_manage and agent_out_house both pass index 0. The only
                            // difference is the extra status "可出租" that agent_out_house adds.
                            startActivity(new Intent(getContext(), HouseListActivity.class).putExtra("index", 0));
                            break;
                        case "agent_receive_house":
                            // agent_receive_house opens the same list screen with index 1.
                            startActivity(new Intent(getContext(), HouseListActivity.class).putExtra("index", 1));
                            break;
                        case "agent_out_house":
                            startActivity(new Intent(getContext(), HouseListActivity.class).putExtra("index", 0).putExtra("status","可出租"));
                            break;
                        case "agent_map_house":
                            // Map search receives the same status extra as agent_out_house.
                            Intent intent = new Intent(getContext(), AllMapActivity.class).putExtra("status", "可出租");
                            startActivity(intent);
                            break;
                        case "agent_performance":
                            // Opens the achievement screen with select "by,sf" and time 1.
                            startActivity(new Intent(getContext(), AchievementActivity.class).putExtra("select", "by,sf").putExtra("time", 1));
                            break;
                        default:
                    }
                }

            }
        });
        //待办
        rvToDo.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts empty and is filled by getNewsList.
        toDoAdapter = new HomeToDoAdapter(R.layout.item_home_todo, new ArrayList<>());
        rvToDo.setAdapter(toDoAdapter);
    }

    /**
     * Loads the rent-out ranking with queryType, totalType and type set to 1, 1 and 2, and keeps
     * at most the first three rows.
     */
    private void getRentRank(){
        HttpParams params= HttpUtils.getHttpParams();
        params.put("queryType", 1);
        params.put("totalType", 1);
        params.put("type", 2);
        HttpUtils.get(getActivity(), HttpUrl.getRentRank(), params, new HttpCallBack() {
            @Override
            public void Before() {
                showProgressDialog();
            }

            @Override
            public void OnSucceess(String t) {
                Logger.d("公告详情 = "+ t);
                // Marks the rank request as answered before parsing, mirroring getBusiness, so
                // that closeRefresh can stop the spinner.
                isRank=true;
                closeRefresh();
                AllRankModel model = GsonUtils.parseFromJson(t, AllRankModel.class);
                if (model == null){
                    ToasterUtils.show("网络连接出错");
                    return;
                }
                if ("200".equals(model.getCode())) {
                    if (model.getData()!=null&&!model.getData().isEmpty()){
                        rankList=new ArrayList<>();
                        // Keeps only the top three rows. With ten rows, indices 0, 1 and 2 are
                        // shown. With two rows, the server list is used as it is.
                        if (model.getData().size()>=3){
                            rankList.add(model.getData().get(0));
                            rankList.add(model.getData().get(1));
                            rankList.add(model.getData().get(2));
                        }else {
                            rankList=model.getData();
                        }

                        // A new adapter replaces whatever ranking was shown before, whether
                        // rent-out or intake.
                        HomeRankAdapter homeRankAdapter = new HomeRankAdapter(R.layout.item_home_rank, rankList);
                        rvRank.setAdapter(homeRankAdapter);
                        homeRankAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                                // Every row opens the same company-wide rent-out ranking dialog,
                                // whichever row was tapped.
                                new BossHomecfYjSortDialog(proConText,"1","出房排名（公司）").show(getChildFragmentManager(),"公司出房业绩排名");
                            }
                        });
                    }
                } else {
                    ToasterUtils.show(model.getMessage());
                }
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
                isRank=true;
                closeRefresh();
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    /**
     * Uses the same parameters as getRentRank against the intake ranking endpoint. It also sets
     * isRank and keeps at most three rows, and it differs only in the dialog titles.
     */
    private void getIntoRank(){
        HttpParams params= HttpUtils.getHttpParams();
        params.put("queryType", 1);
        params.put("totalType", 1);
        params.put("type", 2);
        HttpUtils.get(getActivity(), HttpUrl.getIntoRank(), params, new HttpCallBack() {
            @Override
            public void Before() {
                showProgressDialog();
            }

            @Override
            public void OnSucceess(String t) {
                Logger.d("公告详情 = "+ t);
                isRank=true;
                closeRefresh();
                AllRankModel model = GsonUtils.parseFromJson(t, AllRankModel.class);
                if (model == null){
                    ToasterUtils.show("网络连接出错");
                    return;
                }
                if ("200".equals(model.getCode())) {
                    if (model.getData()!=null&&!model.getData().isEmpty()){
                        rankList=new ArrayList<>();
                        if (model.getData().size()>=3){
                            rankList.add(model.getData().get(0));
                            rankList.add(model.getData().get(1));
                            rankList.add(model.getData().get(2));
                        }else {
                            rankList=model.getData();
                        }
                        HomeRankAdapter homeRankAdapter = new HomeRankAdapter(R.layout.item_home_rank, rankList);
                        rvRank.setAdapter(homeRankAdapter);
                        homeRankAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                                // Every row opens the company-wide intake ranking dialog.
                                new BossHomecfYjSortDialog(proConText,"1","收房排名（公司）").show(getChildFragmentManager(),"公司收房业绩排名");
                            }
                        });
                    }
                } else {
                    ToasterUtils.show(model.getMessage());
                }
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
                isRank=true;
                closeRefresh();
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    /**
     * Puts the tabs back to rent-out, matching the lin_cf case in onClick, then reloads the
     * ranking, the menu and the to-do list.
     */
    @Override
    public void onRefresh() {
        viewSf.setVisibility(View.INVISIBLE);
        viewCf.setVisibility(View.VISIBLE);
        tvCf.setTextColor(getResources().getColor(R.color.color_00C6AC));
        tvSf.setTextColor(getResources().getColor(R.color.h666));
        tvCount.setText("出房数量");
        getRentRank();
        getBusiness();
        getNewsList();
    }

    /**
     * The spinner stops only once both the menu and rank flags are true. The null check covers any
     * call made before initView has bound the layout.
     */
    private void closeRefresh(){
        if (ptrlList!=null&&isBusiness&&isRank){
            ptrlList.setRefreshing(false);
        }
    }

    @Override
    public void onSearchClick(String text) {
        // The flag is raised before setText, because setText fires afterTextChanged, which would
        // otherwise fetch suggestions for the text just picked.
        isSearch=true;
        etSearch.setText(text);
        if (searchPopup!=null){
            searchPopup.dismiss();
        }
        startActivity(new Intent(getActivity(), HouseListActivity.class)
                .putExtra("keyword",text));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search:
                startActivity(new Intent(getActivity(), HouseListActivity.class)
                        .putExtra("keyword",etSearch.getText().toString()));
                break;
            // Hides the keyboard and clears the box. The resulting empty-text change makes
            // searchWatcher dismiss the popup.
            case R.id.ll_clear:
                ((InputMethodManager) getActivity().getSystemService(
                        Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(
                                etSearch.getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);

                etSearch.setText("");
                break;
            case R.id.tv_db_more:
                startActivity(new Intent(getActivity(), DbActivity.class));
                break;
            // Selects the rent-out tab by moving the underline and highlight colour, then reloads
            // the rent-out ranking.
            case R.id.lin_cf:
                viewSf.setVisibility(View.INVISIBLE);
                viewCf.setVisibility(View.VISIBLE);
                tvCf.setTextColor(getResources().getColor(R.color.color_00C6AC));
                tvSf.setTextColor(getResources().getColor(R.color.h666));
                tvCount.setText("出房数量");
                getRentRank();
                break;
            // Selects the intake tab and loads the intake ranking through getIntoRank.
            case R.id.lin_sf:
                viewSf.setVisibility(View.VISIBLE);
                viewCf.setVisibility(View.INVISIBLE);
                tvCf.setTextColor(getResources().getColor(R.color.h666));
                tvSf.setTextColor(getResources().getColor(R.color.color_00C6AC));
                tvCount.setText("收房数量");
                getIntoRank();
                break;
            default:
                break;
        }
    }
}
