/*
 * Collects a tenant's identity, contact, bank, pay-way and salesman details for a house or room,
 * prefilling them from OCR scan results and from saved tenant data. initView binds the views, sets
 * the required markers from businessType and the setting bean, loads pay ways and card types,
 * attaches the watchers, then calls initData to fill the fields. Scans, user picks, photo uploads
 * and cohabitant saves come back through EventBus subscriptions that write into the fields and the
 * ID-photo state. On Next, checkRequired validates, eventPostData posts the models over EventBus,
 * and the params listener is told; renewals skip validation and lock the form.
 */
package com.velvorio.module_all.fragment.tenant;

import android.Manifest;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvorio.BaseActivity;
import com.velvorio.BaseFragment;
import com.velvorio.R;
import com.velvorio.activity.ScanIdActivity;
import com.velvorio.listeners.AddTenantParamsListener;
import com.velvorio.listeners.TenantBillConfirmListener;
import com.velvorio.listeners.UpLoadImageListener;
import com.velvorio.module_all.activity.UserSearchActivity;
import com.velvorio.module_all.adapter.BaseReclerAdapter;
import com.velvorio.module_all.adapter.SimpleTenantAdapter;
import com.velvorio.module_all.bean.AddTenantSetting;
import com.velvorio.module_all.bean.DetailsBean;
import com.velvorio.module_all.bean.PickBean;
import com.velvorio.module_all.dialog.CardTypeDialog;
import com.velvorio.module_all.dialog.CheckOutVideoAndImageDialog;
import com.velvorio.module_all.dialog.PayWayDialog;
import com.velvorio.module_all.dialog.SelectUserDialog;
import com.velvorio.module_all.dialog.SimpleTenantPop;
import com.velvorio.module_all.dialog.TenantDialog;
import com.velvorio.module_all.dialog.TenantDialogTwo;
import com.velvorio.module_all.dialog.WheelSelectOneDialog;
import com.velvorio.module_all.event.AddUserSelectEvent;
import com.velvorio.module_all.event.BankResultEvent;
import com.velvorio.module_all.event.IdCardImageEvent;
import com.velvorio.module_all.event.IdResultEvent;
import com.velvorio.module_all.listeners.TenantInfoFragmentConttroller;
import com.velvorio.module_all.model.AddTenantCollectJjModel;
import com.velvorio.module_all.model.AddTenantInfo;
import com.velvorio.module_all.model.AddUpdateTenantJjModel;
import com.velvorio.module_all.model.JjAddTenantCollectStickyModel;
import com.velvorio.module_all.model.OCRAllModel;
import com.velvorio.module_zz.model.AddHousingPictureDTO;
import com.velvorio.module_zz.model.CardType;
import com.velvorio.module_zz.model.CompanyUseNum;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.TenantChildOption;
import com.velvorio.module_zz.model.TenantChildOptionsModel;
import com.velvorio.module_zz.model.TenantsCohabitDTOModel;
import com.velvorio.module_zz.model.TenantsCustomerVO;
import com.velvorio.module_zz.model.TenantsPic;
import com.velvorio.module_zz.model.User;
import com.velvorio.module_zz.model.WorkUserModel;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrl;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.DateUtils;
import com.velvorio.tools.GlideUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ImageSelectUtils;
import com.velvorio.tools.LimitInputTextWatcher;
import com.velvorio.tools.MdUtils;
import com.velvorio.tools.OssUtils;
import com.velvorio.tools.PatternUtils;
import com.velvorio.tools.PreferencesUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.tools.YjwTools;
import com.donkingliang.labels.LabelsView;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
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
import org.greenrobot.eventbus.ThreadMode;

public class TenantInfoFragment extends BaseFragment implements View.OnClickListener, TenantInfoFragmentConttroller {
    private LinearLayout llCardType;
    private TextView tvCardType;
    private LinearLayout llNameSingle;
    private TextView tvNameSingle;
    private EditText etTenantName;
    private RoundTextView tzTenantName;
    private EditText etCard;
    private ImageView ivIdCard;
    private EditText etPhone;
    private EditText etEmergencyContact;
    private EditText etEmergencyPhone;
    private EditText etWx;
    private ImageView ivIdCard1;
    private ImageView ivIdCardDelete1;
    private ImageView ivIdCard2;
    private ImageView ivIdCardDelete2;
    private ImageView ivMobile;
    private LinearLayout llManager;
    private TextView tvManager;
    private TextView tvNext;
    private EditText et_address;
    /**
     * Kept as a field so the dropdown item handler can detach it while it writes a chosen name,
     * then attach it again, without starting a new lookup.
     */
    private TextWatcher nameWatcher;
    /**
     * Sent as tenantsNature. Value 1 takes the business-licence path: eventPostData fixes the id
     * type to 9 and changeTenantType shows the 营业执照 label. Value 0 shows the tzTenantName button.
     */
    private int tenant_type = 0;


    private String housingId;
    private String roomId;
    private AddTenantParamsListener paramsListener;
    /**
     * Compared with 租客续约 in several places. That value disables every child of the root layout,
     * blocks sex changes and lets Next skip validation. It must not be null, because equals is
     * called on it.
     */
    private String msgType;
    private List<CardType> cardTypes;
    /**
     * Salesman chosen in a dialog or rebuilt from saved data. When it is set, its id replaces the
     * preference user id in addResult and addTenantInfo at posting time.
     */
    private User managerUser = null;
    /**
     * Cohabitant list received from the save event of the name-adding screen. eventPostData sends
     * its list, or an empty list when this is null or its list is empty.
     */
    private TenantsCohabitDTOModel cohabitDTOModel = null;
    /**
     * URLs of the two ID photo slots; an empty string means the slot is empty, and checkRequired
     * needs at least one slot filled. The matching idCardId fields hold the server id of a picture
     * loaded from saved data. They are reset to empty on delete or re-upload, so eventPostData
     * sends a replaced photo without an id.
     */
    private String idCard1 = "";
    private String idCard2 = "";
    private String idCardId1 = "";
    private String idCardId2 = "";

    private LabelsView sexLabels; //标签
    /**
     * Created lazily by showTenantPop the first time it is needed.
     */
    private SimpleTenantPop tenantPop;
    private SimpleTenantAdapter adapter;
    /**
     * Mirror of the entered values. It is updated by the card-type listener, the salesman listener
     * and eventPostData.
     */
    AddUpdateTenantJjModel addResult = new AddUpdateTenantJjModel();
    /**
     * 1 for the 男 label and 0 for the other label. It stays 1 until the label listener, OCR data
     * or saved data changes it.
     */
    private int sex = 1;
    /**
     * Only the values 10 and 12 are tested. 10 shows the WeChat and address required markers, and
     * 12 hides them. checkRequired skips those two fields whenever the value is 12.
     */
    private int businessType;
    private ImageView ivBankCard;
    private EditText tvBank;
    private EditText etBankOpen;
    private EditText etBankNumber;
    private ImageView ivNumberMust;
    private ImageView ivOpenMust;
    private ImageView ivBankMust;
    private ImageView ivWxMust;
    private ImageView ivAddressMust;
    private TextView tvPayWay;
    /**
     * Holds the code of the chosen pay way, not its display name. It stays null if initData finds
     * no match and the user never picks one, and it is sent as it is in addTenantInfo.
     */
    private String payWay = null;

