/*
 * Collects the tenant and deposit-payment details for one room: tenant nature (individual or
 * company), ID document type and number, name, phone, and whether the deposit is taken offline
 * with a chosen method or online. initView binds the views, fills the card-type and payment lists,
 * picks a default payment, applies the deposit mode from dataDTO and registers on EventBus. Clicks
 * go through onClick to methods that change the shared state tenant_type, pay_type, selectPay and
 * card. On "next", ID-card entries are length- and age-checked and may be verified through a quota
 * check and chenkIdCardInfo. eventPostData then posts an AddTenantDepositCollectModel on EventBus
 * and paramsListener is told the data is ready.
 */
package com.velvorio.module_all.fragment.dj;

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
import com.velvorio.module_all.listeners.AddTenantDepositInfoFragmentConttroller;
import com.velvorio.module_zz.model.AddTenantDepositCollectModel;
import com.velvorio.module_zz.model.CardType;
import com.velvorio.module_zz.model.CommonWorkResult;
import com.velvorio.module_zz.model.CompanyUseNum;
import com.velvorio.module_zz.model.PayTypeDTO;
import com.velvorio.module_zz.model.TenantAddDepositBeforeModel;
import com.velvorio.module_zz.model.TenantCustomerModel;
import com.velvorio.module_zz.model.TenantsCustomerVO;
import com.velvorio.module_zz.model.TextColorPair;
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
 * Must be built through newInstance: initView calls dataDTO.getIsPay(), and the next-step flow
 * calls paramsListener without a null check, so both must be set before the view is created.
 */
public class AddTenantDepositInfoFragment extends BaseFragment implements View.OnClickListener, AddTenantDepositInfoFragmentConttroller {
    //参数
    /*
    1.点房后是否收押金
     */
    private LinearLayout toBeDepositNoLl;
    /**
     * Radio-style marks for the two deposit options; setIsLook swaps the room_to_be_g and
     * room_to_be_u images between them so that only one looks selected.
     */
    private ImageView toBeDepositNoIv, toBeDepositYesIv;
    private TextView toBeDepositNoTv;
    private LinearLayout toBeDepositYesLl;
    /*
    2.租客性质 单个 公司
     */
    private TextView tvTypeSingle, tvTypeCompany;
    /**
     * Receives onTenantDepositeInfoReady right after eventPostData has posted the model, so
     * listeners can rely on the model already being on the bus.
     */
    private AddTenantParamsListener paramsListener;
    /*
    3.收款方式 线上 线下
     */
    private TextView tvTypeXs, tvTypeXx;
    /**
     * Read by changeTenantType, checkRequired (which name field is required) and eventPostData
     * (sent as tenants nature and used to pick the name source).
     */
    private int tenant_type = 0; // 0：单个 1：企业
    //3.1 线下的详细方式
    private LinearLayout llPayType;
    /**
     * Changed only through changePayType, which setIsLook calls with its own argument, so
     * setIsLook(1) means online and setIsLook(0) means offline.
     */
    private int pay_type = 0; //0：线下 1：线上
    private TextView tvPayType;
    /**
     * Offline payment buttons; by clickSelectPayType and the label matching in
     * payTypeOnSelectListener, pays1 to pays4 stand for payWay codes 2, 3, 4 and 1 in that order.
     */
    private TextView pays1, pays2, pays3, pays4;
    /*
    线上的详细方式
     */
    private RoundTextView rtYxqd, rtXj, rtWxzz, rtZhbzz, rtXsfk;

    public void setParamsListener(AddTenantParamsListener paramsListener) {
        this.paramsListener = paramsListener;
    }

    /**
     * These three values are copied unchanged into every model that eventPostData posts.
     */
    public void setTenantData(String housingId, String roomId, int businessType) {
        this.housingId = housingId;
        this.roomId = roomId;
        this.businessType = businessType;
    }

