/*
 * Screen for registering a finance income or expense entry against one of five bill flows, chosen
 * by the "msg" intent extra. initView reads the flow's request DTO from the intent, takes its
 * status into payStatus, and asks the server for a prefilled finance record. The reply goes into
 * dataDTO, which fills the form in initData. That then loads payment methods (getOneLeaveDic) and
 * after them the reasons (getTwoLeaveDic). Images are picked, checked against a company quota and
 * uploaded, with progress passed through EventBus events that setIdImage handles on the main
 * thread. Saving merges the form with dataDTO into a FinanceDTO, posts it inside the flow's DTO,
 * and on code "200" broadcasts an EventBus message and closes.
 */
package com.velvorio.module_zz.business.room.bill_record;

import android.Manifest;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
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
 * Both getLayoutResource and initView override BaseActivity hooks; most other public methods come
 * from TenantPipelineActivityController. This activity is also the single click handler for every
 * tappable row and chip.
 */
public class TenantPipelineActivity extends BaseActivity implements View.OnClickListener , TenantPipelineActivityController {

    private static final String TAG=TenantPipelineActivity.class.getSimpleName();

    /**
     * View references are bound once in initView. Header views are looked up but not otherwise
     * used here.
     */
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
    private RoundTextView tvSave;
    /**
     * Built once in initView. Its custom buttons are wired by startSetListener.customLayout, which
     * reaches back to this field to dismiss the picker.
     */
    private TimePickerView startTimePicker;

    /**
     * The chip order in these lists must match the indexes onClick passes to clickSelectYw,
     * clickSelectReason and clickSelectPay. For example, rtXsfk is index 4 of roundPayList.
     */
    private List<RoundTextView> roundYwList;
    private List<RoundTextView> roundReasonList;
    private List<RoundTextView> roundPayList;

    /**
     * Reason dictionary filled by getTwoLeaveDic. It stays null until that call succeeds and is
     * handed to PayReasonDialog as it is.
     */
    private List<IdNameData.DataDTO> payTypeList=null;
    /**
     * Prefilled finance record from editorFinance or editorPostFinance. getFinanceDTO,
     * checkRequired, getTwoLeaveDic, uploadIdImg and getAllAccountUser all dereference it, so
     * those paths assume a successful load first.
     */
    private CommonEditorVO.DataDTO dataDTO=null;

    /**
     * Request DTOs passed in through the intent. Only the one matching msg is dereferenced; for
     * any other flow the corresponding extra can be absent and stay null.
     */
    private SaveSettleReturnDTO settleReturnDTO;
    private SaveCheckOutReturnDTO saveCheckOutReturnDTO;
    private IncomeUpdateStatusDTO incomeUpdateStatusDTO;
    private EditorFinanceDTO editorFinanceDTO;
    private ReturnArrearsDTO returnArrearsDTO;

    private String housingId;
    private String roomId;
    /**
     * Defaults to 1 when the extra is missing. It only matters in the "欠款结算" save, where 1 gives
     * sourceType 5 and any other value gives 4.
     */
    private int ascriptionType;
    /**
     * Defaults to 1 and is copied only into EarnestPayDTO for the "定金账单" save.
     */
    private int isFinance;

    /**
     * Cap on the image grid, given to the adapter, which the album picker then reads through
     * getSelectMax.
     */
    private int maxTfSdq=3;
    /**
     * Emptied at the start of every add-picture click.
     */
    private List<String> picList =new ArrayList<>();
    private GridImageAdapter adapterTfSdq;

    /**
     * Index of the current reason in payTypeList. It is the starting row of the reason dialog and
     * is moved by getTwoLeaveDic and payTypeOnSelectListener.
     */
    private int select=0;
    private int selectPay=-1;
    /**
     * Uploads started minus uploads finished, counted from events 1 and 2. The progress dialog is
     * removed only when it drops to zero.
     */
    private int uploadingCount=0;
    /**
     * Copied from the flow's DTO in initView. When it is 2, the editor requests also send debt
     * money and refund time. returnArrears also puts it in its finish event.
     */
    private int payStatus;

    /**
     * Reason id written to FinanceDTO.cause. It is seeded from dataDTO.getCause() and replaced
     * when the user picks a reason.
     */
    private String cause="";
    /**
     * Flow selector from the intent. Each branch compares it with one of five literals. If none
     * matches, no record is loaded and dataDTO stays null.
     */
    private String msg ="";

    /**
     * Intent DTO for the "定金账单" flow. It is posted unchanged as the editor request body, and its
     * sourceId becomes the earnest id on save.
     */
    private CommonEditorFinanceDTO commonEditorFinanceDTO=null;

    /**
     * Null until an account is picked. setUserSelect then reuses the same instance for later
     * picks.
     */
    private UserSelectVO selectUserVO=null;

    private List<IdNameVO> idNameVOList=new ArrayList<>();

    /**
     * Current payment method; getFinanceDTO reads its id as the method. It is set to the first
     * dictionary entry on load and replaced by the channel dialog.
     */
    private IdNameVO idNameVO =null;

    /**
     * Called by the channel dialog. It keeps the chosen method for saving and shows its name in
     * the pay row.
     */
    WheelSelectOneDialog.OnSelectListener<IdNameVO> OnSelectListener = new WheelSelectOneDialog.OnSelectListener<IdNameVO>() {
        @Override
        public void selected(IdNameVO idNameVOResult) {
            idNameVO =idNameVOResult;
            tvPay.setText(idNameVOResult.getName());
        }
    };