    public void setParamsListener(AddTenantParamsListener paramsListener) {
        this.paramsListener = paramsListener;
    }

    /**
     * Optional scan results from an earlier step; null means the form gets no OCR prefill.
     */
    private OCRAllModel ocrAllModel;
    /**
     * Supplies the bank-info flag, the pay-way list and any saved tenant being edited. It is read
     * without null checks, so it must be set before initView.
     */
    private AddTenantSetting.DataBean dataDTO;
    /**
     * Created fresh in initView and posted by eventPostData. It is the model that carries sex, pay
     * way, bank details and the ID photo list.
     */
    private AddTenantInfo addTenantInfo;

    /**
     * Only stores the values. Nothing reads them until initView runs, so calling this after the
     * view exists does not refresh the form.
     */
    public void setTenantData(OCRAllModel ocrAllModel, String houseId, String roomId, String msgType, int businessType) {
        this.housingId = houseId;
        this.roomId = roomId;
        this.msgType = msgType;
        this.ocrAllModel = ocrAllModel;
        this.businessType = businessType;
    }

    public void setTenantAddBeforeModel(AddTenantSetting.DataBean dataDTO) {
        this.dataDTO = dataDTO;
    }

    /**
     * Sets every input through the setters before the fragment is attached, which is the state
     * initView relies on.
     */
    public static TenantInfoFragment newInstance(OCRAllModel ocrAllModel, final String houseId, String roomId,
                                                 AddTenantSetting.DataBean dataDTO,
                                                 String msgType,
                                                 int businessType,
                                                 AddTenantParamsListener paramsListener) {
        TenantInfoFragment fragment = new TenantInfoFragment();
        fragment.setParamsListener(paramsListener);
        fragment.setTenantData(ocrAllModel, houseId, roomId, msgType, businessType);
        fragment.setTenantAddBeforeModel(dataDTO);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tenant_info_all;
    }

