/*
 * Shows two server-backed, paged lists for one housing and optional room: password records and
 * operation records. Each list sits in its own pull-to-refresh pane, and only one pane is visible
 * at a time. The fragment also opens dialogs to issue a dynamic code, issue a clear code, unbind
 * the lock or send a long-term password. The values stored by newInstance go out as request
 * parameters, while the field pos picks the active pane, and tab switches, pull-to-refresh,
 * load-more and the EventBus refresh message all branch on it. Sending a password passes a
 * permission check, then either a tenant/landlord pick (lockType 1) or a bound-lock query, and
 * usually ends in tenantsInfo, whose reply fills the send dialog.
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
 * 门锁密码记录与操作记录列表
 */
public class SetLockListInnerFragment extends BaseFragment implements SetLockListActivityController, View.OnClickListener, SetLockPwdListVoParamsListener, OnRefreshLoadMoreListener {
    /**
     * Its endActivity is called when an EventBus unbind message for this screen arrives.
     */
    private HzSetLockListListener lockListListener;
    private LinearLayout commenBackBtn;
    private TextView activityTitle;
    private TextView slSendMmRt;
    private LinearLayout slLsmmLl;
    private TextView slLsmmTv;
    private LinearLayout slQkmLl;
    private LinearLayout slJsLl;
    private TextView slMmjlTv;
    private TextView slCzjlTv;
    private SmartRefreshLayout ptrlList;
    private RecyclerView slRl;
    private SetLockPwdListVoAdapter pwdListVoAdapter;
    private SmartRefreshLayout czPtrlList;
    private RecyclerView czRl;
    private SetLockPwdListCzVoAdapter pwdListCzVoAdapter;
    /**
     * Passed to the unbind dialog as its title argument.
     */
    private String title = "";
    private String housingId = "";
    /**
     * May be empty; every request that carries a room sends an empty string rather than omitting
     * the parameter.
     */
    private String roomId = "";
    private int businessType;
    /**
     * Value 1 selects the plain dynamic-password label and the tenant/landlord selection path when
     * sending. Any other value chooses between the pre-rent and post-rent variants according to
     * tenantsId.
     */
    private int lockType;
    private int lockBrand;
    // 0 密码记录 1 操作记录
    private int pos = 0;
    // 租客id
    private String tenantsId;
    // 分页
    private int page = 1;
    /**
     * Page counter for the operation-record list, kept apart from page so each pane keeps its own
     * position. Both are 1-based and requests ask for 20 rows per page.
     */
    private int pageCz = 1;
    /**
     * Filled from pwdLogList replies: cleared when page is 1, appended to otherwise.
     */
    private List<PwdListVO> pwdListVoData = new ArrayList<>();
    /**
     * Filled from opLog replies under the same clear-on-first-page rule, keyed on pageCz.
     */
    private List<PwdListCzVO.DataDTO> pwdListVoCzData = new ArrayList<>();
    // 发送长效密码需要的数据
    private CheckBindLockVO bindLockVO = null;

    /**
     * Stores the arguments that initView and every request read. newInstance calls it right after
     * construction, so the values are in place before the view is built.
     */
    public void setListLandRoom(String title, String housingId, String roomId, int lockType, String tenantsId,
                                int businessType, int lockBrand, HzSetLockListListener lockListListener) {
        this.title = title;
        this.housingId = housingId;
        this.roomId = roomId;
        this.lockType = lockType;
        this.tenantsId = tenantsId;
        this.businessType = businessType;
        this.lockBrand = lockBrand;
        this.lockListListener = lockListListener;
    }

    /**
     * Creates the fragment and hands it the housing, room, lock and tenant settings plus the
     * listener used to close the host screen.
     */
    public static SetLockListInnerFragment newInstance(String title, String housingId, String roomId, int lockType, String tenantsId,
                                                       int businessType, int lockBrand, HzSetLockListListener lockListListener) {
        SetLockListInnerFragment fragment = new SetLockListInnerFragment();
        fragment.setListLandRoom(title, housingId, roomId, lockType, tenantsId, businessType, lockBrand, lockListListener);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain every id looked up in initView.
        return R.layout.fragment_set_lock_list_hz;
    }

