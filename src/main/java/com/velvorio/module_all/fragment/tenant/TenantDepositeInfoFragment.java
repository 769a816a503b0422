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

/**
 * 添加租户-租赁类型中的租赁信息
 */
public class TenantDepositeInfoFragment extends BaseFragment implements View.OnClickListener, TenantDepositeInfoFragmentController {
    private TextView tvBefore, tvNext,tvDanyuan1,tvDanyuan2,tvDanyuan3,tvDanyuan4, tvStartTime, tvTimeStop,
            tv_pay_mode,tv_bank,tvTimeLong;


    private TextView years1, years2, years3, years4, yearsEmpty;
    private List<TextView> yearViewList, danYuanButtons;
    private RoundTextView startDay1,startDay2,startDay3,startDay4,startDay5,startDay6;
    private TextView orderOneTv, orderTwoTv,orderThereTv,orderFourTv;
    private ImageView iv_order_right, ivBankCard1,ivBankCard;
    private EditText etCqbh, et_rent_price, et_bank_number, etBankOpen, etSkName,
            etLandlordAddress,etName,etPhone,etCard;
    private RecyclerView rvFangchanzheng;

    private AddTenantParamsListener paramsListener;
    private TimePickerView startTimePicker,stopTimePicker;
    private OptionsPickerView timeLongPicker;
    private List<TenantIncreasingModel.DataDTO> increaseDetails = new ArrayList<>();
    private ArrayList<String> yearList = new ArrayList<>();
    private ArrayList<String> dayList = new ArrayList<>();
    private ArrayList<String> mongthList = new ArrayList<>();
    private AddTenantActivity mMain;
    private List<PickBean> mDepositeList;
    private LinearLayout ll_bank,ll_pay_mode,llTimeStop,llCardType,
            llFdInfo,llNoDeposit,llZjf;
    private List<PayType> payTypeList = new ArrayList<>();
    private List<PayType> payTypeListDep = new ArrayList<>();
    private List<PayMethod> mIsOnlinePayList;
    private LinearLayout payTypeLl,orderLl,orderLlOuter,llPayTime,llPayInfo;
    private RecyclerView tenantDepositRv;
    private View payTypeView,viewTipTenant;
    private TextView payType0, payType1, payType2, payType3,tvOrder,tvCardType;
    private ImageView ivDepositW,ivPropertyMust,ivCqbhMust,ivBankMust,ivBankAddressMust,ivBankPicMust,
            ivZjAddressMust,ivSkMust,ivNumberMust,ivDanYuanMust,ivBankCardDelete1;
    private ImageView ivHouseBook,ivIdCard,ivIdCard1,ivIdCard2,ivIdCardDelete1,ivIdCardDelete2;
    private List<TextView> orderViewList, payTypeViewList;
    private Spinner spOrderDate,spOrderFwf;
    private int businessType;
    private AddTenantSetting.DataBean dataDTO;
    private String mCurrentbankAbbreviation;
    private String msgType;
    private int orderType = -1;

    private int fwfType = -1;//服务费类型

    private String tenantUse = "";

    private List<RoundTextView> dayRtList = new ArrayList<>();//放到对应布局中
    private String startTime = "";
    private int typePay = 0;//付款类型
    private int typePayResult = 0;//付款类型 结果
    private TextView tvPayType;
    private ContractTime contractTime = null;
    private String timeLong = "";
    private ImageView imgZfb;
    private RelativeLayout relZfb,relFwfType;
    private boolean isZfb = false;

    private int defaultDeposit = 1;
    private AddTenantCollectJjModel result = null;
    private AddUpdateTenantJjModel addResult = null;
    private String channel = "";//渠道
    private String rentalUse = "";

    private int mDepositMode = 1;//默认付费模式 即 一次性还是分期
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

