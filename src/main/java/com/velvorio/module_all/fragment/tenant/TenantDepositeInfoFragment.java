/*
 * Runs the lease step of the add-tenant flow. It gathers the start date, contract term, payment
 * cadence, billing-day mode, rent, deposit, fees and extra deposit rows, and for businessType 10
 * and 12 it also gathers landlord and property details. newInstance injects the settings bean, the
 * step listener and the mode strings before the view exists. initView then binds views, fills
 * option lists and defaults, and calls setFdInfoData, the two spinner setups and finally initData,
 * which restores a saved lease when dataDTO.getData() is present. Click handlers, picker callbacks
 * and text watchers keep shared fields such as contractTime, typePay, orderType, fwfType, mPayMode
 * and isZfb in step with the screen, while uploads and scans report back through EventBus
 * subscribers. The next button runs checkRequired and then eventPostData, which posts the lease,
 * landlord and house models before the listener advances.
 */
package com.velvorio.module_all.fragment.tenant;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.velvorio.BaseFragment;
import com.velvorio.R;
import com.velvorio.listeners.AddTenantParamsListener;
import com.velvorio.listeners.HousePictureListener;
import com.velvorio.listeners.PickTimeSetListener;
import com.velvorio.listeners.TenantBillConfirmListener;
import com.velvorio.module_all.activity.AddTenantActivity;
import com.velvorio.module_all.adapter.GridImageDeleteAdapter;
import com.velvorio.module_all.adapter.HousePictureAdapter;
import com.velvorio.module_all.adapter.WriteTenantOtherDepositAdapter;
import com.velvorio.module_all.bean.AddTenantSetting;
import com.velvorio.module_all.bean.PickBean;
import com.velvorio.module_all.dialog.CheckOutVideoAndImageDialog;
import com.velvorio.module_all.dialog.WheelSelectOneDialog;
import com.velvorio.module_all.listeners.TenantDepositeInfoFragmentController;
import com.velvorio.module_all.model.AddTenantCollectJjModel;
import com.velvorio.module_all.model.AddUpdateTenantJjModel;
import com.velvorio.module_all.model.PayMethod;
import com.velvorio.module_zz.model.CardType;
import com.velvorio.module_zz.model.ContractTime;
import com.velvorio.module_zz.model.HousePicture;
import com.velvorio.module_zz.model.OrderType;
import com.velvorio.module_zz.model.PayType;
import com.velvorio.module_zz.model.TenantIncreasingModel;
import com.velvorio.tools.ConvertUtil;
import com.velvorio.tools.DateUtils;
import com.velvorio.tools.ImageSelectUtils;
import com.velvorio.tools.MdUtils;
import com.velvorio.tools.ToasterUtils;
import com.flyco.roundview.RoundTextView;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import android.graphics.Color;
import androidx.recyclerview.widget.GridLayoutManager;
import com.velvorio.tools.GlideUtils;
import java.util.Calendar;
import org.greenrobot.eventbus.EventBus;
import android.view.ViewGroup;
import com.velvorio.BaseActivity;
import com.velvorio.listeners.UpLoadImageListener;
import com.velvorio.module_all.dialog.TenantDialogTwo;
import com.velvorio.module_all.event.AddTenantHousePictureEvent;
import com.velvorio.tools.GlideEngine;
import com.velvorio.tools.OssUtils;
import com.velvorio.tools.YjwTools;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.orhanobut.logger.Logger;
import java.io.File;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import com.velvorio.module_all.bean.DetailsBean;
import com.velvorio.module_all.model.AddTenantLease;
import com.velvorio.tools.BigDecimalUtils;
import java.util.Iterator;
import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import com.velvorio.activity.ScanIdActivity;
import com.velvorio.module_all.dialog.PropertyBanksDialog;
import com.velvorio.module_all.dialog.TenantDepositInfoWDialog;
import com.velvorio.module_all.dialog.TenantDialog;
import com.velvorio.module_all.event.BankResultLandlordEvent;
import com.velvorio.module_zz.model.RecognizeReCertVO;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlInter;
import com.velvorio.net.HttpUtils;
import com.velvorio.view.AlbumAndCameraSelectDialog;
import com.google.gson.Gson;
import java.util.HashMap;
import java.util.Map;
import com.velvorio.module_all.dialog.CardTypeDialog;
import com.velvorio.module_all.dialog.PayPickDialog;
import com.velvorio.module_all.event.IdCardLandlordImageEvent;
import com.velvorio.module_all.event.IdResultLandlordEvent;
import com.velvorio.module_all.model.ComputMoneyVOModel;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.PreferencesUtils;
import com.lzy.okgo.model.HttpParams;
import java.text.ParseException;
import android.text.InputType;
import android.util.Log;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.velvorio.listeners.MoneyTextWatcher;
import com.velvorio.module_all.dialog.PaytypeDialog;
import java.text.SimpleDateFormat;
import com.velvorio.module_all.dialog.DayDialog;
import com.velvorio.module_zz.model.CommonWorkResult;
import com.velvorio.module_zz.model.TenantDefaultOptionParam;
import com.velvorio.net.HttpUrlW;
import com.velvorio.tools.PatternUtils;
import com.velvorio.tools.StringUtils;
import com.velvorio.tools.TextStringUtils;
import android.content.Context;
import com.velvorio.module_all.model.AddHouseParams;
import com.velvorio.module_all.model.AddLandlordInfoParams;
import com.velvorio.module_zz.model.AddHousingPictureDTO;

/**
 * 添加租户-租赁类型中的租赁信息
 */
public class TenantDepositeInfoFragment extends BaseFragment implements View.OnClickListener, TenantDepositeInfoFragmentController {
    /**
     * View references filled by findViewById in initView. The click handlers, watchers and picker
     * callbacks below read and write them directly, so none of them may run before initView has
     * finished binding.
     */
    private TextView tvBefore, tvNext,tvDanyuan1,tvDanyuan2,tvDanyuan3,tvDanyuan4, tvStartTime, tvTimeStop,
            tv_pay_mode,tv_bank,tvTimeLong;


    /**
     * Quick term buttons; through clickSelectTime, years1 to years4 set 1 year, 6 months, 3 months
     * and 1 month. yearsEmpty is a spacer that becomes visible when years4 is hidden in the isZfb
     * or businessType 10 mode, where one month is below the allowed minimum.
     */
    private TextView years1, years2, years3, years4, yearsEmpty;
    /**
     * yearViewList holds years1 to years4 in the same order as clickSelectTime's x values.
     * danYuanButtons holds tvDanyuan1 to tvDanyuan4, so index i in setlectDanyuan stands for the
     * unit text i + 1.
     */
    private List<TextView> yearViewList, danYuanButtons;
    /**
     * Start-day shortcuts collected into dayRtList in initView; button index k moves the start
     * date by 1, 2, 3, 5 or 7 days, or by DateUtils.getWeek(startTime) days for the last one,
     * always counted from startTime.
     */
    private RoundTextView startDay1,startDay2,startDay3,startDay4,startDay5,startDay6;
    /**
     * Quick buttons for the tvOrder value; clickSelectOrderTime writes 5, 10, 15 and 30 for
     * indexes 0 to 3 and highlights the pressed one.
     */
    private TextView orderOneTv, orderTwoTv,orderThereTv,orderFourTv;
    private ImageView iv_order_right, ivBankCard1,ivBankCard;
    /**
     * Text inputs. et_rent_price drives the deposit and fee recalculation in setEditTextWatcher,
     * etCard receives a length filter that depends on the chosen card type, and etName is mirrored
     * into etSkName when landlord info was prefilled.
     */
    private EditText etCqbh, et_rent_price, et_bank_number, etBankOpen, etSkName,
            etLandlordAddress,etName,etPhone,etCard;
    /**
     * Grid of property pictures backed by housePictureAdapter; the last entry is an empty add slot
     * and the grid holds at most 16 entries.
     */
    private RecyclerView rvFangchanzheng;

    /**
     * Step callbacks: onTenantInfoReady for the back button and oTenantOtherInfoReady after a
     * successful next. It is set in newInstance and called without a null check.
     */
    private AddTenantParamsListener paramsListener;
    /**
     * Both date pickers come from initCustomTimePicker and differ only in the PickTimeSetListener
     * they forward to, which decides whether a pick changes the start or the end date.
     */
    private TimePickerView startTimePicker,stopTimePicker;
    /**
     * Three-wheel picker over yearList, mongthList and dayList; its selection reaches
     * longSetListener, which validates it and calls setTimeLong.
     */
    private OptionsPickerView timeLongPicker;
    /**
     * Chain of increase steps used by setIncreaseChanged, where each entry's addMoney becomes the
     * next entry's baseMoney.
     */
    private List<TenantIncreasingModel.DataDTO> increaseDetails = new ArrayList<>();//租金递增list
    /**
     * Wheel contents filled in initView as strings of their own index: years 0 to 20, months 0 to
     * 11, days 0 to 30. A wheel index therefore parses back to the same number, e.g.
     * yearList.get(2) is "2".
     */
    private ArrayList<String> yearList = new ArrayList<>();//年数
    private ArrayList<String> dayList = new ArrayList<>();//日数
    private ArrayList<String> mongthList = new ArrayList<>();//月数
    //父布局
    private AddTenantActivity mMain;
    /**
     * Deposit types and online-pay methods are taken from the settings bean in
     * setTenantAddBeforeModel.
     */
    private List<PickBean> mDepositeList;
    /**
     * Sections switched by businessType: llZjf is shown for 12, llFdInfo for 10 and 12, and
     * llNoDeposit is hidden whenever llZjf is shown. checkRequired and eventPostData read the
     * visibility of llZjf and llFdInfo to decide what to validate and send.
     */
    private LinearLayout ll_bank,ll_pay_mode,llTimeStop,llCardType,
            llFdInfo,llNoDeposit,llZjf;
    /**
     * Six cadences built in initView with types 1, 2, 3, 4, 6 and 12. showTipA compares the type
     * with the term length in months, and clickSelectPayType and payTypeOnSelectListener address
     * entries 0, 2, 4 and 5 by index, so the order of this list must not change.
     */
    private List<PayType> payTypeList = new ArrayList<>();
    private List<PayType> payTypeListDep = new ArrayList<>();
    /**
     * Iterated by desc text in initView, clearData, initData and the watchers to find the entry
     * whose code becomes mPayMode; those loops have no null check, so it must be set before
     * initView.
     */
    private List<PayMethod> mIsOnlinePayList;//支付方式列表
    /**
     * payTypeLl holds the four cadence buttons; it is hidden when the chosen type is -1 and in the
     * isZfb or businessType 10 mode, where the cadence is fixed to monthly.
     */
    private LinearLayout payTypeLl,orderLl,orderLlOuter,llPayTime,llPayInfo;
    private RecyclerView tenantDepositRv;//租客押金其他押金列表
    private View payTypeView,viewTipTenant;
    private TextView payType0, payType1, payType2, payType3,tvOrder,tvCardType;
    /**
     * Required-field markers in the landlord section. They are visible for businessType 10 and
     * INVISIBLE for 12, matching checkRequired, which enforces property text, unit, address and
     * bank fields only for businessType 10.
     */
    private ImageView ivDepositW,ivPropertyMust,ivCqbhMust,ivBankMust,ivBankAddressMust,ivBankPicMust,
            ivZjAddressMust,ivSkMust,ivNumberMust,ivDanYuanMust,ivBankCardDelete1;
    private ImageView ivHouseBook,ivIdCard,ivIdCard1,ivIdCard2,ivIdCardDelete1,ivIdCardDelete2;
    private List<TextView> orderViewList, payTypeViewList;
    /**
     * spOrderDate selects orderType from orderTypes and spOrderFwf selects fwfType from fwfTypes.
     * Both listeners act only on the first selection or on a real change of type, so selecting the
     * current type again does nothing.
     */
    private Spinner spOrderDate,spOrderFwf;
    /**
     * Compared against 10, 11 and 12 across the class; any other value falls into the default
     * branches, e.g. the fee config path and the "线上交租" default.
     */
    private int businessType;// 业务类型
    /**
     * Holds the settings and, through getData(), an optional saved lease. initView's helpers read
     * it without a null check, so setTenantAddBeforeModel must run before the view is created.
     */
    private AddTenantSetting.DataBean dataDTO;//数据
    /**
     * Bank code sent as LandlordBankAbbr. It is set by bankListener or copied from prefilled
     * landlord info, and a bank card scan event changes only the shown name and number, not this
     * code.
     */
    private String mCurrentbankAbbreviation;//房东的银行卡缩写
    /**
     * Compared with literal mode strings such as "租客续约" and "转为签约" through equals called on this
     * field, so a null value would throw on the first comparison.
     */
    private String msgType;//从哪个页面进入
    /**
     * Billing-date mode from spOrderDate, -1 until its first selection; eventPostData omits
     * DateSetType while it is -1. Mode 2 switches the day dialog to a day of month from 1 to 30,
     * and mode 3 hides the day row and makes eventPostData skip AdvanceDay.
     */
    private int orderType = -1;

    /**
     * Fee mode from spOrderFwf, -1 until its first selection. The rent watcher recomputes the fee
     * from the service config only once it is no longer -1.
     */
    private int fwfType = -1;//服务费类型

    private String tenantUse = "";

    private List<RoundTextView> dayRtList = new ArrayList<>();//放到对应布局中
    /**
     * Base date in yyyy-MM-dd that setStartDay and setTimeStartCompare offset from. Picking a date
     * only changes tvStartTime, so shortcuts always add to this value and repeated shortcut taps
     * never add up.
     */
    private String startTime = "";//起租时间
    /**
     * typePay is the chosen cadence type, with 0 meaning none; typePayResult receives a copy only
     * when showTipA accepts the cadence against the contract term.
     */
    private int typePay = 0;//付款类型
    private int typePayResult = 0;//付款类型 结果
    private TextView tvPayType;//付租方式
    /**
     * Set only by setTimeLong, which rejects a 0/0/0 term. While it is null, setTimeLd,
     * getNetServiceMoney and showTipA do nothing, and the range checks in checkRequired are
     * skipped.
     */
    private ContractTime contractTime = null;//界面上的时长
    /**
     * End date computed by setTimeLd alongside tvTimeStop; checkRequired and eventPostData read
     * tvTimeStop rather than this field.
     */
    private String timeLong = "";//截止日期
    private ImageView imgZfb;
    private RelativeLayout relZfb,relFwfType;
    /**
     * Toggled by rel_zfb, forced on for businessType 10 and overridden by a saved lease's
     * IsAlipayDepositFree value. While true, the term is limited to 3 months through 1 year, the
     * cadence must be "月付", the deposit input cannot take focus and the fee spinner is locked.
     */
    private boolean isZfb = false;//是否是支付宝进来的

    /**
     * Only 1 is ever assigned in this class, so the rent watcher copies the rent into the deposit;
     * the branch for 2 would double it instead.
     */
    private int defaultDeposit = 1;//默认押金方式
    //返回的传参数据
    private AddTenantCollectJjModel result = null;
    /**
     * Latest models delivered to the subscribers sentParsms and getReturnParams; a null event
     * never replaces a stored value.
     */
    private AddUpdateTenantJjModel addResult = null;
    private String channel = "";//渠道
    private String rentalUse = "";

    /**
     * Sent as HasDeposit and passed to computeMoney. It is never reassigned here, so the rent
     * watcher always takes its deposit-follows-rent branch and checkRequired always requires a
     * deposit.
     */
    private int mDepositMode = 1;//默认付费模式 即 一次性还是分期
    /**
     * Code of the chosen online-pay entry, sent as IsOnlinePay. The watchers, clearData and
     * getNetServiceMoney look up "线上交租" by text to reset it, and businessType 12 defaults to
     * "线下交租"; if no entry matches, the previous value stays.
     */
    private int mPayMode = 1;//默认付费方式 即 1缴纳;2抵扣。
    private LinearLayout llOrder,dqyjPriceLl;
    private TextView tvLowPrice,dqyjPriceTv,tvFixPrice,
            tvFwfType, tvFwfDw;
    private double pricingLease;
    private EditText etZkZjf,etFdZjf,etDanyuan,etYajin;

    private String pricingMoney;
    private LinearLayout llTimeLong,llStartTime,llPayType;//合同时长 合同起始时间
    private EditText etPropertyName;//物业名称
    private TextView tvOrderDescripe;

    /**
     * Fee bounds from the last successful computeMoney response, -1 before that. checkRequired
     * rejects a fee below minAgencyFee only in the isZfb or businessType 10 mode, and while the
     * bound is still -1 no parsable non-negative fee fails it.
     */
    private double maxAgencyFee = -1;//服务费 最大值
    private double minAgencyFee = -1;//服务费 最小值
    /**
     * Cost and dicId snapshot of the deposit rows, rebuilt whenever the adapter's data is
     * replaced. checkRequired and eventPostData read the adapter's own list, not this copy.
     */
    private List<AddTenantSetting.DataBean.OtherDepositListBean> otherDepositData = new ArrayList<>();//其他押金List
    private WriteTenantOtherDepositAdapter otherDepositAdapter;//其他押金适配器
    /**
     * Each type code equals its position, so a spinner index i maps directly to type i in the item
     * listeners, and a saved type can be passed to setSelection as a position.
     */
    private List<OrderType> fwfTypes = new ArrayList<>();
    private List<OrderType> orderTypes = new ArrayList<>();
    /** 编辑进来时为true，此时切换服务费方式不重新计算服务费*/
    private boolean isSet = false;
    /**
     * Fee input; it is filled from the service config, from computeMoney or from a saved lease,
     * and in the isZfb or businessType 10 mode checkRequired compares it with minAgencyFee.
     */
    private EditText tvFwfContent;//服务费
    /**
     * Set when a saved lease is loaded so that the first spOrderFwf callback keeps the saved fee;
     * that callback clears it again, and later mode changes recompute the fee.
     */
    private boolean isFwf = false;
    /**
     * Selected card type. eventPostData reads card.getType() when the landlord section is visible;
     * checkRequired's non-empty tvCardType check ensures it, because both are set together.
     */
    private CardType card;//证件类型
    private List<CardType> cardTypes = new ArrayList<>();
    /**
     * Uploaded landlord image URLs with their server ids. An empty id marks an image added in this
     * session, so eventPostData attaches ImgId and Id only to images that came prefilled.
     */
    private String idCard1 = "";
    private String idCard2 = "";
    private String idCardId1 = "";
    private String idCardId2 = "";
    private String bankCard1 = "";
    private String bankCardId1 = "";
    /**
     * Raised by a unit button before it writes etDanyuan, so the watcher skips that one
     * programmatic change instead of repeating the highlight.
     */
    private boolean isDanYuan = false;