    public void setTenantAddBeforeModel(TenantAddDepositBeforeModel.DataDTO dataDTO) {
        this.dataDTO = dataDTO;
    }
    private String housingId;
    private String roomId;
    private String dicId = "";
    private int businessType;
    /**
     * Mirrors setIsLook: "no" after type 1, "yes" after any other type.
     */
    private String isShow = "yes";
    //公司性质
    private LinearLayout llNameCompany;
    private EditText etEnterprise;
    //个人性质
    private LinearLayout llNameSingle;
    private EditText etTenantName;
    //证件选择
    private LinearLayout llCardType;
    private TextView tvCardType;
    private ImageView ivIdCard;
    private EditText etCard;
    //租客电话
    private EditText etPhone;
    //保存入住
    private TextView tvSave;
    //点击下一步
    private TextView tvNext;
    //获取 证件类型
    private List<CardType> cardTypes;
    /**
     * Last card type picked in the card-type dialog; it stays null until the first pick, a case
     * that changeTenantType and onClick both handle.
     */
    private CardType card;
    //收银方式列表
    private int selectPay = -1;
    /**
     * Its order is also the wheel order in showPayTypeSelect, which turns selectPay back into an
     * index by searching this list.
     */
    private List<PayTypeDTO> dicList = new ArrayList<>();
    //保存收银方式的所有text，例如：微信转账、支付宝转账。。。
    private List<TextView> payTypeViewList;

    /**
     * Runs the setters before the fragment is attached, so housingId, roomId, businessType,
     * dataDTO and paramsListener are already set when initView runs.
     */
    public static AddTenantDepositInfoFragment newInstance(String housingId, String roomId,TenantAddDepositBeforeModel.DataDTO dataDTO,int businessType,AddTenantParamsListener paramsListener) {
        AddTenantDepositInfoFragment fragment = new AddTenantDepositInfoFragment();
        fragment.setParamsListener(paramsListener);
        fragment.setTenantData(housingId, roomId,businessType);
        fragment.setTenantAddBeforeModel(dataDTO);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_tenant_deposit_info;
    }

    private SimpleTenantAdapter adapter;
    private SimpleTenantPop tenantPop;
    private TextWatcher nameWatcher;
    private TenantAddDepositBeforeModel.DataDTO dataDTO;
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

        // tvSave is bound but not in this list, so tapping it does not reach onClick.
        setOnclickListeners(this, tvTypeCompany, tvTypeSingle, tvTypeXs, tvTypeXx, llCardType, ivIdCard, tvPayType,
                pays1, pays2, pays3, pays4,
                tvNext, toBeDepositNoLl, toBeDepositYesLl,
                rtYxqd, rtXj, rtWxzz, rtZhbzz, rtXsfk);
        // Must run before setTextWatcher and before any click, because cardTypes is what
        // eventPostData, onItemClickListener and showCardTypes search.
        initCardTypes();
        setTextWatcher();
        // The adapter is created empty and refilled by getCustomer; its item clicks go to
        // onItemClickListener, which fills the form.
        adapter = new SimpleTenantAdapter(new ArrayList(), proConText, R.layout.adapter_simple_landlord);
        adapter.setOnItemClickListener(onItemClickListener);
        payTypeViewList = new ArrayList<>();
        payTypeViewList.add(pays1);
        payTypeViewList.add(pays2);
        payTypeViewList.add(pays3);
        payTypeViewList.add(pays4);

        //线上收款文本处理
        toBeDepositNoTv.setText(getContentToBeDepositNoTv());

        // The list order sets the positions that clickSelectPay compares against, so it must match
        // the rt_* cases in onClick (0 for rt_yxqd through 4 for rt_xsfk).
        roundPayList = new ArrayList<>();
        roundPayList.add(rtYxqd);
        roundPayList.add(rtXj);
        roundPayList.add(rtWxzz);
        roundPayList.add(rtZhbzz);
        roundPayList.add(rtXsfk);

        //赋值
        dicList.add(new PayTypeDTO("银行渠道收付",1));
        dicList.add(new PayTypeDTO("现金",2));
        dicList.add(new PayTypeDTO("微信转账",3));
        dicList.add(new PayTypeDTO("支付宝转账",4));
        dicList.add(new PayTypeDTO("线上收款",5));
        // Must come after dicList is filled: position 1 gives selectPay 3, setSelectPay finds the
        // entry with payWay 3, and the listener shows its label in tvPayType and highlights pays2.
        clickSelectPayType(1);
        // An isPay of 1 starts the form in online mode (pay_type 1, offline block hidden); any
        // other value starts it offline.
        if(dataDTO.getIsPay()==1){
            setIsLook(1);
        }else {
            setIsLook(0);
        }
        // greenrobot EventBus throws if the same subscriber registers twice, so registration is
        // guarded. It lets getIdCard receive scan results until onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Builds one label from three colored spans: dark text, the middle clause in blue, and a dark
     * closing bracket.
     */
    private SpannableStringBuilder getContentToBeDepositNoTv() {
        return TextStringUtils.getForegroundColorSpan(
                new TextColorPair("线上收款[在线付款公司账户，", "#00332E"),
                new TextColorPair("需已开通在线支付功能", "#71A8E8"),
                new TextColorPair("]", "#00332E")
        );
    }