    private double maxAgencyFee = -1;
    private double minAgencyFee = -1;
    private List<AddTenantSetting.DataBean.OtherDepositListBean> otherDepositData = new ArrayList<>();
    private WriteTenantOtherDepositAdapter otherDepositAdapter;
    private List<OrderType> fwfTypes = new ArrayList<>();
    private List<OrderType> orderTypes = new ArrayList<>();
    private boolean isSet = false;
    private EditText tvFwfContent;
    private boolean isFwf = false;
    private CardType card;
    private List<CardType> cardTypes = new ArrayList<>();
    private String idCard1 = "";
    private String idCard2 = "";
    private String idCardId1 = "";
    private String idCardId2 = "";
    private String bankCard1 = "";
    private String bankCardId1 = "";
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
            // isDanYuan is a one-shot guard: when set, the next text change is skipped once and
            // the flag is cleared, so a programmatic setText on the unit field does not re-run the
            // button selection it came from.
            if (!isDanYuan){
                if (s.length()>0){
                    // Only the exact texts "1" to "4" map to button indices 0 to 3; anything else,
                    // such as "5", "01" or " 1", selects index -1 and clears the buttons.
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
                    // An empty field also selects -1, so clearing the input clears the highlighted
                    // unit button.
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
            if (TextUtils.isEmpty(item.getUrl())) {
                // The slot index is offset by 10 before it goes to the permission check, so
                // position 0 arrives as 10 and position 3 as 13, keeping these requests apart from
                // other codes.
                checkPhonePermissions(pos + 10);

            } else {
                //预览方法
                List<HousePicture> data = housePictureAdapter.getData();
                List<LocalMedia> list = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getUrl() != null && !data.get(i).getUrl().equals("") && !data.get(i).getUrl().equals("null")) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath(housePictureAdapter.getData().get(i).getUrl());
                        // Every preview item is marked as JPEG whatever the real file type is.
                        localMedia.setMimeType("image/jpeg");
                        list.add(localMedia);
                    }
                }
                // pos is the adapter position, not the index in the filtered list; when empty
                // slots come before it, the two indices differ.
                MdUtils.getInstance().openPreviewPhoto(proConText, pos, list);
            }
        }

    };

    //选择证件类型，并按类型限制证件号长度
    WheelSelectOneDialog.OnSelectListener<CardType> cardTypeOnSelectListener = new WheelSelectOneDialog.OnSelectListener<CardType>() {
        @Override
        public void selected(CardType cardType) {
            // Picking the type that is already selected returns early, so the number already typed
            // is kept.
            if (card != null && card.getType() == cardType.getType()) {
                return;
            }
            // The number is cleared before the new length filter is set, because text typed for
            // one type may be too long or malformed for another.
            etCard.setText("");
            card = cardType;
            // card was just assigned from the callback argument, so this check only matters if the
            // dialog passes null; in that case the getName call below would still fail.
            if (card != null) {
                // Maximum lengths by type: 1 and 9 allow 18 characters, 2 and 4 allow 9, 3 allows
                // 8, and 5 to 8 allow 20. Any other type keeps the previous filter.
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
            // Camera and both storage permissions are requested together; the source dialog opens
            // only when all three are granted.
            SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build("android.permission.CAMERA",
                    "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"),
                    new CheckRequestPermissionsListener() {
                @Override
                public void onAllPermissionOk(Permission[] allPermissions) {
                    new CheckOutVideoAndImageDialog(getActivity(), new TenantBillConfirmListener() {
                        @Override
                        public void confirm(String msg) {
                            // The dialog reports its choice by label text; only "相册" opens the
                            // gallery, and any other reply opens the camera.
                            if (msg.equals("相册")) {
                                // One image at most is selected, so only the first result is read.
                                ImageSelectUtils.selectImages(getActivity(), 1, null, new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        // The compressed path is used when the picker produced
                                        // one; otherwise the original file path is used for
                                        // recognition.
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
            // The bank code is kept separately from the shown name, so the display text and the
            // code stay in step only through this callback.
            mCurrentbankAbbreviation = childDic.code;
            tv_bank.setText(childDic.name);
        }
    };

    //选择付费方式
    WheelSelectOneDialog.OnSelectListener<PayMethod> isOnlinePayListener = new WheelSelectOneDialog.OnSelectListener<PayMethod>() {
        @Override
        public void selected(PayMethod childDic) {
            tv_pay_mode.setText(childDic.getDesc());
            // The selected code is stored as the payment mode; the field comment lists 1 as pay
            // and 2 as deduct, with 1 as the default.
            mPayMode = childDic.getCode();
        }
    };

    private Boolean isShowSave = true;

    //其他押金输入金额后回写到对应条目
    WriteTenantOtherDepositAdapter.AttentionClickListener attentionClickListener = new WriteTenantOtherDepositAdapter.AttentionClickListener() {
        @Override
        public void callBack(String msg, int pos, String msgContent) {
            // Only the "输入" event is handled; other callback types from the adapter are ignored.
            if (msg.equals("输入")) {
                if (TextUtils.isEmpty(msgContent)) {
                    // An empty entry sets the cost to null rather than 0, so an empty value can be
                    // told apart from a zero amount.
                    otherDepositAdapter.getData().get(pos).setCost(null);
                } else {
                    // Text that cannot be parsed becomes 0.0, and the value is then rounded to 2
                    // decimals, so "12.345" is stored as about 12.35.
                    otherDepositAdapter.getData().get(pos).setCost(ConvertUtil.roundOne(ConvertUtil.convertToDouble(msgContent, 0.0), 2));
                }
            }
        }
    };

    boolean isShowOrder = false;
    String channelPos = "";
    String userPos = "";

    //合同开始时间选择
    PickTimeSetListener startSetListener = new PickTimeSetListener() {
        @Override
        public void customLayout(View v) {
            TextView view = (TextView) v.findViewById(R.id.tv_complete);
            TextView view1 = (TextView) v.findViewById(R.id.tv_clear);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // returnData is what sends the chosen date to onTimeSelect; the null check
                    // only guards that call, and dismiss below is still called on the same field.
                    if (startTimePicker != null) {
                        startTimePicker.returnData();
                    }
                    startTimePicker.dismiss();
                }
            });
            view1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clear only closes the picker; the date shown before is kept.
                    startTimePicker.dismiss();
                }
            });
        }

        @Override
        public void onTimeSelect(Date date, View v) {
            // After the start date changes, it is compared with the end date and the other
            // dependent values are refreshed, in that order.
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
            // The end date is checked only when a start date is set. A positive distance from
            // start to end means the end is earlier, so the pick is rejected with a toast and the
            // old end date stays.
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

}
