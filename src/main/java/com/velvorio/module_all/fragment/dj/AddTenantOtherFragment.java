package com.velvorio.module_all.fragment.dj;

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
import com.velvorio.listeners.AddTenantDepositChooseConfirmListener;
import com.velvorio.listeners.AddTenantParamsListener;
import com.velvorio.module_all.activity.dj.AddTenantDepositCollectActivity;
import com.velvorio.module_all.adapter.AddTenantOtherInfoPayAdapter;
import com.velvorio.module_all.dialog.AddTenantDepositChooseDialog;
import com.velvorio.module_all.listeners.AddTenantOtherFragmentConttroller;
import com.velvorio.module_zz.model.AddTenantDepositChildOptionsModel;
import com.velvorio.module_zz.model.AddTenantDepositCollectModel;
import com.velvorio.module_zz.model.CommonWorkResult;
import com.velvorio.module_zz.model.TenantAddDepositBeforeModel;
import com.velvorio.module_zz.model.TenantChildOption;
import com.velvorio.module_zz.model.TenantDefaultOptionParam;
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

/**
 * Fragment for the "other" fees paid to the landlord and the free-text remark. On save it posts
 * sticky events and opens AddTenantDepositCollectActivity. The selected fee rows are in
 * otherInfoPayAdapter, and their dicIds are mirrored in selectDicPayId.
 */
public class AddTenantOtherFragment extends BaseFragment implements AddTenantOtherFragmentConttroller, View.OnClickListener {
    private LinearLayout llPayAdd;
    private LinearLayout llPayDefault;
    private RecyclerView rvPayToLandlord;
    private EditText etMsg;
    private TextView tvCount;
    private TextView tvBefore;
    private TextView tvSave;
    private AddTenantOtherFragmentConttroller controller;
    private List<TenantChildOption> childOptionsPayAdd = new ArrayList<>();
    private List<String> selectDicPayId = new ArrayList<>();
    private AddTenantOtherInfoPayAdapter otherInfoPayAdapter;
    private AddTenantDepositCollectModel result = null;
    private AddTenantParamsListener paramsListener;
    private int businessType;
    private TenantAddDepositBeforeModel.DataDTO dataDTO;

    public void setParamsListener(AddTenantParamsListener paramsListener) {
        this.paramsListener = paramsListener;
    }

    public void setTenantAddBeforeModel(TenantAddDepositBeforeModel.DataDTO dataDTO, int businessType) {
        this.dataDTO = dataDTO;
        this.businessType = businessType;
    }

    /**
     * Values are set on fields, not in arguments. dataDTO must be non-null before initView runs,
     * because setAdapterList dereferences it.
     */
    public static AddTenantOtherFragment newInstance(TenantAddDepositBeforeModel.DataDTO dataDTO, int businessType, AddTenantParamsListener paramsListener) {
        AddTenantOtherFragment addTenantOtherFragment = new AddTenantOtherFragment();
        addTenantOtherFragment.setParamsListener(paramsListener);
        addTenantOtherFragment.setTenantAddBeforeModel(dataDTO, businessType);
        return addTenantOtherFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_tenant_other;
    }

