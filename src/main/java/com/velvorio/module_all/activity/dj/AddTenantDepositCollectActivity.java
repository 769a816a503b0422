/*
 * Shows a read-only summary of a tenant deposit and then submits it to the server. The screen is
 * filled from two sticky EventBus events: one holds the deposit, tenant, contract and cost data
 * and is kept in result, and the other holds the room header and storeId. Loading the deposit
 * model triggers getUserList, which turns staff ids into display names. Tapping save in "add" mode
 * posts result as JSON. On success the screen either asks, through TenantDialogOne type 9, whether
 * to open the receipt screen, or broadcasts "finish" and closes. The edit icons clear both sticky
 * events, post an edit request carrying tenantsId, and close the screen.
 */
package com.velvorio.module_all.activity.dj;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.listeners.TenantDialogOneListener;
import com.velvorio.module_all.activity.TenantJurisdictionActivity;
import com.velvorio.module_all.adapter.AddTenantCollectPayCostAdapter;
import com.velvorio.module_all.dialog.AddTenantDepositCollectDialog;
import com.velvorio.module_all.dialog.TenantDialogOne;
import com.velvorio.module_all.listeners.AddTenantDepositCollectActivityConttroller;
import com.velvorio.module_qtg.business.room.deposit.QtgTenantDepositeReceiptOneActivity;
import com.velvorio.module_zz.model.AddTenantCollectResultQtgModel;
import com.velvorio.module_zz.model.AddTenantDepositCollectModel;
import com.velvorio.module_zz.model.CardType;
import com.velvorio.module_zz.model.CommonDataResult;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.PayType;
import com.velvorio.module_zz.model.TenantAddDepositBeforeModel;
import com.velvorio.module_zz.model.User;
import com.velvorio.module_zz.model.WorkUserModel;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrl;
import com.velvorio.net.HttpUrlHW;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.ConvertUtil;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.PreferencesUtils;
import com.velvorio.tools.ToasterUtils;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AddTenantDepositCollectActivity extends BaseActivity implements AddTenantDepositCollectActivityConttroller, View.OnClickListener, TenantDialogOneListener {


    private LinearLayout commenBackBtn;
    private TextView activityTitle;
    private LinearLayout llRightButton;
    private ImageView ivRightBotton;
    private TextView tvRightButton;
    private TextView tvTitle;
    private TextView joePriceTv;
    private TextView joePriceTimeTv;
    private ImageView ivEditInfo;
    private TextView tvType;
    private TextView tvPayMethod;
    private LinearLayout llActionsType;
    private TextView tvPayMethodOne;
    private TextView tvCardTypeOne;
    private LinearLayout llCardType;
    private TextView tvCardType;
    private TextView tvTenantTitle;
    private TextView tvTenantName;
    private TextView tvCard;
    private TextView tvPhone;
    private ImageView ivEditDeposit;
    private TextView tvStartTime;
    private TextView tvTimeLong;
    private TextView tvTimeStop;
    private TextView tvPayType;
    private TextView tvPrice;
    private TextView tvYajin;
    private TextView tvDjje;
    private TextView tvDjyxTime;
    private TextView tvManager;
    private TextView tvCreater;
    private TextView tvCreaterTime;
    private ImageView ivEditOther;
    private RecyclerView rvPayToLandlord;
    private TextView tvMsg;
    private TextView tvSave;
    /**
     * Mode taken from the "type" intent extra. Save reacts to "write", "add" and "update", and
     * only "add" sends a request.
     */
    private String type = "";
    /**
     * Intent extra that defaults to 0. After a successful add, 0 shows the receipt dialog; any
     * other value broadcasts "finish" and closes the screen.
     */
    private int isApproval;
    /**
     * Intent extra that defaults to 0. It is passed into TenantDialogOne and forwarded to the
     * receipt screen.
     */
    private int businessType;
    /**
     * Lists result's other costs under rv_pay_to_landlord. It starts empty and is filled in
     * sentParsms.
     */
    private AddTenantCollectPayCostAdapter collectPayCostAdapter;
    /**
     * Lookup table from identity type codes to display names. sentParsms matches
     * result.getIdentityType() against the codes.
     */
    private List<CardType> cardTypes = new ArrayList<>();
    /**
     * Deposit model from the sticky event. It stays null until that event arrives, and save does
     * nothing while it is null. getUserList's callback and the dialog result handler read it
     * later.
     */
    private AddTenantDepositCollectModel result = null;
    private List<User> userList = new ArrayList<>();
    /**
     * Lookup table from payment type codes to display names. sentParsms matches
     * result.getPaymentType() against the codes, and -1 is one of the codes.
     */
    private List<PayType> payTypeList = new ArrayList<>();
    /**
     * Holds the last parsed response from update().
     */
    private AddTenantCollectResultQtgModel resultModel = null;
    private String tenantsId = "";                       //租客id
    /**
     * Rows shown by the deposit dialog: the rent deposit first, then the model's other deposits,
     * then a total row. The list is rebuilt on every sticky delivery.
     */
    private List<AddTenantDepositCollectModel.OtherDepositDTO> otherDeposit = new ArrayList<>();
    private String earnestId = ""; //定金id
    /**
     * Comes from the header event and is forwarded to the receipt screen as "storeId".
     */
    private String storeId = "";

    @Override
    protected void initView() {
        // Codes skip 5 to 7, so an identity type that is not in this table leaves both card type
        // labels unchanged.
        cardTypes.add(new CardType(1, "身份证"));
        cardTypes.add(new CardType(2, "港澳通行证"));
        cardTypes.add(new CardType(3, "台胞证"));
        cardTypes.add(new CardType(4, "护照"));
        cardTypes.add(new CardType(8, "外国人永久居留证"));
        cardTypes.add(new CardType(9, "营业执照号"));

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

        // Views are bound before EventBus registration further down. register() delivers any
        // pending sticky events at once, and their handlers write into these views.
        setUseCommonHeadLayout(true);
        setTitle("添加定金");

        commenBackBtn = (LinearLayout) findViewById(R.id.commen_back_btn);
        activityTitle = (TextView) findViewById(R.id.activity_title);
        llRightButton = (LinearLayout) findViewById(R.id.ll_right_button);
        ivRightBotton = (ImageView) findViewById(R.id.iv_right_botton);
        tvRightButton = (TextView) findViewById(R.id.tv_right_button);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        joePriceTv = (TextView) findViewById(R.id.joe_price_tv);
        joePriceTimeTv = (TextView) findViewById(R.id.joe_price_time_tv);
        ivEditInfo = (ImageView) findViewById(R.id.iv_edit_info);
        tvType = (TextView) findViewById(R.id.tv_type);
        tvPayMethod = (TextView) findViewById(R.id.tv_pay_method);
        llActionsType = (LinearLayout) findViewById(R.id.ll_actions_type);
        tvPayMethodOne = (TextView) findViewById(R.id.tv_pay_method_one);
        tvCardTypeOne = (TextView) findViewById(R.id.tv_card_type_one);
        llCardType = (LinearLayout) findViewById(R.id.ll_card_type);
        tvCardType = (TextView) findViewById(R.id.tv_card_type);
        tvTenantTitle = (TextView) findViewById(R.id.tv_tenant_title);
        tvTenantName = (TextView) findViewById(R.id.tv_tenant_name);
        tvCard = (TextView) findViewById(R.id.tv_card);
        tvPhone = (TextView) findViewById(R.id.tv_phone);
        ivEditDeposit = (ImageView) findViewById(R.id.iv_edit_deposit);
        tvStartTime = (TextView) findViewById(R.id.tv_start_time);
        tvTimeLong = (TextView) findViewById(R.id.tv_time_long);
        tvTimeStop = (TextView) findViewById(R.id.tv_time_stop);
        tvPayType = (TextView) findViewById(R.id.tv_pay_type);
        tvPrice = (TextView) findViewById(R.id.tv_price);
        tvYajin = (TextView) findViewById(R.id.tv_yajin);
        tvDjje = (TextView) findViewById(R.id.tv_djje);
        tvDjyxTime = (TextView) findViewById(R.id.tv_djyx_time);
        tvManager = (TextView) findViewById(R.id.tv_manager);
        tvCreater = (TextView) findViewById(R.id.tv_creater);
        tvCreaterTime = (TextView) findViewById(R.id.tv_creater_time);
        ivEditOther = (ImageView) findViewById(R.id.iv_edit_other);
        rvPayToLandlord = (RecyclerView) findViewById(R.id.rv_pay_to_landlord);
        tvMsg = (TextView) findViewById(R.id.tv_msg);
        tvSave = (TextView) findViewById(R.id.tv_save);

        // Looks up the same view a second time, so the field still holds the same RecyclerView.
        rvPayToLandlord = (RecyclerView) findViewById(R.id.rv_pay_to_landlord);

        collectPayCostAdapter = new AddTenantCollectPayCostAdapter(new ArrayList<>(), this, R.layout.adapter_collect_pay_cost);
        rvPayToLandlord.setLayoutManager(new LinearLayoutManager(this));
        rvPayToLandlord.setAdapter(collectPayCostAdapter);


        // The three edit icons, the deposit total and save all go to onClick.
        setOnclickListeners(this, ivEditInfo, ivEditDeposit, ivEditOther, tvYajin, tvSave);

        // Registering here runs both sticky handlers straight away if their events are pending.
        // That happens before type, isApproval and businessType are read below, which the handlers
        // do not use.
        EventBus.getDefault().register(this);

        type = getIntent().getStringExtra("type");
        isApproval = getIntent().getIntExtra("isApproval", 0);
        businessType = getIntent().getIntExtra("businessType", 0);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_add_tenant_deposit_collect;
    }

    /**
     * Each edit icon clears the sticky models first, so that a later subscriber does not get the
     * old data. It then posts an edit request with the current tenantsId and closes this screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_edit_info:
                setRemoveStickyEvent();
                EventBus.getDefault().post(new EventBusModel("editInfo", "AddTenantDepositCollectActivity", tenantsId));
                finish();
                break;
            case R.id.iv_edit_deposit:
                setRemoveStickyEvent();
                EventBus.getDefault().post(new EventBusModel("editDeposit", "AddTenantDepositCollectActivity", tenantsId));
                finish();
                break;
            case R.id.iv_edit_other:
                setRemoveStickyEvent();
                EventBus.getDefault().post(new EventBusModel("editOther", "AddTenantDepositCollectActivity", tenantsId));
                finish();
                break;
            // Opens the deposit breakdown dialog with otherDeposit, which sentParsms has already
            // filled with the rent deposit, the other deposits and the total row.
            case R.id.tv_yajin:  // 押金
                Logger.d("========== 房屋押金 = " + (result != null ? result.getOtherDeposit() : null));
                new AddTenantDepositCollectDialog(otherDeposit, "房屋押金", this).show(getSupportFragmentManager(), "AddTenantDepositCollectDialog");
                break;
            case R.id.tv_save:
                if (type.equals("write")) {
                    saveData();
                } else if (type.equals("add")) {

                    // Before sending, every other cost with an empty amount is set to "0" in place
                    // on result. For example, costs with amounts "", "150" are sent as "0", "150".
                    if (result != null) {

                        if (result.getOtherCosts() != null && result.getOtherCosts().size() > 0) {
                            for (int i = 0; i < result.getOtherCosts().size(); i++) {
                                if (TextUtils.isEmpty(result.getOtherCosts().get(i).getCostMoney())) {
                                    result.getOtherCosts().get(i).setCostMoney("0");
                                }
                            }
                        }
                        add(result);
                    }
                } else if (type.equals("update")) {

                }
                break;
        }
    }

    /**
     * Removes both sticky models that fill this screen. Without this, a screen that registers for
     * them later would show this deposit again.
     */
    private void setRemoveStickyEvent() {
        AddTenantDepositCollectModel stickyEvent = EventBus.getDefault().getStickyEvent(AddTenantDepositCollectModel.class);
        if (stickyEvent != null) {
            EventBus.getDefault().removeStickyEvent(stickyEvent);
        }
        TenantAddDepositBeforeModel.DataDTO tenantAddDepositBeforeModel = EventBus.getDefault().getStickyEvent(TenantAddDepositBeforeModel.DataDTO.class);
        if (tenantAddDepositBeforeModel != null) {
            EventBus.getDefault().removeStickyEvent(tenantAddDepositBeforeModel);
        }
    }

    /**
     * Save in "write" mode calls this method, and it does nothing.
     */
    @Override
    public void saveData() {

    }

    /**
     * Sticky handler for the deposit model. It stores the model in result, fills every field on
     * the page and starts the staff lookup. A payModel of 0 hides the card type row and shows the
     * offline label; any other value shows the row and the online label.
     */
    @Subscribe(sticky = true)
    public void sentParsms(AddTenantDepositCollectModel model) {
        if (model != null) {
            result = model;
            if (model.getPayModel() == 0) { //支付模式：0 线下  1线上
                llCardType.setVisibility(View.GONE);
                tvPayMethod.setText("线下收款");
            } else {
                llCardType.setVisibility(View.VISIBLE);
                tvPayMethod.setText("线上收款");
            }
            // payWay codes 1 to 5 choose a method label. Any other code clears the text.
            if (result.getPayWay() == 1) {
                tvPayMethodOne.setText("银行渠道收付");
            } else if (result.getPayWay() == 2) {
                tvPayMethodOne.setText("现金");
            } else if (result.getPayWay() == 3) {
                tvPayMethodOne.setText("微信转账");
            } else if (result.getPayWay() == 4) {
                tvPayMethodOne.setText("支付宝转账");
            } else if (result.getPayWay() == 5) {
                tvPayMethodOne.setText("线上收款");
            } else {
                tvPayMethodOne.setText("");
            }

            // tenantsNature 1 is treated as a company and switches the heading labels; any other
            // value is treated as a person. The intValue() calls assume these Integer fields are
            // set.
            if (result.getTenantsNature().intValue() == 1) {
                tvType.setText("企业性质");
                tvTenantTitle.setText("企业名称：");
            } else {
                tvType.setText("个人性质");
                tvTenantTitle.setText("租客姓名：");
            }
            // Stops at the first matching code and writes the name to both card type views.
            for (int i = 0; i < cardTypes.size(); i++) {
                if (cardTypes.get(i).getType() == result.getIdentityType().intValue()) {
                    tvCardType.setText(cardTypes.get(i).getName());
                    tvCardTypeOne.setText(cardTypes.get(i).getName());
                    break;
                }
            }
            tvTenantName.setText(result.getCustomerName());
            tvCard.setText(result.getCustomerIdCardNumber());
            tvPhone.setText(result.getCustomerPhoneNumber());
            // Must run after result is set, because the callback reads result.getSalesmanId().
            getUserList();
            tvStartTime.setText(result.getContractStartTime());

            // Builds the lease length from the non-null, positive parts only. For example,
            // limitYear 1, limitMonth 6 and limitDay 0 give "1年6月". If all three are null or 0,
            // the text is empty.
            String month = "";
            if (result.getLimitYear() != null && result.getLimitYear() > 0) {
                month = result.getLimitYear() + "年";
            }
            if (result.getLimitMonth() != null && result.getLimitMonth() > 0) {
                month += result.getLimitMonth() + "月";
            }
            if (result.getLimitDay() != null && result.getLimitDay() > 0) {
                month += result.getLimitDay() + "天";
            }

            tvTimeLong.setText(month);
            tvTimeStop.setText(result.getContractEndTime());
            tvPrice.setText(result.getAppointRentMoney() + "元/月");

            // Has no break, so the last matching code would win. If paymentType is null or not in
            // the table, tvPayType keeps its previous text.
            if (payTypeList != null && payTypeList.size() > 0) {
                for (int i = 0; i < payTypeList.size(); i++) {
                    if (result.getPaymentType() != null && payTypeList.get(i).getType() == result.getPaymentType().intValue()) {
                        tvPayType.setText(payTypeList.get(i).getName());
                    }
                }
            }
            // tvYajin ---押金

            otherDeposit.clear();
            AddTenantDepositCollectModel.OtherDepositDTO one = new AddTenantDepositCollectModel.OtherDepositDTO();
            one.setDicName("租房押金");
            one.setInfoValue(result.getAppointEarnestMoney());
            otherDeposit.add(one);
            if (result.getOtherDeposit() != null && result.getOtherDeposit().size() > 0) {
                otherDeposit.addAll(result.getOtherDeposit());
            }
            AddTenantDepositCollectModel.OtherDepositDTO otherTwo = new AddTenantDepositCollectModel.OtherDepositDTO();
            otherTwo.setDicName("合计");
            double total = 0;
            // Amounts that cannot be parsed count as 0.0. For example, "3000", "500.5" and "abc"
            // sum to 3500.5. The total is rounded to 2 places and shown with the yuan suffix.
            for (int i = 0; i < otherDeposit.size(); i++) {
                total = total + ConvertUtil.convertToDouble(otherDeposit.get(i).getInfoValue(), 0.0);
            }
            tvYajin.setText(ConvertUtil.roundOne(total, 2) + "元");
            // The total row copies the displayed text, suffix included, so its value is not a
            // plain number like the rows above it.
            otherTwo.setInfoValue(tvYajin.getText().toString());
            otherDeposit.add(otherTwo);

            tvDjje.setText(result.getEarnestMoney() + "元");
            tvDjyxTime.setText(result.getEarnestValidDuration());

            // The adapter is only refilled when there are other costs, so an empty or null list
            // leaves the existing rows in place.
            if (result.getOtherCosts() != null && result.getOtherCosts().size() > 0) {
                List<AddTenantDepositCollectModel.OtherCostsDTO> otherDeposit = result.getOtherCosts();
                collectPayCostAdapter.setData(otherDeposit);
            }
            tvMsg.setText(result.getRemark());
            tvCreaterTime.setText(result.getPayEarnestTime());

        }
    }

    /**
     * Logs the date's millis and formats it as yyyy-MM-dd in the default locale and time zone.
     */
    private String getTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }


    /**
     * Sticky handler for the room header. It keeps storeId for the receipt screen and shows the
     * title and the hosting price rounded to 2 places.
     */
    @Subscribe(sticky = true)
    public void sentParsmsData(TenantAddDepositBeforeModel.DataDTO model) {
        String title = model.getTitle();
        storeId = model.getStoreId();
        /**标题*/
        tvTitle.setText(title);
        /**托管价*/
        joePriceTv.setText(ConvertUtil.roundOne(model.getJoePrice(), 2));
        /**托管时间*/
        if (TextUtils.isEmpty(model.getHostingCreateTime()) && TextUtils.isEmpty(model.getHostingEndTime())) {
            // The hosting period line is blank only when both the start and end times are empty.
            joePriceTimeTv.setText("");
        } else {
            joePriceTimeTv.setText("|  " + model.getHostingCreateTime() + "  至  " + model.getHostingEndTime());
        }

    }

    /**
     * Not sticky, so only events posted while the screen is registered arrive here. Only events
     * whose result is "CreateTenantBillActivity" set tenantsId, which the edit icons send back.
     */
    @Subscribe
    public void sentParsms(EventBusModel model) {
        String resultName = model.getResult();
        if (resultName.equals("CreateTenantBillActivity")) {
            tenantsId = model.getMsg();
        }
    }


    /**
     * 用户列表
     */
    @Override
    public void getUserList() {
        // Fetches all users and walks the list. A user whose id equals result's salesmanId (as a
        // string) fills the manager field. A user whose id equals the stored "userId" preference
        // fills the creator field. A null parse or an empty list shows a toast and leaves both
        // fields unchanged.
        HttpParams params = HttpUtils.getHttpParams();
        HttpUtils.get(this, HttpUrl.getUsers(), params, new HttpCallBack() {
            @Override
            public void OnSucceess(String result) {
                Logger.d(result);
                WorkUserModel tenantDataBean = GsonUtils.parseFromJson(result, WorkUserModel.class);
                if (tenantDataBean == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (tenantDataBean.getData() == null || tenantDataBean.getData().size() == 0) {
                    ToasterUtils.show("暂无可选人员");
                    return;
                }
                userList = tenantDataBean.getData();
                for (int i = 0; i < userList.size(); i++) {
                    if (userList.get(i).getId().equals(String.valueOf(AddTenantDepositCollectActivity.this.result.getSalesmanId()))) {
                        if (!TextUtils.isEmpty(userList.get(i).getName())) {
                            String name = "";
                            // Keeps only the text before the first hyphen. For example, "Li-Sales"
                            // shows "Li", and a name with no hyphen is shown whole.
                            if (userList.get(i).getName().contains("-")) {
                                name = userList.get(i).getName().substring(0, userList.get(i).getName().indexOf("-"));
                            } else {
                                name = userList.get(i).getName();
                            }
                            tvManager.setText(name);
                        }

                    }
                    if (userList.get(i).getId().equals(PreferencesUtils.getString(AddTenantDepositCollectActivity.this, "userId"))) {
                        if (!TextUtils.isEmpty(userList.get(i).getName())) {
                            String name = "";
                            if (userList.get(i).getName().contains("-")) {
                                name = userList.get(i).getName().substring(0, userList.get(i).getName().indexOf("-"));
                            } else {
                                name = userList.get(i).getName();
                            }
                            tvCreater.setText(name);
                        }

                    }
                }
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            // The progress dialog is skipped if the activity is already finishing. Finished always
            // removes it.
            @Override
            public void Before() {
                if (!isFinishing()) {
                    showProgressDialog("请稍候");
                }
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    /**
     * 添加定金
     */
    @Override
    public void add(AddTenantDepositCollectModel model) {
        // Gson serializes the whole model, including the "0" amounts set by the save handler.
        String parsm = new Gson().toJson(model);
        HttpUtils.post(this, HttpUrlW.addEarnest(), parsm, new HttpCallBack() {
            @Override
            public void OnSucceess(String result) {
                Logger.d("添加定金返回 = " + result);
                CommonDataResult mRoomResult = GsonUtils.parseFromJson(result, CommonDataResult.class);
                if (mRoomResult == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // The server message is shown whatever the code is. Only the string code "200"
                // moves the flow forward, and other codes leave the screen open.
                ToasterUtils.show(mRoomResult.getMessage());
                if ("200".equals(mRoomResult.getCode())) {
                    // The new earnest id from the response data. The type 9 dialog's positive
                    // action passes it to the receipt screen.
                    earnestId = mRoomResult.getData();
                    if (isApproval == 0) {
                        // The dialog cannot be cancelled, so the user has to choose. The choice
                        // comes back through setOnClickDialogListener with type 9.
                        TenantDialogOne dialogone = new TenantDialogOne(9, AddTenantDepositCollectActivity.this, businessType);
                        dialogone.setCancelable(false);
                        dialogone.show(getSupportFragmentManager(), "TenantDialogOne");
                    } else {
                        // Tells listeners of "finish" from this screen to close, then closes this
                        // one without showing the receipt prompt.
                        EventBus.getDefault().post(new EventBusModel("finish", "AddTenantDepositCollectActivity"));
                        finish();
                    }
                }
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void Before() {
                if (!isFinishing()) {
                    showProgressDialog("请稍候");
                }
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    @Override
    public void update(AddTenantDepositCollectModel model) {
        // Serializes the model and posts it to a different endpoint from add(). The parsed
        // response goes into resultModel, and its message is only shown as a toast, with no
        // navigation.
        String parsm = new Gson().toJson(model);
        HttpUtils.post(this, HttpUrlHW.update(), parsm, new HttpCallBack() {
            @Override
            public void OnSucceess(String result) {
                Logger.d("修改租客返回 = " + result);
                resultModel = GsonUtils.parseFromJson(result, AddTenantCollectResultQtgModel.class);
                if (resultModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                ToasterUtils.show(resultModel.getMessage());
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void Before() {
                if (!isFinishing()) {
                    showProgressDialog("请稍候");
                }
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The isRegistered check avoids unregistering twice.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Handles the answers from TenantDialogOne. For type 9, both answers broadcast "finish" and
     * close this screen. The positive answer also opens the receipt screen with earnestId,
     * result's roomId, storeId, businessType and a fixed earnestReceiptStatus of 2. For type 10,
     * the screen closes, and the positive answer also opens TenantJurisdictionActivity.
     */
    @Override
    public void setOnClickDialogListener(int type, Boolean isPositon) {
        if (type == 9) {

            if (isPositon) {
                EventBus.getDefault().post(new EventBusModel("finish", "AddTenantDepositCollectActivity"));
                // result is read here without a null check. It was set before add() ran, which is
                // the only place a type 9 dialog is shown.
                startActivity(new Intent(this, QtgTenantDepositeReceiptOneActivity.class).putExtra("earnestId", earnestId).putExtra("roomId", result.getRoomId()).putExtra("storeId", storeId).putExtra("businessType", businessType).putExtra("earnestReceiptStatus", 2));
                finish();
            } else {
                EventBus.getDefault().post(new EventBusModel("finish", "AddTenantDepositCollectActivity"));
                finish();
            }
        } else if (type == 10) {
            if (isPositon) {
                finish();
                startActivity(new Intent(this, TenantJurisdictionActivity.class));
            } else {
                finish();
            }
        }

    }

}
