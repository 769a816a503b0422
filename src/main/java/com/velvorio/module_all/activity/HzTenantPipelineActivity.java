/*
 * Records one finance income or expense entry that completes one of five settlement or bill flows,
 * with the flow chosen by the "msg" intent extra. On start it reads that flow's DTO from the
 * intent and asks the server for a prefilled finance record, through editorFinance for three modes
 * and editorPostFinance for two. On success initData fills the form and starts a chain of two
 * dictionary loads for payment methods and causes. Photos are uploaded as soon as they are picked,
 * and upload progress comes back as EventBus events this activity posts to itself. Saving
 * validates the form, builds a FinanceDTO, attaches it to the flow's DTO, posts it to the flow's
 * endpoint, then notifies the caller through EventBus and finishes.
 */
package com.velvorio.module_all.activity;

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
import com.velvorio.module_all.listeners.TenantPipelineActivityController;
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
 * 入账单
 */
public class HzTenantPipelineActivity extends BaseActivity implements View.OnClickListener, TenantPipelineActivityController {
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
    private LinearLayout llSzfs;
    private TextView tvPayTitleOne;
    private TextView tvPay;
    private TextView tvPayTitle;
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
    /**
     * Second-level dictionary entries for the cause picker, filled by getTwoLeaveDic. It stays
     * null until that request succeeds, and showPayTypeSelect hands it to the dialog as it is.
     */
    private List<IdNameData.DataDTO> payTypeList = null;
    /**
     * Prefilled finance record returned by the editor request. getFinanceDTO, checkRequired, the
     * dictionary loads, the account lookup and the photo upload all read it, so it has to be
     * loaded before any of them runs.
     */
    private CommonEditorVO.DataDTO dataDTO = null;
    private TimePickerView startTimePicker;
    /**
     * Upper bound on photos in the grid. It is handed to the adapter, and the adapter's
     * getSelectMax value then limits album selection.
     */
    private int maxTfSdq = 3;
    private GridImageAdapter adapterTfSdq;
    private List<String> picList = new ArrayList<>();
    /**
     * Index into payTypeList that the cause dialog opens on. getTwoLeaveDic and
     * payTypeOnSelectListener keep it in step with cause; when no entry matches, it keeps its
     * previous value, which starts at 0.
     */
    private int select = 0;
    /**
     * Stays -1 until one of the five pay buttons is tapped; clickSelectPay then stores that
     * button's index in roundPayList.
     */
    private int selectPay = -1;//选择付款
    /**
     * Count of uploads that have started but not finished; setIdImage keeps the progress dialog up
     * until it drops back to zero.
     */
    private int uploadingCount = 0;
    /**
     * Id of the chosen cause, copied into FinanceDTO by getFinanceDTO. It starts empty, takes the
     * record's cause once the second-level dictionary loads, and is replaced when the user picks
     * from the cause dialog.
     */
    private String cause = "";
    /**
     * Mode key from the intent. Each branch compares it against one of five literal strings; any
     * other value skips the initial record load entirely.
     */
    private String msg = "";
    /**
     * Only the DTO that matches msg is expected to be present; it feeds the editor request and,
     * with the FinanceDTO attached, becomes the body sent on save. In "应收账单" mode editorFinanceDTO
     * is also read, for its lists.
     */
    private SaveSettleReturnDTO settleReturnDTO = null;
    private SaveCheckOutReturnDTO saveCheckOutReturnDTO = null;
    private IncomeUpdateStatusDTO incomeUpdateStatusDTO = null;
    private EditorFinanceDTO editorFinanceDTO = null;
    private CommonEditorFinanceDTO commonEditorFinanceDTO = null;
    private ReturnArrearsDTO returnArrearsDTO = null;
    private RoundTextView tvSave;
    private String housingId;
    private String roomId;
    /**
     * Comes from the intent with default 1 and is only forwarded on the earnest save.
     */
    private int isFinance;
    /**
     * Comes from the intent with default 1; on a "欠款结算" save, 1 gives sourceType 5 and any other
     * value gives 4.
     */
    private int ascriptionType;
    /**
     * Read from the flow DTO in initView. A value of 2 adds a debt amount and refund time to the
     * editor request, and returnArrears forwards it in its completion event.
     */
    private int payStatus;
    /**
     * Chosen income/expense account, null until one is picked. checkRequired demands it only when
     * the record's isAccount is 1.
     */
    private UserSelectVO selectUserVO = null;
    /**
     * The order of the buttons in each of these three lists is the position argument that onClick
     * passes to clickSelectYw, clickSelectReason and clickSelectPay.
     */
    private List<RoundTextView> roundYwList;
    private List<RoundTextView> roundReasonList;
    private List<RoundTextView> roundPayList;
    /**
     * Payment methods loaded by getOneLeaveDic, which back showChannelDialog.
     */
    private List<IdNameVO> idNameVOList = new ArrayList<>();
    //支付方式默认值
    private IdNameVO idNameVO = null;