    private HousePictureAdapter housePictureAdapter;

    //单元输入框内容变化时同步选中对应的单元按钮
    TextWatcher danyuanTextWatcher =new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Typing exactly "1" to "4" highlights the matching unit button and any other text
            // clears them all; a change made by a button arrives with isDanYuan true and only
            // lowers the flag.
            if (!isDanYuan){
                if (s.length()>0){
                    if (s.toString().equals("1")){
                        setlectDanyuan(0);
                    }else  if (s.toString().equals("2")){
                        setlectDanyuan(1);
                    }else  if (s.toString().equals("3")){
                        setlectDanyuan(2);
                    }else  if (s.toString().equals("4")){
                        setlectDanyuan(3);
                    }else {
                        setlectDanyuan(-1);
                    }
                }else {
                    setlectDanyuan(-1);
                }
            }else {
                isDanYuan=false;
            }
        }
    };


    //点击图片：无图时申请权限选图，有图时预览
    HousePictureListener pictureListener = new HousePictureListener() {
        @Override
        public void addPicture(int pos, HousePicture item) {
            // An entry without a URL is the trailing add slot. Its index is offset by 10 before
            // checkPhonePermissions, which routes any act outside 1 to 6 to selectHousePicture(act
            // - 10), e.g. slot 2 becomes act 12 and comes back as 2.
            if (TextUtils.isEmpty(item.getUrl())) {
                checkPhonePermissions(pos + 10);

            } else {
                //预览方法
                List<HousePicture> data = housePictureAdapter.getData();
                List<LocalMedia> list = new ArrayList<>();
                // Only entries whose URL is non-null, non-empty and not the text "null" are
                // previewed, so the add slot never appears. pos is the adapter index, which lines
                // up with the preview list because real images come before the add slot.
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getUrl() != null && !data.get(i).getUrl().equals("") && !data.get(i).getUrl().equals("null")) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath(housePictureAdapter.getData().get(i).getUrl());
                        localMedia.setMimeType("image/jpeg");
                        list.add(localMedia);
                    }
                }
                MdUtils.getInstance().openPreviewPhoto(proConText, pos, list);
            }
        }

    };

    //选择证件类型，并按类型限制证件号长度
    WheelSelectOneDialog.OnSelectListener<CardType> cardTypeOnSelectListener = new WheelSelectOneDialog.OnSelectListener<CardType>() {
        @Override
        public void selected(CardType cardType) {
            // Choosing the current type again returns early and keeps the typed number; otherwise
            // the number is cleared because the new type may allow a different length.
            if (card != null && card.getType() == cardType.getType()) {
                return;
            }
            etCard.setText("");
            card = cardType;
            // Each type gets its own maximum length, e.g. type 1 allows 18 characters, type 3
            // allows 8 and type 2 allows 9. A type without a branch keeps whatever filter was set
            // before.
            if (card != null) {
                if (card.getType() == 1) {
                    etCard.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
                } else if (card.getType() == 2) {
                    etCard.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
                } else if (card.getType() == 3) {
                    etCard.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
                } else if (card.getType() == 4) {
                    etCard.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
                } else if (card.getType() == 5) {
                    etCard.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                } else if (card.getType() == 6) {
                    etCard.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                } else if (card.getType() == 7) {
                    etCard.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                } else if (card.getType() == 8) {
                    etCard.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                } else if (card.getType() == 9) {
                    etCard.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
                }
            }
            tvCardType.setText(cardType.getName());
        }
    };

    //申请权限后从相册或相机取图并识别
    private GridImageDeleteAdapter.onAddPicClickListener onAddTfSdqPicClickListener = new GridImageDeleteAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Requests camera and storage permissions, then offers album or camera for a single
            // image. That image goes to ocrImg, whose recognition result fills the property
            // address and certificate number fields.
            SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build("android.permission.CAMERA",
                    "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"),
                    new CheckRequestPermissionsListener() {
                @Override
                public void onAllPermissionOk(Permission[] allPermissions) {
                    new CheckOutVideoAndImageDialog(getActivity(), new TenantBillConfirmListener() {
                        @Override
                        public void confirm(String msg) {
                            if (msg.equals("相册")) {
                                ImageSelectUtils.selectImages(getActivity(), 1, null, new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        // Uses the compressed file when the selector produced one,
                                        // otherwise the real path; only the first result is read
                                        // since a single image was requested.
                                        if (result.get(0).isCompressed()) {
                                            ocrImg(result.get(0).getCompressPath());
                                        } else {
                                            ocrImg(result.get(0).getRealPath());
                                        }
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                            } else {
                                ImageSelectUtils.takeImage(getActivity(), null, new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        if (result.get(0).isCompressed()) {
                                            ocrImg(result.get(0).getCompressPath());
                                        } else {
                                            ocrImg(result.get(0).getRealPath());
                                        }
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                            }
                        }
                    }).show(getActivity().getSupportFragmentManager(), "CheckOutVideoAndImageDialog");
                }

                @Override
                public void onPermissionDenied(Permission[] refusedPermissions) {
                    ToasterUtils.show("您拒绝了相关权限的使用，无法进行该操作");
                }
            });
        }
    };

    //选择银行
    WheelSelectOneDialog.OnSelectListener<PickBean> bankListener = new WheelSelectOneDialog.OnSelectListener<PickBean>() {
        @Override
        public void selected(PickBean childDic) {
            // The code is stored apart from the display name; eventPostData sends both, so picking
            // from the wheel keeps them consistent while a scan changes only the name.
            mCurrentbankAbbreviation = childDic.code;
            tv_bank.setText(childDic.name);
        }
    };

    //选择付费方式
    WheelSelectOneDialog.OnSelectListener<PayMethod> isOnlinePayListener = new WheelSelectOneDialog.OnSelectListener<PayMethod>() {
        @Override
        public void selected(PayMethod childDic) {
            // The code, not the shown description, is what eventPostData sends as IsOnlinePay.
            tv_pay_mode.setText(childDic.getDesc());
            mPayMode = childDic.getCode();
        }
    };

    /**
     * Gate checked by the next button and by checkRequired before posting; it is never set to
     * false in this class.
     */
    private Boolean isShowSave = true;

    //其他押金输入金额后回写到对应条目
    WriteTenantOtherDepositAdapter.AttentionClickListener attentionClickListener = new WriteTenantOtherDepositAdapter.AttentionClickListener() {
        @Override
        public void callBack(String msg, int pos, String msgContent) {
            // Only "输入" callbacks update the row. A blank entry sets the cost to null so
            // checkRequired reports that row, and any other entry is converted to a double and
            // rounded to two places by ConvertUtil.roundOne.
            if (msg.equals("输入")) {
                if (TextUtils.isEmpty(msgContent)) {
                    otherDepositAdapter.getData().get(pos).setCost(null);
                } else {
                    otherDepositAdapter.getData().get(pos).setCost(ConvertUtil.roundOne(ConvertUtil.convertToDouble(msgContent, 0.0), 2));
                }
            }
        }
    };

    /**
     * isShowOrder becomes true once the first spOrderDate selection has loaded the default or
     * saved advance day; after that, changing the billing mode clears tvOrder and the quick
     * buttons. clearData resets it to false.
     */
    boolean isShowOrder = false;
    String channelPos = "";
    String userPos = "";

    //合同开始时间选择
    PickTimeSetListener startSetListener = new PickTimeSetListener() {
        @Override
        public void customLayout(View v) {
            // Wires the custom layout's confirm and cancel buttons. returnData makes the picker
            // deliver its current date to onTimeSelect before dismiss closes it; cancel just
            // closes without a callback.
            TextView view = (TextView) v.findViewById(R.id.tv_complete);
            TextView view1 = (TextView) v.findViewById(R.id.tv_clear);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (startTimePicker != null) {
                        startTimePicker.returnData();
                    }
                    startTimePicker.dismiss();
                }
            });
            view1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startTimePicker.dismiss();
                }
            });
        }

        @Override
        public void onTimeSelect(Date date, View v) {
            tvStartTime.setText(getTime(date));
            setTimeStartCompare();
            setTimeLd();
        }

        @Override
        public void onOptionsSelect(int options1, int option2, int options3, View v) {

        }
    };

    //合同结束时间选择，不能早于开始时间
    PickTimeSetListener stopSetListener = new PickTimeSetListener() {
        @Override
        public void customLayout(View v) {
            TextView view = (TextView) v.findViewById(R.id.tv_complete);
            TextView view1 = (TextView) v.findViewById(R.id.tv_clear);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (stopTimePicker != null) {
                        stopTimePicker.returnData();
                    }
                    stopTimePicker.dismiss();
                }
            });
            view1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    stopTimePicker.dismiss();
                }
            });
        }

        @Override
        public void onTimeSelect(Date date, View v) {
            // A pick for which getDistanceTime from the start date is positive is rejected with a
            // toast, and tvTimeStop keeps its previous value.
            if (!TextUtils.isEmpty(tvStartTime.getText().toString())
                    && DateUtils.getDistanceTime(tvStartTime.getText().toString(), getTime(date)) > 0L) {
                ToasterUtils.show("合同结束时间不能早于合同开始时间");
                return;
            }
            tvTimeStop.setText(getTime(date));
        }

        @Override
        public void onOptionsSelect(int options1, int option2, int options3, View v) {

        }
    };



    /**
     * Stores the step callback used by the back and next buttons; onClick calls it without a null
     * check.
     */
    public void setParamsListener(AddTenantParamsListener paramsListener) {
        this.paramsListener = paramsListener;
    }



    /**
     * Stores the settings bean and mode and pulls the deposit-type and online-pay lists out of it;
     * dataDTO must be non-null here. newInstance calls it before the fragment has a view.
     */
    public void setTenantAddBeforeModel(AddTenantSetting.DataBean dataDTO, String pricingMoney, String msgType) {
        this.dataDTO = dataDTO;
        this.pricingMoney = pricingMoney;
        this.msgType = msgType;
        mDepositeList = dataDTO.getDepositTypeList();
        mIsOnlinePayList = dataDTO.getIsOnlinePayList();
    }



    /**
     * Handles the term wheels. initCustomOptionPicker forwards only onOptionsSelect and
     * customLayout, so onTimeSelect is never reached through this listener.
     */
    PickTimeSetListener longSetListener = new PickTimeSetListener() {
        @Override
        public void onTimeSelect(Date date, View v) {

        }

        @Override
        public void customLayout(View v) {
            TextView tv_complete = (TextView) v.findViewById(R.id.tv_complete);
            TextView tv_clear = (TextView) v.findViewById(R.id.tv_clear);
            tv_complete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (timeLongPicker != null) {
                        timeLongPicker.returnData();
                    }
                    timeLongPicker.dismiss(); // 关闭滚轮
                }
            });
            tv_clear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    timeLongPicker.dismiss(); // 关闭滚轮
                }
            });
        }

        @Override
        public void onOptionsSelect(int options1, int options2, int options3, View v) {
            // In the isZfb or businessType 10 mode the term must be 3 months to exactly 1 year:
            // any year above 1, year 0 with fewer than 3 months, or year 1 with extra months or
            // days is rejected, e.g. 0y2m30d, 1y1m and 1y0m5d. A rejected pick leaves contractTime
            // unchanged.
            if (businessType == 10 || isZfb) {
                if (Integer.parseInt(yearList.get(options1)) > 1) {
                    ToasterUtils.show("合同期限最小三个月，最大一年");
                    return;
                }
                if (Integer.parseInt(yearList.get(options1)) == 0 && Integer.parseInt(mongthList.get(options2)) < 3) {
                    ToasterUtils.show("合同期限最小三个月，最大一年");
                    return;
                }
                if (Integer.parseInt(yearList.get(options1)) == 1 && Integer.parseInt(mongthList.get(options2)) > 0) {
                    ToasterUtils.show("合同期限最小三个月，最大一年");
                    return;
                }
                if (Integer.parseInt(yearList.get(options1)) == 1 && Integer.parseInt(dayList.get(options3)) > 0) {
                    ToasterUtils.show("合同期限最小三个月，最大一年");
                    return;
                }
            }
            // Both branches write the same text, so in this mode tvFwfType always shows "随房租支付"
            // after a term pick.
            if (businessType == 10 || isZfb) {
                if (Integer.valueOf(yearList.get(options1)) >= 1) {
                    tvFwfType.setText("随房租支付");
                } else {
                    tvFwfType.setText("随房租支付");
                }
            }
            // A wheel term may match none of the quick buttons, so every button is reset to the
            // empty_e6f0ef_3dp style.
            setTimeLong(Integer.valueOf(yearList.get(options1)), Integer.valueOf(mongthList.get(options2)), Integer.valueOf(dayList.get(options3)));
            for (int i = 0; i < yearViewList.size(); i++) {
                yearViewList.get(i).setBackgroundResource(R.drawable.empty_e6f0ef_3dp);
                yearViewList.get(i).setTextColor(Color.parseColor("#526663"));
            }
        }
    };

    /**
     * Applies a cadence pick: stores typePay, shows its name and highlights one of four buttons.
     * payType0 to payType3 map to list indexes 0, 5, 2 and 4, that is types 1, 12, 3 and 6.
     * showTipA then checks the choice against the term.
     */
    WheelSelectOneDialog.OnSelectListener<PayType> payTypeOnSelectListener = new WheelSelectOneDialog.OnSelectListener<PayType>() {
        @Override
        public void selected(PayType item) {
            typePay = item.getType();
            tvPayType.setText(item.getName());
            // A type of -1 hides the button row; payTypeList itself contains no entry with that
            // type.
            if (typePay == -1) {
                payTypeLl.setVisibility(View.GONE);
            } else {
                payTypeLl.setVisibility(View.VISIBLE);
                payType0.setBackgroundResource(payTypeList.get(0).getType() == item.getType() ? R.drawable.fill_blue_button_4dp : R.drawable.empty_f2f2f2_4dp);
                payType1.setBackgroundResource(payTypeList.get(5).getType() == item.getType() ? R.drawable.fill_blue_button_4dp : R.drawable.empty_f2f2f2_4dp);
                payType2.setBackgroundResource(payTypeList.get(2).getType() == item.getType() ? R.drawable.fill_blue_button_4dp : R.drawable.empty_f2f2f2_4dp);
                payType3.setBackgroundResource(payTypeList.get(4).getType() == item.getType() ? R.drawable.fill_blue_button_4dp : R.drawable.empty_f2f2f2_4dp);
                payType0.setTextColor(Color.parseColor(payTypeList.get(0).getType() == item.getType() ? "#ffffff" : "#FF323233"));
                payType1.setTextColor(Color.parseColor(payTypeList.get(5).getType() == item.getType() ? "#ffffff" : "#FF323233"));
                payType2.setTextColor(Color.parseColor(payTypeList.get(2).getType() == item.getType() ? "#ffffff" : "#FF323233"));
                payType3.setTextColor(Color.parseColor(payTypeList.get(4).getType() == item.getType() ? "#ffffff" : "#FF323233"));
                showTipA();
            }
        }
    };

    /**
     * Day dialog result. Outside mode 2 the values 5, 10, 15 and 30 reuse clickSelectOrderTime,
     * and any other value clears the quick buttons; in mode 2 the chosen day of month is written
     * without touching the buttons.
     */
    WheelSelectOneDialog.OnSelectListener<String> dayOnSelectListener = new WheelSelectOneDialog.OnSelectListener<String>() {
        @Override
        public void selected(String item) {
            if (orderType != 2) {
                // 预设天数对应快捷按钮，其他天数取消所有按钮选中
                if (item.equals("5")) {
                    clickSelectOrderTime(0);
                } else if (item.equals("10")) {
                    clickSelectOrderTime(1);
                } else if (item.equals("15")) {
                    clickSelectOrderTime(2);
                } else if (item.equals("30")) {
                    clickSelectOrderTime(3);
                } else {
                    for (int i = 0; i < orderViewList.size(); i++) {
                        orderViewList.get(i).setBackgroundResource(R.drawable.empty_f2f2f2_4dp);
                        orderViewList.get(i).setTextColor(Color.parseColor("#FF323233"));
                    }
                }
            }
            tvOrder.setText(String.valueOf(item));
        }
    };


    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }


    /**
     * Builds the fragment with listener, settings, mode and businessType already set, since
     * initView reads all of them.
     */
    public static TenantDepositeInfoFragment newInstance(AddTenantSetting.DataBean tenantAddBeforeModel, AddTenantParamsListener paramsListener, String pricingMoney,
                                                         int businessType, String msgType) {
        TenantDepositeInfoFragment fragment = new TenantDepositeInfoFragment();
        fragment.setParamsListener(paramsListener);
        fragment.setTenantAddBeforeModel(tenantAddBeforeModel, pricingMoney, msgType);
        fragment.setBusinessType(businessType);
        return fragment;
    }


    /**
     * Option lists are filled before setFdInfoData and the spinner setups, which use cardTypes,
     * fwfTypes and orderTypes, and dayRtList is filled before initData colours it. initData runs
     * last, so saved lease values override the defaults set here.
     */
    @Override
    protected void initView() {
        // Registration is guarded so that re-creating the view does not register twice; onDestroy
        // unregisters.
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


        // The adapter starts with one empty HousePicture as the add slot; setHousePicture appends
        // a new slot after each upload until 16 entries exist.
        housePictureAdapter = new HousePictureAdapter(new ArrayList<HousePicture>(), proConText, R.layout.adapter_house_picture_all, pictureListener);
        rvFangchanzheng.setLayoutManager(new GridLayoutManager(proConText, 3));
        rvFangchanzheng.setAdapter(housePictureAdapter);
        housePictureAdapter.setMaxNum(16);
        housePictureAdapter.addData(new HousePicture());

        // businessType 12 shows llZjf, starts fee and deposit at "0" and hides llNoDeposit; every
        // other type hides llZjf and shows llNoDeposit.
        if (businessType == 12) {
            llZjf.setVisibility(View.VISIBLE);
            tvFwfContent.setText("0");
            etYajin.setText("0");
            llNoDeposit.setVisibility(View.GONE);
        } else {
            llZjf.setVisibility(View.GONE);
            llNoDeposit.setVisibility(View.VISIBLE);
        }

        // businessType 10 and 12 show the landlord section. 12 hides the required markers because
        // checkRequired enforces the property text, unit, address and bank fields only for 10.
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
        // The end date row starts disabled through MdUtils.checkViewEnable, since setTimeLd
        // derives it from the start date and the term.
        MdUtils.checkViewEnable(llTimeStop, false);
        setOnclickListeners(this, llStartTime, llTimeStop, llTimeLong, llPayType
                , years1, years2, years3, years4
                , payType0, payType1, payType2, payType3
                , tvBefore, tvNext, startDay1, startDay2, startDay3, startDay4, startDay5, startDay6, ll_pay_mode, tv_pay_mode
                , relZfb, relFwfType, llOrder, orderOneTv, orderTwoTv, orderThereTv, orderFourTv
                , ivDepositW, tvCardType, llCardType, ivIdCard, ivIdCard1, ivIdCard2, ivIdCardDelete1
                , ivIdCardDelete2, ll_bank, tv_bank, ivBankCard, ivBankCardDelete1, ivBankCard1, ivHouseBook
                , tvDanyuan1, tvDanyuan2, tvDanyuan3, tvDanyuan4);

        // businessType 10 forces isZfb on, disables the toggle and disables every view under
        // llPayInfo through removeClickListeners.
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

        // In this mode the 1-month quick button is hidden behind yearsEmpty, the billing-day rows
        // are hidden and the cadence is fixed to monthly with typePay 1; otherwise the cadence
        // starts empty with typePay 0.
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
        if (isZfb) {
            etYajin.setFocusable(false);
            etYajin.setFocusableInTouchMode(false);
        } else {
            etYajin.setFocusable(true);
            etYajin.setFocusableInTouchMode(true);
        }
        // The wheel lists must exist before the pickers below are built, because
        // initCustomOptionPicker hands them to setNPicker.
        for (int i = 0; i < 21; i++) {
            yearList.add(i + "");
        }

        for (int i = 0; i < 12; i++) {
            mongthList.add(i + "");
        }

        for (int i = 0; i < 31; i++) {
            dayList.add(i + "");
        }
        startTimePicker = initCustomTimePicker(startSetListener);
        stopTimePicker = initCustomTimePicker(stopSetListener);
        timeLongPicker = initCustomOptionPicker(longSetListener);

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

        // Adding 0 days keeps today; startTime and the start label both begin as today's date in
        // yyyy-MM-dd.
        Calendar instance = Calendar.getInstance();
        instance.add(Calendar.DATE, 0);
        startTime = getTime(instance.getTime());
        tvStartTime.setText(getTime(instance.getTime()));

        // clickSelectPayType and payTypeOnSelectListener address entries 0, 2, 4 and 5 by
        // position, so the order here must stay as it is.
        payTypeList.add(new PayType(1, "月付", true));
        payTypeList.add(new PayType(2, "二月付", true));
        payTypeList.add(new PayType(3, "季付", true));
        payTypeList.add(new PayType(4, "四月付", true));
        payTypeList.add(new PayType(6, "半年付", true));
        payTypeList.add(new PayType(12, "年付", true));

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

        // Type codes equal their positions, matching the fixed spinner item arrays in
        // setFwfSpinner and setOrderSpinnerData.
        fwfTypes.add(new OrderType(0, "首次全支付"));
        fwfTypes.add(new OrderType(1, "随房租支付"));

        orderTypes.add(new OrderType(0, "账单前提前付租"));
        orderTypes.add(new OrderType(1, "账单后延后付租"));
        orderTypes.add(new OrderType(2, "固定缴费时间"));

        // The list order drives the CardTypeDialog wheel. Codes jump from 4 to 8, so from the
        // fifth entry on a position no longer equals its type code.
        cardTypes.add(new CardType(1, "身份证"));
        cardTypes.add(new CardType(2, "港澳通行证"));
        cardTypes.add(new CardType(3, "台胞证"));
        cardTypes.add(new CardType(4, "护照"));
        cardTypes.add(new CardType(8, "外国人永久居留证"));
        cardTypes.add(new CardType(9, "营业执照号"));
        setFdInfoData();

        setEditTextChanged();
        setAdapterList();
        setFwfSpinner();
        setOrderSpinnerData();
        // Filled before initData, whose call to setTimeStartCompare highlights the shortcut that
        // matches the start date.
        dayRtList.clear();
        dayRtList.add(startDay1);
        dayRtList.add(startDay2);
        dayRtList.add(startDay3);
        dayRtList.add(startDay4);
        dayRtList.add(startDay5);
        dayRtList.add(startDay6);

        // The default pay mode is found by its description: "线下交租" for businessType 12 and "线上交租"
        // otherwise. If no entry matches, mPayMode keeps its initial 1 and tv_pay_mode keeps its
        // text.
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
        setAdapterList();
        initData();
        // The unit watcher is attached after setFdInfoData has written a prefilled unit, so that
        // value does not change the button highlight; it exists only when the landlord section can
        // be shown.
        if (businessType == 12 || businessType == 10) {
            etDanyuan.addTextChangedListener(danyuanTextWatcher);
        }
    }


    // 图片上传回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setHousePicture(AddTenantHousePictureEvent event) {
        // Event types: 1 shows and 2 hides the progress dialog, 3 stores an uploaded URL at its
        // slot, and 4 reports a failed upload.
        if (event.getType() == 1) {
            showProgressDialog();
        } else if (event.getType() == 2) {
            removeProgressDialog();
        } else if (event.getType() == 3) {
            // The slot now holds a new image, so its server ids are cleared and eventPostData
            // sends it without Id or ImgId.
            housePictureAdapter.getData().get(event.getPosition()).setUrl(event.getUrl());
            housePictureAdapter.getData().get(event.getPosition()).setId(null);
            housePictureAdapter.getData().get(event.getPosition()).setImgId(null);
            // A new add slot is appended only while fewer than 16 entries exist, e.g. filling
            // index 15 of a 16-entry list leaves no add slot.
            if (housePictureAdapter.getData().size()<16){
                housePictureAdapter.getData().add(new HousePicture());
            }
            housePictureAdapter.notifyDataSetChanged();
        } else if (event.getType() == 4) {
            ToasterUtils.show("上传图片失败");
        }
    }


    /**
     * Counts slots that already have a URL so the gallery allows only the rest, e.g. 5 uploaded
     * pictures leave 11 to pick.
     */
    private void selectImageForAlbum(int position) {
        int i = 0;
        for (HousePicture housePicture : housePictureAdapter.getData()) {
            if (!TextUtils.isEmpty(housePicture.getUrl())) {
                i++;
            }
        }
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .isCamera(false)
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(16 - i)//最大图片选择数量
                .isCompress(true)//压缩
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // YjwTools.getCompanyUse checks the remaining picture quota for the picked
                        // count. If allowed, the compressed paths are uploaded in a chain starting
                        // at the tapped slot; otherwise a quota dialog shows the remaining amount.
                        YjwTools.getCompanyUse(getContext(), result.size(), "surplusImageNum", companyUse -> {
                            if (companyUse.isCompanyUse()) {
                                List<String> files = new ArrayList<>();
                                for (int i = 0; i < result.size(); i++) {
                                    files.add(result.get(i).getCompressPath());
                                }
                                uploadHousePicture(position, files, 0);
                            } else {
                                new TenantDialogTwo(31, (type, state) -> {}, YjwTools.getMseContent("surplusImageNum", companyUse.getCompanyNum()), "余量提示").show(getChildFragmentManager(), "TenantDialogTwo");
                            }
                        });
                    }
                    @Override
                    public void onCancel() {

                    }
                });
    }


    /**
     * Camera path with the same quota check and upload chain as the gallery path; only the
     * compressed path of each result is used.
     */
    private void selectImageForCamera(int position) {
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(16)//最大图片选择数量
                .isCompress(true)//压缩
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        YjwTools.getCompanyUse(getContext(), result.size(), "surplusImageNum", companyUse -> {
                            if (companyUse.isCompanyUse()) {
                                List<String> files = new ArrayList<>();
                                for (int i = 0; i < result.size(); i++) {
                                    files.add(result.get(i).getCompressPath());
                                }
                                uploadHousePicture(position, files, 0);
                            } else {
                                new TenantDialogTwo(31, (type, state) -> {}, YjwTools.getMseContent("surplusImageNum", companyUse.getCompanyNum()), "余量提示").show(getChildFragmentManager(), "TenantDialogTwo");
                            }
                        });
                    }
                    @Override
                    public void onCancel() {

                    }
                });
    }


    /**
     * Uploads files[addIndex], and on success posts the URL for slot position and starts the next
     * file with position + 1, so files go up one at a time into consecutive slots. A failure posts
     * type 4 and ends the chain, so later files are not uploaded.
     */
    public void uploadHousePicture(int position, List<String> files, int addIndex) {
        File file = new File(files.get(addIndex));
        // The object key is "app/" followed by the current milliseconds and the file name, e.g.
        // a.jpg uploaded at 1000 ms becomes app/1000a.jpg.
        OssUtils.upLoadImage((BaseActivity) getActivity(), "app/" + System.currentTimeMillis() + file.getName(), files.get(addIndex),
                new UpLoadImageListener() {
                    @Override
                    public void onFinish() {
                        EventBus.getDefault().post(new AddTenantHousePictureEvent(2));
                    }

                    @Override
                    public void onBefore() {
                        EventBus.getDefault().post(new AddTenantHousePictureEvent(1));
                    }

                    @Override
                    public void onSucceess(String url) {
                        Logger.d(url);
                        EventBus.getDefault().post(new AddTenantHousePictureEvent(3, position, url));
                        if (addIndex+1<files.size()){
                            uploadHousePicture(position+1,files,addIndex+1);
                        }
                    }

                    @Override
                    public void onFailed() {
                        EventBus.getDefault().post(new AddTenantHousePictureEvent(4));
                    }
                });
    }



    /**
     * Disables every descendant of the group recursively; listeners stay attached, but the
     * disabled views no longer react to clicks.
     */
    private void removeClickListeners(ViewGroup viewGroup) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View childView = viewGroup.getChildAt(i);
            childView.setEnabled(false);
            if (childView instanceof ViewGroup) {
                removeClickListeners((ViewGroup) childView);
            }
        }
    }


    /**
     * Counterpart of removeClickListeners: enables every descendant of the group recursively.
     */
    private void addClickListeners(ViewGroup viewGroup) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View childView = viewGroup.getChildAt(i);
            childView.setEnabled(true);
            if (childView instanceof ViewGroup) {
                addClickListeners((ViewGroup) childView);
            }
        }
    }


    /**
     * Prefills the landlord and house fields from dataDTO for businessType 10 and 12; when either
     * info object is null, its part is skipped and the fields keep their defaults.
     */
    private void setFdInfoData() {

        if ((businessType == 12 || businessType == 10) && dataDTO.getLandlordInfo() != null) {
            // Finds the saved card type by numeric code. With no saved type, the first entry is
            // applied through cardTypeOnSelectListener, which also clears the number and sets its
            // length filter.
            for (CardType cardType : cardTypes) {
                if (dataDTO.getLandlordInfo().getLandlordIdType() == null) {
                    cardTypeOnSelectListener.selected(cardTypes.get(0));
                    continue;
                }
                if (cardType.getType() == Integer.parseInt(dataDTO.getLandlordInfo().getLandlordIdType())) {
                    this.card = cardType;
                    tvCardType.setText(cardType.getName());
                    break;
                }
            }

            etName.setText(TextUtils.isEmpty(dataDTO.getLandlordInfo().getLandlordName()) ? "" : dataDTO.getLandlordInfo().getLandlordName());
            etCard.setText(TextUtils.isEmpty(dataDTO.getLandlordInfo().getLandlordIdCard()) ? "" : dataDTO.getLandlordInfo().getLandlordIdCard());
            etLandlordAddress.setText(TextUtils.isEmpty(dataDTO.getLandlordInfo().getLandlordMailAddress()) ? "" : dataDTO.getLandlordInfo().getLandlordMailAddress());
            etPhone.setText(TextUtils.isEmpty(dataDTO.getLandlordInfo().getLandlordPhone()) ? "" : dataDTO.getLandlordInfo().getLandlordPhone());
            // The bank code is copied as it is and later sent back by eventPostData unless a bank
            // is picked from the wheel.
            mCurrentbankAbbreviation = dataDTO.getLandlordInfo().getLandlordBankAbbr();
            tv_bank.setText(TextUtils.isEmpty(dataDTO.getLandlordInfo().getLandlordTransferBank()) ? "" : dataDTO.getLandlordInfo().getLandlordTransferBank());
            etBankOpen.setText(TextUtils.isEmpty(dataDTO.getLandlordInfo().getLandlordBankDeposit()) ? "" : dataDTO.getLandlordInfo().getLandlordBankDeposit());
            et_bank_number.setText(TextUtils.isEmpty(dataDTO.getLandlordInfo().getLandlordAccountNumber()) ? "" : dataDTO.getLandlordInfo().getLandlordAccountNumber());
            etSkName.setText(TextUtils.isEmpty(dataDTO.getLandlordInfo().getLandlordTransferName()) ? "" : dataDTO.getLandlordInfo().getLandlordTransferName());

            // Restores up to two ID images with their ids so they are resent as existing images; a
            // delete icon appears only for a slot that received a URL.
            if (dataDTO.getLandlordInfo().getIdCardImgList() != null && !dataDTO.getLandlordInfo().getIdCardImgList().isEmpty()) {
                //第一张图片
                if (!TextUtils.isEmpty(dataDTO.getLandlordInfo().getIdCardImgList().get(0).getPictureUrl())) {
                    idCard1 = dataDTO.getLandlordInfo().getIdCardImgList().get(0).getPictureUrl();
                    GlideUtils.loadCommonImage(getActivity(), idCard1, ivIdCard1);
                    if (!TextUtils.isEmpty(dataDTO.getLandlordInfo().getIdCardImgList().get(0).getId())) {
                        idCardId1 = dataDTO.getLandlordInfo().getIdCardImgList().get(0).getId();
                    } else {
                        idCardId1 = "";
                    }
                    ivIdCardDelete1.setVisibility(View.VISIBLE);
                }
                //第二张图片
                if (dataDTO.getLandlordInfo().getIdCardImgList().size() >= 2 && !TextUtils.isEmpty(dataDTO.getLandlordInfo().getIdCardImgList().get(1).getPictureUrl())) {
                    idCard2 = dataDTO.getLandlordInfo().getIdCardImgList().get(1).getPictureUrl();
                    GlideUtils.loadCommonImage(getActivity(), idCard2, ivIdCard2);
                    if (!TextUtils.isEmpty(dataDTO.getLandlordInfo().getIdCardImgList().get(1).getId())) {
                        idCardId2 = dataDTO.getLandlordInfo().getIdCardImgList().get(1).getId();
                    } else {
                        idCardId2 = "";
                    }
                    ivIdCardDelete2.setVisibility(View.VISIBLE);
                }
            }
            //银行卡
            if (dataDTO.getLandlordInfo().getBankImgList() != null && !dataDTO.getLandlordInfo().getBankImgList().isEmpty() && !TextUtils.isEmpty(dataDTO.getLandlordInfo().getBankImgList().get(0).getPictureUrl())) {
                bankCard1 = dataDTO.getLandlordInfo().getBankImgList().get(0).getPictureUrl();
                GlideUtils.loadCommonImage(getActivity(), bankCard1, ivBankCard1);
                if (!TextUtils.isEmpty(dataDTO.getLandlordInfo().getBankImgList().get(0).getId())) {
                    bankCardId1 = dataDTO.getLandlordInfo().getBankImgList().get(0).getId();
                } else {
                    bankCardId1 = "";
                }
                ivBankCardDelete1.setVisibility(View.VISIBLE);
            }


            // Mirrors the landlord name into the payee field on every edit, which keeps the
            // payee-equals-name rule of checkRequired satisfied unless the payee is edited
            // afterwards.
            etName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() > 0) {
                        etSkName.setText(s.toString());
                    } else {
                        etSkName.setText("");
                    }
                }
            });


        }
        // Restores property pictures as type 3 entries, keeping ids where present, and then
        // appends the empty add slot; with no saved pictures the initial add slot stays.
        if ((businessType == 12 || businessType == 10) && dataDTO.getHouseInfo() != null) {
            etPropertyName.setText(dataDTO.getHouseInfo().getRealEstateAddress());
            etCqbh.setText(dataDTO.getHouseInfo().getCertificateNo());
            etDanyuan.setText(dataDTO.getHouseInfo().getUnitName());

            if (dataDTO.getHouseInfo().getPropertyImgList() != null && !dataDTO.getHouseInfo().getPropertyImgList().isEmpty()) {
                List<HousePicture> housePictures = new ArrayList<>();
                for (int i = 0; i < dataDTO.getHouseInfo().getPropertyImgList().size(); i++) {
                    HousePicture housePicture = new HousePicture();
                    housePicture.setType(3);
                    housePicture.setUrl(dataDTO.getHouseInfo().getPropertyImgList().get(i).getPictureUrl());
                    if (dataDTO.getHouseInfo().getPropertyImgList().get(i).getId() != null) {
                        housePicture.setId(dataDTO.getHouseInfo().getPropertyImgList().get(i).getId());
                    }
                    housePictures.add(housePicture);
                }
                housePictureAdapter.setData(housePictures);
                housePictureAdapter.addData(new HousePicture());
            }

        }
    }


    /**
     * Builds the billing-date spinner. Positions 0 to 2 equal the orderTypes codes, so a saved
     * DateSetType can be passed straight to setSelection.
     */
    public void setOrderSpinnerData() {
        String[] spinnerItems = new String[3];
        spinnerItems[0] = "账单前提前付租";
        spinnerItems[1] = "账单后延后付租";
        spinnerItems[2] = "固定缴费时间";

        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(proConText, R.layout.spinner_add_landroom, spinnerItems);
        spinnerAdapter.setDropDownViewResource(R.layout.spinner_add_landlord_item);
        spOrderDate.setAdapter(spinnerAdapter);
        spOrderDate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Acts only on the first selection or a real change of type.
                if(orderType==-1||orderType!=orderTypes.get(i).getType()){
                    // After the first load, any change clears tvOrder and the quick buttons. The
                    // first pass instead writes the default advance day, taking the deposit-free
                    // value in the isZfb mode, and a saved lease overrides it, even with a blank
                    // when its value is null.
                    if(isShowOrder){
                        Logger.d("================= 你的记录 "+isShowOrder);
                        tvOrder.setText("");
                        for (int j = 0; j < orderViewList.size(); j++) {
                            orderViewList.get(j).setBackgroundResource(R.drawable.empty_e6f0ef_3dp);
                            orderViewList.get(j).setTextColor(Color.parseColor("#526663"));
                        }
                    }else {
                        if (isZfb) {
                            //芝麻
                            if (dataDTO.getDepositFreeAdvanceDay() != null) {
                                tvOrder.setText(String.valueOf(dataDTO.getDepositFreeAdvanceDay()));
                            }
                        } else {
                            if (dataDTO.getAdvanceDay() != null) {
                                tvOrder.setText(String.valueOf(dataDTO.getAdvanceDay()));
                            }
                        }
                        if (dataDTO.getData() != null) {
                            if (dataDTO.getData().getTenantsLeaseInfo().getAdvanceDay() != null) {
                                tvOrder.setText("" + dataDTO.getData().getTenantsLeaseInfo().getAdvanceDay());

                            }else {
                                tvOrder.setText("");
                            }

                        }
                        isShowOrder=true;
                    }

                    // Types 0 and 1 show the quick buttons and a day count; 2 hides them, asks for
                    // a day of month and shows the hint icon; 3 hides the whole row and shows the
                    // hint.
                    orderType = orderTypes.get(i).getType();
                    if (orderType == 0) {
                        orderLl.setVisibility(View.VISIBLE);
                        iv_order_right.setVisibility(View.GONE);
                        llOrder.setVisibility(View.VISIBLE);

                        tvOrderDescripe.setText("天");
                        ivDepositW.setVisibility(View.GONE);

                    } else if (orderType == 2) {
                        tvOrderDescripe.setText("号付租");
                        orderLl.setVisibility(View.GONE);
                        llOrder.setVisibility(View.VISIBLE);
                        ivDepositW.setVisibility(View.VISIBLE);

                    } else if (orderType == 3) {
                        llOrder.setVisibility(View.GONE);
                        orderLl.setVisibility(View.GONE);
                        ivDepositW.setVisibility(View.VISIBLE);

                    } else {
                        orderLl.setVisibility(View.VISIBLE);

                        llOrder.setVisibility(View.VISIBLE);
                        tvOrderDescripe.setText("天付租");
                        ivDepositW.setVisibility(View.GONE);
                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // The same layout is also applied directly here from the settings and then from a saved
        // lease; the saved lease runs last, so its type wins.
        if (dataDTO.getDateSetType() != null) {
            if (dataDTO.getDateSetType() == 0) {
                orderLl.setVisibility(View.VISIBLE);
                iv_order_right.setVisibility(View.GONE);

                llOrder.setVisibility(View.VISIBLE);
                tvOrderDescripe.setText("天");
            } else if (dataDTO.getDateSetType() == 2) {
                tvOrderDescripe.setText("号付租");
                orderLl.setVisibility(View.GONE);
                llOrder.setVisibility(View.VISIBLE);

            } else if (dataDTO.getDateSetType() == 3) {
                llOrder.setVisibility(View.GONE);
                orderLl.setVisibility(View.GONE);
            } else {
                orderLl.setVisibility(View.VISIBLE);

                llOrder.setVisibility(View.VISIBLE);
                tvOrderDescripe.setText("天付租");
            }
            // DateSetType is used as a spinner position, so it must lie between 0 and 2.
            spOrderDate.setSelection(dataDTO.getDateSetType());
        } else {
            spOrderDate.setSelection(0);
        }
        if(dataDTO.getData()!=null){
            DetailsBean.DataBean.TenantsBean dataDTO = this.dataDTO.getData();
            if(dataDTO.getTenantsLeaseInfo()!=null &&dataDTO.getTenantsLeaseInfo().getDateSetType()!=null){
                spOrderDate.setSelection(dataDTO.getTenantsLeaseInfo().getDateSetType());
                if (dataDTO.getTenantsLeaseInfo().getDateSetType() == 0) {
                    orderLl.setVisibility(View.VISIBLE);
                    iv_order_right.setVisibility(View.GONE);

                    llOrder.setVisibility(View.VISIBLE);
                    tvOrderDescripe.setText("天");
                } else if (dataDTO.getTenantsLeaseInfo().getDateSetType() == 2) {
                    tvOrderDescripe.setText("号付租");
                    orderLl.setVisibility(View.GONE);
                    llOrder.setVisibility(View.VISIBLE);

                } else if (dataDTO.getTenantsLeaseInfo().getDateSetType() == 3) {
                    llOrder.setVisibility(View.GONE);
                    orderLl.setVisibility(View.GONE);
                } else {
                    orderLl.setVisibility(View.VISIBLE);

                    llOrder.setVisibility(View.VISIBLE);
                    tvOrderDescripe.setText("天付租");
                }
            }
        }
    }


    /**
     * Builds the fee-mode spinner. A change of mode recomputes tvFwfContent as rent × point / 100
     * from the matching service config, except in the isZfb or businessType 10 mode or while isSet
     * is true.
     */
    private void setFwfSpinner() {
        String[] spinnerItems = new String[2];
        spinnerItems[0] = "首次全支付";
        spinnerItems[1] = "随房租支付";

        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(proConText, R.layout.spinner_add_landroom, spinnerItems);
        spinnerAdapter.setDropDownViewResource(R.layout.spinner_add_landlord_item);
        spOrderFwf.setAdapter(spinnerAdapter);

        spOrderFwf.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Example: rent 3000 and a config point of 5 give 5 / 100 = 0.05 and 3000 × 0.05 =
                // 150, kept to two decimals.
                if (fwfType == -1 ||  fwfType!=fwfTypes.get(i).getType()){
                    fwfType = fwfTypes.get(i).getType();

                    if (businessType == 10 || isZfb) {

                    } else if (isSet) {


                    } else {

                        // The first callback after a saved lease is loaded only clears isFwf, so
                        // the saved fee survives the initial selection.
                        if(isFwf){
                            isFwf=false;
                        }else {
                            //切换支付方式时，服务费也根据配置变化
                            if (dataDTO.getServiceConfigList() != null && !dataDTO.getServiceConfigList().isEmpty()) {
                                for (int j = 0; j < dataDTO.getServiceConfigList().size(); j++) {
                                    if (fwfType == dataDTO.getServiceConfigList().get(j).getServiceMode()) {
                                        if (!TextUtils.isEmpty(et_rent_price.getText().toString())) {
                                            // A blank rent empties the fee; businessType 12 never
                                            // has its fee rewritten here.
                                            if (businessType != 12) {
                                                String b = BigDecimalUtils.div(dataDTO.getServiceConfigList().get(j).getPoint(), "100", 2);
                                                String totaFd = BigDecimalUtils.mul(et_rent_price.getText().toString(), b, 2);
                                                tvFwfContent.setText(totaFd);
                                            }
                                        } else {
                                            if (businessType != 12) {
                                                tvFwfContent.setText("");
                                            }
                                        }
                                        // Stops at the first config whose serviceMode matches the
                                        // chosen type.
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }



            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // With a saved lease the spinner restores its ServiceMode, defaulting to 1, and "转为签约"
        // always selects 1. Without one it starts at 1 and isFwf stays false, so that first
        // callback computes the fee.
        if (dataDTO.getData() != null) {
            isFwf=true;
            if(dataDTO.getData().getTenantsLeaseInfo()!=null){
                if (dataDTO.getData().getTenantsLeaseInfo().getServiceMode() != null) {
                    spOrderFwf.setSelection(dataDTO.getData().getTenantsLeaseInfo().getServiceMode());
                } else {
                    spOrderFwf.setSelection(1);
                }
                if (msgType.equals("转为签约")) {
                    if (businessType == 10 || isZfb) {


                        if(dataDTO.getData().getTenantsLeaseInfo().getLimitYear()>=1){
                            spOrderFwf.setSelection(1);
                        }else {
                            spOrderFwf.setSelection(1);
                        }

                    } else {
                        spOrderFwf.setSelection(1);
                    }
                }

            }

        } else {
            isFwf=false;
            spOrderFwf.setSelection(1);
        }

        // The spinner is locked in the isZfb or businessType 10 mode; initData and clearData
        // reapply this after isZfb changes.
        if (businessType == 10 || isZfb) {
            spOrderFwf.setFocusable(false);
            spOrderFwf.setEnabled(false);
        } else {
            spOrderFwf.setFocusable(true);
            spOrderFwf.setEnabled(true);
        }
    }


    /**
     * Fills prices from the settings and, with a saved lease, restores its isZfb flag and lease
     * fields. isSet stays true during the restore (false for "转为签约") so setTimeLong and the rent
     * watcher skip server fee calls, and the saved fee is written after the rent so it replaces
     * any fee the watcher computed.
     */
    @Override
    public void initData() {

        tvFixPrice.setText(dataDTO.getPricingMoney());
        tvLowPrice.setText(dataDTO.getLowprice());
        etFdZjf.setText(TextUtils.isEmpty(dataDTO.getLandlordBrokerageFee()) ? "" : dataDTO.getLandlordBrokerageFee());

        setTimeStartCompare();

        if(dataDTO.getData() != null){
            if (msgType.equals("转为签约")) {
                isSet = false;
            } else {
                isSet = true;
            }

            DetailsBean.DataBean.TenantsBean infoBean = this.dataDTO.getData();
            if(infoBean.getTenantsLeaseInfo() !=null) {
            AddTenantLease tenantsLeaseInfo = infoBean.getTenantsLeaseInfo();
            // A saved lease's own flag overrides the isZfb value chosen from businessType in
            // initView.
            if (tenantsLeaseInfo.getIsAlipayDepositFree() != null) {
                if (tenantsLeaseInfo.getIsAlipayDepositFree() == 1) {
                    isZfb = true;
                    GlideUtils.loadCommonImage(getContext(), R.mipmap.icon_select, imgZfb);
                } else {
                    isZfb = false;
                    GlideUtils.loadCommonImage(getContext(), R.mipmap.icon_unselect_all, imgZfb);
                }
            }
            if (isZfb) {
                llZjf.setVisibility(View.GONE);
            } else {
                if (businessType == 12) {
                    llZjf.setVisibility(View.VISIBLE);
                } else {
                    llZjf.setVisibility(View.GONE);
                }
            }
            if (businessType == 10 || isZfb) {
                years4.setVisibility(View.GONE);
                yearsEmpty.setVisibility(View.VISIBLE);

                orderLl.setVisibility(View.GONE);
                orderLlOuter.setVisibility(View.GONE);
                payTypeLl.setVisibility(View.GONE);
                payTypeView.setVisibility(View.GONE);

            } else {
                years4.setVisibility(View.VISIBLE);
                yearsEmpty.setVisibility(View.GONE);

                orderLl.setVisibility(View.VISIBLE);
                orderLlOuter.setVisibility(View.VISIBLE);
                payTypeLl.setVisibility(View.VISIBLE);
                payTypeView.setVisibility(View.VISIBLE);
            }
            otherDepositAdapter.setZfb(isZfb);
            // startTime is replaced as well, so the start-day shortcuts offset from the saved
            // start date.
            tvStartTime.setText(tenantsLeaseInfo.getLeaseStartTime());
            startTime = tenantsLeaseInfo.getLeaseStartTime();
            // The term is rebuilt only when all three parts are present. setTimeLong recomputes an
            // end date, which the next line then replaces with the saved end date or the
            // placeholder text.
            if (tenantsLeaseInfo.getLimitYear() != null && tenantsLeaseInfo.getLimitMonth() != null && tenantsLeaseInfo.getLimitDay() != null) {
                setTimeLong(tenantsLeaseInfo.getLimitYear(), tenantsLeaseInfo.getLimitMonth(), tenantsLeaseInfo.getLimitDay());
            }
            tvTimeStop.setText(TextUtils.isEmpty(tenantsLeaseInfo.getLeaseEndTime()) ? "合同结束时间" : tenantsLeaseInfo.getLeaseEndTime());
            // Converting to a signed lease in the isZfb or businessType 10 mode forces monthly
            // payment; in every other case the saved cadence is restored.
            if (msgType.equals("转为签约")) {
                if (businessType == 10 || isZfb) {
                    typePay = 1;
                    tvPayType.setText("月付");
                } else {
                    tvPayType.setText(tenantsLeaseInfo.getPaymentMethodName());
                    typePay = tenantsLeaseInfo.getPaymentMethod();
                }
            } else {

                tvPayType.setText(tenantsLeaseInfo.getPaymentMethodName());
                typePay = tenantsLeaseInfo.getPaymentMethod();

            }
            et_rent_price.setText(TextUtils.isEmpty(tenantsLeaseInfo.getLeasePrice()) ? "" : tenantsLeaseInfo.getLeasePrice());
            tvFixPrice.setText(TextUtils.isEmpty(tenantsLeaseInfo.getLeasePricingMoney()) ? "" : tenantsLeaseInfo.getLeasePricingMoney());
            tvLowPrice.setText(TextUtils.isEmpty(tenantsLeaseInfo.getLeasePriceLow()) ? "" : tenantsLeaseInfo.getLeasePriceLow());
            etFdZjf.setText(TextUtils.isEmpty(tenantsLeaseInfo.getLandlordBrokerageFee()) ? "" : tenantsLeaseInfo.getLandlordBrokerageFee());
            etZkZjf.setText(TextUtils.isEmpty(tenantsLeaseInfo.getTenantsBrokerageFee()) ? "" : tenantsLeaseInfo.getTenantsBrokerageFee());

            // Matches the saved IsOnlinePay code against the list; with no match, the default
            // chosen in initView stays.
            if (tenantsLeaseInfo.getIsOnlinePay() != null) {

                Iterator<PayMethod> iterator = mIsOnlinePayList.iterator();
                while (iterator.hasNext()) {
                    PayMethod methodData = iterator.next();
                    if (tenantsLeaseInfo.getIsOnlinePay() == methodData.getCode()) {
                        tv_pay_mode.setText(methodData.getDesc());
                        mPayMode = methodData.getCode();
                        break;
                    }
                }

            }
            if (isZfb) {
                etYajin.setFocusable(false);//使之不能获得焦点
                etYajin.setFocusableInTouchMode(false);//默认是true
            } else {
                etYajin.setFocusable(true);
                etYajin.setFocusableInTouchMode(true);//默认是true
            }
            // A missing saved deposit is shown as "0".
            etYajin.setText(TextUtils.isEmpty(tenantsLeaseInfo.getDepositMoney()) ? "0" : tenantsLeaseInfo.getDepositMoney());

            // A saved fee wins. Without one, "转为签约" recomputes from the first service config, e.g.
            // rent 2000 and point 10 give 200 with two decimals; other modes leave the fee blank.
            // businessType 12 is never touched here.
            if (!TextUtils.isEmpty(tenantsLeaseInfo.getServiceMoney())) {
                tvFwfContent.setText(tenantsLeaseInfo.getServiceMoney());
            } else {
                if (msgType.equals("转为签约")) {
                    if (dataDTO.getServiceConfigList() != null && !dataDTO.getServiceConfigList().isEmpty()) {
                        if (businessType != 12) {
                            String b = BigDecimalUtils.div(dataDTO.getServiceConfigList().get(0).getPoint(), "100", 2);
                            String totaFd = BigDecimalUtils.mul(et_rent_price.getText().toString(), b, 2);
                            tvFwfContent.setText(totaFd);
                        }
                    } else {
                        if (businessType != 12) {
                            tvFwfContent.setText("");
                        }
                    }
                } else {
                    if (businessType != 12) {
                        tvFwfContent.setText("");
                    }
                }
            }


            // Cleared only after every restore, so later edits recompute fees normally.
            isSet = false;
            }

            if (businessType == 10 || isZfb) {
                spOrderFwf.setFocusable(false);
                spOrderFwf.setEnabled(false);
            } else {
                spOrderFwf.setFocusable(true);
                spOrderFwf.setEnabled(true);
            }

        }


    }


    /**
     * Single click dispatcher for every view registered through setOnclickListeners in initView.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // The toggle is ignored in "租客续约" mode; otherwise it flips isZfb and clearData
            // rebuilds the form for the new mode.
            case R.id.rel_zfb:
                if (msgType.equals("租客续约")) {
                    return;
                }
                if (isZfb) {
                    isZfb = false;
                    GlideUtils.loadCommonImage(getContext(), R.mipmap.icon_unselect_all, imgZfb);
                } else {
                    isZfb = true;
                    GlideUtils.loadCommonImage(getContext(), R.mipmap.icon_select, imgZfb);
                }
                clearData();
                break;
            // Codes passed to checkPhonePermissions: 1 scans an ID, 2 scans a bank card, 3 and 4
            // pick ID images and 5 picks the bank card image.
            case R.id.iv_id_card:
                checkPhonePermissions(1);
                break;
            case R.id.iv_id_card_1:
                // An empty slot starts an image pick; a filled one opens the preview.
                if (TextUtils.isEmpty(idCard1)) {
                    checkPhonePermissions(3);
                } else {
                    zjPreview(1);
                }
                break;
            case R.id.iv_id_card_2:
                if (TextUtils.isEmpty(idCard2)) {
                    checkPhonePermissions(4);
                } else {
                    zjPreview(2);
                }
                break;
            // Clearing both URL and id makes eventPostData drop this image.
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

            case R.id.iv_bank_card:
                checkPhonePermissions(2);
                break;
            case R.id.iv_bank_card_1:
                if (TextUtils.isEmpty(bankCard1)) {
                    checkPhonePermissions(5);
                } else {
                    List<LocalMedia> list = new ArrayList<LocalMedia>();
                    LocalMedia media = new LocalMedia();
                    media.setPath(bankCard1);
                    media.setMimeType("image/jpeg");
                    list.add(media);
                    MdUtils.getInstance().openPreviewPhoto(proConText, 0, list);
                }
                break;
            case R.id.iv_bank_card_delete_1:
                bankCard1 = "";
                ivBankCard1.setImageResource(R.mipmap.icon_add_picture_all);
                ivBankCardDelete1.setVisibility(View.GONE);
                bankCardId1 = "";
                break;
            case R.id.tv_card_type:
            case R.id.ll_card_type:
                showCardTypes();
                break;
            // Start-date edits, including the shortcuts below, are blocked in "租客续约" mode.
            case R.id.ll_start_time:
                if (!msgType.equals("租客续约")) {
                    startTimePicker.show();
                }
                break;
            case R.id.start_day_1:
                if (!msgType.equals("租客续约")) {
                    setStartDay(0);
                }
                break;
            case R.id.start_day_2:
                if (!msgType.equals("租客续约")) {
                    setStartDay(1);
                }
                break;
            case R.id.start_day_3:
                if (!msgType.equals("租客续约")) {
                    setStartDay(2);
                }
                break;
            case R.id.start_day_4:
                if (!msgType.equals("租客续约")) {
                    setStartDay(3);
                }
                break;
            case R.id.start_day_5:
                if (!msgType.equals("租客续约")) {
                    setStartDay(4);
                }
                break;
            case R.id.start_day_6:
                if (!msgType.equals("租客续约")) {
                    setStartDay(5);
                }
                break;
            // In the isZfb or businessType 10 mode a quick term also resets the fee spinner to
            // position 1.
            case R.id.years_1:
                clickSelectTime(0);
                if (businessType == 10 || isZfb) {
                    spOrderFwf.setSelection(1);
                }
                break;
            case R.id.years_2:
                clickSelectTime(1);
                if (businessType == 10 || isZfb) {
                    spOrderFwf.setSelection(1);
                }
                break;
            case R.id.years_3:
                clickSelectTime(2);
                if (businessType == 10 || isZfb) {
                    spOrderFwf.setSelection(1);
                }
                break;
            case R.id.years_4:
                clickSelectTime(3);
                if (businessType == 10 || isZfb) {
                    spOrderFwf.setSelection(1);
                }
                break;
            case R.id.pay_type_0:
                clickSelectPayType(0);
                break;
            case R.id.pay_type_1:
                clickSelectPayType(1);
                break;
            case R.id.pay_type_2:
                clickSelectPayType(2);
                break;
            case R.id.pay_type_3:
                clickSelectPayType(3);
                break;
            case R.id.ll_time_long:
                timeLongPicker.show();
                break;
            case R.id.ll_time_stop:
                stopTimePicker.show();
                break;
            case R.id.tv_bank:
            case R.id.ll_bank:
                showBanks();
                break;

            // The hint depends on orderType; types other than 2 and 3 show nothing.
            case R.id.iv_deposit_w:
                if (orderType == 3) {
                    new TenantDepositInfoWDialog(proConText).show(getChildFragmentManager(), "TenantDepositInfoWDialog");
                } else if (orderType == 2) {
                    new TenantDialog(5).show(getChildFragmentManager(), "TenantDialog");
                }

                break;
            case R.id.ll_order:
                showDayDialog();
                break;

            case R.id.order_one_tv:
                clickSelectOrderTime(0);
                break;
            case R.id.order_two_tv:
                clickSelectOrderTime(1);
                break;
            case R.id.order_there_tv:
                clickSelectOrderTime(2);
                break;
            case R.id.order_four_tv:
                clickSelectOrderTime(3);
                break;
            // checkRequired gets an empty msg, so it validates without posting, and the data is
            // posted here just before the listener moves on.
            case R.id.tv_next:
                if (checkRequired("") && isShowSave) {
                    eventPostData();
                    paramsListener.oTenantOtherInfoReady();
                }
                break;
            case R.id.tv_before:
                paramsListener.onTenantInfoReady();
                break;
            // isDanYuan is raised before setText so the unit watcher skips this programmatic
            // change.
            case R.id.tv_danyuan_1:
                isDanYuan = true;
                etDanyuan.setText("1");
                setlectDanyuan(0);
                break;
            case R.id.tv_danyuan_2:
                isDanYuan = true;
                etDanyuan.setText("2");
                setlectDanyuan(1);
                break;
            case R.id.tv_danyuan_3:
                isDanYuan = true;
                etDanyuan.setText("3");
                setlectDanyuan(2);
                break;
            case R.id.tv_danyuan_4:
                isDanYuan = true;
                etDanyuan.setText("4");
                setlectDanyuan(3);
                break;
            case R.id.ll_pay_type:
                showPayTypeSelect();
                break;
            // The house-book icon runs the certificate recognition path, not the picture grid
            // upload.
            case R.id.iv_house_book:
                onAddTfSdqPicClickListener.onAddPicClick();
                break;
        }
    }


    /**
     * Highlights the button at position and resets the others; -1 or any value outside 0 to 3
     * clears all of them.
     */
    public void setlectDanyuan(int position) {
        for (int i = 0; i < danYuanButtons.size(); i++) {
            if (position == i) {
                danYuanButtons.get(i).setBackgroundResource(R.drawable.fill_blue_button_4dp);
                danYuanButtons.get(i).setTextColor(Color.parseColor("#ffffff"));
            } else {
                danYuanButtons.get(i).setBackgroundResource(R.drawable.empty_f2f2f2_4dp);
                danYuanButtons.get(i).setTextColor(Color.parseColor("#FF333333"));
            }
        }
    }


    /**
     * Uploads the image under the fixed name "energyPic" and hands the returned URL to
     * getHouseInfo; a failed upload shows nothing.
     */
    public void ocrImg(String url) {
        OssUtils.upLoadImage((BaseActivity) getActivity(), "energyPic", url, new UpLoadImageListener() {
            @Override
            public void onBefore() {

            }

            @Override
            public void onSucceess(String img) {
                getHouseInfo(img);
            }

            @Override
            public void onFailed() {
            }

            @Override
            public void onFinish() {

            }
        });
    }


    /**
     * 获取房屋信息
     */
    private void getHouseInfo(String url) {
        // Posts the image URL to recognizeReCert. With code "200" it fills the address and
        // certificate number, writing blanks for missing fields; any other code shows the server
        // message.
        Map params = new HashMap();
        params.put("imgUrl", url);
        HttpUtils.post(getActivity(), HttpUrlInter.recognizeReCert(), new Gson().toJson(params), new HttpCallBack() {
            @Override
            public void OnSucceess(String s) {
                Logger.d("识别 = " + s);
                RecognizeReCertVO vo = new Gson().fromJson(s, RecognizeReCertVO.class);
                if (!vo.getCode().equals("200")) {
                    ToasterUtils.show(vo.getMessage());
                    return;
                }
                if (vo.getData() != null) {
                    etPropertyName.setText(TextUtils.isEmpty(vo.getData().getRealestateAddress()) ? "" : vo.getData().getRealestateAddress());
                    etCqbh.setText(TextUtils.isEmpty(vo.getData().getCertificateNumber()) ? "" : vo.getData().getCertificateNumber());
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

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }
        });
    }


    /**
     * Bank card scan result: fills only the bank name and number, so the bank code from an earlier
     * wheel pick stays.
     */
    @Subscribe
    public void getBankCard(BankResultLandlordEvent event) {
        tv_bank.setText(event.getName());
        et_bank_number.setText(event.getNumber());
    }


    /**
     * 选择银行名称
     */

    public void showBanks() {
        // With no bank list the dialog is not opened. Otherwise the wheel starts at the first bank
        // whose name contains the shown text, or at 0 when the text is blank.
        if (dataDTO.getBankList() == null || dataDTO.getBankList().isEmpty()) {
            ToasterUtils.show("暂无可选银行");
            return;
        }
        PropertyBanksDialog dialog = new PropertyBanksDialog(bankListener, "请选择银行名称");
        dialog.show(getFragmentManager(), "PropertyBanksDialog");
        if (tv_bank.getText().toString().equals("")) {
            dialog.setData(dataDTO.getBankList(), 0);
        } else {
            for (int i = 0; i < dataDTO.getBankList().size(); i++) {
                if (dataDTO.getBankList().get(i).name.contains(tv_bank.getText().toString().trim())) {
                    dialog.setData(dataDTO.getBankList(), i);
                    break;
                }

            }
        }
    }



    /**
     * 展示证件预览
     */
    private void zjPreview(int position) {
        // Builds the preview from the non-empty ID slots in slot order.
        List<LocalMedia> list = new ArrayList<LocalMedia>();
        LocalMedia media = new LocalMedia();
        LocalMedia media1 = new LocalMedia();
        if (!idCard1.equals("") && !idCard2.equals("")) {
            media.setPath(idCard1);
            media1.setPath(idCard2);
            media.setMimeType("image/jpeg");
            media1.setMimeType("image/jpeg");
            list.add(media);
            list.add(media1);
        } else if (!idCard1.equals("")) {
            media.setPath(idCard1);
            media.setMimeType("image/jpeg");
            list.add(media);
        } else if (!idCard2.equals("")) {
            media1.setPath(idCard2);
            media1.setMimeType("image/jpeg");
            list.add(media1);
        }

        // The start index is position minus one, so position 2 opens on the second image when both
        // exist; a single image always opens at index 0.
        MdUtils.getInstance().openPreviewPhoto(proConText, list.size() > 1 ? position - 1 : 0, list);
    }



    /**
     * 验证相机和存储权限
     */
    public void checkPhonePermissions(int act) {
        // Permissions are requested on each call. act 1 and 6 scan an ID, 2 scans a bank card, 3
        // to 5 pick a landlord image, and any other value is a picture slot offset by 10.
        SoulPermission.getInstance().checkAndRequestPermissions(
                Permissions.build(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE),
                new CheckRequestPermissionsListener() {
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
                        } else if (act == 5) {
                            selectCardImage(3);
                        } else if (act == 6) {
                            scanIdCard();
                        } else {
                            selectHousePicture(act - 10);
                        }
                    }

                    @Override
                    public void onPermissionDenied(Permission[] refusedPermissions) {
                        ToasterUtils.show("您拒绝了相关权限的使用，无法进行该操作");
                    }
                });
    }



    /**
     * 选择照片
     */
    public void selectHousePicture(int position) {
        // which 1 opens the camera and 2 the gallery; the slot position is also used as the dialog
        // tag.
        new AlbumAndCameraSelectDialog(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 1) {
                    // 拍照
                    selectImageForCamera(position);
                } else if (which == 2) {
                    // 相册
                    selectImageForAlbum(position);
                }
            }
        }, null).show(getChildFragmentManager(), position + "");
    }



    /**
     * Starts the scanner in mode 1; scanIdCard uses mode 0 with the same location value.
     */
    public void scanBankCard() {
        Intent intent = new Intent(proConText, ScanIdActivity.class);
        intent.putExtra("mode", 1);
        intent.putExtra("location", "tenant_landlord");
        startActivity(intent);
    }


    /**
     * position 1 and 2 are the ID slots and 3 is the bank card. The gallery allows two images only
     * when both ID slots are empty, otherwise one.
     */
    public void selectCardImage(int position) {
        new CheckOutVideoAndImageDialog(getActivity(), new TenantBillConfirmListener() {
            @Override
            public void confirm(String msg) {
                if (msg.equals("相册")) {
                    int maxNum = 2;
                    if (position == 3) {
                        maxNum = 1;
                    } else {
                        if (!TextUtils.isEmpty(idCard1)) {
                            maxNum = 1;
                        } else if (!TextUtils.isEmpty(idCard2)) {
                            maxNum = 1;
                        }
                    }
                    ImageSelectUtils.selectImages(getActivity(), maxNum, null, new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(List<LocalMedia> result) {
                            YjwTools.getCompanyUse(getActivity(), result.size(), "surplusImageNum", resultUseCompanyBean -> {
                                            if (resultUseCompanyBean.isCompanyUse()) {
                                                Logger.d("[====================" + " " + result.size());
                                                // Two picked images go to slots 1 and 2 in order,
                                                // whichever slot was tapped; a single image goes to
                                                // the tapped slot.
                                                if (result.size()>1) {
                                                    for (int i = 0; i < result.size(); i++) {
                                                        String path = "";
                                                        if (result.get(i).isCompressed()) {
                                                            path = result.get(i).getCompressPath();
                                                        } else {
                                                            path = result.get(i).getRealPath();
                                                        }
                                                        uploadIdImg(i+1, path);
                                                    }
                                                } else {
                                                    String path = "";
                                                    if (result.get(0).isCompressed()) {
                                                        path = result.get(0).getCompressPath();
                                                    } else {
                                                        path = result.get(0).getRealPath();
                                                    }
                                                    if (position == 1) {
                                                        uploadIdImg(1,path);
                                                    } else if (position == 2){
                                                        uploadIdImg(2,path);
                                                    } else {
                                                        uploadIdImg(3,path);
                                                    }
                                                }
                                            } else {
                                                new TenantDialogTwo(31, (type, state) -> {}, YjwTools.getMseContent("surplusImageNum", resultUseCompanyBean.getCompanyNum()), "余量提示").show(getChildFragmentManager(), "TenantDialogTwo");
                                            }
                                    }
                            );
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                } else {
                    ImageSelectUtils.takeImage(getActivity(), null, new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(List<LocalMedia> result) {
                            YjwTools.getCompanyUse(getActivity(), result.size(), "surplusImageNum", resultUseCompanyBean -> {
                                            if (resultUseCompanyBean.isCompanyUse()) {
                                                String path = "";
                                                if (result.get(0).isCompressed()) {
                                                    path = result.get(0).getCompressPath();
                                                } else {
                                                    path = result.get(0).getRealPath();
                                                }
                                                if (position == 1) {
                                                    uploadIdImg(1,path);
                                                } else if (position == 2){
                                                    uploadIdImg(2,path);
                                                } else {
                                                    uploadIdImg(3,path);
                                                }
                                            } else {
                                                new TenantDialogTwo(31, (type, state) -> {}, YjwTools.getMseContent("surplusImageNum", resultUseCompanyBean.getCompanyNum()), "余量提示").show(getChildFragmentManager(), "TenantDialogTwo");
                                            }
                                    }
                            );
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                }
            }
        }).show(getChildFragmentManager(), "CheckOutVideoAndImageDialog");
    }


    /**
     * Uploads with an empty name and reports through IdCardLandlordImageEvent: 1 before, 2
     * finished, 3 success with the slot and URL, 4 failure.
     */
    public void uploadIdImg(final int position, String path) {

        OssUtils.upLoadImage((BaseActivity) getActivity(),
                "",
                path, new UpLoadImageListener() {
                    @Override
                    public void onFinish() {
                        EventBus.getDefault().post(new IdCardLandlordImageEvent(2));
                    }

                    @Override
                    public void onBefore() {
                        EventBus.getDefault().post(new IdCardLandlordImageEvent(1));
                    }

                    @Override
                    public void onSucceess(String url) {
                        Logger.d(" =========证件照片 " + url);
                        EventBus.getDefault().post(new IdCardLandlordImageEvent(3, position, url));

                    }

                    @Override
                    public void onFailed() {
                        EventBus.getDefault().post(new IdCardLandlordImageEvent(4));

                    }


                });
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setIdImage(IdCardLandlordImageEvent event) {
        if (event.getType() == 1) {
            showProgressDialog();
        } else if (event.getType() == 2) {
            removeProgressDialog();
        } else if (event.getType() == 3) {
            // Slots 1 and 2 set the ID images and any other slot sets the bank card; ids are
            // cleared because these are new uploads.
            if (event.getPosition() == 1) {
                idCard1 = event.getUrl();
                idCardId1 = "";
                ivIdCardDelete1.setVisibility(View.VISIBLE);
                GlideUtils.loadCommonImage(proConText, event.getUrl(), ivIdCard1);
            } else if (event.getPosition() == 2) {
                idCard2 = event.getUrl();
                idCardId2 = "";
                ivIdCardDelete2.setVisibility(View.VISIBLE);
                GlideUtils.loadCommonImage(proConText, event.getUrl(), ivIdCard2);
            } else {
                bankCard1 = event.getUrl();
                bankCardId1 = "";
                ivBankCardDelete1.setVisibility(View.VISIBLE);
                GlideUtils.loadCommonImage(proConText, event.getUrl(), ivBankCard1);
            }


        } else if (event.getType() == 4) {

            ToasterUtils.show("上传图片失败");
        }
    }



    public void scanIdCard() {
        startActivity(new Intent(proConText, ScanIdActivity.class)
                .putExtra("mode", 0)
                .putExtra("location", "tenant_landlord"));
    }



    /**
     * ID scan result fills name, number and address; when setFdInfoData attached the name watcher,
     * the name is also copied to the payee field.
     */
    @Subscribe
    public void getIdCard(IdResultLandlordEvent evetn) {
        etName.setText(evetn.getName());
        etCard.setText(evetn.getNumber());
        etLandlordAddress.setText(evetn.getAddress());
    }



 /**
  * Opens the card-type wheel at its first entry.
  */
 public void showCardTypes() {


        if (card != null) {
            for (int i = 0; i < cardTypes.size(); i++) {

                if (cardTypes.get(i) == card) {
                    break;
                }
            }
        }

        CardTypeDialog dialog = new CardTypeDialog(cardTypeOnSelectListener,"请选择证件类型");
        dialog.show(getFragmentManager(), "CardTypeDialog");
        dialog.setData(cardTypes, 0);
    }


    /**
     * Resets the form after the isZfb toggle: term, cadence, rent, fee, deposit, billing days and
     * pay mode return to defaults, then mode-specific defaults follow. Landlord and property
     * fields are kept.
     */
    private void clearData() {
        tvTimeLong.setText("");
        for (int i = 0; i < yearViewList.size(); i++) {
            yearViewList.get(i).setBackgroundResource(R.drawable.empty_f2f2f2_4dp);
            yearViewList.get(i).setTextColor(Color.parseColor("#FF323233"));
        }
        tvTimeStop.setText("");
        typePay = 0;
        tvPayType.setText("");
        payType0.setBackgroundResource(R.drawable.empty_f2f2f2_4dp);
        payType1.setBackgroundResource(R.drawable.empty_f2f2f2_4dp);
        payType2.setBackgroundResource(R.drawable.empty_f2f2f2_4dp);
        payType3.setBackgroundResource(R.drawable.empty_f2f2f2_4dp);
        payType0.setTextColor(Color.parseColor("#FF323233"));
        payType1.setTextColor(Color.parseColor("#FF323233"));
        payType2.setTextColor(Color.parseColor("#FF323233"));
        payType3.setTextColor(Color.parseColor("#FF323233"));
        et_rent_price.setText("");
        // mPayMode becomes 1 with the text "线上交租" first, and the lookups below then replace it
        // with the list's own code.
        mPayMode = 1;
        tv_pay_mode.setText("线上交租");
        spOrderDate.setSelection(0);
        tvFwfType.setText("随房租支付");
        tvFwfContent.setText("");
        isShowOrder = false;
        etYajin.setText("0");
        clickSelectOrderTime(-1);
        if (isZfb) {
            etYajin.setFocusable(false);
            etYajin.setFocusableInTouchMode(false);
            // The isZfb mode takes the deposit-free billing defaults, disables llPayInfo, hides
            // the 1-month button and billing rows, and fixes the cadence to monthly.
            if (dataDTO.getDepositFreeDateSetType() != null) {
                spOrderDate.setSelection(dataDTO.getDepositFreeDateSetType());
            }
            tvOrder.setText(dataDTO.getDepositFreeAdvanceDay() != null ? dataDTO.getDepositFreeAdvanceDay() + "" : "");
            llZjf.setVisibility(View.GONE);
            for (PayMethod mIsOnlinePay : mIsOnlinePayList) {
                if (mIsOnlinePay.getDesc().equals("线上交租")) {
                    tv_pay_mode.setText(mIsOnlinePay.getDesc());
                    mPayMode = mIsOnlinePay.getCode();
                    break;

                }

            }
            removeClickListeners(llPayInfo);
            years4.setVisibility(View.GONE);
            yearsEmpty.setVisibility(View.VISIBLE);
            orderLl.setVisibility(View.GONE);
            orderLlOuter.setVisibility(View.GONE);

            typePay = 1;
            tvPayType.setText("月付");
            payTypeLl.setVisibility(View.GONE);
            payTypeView.setVisibility(View.GONE);
        } else {
            etYajin.setFocusable(true);
            etYajin.setFocusableInTouchMode(true);
                // As in the Alipay branch, a null setting leaves the spinner at position 0.
                if (dataDTO.getDateSetType() != null) {
                    spOrderDate.setSelection(dataDTO.getDateSetType());
                }
            tvOrder.setText(dataDTO.getAdvanceDay() != null ? dataDTO.getAdvanceDay() + "" : "");
            if (businessType == 10) {
                removeClickListeners(llPayInfo);
                years4.setVisibility(View.GONE);
                yearsEmpty.setVisibility(View.VISIBLE);
                orderLl.setVisibility(View.GONE);
                orderLlOuter.setVisibility(View.GONE);

                typePay = 1;
                tvPayType.setText("月付");
                payTypeLl.setVisibility(View.GONE);
                payTypeView.setVisibility(View.GONE);
            } else {
                addClickListeners(llPayInfo);
                years4.setVisibility(View.VISIBLE);
                yearsEmpty.setVisibility(View.GONE);
                orderLl.setVisibility(View.VISIBLE);
                orderLlOuter.setVisibility(View.VISIBLE);


                typePay = 0;
                tvPayType.setText("");
                payTypeLl.setVisibility(View.VISIBLE);
                payTypeView.setVisibility(View.VISIBLE);
            }
            // businessType 12 resets the fee to "0" and defaults to "线下交租"; other types default to
            // "线上交租".
            if (businessType == 12) {
                llZjf.setVisibility(View.VISIBLE);
                tvFwfContent.setText("0");
                for (PayMethod mIsOnlinePay : mIsOnlinePayList) {
                    if (mIsOnlinePay.getDesc().equals("线下交租")) {
                        tv_pay_mode.setText(mIsOnlinePay.getDesc());
                        mPayMode = mIsOnlinePay.getCode();
                        break;

                    }

                }
            } else {
                llZjf.setVisibility(View.GONE);
                for (PayMethod mIsOnlinePay : mIsOnlinePayList) {
                    if (mIsOnlinePay.getDesc().equals("线上交租")) {
                        tv_pay_mode.setText(mIsOnlinePay.getDesc());
                        mPayMode = mIsOnlinePay.getCode();
                        break;

                    }

                }
            }

        }
        if (businessType == 10 || isZfb) {
            spOrderFwf.setFocusable(false);
            spOrderFwf.setEnabled(false);
        } else {
            spOrderFwf.setFocusable(true);
            spOrderFwf.setEnabled(true);
        }
        // Deposit rows are reloaded from the saved lease or from the settings. The
        // "meishuidian_deposit" row gets cost "500", written into the source bean itself, before
        // the adapter and snapshot are refilled.
        if (dataDTO.getData() != null) {
            AddTenantLease tenantsLeaseInfo = dataDTO.getData().getTenantsLeaseInfo();
            if (tenantsLeaseInfo.getOtherDepositList() != null && !tenantsLeaseInfo.getOtherDepositList().isEmpty()) {
                for (int i = 0; i < tenantsLeaseInfo.getOtherDepositList().size(); i++) {
                    if (tenantsLeaseInfo.getOtherDepositList().get(i).getDicCode().equals("meishuidian_deposit")) {
                        tenantsLeaseInfo.getOtherDepositList().get(i).setCost("500");
                        break;
                    }
                }
                otherDepositData.clear();
                otherDepositAdapter.setData(tenantsLeaseInfo.getOtherDepositList());

                for (int i = 0; i < tenantsLeaseInfo.getOtherDepositList().size(); i++) {
                    AddTenantSetting.DataBean.OtherDepositListBean bean = new AddTenantSetting.DataBean.OtherDepositListBean();
                    bean.setCost(tenantsLeaseInfo.getOtherDepositList().get(i).getCost());
                    bean.setDicId(tenantsLeaseInfo.getOtherDepositList().get(i).getDicId());
                    otherDepositData.add(bean);
                }
            }

        } else {
            if (dataDTO.getOtherDepositList() != null && !dataDTO.getOtherDepositList().isEmpty()) {
                for (int i = 0; i < dataDTO.getOtherDepositList().size(); i++) {
                    if (dataDTO.getOtherDepositList().get(i).getDicCode().equals("meishuidian_deposit")) {
                        dataDTO.getOtherDepositList().get(i).setCost("500");
                        break;
                    }
                }
                otherDepositData.clear();
                otherDepositAdapter.setData(dataDTO.getOtherDepositList());

                for (int i = 0; i < dataDTO.getOtherDepositList().size(); i++) {
                    AddTenantSetting.DataBean.OtherDepositListBean bean = new AddTenantSetting.DataBean.OtherDepositListBean();
                    bean.setCost(dataDTO.getOtherDepositList().get(i).getCost());
                    bean.setDicId(dataDTO.getOtherDepositList().get(i).getDicId());
                    otherDepositData.add(bean);
                }
            }
        }
        otherDepositAdapter.setZfb(isZfb);
    }



    /**
     * Opens the pay-mode wheel at the entry whose description matches the shown text, or at 0 when
     * the text is blank.
     */
    private void showPayModeDialog() {
        if (mIsOnlinePayList == null || mIsOnlinePayList.size() == 0) {
            ToasterUtils.show("暂无可选交租方式");
            return;
        }
        PayPickDialog wheelSelectOneDialog = new PayPickDialog(isOnlinePayListener,"请选择交租方式");

        wheelSelectOneDialog.show(getFragmentManager(), "PropertyPickDialog");
        if (tv_pay_mode.getText().toString().equals("")) {
            wheelSelectOneDialog.setData(mIsOnlinePayList, 0);
        } else {
            for (int i = 0; i < mIsOnlinePayList.size(); i++) {
                if (mIsOnlinePayList.get(i).getDesc().equals(tv_pay_mode.getText().toString().trim())) {
                    wheelSelectOneDialog.setData(mIsOnlinePayList, i);
                    break;
                }
            }

        }
    }


    /**
     * Needs both a rent and a term. Sends rent, term parts and mDepositMode to computeMoney; with
     * code "200" the returned agency fee fills the field and the bounds, and any positive fee
     * switches the pay mode to "线上交租".
     */
    private void getNetServiceMoney() {
        if (TextUtils.isEmpty(et_rent_price.getText().toString().trim())) {
            return;
        }
        if (contractTime == null) {
            return;
        }
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("companyId", PreferencesUtils.getString(proConText, "companyId"));
        httpParams.put("rentingPrice", et_rent_price.getText().toString().trim());
        httpParams.put("limitYear", contractTime.getYear());
        httpParams.put("limitMonth", contractTime.getMonth());
        httpParams.put("limitDay", contractTime.getDay());

        httpParams.put("hasDeposit", mDepositMode);

        HttpUtils.get(proConText, HttpUrlInter.computeMoney(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.e("getNetServiceMoney = " + result);
                ComputMoneyVOModel computMoneyVOModel = GsonUtils.parseFromJson(result, ComputMoneyVOModel.class);
                if (computMoneyVOModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!"200".equals(computMoneyVOModel.getCode())) {
                    ToasterUtils.show(computMoneyVOModel.getMessage());
                    return;
                }
                tvFwfContent.setText(computMoneyVOModel.getData().getAgencyFee() + "");
                if (computMoneyVOModel.getData().getAgencyFee() > 0) {
                    for (PayMethod mIsOnlinePay : mIsOnlinePayList) {
                        if (mIsOnlinePay.getDesc().equals("线上交租")) {
                            tv_pay_mode.setText(mIsOnlinePay.getDesc());
                            mPayMode = mIsOnlinePay.getCode();
                            break;

                        }

                    }
                }
                maxAgencyFee = computMoneyVOModel.getData().getAgencyFee();
                minAgencyFee = computMoneyVOModel.getData().getAgencyFeeMin();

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
     * Compares the shown start date with startTime plus 1, 2, 3, 5, 7 and getWeek days and
     * highlights the matching shortcut; if none matches, the earlier highlight is left as it is.
     */
    private void setTimeStartCompare() {


        try {
            int selectDay = -1;
            String oldDate = DateUtils.getOldDateNew(startTime, 1, "yyyy-MM-dd");
            String oldDate2 = DateUtils.getOldDateNew(startTime, 2, "yyyy-MM-dd");
            String oldDate3 = DateUtils.getOldDateNew(startTime, 3, "yyyy-MM-dd");
            String oldDate5 = DateUtils.getOldDateNew(startTime, 5, "yyyy-MM-dd");
            String oldDate7 = DateUtils.getOldDateNew(startTime, 7, "yyyy-MM-dd");
            String oldDate9 = DateUtils.getOldDateNew(startTime, DateUtils.getWeek(startTime), "yyyy-MM-dd");
            // later matches take precedence over earlier ones
            if (tvStartTime.getText().toString().equals(oldDate)) {
                selectDay = 0;
            }
            if (tvStartTime.getText().toString().equals(oldDate2)) {
                selectDay = 1;
            }
            if (tvStartTime.getText().toString().equals(oldDate3)) {
                selectDay = 2;
            }
            if (tvStartTime.getText().toString().equals(oldDate5)) {
                selectDay = 3;
            }
            if (tvStartTime.getText().toString().equals(oldDate7)) {
                selectDay = 4;
            }
            if (tvStartTime.getText().toString().equals(oldDate9)) {
                selectDay = 5;
            }
            if (selectDay != -1) {
                for (int i = 0; i < dayRtList.size(); i++) {
                    dayRtList.get(i).getDelegate().setBackgroundColor(Color.parseColor(i == selectDay ? "#FF3665C0" : "#FFF2F2F2"));
                    dayRtList.get(i).setTextColor(Color.parseColor(i == selectDay ? "#ffffff" : "#FF333333"));
                }


            }


        } catch (ParseException e) {
            e.printStackTrace();
        }
    }


    /**
     * Highlights shortcut pos and moves the start date by its offset, e.g. pos 3 adds 5 days to
     * startTime. An offset of 0, from an unknown pos or a getWeek result of 0, changes nothing.
     */
    private void setStartDay(int pos) {
        for (int i = 0; i < dayRtList.size(); i++) {
            dayRtList.get(i).getDelegate().setBackgroundColor(i == pos ? Color.parseColor("#FF3665C0") : Color.parseColor("#ffffff"));
            dayRtList.get(i).setTextColor(Color.parseColor(i == pos ? "#ffffff" : "#FF323233"));
        }

        int i = 0;
        if (pos == 0) {
            i = 1;
        } else if (pos == 1) {
            i = 2;
        } else if (pos == 2) {
            i = 3;
        } else if (pos == 3) {
            i = 5;
        } else if (pos == 4) {
            i = 7;
        } else if (pos == 5) {
            i = DateUtils.getWeek(startTime);
        }
        if (i == 0) return;

        addStartDays(i);

    }


    /**
     * Adds days to startTime rather than to the shown date, so tapping several shortcuts never
     * adds them up; the end date is then recomputed.
     */
    private void addStartDays(int i) {
        if (TextUtils.isEmpty(startTime)) return;
        Calendar instance = Calendar.getInstance();
        instance.setTime(DateUtils.string2Date(startTime, "yyyy-MM-dd"));


        instance.add(Calendar.DATE, i);
        tvStartTime.setText(getTime(instance.getTime()));
        setTimeLd();

    }



    /**
     * Date pickers open on tomorrow, computed as now plus 86400000 ms, and show only the year,
     * month and day wheels.
     */
    @Override
    public TimePickerView initCustomTimePicker(PickTimeSetListener pickTimeSetListener) {//日期选择器
        Calendar calendar = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        int inday = 86400000;//默认选中明天
        calendar.setTimeInMillis(calendar.getTimeInMillis()+(long)inday);

        int startyear = endDate.get(Calendar.YEAR);
        startDate.set(startyear,0,1);
        int yearadd = 20;//设置最大的年份
        endDate.set(startyear+yearadd,11,31);
        TimePickerView pvCustomTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                pickTimeSetListener.onTimeSelect(date,v);
            }
        }).setDate(calendar)
                .setLayoutRes(R.layout.dialog_date_select, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        pickTimeSetListener.customLayout(v);
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.8f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xFF24AD9D)
                .setDecorView((ViewGroup) getActivity().getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        return pvCustomTime;
    }


    /**
     * Three wheels over the year, month and day lists, starting at 0/0/0; confirm and cancel texts
     * are set before the listener wires the buttons.
     */
    @Override
    public OptionsPickerView initCustomOptionPicker(PickTimeSetListener pickTimeSetListener) {//合同时长
        OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                pickTimeSetListener.onOptionsSelect(options1,options2,options3,v);

            }
        }).setLayoutRes(R.layout.dialog_options_select, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_complete);
                final TextView ivCancel = (TextView)  v.findViewById(R.id.tv_clear);
                tvSubmit.setText("确定");
                ivCancel.setText("取消");
                pickTimeSetListener.customLayout(v);

            }
        })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                    }
                })
                .setLineSpacingMultiplier(1.8f)
                .setLabels("年", "月", "天")
                .setDecorView((ViewGroup) getActivity().getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        pvCustomOptions.setNPicker(yearList,mongthList,dayList);
        pvCustomOptions.setSelectOptions(0,0,0);
        return  pvCustomOptions;
    }




    /**
     * Formats with a new SimpleDateFormat in the default locale and time zone on each call.
     */
    @Override
    public String getTime(Date date) {//格式化为 yyyy-MM-dd
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }


    /**
     * Rejects an all-zero term. Otherwise it stores the term and shows it, e.g. "1年0月0天"; in the
     * isZfb or businessType 10 mode it asks the server for fees unless isSet, then updates the end
     * date and rechecks the cadence.
     */
    @Override
    public void setTimeLong(int year, int month, int day) {//设置时长对应界面显示
        if (year==0&&month==0&&day==0){
            ToasterUtils.show("请选择有效的合同时长");
            return;
        }
        contractTime=new ContractTime(year,month,day);
        tvTimeLong.setText(year+"年"+month+"月"+day+"天");
        if (isZfb||businessType==10){
            if (!isSet)getNetServiceMoney();
        }
        setTimeLd();
        showTipA();

    }

    /**
     * End date = start + years + months + days − 1 day, e.g. a start on the 15th with one month
     * ends on the 14th of the next month. Calendar clamps month ends, so the 31st plus one month
     * first lands on the next month's last day.
     */
    private void setTimeLd() {//设置截至时间（根据起始日期和合同时长计算截至日期）
        if (contractTime != null&&tvStartTime.getText()!=null) {
            Calendar ld = Calendar.getInstance();
            ld.setTime(DateUtils.string2Date(tvStartTime.getText().toString(),"yyyy-MM-dd"));
            if (contractTime.getYear() > 0) {
                ld.add(Calendar.YEAR, contractTime.getYear());
            }
            if (contractTime.getMonth() > 0) {
                ld.add(Calendar.MONTH, contractTime.getMonth());
            }
            if (contractTime.getDay() > 0) {
                ld.add(Calendar.DAY_OF_MONTH, contractTime.getDay());
            }
            ld.add(Calendar.DAY_OF_MONTH, -1);
            timeLong = getTime(ld.getTime());
            tvTimeStop.setText(getTime(ld.getTime()));


        }
    }


    /**
     * Quick terms: x 0 is 1 year, 1 is 6 months, 2 is 3 months and 3 is 1 month; the same x
     * selects the highlighted button.
     */
    @Override
    public void clickSelectTime(int x) {
        if (x==0){
            setTimeLong(1,0,0);
        }else if (x==1){
            setTimeLong(0,6,0);

        }else if (x==2){
            setTimeLong(0,3,0);
        }else if (x==3){
            setTimeLong(0,1,0);
        }
        for (int i = 0; i < yearViewList.size(); i++) {
            yearViewList.get(i).setBackgroundResource(i == x ? R.drawable.fill_blue_button_4dp :R.drawable.empty_f2f2f2_4dp);
            yearViewList.get(i).setTextColor(Color.parseColor(i ==x ? "#ffffff" : "#FF323233"));
        }
    }


    /**
     * Preselects the wheel at the cadence whose name matches the label, otherwise at index 0.
     */
    @Override
    public void showPayTypeSelect() {
        PaytypeDialog payTypeDialog = new PaytypeDialog(payTypeOnSelectListener,"请选择付租方式");
        payTypeDialog.show(getChildFragmentManager(),"PaytypeDialog");
        int typeRes =0;
        if (!TextUtils.isEmpty(tvPayType.getText().toString())){
            for (int i = 0; i <payTypeList.size() ; i++) {
                if (payTypeList.get(i).getName().equals(tvPayType.getText().toString())){
                    typeRes = i;
                    break;
                }
            }
        }
        payTypeDialog.setData(payTypeList,typeRes);
    }


    /**
     * Button x maps to list index 0, 5, 2 or 4, and any x above 2 falls to 4.
     */
    @Override
    public void clickSelectPayType(int x) {//选择支付方式
        int res = 0;
        if (x==0){
            res = 0;
        }else if (x==1){
            res = 5;
        }else if (x==2){
            res = 2;
        }else {
            res = 4;
        }
        payTypeOnSelectListener.selected(payTypeList.get(res));

    }


    /**
     * Term months = month + 12 × year, with days ignored. A cadence type above that clears the
     * label and button styles, e.g. type 3 with a 0y2m term; typePay keeps its value, but the
     * empty label then fails checkRequired. Runs only when both a term and a cadence exist.
     */
    @Override
    public void showTipA() {//显示温馨提示A
        if (contractTime!=null&&typePay!=0){
            int all = contractTime.getMonth()+contractTime.getYear()*12;
            if (typePay>all&&!TextUtils.isEmpty(tvPayType.getText().toString())){
                tvPayType.setText("");
                payType0.setBackgroundResource( R.drawable.empty_f2f2f2_4dp);
                payType1.setBackgroundResource( R.drawable.empty_f2f2f2_4dp);
                payType2.setBackgroundResource( R.drawable.empty_f2f2f2_4dp);
                payType3.setBackgroundResource( R.drawable.empty_f2f2f2_4dp);
                payType0.setTextColor(Color.parseColor("#FF333333"));
                payType1.setTextColor(Color.parseColor("#FF333333"));
                payType2.setTextColor(Color.parseColor("#FF333333"));
                payType3.setTextColor(Color.parseColor("#FF333333"));
                ToasterUtils.show("付租方式不能大于合同期限");
            }else {
                typePayResult = typePay;
            }
        }
    }


    /**
     * Rent, deposit and fee accept decimal numbers of up to 9 characters and share one watcher
     * factory.
     */
    @Override
    public void setEditTextChanged() {//设置文本输入监听
        et_rent_price.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
       et_rent_price.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
        et_rent_price.addTextChangedListener(setEditTextWatcher(et_rent_price));
        etYajin.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        etYajin.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
        etYajin.addTextChangedListener(setEditTextWatcher(etYajin));
        tvFwfContent.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        tvFwfContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
        tvFwfContent.addTextChangedListener(setEditTextWatcher(tvFwfContent));
    }


    /**
     * MoneyTextWatcher calls onTextReady, and the branch is chosen by the id of the edited field.
     */
    @Override
    public TextWatcher setEditTextWatcher(EditText editText) {
        return new MoneyTextWatcher(){
            @Override
            public void onTextReady(String text) {
                if (editText.getId() == R.id.et_price) {
                    //单价输入无需处理
                } else if (editText.getId() == R.id.et_rent_price) {//月租金变化时更新押金
                    // Deposit follows rent: mode 1 copies it rounded to two places and mode 2
                    // doubles it, e.g. rent 1500 gives 1500.00 or 3000.00, and a blank rent gives
                    // 0. businessType 12 is left alone, as is the isZfb mode in "租客续约".
                    if (mDepositMode == 1) {//默认方式
                        if (defaultDeposit == 1) {
                            if (!msgType.equals("租客续约")) {//非租客续约
                                if (TextUtils.isEmpty(et_rent_price.getText().toString().trim())) {
                                    etYajin.setText("0");

                                } else {
                                    if (businessType != 12) {//业务类型12不自动计算押金
                                        double yajin = ConvertUtil.convertToDouble(et_rent_price.getText().toString().trim(), 0.00);
                                        etYajin.setText(ConvertUtil.roundOne(yajin, 2));
                                    }
                                }
                            } else {//租客续约
                                if (!isZfb) {//支付宝进入时不自动计算押金
                                    if (TextUtils.isEmpty(et_rent_price.getText().toString().trim())) {
                                        etYajin.setText("0");
                                    } else {
                                        if (businessType != 12) {//业务类型12不自动计算押金
                                            double yajin = ConvertUtil.convertToDouble(et_rent_price.getText().toString().trim(), 0.00);
                                            etYajin.setText(ConvertUtil.roundOne(yajin, 2));
                                        }
                                    }
                                }
                            }
                        } else if (defaultDeposit == 2) {//押金为月租金两倍
                            if (TextUtils.isEmpty(et_rent_price.getText().toString().trim())) {
                                etYajin.setText("0");
                            } else {
                                double yajin = ConvertUtil.convertToDouble(et_rent_price.getText().toString().trim(), 0.00) * 2;
                                etYajin.setText(ConvertUtil.roundOne(yajin, 2));
                            }
                        }
                    } else {//押金无
                        etYajin.setText("0");
                    }
                    // Fees: the isZfb or businessType 10 mode asks the server; businessType 12
                    // sets both brokerage fields to half the rent, e.g. 3000 gives 1500.00; other
                    // types recompute from the service config matching fwfType.
                    if (businessType == 10||isZfb) {//根据月租金重新获取服务费
                        if (!isSet)getNetServiceMoney();
                    } else {
                        if (businessType == 12){
                            if (!isSet){
                                if (!TextUtils.isEmpty(et_rent_price.getText().toString())){
                                    String zjf  = BigDecimalUtils.mul(et_rent_price.getText().toString(),"0.5",2);
                                    etFdZjf.setText(zjf);
                                    etZkZjf.setText(zjf);
                                }
                            }
                        }else {
                            if (TextUtils.isEmpty(et_rent_price.getText().toString())) {//服务费
                                tvFwfContent.setText("");
                            } else {//计算服务费
                                if (fwfType != -1) {
                                    if (dataDTO.getServiceConfigList() != null && !dataDTO.getServiceConfigList().isEmpty()) {
                                        for (int i = 0; i < dataDTO.getServiceConfigList().size(); i++) {
                                            if (fwfType == dataDTO.getServiceConfigList().get(i).getServiceMode()) {
                                                if (businessType != 12) {//单租金类型不显示服务费
                                                    String fwf = BigDecimalUtils.div(dataDTO.getServiceConfigList().get(i).getPoint(), "100", 2);
                                                    String fwfPrice = BigDecimalUtils.mul(et_rent_price.getText().toString(), fwf, 2);
                                                    tvFwfContent.setText(fwfPrice);
                                                }
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                            //设置为线上交租
                            if (businessType != 12) //单租金类型
                                switch (businessType) {
                                    // Both switch arms select the "线上交租" entry.
                                    case 10:
                                    case 11:
                                        for (PayMethod bean : mIsOnlinePayList) {
                                            if (bean.getDesc().equals("线上交租")) {
                                                tv_pay_mode.setText(bean.getDesc());
                                                mPayMode = bean.getCode();
                                                break;
                                            }
                                        }
                                        break;
                                    default:
                                        for (PayMethod bean : mIsOnlinePayList) {
                                            if (bean.getDesc().equals("线上交租")) {
                                                tv_pay_mode.setText(bean.getDesc());
                                                mPayMode = bean.getCode();
                                                break;
                                            }
                                        }
                                        break;
                                }
                        }
                    }
                }else if (editText.getId() ==  R.id.tv_fwf_content){
                    //设置为线上交租
                    if (businessType != 10 && !isZfb) {
                        // Editing the fee outside the isZfb or businessType 10 mode selects "线上交租"
                        // except for businessType 12; inside that mode only a positive fee does.
                        if (businessType != 12) {//单租金类型
                            for (PayMethod bean : mIsOnlinePayList) {
                                if (bean.getDesc().equals("线上交租")) {
                                    tv_pay_mode.setText(bean.getDesc());
                                    mPayMode = bean.getCode();
                                    break;
                                }
                            }
                        }
                    } else if (!TextUtils.isEmpty(text)&&Double.parseDouble(text)>0) {
                        for (PayMethod bean : mIsOnlinePayList) {
                            if (bean.getDesc().equals("线上交租")) {
                                tv_pay_mode.setText(bean.getDesc());
                                mPayMode = bean.getCode();
                                break;
                            }
                        }
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

        };
    }


    /**
     * Always returns true; no price comparison is made.
     */
    @Override
    public Boolean showTipPrice(String money,String type) {
        return true;
    }


    /**
     * Creates the deposit adapter and loads rows from the settings, then from a saved lease, which
     * replaces them when it has any; otherDepositData mirrors each row's cost and dicId.
     */
    @Override
    public void setAdapterList() {//设置其他押金适配器列表
        otherDepositAdapter = new WriteTenantOtherDepositAdapter(new ArrayList<>(),proConText,R.layout.adapter_tenant_other_all_info,"update",businessType,isZfb,msgType);
        tenantDepositRv.setLayoutManager(new LinearLayoutManager(proConText));
        otherDepositAdapter.setAttentionClickListener(attentionClickListener);
        tenantDepositRv.setAdapter(otherDepositAdapter);
        if (dataDTO.getOtherDepositList() != null && (!dataDTO.getOtherDepositList().isEmpty())) {//若已选有
            otherDepositData.clear();
            otherDepositAdapter.setData(dataDTO.getOtherDepositList());
            for (int i = 0; i < dataDTO.getOtherDepositList().size(); i++) {
                AddTenantSetting.DataBean.OtherDepositListBean otherDeposit = new AddTenantSetting.DataBean.OtherDepositListBean();
                otherDeposit.setCost(dataDTO.getOtherDepositList().get(i).getCost());
                otherDeposit.setDicId(dataDTO.getOtherDepositList().get(i).getDicId());
                otherDepositData.add(otherDeposit);
            }
        }
        if (dataDTO.getData() != null) {//租客续约已选
            AddTenantLease tenantsLeaseInfo = dataDTO.getData().getTenantsLeaseInfo();
            if (tenantsLeaseInfo.getOtherDepositList() != null && !tenantsLeaseInfo.getOtherDepositList().isEmpty()) {
                otherDepositData.clear();
                otherDepositAdapter.setData(tenantsLeaseInfo.getOtherDepositList());
                for (int i = 0; i < tenantsLeaseInfo.getOtherDepositList().size(); i++) {
                    AddTenantSetting.DataBean.OtherDepositListBean otherDeposit = new AddTenantSetting.DataBean.OtherDepositListBean();
                    otherDeposit.setCost(tenantsLeaseInfo.getOtherDepositList().get(i).getCost());
                    otherDeposit.setDicId(tenantsLeaseInfo.getOtherDepositList().get(i).getDicId());
                    otherDepositData.add(otherDeposit);
                }
            }
        }
    }



    /**
     * Joins the option ids, posts them with type and businessType, shows the server message and
     * calls getChildOptions, which has an empty body here.
     */
    @Override
    public void setDefaultChildOptions(int type, List<String> optionId) {
        String s = "";
        if (optionId.size() > 0) {
            s = TextStringUtils.listToString(optionId);
        }

        TenantDefaultOptionParam param = new TenantDefaultOptionParam(type, businessType, s);

        HttpUtils.post(proConText, HttpUrlW.setDefauldChildOptions(), new Gson().toJson(param), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String data) {
                Logger.d(data);
                CommonWorkResult workResult = GsonUtils.parseFromJson(data, CommonWorkResult.class);
                if (workResult == null) {
                    ToasterUtils.show("网络访问失败");
                } else {
                    ToasterUtils.show(workResult.getMessage());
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
     * Mode 2 lists days 1 to 30 of the month, and other modes list 0 to 45 days; the wheel opens
     * at the first entry.
     */
    @Override
    public void showDayDialog() {
        DayDialog dialog = new DayDialog(dayOnSelectListener, orderType == 2 ? "请选择日期" : "请选择天数", orderType == 2 ? "号" : "天");
        dialog.show(getChildFragmentManager(), "DayDialog");
        ArrayList<String> list = new ArrayList<>();
        list.clear();
        if (orderType == 2) {
            for (int i = 1; i < 31; i++) {
                list.add("" + i);
            }
        } else {
            for (int i = 0; i < 46; i++) {
                list.add("" + i);
            }
        }
        dialog.setData(list, 0);
    }


    /**
     * Positions 0 to 3 write 5, 10, 15 or 30. Any other position, such as -1 from clearData,
     * writes nothing and clears every button.
     */
    @Override
    public void clickSelectOrderTime(int position) {
        if (position == 0) {
            tvOrder.setText(String.valueOf(5));
        } else if (position == 1) {
            tvOrder.setText(String.valueOf(10));
        } else if (position == 2) {
            tvOrder.setText(String.valueOf(15));
        } else if (position == 3) {
            tvOrder.setText(String.valueOf(30));
        }
        for (int i = 0; i < orderViewList.size(); i++) {
            if (i == position) {
                orderViewList.get(i).setBackgroundResource(R.drawable.fill_blue_button_4dp);
            } else {
                orderViewList.get(i).setBackgroundResource(R.drawable.empty_f2f2f2_4dp);
            }
            orderViewList.get(i).setTextColor(Color.parseColor(i == position ? "#ffffff" : "#FF323233"));
        }
    }


    /**
     * Recomputes one step and cascades. With AddLeaseMoney 0 the step is a percentage, otherwise a
     * fixed amount, e.g. base 1000 and value 5 give 1050 or 1005, and a non-positive base or value
     * gives 0. The result becomes the next step's base.
     */
    @Override
    public void setIncreaseChanged(int position, double baseMoney) {
        increaseDetails.get(position).setBaseMoney(baseMoney);
        if (increaseDetails.get(position).getAddLeaseMoney().intValue() == 0) {
            increaseDetails.get(position).setAddMoney(baseMoney * (Double.valueOf(increaseDetails.get(position).getAddValue().doubleValue()) / 100 + 1));
        } else {
            increaseDetails.get(position).setAddMoney((baseMoney > 0 && increaseDetails.get(position).getAddValue().doubleValue() > 0) ? increaseDetails.get(position).getAddValue().doubleValue() + baseMoney : 0);
        }
        if (++position < increaseDetails.size()) {
            setIncreaseChanged(position, increaseDetails.get(position - 1).getAddMoney());
        }
    }


    /**
     * 校验必填项，msg 非空且允许保存时提交数据
     *
     * @param msg
     * @return
     */
    @Override
    public boolean checkRequired(String msg) {
        //合同开始时间
        if (TextUtils.isEmpty(tvStartTime.getText().toString())) {
            // Checks run in screen order and stop at the first failure, which shows one toast and
            // returns false.
            ToasterUtils.show("请选择合同开始时间");
            return false;
        }
        //合同期限
        if (TextUtils.isEmpty(tvTimeLong.getText().toString())) {
            ToasterUtils.show("请选择合同期限");
            return false;
        }
        //合同期限范围
        if (!isZfb && businessType != 10) {
            // Outside the isZfb or businessType 10 mode only businessType 12 is range-checked: 1
            // month to exactly 3 years, so 3y1m or 0y0m20d fail.
            if (businessType == 12) {
                if (contractTime != null) {
                    if (contractTime.getYear() > 3) {
                        ToasterUtils.show("合同期限最小一个月，最大三年");
                        return false;
                    }
                    if (contractTime.getYear() == 0 && contractTime.getMonth() < 1) {
                        ToasterUtils.show("合同期限最小一个月，最大三年");
                        return false;
                    }
                    if (contractTime.getYear() == 3 && contractTime.getMonth() > 0) {
                        ToasterUtils.show("合同期限最小一个月，最大三年");
                        return false;
                    }
                    if (contractTime.getYear() == 3 && contractTime.getDay() > 0) {
                        ToasterUtils.show("合同期限最小一个月，最大三年");
                        return false;
                    }
                }
            }
        } else {
            // The mode's 3-month to 1-year rule is checked again because a saved lease or a quick
            // button can set the term without going through the wheel check.
            if (contractTime != null) {
                if (contractTime.getYear() > 1) {
                    ToasterUtils.show("合同期限最小三个月，最大一年");
                    return false;
                }
                if (contractTime.getYear() == 0 && contractTime.getMonth() < 3) {
                    ToasterUtils.show("合同期限最小三个月，最大一年");
                    return false;
                }
                if (contractTime.getYear() == 1 && contractTime.getMonth() > 0) {
                    ToasterUtils.show("合同期限最小三个月，最大一年");
                    return false;
                }
                if (contractTime.getYear() == 1 && contractTime.getDay() > 0) {
                    ToasterUtils.show("合同期限最小三个月，最大一年");
                    return false;
                }
            }
        }


        //合同结束时间
        if (TextUtils.isEmpty(tvTimeStop.getText().toString())) {
            ToasterUtils.show("请输入合同结束时间");
            return false;
        }
        //付租方式
        if (TextUtils.isEmpty(tvPayType.getText().toString())) {
            ToasterUtils.show("请选择付租方式");
            return false;
        }
        //信用免押，支付宝
        if (isZfb && !tvPayType.getText().toString().equals("月付")) {
            ToasterUtils.show("支付宝信用免押只能选择月付");
            return false;
        }
        //出租价格
        if (TextUtils.isEmpty(et_rent_price.getText().toString().trim())) {
            ToasterUtils.show("请输入出租价格");
            return false;
        }
        //出租价格
        if (businessType != 10 && businessType != 12) {
            // The floor comes from the saved lease when one exists, otherwise from the settings;
            // businessType 10 and 12 skip it.
            if (dataDTO.getData() != null) {
                if (Double.parseDouble(et_rent_price.getText().toString()) < Double.parseDouble(dataDTO.getData().getTenantsLeaseInfo().getLeasePriceLow())) {
                    ToasterUtils.show("出租价格不能低于底价");
                    return false;
                }
            } else {
                if (Double.parseDouble(et_rent_price.getText().toString()) < Double.parseDouble(dataDTO.getLowprice())) {
                    ToasterUtils.show("出租价格不能低于底价");
                    return false;
                }
            }
        }
        //房屋押金
        if (mDepositMode == 1 && TextUtils.isEmpty(etYajin.getText().toString())) {
            // mDepositMode is always 1 here, so a blank deposit always fails.
            ToasterUtils.show("请输入房屋押金");
            return false;
        }

        //其他费用
        for (int i = 0; i < otherDepositAdapter.getData().size(); i++) {
            // Every deposit row needs a cost; the toast names the first empty row.
            if (StringUtils.isEmpty(otherDepositAdapter.getData().get(i).getCost())) {
                ToasterUtils.show("请填写" + otherDepositAdapter.getData().get(i).getDicName());
                return false;
            }
        }
        //没水点押金
        if (isZfb || businessType == 10) {
            // In the isZfb or businessType 10 mode the "meishuidian_deposit" row must be at least
            // 500, e.g. 499.99 fails.
            for (int i = 0; i < otherDepositAdapter.getData().size(); i++) {
                if (!TextUtils.isEmpty(otherDepositAdapter.getData().get(i).getDicCode()) && otherDepositAdapter.getData().get(i).getDicCode().equals("meishuidian_deposit")) {
                    if (StringUtils.isEmpty(otherDepositAdapter.getData().get(i).getCost()) || ConvertUtil.convertToDouble(otherDepositAdapter.getData().get(i).getCost(), 0) < 500) {
                        ToasterUtils.show("请填写" + otherDepositAdapter.getData().get(i).getDicName()+"且不能低于500元");
                        return false;
                    }
                }
            }

        }

        String serviceCharge = tvFwfContent.getText().toString().trim();

        //服务费
        if (TextUtils.isEmpty(serviceCharge)) {
            ToasterUtils.show("请输入服务费");
            return false;
        }else {
            // An unparsable fee counts as -1 in this comparison.
            if(isZfb || businessType == 10) {
                if(ConvertUtil.convertToDouble(serviceCharge,-1) < minAgencyFee) {
                    ToasterUtils.show("服务费不能小于"+minAgencyFee);
                    return false;
                }
            }
        }

        //中介费
        if (llZjf.getVisibility() == View.VISIBLE) {

            // Brokerage fields are required only while llZjf is visible.
            if (TextUtils.isEmpty(etFdZjf.getText().toString())) {
                ToasterUtils.show("请输入房东中介费");
                return false;
            }
            if (TextUtils.isEmpty(etZkZjf.getText().toString())) {
                ToasterUtils.show("请输入租客中介费");
                return false;
            }
        }
        // Landlord checks: businessType 10 needs property text, a real picture and a unit; 12
        // needs only the picture; both need card type, name, number, an ID image and a phone that
        // passes PatternUtils.
        if (llFdInfo.getVisibility() == View.VISIBLE) {
            String type = tvCardType.getText().toString();
            if (businessType == 10) {
                if (etPropertyName.getText() == null || etPropertyName.getText().toString().isEmpty()) {
                    ToasterUtils.show("请输入房本地址");
                    return false;
                }
                if (etCqbh.getText() == null || etCqbh.getText().toString().equals("")) {
                    ToasterUtils.show("请输入产权证编号");
                    return false;
                }
                if (housePictureAdapter.getData().isEmpty()) {
                    ToasterUtils.show("请上传房产证图片");
                    return false;
                } else {
                    // A single entry is the empty add slot when its URL is null.
                    if (housePictureAdapter.getData().size() == 1) {
                        if (housePictureAdapter.getData().get(0).getUrl() == null) {
                            ToasterUtils.show("请上传房产证图片");
                            return false;
                        }
                    }
                }
                if (TextUtils.isEmpty(etDanyuan.getText().toString())) {
                    ToasterUtils.show("请输入单元");
                    return false;
                }
            }
            if (businessType == 12) {
                if (housePictureAdapter.getData().isEmpty()) {
                    ToasterUtils.show("请上传房产证图片");
                    return false;
                } else {
                    if (housePictureAdapter.getData().size() == 1) {
                        if (housePictureAdapter.getData().get(0).getUrl() == null) {
                            ToasterUtils.show("请上传房产证图片");
                            return false;
                        }
                    }
                }
            }
            if (TextUtils.isEmpty(type)) {
                ToasterUtils.show("请选择证件类型");
                return false;
            }
            if (TextUtils.isEmpty(etName.getText().toString())) {
                ToasterUtils.show("请输入房东姓名");
                return false;
            }
            String card = etCard.getText().toString();
            if (TextUtils.isEmpty(card)) {
                ToasterUtils.show("请输入证件号码");
                return false;
            }

            // Only the type named "身份证" gets the exact 18-character check.
            if ("身份证".equals(type)) {
                if (card.length() != 18) {
                    ToasterUtils.show("请输入正确格式的身份证号码");
                    return false;
                }
            }
            if (TextUtils.isEmpty(idCard1) && TextUtils.isEmpty(idCard2)) {
                ToasterUtils.show("请上传身份证照片");
                return false;
            }
            String phone = etPhone.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                ToasterUtils.show("请输入手机号码");
                return false;
            }
            if (!PatternUtils.isPhoneNumber(phone)) {
                ToasterUtils.show("请输入正确格式的手机号码");
                return false;
            }

            // Address and bank details are required only for businessType 10, and the trimmed
            // payee must equal the landlord name exactly.
            if (businessType == 10) {
                if (TextUtils.isEmpty(etLandlordAddress.getText().toString())) {
                    ToasterUtils.show("请输入通信地址");
                    return false;
                }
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
                if (TextUtils.isEmpty(etSkName.getText().toString().trim())) {
                    ToasterUtils.show("请输入收款人");
                    return false;
                } else {
                    if (!etSkName.getText().toString().trim().equals(etName.getText().toString())) {
                        ToasterUtils.show("银行卡持卡人必须为房东本人！");
                        return false;
                    }
                }
            }
        }

        // A non-empty msg makes a passing validation also post the data.
        if (!msg.equals("")) {
            if (!isShowSave) return false;
            eventPostData();
        }
        return true;
    }

    /**
     * Keeps the latest non-null model posted by other screens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(AddTenantCollectJjModel result){
        Logger.d("租客信息1：" + new Gson().toJson(result));
        if (result != null){
            this.result = result;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getReturnParams(AddUpdateTenantJjModel result){
        Logger.d("租客信息11：" + new Gson().toJson(result));
        if (result != null){
            addResult = result;
        }
    }

    /**
     * Builds AddTenantLease from the screen and posts it last; with the landlord section visible,
     * AddLandlordInfoParams and AddHouseParams are posted first.
     */
    @Override
    public void eventPostData(){
        AddTenantLease addTenantLease = new AddTenantLease();
        AddLandlordInfoParams addLandlordInfoParams = new AddLandlordInfoParams();
        AddHouseParams addHouseParams = new AddHouseParams();
        //支付宝免押金
        addTenantLease.setIsAlipayDepositFree(isZfb ? 1 : 0);
        //租约开始时间
        addTenantLease.setLeaseStartTime(tvStartTime.getText().toString());
        //租约结束时间
        addTenantLease.setLeaseEndTime(tvTimeStop.getText().toString());
        //合同时长
        if (contractTime != null){
            addTenantLease.setLimitYear(contractTime.getYear());
            addTenantLease.setLimitMonth(contractTime.getMonth());
            addTenantLease.setLimitDay(contractTime.getDay());
        }
        //支付方式
        addTenantLease.setPaymentMethod(typePay);
        //房租-元/月
        addTenantLease.setLeasePrice(et_rent_price.getText().toString());
        //房价底价
        addTenantLease.setLeasePricingMoney(tvFixPrice.getText().toString());
        addTenantLease.setLeasePriceLow(tvLowPrice.getText().toString());
        //押金
        addTenantLease.setDepositMoney(etYajin.getText().toString());
        //其他押金
        if (otherDepositAdapter.getData() != null && !otherDepositAdapter.getData().isEmpty()){
            addTenantLease.setOtherDepositList(otherDepositAdapter.getData());
        }
        //是否线上支付
        addTenantLease.setIsOnlinePay(mPayMode);
        //是否有押金
        addTenantLease.setHasDeposit(mDepositMode);
        //服务费
        addTenantLease.setServiceMoney(tvFwfContent.getText().toString());
        //服务费方式
        addTenantLease.setServiceMode(fwfType);
        //日期设置类型
        if (orderType != -1){
            addTenantLease.setDateSetType(orderType);
        }
        //提前天数
        if (orderType != 3 && !tvOrder.getText().toString().equals("")){
            // AdvanceDay is skipped for type 3 or a blank value and otherwise parsed as an
            // integer.
            addTenantLease.setAdvanceDay(Integer.valueOf(tvOrder.getText().toString()));
        }
        //租客，房东佣金
        if (llZjf.getVisibility() == View.VISIBLE){
            addTenantLease.setLandlordBrokerageFee(etFdZjf.getText().toString());
            addTenantLease.setTenantsBrokerageFee(etZkZjf.getText().toString());
        }
        //房东信息是否可见
        if (llFdInfo.getVisibility() == View.VISIBLE){
            addHouseParams.setRealEstateAddress(TextUtils.isEmpty(etPropertyName.getText().toString()) ? null : etPropertyName.getText().toString());
            addHouseParams.setCertificateNo(TextUtils.isEmpty(etCqbh.getText().toString()) ? null : etCqbh.getText().toString());
            addHouseParams.setUnitName(TextUtils.isEmpty(etDanyuan.getText().toString()) ? null : etDanyuan.getText().toString());
            List<AddHousingPictureDTO> list = new ArrayList<>();
            // The add slot has a null URL and is dropped; prefilled entries carry id and imgId,
            // new uploads neither.
            if (!housePictureAdapter.getData().isEmpty()){
                for (int i=0;i<housePictureAdapter.getData().size();i++){
                    AddHousingPictureDTO dto = new AddHousingPictureDTO();
                    String url = housePictureAdapter.getData().get(i).getUrl();
                    dto.setPictureUrl(url);
                    dto.setPictureCategory(1);
                    dto.setPictureType(1);
                    if (housePictureAdapter.getData().get(i).imgId != null){
                        dto.setImgId(housePictureAdapter.getData().get(i).imgId);
                    }
                    if (housePictureAdapter.getData().get(i).getId() != null){
                        dto.setId(housePictureAdapter.getData().get(i).id);
                    }
                    if (url != null){
                        list.add(dto);
                    }
                }
            }
            if (!list.isEmpty()){
                addHouseParams.setPropertyImgList(list);
            }
            // card must be set here, which checkRequired ensures through the card-type label set
            // together with it.
            addLandlordInfoParams.setLandlordIdType("" + card.getType());
            addLandlordInfoParams.setLandlordIdCard(etCard.getText().toString());
            addLandlordInfoParams.setLandlordName(etName.getText().toString());
            addLandlordInfoParams.setLandlordPhone(etPhone.getText().toString());
            addLandlordInfoParams.setLandlordMailAddress(etLandlordAddress.getText().toString());
            addLandlordInfoParams.setLandlordTransferBank(tv_bank.getText().toString());
            addLandlordInfoParams.setLandlordBankDeposit(etBankOpen.getText().toString());
            addLandlordInfoParams.setLandlordAccountNumber(et_bank_number.getText().toString());
            addLandlordInfoParams.setLandlordTransferName(etSkName.getText().toString());
            addLandlordInfoParams.setLandlordBankAbbr(mCurrentbankAbbreviation);

            // ID images use category 3 and the bank image category 16; a saved id is sent as both
            // ImgId and Id.
            List<AddHousingPictureDTO> listImg = new ArrayList<>();
            if (!idCard1.equals("")){
                AddHousingPictureDTO dto = new AddHousingPictureDTO();
                dto.setPictureUrl(idCard1);
                dto.setPictureType(1);
                dto.setPictureCategory(3);
                if (!TextUtils.isEmpty(idCardId1)){
                    dto.setImgId(idCardId1);
                    dto.setId(idCardId1);
                }
                listImg.add(dto);
            }
            if (!idCard2.equals("")){
                AddHousingPictureDTO dto = new AddHousingPictureDTO();
                dto.setPictureUrl(idCard2);
                dto.setPictureType(1);
                dto.setPictureCategory(3);
                if (!TextUtils.isEmpty(idCardId2)){
                    dto.setImgId(idCardId2);
                    dto.setId(idCardId2);
                }
                listImg.add(dto);
            }
            addLandlordInfoParams.setIdCardImgList(listImg);
            List<AddHousingPictureDTO> bankList = new ArrayList<>();
            if (!bankCard1.equals("")){
                AddHousingPictureDTO dto = new AddHousingPictureDTO();
                dto.setPictureUrl(bankCard1);
                dto.setPictureType(1);
                dto.setPictureCategory(16);
                if (!TextUtils.isEmpty(bankCardId1)){
                    dto.setImgId(bankCardId1);
                    dto.setId(bankCardId1);
                }
                bankList.add(dto);
            }
            addLandlordInfoParams.setBankImgList(bankList);

            EventBus.getDefault().post(addLandlordInfoParams);
            EventBus.getDefault().post(addHouseParams);
        }
        EventBus.getDefault().post(addTenantLease);
    }




    /**
     * The host must be AddTenantActivity, or the cast throws.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mMain = (AddTenantActivity) context;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tenant_deposite_info_all;
    }



    @Override
    public void clickSelectTenantUser(int position) {

    }


    @Override
    public void clickSelectDeposit(int position) {

    }


    @Override
    public void clickSelectIncrese(int increasingPosition, String text) {

    }


    /**
     * When the deposit field has focus and both fields are filled, the deposit is rounded to two
     * places.
     */
    @Override
    public void checkFocus() {
        if (etYajin.hasFocus()){
            if (!TextUtils.isEmpty(et_rent_price.getText().toString()) && !TextUtils.isEmpty(etYajin.getText().toString())){
                Double yj = Double.valueOf(etYajin.getText().toString());
                etYajin.setText(ConvertUtil.roundOne(yj, 2));
            }
        }
    }


    @Override
    public void setIncreaseDetails() {

    }


    @Override
    public void showIncreasingInfo(int position, String price, String time, int timeTypePosition) {

    }


    @Override
    public void showTip() {

    }


    @Override
    public void setOrderSpinner() {

    }


    @Override
    public void getChildOptions(int type) {

    }



    @Override
    public void showUseDialog() {

    }


    @Override
    public void showChannelDialog() {

    }


    /**
     * Unregisters so no events reach the destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
