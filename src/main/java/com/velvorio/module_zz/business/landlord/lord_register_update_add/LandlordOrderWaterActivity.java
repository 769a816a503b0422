/*
 * Records a finance expense for a landlord's bill or goods record. The form is filled from a
 * serialized editor and intent extras. Payment methods and then causes are loaded one after the
 * other. The user picks an entry date, account, method, cause and voucher photos, then saving
 * validates the form and posts a JSON payload to one of two endpoints chosen by sourceType. Photo
 * handling loops through EventBus: the picker result posts an event, the subscriber uploads each
 * photo, and upload progress comes back as further events that swap local paths for remote URLs.
 * Choices made in dialogs (selectUserVO, idNameVO, cause, select) are kept in fields and read only
 * at save time.
 */
package com.velvorio.module_zz.business.landlord.lord_register_update_add;

import android.Manifest;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.listeners.MoneyTextWatcher;
import com.velvorio.listeners.PickTimeSetListener;
import com.velvorio.listeners.TenantBillConfirmListener;
import com.velvorio.listeners.UpLoadImageListener;
import com.velvorio.module_all.adapter.GridImageAdapter;
import com.velvorio.module_all.dialog.AccountSelectVOSelectDialog;
import com.velvorio.module_all.dialog.CheckOutVideoAndImageDialog;
import com.velvorio.module_all.dialog.PayReasonDialog;
import com.velvorio.module_all.dialog.WheelSelectOneDialog;
import com.velvorio.module_all.event.CheckOutTenantVideoAndImageEvent;
import com.velvorio.module_all.event.GoodsWaterFinishEvent;
import com.velvorio.module_all.event.OrderWaterFinishEvent;
import com.velvorio.module_all.listeners.LandlordOrderWaterActivityController;
import com.velvorio.module_qtg.dialog.QtgAddJzMcDialog;
import com.velvorio.module_zz.model.AccountSelectVO;
import com.velvorio.module_zz.model.AccountSelectVOListModel;
import com.velvorio.module_zz.model.BusinessFinanceDTO;
import com.velvorio.module_zz.model.CommonEditor;
import com.velvorio.module_zz.model.CommonWorkResult;
import com.velvorio.module_zz.model.IdNameData;
import com.velvorio.module_zz.model.IdNameVO;
import com.velvorio.module_zz.model.IdNameVOListModel;
import com.velvorio.module_zz.model.SecurityConfig;
import com.velvorio.module_zz.model.UpdateBillStatusDTO;
import com.velvorio.module_zz.model.UpdateGoodsStatusDTO;
import com.velvorio.module_zz.model.UserSelectVO;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrl;
import com.velvorio.net.HttpUrlC;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.net.ResultCallback;
import com.velvorio.tools.ConvertUtil;
import com.velvorio.tools.FullyGridLayoutManager;
import com.velvorio.tools.GlideEngine;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.MdUtils;
import com.velvorio.tools.OssUtils;
import com.velvorio.tools.TextStringUtils;
import com.velvorio.tools.ToasterUtils;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class   LandlordOrderWaterActivity extends BaseActivity implements LandlordOrderWaterActivityController, View.OnClickListener {

    /**
     * Used by the static MyResultCallback, which cannot reach instance members; the tag stays
     * within 23 characters, the length Log accepts for tags on older Android versions.
     */
    private static final String TAG = "LandlordOrderWaterActiv";
    private LinearLayout commenBackBtn; //返回按钮
    private TextView activityTitle; //顶部标题
    private LinearLayout llRightButton;
    private ImageView ivRightBotton; //提示
    private TextView tvRightButton;
    private LinearLayout llWyAddress; //物业地址
    private EditText etWyAddress; //物业地址内容
    private TextView tvRzdm; //入账店名
    private LinearLayout llRz; //入账时间
    private TextView tvRzTime; //入账时间内容
    private RoundTextView rtW; //往来
    private RoundTextView rtY; //有息
    private LinearLayout llZczl; //支出种类
    private TextView tvZczl; //支出种类内容
    private LinearLayout llZcyy; //支出原因
    private TextView tvZcyy; //支出原因内容
    private RoundTextView rtTgdj; //退购订金
    private RoundTextView rtJgfdyj; //价格浮动佣金
    private RoundTextView rtTzkyj; //特殊奖励佣金
    private EditText etZcPrice; //输入支出金额
    private LinearLayout llSzfs; //收支方式
    private TextView tvPayTitleOne; //收支方式标题
    private TextView tvPay; //收支方式内容
    private RoundTextView rtYxqd; //银行汇款
    private RoundTextView rtXj; //现金
    private RoundTextView rtWxzz; //微信转账
    private RoundTextView rtZhbzz; //支付宝转账
    private RoundTextView rtXsfk; //线上付款
    private LinearLayout llSzzh; //收支账号
    private TextView tvSzzhTitle; //收支账号标题
    private TextView tvSzzh; //收支账号内容
    private EditText etMsg; //输入评价内容
    private TextView tvCount; //评论统计

    private RecyclerView rvTpxx; //上传凭证照片容器
    private RoundTextView tvSave; //保存按钮

    /**
     * The toggle-button lists below are indexed by position: the index passed to clickSelectYw,
     * clickSelectReason or clickSelectPay is the list index that gets highlighted.
     */
    private List<RoundTextView> roundYwList; //存储往来
    private List<RoundTextView> roundReasonList; //存储原因
    private List<RoundTextView> roundPayList; //存储支付方式
    /**
     * Stays null until getTwoLeaveDic gets a 200 response; showPayTypeSelect and
     * payTypeOnSelectListener read it.
     */
    private List<IdNameData.DataDTO> payTypeList = null;

    /**
     * Index into payTypeList of the current cause, used as the wheel's starting row when the cause
     * dialog opens; it stays 0 when nothing matches.
     */
    private int select = 0;
    /**
     * Index into roundPayList set by clickSelectPay; -1 means no pay button has been highlighted
     * yet.
     */
    private int selectPay = -1;
    /**
     * Cause id sent as the finance cause; getTwoLeaveDic seeds it from the editor, and the cause
     * dialog overwrites it.
     */
    private String cause = "";
    //添加图片按钮
    private GridImageAdapter adapterTfSdq; //签收图片
    /**
     * The same cap is given to the adapter and to the gallery picker, so both allow at most three
     * images.
     */
    private int maxTfSdq = 3; //图片张数
    private List<String> picList = new ArrayList<>();

    /**
     * Stays null until an account is chosen from the dialog; checkRequired demands it only when
     * editor.getIsAccount() is 1, and commit/commitGoods copy its name and id into the finance
     * block when it is set.
     */
    private UserSelectVO selectUserVO = null; //收款账户
    /**
     * The account dialog calls this with the chosen row, and setUserSelect stores it and shows the
     * account text.
     */
    WheelSelectOneDialog.OnSelectListener<AccountSelectVO> userOnSelectListener = new WheelSelectOneDialog.OnSelectListener<AccountSelectVO>() {
        @Override
        public void selected(AccountSelectVO userSelectVO) {
            setUserSelect(userSelectVO);
        }
    };
    /**
     * Replaced in full by each successful getOneLeaveDic response; the method dialog shows these
     * rows.
     */
    private List<IdNameVO> idNameVOList = new ArrayList<>(); //收款方式列表
    /**
     * Preset to the first loaded method, so the form starts with a method already chosen;
     * getParams_2 and getGoodsParams read its id.
     */
    private IdNameVO idNameVO = null; //选择的收款方式
    /**
     * Keeps the chosen method and shows its name in tvPay, which checkRequired tests for
     * emptiness.
     */
    WheelSelectOneDialog.OnSelectListener<IdNameVO> OnSelectListener = new WheelSelectOneDialog.OnSelectListener<IdNameVO>() {
        @Override
        public void selected(IdNameVO idNameVOResult) {
            idNameVO = idNameVOResult;
            tvPay.setText(idNameVOResult.getName());
        }
    };

    /**
     * Stores the chosen cause id, then looks up its index so the dialog reopens on the same row;
     * for ids [a, b, c], choosing b sets select to 1.
     */
    WheelSelectOneDialog.OnSelectListener<IdNameData.DataDTO> payTypeOnSelectListener = new WheelSelectOneDialog.OnSelectListener<IdNameData.DataDTO>() {
        @Override
        public void selected(IdNameData.DataDTO payType) {
            cause = payType.getId();
            for (int i = 0; i < payTypeList.size(); i++) {
                if (payType.getId().equals(payTypeList.get(i).getId())) {
                    select = i;
                    break;
                }
            }
            tvZcyy.setText(payType.getName());
        }
    };

    /**
     * Built once in findViews through initCustomTimePicker; the entry-date row shows it.
     */
    private TimePickerView startTimePicker;
    /**
     * Bridges the picker's custom layout and its select callback: "complete" pushes the wheel
     * value out and closes, "clear" only closes.
     */
    PickTimeSetListener startSetListener = new PickTimeSetListener() {
        @Override
        public void customLayout(View v) {

            TextView vt = v.findViewById(R.id.tv_complete);
            TextView vt1 = v.findViewById(R.id.tv_clear);

            vt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (startTimePicker != null) {
                        // returnData makes the picker report the wheel date through the
                        // OnTimeSelectListener built in initCustomTimePicker, which forwards it to
                        // onTimeSelect below.
                        startTimePicker.returnData();
                    }
                    startTimePicker.dismiss();
                }
            });

            vt1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes without returnData, so the entry date already shown stays unchanged.
                    startTimePicker.dismiss();
                }
            });
        }

        @Override
        public void onTimeSelect(Date date, View v) {
            // The chosen date replaces the entry date in yyyy-MM-dd form; that text becomes the
            // finance account date.
            tvRzTime.setText(getTime(date));
        }

        @Override
        public void onOptionsSelect(int options1, int option2, int options3, View v) {

        }
    };

    /**
     * Used only as the record id of the goods payload.
     */
    private String recordId;
    /**
     * payStatus extra, default 0; it decides whether debt money (value 2, bill path) or arrears
     * money (value 1, goods path) is added to the payload.
     */
    private int type;
    private double debtMoney;
    /**
     * Intent amount sent as the top-level money of either payload; the amount typed in the form
     * goes only into the finance block.
     */
    private double money;

    private String housingId;
    /**
     * Sent as the source id of both the finance block and the bill payload.
     */
    private String expendId;

    private String refundTime;
    /**
     * Serialized record details from the "data" extra; showData and the payload builders
     * dereference it, so the extra must be present.
     */
    private CommonEditor editor;
    /**
     * Chooses the save endpoint in onClick: 3 goes to commit, 6 to commitGoods, and any other
     * value (including the default -1) saves nothing.
     */
    private int sourceType;

    //=-=-=-=-=-=-=-=-=-相册-=-=-=-=-=-=-=
    //添加图片按钮
    private GridImageAdapter.onAddPicClickListener onAddTfSdqPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {//选择按钮对话框 相册或相机
            // picList is emptied at the start of each add attempt.
            if (picList.size() > 0) {
                picList.clear();
            }
            //申请相册权限
            SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE), new CheckRequestPermissionsListener() {
                @Override
                public void onAllPermissionOk(Permission[] allPermissions) {
                    new CheckOutVideoAndImageDialog(LandlordOrderWaterActivity.this, new TenantBillConfirmListener() {
                        @Override
                        public void confirm(String msg) {
                            // The dialog returns the label of the tapped option; any value other
                            // than "相册" opens the camera.
                            if (msg.equals("相册")) {
                                // 进入相册
                                PictureSelector.create(LandlordOrderWaterActivity.this).openGallery(PictureMimeType.ofImage())
                                        .imageEngine(GlideEngine.createGlideEngine())// 图片加载引擎
                                        .isWithVideoImage(false)
                                        .maxSelectNum(maxTfSdq) // 最大图片选择数量
                                        .imageSpanCount(4)// 每行显示个数 int
                                        .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                                        .closeAndroidQChangeWH(true)
                                        .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())
                                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 设置相册Activity方向
                                        .selectionMode(PictureConfig.MULTIPLE)// 多选
                                        .isSingleDirectReturn(true)// 单选模式下是否直接返回
                                        .isPreviewImage(true)// 是否可预览图片
                                        .isPreviewVideo(true)// 是否可预览视频
                                        .isEnablePreviewAudio(false) // 是否可播放音频
                                        .isCamera(false)// 是否显示拍照按钮 true or false
                                        .isZoomAnim(true)// 图片列表点击 缩放效果
                                        .isCompress(true)// 是否压缩
                                        .synOrAsy(false)//同步true或异步false 压缩
                                        .hideBottomControls(false)// 是否显示uCrop工具栏
                                        .isGif(false)// 是否显示gif图片
                                        .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                                        .circleDimmedLayer(false)// 是否圆形裁剪
                                        .showCropFrame( false)// 是否显示裁剪矩形边框
                                        .showCropGrid( false)// 是否显示裁剪矩形网格
                                        .isOpenClickSound(false)// 是否开启点击声音 true or false
                                        .selectionData(adapterTfSdq.getData())// 是否传入已选图片 List<LocalMedia> list
                                        .cutOutQuality(90)// 裁剪输出质量
                                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                                        .forResult(new MyResultCallback(adapterTfSdq,"energyPic"));
                            } else {//相机
                                // Passing the current adapter data keeps earlier picks in the
                                // returned selection, and MyResultCallback replaces the adapter
                                // list with that whole selection.
                                PictureSelector.create(LandlordOrderWaterActivity.this)
                                        .openCamera(PictureMimeType.ofImage())
                                        .loadImageEngine(GlideEngine.createGlideEngine())
                                        .selectionData(adapterTfSdq.getData())
                                        .forResult(new MyResultCallback(adapterTfSdq,"energyPic"));
                            }
                        }
                    }).show(getSupportFragmentManager(), "CheckOutVideoAndImageDialog");
                }

                @Override
                public void onPermissionDenied(Permission[] refusedPermissions) {
                    // Refusing any of the three permissions stops the flow here, so no picker
                    // opens.
                    ToasterUtils.show("您拒绝了相关权限的使用，无法进行该操作");
                }
            });
        }
    };

    /**
     * Static so it keeps no implicit reference to the activity; the adapter is held weakly, so a
     * pending picker result does not by itself keep the adapter reachable.
     */
    private static class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
        private WeakReference<GridImageAdapter> mAdapterWeakReference;
        private String msg;
        public MyResultCallback(GridImageAdapter adapter,String msg) {
            this.mAdapterWeakReference = new WeakReference<>(adapter);
            this.msg = msg;
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            // Logging only; the paths shown here are the ones setIdImage later chooses between
            // when uploading.
            for (LocalMedia media : result) {
                Log.i(TAG, "是否压缩:" + media.isCompressed());
                Log.i(TAG, "压缩:" + media.getCompressPath());
                Log.i(TAG, "原图:" + media.getPath());
                Log.i(TAG, "绝对路径:" + media.getRealPath());
                Log.i(TAG, "是否裁剪:" + media.isCut());
                Log.i(TAG, "裁剪:" + media.getCutPath());
                Log.i(TAG, "是否开启原图:" + media.isOriginal());
                Log.i(TAG, "原图路径:" + media.getOriginalPath());
                Log.i(TAG, "Android Q 特有Path:" + media.getAndroidQToPath());
                Log.i(TAG, "宽高: " + media.getWidth() + "x" + media.getHeight());
                Log.i(TAG, "Size: " + media.getSize());
            }
            // The list is replaced, the grid refreshed, and event type 5 posted so setIdImage
            // starts uploading; if the adapter has been collected, nothing is posted and no upload
            // happens.
            if (mAdapterWeakReference.get() != null) {
                mAdapterWeakReference.get().setList(result);
                mAdapterWeakReference.get().notifyDataSetChanged();
                EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(5,msg));
            }
        }

        @Override
        public void onCancel() {
            Log.i(TAG, "PictureSelector Cancel");
        }
    }

    /**
     * Tapping a thumbnail opens the full-screen preview only for image mime types; any other type
     * falls through the switch and nothing happens.
     */
    OnItemClickListener onItemTfSdqClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            List<LocalMedia> selectList = adapterTfSdq.getData();
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                String pictureType = media.getMimeType();
                switch (PictureMimeType.getMimeType(pictureType)) {//判断类型 只预览图片
                    case PictureConfig.TYPE_IMAGE: // 预览图片
                        PictureSelector.create(LandlordOrderWaterActivity.this).themeStyle(R.style.picture_default_style).isNotPreviewDownload(true).loadImageEngine(GlideEngine.createGlideEngine())
                                .openExternalPreview(position, selectList);
                        break;
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Pairs with the register call in initView so upload events stop reaching a destroyed
        // screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_landlord_order_water;
    }

    @Override
    protected void initView() {
        // Registered before anything else so upload events posted later by this screen reach
        // setIdImage.
        EventBus.getDefault().register(this);
        setUseCommonHeadLayout(true); //使用通用头部布局
        setTitle("登记财务支出"); //设置头部标题
        housingId = getIntent().getStringExtra("housingId"); //房源id
        expendId = getIntent().getStringExtra("expendId");
        recordId = getIntent().getStringExtra("recordId");
        refundTime = getIntent().getStringExtra("refundTime");
        // Numeric extras fall back to 0, and sourceType to -1, which makes Save do nothing after
        // validation.
        money = getIntent().getDoubleExtra("money",0);
        debtMoney = getIntent().getDoubleExtra("debtMoney",0);
        type = getIntent().getIntExtra("payStatus",0);
        sourceType = getIntent().getIntExtra("sourceType",-1);
        editor = (CommonEditor) getIntent().getSerializableExtra("data");

        // Views must exist before showData fills them; the entry date is set to today after
        // showData and can be changed only through the picker.
        findViews();
        showData();
        tvRzTime.setText(getTime(new Date())); //当前时间
    }

    @Override
    public void findViews() {
        //头
        commenBackBtn = (LinearLayout) findViewById(R.id.commen_back_btn); //返回按钮
        activityTitle = (TextView) findViewById(R.id.activity_title); //顶部标题
        llRightButton = (LinearLayout) findViewById(R.id.ll_right_button);
        ivRightBotton = (ImageView) findViewById(R.id.iv_right_botton); //提示
        tvRightButton = (TextView) findViewById(R.id.tv_right_button);

        //体
        llWyAddress = (LinearLayout) findViewById(R.id.ll_wy_address); //物业地址
        etWyAddress = (EditText) findViewById(R.id.et_wy_address); //物业地址
        tvRzdm = (TextView) findViewById(R.id.tv_rzdm); //入账店名
        llRz = (LinearLayout) findViewById(R.id.ll_rz); //入账时间
        tvRzTime = (TextView) findViewById(R.id.tv_rz_time); //入账时间
        rtW = (RoundTextView) findViewById(R.id.rt_w); //往来
        rtY = (RoundTextView) findViewById(R.id.rt_y); //有息
        llZczl = (LinearLayout) findViewById(R.id.ll_zczl); //支出种类
        tvZczl = (TextView) findViewById(R.id.tv_zczl); //支出种类
        llZcyy = (LinearLayout) findViewById(R.id.ll_zcyy); //支出原因
        tvZcyy = (TextView) findViewById(R.id.tv_zcyy); //支出原因
        rtTgdj = (RoundTextView) findViewById(R.id.rt_tgdj); //退购订金
        rtJgfdyj = (RoundTextView) findViewById(R.id.rt_jgfdyj); //价格浮动佣金
        rtTzkyj = (RoundTextView) findViewById(R.id.rt_tzkyj); //特殊奖励佣金
        etZcPrice = (EditText) findViewById(R.id.et_zc_price); //输入支出金额
        llSzfs = (LinearLayout) findViewById(R.id.ll_szfs); //收支方式
        tvPayTitleOne = (TextView) findViewById(R.id.tv_pay_title_one); //收支方式
        tvPay = (TextView) findViewById(R.id.tv_pay); //收支方式
        rtYxqd = (RoundTextView) findViewById(R.id.rt_yxqd); //银行汇款
        rtXj = (RoundTextView) findViewById(R.id.rt_xj); //现金
        rtWxzz = (RoundTextView) findViewById(R.id.rt_wxzz); //微信转账
        rtZhbzz = (RoundTextView) findViewById(R.id.rt_zhbzz); //支付宝转账
        rtXsfk = (RoundTextView) findViewById(R.id.rt_xsfk); //线上付款
        llSzzh = (LinearLayout) findViewById(R.id.ll_szzh); //收支账号
        tvSzzhTitle = (TextView) findViewById(R.id.tv_szzh_title); //收支账号标题
        tvSzzh = (TextView) findViewById(R.id.tv_szzh); //收支账号内容
        etMsg = (EditText) findViewById(R.id.et_msg); //输入评价内容
        tvCount = (TextView) findViewById(R.id.tv_count); //评论统计
        rvTpxx = (RecyclerView) findViewById(R.id.rv_tpxx); //上传凭证照片容器
        tvSave = (RoundTextView) findViewById(R.id.tv_save); //保存按钮

        //尾
        etZcPrice.addTextChangedListener(new MoneyTextWatcher() {
            @Override
            public void onTextReady(String value) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
        roundYwList = new ArrayList<>();
        roundYwList.add(rtW);
        roundYwList.add(rtY);

        roundReasonList = new ArrayList<>();
        roundReasonList.add(rtTgdj);
        roundReasonList.add(rtJgfdyj);
        roundReasonList.add(rtTzkyj);

        roundPayList = new ArrayList<>();
        roundPayList.add(rtYxqd); //银行汇款
        roundPayList.add(rtXj); //现金
        roundPayList.add(rtWxzz); //微信转账
        roundPayList.add(rtZhbzz); //支付宝转账
        roundPayList.add(rtXsfk); //线上付款

        //=-=-=-=-=-=-=-=-=-上传凭证照片-=-=-=-=-=-=-=-=-=-=-
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        rvTpxx.setLayoutManager(manager);

        adapterTfSdq = new GridImageAdapter(this, onAddTfSdqPicClickListener,R.layout.gv_filter_image);
        adapterTfSdq.setSelectMax(maxTfSdq);
        adapterTfSdq.setOnItemClickListener(onItemTfSdqClickListener);
        rvTpxx.setAdapter(adapterTfSdq);

//==-=-=-=-=--=-=点击事件==-=-=-=-=-=-=-
        startTimePicker = initCustomTimePicker(startSetListener); //初始化入账时间控件
        setOnclickListeners(this, llSzzh, rtW, rtY, rtTgdj, rtJgfdyj, rtTzkyj, rtYxqd, rtXj, rtWxzz, rtZhbzz
                , rtXsfk, llSzfs, llZczl, llZcyy, llRz, tvSave);

        // Can run only after the views exist, because its callback toggles etZcPrice.
        getInputPriceConfig();
    }

    /**
     * 获取支出配置
     */
    private void getInputPriceConfig() {
        // Asks MdUtils for the security config with key "5"; the response decides whether the
        // amount can be edited.
        MdUtils.getInstance().getSecurityConfigInfo(this, "5", new ResultCallback<SecurityConfig>(this) {
            @Override
            public void onResult(SecurityConfig model) {
                // When goodsRoomValue is "1" the amount field is disabled and keeps the value
                // showData prefilled; any other value, null included, leaves it editable.
                etZcPrice.setEnabled(!"1".equals(model.goodsRoomValue));
            }

            @Override
            public void OnSucceess(String json) {
                super.OnSucceess(json);
                Logger.i(json);
            }
        });
    }

    @Override
    public void showData() {
        tvRzdm.setText(editor.getStoreName()); //店铺名
        String building = editor.getBuilding(); //房源楼栋
        String unitName = editor.getUnitName(); //房源单元
        String doorNumber = editor.getDoorNumber(); //房源门牌号
        // Empty parts become "" and the others gain their unit suffix, so property "P", building
        // "3", unit "2", door "501" joins to "P3栋2单元501".
        building = TextUtils.isEmpty(building) ? "" : building + "栋";
        unitName = TextUtils.isEmpty(unitName) ? "" : unitName + "单元";
        doorNumber = TextUtils.isEmpty(doorNumber) ? "" : doorNumber;

        String nameCombine = editor.getPropertyName() + building + unitName + doorNumber;
        // An empty combined address hides the address row and highlights toggle 0; otherwise the
        // row is shown and toggle 1 is highlighted.
        if (TextUtils.isEmpty(nameCombine)) {
            llWyAddress.setVisibility(View.GONE); //隐藏物业地址选择
            clickSelectYw(0); //选择往来
        } else {
            llWyAddress.setVisibility(View.VISIBLE); //显示物业地址选择
            clickSelectYw(1); //默认选择有息往来，
            etWyAddress.setText(nameCombine); //填充物业地址
        }

        tvZczl.setText(editor.getClassifyName()); //支出种类
        tvZcyy.setText(editor.getCauseName()); //支出原因
        if (editor.getRemark() != null) {
            etMsg.setText(editor.getRemark()); //财务备注
            // The counter is set directly because the watcher below is attached only after the
            // prefill; a 12-character remark shows "12/300".
            tvCount.setText(etMsg.getText().toString().length() + "/300");
        }
        // The editor's money is turned into a string and passed through
        // TextStringUtils.subZeroAndDot before it fills the amount field.
        etZcPrice.setText(TextStringUtils.subZeroAndDot(editor.getMoney()+"")); //支出金额
        // From here on, each remark edit rewrites the counter with the current length against 300.
        etMsg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvCount.setText(s.length() + "/300");
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // Starts the dictionary chain: getOneLeaveDic loads payment methods and, on a parsed
        // response, calls getTwoLeaveDic for causes.
        getOneLeaveDic(); //获取收款方式
        // The account row is shown only when the record needs an account, which is the same
        // condition checkRequired enforces.
        if (editor.getIsAccount() == 1) {
            llSzzh.setVisibility(View.VISIBLE);
        } else {
            llSzzh.setVisibility(View.GONE);
        }
    }

    /** 点击往来 */
    @Override
    public void clickSelectYw(int position) {
        // Highlights the button at position and resets every other one; a position outside 0..1
        // leaves both unhighlighted.
        for (int i = 0; i < roundYwList.size(); i++) {
            roundYwList.get(i).getDelegate().setBackgroundColor(Color.parseColor(i == position ? "#3665C0" : "#F7F8FA"));
            roundYwList.get(i).setTextColor(Color.parseColor(i == position ? "#ffffff" : "#00332C"));
        }
    }

    /**
     * 获取收支账户
     */
    private void getAllAccountUser() {
        // Loads accounts for the editor's city and store; with code 200 and at least one row it
        // opens the picker on row 0, otherwise it hides the account row.
        HttpParams params = HttpUtils.getHttpParams();

        params.put("cityId", editor.getCityId());
        params.put("storeId", editor.getStoreId());
        HttpUtils.post(this, HttpUrlC.accountSelect(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接失败");
            }

            @Override
            public void OnSucceess(String json) {
                Logger.d("获取收支帐户 = " + json);
                AccountSelectVOListModel model = GsonUtils.parseFromJson(json, AccountSelectVOListModel.class);
                if ("200".equals(model.getCode()) && model.getData() != null && model.getData().size() > 0) {
                    // The dialog is shown before setData gives it the rows and the starting index
                    // 0.
                    AccountSelectVOSelectDialog selectUserDialog = new AccountSelectVOSelectDialog(userOnSelectListener, "AccountSelectVOSelectDialog");
                    selectUserDialog.show(getSupportFragmentManager(), "AccountSelectVOSelectDialog");
                    selectUserDialog.setData(model.getData(),0);
                    llSzzh.setVisibility(View.VISIBLE);
                } else {
                    llSzzh.setVisibility(View.GONE);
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
     * 设置收款账户
     *
     * @param userSelect
     */
    public void setUserSelect(AccountSelectVO userSelect) {
        // One UserSelectVO is reused across picks; only the account text (stored as user name) and
        // the id are copied into it.
        if (selectUserVO == null) selectUserVO = new UserSelectVO();
        selectUserVO.setUserName(userSelect.getAccount());
        selectUserVO.setId(userSelect.getId());
        tvSzzh.setText(userSelect.getAccount());
    }

    /**
     * Fetches the "payment_method" dictionary; a 200 response replaces idNameVOList and preselects
     * its first entry.
     */
    private void getOneLeaveDic() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("dtcode", "payment_method");
        HttpUtils.get(this, HttpUrl.getOneLeaveDic(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String json) {
                Logger.d("根据code获取一级字典 = 支出类型 =  " + json);
                IdNameVOListModel model = GsonUtils.parseFromJson(json, IdNameVOListModel.class);
                // An unparsed response returns here, so getTwoLeaveDic is not called and
                // payTypeList stays null.
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if ("200".equals(model.getCode())) {
                    idNameVOList.clear();
                    idNameVOList.addAll(model.getData());
                    if (idNameVOList.size() > 0) {
                        idNameVO = idNameVOList.get(0);
                        tvPay.setText(idNameVO.getName());
                    }
                }

                // Runs after any parsed response, even a non-200 code, so causes still load when
                // methods fail.
                getTwoLeaveDic(); //获取原因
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
     * Opens the method dialog on the current method's row; without a current method, or without a
     * match, it opens on row 0.
     */
    public void showChannelDialog() {
        QtgAddJzMcDialog wheelSelectOneDialog = new QtgAddJzMcDialog(OnSelectListener, "请选择收款方式");
        wheelSelectOneDialog.show(getSupportFragmentManager(), "QtgAddJzMcDialog");
        int selectNum = 0;
        if (idNameVO != null) {
            // The loop does not break, so if ids repeat, the last matching row is used.
            for (int i = 0; i < idNameVOList.size(); i++) {
                if (idNameVOList.get(i).getId().equals(idNameVO.getId())) {
                    selectNum = i;
                }
            }
        }

        wheelSelectOneDialog.setData(idNameVOList, selectNum);
    }

    /**
     * Loads causes from the editor's dtcode with the editor's classify as the parent id; a 200
     * response stores the list and seeds cause and select from the editor's preset cause.
     */
    @Override
    public void getTwoLeaveDic() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("dtcode", editor.getDtcode());
        httpParams.put("parentId", editor.getClassify());
        HttpUtils.get(this, HttpUrlW.getTwoLeaveDic(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String json) {
                Logger.d("根据code获取二级字典 = " + json);
                IdNameData model = GsonUtils.parseFromJson(json, IdNameData.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if ("200".equals(model.getCode())) {
                    payTypeList = model.getData();
                    //原因
                    cause = editor.getCause();
                    // Finds the index of the preset cause so the cause dialog opens on it. If
                    // there is no cause or no match, select stays 0.
                    for (int i = 0; i < payTypeList.size(); i++) {
                        if (editor.getCause() != null && editor.getCause().equals(payTypeList.get(i).getId())) {
                            select = i;
                            break;
                        }
                    }
                } else {
                    // On a non-200 code the server message is shown and payTypeList keeps its
                    // earlier value.
                    ToasterUtils.show(model.getMessage());
                    return;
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

    /** 点击原因 */
    @Override
    public void clickSelectReason(int position) {
        // Only recolors the three reason buttons; it changes neither cause nor select, which only
        // the dialog and getTwoLeaveDic set.
        for (int i = 0; i < roundReasonList.size(); i++) {
            roundReasonList.get(i).getDelegate().setBackgroundColor(i == position ? Color.parseColor("#3665C0") : Color.parseColor("#ffffff"));
            roundReasonList.get(i).setTextColor(Color.parseColor(i == position ? "#ffffff" : "#526663"));
        }
    }

    /** 点击支付方式 */
    @Override
    public void clickSelectPay(int position) {
        // Remembers the index, then recolors the five pay buttons so only that one is highlighted.
        selectPay = position;
        for (int i = 0; i < roundPayList.size(); i++) {
            roundPayList.get(i).getDelegate().setBackgroundColor(i == position ? Color.parseColor("#3665C0") : Color.parseColor("#ffffff"));
            roundPayList.get(i).setTextColor(Color.parseColor(i == position ? "#ffffff" : "#526663"));
        }
    }

    /** 点击选择原因 */
    @Override
    public void showPayTypeSelect() {
        // The dialog is shown first, then given payTypeList with select as its starting row.
        PayReasonDialog payReasonDialog = new PayReasonDialog(payTypeOnSelectListener, "请选择支出原因");
        payReasonDialog.show(getSupportFragmentManager(), "PayReasonDialog");
        payReasonDialog.setData(payTypeList, select);
    }

    /** 自定义时间选择器 可以拿到自定义view 操作view */
    @Override
    public TimePickerView initCustomTimePicker(PickTimeSetListener pickTimeSetListener) {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Adding 24 * 60 * 60 * 1000 = 86,400,000 ms makes the wheels open on tomorrow's date,
        // while the text field starts at today.
        selectedDate.setTimeInMillis(selectedDate.getTimeInMillis() + 24 * 60 * 60 * 1000);
        startDate.set(endDate.get(Calendar.YEAR), 0, 1);
        endDate.set(endDate.get(Calendar.YEAR) + 20, 11, 31);

        // Every pick is forwarded to the given listener, so the same builder serves whatever
        // listener the caller supplies.
        return new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                pickTimeSetListener.onTimeSelect(date, v);
            }
        })
                .setDate(selectedDate)// 默认选中时间
                .setLayoutRes(R.layout.dialog_date_select, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The custom layout is handed to the listener so it can wire the complete
                        // and clear buttons.
                        pickTimeSetListener.customLayout(v);
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.8f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0XFF24AD9D)
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
    }

    /**
     * 格式化 时间
     */
    @Override
    public String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        // The pattern gives four-digit year, two-digit month and two-digit day.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * 检查必填项是否输入了 true通过、false不通过
     */
    @Override
    public boolean checkRequired() {
        // Checks run in order and the first failure shows its own toast and returns false, so the
        // user sees one message at a time.
        if (TextUtils.isEmpty(tvRzTime.getText().toString())) {
            ToasterUtils.show("请选择入账时间");
            return false;
        }

        if (TextUtils.isEmpty(tvZcyy.getText().toString())) {
            ToasterUtils.show("请选择支出原因");
            return false;
        }

        if (TextUtils.isEmpty(etZcPrice.getText().toString())) {
            ToasterUtils.show("请输入支出金额");
            return false;
        }

        // The text check above lets "0" through, so this second check rejects zero and negative
        // amounts.
        if (TextStringUtils.getMoney(etZcPrice) <= 0) {
            ToasterUtils.show("请输入正确的支出金额");
            return false;
        }

        if (TextUtils.isEmpty(tvPay.getText().toString())) {
            // The method field's hint is used as the message, so that prompt comes from the
            // layout.
            ToasterUtils.show(tvPay.getHint().toString());
            return false;
        }


        // An account is required only when the record asks for one; otherwise a missing account
        // leaves the payload without account data.
        if (selectUserVO == null && editor.getIsAccount() == 1) {
            ToasterUtils.show("请选择收支账号");
            return false;
        }

        return true;
    }

    @Override
    public void uploadIdImg(int position, String msg, String path) {
        // Uploads the file under the editor's pic URL and turns each stage into an event: 1
        // before, 2 finished, 3 success with position, tag and URL, 4 failure; setIdImage handles
        // them on the main thread.
        OssUtils.upLoadImage(this, editor.getPicUrl(), path, new UpLoadImageListener() {
            @Override
            public void onFinish() {
                EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(2));
            }

            @Override
            public void onBefore() {
                EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(1));
            }

            @Override
            public void onSucceess(String s) {
                Logger.d(s);
                EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(3, position, msg, s));
            }

            @Override
            public void onFailed() {
                EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(4));
            }
        });
    }

    /**
     * Builds the bill-path payload that commit sends when sourceType is 3; it reads the form state
     * as it is at save time.
     */
    @Override
    public UpdateBillStatusDTO getParams_2() {
        //财务登记
        BusinessFinanceDTO businessFinance = new BusinessFinanceDTO();
        businessFinance.setStoreId(editor.getStoreId()); //店铺id
        businessFinance.setGroupId(editor.getGroupId());
        businessFinance.setAccountDate(tvRzTime.getText().toString()); //账务日期 （入账日期）
        // businessType 2 and nature 0 are fixed values for every expense this screen saves.
        businessFinance.setBusinessType(2); //支出（默认为支出）
        businessFinance.setClassify(editor.getClassify()); //账务分类 (支出种类)
        businessFinance.setCause(cause); //原因
        businessFinance.setCityId(editor.getCityId());
        // idNameVO is normally preset by getOneLeaveDic, and its id is sent as the finance method.
        businessFinance.setMethod(idNameVO.getId()); //收款方式
        // A field that cannot be parsed turns into 0.00 here, but checkRequired has already
        // rejected empty and non-positive amounts.
        businessFinance.setMoney(ConvertUtil.convertToDouble(etZcPrice.getText().toString(), 0.00)); //账务金额
        businessFinance.setNature(0); //性质
        businessFinance.setPropertyId(editor.getPropertyId()); //物业地址

        businessFinance.setAreaId(editor.getAreaId());
        businessFinance.setBuilding(editor.getBuilding());
        businessFinance.setDoorNumber(editor.getDoorNumber());
        businessFinance.setHouseCode(editor.getHouseCode());
        businessFinance.setHousingId(housingId);

        businessFinance.setRemark(etMsg.getText().toString()); //备注
        businessFinance.setSourceType(sourceType); //来源类型
        businessFinance.setSourceId(expendId); //来源Id
        businessFinance.setUnitName(editor.getUnitName());
        List<String> urlList = new ArrayList<>();
        // Only paths starting with "http" are sent, i.e. images whose upload replaced the local
        // path; with three picks of which two uploaded, two URLs go out.
        for (int i = 0; i < adapterTfSdq.getData().size(); i++) {
            if (!TextUtils.isEmpty(adapterTfSdq.getData().get(i).getPath()) && adapterTfSdq.getData().get(i).getPath().startsWith("http")) {
                urlList.add(adapterTfSdq.getData().get(i).getPath()); //将图片放入list
            }
        }

        businessFinance.setPic(urlList);

        //登记支出
        UpdateBillStatusDTO updateBillStatusDTO = new UpdateBillStatusDTO();
        updateBillStatusDTO.setSourceId(expendId);
        updateBillStatusDTO.setIsFinance(1);
        updateBillStatusDTO.setFinance(businessFinance);

        // The intent amount is the top-level money; debt money and refund time are added only when
        // payStatus is 2.
        updateBillStatusDTO.setMoney(money);
        if (type == 2) {
            updateBillStatusDTO.setDebtMoney(debtMoney);
            updateBillStatusDTO.setRefundTime(refundTime);
        }
        updateBillStatusDTO.setPayStatus(type); //收支状态

        return updateBillStatusDTO;
    }

    /**
     * Builds the goods-path payload used when sourceType is 6; its finance block is filled the
     * same way as in getParams_2.
     */
    @Override
    public UpdateGoodsStatusDTO getGoodsParams() {
        //财务登记
        BusinessFinanceDTO businessFinance = new BusinessFinanceDTO();
        businessFinance.setStoreId(editor.getStoreId()); //店铺id
        businessFinance.setGroupId(editor.getGroupId());
        businessFinance.setAccountDate(tvRzTime.getText().toString()); //账务日期 （入账日期）
        businessFinance.setBusinessType(2); //支出（默认为支出）
        businessFinance.setClassify(editor.getClassify()); //账务分类 (支出种类)
        businessFinance.setCause(cause); //原因
        businessFinance.setCityId(editor.getCityId());
        businessFinance.setMethod(idNameVO.getId()); //收款方式
        businessFinance.setMoney(ConvertUtil.convertToDouble(etZcPrice.getText().toString(), 0.00)); //账务金额
        businessFinance.setNature(0); //性质
        businessFinance.setPropertyId(editor.getPropertyId()); //物业地址

        businessFinance.setAreaId(editor.getAreaId());
        businessFinance.setBuilding(editor.getBuilding());
        businessFinance.setDoorNumber(editor.getDoorNumber());
        businessFinance.setHouseCode(editor.getHouseCode());
        businessFinance.setHousingId(housingId);

        businessFinance.setRemark(etMsg.getText().toString()); //备注
        businessFinance.setSourceType(sourceType); //来源类型
        businessFinance.setSourceId(expendId); //来源Id
        businessFinance.setUnitName(editor.getUnitName());
        List<String> urlList = new ArrayList<>();
        for (int i = 0; i < adapterTfSdq.getData().size(); i++) {
            if (!TextUtils.isEmpty(adapterTfSdq.getData().get(i).getPath()) && adapterTfSdq.getData().get(i).getPath().startsWith("http")) {
                urlList.add(adapterTfSdq.getData().get(i).getPath()); //将图片放入list
            }
        }

        businessFinance.setPic(urlList);

        //登记支出
        UpdateGoodsStatusDTO updateGoodsStatusDTO = new UpdateGoodsStatusDTO();
        // Keyed by recordId instead of expendId, and arrears are added only when payStatus is 1.
        updateGoodsStatusDTO.setRecordId(recordId);
        updateGoodsStatusDTO.setIsFinance(1);
        updateGoodsStatusDTO.setFinance(businessFinance);

        updateGoodsStatusDTO.setMoney(money);
        if (type == 1) {
            updateGoodsStatusDTO.setArrearsMoney(debtMoney);
        }
        updateGoodsStatusDTO.setPayStatus(type); //收支状态

        return updateGoodsStatusDTO;
    }

    @Override
    public void commitGoods(UpdateGoodsStatusDTO updateGoodsStatusDTO) {
        // The account is added to the finance block only now, so a pick made just before saving is
        // included.
        if (selectUserVO != null) {
            updateGoodsStatusDTO.getFinance().setAccount(selectUserVO.getUserName());
            updateGoodsStatusDTO.getFinance().setAccountId(selectUserVO.getId());
        }
        // The whole DTO is serialized with Gson and posted as a JSON body.
        String json = new Gson().toJson(updateGoodsStatusDTO);
        HttpUtils.post(this, HttpUrl.updateGoodsStatus(), json, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String json) {
                Logger.d(json);
                CommonWorkResult result = GsonUtils.parseFromJson(json, CommonWorkResult.class);
                if (result == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }

                // The server message is shown for any parsed reply; only code 200 posts
                // GoodsWaterFinishEvent and closes the screen.
                ToasterUtils.show(result.getMessage());
                if ("200".equals(result.getCode())) {
                    EventBus.getDefault().post(new GoodsWaterFinishEvent());
                    finish();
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

    @Override
    public void commit(UpdateBillStatusDTO updateBillStatusDTO) {
        if (selectUserVO != null) {
            updateBillStatusDTO.getFinance().setAccount(selectUserVO.getUserName());
            updateBillStatusDTO.getFinance().setAccountId(selectUserVO.getId());
        }
        // Same flow as commitGoods, but posted to the expend-status endpoint.
        String json = new Gson().toJson(updateBillStatusDTO);
        HttpUtils.post(this, HttpUrl.updateExpendStatus(), json, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String json) {
                Logger.d(json);
                CommonWorkResult result = GsonUtils.parseFromJson(json, CommonWorkResult.class);
                if (result == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }

                // Only code 200 posts OrderWaterFinishEvent and finishes the screen; other codes
                // leave the form open for another try.
                ToasterUtils.show(result.getMessage());
                if ("200".equals(result.getCode())) {
                    EventBus.getDefault().post(new OrderWaterFinishEvent());
                    finish();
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
     * Handles every stage of the photo flow on the main thread: 1 and 2 show and hide progress, 3
     * stores an uploaded URL, 4 reports failure, 5 starts the uploads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setIdImage(CheckOutTenantVideoAndImageEvent event) {
        if (event.getType() == 1) {
            showProgressDialog();
        } else if (event.getType() == 2) {
            removeProgressDialog();
        } else if (event.getType() == 3) {
            // The uploaded URL replaces the local path at the same position, which is what makes
            // the item pass the "http" filter in the payload builders.
            if (event.getMsg().equals("energyPic")) {
                adapterTfSdq.getData().get(event.getPosition()).setPath(event.getUrl());
                adapterTfSdq.getData().get(event.getPosition()).setMimeType("image/jpeg");
            }

        } else if (event.getType() == 4) {
            ToasterUtils.show("上传图片失败");
        } else if (event.getType() == 5) {
            // Every item in the adapter is uploaded with its own index, so each success event
            // updates only its own slot.
            if (event.getMsg().equals("energyPic")) {
                //老照片开始上传
                if (adapterTfSdq.getData() != null && adapterTfSdq.getData().size() > 0) {
                    for (int j = 0; j < adapterTfSdq.getData().size(); j++) {
                        String realPath;
                        // Compressed items upload their compressed file and the rest upload their
                        // real path; items with no path are skipped and so never get a URL.
                        if (adapterTfSdq.getData().get(j).isCompressed()) {
                            realPath = adapterTfSdq.getData().get(j).getCompressPath();
                        } else {
                            realPath = adapterTfSdq.getData().get(j).getRealPath();
                        }
                        if (realPath != null) {
                            uploadIdImg(j, "energyPic", realPath);
                        }
                    }
                }
            }
        }

    }

    @Override
    public void onClick(View v) {
        // Toggle buttons only change highlights and selectPay; the rows open dialogs or pickers;
        // Save runs validation and submission.
        switch (v.getId()) {
            case R.id.rt_y: //有息账户
                clickSelectYw(1);
                break;
            case R.id.rt_w: //往来账户
                clickSelectYw(0);
                break;
            case R.id.rt_tgdj: //退购佣金
                clickSelectReason(0);
                break;
            case R.id.rt_jgfdyj: //价格浮动佣金
                clickSelectReason(1);
                break;
            case R.id.rt_tzkyj: //特种款佣金
                clickSelectReason(2);
                break;
            case R.id.rt_yxqd: //银行汇款
                clickSelectPay(0);
                break;
            case R.id.rt_xj: //现金
                clickSelectPay(1);
                break;
            case R.id.rt_wxzz: //微信转账
                clickSelectPay(2);
                break;
            case R.id.rt_zhbzz: //支付宝转账
                clickSelectPay(3);
                break;
            case R.id.rt_xsfk: //线上付款
                clickSelectPay(4);
                break;
            case R.id.ll_szfs: //收支方式
                showChannelDialog();
                break;
            case R.id.ll_zcyy:
                showPayTypeSelect();
                break;
            case R.id.ll_rz: //入账时间
                startTimePicker.show();
                break;
            case R.id.ll_szzh: //收支账号
                // Accounts are fetched on each tap, so the list always comes from a fresh request.
                getAllAccountUser();
                break;
            case R.id.tv_save: //保存

                // Validation runs first; a failed check has already shown its toast, so this only
                // returns.
                if (!checkRequired()) {
                    return;
                }

                // sourceType picks the payload and endpoint: 3 sends the bill DTO, 6 the goods
                // DTO, and other values leave the screen unchanged.
                if (sourceType == 3) {
                    commit(getParams_2());
                } else if (sourceType == 6) {
                    commitGoods(getGoodsParams());
                }
                break;
            default:
                break;
        }
    }
}