    /**
     * Binds views, reads the intent and starts loading. Order matters: the button lists, adapter
     * and picker must exist before clicks arrive, and payStatus must be read from the flow DTO
     * before editorFinance or editorPostFinance run, because both put it into the request.
     * EventBus registration here is what lets the upload events reach setIdImage, and onDestroy
     * undoes it.
     */
    @Override
    protected void initView() {
        setUseCommonHeadLayout(true);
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
        tvZczlTitle = (TextView) findViewById(R.id.tv_zczl_title);
        tvZczl = (TextView) findViewById(R.id.tv_zczl);
        llZcyy = (LinearLayout) findViewById(R.id.ll_zcyy);
        tvZcyyTitle = (TextView) findViewById(R.id.tv_zcyy_title);
        tvZcyy = (TextView) findViewById(R.id.tv_zcyy);
        rtTgdj = (RoundTextView) findViewById(R.id.rt_tgdj);
        rtJgfdyj = (RoundTextView) findViewById(R.id.rt_jgfdyj);
        rtTzkyj = (RoundTextView) findViewById(R.id.rt_tzkyj);
        tvZcPriceTitle = (TextView) findViewById(R.id.tv_zc_price_title);
        etZcPrice = (EditText) findViewById(R.id.et_zc_price);
        llSzfs = (LinearLayout) findViewById(R.id.ll_szfs);
        tvPayTitleOne = (TextView) findViewById(R.id.tv_pay_title_one);
        tvPay = (TextView) findViewById(R.id.tv_pay);
        tvPayTitle = (TextView) findViewById(R.id.tv_pay_title);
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
        // Extras missing from the intent come back null; below, only the DTO for the selected mode
        // is dereferenced.
        msg = getIntent().getStringExtra("msg");
        settleReturnDTO = (SaveSettleReturnDTO) getIntent().getSerializableExtra("SaveSettleReturnDTO");
        saveCheckOutReturnDTO = (SaveCheckOutReturnDTO) getIntent().getSerializableExtra("SaveCheckOutReturnDTO");
        incomeUpdateStatusDTO = (IncomeUpdateStatusDTO) getIntent().getSerializableExtra("IncomeUpdateStatusDTO");
        editorFinanceDTO = (EditorFinanceDTO) getIntent().getSerializableExtra("EditorFinanceDTO");
        commonEditorFinanceDTO = (CommonEditorFinanceDTO) getIntent().getSerializableExtra("CommonEditorFinanceDTO");
        returnArrearsDTO = (ReturnArrearsDTO) getIntent().getSerializableExtra("ReturnArrearsDTO");
        housingId = getIntent().getStringExtra("housingId");
        roomId = getIntent().getStringExtra("roomId");
        // Both int extras fall back to 1 when the caller did not set them.
        isFinance = getIntent().getIntExtra("isFinance", 1);
        ascriptionType = getIntent().getIntExtra("ascriptionType", 1);
        Calendar calendar = Calendar.getInstance();
        // The entry date starts as today even though the picker preselects tomorrow; the text in
        // tvRzTime is what checkRequired checks and getFinanceDTO sends.
        tvRzTime.setText(getTime(calendar.getTime()));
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
        //上传图片
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        // Four-column vertical grid. The adapter shows at most maxTfSdq photos plus an add tile
        // wired to onAddTfSdqPicClickListener, and tapping a photo goes to
        // onItemTfSdqClickListener for preview.
        rvTpxx.setLayoutManager(manager);
        adapterTfSdq = new GridImageAdapter(this, onAddTfSdqPicClickListener, R.layout.gv_filter_image);
        adapterTfSdq.setSelectMax(maxTfSdq);
        adapterTfSdq.setOnItemClickListener(onItemTfSdqClickListener);
        rvTpxx.setAdapter(adapterTfSdq);
        // The picker forwards selections and its custom layout to startSetListener, which writes
        // the chosen date into tvRzTime.
        startTimePicker = initCustomTimePicker(startSetListener);
        setOnclickListeners(this, rtW, rtY, rtTgdj, rtJgfdyj, rtTzkyj, rtYxqd, rtXj, rtWxzz, rtZhbzz, rtXsfk, llSzfs, llZczl, llZcyy, llRz, tvSave, llSzzh);
        // The three settlement modes load through the GET editor and the two bill modes through
        // the POST editor. The payStatus value comes from a different field per mode:
        // returnStatus, payStatus or arrearStatus.
        if ("转租结算".equals(msg)) {
            payStatus = settleReturnDTO.getReturnStatus();
            editorFinance();
        } else if ("应收账单".equals(msg)) {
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
        // EventBus rejects registering the same subscriber twice, so the check guards against a
        // repeat call.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Runs alongside the editor request and does nothing except toggle whether the amount
        // field can be edited.
        getInputPriceConfig();
    }

    /**
     * Requests security config "5" and locks the amount field when the mode's flag equals "1"; any
     * other value, null included, leaves it editable. Modes share flags: "转租结算" and "退还房结算" read
     * checkOutRoomValue, "应收账单" and "欠款结算" read earRoomValue, and "定金账单" reads inputRoomValue.
     */
    private void getInputPriceConfig() {
        MdUtils.getInstance().getSecurityConfigInfo(this, "5", new ResultCallback<SecurityConfig>(this) {
            @Override
            public void onResult(SecurityConfig model) {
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

            // Keeps the base callback's handling and then logs the raw response body.
            @Override
            public void OnSucceess(String s) {
                super.OnSucceess(s);
                Logger.i(s);
            }
        });
    }

    /**
     * Dispatches taps by view id. The toggle buttons pass their index in the matching list, the
     * rows open pickers or dialogs, and tv_save runs the save path.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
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
            case R.id.ll_rz:
                startTimePicker.show();
                break;
            case R.id.ll_szfs:
                showChannelDialog();
                break;
            case R.id.ll_zcyy://支出原因
                showPayTypeSelect();
                break;
            case R.id.ll_szzh:// 选择收支账号
                getAllAccountUser();
                break;
            case R.id.tv_save:

                // When checkRequired fails, a toast has already been shown and nothing is sent.
                // Otherwise a single FinanceDTO is built and tagged with a sourceType per mode: 11
                // for "转租结算", 2 for "应收账单", 10 for "退还房结算", 1 for "定金账单", and 5 or 4 for "欠款结算".
                // The account fields are filled only when an account was picked.
                if (checkRequired()) {
                    FinanceDTO financeDTO = getFinanceDTO();
                    if ("转租结算".equals(msg)) {
                        financeDTO.setSourceType(11);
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
                        // The earnest save does not reuse the intent DTO as the body. It wraps the
                        // FinanceDTO in a new EarnestPayDTO keyed by the intent DTO's sourceId and
                        // adds isFinance.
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
                        // ascriptionType 1 maps to sourceType 5, the same value editorFinance
                        // sends for this mode; any other value maps to 4.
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
     * Combines the loaded record with the form. Location, classification and ids are copied from
     * dataDTO; date, cause, method id, amount, remark and photos come from the form; businessType
     * is fixed at 3, as in the editor requests. Both dataDTO and idNameVO must be non-null.
     * idNameVO is set from the first payment method or from the channel dialog. The amount text is
     * converted with 0.0 passed as the fallback.
     */
    private FinanceDTO getFinanceDTO() {
        FinanceDTO financeDTO = new FinanceDTO();
        financeDTO.setAccountDate(tvRzTime.getText().toString());
        financeDTO.setAreaId(dataDTO.getAreaId());
        financeDTO.setBuilding(dataDTO.getBuilding());
        financeDTO.setBusinessType(3);
        financeDTO.setCause(cause);
        financeDTO.setCityId(dataDTO.getCityId());
        financeDTO.setClassify(dataDTO.getClassify());
        financeDTO.setDoorNumber(dataDTO.getDoorNumber());
        financeDTO.setGroupId(dataDTO.getGroupId());
        financeDTO.setHouseCode(dataDTO.getHouseCode());
        financeDTO.setHousingId(dataDTO.getHousingId());
        financeDTO.setIsArrears(dataDTO.getIsArrears());
        financeDTO.setMethod(idNameVO.getId());
        financeDTO.setMoney(ConvertUtil.convertToDouble(etZcPrice.getText().toString(), 0.0));
        financeDTO.setNature(dataDTO.getNature());
        // setIdImage overwrites an item's path with the uploaded URL once its upload succeeds.
        // Finished items therefore contribute URLs here, and items still uploading or failed
        // contribute their local path.
        List<LocalMedia> mediaList = adapterTfSdq.getData();
        List<String> picUrl = new ArrayList<>();
        for (int i = 0; i < adapterTfSdq.getData().size(); i++) {
            picUrl.add(mediaList.get(i).getPath());
        }
        financeDTO.setPic(picUrl);
        financeDTO.setPropertyId(dataDTO.getPropertyId());
        // An empty remark leaves the remark field unset instead of sending an empty string.
        if (!TextUtils.isEmpty(etMsg.getText().toString())) {
            financeDTO.setRemark(etMsg.getText().toString());
        }
        financeDTO.setRoomId(dataDTO.getRoomId());
        financeDTO.setRoomNumber(dataDTO.getRoomNumber());
        financeDTO.setSourceId(dataDTO.getSourceId());
        financeDTO.setStoreId(dataDTO.getStoreId());
        financeDTO.setTenantId(dataDTO.getTenantId());
        financeDTO.setUnitName(dataDTO.getUnitName());
        return financeDTO;
    }

    /**
     * Paints the button at position blue with white text and resets the others. A position outside
     * the list resets every button. It changes appearance only and stores nothing.
     */
    @Override
    public void clickSelectYw(int position) {
        for (int i = 0; i < roundYwList.size(); i++) {
            roundYwList.get(i).getDelegate().setBackgroundColor(i == position ? Color.parseColor("#3665C0") : Color.parseColor("#F7F8FA"));
            roundYwList.get(i).setTextColor(i == position ? Color.parseColor("#ffffff") : Color.parseColor("#00332C"));
        }
    }

    /**
     * Same highlighting for the reason group. It is appearance only: cause is set by the
     * dictionary load and the cause dialog, never by these buttons.
     */
    @Override
    public void clickSelectReason(int position) {
        for (int i = 0; i < roundReasonList.size(); i++) {
            roundReasonList.get(i).getDelegate().setBackgroundColor(i == position ? Color.parseColor("#3665C0") : Color.parseColor("#ffffff"));
            roundReasonList.get(i).setTextColor(i == position ? Color.parseColor("#ffffff") : Color.parseColor("#526663"));
        }
    }

    /**
     * Besides highlighting, records the index in selectPay; -1 leaves every pay button
     * unhighlighted.
     */
    @Override
    public void clickSelectPay(int position) {
        selectPay = position;
        for (int i = 0; i < roundPayList.size(); i++) {
            roundPayList.get(i).getDelegate().setBackgroundColor(i == position ? Color.parseColor("#3665C0") : Color.parseColor("#ffffff"));
            roundPayList.get(i).setTextColor(i == position ? Color.parseColor("#ffffff") : Color.parseColor("#526663"));
        }
    }

    /**
     * Formats as year-month-day with a new SimpleDateFormat in the default locale and time zone.
     * The result is both shown in tvRzTime and sent as accountDate.
     */
    @Override
    public String getTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Builds a day-precision date picker. Only the year, month and day wheels are enabled, so the
     * hour, minute and second labels never show. The picker is attached to the activity's content
     * view. Selections go to the listener's onTimeSelect, and the custom layout is handed to its
     * customLayout, which must wire the confirm and cancel buttons.
     */
    @Override
    public TimePickerView initCustomTimePicker(PickTimeSetListener pickTimeSetListener) {

        Calendar selectedDate = Calendar.getInstance();//默认选中明天
        // 86400000 ms is 24 × 60 × 60 × 1000, so the wheels open one day after the current moment.
        selectedDate.setTimeInMillis(selectedDate.getTimeInMillis() + 86400000);
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        int year = endDate.get(Calendar.YEAR);
        // Calendar months are zero-based, so the range runs from month 0 (January 1) of this year
        // to month 11 (December 31) twenty years later.
        startDate.set(year, 0, 1);
        endDate.set(year + 20, 11, 31);

        TimePickerView pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                pickTimeSetListener.onTimeSelect(date, v);
            }
        })
                .setDate(selectedDate)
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
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))//非dialog模式下,设置ViewGroup, pickerView将会添加到这个ViewGroup中
                .build();

        return pvCustomTime;
    }

    /**
     * GET editor for the three settlement modes. The query carries the flow's money and its record
     * id as sourceId, with the same sourceType the save uses for that mode. debtMoney and
     * refundTime are added only when payStatus is 2. On code "200" the record is stored and
     * initData fills the form. A null parse or any other code only shows a toast, leaving the form
     * unfilled. url stays empty for other modes; initView calls this only for these three.
     */
    @Override
    public void editorFinance() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("businessType", 3);
        String url = "";
        if ("转租结算".equals(msg)) {
            if (payStatus == 2) {
                httpParams.put("debtMoney", settleReturnDTO.getDebtMoney());
                httpParams.put("refundTime", settleReturnDTO.getReturnTime());
            }
            httpParams.put("housingId", housingId);
            httpParams.put("roomId", roomId);
            httpParams.put("money", settleReturnDTO.getTrueBackMoney());
            httpParams.put("payStatus", payStatus);
            httpParams.put("sourceId", settleReturnDTO.getSubleaseId());
            httpParams.put("sourceType", 11);
            url = HttpUrlW.editorFinanceSettle();
        } else if ("退还房结算".equals(msg)) {
            if (payStatus == 2) {
                httpParams.put("debtMoney", saveCheckOutReturnDTO.getDebtMoney());
                httpParams.put("refundTime", saveCheckOutReturnDTO.getReturnTime());
            }
            httpParams.put("housingId", housingId);
            httpParams.put("roomId", roomId);
            httpParams.put("money", saveCheckOutReturnDTO.getTrueBackMoney());
            httpParams.put("payStatus", payStatus);
            httpParams.put("sourceId", saveCheckOutReturnDTO.getCheckOutId());
            httpParams.put("sourceType", 10);
            url = HttpUrlW.editorFinanceCheckout();
        } else if ("欠款结算".equals(msg)) {
            if (payStatus == 2) {
                httpParams.put("debtMoney", returnArrearsDTO.getSurplusArrearMoney());
                httpParams.put("refundTime", returnArrearsDTO.getSurplusRepayTime());
            }
            httpParams.put("housingId", housingId);
            httpParams.put("roomId", roomId);
            httpParams.put("money", returnArrearsDTO.getReturnMoney());
            httpParams.put("payStatus", payStatus);
            httpParams.put("sourceId", returnArrearsDTO.getArrearsId());
            httpParams.put("sourceType", 5);
            url = HttpUrlW.arrearsEditorFinance();
        }
        HttpUtils.get(this, url, httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("结算编辑财务 = " + s);
                CommonEditorVO model = GsonUtils.parseFromJson(s, CommonEditorVO.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                } else if (!"200".equals(model.getCode())) {
                    ToasterUtils.show(model.getMessage());
                } else {
                    dataDTO = model.getData();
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
     * POST editor for the two bill modes. For "应收账单" it builds a fresh DTO from the intent DTOs.
     * The arrears, earnest and voucher lists are copied only when they are non-empty, and
     * debtMoney and refundTime only when payStatus is 2. For "定金账单" it sends the intent's
     * CommonEditorFinanceDTO unchanged. The response is handled exactly as in editorFinance.
     */
    @Override
    public void editorPostFinance() {
        CommonEditorFinanceDTO dto = new CommonEditorFinanceDTO();
        String url = "";
        if (msg.equals("应收账单")) {
            url = HttpUrlW.editorFinanceCommon();
            if (editorFinanceDTO.getArrearsList() != null && editorFinanceDTO.getArrearsList().size() > 0) {
                dto.setArrearsList(editorFinanceDTO.getArrearsList());
            }
            dto.setBusinessType(3);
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
            if (editorFinanceDTO.getVouchersList() != null && editorFinanceDTO.getVouchersList().size() > 0) {
                dto.setVouchersList(editorFinanceDTO.getVouchersList());
            }
        } else if (msg.equals("定金账单")) {
            url = HttpUrlW.editorEarnestFinance();
            dto = commonEditorFinanceDTO;
        }
        HttpUtils.post(this, url, new Gson().toJson(dto), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("结算编辑财务 = " + s);
                CommonEditorVO model = GsonUtils.parseFromJson(s, CommonEditorVO.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                } else if (!"200".equals(model.getCode())) {
                    ToasterUtils.show(model.getMessage());
                } else {
                    dataDTO = model.getData();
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
     * Loads the "payment_method" dictionary. On "200" it replaces idNameVOList and defaults the
     * selected method to the first entry; an empty list leaves idNameVO as it was. Any parsed
     * response, even one with a non-200 code, goes on to getTwoLeaveDic; only a null parse stops
     * the chain.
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
            public void OnSucceess(String s) {
                Logger.d("根据code获取一级字典 = 支出类型 =  " + s);
                IdNameVOListModel model = GsonUtils.parseFromJson(s, IdNameVOListModel.class);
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
     * The dialog is shown first and then given the list with the index of the current method. The
     * loop does not break, so with duplicate ids the last match wins; with no current method or no
     * match the index is 0.
     */
    public void showChannelDialog() {
        QtgAddJzMcDialog dialog = new QtgAddJzMcDialog(OnSelectListener, "请选择收款方式");
        dialog.show(getSupportFragmentManager(), "QtgAddJzMcDialog");
        int position = 0;
        if (idNameVO != null) {
            for (int i = 0; i < idNameVOList.size(); i++) {
                if (idNameVOList.get(i).getId().equals(idNameVO.getId())) {
                    position = i;
                }
            }
            dialog.setData(idNameVOList, position);
        } else {
            dialog.setData(idNameVOList, 0);
        }
    }


    /**
     * Stores the chosen method, whose id getFinanceDTO sends as method, and shows its name, which
     * checkRequired needs to be non-empty.
     */
    WheelSelectOneDialog.OnSelectListener<IdNameVO> OnSelectListener = new WheelSelectOneDialog.OnSelectListener<IdNameVO>() {
        @Override
        public void selected(IdNameVO model) {
            idNameVO = model;
            tvPay.setText(model.getName());
        }
    };


    /**
     * Loads the children of the record's classify under the record's dtcode. It is reached only
     * after getOneLeaveDic, so dataDTO is already loaded. On success it stores the list, resets
     * cause to the record's cause and moves select to the first entry with that id.
     */
    @Override
    public void getTwoLeaveDic() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("dtcode", dataDTO.getDtcode());
        httpParams.put("parentId", dataDTO.getClassify());
        HttpUtils.get(this, HttpUrlW.getTwoLeaveDic(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("根据code获取二级字典 = " + s);
                IdNameData groupSelect = GsonUtils.parseFromJson(s, IdNameData.class);
                if (groupSelect == null) {
                    ToasterUtils.show("网络访问失败");
                } else if (!"200".equals(groupSelect.getCode())) {
                    ToasterUtils.show(groupSelect.getMessage());
                } else {
                    payTypeList = groupSelect.getData();
                    //初始支出原因
                    cause = dataDTO.getCause();
                    for (int i = 0; i < payTypeList.size(); i++) {
                        if (TextUtils.equals(dataDTO.getCause(), payTypeList.get(i).getId())) {
                            select = i;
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

    /**
     * Fills the form from the loaded record and then starts the dictionary chain; a null record,
     * such as a "200" response with no data, leaves the form untouched. A nature of 0 gives
     * expense labels and any other value gives income labels. isAccount 1 shows the account row
     * and also makes an account required in checkRequired.
     */
    @Override
    public void initData() {
        if (dataDTO != null) {
            // The amount is shown through roundOne with 2 passed as the decimal count.
            etZcPrice.setText(ConvertUtil.roundOne(dataDTO.getMoney(), 2));
            tvZczl.setText(dataDTO.getClassifyName());
            tvZczlTitle.setText(dataDTO.getNature() == 0 ? "支出种类" : "收入种类");
            tvZcyyTitle.setText(dataDTO.getNature() == 0 ? "支出原因" : "收入原因");
            tvZcPriceTitle.setText(dataDTO.getNature() == 0 ? "支出金额" : "收入金额");
            tvPayTitle.setText(dataDTO.getNature() == 0 ? "支出方式" : "收入方式");
            tvPayTitleOne.setText(dataDTO.getNature() == 0 ? "支出方式" : "收入方式");
            // The hint is built from the title set just above, and checkRequired shows this same
            // hint as its error when no method is selected.
            tvPay.setHint("请选择" + tvPayTitle.getText().toString());
            tvZczl.setHint(dataDTO.getNature() == 0 ? "请选择支出种类" : "请选择收入种类");
            tvZcyy.setHint(dataDTO.getNature() == 0 ? "请选择支出原因" : "请选择收入原因");
            tvZczl.setHint(dataDTO.getNature() == 0 ? "请输入支出金额" : "请输入收入金额");
            if (dataDTO.getIsAccount() == 1) {
                llSzzh.setVisibility(View.VISIBLE);
            } else {
                llSzzh.setVisibility(View.GONE);
            }
            setTitle(dataDTO.getNature() == 0 ? "登记财务支出" : "登记财务收入");
            tvRzdm.setText(dataDTO.getStoreName());
            //有物业名称时显示物业地址并默认选择物业
            if (TextUtils.isEmpty(dataDTO.getPropertyName())) {
                llWyAddress.setVisibility(View.GONE);
                clickSelectYw(0);
            } else {
                llWyAddress.setVisibility(View.VISIBLE);
                clickSelectYw(1);
                // Fills the address field with the string setTitle() builds from the property
                // name, room number and area name.
                etWyAddress.setText(setTitle());
            }
            tvZcyy.setText(dataDTO.getCauseName());
            if (dataDTO.getRemark() != null) {
                etMsg.setText(dataDTO.getRemark());
                // The counter shows the remark's length against 300; this class does not enforce
                // the limit.
                tvCount.setText(etMsg.getText().toString().length() + "/300");
            }
            // Keeps the counter in step with every edit. A new watcher is added each time initData
            // runs.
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
            // The dictionary loads start only here because getTwoLeaveDic needs dtcode and
            // classify from dataDTO.
            getOneLeaveDic();
        }
    }

    /**
     * Builds the address line by concatenation and skips empty parts: the room goes in 【】 and the
     * area in []. For example, property "P", room "12" and no area give "P【12】". This no-argument
     * overload is separate from the Activity setTitle used for the screen title in initData.
     */
    private String setTitle() {
        String title = "";
        if (!TextUtils.isEmpty(dataDTO.getPropertyName())) {
            title += dataDTO.getPropertyName();
        }
        if (!TextUtils.isEmpty(dataDTO.getRoomNumber())) {
            title += "【" + dataDTO.getRoomNumber() + "】";
        }
        if (!TextUtils.isEmpty(dataDTO.getAreaName())) {
            title += "[" + dataDTO.getAreaName() + "]";
        }
        return title;
    }


    /**
     * 上传图片到OSS
     */
    @Override
    public void uploadIdImg(int position, String imgName, String path) {
        // Uploads one local file through OssUtils, passing the record's picUrl value along. Each
        // callback becomes a CheckOutTenantVideoAndImageEvent: 1 before, 2 on finish, 3 on success
        // with the position, tag and URL, and 4 on failure. setIdImage handles these on the main
        // thread, so position must still point at the same grid item when the success event
        // arrives.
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
            public void onSucceess(String url) {
                Logger.d(url);
                EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(3, position, imgName, url));
            }

            @Override
            public void onFailed() {
                EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(4));
            }
        });
    }


    /**
     * Handles upload events on the main thread. Types 1 and 2 act as a counter, so one progress
     * dialog covers uploads running at the same time. With three photos the counter rises 1, 2, 3
     * and then falls 2, 1, 0, and the dialog closes on the third finish. Clamping at 0 keeps stray
     * finish events from driving the count negative.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setIdImage(CheckOutTenantVideoAndImageEvent event) {
        if (event.getType() == 1) {//正在上传
            uploadingCount++;
            showProgressDialog();
        } else if (event.getType() == 2) {//上传完成
            uploadingCount--;
            if (uploadingCount <= 0) {
                uploadingCount = 0;
                removeProgressDialog();
            }
        } else if (event.getType() == 3) {
            if (event.getMsg().equals("energyPic")) {
                adapterTfSdq.getData().get(event.getPosition()).setPath(event.getUrl());
                adapterTfSdq.getData().get(event.getPosition()).setMimeType("image/jpeg");
            }
        } else if (event.getType() == 4) {
            ToasterUtils.show("上传图片失败");
        } else if (event.getType() == 5) {
            if (event.getMsg().equals("energyPic") && adapterTfSdq.getData() != null && adapterTfSdq.getData().size() > 0) {
                for (int i = 0; i < adapterTfSdq.getData().size(); i++) {
                    String path = null;
                    if (adapterTfSdq.getData().get(i).isCompressed()) {
                        path = adapterTfSdq.getData().get(i).getCompressPath();
                    } else {
                        path = adapterTfSdq.getData().get(i).getRealPath();
                    }
                    if (path != null) {
                        uploadIdImg(i, "energyPic", path);
                    }
                }
            }
        }
    }

    /**
     * Opens the cause dialog at index select. The title is the expense wording even in income
     * mode, and payTypeList is passed as it is, null until getTwoLeaveDic succeeds.
     */
    @Override
    public void showPayTypeSelect() {
        PayReasonDialog dialog = new PayReasonDialog(payTypeOnSelectListener, "请选择支出原因");
        dialog.show(getSupportFragmentManager(), "PayReasonDialog");
        dialog.setData(payTypeList, select);
    }

    /**
     * 添加图片
     */
    GridImageAdapter.onAddPicClickListener onAddTfSdqPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Runs when the add tile is tapped. Camera and both storage permissions must all be
            // granted before the source chooser opens; otherwise only a toast is shown.
            if (picList.size() > 0) {
                picList.clear();
            }
            SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE), new CheckRequestPermissionsListener() {
                @Override
                public void onAllPermissionOk(Permission[] allPermissions) {
                    CheckOutVideoAndImageDialog dialog = new CheckOutVideoAndImageDialog(HzTenantPipelineActivity.this, new TenantBillConfirmListener() {
                        @Override
                        public void confirm(String msg) {
                            // The chooser reports "相册" for the album; any other string is treated
                            // as taking a photo with the camera.
                            if (msg.equals("相册")) {
                                // Album selection is capped at the adapter's maximum and is given
                                // the current items. Whatever it returns replaces the whole
                                // adapter list through setList.
                                ImageSelectUtils.selectImages(HzTenantPipelineActivity.this, adapterTfSdq.getSelectMax(), adapterTfSdq.getData(), new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        /**
                                         * 校验图片余量
                                         */
                                        YjwTools.getCompanyUse(HzTenantPipelineActivity.this, result.size(), "surplusImageNum", new CompanyUserListener() {
                                            @Override
                                            public void setCompanyUse(CompanyUseNum companyUse) {
                                                // The picked count is checked against the company's
                                                // remaining image allowance. If allowed, the grid
                                                // takes the result and a type-5 event starts the
                                                // uploads. Otherwise a quota dialog with an empty
                                                // click handler appears and the grid is left
                                                // unchanged.
                                                if (companyUse.isCompanyUse()) {
                                                    if (adapterTfSdq != null) {
                                                        adapterTfSdq.setList(result);
                                                        adapterTfSdq.notifyDataSetChanged();
                                                    }
                                                    EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(5, "energyPic"));
                                                } else {
                                                    new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                        @Override
                                                        public void setOnClickDialogListener(int position, Boolean confirm) {
                                                        }
                                                    }, YjwTools.getMseContent("surplusImageNum", companyUse.getCompanyNum()), "余量提示").show(getSupportFragmentManager(), "CommitAllowingStateLoss");
                                                }
                                            }
                                        });
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                            } else {
                                // The camera path goes through the same allowance check, grid
                                // replacement and type-5 upload trigger as the album path.
                                ImageSelectUtils.takeImage(HzTenantPipelineActivity.this,
                                        adapterTfSdq.getData(),
                                        new OnResultCallbackListener<LocalMedia>() {
                                            @Override
                                            public void onResult(List<LocalMedia> result) {
                                                /**
                                                 * 校验图片余量
                                                 */
                                                YjwTools.getCompanyUse(HzTenantPipelineActivity.this, result.size(), "surplusImageNum", new CompanyUserListener() {
                                                    @Override
                                                    public void setCompanyUse(CompanyUseNum companyUse) {
                                                        if (companyUse.isCompanyUse()) {
                                                            if (adapterTfSdq != null) {
                                                                adapterTfSdq.setList(result);
                                                                adapterTfSdq.notifyDataSetChanged();
                                                            }
                                                            EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(5, "energyPic"));
                                                        } else {
                                                            new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                                @Override
                                                                public void setOnClickDialogListener(int position, Boolean confirm) {
                                                                }
                                                            }, YjwTools.getMseContent("surplusImageNum", companyUse.getCompanyNum()), "余量提示").show(getSupportFragmentManager(), "CommitAllowingStateLoss");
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
     * 预览图片
     */
    OnItemClickListener onItemTfSdqClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            List<LocalMedia> selectList = adapterTfSdq.getData();
            if (selectList.size() > 0) {
                if (PictureMimeType.getMimeType(selectList.get(position).getMimeType()) == 1) {
                    MdUtils.getInstance().openPreviewPhoto(HzTenantPipelineActivity.this, position, selectList);
                }
            }
        }
    };


    /**
     * 选择支出原因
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
     * Date picker callbacks. onOptionsSelect is left empty because the time picker does not use
     * it.
     */
    PickTimeSetListener startSetListener = new PickTimeSetListener() {
        @Override
        public void onTimeSelect(Date date, View v) {
            tvRzTime.setText(getTime(date));
        }

        @Override
        public void onOptionsSelect(int options1, int options2, int options3, View v) {

        }

        @Override
        public void customLayout(View v) {
            // The custom layout must contain tv_complete and tv_clear. Confirm calls returnData,
            // which delivers the wheel's date to onTimeSelect before dismissing. Clear dismisses
            // without changing the date.
            final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_complete);
            TextView ivCancel = (TextView) v.findViewById(R.id.tv_clear);
            tvSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (startTimePicker != null) {
                        startTimePicker.returnData();
                    }
                    startTimePicker.dismiss();
                }
            });
            ivCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startTimePicker.dismiss();
                }
            });
        }
    };

    @Override
    public int getLayoutResource() {
        return R.layout.activity_tenant_pipeline;
    }

    /**
     * Checks fields in order and stops at the first failure, showing its toast. It checks the
     * date, the cause text, the method text (using the method hint as the message), and an account
     * when isAccount is 1. The displayed texts are checked, not the cause and idNameVO fields
     * behind them.
     */
    @Override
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
        if (selectUserVO == null) {
            // Reached only when no account was picked; it dereferences dataDTO, so the record must
            // be loaded.
            if (dataDTO.getIsAccount() == 1) {
                ToasterUtils.show("请选择收支账号");
                return false;
            }
        }
        return true;
    }

    @Override
    public void returnSave(SaveSettleReturnDTO settleReturnDTO) {
        HttpUtils.post(this, HttpUrlW.returnSave(), new Gson().toJson(settleReturnDTO), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("结算退还 = " + s);
                CommonWorkResult model = GsonUtils.parseFromJson(s, CommonWorkResult.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                ToasterUtils.show(model.getMessage());
                if ("200".equals(model.getCode())) {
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

    /**
     * 修改应收状态
     *
     * @param model
     */
    @Override
    public void updateIncomePay(IncomeUpdateStatusDTO model) {
        // On "200" the event's third value records which lists were present: "定金" for a non-empty
        // earnest list and "欠款" for a non-empty record list. Both give "定金欠款", only records give
        // "欠款", and neither gives an empty string.
        HttpUtils.post(this, HttpUrlW.updateIncomePay(), new Gson().toJson(model), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("修改应收状态 = " + s);
                CommonWorkResult commonWorkResult = GsonUtils.parseFromJson(s, CommonWorkResult.class);
                if (commonWorkResult == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                ToasterUtils.show(commonWorkResult.getMessage());
                if ("200".equals(commonWorkResult.getCode())) {
                    String dspm = "";
                    if (model.getEarnestList() != null && model.getEarnestList().size() > 0) {
                        dspm += "定金";
                    }
                    if (model.getRecordList() != null && model.getRecordList().size() > 0) {
                        dspm += "欠款";
                    }
                    EventBus.getDefault().post(new EventBusModel("updateIncomePay", "LandRoomDecZdxxLsActivity", dspm));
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
     * 退还房结算
     *
     * @param saveCheckOutReturnDTO
     */
    @Override
    public void returnSaveCheckOut(SaveCheckOutReturnDTO saveCheckOutReturnDTO) {
        // Same handling as returnSave, with the finish event addressed to
        // "TenantCheckOutSettlementActivity".
        HttpUtils.post(this, HttpUrlW.returnSaveCheckout(), new Gson().toJson(saveCheckOutReturnDTO), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("退还房结算 = " + s);
                CommonWorkResult model = GsonUtils.parseFromJson(s, CommonWorkResult.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                ToasterUtils.show(model.getMessage());
                if ("200".equals(model.getCode())) {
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
     * 定金收款
     *
     * @param earnestPayDTO
     */
    @Override
    public void earnestPay(EarnestPayDTO earnestPayDTO) {
        // Same handling as returnSave; on "200" it posts an "earnestPay" event addressed to
        // "TenantPipelineActivity" and closes.
        HttpUtils.post(this, HttpUrlW.earnestPay(), new Gson().toJson(earnestPayDTO), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("修改定金收款状态状态 = " + s);
                CommonWorkResult model = GsonUtils.parseFromJson(s, CommonWorkResult.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                ToasterUtils.show(model.getMessage());
                if ("200".equals(model.getCode())) {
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

    @Override
    public void returnArrears(ReturnArrearsDTO returnArrearsDTO) {
        // Same handling as returnSave, but the finish event addressed to "ArrearRecordFragment"
        // also carries payStatus, and the progress dialog has no message.
        HttpUtils.post(this, HttpUrlW.returnArrears(), new Gson().toJson(returnArrearsDTO), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("还款 = " + s);
                CommonWorkResult work = GsonUtils.parseFromJson(s, CommonWorkResult.class);
                if (work == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                ToasterUtils.show(work.getMessage());
                if ("200".equals(work.getCode())) {
                    EventBus.getDefault().post(new EventBusModel("finish", "ArrearRecordFragment", payStatus));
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
     * Fetches accounts for the record's city and store. The picker opens on the first entry only
     * when the code is "200" and the list is non-empty. Any other outcome shows nothing except a
     * toast on connection failure.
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
            public void OnSucceess(String s) {
                Logger.d("获取收支帐户 = " + s);
                AccountSelectVOListModel model = GsonUtils.parseFromJson(s, AccountSelectVOListModel.class);

                if (model != null && "200".equals(model.getCode())) {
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

    WheelSelectOneDialog.OnSelectListener<AccountSelectVO> userOnSelectListener = new WheelSelectOneDialog.OnSelectListener<AccountSelectVO>() {
        @Override
        public void selected(AccountSelectVO model) {
            setUserSelect(model);
        }
    };

    /**
     * Creates the holder on first use and then overwrites its name and id. The save path copies
     * these into FinanceDTO's account fields.
     */
    public void setUserSelect(AccountSelectVO model) {
        if (selectUserVO == null) {
            selectUserVO = new UserSelectVO();
        }
        selectUserVO.setUserName(model.getAccount());
        selectUserVO.setId(model.getId());
        tvSzzh.setText(model.getAccount());
    }

    @Override
    protected void onDestroy() {
        // Unregisters what initView registered, so no upload events reach a destroyed activity.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
