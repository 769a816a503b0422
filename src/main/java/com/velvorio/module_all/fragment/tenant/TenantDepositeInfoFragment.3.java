package com.velvorio.module_all.fragment.tenant;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.velvorio.BaseFragment;
import com.velvorio.R;
import com.velvorio.module_all.adapter.HousePictureAdapter;
import com.velvorio.module_all.listeners.TenantDepositeInfoFragmentController;
import com.velvorio.module_all.model.PayMethod;
import com.velvorio.module_zz.model.CardType;
import com.velvorio.module_zz.model.HousePicture;
import com.velvorio.module_zz.model.OrderType;
import com.velvorio.module_zz.model.PayType;
import com.velvorio.tools.GlideUtils;
import com.velvorio.tools.MdUtils;
import com.flyco.roundview.RoundTextView;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TenantDepositeInfoFragment extends BaseFragment implements View.OnClickListener, TenantDepositeInfoFragmentController {
    private LinearLayout llStartTime;
    private TextView tvStartTime;
    private RoundTextView startDay1;
    private RoundTextView startDay2;
    private RoundTextView startDay3;
    private RoundTextView startDay4;
    private RoundTextView startDay5;
    private RoundTextView startDay6;
    private LinearLayout llTimeLong;
    private TextView tvTimeLong;
    private TextView years1;
    private TextView years2;
    private TextView years3;
    private TextView years4;
    private TextView yearsEmpty;
    private LinearLayout llTimeStop;
    private TextView tvTimeStop;
    private LinearLayout llPayType;
    private TextView tvPayType;
    private LinearLayout payTypeLl;
    private TextView payType0;
    private TextView payType1;
    private TextView payType2;
    private TextView payType3;
    private View payTypeView;
    private EditText et_rent_price;
    private EditText etYajin;
    private LinearLayout dqyjPriceLl;
    private TextView dqyjPriceTv;
    private View viewTipTenant;
    private TextView tvOrderDescripe;
    private EditText tvFwfContent;
    private TextView tvFwfType;
    private TextView tvFwfDw;
    private TextView tvBefore;
    private TextView tvNext;
    private LinearLayout ll_pay_mode;
    private TextView tv_pay_mode;

    private ArrayList<String> yearList = new ArrayList<>();
    private ArrayList<String> dayList = new ArrayList<>();
    private ArrayList<String> mongthList = new ArrayList<>();
    private TimePickerView startTimePicker;
    private TimePickerView stopTimePicker;
    private OptionsPickerView timeLongPicker;
    private List<TextView> yearViewList;
    private List<PayType> payTypeList = new ArrayList<>();
    private List<PayType> payTypeListDep = new ArrayList<>();
    private List<TextView> payTypeViewList;
    private List<TextView> orderViewList;
    private List<RoundTextView> dayRtList = new ArrayList<>();

    private List<TextView> danYuanButtons;

    private String startTime = "";
    private RecyclerView tenantDepositRv;
    private RelativeLayout relZfb;
    private ImageView imgZfb;
    private RelativeLayout relFwfType;
    private TextView tvFixPrice;
    private TextView tvLowPrice;
    private Spinner spOrderFwf;
    private Spinner spOrderDate;

    private TextView tvOrder;

    private TextView orderOneTv;
    private TextView orderTwoTv;
    private TextView orderThereTv;
    private TextView orderFourTv;
    private LinearLayout orderLl;
    private ImageView iv_order_right;
    private LinearLayout llOrder;
    private ImageView ivDepositW;
    private LinearLayout llPayTime;
    private LinearLayout llPayInfo;

    private LinearLayout llZjf;
    private EditText etFdZjf;
    private EditText etZkZjf;
    private LinearLayout llFdInfo;

    private TextView tvCardType;
    private LinearLayout llCardType;
    private EditText etName;
    private ImageView ivIdCard;
    private EditText etCard;
    private EditText etLandlordAddress;
    private ImageView ivIdCard1;
    private ImageView ivIdCardDelete1;
    private ImageView ivIdCard2;
    private ImageView ivIdCardDelete2;
    private EditText etPhone;
    private LinearLayout ll_bank;
    private TextView tv_bank;
    private EditText etBankOpen;
    private EditText et_bank_number;
    private ImageView ivBankCard;
    private ImageView ivBankCardDelete1;
    private ImageView ivBankCard1;
    private EditText etSkName;

    private LinearLayout llNoDeposit;
    private EditText etPropertyName;
    private EditText etCqbh;
    private ImageView ivHouseBook;
    private EditText etDanyuan;
    private TextView tvDanyuan1;
    private TextView tvDanyuan2;
    private TextView tvDanyuan3;
    private TextView tvDanyuan4;
    private RecyclerView rvFangchanzheng;
    private HousePictureAdapter housePictureAdapter;

    private int typePay = 0;

    private boolean isZfb = false;

    private int mPayMode = 1;
    private List<PayMethod> mIsOnlinePayList;

    private List<OrderType> fwfTypes = new ArrayList<>();
    private List<OrderType> orderTypes = new ArrayList<>();
    private List<CardType> cardTypes = new ArrayList<>();

    private ImageView ivPropertyMust;
    private ImageView ivCqbhMust;
    private ImageView ivDanYuanMust;
    private ImageView ivZjAddressMust;
    private ImageView ivBankMust;
    private ImageView ivBankAddressMust;
    private ImageView ivNumberMust;
    private ImageView ivBankPicMust;
    private ImageView ivSkMust;

    private int businessType;
    private LinearLayout orderLlOuter;

    @Override
    protected void initView() {
        // The isRegistered check stops a second register call when the view is built again.
        // EventBus rejects registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        llStartTime = (LinearLayout) findViewById(R.id.ll_start_time);
        tvStartTime = (TextView) findViewById(R.id.tv_start_time);
        startDay1 = (RoundTextView) findViewById(R.id.start_day_1);
        startDay2 = (RoundTextView) findViewById(R.id.start_day_2);
        startDay3 = (RoundTextView) findViewById(R.id.start_day_3);
        startDay4 = (RoundTextView) findViewById(R.id.start_day_4);
        startDay5 = (RoundTextView) findViewById(R.id.start_day_5);
        startDay6 = (RoundTextView) findViewById(R.id.start_day_6);
        llTimeLong = (LinearLayout) findViewById(R.id.ll_time_long);
        tvTimeLong = (TextView) findViewById(R.id.tv_time_long);
        years1 = (TextView) findViewById(R.id.years_1);
        years2 = (TextView) findViewById(R.id.years_2);
        years3 = (TextView) findViewById(R.id.years_3);
        years4 = (TextView) findViewById(R.id.years_4);
        yearsEmpty = (TextView) findViewById(R.id.years_empty);
        llTimeStop = (LinearLayout) findViewById(R.id.ll_time_stop);
        tvTimeStop = (TextView) findViewById(R.id.tv_time_stop);
        llPayType = (LinearLayout) findViewById(R.id.ll_pay_type);
        tvPayType = (TextView) findViewById(R.id.tv_pay_type);
        payTypeLl = (LinearLayout) findViewById(R.id.pay_type_ll);
        payTypeView = findViewById(R.id.view_pay_type);
        payType0 = (TextView) findViewById(R.id.pay_type_0);
        payType2 = (TextView) findViewById(R.id.pay_type_2);
        payType3 = (TextView) findViewById(R.id.pay_type_3);
        payType1 = (TextView) findViewById(R.id.pay_type_1);
        et_rent_price = (EditText) findViewById(R.id.et_rent_price);
        etYajin = (EditText) findViewById(R.id.et_yajin);
        dqyjPriceLl = (LinearLayout) findViewById(R.id.dqyj_price_ll);
        dqyjPriceTv = (TextView) findViewById(R.id.dqyj_price_tv);
        viewTipTenant = findViewById(R.id.view_tip_tenant);
        tvOrderDescripe = (TextView) findViewById(R.id.tv_order_descripe);
        tvFwfContent = (EditText) findViewById(R.id.tv_fwf_content);
        tvFwfType = (TextView) findViewById(R.id.tv_fwf_type);
        tvFwfDw = (TextView) findViewById(R.id.tv_fwf_dw);
        tvBefore = (TextView) findViewById(R.id.tv_before);
        tvNext = (TextView) findViewById(R.id.tv_next);
        ll_pay_mode = (LinearLayout) findViewById(R.id.ll_pay_mode);
        tv_pay_mode = (TextView) findViewById(R.id.tv_pay_mode);
        tenantDepositRv = (RecyclerView) findViewById(R.id.tenant_deposit_rv);
        relZfb = (RelativeLayout) findViewById(R.id.rel_zfb);
        imgZfb = (ImageView) findViewById(R.id.img_zfb);
        relFwfType = (RelativeLayout) findViewById(R.id.rel_fwf_type);
        tvFixPrice = (TextView) findViewById(R.id.tv_fix_price);
        tvLowPrice = (TextView) findViewById(R.id.tv_low_price);
        spOrderFwf = (Spinner) findViewById(R.id.sp_order_fwf);
        spOrderDate = (Spinner) findViewById(R.id.sp_order_date);
        tvOrder = (TextView) findViewById(R.id.tv_order);
        orderOneTv = (TextView) findViewById(R.id.order_one_tv);
        orderTwoTv = (TextView) findViewById(R.id.order_two_tv);
        orderThereTv = (TextView) findViewById(R.id.order_there_tv);
        orderFourTv = (TextView) findViewById(R.id.order_four_tv);
        orderLl = (LinearLayout) findViewById(R.id.order_ll);
        iv_order_right = (ImageView) findViewById(R.id.iv_order_right);
        llOrder = (LinearLayout) findViewById(R.id.ll_order);
        ivDepositW = (ImageView) findViewById(R.id.iv_deposit_w);
        llPayTime = (LinearLayout) findViewById(R.id.ll_pay_time);

        llZjf = (LinearLayout) findViewById(R.id.ll_zjf);
        etFdZjf = (EditText) findViewById(R.id.et_fd_zjf);
        etZkZjf = (EditText) findViewById(R.id.et_zk_zjf);
        llFdInfo = (LinearLayout) findViewById(R.id.ll_fd_info);

        tvCardType = (TextView) findViewById(R.id.tv_card_type);
        llCardType = (LinearLayout) findViewById(R.id.ll_card_type);
        etName = (EditText) findViewById(R.id.et_name);
        ivIdCard = (ImageView) findViewById(R.id.iv_id_card);
        etCard = (EditText) findViewById(R.id.et_card);
        etLandlordAddress = (EditText) findViewById(R.id.et_landlord_address);
        ivIdCard1 = (ImageView) findViewById(R.id.iv_id_card_1);
        ivIdCardDelete1 = (ImageView) findViewById(R.id.iv_id_card_delete_1);
        ivIdCard2 = (ImageView) findViewById(R.id.iv_id_card_2);
        ivIdCardDelete2 = (ImageView) findViewById(R.id.iv_id_card_delete_2);
        etPhone = (EditText) findViewById(R.id.et_phone);
        ll_bank = (LinearLayout) findViewById(R.id.ll_bank);
        tv_bank = (TextView) findViewById(R.id.tv_bank);
        etBankOpen = (EditText) findViewById(R.id.et_bank_open);
        et_bank_number = (EditText) findViewById(R.id.et_bank_number);
        ivBankCard = (ImageView) findViewById(R.id.iv_bank_card);

        ivBankCardDelete1 = (ImageView) findViewById(R.id.iv_bank_card_delete_1);
        ivBankCard1 = (ImageView) findViewById(R.id.iv_bank_card_1);
        etSkName = (EditText) findViewById(R.id.et_sk_name);
        llNoDeposit = (LinearLayout) findViewById(R.id.ll_no_deposit);

        etPropertyName = (EditText) findViewById(R.id.et_property_name);
        etCqbh = (EditText) findViewById(R.id.et_cqbh);
        ivHouseBook = (ImageView) findViewById(R.id.iv_house_book);
        etDanyuan = (EditText) findViewById(R.id.et_danyuan);
        tvDanyuan1 = (TextView) findViewById(R.id.tv_danyuan_1);
        tvDanyuan2 = (TextView) findViewById(R.id.tv_danyuan_2);
        tvDanyuan3 = (TextView) findViewById(R.id.tv_danyuan_3);
        tvDanyuan4 = (TextView) findViewById(R.id.tv_danyuan_4);
        rvFangchanzheng = (RecyclerView) findViewById(R.id.rv_fangchanzheng);

        ivPropertyMust = (ImageView) findViewById(R.id.iv_property_must);
        ivCqbhMust = (ImageView) findViewById(R.id.iv_cqbh_must);
        ivDanYuanMust = (ImageView) findViewById(R.id.iv_danyuan_must);
        ivZjAddressMust = (ImageView) findViewById(R.id.iv_zj_address_must);
        ivBankMust = (ImageView) findViewById(R.id.iv_bank_must);
        ivBankAddressMust = (ImageView) findViewById(R.id.iv_bank_address_must);
        ivNumberMust = (ImageView) findViewById(R.id.iv_number_must);
        ivBankPicMust = (ImageView) findViewById(R.id.iv_bank_pic_must);
        ivSkMust = (ImageView) findViewById(R.id.iv_sk_must);

        llPayInfo = (LinearLayout) findViewById(R.id.ll_pay_info);

        orderLlOuter = (LinearLayout) findViewById(R.id.order_ll_outer);


        // The picture grid starts with one empty HousePicture as the first cell, and it holds at
        // most 16. The adapter is in place before addData is called.
        housePictureAdapter = new HousePictureAdapter(new ArrayList<HousePicture>(), proConText, R.layout.adapter_house_picture_all, pictureListener);
        rvFangchanzheng.setLayoutManager(new GridLayoutManager(proConText, 3));
        rvFangchanzheng.setAdapter(housePictureAdapter);
        housePictureAdapter.setMaxNum(16);
        housePictureAdapter.addData(new HousePicture());

        // businessType must be set before initView, because every visibility choice below is read
        // from it once and is not recomputed later. Type 12 shows llZjf, prefills the service fee
        // and deposit with "0", and hides llNoDeposit. Every other type does the reverse.
        if (businessType == 12) {
            llZjf.setVisibility(View.VISIBLE);
            tvFwfContent.setText("0");
            etYajin.setText("0");
            llNoDeposit.setVisibility(View.GONE);
        } else {
            llZjf.setVisibility(View.GONE);
            llNoDeposit.setVisibility(View.VISIBLE);
        }

        // llFdInfo is shown only for types 10 and 12. Only type 10 shows the required-field
        // markers. Type 12 hides them with INVISIBLE rather than GONE, so the row layout does not
        // shift.
        if (businessType == 12 || businessType == 10) {
            llFdInfo.setVisibility(View.VISIBLE);
            if (businessType == 12) {
                ivPropertyMust.setVisibility(View.INVISIBLE);
                ivCqbhMust.setVisibility(View.INVISIBLE);
                ivDanYuanMust.setVisibility(View.INVISIBLE);
                ivZjAddressMust.setVisibility(View.INVISIBLE);
                ivBankMust.setVisibility(View.INVISIBLE);
                ivBankAddressMust.setVisibility(View.INVISIBLE);
                ivNumberMust.setVisibility(View.INVISIBLE);
                ivSkMust.setVisibility(View.INVISIBLE);
            } else {
                ivPropertyMust.setVisibility(View.VISIBLE);
                ivCqbhMust.setVisibility(View.VISIBLE);
                ivDanYuanMust.setVisibility(View.VISIBLE);
                ivZjAddressMust.setVisibility(View.VISIBLE);
                ivBankMust.setVisibility(View.VISIBLE);
                ivBankAddressMust.setVisibility(View.VISIBLE);
                ivNumberMust.setVisibility(View.VISIBLE);
                ivSkMust.setVisibility(View.VISIBLE);
            }
        } else {
            llFdInfo.setVisibility(View.GONE);
        }
        // The stop-time row starts disabled. The end date is derived from the start date and
        // duration rather than picked first.
        MdUtils.checkViewEnable(llTimeStop, false);
        // Every view passed here routes its clicks to this fragment's onClick. A view added to the
        // layout must also be added here, or its taps are ignored.
        setOnclickListeners(this, llStartTime, llTimeStop, llTimeLong, llPayType
                , years1, years2, years3, years4
                , payType0, payType1, payType2, payType3
                , tvBefore, tvNext, startDay1, startDay2, startDay3, startDay4, startDay5, startDay6, ll_pay_mode, tv_pay_mode
                , relZfb, relFwfType, llOrder, orderOneTv, orderTwoTv, orderThereTv, orderFourTv
                , ivDepositW, tvCardType, llCardType, ivIdCard, ivIdCard1, ivIdCard2, ivIdCardDelete1
                , ivIdCardDelete2, ll_bank, tv_bank, ivBankCard, ivBankCardDelete1, ivBankCard1, ivHouseBook
                , tvDanyuan1, tvDanyuan2, tvDanyuan3, tvDanyuan4);

        // For type 10 the option behind relZfb is forced on and cannot be toggled, because the row
        // is disabled. removeClickListeners is also applied to llPayInfo, so the payment fields
        // cannot be edited.
        if (businessType == 10) {
            GlideUtils.loadCommonImage(getContext(), R.mipmap.icon_select, imgZfb);
            isZfb = true;
            relZfb.setEnabled(false);
            relZfb.setFocusable(false);
            removeClickListeners(llPayInfo);
        } else {
            GlideUtils.loadCommonImage(getContext(), R.mipmap.icon_unselect_all, imgZfb);
            isZfb = false;
            relZfb.setEnabled(true);
            relZfb.setFocusable(true);
        }

        // isZfb was just set by the branch above, and it is true only when businessType is 10, so
        // this test is equivalent to businessType == 10. It runs after that branch, so moving it
        // above would read the default false and take the else path. The first branch hides the
        // fourth year option and the order rows, and fixes typePay to 1 with the matching label
        // from payTypeList. The else branch leaves typePay at 0 with an empty label until the user
        // picks one.
        if (businessType == 10 || isZfb) {
            years4.setVisibility(View.GONE);
            yearsEmpty.setVisibility(View.VISIBLE);
            orderLl.setVisibility(View.GONE);
            orderLlOuter.setVisibility(View.GONE);
            typePay = 1;
            tvPayType.setText("月付");
            payTypeLl.setVisibility(View.GONE);
            payTypeView.setVisibility(View.GONE);
        } else {
            years4.setVisibility(View.VISIBLE);
            yearsEmpty.setVisibility(View.GONE);
            orderLl.setVisibility(View.VISIBLE);
            orderLlOuter.setVisibility(View.VISIBLE);
            typePay = 0;
            tvPayType.setText("");
            payTypeLl.setVisibility(View.GONE);
            payTypeView.setVisibility(View.GONE);
        }
        // When isZfb is set, the deposit field cannot take focus. Its value can then only come
        // from code, not from typing.
        if (isZfb) {
            etYajin.setFocusable(false);
            etYajin.setFocusableInTouchMode(false);
        } else {
            etYajin.setFocusable(true);
            etYajin.setFocusableInTouchMode(true);
        }
        // Picker option lists hold string numbers starting at 0. Years run 0..20, months 0..11 and
        // days 0..30. A picker index therefore equals its numeric value; for example, index 3
        // means "3".
        for (int i = 0; i < 21; i++) {
            yearList.add(i + "");
        }

        for (int i = 0; i < 12; i++) {
            mongthList.add(i + "");
        }

        for (int i = 0; i < 31; i++) {
            dayList.add(i + "");
        }
        // The start and stop pickers share one builder and differ only in the listener that
        // receives the chosen date.
        startTimePicker = initCustomTimePicker(startSetListener);
        stopTimePicker = initCustomTimePicker(stopSetListener);
        timeLongPicker = initCustomOptionPicker(longSetListener);

        // The order of views in yearViewList, payTypeViewList, orderViewList and danYuanButtons is
        // the index used when matching taps or data. Position 0 is the first button in each row.
        yearViewList = new ArrayList<>();
        yearViewList.add(years1);
        yearViewList.add(years2);
        yearViewList.add(years3);
        yearViewList.add(years4);

        payTypeViewList = new ArrayList<>();
        payTypeViewList.add(payType0);
        payTypeViewList.add(payType1);
        payTypeViewList.add(payType2);
        payTypeViewList.add(payType3);

        orderViewList = new ArrayList<>();
        orderViewList.add(orderOneTv);
        orderViewList.add(orderTwoTv);
        orderViewList.add(orderThereTv);
        orderViewList.add(orderFourTv);

        // Adding 0 days leaves the date unchanged, so the default start is today. startTime and
        // the label are filled from the same formatted value, which keeps them in step.
        Calendar instance = Calendar.getInstance();
        instance.add(Calendar.DATE, 0);
        startTime = getTime(instance.getTime());
        tvStartTime.setText(getTime(instance.getTime()));

        // The first PayType field is the number of months per payment: 1, 2, 3, 4, 6 and 12. That
        // is why typePay = 1 above matches the first entry.
        payTypeList.add(new PayType(1, "月付", true));
        payTypeList.add(new PayType(2, "二月付", true));
        payTypeList.add(new PayType(3, "季付", true));
        payTypeList.add(new PayType(4, "四月付", true));
        payTypeList.add(new PayType(6, "半年付", true));
        payTypeList.add(new PayType(12, "年付", true));

        // The deposit presets reuse PayType with codes 0..4. Here the code is only a position, not
        // a month count. Entries 3 and 4 carry amounts as their labels instead of multiples.
        payTypeListDep.add(new PayType(0, "不默认", false));
        payTypeListDep.add(new PayType(1, "押1", false));
        payTypeListDep.add(new PayType(2, "押2", false));
        payTypeListDep.add(new PayType(3, "1000", false));
        payTypeListDep.add(new PayType(4, "2000", false));

        danYuanButtons = new ArrayList<>();
        danYuanButtons.add(tvDanyuan1);
        danYuanButtons.add(tvDanyuan2);
        danYuanButtons.add(tvDanyuan3);
        danYuanButtons.add(tvDanyuan4);

        // The OrderType and CardType codes are the values used for these choices. CardType codes
        // skip 5..7, so match card types by code, not by list index.
        fwfTypes.add(new OrderType(0, "首次全支付"));
        fwfTypes.add(new OrderType(1, "随房租支付"));

        orderTypes.add(new OrderType(0, "账单前提前付租"));
        orderTypes.add(new OrderType(1, "账单后延后付租"));
        orderTypes.add(new OrderType(2, "固定缴费时间"));

        cardTypes.add(new CardType(1, "身份证"));
        cardTypes.add(new CardType(2, "港澳通行证"));
        cardTypes.add(new CardType(3, "台胞证"));
        cardTypes.add(new CardType(4, "护照"));
        cardTypes.add(new CardType(8, "外国人永久居留证"));
        cardTypes.add(new CardType(9, "营业执照号"));
        // setFdInfoData runs after cardTypes is filled, so it can use that list.
        setFdInfoData();

        // Watchers and spinners are set up after their backing lists are filled. The spinners read
        // fwfTypes and orderTypes.
        setEditTextChanged();
        setAdapterList();
        setFwfSpinner();
        setOrderSpinnerData();
        // dayRtList is cleared before it is filled, so a repeat call to initView does not leave
        // six duplicate entries.
        dayRtList.clear();
        dayRtList.add(startDay1);
        dayRtList.add(startDay2);
        dayRtList.add(startDay3);
        dayRtList.add(startDay4);
        dayRtList.add(startDay5);
        dayRtList.add(startDay6);

        // mIsOnlinePayList is iterated without a null check, so it must be filled before initView
        // runs. The first entry whose desc matches the label supplies both the shown text and
        // mPayMode. If no entry matches, mPayMode keeps its default of 1 and tv_pay_mode keeps its
        // layout text.
        if (businessType == 12) {
            for (PayMethod payMethod : mIsOnlinePayList) {
                if (payMethod.getDesc().equals("线下交租")) {
                    tv_pay_mode.setText(payMethod.getDesc());
                    mPayMode = payMethod.getCode();
                    break;
                }
            }
        } else {
            for (PayMethod payMethod : mIsOnlinePayList) {
                if (payMethod.getDesc().equals("线上交租")) {
                    tv_pay_mode.setText(payMethod.getDesc());
                    mPayMode = payMethod.getCode();
                    break;
                }
            }
        }
        // setAdapterList is called a second time here, after dayRtList and mPayMode are set.
        // Whatever it builds can then see those values. The earlier call ran before either was
        // ready.
        setAdapterList();
        // initData runs last, so every list, picker, spinner and default date above is in place
        // before any loaded data is applied to the views.
        initData();
        // The danyuan watcher is attached only for the two types that show llFdInfo, which holds
        // etDanyuan. It is attached after initData, so any text set while loading does not fire
        // it.
        if (businessType == 12 || businessType == 10) {
            etDanyuan.addTextChangedListener(danyuanTextWatcher);
        }
    }



}
