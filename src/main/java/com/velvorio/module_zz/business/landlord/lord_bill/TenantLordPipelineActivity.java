/*
 * Collects a financial expense entry for a landlord bill and submits it together with a bill
 * status change. initView reads an UpdateBillStatusDTO, an EditorFinanceDTO and a housing id from
 * the launching Intent, then editorPostFinance loads the editable record into dataDTO. On success,
 * initData fills the form and starts getOneLeaveDic, which then calls getTwoLeaveDic; both read
 * dataDTO, so these requests run in that order. Picked images sit in a grid adapter and are
 * uploaded one by one, with progress and results passed back through EventBus events that this
 * activity receives while registered. Saving validates the form, builds a BusinessFinanceDTO from
 * dataDTO and the widgets, attaches it to the bill status object and posts it, and closes the
 * screen when the server answers with code "200".
 */
package com.velvorio.module_zz.business.landlord.lord_bill;

import android.content.Context;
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

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.listeners.PickTimeSetListener;
import com.velvorio.listeners.TenantBillConfirmListener;
import com.velvorio.listeners.UpLoadImageListener;
import com.velvorio.module_all.adapter.GridImageAdapter;
import com.velvorio.module_all.dialog.AccountSelectVOSelectDialog;
import com.velvorio.module_all.dialog.CheckOutVideoAndImageDialog;
import com.velvorio.module_all.dialog.PayReasonDialog;
import com.velvorio.module_all.dialog.TenantDialogTwo;
import com.velvorio.module_all.dialog.WheelSelectOneDialog;
import com.velvorio.module_all.event.CheckOutTenantVideoAndImageEvent;
import com.velvorio.module_all.listeners.TenantLordPipelineActivityController;
import com.velvorio.module_qtg.dialog.QtgAddJzMcDialog;
import com.velvorio.module_zz.model.AccountSelectVO;
import com.velvorio.module_zz.model.AccountSelectVOListModel;
import com.velvorio.module_zz.model.BusinessFinanceDTO;
import com.velvorio.module_zz.model.CommonEditorLordFinanceDTO;
import com.velvorio.module_zz.model.CommonEditorVO;
import com.velvorio.module_zz.model.CommonWorkResult;
import com.velvorio.module_zz.model.CompanyUseNum;
import com.velvorio.module_zz.model.EditorFinanceDTO;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.IdNameData;
import com.velvorio.module_zz.model.IdNameVO;
import com.velvorio.module_zz.model.IdNameVOListModel;
import com.velvorio.module_zz.model.SecurityConfig;
import com.velvorio.module_zz.model.UpdateBillStatusDTO;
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
import com.velvorio.tools.ToasterUtils;
import com.velvorio.tools.YjwTools;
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

public class TenantLordPipelineActivity extends BaseActivity implements View.OnClickListener, TenantLordPipelineActivityController {

    /**
     * Used for log lines by the static MyResultCallback, which can reach only static members of
     * this class.
     */
    private static final String TAG = "TenantPipelineActivity";
    //用户返回按钮
    private LinearLayout commenBackBtn;
    //用户标题
    private TextView activityTitle;

    private LinearLayout llRightButton;
    private ImageView ivRightBotton;
    //右边文本
    private TextView tvRightButton;

    private LinearLayout llWyAddress;
    private EditText etWyAddress;
    private TextView tvRzdm;

    private LinearLayout llRz;
    private TextView tvRzTime;

    private RoundTextView rtW;
    private RoundTextView rtY;

    private LinearLayout llZczl;
    private TextView tvZczl;

    private LinearLayout llZcyy;
    private TextView tvZcyy;

    private RoundTextView rtTgdj;
    private RoundTextView rtJgfdyj;
    private RoundTextView rtTzkyj;

    private EditText etZcPrice;

    private LinearLayout llSzfs;
    private TextView tvPayTitleOne;
    private TextView tvPay;

    private RoundTextView rtYxqd;
    private RoundTextView rtXj;
    private RoundTextView rtWxzz;
    private RoundTextView rtZhbzz;
    private RoundTextView rtXsfk;

    private LinearLayout llSzzh;

    private TextView tvSzzhTitle;
    private TextView tvSzzh;

    private EditText etMsg;
    private TextView tvCount;
    private RecyclerView rvTpxx;

    private RoundTextView tvSave;

    /**
     * Filled from the "msg" Intent extra in initView; uploadIdImg has a parameter of the same name
     * that hides this field inside that method.
     */
    private String msg = "";

    /**
     * The editable record returned by editorPostFinance; it stays null until that request
     * succeeds, and getAllAccountUser, getFinanceDTO, getTwoLeaveDic, setTitle, uploadIdImg and
     * checkRequired all read from it.
     */
    private CommonEditorVO.DataDTO dataDTO = null;

    /**
     * Each list holds one group of toggle buttons in the order they are added in initView, so a
     * list index is the position passed to the matching clickSelect method; for example, index 2
     * of roundPayList is rtWxzz.
     */
    private List<RoundTextView> roundYwList;
    private List<RoundTextView> roundReasonList;
    private List<RoundTextView> roundPayList;

    /**
     * 入账时间
     */
    private TimePickerView startTimePicker;

    /**
     * Upper bound on images, passed both to the grid adapter and to the gallery picker's
     * maxSelectNum.
     */
    private int maxTfSdq = 3;
    private GridImageAdapter adapterTfSdq;
    private List<String> picList = new ArrayList<>();

