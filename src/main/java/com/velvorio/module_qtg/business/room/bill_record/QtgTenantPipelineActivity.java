/*
 * Registers the finance income or expense record that goes with one of five tenant settlement
 * flows, and then submits that flow. The "msg" intent extra picks the flow. initView reads that
 * flow's DTO from the intent, and editorFinance or editorPostFinance asks the server for a
 * prefilled CommonEditorVO whose data becomes dataDTO. initData copies dataDTO into the form and
 * chains getOneLeaveDic then getTwoLeaveDic to load payment methods and causes. Picked images are
 * uploaded through OssUtils, and the upload progress comes back through EventBus events handled by
 * setIdImage. On save, checkRequired gates the submit, getFinanceDTO merges dataDTO with the form,
 * and the flow's own submit method posts, broadcasts an EventBusModel and finishes.
 */
package com.velvorio.module_qtg.business.room.bill_record;

import android.Manifest;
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

import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.listeners.CompanyUserListener;
import com.velvorio.listeners.PickTimeSetListener;
import com.velvorio.listeners.TenantBillConfirmListener;
import com.velvorio.listeners.TenantDialogOneListener;
import com.velvorio.listeners.UpLoadImageListener;
import com.velvorio.module_all.adapter.GridImageAdapter;
import com.velvorio.module_all.dialog.AccountSelectVOSelectDialog;
import com.velvorio.module_all.dialog.CheckOutVideoAndImageDialog;
import com.velvorio.module_all.dialog.PayReasonDialog;
import com.velvorio.module_all.dialog.TenantDialogTwo;
import com.velvorio.module_all.dialog.WheelSelectOneDialog;
import com.velvorio.module_all.event.CheckOutTenantVideoAndImageEvent;
import com.velvorio.module_qtg.dialog.QtgAddJzMcDialog;
import com.velvorio.module_zz.model.AccountSelectVO;
import com.velvorio.module_zz.model.AccountSelectVOListModel;
import com.velvorio.module_zz.model.CommonEditorFinanceDTO;
import com.velvorio.module_zz.model.CommonEditorVO;
import com.velvorio.module_zz.model.CommonWorkResult;
import com.velvorio.module_zz.model.CompanyUseNum;
import com.velvorio.module_zz.model.EarnestPayDTO;
import com.velvorio.module_zz.model.EditorFinanceDTO;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.FinanceDTO;
import com.velvorio.module_zz.model.IdNameData;
import com.velvorio.module_zz.model.IdNameVO;
import com.velvorio.module_zz.model.IdNameVOListModel;
import com.velvorio.module_zz.model.IncomeUpdateStatusDTO;
import com.velvorio.module_zz.model.ReturnArrearsDTO;
import com.velvorio.module_zz.model.SaveCheckOutReturnDTO;
import com.velvorio.module_zz.model.SaveSettleReturnDTO;
import com.velvorio.module_zz.model.SecurityConfig;
import com.velvorio.module_zz.model.UserSelectVO;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrl;
import com.velvorio.net.HttpUrlAll;
import com.velvorio.net.HttpUrlC;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.net.ResultCallback;
import com.velvorio.tools.ConvertUtil;
import com.velvorio.tools.FullyGridLayoutManager;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ImageSelectUtils;
import com.velvorio.tools.MdUtils;
import com.velvorio.tools.OssUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.tools.YjwTools;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 租客结算管线
 */