    @Override
    protected void initView() {
        controller = this;
        // EventBus throws if the same subscriber registers twice, so registration is guarded in
        // case initView runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        llPayAdd = findViewById(R.id.ll_pay_add);
        llPayDefault = findViewById(R.id.ll_pay_default);
        rvPayToLandlord = findViewById(R.id.rv_pay_to_landlord);
        etMsg = findViewById(R.id.et_msg);
        tvCount = findViewById(R.id.tv_count);
        tvBefore = findViewById(R.id.tv_before);
        tvSave = findViewById(R.id.tv_save);

        etMsg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvCount.setText(s.length() + "/300");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        controller.setAdapterList();

        setOnclickListeners(this, llPayAdd, llPayDefault, tvBefore, tvSave);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void setAdapterList() {
        otherInfoPayAdapter = new AddTenantOtherInfoPayAdapter(new ArrayList<>(), proConText, R.layout.adapter_other_info_pay);
        otherInfoPayAdapter.setAttentionClickListener(attentionPayClickListener);
        rvPayToLandlord.setLayoutManager(new LinearLayoutManager(proConText));
        rvPayToLandlord.setAdapter(otherInfoPayAdapter);
        // Rows from the pre-filled cost list start out selected, so their dicIds are seeded into
        // selectDicPayId and the chooser dialog shows them as checked.
        if (dataDTO.getCostList() != null && dataDTO.getCostList().size() > 0) {
            otherInfoPayAdapter.setData(dataDTO.getCostList());
            for (int i = 0; i < dataDTO.getCostList().size(); i++) {
                selectDicPayId.add(String.valueOf(dataDTO.getCostList().get(i).getDicId()));
            }
        }
        // Type 1 is the option category this fragment uses. onDefaultChildOptionConfirm also saves
        // defaults with type 1.
        controller.getChildOptions(1);
    }

    @Override
    public void getChildOptions(int type) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("businessType", businessType);
        httpParams.put("type", type);
        HttpUtils.get(proConText, HttpUrlW.getChildOptions(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d(s);
                AddTenantDepositChildOptionsModel result = GsonUtils.parseFromJson(s, AddTenantDepositChildOptionsModel.class);
                if (result == null) {
                    ToasterUtils.show("网络访问失败");
                } else {
                    // The response code is compared as the string "200".
                    if (!"200".equals(result.getCode())) {
                        ToasterUtils.show(result.getMessage());
                    } else {
                        List<TenantChildOption> childOptions = result.getData();
                        // An empty or missing list leaves the previously loaded options in place.
                        if (childOptions == null || childOptions.size() == 0) {
                            ToasterUtils.show("暂无可选择项");
                        } else {
                            // The list is refilled in place rather than replaced, so the same list
                            // object stays shared with the chooser dialogs.
                            childOptionsPayAdd.clear();
                            childOptionsPayAdd.addAll(childOptions);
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

    @Override
    public void setDefaultChildOptions(int type, List<String> optionId) {
        String strs = "";
        // With no default ids, an empty string is sent.
        if (optionId.size() > 0) {
            strs = TextStringUtils.listToString(optionId);
        }
        TenantDefaultOptionParam param = new TenantDefaultOptionParam(type, businessType, strs);
        HttpUtils.post(proConText, HttpUrlW.setDefauldChildOptions(), new Gson().toJson(param),
                new HttpCallBack() {
                    @Override
                    public void OnFailed() {
                        ToasterUtils.show("网络连接出错");
                    }

                    @Override
                    public void OnSucceess(String s) {
                        Logger.d(s);
                        CommonWorkResult result = GsonUtils.parseFromJson(s, CommonWorkResult.class);
                        if (result == null) {
                            ToasterUtils.show("网络访问失败");
                        } else {
                            // The server message is shown whatever its code. Options of the same
                            // type are then reloaded so the dialogs pick up the new defaults.
                            ToasterUtils.show(result.getMessage());
                            controller.getChildOptions(type);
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
     * Only rows with isRequired == 1 and a non-null method other than "2" need a cost. The check
     * fails on an empty or negative cost and stops at the first such row. A cost that does not
     * parse becomes 0.0 and passes; for example, "abc" becomes 0.0.
     */
    @Override
    public boolean checkData() {
        for (int i = 0; i < otherInfoPayAdapter.getData().size(); i++) {
            if (otherInfoPayAdapter.getData().get(i).getIsRequired() != null && otherInfoPayAdapter.getData().get(i).getIsRequired() == 1) {
                if (otherInfoPayAdapter.getData().get(i).getMethod() != null && !otherInfoPayAdapter.getData().get(i).getMethod().equals("2")) {
                    if (StringUtils.isEmpty(otherInfoPayAdapter.getData().get(i).getCost()) || ConvertUtil.convertToDouble(otherInfoPayAdapter.getData().get(i).getCost(), 0.0) < 0) {
                        ToasterUtils.show("请填写" + otherInfoPayAdapter.getData().get(i).getDicName());
                        return false;
                    }
                }
            }
        }
        return true;
    }

    @Override
    public void setTenantsIdResult(String tenantsId) {

    }

    /**
     * result must already have been delivered through sentParsms before this runs. It is filled in
     * here and then handed on by sticky event.
     */
    @Override
    public void eventPostData() {
        List<AddTenantDepositCollectModel.OtherCostsDTO> otherCosts = new ArrayList<>();
        for (int i = 0; i < otherInfoPayAdapter.getData().size(); i++) {
            AddTenantDepositCollectModel.OtherCostsDTO costsDTO = new AddTenantDepositCollectModel.OtherCostsDTO();
            costsDTO.setBusinessType(businessType);
            costsDTO.setDicId(otherInfoPayAdapter.getData().get(i).getDicId());
            // A row with no method is sent as method "2" with an empty amount. Otherwise a
            // non-empty cost goes through convertToDouble (0.0 on failure) and roundOne with 2.
            if (StringUtils.isNotEmpty(otherInfoPayAdapter.getData().get(i).getMethod())) {
                costsDTO.setCostMethod(otherInfoPayAdapter.getData().get(i).getMethod());
            } else {
                costsDTO.setCostMethod("2");
            }
            if (StringUtils.isNotEmpty(otherInfoPayAdapter.getData().get(i).getMethod())) {
                if (TextUtils.isEmpty(otherInfoPayAdapter.getData().get(i).getCost())) {
                    costsDTO.setCostMoney("");
                } else {
                    costsDTO.setCostMoney(ConvertUtil.roundOne(ConvertUtil.convertToDouble(otherInfoPayAdapter.getData().get(i).getCost(), 0.0), 2));
                }
            } else {
                costsDTO.setCostMoney("");
            }
            costsDTO.setCostName(otherInfoPayAdapter.getData().get(i).getDicName());
            otherCosts.add(costsDTO);
        }
        result.setOtherCosts(otherCosts);
        if (TextUtils.isEmpty(etMsg.getText().toString())) {
            result.setRemark("");
        } else {
            result.setRemark(etMsg.getText().toString());
        }
        // Sticky posts stay available, so AddTenantDepositCollectActivity can receive both objects
        // after it starts and registers.
        EventBus.getDefault().postSticky(result);
        EventBus.getDefault().postSticky(dataDTO);
        Intent intent = new Intent(proConText, AddTenantDepositCollectActivity.class);
        intent.putExtra("isApproval", dataDTO.getIsApproval());
        intent.putExtra("type", "add");
        intent.putExtra("businessType", businessType);
        startActivity(intent);
    }


    /**
     * 接收参数
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(AddTenantDepositCollectModel modelResult) {
        // A null event is ignored, and the last received model is kept.
        if (modelResult != null) {
            result = modelResult;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_pay_add) {
            // "add" and "def" open the same dialog in different modes. Both share
            // childOptionsPayAdd and selectDicPayId.
            AddTenantDepositChooseDialog addTenantDepositChooseDialog = new AddTenantDepositChooseDialog("其他支付的费用", childOptionsPayAdd, selectDicPayId, deliverConfirmPayListener, "add");
            addTenantDepositChooseDialog.show(getChildFragmentManager(), "ChildOptionDialog");
        } else if (id == R.id.ll_pay_default) {
            AddTenantDepositChooseDialog addTenantDepositChooseDialog2 = new AddTenantDepositChooseDialog("其他支付的费用", childOptionsPayAdd, selectDicPayId, deliverConfirmPayListener, "def");
            addTenantDepositChooseDialog2.show(getChildFragmentManager(), "ChildOptionDialog");
        } else if (id == R.id.tv_before) {
            paramsListener.onTenantDepositeInfoReady();
        } else if (id == R.id.tv_save) {
            if (checkData()) {
                eventPostData();
            }
        }
    }

    AddTenantOtherInfoPayAdapter.AttentionClickListener attentionPayClickListener = new AddTenantOtherInfoPayAdapter.AttentionClickListener() {
        @Override
        public void callBack(String message, int position) {
            // The id is matched against the row at position before removeItem runs, while that
            // index still refers to the deleted row.
            if (message.equals("删除")) {
                for (int i = 0; i < selectDicPayId.size(); i++) {
                    if (selectDicPayId.get(i).equals(otherInfoPayAdapter.getData().get(position).getDicId())) {
                        selectDicPayId.remove(i);
                    }
                }
                otherInfoPayAdapter.removeItem(position);
            }
        }
    };

    AddTenantDepositChooseConfirmListener deliverConfirmPayListener = new AddTenantDepositChooseConfirmListener() {
        @Override
        public void onChildOptionConfirm(List<TenantChildOption> childOptions, List<String> selectChildIds) {
            // The dialog's id list replaces the selection. Rows are removed back to front so
            // removals do not shift indices not yet visited.
            selectDicPayId = selectChildIds;
            for (int i = otherInfoPayAdapter.getData().size() - 1; i >= 0; i--) {
                if (!selectDicPayId.contains(otherInfoPayAdapter.getData().get(i).getDicId())) {
                    otherInfoPayAdapter.getData().remove(i);
                }
            }
            // Rows already present are kept as they are, including any entered cost. Only newly
            // selected options are appended, in the dialog's order.
            for (int i = 0; i < childOptions.size(); i++) {
                if (selectDicPayId.contains(childOptions.get(i).getDicId())) {
                    boolean isExsits = false;
                    for (int k = 0; k < otherInfoPayAdapter.getData().size(); k++) {
                        if (otherInfoPayAdapter.getData().get(k).getDicId().equals(childOptions.get(i).getDicId())) {
                            isExsits = true;
                            break;
                        }
                    }
                    if (!isExsits) {
                        otherInfoPayAdapter.getData().add(childOptions.get(i));
                    }
                }
            }
            otherInfoPayAdapter.notifyDataSetChanged();
        }

        @Override
        public void onDefaultChildOptionConfirm(List<TenantChildOption> childOptions) {
            // Options with notCancel == 1 become defaults. Any that are missing are added to the
            // adapter and the selection.
            List<String> defaultChildOptionIDs = new ArrayList<>();
            int type = 1;
            for (int i = 0; i < childOptions.size(); i++) {
                if (childOptions.get(i).getNotCancel() == 1) {
                    defaultChildOptionIDs.add(childOptions.get(i).getDicId());
                    boolean isExsits = false;
                    for (int k = 0; k < otherInfoPayAdapter.getData().size(); k++) {
                        if (otherInfoPayAdapter.getData().get(k).getDicId().equals(childOptions.get(i).getDicId())) {
                            isExsits = true;
                            break;
                        }
                    }
                    if (!isExsits) {
                        otherInfoPayAdapter.getData().add(childOptions.get(i));
                        if (!selectDicPayId.contains(childOptions.get(i).getDicId())) {
                            selectDicPayId.add(childOptions.get(i).getDicId());
                        }
                    }
                }
            }
            // The notCancel flag is copied onto every adapter row with a matching dicId, so rows
            // that are no longer default get 0.
            for (int i = 0; i < childOptions.size(); i++) {
                for (int j = 0; j < otherInfoPayAdapter.getData().size(); j++) {
                    if (otherInfoPayAdapter.getData().get(j).getDicId().equals(childOptions.get(i).getDicId())) {
                        if (childOptions.get(i).getNotCancel() == 1) {
                            otherInfoPayAdapter.getData().get(j).setNotCancel(1);
                        } else {
                            otherInfoPayAdapter.getData().get(j).setNotCancel(0);
                        }
                    }
                }
            }
            otherInfoPayAdapter.notifyDataSetChanged();
            // The defaults are saved with type 1. The follow-up reload in setDefaultChildOptions
            // fetches the same type.
            setDefaultChildOptions(type, defaultChildOptionIDs);
        }
    };


}
