/*
 * Shows a tenant bill schedule passed in through the intent, lets the user review and adjust the
 * per-period amounts in a list, and then either closes the screen or starts the electronic
 * contract check. The intent's "type" extra picks the mode ("update", "add", "addXy", "addHf"); it
 * decides which controls are visible and which event is posted on exit. billData from the intent
 * fills the header text, the adapter rows and the totals row. Before the periods reach the
 * adapter, cost options missing from each non-deposit period are appended. Contract signing posts
 * to a pre-check service and, on code "200", opens one of two contract screens chosen by
 * sealUseType and then finishes.
 */
package com.velvorio.module_zz.business.room.bill_record;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.view.TimePickerView;
import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.listeners.PickTimeSetListener;
import com.velvorio.module_all.adapter.TenantBillCeAdapter;
import com.velvorio.module_all.dialog.TenantDialog;
import com.velvorio.module_all.model.LandlordDetailsEventBusModel;
import com.velvorio.module_qtg.business.room.contract.QtgETenantContractActivity;
import com.velvorio.module_zz.business.room.contract.ETenantContractNewOneActivity;
import com.velvorio.module_zz.model.AddTenantCollectResultModel;
import com.velvorio.module_zz.model.AddTenantIncomeModel;
import com.velvorio.module_zz.model.CommonDataResult;
import com.velvorio.module_zz.model.CommonWorkResult;
import com.velvorio.module_zz.model.EleContractModel;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.OthervoListDTO;
import com.velvorio.module_zz.model.PayType;
import com.velvorio.module_zz.model.TenantEleContractModel;
import com.velvorio.module_zz.model.TenantExchangeHousesModel;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.net.callback.LoggerUtil;
import com.velvorio.tools.ConvertUtil;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ToasterUtils;
import com.donkingliang.imageselector.utils.StringUtils;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Shared state: billData, type and modelChange are set once in initView and read by every click
 * handler and network callback afterwards, so initView must have run before any of them.
 */
