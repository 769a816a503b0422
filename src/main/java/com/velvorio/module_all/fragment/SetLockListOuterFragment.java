/*
 * Shows a lock's password records and operation records for one housing, and optionally one room,
 * in two paged lists, and opens dialogs for dynamic codes, clear codes, unbinding and sending
 * long-lived passwords. newInstance stores the identifiers and the host listener in fields.
 * initView then wires the views, loads the first password-record page and registers with EventBus,
 * and onDestroy undoes that registration. The pos field marks the active list; setJl, onRefresh,
 * onLoadMore and the event handler all branch on it to reset or advance page or pageCz and call
 * pwdLogList or opLog. Sending a password runs through housingTenantsList or checkBindLock, then
 * sendCxmm or tenantsInfo, and ends in LandRoomSetLockSendPasswordDialog.
 */
package com.velvorio.module_all.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvorio.BaseFragment;
import com.velvorio.R;
import com.velvorio.listeners.HzSetLockListListener;
import com.velvorio.listeners.LockKjxJlListener;
import com.velvorio.listeners.SetLockPwdListVoParamsListener;
import com.velvorio.listeners.TenantDialogOneListener;
import com.velvorio.module_all.adapter.SetLockPwdListCzVoAdapter;
import com.velvorio.module_all.adapter.SetLockPwdListVoAdapter;
import com.velvorio.module_all.dialog.LandRoomSetLockCodeDialog;
import com.velvorio.module_all.dialog.LandRoomSetLockDeleteBindDialog;
import com.velvorio.module_all.dialog.LandRoomSetLockDialog;
import com.velvorio.module_all.dialog.LandRoomSetLockSendPasswordDialog;
import com.velvorio.module_all.dialog.LockKjxJlRoomSelectDialog;
import com.velvorio.module_all.dialog.SetLockListErrorDialog;
import com.velvorio.module_all.dialog.TenantDialog;
import com.velvorio.module_all.dialog.TenantDialogOne;
import com.velvorio.module_all.listeners.SetLockListActivityController;
import com.velvorio.module_zz.model.CheckBindLockVO;
import com.velvorio.module_zz.model.CheckBindLockVOModel;
import com.velvorio.module_zz.model.CommonWorkResult;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.HousingTenantsVO;
import com.velvorio.module_zz.model.HousingTenantsVOModel;
import com.velvorio.module_zz.model.OperateLogDTO;
import com.velvorio.module_zz.model.PwdListCzVO;
import com.velvorio.module_zz.model.PwdListVO;
import com.velvorio.module_zz.model.PwdListVOModel;
import com.velvorio.module_zz.model.TenantsInfoVO;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlAll;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ToasterUtils;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the password adapter's SetLockPwdListVoParamsListener, so row deletions come back
 * through delPwd. It also listens to both refresh layouts, so one onRefresh/onLoadMore pair serves
 * both lists and tells them apart only by pos.
 */
