/*
 * Edits the other-costs list and remark of an existing deposit record, then sends the whole record
 * back to the server. The host seeds it through newInstance with an UpdateBeforeVO and a business
 * type. initView binds the views and runs initData, which registers with EventBus, restores saved
 * cost rows and the remark, and fetches the selectable cost options. The user picks rows through
 * AddTenantDepositChooseDialog, whose confirm callbacks keep the adapter rows and selectDicPayId
 * in step. The model gathered by earlier steps arrives over EventBus into result, and save fills
 * in the costs and remark before posting it.
 */
package com.velvorio.module_zz.business.room.deposit;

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
import com.velvorio.listeners.AddTenantDepositChooseConfirmListener;
import com.velvorio.listeners.AddTenantParamsListener;
import com.velvorio.module_all.adapter.AddTenantOtherInfoPayAdapter;
import com.velvorio.module_all.dialog.AddTenantDepositChooseDialog;
import com.velvorio.module_all.listeners.AddTenantOtherFragmentConttroller;
import com.velvorio.module_zz.model.AddTenantDepositChildOptionsModel;
import com.velvorio.module_zz.model.AddTenantDepositCollectModel;
import com.velvorio.module_zz.model.CommonWorkResult;
import com.velvorio.module_zz.model.EarnestBeforeVO;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.TenantChildOption;
import com.velvorio.module_zz.model.TenantDefaultOptionParam;
import com.velvorio.module_zz.model.UpdateBeforeVO;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.ConvertUtil;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.StringUtils;
import com.velvorio.tools.TextStringUtils;
import com.velvorio.tools.ToasterUtils;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UpdateTenantOtherFragment extends BaseFragment implements View.OnClickListener {

    private LinearLayout llPayAdd, llPayDefault;

    private RecyclerView rvPayToLandlord;

    private EditText etMsg;

    private TextView tvCount, tvBefore, tvSave;

    /**
     * Holds the cost rows the user edits; its data list is read and changed directly by the dialog
     * callbacks, validation and the save step.
     */
    private AddTenantOtherInfoPayAdapter otherInfoPayAdapter;

    /**
     * Options the server offers for this business type; getChildOptions refills this same list
     * object, and the dialogs are handed it directly.
     */
    private List<TenantChildOption> childOptionsPayAdd = new ArrayList<>();
    /**
     * Ids of the chosen cost items, meant to mirror the adapter rows; a dialog confirm replaces it
     * with the dialog's own list.
     */
    private List<String> selectDicPayId = new ArrayList<>();

    private AddTenantParamsListener paramsListener;

    private AddTenantOtherFragmentConttroller controller;

    /**
     * Record built by the earlier steps, received through sentParsms; stays null until such an
     * event is posted, and save writes its costs and remark into it.
     */
    private AddTenantDepositCollectModel result = null;
    private EarnestBeforeVO earnestBeforeVO = null;

    /**
     * Both are set before the view exists; businessType is sent with the option query and stamped
     * on every cost row when saving.
     */
    private  UpdateBeforeVO updateModel;
    private  int businessType;

    public void setParamsListener(AddTenantParamsListener paramsListener) {
        this.paramsListener = paramsListener;
    }

    /**
     * Must run before initView, because initData reads updateModel to decide what to restore.
     */
    public void setTenantAddBeforeModel(UpdateBeforeVO updateBeforeVO, int type) {
        updateModel = updateBeforeVO;
        businessType = type;
    }

    /**
     * Sets the listener and seed data on a fresh fragment so they are in place before the view is
     * created.
     */
    public static UpdateTenantOtherFragment newInstance(UpdateBeforeVO updateBeforeVO, int type, AddTenantParamsListener listener) {
        UpdateTenantOtherFragment fragment = new UpdateTenantOtherFragment();
        fragment.setParamsListener(listener);
        fragment.setTenantAddBeforeModel(updateBeforeVO, type);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_tenant_other;
    }

    /**
     * Views are bound before initData, since initData attaches a watcher to etMsg and click
     * handlers to the other views.
     */
    @Override
    protected void initView() {
        llPayAdd = (LinearLayout) findViewById(R.id.ll_pay_add);
        llPayDefault = (LinearLayout) findViewById(R.id.ll_pay_default);
        rvPayToLandlord = (RecyclerView) findViewById(R.id.rv_pay_to_landlord);
        etMsg = (EditText) findViewById(R.id.et_msg);
        tvCount = (TextView) findViewById(R.id.tv_count);
        tvBefore = (TextView) findViewById(R.id.tv_before);
        tvSave = (TextView) findViewById(R.id.tv_save);
        initData();
    }

    private void initData() {
        // The registration check avoids the error EventBus raises when the same subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        etMsg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against 300, for example 12 typed characters gives
                // "12/300"; the watcher only displays the count.
                tvCount.setText(s.length() + "/300");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        setOnclickListeners(this, llPayAdd, llPayDefault, tvBefore, tvSave);

        // Without an update model, the adapter starts empty and no saved values are restored.
        if (updateModel != null && updateModel.getEarnestBeforeVO() != null){
            earnestBeforeVO = updateModel.getEarnestBeforeVO();
        }
        // setAdapterList has to run before initViewData, because it creates the adapter that
        // initViewData fills.
        setAdapterList();
        if (updateModel != null){
            initViewData();
        }
    }
    /**
     * When both the earnest cost list and otherCosts are present, this runs after setAdapterList,
     * so the otherCosts ids are appended after the earnest ids already collected.
     */
    private void initViewData() {
        if (updateModel.getOtherCosts() != null && updateModel.getOtherCosts().size() > 0) {
            otherInfoPayAdapter.setData(updateModel.getOtherCosts());
                for (int i = 0; i < updateModel.getOtherCosts().size(); i++) {
                    // String.valueOf turns each saved id into a String, the form the selection
                    // comparisons use.
                    selectDicPayId.add(String.valueOf(updateModel.getOtherCosts().get(i).getDicId()));
                }
        }
        if (!TextUtils.isEmpty(updateModel.getRemark())){
            etMsg.setText(updateModel.getRemark());
        }

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors the guarded registration in initData so the fragment stops receiving events
        // after it is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void setAdapterList() {
        // The adapter starts empty, and the delete callback is attached before any saved rows are
        // set.
        otherInfoPayAdapter = new AddTenantOtherInfoPayAdapter(new ArrayList<>(), proConText, R.layout.adapter_other_info_pay);
        otherInfoPayAdapter.setAttentionClickListener(attentionPayClickListener);
        rvPayToLandlord.setLayoutManager(new LinearLayoutManager(proConText));
        rvPayToLandlord.setAdapter(otherInfoPayAdapter);

        //设置保存的租客费用数据
        if (earnestBeforeVO != null && earnestBeforeVO.getCostList() != null && earnestBeforeVO.getCostList().size() > 0) {
                otherInfoPayAdapter.setData(earnestBeforeVO.getCostList());
            for (int i = 0; i < earnestBeforeVO.getCostList().size(); i++) {
                selectDicPayId.add(String.valueOf(earnestBeforeVO.getCostList().get(i).getDicId()));
            }
        }
        // The option list loads in the background; until it returns, childOptionsPayAdd stays
        // empty and a dialog opened then has nothing to offer.
        getChildOptions(1);

    }

    /**
     * Requests the options for the given type and businessType; only a parsed reply with code
     * "200" and a non-empty list replaces childOptionsPayAdd, while an empty list or another code
     * only shows a toast and keeps the previous options.
     */
    private void getChildOptions(int type) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("businessType", businessType);
        httpParams.put("type", type);
        HttpUtils.get(proConText, HttpUrlW.getChildOptions(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d(result);
                AddTenantDepositChildOptionsModel bean = GsonUtils.parseFromJson(result, AddTenantDepositChildOptionsModel.class);
                if (bean == null) {
                    ToasterUtils.show("网络访问失败");
                } else {
                    if ("200".equals(bean.getCode())) {
                        List<TenantChildOption> list = bean.getData();
                        if (list == null || list.size() == 0) {
                            ToasterUtils.show("暂无可选择项");
                        } else {
                            // Clearing and refilling keeps the same list object, so dialogs built
                            // from childOptionsPayAdd see the new options.
                            childOptionsPayAdd.clear();
                            childOptionsPayAdd.addAll(list);
                        }
                    } else {
                        ToasterUtils.show(bean.getMessage());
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
     * Handles row buttons; only the "删除" action is acted on. It looks up the row's id before
     * removeItem, because after removal the position would point at a different row.
     */
    AddTenantOtherInfoPayAdapter.AttentionClickListener attentionPayClickListener = new AddTenantOtherInfoPayAdapter.AttentionClickListener() {
        @Override
        public void callBack(String btnMsg, int postion) {
            if (btnMsg.equals("删除")) {
                for (int i = 0; i < selectDicPayId.size(); i++) {
                    if (selectDicPayId.get(i).equals(otherInfoPayAdapter.getData().get(postion).getDicId())) {
                        selectDicPayId.remove(i);
                    }
                }
                otherInfoPayAdapter.removeItem(postion);
            }
        }
    };
    AddTenantDepositChooseConfirmListener deliverConfirmPayListener = new AddTenantDepositChooseConfirmListener() {
        @Override
        public void onChildOptionConfirm(List<TenantChildOption> data, List<String> selectId) {
            // From here selectDicPayId is the dialog's list, so later changes to either one are
            // shared.
            selectDicPayId = selectId;
            // Walks backwards so removing a row does not shift rows not yet checked. For example,
            // rows A, B, C with selection {A, C} leave A and C.
            for (int i = otherInfoPayAdapter.getData().size() - 1; i >= 0; i--) {
                if (!selectDicPayId.contains(otherInfoPayAdapter.getData().get(i).getDicId())) {
                    otherInfoPayAdapter.getData().remove(i);
                }
            }
            // Appends selected options that are not yet rows and keeps existing rows, so costs
            // already typed into them survive. With rows A, C and selection {A, C, D}, only D is
            // added.
            for (int i = 0; i < data.size(); i++) {
                if (selectDicPayId.contains(data.get(i).getDicId())) {
                    boolean exist = false;
                    for (int j = 0; j < otherInfoPayAdapter.getData().size(); j++) {
                        if (otherInfoPayAdapter.getData().get(j).getDicId().equals(data.get(i).getDicId())) {
                            exist = true;
                            break;
                        }
                    }
                    if (!exist) {
                        otherInfoPayAdapter.getData().add(data.get(i));
                    }
                }
            }
            otherInfoPayAdapter.notifyDataSetChanged();
        }

        @Override
        public void onDefaultChildOptionConfirm(List<TenantChildOption> data) {
            List<String> defaultDicId = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getNotCancel() == 1) {
                    defaultDicId.add(data.get(i).getDicId());
                    boolean exist = false;
                    for (int j = 0; j < otherInfoPayAdapter.getData().size(); j++) {
                        if (otherInfoPayAdapter.getData().get(j).getDicId().equals(data.get(i).getDicId())) {
                            exist = true;
                            break;
                        }
                    }
                    if (!exist) {
                        otherInfoPayAdapter.getData().add(data.get(i));
                        if (!selectDicPayId.contains(data.get(i).getDicId())) {
                            selectDicPayId.add(data.get(i).getDicId());
                        }
                    }
                }
            }
            // This second pass also updates rows that were already present, clearing the flag on
            // any option whose notCancel is not 1.
            for (int i = 0; i < data.size(); i++) {
                for (int j = 0; j < otherInfoPayAdapter.getData().size(); j++) {
                    if (otherInfoPayAdapter.getData().get(j).getDicId().equals(data.get(i).getDicId())) {
                        if (data.get(i).getNotCancel() == 1) {
                            otherInfoPayAdapter.getData().get(j).setNotCancel(1);
                        } else {
                            otherInfoPayAdapter.getData().get(j).setNotCancel(0);
                        }
                    }
                }
            }
            otherInfoPayAdapter.notifyDataSetChanged();
            // Sends the collected default ids to the server; an empty list is sent as an empty
            // string.
            setDefaultChildOptions(1, defaultDicId);
        }
    };

    /**
     * 设置默认费用项
     */
    private void setDefaultChildOptions(int type, List<String> defaultOptions) {
        String defaultString = "";
        if (defaultOptions.size() > 0) {
            defaultString = TextStringUtils.listToString(defaultOptions);
        }
        TenantDefaultOptionParam tenantDefaultOptionParam = new TenantDefaultOptionParam(type, 2, defaultString);
        HttpUtils.post(proConText, HttpUrlW.setDefauldChildOptions(), new Gson().toJson(tenantDefaultOptionParam), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d(result);
                CommonWorkResult bean = GsonUtils.parseFromJson(result, CommonWorkResult.class);
                if (bean == null) {
                    ToasterUtils.show("网络访问失败");
                } else {
                    ToasterUtils.show(bean.getMessage());
                    getChildOptions(type);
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
     * Rejects the first row that is required (isRequired 1), whose method is set and is neither
     * "2" nor "4", and whose cost is empty or below zero. For example, a required row with method
     * "1" and cost "" shows "请填写" plus its name and returns false, while the same row with method
     * "2" is skipped.
     */
    private boolean checkData() {
        for (int i = 0; i < otherInfoPayAdapter.getData().size(); i++) {
            if (otherInfoPayAdapter.getData().get(i).getIsRequired() != null && otherInfoPayAdapter.getData().get(i).getIsRequired() == 1) {
                if (otherInfoPayAdapter.getData().get(i).getMethod() != null && !otherInfoPayAdapter.getData().get(i).getMethod().equals("2") && !otherInfoPayAdapter.getData().get(i).getMethod().equals("4")) {
                    if (StringUtils.isEmpty(otherInfoPayAdapter.getData().get(i).getCost()) || ConvertUtil.convertToDouble(otherInfoPayAdapter.getData().get(i).getCost(), 0) < 0) {
                        ToasterUtils.show("请填写" + otherInfoPayAdapter.getData().get(i).getDicName());
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Turns each row into an OtherCostsDTO. A row without a method is sent as method "2" with an
     * empty amount. A row with a method but a blank cost also gets an empty amount. Any other cost
     * is converted to a double and passed to roundOne with 2.
     */
    private void eventPostData() {
        List<AddTenantDepositCollectModel.OtherCostsDTO> otherCosts = new ArrayList<>();
        for (int i = 0; i < otherInfoPayAdapter.getData().size(); i++) {
            AddTenantDepositCollectModel.OtherCostsDTO costBean = new AddTenantDepositCollectModel.OtherCostsDTO();
            costBean.setBusinessType(businessType);
            costBean.setDicId(otherInfoPayAdapter.getData().get(i).getDicId());
            if (StringUtils.isNotEmpty(otherInfoPayAdapter.getData().get(i).getMethod())) {
                costBean.setCostMethod(otherInfoPayAdapter.getData().get(i).getMethod());
            } else {
                costBean.setCostMethod("2");
            }
            if (StringUtils.isNotEmpty(otherInfoPayAdapter.getData().get(i).getMethod())) {
                if (TextUtils.isEmpty(otherInfoPayAdapter.getData().get(i).getCost())) {
                    costBean.setCostMoney("");
                } else {
                    costBean.setCostMoney(ConvertUtil.roundOne(ConvertUtil.convertToDouble(otherInfoPayAdapter.getData().get(i).getCost(), 0d), 2));
                }
            } else {
                costBean.setCostMoney("");
            }
            costBean.setCostName(otherInfoPayAdapter.getData().get(i).getDicName());
            otherCosts.add(costBean);
        }

        // Relies on result having arrived through sentParsms before save is tapped.
        result.setOtherCosts(otherCosts);
        if (TextUtils.isEmpty(etMsg.getText().toString())) {
            result.setRemark("");

        } else {
            result.setRemark(etMsg.getText().toString());
        }
        //网络请求
                update(result);

    }

    /**
     * Delivered on the main thread; a null event is ignored, so an earlier model stays in place.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(AddTenantDepositCollectModel model) {
        if (model != null) {
            result = model;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The "add" and "def" dialogs share the same option list, the same selection list and
            // one confirm listener; only the mode string differs.
            case R.id.ll_pay_add:
                AddTenantDepositChooseDialog chooseChildOptionDialog = new AddTenantDepositChooseDialog("其他支付的费用", childOptionsPayAdd, selectDicPayId, deliverConfirmPayListener, "add");
                chooseChildOptionDialog.show(getChildFragmentManager(), "ChildOptionDialog");

                break;
            case R.id.ll_pay_default:
                chooseChildOptionDialog = new AddTenantDepositChooseDialog("其他支付的费用", childOptionsPayAdd, selectDicPayId, deliverConfirmPayListener, "def");
                chooseChildOptionDialog.show(getChildFragmentManager(), "ChildOptionDialog");
                break;
            case R.id.tv_before:
                // Steps back through paramsListener, which must be supplied through newInstance or
                // setParamsListener.
                paramsListener.onTenantDepositeInfoReady();
                break;
            case R.id.tv_save:
                // Nothing is sent unless every required row passes checkData.
                if (checkData()) {
                    eventPostData();
                }
                break;
        }
    }

    public void setTenantsIdResult(String tenantId) {

    }

    /**
     * Posts the whole record as JSON. Any parsed reply shows its message, and only code "200"
     * posts the "finish" event tagged "UpdateTenantDepositActivity"; other codes leave the screen
     * open for another try.
     */
    private void update(AddTenantDepositCollectModel params) {
        HttpUtils.post(proConText, HttpUrlW.updateEarnest(), new Gson().toJson(params), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("修改定金返回 = "  + result);
                CommonWorkResult bean = GsonUtils.parseFromJson(result, CommonWorkResult.class);
                if (bean == null) {
                    ToasterUtils.show("网络访问失败");
                } else {
                    ToasterUtils.show(bean.getMessage());
                    if ("200".equals(bean.getCode())) {
                        EventBus.getDefault().post(new EventBusModel("finish", "UpdateTenantDepositActivity"));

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

}