    /**
     * Asks for camera and storage permissions, then offers album or camera through
     * CheckOutVideoAndImageDialog. Each result is checked against the company image quota before
     * it replaces the grid contents and triggers the uploads.
     */
    private GridImageAdapter.onAddPicClickListener onAddTfSdqPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            if(picList.size()>0){
                picList.clear();
            }
            SoulPermission.getInstance().checkAndRequestPermissions(
                    Permissions.build(Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE), new CheckRequestPermissionsListener() {
                        @Override
                        public void onAllPermissionOk(Permission[] allPermissions) {
                            CheckOutVideoAndImageDialog checkOutVideoAndImageDialog=new CheckOutVideoAndImageDialog(TenantPipelineActivity.this,
                                    new TenantBillConfirmListener() {
                                        @Override
                                        public void confirm(String msg) {
                                            // The exact text "相册" opens the album; any other
                                            // confirm text opens the camera.
                                            if(msg.equals("相册")){
                                                //选择照片
                                                ImageSelectUtils.selectImages(TenantPipelineActivity.this, adapterTfSdq.getSelectMax(), adapterTfSdq.getData(), new OnResultCallbackListener<LocalMedia>() {
                                                    @Override
                                                    public void onResult(List<LocalMedia> result) {
                                                        // The quota is asked for result.size() images.
                                                        // Picking 3 images, for example, requests room for 3
                                                        // under "surplusImageNum".
                                                        YjwTools.getCompanyUse(TenantPipelineActivity.this, result.size(), "surplusImageNum", new CompanyUserListener() {
                                                            @Override
                                                            public void setCompanyUse(CompanyUseNum companyUse) {
                                                                if(companyUse.isCompanyUse()){
                                                                    if(adapterTfSdq != null){
                                                                        // setList replaces the whole grid with the picker's
                                                                        // result rather than appending to it.
                                                                        adapterTfSdq.setList(result);
                                                                        adapterTfSdq.notifyDataSetChanged();
                                                                    }
                                                                    // Type 5 with tag "energyPic" makes setIdImage start
                                                                    // one upload per grid item.
                                                                    EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(5,"energyPic"));
                                                                }
                                                                else{
                                                                    // Over quota: a dialog built from getMseContent
                                                                    // shows the company's number. The confirm branch
                                                                    // takes no action and the grid is left unchanged.
                                                                    new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                                        @Override
                                                                        public void setOnClickDialogListener(int type, Boolean msg) {
                                                                            if(msg){

                                                                            }
                                                                        }
                                                                    },YjwTools.getMseContent("surplusImageNum",companyUse.getCompanyNum()),"余量提示").show(getSupportFragmentManager(), "CommitAllowingStateLoss");
                                                                }
                                                            }
                                                        });

                                                    }

                                                    @Override
                                                    public void onCancel() {

                                                    }
                                                });
                                            }
                                            else{
                                                // Camera path; the quota check and grid update below
                                                // mirror the album branch.
                                                ImageSelectUtils.takeImage(TenantPipelineActivity.this,adapterTfSdq.getData(), new OnResultCallbackListener<LocalMedia>() {
                                                    @Override
                                                    public void onResult(List<LocalMedia> result) {
                                                        YjwTools.getCompanyUse(TenantPipelineActivity.this, result.size(), "surplusImageNum", new CompanyUserListener() {
                                                            @Override
                                                            public void setCompanyUse(CompanyUseNum companyUse) {
                                                                if(companyUse.isCompanyUse()){
                                                                    if(adapterTfSdq != null){
                                                                        adapterTfSdq.setList(result);
                                                                        adapterTfSdq.notifyDataSetChanged();
                                                                    }
                                                                    EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(5,"energyPic"));
                                                                }
                                                                else{
                                                                    new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                                        @Override
                                                                        public void setOnClickDialogListener(int type, Boolean msg) {
                                                                            if(msg){

                                                                            }
                                                                        }
                                                                    },YjwTools.getMseContent("surplusImageNum",companyUse.getCompanyNum()),"余量提示").show(getSupportFragmentManager(), "CommitAllowingStateLoss");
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
                            checkOutVideoAndImageDialog.show(getSupportFragmentManager(), "CheckOutVideoAndImageDialog");
                        }

                        @Override
                        public void onPermissionDenied(Permission[] refusedPermissions) {
                            // Shown if any of the three permissions is refused; no picker opens.
                            ToasterUtils.show("您拒绝了相关权限的使用，无法进行该操作");
                        }
                    });
        }
    };

    /**
     * Opens a preview from the tapped grid position. Only mime category 1 has an action;
     * categories 2 and 3 fall through with nothing done.
     */
    OnItemClickListener onItemTfSdqClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            List<LocalMedia> selectList = adapterTfSdq.getData();
            // Guard for an empty grid, so get(position) runs only when the list has items.
            if (selectList.size() > 0) {
                String pictureType = selectList.get(position).getMimeType();
                int mediaType = PictureMimeType.getMimeType(pictureType);
                switch (mediaType) {
                    case 1:
                        MdUtils.getInstance().openPreviewPhoto(mContext,position,selectList);
                        break;
                    case 2:

                        break;
                    case 3:

                        break;
                }
            }
        }
    };

    /**
     * Stores the picked reason id in cause, then finds its index so the dialog reopens on it. If
     * the id is not in payTypeList, select keeps its old value.
     */
    WheelSelectOneDialog.OnSelectListener<IdNameData.DataDTO> payTypeOnSelectListener = new WheelSelectOneDialog.OnSelectListener<IdNameData.DataDTO>() {
        @Override
        public void selected(IdNameData.DataDTO payType) {
            cause =payType.getId();
            for (int i=0;i<payTypeList.size();i++){
                if(payType.getId().equals(payTypeList.get(i).getId())){
                    select=i;
                    break;
                }
            }
            tvZcyy.setText(payType.getName());
        }
    };

    /**
     * Connects the picker's custom layout to this screen: the complete button commits the wheel
     * position, and the clear button only closes the picker without changing the date.
     */
    PickTimeSetListener startSetListener = new PickTimeSetListener() {

        @Override
        public void customLayout(View v) {
            final TextView submitBtn=(TextView) v.findViewById(R.id.tv_complete);
            final TextView cancelBtn=(TextView) v.findViewById(R.id.tv_clear);
            submitBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (startTimePicker != null) {
                        // returnData makes the picker fire its OnTimeSelectListener, which
                        // initCustomTimePicker forwards to onTimeSelect below.
                        startTimePicker.returnData();
                    }
                    startTimePicker.dismiss();
                }
            });
            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startTimePicker.dismiss();
                }
            });
        }

        @Override
        public void onTimeSelect(Date date, View v) {
            // The date is written as yyyy-MM-dd text; that text is what getFinanceDTO later sends
            // as the account date.
            tvRzTime.setText(getTime(date));
        }

        @Override
        public void onOptionsSelect(int options1, int option2, int options3, View v) {

        }
    };

    /**
     * Called by the account dialog from getAllAccountUser; it copies the chosen account into
     * selectUserVO.
     */
    WheelSelectOneDialog.OnSelectListener<AccountSelectVO> userOnSelectListener = new WheelSelectOneDialog.OnSelectListener<AccountSelectVO>() {
        @Override
        public void selected(AccountSelectVO userSelectVO) {
            setUserSelect(userSelectVO);
        }
    };

    @Override
    protected void initView() {
        setUseCommonHeadLayout(true);

        commenBackBtn =  findViewById(R.id.commen_back_btn);
        activityTitle =  findViewById(R.id.activity_title);
        llRightButton =  findViewById(R.id.ll_right_button);
        ivRightBotton =  findViewById(R.id.iv_right_botton);
        tvRightButton =  findViewById(R.id.tv_right_button);
        llWyAddress =  findViewById(R.id.ll_wy_address);
        etWyAddress =  findViewById(R.id.et_wy_address);
        tvRzdm =  findViewById(R.id.tv_rzdm);
        llRz =  findViewById(R.id.ll_rz);
        tvRzTime =  findViewById(R.id.tv_rz_time);
        rtW =  findViewById(R.id.rt_w);
        rtY =  findViewById(R.id.rt_y);
        llZczl =  findViewById(R.id.ll_zczl);
        tvZczlTitle =  findViewById(R.id.tv_zczl_title);
        tvZczl =  findViewById(R.id.tv_zczl);
        llZcyy =  findViewById(R.id.ll_zcyy);
        tvZcyyTitle =  findViewById(R.id.tv_zcyy_title);
        tvZcyy =  findViewById(R.id.tv_zcyy);
        rtTgdj =  findViewById(R.id.rt_tgdj);
        rtJgfdyj =  findViewById(R.id.rt_jgfdyj);
        rtTzkyj =  findViewById(R.id.rt_tzkyj);
        tvZcPriceTitle =  findViewById(R.id.tv_zc_price_title);
        etZcPrice =  findViewById(R.id.et_zc_price);
        llSzfs =  findViewById(R.id.ll_szfs);
        tvPayTitleOne =  findViewById(R.id.tv_pay_title_one);
        tvPay =  findViewById(R.id.tv_pay);
        tvPayTitle =  findViewById(R.id.tv_pay_title);
        rtYxqd =  findViewById(R.id.rt_yxqd);
        rtXj =  findViewById(R.id.rt_xj);
        rtWxzz =  findViewById(R.id.rt_wxzz);
        rtZhbzz =  findViewById(R.id.rt_zhbzz);
        rtXsfk =  findViewById(R.id.rt_xsfk);
        llSzzh =  findViewById(R.id.ll_szzh);
        tvSzzhTitle =  findViewById(R.id.tv_szzh_title);
        tvSzzh =  findViewById(R.id.tv_szzh);
        etMsg =  findViewById(R.id.et_msg);
        tvCount =  findViewById(R.id.tv_count);
        rvTpxx =  findViewById(R.id.rv_tpxx);
        tvSave =  findViewById(R.id.tv_save);

        // msg is read first, because every later branch, including the price config callback,
        // compares against it.
        msg = getIntent().getStringExtra("msg");

        // All five DTO extras are read whatever the flow. Absent ones become null, and only the
        // one that matches msg is used below.
        settleReturnDTO = (SaveSettleReturnDTO) getIntent().getSerializableExtra("SaveSettleReturnDTO");
        saveCheckOutReturnDTO = (SaveCheckOutReturnDTO) getIntent().getSerializableExtra("SaveCheckOutReturnDTO");
        incomeUpdateStatusDTO = (IncomeUpdateStatusDTO) getIntent().getSerializableExtra("IncomeUpdateStatusDTO");
        editorFinanceDTO= (EditorFinanceDTO) getIntent().getSerializableExtra("EditorFinanceDTO");
        commonEditorFinanceDTO= (CommonEditorFinanceDTO) getIntent().getSerializableExtra("CommonEditorFinanceDTO");
        returnArrearsDTO= (ReturnArrearsDTO) getIntent().getSerializableExtra("ReturnArrearsDTO");

        housingId = getIntent().getStringExtra("housingId");

        isFinance=getIntent().getIntExtra("isFinance", 1);

        ascriptionType=getIntent().getIntExtra("ascriptionType", 1);

        // The account date starts as today in yyyy-MM-dd form. The picker itself opens on the
        // following day.
        Calendar nowCal = Calendar.getInstance();
        tvRzTime.setText(getTime(nowCal.getTime()));

        roundYwList = new ArrayList<>();
        roundYwList.add(rtW);
        roundYwList.add(rtY);
        roundReasonList=new ArrayList<>();
        roundReasonList.add(rtTgdj);
        roundReasonList.add(rtJgfdyj);
        roundReasonList.add(rtTzkyj);
        roundPayList = new ArrayList<>();
        roundPayList.add(rtYxqd);
        roundPayList.add(rtXj);
        roundPayList.add(rtWxzz);
        roundPayList.add(rtZhbzz);
        roundPayList.add(rtXsfk);
        // Four columns. The image grid shows at most maxTfSdq items because of setSelectMax below.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(TenantPipelineActivity.this, 4, GridLayoutManager.VERTICAL, false);
        rvTpxx.setLayoutManager(manager);
        adapterTfSdq = new GridImageAdapter(this, onAddTfSdqPicClickListener,R.layout.gv_filter_image);
        adapterTfSdq.setSelectMax(maxTfSdq);
        adapterTfSdq.setOnItemClickListener(onItemTfSdqClickListener);
        rvTpxx.setAdapter(adapterTfSdq);

        // Built before the click listeners are set, so a tap on ll_rz always finds a picker to
        // show.
        startTimePicker=initCustomTimePicker(startSetListener);

        setOnclickListeners(TenantPipelineActivity.this,
                rtW, rtY, rtTgdj, rtJgfdyj, rtTzkyj, rtYxqd, rtXj,rtWxzz,rtZhbzz,rtXsfk,llSzfs,llZczl,llZcyy,llRz,tvSave,llSzzh);

        // Each flow takes payStatus from its own DTO. "转租结算", "退还房结算" and "欠款结算" load the record
        // with a GET in editorFinance. "应收账单" and "定金账单" use a JSON POST in editorPostFinance.
        if ("转租结算".equals(msg)){
            payStatus=settleReturnDTO.getReturnStatus();
            editorFinance();
        }else if("应收账单".equals(msg)){
            payStatus=incomeUpdateStatusDTO.getPayStatus();
            editorPostFinance();
        }
        else if("退还房结算".equals(msg)){
            payStatus=saveCheckOutReturnDTO.getReturnStatus();
            editorFinance();
        }
        else if("定金账单".equals(msg)){
            payStatus=commonEditorFinanceDTO.getPayStatus();
            editorPostFinance();
        }
        else if("欠款结算".equals(msg)){
            payStatus=returnArrearsDTO.getArrearStatus();
            editorFinance();
        }

        // The check avoids registering twice; EventBus throws if a subscriber is registered again.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

        // Runs alongside the editor request, so its callback may land before or after the form is
        // filled; it only changes whether the amount field can be edited.
        getInputPriceConfig();
    }

    /**
     * Reads security config "5" and locks the amount field when the flow's setting is "1". "转租结算"
     * and "退还房结算" use checkOutRoomValue, "应收账单" and "欠款结算" use earRoomValue, and "定金账单" uses
     * inputRoomValue.
     */
    private void getInputPriceConfig() {
        MdUtils.getInstance().getSecurityConfigInfo(this, "5", new ResultCallback<SecurityConfig>(this) {
            @Override
            public void onResult(SecurityConfig model) {
                if("转租结算".equals(msg)){
                    // For example, checkOutRoomValue "1" gives setEnabled(false); any other value,
                    // including null, leaves the field editable.
                    etZcPrice.setEnabled(!"1".equals(model.checkOutRoomValue));
                }else if("应收账单".equals(msg)){
                    etZcPrice.setEnabled(!"1".equals(model.earRoomValue));
                }
                else if("退还房结算".equals(msg)){
                    etZcPrice.setEnabled(!"1".equals(model.checkOutRoomValue));
                }
                else if("定金账单".equals(msg)){
                    etZcPrice.setEnabled(!"1".equals(model.inputRoomValue));
                }
                else if("欠款结算".equals(msg)){
                    etZcPrice.setEnabled(!"1".equals(model.earRoomValue));
                }
            }

            // Logs the raw response after handing it to the superclass.
            @Override
            public void OnSucceess(String s) {
                super.OnSucceess(s);
                Logger.i(s);
            }
        });
    }
    
    /**
     * Routes every registered view by id. Chips pass fixed indexes into the matching selection
     * method, and tv_save runs the validated save.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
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
                showPayTypeSelect();
                break;
            case R.id.ll_zczl:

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
                //选择入账日期
                startTimePicker.show();
                break;
            case R.id.ll_szfs:
                //选择收支方式
                showChannelDialog();
                break;
            case R.id.ll_szzh:
                //选择收支账号
                getAllAccountUser();
                break;
            // The save path stops at the first failing check in checkRequired. Otherwise it builds
            // a FinanceDTO, stamps the flow's sourceType (11, 2, 10, 1, or 5/4), attaches it to
            // the flow DTO and posts it.
            case R.id.tv_save:
                if(checkRequired()){
                    FinanceDTO financeDTO=getFinanceDTO();
                    if("转租结算".equals(msg)){
                        financeDTO.setSourceType(11);
                        // The account is added only when one was picked; checkRequired already
                        // demanded one when dataDTO.getIsAccount() is 1.
                        if(selectUserVO!=null){
                            financeDTO.setAccount(selectUserVO.getUserName());
                            financeDTO.setAccountId(selectUserVO.getId());
                        }
                        settleReturnDTO.setFinance(financeDTO);
                        returnSave(settleReturnDTO);
                    }else if("应收账单".equals(msg)){
                        financeDTO.setSourceType(2);
                        if(selectUserVO!=null){
                            financeDTO.setAccount(selectUserVO.getUserName());
                            financeDTO.setAccountId(selectUserVO.getId());
                        }
                        incomeUpdateStatusDTO.setFinance(financeDTO);
                        updateIncomePay(incomeUpdateStatusDTO);
                    }
                    else if("退还房结算".equals(msg)){
                        financeDTO.setSourceType(10);
                        if(selectUserVO!=null){
                            financeDTO.setAccount(selectUserVO.getUserName());
                            financeDTO.setAccountId(selectUserVO.getId());
                        }
                        saveCheckOutReturnDTO.setFinance(financeDTO);
                        returnSaveCheckOut(saveCheckOutReturnDTO);
                    }
                    else if("定金账单".equals(msg)){
                        // This is the only flow that wraps the finance data in a new DTO. The
                        // earnest id comes from the intent DTO's sourceId, and isFinance travels
                        // alongside.
                        EarnestPayDTO earnestPayDTO=new EarnestPayDTO();
                        earnestPayDTO.setEarnestId(commonEditorFinanceDTO.getSourceId());
                        financeDTO.setSourceType(1);
                        if(selectUserVO!=null){
                            financeDTO.setAccount(selectUserVO.getUserName());
                            financeDTO.setAccountId(selectUserVO.getId());
                        }
                        earnestPayDTO.setFinance(financeDTO);
                        earnestPayDTO.setIsFinance(isFinance);
                        earnestPay(earnestPayDTO);
                    }
                    else if("欠款结算".equals(msg)){
                        // With the default ascriptionType of 1 this gives sourceType 5, which
                        // matches the sourceType used by editorFinance for this flow.
                        if(ascriptionType == 1){
                            financeDTO.setSourceType(5);
                        }else{
                            financeDTO.setSourceType(4);
                        }
                        if(selectUserVO!=null){
                            financeDTO.setAccount(selectUserVO.getUserName());
                            financeDTO.setAccountId(selectUserVO.getId());
                        }
                        returnArrearsDTO.setFinance(financeDTO);
                        returnArrears(returnArrearsDTO);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 初始化实例
     * */
    private FinanceDTO getFinanceDTO() {
        // Most fields are copied from the server record; the date, reason, method, amount,
        // pictures and remark come from the form. It requires dataDTO and idNameVO to be non-null.
        FinanceDTO financeDTO=new FinanceDTO();
        financeDTO.setAccountDate(tvRzTime.getText().toString());
        financeDTO.setAreaId(dataDTO.getAreaId());
        financeDTO.setBuilding(dataDTO.getBuilding());
        // Business type 2, the same value sent by both editor requests.
        financeDTO.setBusinessType(2);
        financeDTO.setCause(cause);
        financeDTO.setCityId(dataDTO.getCityId());
        financeDTO.setClassify(dataDTO.getClassify());
        financeDTO.setDoorNumber(dataDTO.getDoorNumber());
        financeDTO.setGroupId(dataDTO.getGroupId());
        financeDTO.setHouseCode(dataDTO.getHouseCode());
        financeDTO.setHousingId(dataDTO.getHousingId());
        financeDTO.setIsArrears(dataDTO.getIsArrears());
        financeDTO.setMethod(idNameVO.getId());
        // The amount text is converted with 0.00 passed as the default value.
        financeDTO.setMoney(ConvertUtil.convertToDouble(etZcPrice.getText().toString(),0.00));
        financeDTO.setNature(dataDTO.getNature());
        // Paths are read from the adapter at save time. A finished upload has already replaced the
        // item's path with its URL in setIdImage, so any item not yet uploaded still carries its
        // local path.
        List<String> picsList=new ArrayList<>();
        for(int w=0;w<adapterTfSdq.getData().size();w++){
            picsList.add(adapterTfSdq.getData().get(w).getPath());
        }
        financeDTO.setPic(picsList);
        financeDTO.setPropertyId(dataDTO.getPropertyId());
        // A blank remark is left unset rather than sent as an empty string.
        if(!TextUtils.isEmpty(etMsg.getText().toString())){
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

    @Override
    public void clickSelectYw(int position) {
        for(int d=0;d<roundYwList.size();d++){
            if(d == position){
                roundYwList.get(d).getDelegate().setBackgroundColor(Color.parseColor("#3665C0"));
                roundYwList.get(d).setTextColor(Color.parseColor("#ffffff"));
            }else{
                roundYwList.get(d).getDelegate().setBackgroundColor(Color.parseColor("#F7F8FA"));
                roundYwList.get(d).setTextColor(Color.parseColor("#00332C"));
            }
        }
    }

    @Override
    public void clickSelectReason(int position) {
        for(int d=0;d<roundReasonList.size();d++){
            if(d == position){
                roundReasonList.get(d).getDelegate().setBackgroundColor(Color.parseColor("#3665C0"));
                roundReasonList.get(d).setTextColor(Color.parseColor("#ffffff"));
            }else{
                roundReasonList.get(d).getDelegate().setBackgroundColor(Color.parseColor("#ffffff"));
                roundReasonList.get(d).setTextColor(Color.parseColor("#526663"));
            }
        }
    }

    @Override
    public void clickSelectPay(int position) {
        selectPay=position;
        for(int d=0;d<roundPayList.size();d++){
            if(d == position){
                roundPayList.get(d).getDelegate().setBackgroundColor(Color.parseColor("#3665C0"));
                roundPayList.get(d).setTextColor(Color.parseColor("#ffffff"));
            }else{
                roundPayList.get(d).getDelegate().setBackgroundColor(Color.parseColor("#ffffff"));
                roundPayList.get(d).setTextColor(Color.parseColor("#526663"));
            }
        }
    }

    @Override
    public String getTime(Date date) {
        // A new SimpleDateFormat is made on each call, using the device's default time zone; the
        // raw millis are logged first.
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * 查询结算后的财务信息
     * */
    @Override
    public void editorFinance() {
        // Builds GET parameters for the three settlement flows. Each sends its own money, source
        // id and sourceType (11, 10 or 5). When payStatus is 2 it also sends debt money and refund
        // time. url stays empty if msg matches none of the three.
        HttpParams params=new HttpParams();
        params.put("businessType", 2);
        String url="";
        if("转租结算".equals(msg)){
            if(payStatus==2){
                params.put("debtMoney",settleReturnDTO.getDebtMoney());
                params.put("refundTime",settleReturnDTO.getReturnTime());
            }
            params.put("housingId",housingId);
            params.put("roomId",roomId);
            params.put("money",settleReturnDTO.getTrueBackMoney());
            params.put("payStatus",payStatus);
            params.put("sourceId",settleReturnDTO.getSubleaseId());
            params.put("sourceType",11);
            url= HttpUrlW.editorFinanceSettle();
        }
        else if("退还房结算".equals(msg)){
            if(payStatus==2){
                params.put("debtMoney",saveCheckOutReturnDTO.getDebtMoney());
                params.put("refundTime",saveCheckOutReturnDTO.getReturnTime());
            }
            params.put("housingId",housingId);
            params.put("roomId",roomId);
            params.put("money",saveCheckOutReturnDTO.getTrueBackMoney());
            params.put("payStatus",payStatus);
            params.put("sourceId",saveCheckOutReturnDTO.getCheckOutId());
            params.put("sourceType",10);
            url= HttpUrlW.editorFinanceCheckout();
        }
        else if("欠款结算".equals(msg)){
            if(payStatus==2){
                // This flow reads surplus arrears and the surplus repay time as its debt fields,
                // in place of the getDebtMoney and getReturnTime used by the other two.
                params.put("debtMoney",returnArrearsDTO.getSurplusArrearMoney());
                params.put("refundTime",returnArrearsDTO.getSurplusRepayTime());
            }
            params.put("housingId",housingId);
            params.put("roomId",roomId);
            params.put("money",returnArrearsDTO.getReturnMoney());
            params.put("payStatus",payStatus);
            params.put("sourceId",returnArrearsDTO.getArrearsId());
            params.put("sourceType",5);
            url= HttpUrlW.arrearsEditorFinance();
        }
        // Only code "200" stores the record and calls initData. Any other code shows the server
        // message, and an unparseable body shows a generic failure toast.
        HttpUtils.get(TenantPipelineActivity.this, url, params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("结算编辑财务 = "+result);
                CommonEditorVO commonResultModel= GsonUtils.parseFromJson(result, CommonEditorVO.class);
                if(commonResultModel==null){
                    ToasterUtils.show("网络访问失败");
                }else {
                    if("200".equals(commonResultModel.getCode())){
                        dataDTO=commonResultModel.getData();
                        initData();
                    }
                    else{
                        ToasterUtils.show(commonResultModel.getMessage());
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
     * 财务编辑通用推送
     * */
    @Override
    public void editorPostFinance() {
        // The local commonEditorFinanceDTO hides the field of the same name; the "定金账单" branch
        // reaches the field through this. An unmatched msg posts an empty DTO to an empty URL.
        String url="";
        CommonEditorFinanceDTO commonEditorFinanceDTO=new CommonEditorFinanceDTO();
        // msg cannot be null here, because initView calls this method only after an equals match.
        if (msg.equals("应收账单")){
            url= HttpUrlW.editorFinanceCommon();
            // Each list from the intent's EditorFinanceDTO is copied only when it is non-null and
            // non-empty; otherwise the body leaves it unset.
            if(editorFinanceDTO.getArrearsList()!=null&&editorFinanceDTO.getArrearsList().size()>0){
                commonEditorFinanceDTO.setArrearsList(editorFinanceDTO.getArrearsList());
            }
            commonEditorFinanceDTO.setBusinessType(2);
            // As in editorFinance, the debt amount and refund date are sent only when payStatus is
            // 2.
            if(payStatus==2){
                commonEditorFinanceDTO.setDebtMoney(incomeUpdateStatusDTO.getDebtMoney());
                commonEditorFinanceDTO.setRefundTime(incomeUpdateStatusDTO.getRefundDate());
            }
            if(editorFinanceDTO.getEarnestList()!=null&&editorFinanceDTO.getEarnestList().size()>0){
                commonEditorFinanceDTO.setEarnestList(editorFinanceDTO.getEarnestList());
            }
            commonEditorFinanceDTO.setHousingId(housingId);
            commonEditorFinanceDTO.setRoomId(roomId);
            commonEditorFinanceDTO.setMoney(incomeUpdateStatusDTO.getRealMoney());
            commonEditorFinanceDTO.setPayStatus(payStatus);
            commonEditorFinanceDTO.setSourceId(incomeUpdateStatusDTO.getIncomeId());
            commonEditorFinanceDTO.setSourceType(2);
            if(editorFinanceDTO.getVouchersList()!=null&&editorFinanceDTO.getVouchersList().size()>0){
                commonEditorFinanceDTO.setVouchersList(editorFinanceDTO.getVouchersList());
            }
        }
        else if(msg.equals("定金账单")){
            commonEditorFinanceDTO=this.commonEditorFinanceDTO;
            url= HttpUrlW.editorEarnestFinance();
        }
        // The body is serialized with Gson. The reply is handled the same way as in editorFinance:
        // on "200", dataDTO is replaced and the form refilled.
        HttpUtils.post(TenantPipelineActivity.this, url, new Gson().toJson(commonEditorFinanceDTO), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("结算编辑财务 = "+result);
                CommonEditorVO commonResultModel= GsonUtils.parseFromJson(result, CommonEditorVO.class);
                if(commonResultModel==null){
                    ToasterUtils.show("网络访问失败");
                }else {
                    if("200".equals(commonResultModel.getCode())){
                        dataDTO=commonResultModel.getData();
                        initData();
                    }
                    else{
                        ToasterUtils.show(commonResultModel.getMessage());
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
     * 获取财务收款方式
     * */
    private void getOneLeaveDic() {
        // Loads the "payment_method" dictionary, selects its first entry as the default method,
        // and then chains getTwoLeaveDic. The chain runs on any success callback, even a non-200
        // or unparseable one, but not after OnFailed.
        HttpParams params=HttpUtils.getHttpParams();
        params.put("dtcode", "payment_method");
        HttpUtils.get(TenantPipelineActivity.this, HttpUrl.getOneLeaveDic(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("根据code获取一级字典 = " + "支出类型 =  "+result);
                IdNameVOListModel commonResultModel = GsonUtils.parseFromJson(result, IdNameVOListModel.class);
                if(commonResultModel==null){
                    ToasterUtils.show("网络访问失败");
                }else {
                    if("200".equals(commonResultModel.getCode())){
                        // Clearing before addAll keeps repeated loads from doubling the list.
                        idNameVOList.clear();
                        idNameVOList.addAll(commonResultModel.getData());
                        // An empty dictionary leaves idNameVO and the pay row as they were.
                        if(idNameVOList.size()>0){
                            idNameVO =idNameVOList.get(0);
                            tvPay.setText(idNameVO.getName());
                        }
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
     * 收款方式对话框
     * */
    public void showChannelDialog() {
        // The dialog is shown before setData, and the data then opens it on the current method's
        // index. If no method is chosen, or its id is missing from the list, it opens on row 0.
        QtgAddJzMcDialog dialog = new QtgAddJzMcDialog(OnSelectListener, "请选择收款方式");
        dialog.show(getSupportFragmentManager(), "QtgAddJzMcDialog");
        // A local index, separate from the field select used by the reason dialog.
        int select = 0;
        if(idNameVO !=null){
            for(int i=0;i<idNameVOList.size();i++){
                if(idNameVOList.get(i).getId().equals(idNameVO.getId())){
                    select=i;
                }
            }
        }
        dialog.setData(idNameVOList, select);
    }

    /**
     * 获取解析code
     * */
    @Override
    public void getTwoLeaveDic() {
        // Fetches the reason dictionary using dataDTO's dtcode with its classify value as
        // parentId, and seeds cause from the record. select moves only when the record's cause id
        // is found in the list; a null or unmatched cause keeps the previous index.
        HttpParams params=new HttpParams();
        params.put("dtcode", dataDTO.getDtcode());
        params.put("parentId", dataDTO.getClassify());
        HttpUtils.get(TenantPipelineActivity.this, HttpUrlW.getTwoLeaveDic(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("根据code获取二级字典 = "+result);
                IdNameData commonResultModel= GsonUtils.parseFromJson(result, IdNameData.class);
                if(commonResultModel==null){
                    ToasterUtils.show("网络访问失败");
                }else {
                    if("200".equals(commonResultModel.getCode())){
                        payTypeList=commonResultModel.getData();
                        cause=dataDTO.getCause();
                        for (int i=0;i<payTypeList.size();i++){
                            if(dataDTO.getCause()!=null&&dataDTO.getCause().equals(payTypeList.get(i).getId())){
                                select=i;
                                break;
                            }
                        }
                    }
                    else{
                        ToasterUtils.show(commonResultModel.getMessage());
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
     * 初始化数据
     * */
    @Override
    public void initData() {
        // Fills the form from dataDTO. Nature 0 switches every title and hint to the expense
        // wording; any other value switches to income wording. getOneLeaveDic runs last, so the
        // dictionaries load only after a record arrives.
        if(dataDTO!=null){
            // The amount is shown through roundOne with 2 as its digit argument.
            etZcPrice.setText(ConvertUtil.roundOne(dataDTO.getMoney(),2));
            tvZczl.setText(dataDTO.getClassifyName());
            tvZczlTitle.setText(dataDTO.getNature()==0?"支出种类":"收入种类");
            tvZcyyTitle.setText(dataDTO.getNature()==0?"支出原因":"收入原因");
            tvZcPriceTitle.setText(dataDTO.getNature()==0?"支出金额":"收入金额");
            tvPayTitle.setText(dataDTO.getNature()==0?"支出方式":"收入方式");
            tvPayTitleOne.setText(dataDTO.getNature()==0?"支出方式":"收入方式");

            // The hint is built from the title just set; for nature 0 it becomes "请选择" followed by
            // "支出方式". checkRequired later toasts this hint.
            tvPay.setHint("请选择"+tvPayTitle.getText().toString());
            tvZczl.setHint(dataDTO.getNature()==0?"请选择支出种类":"请选择收入种类");
            tvZcyy.setHint(dataDTO.getNature()==0?"请选择支出原因":"请选择收入原因");
            etZcPrice.setHint(dataDTO.getNature()==0?"请输入支出金额":"请输入收入金额");

            // Only isAccount 1 shows the account row; this same flag also makes the account
            // required in checkRequired.
            if(dataDTO.getIsAccount()==1){
                llSzzh.setVisibility(View.VISIBLE);
            }
            else{
                llSzzh.setVisibility(View.GONE);
            }

            // Activity.setTitle with a CharSequence, not the private no-argument setTitle further
            // down.
            setTitle(dataDTO.getNature()==0?"登记财务支出":"登记财务收入");

            tvRzdm.setText(dataDTO.getStoreName());

            // A record with no property name hides the address row and highlights chip 0.
            // Otherwise it shows the row, highlights chip 1, and fills the address as property
            // plus area.
            if(TextUtils.isEmpty(dataDTO.getPropertyName())){
                llWyAddress.setVisibility(View.GONE);
                clickSelectYw(0);
            }
            else{
                llWyAddress.setVisibility(View.VISIBLE);
                clickSelectYw(1);
                etWyAddress.setText(setTitle());
            }

            tvZcyy.setText(dataDTO.getCauseName());
            if(dataDTO.getRemark()!=null){
                etMsg.setText(dataDTO.getRemark());
                // Counter text is the remark length over 300. A 12-character remark, for example,
                // shows "12/300". This code does not enforce the limit.
                tvCount.setText(etMsg.getText().toString().length()+"/300");
            }
            // A new watcher is attached each time initData runs; it keeps the counter in step with
            // every edit.
            etMsg.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    tvCount.setText(s.length()+"/300");
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            getOneLeaveDic();
        }
    }

    /**
     * Joins the property name with the area in brackets, skipping empty parts. For example,
     * property "A" and area "B" give "A[B]", area only gives "[B]", and neither gives "".
     */
    private String setTitle(){
        String title="";
        if(!TextUtils.isEmpty(dataDTO.getPropertyName())){
            title=title+dataDTO.getPropertyName();
        }
        if(!TextUtils.isEmpty(dataDTO.getAreaName())){
            title=title+"["+dataDTO.getAreaName()+"]";
        }
        return title;
    }

    @Override
    public void uploadIdImg(int position, String msg, String filepath) {
        // Uploads one file to OSS, using dataDTO's picUrl as the first argument. Each callback
        // becomes an event for setIdImage: 1 before, 3 on success with the grid position, tag and
        // URL, 4 on failure, and 2 when finished.
        OssUtils.upLoadImage(TenantPipelineActivity.this,dataDTO.getPicUrl() , filepath, new UpLoadImageListener() {
            @Override
            public void onFinish() {
                EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(2));
            }

            @Override
            public void onBefore() {
                //开始上传
                EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(1));
            }

            @Override
            public void onSucceess(String url) {
                Logger.d( url);
                //上传成功
                EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(3, position,  msg, url));
            }

            @Override
            public void onFailed() {
                //上传失败
                EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(4));
            }
        });
    }

    /**
     * Runs on the main thread for upload progress events. Type 1 shows the progress dialog, 2
     * hides it once every started upload has ended, 3 stores a result, 4 reports a failure and 5
     * starts uploading every image. Only events tagged "energyPic" touch the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setIdImage(CheckOutTenantVideoAndImageEvent event) {
        if(event.getType()==1){
            //开始上传
            uploadingCount++;
            showProgressDialog();
        }
        else if(event.getType()==2){
            //上传完毕
            uploadingCount--;
            // The value is clamped at zero so a stray finish event cannot push it negative. For
            // example, three starts and three finishes reach 0 and remove the dialog.
            if(uploadingCount<=0){
                uploadingCount=0;
                removeProgressDialog();
            }
        }
        else if(event.getType()==3){
            //成功
            if(event.getMsg().equals("energyPic")){
                // The position is the grid index captured when the upload began, so it assumes the
                // grid has not been replaced since then.
                adapterTfSdq.getData().get(event.getPosition()).setPath(event.getUrl());
                // The JPEG mime type is set after the path becomes the remote URL.
                adapterTfSdq.getData().get(event.getPosition()).setMimeType("image/jpeg");
            }
        }
        else if(event.getType()==4){
            //失败
            ToasterUtils.show("上传图片失败");
        }
        else if(event.getType()==5){
            if(event.getMsg().equals("energyPic")){
                if(adapterTfSdq.getData()!=null&&adapterTfSdq.getData().size()>0){
                    for(int i=0;i<adapterTfSdq.getData().size();i++){
                        String filepath="";
                        // The compressed file is preferred when there is one; otherwise the real
                        // path is used. Items whose path is null are skipped, but the other items
                        // keep their own index i, so results still map back to the right slot.
                        if(adapterTfSdq.getData().get(i).isCompressed()){
                            filepath= adapterTfSdq.getData().get(i).getCompressPath();
                        }else{
                            filepath= adapterTfSdq.getData().get(i).getRealPath();
                        }
                        if(filepath!=null){
                            uploadIdImg(i,"energyPic",filepath);
                        }
                    }
                }
            }
        }
    }

    /**
     * 支出原因/收入原因
     * */
    @Override
    public void showPayTypeSelect() {
        // Passes the current reasons and select index. payTypeList is null until getTwoLeaveDic
        // succeeds.
        PayReasonDialog dialog = new PayReasonDialog(payTypeOnSelectListener, "请选择支出原因");
        dialog.show(getSupportFragmentManager(), "PayReasonDialog");
        dialog.setData(payTypeList, select);
    }

    @Override
    public boolean checkRequired() {
        // Checks run in order and only the first failure is reported. The account check
        // dereferences dataDTO, so reaching it needs a loaded record.
        if(TextUtils.isEmpty(tvRzTime.getText().toString())){
            ToasterUtils.show("请选择入账时间");
            return false;
        }
        else if(TextUtils.isEmpty(tvZcyy.getText().toString())){
            ToasterUtils.show("请选择支出原因");
            return false;
        }
        else if(TextUtils.isEmpty(tvPay.getText().toString())){
            // The pay-row hint doubles as the error message, so its wording follows nature through
            // initData.
            ToasterUtils.show(tvPay.getHint().toString());
            return false;
        }
        else if(selectUserVO==null&&dataDTO.getIsAccount()==1){
            ToasterUtils.show("请选择收支账号");
            return false;
        }
        return true;
    }

    @Override
    public void returnSave(SaveSettleReturnDTO settleReturnDTO) {
        // Posts the settlement with its finance data attached. The server message is shown
        // whatever the code; only "200" sends the "finish" event for the settlement screen and
        // closes this one.
        HttpUtils.post(TenantPipelineActivity.this, HttpUrlW.returnSave(), new Gson().toJson(settleReturnDTO), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("结算退还 = " + result);
                CommonWorkResult commonResultModel = GsonUtils.parseFromJson(result, CommonWorkResult.class);
                if (commonResultModel == null) {
                    ToasterUtils.show("网络访问失败");
                } else {
                    ToasterUtils.show(commonResultModel.getMessage());
                    if("200".equals(commonResultModel.getCode())){
                        EventBus.getDefault().post(new EventBusModel("finish", "TenantSettlementActivity"));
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

    /**
     * 修改应收账单状态
     * */
    @Override
    public void updateIncomePay(IncomeUpdateStatusDTO model) {
        // Same pattern for a receivable bill: message toast, then on "200" an "updateIncomePay"
        // event and close.
        HttpUtils.post(TenantPipelineActivity.this, HttpUrlW.updateIncomePay(), new Gson().toJson(model), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("修改应收状态 = " + result);
                CommonWorkResult commonResultModel = GsonUtils.parseFromJson(result, CommonWorkResult.class);
                if (commonResultModel == null) {
                    ToasterUtils.show("网络访问失败");
                } else {
                    ToasterUtils.show(commonResultModel.getMessage());
                    if("200".equals(commonResultModel.getCode())){
                        EventBus.getDefault().post(new EventBusModel("updateIncomePay", "LandRoomDecZdxxLsActivity"));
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

    @Override
    public void returnSaveCheckOut(SaveCheckOutReturnDTO settleReturnDTO) {
        // Check-out settlement save: on "200" it broadcasts "finish" for the check-out settlement
        // screen and closes.
        HttpUtils.post(TenantPipelineActivity.this, HttpUrlW.returnSaveCheckout(), new Gson().toJson(settleReturnDTO), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("退还房结算 = " + result);
                CommonWorkResult commonResultModel = GsonUtils.parseFromJson(result, CommonWorkResult.class);
                if (commonResultModel == null) {
                    ToasterUtils.show("网络访问失败");
                } else {
                    ToasterUtils.show(commonResultModel.getMessage());
                    if("200".equals(commonResultModel.getCode())){
                        EventBus.getDefault().post(new EventBusModel("finish", "TenantCheckOutSettlementActivity"));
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

    @Override
    public void earnestPay(EarnestPayDTO model) {
        // Earnest payment save: on "200" it posts an "earnestPay" event tagged with this class
        // name and closes.
        HttpUtils.post(TenantPipelineActivity.this, HttpUrlW.earnestPay(), new Gson().toJson(model), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("修改定金收款状态状态 = " + result);
                CommonWorkResult commonResultModel = GsonUtils.parseFromJson(result, CommonWorkResult.class);
                if (commonResultModel == null) {
                    ToasterUtils.show("网络访问失败");
                } else {
                    ToasterUtils.show(commonResultModel.getMessage());
                    if("200".equals(commonResultModel.getCode())){
                        EventBus.getDefault().post(new EventBusModel("earnestPay", "TenantPipelineActivity"));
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

    /**
     * 还款
     * */
    @Override
    public void returnArrears(ReturnArrearsDTO arrearsDTO) {
        // Unlike the other saves, no server message is shown. On "200" the finish event also
        // carries payStatus.
        HttpUtils.post(TenantPipelineActivity.this, HttpUrlW.returnArrears(), new Gson().toJson(arrearsDTO), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("还款 = " + result);
                CommonWorkResult commonResultModel = GsonUtils.parseFromJson(result, CommonWorkResult.class);
                if (commonResultModel == null) {
                    ToasterUtils.show("网络访问失败");
                } else {
                    if("200".equals(commonResultModel.getCode())){
                        EventBus.getDefault().post(new EventBusModel("finish", "ArrearRecordFragment", payStatus));
                        finish();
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

    @Override
    public TimePickerView initCustomTimePicker(PickTimeSetListener pickTimeSetListener) {
        /*
        日期选择器
         */
        //时间选择器
        /*
        时间范围
         */
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        // The picker range runs from 1 January of the current year to 31 December twenty years
        // later; Calendar months are zero-based, so 0 is January and 11 is December.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // 24 * 60 * 60 * 1000 is 86,400,000 ms, which fits in an int, so the default wheel
        // position is this time tomorrow.
        selectedDate.setTimeInMillis(selectedDate.getTimeInMillis() + 24 * 60 * 60 * 1000); // 设置成后一天
        int year = endDate.get(Calendar.YEAR);
        startDate.set(year, 0, 1);
        endDate.set(year + 20, 11, 31);
        // Selection and layout callbacks are both forwarded to the given PickTimeSetListener. Only
        // year, month and day wheels are shown, per setType.
        return new TimePickerBuilder(this, new OnTimeSelectListener() {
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
                .setDividerColor(0xff24ad9d)
                .build();
    }

    /**
     * 获取收支账号
     * */
    private void getAllAccountUser() {
        // Posts the record's city and store to fetch the selectable accounts. The dialog opens on
        // row 0, and only when the list is non-empty. A non-200 reply or empty list shows nothing.
        HttpParams params=HttpUtils.getHttpParams();
        params.put("cityId", dataDTO.getCityId());
        params.put("storeId", dataDTO.getStoreId());
        HttpUtils.post(TenantPipelineActivity.this, HttpUrlC.accountSelect(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接失败");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("获取收支帐户 = " + result);
                AccountSelectVOListModel model = GsonUtils.parseFromJson(result, AccountSelectVOListModel.class);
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

    /**
     * Copies the account name and id into selectUserVO, creating it on first use, and shows the
     * name in the account row.
     */
    public void setUserSelect(AccountSelectVO userSelectVO) {
        if(selectUserVO==null){
            selectUserVO=new UserSelectVO();
        }
        selectUserVO.setUserName(userSelectVO.getAccount());
        selectUserVO.setId(userSelectVO.getId());
        tvSzzh.setText(userSelectVO.getAccount());
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus so upload events no longer reach this destroyed screen; the
        // check matches the guarded register in initView.
        super.onDestroy();
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_tenant_pipeline;
    }
}