    /**
     * The order of steps matters. initPayWay and initCardTypes must run before initData, which
     * loops over payWayList and cardTypes. setTextWatcher runs before initData, so text filled in
     * before the name field has had focus cannot start a customer lookup.
     */
    @Override
    protected void initView() {
        // The check prevents a rebuilt view from registering the same instance twice, which
        // EventBus rejects by throwing an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        this.addTenantInfo = new AddTenantInfo();

        llCardType = findViewById(R.id.ll_card_type); // 证件类型
        tvCardType = findViewById(R.id.tv_card_type);

        llNameSingle = findViewById(R.id.ll_name_single); // 租客姓名
        tvNameSingle = findViewById(R.id.tv_name_single);
        etTenantName = findViewById(R.id.et_tenant_name);
        ivIdCard = findViewById(R.id.iv_id_card);
        tzTenantName = findViewById(R.id.tz_tenant_name);

        etCard = findViewById(R.id.et_card);// 证件号码
        etPhone = findViewById(R.id.et_phone);// 手机号码
        et_address = findViewById(R.id.et_address);
        etEmergencyContact = findViewById(R.id.et_emergency_contact);
        etEmergencyPhone = findViewById(R.id.et_emergency_phone);
        etWx = findViewById(R.id.et_wx);
        ivIdCard1 = findViewById(R.id.iv_id_card_1); // 身份证照片
        ivIdCardDelete1 = findViewById(R.id.iv_id_card_delete_1);
        ivIdCard2 = findViewById(R.id.iv_id_card_2);
        ivIdCardDelete2 = findViewById(R.id.iv_id_card_delete_2);
        ivMobile = findViewById(R.id.iv_mobile);
        llManager = findViewById(R.id.ll_manager); // 业务人员
        tvManager = findViewById(R.id.tv_manager);

        tvNext = findViewById(R.id.tv_next);  // 下一步

        sexLabels = findViewById(R.id.sex_labels); // 男or女
        ivBankCard = findViewById(R.id.iv_bank_card);

        tvBank = findViewById(R.id.tv_bank);
        etBankOpen = findViewById(R.id.et_bank_open);
        etBankNumber = findViewById(R.id.et_bank_number);

        ivNumberMust = findViewById(R.id.iv_number_must);
        ivOpenMust = findViewById(R.id.icon_open_must);
        ivBankMust = findViewById(R.id.icon_bank_must);
        ivWxMust = findViewById(R.id.iv_wx_must);
        ivAddressMust = findViewById(R.id.iv_address_must);
        tvPayWay = findViewById(R.id.tv_pay_way);
        LinearLayout layout = findViewById(R.id.ll_root);


        // For renewals every descendant of the root layout is disabled. The label intercept
        // returns true, so any attempt to change the sex selection is refused.
        if (msgType.equals("租客续约")) {
            // 禁用所有子视图
            removeClickListeners(layout);

            sexLabels.setOnSelectChangeIntercept((label, data, oldSelects, newSelects, position) -> {
                return true;
            });

        }
        // These calls only set the markers. The actual checks for WeChat and address are in
        // checkRequired, which tests businessType != 12.
        if (businessType == 10) {
            ivWxMust.setVisibility(View.VISIBLE);
            ivAddressMust.setVisibility(View.VISIBLE);
        }

        if (businessType == 12) {
            ivWxMust.setVisibility(View.INVISIBLE);
            ivAddressMust.setVisibility(View.INVISIBLE);
        }


        // A null flag counts as not required. checkRequired uses the same test to decide whether
        // the bank fields are validated, so the markers and the checks match.
        if (dataDTO.getNeedBankInfo() != null && dataDTO.getNeedBankInfo() == 1) {
            ivNumberMust.setVisibility(View.VISIBLE);
            ivOpenMust.setVisibility(View.VISIBLE);
            ivBankMust.setVisibility(View.VISIBLE);
        } else {
            ivNumberMust.setVisibility(View.INVISIBLE);
            ivOpenMust.setVisibility(View.INVISIBLE);
            ivBankMust.setVisibility(View.INVISIBLE);

        }
        // Every view listed here is handled by onClick. tzTenantName starts hidden, and
        // changeTenantType shows it only for tenant type 0.
        setOnclickListeners(this, llCardType, ivIdCard, llManager, tvNext, tzTenantName, ivIdCard1, ivIdCard2, ivIdCardDelete1, ivIdCardDelete2, ivBankCard,tvPayWay);
        this.tzTenantName.setVisibility(View.GONE);

        List<String> sexList = new ArrayList<>();
        sexList.add("男");
        sexList.add("女");
        sexLabels.setLabels(sexList);
        // The value comes from the label text at the selected position: index 0 (男) gives sex 1
        // and index 1 gives 0. Deselection events are ignored, so sex keeps its last value.
        sexLabels.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                if (isSelect) {
                    if (sexList.get(position).equals("男")) {
                        sex = 1;
                    } else {
                        sex = 0;
                    }
                }
            }
        });
        initPayWay();
        initCardTypes();
        setTextWatcher();


        // The adapter for the customer dropdown starts empty. A tap on one of its items fills the
        // form through onItemClickListener.
        this.adapter = new SimpleTenantAdapter(new ArrayList<>(), proConText, R.layout.adapter_simple_landlord);
        this.adapter.setOnItemClickListener(onItemClickListener);

        // The salesman defaults to the logged-in user from preferences. initData replaces the
        // shown name when saved tenant data exists.
        tvManager.setText(PreferencesUtils.getString(proConText, "userName"));
        this.addResult.setSalesmanId(PreferencesUtils.getString(proConText, "userId"));
        this.addTenantInfo.setSalesmanId(PreferencesUtils.getString(proConText, "userId"));

        initData();
    }

    /**
     * Must run before initData and showPayWaySelect, which iterate payWayList directly.
     */
    private void initPayWay() {
        payWayList = dataDTO.getpayWayList();
    }

    /**
     * Walks the view tree depth first and disables every child. Listeners stay attached, but
     * disabled views no longer act on clicks or edits. The root itself stays enabled.
     */
    private void removeClickListeners(ViewGroup viewGroup) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            child.setEnabled(false);
            if (child instanceof ViewGroup) {
                removeClickListeners((ViewGroup) child);
            }
        }
    }

    /**
     * Fills the form in two passes. OCR results go in first, then saved tenant data, which
     * overwrites any field both provide. Without saved data the pay way defaults to the entry
     * named 微信支付. With saved data it is matched by code, and it stays unset if no code matches.
     */
    @Override
    public void initData() {
        setInputType();

        if (this.ocrAllModel != null) {
            if (this.ocrAllModel.getOcrIdData() != null) {
                etTenantName.setText(TextUtils.isEmpty(this.ocrAllModel.getOcrIdData().getName()) ? "" : this.ocrAllModel.getOcrIdData().getName());
                etCard.setText(TextUtils.isEmpty(this.ocrAllModel.getOcrIdData().getIdNumber()) ? "" : this.ocrAllModel.getOcrIdData().getIdNumber());
                et_address.setText(TextUtils.isEmpty(this.ocrAllModel.getOcrIdData().getAddress()) ? "" : this.ocrAllModel.getOcrIdData().getAddress());

                // A non-null OCR sex of 男 selects label 0 and sex 1. Any other non-null text
                // selects label 1 and sex 0, and null leaves the default.
                if (this.ocrAllModel.getOcrIdData().getSex() != null) {
                    if (this.ocrAllModel.getOcrIdData().getSex().equals("男")) {
                        sexLabels.setSelects(0);
                        sex = 1;
                    } else {
                        sexLabels.setSelects(1);
                        sex = 0;
                    }
                }
            }
            if (!TextUtils.isEmpty(this.ocrAllModel.getIdCard1())) {
                this.idCard1 = this.ocrAllModel.getIdCard1();
                GlideUtils.loadCommonImage(getActivity(), this.idCard1, ivIdCard1);
                ivIdCardDelete1.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(this.ocrAllModel.getIdCard2())) {
                this.idCard2 = this.ocrAllModel.getIdCard2();
                GlideUtils.loadCommonImage(getActivity(), this.idCard2, ivIdCard2);
                ivIdCardDelete2.setVisibility(View.VISIBLE);
            }

            if (this.ocrAllModel.getOcrBankData() != null) { // 银行卡信息
                tvBank.setText(TextUtils.isEmpty(this.ocrAllModel.getOcrBankData().getBankName()) ? "" : this.ocrAllModel.getOcrBankData().getBankName());
                etBankNumber.setText(TextUtils.isEmpty(this.ocrAllModel.getOcrBankData().getCardNumber()) ? "" : this.ocrAllModel.getOcrBankData().getCardNumber());

            }
        }
        // Saved-data path. The saved id type is looked up in cardTypes to get the display name;
        // for example, type 4 gives 护照. If no entry matches, the saved idTypeName is kept and
        // shown.
        if (this.dataDTO.getData() != null) {
            DetailsBean.DataBean.TenantsBean data = this.dataDTO.getData();
            for (int i = 0; i < cardTypes.size(); i++) {
                if (cardTypes.get(i).getType() == data.getTenantsInfo().getIdType()) {
                    data.getTenantsInfo().setIdTypeName(cardTypes.get(i).getName());
                }
            }
            this.tvCardType.setText(data.getTenantsInfo().getIdTypeName());
            // Rebuilt from saved data so onClick and changeTenantType can reuse the chosen type.
            // addResult gets the same type.
            this.card = new CardType(data.getTenantsInfo().getIdType(), data.getTenantsInfo().getIdTypeName());
            this.addResult.setIdType(this.card.getType());


            this.etTenantName.setText(TextUtils.isEmpty(data.getTenantsInfo().getTenantsName()) ? "" : data.getTenantsInfo().getTenantsName());
            this.etCard.setText(TextUtils.isEmpty(data.getTenantsInfo().getIdCard()) ? "" : data.getTenantsInfo().getIdCard());
            if (data.getTenantsInfo().getSex() != null) {
                sex = data.getTenantsInfo().getSex();
                if (data.getTenantsInfo().getSex() == 1) {
                    sexLabels.setSelects(0);
                } else {
                    sexLabels.setSelects(1);
                }
            }
            this.et_address.setText(TextUtils.isEmpty(data.getTenantsInfo().getMailAddress()) ? "" : data.getTenantsInfo().getMailAddress());
            this.etPhone.setText(TextUtils.isEmpty(data.getTenantsInfo().getPhone()) ? "" : data.getTenantsInfo().getPhone());
            this.etWx.setText(TextUtils.isEmpty(data.getTenantsInfo().getTenantsWechat()) ? "" : data.getTenantsInfo().getTenantsWechat());
            tvBank.setText(TextUtils.isEmpty(data.getTenantsInfo().getTenantsTransferBank()) ? "" : data.getTenantsInfo().getTenantsTransferBank());
            etBankNumber.setText(TextUtils.isEmpty(data.getTenantsInfo().getTenantsAccountNumber()) ? "" : data.getTenantsInfo().getTenantsAccountNumber());
            etBankOpen.setText(TextUtils.isEmpty(data.getTenantsInfo().getTenantsBankDeposit()) ? "" : data.getTenantsInfo().getTenantsBankDeposit());
            this.etEmergencyContact.setText(TextUtils.isEmpty(data.getTenantsInfo().getUrgentName()) ? "" : data.getTenantsInfo().getUrgentName());
            this.etEmergencyPhone.setText(TextUtils.isEmpty(data.getTenantsInfo().getUrgentPhone()) ? "" : data.getTenantsInfo().getUrgentPhone());
            tvManager.setText(TextUtils.isEmpty(data.getTenantsInfo().getSalesmanName()) ? "" : data.getTenantsInfo().getSalesmanName());

            // Rebuilds the saved salesman as a User, so eventPostData sends this id instead of the
            // preference id.
            User user = new User();
            user.setId(data.getTenantsInfo().getSalesmanId());
            user.setName(data.getTenantsInfo().getSalesmanName());
            this.managerUser = user;

            // Only the first two pictures are used: index 0 goes to slot 1 and index 1 to slot 2.
            // A picture with an empty URL leaves its slot untouched, and a missing id is stored as
            // an empty string.
            if (data.getTenantsInfo().getIdCardList() != null && !data.getTenantsInfo().getIdCardList().isEmpty()) {
                if (!TextUtils.isEmpty(data.getTenantsInfo().getIdCardList().get(0).getPictureUrl())) {
                    this.idCard1 = data.getTenantsInfo().getIdCardList().get(0).getPictureUrl();
                    GlideUtils.loadCommonImage(getActivity(), this.idCard1, ivIdCard1);
                    ivIdCardDelete1.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(data.getTenantsInfo().getIdCardList().get(0).getId())) {
                        this.idCardId1 = data.getTenantsInfo().getIdCardList().get(0).getId();
                    } else {
                        this.idCardId1 = "";
                    }
                }
                if (data.getTenantsInfo().getIdCardList().size() >= 2) {
                    if (!TextUtils.isEmpty(data.getTenantsInfo().getIdCardList().get(1).getPictureUrl())) {
                        this.idCard2 = data.getTenantsInfo().getIdCardList().get(1).getPictureUrl();
                        GlideUtils.loadCommonImage(getActivity(), this.idCard2, ivIdCard2);
                        ivIdCardDelete2.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(data.getTenantsInfo().getIdCardList().get(1).getId())) {
                            this.idCardId2 = data.getTenantsInfo().getIdCardList().get(1).getId();
                        } else {
                            this.idCardId2 = "";
                        }
                    }
                }
            }

            if (data.getTenantsInfo().getPayWay() != null) {
                for (int i = 0; i < payWayList.size(); i++) {
                    if (payWayList.get(i).getCode().equals(data.getTenantsInfo().getPayWay())) {
                        payWay = payWayList.get(i).getCode();
                        tvPayWay.setText(payWayList.get(i).getName());
                    }
                }
            }

        }else {
            for (int i = 0; i < payWayList.size(); i++) {
                if (payWayList.get(i).getName().equals("微信支付")) {
                    payWay = payWayList.get(i).getCode();
                    tvPayWay.setText(payWayList.get(i).getName());
                }
            }
        }
    }


    /**
     * Clears the ID number, because its length limit changes with the type. Type 1 shows 营业执照 and
     * hides the scan icon. Any other type restores the name of the last chosen card, or falls back
     * to 身份证 and shows the scan icon. setInputType runs last so the new label sets the limit, for
     * example 18 for both of those labels.
     */
    @Override
    public void changeTenantType(int type) {
        this.tenant_type = type;

        tvNameSingle.setText("租客姓名");
        etTenantName.setHint("请填写租客姓名");


        etCard.setText("");
        tzTenantName.setVisibility(tenant_type == 0 ? View.VISIBLE : View.GONE);
        if (type == 1) {
            tvCardType.setText("营业执照");
            ivIdCard.setVisibility(View.GONE);
        } else {
            if (card != null)  tvCardType.setText(card.getName());
            else {
                tvCardType.setText("身份证");
                ivIdCard.setVisibility(View.VISIBLE);
            }

        }
        setInputType();
    }

    /**
     * The display order is fixed and the type codes jump from 4 to 8, so list position equals type
     * minus one only for types 1 to 4; showCardTypes depends on this layout. The method also
     * resets the label to 身份证 and the id type to 1.
     */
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
        this.addResult.setIdType(1);
        setInputType();
    }


    /**
     * Converts a type code to a list index. Type 9 gives size - 1 = 5, type 8 gives size - 2 = 4,
     * and any other type gives type - 1; for example, 3 gives index 2 (台胞证). Only tenant type 0
     * opens the dialog.
     */
    @Override
    public void showCardTypes(int type) {


        if (this.tenant_type == 0) {
            CardTypeDialog dialog = new CardTypeDialog(cardTypeOnSelectListener, "请选择证件类型");
            dialog.show(getChildFragmentManager(), "CardTypeDialog");

            // type 与列表位置不一致

            if (type == 9) {
                dialog.setData(this.cardTypes, cardTypes.size() - 1);
            } else if (type == 8) {
                dialog.setData(this.cardTypes, cardTypes.size() - 2);
            } else {
                dialog.setData(this.cardTypes, (type - 1));
            }


        }
    }

    /**
     * Opens the user search screen. The chosen user comes back as an AddUserSelectEvent, which
     * getUser handles; type 4 goes to the salesman listener.
     */
    @Override
    public void chooseUser(int type) {
        Intent intent = new Intent(proConText, UserSearchActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("location", "add");
        startActivity(intent);
    }

    /**
     * Stores the code for submission and the name for display. showPayWaySelect later finds the
     * current position by matching that name.
     */
    WheelSelectOneDialog.OnSelectListener<PickBean> payWayOnSelectListener = new WheelSelectOneDialog.OnSelectListener<PickBean>() {
        @Override
        public void selected(PickBean childDic){
                payWay = childDic.getCode();
                tvPayWay.setText(childDic.getName());
        }
    };

    /**
     * Picking the current type again returns early, so the typed number is kept. A real change
     * clears the number, resets its length filter, and shows the scan icon only for type 1.
     */
    WheelSelectOneDialog.OnSelectListener<CardType> cardTypeOnSelectListener = new WheelSelectOneDialog.OnSelectListener<CardType>() {
        @Override
        public void selected(CardType cardType) {
            if (card != null && card.getType() == cardType.getType()) {
                return;
            }
            card = cardType;
            ivIdCard.setVisibility(card.getType() == 1 ? View.VISIBLE : View.GONE);
            tvCardType.setText(cardType.getName());

            etCard.setText("");
            setInputType();
            addResult.setIdType(card.getType());
        }
    };

    private CardType card;

    /**
     * Updates the display and both models at once. eventPostData applies managerUser's id again
     * when it posts.
     */
    WheelSelectOneDialog.OnSelectListener<User> managerUserOnSelectListener = new WheelSelectOneDialog.OnSelectListener<User>() {
        @Override
        public void selected(User userVO) {
            managerUser = userVO;
            tvManager.setText(userVO.getName());

            addResult.setSalesmanId(userVO.getId());
            addTenantInfo.setSalesmanId(userVO.getId());
        }
    };


    private int companyUsePic = 0;
    private int companyUsePicNum = 0;
    private boolean isFirst = false;


    /**
     * Only type 4 is handled. The id and user name from the event are copied into a new User
     * before the salesman listener runs. No threadMode is given, so EventBus delivers this on the
     * posting thread.
     */
    @Subscribe
    public void getUser(AddUserSelectEvent event) {
        User user = new User();
        user.setId(event.getUserVO().getId());
        user.setName(event.getUserVO().getUserName());
        if (event.getType() == 4) {  // 业务员
            managerUserOnSelectListener.selected(user);
        }
    }

    /**
     * Accepts only events whose result is HzAddTzTenantNameActivity and whose msg is save. Any
     * other pair is ignored, and the previous cohabitant list stays.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(EventBusModel eventBusModel) {
        if (eventBusModel.getResult().equals("HzAddTzTenantNameActivity")) {
            if (eventBusModel.getMsg().equals("save")) {
                this.cohabitDTOModel = eventBusModel.getCohabitDTOModel();
            }
        }
    }

    /**
     * The order matters. The watcher is detached while the name is set, so no new lookup starts.
     * Selecting the card type clears etCard, so the ID number is written after it. Empty ID or
     * phone values from the customer do not overwrite what the user typed.
     */
    BaseReclerAdapter.OnItemClickListener<TenantsCustomerVO> onItemClickListener = new BaseReclerAdapter.OnItemClickListener<TenantsCustomerVO>() {
        @Override
        public void onIemClick(int position, TenantsCustomerVO v) {
            dismissTenantPop();

            etTenantName.removeTextChangedListener(nameWatcher);
            etTenantName.setText(v.getTenantsName());
            etTenantName.addTextChangedListener(nameWatcher);

            for (int i = 0; i < cardTypes.size(); i++) {
                if (cardTypes.get(i).getType() == v.getIdType()) {
                    cardTypeOnSelectListener.selected(cardTypes.get(i));
                    break;
                }
            }

            if (!TextUtils.isEmpty(v.getIdCard())) {
                etCard.setText(v.getIdCard());
            }

            if (!TextUtils.isEmpty(v.getPhone())) {
                etPhone.setText(v.getPhone());
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.ll_manager: // 选择业务人员
                chooseUser(4);
                break;
            // Renewals go straight to the listener. Otherwise checkRequired gets an empty msg, so
            // it only validates. A 身份证 number that DateUtils reports as under 16 opens a dialog
            // and stops here; a passing form is posted before the listener is told.
            case R.id.tv_next:
                if (msgType.equals("租客续约")) {
                    paramsListener.onTenantDepositeInfoReady();
                } else {
                    boolean isFinish = checkRequired("");
                    if (isFinish) {
                        if (tvCardType.getText().toString().equals("身份证") && DateUtils.isChildUnder16(etCard.getText().toString())) {
                            new TenantDialog(17)
                                    .show(getChildFragmentManager(), "TenantDialog");
                            return;
                        }
                        eventPostData();
                        paramsListener.onTenantDepositeInfoReady();
                    }
                }
                break;
            case R.id.ll_card_type:  //选择证件类型
                // Starts at position 1 (type 1) unless the stored card's name still matches the
                // label. For example, after changeTenantType(1) the label reads 营业执照, so a stored
                // 护照 card is not used.
                int selectPosition = 1;
                if (card != null && card.getName().equals(tvCardType.getText())) {
                    selectPosition = card.getType();
                }
                showCardTypes(selectPosition);
                break;
            case R.id.iv_id_card: // 扫描身份证
            case R.id.iv_bank_card: // 扫描银行卡
            case R.id.iv_id_card_1: // 身份证照片
            case R.id.iv_id_card_2: // 身份证照片
            case R.id.iv_id_card_delete_1: // 删除身份证照片
            case R.id.iv_id_card_delete_2: // 删除身份证照片
                // act tells checkPhonePermissions what to do: 1 scans the ID, 2 scans a bank card,
                // 3 and 4 pick a photo for slot 1 or 2. A tap on a filled slot opens the preview
                // instead. Delete taps reset the slot and its id and return without asking for
                // permissions.
                int act = 0;
                switch (v.getId()) {
                    case R.id.iv_id_card:
                        act = 1;
                        break;
                    case R.id.iv_bank_card:
                        act = 2;
                        break;
                    case R.id.iv_id_card_1:
                        if (TextUtils.isEmpty(this.idCard1)) {
                            act = 3;
                        } else {
                            zjPreview(1);
                            return;
                        }
                        break;
                    case R.id.iv_id_card_2:
                        if (TextUtils.isEmpty(this.idCard2)) {
                            act = 4;
                        } else {
                            zjPreview(2);
                            return;
                        }
                        break;
                    case R.id.iv_id_card_delete_1:
                        this.idCard1 = "";
                        ivIdCard1.setImageResource(R.mipmap.icon_add_picture_all);
                        ivIdCardDelete1.setVisibility(View.GONE);
                        this.idCardId1 = "";
                        return;
                    case R.id.iv_id_card_delete_2:
                        this.idCard2 = "";
                        ivIdCard2.setImageResource(R.mipmap.icon_add_picture_all);
                        ivIdCardDelete2.setVisibility(View.GONE);
                        this.idCardId2 = "";
                        return;
                }
                checkPhonePermissions(act);
                break;

            case R.id.tv_pay_way:
                showPayWaySelect();
                break;
        }
    }

    /**
     * The dialog is shown before setData is called. The start position is the index whose name
     * equals the shown text, or 0 when the text is empty or matches nothing.
     */
    public void  showPayWaySelect(){
        WheelSelectOneDialog.OnSelectListener<PickBean> listener = payWayOnSelectListener;
        PayWayDialog dialog = new PayWayDialog(listener, "请选择支付方式");
        dialog.show(getChildFragmentManager(), "PaytypeDialog");
        int pos = 0;
        if (!TextUtils.isEmpty(tvPayWay.getText().toString())) {
            for (int i = 0; i < payWayList.size(); i++) {
                if( payWayList.get(i).getName().equals(tvPayWay.getText().toString())) {
                    pos = i;
                    break;
                }
            }
        }
        dialog.setData(payWayList,pos);
    }

    /**
     * Builds a preview list from the filled slots only. position - 1 is used as the start index
     * when both slots are filled; a single-item list always starts at index 0.
     */
    private void zjPreview(int position) {
        List<LocalMedia> listLocal = new ArrayList<>();
        LocalMedia media1 = new LocalMedia();
        LocalMedia media2 = new LocalMedia();

        // With both slots filled, position 2 gives start index 1, the second photo. The mime type
        // is always image/jpeg, whatever the URL points to.
        if (!idCard1.equals("") && !idCard2.equals("")) {
            media1.setPath(idCard1);
            media2.setPath(idCard2);
            media1.setMimeType("image/jpeg");
            media2.setMimeType("image/jpeg");
            listLocal.add(media1);
            listLocal.add(media2);
        } else {
            if (!idCard1.equals("")) {
                media1.setPath(idCard1);
                media1.setMimeType("image/jpeg");
                listLocal.add(media1);
            } else if (!idCard2.equals("")) {
                media2.setPath(idCard2);
                media2.setMimeType("image/jpeg");
                listLocal.add(media2);
            }
        }
        MdUtils.getInstance().openPreviewPhoto(proConText, listLocal.size() > 1 ? position - 1 : 0, listLocal);
    }

    /**
     * Starts as an empty list until initPayWay replaces it with the setting bean's list.
     */
    private List<PickBean> payWayList = new ArrayList<>();
    /**
     * Camera and both storage permissions are requested together. The action runs only if all of
     * them are granted, and an act outside 1 to 4, such as 0, does nothing.
     */
    @Override
    public void checkPhonePermissions(int act) {
        SoulPermission.getInstance().checkAndRequestPermissions(
                Permissions.build(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE), new CheckRequestPermissionsListener() {
                    @Override
                    public void onAllPermissionOk(Permission[] allPermissions) {
                        if (act == 1) {
                            scanIdCard();
                        } else if (act == 2) {
                            scanBankCard();
                        } else if (act == 3) {
                            selectCardImage(1);
                        } else if (act == 4) {
                            selectCardImage(2);
                        }
                    }

                    @Override
                    public void onPermissionDenied(Permission[] refusedPermissions) {
                        ToasterUtils.show("您拒绝了相关权限的使用，无法进行该操作");
                    }
                });
    }

    /**
     * The scan result comes back as an IdResultEvent, which getIdCard handles.
     */
    @Override
    public void scanIdCard() {
        startActivity(new Intent(proConText, ScanIdActivity.class));
    }

    /**
     * Opens the same scanner screen with mode 1. Its result comes back as a BankResultEvent, which
     * getBankCard handles.
     */
    public void scanBankCard() {
        Intent intent = new Intent(proConText, ScanIdActivity.class);
        intent.putExtra("mode", 1);
        startActivity(intent);
    }

    /**
     * Fills in the bank name and number only. The account-opening branch field stays as typed.
     */
    @Subscribe
    public void getBankCard(BankResultEvent event) {
        tvBank.setText(event.getName());
        etBankNumber.setText(event.getNumber());
    }

    /**
     * Overwrites name, number and address. The name write passes through nameWatcher, so a lookup
     * can start if the name field has already had focus and the label is 身份证.
     */
    @Subscribe
    public void getIdCard(IdResultEvent event) {
        etTenantName.setText(event.getName());
        etCard.setText(event.getNumber());
        et_address.setText(event.getAddress());
    }


    /**
     * Recounts the total number of image URLs across all options each time an event arrives,
     * starting again from 0. Options with null or empty lists add nothing; for example, lists of
     * 2, null and 3 give 5.
     */
    @Subscribe
    public void setModel(TenantChildOptionsModel optionsModel) {
        Logger.d("====================1231234 " + new Gson().toJson(optionsModel));
        if (optionsModel != null) {
            companyUsePicNum = 0;
            for (int i = 0; i < optionsModel.getData().size(); i++) {
                if (optionsModel.getData().get(i).getImgUrl() != null &&
                        optionsModel.getData().get(i).getImgUrl().size() > 0) {
                    companyUsePicNum += optionsModel.getData().get(i).getImgUrl().size();
                }
            }
        }
    }

   

    /**
     * Asks whether to use the album or the camera. After a pick, YjwTools checks the remaining
     * image quota for that many images. If the quota allows it, two album images go to slots 1 and
     * 2 in order, whatever slot was tapped, and a single image goes to the tapped slot. The
     * compressed path is used when there is one. If the quota is refused, a notice dialog shows
     * the remaining amount.
     */
    @Override
     public void selectCardImage(int position) {
        new CheckOutVideoAndImageDialog(getActivity(), new TenantBillConfirmListener() {
            @Override
            public void confirm(String msg) {
                if (msg.equals("相册")) {
                    OnResultCallbackListener<LocalMedia> listenerImage = new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(List<LocalMedia> result) {
                            YjwTools.getCompanyUse(getActivity(), result.size(), "surplusImageNum", new YjwTools.LoadAccountListener() {
                                @Override
                                public void onFinish(CompanyUseNum companyUseNum) {
                                    if (companyUseNum.isCompanyUse()) {
                                        Logger.d("[==================== " + result.size());
                                        if (result.size() > 1) {
                                            for (int i = 0; i < result.size(); i++) {
                                                String path = "";
                                                if (result.get(i).isCompressed()) {
                                                    path = result.get(i).getCompressPath();
                                                } else {
                                                    path = result.get(i).getRealPath();
                                                }

                                                uploadIdImg(i + 1, path);
                                            }
                                        } else {
                                            String path = "";
                                            if (result.get(0).isCompressed()) {
                                                path = result.get(0).getCompressPath();
                                            } else {
                                                path = result.get(0).getRealPath();
                                            }
                                            if (position == 1) {
                                                uploadIdImg(1, path);
                                            } else {
                                                uploadIdImg(2, path);
                                            }
                                        }
                                    } else {
                                        new TenantDialogTwo(31, (code, bean) -> {
                                            bean.booleanValue();
                                        }, YjwTools.getMseContent("surplusImageNum", companyUseNum.getCompanyNum()), "余量提示")
                                                .show(getChildFragmentManager(), "TenantDialogTwo");
                                    }
                                }
                            });
                        }

                        @Override
                        public void onCancel() {

                        }
                    };


                    // Two images are allowed only when both slots are empty. For example, with
                    // slot 1 filled, a tap on slot 2 allows one image, which then goes to slot 2.
                    int maxNum = 0;
                    if (TextUtils.isEmpty(idCard1) && TextUtils.isEmpty(idCard2)) {
                        maxNum = 2;
                    } else {
                        maxNum = 1;
                    }
                    ImageSelectUtils.selectImages(getActivity(), maxNum, null, listenerImage);
                } else {
                    OnResultCallbackListener<LocalMedia> listenerImage = new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(List<LocalMedia> result) {
                            YjwTools.getCompanyUse(getActivity(), result.size(), "surplusImageNum", new YjwTools.LoadAccountListener() {
                                @Override
                                public void onFinish(CompanyUseNum companyUseNum) {
                                    if (companyUseNum.isCompanyUse()) {
                                        String path = "";
                                        if (result.get(0).isCompressed()) {
                                            path = result.get(0).getCompressPath();
                                        } else {
                                            path = result.get(0).getRealPath();
                                        }
                                        if (position == 1) {
                                            uploadIdImg(1, path);
                                        } else {
                                            uploadIdImg(2, path);
                                        }
                                    } else {
                                        new TenantDialogTwo(31, (code, bean) -> {
                                            bean.booleanValue();
                                        }, YjwTools.getMseContent("surplusImageNum", companyUseNum.getCompanyNum()), "余量提示")
                                                .show(getChildFragmentManager(), "TenantDialogTwo");
                                    }
                                }
                            });


                        }

                        @Override
                        public void onCancel() {

                        }
                    };


                    ImageSelectUtils.takeImage(getActivity(), null, listenerImage);
                }
            }
        }).show(getChildFragmentManager(), "CheckOutVideoAndImageDialog");
    }

    /**
     * Turns the upload callbacks into IdCardImageEvent posts: 1 before the upload, 2 when it
     * finishes, 3 on success with the slot and URL, 4 on failure. setIdImage receives them on the
     * main thread, so the callbacks may run on any thread.
     */
    @Override
    public void uploadIdImg(final int position, String path) {
        OssUtils.upLoadImage((BaseActivity) getActivity(), "", path, new UpLoadImageListener() {
            @Override
            public void onFinish() {
                EventBus.getDefault().post(new IdCardImageEvent(2));
            }

            @Override
            public void onBefore() {
                EventBus.getDefault().post(new IdCardImageEvent(1));
            }

            @Override
            public void onSucceess(String url) {
                Logger.d(" =========证件照片 " + url);
                EventBus.getDefault().post(new IdCardImageEvent(3, position, url));
            }

            @Override
            public void onFailed() {
                EventBus.getDefault().post(new IdCardImageEvent(4));
            }
        });
    }

    /**
     * Type 3 stores the URL in slot 1 when position is 1 and in slot 2 for any other value. It
     * then clears that slot's old picture id so the new photo is sent without one, shows the
     * delete icon and loads the image.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setIdImage(IdCardImageEvent event) {
        if (event.getType() == 1) {
            showProgressDialog();
        } else if (event.getType() == 2) {
            removeProgressDialog();
        } else if (event.getType() == 3) {
            if (event.getPosition() == 1) {
                idCard1 = event.getUrl();
                idCardId1 = "";   // 重新上传照片 id变空
                ivIdCardDelete1.setVisibility(View.VISIBLE);
            } else {
                idCard2 = event.getUrl();
                idCardId2 = "";
                ivIdCardDelete2.setVisibility(View.VISIBLE);
            }
            GlideUtils.loadCommonImage(proConText, event.getUrl(), event.getPosition() == 1 ? ivIdCard1 : ivIdCard2);
        } else if (event.getType() == 4) {
            ToasterUtils.show("上传图片失败");
        }
    }


    /**
     * Fetches the staff list into userList. If the logged-in user's id is in the list, that user's
     * name is shown as the salesman. A failed parse or an empty list shows a toast and leaves
     * userList unchanged.
     */
    @Override
    public void getUserList() {
        HttpParams params = HttpUtils.getHttpParams();
        HttpUtils.get(proConText, HttpUrl.getUsers(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d(result);
                WorkUserModel userModel = GsonUtils.parseFromJson(result, WorkUserModel.class);
                if (userModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }

                if (userModel.getData() == null || userModel.getData().size() == 0) {
                    ToasterUtils.show("暂无可选人员");
                    return;
                }

                userList = userModel.getData();
                if (userList != null && userList.size() > 0) { // 有业务人员
                    for (int i = 0; i < userList.size(); i++) {
                        if (userList.get(i).getId().equals(PreferencesUtils.getString(proConText, "userId"))) {
                            Logger.d("======== 你的业务人员 " + userList.get(i).getName());
                            tvManager.setText(userList.get(i).getName());
                            break;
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

    private List<User> userList;

    /**
     * Only act 1 builds the salesman dialog. userList must already be loaded by getUserList. The
     * wheel starts at the middle entry; for example, index 2 for five users.
     */
    @Override
    public void selectUser(int act) {
        SelectUserDialog dialog = null;
        if (act == 1) {
            dialog = new SelectUserDialog(managerUserOnSelectListener, "请选择业务员");
        }
        dialog.show(getChildFragmentManager(), "SelectUserDialog");
        dialog.setData(this.userList, this.userList.size() / 2);
    }

    /**
     * Sets the ID number's maximum length from the shown label; for example, 港澳通行证 gives 9 and
     * 营业执照 gives 18. A label that is not listed leaves max at 0, so the previous filter stays.
     * setFilters replaces every existing filter on etCard.
     */
    @Override
    public void setInputType() {
        int max = 0;
        switch (tvCardType.getText().toString()) {
            case "户口簿临时身份证":
            case "临时身份证":
            case "外国人永久居留证":
            case "社保卡":
                max = 20;
                break;
            case "台胞证":
                max = 8;
                break;
            case "身份证":
            case "营业执照":
                max = 18;
                break;
            case "港澳通行证":
            case "护照":
                max = 9;
                break;
        }
        if (max != 0) {

            etCard.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max)});

        }

    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast, so the user sees one
     * message at a time. Renewals skip all checks. Address and WeChat are skipped when
     * businessType is 12, and the bank fields are checked only when the bank-info flag is 1. A 身份证
     * number must be exactly 18 characters after trimming.
     */
    @Override
    public boolean checkRequired(String msg) {
        if (!msgType.equals("租客续约")) {
            if (TextUtils.isEmpty(tvCardType.getText().toString().trim())) {
                ToasterUtils.show("请选择证件类型");
                return false;
            }

            if (TextUtils.isEmpty(etTenantName.getText().toString().trim())) {
                ToasterUtils.show("请输入租客姓名");
                return false;
            }

            if (TextUtils.isEmpty(etCard.getText().toString().trim())) {
                ToasterUtils.show("请输入证件号码");
                return false;
            }
            if ("身份证".equals(tvCardType.getText().toString().trim())) {
                if (etCard.getText().toString().trim().length() != 18) {
                    ToasterUtils.show("请输入正确格式的身份证号码");
                    return false;
                }
            }
            if (businessType != 12) {
                if (TextUtils.isEmpty(et_address.getText().toString().trim())) {
                    ToasterUtils.show("请输入通信地址");
                    return false;
                }
            }

            if (TextUtils.isEmpty(this.idCard1) && TextUtils.isEmpty(this.idCard2)) {
                ToasterUtils.show("请上传身份证照片");
                return false;
            }

            // 电话号码不为空
            if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                ToasterUtils.show("请输入电话号码");
                return false;
            }

            if (!PatternUtils.isPhoneNumber(etPhone.getText().toString().trim())) {
                ToasterUtils.show("请输入正确格式的电话号码");
                return false;
            }

            if (businessType != 12) {
                if (TextUtils.isEmpty(etWx.getText().toString().trim())) {
                    ToasterUtils.show("请输入微信号");
                    return false;
                }
            }
            if (dataDTO.getNeedBankInfo() != null && dataDTO.getNeedBankInfo() == 1) {

                if (TextUtils.isEmpty(tvBank.getText().toString().trim())) {
                    ToasterUtils.show("请输入银行名称");
                    return false;
                }

                if (TextUtils.isEmpty(etBankOpen.getText().toString().trim())) {
                    ToasterUtils.show("请输入开户行名称");
                    return false;
                }
                if (TextUtils.isEmpty(etBankNumber.getText().toString().trim())) {
                    ToasterUtils.show("请输入银行账号");
                    return false;
                }
            }

            if (TextUtils.isEmpty(etEmergencyContact.getText().toString().trim())) {
                ToasterUtils.show("请输入紧急联系人");
                return false;
            }

            if (TextUtils.isEmpty(etEmergencyPhone.getText().toString().trim())) {
                ToasterUtils.show("请输入紧急联系电话");
                return false;
            }

            if (!PatternUtils.isPhoneNumber(etEmergencyPhone.getText().toString().trim())) {
                ToasterUtils.show("请输入正确格式的紧急联系电话");
                return false;
            }
        }

        // Validation has passed at this point. A msg other than empty or 租客续约 also posts the data,
        // so a caller can validate and submit in one call. onClick passes an empty msg and posts
        // on its own.
        if (!msg.equals("") && !msg.equals("租客续约")) {
            eventPostData(); // 基础信息
        }

        return true;
    }

    /**
     * The name watcher calls getCustomer once the text has at least two characters, the field has
     * had focus at least once, and the label is 身份证. The ID field is checked when it loses focus:
     * an 18-character 身份证 number that DateUtils reports as under 16 opens a dialog but does not
     * block input.
     */
    @Override
    public void setTextWatcher() {
        nameWatcher = new LimitInputTextWatcher(etTenantName, 3) {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                super.beforeTextChanged(s, start, count, after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (s.toString().length() >= 2) {
                    if (isFirst) {
                        if (tvCardType.getText().toString().equals("身份证")) {
                            getCustomer(s.toString());
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
            }
        };
        etTenantName.addTextChangedListener(nameWatcher);
        // isFirst is only ever set to true, here. After the first focus, every qualifying name
        // change starts a lookup.
        etTenantName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    isFirst = true;
                }
            }
        });

        etCard.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if ("身份证".equals(tvCardType.getText().toString().trim())) {
                        if (etCard.getText().toString().trim().length() == 18) {
                            if (DateUtils.isChildUnder16(etCard.getText().toString())) {
                                new TenantDialog(17)
                                        .show(getChildFragmentManager(), "TenantDialog");
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void getCustomer(String customerName) {

    }

    /**
     * Creates the popup with the shared adapter on first use. It is shown below the name field,
     * offset 60 px horizontally, only if it is not already showing.
     */
    @Override
    public void showTenantPop() {
        if (this.tenantPop == null) {
            this.tenantPop = new SimpleTenantPop(getActivity(), this.adapter);
        }
        if (!this.tenantPop.isShowing()) {
            this.tenantPop.showAsDropDown(this.etTenantName, 60, 0);
        }
    }

    /**
     * Returns without doing anything when the popup was never created or is already hidden.
     */
    @Override
    public void dismissTenantPop() {
        if (this.tenantPop == null) {
            return;
        }

        if (!this.tenantPop.isShowing()) {
            return;
        }
        this.tenantPop.dismiss();
    }

    /**
     * Falls back to the stored user name when no salesman name is shown. The creator is always the
     * stored user.
     */
    public JjAddTenantCollectStickyModel setStickyModel() {
        JjAddTenantCollectStickyModel model = new JjAddTenantCollectStickyModel();
        if (TextUtils.isEmpty(tvManager.getText().toString())) {
            model.setSalesmanName(PreferencesUtils.getString(proConText, "userName"));
        } else {
            model.setSalesmanName(tvManager.getText().toString());
        }
        model.setCreaterName(PreferencesUtils.getString(proConText, "userName"));
        return model;
    }

    /**
     * Posts two objects over EventBus: a collect model with house, room, tenant and cohabitant
     * data, then addTenantInfo with sex, pay way, bank details and photos; addResult is updated
     * between the two. For tenant type 1 the id type is fixed at 9. Otherwise it is looked up by
     * label, and if no entry matches, it is not set on the collect model.
     */
    @Override
    public void eventPostData() {
        AddTenantCollectJjModel model = new AddTenantCollectJjModel();
        model.setHousingId(housingId);
        model.setRoomId(roomId);
        model.setTenantsNature(tenant_type); // 租客性质
        if (tenant_type != 1) {
            model.setTenantsName(etTenantName.getText().toString());
            for (int i = 0; i < cardTypes.size(); i++) {
                if (cardTypes.get(i).getName().equals(tvCardType.getText().toString())) {
                    model.setIdType(cardTypes.get(i).getType());
                    addTenantInfo.setIdType(cardTypes.get(i).getType());
                    addResult.setIdType(cardTypes.get(i).getType());
                    break;
                }
            }

            if (cohabitDTOModel != null && cohabitDTOModel.getmList().size() > 0) {
                model.setCohabitList(cohabitDTOModel.getmList());
            } else {
                model.setCohabitList(new ArrayList<>());
            }
        } else {
            model.setTenantsName(etTenantName.getText().toString());
            model.setIdType(9);
            addTenantInfo.setIdType(9);
            addResult.setIdType(9);
        }
        model.setIdCard(etCard.getText().toString());
        model.setPhone(etPhone.getText().toString());
        model.setUrgentName(etEmergencyContact.getText().toString());
        model.setUrgentPhone(etEmergencyPhone.getText().toString());

        model.setTenantsWechat(etWx.getText().toString());
        model.setTenantsContractNature(1);


        model.setMailAddress(et_address.getText().toString().trim());

        List<TenantsPic> tenantsPics = new ArrayList<>();
        if (tenantsPics.size() > 0) {
            model.setTenantsPics(tenantsPics);
        }

        EventBus.getDefault().post(model);


        this.addResult.setIdCard(this.etCard.getText().toString());
        this.addResult.setTenantsName(this.etTenantName.getText().toString());
        this.addResult.setPhone(this.etPhone.getText().toString());
        if (this.managerUser != null) {
            this.addResult.setSalesmanId(this.managerUser.getId());
        }
        this.addResult.setHousingId(this.housingId);
        this.addResult.setRoomId(this.roomId);

        this.addResult.setMailAddress(this.et_address.getText().toString().trim());
        this.addResult.setTenantsWechat(this.etWx.getText().toString());
        this.addResult.setUrgentName(this.etEmergencyContact.getText().toString());
        this.addResult.setUrgentPhone(this.etEmergencyPhone.getText().toString());


        addTenantInfo.setIdCard(etCard.getText().toString());
        addTenantInfo.setSex(sex);
        addTenantInfo.setTenantsName(etTenantName.getText().toString());
        addTenantInfo.setMailAddress(et_address.getText().toString());
        addTenantInfo.setPhone(etPhone.getText().toString());
        addTenantInfo.setTenantsWechat(etWx.getText().toString());
        addTenantInfo.setPayWay(this.payWay);
        // Empty bank fields are sent as null rather than as empty strings.
        addTenantInfo.setTenantsTransferBank(TextUtils.isEmpty(tvBank.getText().toString()) ? null : tvBank.getText().toString());
        addTenantInfo.setTenantsAccountNumber(TextUtils.isEmpty(etBankNumber.getText().toString()) ? null : etBankNumber.getText().toString());
        addTenantInfo.setTenantsBankDeposit(TextUtils.isEmpty(etBankOpen.getText().toString()) ? null : etBankOpen.getText().toString());
        addTenantInfo.setUrgentName(this.etEmergencyContact.getText().toString());
        addTenantInfo.setUrgentPhone(this.etEmergencyPhone.getText().toString());
        if (this.managerUser != null) {
            addTenantInfo.setSalesmanId(this.managerUser.getId());
        }
       


        // Each filled slot becomes a picture of type 1. The id is attached only when the photo
        // came from saved data and was not replaced. For example, slot 1 loaded with its id and
        // slot 2 newly uploaded give one entry with an id and one without.
        List<AddHousingPictureDTO> idCardList = new ArrayList<>();
        if (!idCard1.equals("")) {
            AddHousingPictureDTO pic = new AddHousingPictureDTO();
            pic.setPictureUrl(this.idCard1);
            pic.setPictureType(1);
            if (!TextUtils.isEmpty(this.idCardId1)) { // 重新上传的ID也为空
                pic.setImgId(this.idCardId1); // 租客图片id
                pic.setId(this.idCardId1);
            }
            idCardList.add(pic);
        }
        if (!idCard2.equals("")) {
            AddHousingPictureDTO pic = new AddHousingPictureDTO();
            pic.setPictureUrl(this.idCard2);
            pic.setPictureType(1);
            if (!TextUtils.isEmpty(this.idCardId2)) {
                pic.setImgId(this.idCardId2); // 租客图片id
                pic.setId(this.idCardId2);
            }
            idCardList.add(pic);
        }
        addTenantInfo.setIdCardList(idCardList);
        EventBus.getDefault().post(addTenantInfo);
    }

    /**
     * Unregisters so events posted after destruction no longer reach this fragment's views.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void chenkIdCardInfo(String idNumber, String tenantName) {

    }

}