public class CreateTenantBillActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout backLl;
    private TextView backTv;
    private RoundTextView endRt, contractRt;
    /**
     * Read from the "AddTenantCollectResultModel" extra; onClick and all network paths read
     * tenantsId, housingId, storeId and businessType from it without a null check, so a screen
     * opened without this extra only works while nothing is clicked.
     */
    private AddTenantCollectResultModel.DataDTO billData;
    private TextView timeTv, priceTv, depositTv, payTypeTv, timeLongTv;
    private RecyclerView billRv;
    private RelativeLayout bottomLl;
    private TenantBillCeAdapter tenantBillAdapter;
    private TextView billYsyjTv, billFzTv, billQtfyTv, billYszeTv, billFwfzeTv;
    /**
     * Maps a paymentMethod code to its display name; for most entries the code is the number of
     * months per payment (3 for 季付, 12 for 年付, 24 for 二年付), with 0 meaning full payment and -1
     * irregular payment.
     */
    private List<PayType> payTypeList = new ArrayList<>();
    /**
     * Filled only in "addHf" mode; saveChange attaches the built income data to it and sends the
     * whole object.
     */
    private TenantExchangeHousesModel modelChange = null;
    private String type = "";
    /**
     * Defaults to 0 when the extra is absent; only the value 1 is tested in initView.
     */
    private int isApproval;
    /**
     * Receives totals that the adapter recomputes after the rows change and rewrites the rent,
     * other-cost and final-total labels; the first labels are set from incomeTotalVO in initView.
     */
    TenantBillCeAdapter.AttentionClickListener attentionClickListener = new TenantBillCeAdapter.AttentionClickListener() {
        @Override
        public void callBack(Double rentTotalMoney, Double otherTotalMoney, Double finalTotalMoney) {
            billFzTv.setText("房租：" + ConvertUtil.roundOne(rentTotalMoney, 2) + "元");
            billQtfyTv.setText("其他费用总额：" + (ConvertUtil.roundOne(otherTotalMoney, 2)) + "元");
            // The deposit part is always taken from the original incomeTotalVO, so row edits never
            // change it; for example, an adapter final total of 3000 and a deposit total of 1500
            // display as 4500.
            double d = finalTotalMoney + billData.getIncomeTotalVO().getDeposiTotaltMoney();
            billYszeTv.setText("实际应收总额：" + ConvertUtil.roundOne(d, 2) + "元");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setFinalOrientation(0);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_create_tenant_bill;
    }

    @Override
    protected void initView() {
        // Extras are read before any view work because both the visibility branches and the header
        // text depend on type and billData.
        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getStringExtra("type");
            isApproval = intent.getIntExtra("isApproval", 0);
            if (type.equals("addHf")) {
                modelChange = (TenantExchangeHousesModel) intent.getSerializableExtra("TenantExchangeHousesModel");
            }
            billData = (AddTenantCollectResultModel.DataDTO) intent.getSerializableExtra("AddTenantCollectResultModel");
        }
        backLl = (LinearLayout) findViewById(R.id.back_ll);
        backTv = (TextView) findViewById(R.id.back_tv);
        endRt = (RoundTextView) findViewById(R.id.end_rt);
        contractRt = (RoundTextView) findViewById(R.id.contract_rt);
        timeTv = (TextView) findViewById(R.id.time_tv);
        timeLongTv = (TextView) findViewById(R.id.time_long_tv);
        priceTv = (TextView) findViewById(R.id.price_tv);
        depositTv = (TextView) findViewById(R.id.deposit_tv);
        payTypeTv = (TextView) findViewById(R.id.pay_type_tv);
        billRv = (RecyclerView) findViewById(R.id.bill_rv);
        bottomLl = (RelativeLayout) findViewById(R.id.bottom_ll);
        billYsyjTv = (TextView) findViewById(R.id.bill_ysyj_tv);
        billFzTv = (TextView) findViewById(R.id.bill_fz_tv);
        billQtfyTv = (TextView) findViewById(R.id.bill_qtfy_tv);
        billYszeTv = (TextView) findViewById(R.id.bill_ysze_tv);
        billFwfzeTv = (TextView) findViewById(R.id.bill_fwfze_tv);
        billRv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with an empty list and receives its rows through setData only after
        // the cost options have been merged below.
        tenantBillAdapter = new TenantBillCeAdapter(new ArrayList<>(), this, R.layout.adapter_tenant_bill_item_ce);
        billRv.setAdapter(tenantBillAdapter);

        // The list order is also the search order for the lookup loop further down, where the
        // first entry whose code matches wins.
        payTypeList.add(new PayType(0, "全额支付", false));
        payTypeList.add(new PayType(1, "月付", true));
        payTypeList.add(new PayType(2, "二月付", true));
        payTypeList.add(new PayType(3, "季付", true));
        payTypeList.add(new PayType(4, "四月付", true));
        payTypeList.add(new PayType(6, "半年付", true));
        payTypeList.add(new PayType(12, "年付", true));
        payTypeList.add(new PayType(24, "二年付", false));
        payTypeList.add(new PayType(36, "三年付", false));
        payTypeList.add(new PayType(48, "四年付", false));
        payTypeList.add(new PayType(-1, "不规则付款", false));

        // "update" hides the contract button; in the other modes backTv is shown except in
        // "addXy", where the renewal flow hides it.
        if (type.equals("update")) {
            contractRt.setVisibility(View.GONE);
        } else {
            if (!type.equals("addXy")) {
                backTv.setVisibility(View.VISIBLE);
            } else {
                backTv.setVisibility(View.GONE);
            }
            contractRt.setVisibility(View.GONE);
            if ((type.equals("add") || type.equals("addXy")) && isApproval == 1) {
                contractRt.setVisibility(View.GONE);
            }
        }

        if (billData != null) {
            timeTv.setText("起止时间：" + billData.getLeaseStarttime() + "至" + billData.getLeaseEndtime());
            // The adapter gets the lease term, end date, payment method, price and start date
            // before its rows are set.
            tenantBillAdapter.setBillYear(billData.getLimitYear(), billData.getLimitMonth(), billData.getLimitDay(), billData.getLeaseEndtime(), billData.getPaymentMethod(), billData.getLeasePrice(), billData.getLeaseStarttime());

            // Zero parts are skipped; for example, 1 year, 0 months and 15 days gives
            // "合同期限：1年15天", and an all-zero term leaves just the label.
            String l = "合同期限：";
            if (billData.getLimitYear() > 0) {
                l = "合同期限：" + billData.getLimitYear() + "年";
            }
            if (billData.getLimitMonth() > 0) {
                l = l + billData.getLimitMonth() + "月";
            }
            if (billData.getLimitDay() > 0) {
                l = l + billData.getLimitDay() + "天";
            }

            timeLongTv.setText(l);
            priceTv.setText("出房价格：" + ConvertUtil.round(billData.getLeasePrice(), 2));
            depositTv.setText("押金：" + ConvertUtil.round(billData.getDepositMoney(), 2));
            // If no entry matches paymentMethod, payTypeTv keeps whatever text the layout gave it.
            for (int i = 0; i < payTypeList.size(); i++) {
                if (payTypeList.get(i).getType() == billData.getPaymentMethod()) {
                    payTypeTv.setText("缴费方式：" + payTypeList.get(i).getName());
                    break;
                }
            }

            // 把账单中还没有的费用项补进每期非押金账单的其他费用列表
            if (billData.getCostOptions() != null && billData.getCostOptions().size() > 0) {
                // Only periods with isDeposit other than 1 get cost items. For each cost option:
                // if the period already has items, the option is appended only when no item has
                // the same dicId; if it has none, the option is appended directly. With options A
                // and B and an empty list, A goes in through the empty branch and B is then
                // checked against A. This also means a dicId repeated in the options is added only
                // once.
                for (int i = 0; i < billData.getIncomevoList().size(); i++) {
                    if (billData.getIncomevoList().get(i).getIsDeposit() != 1) {
                        List<OthervoListDTO> othervoList = billData.getIncomevoList().get(i).getOthervoList();
                        for (int j = 0; j < billData.getCostOptions().size(); j++) {
                            if (othervoList != null && othervoList.size() > 0) {
                                boolean flag = true;
                                for (int k = 0; k < othervoList.size(); k++) {
                                    if (othervoList.get(k).getDicId().equals(billData.getCostOptions().get(j).getDicId())) {
                                        flag = false;
                                        break;
                                    }
                                }
                                if (flag) {
                                    // The new item copies the option's dicId, money and name, so
                                    // its default amount is the option's configured cost.
                                    OthervoListDTO wf = new OthervoListDTO();
                                    wf.setDicId(billData.getCostOptions().get(j).getDicId());
                                    wf.setCostMoney(billData.getCostOptions().get(j).getCostMoney());
                                    wf.setCostName(billData.getCostOptions().get(j).getCostName());
                                    othervoList.add(wf);
                                }
                            } else {
                                // When a period has no list, the items are added to a new list
                                // that is set on the period.
                                if (othervoList == null) {
                                    othervoList = new ArrayList<>();
                                    billData.getIncomevoList().get(i).setOthervoList(othervoList);
                                }
                                OthervoListDTO wf = new OthervoListDTO();
                                wf.setDicId(billData.getCostOptions().get(j).getDicId());
                                wf.setCostMoney(billData.getCostOptions().get(j).getCostMoney());
                                wf.setCostName(billData.getCostOptions().get(j).getCostName());
                                othervoList.add(wf);
                            }

                        }
                    }
                }
            }
            // Rows are set before the listener is attached; until the adapter calls back, the
            // totals below come from the server's incomeTotalVO.
            tenantBillAdapter.setData(billData.getIncomevoList());
            tenantBillAdapter.setAttentionClickListener(attentionClickListener);
            // Initial totals are formatted with ConvertUtil.round, while callback updates use
            // roundOne.
            billYsyjTv.setText("应收押金：" + ConvertUtil.round(billData.getIncomeTotalVO().getDeposiTotaltMoney(), 2) + "元");
            billFzTv.setText("房租：" + ConvertUtil.round(billData.getIncomeTotalVO().getRentTotalMoney(), 2) + "元");
            billQtfyTv.setText("其他费用总额：" + ConvertUtil.round(billData.getIncomeTotalVO().getOtherTotalMoney(), 2) + "元");
            billYszeTv.setText("实际应收总额：" + ConvertUtil.round(billData.getIncomeTotalVO().getFinalTotalMoney(), 2) + "元");
            billFwfzeTv.setText("服务费总额：" + ConvertUtil.round(billData.getIncomeTotalVO().getServiceTotalMoney(), 2) + "元");
        }

        // Registers this activity as the click handler for the listed views; each handled id is
        // dispatched in onClick.
        setOnclickListeners(this, backLl, endRt, contractRt, depositTv);
    }

    @Override
    public void onClick(View v) {
        // Back and end run the same steps. "addXy" posts a LandlordDetailsEventBusModel "finish"
        // aimed at TenantRenewalActivity, and every other mode posts "结束" with the tenant id. The
        // activity finishes in both cases.
        switch (v.getId()) {
            case R.id.back_ll:
                if (!type.equals("addXy")) {
                    EventBus.getDefault().post(new EventBusModel("结束", "CreateTenantBillActivity", billData.getTenantsId()));
                } else {
                    EventBus.getDefault().post(new LandlordDetailsEventBusModel("finish", "TenantRenewalActivity"));
                }
                finish();
                break;
            case R.id.contract_rt:
                // Starts the contract pre-check for the tenant on this bill.
                getDefaultTemplate(billData.getTenantsId());
                break;
            case R.id.end_rt:
                if (!type.equals("addXy")) {
                    EventBus.getDefault().post(new EventBusModel("结束", "CreateTenantBillActivity", billData.getTenantsId()));
                } else {
                    EventBus.getDefault().post(new LandlordDetailsEventBusModel("finish", "TenantRenewalActivity"));
                }
                finish();
                break;
        }
    }

    /**
     * 签署合同
     */
    private void getDefaultTemplate(String resultData) {
        // Only delegates. Callers pass either billData's tenant id or, after saveChange, the id
        // returned by the server.
        beforeAuditTenantsEleContract(resultData);
    }

    /**
     * 校验电子合同
     */
    private void beforeAuditTenantsEleContract(String resultData) {
        // contractType is fixed at 2. The house and store ids come from billData and the tenant id
        // from the argument, which may differ from billData's after a room change.
        EleContractModel model = new EleContractModel();
        model.setBusinessType(billData.getBusinessType());
        model.setContractType(2);
        model.setHousingId(billData.getHousingId());
        model.setStoreId(billData.getStoreId());
        model.setTenantsId(resultData);

        // Before shows the progress dialog and Finished removes it, around each outcome below.
        HttpUtils.post(this, HttpUrlW.beforeAuditTenantsEleContract(), new Gson().toJson(model), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                LoggerUtil.d("验证电子合同信息 = " + s);
                // A null parse result means the response could not be read as
                // TenantEleContractModel.
                TenantEleContractModel model1 = GsonUtils.parseFromJson(s, TenantEleContractModel.class);
                if (model1 == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // sealUseType changes only when the response carries contracttype; otherwise it
                // keeps its earlier value, starting at 1.
                if (model1.getData() != null && model1.getData().getContracttype() != null) {
                    sealUseType = model1.getData().getContracttype();
                }
                // 70008 and 70009 open TenantDialog variants 11 and 12, 300 reports that a
                // contract exists, 400 asks for a tenant first, and any other code does nothing
                // further.
                if ("70008".equals(model1.getCode())) {
                    new TenantDialog(11).show(getSupportFragmentManager(), "TenantDialog");
                } else if ("70009".equals(model1.getCode())) {
                    new TenantDialog(12).show(getSupportFragmentManager(), "TenantDialog");
                } else if ("300".equals(model1.getCode())) {
                    ToasterUtils.show("已存在电子合同");
                } else if ("200".equals(model1.getCode())) {
                    // Without the whole-room contract permission only a toast is shown, but the
                    // 200 branch still posts the closing event and finishes.
                    if (checkPermission("|whole_room_tenant_contract|")) {
                        // Both branches put identical extras and differ only in the target
                        // activity; a sealUseType other than 1 or 2 opens no screen.
                        if (sealUseType == 1) {
                            Intent intent = new Intent(CreateTenantBillActivity.this, QtgETenantContractActivity.class);
                            intent.putExtra("pos", "签署合同");
                            // An empty houseTypeId is sent as "0".
                            if (!TextUtils.isEmpty(model1.getData().getHouseTypeId())) {
                                intent.putExtra("houseType", model1.getData().getHouseTypeId());
                            } else {
                                intent.putExtra("houseType", "0");
                            }
                            intent.putExtra("storeId", model1.getData().getStoreId());
                            intent.putExtra("businessType", billData.getBusinessType());
                            intent.putExtra("contractType", 2);
                            intent.putExtra("type", 2);
                            intent.putExtra("tenantsId", resultData);
                            intent.putExtra("housingId", billData.getHousingId());
                            startActivity(intent);
                        } else if (sealUseType == 2) {
                            Intent intent = new Intent(CreateTenantBillActivity.this, ETenantContractNewOneActivity.class);
                            intent.putExtra("pos", "签署合同");
                            if (!TextUtils.isEmpty(model1.getData().getHouseTypeId())) {
                                intent.putExtra("houseType", model1.getData().getHouseTypeId());
                            } else {
                                intent.putExtra("houseType", "0");
                            }
                            intent.putExtra("storeId", model1.getData().getStoreId());
                            intent.putExtra("businessType", billData.getBusinessType());
                            intent.putExtra("contractType", 2);
                            intent.putExtra("type", 2);
                            intent.putExtra("tenantsId", resultData);
                            intent.putExtra("housingId", billData.getHousingId());
                            startActivity(intent);
                        }
                    } else {
                        ToasterUtils.show(getString(R.string.auth_tip));
                    }
                    // Posted after startActivity for every 200 response, so the screen closes
                    // whether or not a contract screen was opened.
                    EventBus.getDefault().post(new EventBusModel("结束", "CreateTenantBillActivity", resultData));
                    finish();
                } else if ("400".equals(model1.getCode())) {
                    ToasterUtils.show("请先添加租客");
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

    // 添加应收账单
    private void addIncome(AddTenantIncomeModel model, String msg) {
        // addIncome toasts the server message for any readable response. Only code "200" posts the
        // closing event and then either chains the contract check or finishes.
        HttpUtils.post(this, HttpUrlW.addIncome(), new Gson().toJson(model), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("添加应收账单返回 = " + s);
                CommonWorkResult result = GsonUtils.parseFromJson(s, CommonWorkResult.class);
                if (result == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }

                ToasterUtils.show(result.getMessage());
                if ("200".equals(result.getCode())) {
                    Logger.d("================= 你进啦了");
                    // In "addXy" this posts an EventBusModel "finish", while onClick posts a
                    // LandlordDetailsEventBusModel for the same mode.
                    if (!type.equals("addXy")) {
                        EventBus.getDefault().post(new EventBusModel("结束", "CreateTenantBillActivity", billData.getTenantsId()));
                    } else {
                        Logger.i("=========== 你进来了第一次");
                        EventBus.getDefault().post(new EventBusModel("finish", "TenantRenewalActivity"));
                    }
                    // msg must be non-null. With "签署合同", finishing is left to the contract check's
                    // 200 branch rather than done here.
                    if (msg.equals("签署合同")) {
                        getDefaultTemplate(billData.getTenantsId());
                    } else {
                        finish();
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

    // 保存账单,生成换房管理
    private void saveChange(AddTenantIncomeModel model, String msg) {
        // modelChange must be non-null here; addData checks this before calling. The income data
        // is nested into it so one request carries both.
        modelChange.setIncomeInfo(model);
        HttpUtils.post(this, HttpUrlW.saveChange(), new Gson().toJson(modelChange), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("保存换房数据返回 = " + s);
                CommonDataResult result = GsonUtils.parseFromJson(s, CommonDataResult.class);
                if (result == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // The server's data value becomes the tenant id for the contract check or the
                // closing event. A non-200 code shows no message here, unlike addIncome.
                if ("200".equals(result.getCode())) {
                    if (msg.equals("签署合同")) {
                        getDefaultTemplate(result.getData());
                    } else {
                        ToasterUtils.show(result.getMessage());
                        EventBus.getDefault().post(new EventBusModel("结束", "CreateTenantBillActivity", result.getData()));
                        finish();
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
     * Shared across calls to beforeAuditTenantsEleContract; a value kept from an earlier response
     * stays in effect when a later one omits contracttype.
     */
    private int sealUseType = 1;// 用印方式：1、2 分别打开不同的电子合同页面

    /**
     * Builds one IncomeDTOListDTO per adapter row in row order, copying the period's dates,
     * amounts and intervals. City, group, housing, room, store and tenant ids come from billData.
     * The result is routed by mode.
     */
    private void addData(String msg) {
        AddTenantIncomeModel model = new AddTenantIncomeModel();
        List<AddTenantIncomeModel.IncomeDTOListDTO> list = new ArrayList<>();
        for (int i = 0; i < tenantBillAdapter.getData().size(); i++) {
            AddTenantCollectResultModel.DataDTO.IncomevoListDTO incomevoListDTO = tenantBillAdapter.getData().get(i);
            AddTenantIncomeModel.IncomeDTOListDTO incomeDTOListDTO = new AddTenantIncomeModel.IncomeDTOListDTO();
            incomeDTOListDTO.setCityId(billData.getCityId());
            incomeDTOListDTO.setCollectionDate(incomevoListDTO.getCollectionDate());
            incomeDTOListDTO.setEndValidDate(incomevoListDTO.getEndValidDate());
            incomeDTOListDTO.setFinalMoney(incomevoListDTO.getFinalMoney());
            incomeDTOListDTO.setGroupId(billData.getGroupId());
            incomeDTOListDTO.setHouseMoney(incomevoListDTO.getHouseMoney());
            incomeDTOListDTO.setHousingId(billData.getHousingId());
            incomeDTOListDTO.setIntervalDay(incomevoListDTO.getIntervalDay());
            incomeDTOListDTO.setIntervalMonth(incomevoListDTO.getIntervalMonth());
            incomeDTOListDTO.setIntervalYear(incomevoListDTO.getIntervalYear());
            incomeDTOListDTO.setIsDeposit(incomevoListDTO.getIsDeposit());
            List<AddTenantIncomeModel.IncomeDTOListDTO.OtherListDTO> otherList = new ArrayList<>();
            // Items whose costMoney is empty are dropped, so a merged cost option that has no
            // amount is not sent.
            if (incomevoListDTO.getOthervoList() != null && incomevoListDTO.getOthervoList().size() > 0) {
                for (int j = 0; j < incomevoListDTO.getOthervoList().size(); j++) {
                    if (!StringUtils.isEmptyString(incomevoListDTO.getOthervoList().get(j).getCostMoney()) && incomevoListDTO.getOthervoList().get(j).getCostMoney() != null) {
                        AddTenantIncomeModel.IncomeDTOListDTO.OtherListDTO otherListDTO = new AddTenantIncomeModel.IncomeDTOListDTO.OtherListDTO();
                        otherListDTO.setCostMoney(incomevoListDTO.getOthervoList().get(j).getCostMoney());
                        otherListDTO.setCostName(incomevoListDTO.getOthervoList().get(j).getCostName());
                        otherListDTO.setDicId(incomevoListDTO.getOthervoList().get(j).getDicId());
                        otherList.add(otherListDTO);
                    }
                }
            }
            incomeDTOListDTO.setOtherList(otherList);
            incomeDTOListDTO.setPayCount(incomevoListDTO.getPayCount());
            incomeDTOListDTO.setPayMoney(incomevoListDTO.getPayMoney());
            incomeDTOListDTO.setRoomId(billData.getRoomId());
            incomeDTOListDTO.setStartValidDate(incomevoListDTO.getStartValidDate());
            incomeDTOListDTO.setStoreId(billData.getStoreId());
            incomeDTOListDTO.setTenantsId(billData.getTenantsId());

            list.add(incomeDTOListDTO);
        }
        model.setIncomeDTOList(list);
        // "addHf" goes through saveChange only when modelChange was supplied; otherwise nothing is
        // sent in that mode. Every other mode uses addIncome.
        if (type.equals("addHf")) {
            if (modelChange != null) {
                saveChange(model, msg);
            }
        } else {
            addIncome(model, msg);
        }
    }

    private TimePickerView initCustomTimePicker(PickTimeSetListener pickTimeSetListener) {
        return null;
    }
}