    /**
     * Index into payTypeList of the current expense reason, used as the starting wheel position in
     * showPayTypeSelect.
     */
    private int select = 0;
    /**
     * Set by clickSelectPay to the tapped index; -1 means no button in roundPayList has been
     * tapped yet.
     */
    private int selectPay = -1;
    /**
     * Id of the chosen expense reason, seeded from dataDTO in getTwoLeaveDic, replaced by
     * payTypeOnSelectListener and written into the finance payload.
     */
    private String cause = "";
    /**
     * The second-level reason dictionary; it stays null until getTwoLeaveDic gets a "200" answer.
     */
    private List<IdNameData.DataDTO> payTypeList = null;
    /**
     * Read once from the Intent; its pay status, money and source id feed editorPostFinance, and
     * on save the built finance object is attached to it before it is posted.
     */
    private UpdateBillStatusDTO updateBillStatusDTO;//入参实体
    private EditorFinanceDTO editorFinanceDTO;//房间信息
    /**
     * Copied from updateBillStatusDTO in initView before editorPostFinance runs, because that
     * method reads it.
     */
    private int payStatus;//付款状态
    private String housingId;
    /**
     * The chosen income or expense account; it is created on the first pick in setUserSelect and
     * reused after that.
     */
    private UserSelectVO selectUserVO = null;

    /**
     * The current payment method; getOneLeaveDic defaults it to the first dictionary entry and
     * OnSelectListener replaces it.
     */
    private IdNameVO idNameVO = null;
    /**
     * The payment-method dictionary, cleared and refilled in place by getOneLeaveDic so the same
     * list instance is handed to the picker.
     */
    private List<IdNameVO> idNameVOList = new ArrayList<>();

    //收支方式选择回调
    WheelSelectOneDialog.OnSelectListener<IdNameVO> OnSelectListener = new WheelSelectOneDialog.OnSelectListener<IdNameVO>() {
        @Override
        public void selected(IdNameVO idNameVOResult) {
            // Stores the picked method for getFinanceDTO and shows its name in the row whose text
            // checkRequired tests.
            idNameVO = idNameVOResult;
            tvPay.setText(idNameVOResult.getName());
        }
    };

    /**
     * Undoes the registration made in initView; the two calls must stay paired so that setIdImage
     * stops receiving events once the activity is gone.
     */
    @Override
    protected void onDestroy() {
        //解绑页面
        EventBus.getDefault().unregister(this);
        super.onDestroy();

    }

    /**
     * Wires the views, reads the Intent data, fills defaults and starts the network loads;
     * EventBus registration comes first so that upload events posted later reach setIdImage.
     */
    @Override
    protected void initView() {
        //绑定页面，处理消息
        EventBus.getDefault().register(this);

        setUseCommonHeadLayout(true);
        setTitle("登记财务支出");
        //初始化控件
        commenBackBtn = (LinearLayout) findViewById(R.id.commen_back_btn);
        activityTitle = (TextView) findViewById(R.id.activity_title);
        llRightButton = (LinearLayout) findViewById(R.id.ll_right_button);
        ivRightBotton = (ImageView) findViewById(R.id.iv_right_botton);
        tvRightButton = (TextView) findViewById(R.id.tv_right_button);
        llWyAddress = (LinearLayout) findViewById(R.id.ll_wy_address);
        etWyAddress = (EditText) findViewById(R.id.et_wy_address);
        tvRzdm = (TextView) findViewById(R.id.tv_rzdm);
        llRz = (LinearLayout) findViewById(R.id.ll_rz);
        tvRzTime = (TextView) findViewById(R.id.tv_rz_time);
        rtW = (RoundTextView) findViewById(R.id.rt_w);
        rtY = (RoundTextView) findViewById(R.id.rt_y);
        llZczl = (LinearLayout) findViewById(R.id.ll_zczl);
        tvZczl = (TextView) findViewById(R.id.tv_zczl);
        llZcyy = (LinearLayout) findViewById(R.id.ll_zcyy);
        tvZcyy = (TextView) findViewById(R.id.tv_zcyy);
        rtTgdj = (RoundTextView) findViewById(R.id.rt_tgdj);
        rtJgfdyj = (RoundTextView) findViewById(R.id.rt_jgfdyj);
        rtTzkyj = (RoundTextView) findViewById(R.id.rt_tzkyj);
        etZcPrice = (EditText) findViewById(R.id.et_zc_price);
        llSzfs = (LinearLayout) findViewById(R.id.ll_szfs);
        tvPayTitleOne = (TextView) findViewById(R.id.tv_pay_title_one);
        tvPay = (TextView) findViewById(R.id.tv_pay);
        rtYxqd = (RoundTextView) findViewById(R.id.rt_yxqd);
        rtXj = (RoundTextView) findViewById(R.id.rt_xj);
        rtWxzz = (RoundTextView) findViewById(R.id.rt_wxzz);
        rtZhbzz = (RoundTextView) findViewById(R.id.rt_zhbzz);
        rtXsfk = (RoundTextView) findViewById(R.id.rt_xsfk);
        llSzzh = (LinearLayout) findViewById(R.id.ll_szzh);
        tvSzzhTitle = (TextView) findViewById(R.id.tv_szzh_title);
        tvSzzh = (TextView) findViewById(R.id.tv_szzh);
        etMsg = (EditText) findViewById(R.id.et_msg);
        tvCount = (TextView) findViewById(R.id.tv_count);
        rvTpxx = (RecyclerView) findViewById(R.id.rv_tpxx);
        tvSave = (RoundTextView) findViewById(R.id.tv_save);

        //获取传递过来的数据
        msg = getIntent().getStringExtra("msg");
        // Precondition: both DTO extras must be present, because they are read below and in
        // editorPostFinance without null checks.
        updateBillStatusDTO = (UpdateBillStatusDTO) getIntent().getSerializableExtra("UpdateBillStatusDTO");
        editorFinanceDTO = (EditorFinanceDTO) getIntent().getSerializableExtra("EditorFinanceDTO");
        housingId = getIntent().getStringExtra("housingId");

        // The entry date defaults to today, formatted by getTime as yyyy-MM-dd; the picker opened
        // from the same row starts one day later, as set up in initCustomTimePicker.
        Calendar calendar = Calendar.getInstance();
        tvRzTime.setText(getTime(calendar.getTime()));
        tvZczl.setText("房租或押金类支出");

        roundYwList = new ArrayList<>();
        roundYwList.add(rtW);
        roundYwList.add(rtY);

        roundReasonList = new ArrayList<>();
        roundReasonList.add(rtTgdj);
        roundReasonList.add(rtJgfdyj);
        roundReasonList.add(rtTzkyj);

        roundPayList = new ArrayList<>();
        roundPayList.add(rtYxqd);
        roundPayList.add(rtXj);
        roundPayList.add(rtWxzz);
        roundPayList.add(rtZhbzz);
        roundPayList.add(rtXsfk);

        //图片
        FullyGridLayoutManager manager3 = new FullyGridLayoutManager(TenantLordPipelineActivity.this, 3, GridLayoutManager.VERTICAL, false);
        // Three columns, laid out vertically.
        rvTpxx.setLayoutManager(manager3);
        adapterTfSdq = new GridImageAdapter(TenantLordPipelineActivity.this, onAddTfSdqPicClickListener, R.layout.gv_filter_image);
        // The adapter shows at most maxTfSdq images; tapping its add cell calls
        // onAddTfSdqPicClickListener and tapping an image calls onItemTfSdqClickListener.
        adapterTfSdq.setSelectMax(maxTfSdq);
        adapterTfSdq.setOnItemClickListener(onItemTfSdqClickListener);
        rvTpxx.setAdapter(adapterTfSdq);

        //开始时间
        startTimePicker = initCustomTimePicker(startSetListener);

        //相关事件
        setOnclickListeners(this,
                llSzzh,
                rtW, rtY,//
                rtTgdj, rtJgfdyj, rtTzkyj,//
                rtYxqd, rtXj, rtWxzz, rtZhbzz, rtXsfk,//
                llSzfs,//收支方式
                llZczl,//支出
                llZcyy,//支出原因
                llRz,//入账时间
                tvSave);

        // Must be read before editorPostFinance, which uses this value to decide whether to send
        // the debt fields.
        payStatus = updateBillStatusDTO.getPayStatus();

        // Prefills the amount with the bill money passed through ConvertUtil.roundOne with 2;
        // getInputPriceConfig may then lock the field.
        etZcPrice.setText(ConvertUtil.roundOne(Double.valueOf(updateBillStatusDTO.getMoney()), 2));


        //获取财务编辑数据
        editorPostFinance();
        // Independent of editorPostFinance: its result only toggles whether the amount can be
        // edited.
        getInputPriceConfig();
    }

