/*
 * Collects, validates and packs a landlord's details for the house-adding flow hosted by
 * AddHouseActivity. initView fills the form in one of two ways: when the listener's work mode is 0
 * it uses settings plus any OCR results, and in any other mode it uses editorVO's stored landlord
 * info; it then wires the clicks. Scans, user picks and photo uploads leave the fragment and come
 * back as EventBus events, and the @Subscribe methods write them into views and into the url and
 * id fields. next runs checkData and then checkIdCard, which hands control to the
 * LandlordParamsListener. retureParam builds AddLandlordInfoParams from the current view text and
 * fields.
 */
package com.velvorio.module_all.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvorio.BaseActivity;
import com.velvorio.BaseFragment;
import com.velvorio.R;
import com.velvorio.activity.ScanIdActivity;
import com.velvorio.listeners.LandlordParamsListener;
import com.velvorio.listeners.TenantBillConfirmListener;
import com.velvorio.listeners.UpLoadImageListener;
import com.velvorio.module_all.activity.AddHouseActivity;
import com.velvorio.module_all.activity.UserSearchActivity;
import com.velvorio.module_all.adapter.BaseReclerAdapter;
import com.velvorio.module_all.adapter.SimpleLandlordAdapter;
import com.velvorio.module_all.bean.AllLandlordDetailsSetting;
import com.velvorio.module_all.bean.AllLandlordSetting;
import com.velvorio.module_all.bean.PickBean;
import com.velvorio.module_all.dialog.CardTypeDialog;
import com.velvorio.module_all.dialog.CheckOutVideoAndImageDialog;
import com.velvorio.module_all.dialog.PropertyBanksDialog;
import com.velvorio.module_all.dialog.SimpleLandlordPop;
import com.velvorio.module_all.dialog.TenantDialogTwo;
import com.velvorio.module_all.dialog.WheelSelectOneDialog;
import com.velvorio.module_all.event.AddUserSelectEvent;
import com.velvorio.module_all.event.BankResultEvent;
import com.velvorio.module_all.event.HousePictureEvent;
import com.velvorio.module_all.event.IdCardImageEvent;
import com.velvorio.module_all.event.IdResultEvent;
import com.velvorio.module_all.listeners.LandlordInfoFragmentConttroller;
import com.velvorio.module_all.model.AddLandlordInfoParams;
import com.velvorio.module_all.model.OCRAllModel;
import com.velvorio.module_zz.model.AddHousingPictureDTO;
import com.velvorio.module_zz.model.CardType;
import com.velvorio.module_zz.model.CommonTypeBean;
import com.velvorio.module_zz.model.CompanyUseNum;
import com.velvorio.module_zz.model.SimpleLandlord;
import com.velvorio.module_zz.model.SimpleLandlordModel;
import com.velvorio.module_zz.model.User;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrl;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.GlideUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ImageSelectUtils;
import com.velvorio.tools.MdUtils;
import com.velvorio.tools.OssUtils;
import com.velvorio.tools.PatternUtils;
import com.velvorio.tools.PreferencesUtils;
import com.velvorio.tools.StringUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.tools.YjwTools;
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

/**
 * Implements its own controller interface: initView sets the conttroller field to this, so every
 * call made through it lands on the methods below. The fragment is also the click listener for
 * each view passed to setOnclickListeners in initView.
 */
public class LandlordInfoFragment extends BaseFragment implements LandlordInfoFragmentConttroller,View.OnClickListener {
    private TextView tvCardType, tvBefore, tvNext,tvJbr,tv_bank,tvSkr,tvYwy;
    private EditText etPhone, etName, etCard, etLandlordAddress, etBankOpen, etCqbh, etDlr, etDlrCode, etDlrPhone, etJjCode, etJjPhone,
            etJbrdh,etSkrdh,etYwydh,et_bank_number,etSkName;
    /**
     * The *Must image views are the required-field markers. initView hides all nine for business
     * types 10 and 12, whose checkData path asks for fewer fields.
     */
    private ImageView ivIdCard, ivBankCard, ivDlrIdCard,ivIdCard1,ivIdCard2,ivIdCardDelete1,ivIdCardDelete2,ivBankCard1,ivBankCardDelete1,
            ivZjMust,ivZjCodeMust,ivZjAddressMust,ivZjPicMust,ivBankMust,ivBankAddressMust,ivNumberMust,ivBankPicMust,ivSkMust;
    private LinearLayout llCardType,llJbr,ll_bank,llSkr,llYwy;
    /**
     * Assigned to this at the start of initView; a call through it before initView runs would hit
     * a null reference.
     */
    private LandlordInfoFragmentConttroller conttroller;
    /**
     * The selected card type, or null until one is chosen. The type listener compares it by
     * getType, and retureParam sends its type number.
     */
    private CardType card;
    /**
     * Read only in work mode 0, for the picture upload url and the real-name flag. setSettings
     * also reads it for the bank list.
     */
    private AllLandlordSetting settings;
    /**
     * Read in every work mode other than 0, for stored landlord info, the picture upload url and
     * the real-name flag. initView dereferences it without a null check in those modes.
     */
    private AllLandlordDetailsSetting editorVO;
    private String businessType;
    private OCRAllModel ocrAllModel;
    private AddHouseActivity mMain;
    /**
     * Sent as the key manager id. It is set from a picked user, from ywyId when checkbox ties the
     * key manager to the salesman, or from stored info.
     */
    private String operatorUserId;
    private LandlordParamsListener paramsListener;
    /**
     * Sent as the surveyor id. It is filled the same ways as operatorUserId, but is tied to
     * checkbox1.
     */
    private String surveyorUserId;
    private CheckBox checkbox,checkbox1,checkbox2;
    /**
     * Stamp of the latest name search. searchName drops any response whose searchTime differs from
     * it, so a slow earlier reply cannot replace a newer list.
     */
    private long nameMillions = 0;
    private List<CommonTypeBean> commonTypeBeans = new ArrayList<>();
    private List<CardType> cardTypes;
    private SimpleLandlordAdapter adapter;
    /**
     * Uploaded picture urls for the two ID slots and the bank card slot. An empty string means the
     * slot is empty, and every test against these fields uses that rule.
     */
    private String idCard1 = "";
    private String idCard2 = "";
    /**
     * Server ids of stored pictures, kept only while the matching url still comes from editorVO. A
     * fresh upload or a delete resets them to empty, so retureParam then sends the picture without
     * an id.
     */
    private String idCardId1 = "";
    private String idCardId2 = "";
    private String bankCard1 = "";
    private String bankCardId1 = "";
    private SimpleLandlordPop landlordPop;
    /**
     * Decides where an IdResultEvent lands: true fills the proxy name and number, false fills the
     * landlord fields. onClick sets it just before the scan starts.
     */
    private boolean isDlr = false;
    private int currImg = 0;
    /**
     * Salesman id sent by retureParam. It is copied into operatorUserId or surveyorUserId whenever
     * checkbox or checkbox1 is ticked.
     */
    private String ywyId;
    /**
     * Also replaces the bank list with the one in settings' base install, so settings and its base
     * install must be non-null.
     */
    public void setSettings(AllLandlordSetting settings) {
        this.settings = settings;
        mBanksList = this.settings.getBaseInstall().getBankList();
    }

    /**
     * Same as setSettings, but takes the bank list from editorVO; whichever setter runs last
     * decides mBanksList.
     */
    public void setEditorVO(AllLandlordDetailsSetting editorVO) {
        this.editorVO = editorVO;
        mBanksList = editorVO.getBaseInstall().getBankList();
    }