public class SetLockListOuterFragment extends BaseFragment implements SetLockListActivityController, View.OnClickListener ,
        SetLockPwdListVoParamsListener,OnRefreshLoadMoreListener {
    private LinearLayout commenBackBtn,slLsmmLl,slQkmLl,slJsLl;
    private TextView activityTitle,slSendMmRt,slLsmmTv,slMmjlTv,slCzjlTv;
    private RecyclerView slRl,czRl;
    private SmartRefreshLayout ptrlList,czPtrlList;

    /**
     * housingId and roomId start as empty strings. An empty roomId is still sent, as an empty
     * value, by the list and bind-check requests.
     */
    private String title = "",housingId = "",roomId = "";
    /**
     * pos is 0 for the password-record list and 1 for the operation-record list. page and pageCz
     * are 1-based page numbers for those two lists.
     */
    private int pos = 0,page = 1,pageCz = 1, lockType,businessType,lockBrand;
    /**
     * A null tenantsId picks the before-rental label and permission, and makes sendCxmm show the
     * no-tenant dialog. A tenant chosen in the selection dialog can overwrite it later.
     */
    private String tenantsId;

    /**
     * Host callback. Only the unbind event uses it, by calling endActivity.
     */
    private HzSetLockListListener lockListListener;

    /**
     * Copies every argument into fields without checks. It must run before initView, which reads
     * lockType and tenantsId for the label, and before the first load, which reads housingId,
     * roomId, businessType and lockType.
     */
    public void setListLandRoom(String title, String housingId, String roomId, int lockType, String tenant
            ,int businessType,int lockBrand, HzSetLockListListener listener) {
        this.title = title;
        this.housingId = housingId;
        this.roomId = roomId;
        this.lockType = lockType;
        this.tenantsId = tenant;
        this.businessType = businessType;
        this.lockBrand = lockBrand;
        this.lockListListener = listener;
    }

    /**
     * Arguments are kept only in instance fields, not in a Bundle, so they exist only on the
     * instance built here.
     */
    public static SetLockListOuterFragment newInstance(String title, String housingId, String roomId , int lockType
            , String tenant,int businessType,int lockBrand, HzSetLockListListener listener) {

        SetLockListOuterFragment fragment = new SetLockListOuterFragment();
        fragment.setListLandRoom(title, housingId, roomId,lockType,tenant,businessType,lockBrand,listener);
        return fragment;
    }


    private SetLockPwdListVoAdapter pwdListVoAdapter;
    private SetLockPwdListCzVoAdapter pwdListCzVoAdapter;
    /**
     * Backing lists handed to the adapters. The request callbacks change them in place and then
     * call notifyDataSetChanged, so they must stay the same instances.
     */
    private List<PwdListVO> pwdListVoData = new ArrayList<>();
    private List<PwdListCzVO.DataDTO> pwdListVoCzData = new ArrayList<>();
    /**
     * Holds the last checkBindLock result. It is set only when that request returns code 200 with
     * non-null data.
     */
    private CheckBindLockVO bindLockVO = null;


    @Override
    protected void initView() {
        commenBackBtn = findViewById(R.id.commen_back_btn);
        activityTitle = findViewById(R.id.activity_title);
        slSendMmRt = findViewById(R.id.sl_send_mm_rt);
        slLsmmLl = findViewById(R.id.sl_lsmm_ll);
        slLsmmTv = findViewById(R.id.sl_lsmm_tv);
        slQkmLl = findViewById(R.id.sl_qkm_ll);
        slJsLl = findViewById(R.id.sl_js_ll);
        slMmjlTv = findViewById(R.id.sl_mmjl_tv);
        slCzjlTv = findViewById(R.id.sl_czjl_tv);
        ptrlList = findViewById(R.id.ptrl_list);
        slRl = findViewById(R.id.sl_rl);
        czPtrlList = findViewById(R.id.cz_ptrl_list);
        czRl = findViewById(R.id.cz_rl);

        // One click handler serves all six views; onClick dispatches on the view id.
        setOnclickListeners(this,slSendMmRt,slLsmmLl,slQkmLl,slJsLl,slMmjlTv,slCzjlTv);

        // Loads the first password-record page, which matches the default pos of 0.
        pwdLogList();
        pwdListVoAdapter = new SetLockPwdListVoAdapter(R.layout.adapter_set_lock_list_item, pwdListVoData);
        slRl.setLayoutManager(new LinearLayoutManager(proConText));
        pwdListVoAdapter.setVoParamsListener(this);
        slRl.setAdapter(pwdListVoAdapter);
        pwdListCzVoAdapter = new SetLockPwdListCzVoAdapter(R.layout.adapter_set_lock_cz_list_item, pwdListVoCzData);
        czRl.setLayoutManager(new LinearLayoutManager(proConText));
        czRl.setAdapter(pwdListCzVoAdapter);

        // Both layouts share this fragment as listener. onRefresh and onLoadMore ignore the
        // refreshLayout argument and use pos to pick the list.
        ptrlList.setOnRefreshLoadMoreListener(this);
        czPtrlList.setOnRefreshLoadMoreListener(this);

        // lockType 1 gets the plain dynamic-code label. Any other value picks the after-rental or
        // before-rental label by whether tenantsId is set. The sl_lsmm_ll branch of onClick uses
        // the same split, so the label and the dialog title agree.
        if (lockType == 1){
            slLsmmTv.setText("动态密码");
        } else {
            if (tenantsId != null) {
                slLsmmTv.setText("租后动态码");
            } else {
                slLsmmTv.setText("租前动态码");
            }
        }

        // The isRegistered check keeps a repeated initView from registering twice, which EventBus
        // rejects with an exception.
        if(!EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so setIdImage stops receiving events once the
        // fragment is destroyed.
        if(EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Reacts only to events whose result is "SetLockListActivity". "刷新" reloads whichever list pos
     * shows, starting again from its first page. "解绑" asks the host to close, so the listener passed
     * to newInstance must be non-null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setIdImage(EventBusModel event) {
        // getResult() is dereferenced directly, and getMsg() too when the result matches, so
        // posted events must carry non-null values there.
        if(event.getResult().equals("SetLockListActivity")){
            if (event.getMsg().equals("刷新")){
                if (pos == 0){
                    page = 1;
                    pwdLogList();
                } else {
                    pageCz = 1;
                    opLog();
                }
            }
            if (event.getMsg().equals("解绑")){
                lockListListener.endActivity();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_set_lock_list_hz;
    }

    @Override
    public void onClick(View v) {
        // Each guarded action checks a permission string first. If the check fails,
        // SetLockListErrorDialog opens with that same string instead of the action dialog.
        switch (v.getId()){
            case R.id.sl_send_mm_rt:
                // With lockType 1 the user first picks a tenant from the housing's tenant list.
                // Other lock types first query the locks bound to the housing or room.
                if (checkPermission("|agent_housing_send_impower_lock|")) {
                    if (lockType == 1) {
                        housingTenantsList();
                    } else {
                        checkBindLock();
                    }
                } else {
                    new SetLockListErrorDialog(proConText, "|agent_housing_send_impower_lock|").show(getChildFragmentManager(), "SetLockListErrorDialog");
                }
                break;
            case R.id.sl_mmjl_tv:
                setJl(0);
                break;
            case R.id.sl_czjl_tv:
                setJl(1);
                break;
            case R.id.sl_lsmm_ll:
                // The title passed to LandRoomSetLockCodeDialog picks the kind of code. lockType 1
                // needs no permission check; other types check the after-rental or before-rental
                // permission depending on tenantsId.
                if (lockType == 1) {
                    new LandRoomSetLockCodeDialog(proConText, "动态密码", housingId, roomId, lockType,lockBrand,businessType).show(getChildFragmentManager(), "LandRoomSetLockCodeDialog");
                } else {
                    if (tenantsId != null) {
                        if (checkPermission("|agent_housing_rent_after_password|")) {
                            new LandRoomSetLockCodeDialog(proConText, "租后动态码", housingId, roomId, lockType,lockBrand,businessType).show(getChildFragmentManager(), "LandRoomSetLockCodeDialog");
                        }else {
                            new SetLockListErrorDialog(proConText, "|agent_housing_rent_after_password|").show(getChildFragmentManager(), "SetLockListErrorDialog");
                        }
                    } else {
                        if (checkPermission("|agent_housing_rent_before_password|")) {
                            new LandRoomSetLockCodeDialog(proConText, "租前动态码", housingId, roomId, lockType,lockBrand,businessType).show(getChildFragmentManager(), "LandRoomSetLockCodeDialog");
                        } else {
                            new SetLockListErrorDialog(proConText, "|agent_housing_rent_before_password|").show(getChildFragmentManager(), "SetLockListErrorDialog");
                        }
                    }
                }
                break;
            case R.id.sl_qkm_ll:
                if (checkPermission("|agent_housing_delete_pass_empty|")) {
                    new LandRoomSetLockCodeDialog(proConText, "清空码", housingId, roomId, lockType,lockBrand,businessType).show(getChildFragmentManager(), "LandRoomSetLockCodeDialog");
                } else {
                    new SetLockListErrorDialog(proConText, "|agent_housing_delete_pass_empty|").show(getChildFragmentManager(), "SetLockListErrorDialog");
                }
                break;
            case R.id.sl_js_ll:
                if (checkPermission("|agent_housing_untie_lock|")) {
                    // The unbind dialog is shown under the same fragment tag as the code dialogs.
                    new LandRoomSetLockDeleteBindDialog(proConText, housingId, title,lockType,businessType,roomId,lockBrand).show(getChildFragmentManager(), "LandRoomSetLockCodeDialog");
                } else {
                    new SetLockListErrorDialog(proConText, "|agent_housing_untie_lock|").show(getChildFragmentManager(), "SetLockListErrorDialog");
                }
                break;

            default:break;
        }
    }

    /**
     * 密码记录/操作记录选择
     * @param msg int 0 密码记录 1操作记录
     */
    @Override
    public void setJl(int msg) {
        // Stores the chosen list so that later refresh, load-more and event reloads go to it.
        // Example: setJl(1) hides ptrlList, shows czPtrlList, highlights the operation tab, sets
        // pageCz to 1 and calls opLog. page keeps its old value until the password tab is chosen
        // again.
        pos = msg;
        if (msg == 0) {
            ptrlList.setVisibility(View.VISIBLE);
            czPtrlList.setVisibility(View.GONE);
            slMmjlTv.setBackgroundResource(R.drawable.shape_lock_select_bg);
            slMmjlTv.setTextColor(getResources().getColor(R.color.white));
            slCzjlTv.setBackgroundColor(getResources().getColor(R.color.transparent));
            slCzjlTv.setTextColor(getResources().getColor(R.color.color_323233));
            page = 1;
            pwdLogList();
        } else {
            ptrlList.setVisibility(View.GONE);
            czPtrlList.setVisibility(View.VISIBLE);
            slMmjlTv.setBackgroundColor(getResources().getColor(R.color.transparent));
            slMmjlTv.setTextColor(getResources().getColor(R.color.color_323233));
            slCzjlTv.setBackgroundResource(R.drawable.shape_lock_select_bg);
            slCzjlTv.setTextColor(getResources().getColor(R.color.white));
            pageCz = 1;
            opLog();
        }
    }

    /**
     * 密码记录列表
     */
    @Override
    public void pwdLogList() {
        HttpParams params = HttpUtils.getHttpParams();
        // Parameters go as query parameters; the empty boolean array fills the varargs of put.
        params.put("businessType",businessType,new boolean[0]);
        params.put("housingId",housingId,new boolean[0]);
        // A null or empty roomId is sent as an empty string, so the roomId key is present on every
        // request.
        if (!TextUtils.isEmpty(roomId)) {
            params.put("roomId",roomId,new boolean[0]);
        } else {
            params.put("roomId","",new boolean[0]);
        }

        params.put("pageNo",page,new boolean[0]);
        // Page size is fixed at 20 here and in opLog.
        params.put("pageSize",20,new boolean[0]);
        params.put("lockType",lockType,new boolean[0]);

        HttpUtils.get(proConText, HttpUrlAll.pwdLogList(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
                // Both finish calls are needed because this method serves both pull-to-refresh and
                // load-more, and the callback does not know which one started it.
                ptrlList.finishRefresh();
                ptrlList.finishLoadMore();
            }

            @Override
            public void OnSucceess(String m) {
                Logger.d("密码记录 = "+m);
                ptrlList.finishRefresh();
                ptrlList.finishLoadMore();
                PwdListVOModel model = GsonUtils.parseFromJson(m,PwdListVOModel.class);
                // A non-200 code only shows the message. The list handling below still runs, and
                // null data leaves the list as it is, apart from the page-1 clear.
                if (!"200".equals(model.getCode())){
                    ToasterUtils.show(model.getMessage());
                }

                // Page 1 replaces the rows and later pages append. Example: a refresh sets page to
                // 1, clears the old rows and adds up to 20 new ones; a load-more then sets page to
                // 2 and appends the next rows after them.
                if (page == 1){
                    pwdListVoData.clear();
                }
                // The empty view is set on each successful response, so the placeholder shows
                // whenever the list ends up with no rows.
                pwdListVoAdapter.setEmptyView(getEmpeyViews(getActivity(),"暂无数据"));
                if (model.getData() != null) {
                    pwdListVoData.addAll(model.getData());
                }
                pwdListVoAdapter.notifyDataSetChanged();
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
     * 操作记录列表
     */
    @Override
    public void opLog() {
        // Unlike pwdLogList, this sends the filters as a JSON body, serialized from OperateLogDTO
        // with Gson and posted to the operation-log endpoint.
        OperateLogDTO operateLogDTO = new OperateLogDTO();
        operateLogDTO.setBusinessType(businessType);
        operateLogDTO.setHousingId(housingId);
        operateLogDTO.setPageNo(pageCz);
        operateLogDTO.setPageSize(20);

        // Same empty-roomId rule as pwdLogList.
        if (!TextUtils.isEmpty(roomId)) {
            operateLogDTO.setRoomId(roomId);
        } else {
            operateLogDTO.setRoomId("");
        }

        operateLogDTO.setLockType(lockType);

        HttpUtils.post(proConText, HttpUrlAll.opLog(),new Gson().toJson(operateLogDTO) ,new HttpCallBack() {
            @Override
            public void OnFailed() {
                czPtrlList.finishRefresh();
                czPtrlList.finishLoadMore();
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String m) {
                Logger.d("操作记录 = "+m);
                czPtrlList.finishRefresh();
                czPtrlList.finishLoadMore();
                PwdListCzVO model = GsonUtils.parseFromJson(m,PwdListCzVO.class);
                if (!"200".equals(model.getCode())){
                    ToasterUtils.show(model.getMessage());
                }

                // pageCz decides between replacing and appending, just as page does for the
                // password list.
                if (pageCz == 1){
                    pwdListVoCzData.clear();
                }
                pwdListCzVoAdapter.setEmptyView(getEmpeyViews(getActivity(),"暂无数据"));
                if (model.getData() != null) {
                    pwdListVoCzData.addAll(model.getData());
                }
                pwdListCzVoAdapter.notifyDataSetChanged();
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
     * 查询房源绑定的门锁类型
     */
    private void checkBindLock() {
        // Reached only for lockType other than 1. The bound-lock result decides between a re-send
        // confirmation, the no-tenant dialog and a direct send.
        HttpParams params = HttpUtils.getHttpParams();
        params.put("businessType",businessType,new boolean[0]);
        params.put("housingId",housingId,new boolean[0]);
        params.put("lockType",lockType,new boolean[0]);

        if (!TextUtils.isEmpty(roomId)) {
            params.put("roomId",roomId,new boolean[0]);
        } else {
            params.put("roomId","",new boolean[0]);
        }

        HttpUtils.get(proConText, HttpUrlAll.checkBindLock(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String d) {
                Logger.d("查询房源绑定的门锁类型 = "+d);
                CheckBindLockVOModel clVM = GsonUtils.parseFromJson(d,CheckBindLockVOModel.class);
                // A non-200 code or null data ends the callback silently; only the network-failure
                // path shows a toast.
                if ("200".equals(clVM.getCode())) {
                    if (clVM.getData() != null) {
                        bindLockVO = clVM.getData();
                        // A value of 2 on either the indoor or the outdoor field leads to a
                        // confirmation path. With a tenant, TenantDialogOne type 30 must be
                        // confirmed before tenantsInfo runs; without one, the no-tenant dialog
                        // opens. Any other pair of values goes straight to sendCxmm.
                        if (bindLockVO.getInDoor() == 2 || bindLockVO.getOutDoor() == 2) {
                            if (tenantsId != null) {
                                new TenantDialogOne(30, new TenantDialogOneListener() {
                                    @Override
                                    public void setOnClickDialogListener(int type, Boolean state) {
                                        // Both the dialog type and the confirmation flag are
                                        // checked, so only a confirmed type-30 dialog starts the
                                        // request.
                                        if (type == 30 && state) {
                                            tenantsInfo();
                                        }
                                    }
                                },"已发送长效密码，是否还要再次发送").show(getChildFragmentManager(),"TenantDialogOne");
                            } else {
                                new LandRoomSetLockDialog(proConText, "noTenant", 7).show(getChildFragmentManager(), "LandRoomSetLockDialog");
                            }
                        } else {
                            sendCxmm();
                        }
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
     * 获取租客/房东下拉列表选择信息
     */
    private void housingTenantsList() {
        // Used only when lockType is 1. Unlike the other list requests, this one sends no roomId.
        HttpParams params = HttpUtils.getHttpParams();
        params.put("businessType",businessType,new boolean[0]);
        params.put("housingId",housingId,new boolean[0]);
        params.put("lockType",lockType,new boolean[0]);

        HttpUtils.get(proConText, HttpUrlAll.housingTenantsList(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String msg) {
                Logger.d("获取租客/房东下拉选择信息 = "+msg);
                HousingTenantsVOModel model = GsonUtils.parseFromJson(msg, HousingTenantsVOModel.class);
                // Of the callbacks here, only this one checks for a null parsed model; it shows a
                // toast and stops.
                if(model == null){
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if ("200".equals(model.getCode())){
                    // A null or empty tenant list opens TenantDialog type 42 instead of the
                    // selection dialog.
                    if (model.getData() != null && model.getData().size() > 0) {
                        new LockKjxJlRoomSelectDialog(proConText, businessType,housingId, lockType, model.getData(), new LockKjxJlListener() {
                            @Override
                            public void setLockKjxJl(HousingTenantsVO data) {
                                // The chosen tenant replaces tenantsId before sendCxmm runs. If
                                // getId() returns null, sendCxmm shows the no-tenant dialog
                                // instead of requesting tenant info.
                                tenantsId = data.getId();
                                sendCxmm();
                            }

                            @Override
                            public void setLockCf(HousingTenantsVO data) {
                                // Tests the id of the chosen tenant. The chosen id is
                                // stored only after the user confirms the re-send.
                                if (data.getId() != null) {
                                    new TenantDialogOne(30, new TenantDialogOneListener() {
                                        @Override
                                        public void setOnClickDialogListener(int type, Boolean state) {
                                            if (type == 30 && state) {
                                                tenantsId = data.getId();
                                                tenantsInfo();
                                            }
                                        }
                                    }, "已发送长效密码，是否还要再次发送").show(getChildFragmentManager(), "TenantDialogOne");
                                } else {
                                    // An entry with no id opens the no-tenant dialog, and
                                    // tenantsId keeps its earlier value.
                                    new LandRoomSetLockDialog(proConText, "noTenant", businessType).show(getChildFragmentManager(), "LandRoomSetLockDialog");
                                }
                            }
                        }).show(getChildFragmentManager(), "LockJlRoomSelectDialog");
                    } else {
                        new TenantDialog(42,"该房间无租客不能授权开锁","确定","提示", Color.parseColor("#FF6767")).show(getChildFragmentManager(),"TenantDialog");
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
     * 点击发送长效密码
     */
    private void sendCxmm() {
        // Shared step before sending a long-lived password. A known tenant goes on to tenantsInfo;
        // otherwise the no-tenant dialog opens with businessType as its third argument.
        if (tenantsId != null) {
            tenantsInfo();
        }else {
            new LandRoomSetLockDialog(proConText, "noTenant", businessType).show(getChildFragmentManager(), "LandRoomSetLockDialog");
        }
    }

    /**
     * 发送长效密码前获取租客信息
     */
    @Override
    public void tenantsInfo() {
        // tenantsId is read when the request is built, so callers must set it first, as the
        // tenant-selection callbacks do.
        HttpParams params = HttpUtils.getHttpParams();
        params.put("businessType",businessType,new boolean[0]);
        params.put("tenantsId",tenantsId,new boolean[0]);
        HttpUtils.get(proConText, HttpUrlAll.tenantsInfo(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String m) {
                Logger.d("发送长效密码前获取租客信息 = "+m);
                TenantsInfoVO model = GsonUtils.parseFromJson(m, TenantsInfoVO.class);
                // A non-200 code shows the message, but the send dialog still opens whenever data
                // is present.
                if (!"200".equals(model.getCode())){
                    ToasterUtils.show(model.getMessage());
                }
                if (model.getData() != null) {
                    // The send dialog receives the fetched tenant data along with the fragment's
                    // housing, room and lock fields.
                    new LandRoomSetLockSendPasswordDialog(proConText,housingId, roomId,model.getData(), lockType,businessType,lockBrand)
                            .show(getChildFragmentManager(), "LandRoomSetLockSendPasswordDialog");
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

    @Override
    public void delPwd(String id ,int pos) {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("id",id,new boolean[0]);
        params.put("businessType",businessType,new boolean[0]);
        HttpUtils.get(proConText, HttpUrlAll.delPwd(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String m) {
                Logger.d("删除键盘密码信息 = "+m);
                CommonWorkResult vo = GsonUtils.parseFromJson(m, CommonWorkResult.class);
                // Non-200 codes only show the server message. On code 200, the row at index pos is
                // removed from the adapter locally, and no page is reloaded.
                if (!"200".equals(vo.getCode())){
                    ToasterUtils.show(vo.getMessage());
                }

                if("200".equals(vo.getCode())){
                    pwdListVoAdapter.remove(pwdListVoAdapter.getData().get(pos));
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

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh resets the active list's page to 1, so its success callback clears the
        // old rows before adding new ones.
        if (pos == 0){
            page = 1;
            pwdLogList();
        } else {
            pageCz = 1;
            opLog();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load-more advances the active list's page before the request. Example: with page at 2,
        // it becomes 3 and the returned rows are appended to the list.
        if (pos == 0){
            page++;
            pwdLogList();
        } else {
            pageCz++;
            opLog();
        }
    }

}
