/*
 * Registers one finance entry, either income or expense, against a tenant bill; the "msg" intent
 * extra selects one of five modes. initView reads the mode's request object and a pay status from
 * the intent. It then fetches a prefilled template into dataDTO, through editorFinance with a GET
 * or editorPostFinance with a POST, and initData copies that template into the form. initData then
 * chains getOneLeaveDic into getTwoLeaveDic to load the payment methods and the reasons. On save,
 * checkRequired and getFinanceDTO merge dataDTO with the user's edits, attach the result to the
 * mode's object and post it to one of five endpoints. Photo uploads report back through EventBus
 * events to setIdImage, which swaps each local path for its uploaded URL.
 */
package com.velvorio.module_all.activity.zktf;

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

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.luck.picture.lib.config.PictureConfig;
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
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen state is shared across several asynchronous callbacks. dataDTO must be loaded before
 * saving, opening the account picker or uploading a photo, and idNameVO must be set before
 * getFinanceDTO runs.
 */
public class TenantPipelineActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Tag string for this screen; the log calls shown here go through Logger and Log with their
     * own messages instead.
     */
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
    private RoundTextView rtY;
    private LinearLayout llZczl;
    private TextView tvZczlTitle;
    private TextView tvZczl;
    private LinearLayout llZcyy;
    private TextView tvZcyyTitle;
    private TextView tvZcyy;
    private RoundTextView rtTgdj;
    private RoundTextView rtJgfdyj;
    private RoundTextView rtTzkyj;
    private TextView tvZcPriceTitle;
    private EditText etZcPrice;

    private LinearLayout llFwf;
    private TextView tvFwfTitle;
    private EditText etFwfPrice;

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

    private TimePickerView startTimePicker;

    /**
     * Reason list for the second-level dictionary. It stays null until getTwoLeaveDic succeeds, so
     * the reason picker receives null if it is opened before that.
     */
    private List<IdNameData.DataDTO> payTypeList = null;

    /**
     * Template returned by the edit-finance request. Most FinanceDTO fields, the account
     * requirement and the upload target are all read from it.
     */
    private CommonEditorVO.DataDTO dataDTO = null;
    private String housingId;
    private String roomId;
    /**
     * Defaults to 1 when the extra is absent. The onClick save path sends it only in the "定金账单"
     * mode, on the EarnestPayDTO.
     */
    private int isFinance;
    /**
     * Defaults to 1. Only the "欠款结算" save reads it: 1 selects source type 5 and any other value
     * selects 4.
     */
    private int ascriptionType;
    /**
     * Defaults to 1 and is sent as businessType both in the template requests and on the saved
     * FinanceDTO.
     */
    private int businessType;

    /**
     * Grid of selected photos. After an upload succeeds, an item's path holds the uploaded URL,
     * and getFinanceDTO reads those paths.
     */
    private GridImageAdapter  adapterTfSdq;

    /**
     * Two toggle buttons: index 0 is rtW and index 1 is rtY. initData chooses between them
     * depending on whether the template has a property name.
     */
    private List<RoundTextView> roundYwList;
    /**
     * Three reason toggle buttons. The buttons change only their own colours; no field records
     * which one was chosen.
     */
    private List<RoundTextView> roundReasonList;

    /**
     * Photo limit for the grid. The album picker receives it through adapterTfSdq.getSelectMax().
     */
    private int maxTfSdq = 3;

    /**
     * Cleared when the add-photo tile is tapped. getFinanceDTO builds its own local list with the
     * same name instead of using this one.
     */
    private List<String> picList = new ArrayList<>();

    /**
     * Index into payTypeList that the reason dialog opens on. It is set by the template's cause in
     * getTwoLeaveDic and by each pick in payTypeOnSelectListener.
     */
    private int select = 0;

    private int selectPay = -1;
    /**
     * Number of uploads that have started but not yet finished. The progress dialog is removed
     * only when this drops back to zero.
     */
    private int uploadingCount = 0;

    /**
     * Id of the chosen reason, copied into FinanceDTO.setCause. It starts as the template's cause
     * and is replaced by each later pick.
     */
    private String cause = "";

    private SaveSettleReturnDTO settleReturnDTO;
    private SaveCheckOutReturnDTO saveCheckOutReturnDTO;
    private IncomeUpdateStatusDTO incomeUpdateStatusDTO;
    private ReturnArrearsDTO returnArrearsDTO;
    /**
     * Status copied from the mode's DTO in initView. The value 2 makes the template requests also
     * send the remaining debt and its refund date.
     */
    private int payStatus;

    /**
     * Mode selector. Each branch in initView, getInputPriceConfig, onClick and the two template
     * requests compares this value against the same five literal strings.
     */
    private String msg = "";
    private EditorFinanceDTO editorFinanceDTO;

    /**
     * In the "定金账单" mode this object is both the template request body and the source of the
     * earnest id on save.
     */
    private CommonEditorFinanceDTO commonEditorFinanceDTO = null;

    /**
     * Chosen income or expense account, created on the first pick. It stays null until then, and
     * checkRequired uses that null to block saving when the template requires an account.
     */
    private UserSelectVO selectUserVO = null;


    /**
     * Payment methods from the first-level dictionary, refilled on every successful
     * getOneLeaveDic.
     */
    private List<IdNameVO> idNameVOList = new ArrayList<>();
    /**
     * Chosen payment method. It defaults to the first dictionary entry, and getFinanceDTO reads
     * its id as the method.
     */
    private IdNameVO idNameVO = null;


    @Override
    protected void initView() {
        // Asks the base class for the shared header before the header views below are looked up.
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

        // All six DTO extras are read, but each mode dereferences only its own. For example, the
        // "应收账单" mode needs IncomeUpdateStatusDTO and EditorFinanceDTO to be present.
        msg = getIntent().getStringExtra("msg");
        settleReturnDTO = (SaveSettleReturnDTO) getIntent().getSerializableExtra("SaveSettleReturnDTO");
        saveCheckOutReturnDTO = (SaveCheckOutReturnDTO) getIntent().getSerializableExtra("SaveCheckOutReturnDTO");
        incomeUpdateStatusDTO = (IncomeUpdateStatusDTO) getIntent().getSerializableExtra("IncomeUpdateStatusDTO");
        editorFinanceDTO = (EditorFinanceDTO) getIntent().getSerializableExtra("EditorFinanceDTO");
        commonEditorFinanceDTO = (CommonEditorFinanceDTO) getIntent().getSerializableExtra("CommonEditorFinanceDTO");
        returnArrearsDTO = (ReturnArrearsDTO) getIntent().getSerializableExtra("ReturnArrearsDTO");
        housingId = getIntent().getStringExtra("housingId");
        roomId = getIntent().getStringExtra("roomId");
        isFinance = getIntent().getIntExtra("isFinance", 1);
        ascriptionType = getIntent().getIntExtra("ascriptionType", 1);
        businessType = getIntent().getIntExtra("businessType", 1);

        // The entry date starts as today, in the yyyy-MM-dd form that getTime produces.
        Calendar calendar = Calendar.getInstance();
        tvRzTime.setText(getTime(calendar.getTime()));
        roundYwList = new ArrayList<>();
        roundYwList.add(rtW);
        roundYwList.add(rtY);

        roundReasonList = new ArrayList<>();
        roundReasonList.add(rtTgdj);
        roundReasonList.add(rtJgfdyj);
        roundReasonList.add(rtTzkyj);


        // Four-column grid for the photo thumbnails; the adapter gets the add-tile listener and
        // the preview listener.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(TenantPipelineActivity.this, 4, GridLayoutManager.VERTICAL, false);
        rvTpxx.setLayoutManager(manager);
        adapterTfSdq = new GridImageAdapter(this, onAddTfSdqPicClickListener, R.layout.gv_filter_image);
        adapterTfSdq.setSelectMax(maxTfSdq);
        adapterTfSdq.setOnItemClickListener(onItemTfSdqClickListener);
        rvTpxx.setAdapter(adapterTfSdq);

        // The picker must exist before the entry-date row's click handler calls show() on it.
        startTimePicker = initCustomTimePicker(startSetListener);
        setOnclickListeners(this, rtW, rtY, rtTgdj, rtJgfdyj, rtTzkyj, llSzfs, llZczl, llZcyy, llRz, tvSave, llSzzh);

        // Picks the pay status from the mode's DTO, then requests the template: the settlement
        // modes use editorFinance and the two bill modes use editorPostFinance. An unmatched msg
        // requests nothing, so dataDTO stays null.
        if ("转租结算".equals(msg)) {
            payStatus = settleReturnDTO.getReturnStatus();
            editorFinance();
        } else if ("应收账单".equals(msg)) {
            // The service-fee row is made visible only in the "应收账单" mode; the other modes leave
            // the layout's own visibility in place.
            llFwf.setVisibility(View.VISIBLE);
            payStatus = incomeUpdateStatusDTO.getPayStatus();
            editorPostFinance();
        } else if ("退还房结算".equals(msg)) {
            payStatus = saveCheckOutReturnDTO.getReturnStatus();
            editorFinance();
        } else if ("定金账单".equals(msg)) {
            payStatus = commonEditorFinanceDTO.getPayStatus();
            editorPostFinance();
        } else if ("欠款结算".equals(msg)) {
            payStatus = returnArrearsDTO.getArrearStatus();
            editorFinance();
        }

        // The guard prevents a second registration, which EventBus would reject, if initView runs
        // again on this instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//注册订阅者
        }

        // Runs alongside the template request; its callback only toggles whether the amount can be
        // edited.
        getInputPriceConfig();

    }

    /**
     * Loads security config "5". In each mode one flag decides whether the amount field can be
     * edited, and a value of "1" locks the amount to the template's money.
     */
    private void getInputPriceConfig(){
        MdUtils.getInstance().getSecurityConfigInfo(TenantPipelineActivity.this, "5", new ResultCallback<SecurityConfig>(TenantPipelineActivity.this) {
            @Override
            public void onResult(SecurityConfig model) {
                // "转租结算" and "退还房结算" both read checkOutRoomValue, "应收账单" and "欠款结算" both read
                // earRoomValue, and "定金账单" reads inputRoomValue.
                if ("转租结算".equals(msg)) {
                    etZcPrice.setEnabled(!"1".equals(model.checkOutRoomValue));
                } else if ("应收账单".equals(msg)) {
                    etZcPrice.setEnabled(!"1".equals(model.earRoomValue));
                } else if ("退还房结算".equals(msg)) {
                    etZcPrice.setEnabled(!"1".equals(model.checkOutRoomValue));
                } else if ("定金账单".equals(msg)) {
                    etZcPrice.setEnabled(!"1".equals(model.inputRoomValue));
                } else if ("欠款结算".equals(msg)) {
                    etZcPrice.setEnabled(!"1".equals(model.earRoomValue));
                }
            }

            @Override
            public void OnSucceess(String data) {
                super.OnSucceess(data);
                Logger.i(data);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Routes each clickable view to its handler. The reason and usage toggles only recolour;
        // the rows open pickers or dialogs.
        switch (v.getId()) {
            case R.id.rt_tgdj:
                clickSelectReason(0);
                break;
            case R.id.rt_jgfdyj:
                clickSelectReason(1);
                break;
            case R.id.rt_tzkyj:
                clickSelectReason(2);
                break;
            case R.id.ll_rz:
                startTimePicker.show();
                break;
            case R.id.ll_szfs:
                showChannelDialog();
                break;
            case R.id.ll_szzh:
                // The account list is fetched fresh on every tap, and the dialog opens only after
                // that request succeeds.
                getAllAccountUser();
                break;
            case R.id.ll_zcyy:
                showPayTypeSelect();
                break;
            case R.id.rt_w:
                clickSelectYw(0);
                break;
            case R.id.rt_y:
                clickSelectYw(1);
                break;

            // Save: checks the required fields, builds a common FinanceDTO, stamps a per-mode
            // source type (11, 2, 10, 1, or 5/4), attaches any chosen account and posts the mode's
            // wrapper object.
            case R.id.tv_save:
                if (checkRequired()) {
                    // getFinanceDTO dereferences dataDTO and idNameVO, so both the template load
                    // and the payment-method dictionary must have succeeded before saving.
                    FinanceDTO financeDTO = getFinanceDTO();
                    if ("转租结算".equals(msg)) {
                        financeDTO.setSourceType(11);
                        // The account is attached only when one was picked. checkRequired has
                        // already required a pick whenever the template's isAccount is 1.
                        if (selectUserVO != null) {
                            financeDTO.setAccount(selectUserVO.getUserName());
                            financeDTO.setAccountId(selectUserVO.getId());
                        }
                        settleReturnDTO.setFinance(financeDTO);
                        returnSave(settleReturnDTO);
                    } else if ("应收账单".equals(msg)) {
                        financeDTO.setSourceType(2);
                        if (selectUserVO != null) {
                            financeDTO.setAccount(selectUserVO.getUserName());
                            financeDTO.setAccountId(selectUserVO.getId());
                        }
                        incomeUpdateStatusDTO.setFinance(financeDTO);
                        updateIncomePay(incomeUpdateStatusDTO);
                    } else if ("退还房结算".equals(msg)) {
                        financeDTO.setSourceType(10);
                        if (selectUserVO != null) {
                            financeDTO.setAccount(selectUserVO.getUserName());
                            financeDTO.setAccountId(selectUserVO.getId());
                        }
                        saveCheckOutReturnDTO.setFinance(financeDTO);
                        returnSaveCheckOut(saveCheckOutReturnDTO);
                    } else if ("定金账单".equals(msg)) {
                        // Unlike the other modes, the earnest save wraps the finance in a new
                        // EarnestPayDTO keyed by the bill's source id, and it also carries the
                        // isFinance extra.
                        EarnestPayDTO earnestPayDTO = new EarnestPayDTO();
                        earnestPayDTO.setEarnestId(commonEditorFinanceDTO.getSourceId());
                        financeDTO.setSourceType(1);
                        if (selectUserVO != null) {
                            financeDTO.setAccount(selectUserVO.getUserName());
                            financeDTO.setAccountId(selectUserVO.getId());
                        }
                        earnestPayDTO.setFinance(financeDTO);
                        earnestPayDTO.setIsFinance(isFinance);
                        earnestPay(earnestPayDTO);
                    } else if ("欠款结算".equals(msg)) {
                        // Source type depends on ascriptionType: 1 gives 5 and anything else gives
                        // 4. The template request in editorFinance always uses 5 for this mode.
                        if (ascriptionType == 1) {
                            financeDTO.setSourceType(5);
                        } else {
                            financeDTO.setSourceType(4);
                        }
                        if (selectUserVO != null) {
                            financeDTO.setAccount(selectUserVO.getUserName());
                            financeDTO.setAccountId(selectUserVO.getId());
                        }
                        returnArrearsDTO.setFinance(financeDTO);
                        returnArrears(returnArrearsDTO);
                    }
                }
                break;
        }
    }


    /**
     * Merges the template with the form. The date, method, amount, photos and remark come from the
     * user, and the location, ids, classification and service money are copied from dataDTO.
     */
    private FinanceDTO getFinanceDTO() {
        FinanceDTO financeDTO = new FinanceDTO();
        // Sent in the yyyy-MM-dd text that getTime wrote into the date field.
        financeDTO.setAccountDate(tvRzTime.getText().toString());
        financeDTO.setAreaId(dataDTO.getAreaId());
        financeDTO.setBuilding(dataDTO.getBuilding());
        financeDTO.setBusinessType(businessType);
        // Holds the template's cause unless the user picked another reason in the dialog.
        financeDTO.setCause(cause);
        financeDTO.setCityId(dataDTO.getCityId());
        financeDTO.setClassify(dataDTO.getClassify());
        financeDTO.setDoorNumber(dataDTO.getDoorNumber());
        financeDTO.setGroupId(dataDTO.getGroupId());
        financeDTO.setHouseCode(dataDTO.getHouseCode());
        financeDTO.setHousingId(dataDTO.getHousingId());
        financeDTO.setIsArrears(dataDTO.getIsArrears());
        // Needs a chosen payment method; getOneLeaveDic sets one automatically whenever the
        // dictionary is non-empty.
        financeDTO.setMethod(idNameVO.getId());
        // Reads the edited amount rather than the template's money, passing 0.0 as the fallback
        // value. Text "12.5" gives 12.5.
        financeDTO.setMoney(ConvertUtil.convertToDouble(etZcPrice.getText().toString(), 0.0));
        financeDTO.setNature(dataDTO.getNature());
        List<String> picList = new ArrayList<>();
        // Collects each photo's current path. Photos whose upload succeeded now hold the returned
        // URL; any others still hold the path the adapter was given.
        for (int i = 0; i < adapterTfSdq.getData().size(); i++) {
            picList.add(adapterTfSdq.getData().get(i).getPath());
        }
        financeDTO.setPic(picList);
        financeDTO.setPropertyId(dataDTO.getPropertyId());
        // An empty remark leaves the field unset instead of sending an empty string.
        if (!TextUtils.isEmpty(etMsg.getText().toString())) {
            financeDTO.setRemark(etMsg.getText().toString());
        }
        financeDTO.setRoomId(dataDTO.getRoomId());
        financeDTO.setRoomNumber(dataDTO.getRoomNumber());
        financeDTO.setSourceId(dataDTO.getSourceId());
        financeDTO.setStoreId(dataDTO.getStoreId());
        financeDTO.setTenantId(dataDTO.getTenantId());
        financeDTO.setUnitName(dataDTO.getUnitName());
        // Service money comes from the template, not from the editable service-fee field.
        financeDTO.setServiceMoney(dataDTO.getServiceMoney());
        return financeDTO;
    }


    /**
     * 选择资产用途
     *
     * @param position
     */
    public void clickSelectYw(int position) {

        // Paints the button at position blue with white text and the other button grey. A position
        // outside 0..1 leaves both grey.
        for (int i = 0; i < roundYwList.size(); i++) {
            roundYwList.get(i).getDelegate().setBackgroundColor(Color.parseColor(i == position ? "#3665C0" : "#F7F8FA"));
            roundYwList.get(i).setTextColor(Color.parseColor(i == position ? "#ffffff" : "#00332C"));
        }

    }

    /**
     * 选择原因
     *
     * @param position
     */
    public void clickSelectReason(int position) {

        // Same highlighting for the three reason buttons, with a white background for unselected
        // ones. No field records the chosen index.
        for (int i = 0; i < roundReasonList.size(); i++) {
            roundReasonList.get(i).getDelegate().setBackgroundColor(i == position ? Color.parseColor("#3665C0") : Color.parseColor("#ffffff"));
            roundReasonList.get(i).setTextColor(Color.parseColor(i == position ? "#ffffff" : "#526663"));
        }
    }


    /**
     * Connects the picker's custom layout buttons: "complete" commits the wheel value through
     * returnData, and "clear" just closes.
     */
    PickTimeSetListener startSetListener = new PickTimeSetListener() {

        @Override
        public void customLayout(View v) {
            TextView yesTextView = v.findViewById(R.id.tv_complete);
            TextView clearTextView = v.findViewById(R.id.tv_clear);
            yesTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (startTimePicker != null) {
                        // returnData makes the picker report the wheel's date through its select
                        // listener, which ends in onTimeSelect below and rewrites the date field.
                        startTimePicker.returnData();
                    }
                    startTimePicker.dismiss();
                }
            });
            clearTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startTimePicker.dismiss();
                }
            });
        }

        @Override
        public void onTimeSelect(Date date, View v) {
            // Formats the chosen date with getTime; only the day part is kept, since the picker
            // shows no time columns.
            tvRzTime.setText(getTime(date));
        }

        @Override
        public void onOptionsSelect(int options1, int option2, int options3, View v) {

        }
    };

    /**
     * Formats a date as yyyy-MM-dd in the default locale and time zone, for both display and the
     * accountDate sent on save. March 5 formats as "...-03-05".
     */
    public String getTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Loads the template for the three settlement modes through a GET. Each branch sends the ids,
     * the money returned, the status and a fixed source type, and the success callback stores the
     * template and fills the form.
     */
    public void editorFinance() {
        String url = "";
        HttpParams map = new HttpParams();
        map.put("businessType", businessType, new boolean[0]);
        if ("转租结算".equals(msg)) {
            // Status 2 adds the remaining debt and its due date; other statuses send only the base
            // fields.
            if (payStatus == 2) {
                map.put("debtMoney", settleReturnDTO.getDebtMoney(), new boolean[0]);
                map.put("refundTime", settleReturnDTO.getReturnTime(), new boolean[0]);
            }
            map.put("housingId", housingId, new boolean[0]);
            map.put("roomId", roomId, new boolean[0]);
            // The "money" query value is the true amount paid back, not the amount in the form,
            // which is still empty at this point.
            map.put("money", settleReturnDTO.getTrueBackMoney(), new boolean[0]);
            map.put("payStatus", payStatus, new boolean[0]);
            map.put("sourceId", settleReturnDTO.getSubleaseId(), new boolean[0]);
            map.put("sourceType", 11, new boolean[0]);
            url = HttpUrlW.editorFinanceSettle();
        } else if ("退还房结算".equals(msg)) {
            if (payStatus == 2) {
                map.put("debtMoney", saveCheckOutReturnDTO.getDebtMoney(), new boolean[0]);
                map.put("refundTime", saveCheckOutReturnDTO.getReturnTime(), new boolean[0]);
            }
            map.put("housingId", housingId, new boolean[0]);
            map.put("roomId", roomId, new boolean[0]);
            map.put("money", saveCheckOutReturnDTO.getTrueBackMoney(), new boolean[0]);
            map.put("payStatus", payStatus, new boolean[0]);
            map.put("sourceId", saveCheckOutReturnDTO.getCheckOutId(), new boolean[0]);
            map.put("sourceType", 10, new boolean[0]);
            url = HttpUrlW.editorFinanceCheckout();
        } else if ("欠款结算".equals(msg)) {
            if (payStatus == 2) {
                map.put("debtMoney", returnArrearsDTO.getSurplusArrearMoney(), new boolean[0]);
                map.put("refundTime", returnArrearsDTO.getSurplusRepayTime(), new boolean[0]);
            }
            map.put("housingId", housingId, new boolean[0]);
            map.put("roomId", roomId, new boolean[0]);
            map.put("money", returnArrearsDTO.getReturnMoney(), new boolean[0]);
            map.put("payStatus", payStatus, new boolean[0]);
            map.put("sourceId", returnArrearsDTO.getArrearsId(), new boolean[0]);
            // The URL is set before sourceType here, which does not matter because the map is sent
            // as a whole.
            url = HttpUrlW.arrearsEditorFinance();
            map.put("sourceType", 5, new boolean[0]);
        }
        // Runs with a progress dialog. On a 200 code the template is stored and initData populates
        // the form; a non-200 code shows the server message, and an unparsable body shows a
        // generic error.
        HttpUtils.get(TenantPipelineActivity.this, url, map, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("结算编辑财务 = " + s);
                CommonEditorVO model = GsonUtils.parseFromJson(s, CommonEditorVO.class);
                if (model != null) {
                    if ("200".equals(model.getCode())) {
                        dataDTO = model.getData();
                        initData();
                    } else {
                        ToasterUtils.show(model.getMessage());
                    }
                } else {
                    ToasterUtils.show("网络访问失败");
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
     * Loads the template for the two bill modes by posting JSON. "应收账单" builds the body from the
     * income DTO and the edit DTO's lists, and "定金账单" posts the intent's CommonEditorFinanceDTO as
     * it is.
     */
    public void editorPostFinance() {
        Gson gson = new Gson();
        CommonEditorFinanceDTO dto = new CommonEditorFinanceDTO();
        String url = "";
        if (msg.equals("应收账单")) {
            url = HttpUrlW.editorFinanceCommon();
            // Each list is copied only when non-null and non-empty, so empty lists are left out of
            // the JSON rather than sent as [].
            if (editorFinanceDTO.getArrearsList() != null && editorFinanceDTO.getArrearsList().size() > 0) {
                dto.setArrearsList(editorFinanceDTO.getArrearsList());
            }
            dto.setBusinessType(businessType);
            // As in editorFinance, status 2 adds the outstanding debt and its refund date.
            if (payStatus == 2) {
                dto.setDebtMoney(incomeUpdateStatusDTO.getDebtMoney());
                dto.setRefundTime(incomeUpdateStatusDTO.getRefundDate());
            }
            if (editorFinanceDTO.getEarnestList() != null && editorFinanceDTO.getEarnestList().size() > 0) {
                dto.setEarnestList(editorFinanceDTO.getEarnestList());
            }
            dto.setRoomId(roomId);
            dto.setHousingId(housingId);
            dto.setMoney(incomeUpdateStatusDTO.getRealMoney());
            dto.setPayStatus(payStatus);
            dto.setSourceId(incomeUpdateStatusDTO.getIncomeId());
            dto.setSourceType(2);
            dto.setServiceMoney(incomeUpdateStatusDTO.getServiceMoney());
            if (editorFinanceDTO.getVouchersList() != null && editorFinanceDTO.getVouchersList().size() > 0) {
                dto.setVouchersList(editorFinanceDTO.getVouchersList());
            }
        } else if (msg.equals("定金账单")) {
            url = HttpUrlW.editorEarnestFinance();
            // Replaces the fresh dto with the intent object, so the earnest template is requested
            // with exactly what the previous screen supplied.
            dto = commonEditorFinanceDTO;
        }
        String json = gson.toJson(dto);
        HttpUtils.post(TenantPipelineActivity.this, url, json, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("结算编辑财务 = " + s);
                CommonEditorVO model = GsonUtils.parseFromJson(s, CommonEditorVO.class);
                if (model != null) {
                    if ("200".equals(model.getCode())) {
                        dataDTO = model.getData();
                        initData();
                    } else {
                        ToasterUtils.show(model.getMessage());
                    }
                } else {
                    ToasterUtils.show("网络访问失败");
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
     * Loads the payment methods from the "payment_method" dictionary and preselects the first
     * entry. It then starts getTwoLeaveDic, so the reasons load only after the methods.
     */
    private void getOneLeaveDic() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("dtcode", "payment_method", new boolean[0]);
        HttpUtils.get(TenantPipelineActivity.this, HttpUrl.getOneLeaveDic(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("根据code获取一级字典 = 支出类型 =  " + s);
                IdNameVOListModel model = GsonUtils.parseFromJson(s, IdNameVOListModel.class);
                if (model != null) {
                    if ("200".equals(model.getCode())) {
                        // Clear then addAll replaces the list, so repeated loads do not duplicate
                        // entries.
                        idNameVOList.clear();
                        idNameVOList.addAll(model.getData());
                        // With an empty list, idNameVO keeps any earlier value and the payment
                        // field keeps its text.
                        if (idNameVOList.size() > 0) {
                            idNameVO = idNameVOList.get(0);
                            tvPay.setText(idNameVO.getName());
                        }
                    }
                } else {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // Reached after any parsed response, including a non-200 code. Only an unparsable
                // body returns early and skips loading the reasons.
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

    /**
     * Opens the method wheel on the current choice. The scan keeps the last index whose id matches
     * idNameVO and falls back to 0 when none matches or nothing is chosen yet.
     */
    public void showChannelDialog() {
        QtgAddJzMcDialog dialog = new QtgAddJzMcDialog(OnSelectListener,
                "请选择收款方式");
        dialog.show(getSupportFragmentManager(), "QtgAddJzMcDialog");
        int position = 0;
        if (idNameVO != null) {
            for (int i = 0; i < idNameVOList.size(); i++) {
                if (idNameVOList.get(i).getId().equals(idNameVO.getId())) {
                    position = i;
                }
            }
        }
        // Data is handed over after show() has been called on the dialog.
        dialog.setData(idNameVOList, position);
    }

    /**
     * Stores the picked method and shows its name; getFinanceDTO later sends its id.
     */
    WheelSelectOneDialog.OnSelectListener<IdNameVO> OnSelectListener = new WheelSelectOneDialog.OnSelectListener<IdNameVO>() {
        @Override
        public void selected(IdNameVO model) {
            idNameVO = model;
            tvPay.setText(model.getName());
        }
    };

    /**
     * Opens the reason wheel on index select. payTypeList is passed as it is, so before
     * getTwoLeaveDic succeeds the dialog receives null.
     */
    public void showPayTypeSelect() {
        PayReasonDialog dialog = new PayReasonDialog(payTypeOnSelectListener,
                "请选择支出原因");
        dialog.show(getSupportFragmentManager(), "PayReasonDialog");
        dialog.setData(payTypeList, select);
    }

    /**
     * Stores the picked reason's id as cause and finds its index so the dialog reopens on it. If
     * the id is not in the list, select keeps its old value.
     */
    WheelSelectOneDialog.OnSelectListener<IdNameData.DataDTO> payTypeOnSelectListener = new WheelSelectOneDialog.OnSelectListener<IdNameData.DataDTO>() {
        @Override
        public void selected(IdNameData.DataDTO model) {
            cause = model.getId();
            for (int i = 0; i < payTypeList.size(); i++) {
                if (model.getId().equals(payTypeList.get(i).getId())) {
                    select = i;
                    break;
                }
            }
            tvZcyy.setText(model.getName());
        }
    };

    /**
     * Checks the date, the reason and the payment method in that order, then the account only when
     * the template's isAccount is 1. The first failure shows a toast and returns false. The amount
     * is not checked.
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
            // The hint used here is the one initData set, "请选择" plus the method title.
            ToasterUtils.show(tvPay.getHint().toString());
            return false;
        }
        // Dereferences dataDTO, so a save tapped before the template has loaded fails at this
        // point.
        if (selectUserVO == null && dataDTO.getIsAccount() == 1) {
            ToasterUtils.show("请选择收支账号");
            return false;
        }
        return true;
    }

    /**
     * Posts the "转租结算" settlement. The server message is always shown; on a 200 code the
     * settlement screen is told to finish and this screen closes.
     */
    public void returnSave(SaveSettleReturnDTO saveSettleReturnDTO) {
        Gson gson = new Gson();
        String json = gson.toJson(saveSettleReturnDTO);
        HttpUtils.post(TenantPipelineActivity.this, HttpUrlW.returnSave(), json, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("结算退还 = " + s);
                CommonWorkResult model = GsonUtils.parseFromJson(s, CommonWorkResult.class);
                if (model != null) {
                    ToasterUtils.show(model.getMessage());
                    if ("200".equals(model.getCode())) {
                        // The event's second argument names the screen meant to react; the
                        // subscribers are not part of this class.
                        EventBus.getDefault().post(new EventBusModel("finish", "TenantSettlementActivity"));
                        finish();
                    }
                } else {
                    ToasterUtils.show("网络访问失败");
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
     * Posts the receivable status update. On success it sends a tag describing the attached lists,
     * so the listening screen knows what else changed.
     */
    public void updateIncomePay(IncomeUpdateStatusDTO incomeUpdateStatusDTO) {
        Gson gson = new Gson();
        String json = gson.toJson(incomeUpdateStatusDTO);
        HttpUtils.post(TenantPipelineActivity.this, HttpUrlW.updateIncomePay(), json, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("修改应收状态 = " + s);
                CommonWorkResult model = GsonUtils.parseFromJson(s, CommonWorkResult.class);
                if (model != null) {
                    ToasterUtils.show(model.getMessage());
                    if ("200".equals(model.getCode())) {
                        // This local shadows the mode field. With both lists non-empty the tag is
                        // "定金欠款"; with neither, it is an empty string.
                        String msg = "";
                        if (incomeUpdateStatusDTO.getEarnestList() != null && incomeUpdateStatusDTO.getEarnestList().size() > 0) {
                            msg = msg + "定金";
                        }
                        if (incomeUpdateStatusDTO.getRecordList() != null && incomeUpdateStatusDTO.getRecordList().size() > 0) {
                            msg = msg + "欠款";
                        }
                        EventBus.getDefault().post(new EventBusModel("updateIncomePay", "LandRoomDecZdxxLsActivity", msg));
                        finish();
                    }
                } else {
                    ToasterUtils.show("网络访问失败");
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
     * Posts the "退还房结算" settlement; the flow matches returnSave but targets the checkout
     * settlement screen.
     */
    public void returnSaveCheckOut(SaveCheckOutReturnDTO saveCheckOutReturnDTO) {
        Gson gson = new Gson();
        String json = gson.toJson(saveCheckOutReturnDTO);
        HttpUtils.post(TenantPipelineActivity.this, HttpUrlW.returnSaveCheckout(), json, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("退还房结算 = " + s);
                CommonWorkResult model = GsonUtils.parseFromJson(s, CommonWorkResult.class);
                if (model != null) {
                    ToasterUtils.show(model.getMessage());
                    if ("200".equals(model.getCode())) {
                        EventBus.getDefault().post(new EventBusModel("finish", "TenantCheckOutSettlementActivity"));
                        finish();
                    }
                } else {
                    ToasterUtils.show("网络访问失败");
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
     * Posts the earnest payment. The finish event names this same class, so any listener keyed on
     * that name can react to it.
     */
    public void earnestPay(EarnestPayDTO earnestPayDTO) {
        Gson gson = new Gson();
        String json = gson.toJson(earnestPayDTO);
        HttpUtils.post(TenantPipelineActivity.this, HttpUrlW.earnestPay(), json, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("修改定金收款状态状态 = " + s);
                CommonWorkResult model = GsonUtils.parseFromJson(s, CommonWorkResult.class);
                if (model != null) {
                    ToasterUtils.show(model.getMessage());
                    if ("200".equals(model.getCode())) {
                        EventBus.getDefault().post(new EventBusModel("earnestPay", "TenantPipelineActivity"));
                        finish();
                    }
                } else {
                    ToasterUtils.show("网络访问失败");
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
     * Posts the debt repayment. The success event carries payStatus, so the record list can tell a
     * full repayment from a partial one. The server message is not shown here, even on failure
     * codes.
     */
    public void returnArrears(ReturnArrearsDTO returnArrearsDTO) {
        Gson gson = new Gson();
        String json = gson.toJson(returnArrearsDTO);
        HttpUtils.post(TenantPipelineActivity.this, HttpUrlW.returnArrears(), json, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("还款 = " + s);
                CommonWorkResult model = GsonUtils.parseFromJson(s, CommonWorkResult.class);
                if (model != null) {
                    if ("200".equals(model.getCode())) {
                        EventBus.getDefault().post(new EventBusModel("finish", "ArrearRecordFragment", payStatus));
                        finish();
                    }
                } else {
                    ToasterUtils.show("网络访问失败");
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
     * Builds a year-month-day picker with a custom layout. The listener is passed in so that
     * selections and the layout buttons are handled by startSetListener.
     */
    public TimePickerView initCustomTimePicker(PickTimeSetListener setListener) {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // 1000*60*60*24 is 86,400,000 ms, which fits in an int. The wheel therefore opens on
        // tomorrow, while the date field starts at today.
        selectedDate.setTimeInMillis(selectedDate.getTimeInMillis() + 1000 * 60 * 60 * 24);//系统当前时间+24小时
        int startYear = endDate.get(Calendar.YEAR);//系统当前年份
        // The range runs from 1 January of the current year to 31 December twenty years later, so
        // past years cannot be chosen.
        startDate.set(startYear, 0, 1);//当年1月1日
        endDate.set(startYear + 20, 11, 31);//20年后的12月31日
        //时间选择器 ，自定义布局
        TimePickerView pvCustomTime = new TimePickerBuilder(TenantPipelineActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                setListener.onTimeSelect(date, v);
            }
        })
                .setDate(selectedDate)
                .setLayoutRes(R.layout.dialog_date_select, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // 自定义布局中的控件初始化及事件处理
                        setListener.customLayout(v);
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.8f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xFF24AD9D)
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .build();


        return pvCustomTime;
    }


    /**
     * Loads the reasons under the template's classify and preselects the template's cause. A
     * template without a cause leaves the previous selection index in place.
     */
    public void getTwoLeaveDic() {
        HttpParams httpParams = new HttpParams();
        // The reasons are children of the template's classification within the template's
        // dictionary code.
        httpParams.put("dtcode", dataDTO.getDtcode(), new boolean[0]);
        httpParams.put("parentId", dataDTO.getClassify(), new boolean[0]);
        HttpUtils.get(TenantPipelineActivity.this, HttpUrlW.getTwoLeaveDic(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("根据code获取二级字典 = " + s);
                IdNameData model = GsonUtils.parseFromJson(s, IdNameData.class);
                if (model != null) {
                    if ("200".equals(model.getCode())) {
                        // A successful response replaces the whole list, and any selection index
                        // is resolved again against the new list.
                        payTypeList = model.getData();
                        // cause takes the template value even if no item matches it, and it may be
                        // null when the template has none.
                        cause = dataDTO.getCause();
                        for (int i = 0; i < payTypeList.size(); i++) {
                            if (dataDTO.getCause() != null && dataDTO.getCause().equals(payTypeList.get(i).getId())) {
                                select = i;
                                break;
                            }
                        }
                    } else {
                        ToasterUtils.show(model.getMessage());
                    }
                } else {
                    ToasterUtils.show("网络访问失败");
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
     * Copies the template into the form, switches the labels between expense (nature 0) and income
     * (any other value), shows the account row when required, then starts the dictionary chain.
     */
    public void initData() {
        if (dataDTO != null) {
            // Money and service money are rounded to two decimal places for display. The amount
            // field may still be locked by getInputPriceConfig.
            etZcPrice.setText(ConvertUtil.roundOne(dataDTO.getMoney(), 2));
            etFwfPrice.setText(ConvertUtil.roundOne(dataDTO.getServiceMoney(), 2));

            tvZczl.setText(dataDTO.getClassifyName());
            tvZczlTitle.setText(dataDTO.getNature() == 0 ? "支出种类" : "收入种类");
            tvZcyyTitle.setText(dataDTO.getNature() == 0 ? "支出原因" : "收入原因");
            tvZcPriceTitle.setText(dataDTO.getNature() == 0 ? "支出金额" : "收入金额");
            tvPayTitle.setText(dataDTO.getNature() == 0 ? "支出方式" : "收入方式");
            // Reads the title set just above, so this line has to stay after the tvPayTitle
            // assignment.
            tvPay.setHint("请选择" + tvPayTitle.getText().toString());
            tvZczl.setHint(dataDTO.getNature() == 0 ? "请选择支出种类" : "请选择收入种类");
            tvZcyy.setHint(dataDTO.getNature() == 0 ? "请选择支出原因" : "请选择收入原因");
            tvZczl.setHint(dataDTO.getNature() == 0 ? "请输入支出金额" : "请输入收入金额");

            // The account row is visible only when the template requires an account, which matches
            // the condition checkRequired enforces.
            if (dataDTO.getIsAccount() == 1) {
                llSzzh.setVisibility(View.VISIBLE);
            } else {
                llSzzh.setVisibility(View.GONE);
            }
            setTitle(dataDTO.getNature() == 0 ? "登记财务支出" : "登记财务收入");
            tvRzdm.setText(dataDTO.getStoreName());
            // With no property name the address row is hidden and the first usage button is
            // highlighted; otherwise the address is composed by setTitle() and the second button
            // is highlighted.
            if (TextUtils.isEmpty(dataDTO.getPropertyName())) {
                llWyAddress.setVisibility(View.GONE);
                clickSelectYw(0);
            } else {
                llWyAddress.setVisibility(View.VISIBLE);
                clickSelectYw(1);
                etWyAddress.setText(setTitle());
            }
            tvZcyy.setText(dataDTO.getCauseName());
            // A null remark leaves the counter at its layout text until the user types.
            if (dataDTO.getRemark() != null) {
                etMsg.setText(dataDTO.getRemark());
                tvCount.setText(etMsg.getText().toString().length() + "/300");
            }
            // The counter shows the current length over 300, e.g. "12/300". A new watcher is added
            // each time initData runs.
            etMsg.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    tvCount.setText(s.length() + "/" + "300");
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            // Starts loading the methods only after the template is in place, since getTwoLeaveDic
            // reads dataDTO's dictionary code and classification.
            getOneLeaveDic();
        }
    }

    /**
     * Joins the non-empty parts of the address. Property "A", room "101" and area "B" give
     * "A【101号】[B]"; when all three are empty the result is an empty string.
     */
    private String setTitle() {
        String title = "";
        if (!TextUtils.isEmpty(dataDTO.getPropertyName())) {
            title = title + dataDTO.getPropertyName();
        }
        if (!TextUtils.isEmpty(dataDTO.getRoomNumber())) {
            title = title + "【" + dataDTO.getRoomNumber() + "号】";
        }
        if (!TextUtils.isEmpty(dataDTO.getAreaName())) {
            title = title + "[" + dataDTO.getAreaName() + "]";
        }
        return title;
    }


    /**
     * 上传图片
     *
     * @param msg
     * @param path
     */
    public void uploadIdImg(int position, String msg, String path) {
        // Uploads one file to the template's picture location and reports each stage as an event:
        // 1 before, 2 finish, 3 success with position, tag and URL, and 4 failure.
        OssUtils.upLoadImage(this, dataDTO.getPicUrl(), path, new UpLoadImageListener() {
            @Override
            public void onFinish() {
                EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(2));
            }

            @Override
            public void onBefore() {
                EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(1));
            }

            @Override
            public void onSucceess(String data) {
                Logger.d(data);
                // The position and tag let setIdImage write the returned URL back into the
                // matching grid item.
                EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(3, position, msg, data));
            }

            @Override
            public void onFailed() {
                EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(4));
            }
        });

    }


    /**
     * 上传图片回调
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setIdImage(CheckOutTenantVideoAndImageEvent event) {
        // Every callback is delivered on the main thread, which allows the adapter items and the
        // progress dialog to be changed directly.
        if (event.getType() == 1) {
            // Type 1 counts a started upload. Three photos raise the count to 3, and the dialog
            // stays until all three finish events arrive.
            uploadingCount++;
            showProgressDialog();
        } else if (event.getType() == 2) {
            uploadingCount--;
            // The count is clamped at zero, so an extra finish event cannot drive it negative.
            if (uploadingCount <= 0) {
                uploadingCount = 0;
                removeProgressDialog();
            }
        } else if (event.getType() == 3) {
            // Only the "energyPic" tag is handled. The item at the reported position gets the
            // uploaded URL as its path and is marked as a JPEG image.
            if (event.getMsg().equals("energyPic")) {
                adapterTfSdq.getData().get(event.getPosition()).setPath(event.getUrl());
                adapterTfSdq.getData().get(event.getPosition()).setMimeType("image/jpeg");
            }
        } else if (event.getType() == 4) {
            ToasterUtils.show("上传图片失败");
        } else if (event.getType() == 5) {
            // Type 5 starts one upload for each item in the grid. It uses the compressed file when
            // the item is compressed, otherwise the real path, and skips items without a path.
            if ((event.getMsg().equals("energyPic")) && adapterTfSdq.getData() != null && adapterTfSdq.getData().size() > 0) {
                for (int i = 0; i < adapterTfSdq.getData().size(); i++) {
                    String realPath = "";
                    if (adapterTfSdq.getData().get(i).isCompressed()) {
                        realPath = adapterTfSdq.getData().get(i).getCompressPath();
                    } else {
                        realPath = adapterTfSdq.getData().get(i).getRealPath();
                    }
                    if (realPath != null) {
                        uploadIdImg(i, "energyPic", realPath);
                    }
                }
            }
        }
    }


    /**
     * Add-photo tile: requires camera and storage permissions, then offers album or camera. Either
     * path checks the image quota before accepting the picks.
     */
    GridImageAdapter.onAddPicClickListener onAddTfSdqPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            if (picList.size() > 0) {
                picList.clear();
            }
            Permissions permissions = Permissions.build(Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE);
            SoulPermission.getInstance().checkAndRequestPermissions(permissions, new CheckRequestPermissionsListener() {
                @Override
                public void onAllPermissionOk(Permission[] allPermissions) {
                    CheckOutVideoAndImageDialog dialog = new CheckOutVideoAndImageDialog(TenantPipelineActivity.this,
                            new TenantBillConfirmListener() {
                                @Override
                                public void confirm(String msg) {
                                    // Only "相册" opens the album; any other choice from the dialog
                                    // opens the camera.
                                    if (msg.equals("相册")) {
                                        // The picker receives the limit and the current list.
                                        ImageSelectUtils.selectImages(TenantPipelineActivity.this, adapterTfSdq.getSelectMax(), adapterTfSdq.getData(), new OnResultCallbackListener<LocalMedia>() {
                                            @Override
                                            public void onResult(List<LocalMedia> result) {
                                                // Asks whether the quota allows result.size() more
                                                // images. If it does, the grid takes the result and
                                                // a type-5 event starts the uploads; if not, a
                                                // notice shows the remaining quota and the grid is
                                                // left unchanged.
                                                YjwTools.getCompanyUse(TenantPipelineActivity.this, result.size(), "surplusImageNum", new CompanyUserListener() {
                                                    @Override
                                                    public void setCompanyUse(CompanyUseNum companyUseNum) {
                                                        if (companyUseNum.isCompanyUse()) {
                                                            {
                                                                if (adapterTfSdq != null) {
                                                                    // setList replaces the grid contents with the
                                                                    // picker's result.
                                                                    adapterTfSdq.setList(result);
                                                                    adapterTfSdq.notifyDataSetChanged();
                                                                }
                                                                EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(5, "energyPic"));
                                                            }
                                                        } else {
                                                            new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                                @Override
                                                                public void setOnClickDialogListener(int whichType, Boolean flag) {
                                                                }
                                                            }, YjwTools.getMseContent("surplusImageNum", companyUseNum.getCompanyNum()), "余量提示").show(getSupportFragmentManager(),
                                                                    "CommitAllowingStateLoss");
                                                        }
                                                    }
                                                });
                                            }

                                            @Override
                                            public void onCancel() {
                                            }
                                        });

                                    } else {
                                        // Camera flow; it runs the same quota check and upload
                                        // start as the album branch.
                                        ImageSelectUtils.takeImage(TenantPipelineActivity.this, adapterTfSdq.getData(), new OnResultCallbackListener<LocalMedia>() {
                                            @Override
                                            public void onResult(List<LocalMedia> result) {
                                                YjwTools.getCompanyUse(TenantPipelineActivity.this, result.size(), "surplusImageNum", new CompanyUserListener() {
                                                    @Override
                                                    public void setCompanyUse(CompanyUseNum companyUseNum) {
                                                        if (companyUseNum.isCompanyUse()) {
                                                            {
                                                                if (adapterTfSdq != null) {
                                                                    adapterTfSdq.setList(result);
                                                                    adapterTfSdq.notifyDataSetChanged();
                                                                }
                                                                EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(5, "energyPic"));
                                                            }
                                                        } else {
                                                            new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                                @Override
                                                                public void setOnClickDialogListener(int whichType, Boolean flag) {
                                                                }
                                                            }, YjwTools.getMseContent("surplusImageNum", companyUseNum.getCompanyNum()), "余量提示").show(getSupportFragmentManager(),
                                                                    "CommitAllowingStateLoss");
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


    /**
     * 图片点击预览
     */
    OnItemClickListener onItemTfSdqClickListener = new OnItemClickListener() {
        // Opens the full-screen preview only for image items; other media types do nothing.
        @Override
        public void onItemClick(View v, int position) {
            List<LocalMedia> selectList = adapterTfSdq.getData();
            if (selectList.size() > 0) {
                int mimeType = PictureMimeType.getMimeType(selectList.get(position).getMimeType());
                switch (mimeType) {
                    case PictureConfig.TYPE_IMAGE:
                        MdUtils.getInstance().openPreviewPhoto(TenantPipelineActivity.this, position, selectList);
                        break;
                }
            }
        }
    };


    @Override
    public int getLayoutResource() {
        return R.layout.activity_tenant_pipeline_qtg;
    }

    @Override
    protected void onDestroy() {
        // Unregisters the subscriber that initView registered, so that no upload events reach this
        // screen after it is destroyed.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);//解注册订阅者
        }
    }


    /**
     * 显示选择的账号
     *
     * @param selectUser 选择的账号
     */
    public void setUserSelect(AccountSelectVO selectUser) {
        // The holder is created on the first pick and then reused, so a later pick overwrites its
        // name and id.
        if (selectUserVO == null) {
            selectUserVO = new UserSelectVO();
        }
        selectUserVO.setUserName(selectUser.getAccount());
        selectUserVO.setId(selectUser.getId());
        tvSzzh.setText(selectUser.getAccount());

    }


    /**
     * Forwards each pick from the account dialog to setUserSelect.
     */
    WheelSelectOneDialog.OnSelectListener<AccountSelectVO> userOnSelectListener = new WheelSelectOneDialog.OnSelectListener<AccountSelectVO>() {
        @Override
        public void selected(AccountSelectVO model) {
            setUserSelect(model);
        }
    };

    /**
     * 获取所有收支账户
     */
    private void getAllAccountUser() {
        // Accounts are filtered by the template's city and store, so this needs dataDTO to be
        // loaded.
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("cityId", dataDTO.getCityId(), new boolean[0]);
        httpParams.put("storeId", dataDTO.getStoreId(), new boolean[0]);
        HttpUtils.post(TenantPipelineActivity.this, HttpUrlC.accountSelect(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接失败");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("获取收支帐户 = " + s);
                AccountSelectVOListModel model = GsonUtils.parseFromJson(s, AccountSelectVOListModel.class);
                // The dialog appears only for a 200 code with at least one account, and it
                // preselects the first account; an empty list does nothing and shows no message.
                if ("200".equals(model.getCode())) {
                    if (model.getData() != null && model.getData().size() > 0) {
                        AccountSelectVOSelectDialog dialog = new AccountSelectVOSelectDialog(userOnSelectListener, "AccountSelectVOSelectDialog");
                        dialog.show(getSupportFragmentManager(), "AccountSelectVOSelectDialog");
                        dialog.setData(model.getData(), 0);
                    }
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
}
