/*
 * Shows one of three paged lists for a room, electronic contracts ("电子合同"), deposit records
 * ("定金记录") or promotion vouchers ("优惠活动"), picked by the "msg" intent extra. Each list has its own
 * SmartRefreshLayout, RecyclerView and adapter. initView reads the room beans from the intent,
 * binds views, runs initData to wire adapters and load page 1, then registers on EventBus. Tapping
 * a row stores its index and opens a detail screen; sentParsms then patches or removes that row
 * when an EventBusModel comes back, instead of reloading. One pageNum is shared by all three
 * loaders: refresh resets it to 1, load-more increments it, page 1 replaces the list and later
 * pages append.
 */
package com.velvorio.module_all.activity.dj;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.listeners.LandRoomDecQtDjqListener;
import com.velvorio.module_all.activity.jgd.EcontractTenantDeliverCheckActivity;
import com.velvorio.module_all.adapter.LandRoomDecQtDjjlAdapter;
import com.velvorio.module_all.adapter.LandRoomDecQtDjqAdapter;
import com.velvorio.module_all.adapter.LandRoomDecZzDzInfoAdapter;
import com.velvorio.module_all.bean.DetailsBean;
import com.velvorio.module_all.dialog.LandRoomDecQtDjqDecShDialog;
import com.velvorio.module_all.dialog.SetLockListErrorDialog;
import com.velvorio.module_all.dialog.TenantDialog;
import com.velvorio.module_all.listeners.LandRoomDecQtFragmentController;
import com.velvorio.module_qtg.business.room.contract.QtgETenantContractActivity;
import com.velvorio.module_qtg.business.room.deposit.QtgLandRoomDecQtDjjlDecNewActivity;
import com.velvorio.module_qtg.business.room.deposit.QtgTenantDepositeReceiptActivity;
import com.velvorio.module_qtg.business.room.discount.QtgAddDjqActivity;
import com.velvorio.module_qtg.business.room.discount.QtgLandRoomDecQtDjqDecActivity;
import com.velvorio.module_zz.business.room.contract.ETenantContractNewOneActivity;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.LandRoomDecQtDzhtModel;
import com.velvorio.module_zz.model.LandRoomDecQtModel;
import com.velvorio.module_zz.model.VouchersListDTO;
import com.velvorio.module_zz.model.VouchersTableVO;
import com.velvorio.module_zz.model.VouchersTableVoModel;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.net.callback.LoggerUtil;
import com.velvorio.tools.ConvertUtil;
import com.velvorio.tools.DateUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.PreferencesUtils;
import com.velvorio.tools.ToasterUtils;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the list controller, the click listener for the header's right button, the
 * refresh/load-more listener for the three lists and the LandRoomDecQtDjqListener through which
 * the voucher adapter calls setPosition.
 */
public class QtgLandRoomDecQtJlActivity extends BaseActivity implements LandRoomDecQtFragmentController, View.OnClickListener, OnRefreshLoadMoreListener, LandRoomDecQtDjqListener {

    private LinearLayout commenBackBtn;
    private TextView activityTitle;
    private LinearLayout llRightButton;
    private ImageView ivRightBotton;
    private TextView tvRightButton;
    private SmartRefreshLayout qtDjqSr;
    private RecyclerView qtDjqRv;
    private SmartRefreshLayout qtKdjlSr;
    private RecyclerView qtKdjlRv;
    private SmartRefreshLayout qtDzhtSr;
    private RecyclerView qtDzhtRv;
    private SmartRefreshLayout qtDjjlSr;
    private RecyclerView qtDjjlRv;
    private TextView emptyTv;

    private LandRoomDecQtDjjlAdapter decQtDjjlAdapter;
    private List<LandRoomDecQtModel.DataDTO> dataDjjlList = new ArrayList<>();
    /**
     * Index of the last tapped deposit row, or -1 before any tap; sentParsms uses it to find which
     * row a returning event refers to.
     */
    private int djjlPos = -1;
    /**
     * Index of the last tapped contract row, -1 until the first tap; only the "删除合同" event reads
     * it.
     */
    private int dzhtPos = -1;
    /**
     * Voucher row index, set both by a row tap and by setPosition from the adapter, so audit, edit
     * and delete events hit the row the user acted on.
     */
    private int djqPos = -1;

