/*
 * Shows a paged list of performance records from a server endpoint, filtered by a time range (all
 * or today), the type and timeType values and an optional store. initView reads the arguments,
 * wires the views, picks the starting time filter from jinrmr, sends the first request and
 * registers on EventBus. Tab clicks, a store choice, a matching EventBus event and pull-to-refresh
 * all set page to 1 and call getDataList, while load-more increments page first. getDataList shows
 * a progress dialog, and a successful response goes to setListData, which replaces the list on
 * page 1 and appends otherwise. The shared state that every request reads is page, time, type,
 * timeType and storeId.
 */
package com.velvorio.module_zz.business.landlord.yeji_list.gongsi;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvorio.BaseFragment;
import com.velvorio.R;
import com.velvorio.module_all.adapter.CorporatePerformanceForSDAdapter;
import com.velvorio.module_zz.business.landlord.lord_hetong.EContractActivity;
import com.velvorio.module_zz.model.CorporatePerformanceForSDModel;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.GrideData;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlC;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ToastUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.tools.pulltorefresh.OnPullRefreshListener;
import com.velvorio.tools.pulltorefresh.PullToRefreshLayout;
import com.velvorio.view.ColseChongtuRecyView;
import com.velvorio.view.CommonPopupWindow;
import com.velvorio.view.StoreSelectPopupWindow;
import com.flyco.roundview.RoundRelativeLayout;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CorporatePerformanceForSDFragment extends BaseFragment implements View.OnClickListener {

    private PullToRefreshLayout refreshLayout;

    private ColseChongtuRecyView recyclerView;

    private CorporatePerformanceForSDAdapter corporatePerformanceForSDAdapter;

    private TextView today_rb;

    private TextView all_rb;

    /**
     * Page number sent as pageNum. It starts at 1, and setListData replaces the list only when it
     * is 1.
     */
    private int page = 1;

    //-1 代表选择所有时间
    //3 代表 今日
    private int time = -1;

    /**
     * Sent as the timeType parameter. It comes from the arguments and is overwritten by the status
     * of a matching EventBus event.
     */
    private int timeType = 1;

    /**
     * Sent as the type parameter and read once from the arguments.
     */
    private int type = 1;

    private View tvNoData;

    /**
     * Set to true on the first pull-to-refresh and to false on every later one, with isFrstShuax
     * marking whether that first refresh has happened.
     */
    private boolean isFrst = true;
    private boolean isFrstShuax = true;
    /**
     * Set after a pull-to-refresh so that the next successful response shows the total count once
     * and clears it.
     */
    private boolean isRefresh = false;

    private RoundRelativeLayout rl_store;
    private ImageView iv_store_logo;

    private StoreSelectPopupWindow storeSelectPopupWindow;
    private TextView tv_store;

    private TextView tvTotal;
    private View ll;
    /**
     * Stays null until a store is picked in the popup. While empty, it is left out of the request.
     */
    private String storeId;
    /**
     * Comma-separated value. When its first token is "jr", initView starts on the today filter. It
     * is held only in this field through the setter, not in the arguments Bundle.
     */
    private String jinrmr;

    /**
     * Stores type, and tableType under the key "timeType", in the arguments, then sets jinrmr
     * directly on the instance.
     */
    public static CorporatePerformanceForSDFragment newInstance(int type, int tableType, String jinrmr) {
        CorporatePerformanceForSDFragment f = new CorporatePerformanceForSDFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("timeType", tableType);
        f.setJinrmr(jinrmr);
        f.setArguments(bundle);
        return f;
    }

    public static CorporatePerformanceForSDFragment newInstance(int type, int tableType) {
        CorporatePerformanceForSDFragment f = new CorporatePerformanceForSDFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("timeType", tableType);
        f.setArguments(bundle);

        return f;
    }

    public String getJinrmr() {
        return jinrmr;
    }

    public void setJinrmr(String jinrmr) {
        this.jinrmr = jinrmr;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_corporate_performance_sd;
    }

    @Override
    protected void initView() {

        // Requires non-null arguments, so the fragment has to be built through one of the
        // newInstance methods.
        type = getArguments().getInt("type");
        timeType = getArguments().getInt("timeType");

        tvNoData = findViewById(R.id.tvNoData);
        today_rb = (TextView) findViewById(R.id.today_rb);
        all_rb = (TextView) findViewById(R.id.all_rb);
        tv_store = (TextView) findViewById(R.id.tv_store);
        tvTotal = (TextView) findViewById(R.id.tv_total);
        ll = findViewById(R.id.ll);
        rl_store = (RoundRelativeLayout) findViewById(R.id.rl_store);
        iv_store_logo = (ImageView) findViewById(R.id.iv_store_logo);
        refreshLayout = findViewById(R.id.refresh_layout);
        recyclerView = findViewById(R.id.recyclerView);

        today_rb.setOnClickListener(this);
        all_rb.setOnClickListener(this);
        today_rb.setOnClickListener(this);
        findViewById(R.id.rl_store).setOnClickListener(this);
        initRecyclerView();

        // Example: "jr,1" splits to ["jr","1"], so the today tab is bolded and time becomes 3
        // before the first load. Any other non-empty value, or null, keeps time at -1 with the all
        // tab bolded.
        if (jinrmr != null && !jinrmr.equals("") && jinrmr.split(",")[0].equals("jr")) {
            today_rb.getPaint().setFakeBoldText(true);
            time = 3;
            page = 1;
            getDataList();
            all_rb.postInvalidate();
        } else {
            page = 1;
            all_rb.getPaint().setFakeBoldText(true);
            getDataList();
        }

        // The check keeps initView from registering twice on the bus if it runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Reacts only to events whose result is "AchievementMoreFragment" and whose msg is
     * "eventPostData". It takes the event status as the new timeType and reloads from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void sentParsms(EventBusModel eventBusModel) {
        if (eventBusModel.getResult().equals("AchievementMoreFragment") && eventBusModel.getMsg().equals("eventPostData")) {
            timeType = eventBusModel.getStatus();
            page = 1;
            getDataList();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so that the bus stops delivering to a destroyed
        // fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.all_rb) {
            switchTimeTabStyle(0, false);
        } else if (v.getId() == R.id.today_rb) {
            switchTimeTabStyle(1, false);
        } else if (v.getId() == R.id.rl_store) {
            openAreaSelector();
        }


    }

    /**
     * Creates the store popup lazily and reuses it. The store row is highlighted green while the
     * popup is open, and dismissing it restores the grey colors and down arrow. The callback shows
     * the chosen store name, stores its storeId and reloads from page 1. Both listeners are set
     * again on each open.
     */
    private void openAreaSelector() {
        if (storeSelectPopupWindow == null) {
            storeSelectPopupWindow = new StoreSelectPopupWindow(proConText);
        }

        rl_store.getDelegate().setBackgroundColor(Color.parseColor("#E5F9F7"));
        tv_store.setTextColor(getResources().getColor(R.color.green));
        iv_store_logo.setImageResource(R.mipmap.land_room_list_xx_g);

        // Drops the popup below the ll view with no offset.
        CommonPopupWindow.adapterApiV24ForShowAsDropDown(storeSelectPopupWindow, ll, 0);
        storeSelectPopupWindow.setCallback(new StoreSelectPopupWindow.Callback() {
            @Override
            public void callback(GrideData data) {
                tv_store.setText(data.data);
                storeId = data.storeId;
                page = 1;
                getDataList();
            }
        });

        storeSelectPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                rl_store.getDelegate().setBackgroundColor(Color.parseColor("#F7F8FA"));
                tv_store.setTextColor(Color.parseColor("#526663"));
                iv_store_logo.setImageResource(R.mipmap.icon_down_select);
            }
        });
    }


    private void initRecyclerView() {


        refreshLayout.setOnPullRefreshListener(new OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // Only the first pull-to-refresh leaves isFrst true. From then on isFrstShuax is
                // false, so each later refresh sets isFrst to false.
                if (isFrstShuax) {
                    isFrst = true;
                    isFrstShuax = false;
                } else {
                    isFrst = false;
                }
                page = 1;
                getDataList();
                // Read in the success callback to toast the total count after this refresh.
                isRefresh = true;
            }

            @Override
            public void onLoadMore() {
                // Moves to the next page. Because page is no longer 1, setListData appends the
                // results.
                page++;
                getDataList();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(proConText));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Gives the first item a 20px top gap and every item a 20px bottom gap, so items
                // are spaced 20px apart.
                if (parent.getChildLayoutPosition(view) == 0) {
                    outRect.top = 20;
                } else {
                    outRect.top = 0;
                }
                outRect.bottom = 20;
            }
        });
        corporatePerformanceForSDAdapter = new CorporatePerformanceForSDAdapter();
        // Checks the whole_room_tenant_contract permission and shows a no-permission toast when it
        // is missing.
        corporatePerformanceForSDAdapter.setOnClickQianyue((hsid, bean) -> {
            boolean ishaveData = checkPermission("|whole_room_tenant_contract|");
            if (ishaveData) {

            } else {
                ToasterUtils.show("无操作权限，请联系管理员");
            }


        });
        recyclerView.setAdapter(corporatePerformanceForSDAdapter);
    }

    /**
     * Opens EContractActivity only when contractId is empty. It passes the pricing type, store,
     * sign type and housing id, with businessType 2, contractType 1 and type 2 as fixed values.
     */
    public void eContractSign(String contractId, CorporatePerformanceForSDModel.Bean detail, String id) {
        if (TextUtils.isEmpty(contractId)) {

            Intent intent = new Intent(getActivity(), EContractActivity.class);
            intent.putExtra("houseType", detail.getPricingType());
            intent.putExtra("storeId", detail.getStoreId());
            intent.putExtra("businessType", 2);
            intent.putExtra("contractType", 1);
            intent.putExtra("type", 2);
            intent.putExtra("housingId", id);//房源Id

            intent.putExtra("signType", detail.getSignType());

            //合同id
            if (!TextUtils.isEmpty(contractId)) {
                intent.putExtra("contractId", detail.getContractId());
            }
            startActivity(intent);

        }
    }

    private void switchTimeTabStyle(int index, boolean isShow) {
        // Returns early when the tapped tab is already active, unless isShow is true. Example:
        // with time -1, index 0 returns, while index 1 goes on and sets time to 3.
        if (isShow || !(index == 0 && time == -1) && !(index == 1 && time == 3)) {
        } else {
            return;
        }

        // Index 0 bolds the all tab and sets time to -1, index 1 bolds the today tab and sets time
        // to 3, and the other tab is un-bolded in each case.
        if (index == 0) {
            all_rb.getPaint().setFakeBoldText(true);
            time = -1;
        } else {
            all_rb.getPaint().setFakeBoldText(false);
        }
        if (index == 1) {
            today_rb.getPaint().setFakeBoldText(true);
            time = 3;
        } else {
            today_rb.getPaint().setFakeBoldText(false);
        }

        // Requests a redraw so that the changed bold paint shows on screen.
        today_rb.postInvalidate();
        all_rb.postInvalidate();
        page = 1;
        getDataList();
    }


    /**
     * On page 1 the list is replaced and the no-data view is shown when the list is null or empty.
     * Later pages are appended, and the no-data view keeps its state.
     */
    private void setListData(List<CorporatePerformanceForSDModel.Bean> view) {
        if (page == 1) {
            corporatePerformanceForSDAdapter.setNewInstance(view);

            if (view != null && view.size() > 0) {
                tvNoData.setVisibility(View.GONE);
            } else {
                tvNoData.setVisibility(View.VISIBLE);
            }

        } else {
            corporatePerformanceForSDAdapter.addData(view);
            corporatePerformanceForSDAdapter.notifyDataSetChanged();
        }

    }

    private void getDataList() {

        // Each request sends pageNum, time, type and timeType. storeId is added only after a store
        // has been chosen.
        HttpParams params = new HttpParams();
        params.put("pageNum", page);
        params.put("time", time);
        params.put("type", type);
        params.put("timeType", timeType);
        if (!TextUtils.isEmpty(storeId)) {
            params.put("storeId", storeId);
        }
        // Before shows the progress dialog and Finished removes it, and the removal also ends the
        // pull-to-refresh animations.
        HttpUtils.get(getActivity(), HttpUrlC.getEarnestPerformance(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.e("CForCd = " + result);
                CorporatePerformanceForSDModel mode = GsonUtils.parseFromJson(result, CorporatePerformanceForSDModel.class);
                // Success is the string code "200". For any other code, the server message is
                // toasted when it is not empty.
                if ("200".equals(mode.getCode())) {
                    if (isRefresh) {
                        isRefresh = false;
                        ToasterUtils.show("共" + mode.getCount() + "条");
                    }
                    setListData(mode.getData());
                } else {
                    if (!TextUtils.isEmpty(mode.getMessage()))
                        ToastUtils.show(proConText, mode.getMessage());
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
     * Also ends both the refresh and the load-more animations, so whichever gesture started the
     * request stops spinning once the request finishes.
     */
    @Override
    public void removeProgressDialog() {
        super.removeProgressDialog();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onStart() {
        super.onStart();
    }


}
