/*
 * Registers one financial income or expense entry for one of five tenant flows, chosen by the
 * "msg" intent extra: sublease settlement, receivable bill, check-out settlement, deposit bill and
 * arrears settlement. initView reads the extras, takes payStatus from the matching request object
 * and asks the server for a prefilled record. The reply is stored in dataDTO, and initData copies
 * it into the form and then chains two dictionary loads: payment methods first, then causes.
 * Tapping save runs checkRequired, builds a FinanceDTO from the form, attaches it to the flow's
 * own object and posts it; a 200 reply posts an EventBus notice and closes the screen. Photos are
 * checked against a company quota and uploaded one by one through OssUtils, and EventBus events
 * delivered on the main thread swap each adapter path for the returned URL.
 */
package com.velvorio.module_all.activity;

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
import com.flyco.roundview.RoundViewDelegate;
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

public class JzTenantPipelineActivity extends BaseActivity implements View.OnClickListener, TenantPipelineActivityController {
    private static final String TAG = "TenantPipelineActivity";
    private TextView activityTitle;
    private GridImageAdapter adapterTfSdq;
    /**
     * Read from the intent with 1 as the default. In the arrears flow, a value of 1 tags the saved
     * entry with source type 5, and any other value tags it with 4.
     */
    private int ascriptionType;
    private LinearLayout commenBackBtn;
    private EditorFinanceDTO editorFinanceDTO;
    private EditText etMsg;
    private EditText etWyAddress;
    private EditText etZcPrice;
    /**
     * Taken straight from the intent extras together with roomId and sent in every editor load
     * request; neither value is read back from dataDTO.
     */
    private String housingId;
    private IncomeUpdateStatusDTO incomeUpdateStatusDTO;
    /**
     * Intent extra with 1 as the default; only the deposit flow forwards it, through
     * EarnestPayDTO.setIsFinance.
     */
    private int isFinance;
    private ImageView ivRightBotton;
    private LinearLayout llRightButton;
    private LinearLayout llRz;
    private LinearLayout llSzfs;
    private LinearLayout llSzzh;
    private LinearLayout llWyAddress;
    private LinearLayout llZcyy;
    private LinearLayout llZczl;
    /**
     * Copied in initView from the flow's own request object. A value of 2 makes both editor loads
     * also send the outstanding debt and its time. The arrears save also passes this value on in
     * its EventBus notice.
     */
    private int payStatus;
    private ReturnArrearsDTO returnArrearsDTO;
    private String roomId;
    /**
     * Three button groups built in initView. The click handlers recolor a whole group, so exactly
     * one member of a group is highlighted, and the index they take is the button's position in
     * its list.
     */
    private List<RoundTextView> roundPayList;
    private List<RoundTextView> roundReasonList;
    private List<RoundTextView> roundYwList;
    private RoundTextView rtJgfdyj;
    private RoundTextView rtTgdj;
    private RoundTextView rtTzkyj;
    private RoundTextView rtW;
    private RoundTextView rtWxzz;
    private RoundTextView rtXj;
    private RoundTextView rtXsfk;
    private RoundTextView rtY;
    private RoundTextView rtYxqd;
    private RoundTextView rtZhbzz;
    private RecyclerView rvTpxx;
    private SaveCheckOutReturnDTO saveCheckOutReturnDTO;
    private SaveSettleReturnDTO settleReturnDTO;
    private TimePickerView startTimePicker;
    private TextView tvCount;
    private TextView tvPay;
    private TextView tvPayTitle;
    private TextView tvPayTitleOne;
    private TextView tvRightButton;
    private TextView tvRzTime;
    private TextView tvRzdm;
    private RoundTextView tvSave;
    private TextView tvSzzh;
    private TextView tvSzzhTitle;
    private TextView tvZcPriceTitle;
    private TextView tvZcyy;
    private TextView tvZcyyTitle;
    private TextView tvZczl;
    private TextView tvZczlTitle;
    /**
     * Cause options from the second-level dictionary. It stays null until getTwoLeaveDic succeeds,
     * and both the cause picker and its selection listener read it.
     */
    private List<IdNameData.DataDTO> payTypeList = null;
    /**
     * Prefilled record returned by either editor load. Filling the form, the dictionary lookup,
     * uploads, the account lookup and building the FinanceDTO all read it, so they all depend on
     * that load having succeeded.
     */
    private CommonEditorVO.DataDTO dataDTO = null;
    /**
     * Photo limit handed to the adapter in initView; the album picker reads it back through
     * getSelectMax.
     */
    private int maxTfSdq = 3;
    private List<String> picList = new ArrayList<>();
    /**
     * Index into payTypeList of the current cause, used to preselect the picker row. It starts at
     * 0 and keeps its last value when no dictionary entry matches.
     */
    private int select = 0;
    /**
     * Index of the highlighted payment button, or -1 until one is tapped.
     */
    private int selectPay = -1;
    /**
     * Number of uploads started but not yet finished. The progress dialog stays up while it is
     * above zero.
     */
    private int uploadingCount = 0;
    /**
     * Id of the chosen cause, sent in the FinanceDTO. It is seeded from the server record and
     * replaced whenever the user picks another cause.
     */
    private String cause = "";
    /**
     * Flow name from the intent, compared against five fixed strings throughout. Any other value
     * loads no form, and save then does nothing.
     */
    private String msg = "";
    private CommonEditorFinanceDTO commonEditorFinanceDTO = null;
    /**
     * Chosen income or expense account, null until the user picks one. In every flow it supplies
     * the account name and id of the FinanceDTO.
     */
    private UserSelectVO selectUserVO = null;
    /**
     * Payment methods from the first-level dictionary. idNameVO is the current choice, and
     * getOneLeaveDic defaults it to the first entry.
     */
    private List<IdNameVO> idNameVOList = new ArrayList<>();
    private IdNameVO idNameVO = null;
    /**
     * Payment-method dialog listener. It keeps the chosen item, whose id getFinanceDTO later sends
     * as the method, and shows its name in the payment row.
     */
    WheelSelectOneDialog.OnSelectListener<IdNameVO> OnSelectListener = new WheelSelectOneDialog.OnSelectListener<IdNameVO>() {
        @Override
        public void selected(IdNameVO item) {
            JzTenantPipelineActivity.this.idNameVO = item;
            JzTenantPipelineActivity.this.tvPay.setText(item.getName());
        }
    };
    /**
     * Handles the add-photo tile. Once camera and storage permissions are granted, a chooser
     * dialog leads either to the album picker or to the camera. Refusing any permission only shows
     * a toast.
     */
    private GridImageAdapter.onAddPicClickListener onAddTfSdqPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // picList is emptied on every new add; the photos themselves live in the adapter's
            // list.
            if (JzTenantPipelineActivity.this.picList.size() > 0) {
                JzTenantPipelineActivity.this.picList.clear();
            }
            SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"), new CheckRequestPermissionsListener() {
                @Override
                public void onAllPermissionOk(Permission[] permissions) {
                    new CheckOutVideoAndImageDialog(JzTenantPipelineActivity.this, new TenantBillConfirmListener() {
                        @Override
                        public void confirm(String type) {
                            // The "相册" (photo album) choice opens the album picker, capped at the
                            // adapter's maximum. Every other choice from the dialog goes to the
                            // camera branch.
                            if (type.equals("相册")) {
                                ImageSelectUtils.selectImages(JzTenantPipelineActivity.this, JzTenantPipelineActivity.this.adapterTfSdq.getSelectMax(), JzTenantPipelineActivity.this.adapterTfSdq.getData(), new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> data) {
                                        // Checks the picked count against the company's remaining
                                        // image quota before anything is shown. When allowed, the
                                        // picker result replaces the adapter's whole list and a
                                        // type-5 event starts the uploads. Otherwise a quota
                                        // dialog built from the remaining count is shown and the
                                        // list is left as it was.
                                        YjwTools.getCompanyUse(JzTenantPipelineActivity.this, data.size(), "surplusImageNum", new CompanyUserListener() {
                                            @Override
                                            public void setCompanyUse(CompanyUseNum result) {
                                                if (result.isCompanyUse()) {
                                                    if (JzTenantPipelineActivity.this.adapterTfSdq != null) {
                                                        JzTenantPipelineActivity.this.adapterTfSdq.setList(data);
                                                        JzTenantPipelineActivity.this.adapterTfSdq.notifyDataSetChanged();
                                                    }
                                                    // Posted as an event rather than called directly, so
                                                    // the upload loop runs in setIdImage on the main
                                                    // thread. The "energyPic" tag is what setIdImage
                                                    // matches, both here and in each per-photo success
                                                    // event.
                                                    EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(5, "energyPic"));
                                                    return;
                                                }
                                                new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                    @Override
                                                    public void setOnClickDialogListener(int position, Boolean state) {
                                                        state.booleanValue();
                                                    }
                                                }, YjwTools.getMseContent("surplusImageNum", result.getCompanyNum()), "余量提示")
                                                        .show(JzTenantPipelineActivity.this.getSupportFragmentManager(), "CommitAllowingStateLoss");
                                            }
                                        });
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });
                            } else {
                                // Camera branch. It applies the same quota check and the same
                                // upload trigger to the photo just taken.
                                ImageSelectUtils.takeImage(JzTenantPipelineActivity.this, JzTenantPipelineActivity.this.adapterTfSdq.getData(), new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> data) {
                                        YjwTools.getCompanyUse(JzTenantPipelineActivity.this, data.size(), "surplusImageNum", new CompanyUserListener() {
                                            @Override
                                            public void setCompanyUse(CompanyUseNum result) {
                                                if (result.isCompanyUse()) {
                                                    if (JzTenantPipelineActivity.this.adapterTfSdq != null) {
                                                        JzTenantPipelineActivity.this.adapterTfSdq.setList(data);
                                                        JzTenantPipelineActivity.this.adapterTfSdq.notifyDataSetChanged();
                                                    }
                                                    EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(5, "energyPic"));
                                                    return;
                                                }
                                                new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                    @Override
                                                    public void setOnClickDialogListener(int position, Boolean state) {
                                                        state.booleanValue();
                                                    }
                                                }, YjwTools.getMseContent("surplusImageNum", result.getCompanyNum()), "余量提示")
                                                        .show(JzTenantPipelineActivity.this.getSupportFragmentManager(), "CommitAllowingStateLoss");
                                            }
                                        });
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });
                            }
                        }
                    }).show(JzTenantPipelineActivity.this.getSupportFragmentManager(), "CheckOutVideoAndImageDialog");
                }

                @Override
                public void onPermissionDenied(Permission[] refusedPermissions) {
                    ToasterUtils.show("您拒绝了相关权限的使用，无法进行该操作");
                }
            });
        }
    };
    /**
     * Previews the tapped photo only when PictureMimeType maps its MIME type to 1. Taps on any
     * other item, or when the list is empty, do nothing.
     */
    OnItemClickListener onItemTfSdqClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            List<LocalMedia> selectList = JzTenantPipelineActivity.this.adapterTfSdq.getData();
            if (selectList.size() > 0) {
                if (PictureMimeType.getMimeType(selectList.get(position).getMimeType()) == 1) {
                    MdUtils.getInstance().openPreviewPhoto(JzTenantPipelineActivity.this.mContext, position, selectList);
                }
            }
        }
    };
    /**
     * Cause picker listener. It stores the chosen id in cause and finds that id's index in
     * payTypeList, so the picker reopens on it. Example: with ids "a", "b", "c" and "b" chosen,
     * select becomes 1.
     */
    WheelSelectOneDialog.OnSelectListener<IdNameData.DataDTO> payTypeOnSelectListener = new WheelSelectOneDialog.OnSelectListener<IdNameData.DataDTO>() {
        @Override
        public void selected(IdNameData.DataDTO item) {
            JzTenantPipelineActivity.this.cause = item.getId();
            for (int i = 0; i < JzTenantPipelineActivity.this.payTypeList.size(); i++) {
                if (item.getId().equals(JzTenantPipelineActivity.this.payTypeList.get(i).getId())) {
                    JzTenantPipelineActivity.this.select = i;
                    break;
                }
            }
            JzTenantPipelineActivity.this.tvZcyy.setText(item.getName());
        }
    };
    /**
     * Callbacks for the entry-date picker's custom layout. The complete button calls returnData,
     * which passes the wheel date to onTimeSelect and from there into tvRzTime. The clear button
     * only dismisses, leaving the shown date unchanged.
     */
    PickTimeSetListener startSetListener = new PickTimeSetListener() {
        @Override
        public void customLayout(View v) {
            final TextView tvFinish = (TextView) v.findViewById(R.id.tv_complete);
            TextView tvClear = (TextView) v.findViewById(R.id.tv_clear);
            tvFinish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v2) {
                    if (JzTenantPipelineActivity.this.startTimePicker != null) {
                        JzTenantPipelineActivity.this.startTimePicker.returnData();
                    }
                    JzTenantPipelineActivity.this.startTimePicker.dismiss();
                }
            });
            tvClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v2) {
                    JzTenantPipelineActivity.this.startTimePicker.dismiss();
                }
            });
        }

        @Override
        public void onTimeSelect(Date date, View v) {
            // The picked date replaces the row text, in the same format getTime gives the initial
            // value.
            JzTenantPipelineActivity.this.tvRzTime.setText(JzTenantPipelineActivity.this.getTime(date));
        }

        @Override
        public void onOptionsSelect(int options1, int option2, int options3, View v) {
        }
    };
    /**
     * Account picker listener; setUserSelect copies the chosen account into selectUserVO and the
     * account row.
     */
    WheelSelectOneDialog.OnSelectListener<AccountSelectVO> userOnSelectListener = new WheelSelectOneDialog.OnSelectListener<AccountSelectVO>() {
        @Override
        public void selected(AccountSelectVO item) {
            JzTenantPipelineActivity.this.setUserSelect(item);
        }
    };

    @Override
    public int getLayoutResource() {
        return R.layout.activity_tenant_pipeline;
    }

    @Override
    protected void initView() {
        setUseCommonHeadLayout(true);
        this.commenBackBtn = (LinearLayout) findViewById(R.id.commen_back_btn);
        this.activityTitle = (TextView) findViewById(R.id.activity_title);
        this.llRightButton = (LinearLayout) findViewById(R.id.ll_right_button);
        this.ivRightBotton = (ImageView) findViewById(R.id.iv_right_botton);
        this.tvRightButton = (TextView) findViewById(R.id.tv_right_button);
        this.llWyAddress = (LinearLayout) findViewById(R.id.ll_wy_address);
        this.etWyAddress = (EditText) findViewById(R.id.et_wy_address);
        this.tvRzdm = (TextView) findViewById(R.id.tv_rzdm);
        this.llRz = (LinearLayout) findViewById(R.id.ll_rz);
        this.tvRzTime = (TextView) findViewById(R.id.tv_rz_time);
        this.rtW = (RoundTextView) findViewById(R.id.rt_w);
        this.rtY = (RoundTextView) findViewById(R.id.rt_y);
        this.llZczl = (LinearLayout) findViewById(R.id.ll_zczl);
        this.tvZczlTitle = (TextView) findViewById(R.id.tv_zczl_title);
        this.tvZczl = (TextView) findViewById(R.id.tv_zczl);
        this.llZcyy = (LinearLayout) findViewById(R.id.ll_zcyy);
        this.tvZcyyTitle = (TextView) findViewById(R.id.tv_zcyy_title);
        this.tvZcyy = (TextView) findViewById(R.id.tv_zcyy);
        this.rtTgdj = (RoundTextView) findViewById(R.id.rt_tgdj);
        this.rtJgfdyj = (RoundTextView) findViewById(R.id.rt_jgfdyj);
        this.rtTzkyj = (RoundTextView) findViewById(R.id.rt_tzkyj);
        this.tvZcPriceTitle = (TextView) findViewById(R.id.tv_zc_price_title);
        this.etZcPrice = (EditText) findViewById(R.id.et_zc_price);
        this.llSzfs = (LinearLayout) findViewById(R.id.ll_szfs);
        this.tvPayTitleOne = (TextView) findViewById(R.id.tv_pay_title_one);
        this.tvPay = (TextView) findViewById(R.id.tv_pay);
        this.tvPayTitle = (TextView) findViewById(R.id.tv_pay_title);
        this.rtYxqd = (RoundTextView) findViewById(R.id.rt_yxqd);
        this.rtXj = (RoundTextView) findViewById(R.id.rt_xj);
        this.rtWxzz = (RoundTextView) findViewById(R.id.rt_wxzz);
        this.rtZhbzz = (RoundTextView) findViewById(R.id.rt_zhbzz);
        this.rtXsfk = (RoundTextView) findViewById(R.id.rt_xsfk);
        this.llSzzh = (LinearLayout) findViewById(R.id.ll_szzh);
        this.tvSzzhTitle = (TextView) findViewById(R.id.tv_szzh_title);
        this.tvSzzh = (TextView) findViewById(R.id.tv_szzh);
        this.etMsg = (EditText) findViewById(R.id.et_msg);
        this.tvCount = (TextView) findViewById(R.id.tv_count);
        this.rvTpxx = (RecyclerView) findViewById(R.id.rv_tpxx);
        this.tvSave = (RoundTextView) findViewById(R.id.tv_save);
        // msg decides the flow. Only the request object for that flow is read later, so the other
        // extras may be absent.
        this.msg = getIntent().getStringExtra("msg");
        this.settleReturnDTO = (SaveSettleReturnDTO) getIntent().getSerializableExtra("SaveSettleReturnDTO");
        this.saveCheckOutReturnDTO = (SaveCheckOutReturnDTO) getIntent().getSerializableExtra("SaveCheckOutReturnDTO");
        this.incomeUpdateStatusDTO = (IncomeUpdateStatusDTO) getIntent().getSerializableExtra("IncomeUpdateStatusDTO");
        this.editorFinanceDTO = (EditorFinanceDTO) getIntent().getSerializableExtra("EditorFinanceDTO");
        this.commonEditorFinanceDTO = (CommonEditorFinanceDTO) getIntent().getSerializableExtra("CommonEditorFinanceDTO");
        this.returnArrearsDTO = (ReturnArrearsDTO) getIntent().getSerializableExtra("ReturnArrearsDTO");
        this.housingId = getIntent().getStringExtra("housingId");
        this.roomId = getIntent().getStringExtra("roomId");
        this.isFinance = getIntent().getIntExtra("isFinance", 1);
        this.ascriptionType = getIntent().getIntExtra("ascriptionType", 1);
        // The entry date starts as today, although the date picker itself opens on tomorrow.
        Calendar calendar = Calendar.getInstance();
        this.tvRzTime.setText(getTime(calendar.getTime()));
        // List order is the index the click handlers use. Example: rtXj is position 1 of the
        // payment list, so tapping it calls clickSelectPay(1).
        this.roundYwList = new ArrayList<>();
        this.roundYwList.add(this.rtW);
        this.roundYwList.add(this.rtY);
        this.roundReasonList = new ArrayList<>();
        this.roundReasonList.add(this.rtTgdj);
        this.roundReasonList.add(this.rtJgfdyj);
        this.roundReasonList.add(this.rtTzkyj);
        this.roundPayList = new ArrayList<>();
        this.roundPayList.add(this.rtYxqd);
        this.roundPayList.add(this.rtXj);
        this.roundPayList.add(this.rtWxzz);
        this.roundPayList.add(this.rtZhbzz);
        this.roundPayList.add(this.rtXsfk);
        // Four photo columns. The adapter is given the photo limit and the tap-to-preview listener
        // before it is attached.
        FullyGridLayoutManager manager2 = new FullyGridLayoutManager(this, 4, 1, false);
        this.rvTpxx.setLayoutManager(manager2);
        this.adapterTfSdq = new GridImageAdapter(this, this.onAddTfSdqPicClickListener, R.layout.gv_filter_image);
        this.adapterTfSdq.setSelectMax(this.maxTfSdq);
        this.adapterTfSdq.setOnItemClickListener(this.onItemTfSdqClickListener);
        this.rvTpxx.setAdapter(this.adapterTfSdq);
        // The picker is built once here and reused by every tap on the entry-date row.
        this.startTimePicker = initCustomTimePicker(this.startSetListener);
        setOnclickListeners(this, this.rtW, this.rtY, this.rtTgdj, this.rtJgfdyj, this.rtTzkyj, this.rtYxqd, this.rtXj, this.rtWxzz, this.rtZhbzz, this.rtXsfk, this.llSzfs, this.llZczl, this.llZcyy, this.llRz, this.tvSave, this.llSzzh);
        // Each flow sets payStatus from its own object before loading, because the editor loads
        // read it to decide whether the debt fields are sent. Three flows load by GET through
        // editorFinance, and the receivable and deposit flows load by JSON POST through
        // editorPostFinance.
        if ("转租结算".equals(this.msg)) {
            this.payStatus = this.settleReturnDTO.getReturnStatus();
            editorFinance();
        } else if ("应收账单".equals(this.msg)) {
            this.payStatus = this.incomeUpdateStatusDTO.getPayStatus();
            editorPostFinance();
        } else if ("退还房结算".equals(this.msg)) {
            this.payStatus = this.saveCheckOutReturnDTO.getReturnStatus();
            editorFinance();
        } else if ("定金账单".equals(this.msg)) {
            this.payStatus = this.commonEditorFinanceDTO.getPayStatus();
            editorPostFinance();
        } else if ("欠款结算".equals(this.msg)) {
            this.payStatus = this.returnArrearsDTO.getArrearStatus();
            editorFinance();
        }
        // The isRegistered guard keeps a second registration from happening; onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Requested after the form load has been sent, so the two replies can arrive in either
        // order. The amount field stays editable until this reply arrives.
        getInputPriceConfig();
    }

    /**
     * Fetches security config "5" and disables the amount field when the flow's switch is "1". The
     * sublease and check-out flows read checkOutRoomValue, the receivable and arrears flows read
     * earRoomValue, and the deposit flow reads inputRoomValue. Any other value, null included,
     * leaves the field editable.
     */
    private void getInputPriceConfig() {
        MdUtils.getInstance().getSecurityConfigInfo(this, "5", new ResultCallback<SecurityConfig>(this) {
            @Override
            public void onResult(SecurityConfig model) {
                if ("转租结算".equals(JzTenantPipelineActivity.this.msg)) {
                    JzTenantPipelineActivity.this.etZcPrice.setEnabled(!"1".equals(model.checkOutRoomValue));
                } else if ("应收账单".equals(JzTenantPipelineActivity.this.msg)) {
                    JzTenantPipelineActivity.this.etZcPrice.setEnabled(!"1".equals(model.earRoomValue));
                } else if ("退还房结算".equals(JzTenantPipelineActivity.this.msg)) {
                    JzTenantPipelineActivity.this.etZcPrice.setEnabled(!"1".equals(model.checkOutRoomValue));
                } else if ("定金账单".equals(JzTenantPipelineActivity.this.msg)) {
                    JzTenantPipelineActivity.this.etZcPrice.setEnabled(!"1".equals(model.inputRoomValue));
                } else if ("欠款结算".equals(JzTenantPipelineActivity.this.msg)) {
                    JzTenantPipelineActivity.this.etZcPrice.setEnabled(!"1".equals(model.earRoomValue));
                }
            }

            @Override
            public void OnSucceess(String body) {
                super.OnSucceess(body);
                Logger.i(body, new Object[0]);
            }
        });
    }

    /**
     * Routes each view registered in initView. Rows open pickers or load accounts, round buttons
     * recolor their group, and the save button builds and submits the entry.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_rz:
                this.startTimePicker.show();
                return;
            case R.id.ll_szfs:
                showChannelDialog();
                return;
            case R.id.ll_szzh:
                getAllAccountUser();
                return;
            case R.id.ll_zcyy:
                showPayTypeSelect();
                return;
            case R.id.rt_jgfdyj:
                clickSelectReason(1);
                return;
            case R.id.rt_tgdj:
                clickSelectReason(0);
                return;
            case R.id.rt_tzkyj:
                clickSelectReason(2);
                return;
            case R.id.rt_w:
                clickSelectYw(0);
                return;
            case R.id.rt_wxzz:
                clickSelectPay(2);
                return;
            case R.id.rt_xj:
                clickSelectPay(1);
                return;
            case R.id.rt_xsfk:
                clickSelectPay(4);
                return;
            case R.id.rt_y:
                clickSelectYw(1);
                return;
            case R.id.rt_yxqd:
                clickSelectPay(0);
                return;
            case R.id.rt_zhbzz:
                clickSelectPay(3);
                return;
            // Save runs only after checkRequired passes. Every flow builds the same FinanceDTO and
            // gives it a source type: sublease 11, receivable 2, check-out 10, deposit 1, arrears
            // 5 or 4. It copies the chosen account when there is one and attaches the entry to the
            // flow's own request.
            case R.id.tv_save:
                if (checkRequired()) {
                    FinanceDTO financeDTO = getFinanceDTO();
                    if ("转租结算".equals(this.msg)) {
                        financeDTO.setSourceType(11);
                        if (this.selectUserVO != null) {
                            financeDTO.setAccount(this.selectUserVO.getUserName());
                            financeDTO.setAccountId(this.selectUserVO.getId());
                        }
                        this.settleReturnDTO.setFinance(financeDTO);
                        returnSave(this.settleReturnDTO);
                        return;
                    } else if ("应收账单".equals(this.msg)) {
                        financeDTO.setSourceType(2);
                        if (this.selectUserVO != null) {
                            financeDTO.setAccount(this.selectUserVO.getUserName());
                            financeDTO.setAccountId(this.selectUserVO.getId());
                        }
                        this.incomeUpdateStatusDTO.setFinance(financeDTO);
                        updateIncomePay(this.incomeUpdateStatusDTO);
                        return;
                    } else if ("退还房结算".equals(this.msg)) {
                        financeDTO.setSourceType(10);
                        if (this.selectUserVO != null) {
                            financeDTO.setAccount(this.selectUserVO.getUserName());
                            financeDTO.setAccountId(this.selectUserVO.getId());
                        }
                        this.saveCheckOutReturnDTO.setFinance(financeDTO);
                        returnSaveCheckOut(this.saveCheckOutReturnDTO);
                        return;
                    } else if ("定金账单".equals(this.msg)) {
                        // The deposit flow sends a new EarnestPayDTO keyed by the source id of the
                        // incoming CommonEditorFinanceDTO, with isFinance added, instead of
                        // posting the incoming object.
                        EarnestPayDTO earnestPayDTO = new EarnestPayDTO();
                        earnestPayDTO.setEarnestId(this.commonEditorFinanceDTO.getSourceId());
                        financeDTO.setSourceType(1);
                        if (this.selectUserVO != null) {
                            financeDTO.setAccount(this.selectUserVO.getUserName());
                            financeDTO.setAccountId(this.selectUserVO.getId());
                        }
                        earnestPayDTO.setFinance(financeDTO);
                        earnestPayDTO.setIsFinance(this.isFinance);
                        earnestPay(earnestPayDTO);
                        return;
                    } else if ("欠款结算".equals(this.msg)) {
                        // ascriptionType 1 gives source type 5 and any other value gives 4, while
                        // the arrears editor load always sent 5.
                        if (this.ascriptionType == 1) {
                            financeDTO.setSourceType(5);
                        } else {
                            financeDTO.setSourceType(4);
                        }
                        if (this.selectUserVO != null) {
                            financeDTO.setAccount(this.selectUserVO.getUserName());
                            financeDTO.setAccountId(this.selectUserVO.getId());
                        }
                        this.returnArrearsDTO.setFinance(financeDTO);
                        returnArrears(this.returnArrearsDTO);
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Builds the entry from the server record plus the user's edits. The entry date, cause,
     * payment method, amount, remark and photo paths come from the form, and every other field is
     * copied from dataDTO. It reads dataDTO and idNameVO directly, so both loads must have
     * completed first.
     */
    private FinanceDTO getFinanceDTO() {
        FinanceDTO financeDTO = new FinanceDTO();
        financeDTO.setAccountDate(this.tvRzTime.getText().toString());
        financeDTO.setAreaId(this.dataDTO.getAreaId());
        financeDTO.setBuilding(this.dataDTO.getBuilding());
        financeDTO.setBusinessType(1);
        financeDTO.setCause(this.cause);
        financeDTO.setCityId(this.dataDTO.getCityId());
        financeDTO.setClassify(this.dataDTO.getClassify());
        financeDTO.setDoorNumber(this.dataDTO.getDoorNumber());
        financeDTO.setGroupId(this.dataDTO.getGroupId());
        financeDTO.setHouseCode(this.dataDTO.getHouseCode());
        financeDTO.setHousingId(this.dataDTO.getHousingId());
        financeDTO.setIsArrears(this.dataDTO.getIsArrears());
        financeDTO.setMethod(this.idNameVO.getId());
        financeDTO.setMoney(ConvertUtil.convertToDouble(this.etZcPrice.getText().toString(), 0.0d));
        financeDTO.setNature(this.dataDTO.getNature());
        // Photo paths are read from the adapter at save time. An item holds its uploaded URL only
        // after that photo's type-3 event has arrived, so what is sent depends on the uploads
        // having finished.
        List<String> picList = new ArrayList<>();
        for (int i = 0; i < this.adapterTfSdq.getData().size(); i++) {
            picList.add(this.adapterTfSdq.getData().get(i).getPath());
        }
        financeDTO.setPic(picList);
        financeDTO.setPropertyId(this.dataDTO.getPropertyId());
        // An empty remark leaves the field unset instead of sending an empty string.
        if (!TextUtils.isEmpty(this.etMsg.getText().toString())) {
            financeDTO.setRemark(this.etMsg.getText().toString());
        }
        financeDTO.setRoomId(this.dataDTO.getRoomId());
        financeDTO.setRoomNumber(this.dataDTO.getRoomNumber());
        financeDTO.setSourceId(this.dataDTO.getSourceId());
        financeDTO.setStoreId(this.dataDTO.getStoreId());
        financeDTO.setTenantId(this.dataDTO.getTenantId());
        financeDTO.setUnitName(this.dataDTO.getUnitName());
        return financeDTO;
    }

    /**
     * Highlights the button at position and resets the other one; a position outside 0 and 1
     * leaves both reset. initData chooses the position from whether the record has a property
     * name.
     */
    @Override
    public void clickSelectYw(int position) {
        for (int i = 0; i < this.roundYwList.size(); i++) {
            this.roundYwList.get(i).getDelegate().setBackgroundColor(Color.parseColor(i == position ? "#3665C0" : "#F7F8FA"));
            this.roundYwList.get(i).setTextColor(Color.parseColor(i == position ? "#ffffff" : "#00332C"));
        }
    }

    /**
     * Same single-highlight recoloring for the three reason buttons. Nothing is stored, so only
     * the colors change.
     */
    @Override
    public void clickSelectReason(int position) {
        for (int i = 0; i < this.roundReasonList.size(); i++) {
            this.roundReasonList.get(i).getDelegate().setBackgroundColor(i == position ? Color.parseColor("#3665C0") : Color.parseColor("#ffffff"));
            this.roundReasonList.get(i).setTextColor(Color.parseColor(i == position ? "#ffffff" : "#526663"));
        }
    }

    /**
     * Stores the index in selectPay, then recolors the five payment buttons so only that one is
     * highlighted.
     */
    @Override
    public void clickSelectPay(int position) {
        this.selectPay = position;
        for (int i = 0; i < this.roundPayList.size(); i++) {
            this.roundPayList.get(i).getDelegate().setBackgroundColor(i == position ? Color.parseColor("#3665C0") : Color.parseColor("#ffffff"));
            this.roundPayList.get(i).setTextColor(Color.parseColor(i == position ? "#ffffff" : "#526663"));
        }
    }

    /**
     * Formats the date as year-month-day, with month and day padded to two digits, using the
     * default locale. This is the text shown in tvRzTime and sent as the account date; the log
     * records the raw milliseconds.
     */
    @Override
    public String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Log.d("getTime()", "choice date millis: " + date.getTime());
        return format.format(date);
    }

    /**
     * Loads the prefilled record by GET for the sublease, check-out and arrears flows. Each flow
     * sends the housing and room ids, its money, payStatus, its own source id and a fixed source
     * type (11, 10 or 5). When payStatus is 2 it also adds the outstanding debt and the matching
     * refund or repay time. A 200 reply becomes dataDTO and fills the form through initData; any
     * other code shows the server message.
     */
    @Override
    public void editorFinance() {
        String url;
        HttpParams params = new HttpParams();
        params.put("businessType", 1, new boolean[0]);
        if ("转租结算".equals(this.msg)) {
            if (this.payStatus == 2) {
                params.put("debtMoney", this.settleReturnDTO.getDebtMoney(), new boolean[0]);
                params.put("refundTime", this.settleReturnDTO.getReturnTime(), new boolean[0]);
            }
            params.put("housingId", this.housingId, new boolean[0]);
            params.put("roomId", this.roomId, new boolean[0]);
            params.put("money", this.settleReturnDTO.getTrueBackMoney(), new boolean[0]);
            params.put("payStatus", this.payStatus, new boolean[0]);
            params.put("sourceId", this.settleReturnDTO.getSubleaseId(), new boolean[0]);
            params.put("sourceType", 11, new boolean[0]);
            url = HttpUrlW.editorFinanceSettle();
        } else if ("退还房结算".equals(this.msg)) {
            if (this.payStatus == 2) {
                params.put("debtMoney", this.saveCheckOutReturnDTO.getDebtMoney(), new boolean[0]);
                params.put("refundTime", this.saveCheckOutReturnDTO.getReturnTime(), new boolean[0]);
            }
            params.put("housingId", this.housingId, new boolean[0]);
            params.put("roomId", this.roomId, new boolean[0]);
            params.put("money", this.saveCheckOutReturnDTO.getTrueBackMoney(), new boolean[0]);
            params.put("payStatus", this.payStatus, new boolean[0]);
            params.put("sourceId", this.saveCheckOutReturnDTO.getCheckOutId(), new boolean[0]);
            params.put("sourceType", 10, new boolean[0]);
            url = HttpUrlW.editorFinanceCheckout();
        } else if ("欠款结算".equals(this.msg)) {
            if (this.payStatus == 2) {
                params.put("debtMoney", this.returnArrearsDTO.getSurplusArrearMoney(), new boolean[0]);
                params.put("refundTime", this.returnArrearsDTO.getSurplusRepayTime(), new boolean[0]);
            }
            params.put("housingId", this.housingId, new boolean[0]);
            params.put("roomId", this.roomId, new boolean[0]);
            params.put("money", this.returnArrearsDTO.getReturnMoney(), new boolean[0]);
            params.put("payStatus", this.payStatus, new boolean[0]);
            params.put("sourceId", this.returnArrearsDTO.getArrearsId(), new boolean[0]);
            params.put("sourceType", 5, new boolean[0]);
            url = HttpUrlW.arrearsEditorFinance();
        } else {
            url = "";
        }
        HttpUtils.get(this, url, params, new HttpCallBack() {
            @Override
            public void OnSucceess(String body) {
                Logger.d("结算编辑财务 = " + body);
                CommonEditorVO json = GsonUtils.parseFromJson(body, CommonEditorVO.class);
                if (json == null) {
                    ToasterUtils.show("网络访问失败");
                } else if ("200".equals(json.getCode())) {
                    JzTenantPipelineActivity.this.dataDTO = json.getData();
                    JzTenantPipelineActivity.this.initData();
                } else {
                    ToasterUtils.show(json.getMessage());
                }
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            // Before and Finished wrap the request in the progress dialog.
            @Override
            public void Before() {
                JzTenantPipelineActivity.this.showProgressDialog("请稍候");
            }

            @Override
            public void Finished() {
                JzTenantPipelineActivity.this.removeProgressDialog();
            }
        });
    }

    /**
     * Loads the prefilled record by JSON POST. The receivable flow builds a new request from the
     * incoming objects, copying the arrears, earnest and voucher lists only when they are
     * non-empty and the debt fields only when payStatus is 2. The deposit flow posts the incoming
     * CommonEditorFinanceDTO as it is. The reply is handled exactly as in editorFinance.
     */
    @Override
    public void editorPostFinance() {
        String url = "";
        CommonEditorFinanceDTO model = new CommonEditorFinanceDTO();
        if (this.msg.equals("应收账单")) {
            url = HttpUrlW.editorFinanceCommon();
            if (this.editorFinanceDTO.getArrearsList() != null && this.editorFinanceDTO.getArrearsList().size() > 0) {
                model.setArrearsList(this.editorFinanceDTO.getArrearsList());
            }
            model.setBusinessType(1);
            if (this.payStatus == 2) {
                model.setDebtMoney(this.incomeUpdateStatusDTO.getDebtMoney());
                model.setRefundTime(this.incomeUpdateStatusDTO.getRefundDate());
            }
            if (this.editorFinanceDTO.getEarnestList() != null && this.editorFinanceDTO.getEarnestList().size() > 0) {
                model.setEarnestList(this.editorFinanceDTO.getEarnestList());
            }
            model.setRoomId(this.roomId);
            model.setHousingId(this.housingId);
            model.setMoney(this.incomeUpdateStatusDTO.getRealMoney());
            model.setPayStatus(this.payStatus);
            model.setSourceId(this.incomeUpdateStatusDTO.getIncomeId());
            model.setSourceType(2);
            if (this.editorFinanceDTO.getVouchersList() != null && this.editorFinanceDTO.getVouchersList().size() > 0) {
                model.setVouchersList(this.editorFinanceDTO.getVouchersList());
            }
        } else if (this.msg.equals("定金账单")) {
            url = HttpUrlW.editorEarnestFinance();
            model = this.commonEditorFinanceDTO;
        }
        HttpUtils.post(this, url, new Gson().toJson(model), new HttpCallBack() {
            @Override
            public void OnSucceess(String body) {
                Logger.d("结算编辑财务 = " + body);
                CommonEditorVO json = GsonUtils.parseFromJson(body, CommonEditorVO.class);
                if (json == null) {
                    ToasterUtils.show("网络访问失败");
                } else if ("200".equals(json.getCode())) {
                    JzTenantPipelineActivity.this.dataDTO = json.getData();
                    JzTenantPipelineActivity.this.initData();
                } else {
                    ToasterUtils.show(json.getMessage());
                }
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void Before() {
                JzTenantPipelineActivity.this.showProgressDialog("请稍候");
            }

            @Override
            public void Finished() {
                JzTenantPipelineActivity.this.removeProgressDialog();
            }
        });
    }

    /**
     * Loads the payment-method dictionary and defaults the choice to its first entry. Any reply
     * that parses, even one with a non-200 code, moves on to getTwoLeaveDic. An unparsable reply
     * or a network failure stops the chain here.
     */
    private void getOneLeaveDic() {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("dtcode", "payment_method", new boolean[0]);
        HttpUtils.get(this, HttpUrl.getOneLeaveDic(), params, new HttpCallBack() {
            @Override
            public void OnSucceess(String body) {
                Logger.d("根据code获取一级字典 = 支出类型 =  " + body);
                IdNameVOListModel json = GsonUtils.parseFromJson(body, IdNameVOListModel.class);
                if (json == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // A non-200 code keeps the previous list and choice.
                if ("200".equals(json.getCode())) {
                    JzTenantPipelineActivity.this.idNameVOList.clear();
                    JzTenantPipelineActivity.this.idNameVOList.addAll(json.getData());
                    if (JzTenantPipelineActivity.this.idNameVOList.size() > 0) {
                        JzTenantPipelineActivity.this.idNameVO = JzTenantPipelineActivity.this.idNameVOList.get(0);
                        JzTenantPipelineActivity.this.tvPay.setText(JzTenantPipelineActivity.this.idNameVO.getName());
                    }
                }
                JzTenantPipelineActivity.this.getTwoLeaveDic();
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void Before() {
                JzTenantPipelineActivity.this.showProgressDialog();
            }

            @Override
            public void Finished() {
                JzTenantPipelineActivity.this.removeProgressDialog();
            }
        });
    }

    /**
     * Opens the payment-method picker on the current choice. The loop has no break, so the last
     * matching id wins, and with no choice or no match the picker starts at 0. Example: with ids
     * x, y, z and y chosen, the index is 1.
     */
    public void showChannelDialog() {
        QtgAddJzMcDialog qtgAddJzMcDialog = new QtgAddJzMcDialog(this.OnSelectListener, "请选择收款方式");
        qtgAddJzMcDialog.show(getSupportFragmentManager(), "QtgAddJzMcDialog");
        int selectedIndex = 0;
        if (this.idNameVO != null) {
            for (int i = 0; i < this.idNameVOList.size(); i++) {
                if (this.idNameVOList.get(i).getId().equals(this.idNameVO.getId())) {
                    selectedIndex = i;
                }
            }
        }
        qtgAddJzMcDialog.setData(this.idNameVOList, selectedIndex);
    }

    /**
     * Loads the cause dictionary for the record's dtcode under its classify id. It seeds cause
     * from the record and sets select to the index of the matching entry. It reads dataDTO, so it
     * runs only after a successful editor load, reached through getOneLeaveDic.
     */
    @Override
    public void getTwoLeaveDic() {
        HttpParams params = new HttpParams();
        params.put("dtcode", this.dataDTO.getDtcode(), new boolean[0]);
        params.put("parentId", this.dataDTO.getClassify(), new boolean[0]);
        HttpUtils.get(this, HttpUrlW.getTwoLeaveDic(), params, new HttpCallBack() {
            @Override
            public void OnSucceess(String body) {
                Logger.d("根据code获取二级字典 = " + body);
                IdNameData json = GsonUtils.parseFromJson(body, IdNameData.class);
                if (json == null) {
                    ToasterUtils.show("网络访问失败");
                } else if (!"200".equals(json.getCode())) {
                    ToasterUtils.show(json.getMessage());
                } else {
                    JzTenantPipelineActivity.this.payTypeList = json.getData();
                    JzTenantPipelineActivity.this.cause = JzTenantPipelineActivity.this.dataDTO.getCause();
                    for (int i = 0; i < JzTenantPipelineActivity.this.payTypeList.size(); i++) {
                        // A record with no cause matches no entry.
                        if (JzTenantPipelineActivity.this.dataDTO.getCause() != null && JzTenantPipelineActivity.this.dataDTO.getCause().equals(JzTenantPipelineActivity.this.payTypeList.get(i).getId())) {
                            JzTenantPipelineActivity.this.select = i;
                            break;
                        }
                    }
                }
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void Before() {
                JzTenantPipelineActivity.this.showProgressDialog("请稍候");
            }

            @Override
            public void Finished() {
                JzTenantPipelineActivity.this.removeProgressDialog();
            }
        });
    }

    /**
     * Copies dataDTO into the form. Nature 0 gives every label, hint and the screen title the
     * expense wording, and any other value gives the income wording. isAccount 1 shows the account
     * row, which also makes an account mandatory in checkRequired. The last step starts the
     * dictionary chain.
     */
    @Override
    public void initData() {
        if (this.dataDTO != null) {
            this.etZcPrice.setText(ConvertUtil.roundOne(this.dataDTO.getMoney(), 2));
            this.tvZczl.setText(this.dataDTO.getClassifyName());
            this.tvZczlTitle.setText(this.dataDTO.getNature() == 0 ? "支出种类" : "收入种类");
            this.tvZcyyTitle.setText(this.dataDTO.getNature() == 0 ? "支出原因" : "收入原因");
            this.tvZcPriceTitle.setText(this.dataDTO.getNature() == 0 ? "支出金额" : "收入金额");
            this.tvPayTitle.setText(this.dataDTO.getNature() == 0 ? "支出方式" : "收入方式");
            this.tvPayTitleOne.setText(this.dataDTO.getNature() == 0 ? "支出方式" : "收入方式");
            // Built from the title just set, so the hint matches expense or income wording.
            // checkRequired shows this hint as its message when no method is chosen.
            this.tvPay.setHint("请选择" + this.tvPayTitle.getText().toString());
            this.tvZczl.setHint(this.dataDTO.getNature() == 0 ? "请选择支出种类" : "请选择收入种类");
            this.tvZcyy.setHint(this.dataDTO.getNature() == 0 ? "请选择支出原因" : "请选择收入原因");
            this.etZcPrice.setHint(this.dataDTO.getNature() == 0 ? "请输入支出金额" : "请输入收入金额");
            if (this.dataDTO.getIsAccount() == 1) {
                this.llSzzh.setVisibility(View.VISIBLE);
            } else {
                this.llSzzh.setVisibility(View.GONE);
            }
            setTitle(this.dataDTO.getNature() == 0 ? "登记财务支出" : "登记财务收入");
            this.tvRzdm.setText(this.dataDTO.getStoreName());
            // A record with no property name hides the address row and highlights the first button
            // of that group. Otherwise the second button is highlighted and setTitle composes the
            // address line.
            if (TextUtils.isEmpty(this.dataDTO.getPropertyName())) {
                this.llWyAddress.setVisibility(View.GONE);
                clickSelectYw(0);
            } else {
                this.llWyAddress.setVisibility(View.VISIBLE);
                clickSelectYw(1);
                this.etWyAddress.setText(setTitle());
            }
            this.tvZcyy.setText(this.dataDTO.getCauseName());
            // The counter is set here only from a saved remark. From then on the watcher updates
            // it on every edit, as the length over 300.
            if (this.dataDTO.getRemark() != null) {
                this.etMsg.setText(this.dataDTO.getRemark());
                this.tvCount.setText(this.etMsg.getText().toString().length() + "/300");
            }
            this.etMsg.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    JzTenantPipelineActivity.this.tvCount.setText(s.length() + "/300");
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            getOneLeaveDic();
        }
    }

    /**
     * Joins the property name, the room number in 【】 and the area name in [], skipping empty
     * parts. For property "A", room "101" and area "B" it returns "A【101】[B]"; with no room it
     * returns "A[B]".
     */
    private String setTitle() {
        String title = "";
        if (!TextUtils.isEmpty(this.dataDTO.getPropertyName())) {
            title = "" + this.dataDTO.getPropertyName();
        }
        if (!TextUtils.isEmpty(this.dataDTO.getRoomNumber())) {
            title = title + "【" + this.dataDTO.getRoomNumber() + "】";
        }
        if (!TextUtils.isEmpty(this.dataDTO.getAreaName())) {
            return title + "[" + this.dataDTO.getAreaName() + "]";
        }
        return title;
    }

    /**
     * Uploads one local file through OssUtils using the record's picUrl, and reports each stage as
     * an event. Type 1 marks the start, 3 the success with position, tag and URL, 4 a failure, and
     * 2 the finish. setIdImage handles them all on the main thread.
     */
    @Override
    public void uploadIdImg(final int position, final String msg, String path) {
        OssUtils.upLoadImage(this, this.dataDTO.getPicUrl(), path, new UpLoadImageListener() {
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
     * Handles upload events on the main thread. Types 1 and 2 count uploads in and out and keep
     * the progress dialog up until the count returns to zero; the clamp stops an extra finish from
     * driving it negative. Type 3 swaps the item's path for the uploaded URL and marks it
     * image/jpeg, type 4 shows a failure toast, and type 5 starts one upload per photo.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setIdImage(CheckOutTenantVideoAndImageEvent event) {
        if (event.getType() == 1) {
            this.uploadingCount++;
            showProgressDialog();
        } else if (event.getType() == 2) {
            this.uploadingCount--;
            if (this.uploadingCount <= 0) {
                this.uploadingCount = 0;
                removeProgressDialog();
            }
        } else if (event.getType() == 3) {
            if (event.getMsg().equals("energyPic")) {
                this.adapterTfSdq.getData().get(event.getPosition()).setPath(event.getUrl());
                this.adapterTfSdq.getData().get(event.getPosition()).setMimeType("image/jpeg");
            }
        } else if (event.getType() == 4) {
            ToasterUtils.show("上传图片失败");
        } else if (event.getType() == 5 && event.getMsg().equals("energyPic") && this.adapterTfSdq.getData() != null && this.adapterTfSdq.getData().size() > 0) {
            for (int i = 0; i < this.adapterTfSdq.getData().size(); i++) {
                String path = "";
                if (this.adapterTfSdq.getData().get(i).isCompressed()) {
                    path = this.adapterTfSdq.getData().get(i).getCompressPath();
                } else {
                    path = this.adapterTfSdq.getData().get(i).getRealPath();
                }
                if (path != null) {
                    uploadIdImg(i, "energyPic", path);
                }
            }
        }
    }

    /**
     * Opens the cause picker on payTypeList, starting at the index in select; the choice comes
     * back through payTypeOnSelectListener.
     */
    @Override
    public void showPayTypeSelect() {
        PayReasonDialog chooseSourceDialog = new PayReasonDialog(this.payTypeOnSelectListener, "请选择支出原因");
        chooseSourceDialog.show(getSupportFragmentManager(), "PayReasonDialog");
        chooseSourceDialog.setData(this.payTypeList, this.select);
    }

    /**
     * Checks the entry date, then the cause text, then the method text, and shows a toast for the
     * first one missing. The account is required only when the record has isAccount 1. With
     * isAccount 1 and no account chosen it returns false; with any other value it returns true
     * whatever selectUserVO holds.
     */
    @Override
    public boolean checkRequired() {
        if (TextUtils.isEmpty(this.tvRzTime.getText().toString())) {
            ToasterUtils.show("请选择入账时间");
            return false;
        } else if (TextUtils.isEmpty(this.tvZcyy.getText().toString())) {
            ToasterUtils.show("请选择支出原因");
            return false;
        } else if (TextUtils.isEmpty(this.tvPay.getText().toString())) {
            ToasterUtils.show(this.tvPay.getHint().toString());
            return false;
        } else if (this.selectUserVO != null || this.dataDTO.getIsAccount() != 1) {
            return true;
        } else {
            ToasterUtils.show("请选择收支账号");
            return false;
        }
    }

    /**
     * Posts the sublease settlement with its finance entry attached. The server message is always
     * shown. On 200, a "finish" EventBusModel naming TenantSettlementActivity is posted and this
     * screen closes.
     */
    @Override
    public void returnSave(SaveSettleReturnDTO settleReturnDTO) {
        HttpUtils.post(this, HttpUrlW.returnSave(), new Gson().toJson(settleReturnDTO), new HttpCallBack() {
            @Override
            public void OnSucceess(String body) {
                Logger.d("结算退还 = " + body);
                CommonWorkResult json = GsonUtils.parseFromJson(body, CommonWorkResult.class);
                if (json == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                ToasterUtils.show(json.getMessage());
                if ("200".equals(json.getCode())) {
                    EventBus.getDefault().post(new EventBusModel("finish", "TenantSettlementActivity"));
                    JzTenantPipelineActivity.this.finish();
                }
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void Before() {
                JzTenantPipelineActivity.this.showProgressDialog("请稍候");
            }

            @Override
            public void Finished() {
                JzTenantPipelineActivity.this.removeProgressDialog();
            }
        });
    }

    /**
     * Same pattern for the receivable flow. On 200 it posts "updateIncomePay" naming
     * LandRoomDecZdxxLsActivity and closes.
     */
    @Override
    public void updateIncomePay(IncomeUpdateStatusDTO incomeUpdateStatusDTO) {
        HttpUtils.post(this, HttpUrlW.updateIncomePay(), new Gson().toJson(incomeUpdateStatusDTO), new HttpCallBack() {
            @Override
            public void OnSucceess(String body) {
                Logger.d("修改应收状态 = " + body);
                CommonWorkResult json = GsonUtils.parseFromJson(body, CommonWorkResult.class);
                if (json == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                ToasterUtils.show(json.getMessage());
                if ("200".equals(json.getCode())) {
                    EventBus.getDefault().post(new EventBusModel("updateIncomePay", "LandRoomDecZdxxLsActivity"));
                    JzTenantPipelineActivity.this.finish();
                }
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void Before() {
                JzTenantPipelineActivity.this.showProgressDialog("请稍候");
            }

            @Override
            public void Finished() {
                JzTenantPipelineActivity.this.removeProgressDialog();
            }
        });
    }

    /**
     * Same pattern for the check-out settlement. On 200 it posts "finish" naming
     * TenantCheckOutSettlementActivity and closes.
     */
    @Override
    public void returnSaveCheckOut(SaveCheckOutReturnDTO settleReturnDTO) {
        HttpUtils.post(this, HttpUrlW.returnSaveCheckout(), new Gson().toJson(settleReturnDTO), new HttpCallBack() {
            @Override
            public void OnSucceess(String body) {
                Logger.d("退还房结算 = " + body);
                CommonWorkResult json = GsonUtils.parseFromJson(body, CommonWorkResult.class);
                if (json == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                ToasterUtils.show(json.getMessage());
                if ("200".equals(json.getCode())) {
                    EventBus.getDefault().post(new EventBusModel("finish", "TenantCheckOutSettlementActivity"));
                    JzTenantPipelineActivity.this.finish();
                }
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void Before() {
                JzTenantPipelineActivity.this.showProgressDialog("请稍候");
            }

            @Override
            public void Finished() {
                JzTenantPipelineActivity.this.removeProgressDialog();
            }
        });
    }

    /**
     * Same pattern for the deposit flow. On 200 it posts "earnestPay" naming
     * TenantPipelineActivity, the same string as this class's log tag, and closes.
     */
    @Override
    public void earnestPay(EarnestPayDTO earnestPayDTO) {
        HttpUtils.post(this, HttpUrlW.earnestPay(), new Gson().toJson(earnestPayDTO), new HttpCallBack() {
            @Override
            public void OnSucceess(String body) {
                Logger.d("修改定金收款状态状态 = " + body);
                CommonWorkResult json = GsonUtils.parseFromJson(body, CommonWorkResult.class);
                if (json == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                ToasterUtils.show(json.getMessage());
                if ("200".equals(json.getCode())) {
                    EventBus.getDefault().post(new EventBusModel("earnestPay", "TenantPipelineActivity"));
                    JzTenantPipelineActivity.this.finish();
                }
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void Before() {
                JzTenantPipelineActivity.this.showProgressDialog("请稍候");
            }

            @Override
            public void Finished() {
                JzTenantPipelineActivity.this.removeProgressDialog();
            }
        });
    }

    /**
     * Posts the arrears repayment with its finance entry attached and closes the screen on a 200
     * reply.
     */
    @Override
    public void returnArrears(ReturnArrearsDTO arrearsDTO) {
        HttpUtils.post(this, HttpUrlW.returnArrears(), new Gson().toJson(arrearsDTO), new HttpCallBack() {
            @Override
            public void OnSucceess(String body) {
                Logger.d("还款 = " + body);
                CommonWorkResult json = GsonUtils.parseFromJson(body, CommonWorkResult.class);
                if (json == null) {
                    ToasterUtils.show("网络访问失败");
                } else if ("200".equals(json.getCode())) {
                    // On success, payStatus is forwarded to the arrears list. Unlike the other
                    // save calls, this one shows the server message only when it refuses.
                    EventBus.getDefault().post(new EventBusModel("finish", "ArrearRecordFragment", JzTenantPipelineActivity.this.payStatus));
                    JzTenantPipelineActivity.this.finish();
                } else {
                    ToasterUtils.show(json.getMessage());
                }
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void Before() {
                JzTenantPipelineActivity.this.showProgressDialog();
            }

            @Override
            public void Finished() {
                JzTenantPipelineActivity.this.removeProgressDialog();
            }
        });
    }

    /**
     * Builds a date-only picker on the custom layout and forwards both the selection and the
     * layout callbacks to the given listener. Its range runs from January 1 of the current year to
     * December 31 twenty years later. Calendar field 1 is YEAR, month 0 is January and 11 is
     * December.
     */
    @Override
    public TimePickerView initCustomTimePicker(final PickTimeSetListener pickTimeSetListener) {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // default selection is one day after now
        selectedDate.setTimeInMillis(selectedDate.getTimeInMillis() + 86400000L);
        int year = endDate.get(1);
        startDate.set(year, 0, 1);
        endDate.set(year + 20, 11, 31);
        TimePickerView pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                pickTimeSetListener.onTimeSelect(date, v);
            }
        }).setDate(selectedDate).setLayoutRes(R.layout.dialog_date_select, new CustomListener() {
            @Override
            public void customLayout(View v) {
                pickTimeSetListener.customLayout(v);
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).setLabel("年", "月", "日", "时", "分", "秒").setLineSpacingMultiplier(1.8f).setTextXOffset(0, 0, 0, 40, 0, -40).isCenterLabel(false).setDividerColor(0xFF24AD9D).setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).build();
        return pvCustomTime;
    }

    /**
     * Fetches the accounts for the record's city and store and opens the picker on the first one.
     * A non-200 reply or an empty list returns without any message.
     */
    private void getAllAccountUser() {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("cityId", this.dataDTO.getCityId(), new boolean[0]);
        params.put("storeId", this.dataDTO.getStoreId(), new boolean[0]);
        HttpUtils.post(this, HttpUrlC.accountSelect(), params, new HttpCallBack() {
            @Override
            public void OnSucceess(String body) {
                Logger.d("获取收支帐户 = " + body);
                AccountSelectVOListModel json = GsonUtils.parseFromJson(body, AccountSelectVOListModel.class);
                if (!"200".equals(json.getCode()) || json.getData() == null || json.getData().size() <= 0) {
                    return;
                }
                AccountSelectVOSelectDialog dialog = new AccountSelectVOSelectDialog(JzTenantPipelineActivity.this.userOnSelectListener, "AccountSelectVOSelectDialog");
                dialog.show(JzTenantPipelineActivity.this.getSupportFragmentManager(), "AccountSelectVOSelectDialog");
                dialog.setData(json.getData(), 0);
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接失败");
            }

            @Override
            public void Before() {
                JzTenantPipelineActivity.this.showProgressDialog();
            }

            @Override
            public void Finished() {
                JzTenantPipelineActivity.this.removeProgressDialog();
            }
        });
    }

    /**
     * Creates selectUserVO on first use and overwrites it on each later pick, so the latest pick
     * wins. The account string is both the user name sent with the entry and the text shown in the
     * row.
     */
    public void setUserSelect(AccountSelectVO userVO) {
        if (this.selectUserVO == null) {
            this.selectUserVO = new UserSelectVO();
        }
        this.selectUserVO.setUserName(userVO.getAccount());
        this.selectUserVO.setId(userVO.getId());
        this.tvSzzh.setText(userVO.getAccount());
    }

    /**
     * Unregisters from EventBus, matching the registration in initView, so upload events stop
     * reaching the closed screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