    /**
     * Asks MdUtils for security config "5" and enables or disables the amount field based on its
     * earRoomValue.
     */
    private void getInputPriceConfig() {
        MdUtils.getInstance().getSecurityConfigInfo(this, "5", new ResultCallback<SecurityConfig>(this) {
            @Override
            public void onResult(SecurityConfig model) {
                // Only the exact string "1" disables editing; any other value, including null,
                // leaves the field editable.
                if ("1".equals(model.earRoomValue)) {//为1时金额不可编辑
                    etZcPrice.setEnabled(false);
                } else {
                    etZcPrice.setEnabled(true);
                }
            }

            @Override
            public void OnSucceess(String resultData) {
                super.OnSucceess(resultData);
                Logger.i(resultData);
            }
        });
    }

    @Override
    public void onClick(View v) {

        // The toggle buttons only recolor their group through the clickSelect methods; the reason
        // and method values that are saved come from the dialogs opened by ll_zcyy and ll_szfs.
        switch (v.getId()) {
            case R.id.ll_szzh://收支账号
                getAllAccountUser();
                break;
            case R.id.ll_szfs://收支方式
                showChannelDialog();
                break;
            case R.id.ll_zcyy://支出原因
                showPayTypeSelect();
                break;
            case R.id.ll_rz://入账时间
                startTimePicker.show();
                break;

            case R.id.rt_w:
                clickSelectYw(0);
                break;
            case R.id.rt_y:
                clickSelectYw(1);
                break;

            case R.id.rt_tgdj:
                clickSelectReason(0);
                break;
            case R.id.rt_jgfdyj:
                clickSelectReason(1);
                break;
            case R.id.rt_tzkyj:
                clickSelectReason(2);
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

            case R.id.tv_save://保存
                if (checkRequired()) {//检查必填项
                    BusinessFinanceDTO financeDTO = getFinanceDTO();
                    // Account fields are set only when an account was picked; checkRequired has
                    // already refused the save if dataDTO requires an account and none was chosen.
                    if (selectUserVO != null) {
                        financeDTO.setAccount(selectUserVO.getUserName());
                        financeDTO.setAccountId(selectUserVO.getId());
                    }
                    // Fixed source type, the same value that editorPostFinance sends.
                    financeDTO.setSourceType(3);
                    updateBillStatusDTO.setFinance(financeDTO);
                    //修改状态
                    updateExpendStatus(updateBillStatusDTO);
                }
                break;

        }
    }

