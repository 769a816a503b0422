/*
 * Final step of a multi-step tenant form. It edits a list of extra fees charged to the tenant and
 * a remark, gathers the tenant, lease, landlord and house parts that earlier steps post on
 * EventBus, and sends them all as one JSON body. The `msg` mode string picks which endpoint gets
 * the body. Fee state lives in two places that must stay in step: the adapter's rows and
 * `selectDicPayId`, the list of chosen dictionary ids. After a successful request it may open the
 * bill screen with the returned income record, then closes the host activity.
 */
package com.velvorio.module_all.fragment.tenant;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvorio.BaseFragment;
import com.velvorio.R;
import com.velvorio.listeners.AddTenantParamsListener;
import com.velvorio.listeners.TenantDialogOneDismissListener;
import com.velvorio.listeners.TenantDialogOneListener;
import com.velvorio.module_all.adapter.OtherFeePayAdapter;
import com.velvorio.module_all.bean.AddTenantAndBillBean;
import com.velvorio.module_all.bean.AddTenantSetting;
import com.velvorio.module_all.bean.DetailsBean;
import com.velvorio.module_all.dialog.TenantDepositChooseDialog;
import com.velvorio.module_all.dialog.TenantDialogOne;
import com.velvorio.module_all.event.FinishAddFdEvent;
import com.velvorio.module_all.listeners.TenantDepositChooseConfirmListener;
import com.velvorio.module_all.listeners.TenantOtherInfoFragmentConttroller;
import com.velvorio.module_all.model.AddHouseParams;
import com.velvorio.module_all.model.AddLandlordInfoParams;
import com.velvorio.module_all.model.AddTenantInfo;
import com.velvorio.module_all.model.AddTenantLease;
import com.velvorio.module_all.model.AddTenantOther;
import com.velvorio.module_all.model.AddTenantParam;
import com.velvorio.module_all.model.JjAddTenantCollectStickyModel;
import com.velvorio.module_zz.business.room.bill_record.CreateTenantBillActivity;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlAll;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.ConvertUtil;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.MBUtils;
import com.velvorio.tools.StringUtils;
import com.velvorio.tools.ToasterUtils;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TenantOtherInfoFragment extends BaseFragment implements TenantOtherInfoFragmentConttroller, View.OnClickListener, TenantDialogOneListener, TenantDialogOneDismissListener {
    /**
     * Set to `this` in initView; the fragment acts as its own controller.
     */
    private TenantOtherInfoFragmentConttroller controller;
    private AddTenantParamsListener paramsListener;
    /**
     * Settings bean from the previous step; a non-null `getData()` means an existing tenant record
     * is being edited, otherwise the default fee list is used. It is read during initView, so it
     * must be set first.
     */
    private AddTenantSetting.DataBean dataDTO;
    /**
     * Mode label that eventPostData matches against fixed strings to choose add, update or
     * renewal.
     */
    private String msg;
    private String tenantsId;
    private String housingId;
    private String roomId;
    /**
     * Parsed with Integer.parseInt at submit time, so it must hold integer text by then.
     */
    private String isEarnestRent;
    private TextView tvBefore;
    private TextView tvSave;
    private RecyclerView rvPayToLandlord;
    private EditText etMsg;
    private TextView tvCount;
    private LinearLayout llPayAdd;
    private OtherFeePayAdapter otherInfoPayAdapter;
    /**
     * The four parts below are filled only by the EventBus subscribers and stay null until the
     * matching event arrives.
     */
    private AddTenantInfo tenantInfo = null;
    private AddTenantLease tenantLease = null;
    private AddLandlordInfoParams landlordInfo = null;
    private AddHouseParams houseInfo = null;
    /**
     * Ids of the fee rows currently shown, matched by dicId; passed to the chooser dialog as its
     * preselection.
     */
    private List<String> selectDicPayId = new ArrayList<>();
    private String createrName;
    private String helperName;
    private String salesmanName;
    private String tenantsIdResult = "";
    /**
     * Kept as a field because setOnDismissDialogListener reads it after the approval dialog
     * closes.
     */
    private AddTenantAndBillBean result;
    private TenantDialogOne tenantDialogOne;

    public void setParamsListener(AddTenantParamsListener paramsListener) {
        this.paramsListener = paramsListener;
    }

    public void setTenantAddBeforeModel(AddTenantSetting.DataBean beforemodel, String type) {
        this.dataDTO = beforemodel;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTenantsId(String msg) {
        this.tenantsId = msg;
    }

    public void setHousingId(String msg) {
        this.housingId = msg;
    }

    public void setRoomId(String msg) {
        this.roomId = msg;
    }

    public void setIsEarnestRent(String msg) {
        this.isEarnestRent = msg;
    }

    /**
     * Values go through the setters into plain fields, not into a Bundle.
     */
    public static TenantOtherInfoFragment newInstance(AddTenantSetting.DataBean beforemodel, AddTenantParamsListener paramsListener, String msg, String housingId, String roomId, String isEarnestRent, String tenantId) {
        TenantOtherInfoFragment tenantOtherInfoFragment = new TenantOtherInfoFragment();
        tenantOtherInfoFragment.setParamsListener(paramsListener);
        tenantOtherInfoFragment.setTenantAddBeforeModel(beforemodel, "");
        tenantOtherInfoFragment.setMsg(msg);
        tenantOtherInfoFragment.setHousingId(housingId);
        tenantOtherInfoFragment.setRoomId(roomId);
        tenantOtherInfoFragment.setIsEarnestRent(isEarnestRent);
        tenantOtherInfoFragment.setTenantsId(tenantId);
        return tenantOtherInfoFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tenant_other_info_all;
    }

    @Override
    protected void initView() {
        controller = this;
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        tvBefore = findViewById(R.id.tv_before);
        tvSave = findViewById(R.id.tv_save);
        rvPayToLandlord = findViewById(R.id.rv_pay_to_landlord);
        etMsg = findViewById(R.id.et_msg);
        tvCount = findViewById(R.id.tv_count);
        llPayAdd = findViewById(R.id.ll_pay_add);

        etMsg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Refreshes the counter on every edit; the "300" is display text here, not a limit
                // enforced by this code.
                tvCount.setText(s.length() + "/300");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        setOnclickListeners(this, tvBefore, tvSave, llPayAdd);

        // Runs after the views are bound, because it writes into etMsg and the RecyclerView.
        initData();
    }

    @Override
    public void initData() {
        setAdapterList();
        // Only an existing record pre-fills the remark; an empty or missing remark writes an empty
        // string.
        if (dataDTO.getData() != null) {
            String msg = "";
            if (!TextUtils.isEmpty(dataDTO.getData().getTenantsOtherInfo().getRemark())) {
                msg = dataDTO.getData().getTenantsOtherInfo().getRemark();
            }
            etMsg.setText(msg);
        }
    }

    @Override
    public void setAdapterList() {
        // The adapter starts empty and is filled below from one of two sources.
        otherInfoPayAdapter = new OtherFeePayAdapter(new ArrayList<>(), proConText, R.layout.adapter_other_info_pay_jj);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(proConText);
        rvPayToLandlord.setLayoutManager(linearLayoutManager);

        otherInfoPayAdapter.setAttentionClickListener(attentionPayClickListener);
        rvPayToLandlord.setAdapter(otherInfoPayAdapter);

        // Editing uses the record's saved fee list; a new tenant uses the default list from
        // settings.
        if (dataDTO.getData() != null) {
            DetailsBean.DataBean.TenantsBean tenantsBean = dataDTO.getData();
            if (!(tenantsBean.getTenantsOtherInfo().getOtherCostList() == null || tenantsBean.getTenantsOtherInfo().getOtherCostList().isEmpty())) {
                otherInfoPayAdapter.setData(tenantsBean.getTenantsOtherInfo().getOtherCostList());
                for (int i = 0; i < tenantsBean.getTenantsOtherInfo().getOtherCostList().size(); i++) {
                    // Seeds the selection list with every shown row's id, so the chooser dialog
                    // opens with them ticked.
                    selectDicPayId.add(tenantsBean.getTenantsOtherInfo().getOtherCostList().get(i).getDicId());
                }
            }
        } else {
            if (dataDTO.getDefaultOtherCostList() != null && !dataDTO.getDefaultOtherCostList().isEmpty()) {
                otherInfoPayAdapter.setData(dataDTO.getDefaultOtherCostList());
                for (int i = 0; i < dataDTO.getDefaultOtherCostList().size(); i++) {
                    selectDicPayId.add(dataDTO.getDefaultOtherCostList().get(i).getDicId());
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so no events reach a destroyed fragment.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Row action handler; only the "删除" (delete) action is handled. The row's id is dropped from
     * selectDicPayId before the row leaves the adapter, because the adapter row is what supplies
     * the id to match.
     */
    OtherFeePayAdapter.AttentionClickListener attentionPayClickListener = (msg, pos) -> {
        if (msg.equals("删除")) {
            for (int j = 0; j < selectDicPayId.size(); j++) {
                if (selectDicPayId.get(j).equals(otherInfoPayAdapter.getData().get(pos).getDicId())) {
                    selectDicPayId.remove(j);
                }
            }
            otherInfoPayAdapter.removeItem(pos);
        }
    };

    @Override
    public boolean checkData() {
        // Debug log of the full fee list before validation.
        Logger.d("============= 123 " + new Gson().toJson(otherInfoPayAdapter.getData()));
        for (int i = 0; i < otherInfoPayAdapter.getData().size(); i++) {
            if (otherInfoPayAdapter.getData().get(i).getIsRequired() != null) {
                // A row blocks saving only when isRequired is 1 and method is set to a value other
                // than 2 or 4. Rows with a null flag or a null method always pass.
                if (otherInfoPayAdapter.getData().get(i).getIsRequired() == 1 && otherInfoPayAdapter.getData().get(i).getMethod() != null && otherInfoPayAdapter.getData().get(i).getMethod() != 2 && otherInfoPayAdapter.getData().get(i).getMethod() != 4) {
                    // Example: a required row with method 1 and cost "" shows "请填写" plus its name
                    // and returns false. A cost of "-5" converts to -5.0 and also fails, while "0"
                    // passes because only negatives are rejected.
                    if (StringUtils.isEmpty(otherInfoPayAdapter.getData().get(i).getCost()) || ConvertUtil.convertToDouble(otherInfoPayAdapter.getData().get(i).getCost(), 0.00) < 0) {
                        ToasterUtils.show("请填写" + otherInfoPayAdapter.getData().get(i).getDicName());
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Stores the three names from the sticky model.
     */
    public void setStickyModel(JjAddTenantCollectStickyModel jjAddTenantCollectStickyModel) {
        createrName = jjAddTenantCollectStickyModel.getCreaterName();
        helperName = jjAddTenantCollectStickyModel.getHelperName();
        salesmanName = jjAddTenantCollectStickyModel.getSalesmanName();
    }

    @Override
    public void eventPostData() {
        // The fee list and the remark are set only when non-empty; otherwise AddTenantOther keeps
        // its own defaults.
        AddTenantOther otherInfo = new AddTenantOther();
        if (!(otherInfoPayAdapter.getData() == null || otherInfoPayAdapter.getData().isEmpty())) {
            otherInfo.setOtherCostList(otherInfoPayAdapter.getData());
        }

        if (!TextUtils.isEmpty(etMsg.getText().toString())) {
            otherInfo.setRemark(etMsg.getText().toString());
        }

        AddTenantParam param = new AddTenantParam();
        // Tenant and lease parts are set even when still null, while landlord and house are set
        // only when an event supplied them.
        param.setTenantInfo(tenantInfo);
        param.setTenantLeaseInfo(tenantLease);
        param.setTenantOtherInfo(otherInfo);
        if (landlordInfo != null) {
            param.setLandlordInfo(landlordInfo);
        }
        if (houseInfo != null) {
            param.setHouseInfoDTO(houseInfo);
        }
        param.setHouseId(housingId);
        param.setRoomId(roomId);
        // Integer.parseInt throws NumberFormatException for null or non-numeric text, and that
        // happens before any request is sent.
        param.setIsEarnestRent(Integer.parseInt(isEarnestRent));


        // Both "登记租客" and "转为签约" use the add endpoint. Any other label sends nothing, but the log
        // below still runs.
        if (msg.equals("登记租客") || msg.equals("转为签约")) {
            addTenant(param);
        } else if (msg.equals("修改租客")) {
            //修改租客
            if (!TextUtils.isEmpty(tenantsId)) {
                // The tenant id is attached only for update and renewal, and only when non-empty.
                param.setTenantsId(tenantsId);
            }
            updateTenant(param);
        } else if (msg.equals("租客续约")) {
            //租客续约
            if (!TextUtils.isEmpty(tenantsId)) {
                param.setTenantsId(tenantsId);
            }
            renewalTenant(param);
        }
        // Logs the request body after the request has been started, whichever branch ran.
        Logger.d("添加租客全部：" + new Gson().toJson(param));
    }

    /**
     * Posts to the renewal endpoint. Before and Finished show and hide the progress dialog around
     * the call. On success the bill screen opens with type "update" when an income record comes
     * back, then the form closes.
     */
    private void renewalTenant(AddTenantParam param) {
        String postBody = new Gson().toJson(param);
        HttpUtils.post(proConText, HttpUrlAll.renewalTenants(), postBody, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String date) {
                Logger.d("修改租客返回 = " + date);
                AddTenantAndBillBean bean = GsonUtils.parseFromJson(date, AddTenantAndBillBean.class);
                // A null parse result means the body could not be read as the bean; the user sees
                // a generic failure and nothing else happens.
                if (bean == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // The server message is shown whether or not the code is a success.
                ToasterUtils.show(bean.getMessage());

                // Success is the string "200" in the body's code, checked separately from the
                // HTTP-level success that brought us here.
                if (!"200".equals(bean.getCode())) {
                    return;
                }
                if (bean.getData().getTenantsIncomeVO() != null) {
                    Intent intent = new Intent(getActivity(), CreateTenantBillActivity.class);
                    intent.putExtra("type", "update");
                    intent.putExtra("AddTenantCollectResultModel", bean.getData().getTenantsIncomeVO());
                    startActivity(intent);
                }
                // Notifies other listeners before the activity finishes.
                EventBus.getDefault().post(new FinishAddFdEvent());
                getActivity().finish();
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
     * Same flow as renewalTenant but on the update endpoint. It passes type "addXy" to the bill
     * screen and posts no FinishAddFdEvent.
     */
    private void updateTenant(AddTenantParam param) {
        String postBody = new Gson().toJson(param);
        HttpUtils.post(proConText, HttpUrlAll.updateTenants(), postBody, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String date) {
                Logger.d("修改租客返回 = " + date);
                AddTenantAndBillBean bean = GsonUtils.parseFromJson(date, AddTenantAndBillBean.class);

                if (bean == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                ToasterUtils.show(bean.getMessage());

                if (!"200".equals(bean.getCode())) {
                    return;
                }
                if (bean.getData().getTenantsIncomeVO() != null) {
                    Intent intent = new Intent(getActivity(), CreateTenantBillActivity.class);
                    // The type extra tells the bill screen which flow it came from.
                    intent.putExtra("type", "addXy");
                    intent.putExtra("AddTenantCollectResultModel", bean.getData().getTenantsIncomeVO());
                    startActivity(intent);
                }
                getActivity().finish();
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
     * Posts to the add endpoint. Unlike the other two requests, it keeps the parsed response in
     * `result` for the approval path.
     */
    private void addTenant(AddTenantParam param) {
        String postBody = new Gson().toJson(param);
        HttpUtils.post(proConText, HttpUrlAll.addTenants(), postBody, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String date) {
                Logger.d("添加租客返回 = " + date);
                result = GsonUtils.parseFromJson(date, AddTenantAndBillBean.class);

                if (result == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!"200".equals(result.getCode())) {
                    // The server message is shown here only for a failed code; a success shows it
                    // only on the no-approval branch.
                    ToasterUtils.show(result.getMessage());
                    return;
                }

                // An install value of "0" takes the direct path; any other value means the record
                // awaits approval.
                if (result.getData().getInstall().equals("0")) {
                    //不需要审核
                    ToasterUtils.show(result.getMessage());
                    // Tells the host activity, identified as "AddTenantActivity", to finish
                    // through the project's event model.
                    EventBus.getDefault().post(new EventBusModel("finish", "AddTenantActivity"));
                    if (result.getData().getTenantsIncomeVO() != null) {
                        Intent intent = new Intent(getActivity(), CreateTenantBillActivity.class);
                        intent.putExtra("type", "add");
                        intent.putExtra("AddTenantCollectResultModel", result.getData().getTenantsIncomeVO());
                        startActivity(intent);
                    }
                    getActivity().finish();
                } else {
                    //需要审核
                    String createByName = TextUtils.isEmpty(result.getData().getCreaterName()) ? "" : result.getData().getCreaterName();
                    String approvalTime = !TextUtils.isEmpty(result.getData().getCreaterTime()) ? result.getData().getCreaterTime() : "";
                    String msg = "提交人: " + createByName + ", 发起审核时间为：" + approvalTime + "。你可前往“业务审批”中查看此数据。";
                    // Sign 34 identifies this dialog. The fragment is both its click and its
                    // dismiss listener, so closing it continues in setOnDismissDialogListener.
                    tenantDialogOne = new TenantDialogOne(34, TenantOtherInfoFragment.this, msg, TenantOtherInfoFragment.this);
                    tenantDialogOne.show(getFragmentManager(), "TenantDialogOne");
                }
                // Posted after every "200" response from the add endpoint, on both the direct and
                // the approval branch.
                EventBus.getDefault().post(new FinishAddFdEvent());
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
     * The four subscribers are overloads; EventBus routes each posted object by its parameter type
     * and delivers on the main thread. A later post replaces the stored value, while a null keeps
     * the previous one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getReturnParams(AddTenantLease addTenantLease) {
        Logger.d("租客信息22：" + new Gson().toJson(addTenantLease));
        if (addTenantLease != null) {
            tenantLease = addTenantLease;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getReturnParams(AddTenantInfo addTenantInfo) {
        Logger.d("租客信息11：" + new Gson().toJson(addTenantInfo));
        if (addTenantInfo != null) {
            tenantInfo = addTenantInfo;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getReturnParams(AddLandlordInfoParams addLandlordInfoParams) {
        Logger.d("租客信息22-landlord：" + new Gson().toJson(addLandlordInfoParams));
        if (addLandlordInfoParams != null) {
            landlordInfo = addLandlordInfoParams;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getReturnParams(AddHouseParams addHouseParams) {
        Logger.d("租客信息22-house：" + new Gson().toJson(addHouseParams));
        if (addHouseParams != null) {
            houseInfo = addHouseParams;
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_before:
                // Back navigation is handed to the host through the params listener.
                paramsListener.onTenantDepositeInfoReady();
                break;
            case R.id.tv_save:
                // The && short-circuits, so on a fast repeat tap checkData does not run and no
                // toast appears.
                if (!new MBUtils().isFastClick() && checkData()) {
                    eventPostData();
                }
                break;
            case R.id.ll_pay_add:
                // Offers every configured fee with the current ids preselected; the result returns
                // through deliverConfirmPayListener.
                new TenantDepositChooseDialog("向租客收取其他费", dataDTO.getAllOtherCostList(), selectDicPayId, deliverConfirmPayListener, "add")
                        .show(getChildFragmentManager(), "ChildOptionDialogAdd");
                break;
        }
    }

    /**
     * Receives the chooser's result and reconciles the adapter rows with the new selection.
     */
    TenantDepositChooseConfirmListener deliverConfirmPayListener = new TenantDepositChooseConfirmListener() {

        @Override
        public void onChildOptionConfirm(List<AddTenantSetting.DataBean.DefaultOtherCostListBean> selectItems, List<String> selectedItemIds) {
            // The dialog's id list becomes the selection list from here on.
            selectDicPayId = selectedItemIds;

            // Walks backwards so removing a row does not shift the indices still to be visited.
            for (int i = otherInfoPayAdapter.getData().size() - 1; i >= 0; i--) {
                if (!selectDicPayId.contains(otherInfoPayAdapter.getData().get(i).getDicId())) {
                    otherInfoPayAdapter.getData().remove(i);
                }
            }
            // Only items missing from the adapter are appended, so rows that stay selected keep
            // the costs already typed in. Example: rows A,B with a selection of B,C removes A,
            // keeps B and appends C.
            for (int j = 0; j < selectItems.size(); j++) {
                if (selectDicPayId.contains(selectItems.get(j).getDicId())) {
                    boolean isSame = false;
                    for (int i = 0; i < otherInfoPayAdapter.getData().size(); i++) {
                        if (otherInfoPayAdapter.getData().get(i).getDicId().equals(selectItems.get(j).getDicId())) {
                            isSame = true;
                            break;
                        }
                    }
                    if (!isSame) {
                        otherInfoPayAdapter.getData().add(selectItems.get(j));
                    }
                }
            }
            // One full refresh covers both the removals and the additions.
            otherInfoPayAdapter.notifyDataSetChanged();
        }

        @Override
        public void onDefaultChildOptionConfirm(List<AddTenantSetting.DataBean.DefaultOtherCostListBean> selectItems) {
            List<String> smallRequired = new ArrayList<>();//必须默认tag

            for (int i = 0; i < selectItems.size(); i++) {
                // A default with a null flag is treated as not required, as in checkData.
                if (selectItems.get(i).getIsRequired() != null && selectItems.get(i).getIsRequired() == 1) {
                    smallRequired.add(selectItems.get(i).getDicId());
                    boolean isSame = false;
                    for (int j = 0; j < otherInfoPayAdapter.getData().size(); j++) {
                        if (otherInfoPayAdapter.getData().get(j).getDicId().equals(selectItems.get(i).getDicId())) {
                            isSame = true;
                            break;
                        }
                    }
                    if (!isSame) {
                        otherInfoPayAdapter.getData().add(selectItems.get(i));
                        if (!selectDicPayId.contains(selectItems.get(i).getDicId())) {
                            selectDicPayId.add(selectItems.get(i).getDicId());
                        }
                    }
                }
            }

            // A second pass syncs the required flag of every matching row to the default's flag, 1
            // or 0, so a row added earlier as optional can become required for checkData.
            for (int m = 0; m < selectItems.size(); m++) {
                for (int n = 0; n < otherInfoPayAdapter.getData().size(); n++) {
                    if (otherInfoPayAdapter.getData().get(n).getDicId().equals(selectItems.get(m).getDicId())) {
                        if (selectItems.get(m).getIsRequired() != null && selectItems.get(m).getIsRequired() == 1) {
                            otherInfoPayAdapter.getData().get(n).setIsRequired(1);
                        } else {
                            otherInfoPayAdapter.getData().get(n).setIsRequired(0);
                        }
                    }
                }
            }
            otherInfoPayAdapter.notifyDataSetChanged();
            // Passes the required ids on through the controller method; its body here is empty.
            setDefaultChildOptions(1, smallRequired);
        }
    };

    /**
     * Controller and dialog callbacks below with empty bodies do nothing in this fragment.
     */
    @Override
    public void setDefaultChildOptions(int type, List<String> optionId) {

    }

    @Override
    public void setOnClickDialogListener(int sign, Boolean boo) {

    }

    @Override
    public void setTenantsIdResult(String tenantId) {

    }

    /**
     * Continues the approval path once the dialog closes, ignoring the sign. It repeats the direct
     * branch of addTenant without the toast and relies on `result` still holding that response.
     */
    @Override
    public void setOnDismissDialogListener(int sign) {
        EventBus.getDefault().post(new EventBusModel("finish", "AddTenantActivity"));
        if (result.getData().getTenantsIncomeVO() != null) {
            Intent intent = new Intent(getActivity(), CreateTenantBillActivity.class);
            intent.putExtra("type", "add");
            intent.putExtra("AddTenantCollectResultModel", result.getData().getTenantsIncomeVO());
            startActivity(intent);
        }
        getActivity().finish();
    }

    @Override
    public void getChildOptions(int type) {

    }
}