    @Override
    protected void initView() {
        // The back button and title views are found but not used elsewhere in this class.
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

        // This fragment handles the clicks of these six views, and onClick tells them apart by
        // view id.
        setOnclickListeners(this, slSendMmRt, slLsmmLl, slQkmLl, slJsLl, slMmjlTv, slCzjlTv);
        // 列表
        pwdLogList();
        // The adapter is built over pwdListVoData. The request callbacks change that list and then
        // call notifyDataSetChanged.
        pwdListVoAdapter = new SetLockPwdListVoAdapter(R.layout.adapter_set_lock_list_item, pwdListVoData);
        slRl.setLayoutManager(new LinearLayoutManager(proConText));
        // Gives the password-record adapter this fragment as its SetLockPwdListVoParamsListener,
        // so rows can call back into it.
        pwdListVoAdapter.setVoParamsListener(this);
        slRl.setAdapter(pwdListVoAdapter);

        // 操作记录
        pwdListCzVoAdapter = new SetLockPwdListCzVoAdapter(R.layout.adapter_set_lock_cz_list_item, pwdListVoCzData);
        czRl.setLayoutManager(new LinearLayoutManager(proConText));
        // The operation-record adapter gets no listener, so its rows call nothing back here.
        czRl.setAdapter(pwdListCzVoAdapter);

        // Both panes share one listener. onRefresh and onLoadMore branch on pos rather than on the
        // layout that fired, which matches because the inactive pane is set to GONE by setJl.
        ptrlList.setOnRefreshLoadMoreListener(this);
        czPtrlList.setOnRefreshLoadMoreListener(this);

        // 初始化数据
        if (lockType == 1) {
            slLsmmTv.setText("动态密码");
        } else {
            if (tenantsId != null) {
                slLsmmTv.setText("租后动态码");
            } else {
                slLsmmTv.setText("租前动态码");
            }
        }

        // EventBus rejects registering the same subscriber twice, so the check keeps a second
        // initView run from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so no events reach this fragment after it is
        // destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    // 刷新数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setIdImage(EventBusModel event) {
        if (event.getResult().equals("SetLockListActivity")) {
            // 刷新列表
            if (event.getMsg().equals("刷新")) {
                // Only the list being shown is reloaded, starting again from its first page.
                if (pos == 0) {
                    page = 1;
                    pwdLogList();
                } else {
                    pageCz = 1;
                    opLog();
                }
            }
            // activity关闭
            if (event.getMsg().equals("解绑")) {
                lockListListener.endActivity();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each action except the tab switches first checks a permission key, and on denial shows
        // SetLockListErrorDialog with that same key.
        switch (v.getId()) {
            case R.id.sl_js_ll:
                // 解绑
                boolean canUnbind = checkPermission("|agent_housing_untie_lock|");
                if (canUnbind) {
                    // The unbind dialog gets the full housing, room and lock settings.
                    LandRoomSetLockDeleteBindDialog deleteBindDialog = new LandRoomSetLockDeleteBindDialog(proConText, housingId, title, lockType, businessType, roomId, lockBrand);
                    deleteBindDialog.show(getChildFragmentManager(), "LandRoomSetLockCodeDialog");
                } else {
                    SetLockListErrorDialog errorDialog = new SetLockListErrorDialog(proConText, "|agent_housing_untie_lock|");
                    errorDialog.show(getChildFragmentManager(), "SetLockListErrorDialog");
                }
                break;
            case R.id.sl_mmjl_tv:
                setJl(0);
                break;
            case R.id.sl_czjl_tv:
                setJl(1);
                break;
            case R.id.sl_lsmm_ll:
                // With lockType 1 the dynamic-code dialog opens with no permission check. Other
                // lock types check a pre-rent or post-rent key, chosen by whether tenantsId is
                // null.
                if (lockType == 1) {
                    LandRoomSetLockCodeDialog codeDialog = new LandRoomSetLockCodeDialog(proConText, "动态密码", housingId, roomId, lockType, lockBrand, businessType);
                    codeDialog.show(getChildFragmentManager(), "LandRoomSetLockCodeDialog");
                } else {
                    if (tenantsId != null) {
                        // 租后动态码
                        boolean canRentAfter = checkPermission("|agent_housing_rent_after_password|");
                        if (canRentAfter) {
                            LandRoomSetLockCodeDialog codeDialog = new LandRoomSetLockCodeDialog(proConText, "租后动态码", housingId, roomId, lockType, lockBrand, businessType);
                            codeDialog.show(getChildFragmentManager(), "LandRoomSetLockCodeDialog");
                        } else {
                            SetLockListErrorDialog errorDialog = new SetLockListErrorDialog(proConText, "|agent_housing_rent_after_password|");
                            errorDialog.show(getChildFragmentManager(), "SetLockListErrorDialog");
                        }
                    } else {
                        // 租前动态码
                        boolean canRentBefore = checkPermission("|agent_housing_rent_before_password|");
                        if (canRentBefore) {
                            LandRoomSetLockCodeDialog codeDialog = new LandRoomSetLockCodeDialog(proConText, "租前动态码", housingId, roomId, lockType, lockBrand, businessType);
                            codeDialog.show(getChildFragmentManager(), "LandRoomSetLockCodeDialog");
                        } else {
                            SetLockListErrorDialog errorDialog = new SetLockListErrorDialog(proConText, "|agent_housing_rent_before_password|");
                            errorDialog.show(getChildFragmentManager(), "SetLockListErrorDialog");
                        }
                    }
                }
                break;
            case R.id.sl_qkm_ll:
                // 清空码
                boolean canClear = checkPermission("|agent_housing_delete_pass_empty|");
                if (canClear) {
                    // The clear-code dialog is the same dialog class as the dynamic codes, told
                    // apart only by its title argument.
                    LandRoomSetLockCodeDialog codeDialog = new LandRoomSetLockCodeDialog(proConText, "清空码", housingId, roomId, lockType, lockBrand, businessType);
                    codeDialog.show(getChildFragmentManager(), "LandRoomSetLockCodeDialog");
                } else {
                    SetLockListErrorDialog errorDialog = new SetLockListErrorDialog(proConText, "|agent_housing_delete_pass_empty|");
                    errorDialog.show(getChildFragmentManager(), "SetLockListErrorDialog");
                }
                break;
            case R.id.sl_send_mm_rt:
                // 发送密码
                boolean canSend = checkPermission("|agent_housing_send_impower_lock|");
                if (canSend) {
                    // lockType 1 lists tenants and landlords for the user to pick from first.
                    // Other lock types query the bound lock instead.
                    if (lockType == 1) {
                        // 选择租客/房东
                        housingTenantsList();
                    } else {
                        // 查询绑定的门锁后发送长效密码
                        checkBindLock();
                    }
                } else {
                    SetLockListErrorDialog errorDialog = new SetLockListErrorDialog(proConText, "|agent_housing_send_impower_lock|");
                    errorDialog.show(getChildFragmentManager(), "SetLockListErrorDialog");
                }
                break;
        }
    }

    @Override
    public void setJl(int msg) {
        pos = msg;

        if (msg == 0) {
            ptrlList.setVisibility(View.VISIBLE);
            czPtrlList.setVisibility(View.GONE);
            slMmjlTv.setBackgroundResource(R.drawable.shape_lock_select_bg);
            slMmjlTv.setTextColor(getResources().getColor(R.color.white));
            slCzjlTv.setBackgroundColor(getResources().getColor(R.color.transparent));
            slCzjlTv.setTextColor(getResources().getColor(R.color.color_323233));
            // 列表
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

    @Override
    public void pwdLogList() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("businessType", businessType);
        httpParams.put("housingId", housingId);
        // TextUtils.isEmpty is true for both null and "", so a missing room always goes out as an
        // empty string.
        if (!TextUtils.isEmpty(roomId)) {
            httpParams.put("roomId", roomId);
        } else {
            httpParams.put("roomId", "");
        }
        httpParams.put("pageNo", page);
        httpParams.put("pageSize", 20);
        httpParams.put("lockType", lockType);
        HttpUtils.get(proConText, HttpUrlAll.pwdLogList(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
                // Both spinners are stopped on failure as well as success, since the same callback
                // serves refresh and load-more.
                ptrlList.finishRefresh();
                ptrlList.finishLoadMore();
            }

            @Override
            public void OnSucceess(String resultS) {
                Logger.d("密码记录 = " + resultS);
                ptrlList.finishRefresh();
                ptrlList.finishLoadMore();
                PwdListVOModel userInfo = GsonUtils.parseFromJson(resultS, PwdListVOModel.class);
                // A code other than "200" only shows a toast. Processing then continues, and
                // addAll below runs only when getData() returns a list.
                if (!"200".equals(userInfo.getCode())) {
                    ToasterUtils.show(userInfo.getMessage());
                }
                // Only the first page clears old rows. After a load-more sets page to 2, a full
                // reply adds 20 rows to the existing 20, giving 40.
                if (page == 1) {
                    pwdListVoData.clear();
                }
                // The empty view is set again on each reply, so it is in place whenever the list
                // ends up empty.
                pwdListVoAdapter.setEmptyView(getEmpeyViews(getActivity(), "暂无数据"));
                if (userInfo.getData() != null) {
                    pwdListVoData.addAll(userInfo.getData());
                }
                pwdListVoAdapter.notifyDataSetChanged();
            }

            @Override
            public void Before() {
                // Every request in this class shows the progress dialog in Before and removes it
                // in Finished.
                showProgressDialog();
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    // 获取查询操作记录列表
    @Override
    public void opLog() {
        // Unlike pwdLogList, the operation-record query goes out as a JSON body in a POST, built
        // from the same fields using pageCz.
        OperateLogDTO operateLogDTO = new OperateLogDTO();
        operateLogDTO.setBusinessType(businessType);
        operateLogDTO.setHousingId(housingId);
        operateLogDTO.setPageNo(pageCz);
        operateLogDTO.setPageSize(20);
        if (!TextUtils.isEmpty(roomId)) {
            operateLogDTO.setRoomId(roomId);
        } else {
            operateLogDTO.setRoomId("");
        }
        operateLogDTO.setLockType(lockType);
        HttpUtils.post(proConText, HttpUrlAll.opLog(), new Gson().toJson(operateLogDTO), new HttpCallBack() {
            @Override
            public void OnFailed() {
                czPtrlList.finishRefresh();
                czPtrlList.finishLoadMore();
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String resultS) {
                Logger.d("操作记录 = " + resultS);
                czPtrlList.finishRefresh();
                czPtrlList.finishLoadMore();
                PwdListCzVO userInfo = GsonUtils.parseFromJson(resultS, PwdListCzVO.class);
                if (!"200".equals(userInfo.getCode())) {
                    ToasterUtils.show(userInfo.getMessage());
                }
                // Same page-1 clear rule as the password list, keyed on the operation page
                // counter.
                if (pageCz == 1) {
                    pwdListVoCzData.clear();
                }
                pwdListCzVoAdapter.setEmptyView(getEmpeyViews(getActivity(), "暂无数据"));
                if (userInfo.getData() != null) {
                    pwdListVoCzData.addAll(userInfo.getData());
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
     * Queries the lock bound to the housing or room and decides how to continue the
     * long-term-password send. Nothing happens unless the code is "200" and data is present.
     */
    private void checkBindLock() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("businessType", businessType);
        httpParams.put("housingId", housingId);
        httpParams.put("lockType", lockType);
        if (!TextUtils.isEmpty(roomId)) {
            httpParams.put("roomId", roomId);
        } else {
            httpParams.put("roomId", "");
        }
        HttpUtils.get(proConText, HttpUrlAll.checkBindLock(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String resultS) {
                Logger.d("查询房源绑定的门锁类型 = " + resultS);
                CheckBindLockVOModel userInfo = GsonUtils.parseFromJson(resultS, CheckBindLockVOModel.class);
                if ("200".equals(userInfo.getCode())) {
                    if (userInfo.getData() != null) {
                        bindLockVO = userInfo.getData();
                        // If neither the inDoor nor the outDoor value equals 2, the send goes
                        // straight to sendCxmm. Otherwise the next step depends on whether a
                        // tenant id is known.
                        if (bindLockVO.getInDoor() != 2 && bindLockVO.getOutDoor() != 2) {
                            sendCxmm();
                        } else {
                            if (tenantsId != null) {
                                // 有租客弹窗询问
                                TenantDialogOne dialogOne = new TenantDialogOne(30, new TenantDialogOneListener() {
                                    @Override
                                    public void setOnClickDialogListener(int type, Boolean msg) {
                                        if (type == 30) {
                                            if (msg) {
                                                tenantsInfo();
                                            }
                                        }
                                    }
                                }, "已发送长效密码，是否还要再次发送");
                                dialogOne.show(getChildFragmentManager(), "TenantDialogOne");
                            } else {
                                // 没有租客直接发
                                LandRoomSetLockDialog codeDialog = new LandRoomSetLockDialog(proConText, "noTenant", 7);
                                codeDialog.show(getChildFragmentManager(), "LandRoomSetLockDialog");
                            }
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

    // 获取租客/房东列表进行选择操作
    private void housingTenantsList() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("businessType", businessType);
        httpParams.put("housingId", housingId);
        httpParams.put("lockType", lockType);
        HttpUtils.get(proConText, HttpUrlAll.housingTenantsList(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String resultS) {
                Logger.d("获取租客/房东下拉选择信息 = " + resultS);
                HousingTenantsVOModel userInfo = GsonUtils.parseFromJson(resultS, HousingTenantsVOModel.class);
                // An unparseable reply is reported and stops here, before any field of the model
                // is read.
                if (userInfo == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if ("200".equals(userInfo.getCode())) {
                    if (userInfo.getData() != null && userInfo.getData().size() > 0) {
                        LockKjxJlRoomSelectDialog dialogOne = new LockKjxJlRoomSelectDialog(proConText, businessType, housingId, lockType, userInfo.getData(), new LockKjxJlListener() {
                            @Override
                            public void setLockCf(HousingTenantsVO vo) {
                                if (tenantsId != null) {
                                    // 有租客弹窗询问
                                    TenantDialogOne dialogOne = new TenantDialogOne(30, new TenantDialogOneListener() {
                                        @Override
                                        public void setOnClickDialogListener(int type, Boolean msg) {
                                            if (type == 30) {
                                                if (msg) {
                                                    tenantsInfo();
                                                }
                                            }
                                        }
                                    }, "已发送长效密码，是否还要再次发送");
                                    dialogOne.show(getChildFragmentManager(), "TenantDialogOne");
                                } else {
                                    // 没有租客直接发
                                    LandRoomSetLockDialog codeDialog = new LandRoomSetLockDialog(proConText, "noTenant", businessType);
                                    codeDialog.show(getChildFragmentManager(), "LandRoomSetLockDialog");
                                }
                            }

                            @Override
                            public void setLockKjxJl(HousingTenantsVO vo) {
                                tenantsId = vo.getId();
                                sendCxmm();
                            }
                        });
                        dialogOne.show(getChildFragmentManager(), "LockJlRoomSelectDialog");
                    } else {
                        TenantDialog dialog = new TenantDialog(42, "该房间无租客不能授权开锁", "确定", "提示", Color.parseColor("#FF6767"));
                        dialog.show(getChildFragmentManager(), "TenantDialog");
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
     * Continues the send: a known tenant id leads to tenantsInfo, and a null one opens the
     * no-tenant dialog right away.
     */
    private void sendCxmm() {
        if (tenantsId != null) {
            tenantsInfo();
        } else {
            // 没有租客直接发
            LandRoomSetLockDialog codeDialog = new LandRoomSetLockDialog(proConText, "noTenant", businessType);
            codeDialog.show(getChildFragmentManager(), "LandRoomSetLockDialog");
        }
    }

    // 获取租客信息，发送长效密码弹窗显示租客信息用
    @Override
    public void tenantsInfo() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("businessType", businessType);
        httpParams.put("tenantsId", tenantsId);
        HttpUtils.get(proConText, HttpUrlAll.tenantsInfo(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String resultS) {
                Logger.d("发送长效密码前获取租客信息 = " + resultS);
                TenantsInfoVO infoVO = GsonUtils.parseFromJson(resultS, TenantsInfoVO.class);
                if (!"200".equals(infoVO.getCode())) {
                    ToasterUtils.show(infoVO.getMessage());
                }
                if (infoVO.getData() != null) {
                    LandRoomSetLockSendPasswordDialog passwordDialog = new LandRoomSetLockSendPasswordDialog(proConText, housingId, roomId, infoVO.getData(),
                            lockType, businessType, lockBrand);
                    passwordDialog.show(getChildFragmentManager(), "LandRoomSetLockSendPasswordDialog");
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

    // 删除密码
    @Override
    public void delPwd(String id, int pos) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("id", id);
        httpParams.put("businessType", businessType);
        HttpUtils.get(proConText, HttpUrlAll.delPwd(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String resultS) {
                Logger.d("删除键盘密码信息 = " + resultS);
                CommonWorkResult userInfo = GsonUtils.parseFromJson(resultS, CommonWorkResult.class);
                if (!"200".equals(userInfo.getCode())) {
                    ToasterUtils.show(userInfo.getMessage());
                }
                if ("200".equals(userInfo.getCode())) {
                    // The row is removed from the adapter only after a "200" reply, looked up by
                    // the index given when the delete started.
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
        if (pos == 0) {
            page = 1;
            pwdLogList();
        } else {
            pageCz = 1;
            opLog();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (pos == 0) {
            ++page;
            pwdLogList();
        } else {
            ++pageCz;
            opLog();
        }
    }
}