    public void setParamsListener(LandlordParamsListener paramsListener) {
        this.paramsListener = paramsListener;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setOcrAllModel(OCRAllModel ocrAllModel) {
        this.ocrAllModel = ocrAllModel;
    }

    /**
     * Builds the fragment with settings and optional OCR data, the inputs work mode 0 reads.
     * businessType must be non-null because initView and checkData call equals on it.
     */
    public static LandlordInfoFragment newInstance(OCRAllModel ocrAllModel, AllLandlordSetting settings, LandlordParamsListener paramsListener, String businessType) {
        LandlordInfoFragment fragment = new LandlordInfoFragment();
        fragment.setParamsListener(paramsListener);
        fragment.setSettings(settings);
        fragment.setBusinessType(businessType);
        fragment.setOcrAllModel(ocrAllModel);
        return fragment;
    }

    /**
     * Builds the fragment with editorVO only and leaves settings null. The listener's work mode
     * must therefore be non-zero, since mode 0 reads settings in initView and uploadIdImg.
     */
    public static LandlordInfoFragment newInstance(AllLandlordDetailsSetting settings, LandlordParamsListener paramsListener, String businessType) {
        LandlordInfoFragment fragment = new LandlordInfoFragment();
        fragment.setEditorVO(settings);
        fragment.setParamsListener(paramsListener);
        fragment.setBusinessType(businessType);
        return fragment;
    }

    /**
     * Binds views, then prefills by work mode, and the order matters. initCardTypes must fill
     * cardTypes before any selected(cardTypes.get(0)) call. Each prefill writes etCard only after
     * the card type is chosen, because choosing a new type clears etCard. Mode 5 first fills from
     * the logged-in user and then falls into the non-zero branch, which overwrites those fields
     * with editorVO's stored values.
     */
    @Override
    protected void initView() {
        conttroller = this;
        // Guarded because EventBus rejects a second registration of the same subscriber; onDestroy
        // undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Must run before the prefill below, which indexes into cardTypes.
        conttroller.initCardTypes();
        tvCardType = (TextView) findViewById(R.id.tv_card_type);//证件类型
        etPhone = (EditText) findViewById(R.id.et_phone);//房东手机号码
        etName = (EditText) findViewById(R.id.et_name);//房东姓名
        llCardType = (LinearLayout) findViewById(R.id.ll_card_type);//选择证件类型
        etCard = (EditText) findViewById(R.id.et_card);//证件号码
        tvBefore = (TextView) findViewById(R.id.tv_before);//上一步
        tvNext = (TextView) findViewById(R.id.tv_next);//下一步
        etLandlordAddress = (EditText) findViewById(R.id.et_landlord_address);//通信地址
        ivIdCard = (ImageView) findViewById(R.id.iv_id_card);//身份证OCR识别
        ivDlrIdCard = (ImageView) findViewById(R.id.iv_dlr_id_card);//代理人扫证件
        ivBankCard = (ImageView) findViewById(R.id.iv_bank_card);//银行卡OCR识别
        etBankOpen = (EditText) findViewById(R.id.et_bank_open);//银行卡开户行
        etCqbh = (EditText) findViewById(R.id.et_cqbh);//产权编号
        etDlr = (EditText) findViewById(R.id.et_dlr);//代理人姓名
        etDlrCode = (EditText) findViewById(R.id.et_dlr_code);//代理人身份证
        etDlrPhone = (EditText) findViewById(R.id.et_dlr_phone);//代理人手机
        llYwy = (LinearLayout) findViewById(R.id.ll_ywy);//业务员布局
        tvYwy = (TextView) findViewById(R.id.tv_ywy);//业务员
        etYwydh = (EditText)findViewById(R.id.et_ywydh);
        llJbr = (LinearLayout) findViewById(R.id.ll_jbr);//经办人布局
        tvJbr = (TextView) findViewById(R.id.tv_jbr);//经办人
        etJbrdh = (EditText)findViewById(R.id.et_jbrdh);//经办人电话
        etSkrdh = (EditText)findViewById(R.id.et_skrdh);//实勘人电话
        tvSkr = (TextView) findViewById(R.id.tv_skr);//实勘人
        llSkr = (LinearLayout) findViewById(R.id.ll_skr);//实勘人布局
        checkbox = (CheckBox) findViewById(R.id.checkbox);//是否业务员
        checkbox1 = (CheckBox) findViewById(R.id.checkbox1);//是否业务员
        checkbox2 = (CheckBox)findViewById(R.id.checkbox2);//业务员是本人
        ivIdCard1 = (ImageView)findViewById(R.id.iv_id_card_1);//证件照片1
        ivIdCardDelete1 = (ImageView)findViewById(R.id.iv_id_card_delete_1);
        ivIdCard2 = (ImageView)findViewById(R.id.iv_id_card_2);//证件照片2
        ivIdCardDelete2 = (ImageView)findViewById(R.id.iv_id_card_delete_2);
        etSkName = (EditText)findViewById(R.id.et_sk_name);//收款人姓名
        ivBankCardDelete1 = (ImageView)findViewById(R.id.iv_bank_card_delete_1);
        ivBankCard1 = (ImageView)findViewById(R.id.iv_bank_card_1);//银行卡照片
        ll_bank = (LinearLayout)findViewById(R.id.ll_bank);//收款银行
        tv_bank = (TextView)findViewById(R.id.tv_bank);//收款银行
        et_bank_number = (EditText)findViewById(R.id.et_bank_number);//收款银行账号

        etJjCode = (EditText)findViewById(R.id.et_jj_code);//紧急联系人code
        etJjPhone = (EditText)findViewById(R.id.et_jj_phone);//紧急联系人电话

        ivZjMust = (ImageView)findViewById(R.id.iv_zj_must);
        ivZjCodeMust = (ImageView)findViewById(R.id.iv_zj_code_must);
        ivZjAddressMust = (ImageView)findViewById(R.id.iv_zj_address_must);
        ivZjPicMust = (ImageView)findViewById(R.id.iv_zj_pic_must);
        ivBankMust = (ImageView)findViewById(R.id.iv_bank_must);
        ivBankAddressMust = (ImageView)findViewById(R.id.iv_bank_address_must);
        ivNumberMust = (ImageView)findViewById(R.id.iv_number_must);
        ivBankPicMust = (ImageView)findViewById(R.id.iv_bank_pic_must);
        ivSkMust = (ImageView)findViewById(R.id.iv_sk_must);
        // Types 10 and 12 drop the required markers for the ID and bank fields, matching the
        // shorter check list in checkData.
        if(businessType.equals("10") || businessType.equals("12")){
            ivZjMust.setVisibility(View.GONE);
            ivZjCodeMust.setVisibility(View.GONE);
            ivZjAddressMust.setVisibility(View.GONE);
            ivZjPicMust.setVisibility(View.GONE);
            ivBankMust.setVisibility(View.GONE);
            ivBankAddressMust.setVisibility(View.GONE);
            ivNumberMust.setVisibility(View.GONE);
            ivBankPicMust.setVisibility(View.GONE);
            ivSkMust.setVisibility(View.GONE);
        }
        LinearLayout layout = (LinearLayout)findViewById(R.id.ll_root);
        // Business types 7 and 70 to 73, or work mode 2, disable every view under ll_root so the
        // form cannot be edited. checkData returns true at once for the same cases.
        if(businessType.equals("7") || businessType.equals("70") || businessType.equals("71") ||businessType.equals("72") || businessType.equals("73") || paramsListener.getWorkMode()== 2){
            removeClickListeners(layout);
        }
        commonTypeBeans.add(new CommonTypeBean(0, "否"));
        commonTypeBeans.add(new CommonTypeBean(1, "是"));
        // Adapter for the name-search popup: searchName feeds it, and onItemClickListener copies a
        // chosen row into the form.
        adapter  = new SimpleLandlordAdapter(new ArrayList<>(), proConText, R.layout.adapter_simple_landlord);
        adapter.setOnItemClickListener(onItemClickListener);
        // Ticking checkbox makes the salesman the key manager by copying the name, phone and id.
        // Only ticking acts; unticking leaves the copied values in place.
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    // Refuses and unticks only when both the salesman name and phone are empty.
                    // With a name but no phone, the copy still happens and the empty phone is
                    // copied too.
                    if(TextUtils.isEmpty(tvYwy.getText().toString()) && TextUtils.isEmpty(etYwydh.getText().toString()) ){
                        ToasterUtils.show("请先选择业务员及电话");
                        checkbox.setChecked(false);
                    }else{
                        tvJbr.setText(tvYwy.getText().toString());
                        etJbrdh.setText(etYwydh.getText().toString());
                        operatorUserId = ywyId;
                    }
                }
            }
        });

        // Same rule as checkbox, but copies the salesman into the surveyor fields and
        // surveyorUserId.
        checkbox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    if(TextUtils.isEmpty(tvYwy.getText().toString()) && TextUtils.isEmpty(etYwydh.getText().toString()) ){
                        ToasterUtils.show("请先选择业务员及电话");
                        checkbox1.setChecked(false);
                    }else{
                        tvSkr.setText(tvYwy.getText().toString());
                        etSkrdh.setText(etYwydh.getText().toString());
                        surveyorUserId = ywyId;
                    }
                }
            }
        });
        // Ticking checkbox2 makes the logged-in user the salesman, read from preferences under
        // userName, account and userId. If checkbox or checkbox1 is already ticked, the new
        // salesman is also copied to the key manager or surveyor. Unticking does nothing.
        checkbox2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    tvYwy.setText(PreferencesUtils.getString(proConText,"userName"));
                    String acount = PreferencesUtils.getString(proConText,"account","");
                    etYwydh.setText(acount);
                    ywyId = PreferencesUtils.getString(proConText,"userId");
                    if(checkbox.isChecked()){
                        tvJbr.setText(tvYwy.getText().toString());
                        etJbrdh.setText(etYwydh.getText().toString());
                        operatorUserId = ywyId;
                    }
                    if(checkbox1.isChecked()){
                        tvSkr.setText(tvYwy.getText().toString());
                        etSkrdh.setText(etYwydh.getText().toString());
                        surveyorUserId = ywyId;
                    }

                }
            }
        });
        // Mirrors the landlord name into the payee name field on every edit. A stored payee name
        // must therefore be written after etName to survive.
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(s.length() >0 ){
                    etSkName.setText(s.toString());

                }else{
                    etSkName.setText("");
                }
            }
        });
        // Work mode 5 takes the card type and salesman defaults from the logged-in user. The
        // non-zero branch below then runs too and replaces them with editorVO data.
        if (paramsListener.getWorkMode() == 5) {
            // Picks the first listed type, which clears etCard and sets its length filter.
            cardTypeOnSelectListener.selected(cardTypes.get(0));
            String fixedRentIdes = ",";
            if (editorVO.getBaseInstall().getFixed() != null && !editorVO.getBaseInstall().getFixed().isEmpty()) {
                for (int i = 0; i < editorVO.getBaseInstall().getFixed().size(); i++) {
                    fixedRentIdes += editorVO.getBaseInstall().getFixed().get(i).getCode();
                    fixedRentIdes += ",";
                }
            }
            // Makes the logged-in user the salesman, key manager and surveyor at once.
            tvYwy.setText(PreferencesUtils.getString(proConText,"userName"));
            String acount = PreferencesUtils.getString(proConText,"account","");
            etYwydh.setText(acount);
            ywyId = PreferencesUtils.getString(proConText,"userId");
            tvJbr.setText(tvYwy.getText().toString());
            etJbrdh.setText(etYwydh.getText().toString());
            operatorUserId = ywyId;
            tvSkr.setText(tvYwy.getText().toString());
            etSkrdh.setText(etYwydh.getText().toString());
            surveyorUserId = ywyId;

            // Each setChecked fires a listener above. They copy the same salesman values again,
            // and checkbox2's listener rereads preferences.
            checkbox.setChecked(true);
            checkbox1.setChecked(true);
            checkbox2.setChecked(true);
        }
        // Work mode 0 takes its defaults from settings, and the landlord's ID and bank data from
        // ocrAllModel when one is given.
        if (paramsListener.getWorkMode() == 0) {
            cardTypeOnSelectListener.selected(cardTypes.get(0));
            String fixedRentIdes = ",";
            if (settings.getBaseInstall().getFixed() != null && settings.getBaseInstall().getFixed().size()>0) {
                for (int i = 0; i < settings.getBaseInstall().getFixed().size(); i++) {
                    fixedRentIdes += settings.getBaseInstall().getFixed().get(i).getCode();
                    fixedRentIdes += ",";
                }
            }
            tvYwy.setText(PreferencesUtils.getString(proConText,"userName"));
            String acount = PreferencesUtils.getString(proConText,"account","");
            etYwydh.setText(acount);
            ywyId = PreferencesUtils.getString(proConText,"userId");
            tvJbr.setText(tvYwy.getText().toString());
            etJbrdh.setText(etYwydh.getText().toString());
            operatorUserId = ywyId;
            tvSkr.setText(tvYwy.getText().toString());
            etSkrdh.setText(etYwydh.getText().toString());
            surveyorUserId = ywyId;
            checkbox.setChecked(true);
            checkbox1.setChecked(true);
            checkbox2.setChecked(true);
            // OCR text and photos are written after the card type is selected, because selecting a
            // type clears etCard. A missing OCR text field becomes an empty string. A non-empty
            // photo url fills its slot and shows its delete icon.
            if(ocrAllModel!=null){
                if(ocrAllModel.getOcrIdData()!=null){
                    etName.setText(TextUtils.isEmpty(ocrAllModel.getOcrIdData().getName())? "":ocrAllModel.getOcrIdData().getName());
                    etCard.setText(TextUtils.isEmpty(ocrAllModel.getOcrIdData().getIdNumber())? "":ocrAllModel.getOcrIdData().getIdNumber());
                    etLandlordAddress.setText(TextUtils.isEmpty(ocrAllModel.getOcrIdData().getAddress())? "":ocrAllModel.getOcrIdData().getAddress());
                }
                if(!TextUtils.isEmpty(ocrAllModel.getIdCard1())){
                    idCard1 = ocrAllModel.getIdCard1();
                    GlideUtils.loadCommonImage(getActivity(),idCard1,ivIdCard1);
                    ivIdCardDelete1.setVisibility(View.VISIBLE);
                }
                if(!TextUtils.isEmpty(ocrAllModel.getIdCard2())){
                    idCard2 = ocrAllModel.getIdCard2();
                    GlideUtils.loadCommonImage(getActivity(),idCard2,ivIdCard2);
                    ivIdCardDelete2.setVisibility(View.VISIBLE);
                }
                if(ocrAllModel.getOcrBankData()!=null){
                    tv_bank.setText(TextUtils.isEmpty(ocrAllModel.getOcrBankData().getBankName())? "":ocrAllModel.getOcrBankData().getBankName());
                    et_bank_number.setText(TextUtils.isEmpty(ocrAllModel.getOcrBankData().getCardNumber())? "":ocrAllModel.getOcrBankData().getCardNumber());
                }
                if(!TextUtils.isEmpty(ocrAllModel.getBankCard1())){
                    bankCard1 = ocrAllModel.getBankCard1();
                    GlideUtils.loadCommonImage(getActivity(),bankCard1,ivBankCard1);
                    ivBankCardDelete1.setVisibility(View.VISIBLE);
                }
            }
        }
        // Any mode other than 0 reloads the stored landlord info from editorVO, overwriting what
        // mode 5 set above.
        if (paramsListener.getWorkMode() != 0) {
            for (CardType type : cardTypes) {
                // With no stored type, the first list entry is selected. Later passes hit the
                // same-type early return in the listener, so the selection acts only once. A
                // stored type is matched by number and assigned directly without the listener, so
                // etCard is not cleared before it is filled below. A stored type that is not a
                // number throws NumberFormatException.
                if (editorVO.getDataBean().getLandlordInfo().getLandlordIdType() == null) {
                    cardTypeOnSelectListener.selected(cardTypes.get(0));
                } else if (type.getType() == Integer.parseInt(editorVO.getDataBean().getLandlordInfo().getLandlordIdType())) {
                    card = type;
                    tvCardType.setText(type.getName());
                    break;
                }
            }
            // etName is set before etSkName, so the stored payee name written later wins over the
            // copy made by the name watcher.
            etName.setText(editorVO.getDataBean().getLandlordInfo().getLandlordName());
            etCard.setText(editorVO.getDataBean().getLandlordInfo().getLandlordIdCard());
            etLandlordAddress.setText(editorVO.getDataBean().getLandlordInfo().getLandlordMailAddress());
            etPhone.setText(editorVO.getDataBean().getLandlordInfo().getLandlordPhone());
            tv_bank.setText(editorVO.getDataBean().getLandlordInfo().getLandlordTransferBank());
            etBankOpen.setText(editorVO.getDataBean().getLandlordInfo().getLandlordBankDeposit());
            et_bank_number.setText(editorVO.getDataBean().getLandlordInfo().getLandlordAccountNumber());
            etSkName.setText(editorVO.getDataBean().getLandlordInfo().getLandlordTransferName());
            etJjCode.setText(editorVO.getDataBean().getLandlordInfo().getLandlordEmergencyName());
            etJjPhone.setText(editorVO.getDataBean().getLandlordInfo().getLandlordEmergencyPhone());
            etDlr.setText(editorVO.getDataBean().getLandlordInfo().getProxyName());
            etDlrCode.setText(editorVO.getDataBean().getLandlordInfo().getProxyIdCard());
            etDlrPhone.setText(editorVO.getDataBean().getLandlordInfo().getProxyPhone());
            tvYwy.setText(editorVO.getDataBean().getLandlordInfo().getSalesmanName());
            etYwydh.setText(editorVO.getDataBean().getLandlordInfo().getSalesmanPhone());
            ywyId = editorVO.getDataBean().getLandlordInfo().getSalesmanId();
            etJbrdh.setText(editorVO.getDataBean().getLandlordInfo().getKeyManagerPhone());
            tvJbr.setText(editorVO.getDataBean().getLandlordInfo().getKeyManagerName());
            operatorUserId = editorVO.getDataBean().getLandlordInfo().getKeyManagerId();
            tvSkr.setText(editorVO.getDataBean().getLandlordInfo().getSurveyorName());
            etSkrdh.setText(editorVO.getDataBean().getLandlordInfo().getSurveyorPhone());
            surveyorUserId = editorVO.getDataBean().getLandlordInfo().getSurveyorId();
            // Each box is ticked when the stored ids match the salesman id. Ticking fires that
            // box's listener. checkbox and checkbox1 then copy the salesman's name and phone over
            // the stored key manager or surveyor, and checkbox2 refills the salesman from
            // preferences.
            checkbox.setChecked(ywyId != null && ywyId.equals(operatorUserId));
            checkbox1.setChecked(ywyId != null && ywyId.equals(surveyorUserId));
            checkbox2.setChecked(ywyId != null && ywyId.equals(PreferencesUtils.getString(proConText, "userId")));
            // Entry 0 fills the first ID slot, and entry 1, when present, fills the second. An
            // entry with an empty url leaves its slot empty, and a missing id is stored as an
            // empty string.
            if(editorVO.getDataBean().getLandlordInfo().getIdCardImgList() != null && !editorVO.getDataBean().getLandlordInfo().getIdCardImgList().isEmpty()){
                if(!TextUtils.isEmpty(editorVO.getDataBean().getLandlordInfo().getIdCardImgList().get(0).getPictureUrl())){
                    idCard1 = editorVO.getDataBean().getLandlordInfo().getIdCardImgList().get(0).getPictureUrl();
                    GlideUtils.loadCommonImage(getActivity(),idCard1,ivIdCard1);
                    if(!TextUtils.isEmpty(editorVO.getDataBean().getLandlordInfo().getIdCardImgList().get(0).getId())){
                        idCardId1 = editorVO.getDataBean().getLandlordInfo().getIdCardImgList().get(0).getId();
                    }else{
                        idCardId1 = "";
                    }
                    ivIdCardDelete1.setVisibility(View.VISIBLE);
                }
                if(editorVO.getDataBean().getLandlordInfo().getIdCardImgList().size()>=2 && !TextUtils.isEmpty(editorVO.getDataBean().getLandlordInfo().getIdCardImgList().get(1).getPictureUrl())){
                    idCard2 = editorVO.getDataBean().getLandlordInfo().getIdCardImgList().get(1).getPictureUrl();
                    GlideUtils.loadCommonImage(getActivity(),idCard2,ivIdCard2);
                    if(!TextUtils.isEmpty(editorVO.getDataBean().getLandlordInfo().getIdCardImgList().get(1).getId())){
                        idCardId2 = editorVO.getDataBean().getLandlordInfo().getIdCardImgList().get(1).getId();
                    }else{
                        idCardId2 = "";
                    }
                    ivIdCardDelete2.setVisibility(View.VISIBLE);
                }
            }
            // Restores the bank code that retureParam sends; apart from this, only the bank dialog
            // sets it.
            mCurrentbankAbbreviation = editorVO.getDataBean().getLandlordInfo().getLandlordBankAbbr();
            if(editorVO.getDataBean().getLandlordInfo().getBankImgList() != null && !editorVO.getDataBean().getLandlordInfo().getBankImgList().isEmpty()){
                if(!TextUtils.isEmpty(editorVO.getDataBean().getLandlordInfo().getBankImgList().get(0).getPictureUrl())){
                    bankCard1 = editorVO.getDataBean().getLandlordInfo().getBankImgList().get(0).getPictureUrl();
                    GlideUtils.loadCommonImage(getActivity(),bankCard1,ivBankCard1);
                    if(!TextUtils.isEmpty(editorVO.getDataBean().getLandlordInfo().getBankImgList().get(0).getId())){
                        bankCardId1 = editorVO.getDataBean().getLandlordInfo().getBankImgList().get(0).getId();
                    }else{
                        bankCardId1 = "";
                    }
                    ivBankCardDelete1.setVisibility(View.VISIBLE);
                }
            }
        }
        etJbrdh.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Listeners are attached even to views that removeClickListeners disabled; a disabled view
        // does not deliver clicks to its listener.
        setOnclickListeners(this, tvCardType, llCardType, tvBefore, tvNext,llJbr,tvJbr,ll_bank,tv_bank,ivIdCard,ivBankCard,
                llSkr,tvSkr,ivIdCard1,ivIdCard2,ivIdCardDelete1,ivIdCardDelete2,llYwy,tvYwy,ivBankCard1,ivBankCardDelete1,ivDlrIdCard);
        conttroller.setNameListener();
    }

    /**
     * Walks the tree depth-first and disables each descendant of root, while root itself stays
     * enabled. Listeners stay attached; the disabled views just do not fire them.
     */
    private void removeClickListeners(ViewGroup root) {
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            child.setEnabled(false);
            if (child instanceof ViewGroup) {
                // 递归处理子布局
                removeClickListeners((ViewGroup) child);
            }
        }
    }

    /**
     * Fixed list of selectable types. Its first entry is the default that the prefill picks, and
     * checkData's 18-character rule keys on the label of type 1.
     */
    @Override
    public void initCardTypes() {
        cardTypes = new ArrayList<>();
        cardTypes.add(new CardType(1, "身份证"));
        cardTypes.add(new CardType(2, "港澳通行证"));
        cardTypes.add(new CardType(3, "台胞证"));
        cardTypes.add(new CardType(4, "护照"));
        cardTypes.add(new CardType(8, "外国人永久居留证"));
        cardTypes.add(new CardType(9, "营业执照号"));
    }

    /**
     * Opens the type picker. The dialog always starts at index 0, whatever card holds.
     */
    @Override
    public void showCardTypes() {

        int size = cardTypes.size();
        if (card != null) {
            for (int i = 0; i < size; i++) {
                if (cardTypes.get(i) == card) {
                    break;
                }
            }
        }
        CardTypeDialog cardTypeDialog = new CardTypeDialog(cardTypeOnSelectListener, "请选择证件类型");
        cardTypeDialog.show(getFragmentManager(), "CardTypeDialog");
        cardTypeDialog.setData(cardTypes, 0);
    }

    /**
     * Starts the scanner in mode 0; the result comes back as an IdResultEvent, which getIdCard
     * handles.
     */
    @Override
    public void scanIdCard() {
        startActivity(new Intent(proConText, ScanIdActivity.class).putExtra("mode",0));
    }

    /**
     * Starts the scanner in mode 1; the result comes back as a BankResultEvent.
     */
    @Override
    public void scanBankCard() {
        Intent intent1 = new Intent(proConText,ScanIdActivity.class);
        intent1.putExtra("mode",1);
        startActivity(intent1);
    }
    /**
     * Has no thread mode given, so it runs on the posting thread. It fills the proxy or the
     * landlord fields depending on isDlr when the event arrives.
     */
    @Subscribe
    public void getIdCard(IdResultEvent event){
        if(isDlr){
            etDlr.setText(event.getName());
            etDlrCode.setText(event.getNumber());
        }else{
            etName.setText(event.getName());
            etCard.setText(event.getNumber());
            etLandlordAddress.setText(event.getAddress());
        }
    }
    /**
     * Writes the scanned bank name and card number. mCurrentbankAbbreviation keeps its previous
     * value, because only the bank dialog and stored data set it.
     */
    @Subscribe
    public void getBankCard(BankResultEvent event){
        tv_bank.setText(event.getName());
        et_bank_number.setText(event.getNumber());
    }
    /**
     * Queries landlords by name and shows matches in the drop-down under etName. searchTime tags
     * the request, and if nameMillions has changed by the time the reply arrives, the reply is
     * ignored.
     */
    @Override
    public void searchName(final String name, final long searchTime) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("name", name);
        HttpUtils.get(proConText, HttpUrl.getLandlord(), httpParams, new HttpCallBack() {
            @Override
            public void Before() {

            }

            @Override
            public void OnSucceess(String json) {
                Logger.d(json);
                if (searchTime != nameMillions) {
                    return;
                }
                SimpleLandlordModel model = GsonUtils.parseFromJson(json, SimpleLandlordModel.class);
                // Only code 200 with a non-empty list shows the popup. An empty list, another
                // code, an unparsable reply or a failed request dismisses it.
                if (model != null && "200".equals(model.getCode())) {
                    List<SimpleLandlord> listData = model.getData();
                    if (listData != null && listData.size() != 0) {
                        adapter.setData(listData);
                        LandlordInfoFragment.this.conttroller.showLandlordPop();
                    } else {
                        LandlordInfoFragment.this.conttroller.dismissLandlordPop();
                    }
                } else {
                    LandlordInfoFragment.this.conttroller.dismissLandlordPop();
                }
            }

            @Override
            public void OnFailed() {
                conttroller.dismissLandlordPop();
            }

            @Override
            public void Finished() {

            }
        });
    }

    @Override
    public void selectHousePicture(int type) {

    }

    /**
     * Creates the popup on first use, bound to the shared adapter. It does nothing if the popup is
     * already showing, so repeated results only refresh the adapter data.
     */
    @Override
    public void showLandlordPop() {
        if(landlordPop == null){
            landlordPop = new SimpleLandlordPop(getActivity(), this.adapter);
        }
        if (landlordPop.isShowing()) {
            return;
        }
        landlordPop.showAsDropDown(etName, 0, 0);
    }

    /**
     * Returns quietly when no popup has been created yet or when it is already hidden.
     */
    @Override
    public void dismissLandlordPop() {
        if (landlordPop == null) {
            return;
        }
        if (!landlordPop.isShowing()) {
            return;
        }
        landlordPop.dismiss();
    }

    @Override
    public void setNameListener() {

    }

    /**
     * Returns false at the first problem, after a toast naming it, so only one message shows per
     * tap. There are three profiles. Read-only types and mode 2 skip all checks. Types 10 and 12
     * need the name, phone and the three staff names and phones. Every other type also needs card,
     * address, ID photo and bank data.
     */
    @Override
    public boolean checkData() {
        if (businessType.equals("7") || businessType.equals("70") || businessType.equals("71") ||
                businessType.equals("72") || businessType.equals("73") || paramsListener.getWorkMode() == 2) {
            return true;
        }

        String cardType = tvCardType.getText().toString();
        // Types 10 and 12 end here with the shorter list, so none of the checks below run for
        // them.
        if(businessType.equals("10") || businessType.equals("12")){
            if (TextUtils.isEmpty(etName.getText().toString())) {
                ToasterUtils.show("请输入房东姓名");
                return false;
            }
            String phone1 = etPhone.getText().toString();
            if (TextUtils.isEmpty(phone1)) {
                ToasterUtils.show("请输入手机号码");
                return false;
            } else if (!PatternUtils.isPhoneNumber(phone1)) {
                ToasterUtils.show("请输入正确格式的手机号码");
                return false;
            }
            if (TextUtils.isEmpty(tvYwy.getText().toString().trim())) {
                ToasterUtils.show("请选择业务员");
                return false;
            }
            if(TextUtils.isEmpty(etYwydh.getText().toString().trim())){
                ToasterUtils.show("请输入业务员电话");
                return false;
            }
            if (TextUtils.isEmpty(tvJbr.getText().toString().trim())) {
                ToasterUtils.show("请选择钥匙管理员");
                return false;
            }
            if(TextUtils.isEmpty(etJbrdh.getText().toString().trim())){
                ToasterUtils.show("请输入管理员电话");
                return false;
            }
            if (TextUtils.isEmpty(tvSkr.getText().toString().trim())) {
                ToasterUtils.show("请选择实勘人");
                return false;
            }
            if(TextUtils.isEmpty(etSkrdh.getText().toString().trim())){
                ToasterUtils.show("请输入实勘人电话");
                return false;
            }
            return true;
        }
        if (TextUtils.isEmpty(cardType)) {
            ToasterUtils.show("请选择证件类型");
            return false;
        }
        if (TextUtils.isEmpty(etName.getText().toString())) {
            ToasterUtils.show("请输入房东姓名");
            return false;
        }
        String cardCode = etCard.getText().toString();
        if (TextUtils.isEmpty(cardCode)) {
            ToasterUtils.show("请输入证件号码");
            return false;
        }

        // The 18-character rule applies only when the type label is 身份证. Other types are checked
        // only for being non-empty, with their length capped by the input filter.
        if ("身份证".equals(cardType)) {
            boolean verficationCard = cardCode.length() == 18;
            if (!verficationCard) {
                ToasterUtils.show("请输入正确格式的身份证号码");
                return false;
            }
        }
        if (TextUtils.isEmpty(etLandlordAddress.getText().toString())) {
            ToasterUtils.show("请输入通信地址");
            return false;
        }
        // One of the two ID photos is enough; the check fails only when both are empty.
        if (TextUtils.isEmpty(idCard1) &&  TextUtils.isEmpty(idCard2)) {
            ToasterUtils.show("请上传身份证照片");
            return false;
        }

        // The phone must be non-empty and pass PatternUtils.isPhoneNumber, the same rule as in the
        // shorter profile.
        String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToasterUtils.show("请输入手机号码");
            return false;
        } else if (!PatternUtils.isPhoneNumber(phone)) {
            ToasterUtils.show("请输入正确格式的手机号码");
            return false;
        }
        // The bank field holds the picked or scanned name; the bank code is not checked here.
        if (TextUtils.isEmpty(tv_bank.getText().toString().trim())) {
            ToasterUtils.show("请选择银行");
            return false;
        }
        if (TextUtils.isEmpty(etBankOpen.getText().toString().trim())) {
            ToasterUtils.show("请输入开户行名称");
            return false;
        }

        if (TextUtils.isEmpty(et_bank_number.getText().toString().trim())) {
            ToasterUtils.show("请输入银行账号");
            return false;
        }
        if(TextUtils.isEmpty(bankCard1)){
            ToasterUtils.show("请上传银行卡照片");
            return false;
        }

        if (TextUtils.isEmpty(etSkName.getText().toString().trim())) {
            ToasterUtils.show("请输入收款人");
            return false;
        }
        if(businessType.equals("10") || businessType.equals("12")){
            if(!(etSkName.getText().toString().trim().equals(etName.getText().toString()))){
                ToasterUtils.show("银行卡持卡人必须为房东本人！");
                return false;
            }
        }
        if (TextUtils.isEmpty(tvYwy.getText().toString().trim())) {
            ToasterUtils.show("请选择业务员");
            return false;
        }
        if(TextUtils.isEmpty(etYwydh.getText().toString().trim())){
            ToasterUtils.show("请输入业务员电话");
            return false;
        }
        if (TextUtils.isEmpty(tvJbr.getText().toString().trim())) {
            ToasterUtils.show("请选择钥匙管理员");
            return false;
        }
        if(TextUtils.isEmpty(etJbrdh.getText().toString().trim())){
            ToasterUtils.show("请输入管理员电话");
            return false;
        }
        if (TextUtils.isEmpty(tvSkr.getText().toString().trim())) {
            ToasterUtils.show("请选择实勘人");
            return false;
        }
        if(TextUtils.isEmpty(etSkrdh.getText().toString().trim())){
            ToasterUtils.show("请输入实勘人电话");
            return false;
        }
        return true;
    }

    /**
     * Reads every field straight from the views, so the result reflects what is on screen at call
     * time, whether or not checkData passed.
     */
    @Override
    public AddLandlordInfoParams retureParam() {
        AddLandlordInfoParams params = new AddLandlordInfoParams();
        // card is unset only when a stored id type matched no listed type; that stored type is
        // then sent back as it was.
        params.setLandlordIdType(card != null ? card.getType() + "" : editorVO.getDataBean().getLandlordInfo().getLandlordIdType());//证件类型
        params.setLandlordIdCard(etCard.getText().toString());//证件号码
        params.setLandlordName(etName.getText().toString());//房东名称
        params.setLandlordPhone(etPhone.getText().toString());//房东手机号码
        params.setLandlordMailAddress(etLandlordAddress.getText().toString());//通信地址
        params.setLandlordTransferBank(tv_bank.getText().toString());//收款银行
        params.setLandlordBankDeposit(etBankOpen.getText().toString()); //银行开户行
        params.setLandlordAccountNumber(et_bank_number.getText().toString());//银行账号
        params.setLandlordTransferName(etSkName.getText().toString()); //收款人
        params.setProxyIdCard(etDlrCode.getText().toString()); //代理人证件
        params.setProxyName(etDlr.getText().toString());//代理人姓名
        params.setProxyPhone(etDlrPhone.getText().toString());//代理人手机号码
        params.setKeyManagerId(operatorUserId);//经办人
        params.setKeyManagerName(tvJbr.getText().toString());//经办人
        params.setKeyManagerPhone(etJbrdh.getText().toString());//经办人电话
        params.setSurveyorId(surveyorUserId);//实勘人ID
        params.setSurveyorName(tvSkr.getText().toString());//实勘人
        params.setSurveyorPhone(etSkrdh.getText().toString());//实勘人电话
        params.setLandlordBankAbbr(mCurrentbankAbbreviation);//房东银行简码
        params.setSalesmanId(ywyId);//业务员id
        params.setSalesmanName(tvYwy.getText().toString());
        params.setSalesmanPhone(etYwydh.getText().toString());
        params.setLandlordEmergencyName(etJjCode.getText().toString());
        params.setLandlordEmergencyPhone(etJjPhone.getText().toString());
        // Each non-empty ID slot becomes one picture entry of type 1 and category 3, with slot 1
        // first. An entry carries imgId and id only while it still has a stored server id, so
        // re-uploaded images go out without one.
        List<AddHousingPictureDTO> houseImgList = new ArrayList<>();
        if(!idCard1.equals("")){
            AddHousingPictureDTO pictureDTO = new AddHousingPictureDTO();
            pictureDTO.setPictureUrl(idCard1);
            pictureDTO.setPictureType(1);
            pictureDTO.setPictureCategory(3); //照片类型
            if(!TextUtils.isEmpty(idCardId1)){
                pictureDTO.setImgId(idCardId1);
                pictureDTO.setId(idCardId1);
            }
            houseImgList.add(pictureDTO);
        }
        if(!idCard2.equals("")){
            AddHousingPictureDTO pictureDTO = new AddHousingPictureDTO();
            pictureDTO.setPictureUrl(idCard2);
            pictureDTO.setPictureType(1);
            pictureDTO.setPictureCategory(3); //照片类型
            if(!TextUtils.isEmpty(idCardId2)){
                pictureDTO.setImgId(idCardId2);
                pictureDTO.setId(idCardId2);
            }
            houseImgList.add(pictureDTO);
        }
        params.setIdCardImgList(houseImgList);
        List<AddHousingPictureDTO> bankImgList = new ArrayList<>();
        // The bank photo goes into its own list with category 16, under the same id rule.
        if(!bankCard1.equals("")){
            AddHousingPictureDTO pictureDTO = new AddHousingPictureDTO();
            pictureDTO.setPictureUrl(bankCard1);
            pictureDTO.setPictureType(1);
            pictureDTO.setPictureCategory(16); //照片类型
            if(!TextUtils.isEmpty(bankCardId1)){
                pictureDTO.setImgId(bankCardId1);
                pictureDTO.setId(bankCardId1);
            }
            bankImgList.add(pictureDTO);
        }
        params.setBankImgList(bankImgList);
        return params;
    }

    /**
     * Hands over to paramsListener.onLandlordReady. Outside types 7 and 70 to 73, it reads card's
     * type and the realName flag from settings in mode 0 or from editorVO otherwise. Every branch
     * ends in the same call, but card must be non-null on that path.
     */
    @Override
    public void checkIdCard() {
        if (businessType.equals("7") || businessType.equals("70")|| businessType.equals("71")
                || businessType.equals("72")|| businessType.equals("73")) {
            paramsListener.onLandlordReady();
        } else {
            if (paramsListener.getWorkMode() == 0) {
                if (card.getType() == 1 && (settings != null && settings.getBaseInstall().getRealName() == 1)) {
                    paramsListener.onLandlordReady();
                } else {
                    paramsListener.onLandlordReady();
                }
            } else {
                if (card.getType() == 1 && (editorVO != null &&editorVO.getBaseInstall().getRealName() == 1)) {
                    paramsListener.onLandlordReady();
                } else {
                    paramsListener.onLandlordReady();
                }
            }
        }
    }

    /**
     * Only a passing checkData leads on to checkIdCard and the listener.
     */
    @Override
    public void next() {
        boolean check = conttroller.checkData();
        if (check) {
            conttroller.checkIdCard();
        }
    }
    /**
     * Bank choices for the picker, set by setSettings or setEditorVO.
     */
    private List<PickBean> mBanksList;
    /**
     * Code of the chosen bank, sent as the landlord bank abbreviation.
     */
    private String mCurrentbankAbbreviation;
    /**
     * Stores the picked bank's code and shows its name.
     */
    WheelSelectOneDialog.OnSelectListener<PickBean> bankListener = new WheelSelectOneDialog.OnSelectListener<PickBean>() {
        @Override
        public void selected(PickBean childDic) {
            mCurrentbankAbbreviation = childDic.code;
            tv_bank.setText(childDic.name);
        }
    };

    /**
     * Shows a toast when no banks are configured. Otherwise it preselects the first bank whose
     * name contains the trimmed field text, defaulting to index 0.
     */
    public void showBanks() {
        if (mBanksList != null && mBanksList.size() != 0) {
            PropertyBanksDialog banksDialog = new PropertyBanksDialog(bankListener, "请选择银行名称");
            banksDialog.show(getFragmentManager(), "PropertyBanksDialog");
            int select = 0;
            if (tv_bank.getText().toString().equals("")) {
                banksDialog.setData(mBanksList, select);
            } else {
                // Example: with the field showing ABC and list names [X Bank, ABC Bank], index 1
                // is preselected; text that matches no name leaves index 0.
                for (int i = 0; i < mBanksList.size(); i++) {
                    if (mBanksList.get(i).name
                            .contains(tv_bank.getText().toString().trim())) {
                        select = i;
                        break;
                    }
                }
                banksDialog.setData(mBanksList, select);
            }
        } else {
            ToasterUtils.show("暂无可选银行");
        }
    }

    /**
     * Applies a chosen card type. Choosing the type already held returns at once and keeps etCard.
     * Any other type clears etCard and sets its maximum length. Example: switching from type 1 to
     * type 3 empties etCard and caps it at 8 characters.
     */
    WheelSelectOneDialog.OnSelectListener<CardType> cardTypeOnSelectListener = new WheelSelectOneDialog.OnSelectListener<CardType>() {
        @Override
        public void selected(CardType cardType) {
            if (card != null && card.getType() == cardType.getType()) {
                return;
            }

            etCard.setText("");
            card = cardType;
            if (card != null) {
                if (card.getType() == 1) {
                    etCard.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
                } else if (card.getType() == 2) {
                    etCard.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
                } else if (card.getType() == 3) {
                    etCard.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
                } else if (card.getType() == 4) {
                    etCard.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
                }else if(card.getType() == 5){
                    etCard.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                }else if(card.getType() == 6){
                    etCard.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                }else if(card.getType() == 7){
                    etCard.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                }else if(card.getType() == 8){//外国人永久居留证
                    etCard.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                }else if(card.getType() == 9){//营业执照号
                    etCard.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
                }
            }
            tvCardType.setText(cardType.getName());
        }
    };
    /**
     * Applies a landlord picked from the search popup. It closes the popup and sets the name,
     * which also refills the payee name. It then selects the matching card type, which clears
     * etCard, and only afterwards writes the card number, so the number survives. An empty card
     * number or phone in the row leaves the current field text. An unknown card type leaves card
     * unchanged.
     */
    BaseReclerAdapter.OnItemClickListener<SimpleLandlord> onItemClickListener = new BaseReclerAdapter.OnItemClickListener<SimpleLandlord>() {
        @Override
        public void onIemClick(int position, SimpleLandlord item) {
            LandlordInfoFragment.this.conttroller.dismissLandlordPop();
            etName.setText(item.getHousingName());
            for (int i = 0; i < cardTypes.size(); i++) {
                if (cardTypes.get(i).getType() == item.getCardType()) {
                    cardTypeOnSelectListener.selected(cardTypes.get(i));
                    break;
                }
            }
            if (!TextUtils.isEmpty(item.getHousingCard())) {
                etCard.setText(item.getHousingCard());
            }
            if (!TextUtils.isEmpty(item.getHousingPhone())) {
                etPhone.setText(item.getHousingPhone());
            }
        }
    };

    /**
     * Routes clicks. Layout rows and their text views share a case, so tapping either opens the
     * same picker.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_card_type://证件类型
            case R.id.tv_card_type:
                conttroller.showCardTypes();
                break;
            case R.id.tv_before://上一步
                paramsListener.backTofirst();
                break;
            case R.id.tv_next://下一步
                conttroller.next();
                retureParam();
                break;
            case R.id.ll_jbr:
            case R.id.tv_jbr:
                // Types 4, 5 and 6 tell UserSearchActivity which role is being picked, and getUser
                // routes the returned event by the same number.
                chooseUser(4);
                break;
            case R.id.ll_skr:
            case R.id.tv_skr:
                chooseUser(5);
                break;
            case R.id.ll_bank:
            case R.id.tv_bank:
                showBanks();
                break;
            // isDlr is set before the permission check so that the later IdResultEvent lands in
            // the landlord or proxy fields. Acts 1 and 6 both start the ID scan.
            case R.id.iv_id_card://证件OCR
                isDlr = false;
                checkPhonePermissions(1);
                break;
            case R.id.iv_dlr_id_card://代理人OCR
                isDlr = true;
                checkPhonePermissions(6);
                break;
            case R.id.ll_ywy:
            case R.id.tv_ywy:
                chooseUser(6);
                break;
            case R.id.iv_bank_card:
                checkPhonePermissions(2);
                break;
            // An empty slot starts picking a photo; a filled slot opens the preview.
            case R.id.iv_id_card_1:
                if(TextUtils.isEmpty(idCard1)){
                    checkPhonePermissions(3);
                }else{
                    zjPreview(1);
                }
                break;
            case R.id.iv_id_card_2:
                if(TextUtils.isEmpty(idCard2)){
                    checkPhonePermissions(4);
                }else{
                    zjPreview(2);
                }
                break;
            // Clearing a slot drops both the url and the stored id, so retureParam leaves the slot
            // out.
            case R.id.iv_id_card_delete_1:
                idCard1 = "";
                ivIdCard1.setImageResource(R.mipmap.icon_add_picture_all);
                ivIdCardDelete1.setVisibility(View.GONE);
                idCardId1 = "";
                break;
            case R.id.iv_id_card_delete_2:
                idCard2 = "";
                ivIdCard2.setImageResource(R.mipmap.icon_add_picture_all);
                ivIdCardDelete2.setVisibility(View.GONE);
                idCardId2 = "";
                break;
            // The bank slot works like the ID slots, but previews its single image directly.
            case R.id.iv_bank_card_1:
                if(TextUtils.isEmpty(bankCard1)){
                    checkPhonePermissions(5);
                }else{
                    List<LocalMedia> selectList = new ArrayList<>();
                    LocalMedia bean = new LocalMedia();
                    bean.setPath(bankCard1);
                    bean.setMimeType("image/jpeg");
                    selectList.add(bean);
                    // The preview gets a one-item list with a fixed jpeg mime type, opened at
                    // index 0.
                    MdUtils.getInstance().openPreviewPhoto(proConText,0,selectList);
                }
                break;
            case R.id.iv_bank_card_delete_1:
                bankCard1 = "";
                ivBankCard1.setImageResource(R.mipmap.icon_add_picture_all);
                ivBankCardDelete1.setVisibility(View.GONE);
                bankCardId1 = "";
                break;
            default:
                break;
        }
    }

    /**
     * Previews the filled ID photos in slot order, opening at the tapped one. Example: with both
     * filled and slot 2 tapped, the index is 1. With only slot 2 filled, the list has one item and
     * the index is 0.
     */
    private void zjPreview(int position) {
        List<LocalMedia> selectList = new ArrayList<>();
        LocalMedia bean = new LocalMedia();
        LocalMedia bean1 = new LocalMedia();
        if(!idCard1.equals("") && !idCard2.equals("")){
            bean.setPath(idCard1);
            bean1.setPath(idCard2);
            bean.setMimeType("image/jpeg");
            bean1.setMimeType("image/jpeg");
            selectList.add(bean);
            selectList.add(bean1);
        }else{
            if(!idCard1.equals("")){
                bean.setPath(idCard1);
                bean.setMimeType("image/jpeg");
                selectList.add(bean);
            }else if(!idCard2.equals("")){
                bean1.setPath(idCard2);
                bean1.setMimeType("image/jpeg");
                selectList.add(bean1);
            }
        }
        MdUtils.getInstance().openPreviewPhoto(proConText,selectList.size() == 1 ? 0 : position-1,selectList);
    }

    /**
     * Opens the user search for the given role type; the choice comes back as an
     * AddUserSelectEvent.
     */
    public void chooseUser(int type) {
        Intent intent1 = new Intent(proConText, UserSearchActivity.class);
        intent1.putExtra("type", type);
        intent1.putExtra("location","add");
        startActivity(intent1);
    }
    /**
     * Converts the picked user and routes it by type: 4 goes to the key manager, 5 to the surveyor
     * and 6 to the salesman. Other types are ignored.
     */
    @Subscribe
    public void getUser(AddUserSelectEvent event){
        User user = new User();
       user.setId(event.getUserVO().getId());
       user.setName(event.getUserVO().getUserName());
       user.setPhone(event.getUserVO().getPhone());
       if(event.getType()==4){
           jbrOnSelectListener.selected(user);
       }else if(event.getType()==5){
           skrOnSelectListener.selected(user);
       }else if(event.getType()==6){
           ywyOnSelectListener.selected(user);
       }
    }
    /**
     * Sets the key manager from a picked user, turning a missing phone into an empty string, then
     * rechecks checkbox against the salesman.
     */
    WheelSelectOneDialog.OnSelectListener<User> jbrOnSelectListener = new WheelSelectOneDialog.OnSelectListener<User>() {
        @Override
        public void selected(User s) {
            operatorUserId = s.getId();
            tvJbr.setText(s.getName());
            etJbrdh.setText(StringUtils.isEmpty(s.getPhone()) ? "" : s.getPhone());
            checkJbr();
        }
    };
    /**
     * Surveyor counterpart of jbrOnSelectListener, which rechecks checkbox1 instead.
     */
    WheelSelectOneDialog.OnSelectListener<User> skrOnSelectListener = new WheelSelectOneDialog.OnSelectListener<User>() {
        @Override
        public void selected(User s) {
            surveyorUserId = s.getId();
            tvSkr.setText(s.getName());
            etSkrdh.setText(StringUtils.isEmpty(s.getPhone()) ? "" : s.getPhone());
            checkSkr();
        }
    };
    /**
     * Sets the salesman, then checkYwy sets checkbox2 according to whether the pick matches the
     * logged-in user. That check runs before the copy below.
     */
    WheelSelectOneDialog.OnSelectListener<User> ywyOnSelectListener = new WheelSelectOneDialog.OnSelectListener<User>() {
        @Override
        public void selected(User s) {
            ywyId = s.getId();
            tvYwy.setText(s.getName());
            etYwydh.setText( StringUtils.isEmpty(s.getPhone()) ? "" : s.getPhone());
            checkYwy();
            // If a box is already ticked, the new salesman is pushed to the key manager or
            // surveyor, keeping the tie.
            if(checkbox.isChecked()){
                tvJbr.setText(tvYwy.getText().toString());
                etJbrdh.setText(etYwydh.getText().toString());
                operatorUserId = ywyId;
            }
            if(checkbox1.isChecked()){
                tvSkr.setText(tvYwy.getText().toString());
                etSkrdh.setText(etYwydh.getText().toString());
                surveyorUserId = ywyId;
            }

        }
    };
    /**
     * Asks for camera and storage permissions, then runs the action chosen by act. Acts 1 and 6
     * scan an ID, 2 scans a bank card, 3 and 4 pick a photo for ID slot 1 or 2, and 5 picks one
     * for the bank slot. A refusal only shows a toast.
     */
    @Override
    public void checkPhonePermissions(int act) {
        SoulPermission.getInstance().checkAndRequestPermissions(
                Permissions.build("android.permission.CAMERA","android.permission.WRITE_EXTERNAL_STORAGE","android.permission.READ_EXTERNAL_STORAGE"),
                new CheckRequestPermissionsListener() {
                    @Override
                    public void onAllPermissionOk(Permission[] allPermissions) {
                        if(act==1){
                            scanIdCard();
                        }else if(act==2){
                            scanBankCard();
                        }else if(act==3){
                            selectCardImage(1);
                        }else if(act==4){
                            selectCardImage(2);
                        }else if(act==5){
                            selectCardImage(3);
                        }else if(act==6){
                            scanIdCard();
                        }
                    }

                    @Override
                    public void onPermissionDenied(Permission[] refusedPermissions) {
                        ToasterUtils.show("您拒绝了相关权限的使用，无法进行该操作");
                    }
                });
    }

    /**
     * Offers gallery or camera, then uploads the picked image into a slot: positions 1 and 2 are
     * the ID slots and 3 is the bank slot. Each pick first passes the image quota check; a refused
     * quota shows a notice dialog and uploads nothing.
     */
    public void selectCardImage(int position) {
        CheckOutVideoAndImageDialog dialog = new CheckOutVideoAndImageDialog(getActivity(), new TenantBillConfirmListener() {
            @Override
            public void confirm(String str) {
                if (str.equals("相册")) {
                    // The gallery allows two images only for an ID pick when both ID slots are
                    // empty. The bank slot, or any filled ID slot, allows one. Example: tapping
                    // slot 1 with slot 2 empty allows two; tapping slot 2 with slot 1 filled
                    // allows one.
                    int selectnum = (position == 3 || (!TextUtils.isEmpty(idCard1) || !TextUtils.isEmpty(idCard2))) ? 1 : 2;
                    ImageSelectUtils.selectImages(getActivity(), selectnum, null, new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(List<LocalMedia> result) {
                            // The quota call receives the image count, so a pick of two asks for
                            // two.
                            YjwTools.getCompanyUse(getActivity(),result.size(), "surplusImageNum", (CompanyUseNum useNum) -> {
                                if(useNum.isCompanyUse()){
                                    Logger.d("[==================== " +result.size());
                                    // Two images fill slot 1 and slot 2 in pick order, whichever
                                    // slot was tapped.
                                    if(result.size()>1){
                                        for (int i = 0; i < result.size(); i++) {
                                            String path = "";
                                            // Uploads the compressed file when the picker produced
                                            // one, otherwise the original path.
                                            if (result.get(i).isCompressed()) {
                                                path = result.get(i).getCompressPath();
                                            } else {
                                                path = result.get(i).getRealPath();
                                            }
                                            uploadIdImg(i+1, path);
                                        }
                                    }else{
                                        String path = "";
                                        if(result.get(0).isCompressed()){
                                            path = result.get(0).getCompressPath();
                                        }else{
                                            path = result.get(0).getRealPath();
                                        }
                                        // A single image goes to the tapped slot; any position
                                        // other than 1 and 2 goes to the bank slot.
                                        if(position==1){
                                            uploadIdImg(1, path);
                                        }else if(position==2){
                                            uploadIdImg(2,path);
                                        }else{
                                            uploadIdImg(3,path);
                                        }
                                    }
                                }else{
                                    TenantDialogTwo useDialog = new TenantDialogTwo(31, (type, state) -> {}, YjwTools.getMseContent("surplusImageNum",useNum.getCompanyNum()), "余量提示");
                                    useDialog.show(getChildFragmentManager(), "TenantDialogTwo");
                                }

                            });


                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                } else {
                    // The camera yields one image, which is routed by position as for a single
                    // gallery pick.
                    ImageSelectUtils.takeImage(getActivity(), null, new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(List<LocalMedia> result) {
                            YjwTools.getCompanyUse(getActivity(),result.size(), "surplusImageNum", (CompanyUseNum useNum) -> {
                                if(useNum.isCompanyUse()){
                                    String path = "";
                                    if (result.get(0).isCompressed()) {
                                        path = result.get(0).getCompressPath();
                                    } else {
                                        path = result.get(0).getRealPath();
                                    }
                                    if (position == 1) {
                                        uploadIdImg(1, path);
                                    } else if (position == 2) {
                                        uploadIdImg(2, path);
                                    } else {
                                        uploadIdImg(3,path);
                                    }
                                }else{
                                    TenantDialogTwo useDialog = new TenantDialogTwo(31, (type, state) -> {}, YjwTools.getMseContent("surplusImageNum",useNum.getCompanyNum()), "余量提示");
                                    useDialog.show(getChildFragmentManager(), "TenantDialogTwo");
                                }

                            });

                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
            }
        });
        dialog.show(getChildFragmentManager(), "CheckOutVideoAndImageDialog");

    }

    /**
     * Uploads a local file to object storage and reports through IdCardImageEvent instead of
     * touching views here. It posts type 1 on start, 3 with the slot and url on success, 4 on
     * failure and 2 on finish. setIdImage turns these into progress, image and toast updates on
     * the main thread.
     */
    public void uploadIdImg(int position, String path) {
        String pictuleUrl = "";
        // The upload target comes from settings in work mode 0 and from editorVO otherwise.
        if (paramsListener.getWorkMode() == 0) {
           pictuleUrl = settings.getBaseInstall().getPicUrl();
        } else {
            pictuleUrl = editorVO.getBaseInstall().getPicUrl();
        }
        // The host activity must be a BaseActivity for this cast to succeed.
        OssUtils.upLoadImage((BaseActivity) getActivity(), pictuleUrl, path, new UpLoadImageListener() {
            @Override
            public void onBefore() {
                EventBus.getDefault().post(new IdCardImageEvent(1));
            }

            @Override
            public void onSucceess(String url) {
                Logger.d(" =========证件照片 "+url);
                EventBus.getDefault().post(new IdCardImageEvent(3,position,url));
            }

            @Override
            public void onFinish() {
                EventBus.getDefault().post(new IdCardImageEvent(2));
            }


            @Override
            public void onFailed() {
                EventBus.getDefault().post(new IdCardImageEvent(4));
            }
        });
    }


    /**
     * Casts the host to AddHouseActivity; attaching to any other activity throws
     * ClassCastException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mMain = (AddHouseActivity) context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_landlord_info_all;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            ArrayList<String> resultList = data.getStringArrayListExtra("select_result");
        }
    }
    /**
     * Unregisters so that events posted after the fragment is gone are not delivered to it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
    /**
     * Ticks checkbox only when the key manager's name and phone are non-empty and equal the
     * salesman's. A tick runs checkbox's listener, which copies the same text and also sets
     * operatorUserId to ywyId.
     */
    private void checkJbr(){
        String yName = !TextUtils.isEmpty(tvYwy.getText().toString()) ? tvYwy.getText().toString() : "";
        String yPhone = !TextUtils.isEmpty(etYwydh.getText().toString()) ? etYwydh.getText().toString() : "";
        String jbrName = tvJbr.getText().toString();
        String jbrPhone = etJbrdh.getText().toString();
        boolean isJBR = StringUtils.isNotEmpty(jbrName) && StringUtils.isNotEmpty(jbrPhone)
                && jbrName.equals(yName) && yPhone.equals(jbrPhone);
        checkbox.setChecked(isJBR);
    }
    /**
     * Runs the same test for the surveyor against the salesman and drives checkbox1. A tick sets
     * surveyorUserId to ywyId through the listener.
     */
    private void checkSkr(){
        String yName = !TextUtils.isEmpty(tvYwy.getText().toString()) ? tvYwy.getText().toString() : "";
        String yPhone = !TextUtils.isEmpty(etYwydh.getText().toString()) ? etYwydh.getText().toString() : "";
        String skName = tvSkr.getText().toString();
        String skPhone = etSkrdh.getText().toString();
        boolean isSKr = StringUtils.isNotEmpty(skName) && StringUtils.isNotEmpty(skPhone)
                && skName.equals(yName) && yPhone.equals(skPhone);
        checkbox1.setChecked(isSKr);
    }
    /**
     * Ticks checkbox2 when the salesman's name and phone equal the logged-in user's stored
     * userName and account. A tick runs checkbox2's listener, which refills the salesman from
     * preferences, including ywyId from userId.
     */
    private void checkYwy(){
        String ysAccount = PreferencesUtils.getString(proConText,"userName");
        String yPhone = PreferencesUtils.getString(proConText,"account","");
        String yName = tvYwy.getText().toString();
        String yNumber = etYwydh.getText().toString();
        boolean isY = StringUtils.isNotEmpty(yName) && StringUtils.isNotEmpty(yNumber) && yName.equals(ysAccount) &&
                yPhone.equals(yNumber);
        checkbox2.setChecked(isY);

    }
    /**
     * Main-thread handler for upload progress. Type 1 shows and type 2 removes the progress
     * dialog. Type 3 stores the url in its slot, clears the slot's stored id and shows the image.
     * Type 4 shows a failure toast.
     */
    @Subscribe(threadMode= ThreadMode.MAIN)
    public void setIdImage(IdCardImageEvent event){
        if(event.getType()==1){
            showProgressDialog();
        }else if(event.getType()==2){
            removeProgressDialog();
        }else if(event.getType()==3){
            if(event.getPosition()==1){
                idCard1 = event.getUrl();
                idCardId1 = "";
                ivIdCardDelete1.setVisibility(View.VISIBLE);
                GlideUtils.loadCommonImage(proConText, event.getUrl(), ivIdCard1);
            }else if(event.getPosition()==2){
                idCard2 = event.getUrl();
                idCardId2 = "";
                ivIdCardDelete2.setVisibility(View.VISIBLE);
                GlideUtils.loadCommonImage(proConText, event.getUrl(), ivIdCard2);
            }else{
                bankCard1 = event.getUrl();
                bankCardId1 = "";
                ivBankCardDelete1.setVisibility(View.VISIBLE);
                GlideUtils.loadCommonImage(proConText, event.getUrl(), ivBankCard1);
            }

        }else if(event.getType()==4){
            ToasterUtils.show("上传图片失败");
        }
    }
    /**
     * Handles HousePictureEvent progress the same way: type 1 shows and type 2 removes the dialog,
     * and type 4 shows a failure toast. Other types do nothing here.
     */
    @Subscribe(threadMode= ThreadMode.MAIN)
    public void setHousePicture(HousePictureEvent event){
        if(event.getType()==1){
            showProgressDialog();
        }else if(event.getType()==2){
            removeProgressDialog();
        }else if(event.getType()!=3 && event.getType()==4){
            ToasterUtils.show("上传图片失败");
        }
    }
}
