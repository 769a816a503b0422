/*
 * Shows a lease's receivable bill schedule, built from a tenant who came in through a lead, and
 * lets the user submit it. initView reads the mode, the approval flag and the bill data from the
 * intent. It fills the header texts and merges the configured cost options into every non-deposit
 * bill row, then hands the rows to the adapter. The end and contract buttons both go through
 * addData, which rebuilds a request from the adapter rows, and then through addIncome. On success
 * addIncome either finishes the screen or calls beforeAuditTenantsEleContract, which opens the
 * contract screen when the server returns code 200. The adapter's callback keeps the totals texts
 * up to date after row edits.
 */
package com.velvorio.module_zz.business.clue.tenant;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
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
import com.velvorio.module_zz.business.clue.ClueETenantContractActivity;
import com.velvorio.module_zz.model.AddTenantCollectResultModel;
import com.velvorio.module_zz.model.AddTenantIncomeModel;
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

// 通过线索过来的租客添加生成账单界面
public class ClueCreateTenantBillActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout backLl; // 返回键
    private TextView backTv; // 返回上一步
    private RoundTextView endRt; // 结束
    private RoundTextView contractRt; // 生成合同
    private TextView timeTv; // 时间
    private TextView timeLongTv; // 期限
    private TextView priceTv, depositTv, payTypeTv; // 价格
    private RecyclerView billRv;
    private RelativeLayout bottomLl; // 最底部
    private TextView billYsyjTv, billFzTv, billQtfyTv, billYszeTv; // 重要数据文本

    /**
     * Read from the "isApproval" extra with default 0. A value of 1 hides the contract button in
     * the "add" and "addXy" modes.
     */
    private int isApproval;
    private TenantBillCeAdapter tenantBillAdapter;
    /**
     * Payment cycle choices, filled in initView. Each type code is the number of months in the
     * cycle, with 0 for full payment and -1 for irregular payment. The code is matched against
     * billData's payment method only to show the cycle's name.
     */
    private List<PayType> payTypeList = new ArrayList<>(); // 缴费周期
    /**
     * Filled from the intent only when type is "addHf".
     */
    private TenantExchangeHousesModel modelChange = null;
    /**
     * Server result passed in through the "AddTenantCollectResultModel" extra. It is the source of
     * the header texts and the bill rows. It also supplies the tenant, housing, store, room, city
     * and group ids, which are copied into every submitted row.
     */
    private AddTenantCollectResultModel.DataDTO billData;
    /**
     * Mode string from the "type" extra. It decides which buttons show and which EventBus event is
     * posted on back and on success. The values compared are "update", "add", "addXy" and "addHf".
     */
    private String type ="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setFinalOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_create_tenant_bill;
    }

    /**
     * Reads the intent extras first, because the mode and billData decide what the rest of the
     * setup shows. When billData is null, the header texts keep their layout values and the
     * adapter stays empty.
     */
    @Override
    protected void initView() {
        Intent intent = getIntent();
        if (intent != null) {
             type = intent.getStringExtra("type");
            isApproval = intent.getIntExtra("isApproval", 0);
            if (type.equals("addHf")) {
                modelChange = (TenantExchangeHousesModel) intent.getSerializableExtra("TenantExchangeHousesModel");
            }
            billData = (AddTenantCollectResultModel.DataDTO) intent.getSerializableExtra("AddTenantCollectResultModel");
        }

        backLl = findViewById(R.id.back_ll);
        backTv = findViewById(R.id.back_tv);
        endRt = findViewById(R.id.end_rt);
        contractRt = findViewById(R.id.contract_rt);
        timeTv = findViewById(R.id.time_tv);
        timeLongTv = findViewById(R.id.time_long_tv);
        priceTv = findViewById(R.id.price_tv);
        depositTv = findViewById(R.id.deposit_tv);
        payTypeTv = findViewById(R.id.pay_type_tv);
        billRv = findViewById(R.id.bill_rv);
        bottomLl = findViewById(R.id.bottom_ll);

        billYsyjTv = findViewById(R.id.bill_ysyj_tv);
        billFzTv = findViewById(R.id.bill_fz_tv);
        billQtfyTv = findViewById(R.id.bill_qtfy_tv);
        billYszeTv = findViewById(R.id.bill_ysze_tv);

        billRv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with an empty list. Rows are supplied later by setData, and only when
        // billData is present.
        tenantBillAdapter = new TenantBillCeAdapter(new ArrayList<AddTenantCollectResultModel.DataDTO.IncomevoListDTO>(), this, R.layout.adapter_tenant_bill_item_ce);
        billRv.setAdapter(tenantBillAdapter);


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

        // Example: in "update" mode the contract button is hidden and the back-step text keeps its
        // layout visibility. In "addXy" mode with isApproval 1, both the back-step text and the
        // contract button are hidden.
        if (type.equals("update")) {
            contractRt.setVisibility(View.GONE);
        } else {
            if (!type.equals("addXy")) {
                backTv.setVisibility(View.VISIBLE);
            } else {
                backTv.setVisibility(View.GONE);
            }
            contractRt.setVisibility(View.VISIBLE);

            if (type.equals("add")|| type.equals("addXy")) {
                if (isApproval == 1) {
                    contractRt.setVisibility(View.GONE);
                }
            }
        }

        if(billData != null) {
            timeTv.setText("起止时间：" + billData.getLeaseStarttime() + "至" + billData.getLeaseEndtime());

            // Gives the adapter the lease terms before its rows are set, so it has the start and
            // end dates, price and payment method while it works with them.
            tenantBillAdapter.setBillYear(billData.getLimitYear(), billData.getLimitMonth(), billData.getLimitDay(), billData.getLeaseEndtime(),
                    billData.getPaymentMethod(), billData.getLeasePrice(), billData.getLeaseStarttime());

            // Only the non-zero parts are appended. Example: 1 year, 0 months and 15 days gives
            // "合同期限：1年15天". If all three are 0, only the label is shown.
            String timeLongStr = "合同期限：";
            if (billData.getLimitYear() > 0) {
                timeLongStr = "合同期限：" + billData.getLimitYear() + "年";
            }
            if (billData.getLimitMonth() > 0) {
                timeLongStr = timeLongStr + billData.getLimitMonth() + "月";
            }
            if (billData.getLimitDay() > 0) {
                timeLongStr = timeLongStr + billData.getLimitDay() + "天";
            }
            timeLongTv.setText(timeLongStr);

            priceTv.setText("出房价格：" + ConvertUtil.round(billData.getLeasePrice(), 2));
            depositTv.setText("押金：" + ConvertUtil.round(billData.getDepositMoney(), 2));

            // Stops at the first matching type code. If no code matches, payTypeTv keeps its
            // layout text.
            for (int i = 0; i < payTypeList.size(); i++) {
                if (payTypeList.get(i).getType() == billData.getPaymentMethod()) {
                    payTypeTv.setText("缴费方式：" + payTypeList.get(i).getName());
                    break;
                }
            }

            /** 处理后台返回的应收账单中已有的费用选项,跟页面上生成的费用选项进行合并*/
            if (billData.getCostOptions() != null && billData.getCostOptions().size() > 0) {
                // Adds each cost option to each row whose isDeposit is not 1, unless that row
                // already has an entry with the same dicId. The inner k loop leaves isAdd true
                // only when no entry matches. Example: a row with dicIds A and B and options B and
                // C gains only C. Added entries join the same list, so a dicId repeated in the
                // options is added once per row. The rows are changed in place, so addData later
                // reads the merged entries back from the adapter.
                for (int i = 0; i < billData.getIncomevoList().size(); i++) {
                    if (billData.getIncomevoList().get(i).getIsDeposit() != 1) {
                        List<OthervoListDTO> list = billData.getIncomevoList().get(i).getOthervoList();
                        for (int j = 0; j < billData.getCostOptions().size(); j++) {
                            boolean isAdd = false;
                            if (list != null && list.size() > 0) {
                                for (int k = 0; k < list.size(); k++) {
                                    if (!list.get(k).getDicId().equals(billData.getCostOptions().get(j).getDicId())) {
                                        isAdd = true;
                                    } else {
                                        isAdd = false;
                                        break;
                                    }
                                }
                            } else {
                                isAdd = true;
                                // A row whose othervoList is null gets a new list, which is set on
                                // the row so the merged options are kept.
                                if (list == null) {
                                    list = new ArrayList<>();
                                    billData.getIncomevoList().get(i).setOthervoList(list);
                                }
                            }
                            if (isAdd == true) {
                                OthervoListDTO commonModel = new OthervoListDTO();
                                commonModel.setDicId(billData.getCostOptions().get(j).getDicId());
                                commonModel.setCostMoney(billData.getCostOptions().get(j).getCostMoney());
                                commonModel.setCostName(billData.getCostOptions().get(j).getCostName());
                                list.add(commonModel);
                            }

                        }
                    }
                }
            }

            // Set after the merge so the adapter shows the merged other-cost entries.
            tenantBillAdapter.setData(billData.getIncomevoList());
            tenantBillAdapter.setAttentionClickListener(attentionClickListener);

            // The totals first come from the server's totals object. The adapter callback later
            // replaces the rent, other-cost and grand-total texts, but not the deposit text.
            billYsyjTv.setText("应收押金：" + ConvertUtil.round(billData.getIncomeTotalVO().getDeposiTotaltMoney(), 2) + "元");
            billFzTv.setText("房租：" + ConvertUtil.round(billData.getIncomeTotalVO().getRentTotalMoney(), 2) + "元");
            billQtfyTv.setText("其他费用总额：" + ConvertUtil.round(billData.getIncomeTotalVO().getOtherTotalMoney(), 2) + "元");
            billYszeTv.setText("实际应收总额：" + ConvertUtil.round(billData.getIncomeTotalVO().getFinalTotalMoney(), 2) + "元");
        }


        setOnclickListeners(this, backLl, endRt, contractRt, depositTv);
    }

    /**
     * Back posts an EventBus event and closes the screen. Both action buttons submit the bill; the
     * label passed to addData decides what happens after a successful save.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_ll:
                // In "addXy" mode the renewal screen is told to finish. In every other mode the
                // tenant id is posted under the "CreateTenantBillActivity" tag.
                if (!type.equals("addXy")) {
                    EventBus.getDefault().post(new EventBusModel(billData.getTenantsId(), "CreateTenantBillActivity"));
                } else {
                    EventBus.getDefault().post(new EventBusModel("finish", "TenantRenewalActivity"));
                }
                finish();
                break;
            case R.id.end_rt:
                addData("结束");
                break;
            case R.id.contract_rt:
                addData("签署合同");
                break;
        }
    }

    // 验证电子合同是否已经合成过了
    private void beforeAuditTenantsEleContract(String resultData) {
        // Business type 6 and contract type 2 are also passed unchanged to the contract screen
        // when the check returns 200.
        EleContractModel model = new EleContractModel();
        model.setBusinessType(6);
        model.setContractType(2);
        model.setHousingId(billData.getHousingId());
        model.setStoreId(billData.getStoreId());
        model.setTenantsId(resultData);

        HttpUtils.post(this, HttpUrlW.beforeAuditTenantsEleContract(), new Gson().toJson(model), new HttpCallBack() {

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String response) {
                Logger.d("验证电子合同信息 = " + response);
                TenantEleContractModel resultModel = GsonUtils.parseFromJson(response, TenantEleContractModel.class);
                if (resultModel == null) {
                    ToasterUtils.show("网络访问失败");
                } else {
                    // Codes 70008 and 70009 open TenantDialog in modes 11 and 12. Code 300 means a
                    // contract already exists, and 400 asks the user to add the tenant first. Any
                    // other code only hides the progress dialog.
                    if ("70008".equals(resultModel.getCode())) {
                        TenantDialog confirmDialog = new TenantDialog(11);
                        confirmDialog.show(getSupportFragmentManager(), "TenantDialog");
                    }else if ("70009".equals(resultModel.getCode())) {
                        TenantDialog confirmDialog = new TenantDialog(12);
                        confirmDialog.show(getSupportFragmentManager(), "TenantDialog");
                    }else if ("300".equals(resultModel.getCode())) {
                        ToasterUtils.show("已存在电子合同");
                    } else if ("200".equals(resultModel.getCode())) {
                        // 电子合同模版已经上传了,进入电子合约填写界面
                        Intent intent = new Intent(ClueCreateTenantBillActivity.this, ClueETenantContractActivity.class);
                        intent.putExtra("pos", "签署合同");
                        intent.putExtra("houseType", resultModel.getData().getHouseTypeId()); // 房间类型
                        intent.putExtra("storeId", resultModel.getData().getStoreId()); // 门店ID
                        intent.putExtra("businessType", 6);
                        intent.putExtra("contractType", 2);
                        intent.putExtra("type", 2);
                        intent.putExtra("tenantsId", resultData);
                        intent.putExtra("housingId", billData.getHousingId());
                        startActivity(intent);
                        // Tells listeners that the bill step ended for this tenant, then closes
                        // this screen so back does not return to the submitted bill.
                        EventBus.getDefault().post(new EventBusModel("结束", "CreateTenantBillActivity", resultData));
                        ClueCreateTenantBillActivity.this.finish();
                    } else if ("400".equals(resultModel.getCode())) {
                        ToasterUtils.show("请先添加租客");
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

    // 通过线索添加应收账单
    private void addIncome(AddTenantIncomeModel model, String futureOption) {
        // A parsed response always shows its message as a toast. Only code 200 goes on to post
        // events and either check the contract or finish. On any other code the screen stays open
        // so the user can retry.
        HttpUtils.post(this, HttpUrlW.addClueIncome(), new Gson().toJson(model), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String response) {
                Logger.d("添加应收账单返回 = " + response);
                CommonWorkResult resultModel = GsonUtils.parseFromJson(response, CommonWorkResult.class);
                if (resultModel == null) {
                    ToasterUtils.show("网络访问失败");
                } else {
                    ToasterUtils.show(resultModel.getMessage());
                    if ("200".equals(resultModel.getCode())) {
                        Logger.d("================= 你进啦了");
                        if (!type.equals("addXy")) {
                            EventBus.getDefault().post(new EventBusModel("结束", "CreateTenantBillActivity", billData.getTenantsId()));
                        } else {
                            Logger.i("=========== 你进来了第一次");
                            EventBus.getDefault().post(new EventBusModel("finish", "TenantRenewalActivity"));
                        }
                        // 选择签署合同,调用电子合同接口
                        if (futureOption.equals("签署合同")) {
                            beforeAuditTenantsEleContract(billData.getTenantsId());
                        } else {
                            finish();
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

    // 添加
    private void addData(String futureOption) {

        // Builds one request row per adapter row. Dates, amounts, intervals and the deposit flag
        // come from the row, while the city, group, housing, room, store and tenant ids come from
        // billData. The row order follows the adapter list.
        AddTenantIncomeModel model = new AddTenantIncomeModel();
        List<AddTenantIncomeModel.IncomeDTOListDTO> list = new ArrayList<>();
        for (int i = 0; i < tenantBillAdapter.getData().size(); i++) {
            AddTenantCollectResultModel.DataDTO.IncomevoListDTO dataDTO = tenantBillAdapter.getData().get(i);
            AddTenantIncomeModel.IncomeDTOListDTO incomeDTOListDTO = new AddTenantIncomeModel.IncomeDTOListDTO();
            incomeDTOListDTO.setCityId(billData.getCityId());
            incomeDTOListDTO.setCollectionDate(dataDTO.getCollectionDate());
            incomeDTOListDTO.setEndValidDate(dataDTO.getEndValidDate());
            incomeDTOListDTO.setFinalMoney(dataDTO.getFinalMoney());
            incomeDTOListDTO.setGroupId(billData.getGroupId());
            incomeDTOListDTO.setHouseMoney(dataDTO.getHouseMoney());
            incomeDTOListDTO.setHousingId(billData.getHousingId());
            incomeDTOListDTO.setIntervalDay(dataDTO.getIntervalDay());
            incomeDTOListDTO.setIntervalMonth(dataDTO.getIntervalMonth());
            incomeDTOListDTO.setIntervalYear(dataDTO.getIntervalYear());
            incomeDTOListDTO.setIsDeposit(dataDTO.getIsDeposit());

            List<AddTenantIncomeModel.IncomeDTOListDTO.OtherListDTO> otherVos = new ArrayList<>();
            if (dataDTO.getOthervoList() != null && dataDTO.getOthervoList().size() > 0) {
                for (int j = 0; j < dataDTO.getOthervoList().size(); j++) {
                    // Only entries with a non-empty costMoney are sent. A merged option left
                    // without an amount is dropped from the request but stays in the adapter row.
                    if (!StringUtils.isEmptyString(dataDTO.getOthervoList().get(j).getCostMoney()) && dataDTO.getOthervoList().get(j).getCostMoney() != null) {
                        AddTenantIncomeModel.IncomeDTOListDTO.OtherListDTO voOtherVo = new AddTenantIncomeModel.IncomeDTOListDTO.OtherListDTO();
                        voOtherVo.setCostMoney(dataDTO.getOthervoList().get(j).getCostMoney());
                        voOtherVo.setCostName(dataDTO.getOthervoList().get(j).getCostName());
                        voOtherVo.setDicId(dataDTO.getOthervoList().get(j).getDicId());
                        otherVos.add(voOtherVo);
                    }
                }
            }
            // Set even when it is empty, so rows without other costs are sent with an empty list
            // rather than none.
            incomeDTOListDTO.setOtherList(otherVos);
            incomeDTOListDTO.setPayCount(dataDTO.getPayCount());
            incomeDTOListDTO.setPayMoney(dataDTO.getPayMoney());
            incomeDTOListDTO.setRoomId(billData.getRoomId());
            incomeDTOListDTO.setStartValidDate(dataDTO.getStartValidDate());
            incomeDTOListDTO.setStoreId(billData.getStoreId());
            incomeDTOListDTO.setTenantsId(billData.getTenantsId());



            list.add(incomeDTOListDTO);
        }

        model.setIncomeDTOList(list);

        // 添加应收账单
        addIncome(model, futureOption);

    }

    //用来返回时间选择器
    private TimePickerView initCustomTimePicker(PickTimeSetListener pickTimeSetListener) {
        return null;
    }

    /**
     * The adapter calls this after its rows change, passing the rent, the other-cost total and a
     * grand total that does not include the deposit.
     */
    TenantBillCeAdapter.AttentionClickListener attentionClickListener = new TenantBillCeAdapter.AttentionClickListener() {

        @Override
        public void callBack(Double fz, Double qtfy, Double ysze) {
            billFzTv.setText("房租：" + ConvertUtil.roundOne(fz, 2) + "元");
            billQtfyTv.setText("其他费用总额：" + ConvertUtil.roundOne(qtfy, 2) + "元");
            // 实际应收总额也包含押金,押金都是必须收的
            double resultMoney = ysze + billData.getIncomeTotalVO().getDeposiTotaltMoney();
            billYszeTv.setText("实际应收总额：" + ConvertUtil.roundOne(resultMoney, 2) + "元");
        }
    };

}