    //查询收支账户
    private void getAllAccountUser() {

        // Accounts are queried for the record's city and store, so dataDTO must already be loaded.
        HttpParams params = HttpUtils.getHttpParams();
        params.put("cityId", dataDTO.getCityId());
        params.put("storeId", dataDTO.getStoreId());
        HttpUtils.post(this, HttpUrlC.accountSelect(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接失败");
            }

            @Override
            public void OnSucceess(String resultData) {
                Logger.d("获取收支帐户 = " + resultData);
                AccountSelectVOListModel accountSelectVOListModel = GsonUtils.parseFromJson(resultData, AccountSelectVOListModel.class);

                // The row stays visible only when the server answers "200" with at least one
                // account; otherwise it is set to GONE, which also removes it as a tap target.
                if ("200".equals(accountSelectVOListModel.getCode())) {
                    if (accountSelectVOListModel.getData() != null && accountSelectVOListModel.getData().size() > 0) {
                        // The dialog is shown before setData is called, and the wheel starts at
                        // index 0.
                        AccountSelectVOSelectDialog dialog = new AccountSelectVOSelectDialog(userOnSelectListener, "AccountSelectVOSelectDialog");
                        dialog.show(getSupportFragmentManager(), dialog.getClass().getSimpleName());
                        //设置数据
                        dialog.setData(accountSelectVOListModel.getData(), 0);
                        llSzzh.setVisibility(View.VISIBLE);
                    } else {
                        llSzzh.setVisibility(View.GONE);
                    }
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
     * Forwards the wheel choice to setUserSelect.
     */
    WheelSelectOneDialog.OnSelectListener<AccountSelectVO> userOnSelectListener = new WheelSelectOneDialog.OnSelectListener<AccountSelectVO>() {
        @Override
        public void selected(AccountSelectVO userSelectVO) {
            setUserSelect(userSelectVO);
        }
    };

    /**
     * Converts the picked account into the UserSelectVO that the save path reads: its account
     * string becomes the user name and its id is copied. Because one object is reused, a later
     * pick overwrites the earlier one.
     */
    public void setUserSelect(AccountSelectVO userSelect) {
        if (selectUserVO == null) {
            selectUserVO = new UserSelectVO();
        }
        selectUserVO.setUserName(userSelect.getAccount());
        selectUserVO.setId(userSelect.getId());
        tvSzzh.setText(userSelect.getAccount());
    }

    //组装财务数据
    private BusinessFinanceDTO getFinanceDTO() {

        // Combines values from dataDTO with the form: the entry date text, the chosen reason id,
        // the chosen payment method id, the typed amount, the image paths and the remark.
        BusinessFinanceDTO businessFinanceDTO = new BusinessFinanceDTO();
        businessFinanceDTO.setAccountDate(tvRzTime.getText().toString());
        businessFinanceDTO.setAreaId(dataDTO.getAreaId());
        businessFinanceDTO.setBuilding(dataDTO.getBuilding());
        // Business type 2 matches the value that editorPostFinance sends; nature is fixed at 0
        // further down.
        businessFinanceDTO.setBusinessType(2);
        businessFinanceDTO.setCause(cause);
        businessFinanceDTO.setCityId(dataDTO.getCityId());
        businessFinanceDTO.setClassify(dataDTO.getClassify());
        businessFinanceDTO.setDoorNumber(dataDTO.getDoorNumber());
        businessFinanceDTO.setGroupId(dataDTO.getGroupId());
        businessFinanceDTO.setHouseCode(dataDTO.getHouseCode());
        businessFinanceDTO.setHousingId(dataDTO.getHousingId());
        businessFinanceDTO.setIsArrears(dataDTO.getIsArrears());
        // Requires idNameVO, which getOneLeaveDic sets from the first dictionary entry or the user
        // sets in the method dialog.
        businessFinanceDTO.setMethod(idNameVO.getId());
        // The amount is taken from the text field as it stands, so a lock applied by
        // getInputPriceConfig only decides whether the user could change the prefilled value.
        businessFinanceDTO.setMoney(ConvertUtil.convertToDouble(etZcPrice.getText().toString(), 0.0));
        businessFinanceDTO.setNature(0);
        List<String> stringList = new ArrayList<>();
        // Each path is what setIdImage wrote back after a successful upload, so finished uploads
        // contribute their remote URL, while an item whose upload has not succeeded still carries
        // its local path.
        for (int i = 0; i < adapterTfSdq.getData().size(); i++) {
            stringList.add(adapterTfSdq.getData().get(i).getPath());
        }
        businessFinanceDTO.setPic(stringList);
        businessFinanceDTO.setPropertyId(dataDTO.getPropertyId());
        // An empty remark leaves the field unset instead of sending an empty string.
        if (!TextUtils.isEmpty(etMsg.getText().toString())) {
            businessFinanceDTO.setRemark(etMsg.getText().toString());
        }
        businessFinanceDTO.setRoomId(dataDTO.getRoomId());
        businessFinanceDTO.setRoomNumber(dataDTO.getRoomNumber());
        businessFinanceDTO.setSourceId(dataDTO.getSourceId());
        businessFinanceDTO.setStoreId(dataDTO.getStoreId());
        businessFinanceDTO.setTenantId(dataDTO.getTenantId());
        businessFinanceDTO.setUnitName(dataDTO.getUnitName());


        return businessFinanceDTO;
    }

    //设置业务类型
    @Override
    public void clickSelectYw(int position) {
        // Highlights only the button at position and resets the rest; for position 1 in this
        // two-button group, index 1 gets the highlight colors and index 0 the plain ones. An
        // out-of-range position leaves every button plain.
        for (int i = 0; i < roundYwList.size(); i++) {//
            roundYwList.get(i).getDelegate().setBackgroundColor(Color.parseColor(i == position ? "#3665C0" : "#F7F8FA"));
            roundYwList.get(i).setTextColor(Color.parseColor(i == position ? "#ffffff" : "#00332C"));//
        }
    }

    //设置支出原因
    @Override
    public void clickSelectReason(int position) {
        // Same scheme as clickSelectYw, but with a different unselected background and text color.
        for (int i = 0; i < roundReasonList.size(); i++) {//
            roundReasonList.get(i).getDelegate().setBackgroundColor(i == position ? Color.parseColor("#3665C0") : Color.parseColor("#ffffff"));
            roundReasonList.get(i).setTextColor(Color.parseColor(i == position ? "#ffffff" : "#526663"));//
        }
    }

    //设置收支方式
    @Override
    public void clickSelectPay(int position) {
        // Unlike the other two groups, this one also records the index in selectPay.
        this.selectPay = position;
        for (int i = 0; i < roundPayList.size(); i++) {
            roundPayList.get(i).getDelegate().setBackgroundColor(i == position ? Color.parseColor("#3665C0") : Color.parseColor("#ffffff"));
            roundPayList.get(i).setTextColor(Color.parseColor(i == position ? "#ffffff" : "#526663"));//
        }
    }

    //选择时间回调
    private PickTimeSetListener startSetListener = new PickTimeSetListener() {
        // Writes the picked day into the entry-date text, which getFinanceDTO sends as the account
        // date.
        @Override
        public void onTimeSelect(Date date, View v) {
            tvRzTime.setText(getTime(date));
        }

        @Override
        public void customLayout(View customView) {
            // The custom layout dialog_date_select supplies its own confirm and cancel views;
            // confirm calls returnData, which delivers the wheel value to onTimeSelect above, and
            // then dismisses the picker.
            TextView tv_complete = (TextView) customView.findViewById(R.id.tv_complete);
            TextView tv_clear = (TextView) customView.findViewById(R.id.tv_clear);
            tv_complete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (startTimePicker != null) {
                        startTimePicker.returnData();
                    }
                    startTimePicker.dismiss();
                }
            });
            tv_clear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel closes the picker without delivering a date, so the previous text
                    // stays.
                    startTimePicker.dismiss();
                }
            });

        }

        @Override
        public void onOptionsSelect(int options1, int option2, int options3, View v) {

        }
    };

    //格式化日期
    @Override
    public String getTime(Date date) {
        // Logs the raw millisecond value, then formats the date as yyyy-MM-dd using the default
        // locale and time zone, dropping the time of day.
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }


    //结算编辑支出
    @Override
    public void editorPostFinance() {
        // Builds the request that fetches the editable record: source type 3, business type 2, the
        // housing id from the Intent, and the bill's money and pay status.
        CommonEditorLordFinanceDTO commonEditorTenantFinanceDTO = new CommonEditorLordFinanceDTO();
        String url = HttpUrl.editorExpendFinance();

        // The arrears list is attached only when it is non-empty, so an empty or null list leaves
        // the field unset.
        if (editorFinanceDTO.getArrearsList() != null && editorFinanceDTO.getArrearsList().size() > 0) {
            commonEditorTenantFinanceDTO.setArrearsList(editorFinanceDTO.getArrearsList());
        }
        commonEditorTenantFinanceDTO.setBusinessType(2);
        // The debt amount and refund time are sent only when the pay status is 2.
        if (payStatus == 2) {
            commonEditorTenantFinanceDTO.setDebtMoney(updateBillStatusDTO.getDebtMoney());
            commonEditorTenantFinanceDTO.setRefundTime(updateBillStatusDTO.getRefundTime());
        }
        commonEditorTenantFinanceDTO.setHousingId(housingId);
        commonEditorTenantFinanceDTO.setMoney(updateBillStatusDTO.getMoney());
        commonEditorTenantFinanceDTO.setPayStatus(payStatus);
        commonEditorTenantFinanceDTO.setSourceId(updateBillStatusDTO.getSourceId());
        commonEditorTenantFinanceDTO.setSourceType(3);

        // The body is the DTO serialized to JSON by Gson.
        HttpUtils.post(this, url, new Gson().toJson(commonEditorTenantFinanceDTO), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String resultData) {

                Logger.d("结算编辑财务 = " + resultData);
                CommonEditorVO commonEditorVO = GsonUtils.parseFromJson(resultData, CommonEditorVO.class);
                // A response that does not parse, or that lacks code "200", leaves dataDTO null
                // and the form unfilled; only a toast is shown.
                if (commonEditorVO == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }

                if (!"200".equals(commonEditorVO.getCode())) {
                    ToasterUtils.show(commonEditorVO.getMessage());
                    return;
                }

                // initData must run after dataDTO is set, because it reads it and starts the
                // dictionary chain.
                dataDTO = commonEditorVO.getData();
                //设置数据
                initData();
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


    //初始化收支方式
    private void getOneLeaveDic() {
        // Loads the first-level "payment_method" dictionary.
        HttpParams params = HttpUtils.getHttpParams();
        params.put("dtcode", "payment_method");

        HttpUtils.get(this, HttpUrl.getOneLeaveDic(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String resultData) {
                Logger.d("根据code获取一级字典 = 支出类型 =  " + resultData);
                IdNameVOListModel idNameVOListModel = GsonUtils.parseFromJson(resultData, IdNameVOListModel.class);
                // An unparsable response stops here, so getTwoLeaveDic is never called and
                // payTypeList stays null; a parsed response with any code still continues the
                // chain below.
                if (idNameVOListModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // On "200" the list is replaced in place, and when it is non-empty the first entry
                // becomes the default method and label.
                if ("200".equals(idNameVOListModel.getCode())) {
                    idNameVOList.clear();
                    idNameVOList.addAll(idNameVOListModel.getData());
                    if (idNameVOList.size() > 0) {
                        idNameVO = idNameVOList.get(0);
                        tvPay.setText(idNameVO.getName());
                    }
                }

                //获取原因
                getTwoLeaveDic();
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

    //收支方式弹窗事件
    public void showChannelDialog() {
        // Opens the method wheel at the entry whose id equals the current idNameVO id.
        QtgAddJzMcDialog dialog = new QtgAddJzMcDialog(OnSelectListener, "请选择收款方式");
        dialog.show(getSupportFragmentManager(), dialog.getClass().getSimpleName());
        // With no current method, or no matching id, the wheel starts at 0; the loop has no break,
        // so if two entries share the id, the last one wins.
        int set = 0;
        if (idNameVO != null) {
            for (int i = 0; i < idNameVOList.size(); i++) {
                if (idNameVOList.get(i).getId().equals(idNameVO.getId())) {
                    set = i;
                }
            }
        }
        dialog.setData(idNameVOList, set);
    }

    //初始化收支原因
    //获取二级名目字典
    @Override
    public void getTwoLeaveDic() {
        // Loads the reasons that sit under the record's classify value in the dictionary named by
        // dataDTO's dtcode.
        HttpParams params = new HttpParams();
        params.put("dtcode", dataDTO.getDtcode());
        params.put("parentId", dataDTO.getClassify());
        HttpUtils.get(this, HttpUrlW.getTwoLeaveDic(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String resultData) {
                Logger.d("根据code获取二级字典 = " + resultData);
                IdNameData iDNameData = GsonUtils.parseFromJson(resultData, IdNameData.class);
                if (iDNameData == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // A code other than "200" shows the server message and leaves payTypeList, cause
                // and select unchanged.
                if (!"200".equals(iDNameData.getCode())) {
                    ToasterUtils.show(iDNameData.getMessage());
                    return;
                }
                payTypeList = iDNameData.getData();
                // The current cause is kept as default; the loop only records its index for the
                // picker. With no cause or no match, select stays at its previous value (0 at first).
                cause = dataDTO.getCause();
                //找到支出类型
                for (int i = 0; i < payTypeList.size(); i++) {
                    if (dataDTO.getCause() != null && dataDTO.getCause().equals(payTypeList.get(i).getId())) {
                        select = i;
                        break;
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

    //设置数据
    @Override
    public void initData() {
        // Everything is skipped when dataDTO is null; editorPostFinance sets it just before
        // calling this method.
        if (dataDTO != null) {

            tvRzdm.setText(dataDTO.getStoreName());

            // The business-type toggle follows whether the record has a property name: with none,
            // the address row is hidden and the first button is highlighted; otherwise the row
            // shows the text built by setTitle and the second button is highlighted.
            if (TextUtils.isEmpty(dataDTO.getPropertyName())) {
                llWyAddress.setVisibility(View.GONE);
                clickSelectYw(0);
            } else {
                llWyAddress.setVisibility(View.VISIBLE);
                clickSelectYw(1);
                etWyAddress.setText(setTitle());
            }

            // Showing the saved cause name here lets checkRequired pass the reason check without
            // the user reopening the picker.
            tvZcyy.setText(dataDTO.getCauseName());

            // The counter starts at the saved remark's length; without a remark, it keeps its
            // layout text until the first edit.
            if (dataDTO.getRemark() != null) {
                etMsg.setText(dataDTO.getRemark());
                tvCount.setText(etMsg.getText().toString().length() + "/300");
            }

            // Updates the counter on every edit, so 12 characters read "12/300"; the 300 is only
            // displayed here, not enforced.
            etMsg.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    tvCount.setText(s.length() + "/300");
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            // Starts the dictionary chain, loading methods first and then reasons.
            getOneLeaveDic();

            // Only an isAccount value of 1 shows the account row, and checkRequired demands an
            // account only in that case.
            if (dataDTO.getIsAccount() == 1) {
                llSzzh.setVisibility(View.VISIBLE);
            } else {
                llSzzh.setVisibility(View.GONE);
            }

        }

    }

    //拼装文本
    private String setTitle() {
        // Concatenates the non-empty parts in a fixed order with their unit suffixes; property
        // "A", building "3", unit "2", door "501" and area "B" give "A3栋2单元501号[B]". Empty parts
        // are skipped without leaving gaps.
        String title = "";
        if (!TextUtils.isEmpty(dataDTO.getPropertyName())) {
            title = title + dataDTO.getPropertyName();
        }
        if (!TextUtils.isEmpty(dataDTO.getBuilding())) {
            title = title + dataDTO.getBuilding() + "栋";
        }
        if (!TextUtils.isEmpty(dataDTO.getUnitName())) {
            title = title + dataDTO.getUnitName() + "单元";
        }
        if (!TextUtils.isEmpty(dataDTO.getDoorNumber())) {
            title = title + dataDTO.getDoorNumber() + "号";
        }

        if (!TextUtils.isEmpty(dataDTO.getAreaName())) {
            title = title + "[" + dataDTO.getAreaName() + "]";
        }
        return title;
    }


    /**
     * Uploads one image through OssUtils to the target dataDTO.getPicUrl() and reports each stage
     * as a CheckOutTenantVideoAndImageEvent; position and msg travel in the success event so that
     * setIdImage updates the same grid item.
     */
    @Override
    public void uploadIdImg(int position, String msg, String path) {
        OssUtils.upLoadImage(this, dataDTO.getPicUrl(), path, new UpLoadImageListener() {
            @Override
            public void onBefore() {
                EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(1));
            }

            @Override
            public void onSucceess(String url) {
                Logger.d(url);
                EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(3, position, msg, url));
            }

            @Override
            public void onFailed() {
                EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(4));
            }

            @Override
            public void onFinish() {
                EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(2));
            }
        });
    }

    /**
     * Receives upload events on the main thread so the adapter and dialogs can be touched here.
     * Types 1 and 2 show and hide progress, 3 stores an uploaded URL, 4 reports a failure, and 5
     * starts uploading the whole grid.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setIdImage(CheckOutTenantVideoAndImageEvent event) {
        if (event.getType() == 1) {
            showProgressDialog();
        } else if (event.getType() == 2) {
            removeProgressDialog();
        } else if (event.getType() == 3) {
            // Only events tagged "energyPic" touch the grid, and the position must still be valid
            // in the adapter's current list.
            if (event.getMsg().equals("energyPic")) {
                adapterTfSdq.getData().get(event.getPosition()).setPath(event.getUrl());
                adapterTfSdq.getData().get(event.getPosition()).setMimeType("image/jpeg");
            }
        } else if (event.getType() == 4) {
            ToasterUtils.show("上传图片失败");
        } else if (event.getType() == 5) {
            if (event.getMsg().equals("energyPic")) {
                if (adapterTfSdq.getData() != null && adapterTfSdq.getData().size() > 0) {
                    for (int i = 0; i < adapterTfSdq.getData().size(); i++) {
                        String path;
                        // Prefers the compressed file when the picker compressed the item,
                        // otherwise the real path, and skips items with no path. Each upload runs
                        // on its own, so three images produce three separate sets of events.
                        if (adapterTfSdq.getData().get(i).isCompressed())
                            path = adapterTfSdq.getData().get(i).getCompressPath();
                        else path = adapterTfSdq.getData().get(i).getRealPath();

                        if (path != null) {
                            uploadIdImg(i, "energyPic", path);
                        }
                    }
                }
            }
        }

    }


    //添加图片
    private GridImageAdapter.onAddPicClickListener onAddTfSdqPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // picList is emptied before each pick.
            if (picList.size() > 0) {
                picList.clear();
            }
            // The chooser opens only when the camera permission and both storage permissions are
            // granted; any refusal shows a toast and nothing else happens.
            SoulPermission.getInstance().checkAndRequestPermissions(Permissions.
                            build("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"),
                    new CheckRequestPermissionsListener() {
                        @Override
                        public void onAllPermissionOk(Permission[] allPermissions) {
                            //权限申请成功
                            CheckOutVideoAndImageDialog checkOutVideoAndImageDialog = new CheckOutVideoAndImageDialog(mContext, new TenantBillConfirmListener() {
                                @Override
                                public void confirm(String msg) {
                                    // The "相册" choice opens a multi-select gallery limited to
                                    // maxTfSdq, and any other choice opens the camera. Both pass
                                    // the current grid items as preselected data and deliver the
                                    // result to MyResultCallback with the tag "energyPic".
                                    if (msg.equals("相册")) {
                                        // 进入相册
                                        PictureSelector.create(TenantLordPipelineActivity.this)
                                                .openGallery(PictureMimeType.ofImage())
                                                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                                                .isWithVideoImage(false)//是否可以同时选择视频/图片，单选类型下将不生效
                                                .maxSelectNum(maxTfSdq)// 最大图片选择数量 int
                                                .imageSpanCount(4)// 每行显示个数 int
                                                .isReturnEmpty(false)// 裁剪不压缩时，如果未选中图片，返回空
                                                .closeAndroidQChangeWH(true)//如果图片有旋转角度，则此项需设为true
                                                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())// 如果视频有旋转角度，则此项需设为true
                                                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//  unspecified   设置自动旋转 landscape横屏 portrait竖屏
                                                .selectionMode(PictureConfig.MULTIPLE)// PictureConfig.SINGLE 设置多选 or 单选
                                                .isSingleDirectReturn(true)// WeChatPreviewStyle模式且单选模式 直接返回 建议配合setCompress(true)使用
                                                .isPreviewImage(true)//是否可预覽图片
                                                .isPreviewVideo(true)//是否可预览视频
                                                .isEnablePreviewAudio(false) //是否可播放音频
                                                .isCamera(false) //是否显示拍照按钮
                                                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                                                .isCompress(true)// 是否压缩
                                                .synOrAsy(false)//同步true或异步false 压缩 默认同步
                                                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                                                .isGif(false)// 是否显示gif图片
                                                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                                                .circleDimmedLayer(false)// 是否圆形裁剪
                                                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                                                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                                                .isOpenClickSound(false)// 是否开启点击声音 true or false
                                                .selectionData(adapterTfSdq.getData())// 是否传入已选图片
                                                .cutOutQuality(90)// 裁剪输出质量 默认100
                                                .minimumCompressSize(100)// 小于100kb的图片不压缩
                                                .forResult(new TenantLordPipelineActivity.MyResultCallback(adapterTfSdq, "energyPic", getSupportFragmentManager(), getApplicationContext()));

                                    } else {
                                        PictureSelector.create(TenantLordPipelineActivity.this)
                                                .openCamera(PictureMimeType.ofImage())
                                                .loadImageEngine(GlideEngine.createGlideEngine())
                                                .selectionData(adapterTfSdq.getData())
                                                .forResult(new TenantLordPipelineActivity.MyResultCallback(adapterTfSdq, "energyPic", getSupportFragmentManager(), getApplicationContext()));
                                    }
                                }
                            });
                            checkOutVideoAndImageDialog.show(getSupportFragmentManager(), "CheckOutVideoAndImageDialog");
                        }

                        @Override
                        public void onPermissionDenied(Permission[] refusedPermissions) {
                            ToasterUtils.show("您拒绝了相关权限的使用，无法进行该操作");
                        }
                    });

        }
    };

    /**
     * Previews a tapped item only when the grid has items and PictureMimeType.getMimeType returns
     * 1 for the tapped media; other types do nothing.
     */
    OnItemClickListener onItemTfSdqClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            List<LocalMedia> lls = adapterTfSdq.getData();
            if (lls.size() > 0) {
                LocalMedia media = lls.get(position);
                int mimeType = PictureMimeType.getMimeType(media.getMimeType());
                if (mimeType == 1) {
                    PictureSelector.create(TenantLordPipelineActivity.this).themeStyle(R.style.picture_default_style).
                            isNotPreviewDownload(true).loadImageEngine(GlideEngine.createGlideEngine()).openExternalPreview(position, lls);

                }

            }
        }
    };

    /**
     * Declared static and holding the adapter through a WeakReference, so the picker callback
     * keeps no implicit reference to the activity; if the adapter has been collected, the picked
     * list is not applied.
     */
    private static class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
        private WeakReference<GridImageAdapter> mAdapterWeakReference;
        private String msg;
        private FragmentManager fm;
        private Context context;

        public MyResultCallback(GridImageAdapter adapter, String msg, FragmentManager fm, Context context) {
            this.mAdapterWeakReference = new WeakReference<>(adapter);
            this.msg = msg;
            this.fm = fm;
            this.context = context;
        }

        @Override
        public void onResult(List<LocalMedia> result) {

            // Asks YjwTools whether the company quota "surplusImageNum" allows result.size()
            // images before accepting them.
            YjwTools.getCompanyUse(context, result.size(), "surplusImageNum", (CompanyUseNum companyUseNum) -> {
                if (companyUseNum.isCompanyUse()) {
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
                    // The whole grid list is replaced by the picked list, and the type 5 event
                    // then makes setIdImage upload every item, including items carried over from
                    // the previous selection.
                    if (mAdapterWeakReference.get() != null) {
                        mAdapterWeakReference.get().setList(result);
                        mAdapterWeakReference.get().notifyDataSetChanged();
                        EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(5, msg));
                    }
                } else {

                    //余量不足提示
                    TenantDialogTwo dialog = new TenantDialogTwo(31, (type, state) -> state.booleanValue(),
                            YjwTools.getMseContent("surplusImageNum", companyUseNum.getCompanyNum()), "余量提示");

                    // When the quota check fails, a dialog with the remaining count is shown
                    // through the stored FragmentManager, and the grid keeps its old items.
                    dialog.show(fm, "TenantDialogTwo");
                }
            });

        }

        @Override
        public void onCancel() {
            Log.i(TAG, "PictureSelector Cancel");
        }
    }

    //弹出支出原因
    @Override
    public void showPayTypeSelect() {
        // Shows payTypeList starting at index select; both come from getTwoLeaveDic or from the
        // previous pick.
        PayReasonDialog dialog = new PayReasonDialog(payTypeOnSelectListener, "请选择支出原因");
        dialog.show(getSupportFragmentManager(), dialog.getClass().getSimpleName());
        dialog.setData(payTypeList, select);

    }

    //支出原因选择回调
    WheelSelectOneDialog.OnSelectListener<IdNameData.DataDTO> payTypeOnSelectListener = new WheelSelectOneDialog.OnSelectListener<IdNameData.DataDTO>() {
        @Override
        public void selected(IdNameData.DataDTO payType) {
            // Records the picked reason id and finds its index so the next opening of the picker
            // starts there; an id that is not in the list leaves select unchanged.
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
     * 校验必填项
     */
    @Override
    public boolean checkRequired() {

        // Checks run in this order and stop at the first failure, showing one toast: entry date,
        // reason, payment method, then account.
        if (TextUtils.isEmpty(tvRzTime.getText().toString())) {
            ToasterUtils.show("请选择入账时间");
            return false;
        }


        if (TextUtils.isEmpty(tvZcyy.getText().toString())) {
            ToasterUtils.show("请选择支出原因");
            return false;
        }

        // The toast reuses the field's hint text as its message.
        if (TextUtils.isEmpty(tvPay.getText().toString())) {
            ToasterUtils.show(tvPay.getHint().toString());
            return false;
        }

        // An account is required only when dataDTO.getIsAccount() is 1.
        if (selectUserVO == null && dataDTO.getIsAccount() == 1) {
            ToasterUtils.show("请选择收支账号");
            return false;
        }

        return true;
    }

    //修改支出状态
    @Override
    public void updateExpendStatus(UpdateBillStatusDTO updateBillStatusDTO) {
        // Posts the bill status object, which by now carries the finance payload attached in
        // onClick.
        HttpUtils.post(this, HttpUrl.updateExpendStatus(), new Gson().toJson(updateBillStatusDTO), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String resultData) {
                Logger.d("修改状态 = " + resultData);
                CommonWorkResult commonWorkResult = GsonUtils.parseFromJson(resultData, CommonWorkResult.class);
                // Any parsed response shows its message, but only code "200" notifies the list
                // screen and closes this one; other codes leave the form open for another try.
                if (commonWorkResult == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                } else {
                    ToasterUtils.show(commonWorkResult.getMessage());

                    if ("200".equals(commonWorkResult.getCode())) {
                        EventBus.getDefault().post(new EventBusModel("updateExpendStatus", "LandLordDecZdxxLsActivity"));//确认结算
                        finish();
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

    //选择时间
    @Override
    public TimePickerView initCustomTimePicker(PickTimeSetListener pickTimeSetListener) {

        // The wheel starts one day after now, since 24 * 60 * 60 * 1000 = 86,400,000 ms is added
        // below. The range runs from January 1 of the current year to December 31 twenty years
        // later; Calendar months are zero-based, so 0 is January and 11 is December.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        selectedDate.setTimeInMillis(selectedDate.getTimeInMillis() + 24 * 60 * 60 * 1000);
        int year = endDate.get(Calendar.YEAR);
        startDate.set(year, 0, 1);
        endDate.set(year + 20, 11, 31);

        // Only the year, month and day columns are shown; the extra labels and offsets belong to
        // hidden time columns. The picker is attached to the content view instead of a dialog and
        // passes selection and layout setup to the given listener.
        return new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                pickTimeSetListener.onTimeSelect(date, v);
            }
        }).setDate(selectedDate)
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
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)) //非dialog模式下,设置ViewGroup, pickerView将会添加到这个ViewGroup中
                .build();
    }

    /**
     * The layout inflated for this screen.
     */
    @Override
    public int getLayoutResource() {
        return R.layout.activity_tenant_lord_pipeline;
    }

}
