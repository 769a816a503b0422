/*
 * Collects a tenant's deposit details for an existing room record and hands them on as an
 * AddTenantDepositCollectModel posted on EventBus. The details are tenant kind, payment mode and
 * way, ID type and number, and phone. newInstance stores the record and listener before the view
 * exists; initView binds the views and runs initData, which sets defaults, registers on EventBus
 * and then prefills from the record, so prefilled values replace the defaults. The fields
 * tenant_type, pay_type, selectPay and card are shared by the click handlers, the picker callbacks
 * and eventPostData, which reads them when it builds the model. The next button checks the ID, may
 * run a paid real-name check, then posts the model and calls onTenantDepositeInfoReady; typing a
 * name starts a customer lookup whose popup can fill the form.
 */
package com.velvorio.module_zz.business.room.deposit;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvorio.BaseFragment;
import com.velvorio.R;
import com.velvorio.activity.ScanIdActivity;
import com.velvorio.listeners.AddTenantParamsListener;
import com.velvorio.listeners.CompanyUserListener;
import com.velvorio.listeners.TenantDialogOneListener;
import com.velvorio.module_all.adapter.BaseReclerAdapter;
import com.velvorio.module_all.adapter.SimpleTenantAdapter;
import com.velvorio.module_all.dialog.AddTenantDepositInfoPayTypeDialog;
import com.velvorio.module_all.dialog.CardTypeDialog;
import com.velvorio.module_all.dialog.SimpleTenantPop;
import com.velvorio.module_all.dialog.TenantDialog;
import com.velvorio.module_all.dialog.TenantDialogTwo;
import com.velvorio.module_all.dialog.WheelSelectOneDialog;
import com.velvorio.module_all.event.IdResultEvent;
import com.velvorio.module_zz.model.AddTenantDepositCollectModel;
import com.velvorio.module_zz.model.CardType;
import com.velvorio.module_zz.model.CommonWorkResult;
import com.velvorio.module_zz.model.CompanyUseNum;
import com.velvorio.module_zz.model.PayTypeDTO;
import com.velvorio.module_zz.model.TenantCustomerModel;
import com.velvorio.module_zz.model.TenantsCustomerVO;
import com.velvorio.module_zz.model.TextColorPair;
import com.velvorio.module_zz.model.UpdateBeforeVO;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.DateUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.LimitInputTextWatcher;
import com.velvorio.tools.PatternUtils;
import com.velvorio.tools.TextStringUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.tools.YjwTools;
import com.flyco.roundview.RoundTextView;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 录入租客押金信息
 */
public class UpdateTenantDepositInfoFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Called after the model is posted, from the next button and from a successful verification,
     * with no null check, so it must be set through newInstance or setParamsListener first.
     */
    private AddTenantParamsListener paramsListener;

    /**
     * 0 means an individual tenant, with the personal name field and selectable ID types; 1 means
     * a company, with the enterprise field and the business-licence label. It is sent as
     * tenantsNature.
     */
    private int tenant_type = 0;//租客身份类型
    /**
     * 0 shows the payment-way row and sends selectPay as payWay; 1 hides the row and leaves payWay
     * unset. It changes only through changePayType.
     */
    private int pay_type = 0;//租客押金收取方式
    /**
     * Holds a payWay code from dicList (1 to 5), or -1 for none; checkRequired rejects -1 in mode
     * 0. initData sets it to 3 before any prefill.
     */
    private int selectPay = -1;//租客押金收取方式选择的值

    private String dicId = "";

    private String isShow = "yes";
    private LinearLayout toBeDepositNoLl;
    private ImageView toBeDepositNoIv;
    private TextView toBeDepositNoTv;
    private LinearLayout toBeDepositYesLl;
    private ImageView toBeDepositYesIv;

    /**
     * eventPostData, the next button and the deposit-no row read this record without a null check,
     * so it must be set before any of them runs.
     */
    private UpdateBeforeVO updateModel;
    /**
     * Copied into the posted model only when non-zero.
     */
    private int businessType;
    private TextView tvTypeSingle;
    private TextView tvTypeCompany;
    private TextView tvTypeXs;
    private TextView tvTypeXx;

    private LinearLayout llPayType;
    private TextView tvPayType;
    private TextView pays1;
    private TextView pays2;
    private TextView pays3;
    private TextView pays4;
    private RoundTextView rtYxqd;
    private RoundTextView rtXj;
    private RoundTextView rtWxzz;
    private RoundTextView rtZhbzz;
    private RoundTextView rtXsfk;

    private LinearLayout llCardType;
    private TextView tvCardType;

    private LinearLayout llNameCompany;
    private EditText etEnterprise;
    private LinearLayout llNameSingle;
    private EditText etTenantName;
    private ImageView ivIdCard;

    private EditText etCard;
    private EditText etPhone;

    private TextView tvSave;
    private TextView tvNext;

    /**
     * Last type passed to cardTypeOnSelectListener. Code 9 is treated as the business-licence type
     * by changeTenantType and eventPostData. Null until a pick or a prefill.
     */
    private CardType card;

    /**
     * Picker order matters: showCardTypes expects codes 1 to 4 at index code - 1 and code 8 at
     * index 4.
     */
    private List<CardType> cardTypes;
    /**
     * The button at index i stands for payWay code i + 1, because clickSelectPay stores index + 1.
     * The order must therefore follow the dicList codes.
     */
    private List<RoundTextView> roundPayList;
    private List<TextView> payTypeViewList;

    /**
     * Payment ways with codes 1 to 5. It is filled once in initData and searched by code in
     * setSelectPay and showPayTypeSelect.
     */
    private List<PayTypeDTO> dicList = new ArrayList<>();

    private SimpleTenantPop tenantPop;
    /**
     * Kept in a field so the item-click handler can detach it while it fills the name.
     */
    private TextWatcher nameWatcher;
    private SimpleTenantAdapter adapter;

    // 证件类型选择回调
    WheelSelectOneDialog.OnSelectListener<CardType> cardTypeOnSelectListener = new WheelSelectOneDialog.OnSelectListener<CardType>() {
        @Override
        public void selected(CardType data) {
            card = data;
            // The scan icon shows only for code 1, the ID-card type.
            ivIdCard.setVisibility(card.getType() == 1 ? View.VISIBLE : View.GONE);
            tvCardType.setText(data.getName());
            // Clearing the number here means any caller that also fills a number must do so after
            // calling selected, as initUpdateData and the item-click handler do.
            etCard.setText("");
            // Re-applies the length limit for the new label.
            setInputType();
        }
    };

    // 用于展示收款方式-枚举
    WheelSelectOneDialog.OnSelectListener<PayTypeDTO> payTypeOnSelectListener = new WheelSelectOneDialog.OnSelectListener<PayTypeDTO>() {
        @Override
        public void selected(PayTypeDTO data) {
            selectPay = data.getPayWay();
            tvPayType.setText(data.getPayWayStr());
            // Highlights the four payment buttons by comparing label text. A way whose label is
            // none of the four, such as code 5, leaves all four plain, as does an empty label.
            if (!TextUtils.isEmpty(data.getPayWayStr())) {
                pays1.setBackgroundResource(data.getPayWayStr().equals("现金") ? R.drawable.fill_green_3dp : R.drawable.empty_e6f0ef_3dp);
                pays2.setBackgroundResource(data.getPayWayStr().equals("微信转账") ? R.drawable.fill_green_3dp : R.drawable.empty_e6f0ef_3dp);
                pays3.setBackgroundResource(data.getPayWayStr().equals("支付宝转账") ? R.drawable.fill_green_3dp : R.drawable.empty_e6f0ef_3dp);
                pays4.setBackgroundResource(data.getPayWayStr().equals("银行渠道收付") ? R.drawable.fill_green_3dp : R.drawable.empty_e6f0ef_3dp);
                pays1.setTextColor(Color.parseColor(data.getPayWayStr().equals("现金") ? "#ffffff" : "#526663"));
                pays2.setTextColor(Color.parseColor(data.getPayWayStr().equals("微信转账") ? "#ffffff" : "#526663"));
                pays3.setTextColor(Color.parseColor(data.getPayWayStr().equals("支付宝转账") ? "#ffffff" : "#526663"));
                pays4.setTextColor(Color.parseColor(data.getPayWayStr().equals("银行渠道收付") ? "#ffffff" : "#526663"));
            } else {
                pays1.setBackgroundResource(R.drawable.empty_e6f0ef_3dp);
                pays2.setBackgroundResource(R.drawable.empty_e6f0ef_3dp);
                pays3.setBackgroundResource(R.drawable.empty_e6f0ef_3dp);
                pays4.setBackgroundResource(R.drawable.empty_e6f0ef_3dp);
                pays1.setTextColor(Color.parseColor("#526663"));
                pays2.setTextColor(Color.parseColor("#526663"));
                pays3.setTextColor(Color.parseColor("#526663"));
                pays4.setTextColor(Color.parseColor("#526663"));
            }
        }
    };

    public void setParamsListener(AddTenantParamsListener paramsListener) {
        this.paramsListener = paramsListener;
    }

    /**
     * The form is filled from the record only inside initData, so calling this after the view is
     * built does not refresh the fields. eventPostData still reads the new values.
     */
    public void setTenantData(UpdateBeforeVO updateModel, int businessType) {
        this.updateModel = updateModel;
        this.businessType = businessType;
    }

    /**
     * The listener and record are stored before the fragment is attached, so they are in place
     * when initView runs.
     */
    public static UpdateTenantDepositInfoFragment newInstance(UpdateBeforeVO updateModel, int businessType, AddTenantParamsListener paramsListener) {
        UpdateTenantDepositInfoFragment fragment = new UpdateTenantDepositInfoFragment();
        fragment.setParamsListener(paramsListener);
        fragment.setTenantData(updateModel, businessType);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_tenant_deposit_info;
    }

    @Override
    protected void initView() {
        toBeDepositNoLl = (LinearLayout) findViewById(R.id.to_be_deposit_no_ll);
        toBeDepositNoIv = (ImageView) findViewById(R.id.to_be_deposit_no_iv);
        toBeDepositNoTv = (TextView) findViewById(R.id.to_be_deposit_no_tv);
        toBeDepositYesLl = (LinearLayout) findViewById(R.id.to_be_deposit_yes_ll);
        toBeDepositYesIv = (ImageView) findViewById(R.id.to_be_deposit_yes_iv);
        tvTypeSingle = (TextView) findViewById(R.id.tv_type_single);
        tvTypeCompany = (TextView) findViewById(R.id.tv_type_company);
        tvTypeXs = (TextView) findViewById(R.id.tv_type_xs);
        tvTypeXx = (TextView) findViewById(R.id.tv_type_xx);
        llPayType = (LinearLayout) findViewById(R.id.ll_pay_type);
        tvPayType = (TextView) findViewById(R.id.tv_pay_type);
        pays1 = (TextView) findViewById(R.id.pays_1);
        pays2 = (TextView) findViewById(R.id.pays_2);
        pays3 = (TextView) findViewById(R.id.pays_3);
        pays4 = (TextView) findViewById(R.id.pays_4);
        rtYxqd = (RoundTextView) findViewById(R.id.rt_yxqd);
        rtXj = (RoundTextView) findViewById(R.id.rt_xj);
        rtWxzz = (RoundTextView) findViewById(R.id.rt_wxzz);
        rtZhbzz = (RoundTextView) findViewById(R.id.rt_zhbzz);
        rtXsfk = (RoundTextView) findViewById(R.id.rt_xsfk);
        llCardType = (LinearLayout) findViewById(R.id.ll_card_type);
        tvCardType = (TextView) findViewById(R.id.tv_card_type);
        llNameCompany = (LinearLayout) findViewById(R.id.ll_name_company);
        etEnterprise = (EditText) findViewById(R.id.et_enterprise);
        llNameSingle = (LinearLayout) findViewById(R.id.ll_name_single);
        etTenantName = (EditText) findViewById(R.id.et_tenant_name);
        ivIdCard = (ImageView) findViewById(R.id.iv_id_card);
        etCard = (EditText) findViewById(R.id.et_card);
        etPhone = (EditText) findViewById(R.id.et_phone);
        tvSave = (TextView) findViewById(R.id.tv_save);
        tvNext = (TextView) findViewById(R.id.tv_next);
        // Runs only after every view above is bound, since initData reads all of them.
        initData();
    }

    private void initData() {

        // Only views listed here reach onClick. A case in onClick for a view that is not listed
        // never runs.
        setOnclickListeners(this, tvTypeCompany, tvTypeSingle, tvTypeXs, tvTypeXx, llCardType, ivIdCard, tvPayType, pays1,
                pays2, pays3, pays4, tvNext, toBeDepositNoLl, toBeDepositYesLl, rtYxqd, rtXj, rtWxzz, rtZhbzz, rtXsfk);

        // Sets the ID-card label and its 18-character limit as the starting state.
        initCardTypes();


        setTextWatcher();
        // The adapter starts empty and getCustomer fills it with lookup results.
        adapter = new SimpleTenantAdapter(new ArrayList<>(), proConText, R.layout.adapter_simple_landlord);
        adapter.setOnItemClickListener(onItemClickListener);

        payTypeViewList = new ArrayList<>();
        payTypeViewList.add(pays1);
        payTypeViewList.add(pays2);
        payTypeViewList.add(pays3);
        payTypeViewList.add(pays4);

        toBeDepositNoTv.setText(getContentToBeDepositNoTv());

        roundPayList = new ArrayList<>();
        roundPayList.add(rtYxqd);
        roundPayList.add(rtXj);
        roundPayList.add(rtWxzz);
        roundPayList.add(rtZhbzz);
        roundPayList.add(rtXsfk);


        // The position of each entry is the preselect index that showPayTypeSelect passes to the
        // picker; for example, code 3 sits at index 2.
        dicList.add(new PayTypeDTO("银行渠道收付", 1));
        dicList.add(new PayTypeDTO("现金", 2));
        dicList.add(new PayTypeDTO("微信转账", 3));
        dicList.add(new PayTypeDTO("支付宝转账", 4));
        dicList.add(new PayTypeDTO("线上收款", 5));

        // Position 1 maps to code 3, so a new form starts with the second of the four payment
        // buttons highlighted. A prefill may replace this.
        clickSelectPayType(1);
        // Registration lets getIdCard receive scan results. The check prevents a second
        // registration, and onDestroy removes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Runs last so the record's values replace the defaults set above.
        initUpdateData();
    }

    private void initUpdateData() {

        // With no record, the form keeps its defaults.
        if (updateModel != null) {
            // A payModel of 1 selects mode 1, which hides the payment-way row; any other value
            // selects mode 0.
            if (updateModel.getPayModel() == 1) {
                setIsLook(1);
            } else {
                setIsLook(0);
            }
            // The string "0" means an individual tenant; any other value is treated as a company.
            if (updateModel.getTenantsNature().equals("0")) {
                changeTenantType(0);
                etTenantName.setText(updateModel.getCustomerName());
            } else {
                changeTenantType(1);
                etEnterprise.setText(updateModel.getCustomerName());
            }
            // Highlights the stored payWay when it matches a dicList code. An unknown code leaves
            // the default code 3 selected.
            setSelectPay(updateModel.getPayWay());

            // The callback sets the label, scan icon and length limit and empties the number. For
            // a company it replaces the business-licence label with the record's type name.
            card = new CardType(updateModel.getIdentityType(), updateModel.getIdentityTypeName());
            cardTypeOnSelectListener.selected(card);

            // Must come after the callback above, which clears this field.
            etCard.setText(updateModel.getCustomerIdCardNumber());
            etPhone.setText(updateModel.getCustomerPhoneNumber());

        }
    }

    /**
     * 线上收款的说明文字
     */
    private SpannableStringBuilder getContentToBeDepositNoTv() {
        // Builds three coloured segments, with the middle one in a contrasting colour.
        return TextStringUtils.getForegroundColorSpan(new TextColorPair("线上收款[在线付款公司账户，", "#00332E"),
                new TextColorPair("需已开通在线支付功能", "#71A8E8"),
                new TextColorPair("]", "#00332E"));
    }

    /**
     * Switches the visible name field and the button colours. For a company the label becomes the
     * business licence. When switching back to individual, the last picked type's name returns
     * unless there is none or it has code 9; then the label resets to ID card and the scan icon
     * shows. The stored card itself is never changed here.
     */
    private void changeTenantType(int type) {
        tenant_type = type;
        llNameCompany.setVisibility(tenant_type == 1 ? View.VISIBLE : View.GONE);
        llNameSingle.setVisibility(tenant_type == 0 ? View.VISIBLE : View.GONE);

        tvTypeCompany.setBackgroundResource(tenant_type == 1 ? R.drawable.fill_geen_button : R.drawable.fill_f0f0f0_5dp);
        tvTypeSingle.setBackgroundResource(tenant_type == 0 ? R.drawable.fill_geen_button : R.drawable.fill_f0f0f0_5dp);
        tvTypeCompany.setTextColor(Color.parseColor(tenant_type == 1 ? "#ffffff" : "#526663"));
        tvTypeSingle.setTextColor(Color.parseColor(tenant_type == 0 ? "#ffffff" : "#526663"));

        if (type == 1) {
            tvCardType.setText("营业执照");
        } else {
            // Example: after a prefill with code 9, tapping the individual button shows the
            // ID-card label.
            if (card != null && card.getType() != 9) {
                tvCardType.setText(card.getName());
            } else {
                tvCardType.setText("身份证");
                ivIdCard.setVisibility(View.VISIBLE);
            }
        }

        // The label may have changed, so the number limit is recomputed from it.
        setInputType();
    }

    /**
     * 0 shows the payment-way row and highlights tvTypeXx; 1 hides the row and highlights
     * tvTypeXs. Only the UI and pay_type change; selectPay is kept.
     */
    private void changePayType(int type) {
        pay_type = type;
        llPayType.setVisibility(pay_type == 0 ? View.VISIBLE : View.GONE);

        tvTypeXs.setBackgroundResource(pay_type == 1 ? R.drawable.fill_geen_button : R.drawable.fill_f0f0f0_5dp);
        tvTypeXx.setBackgroundResource(pay_type == 0 ? R.drawable.fill_geen_button : R.drawable.fill_f0f0f0_5dp);
        tvTypeXs.setTextColor(Color.parseColor(pay_type == 1 ? "#ffffff" : "#526663"));
        tvTypeXx.setTextColor(Color.parseColor(pay_type == 0 ? "#ffffff" : "#526663"));

    }

    /**
     * Also resets the label to ID card and its 18-character limit, whatever was shown before.
     */
    private void initCardTypes() {
        cardTypes = new ArrayList<>();
        cardTypes.add(new CardType(1, "身份证"));
        cardTypes.add(new CardType(2, "港澳通行证"));
        cardTypes.add(new CardType(3, "台胞证"));
        cardTypes.add(new CardType(4, "护照"));
        cardTypes.add(new CardType(8, "外国人永久居留证"));
        tvCardType.setText("身份证");
        setInputType();
    }

    /**
     * The card argument is a type code. Codes 1 to 4 sit at index code - 1, and code 8 is the last
     * of the five entries, index 4. Only individual tenants can open the picker.
     */
    private void showCardTypes(int card) {
        if (tenant_type == 0) {
            CardTypeDialog dialog = new CardTypeDialog(cardTypeOnSelectListener, "请选择证件类型");
            dialog.show(getChildFragmentManager(), "CardTypeDialog");
            dialog.setData(cardTypes, card == 8 ? 4 : card - 1);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //点击租客身份选择
            case R.id.tv_type_company:
                changeTenantType(1);
                break;
            case R.id.tv_type_single:
                changeTenantType(0);
                break;

            //点击收款方式选择
            case R.id.tv_type_xx:
                changePayType(0);
                break;


            //点击弹出证件类型选择弹框
            case R.id.ll_card_type:
                // Opens the picker at the stored type only while its name still matches the label;
                // otherwise it opens at code 1, index 0.
                int card = 1;
                if (this.card != null && this.card.getName().equals(tvCardType.getText().toString())) {
                    card = this.card.getType();
                }
                showCardTypes(card);
                break;

            //点击收款方式选择
            case R.id.pays_1:
                clickSelectPayType(0);
                break;
            case R.id.pays_2:
                clickSelectPayType(1);
                break;
            case R.id.pays_3:
                clickSelectPayType(2);
                break;
            case R.id.pays_4:
                clickSelectPayType(3);
                break;
            case R.id.rt_yxqd:
                clickSelectPay(0);
                break;
            case R.id.rt_xj:
                clickSelectPay(1);
                break;
            case R.id.rt_wxzz:
                clickSelectPay(2);
                break;
            case R.id.rt_zhbzz:
                clickSelectPay(3);
                break;
            case R.id.rt_xsfk:
                clickSelectPay(4);
                break;
            case R.id.to_be_deposit_no_ll:
                // Mode 1 can be chosen only when the record's isPay is 1. Otherwise a notice
                // dialog appears and the mode stays as it was.
                if (updateModel.getIsPay() == 1) {
                    setIsLook(1);
                } else {
                    new TenantDialog(14).show(getChildFragmentManager(), "TenantDialog");
                }
                break;
            case R.id.to_be_deposit_yes_ll:
                setIsLook(0);
                break;
            //扫描身份证
            case R.id.iv_id_card:
                checkPhonePermissions(1);
                break;

            //点击弹出收款方式选择弹框
            case R.id.tv_pay_type:
                showPayTypeSelect();
                break;


            //点击进行下一步操作
            case R.id.tv_next:
                // Only the ID-card label gets the checks below; every other type posts at once,
                // without checkRequired's validation.
                if ("身份证".equals(tvCardType.getText().toString())) {
                    if (etCard.getText().length() != 18) {
                        ToasterUtils.show("请输入正确格式的身份证号码");
                        return;
                    }

                    // A holder under 16 is blocked: the dialog shows and nothing is posted.
                    if (DateUtils.isChildUnder16(etCard.getText().toString())) {
                        new TenantDialog(17).show(getChildFragmentManager(), "TenantDialog");
                    } else {
                        // Once chenkIdCardInfo has succeeded, later taps with the same name and
                        // number skip the paid verification.
                        if (isSecurity && etCard.getText().toString().trim().equals(securityCardNo)
                                && etTenantName.getText().toString().trim().equals(securityName)) {
                            eventPostData();
                            paramsListener.onTenantDepositeInfoReady();
                        } else {
                            // Verification runs only when the contract-security flag is the string
                            // "1"; null or any other value posts without it.
                            if (updateModel.getEarnestBeforeVO().getContractSecurity() == null || !updateModel.getEarnestBeforeVO().getContractSecurity().equals("1")) {
                                eventPostData();
                                paramsListener.onTenantDepositeInfoReady();
                            } else {
                                // If the name or number is empty, this tap does nothing and shows
                                // no message. The name is always read from the personal name
                                // field.
                                if ("身份证".equals(tvCardType.getText().toString()) && !TextUtils.isEmpty(etCard.getText().toString().trim()) && !TextUtils.isEmpty(etTenantName.getText().toString().trim())) {
                                    setCompanyUse();
                                }
                            }
                        }
                    }
                } else {
                    eventPostData();
                    paramsListener.onTenantDepositeInfoReady();
                }
                break;
        }
    }

    private void clickSelectPay(int index) {
        // Example: index 2 stores code 3, turns the third round button blue and turns the others
        // white.
        selectPay = index + 1;
        for (int i = 0; i < roundPayList.size(); i++) {
            roundPayList.get(i).getDelegate().setBackgroundColor(i == index ? Color.parseColor("#3665C0") : Color.parseColor("#ffffff"));
            roundPayList.get(i).setTextColor(i == index ? Color.parseColor("#ffffff") : Color.parseColor("#526663"));
        }
    }

    /**
     * Camera and storage are requested together. The scanner opens only when all three are granted
     * and act is 1; a refusal shows a toast.
     */
    private void checkPhonePermissions(final int act) {

        SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build(Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE),
                new CheckRequestPermissionsListener() {
                    @Override
                    public void onAllPermissionOk(Permission[] allPermissions) {
                        if (act == 1) {
                            scanIdCard();
                        }
                    }

                    @Override
                    public void onPermissionDenied(Permission[] refusedPermissions) {
                        ToasterUtils.show("您拒绝了相关权限的使用，无法进行该操作");
                    }
                });

    }

    private void scanIdCard() {
        // The scan result does not come back as an activity result; it arrives through EventBus as
        // an IdResultEvent handled by getIdCard.
        startActivity(new Intent(proConText, ScanIdActivity.class));
    }

    /**
     * Runs for each IdResultEvent posted while this fragment is registered. Setting the name
     * triggers nameWatcher, so with the ID-card label a name of two or more characters also starts
     * a lookup.
     */
    @Subscribe
    public void getIdCard(IdResultEvent event) {
        etTenantName.setText(event.getName());
        etCard.setText(event.getNumber());
    }

    /**
     * Maps the positions of pays1 to pays4 to codes 2, 3, 4 and 1, which matches the labels that
     * payTypeOnSelectListener compares. Any other position keeps the previous code and re-applies
     * it.
     */
    private void clickSelectPayType(int position) {
        if (position == 0) {
            selectPay = 2;
        } else if (position == 1) {
            selectPay = 3;
        } else if (position == 2) {
            selectPay = 4;
        } else if (position == 3) {
            selectPay = 1;
        }
        setSelectPay(selectPay);
    }


    /**
     * Finds the dicList entry with this code and replays the selection callback. For -1 or an
     * unknown code nothing changes; codes are unique, so at most one entry matches.
     */
    private void setSelectPay(int result) {
        if (result != -1) {
            for (int i = 0; i < dicList.size(); i++) {
                if (dicList.get(i).getPayWay() == result) {
                    payTypeOnSelectListener.selected(dicList.get(i));
                }
            }
        }
    }

    /**
     * The picker opens at the current code's position in dicList, or at 0 when nothing is chosen
     * or the code is not found; for example, code 1 gives 0 and code 5 gives 4.
     */
    private void showPayTypeSelect() {
        AddTenantDepositInfoPayTypeDialog dialog = new AddTenantDepositInfoPayTypeDialog(payTypeOnSelectListener, "请选择收款方式");
        dialog.show(getChildFragmentManager(), "PaytypeDialog");
        int result=0;
        if (selectPay != -1) {
            for (int i = 0; i < dicList.size(); i++) {
                if (dicList.get(i).getPayWay() == selectPay) {
                    result=i;
                    break;
                }
            }
        }
        dialog.setData(dicList, result);
    }

    /**
     * The limit follows the label: 18 for ID card and business licence, 9 for passport, 8 for 台胞证.
     * A label not listed keeps maxInput at 0, which leaves the previous filter in place. When a
     * limit applies, it replaces every filter on the number field.
     */
    private void setInputType() {
        String type = tvCardType.getText().toString();
        int maxInput = 0;
        switch (type) {
            case "身份证":
            case "营业执照":
                maxInput = 18;
                break;
            case "户口簿临时身份证":
            case "社保卡":
            case "临时身份证":
            case "外国人永久居留证":
                maxInput = 20;
                break;
            case "台胞证":
                maxInput = 8;
                break;
            case "港澳通行证":
            case "护照":
                maxInput = 9;
                break;
        }
        if (maxInput != 0) {
            etCard.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxInput)});
        }
    }

    /**
     * Checks in order and stops at the first failure with a toast: payment way (mode 0 only), ID
     * label, company or personal name, number (exactly 18 characters for ID card), then phone
     * pattern. With an empty argument it only validates; otherwise it blocks holders under 16 with
     * a dialog or posts the model.
     */
    public boolean checkRequired(String type) {
        if (pay_type == 0 && selectPay == -1) {
            ToasterUtils.show("请选择收款方式");
            return false;
        }
        if (TextUtils.isEmpty(tvCardType.getText().toString().trim())) {
            ToasterUtils.show("请选择证件类型");
            return false;
        } else if (tenant_type == 1) {
            if (TextUtils.isEmpty(etEnterprise.getText().toString().trim())) {
                ToasterUtils.show("请输入企业名称");
                return false;
            }
        } else {
            if (TextUtils.isEmpty(etTenantName.getText().toString().trim())) {
                ToasterUtils.show("请输入姓名");
                return false;
            }
        }
        if (TextUtils.isEmpty(etCard.getText().toString().trim())) {
            ToasterUtils.show("请输入证件号码");
            return false;
        } else if (("身份证").equals(tvCardType.getText().toString().trim())) {
            if (etCard.getText().toString().trim().length() != 18) {
                ToasterUtils.show("请输入正确格式的身份证号码");
                return false;
            }
        }

        if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
            ToasterUtils.show("请输入电话号码");
            return false;
        } else if (!PatternUtils.isPhoneNumber(etPhone.getText().toString().trim())) {
            ToasterUtils.show("请输入正确格式的电话号码");
            return false;
        }

        if (!type.equals("")) {
            if (tvCardType.getText().toString().equals("身份证") && DateUtils.isChildUnder16(etCard.getText().toString())) {
                new TenantDialog(17).show(getChildFragmentManager(), "TenantDialog");
                return false;
            } else {
                eventPostData();
            }
        }

        return true;
    }

    private void setTextWatcher() {

        // Each change runs the base LimitInputTextWatcher steps before the lookup below.
        nameWatcher = new LimitInputTextWatcher(etTenantName, 3) {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                super.beforeTextChanged(s, start, count, after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Once the name has two or more characters and the label is ID card, every change
                // sends a lookup request.
                if (s.toString().length() >= 2) {
                    if (tvCardType.getText().toString().equals("身份证")) {
                        getCustomer(s.toString());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
            }
        };
        etTenantName.addTextChangedListener(nameWatcher);
        etCard.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Leaving the number field with 18 characters under the ID-card label only warns
                // about holders under 16; the next button is what blocks them.
                if (!hasFocus) {
                    if ("身份证".equals(tvCardType.getText().toString().trim()) && etCard.getText().toString().trim().length() == 18) {
                        if (DateUtils.isChildUnder16(etCard.getText().toString())) {
                            new TenantDialog(17).show(getChildFragmentManager(), "TenantDialog");
                        }
                    }
                }
            }
        });

    }

    /**
     * 自动填充
     *
     * @param customerName
     */
    private void getCustomer(String customerName) {
        // A non-200 code, an unparsable body or an empty list hides the popup. A network failure
        // only shows a toast and leaves the popup as it is.
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("customerName", customerName);
        HttpUtils.get(proConText, HttpUrlW.getCustomer(), httpParams, new HttpCallBack() {

            @Override
            public void Before() {
                showProgressDialog("请稍候");
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("租客相关公共接口 = " + s);
                TenantCustomerModel model = GsonUtils.parseFromJson(s, TenantCustomerModel.class);
                if (model != null) {
                    if ("200".equals(model.getCode())) {
                        List<TenantsCustomerVO> datas=model.getData();
                        if (datas == null || datas.size() == 0) {
                            dismissTenantPop();
                        } else {
                            adapter.setData(datas);
                            showTenantPop();
                        }
                    } else {
                        dismissTenantPop();
                    }
                } else {
                    dismissTenantPop();
                }
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }
        });
    }

    //选择已有租客后自动填充信息
    BaseReclerAdapter.OnItemClickListener<TenantsCustomerVO> onItemClickListener = new BaseReclerAdapter.OnItemClickListener<TenantsCustomerVO>() {
        @Override
        public void onIemClick(int position, TenantsCustomerVO item) {
            dismissTenantPop();

            // Detaching the watcher stops the filled-in name from starting another lookup and
            // reopening the popup.
            etTenantName.removeTextChangedListener(nameWatcher);
            etTenantName.setText(item.getTenantsName());
            etTenantName.addTextChangedListener(nameWatcher);

            // A match among the five types runs the selection callback, which empties the number,
            // so an empty idCard then leaves the field blank. With no match, the current type
            // stays, and so does the number unless idCard is non-empty.
            for (int i = 0; i < cardTypes.size(); i++) {
                if (cardTypes.get(i).getType()==item.getIdType()) {
                    cardTypeOnSelectListener.selected(cardTypes.get(i));
                    break;
                }
            }

            if (!TextUtils.isEmpty(item.getIdCard())) {
                etCard.setText(item.getIdCard());
            }

            if (!TextUtils.isEmpty(item.getPhone())) {
                etPhone.setText(item.getPhone());
            }
        }
    };

    private void setCompanyUse() {
        // Asks for the remaining real-name check quota under the "surplusRealnameNum" key. When
        // the company can use it, verification runs with the trimmed number and name. Otherwise a
        // dialog shows the remaining count, and the flow ends there without posting.
        YjwTools.getCompanyUse(proConText, 1, "surplusRealnameNum", new CompanyUserListener() {
            @Override
            public void setCompanyUse(CompanyUseNum companyUse) {
                if (companyUse.isCompanyUse()) {
                    chenkIdCardInfo(etCard.getText().toString().trim(), etTenantName.getText().toString().trim());
                    return;
                }
                new TenantDialogTwo(31, new TenantDialogOneListener() {
                    @Override
                    public void setOnClickDialogListener(int requestCode, Boolean flag) {
                        if (flag) {
                        }
                    }
                }, YjwTools.getMseContent("surplusRealnameNum", companyUse.getCompanyNum()), "余量提示").show(getChildFragmentManager(), "CommitAllowingStateLoss");
            }
        });
    }

    /**
     * Only code 200 stores the number and name in the cache fields and posts the model. Another
     * code shows the server message, and an unparsable reply shows a failure toast.
     */
    private void chenkIdCardInfo(String cardNo, String name) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("cardNo", cardNo);
        httpParams.put("name", name);
        HttpUtils.post(proConText, HttpUrlW.chenkIdCardInfo(), httpParams, new HttpCallBack() {

            @Override
            public void Before() {
                showProgressDialog("请稍候");
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("身份证信息验证 = " + s);
                CommonWorkResult result = GsonUtils.parseFromJson(s, CommonWorkResult.class);
                if (result != null) {
                    if (!"200".equals(result.getCode())) {
                        ToasterUtils.show(result.getMessage());
                        return;
                    }
                    if ("200".equals(result.getCode())) {
                        isSecurity = true;
                        securityCardNo = cardNo;
                        securityName = name;
                        eventPostData();
                        paramsListener.onTenantDepositeInfoReady();
                    }
                } else {
                    ToasterUtils.show("网络访问失败");
                }
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }
        });
    }

    /**
     * Last successful verification. The next button compares it with the trimmed field values for
     * as long as this fragment instance lives.
     */
    private Boolean isSecurity = false;
    private String securityCardNo, securityName;

    /**
     * The popup is created once and reused. It appears below the name field, shifted 60 pixels
     * right, and only when it is not already showing.
     */
    private void showTenantPop() {
        if (tenantPop == null) {
            tenantPop = new SimpleTenantPop(getActivity(), adapter);
        }

        if (!tenantPop.isShowing()) {
            tenantPop.showAsDropDown(etTenantName, 60, 0);
        }
    }

    /**
     * Does nothing if the popup was never created or is already hidden.
     */
    private void dismissTenantPop() {
        if (tenantPop == null) {
            return;
        }
        if (!tenantPop.isShowing()) {
            return;
        }
        tenantPop.dismiss();
    }

    /**
     * Builds a new model from the current field and view state on each call and posts it, so
     * several taps post several models.
     */
    private void eventPostData() {


        AddTenantDepositCollectModel model = new AddTenantDepositCollectModel();


        model.setHousingId(updateModel.getHousingId());
        model.setRoomId(updateModel.getRoomId());


        model.setTenantsNature(tenant_type);
        // Zero means the type is not sent.
        if (businessType != 0) {
            model.setBusinessType(businessType);
        }
        model.setPayModel(pay_type);
        // In mode 1 no payment way is sent, even if one was picked earlier.
        if (pay_type == 0) {
            model.setPayWay(selectPay);
        }

        // The business-licence label sends code 9; any other label sends the code of the type with
        // the same name, for example passport sends 4. A label not among the five leaves
        // identityType unset.
        if (!tvCardType.getText().toString().contains("营业执照")) {
            for (int i = 0; i < cardTypes.size(); i++) {
                if (cardTypes.get(i).getName().equals(tvCardType.getText().toString())) {
                    model.setIdentityType(cardTypes.get(i).getType());
                    break;
                }
            }
        }else {
            model.setIdentityType(9);
        }
        // Only the name field for the current tenant kind is sent; the other field is ignored.
        if (tenant_type == 1) {
            model.setCustomerName(etEnterprise.getText().toString());
        } else {
            model.setCustomerName(etTenantName.getText().toString());
        }
        model.setCustomerIdCardNumber(etCard.getText().toString());
        model.setCustomerPhoneNumber(etPhone.getText().toString());
        EventBus.getDefault().post(model);
    }

    /**
     * 1 sets isShow to "no", highlights the deposit-no icon and selects mode 1, which hides the
     * payment-way row. Any other value sets "yes", highlights the yes icon and passes the value on
     * to changePayType.
     */
    private void setIsLook(int type) {

        if (type == 1) {
            isShow = "no";
            toBeDepositNoIv.setImageResource(R.mipmap.room_to_be_g);
            toBeDepositYesIv.setImageResource(R.mipmap.room_to_be_u);
        } else {
            isShow = "yes";
            toBeDepositYesIv.setImageResource(R.mipmap.room_to_be_g);
            toBeDepositNoIv.setImageResource(R.mipmap.room_to_be_u);
        }
        changePayType(type);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initData; the check avoids an unregister call when
        // registration never happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