    private LandRoomDecZzDzInfoAdapter decZzDzInfoAdapter;
    private List<LandRoomDecQtDzhtModel.DataDTO> dataDzhtList = new ArrayList<>();

    private LandRoomDecQtDjqAdapter decQtDjqAdapter;
    private List<VouchersTableVO> dataDjqList = new ArrayList<>();
    /**
     * Order matters because setRoundTextView shows the layout whose index equals its argument: 0
     * is vouchers, 1 is qtKdjlSr, 2 is contracts, 3 is deposits.
     */
    private List<SmartRefreshLayout> recyclerViewsList;

    /**
     * Source of the house id, room id and tenant for every request and detail screen opened here.
     */
    private DetailsBean.DataBean listDecModel = null;
    /**
     * Only forwarded as the "landlord" extra when a deposit row is opened.
     */
    private DetailsBean.DataBean listLandRoom = null;
    private String msg;
    /**
     * Shared by all three loaders, which is safe only because one list is active per screen, since
     * msg never changes after initView.
     */
    private int pageNum = 1;
    /**
     * Sent as businessType in every request and forwarded to detail screens; defaults to 1 when
     * the intent omits it.
     */
    public int butType = -1;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_jl_deposite;
    }

    @Override
    protected void initView() {
        //公共头标题栏显示
        setUseCommonHeadLayout(true);
        // The two beans come from differently named extras: "ListDecRoomModel" fills listLandRoom
        // and "LandRoomListDecModel" fills listDecModel.
        listLandRoom = (DetailsBean.DataBean) getIntent().getSerializableExtra("ListDecRoomModel");
        listDecModel = (DetailsBean.DataBean) getIntent().getSerializableExtra("LandRoomListDecModel");
        msg = getIntent().getStringExtra("msg");
        butType = getIntent().getIntExtra("butType", 1);
        commenBackBtn = (LinearLayout) findViewById(R.id.commen_back_btn);
        activityTitle = (TextView) findViewById(R.id.activity_title);
        llRightButton = (LinearLayout) findViewById(R.id.ll_right_button);
        ivRightBotton = (ImageView) findViewById(R.id.iv_right_botton);
        tvRightButton = (TextView) findViewById(R.id.tv_right_button);
        qtDjqSr = (SmartRefreshLayout) findViewById(R.id.qt_djq_sr);
        qtDjqRv = (RecyclerView) findViewById(R.id.qt_djq_rv);
        qtKdjlSr = (SmartRefreshLayout) findViewById(R.id.qt_kdjl_sr);
        qtKdjlRv = (RecyclerView) findViewById(R.id.qt_kdjl_rv);
        qtDzhtSr = (SmartRefreshLayout) findViewById(R.id.qt_dzht_sr);
        qtDzhtRv = (RecyclerView) findViewById(R.id.qt_dzht_rv);
        qtDjjlSr = (SmartRefreshLayout) findViewById(R.id.qt_djjl_sr);
        qtDjjlRv = (RecyclerView) findViewById(R.id.qt_djjl_rv);

        emptyTv = (TextView) findViewById(R.id.empty_tv);

        // initData starts the first request before EventBus registration, so events posted before
        // this point are not received.
        initData();

        // The isRegistered check avoids registering the same subscriber twice if initView runs
        // again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_right_button) {
            // Vouchers are tied to a tenant id, so adding one is refused when the room has no
            // tenant.
            if (listDecModel.getTenants() != null) {
                // The "msgResult" value "记录列表" matters because sentParsms only opens the post-add
                // dialog for an AddDjqActivity event whose ID equals that same text.
                startActivity(new Intent(QtgLandRoomDecQtJlActivity.this, QtgAddDjqActivity.class)
                        .putExtra("housingId", listDecModel.getHouseId())
                        .putExtra("roomId", listDecModel.getId())
                        .putExtra("tenantsId", listDecModel.getTenants().getTenantsId())
                        .putExtra("msgResult", "记录列表"));
            } else {
                ToasterUtils.show("无租客不能进行此操作。");
            }

        }
    }

    @Override
    public void initData() {
        setOnclickListeners(this, llRightButton);
        // Filled in index order 0 to 3 so the numbers passed to setRoundTextView map to the
        // intended layouts.
        recyclerViewsList = new ArrayList<>();
        recyclerViewsList.add(qtDjqSr);
        recyclerViewsList.add(qtKdjlSr);
        recyclerViewsList.add(qtDzhtSr);
        recyclerViewsList.add(qtDjjlSr);
        decQtDjjlAdapter = new LandRoomDecQtDjjlAdapter(R.layout.adapter_land_room_dec_qt_djjl_item, dataDjjlList);
        qtDjjlRv.setLayoutManager(new LinearLayoutManager(this));
        qtDjjlRv.setAdapter(decQtDjjlAdapter);

        decZzDzInfoAdapter = new LandRoomDecZzDzInfoAdapter(R.layout.adapter_land_room_dec_zz_dz_info_item, dataDzhtList);
        qtDzhtRv.setLayoutManager(new LinearLayoutManager(this));
        qtDzhtRv.setAdapter(decZzDzInfoAdapter);

        // Passing this as the listener lets the voucher adapter call setPosition from inside a
        // row.
        decQtDjqAdapter = new LandRoomDecQtDjqAdapter(R.layout.adapter_land_room_dec_qt_djq_item, dataDjqList, this);
        qtDjqRv.setLayoutManager(new LinearLayoutManager(this));
        qtDjqRv.setAdapter(decQtDjqAdapter);

        initAdapterClick();

        // The screen title is the same msg string that picks the list below.
        setTitle(msg);
        qtDzhtSr.setOnRefreshLoadMoreListener(this);
        qtDjjlSr.setOnRefreshLoadMoreListener(this);
        qtDjqSr.setOnRefreshLoadMoreListener(this);
        // Only these three msg values show a list and load data; any other value leaves the
        // layouts as inflated and sends no request.
        if (msg.equals("电子合同")) {
            setRoundTextView(2);
            getEleList();
        } else if (msg.equals("定金记录")) {
            setRoundTextView(3);
            getEarnestList();
        } else if (msg.equals("优惠活动")) {
            setRoundTextView(0);
            vouchersList();
            // Only the voucher list shows the add button; tapping it goes through onClick.
            llRightButton.setVisibility(View.VISIBLE);
            ivRightBotton.setVisibility(View.VISIBLE);
            ivRightBotton.setImageResource(R.mipmap.img_add_black);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so EventBus stops delivering to this finished activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    //eventbus
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(EventBusModel eventBusModel) {
        // Events are routed first by getResult, which names the sender, then by getMsg, which
        // names the action.
        if (eventBusModel.getResult().equals("LandRoomDecQtFragment")) {
            if (eventBusModel.getMsg().equals("删除定金")) {
                // Removal notifies the removed item and then rebinds the rows after it, so their
                // positions shift down; removing index 2 from 5 rows leaves 4 with the old rows 3
                // and 4 now at 2 and 3.
                if (djjlPos != -1) {
                    Logger.d("======000111 ");
                    decQtDjjlAdapter.getData().remove(djjlPos);
                    decQtDjjlAdapter.notifyItemRemoved(djjlPos);
                    decQtDjjlAdapter.notifyItemRangeChanged(djjlPos, decQtDjjlAdapter.getData().size());
                }
            } else if (eventBusModel.getMsg().equals("取消定金")) {
                // Sets status 3 locally instead of reloading the list; "转为签约" below sets status 2
                // the same way.
                decQtDjjlAdapter.getData().get(djjlPos).setEarnestStatus(3);
                decQtDjjlAdapter.notifyItemChanged(djjlPos);
            } else if (eventBusModel.getMsg().equals("补交定金")) {
                // The new deposit amount arrives as a string in getID and is parsed with 0 as the
                // fallback.
                decQtDjjlAdapter.getData().get(djjlPos).setEarnestMoney(ConvertUtil.convertToDouble(eventBusModel.getID(), 0D));
                decQtDjjlAdapter.notifyItemChanged(djjlPos);
            } else if (eventBusModel.getMsg().equals("转为签约")) {
                decQtDjjlAdapter.getData().get(djjlPos).setEarnestStatus(2);
                decQtDjjlAdapter.notifyItemChanged(djjlPos);
            } else if (eventBusModel.getMsg().equals("审核优惠活动")) {
                if (djqPos != -1) {
                    // Fills in the audit result locally: the state from the event, the reviewer
                    // from the "userName" preference, and the current time as the check time.
                    decQtDjqAdapter.getData().get(djqPos).setCheckState(eventBusModel.getStatus());
                    decQtDjqAdapter.getData().get(djqPos).setCheckName(PreferencesUtils.getString(QtgLandRoomDecQtJlActivity.this, "userName"));
                    Calendar beg = Calendar.getInstance();
                    decQtDjqAdapter.getData().get(djqPos).setCheckTime(DateUtils.getTime(beg.getTime()));
                    decQtDjqAdapter.notifyItemChanged(djqPos);
                    // An audit status of 2 also posts a new EventBusModel built from "finishZszq"
                    // and "AddDjqActivity".
                    if (eventBusModel.getStatus() == 2) {
                        EventBus.getDefault().post(new EventBusModel("finishZszq", "AddDjqActivity"));
                    }
                }
            } else if (eventBusModel.getMsg().equals("删除优惠活动")) {
                if (djqPos != -1) {
                    decQtDjqAdapter.getData().remove(djqPos);
                    decQtDjqAdapter.notifyItemRemoved(djqPos);
                    decQtDjqAdapter.notifyItemRangeChanged(djqPos, decQtDjqAdapter.getData().size());
                }
            }

        } else if (eventBusModel.getResult().equals("ETenantContractActivity")) {
            if (eventBusModel.getMsg().equals("删除合同")) {
                if (dzhtPos != -1) {
                    // Removes the contract by object through the adapter, which also updates the
                    // RecyclerView.
                    decZzDzInfoAdapter.remove(dataDzhtList.get(dzhtPos));
                }
            }
        } else if (eventBusModel.getResult().equals("UpdateDjqDcZActivity")) {
            if (eventBusModel.getMsg().equals("finish")) {
                if (djqPos != -1) {
                    // After an edit, only the remark and the face year, month and day are copied
                    // into the row.
                    decQtDjqAdapter.getData().get(djqPos).setRemark(eventBusModel.getVouchersUpdateDTO().getRemark());
                    decQtDjqAdapter.getData().get(djqPos).setFaceYear(eventBusModel.getVouchersUpdateDTO().getFaceYear());
                    decQtDjqAdapter.getData().get(djqPos).setFaceMonth(eventBusModel.getVouchersUpdateDTO().getFaceMonth());
                    decQtDjqAdapter.getData().get(djqPos).setFaceDay(eventBusModel.getVouchersUpdateDTO().getFaceDay());
                    decQtDjqAdapter.notifyItemChanged(djqPos);
                }
            }
        } else if (eventBusModel.getResult().equals("UpdateDjqDcActivity") || eventBusModel.getResult().equals("UpdateDjqDcMActivity")) {
            if (eventBusModel.getMsg().equals("finish")) {
                if (djqPos != -1) {
                    // The name and effect time are overwritten only when the event carries them;
                    // the face value is always copied.
                    if (eventBusModel.getID() != null) {
                        decQtDjqAdapter.getData().get(djqPos).setVouchersName(eventBusModel.getID());
                    }
                    if (eventBusModel.getVouchersUpdateDTO().getEffectTime() != null) {
                        decQtDjqAdapter.getData().get(djqPos).setEffectTime(eventBusModel.getVouchersUpdateDTO().getEffectTime());
                    }
                    decQtDjqAdapter.getData().get(djqPos).setFaceValue(eventBusModel.getVouchersUpdateDTO().getFaceValue());
                    decQtDjqAdapter.notifyItemChanged(djqPos);
                }
            }
        } else if (eventBusModel.getResult().equals("AddDjqActivity")) {
            // Any of these three messages reloads the voucher list from page 1, because a new
            // voucher's position is not known.
            if (eventBusModel.getMsg().equals("finish") || eventBusModel.getMsg().equals("finishZszq") || (eventBusModel.getMsg().equals("addZszq"))) {
                pageNum = 1;
                vouchersList();
                // Only an add started from this screen, tagged "记录列表" in onClick, leads on to the
                // follow-up dialog.
                if (eventBusModel.getID().equals("记录列表")) {
                    setDjqDialog(eventBusModel.getMsg());
                }
            }
        }
    }

    /**
     * 设置默认显示
     */
    @Override
    public void setRoundTextView(int pos) {
        // Shows the layout at index pos and hides the other three; a pos outside 0 to 3 hides all
        // four.
        for (int i = 0; i < recyclerViewsList.size(); i++) {
            if (i == pos) {
                recyclerViewsList.get(i).setVisibility(View.VISIBLE);
            } else {
                recyclerViewsList.get(i).setVisibility(View.GONE);
            }
        }
    }

    /**
     * 获取定金数据
     */
    @Override
    public void getEarnestList() {
        // Builds the JSON body with the room and house from listDecModel and the shared pageNum,
        // 20 rows per page.
        LandRoomDecQtModel.RequestDTO ym = new LandRoomDecQtModel.RequestDTO();
        ym.setBusinessType(butType);
        ym.setPageNum(pageNum);
        ym.setPageSize(20);
        ym.setRoomId(listDecModel.getId());
        ym.setHousingId(listDecModel.getHouseId());


        // The callback's Before and Finished show and remove the progress dialog around the
        // request.
        HttpUtils.post(this, HttpUrlW.getEarnestList(), new Gson().toJson(ym), new HttpCallBack() {
            @Override
            public void Before() {
                QtgLandRoomDecQtJlActivity.this.showProgressDialog("请稍候");
            }

            @Override
            public void OnSucceess(String s) {
                // The refresh and load-more spinners are stopped before parsing, so they end even
                // when the response is rejected below.
                qtDjjlSr.finishRefresh();
                qtDjjlSr.finishLoadMore();
                //data返回数据
                Logger.d("定金列表 = " + s);

                LandRoomDecQtModel bean = GsonUtils.parseFromJson(s, LandRoomDecQtModel.class);
                if (bean == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }

                // Any code other than the string "200" shows the server message and leaves the
                // list unchanged.
                if (!"200".equals(bean.getCode())) {
                    ToasterUtils.show(bean.getMessage());
                    return;
                }
                // Page 1 replaces the list, which covers refresh and the reload after an event;
                // later pages append to it.
                if (pageNum == 1) {
                    dataDjjlList.clear();
                }
                // The "暂无数据" empty view is set on every successful response and is shown by the
                // adapter when the list has no rows.
                decQtDjjlAdapter.setEmptyView(getEmpeyViews(QtgLandRoomDecQtJlActivity.this, "暂无数据"));
                dataDjjlList.addAll(bean.getData());
                decQtDjjlAdapter.notifyDataSetChanged();

            }

            @Override
            public void OnFailed() {
                qtDjjlSr.finishRefresh();
                qtDjjlSr.finishLoadMore();
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void Finished() {
                QtgLandRoomDecQtJlActivity.this.removeProgressDialog();
            }

        });

    }

    /**
     * 获取电子合同列表
     */
    @Override
    public void getEleList() {
        // The contract list is fetched with GET query parameters rather than a JSON body.
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("housingId", listDecModel.getHouseId());
        httpParams.put("pageNum", pageNum);
        httpParams.put("pageSize", 20);
        httpParams.put("userType", 2);
        // When the room has no tenant, an empty tenantsid is sent instead of leaving the key out.
        httpParams.put("tenantsid", listDecModel.getTenants() == null ? "" : listDecModel.getTenants().getTenantsId());
        httpParams.put("roomId", listDecModel.getId());
        httpParams.put("businessType", butType);

        // Logs the parameters as JSON before sending.
        Logger.d("电子合同列表 参数 = " + new Gson().toJson(httpParams));

        HttpUtils.get(this, HttpUrlW.getEleList(), httpParams, new HttpCallBack() {
            @Override
            public void Before() {
                QtgLandRoomDecQtJlActivity.this.showProgressDialog("请稍候");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("电子合同列表 = " + s);
                // The same order as the deposit loader: stop spinners, parse, check for code
                // "200", then clear on page 1 and append.
                qtDzhtSr.finishRefresh();
                qtDzhtSr.finishLoadMore();
                //data返回数据
                LandRoomDecQtDzhtModel bean = GsonUtils.parseFromJson(s, LandRoomDecQtDzhtModel.class);
                if (bean == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }

                if (!"200".equals(bean.getCode())) {
                    ToasterUtils.show(bean.getMessage());
                    return;
                }
                if (pageNum == 1) {
                    dataDzhtList.clear();
                }
                decZzDzInfoAdapter.setEmptyView(getEmpeyViews(QtgLandRoomDecQtJlActivity.this, "暂无数据"));
                dataDzhtList.addAll(bean.getData());
                decZzDzInfoAdapter.notifyDataSetChanged();

            }

            @Override
            public void OnFailed() {
                qtDzhtSr.finishRefresh();
                qtDzhtSr.finishLoadMore();
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void Finished() {
                QtgLandRoomDecQtJlActivity.this.removeProgressDialog();
            }

        });

    }

    /**
     * 优惠活动列表
     */
    @Override
    public void vouchersList() {
        // Same paging as the other loaders: 20 rows per page at the shared pageNum.
        VouchersListDTO dto = new VouchersListDTO();
        dto.setBusinessType(butType);
        dto.setHousingId(listDecModel.getHouseId());
        dto.setPageNum(pageNum);
        dto.setPageSize(20);
        dto.setRoomId(listDecModel.getId());
        // A room without a tenant leaves the tenant id unset; onClick already refuses to add
        // vouchers without one.
        if (listDecModel.getTenants() != null) {
            dto.setTenantsId(listDecModel.getTenants().getTenantsId());
        }

        // Posted as JSON; the callback handles the response the same way as the deposit loader,
        // but on the voucher list.
        HttpUtils.post(this, HttpUrlW.vouchersList(), new Gson().toJson(dto), new HttpCallBack() {
            @Override
            public void Before() {
                QtgLandRoomDecQtJlActivity.this.showProgressDialog("请稍候");
            }

            @Override
            public void OnSucceess(String s) {
                qtDjqSr.finishRefresh();
                qtDjqSr.finishLoadMore();
                Logger.d("优惠活动列表 = " + s);

                VouchersTableVoModel bean = GsonUtils.parseFromJson(s, VouchersTableVoModel.class);
                if (bean == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }

                if (!"200".equals(bean.getCode())) {
                    ToasterUtils.show(bean.getMessage());
                    return;
                }
                if (pageNum == 1) {
                    dataDjqList.clear();
                }
                decQtDjqAdapter.setEmptyView(getEmpeyViews(QtgLandRoomDecQtJlActivity.this, "暂无数据"));
                dataDjqList.addAll(bean.getData());
                decQtDjqAdapter.notifyDataSetChanged();

            }

            @Override
            public void OnFailed() {
                qtDjqSr.finishRefresh();
                qtDjqSr.finishLoadMore();
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void Finished() {
                QtgLandRoomDecQtJlActivity.this.removeProgressDialog();
            }

        });

    }

    /**
     * 初始化点击事件
     */
    @Override
    public void initAdapterClick() {
        //定金列表
        decQtDjjlAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The index is stored before opening the detail screen so that later deposit
                // events update this row.
                djjlPos = position;
                Intent mIntent = new Intent(QtgLandRoomDecQtJlActivity.this, QtgLandRoomDecQtDjjlDecNewActivity.class);
                // The row's own storeId is only logged; the extra sent below comes from the room's
                // house info.
                LoggerUtil.d("=============== storeId0" + decQtDjjlAdapter.getData().get(position).getStoreId());
                mIntent.putExtra("earnestId", decQtDjjlAdapter.getData().get(position).getEarnestId());
                mIntent.putExtra("storeId", listDecModel.getHouse().getHouseInfo().getStoreId());
                mIntent.putExtra("landlord", listLandRoom);
                mIntent.putExtra("butType", butType);
                startActivity(mIntent);
            }
        });

        //电子合同
        decZzDzInfoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored before branching so the "删除合同" event can find this row whichever screen
                // was opened.
                dzhtPos = position;
                // A contract type of 1 opens a contract, 2 opens a delivery check and any other
                // value opens a deposit receipt with its pay status.
                if (dataDzhtList.get(position).getEleContractType() == 1) {

                    getDefaultTemplate(position, dataDzhtList.get(position).getId());
                } else if (dataDzhtList.get(position).getEleContractType() == 2) {
                    setJgdQs(position);
                } else {
                    startActivity(new Intent(QtgLandRoomDecQtJlActivity.this, QtgTenantDepositeReceiptActivity.class)
                            .putExtra("receiptId",dataDzhtList.get(position).getReceiptId())
                    .putExtra("payStatus",dataDzhtList.get(position).getPayStatus()));
                }
            }
        });

        //优惠记录
        decQtDjqAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                djqPos = position;
                startActivity(new Intent(QtgLandRoomDecQtJlActivity.this, QtgLandRoomDecQtDjqDecActivity.class)
                        .putExtra("vid", decQtDjqAdapter.getData().get(position).getVid())
                        .putExtra("VouchersTableVO", (Serializable) decQtDjqAdapter.getData().get(position)));

            }
        });
    }


    private void getDefaultTemplate(int position, String x_id) {
        Intent intent;
        // Checks for null before comparing the boxed contract type; null or any value other than 1
        // opens the other contract screen, which also gets businessType.
        if (dataDzhtList.get(position).getContracttype() != null && dataDzhtList.get(position).getContracttype() == 1) {
            intent = new Intent(QtgLandRoomDecQtJlActivity.this, QtgETenantContractActivity.class);
        } else {
            intent = new Intent(QtgLandRoomDecQtJlActivity.this, ETenantContractNewOneActivity.class);
            intent.putExtra("businessType", butType);
        }
        // Both contract screens get the fixed "pos" value "合同详情" and the row id as contractId.
        intent.putExtra("pos", "合同详情");
        intent.putExtra("contractId", x_id);
        startActivity(intent);
    }

    private void setJgdQs(int position) {
        Intent intent = new Intent(this, EcontractTenantDeliverCheckActivity.class);
        // The room and house ids come from listDecModel; the store, delivery id, tenant and signed
        // flag come from the tapped row.
        intent.putExtra("housingId", listDecModel.getHouseId());
        intent.putExtra("roomId", listDecModel.getId());
        intent.putExtra("storeId", dataDzhtList.get(position).getStore());
        intent.putExtra("deliveryId", dataDzhtList.get(position).getId());
        intent.putExtra("tenantsId", dataDzhtList.get(position).getTenantsid());
        // Passing "交割单" builds the title without the area name.
        intent.putExtra("title", getTitleResult(listDecModel, "交割单"));
        intent.putExtra("signed", dataDzhtList.get(position).getIssign());
        intent.putExtra("businessType", butType);

        startActivity(intent);
    }

    /**
     * Builds a title by joining each non-empty part with its suffix: address "A", building "3",
     * unit "2", door "101", room "5" and area "X" give "A3栋2单元101号【5号】[X]", and the "[X]" part is
     * left off when s is "交割单".
     */
    private String getTitleResult(DetailsBean.DataBean bean, String s) {
        String title = "";
        if (!TextUtils.isEmpty(bean.getPropertyAddress())) {
            title += bean.getPropertyAddress();
        }
        if (!TextUtils.isEmpty(bean.getHouse().getHouseInfo().getBuilding())) {
            title += bean.getHouse().getHouseInfo().getBuilding() + "栋";
        }
        if (!TextUtils.isEmpty(bean.getHouse().getHouseInfo().getUnitName())) {
            title += bean.getHouse().getHouseInfo().getUnitName() + "单元";
        }
        if (!TextUtils.isEmpty(bean.getHouse().getHouseInfo().getDoorNumber())) {
            title += bean.getHouse().getHouseInfo().getDoorNumber() + "号";
        }
        if (!TextUtils.isEmpty(bean.getRoomNumber())) {
            title += "【" + bean.getRoomNumber() + "号】";
        }
        // The area name is added only when s is not "交割单" and the area name is non-empty;
        // otherwise nothing is added.
        if (s.equals("交割单") || TextUtils.isEmpty(bean.getHouse().getHouseInfo().getAreaName())) {

        } else {
            title += "[" + bean.getHouse().getHouseInfo().getAreaName() + "]";
        }
        return title;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes the chosen loader replace its list instead of appending.
        pageNum = 1;
        if (msg.equals("电子合同")) {
            getEleList();
        } else if (msg.equals("定金记录")) {
            getEarnestList();
        } else if (msg.equals("优惠活动")) {
            vouchersList();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Moves to the next page before the request; the loader then appends the rows it gets
        // back.
        pageNum = pageNum + 1;
        if (msg.equals("电子合同")) {
            getEleList();
        } else if (msg.equals("定金记录")) {
            getEarnestList();
        } else if (msg.equals("优惠活动")) {
            vouchersList();
        }
    }

    @Override
    public void setPosition(int position, String vid, String vouchersName) {
        // Called by the voucher adapter; stores the row so the "审核优惠活动" event updates it, then
        // opens the audit dialog for that voucher.
        djqPos = position;
        LandRoomDecQtDjqDecShDialog dialog = new LandRoomDecQtDjqDecShDialog(this, vid, vouchersName);
        dialog.show(getSupportFragmentManager(), "LandRoomDecQtDjqDecShDialog");
    }

    private void setDjqDialog(String msgs) {
        // A "finishZszq" event reloads the list in sentParsms but shows no dialog here.
        if (msgs.equals("finishZszq")) {

            return;
        }
        // With the "|agent_room_chekc_coupon|" permission, users whose stored userType is "2" or
        // "3" get a success toast, and other users get TenantDialog(31).
        if (checkPermission("|agent_room_chekc_coupon|")) {
            if ("2".equals(PreferencesUtils.getString(this, "userType")) || "3".equals(PreferencesUtils.getString(this, "userType"))) {
                ToasterUtils.show("操作成功");
            } else {
                TenantDialog tenantDialog = new TenantDialog(31);
                tenantDialog.show(getSupportFragmentManager(), "CommitAllowingStateLoss");
            }
        } else {
            // Without that permission, a dialog says the voucher was added but only takes effect
            // after a superior approves it.
            String result = "优惠活动添加成功，但是需上级审核后才生效，请尽快联系上级审核。";
            SetLockListErrorDialog dialog = new SetLockListErrorDialog(this, "|agent_room_chekc_coupon|", result);
            dialog.show(getSupportFragmentManager(), "CommitAllowingStateLoss");
        }
    }
}