public class QtgTenantPipelineActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "TenantPipelineActivity";
    private LinearLayout commenBackBtn;
    private TextView activityTitle;
    private LinearLayout llRightButton;
    private ImageView ivRightBotton;
    private TextView tvRightButton;
    private LinearLayout llWyAddress;
    private EditText etWyAddress;
    private TextView tvRzdm;
    private LinearLayout llRz;
    private TextView tvRzTime;
    private RoundTextView rtW;
    private RoundTextView rtY ;
    private LinearLayout llZczl;
    private TextView tvZczlTitle;
    private TextView tvZczl;
    private LinearLayout llZcyy;
    private TextView tvZcyyTitle;
    private TextView tvZcyy;
    private RoundTextView rtTgdj ;
    private RoundTextView rtJgfdyj ;
    private RoundTextView rtTzkyj ;
    private TextView tvZcPriceTitle;
    private EditText etZcPrice;
    private LinearLayout llSzfs;
    private TextView tvPayTitle;
    private TextView tvPay;
    private LinearLayout llSzzh;
    private TextView tvSzzhTitle;
    private TextView tvSzzh;
    private EditText etMsg;
    private TextView tvCount;
    private RecyclerView rvTpxx;
    private RoundTextView tvSave;

    /**
     * Room and housing ids from the intent; editorFinance and editorPostFinance send them in the
     * prefill request rather than the ids inside the flow DTOs.
     */
    private String housingId;
    private String roomId;
    private TimePickerView startTimePicker;
    private LinearLayout llFwf;
    private TextView tvFwfTitle;
    private EditText etFwfPrice;

    /**
     * Cause options from getTwoLeaveDic, shown by showPayTypeSelect; null until that response
     * arrives.
     */
    private List<IdNameData.DataDTO> payTypeList = null;

    /**
     * Prefilled finance record from the editor request, null until a "200" response; initData,
     * getFinanceDTO, checkRequired, getTwoLeaveDic, uploadIdImg and getAllAccountUser all read it.
     */
    private CommonEditorVO.DataDTO dataDTO = null;
    /**
     * Toggle buttons grouped so clickSelectYw and clickSelectReason can highlight one of them by
     * list index; the add order fixes which index is which.
     */
    private List<RoundTextView> roundYwList;
    private List<RoundTextView> roundReasonList;
    /**
     * Image grid adapter whose LocalMedia items have their path replaced by the uploaded URL once
     * each upload succeeds, so getFinanceDTO sends URLs.
     */
    private GridImageAdapter adapterTfSdq;
    /**
     * Cap on picked images, given to the adapter and from there to the album picker.
     */
    private int maxTfSdq = 3;
    private List<String> picList = new ArrayList<>();

    /**
     * Index into payTypeList that the cause dialog preselects; it starts at 0 and is updated from
     * the server's cause and from each pick.
     */
    private int select =  0;
    private int selectPay =  -1;
    /**
     * Number of uploads started but not yet finished; the shared progress dialog stays up while it
     * is above zero.
     */
    private int uploadingCount = 0;
    /**
     * Id of the chosen cause, sent as FinanceDTO cause; getTwoLeaveDic seeds it from dataDTO and
     * the cause dialog overwrites it.
     */
    private String cause = "";
    /**
     * Flow selector compared against five literal strings throughout; any other value matches no
     * branch.
     */
    private String msg = "";
    /**
     * One DTO per flow, read from the intent; each flow reads only its own, gets a FinanceDTO
     * attached on save and is posted as the submit body.
     */
    private SaveSettleReturnDTO settleReturnDTO;
    private SaveCheckOutReturnDTO saveCheckOutReturnDTO;
    private IncomeUpdateStatusDTO  incomeUpdateStatusDTO;
    private EditorFinanceDTO editorFinanceDTO;
    private CommonEditorFinanceDTO commonEditorFinanceDTO = null;
    private ReturnArrearsDTO returnArrearsDTO;
    /**
     * Chosen income/expense account, null until the account dialog returns; checkRequired demands
     * it when dataDTO.getIsAccount() is 1.
     */
    private UserSelectVO selectUserVO = null;
    /**
     * Payment methods from the "payment_method" dictionary; idNameVO is the current pick,
     * defaulted to the first entry, and becomes FinanceDTO method.
     */
    private List<IdNameVO> idNameVOList = new ArrayList<>();
    private IdNameVO idNameVO = null;
    /**
     * Status copied from the flow DTO in initView; the prefill requests add debtMoney and
     * refundTime only when it equals 2.
     */
    private  int payStatus;
    /**
     * Intent ints with defaults: isFinance 1, businessType 0, ascriptionType 1 when the extra is
     * absent.
     */
    private int isFinance;
    private int businessType;
    private int ascriptionType;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_tenant_pipeline_qtg;
    }


    /**
     * Binds views, reads the flow inputs, sets up the picker and image grid, and then starts the
     * flow's prefill request and the amount-lock config request. The two requests run
     * concurrently.
     */
    @Override
    protected void initView() {
        setUseCommonHeadLayout(true);
        commenBackBtn = findViewById(R.id.commen_back_btn);
        activityTitle = findViewById(R.id.activity_title);
        llRightButton = findViewById(R.id.ll_right_button);
        ivRightBotton = findViewById(R.id.iv_right_botton);
        tvRightButton = findViewById(R.id.tv_right_button);
        llWyAddress = findViewById(R.id.ll_wy_address);
        etWyAddress = findViewById(R.id.et_wy_address);
        tvRzdm = findViewById(R.id.tv_rzdm);
        llRz = findViewById(R.id.ll_rz);
        tvRzTime = findViewById(R.id.tv_rz_time);
        rtW = findViewById(R.id.rt_w);
        rtY = findViewById(R.id.rt_y);
        llZczl = findViewById(R.id.ll_zczl);
        tvZczlTitle = findViewById(R.id.tv_zczl_title);
        tvZczl = findViewById(R.id.tv_zczl);
        llZcyy = findViewById(R.id.ll_zcyy);
        tvZcyyTitle = findViewById(R.id.tv_zcyy_title);
        tvZcyy = findViewById(R.id.tv_zcyy);
        rtTgdj = findViewById(R.id.rt_tgdj);
        rtJgfdyj = findViewById(R.id.rt_jgfdyj);
        rtTzkyj = findViewById(R.id.rt_tzkyj);
        tvZcPriceTitle = findViewById(R.id.tv_zc_price_title);
        etZcPrice = findViewById(R.id.et_zc_price);
        llFwf = findViewById(R.id.ll_fwf);
        tvFwfTitle = findViewById(R.id.tv_fwf_title);
        etFwfPrice = findViewById(R.id.et_fwf_price);
        llSzfs = findViewById(R.id.ll_szfs);
        tvPayTitle = findViewById(R.id.tv_pay_title);
        tvPay = findViewById(R.id.tv_pay);
        llSzzh = findViewById(R.id.ll_szzh);
        tvSzzhTitle = findViewById(R.id.tv_szzh_title);
        tvSzzh = findViewById(R.id.tv_szzh);
        etMsg = findViewById(R.id.et_msg);
        tvCount = findViewById(R.id.tv_count);
        rvTpxx = findViewById(R.id.rv_tpxx);
        tvSave = findViewById(R.id.tv_save);

        // Every extra is read whatever the flow; absent Serializable extras are null, and only the
        // DTO that the msg branch below uses must be present.
        msg = getIntent().getStringExtra("msg");
        settleReturnDTO = (SaveSettleReturnDTO) getIntent().getSerializableExtra("SaveSettleReturnDTO");
        saveCheckOutReturnDTO = (SaveCheckOutReturnDTO) getIntent().getSerializableExtra("SaveCheckOutReturnDTO");
        incomeUpdateStatusDTO = (IncomeUpdateStatusDTO) getIntent().getSerializableExtra("IncomeUpdateStatusDTO");
        editorFinanceDTO = (EditorFinanceDTO) getIntent().getSerializableExtra("EditorFinanceDTO");
        commonEditorFinanceDTO = (CommonEditorFinanceDTO) getIntent().getSerializableExtra("CommonEditorFinanceDTO");
        returnArrearsDTO =(ReturnArrearsDTO) getIntent().getSerializableExtra("ReturnArrearsDTO");

        housingId = getIntent().getStringExtra("housingId");
        roomId = getIntent().getStringExtra("roomId");
        isFinance = getIntent().getIntExtra("isFinance",1);
        businessType = getIntent().getIntExtra("businessType",0);
        ascriptionType = getIntent().getIntExtra("ascriptionType",1);
        // The entry date starts as today in getTime's yyyy-MM-dd form, even though the picker
        // itself opens on the next day.
        Calendar selectedDate = Calendar.getInstance();
        tvRzTime.setText(getTime(selectedDate.getTime()));

        roundYwList = new ArrayList<>();
        roundYwList.add(rtW);
        roundYwList.add(rtY);
        roundReasonList = new ArrayList<>();
        roundReasonList.add(rtTgdj);
        roundReasonList.add(rtJgfdyj);
        roundReasonList.add(rtTzkyj);

        // Four-column grid; this manager type is used for grids placed inside other scrolling
        // content.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, RecyclerView.VERTICAL, false);
        rvTpxx.setLayoutManager(manager);
        adapterTfSdq = new GridImageAdapter(this, onAddTfSdqPicClickListener,
                R.layout.gv_filter_image);
        adapterTfSdq.setSelectMax(maxTfSdq);
        adapterTfSdq.setOnItemClickListener(onItemTfSdqClickListener);
        rvTpxx.setAdapter(adapterTfSdq);


        //初始化时间选择器
        startTimePicker = initCustomTimePicker(startSetListener);

        //点击事件
        setOnclickListeners(this, rtW, rtY, rtTgdj, rtJgfdyj, rtTzkyj,
                llSzfs,llZczl,llZcyy,  llRz, tvSave,llSzzh);


        // payStatus is assigned before each editor call because both editor methods read it to
        // decide on the debt fields. "应收账单" also reveals the service fee row. A msg that matches
        // no branch sends no request, so dataDTO stays null.
        if ("转租结算".equals(msg)){
            //转租结算
            payStatus = settleReturnDTO.getReturnStatus();
            editorFinance();
        }
        else if ("应收账单".equals(msg)){
            //应收
            llFwf.setVisibility(View.VISIBLE);
            payStatus = incomeUpdateStatusDTO.getPayStatus();
            editorPostFinance();
        }
        else if ("退还房结算".equals(msg)){
            //退还房结算
            payStatus = saveCheckOutReturnDTO.getReturnStatus();
            editorFinance();
        }
        else if ("定金账单".equals(msg)){
            payStatus = commonEditorFinanceDTO.getPayStatus();
            editorPostFinance();
        }
        else if ("欠款结算".equals(msg)){
            payStatus = returnArrearsDTO.getArrearStatus();
            editorFinance();
        }

        // EventBus throws if the same subscriber registers twice, hence the check; the
        // subscription is needed for the upload events handled in setIdImage.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        getInputPriceConfig();
    }
    /**
     * Asks MdUtils for security config "5" and locks the amount field when the flow's value is
     * "1". "转租结算" and "退还房结算" read checkOutRoomValue, "应收账单" and "欠款结算" read earRoomValue, and
     * "定金账单" reads inputRoomValue. Any other msg leaves the field enabled.
     */
    private void getInputPriceConfig() {
        MdUtils.getInstance().getSecurityConfigInfo(this,"5",new ResultCallback<SecurityConfig>(this) {

            @Override
            public void onResult(SecurityConfig model) {
                if ("转租结算".equals(msg)){
                    etZcPrice.setEnabled(!"1".equals(model.checkOutRoomValue));
                }
                else if ("应收账单".equals(msg)){
                    etZcPrice.setEnabled(!"1".equals(model.earRoomValue));
                }
                else if ("退还房结算".equals(msg)){
                    etZcPrice.setEnabled(!"1".equals(model.checkOutRoomValue));
                }
                else if ("定金账单".equals(msg)){
                    etZcPrice.setEnabled(!"1".equals(model.inputRoomValue));
                }
                else if ("欠款结算".equals(msg)){
                    etZcPrice.setEnabled(!"1".equals(model.earRoomValue));
                }
            }
            // Calls super first, so ResultCallback's own handling still runs before the raw reply
            // is logged.
            @Override
            public void OnSucceess(String returnStr) {
                super.OnSucceess(returnStr);
                Logger.i(returnStr);
            }
        });
    }
    /**
     * Routes taps from every view passed to setOnclickListeners; the ll_zczl case has no action.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Indices 0 and 1 match the order of roundYwList; 0 to 2 below match roundReasonList.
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

            case R.id.ll_zcyy:
                //选择原因
                showPayTypeSelect();
                break;
            case R.id.ll_zczl:
                break;
            case R.id.ll_rz:
                startTimePicker.show();
                break;
            // The account list is fetched again on every tap; the dialog opens only when the reply
            // holds entries.
            case R.id.ll_szzh://选择收支账号

                getAllAccountUser();
                break;
            case R.id.ll_szfs:
                //支出方式
                showChannelDialog();
                break;
            // checkRequired runs first and stops the save on its first failed check. Each flow
            // then sets its own sourceType on a shared FinanceDTO, adds the account when one was
            // chosen, attaches it to its DTO and calls its own submit method.
            case R.id.tv_save:
                if (!checkRequired()) {
                    break;
                }
                FinanceDTO financeDTO = getFinanceDTO();

                if ("转租结算".equals(msg)){
                    financeDTO.setSourceType(11);
                    // The account is optional here; checkRequired already blocked the save if
                    // dataDTO requires one and none was picked.
                    if (selectUserVO != null) {
                        financeDTO.setAccount(selectUserVO.getUserName());
                        financeDTO.setAccountId(selectUserVO.getId());
                    }
                    settleReturnDTO.setFinance(financeDTO);
                    returnSave(settleReturnDTO);
                }
                else if ("应收账单".equals(msg)){
                    financeDTO.setSourceType(2);
                    if (selectUserVO != null) {
                        financeDTO.setAccount(selectUserVO.getUserName());
                        financeDTO.setAccountId(selectUserVO.getId());
                    }
                    incomeUpdateStatusDTO.setFinance(financeDTO);
                    updateIncomePay(incomeUpdateStatusDTO);
                }
                else if ("退还房结算".equals(msg)){
                    financeDTO.setSourceType(10);
                    if (selectUserVO != null) {
                        financeDTO.setAccount(selectUserVO.getUserName());
                        financeDTO.setAccountId(selectUserVO.getId());
                    }
                    saveCheckOutReturnDTO.setFinance(financeDTO);
                    returnSaveCheckOut(saveCheckOutReturnDTO);

                }
                else if ("定金账单".equals(msg)){
                    // The deposit flow wraps the finance record in a fresh EarnestPayDTO, taking
                    // the earnest id from the intent's CommonEditorFinanceDTO sourceId and
                    // isFinance from the intent (default 1).
                    EarnestPayDTO earnestPayDTO =new EarnestPayDTO();
                    earnestPayDTO.setEarnestId(commonEditorFinanceDTO.getSourceId());
                    financeDTO.setSourceType(1);
                    if (selectUserVO != null) {
                        financeDTO.setAccount(selectUserVO.getUserName());
                        financeDTO.setAccountId(selectUserVO.getId());
                    }
                    earnestPayDTO.setFinance( financeDTO);
                    earnestPayDTO.setIsFinance(isFinance);
                    earnestPay(earnestPayDTO);
                }
                else if ("欠款结算".equals(msg)){
                    // sourceType depends on the intent's ascriptionType: 1 gives 5, and any other
                    // value, 0 included, gives 4.
                    if (ascriptionType == 1){
                        financeDTO.setSourceType(5);
                    }
                    else {
                        financeDTO.setSourceType(4);
                    }
                    if (selectUserVO != null) {
                        financeDTO.setAccount(selectUserVO.getUserName());
                        financeDTO.setAccountId(selectUserVO.getId());
                    }
                    returnArrearsDTO.setFinance(financeDTO);
                    returnArrears(returnArrearsDTO);
                }

                break;

        }
    }

    /**
     * Builds the submitted record by copying location, classification and ids from dataDTO and
     * taking date, method, amount, remark and pictures from the form. It dereferences dataDTO and
     * idNameVO, so it relies on initData and getOneLeaveDic having set them.
     */
    private FinanceDTO getFinanceDTO() {
        FinanceDTO financeDTO = new FinanceDTO();
        financeDTO.setAccountDate(tvRzTime.getText().toString()); //入账时间
        financeDTO.setAreaId(dataDTO.getAreaId());
        financeDTO.setBuilding(dataDTO.getBuilding());//楼号
        financeDTO.setBusinessType(businessType);
        financeDTO.setCause(cause);//原因
        financeDTO.setCityId(dataDTO.getCityId());//城市
        financeDTO.setClassify(dataDTO.getClassify());//分类
        financeDTO.setDoorNumber(dataDTO.getDoorNumber());//门牌号
        financeDTO.setGroupId(dataDTO.getGroupId());
        financeDTO.setHouseCode(dataDTO.getHouseCode());//房源code
        financeDTO.setHousingId(dataDTO.getHousingId());//房源id
        financeDTO.setIsArrears(dataDTO.getIsArrears());
        financeDTO.setMethod( idNameVO.getId());//收支方式
        // The amount comes from the edit field, not from dataDTO, so a value the user typed (when
        // the config leaves the field enabled) is the one sent.
        financeDTO.setMoney(ConvertUtil.convertToDouble(etZcPrice.getText().toString(),0.0)); //金额
        financeDTO.setNature(dataDTO.getNature());//种类：0：支出 1：收入

        // Sends each item's current path: the uploaded URL where setIdImage has already stored it,
        // otherwise whatever path the picker gave.
        List<String> urlList = new ArrayList<>();
        for (int i = 0; i < adapterTfSdq.getData().size(); i++) {
            urlList.add(adapterTfSdq.getData().get(i).getPath());
        }
        financeDTO.setPic(urlList);//图片

        financeDTO.setPropertyId(dataDTO.getPropertyId());
        // An empty remark is left unset rather than sent as an empty string.
        if (!TextUtils.isEmpty(etMsg.getText().toString())) {
            financeDTO.setRemark(etMsg.getText().toString());//备注
        }
        financeDTO.setRoomId(dataDTO.getRoomId());//房间id
        financeDTO.setRoomNumber(dataDTO.getRoomNumber());//房间号
        financeDTO.setSourceId(dataDTO.getSourceId());
        financeDTO.setStoreId(dataDTO.getStoreId());//门店
        financeDTO.setTenantId(dataDTO.getTenantId());
        financeDTO.setUnitName(dataDTO.getUnitName());//单元名称
        // The service fee is taken from dataDTO; the etFwfPrice field is only filled for display
        // and is not read back.
        financeDTO.setServiceMoney(dataDTO.getServiceMoney());
        return financeDTO;
    }
    /**
     * Colours every toggle in roundYwList: the one at position gets the highlight background and
     * white text, and the rest get the plain style. With position 1, rtY is highlighted and rtW is
     * reset. An out-of-range position leaves every toggle plain.
     */
    public void clickSelectYw(int position) {

        for (int i = 0; i < roundYwList.size(); i++) {
            roundYwList.get(i).getDelegate()
                    .setBackgroundColor(Color.parseColor(i ==position ? "#3665C0" : "#F7F8FA"));
            roundYwList.get(i).setTextColor(Color.parseColor(i == position  ? "#ffffff" : "#00332C"));
        }
    }
    /**
     * Same highlighting over the three cause toggles; the method only changes colours and stores
     * no selection.
     */
    public void clickSelectReason(int position) {

        for (int i = 0; i < roundReasonList.size(); i++) {
            roundReasonList.get(i).getDelegate()
                    .setBackgroundColor(i == position ? Color.parseColor("#3665C0") : Color.parseColor("#ffffff"));
            roundReasonList.get(i).setTextColor(i == position ? Color.parseColor("#ffffff") : Color.parseColor("#526663"));
        }
    }


    /**
     * Formats as yyyy-MM-dd in the default time zone. A new SimpleDateFormat is built on each call
     * because that class keeps mutable state.
     */
    public String getTime(Date date) {
        //可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
    /**
     * Loads the prefilled record for the "转租结算", "退还房结算" and "欠款结算" flows. It fills HttpParams for
     * a GET, and for "欠款结算" it fills a map sent as a JSON POST instead. Each branch reads amounts
     * and ids from its own DTO. A payStatus of 2 adds the remaining debt and its repayment time.
     */
    public void editorFinance() {
        String url  ="";
        HttpParams params = new HttpParams();
        Map<String, Object> mapParams = new HashMap<>();
        params.put("businessType",businessType);
        mapParams.put("businessType",businessType);
        // Sublease settlement: the amount is the DTO's trueBackMoney, the source is the sublease
        // id and the endpoint is editorFinanceSettle.
        if ("转租结算".equals(msg)){
            if (payStatus == 2){
                params.put("debtMoney",  settleReturnDTO.getDebtMoney());
                params.put("refundTime", settleReturnDTO.getReturnTime());
            }
            params.put("housingId",housingId);//房源id
            params.put("roomId", roomId);//房间id
            params.put("money",settleReturnDTO.getTrueBackMoney());//金额
            params.put("payStatus", payStatus);
            params.put("sourceId", settleReturnDTO.getSubleaseId());
            params.put("sourceType", 11);
            url = HttpUrlW.editorFinanceSettle();
        }
        else if ("退还房结算".equals(msg)){
            if (payStatus == 2){
                params.put("debtMoney",  saveCheckOutReturnDTO.getDebtMoney());
                params.put("refundTime", saveCheckOutReturnDTO.getReturnTime());
            }
            params.put("housingId",housingId);//房源id
            params.put("roomId", roomId);//房间id
            params.put("money",saveCheckOutReturnDTO.getTrueBackMoney());//金额
            params.put("payStatus", payStatus);
            params.put("sourceId", saveCheckOutReturnDTO.getCheckOutId());
            params.put("sourceType", 10);
            url = HttpUrlW.editorFinanceCheckout();
        }
        else if ("欠款结算".equals(msg)) {
            if (payStatus == 2){
                params.put("debtMoney",  returnArrearsDTO.getSurplusArrearMoney());
                params.put("refundTime", returnArrearsDTO.getSurplusRepayTime());
                mapParams.put("debtMoney",returnArrearsDTO.getSurplusArrearMoney());
                mapParams.put("refundTime",returnArrearsDTO.getSurplusRepayTime());
            }
            params.put("housingId",housingId);//房源id
            params.put("roomId", roomId);//房间id
            params.put("money",returnArrearsDTO.getReturnMoney());//金额
            params.put("payStatus", payStatus);//收入欠款状态
            params.put("sourceId", returnArrearsDTO.getArrearsId());
            params.put("sourceType", 5);//业务类型
            mapParams.put("housingId",housingId);
            mapParams.put("roomId", roomId);
            mapParams.put("money",returnArrearsDTO.getReturnMoney());
            mapParams.put("payStatus", payStatus);
            mapParams.put("sourceId", returnArrearsDTO.getArrearsId());
            mapParams.put("sourceType", 5);
            url  = HttpUrlW.arrearsEditorFinance();
        }
        // Only the arrears flow posts; the other two use GET. Both branches handle the reply the
        // same way.
        if (msg.equals("欠款结算")) {
            HttpUtils.post(this, url, new Gson().toJson(mapParams), new HttpCallBack() {
                @Override
                public void OnFailed() {
                    ToasterUtils.show("网络连接出错");
                }

                @Override
                public void OnSucceess(String returnStr) {
                    Logger.d("结算编辑财务 = " + returnStr);
                    // A null parse means the body was not valid JSON for CommonEditorVO. A code
                    // other than "200" shows the server message. Only success stores dataDTO and
                    // starts initData.
                    CommonEditorVO result = GsonUtils.parseFromJson(returnStr, CommonEditorVO.class);
                    if (result == null) {
                        ToasterUtils.show("网络访问失败");
                        return;
                    }
                    if (!"200".equals(result.getCode())) {
                        ToasterUtils.show(result.getMessage());
                        return;
                    } else {
                        dataDTO = result.getData();
                        initData();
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
        else {
            HttpUtils.get(this, url, params, new HttpCallBack() {
                @Override
                public void OnFailed() {
                    ToasterUtils.show("网络连接出错");
                }

                @Override
                public void OnSucceess(String returnStr) {
                    Logger.d("结算编辑财务 = " + returnStr);
                    CommonEditorVO result = GsonUtils.parseFromJson(returnStr, CommonEditorVO.class);
                    if (result == null) {
                        ToasterUtils.show("网络访问失败");
                        return;
                    }
                    if (!"200".equals(result.getCode())) {
                        ToasterUtils.show(result.getMessage());
                        return;
                    } else {
                        dataDTO = result.getData();
                        initData();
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

    }
    /**
     * Loads the prefilled record for "应收账单" and "定金账单" by JSON POST. For receivables it builds a
     * new request from editorFinanceDTO's lists and incomeUpdateStatusDTO's amounts. For deposits
     * it posts the intent's CommonEditorFinanceDTO unchanged.
     */
    public void editorPostFinance() {
        String url = "";

        // This local shadows the field of the same name; the deposit branch replaces it with the
        // field so that the intent's object is sent.
        CommonEditorFinanceDTO commonEditorFinanceDTO = new CommonEditorFinanceDTO();
        //应收列表
        if (msg.equals("应收账单")){
            url = HttpUrlW.editorFinanceCommon();
            // Lists are copied only when non-empty; left null, Gson omits them from the body by
            // default.
            if (editorFinanceDTO.getArrearsList() != null && editorFinanceDTO.getArrearsList().size() > 0) {
                commonEditorFinanceDTO.setArrearsList(editorFinanceDTO.getArrearsList());
            }
            commonEditorFinanceDTO.setBusinessType(businessType);//业务类型
            // As in editorFinance, status 2 adds the debt amount and refund date from the
            // receivable DTO.
            if (payStatus == 2){
                commonEditorFinanceDTO.setDebtMoney(incomeUpdateStatusDTO.getDebtMoney());
                commonEditorFinanceDTO.setRefundTime(incomeUpdateStatusDTO.getRefundDate());
            }
            if (editorFinanceDTO.getEarnestList() != null && editorFinanceDTO.getEarnestList().size() > 0) {
                commonEditorFinanceDTO.setEarnestList(editorFinanceDTO.getEarnestList());//定金列表
            }
            commonEditorFinanceDTO.setRoomId(roomId);//房间id
            commonEditorFinanceDTO.setHousingId(housingId);//房源id
            commonEditorFinanceDTO.setMoney(incomeUpdateStatusDTO.getRealMoney());
            commonEditorFinanceDTO.setPayStatus(payStatus);
            commonEditorFinanceDTO.setSourceId(incomeUpdateStatusDTO.getIncomeId());
            commonEditorFinanceDTO.setSourceType(2);
            commonEditorFinanceDTO.setServiceMoney(incomeUpdateStatusDTO.getServiceMoney());//服务费
            if (editorFinanceDTO.getVouchersList() != null && editorFinanceDTO.getVouchersList().size() > 0) {
                commonEditorFinanceDTO.setVouchersList(editorFinanceDTO.getVouchersList());
            }
        }
        else if (msg.equals("定金账单")){
            url = HttpUrlW.editorEarnestFinance();
            commonEditorFinanceDTO=this.commonEditorFinanceDTO;
        }

        // The reply is handled as in editorFinance: success replaces dataDTO and calls initData.
        HttpUtils.post(this, url, new Gson().toJson(commonEditorFinanceDTO), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String returnStr) {
                Logger.d("结算编辑财务 = " + returnStr);
                CommonEditorVO result = GsonUtils.parseFromJson(returnStr, CommonEditorVO.class);
                if (result == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!"200".equals(result.getCode())) {
                    ToasterUtils.show(result.getMessage());
                    return;
                } else {
                    dataDTO = result.getData();
                    initData();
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
     * Fetches the "payment_method" dictionary. On "200" it replaces idNameVOList and resets the
     * current pick to the first entry, dropping any earlier choice. It then calls getTwoLeaveDic
     * for any parsed reply, even a non-"200" one, and returns early only when parsing fails.
     */
    private void getOneLeaveDic() {

        HttpParams params = HttpUtils.getHttpParams();
        params.put("dtcode", "payment_method");
        HttpUtils.get(this, HttpUrl.getOneLeaveDic(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String returnStr) {
                Logger.d("根据code获取一级字典 = 支出类型 =  " + returnStr);
                IdNameVOListModel result = GsonUtils.parseFromJson(returnStr, IdNameVOListModel.class);
                if (result == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if ("200".equals(result.getCode())) {
                    idNameVOList.clear();
                    idNameVOList.addAll(result.getData());
                    if (idNameVOList.size() > 0) {
                        idNameVO = idNameVOList.get(0);
                        tvPay.setText(idNameVO.getName());
                    }
                }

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
    //选择收款方式

    WheelSelectOneDialog.OnSelectListener<IdNameVO> OnSelectListener = new WheelSelectOneDialog.OnSelectListener<IdNameVO>() {
        @Override
        public void selected(IdNameVO result) {
            // Keeps the picked method for getFinanceDTO and shows its name.
            idNameVO = result;
            tvPay.setText(result.getName());
        }
    };
    /**
     * Opens the method wheel on the current pick. The loop has no break, so the last entry with a
     * matching id wins. Example: list A, B, C with B picked gives index 1. With no pick, or no
     * match, the index stays 0.
     */
    public void showChannelDialog() {
        QtgAddJzMcDialog dialog = new QtgAddJzMcDialog(OnSelectListener, "请选择收款方式");
        dialog.show(getSupportFragmentManager(), "QtgAddJzMcDialog");

        int num = 0;
        if (idNameVO != null) {
            for (int i = 0; i < idNameVOList.size(); i++) {
                if (idNameVOList.get(i).getId().equals(idNameVO.getId())) {
                    num = i;
                }
            }
        }

        dialog.setData(idNameVOList, num);

    }


    /**
     * Loads the cause options, using dataDTO's dtcode and its classify as parentId, so it must run
     * after dataDTO is set. It seeds cause from dataDTO and points select at the option with that
     * id. If no option matches, select keeps its previous value.
     */
    public void getTwoLeaveDic() {

        HttpParams params = new HttpParams();
        params.put("dtcode", dataDTO.getDtcode());
        params.put("parentId", dataDTO.getClassify());

        HttpUtils.get(this, HttpUrlW.getTwoLeaveDic(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String returnStr) {
                Logger.d("根据code获取二级字典 = " + returnStr);
                IdNameData result = GsonUtils.parseFromJson(returnStr, IdNameData.class);
                if (result == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!"200".equals(result.getCode())) {
                    ToasterUtils.show(result.getMessage());
                    return;
                }
                payTypeList = result.getData();
                cause = dataDTO.getCause();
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


    /**
     * Copies dataDTO into the form. Nature 0 switches every label, hint and the screen title to
     * the expense wording, and any other value to income. isAccount 1 reveals the account row. An
     * empty property name hides the address row and highlights toggle 0, otherwise the row shows
     * the setTitle() text and toggle 1 is highlighted. It ends by starting the dictionary chain.
     */
    public void initData() {
        if (dataDTO!= null){

            etZcPrice.setText(ConvertUtil.roundOne(dataDTO.getMoney(), 2));
            etFwfPrice.setText(ConvertUtil.roundOne(dataDTO.getServiceMoney(), 2));

            tvZczl.setText(dataDTO.getClassifyName());
            tvZczlTitle.setText(dataDTO.getNature() == 0 ? "支出种类" : "收入种类");
            tvZcyyTitle.setText(dataDTO.getNature() == 0 ? "支出原因" : "收入原因");
            tvZcPriceTitle.setText(dataDTO.getNature() == 0 ? "支出金额" : "收入金额");
            tvPayTitle.setText(dataDTO.getNature() == 0 ? "支出方式" : "收入方式");
            tvPay.setHint("请选择" + tvPayTitle.getText().toString());
            tvZczl.setHint(dataDTO.getNature() == 0 ? "请选择支出种类" : "请选择收入种类");
            tvZcyy.setHint(dataDTO.getNature() == 0 ? "请选择支出原因" : "请选择收入原因");
            etZcPrice.setHint(dataDTO.getNature() == 0 ? "请输入支出金额" : "请输入收入金额");

            if (dataDTO.getIsAccount() ==1){
                llSzzh.setVisibility(View.VISIBLE);
            }
            else {
                llSzzh.setVisibility(View.GONE);
            }
            // This is the activity's setTitle(CharSequence), which sets the screen title; the
            // private no-arg setTitle() below only builds the address string.
            setTitle(dataDTO.getNature() == 0 ? "登记财务支出" : "登记财务收入");
            tvRzdm.setText(dataDTO.getStoreName());


            if (TextUtils.isEmpty(dataDTO.getPropertyName())) {
                llWyAddress.setVisibility(View.GONE);
                clickSelectYw(0);
            } else {
                llWyAddress.setVisibility(View.VISIBLE);
                clickSelectYw(1);
                etWyAddress.setText(setTitle());
            }
            tvZcyy.setText(dataDTO.getCauseName());
            // The counter reads length over 300. Example: a 12-character remark shows "12/300".
            // The watcher below keeps it current as the user types.
            if (dataDTO.getRemark() != null){
                etMsg.setText(dataDTO.getRemark());
                tvCount.setText(etMsg.getText().toString().length() + "/300");
            }
            // A watcher is added on every initData call, and initData runs once per successful
            // prefill reply.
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
            getOneLeaveDic();
        }
    }


    /**
     * Joins the non-empty address parts in a fixed order with their suffixes. Example: property
     * "P", building "3", unit "2", door "101", room "A" and area "Z" give "P3幢2单元101【A号】[Z]". All
     * parts empty gives "".
     */
    private String setTitle() {
        String str = "";
        if (!TextUtils.isEmpty(dataDTO.getPropertyName())) {
            str += dataDTO.getPropertyName();
        }
        if (!TextUtils.isEmpty(dataDTO.getBuilding())) {
            str += (dataDTO.getBuilding() + "幢");
        }
        if (!TextUtils.isEmpty(dataDTO.getUnitName())) {
            str += (dataDTO.getUnitName() + "单元");
        }
        if (!TextUtils.isEmpty(dataDTO.getDoorNumber())) {
            str += dataDTO.getDoorNumber();
        }
        if (!TextUtils.isEmpty(dataDTO.getRoomNumber())) {
            str += "【" + dataDTO.getRoomNumber() + "号】";
        }
        if (!TextUtils.isEmpty(dataDTO.getAreaName())) {
            str += "[" + dataDTO.getAreaName() + "]";
        }
        return str;
    }


    /**
     * 上传图片
     */
    public void uploadIdImg(final int position, final String msg, final String filePath) {
        // With no dataDTO there is no upload target from getPicUrl, so a failure event is posted
        // instead. The listener maps the upload stages to event types: 1 before, 3 success with
        // position and URL, 4 failure, 2 finished.
        if (dataDTO == null) {
            EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(4));
            return;
        }
        OssUtils.upLoadImage(this, dataDTO.getPicUrl(), filePath, new UpLoadImageListener() {
            @Override
            public void onFinish() {
                EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(2));
            }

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
        });
    }


    /**
     * Runs on the main thread so adapter and dialog changes are safe from the upload callbacks.
     * Types 1 and 2 track uploads in flight. Example: two uploads start, count 2; the first finish
     * leaves 1 and keeps the dialog; the second reaches 0 and removes it. The clamp keeps the
     * count from going negative.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setIdImage(CheckOutTenantVideoAndImageEvent event) {
        if (event.getType() == 1) {
            uploadingCount++;
            showProgressDialog();
        } else if (event.getType() == 2) {
            uploadingCount--;
            if (uploadingCount <= 0) {
                uploadingCount = 0;
                removeProgressDialog();
            }

        } else if (event.getType() == 3) {//支出凭证
            // The success URL overwrites the path of the item at the posted position, and the MIME
            // type is set to image/jpeg so the preview check still treats the item as a photo.
            if (event.getMsg().equals("energyPic")){
                adapterTfSdq.getData().get(event.getPosition()).setPath(event.getUrl());
                adapterTfSdq.getData().get(event.getPosition()).setMimeType("image/jpeg");
            }

        } else if (event.getType() == 4) {
            ToasterUtils.show("上传图片失败");
        } else if (event.getType() == 5) {
            // Type 5 starts one upload per adapter item, using the compressed path when the item
            // was compressed and the real path otherwise, and skips items with neither. Items
            // uploaded in an earlier round are uploaded again.
            if (event.getMsg().equals("energyPic")){
                if (adapterTfSdq.getData() !=null && adapterTfSdq.getData().size() >0){

                    for (int i = 0; i <adapterTfSdq.getData().size() ; i++) {
                        String energyPic = "";
                        if (adapterTfSdq.getData().get(i).isCompressed()){
                            energyPic = adapterTfSdq.getData().get(i).getCompressPath();
                        }
                        else {
                            energyPic =  adapterTfSdq.getData().get(i).getRealPath();
                        }

                        if (energyPic !=null ){

                            uploadIdImg(i, "energyPic", energyPic);
                        }
                    }
                }

            }
        }
    }
    /**
     * The add-image tile first requests camera and storage permissions, then shows a source
     * dialog. "相册" opens the album, limited by the adapter's max and given the current items, and
     * any other choice opens the camera. Either result goes through the company image quota check
     * before it reaches the grid.
     */
    private GridImageAdapter.onAddPicClickListener onAddTfSdqPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            //支出凭证
                if (picList.size() > 0){
                    picList.clear();
                }
                SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE),
                        new CheckRequestPermissionsListener() {
                            @Override
                            public void onAllPermissionOk(Permission[] allPermissions) {
                                CheckOutVideoAndImageDialog dialog = new CheckOutVideoAndImageDialog(QtgTenantPipelineActivity.this, new TenantBillConfirmListener() {
                                    @Override
                                    public void confirm(String msg) {
                                        //照片
                                        if (msg.equals("相册")) {
                                            ImageSelectUtils.selectImages(QtgTenantPipelineActivity.this, adapterTfSdq.getSelectMax(), adapterTfSdq.getData(), new OnResultCallbackListener < LocalMedia > () {
                                                @Override
                                                public void onResult(List < LocalMedia > result) {

                                                    // The quota check uses the "surplusImageNum" counter
                                                    // and the number of new images.
                                                    YjwTools.getCompanyUse(QtgTenantPipelineActivity.this, result.size(), "surplusImageNum", new CompanyUserListener() {
                                                        @Override
                                                        public void setCompanyUse(CompanyUseNum CompanyUse) {
                                                            // Within quota, the picker result replaces the whole
                                                            // adapter list, and event 5 then uploads every item.
                                                            if (CompanyUse.isCompanyUse()) {
                                                                if (adapterTfSdq != null) {
                                                                    adapterTfSdq.setList(result);
                                                                    adapterTfSdq.notifyDataSetChanged();
                                                                }

                                                                EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(5, "energyPic"));
                                                            } else {
                                                                // Over quota, a notice built from the remaining
                                                                // count is shown. Its confirm callback does nothing,
                                                                // so the picked images are not added.
                                                                TenantDialogTwo dialogTwo = new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                                    @Override
                                                                    public void setOnClickDialogListener(int type, Boolean boo) {
                                                                        if (boo) {

                                                                        }

                                                                    }
                                                                }, YjwTools.getMseContent("surplusImageNum", CompanyUse.getCompanyNum()), "余量提示");
                                                                dialogTwo.show(getSupportFragmentManager(), "CommitAllowingStateLoss");
                                                            }
                                                        }
                                                    });
                                                }

                                                @Override
                                                public void onCancel() {
                                                }
                                            });
                                        } else {
                                            //拍照
                                            ImageSelectUtils.takeImage(QtgTenantPipelineActivity.this, adapterTfSdq.getData(), new OnResultCallbackListener<LocalMedia>() {
                                                @Override
                                                public void onResult(List<LocalMedia> result) {

                                                    YjwTools.getCompanyUse(QtgTenantPipelineActivity.this, result.size(), "surplusImageNum", new CompanyUserListener() {
                                                        @Override
                                                        public void setCompanyUse(CompanyUseNum CompanyUse) {
                                                            // Camera result: the same quota check and
                                                            // replace-then-upload steps as the album branch.
                                                            if (CompanyUse.isCompanyUse()) {
                                                                if (adapterTfSdq != null) {
                                                                    adapterTfSdq.setList(result);
                                                                    adapterTfSdq.notifyDataSetChanged();
                                                                }

                                                                EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(5, "energyPic"));
                                                            } else {
                                                                TenantDialogTwo dialogTwo = new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                                    @Override
                                                                    public void setOnClickDialogListener(int type, Boolean boo) {
                                                                        if (boo) {

                                                                        }

                                                                    }
                                                                }, YjwTools.getMseContent("surplusImageNum", CompanyUse.getCompanyNum()), "余量提示");
                                                                dialogTwo.show(getSupportFragmentManager(), "CommitAllowingStateLoss");
                                                            }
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
                                dialog.show(getSupportFragmentManager(), "CheckOutVideoAndImageDialog");
                            }

                            @Override
                            public void onPermissionDenied(Permission[] refusedPermissions) {
                                ToasterUtils.show("您拒绝了相关权限的使用，无法进行该操作");
                            }
                        });

        }

    };
    //支出凭证图片点击事件
    OnItemClickListener onItemTfSdqClickListener = new OnItemClickListener() {
        // Opens the gallery preview only for items whose MIME type resolves to image (1); other
        // media types do nothing on tap.
        @Override
        public void onItemClick(View v, int position) {
            //画廊预览图片
            List<LocalMedia> selectList = adapterTfSdq.getData();
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                int mediaType = PictureMimeType.getMimeType(media.getMimeType());
                if (mediaType == 1) {
                    MdUtils.getInstance().openPreviewPhoto(QtgTenantPipelineActivity.this, position, selectList);
                }
            }
        }
    };

    /**
     * Opens the cause picker on payTypeList at index select; the list is still null until
     * getTwoLeaveDic has returned.
     */
    public void showPayTypeSelect() {


        PayReasonDialog payTypeFragment = new PayReasonDialog(payTypeOnSelectListener, "请选择支出原因");
        payTypeFragment.show(getSupportFragmentManager(), "PayReasonDialog");
        payTypeFragment.setData(payTypeList,select);
    }


    WheelSelectOneDialog.OnSelectListener<IdNameData.DataDTO> payTypeOnSelectListener = new WheelSelectOneDialog.OnSelectListener<IdNameData.DataDTO>() {
        @Override
        public void selected(IdNameData.DataDTO result) {
            // Stores the cause id for getFinanceDTO and moves select to the chosen option, so the
            // dialog reopens on it.
            cause = result.getId();
            for (int i = 0; i < payTypeList.size(); i++) {
                if (result.getId().equals(payTypeList.get(i).getId())) {
                    select = i;
                    break;
                }
            }
            tvZcyy.setText(result.getName());
        }
    };

    /**
     * Checks in order: entry date, cause text, payment method text, then the account when dataDTO
     * requires one. The first failure shows a toast and returns false. A missing method reuses the
     * field's hint, which initData set to the expense or income wording.
     */
    public boolean checkRequired() {

        if (TextUtils.isEmpty(tvRzTime.getText().toString())) {
            ToasterUtils.show("请选择入账时间");
            return false;
        }
        if (TextUtils.isEmpty(tvZcyy.getText().toString())) {
            ToasterUtils.show("请选择支出原因");
            return false;
        }
        if (TextUtils.isEmpty(tvPay.getText().toString())) {
            ToasterUtils.show(tvPay.getHint().toString());
            return false;
        }
        if ((selectUserVO == null &&   dataDTO.getIsAccount() == 1)) {
            ToasterUtils.show("请选择收支账号");
            return false;
        }
        return true;
    }
    /**
     * 提交转租结算
     */
    public void returnSave(SaveSettleReturnDTO settleReturnDTO) {

        // Posts the sublease DTO with its finance attached and shows the server message whatever
        // the code. On "200" it asks the screen keyed "TenantSettlementActivity" to finish and
        // then closes itself.
        HttpUtils.post(this, HttpUrlW.returnSave(), new Gson().toJson(settleReturnDTO), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String returnStr) {
                Logger.d("结算退还 = " + returnStr);

                CommonWorkResult result = GsonUtils.parseFromJson(returnStr, CommonWorkResult.class);
                if (result == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                ToasterUtils.show(result.getMessage());
                if (!"200".equals(result.getCode())) {
                    return;
                } else {
                    EventBus.getDefault().post(new EventBusModel("finish", "TenantSettlementActivity"));
                    finish();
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
    public void updateIncomePay(IncomeUpdateStatusDTO model) {

        // On "200" it builds a tag from the submitted lists: "定金" when deposits are present, "欠款"
        // when records are present. Example: both present gives "定金欠款", and neither gives "". The
        // tag goes to the "LandRoomDecZdxxLsActivity" listener before this screen closes.
        HttpUtils.post(this, HttpUrlAll.updateIncomePay(), new Gson().toJson(model), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String returnStr) {
                Logger.d("修改应收状态 = " + returnStr);

                CommonWorkResult result = GsonUtils.parseFromJson(returnStr, CommonWorkResult.class);
                if (result == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                ToasterUtils.show(result.getMessage());
                if (!"200".equals(result.getCode())) {
                    return;
                } else {
                    String str = "";
                    if (model.getEarnestList() != null && model.getEarnestList().size() > 0){
                        str += "定金";

                    }
                    if (model.getRecordList() != null && model.getRecordList().size() > 0){
                        str += "欠款";

                    }
                    EventBus.getDefault().post(new EventBusModel("updateIncomePay" ,  "LandRoomDecZdxxLsActivity", str));
                    finish();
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
     * 提交退还房结算
     */
    public void returnSaveCheckOut(SaveCheckOutReturnDTO settleReturnDTO) {
        // Check-out submit; the same flow as returnSave, but success notifies
        // "TenantCheckOutSettlementActivity".
        HttpUtils.post(this, HttpUrlW.returnSaveCheckout(), new Gson().toJson(settleReturnDTO), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String returnStr) {
                Logger.d("退还房结算 = " + returnStr);

                CommonWorkResult result = GsonUtils.parseFromJson(returnStr, CommonWorkResult.class);
                if (result == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                ToasterUtils.show(result.getMessage());
                if (!"200".equals(result.getCode())) {
                    return;
                }
                else {
                    EventBus.getDefault().post(new EventBusModel("finish", "TenantCheckOutSettlementActivity"));
                    finish();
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
     * 修改定金收款状态
     */
    public void earnestPay(EarnestPayDTO model) {
        // Deposit submit; success broadcasts "earnestPay" keyed "TenantPipelineActivity" and then
        // closes.
        HttpUtils.post(this, HttpUrlW.earnestPay(), new Gson().toJson(model), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String returnStr) {
                Logger.d("修改定金收款状态状态 = " + returnStr);

                CommonWorkResult result = GsonUtils.parseFromJson(returnStr, CommonWorkResult.class);
                if (result == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                ToasterUtils.show(result.getMessage());
                if (!"200".equals(result.getCode())) {
                    return;
                }
                else {
                    EventBus.getDefault().post(new EventBusModel("earnestPay", "TenantPipelineActivity"));
                    finish();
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
     * 提交还款
     */
    public void returnArrears(ReturnArrearsDTO returnArrearsDTO) {
        // Arrears submit. The server message is not shown here; on "200" the current payStatus
        // rides along in the "ArrearRecordFragment" event.
        HttpUtils.post(this, HttpUrlW.returnArrears(), new Gson().toJson(returnArrearsDTO), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String returnStr) {
                Logger.d("还款 = " + returnStr);

                CommonWorkResult result = GsonUtils.parseFromJson(returnStr, CommonWorkResult.class);
                if (result == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!"200".equals(result.getCode())) {
                    return;
                }
                else {
                    EventBus.getDefault().post(new EventBusModel("finish", "ArrearRecordFragment",payStatus));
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
     * Builds a date-only picker (year, month and day columns) limited to January 1 of the current
     * year through December 31 twenty years later. Calendar months 0 and 11 are January and
     * December. It opens on now plus 86400000 ms, one day ahead. Both callbacks are forwarded to
     * the given listener.
     */
    public TimePickerView initCustomTimePicker(PickTimeSetListener picSetListener) {
        // Calendar 的月份范围是 0-11
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        selectedDate.setTimeInMillis(selectedDate.getTimeInMillis() + 86400000);
        int year = endDate.get(Calendar.YEAR);

        startDate.set(year, 0, 1);
        endDate.set(year + 20, 11, 31);

        // The decor view is the activity's content root, so the picker is drawn inside this screen
        // rather than in a separate window.
        return new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                picSetListener.onTimeSelect(date, v);
            }
        })
                .setDate(selectedDate)//设置默认时间
                .setLayoutRes(R.layout.dialog_date_select, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        picSetListener.customLayout(v);
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.8f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(Color.parseColor("#24AD9D"))
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))

                .build();

    }

    /**
     * Wires the custom picker layout. "Complete" calls returnData, which fires onTimeSelect, and
     * then dismisses the picker. "Clear" only dismisses, leaving the date unchanged.
     */
    PickTimeSetListener startSetListener = new PickTimeSetListener() {
        @Override
        public void customLayout(View v) {
            TextView tvComplete = (TextView) v.findViewById(R.id.tv_complete);
            TextView tvClear = (TextView) v.findViewById(R.id.tv_clear);
            tvComplete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (startTimePicker != null) {
                        startTimePicker.returnData();
                    }
                    startTimePicker.dismiss();
                }
            });
            tvClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startTimePicker.dismiss();
                }
            });
        }

        @Override
        public void onTimeSelect(Date date, View v) {
            // The chosen date replaces the entry date shown; getFinanceDTO later reads it back
            // from this view.
            tvRzTime.setText(getTime(date));
        }

        @Override
        public void onOptionsSelect(int options1, int option2, int options3, View v) {

        }
    };


    /**
     * Posts the record's city and store to fetch the selectable accounts. Only a "200" reply with
     * at least one entry opens the dialog, preselected at index 0. Other replies close silently
     * after the progress dialog.
     */
    private void getAllAccountUser() {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("cityId", dataDTO.getCityId());
        params.put("storeId", dataDTO.getStoreId());
        HttpUtils.post(this, HttpUrlC.accountSelect(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接失败");
            }

            @Override
            public void OnSucceess(String returnStr) {
                Logger.d("获取收支帐户 = " + returnStr);
                AccountSelectVOListModel result = GsonUtils.parseFromJson(returnStr, AccountSelectVOListModel.class);

                if (result != null && "200".equals(result.getCode()) && result.getData() != null && result.getData().size() > 0) {
                    AccountSelectVOSelectDialog accountSelectVOSelectDialog = new AccountSelectVOSelectDialog(userOnSelectListener, "AccountSelectVOSelectDialog");
                    accountSelectVOSelectDialog.show(getSupportFragmentManager(), "AccountSelectVOSelectDialog");
                    accountSelectVOSelectDialog.setData(result.getData(), 0);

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

    WheelSelectOneDialog.OnSelectListener<AccountSelectVO> userOnSelectListener = new WheelSelectOneDialog.OnSelectListener<AccountSelectVO>() {
        @Override
        public void selected(AccountSelectVO result) {
            setUserSelect(result);
        }
    };
    /**
     * Creates the holder on first use and then overwrites its name and id on each pick, so the
     * last choice wins.
     */
    public void setUserSelect(AccountSelectVO result) {
        if (selectUserVO == null) {
            selectUserVO = new UserSelectVO();
        }
        selectUserVO.setUserName(result.getAccount());
        selectUserVO.setId(result.getId());
        tvSzzh.setText(result.getAccount());

    }

   /**
    * Unregisters so upload events no longer reach this destroyed screen; the check avoids
    * unregistering a subscriber that never registered.
    */
   @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