    @Override
    public void changeTenantType(int type) {
        tenant_type = type;
        llNameCompany.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        llNameSingle.setVisibility(tenant_type == 0 ? View.VISIBLE : View.GONE);
        tvTypeCompany.setBackgroundResource(tenant_type == 1 ? R.drawable.fill_geen_button : R.drawable.fill_f0f0f0_5dp);
        tvTypeSingle.setBackgroundResource(tenant_type == 0 ? R.drawable.fill_geen_button : R.drawable.fill_f0f0f0_5dp);
        tvTypeCompany.setTextColor(Color.parseColor(tenant_type == 1 ? "#ffffff" : "#526663"));
        tvTypeSingle.setTextColor(Color.parseColor(tenant_type == 0 ? "#ffffff" : "#526663"));
        if (type == 1) {
            tvCardType.setText("营业执照");
        } else {
            if (card != null) {
                tvCardType.setText(card.getName());
            } else {
                tvCardType.setText("身份证");
                ivIdCard.setVisibility(View.VISIBLE);
            }
        }
        setInputType();
    }

    @Override
    public void changePayType(int type) {
        pay_type = type;
        llPayType.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        tvTypeXs.setBackgroundResource(pay_type == 1 ? R.drawable.fill_geen_button : R.drawable.fill_f0f0f0_5dp);
        tvTypeXx.setBackgroundResource(pay_type == 0 ? R.drawable.fill_geen_button : R.drawable.fill_f0f0f0_5dp);
        tvTypeXs.setTextColor(Color.parseColor(pay_type == 1 ? "#ffffff" : "#526663"));
        tvTypeXx.setTextColor(Color.parseColor(pay_type == 0 ? "#ffffff" : "#526663"));
    }

    @Override
    public void initCardTypes() {
        cardTypes = new ArrayList<>();
        cardTypes.add(new CardType(1, "身份证"));
        cardTypes.add(new CardType(2, "港澳通行证"));
        cardTypes.add(new CardType(3, "台胞证"));
        cardTypes.add(new CardType(4, "护照"));
        cardTypes.add(new CardType(8, "外国人永久居留证"));
        cardTypes.add(new CardType(9, "营业执照"));
        tvCardType.setText("身份证");
        setInputType();
    }

    @Override
    public void showCardTypes(int type) {
        if (tenant_type == 0) {
            CardTypeDialog cardTypeDialog = new CardTypeDialog(cardTypeOnSelectListener, "请选择证件类型");
            cardTypeDialog.show(getFragmentManager(), "CardTypeDialog");
            if(type==8){
                cardTypeDialog.setData(cardTypes, 4);
            }else if(type==9){
                cardTypeDialog.setData(cardTypes, 5);
            }else{
                cardTypeDialog.setData(cardTypes, type - 1);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_type_company:
                changeTenantType(1);
                break;
            case R.id.tv_type_single:
                changeTenantType(0);
                break;
            case R.id.tv_type_xx:
                changePayType(0);
                break;
            case R.id.iv_id_card:
                // act 1 means that a full permission grant goes straight on to ID scanning.
                checkPhonePermissions(1);
                break;
            case R.id.ll_card_type:
                // Passes the picked card's type only when card is set and its name equals the
                // label's text; otherwise it passes 1, so the wheel opens on the first entry.
                showCardTypes(card != null && card.getName().equals(tvCardType.getText()) ? card.getType() : 1);
                break;
            case R.id.tv_pay_type:
                showPayTypeSelect();
                break;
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
            case R.id.tv_next:
                if (tvCardType.getText().toString().equals("身份证")) {
                    // Exactly 18 characters are needed; the input filter only caps the length, so
                    // shorter numbers are stopped here.
                    if (etCard.getText().length() != 18) {
                        ToasterUtils.show("请输入正确格式的身份证号码");
                        return;
                    }
                    // An ID number for someone under 16 shows dialog 17 and ends the tap without
                    // posting anything.
                    boolean child16 = DateUtils.isChildUnder16(etCard.getText().toString());
                    if (child16) {
                        TenantDialog tenantDialog = new TenantDialog(17);
                        tenantDialog.show(getChildFragmentManager(), "TenantDialog");
                        return;
                    } else {
                        // Once chenkIdCardInfo has succeeded, later taps with the same name and
                        // number skip the quota check and the verification and post directly.
                        if(isSecurity && etCard.getText().toString().trim().equals(securityCardNo)
                                && etTenantName.getText().toString().trim().equals(securityName)){
                            eventPostData();
                            paramsListener.onTenantDepositeInfoReady();
                            return;
                        }
                        // When contract security is "1", posting waits for the quota check and
                        // then verification; if the name or number is empty, this tap does
                        // nothing. Any other value posts at once.
                        if(dataDTO.getContractSecurity()!=null&&dataDTO.getContractSecurity().equals("1")){
                            if (tvCardType.getText().toString().equals("身份证")) {
                                if (!TextUtils.isEmpty(etCard.getText().toString().trim()) && !TextUtils.isEmpty(etTenantName.getText().toString().trim())) {
                                    setCompanyUse();
                                }
                            }
                        }else {
                            eventPostData();
                            paramsListener.onTenantDepositeInfoReady();
                            return;
                        }
                    }
                } else {
                    // Document types other than the ID card skip the length, age and verification
                    // checks and post directly.
                    eventPostData();
                    paramsListener.onTenantDepositeInfoReady();
                }
                break;
            case R.id.to_be_deposit_no_ll:
                // The online option can only be chosen when isPay is 1; otherwise dialog 14 is
                // shown and the current mode stays as it is.
                if(dataDTO.getIsPay()==1){
                    setIsLook(1);
                }else {
                    TenantDialog tenantDialog = new TenantDialog(14);
                    tenantDialog.show(getChildFragmentManager(),"TenantDialog");
                }
                break;
            case R.id.to_be_deposit_yes_ll:
                setIsLook(0);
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
        }
    }
    //切换在线收款选中
    private List<RoundTextView> roundPayList;
    @Override
    public void clickSelectPay(int position) {
        selectPay = position + 1;
        for(int i=0;i<roundPayList.size();i++){
            roundPayList.get(i).getDelegate().setBackgroundColor(i == position ?  Color.parseColor("#3665C0") : Color.parseColor("#ffffff"));
            roundPayList.get(i).setTextColor(Color.parseColor(i == position ? "#ffffff" : "#526663"));
        }
    }
    //检测权限
    @Override
    public void checkPhonePermissions(int act) {
        SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE),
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
    //增加扫描身份证
    @Override
    public void scanIdCard() {
        // The scan result does not come back as an activity result but as an IdResultEvent on
        // EventBus, which getIdCard handles.
        startActivity(new Intent(proConText, ScanIdActivity.class));
    }
    //获取返回的数据
    @Subscribe
    public void getIdCard(IdResultEvent idResultEvent) {
        etTenantName.setText(idResultEvent.getName());
        etCard.setText(idResultEvent.getNumber());
    }

    @Override
    public void clickSelectPayType(int position) {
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
     * Picking the same type again returns early and keeps the typed number. A different type
     * clears the number, because its length limit may differ, and shows the scan icon only for
     * code 1.
     */
    WheelSelectOneDialog.OnSelectListener<CardType> cardTypeOnSelectListener = new WheelSelectOneDialog.OnSelectListener<CardType>() {
        @Override
        public void selected(CardType obj) {
            if (card != null && card.getType() == obj.getType()) {
                return;
            }
            card = obj;
            ivIdCard.setVisibility(card.getType() == 1 ? View.VISIBLE : View.GONE);
            tvCardType.setText(obj.getName());
            etCard.setText("");
            setInputType();
        }
    };
    /**
     * Highlights the offline buttons by comparing labels, not codes. The online-collection entry
     * (payWay 5) matches no button, so all four stay plain while tvPayType still shows its label.
     * An empty label resets all four.
     */
    WheelSelectOneDialog.OnSelectListener<PayTypeDTO> payTypeOnSelectListener = new WheelSelectOneDialog.OnSelectListener<PayTypeDTO>() {
        @Override
        public void selected(PayTypeDTO obj) {
                selectPay = obj.getPayWay();
                tvPayType.setText(obj.getPayWayStr());
                if(!TextUtils.isEmpty(obj.getPayWayStr())){
                    pays1.setBackgroundResource(obj.getPayWayStr().equals("现金") ? R.drawable.fill_green_3dp : R.drawable.empty_e6f0ef_3dp);
                    pays2.setBackgroundResource(obj.getPayWayStr().equals("微信转账") ? R.drawable.fill_green_3dp : R.drawable.empty_e6f0ef_3dp);
                    pays3.setBackgroundResource(obj.getPayWayStr().equals("支付宝转账") ? R.drawable.fill_green_3dp : R.drawable.empty_e6f0ef_3dp);
                    pays4.setBackgroundResource(obj.getPayWayStr().equals("银行渠道收付") ? R.drawable.fill_green_3dp : R.drawable.empty_e6f0ef_3dp);
                    pays1.setTextColor(Color.parseColor(obj.getPayWayStr().equals("现金") ? "#ffffff" : "#526663"));
                    pays2.setTextColor(Color.parseColor(obj.getPayWayStr().equals("微信转账") ? "#ffffff" : "#526663"));
                    pays3.setTextColor(Color.parseColor(obj.getPayWayStr().equals("支付宝转账") ? "#ffffff" : "#526663"));
                    pays4.setTextColor(Color.parseColor(obj.getPayWayStr().equals("银行渠道收付") ? "#ffffff" : "#526663"));
                }else{
                    pays1.setBackgroundResource( R.drawable.empty_e6f0ef_3dp);
                    pays2.setBackgroundResource(R.drawable.empty_e6f0ef_3dp);
                    pays3.setBackgroundResource(R.drawable.empty_e6f0ef_3dp);
                    pays4.setBackgroundResource( R.drawable.empty_e6f0ef_3dp);
                    pays1.setTextColor(Color.parseColor("#526663"));
                    pays2.setTextColor(Color.parseColor("#526663"));
                    pays3.setTextColor(Color.parseColor("#526663"));
                    pays4.setTextColor(Color.parseColor("#526663"));
                }

        }
    };


    /**
     * Does nothing for -1. Otherwise it runs payTypeOnSelectListener for every dicList entry whose
     * payWay matches, which updates tvPayType and the button highlights just as a wheel pick
     * would.
     */
    private void setSelectPay(int selectPay) {
        if(selectPay!=-1){
            for(int i=0;i<dicList.size();i++){
                if(dicList.get(i).getPayWay()==selectPay){
                    payTypeOnSelectListener.selected(dicList.get(i));
                }
            }
        }
    }

    @Override
    public void showPayTypeSelect() {
        AddTenantDepositInfoPayTypeDialog payTypeDialog = new AddTenantDepositInfoPayTypeDialog(payTypeOnSelectListener, "请选择收款方式");

        payTypeDialog.show(getChildFragmentManager(), "PaytypeDialog");
        int index = 0;
        if(selectPay!=-1){
            for(int i=0;i<dicList.size();i++){
                if(dicList.get(i).getPayWay()==selectPay){
                    index = i;
                    break;
                }
            }
        }
        payTypeDialog.setData(dicList, index);
    }

    @Override
    public void setInputType() {
        //不同证件类型做限制
        int textLength = 0;
        switch (tvCardType.getText().toString()) {
            case "身份证":
                textLength = 18;
                break;
            case "营业执照":
                textLength = 18;
                break;
            case "港澳通行证":
                textLength = 9;
                break;
            case "台胞证":
                textLength = 8;
                break;
            case "护照":
                textLength = 9;
                break;
            case "外国人永久居留证":
                textLength = 20;
                break;
            case "临时身份证":
                textLength = 20;
                break;
            case "户口簿临时身份证":
                textLength = 20;
                break;
            case "社保卡":
                textLength = 20;
                break;
        }
        if (textLength != 0) {
            etCard.setFilters(new InputFilter[]{new InputFilter.LengthFilter(textLength)});
        }
    }

    @Override
    public boolean checkRequired(String msg) {
        if (TextUtils.isEmpty(tvCardType.getText().toString().trim())) {
            ToasterUtils.show("请选择证件类型");
            return false;
        }
        if (tenant_type == 1) {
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
        }
        if ("身份证".equals(tvCardType.getText().toString().trim()) && etCard.getText().toString().trim().length() != 18) {
            ToasterUtils.show("请输入正确格式的身份证号码");
            return false;
        }
        if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
            ToasterUtils.show("请输入电话号码");
            return false;
        }
        if (!PatternUtils.isPhoneNumber(etPhone.getText().toString().trim())) {
            ToasterUtils.show("请输入正确格式的电话号码");
            return false;
        }
        if (!msg.equals("")) {
            if (tvCardType.getText().toString().equals("身份证")) {
                boolean child16 = DateUtils.isChildUnder16(etCard.getText().toString());
                if (child16) {
                    TenantDialog tenantDialog = new TenantDialog(17);
                    tenantDialog.show(getChildFragmentManager(), "TenantDialog");
                    return false;
                } else {
                    eventPostData();
                }
            } else {
                eventPostData();
            }
        }
        return true;
    }
    /**
     * Set only after chenkIdCardInfo succeeds. Together with the stored trimmed number and name,
     * it lets onClick skip the quota check and verification while both fields are unchanged.
     */
    private Boolean isSecurity = false;
    private String securityCardNo, securityName;
    @Override
    public void setTextWatcher(){
        nameWatcher = new LimitInputTextWatcher(etTenantName,3) {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                super.beforeTextChanged(charSequence, start, count, after);
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                super.onTextChanged(charSequence, start, before, count);
                if (charSequence.toString().length() >= 2 && tvCardType.getText().toString().equals("身份证")) {
                    getCustomer(charSequence.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
            }
        };
        etTenantName.addTextChangedListener(nameWatcher);
        etCard.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if(!hasFocus&&tvCardType.getText().toString().trim().equals("身份证")){
                    if(etCard.getText().toString().trim().length() == 18) {
                        boolean child16 = DateUtils.isChildUnder16(etCard.getText().toString());
                        if (child16) {
                            TenantDialog tenantDialog = new TenantDialog(17);
                            tenantDialog.show(getChildFragmentManager(), "TenantDialog");
                        }
                    }
                }
            }
        });
    }

    @Override
    public void getCustomer(String charSequence) {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("customerName", charSequence);
        HttpUtils.get(proConText, HttpUrlW.getCustomer(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("租客相关公共接口 = " + s);
                TenantCustomerModel tenantCustomerModel = GsonUtils.parseFromJson(s, TenantCustomerModel.class);
                if (tenantCustomerModel != null && "200".equals(tenantCustomerModel.getCode())) {
                    List<TenantsCustomerVO> vo = tenantCustomerModel.getData();
                    if (vo != null && vo.size() != 0) {
                        adapter.setData(vo);
                        showTenantPop();
                    } else {
                        dismissTenantPop();
                    }
                } else {
                    dismissTenantPop();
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
     * Checks the remaining real-name quota first. If it can be used, verification runs with the
     * current trimmed number and name. If not, dialog 31 shows the remaining count, and its click
     * handler does nothing, so the step ends there.
     */
    private void setCompanyUse() {
        YjwTools.getCompanyUse(proConText, 1, "surplusRealnameNum", new CompanyUserListener() {
            @Override
            public void setCompanyUse(CompanyUseNum companyUseNum) {
                if (companyUseNum.isCompanyUse()) {
                    chenkIdCardInfo(etCard.getText().toString().trim(), etTenantName.getText().toString().trim());
                } else {
                    TenantDialogTwo dialog = new TenantDialogTwo(31, new TenantDialogOneListener() {
                        @Override
                        public void setOnClickDialogListener(int typeDialog, Boolean isileft) {
                            if (isileft) {
                            }
                        }
                    }, YjwTools.getMseContent("surplusRealnameNum", companyUseNum.getCompanyNum()), "余量提示");
                    dialog.show(getChildFragmentManager(), "CommitAllowingStateLoss");
                }
            }
        });
    }

    @Override
    public void chenkIdCardInfo(String cardNo, String name) {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("cardNo", cardNo);
        params.put("name", name);
        HttpUtils.post(proConText, HttpUrlW.chenkIdCardInfo(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("身份证信息验证 = " + s);
                CommonWorkResult commonWorkResult = GsonUtils.parseFromJson(s, CommonWorkResult.class);
                if (commonWorkResult == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!"200".equals(commonWorkResult.getCode())) {
                    ToasterUtils.show(commonWorkResult.getMessage());
                    return;
                }
                if ("200".equals(commonWorkResult.getCode())) {
                    isSecurity = true;
                    securityCardNo = cardNo;
                    securityName = name;
                    eventPostData();
                    paramsListener.onTenantDepositeInfoReady();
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

    @Override
    public void showTenantPop() {
        if (tenantPop == null) {
            tenantPop = new SimpleTenantPop(getActivity(), adapter);
        }

        if (!tenantPop.isShowing()) {
            tenantPop.showAsDropDown(etTenantName, 60, 0);
        }
    }
    /**
     * The watcher is removed while the name is set, so the picked name does not start another
     * lookup. The card type is chosen before the number is set, because a type change clears
     * etCard. If no code matches idType, the type stays as it is, and an empty number or phone
     * keeps what was typed.
     */
    BaseReclerAdapter.OnItemClickListener<TenantsCustomerVO> onItemClickListener = new BaseReclerAdapter.OnItemClickListener<TenantsCustomerVO>() {
        @Override
        public void onIemClick(int position, TenantsCustomerVO object) {
            dismissTenantPop();
            etTenantName.removeTextChangedListener(nameWatcher);
            etTenantName.setText(object.getTenantsName());
            etTenantName.addTextChangedListener(nameWatcher);
            for (int i = 0; i < cardTypes.size(); i++) {
                if (cardTypes.get(i).getType() == object.getIdType()) {
                    cardTypeOnSelectListener.selected(cardTypes.get(i));
                    break;
                }
            }
            if (!TextUtils.isEmpty(object.getIdCard())) {
                etCard.setText(object.getIdCard());
            }
            if (!TextUtils.isEmpty(object.getPhone())) {
                etPhone.setText(object.getPhone());
            }
        }
    };

    @Override
    public void dismissTenantPop() {
        if (tenantPop == null) {
            return;
        }
        if (!tenantPop.isShowing()) {
            return;
        }
        tenantPop.dismiss();
    }

    @Override
    public void eventPostData() {
        AddTenantDepositCollectModel addTenantDepositCollectModel = new AddTenantDepositCollectModel();
        addTenantDepositCollectModel.setHousingId(housingId);
        addTenantDepositCollectModel.setRoomId(roomId);
        addTenantDepositCollectModel.setTenantsNature(tenant_type);
        addTenantDepositCollectModel.setBusinessType(businessType);
        //0 线下 1 线上 单选按钮 只能选择一样
        addTenantDepositCollectModel.setPayModel(pay_type);
        //线下必须有，支付方式选择
        if (pay_type == 0) {
            //线下
            addTenantDepositCollectModel.setPayWay(selectPay);
        }
        //证件类别
        if (!tvCardType.getText().toString().equals("营业执照")) {
            for (int i = 0; i < cardTypes.size(); i++) {
                if (cardTypes.get(i).getName().equals(tvCardType.getText().toString())) {
                    addTenantDepositCollectModel.setIdentityType(cardTypes.get(i).getType());
                    break;
                }
            }
        } else {
            addTenantDepositCollectModel.setIdentityType(9);
        }
        //租客户性质
        if (tenant_type == 1) {
            addTenantDepositCollectModel.setCustomerName(etEnterprise.getText().toString());
        } else {
            addTenantDepositCollectModel.setCustomerName(etTenantName.getText().toString());
        }
        addTenantDepositCollectModel.setCustomerIdCardNumber(etCard.getText().toString());
        addTenantDepositCollectModel.setCustomerPhoneNumber(etPhone.getText().toString());
        EventBus.getDefault().post(addTenantDepositCollectModel);
    }

    @Override
    public void setIsLook(int type) {
        if(type==1){
            isShow = "no";
            toBeDepositNoIv.setImageResource(R.mipmap.room_to_be_g);
            toBeDepositYesIv.setImageResource(R.mipmap.room_to_be_u);
        }else{
            isShow = "yes";
            toBeDepositYesIv.setImageResource(R.mipmap.room_to_be_g);
            toBeDepositNoIv.setImageResource(R.mipmap.room_to_be_u);
        }
        changePayType(type);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
