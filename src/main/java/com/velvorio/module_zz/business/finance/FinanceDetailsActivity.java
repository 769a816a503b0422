/*
 * Shows one finance record, expense or income, loaded from the server by financeId and
 * businessType, and drives its approval stages (audit, review, cashier, final audit), its
 * deletion, receipt upload and a duplicate scan. initView reads the intent extras and calls
 * getFinance. Each successful load stores dataDTO and runs initData, which fills the views and
 * then initStatus. The stage setters write button labels that onClick and setNext later read back
 * to choose the request. Successful actions post EventBus messages that sentParsms receives in
 * every open detail screen, mostly finishing it. Receipt upload runs as a chain of
 * EDeliverImageEvent types: 5 starts the per-image uploads and 3 ends in financeAddImage and a
 * reload.
 */
package com.velvorio.module_zz.business.finance;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.listeners.CompanyUserListener;
import com.velvorio.listeners.FinanceReviewedDialogListener;
import com.velvorio.listeners.TenantBillConfirmListener;
import com.velvorio.listeners.TenantDialogOneListener;
import com.velvorio.listeners.UpLoadImageListener;
import com.velvorio.module_all.adapter.BaseReclerAdapter;
import com.velvorio.module_all.adapter.FinanceDetailsSmAdapter;
import com.velvorio.module_all.adapter.FinanceDetailsSmInfoAdapter;
import com.velvorio.module_all.adapter.GridImageUpdateOneAdapter;
import com.velvorio.module_all.adapter.HouseTenantPictureAdapter;
import com.velvorio.module_all.dialog.BubbleFinanceDecMoreDialog;
import com.velvorio.module_all.dialog.CheckOutVideoAndImageDialog;
import com.velvorio.module_all.dialog.FinanceDetailsBhyyDialog;
import com.velvorio.module_all.dialog.FinanceDetailsZcDialog;
import com.velvorio.module_all.dialog.FinanceDetailsZsDialog;
import com.velvorio.module_all.dialog.FinanceReviewedDialog;
import com.velvorio.module_all.dialog.FinanceTipDeleteDialog;
import com.velvorio.module_all.dialog.SetLockListErrorDialog;
import com.velvorio.module_all.dialog.TenantDialog;
import com.velvorio.module_all.dialog.TenantDialogOne;
import com.velvorio.module_all.dialog.TenantDialogTwo;
import com.velvorio.module_all.event.EDeliverImageEvent;
import com.velvorio.module_all.listeners.FinanceDetailsActivityController;
import com.velvorio.module_zz.model.CommonWorkResult;
import com.velvorio.module_zz.model.CompanyUseNum;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.FinanceDetailVO;
import com.velvorio.module_zz.model.FinanceFullRedDelSetDTO;
import com.velvorio.module_zz.model.FinanceImageDTO;
import com.velvorio.module_zz.model.FinancePageVO;
import com.velvorio.module_zz.model.FinanceRepeatDTO;
import com.velvorio.module_zz.model.FinanceRepeatModel;
import com.velvorio.module_zz.model.SafeControlSetDTOModel;
import com.velvorio.module_zz.model.TextColorPair;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.AuthUtils;
import com.velvorio.tools.ConvertUtil;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ImageSelectUtils;
import com.velvorio.tools.MdUtils;
import com.velvorio.tools.OssUtils;
import com.velvorio.tools.PreferencesUtils;
import com.velvorio.tools.TextStringUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.tools.YjwTools;
import com.flyco.roundview.RoundRelativeLayout;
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

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FinanceDetailsActivity extends BaseActivity implements FinanceDetailsActivityController, View.OnClickListener, FinanceReviewedDialogListener, TenantDialogOneListener {
    /**
     * Dimmed backdrop behind the scan panel smScroll; onClick treats a tap on it the same as a tap
     * on the panel's close icon.
     */
    private View viewBg;
    /**
     * Id of the record shown. sentParsms replaces it on a 详情 event, so the same screen can switch
     * to another record and reload.
     */
    private String financeId;
    /**
     * Mode taken from the intent. 详情 gives the read-only view with the four stage buttons, while
     * 审核, 复核, 出纳 or 终审 show the action bar for that one stage (see initStatus).
     */
    private String financeType;
    /**
     * Sent with getFinance and financeDelete; initView falls back to 2 when the extra is missing.
     */
    private int businessType;
    /**
     * Nature from the intent, 1 when absent. initView uses it for the top-right button and
     * initSmData skips the scan when it is 1, while the rest of the screen reads the nature of the
     * loaded record instead.
     */
    private int nature;
    /**
     * The intent's msg extra. initStatus compares it with 待审核 and 记录, setDialog hands it to the
     * bubble menu, and taps in the scan lists forward it to the screens they open.
     */
    private String msgResult;
    //返回
    private LinearLayout commenBackBtn;
    private TextView activityTitle;
    private LinearLayout llRightButton;
    private ImageView ivRightBotton;
    private TextView tvRightButton;
    private LinearLayout wyAddressLlJb;
    private TextView wyAddressTvJb;
    private TextView rzTimeTv;
    private TextView djTimeTv;
    private TextView dmTv;
    private TextView createTv;
    private TextView xzTv;
    private TextView zcjeTitleTv;
    private TextView zcjeTv;
    private TextView zczlTitleTv;
    private TextView zczlTv;
    private TextView payTypeTitleTv;
    private TextView payTypeTv;
    private TextView zcyyTitleTv;
    private TextView zcyyTv;
    private TextView szzhTv;
    private LinearLayout qzsLl;
    private TextView qzsTitleTv;
    private TextView qzsTv;
    private TextView bzTv;
    //欠款
    private TextView qkPriceTv;
    private TextView hkTimeTv;
    private TextView qkTypeTv;
    private TextView qkSfTv;
    private TextView qkDesTv;
    //凭据
    private RecyclerView pjRv;
    //支出出纳
    private LinearLayout shOneLl;
    private TextView shTv;
    private TextView fhTv;
    private TextView cnTv;
    private RecyclerView cnRv;
    private LinearLayout zsLl;
    private TextView zsTv;
    //审核状态
    private FrameLayout shTwoFl;
    private TextView shFsTitleTv;
    private TextView shFsTv;
    private LinearLayout bhReasonLl;
    private TextView bhReasonTv;
    private ImageView yyIv;

    //扫描弹窗
    private LinearLayout smScroll;
    private TextView titleTv;
    private ImageView cancelTv;
    //扫描
    private TextView wyAddressTv;
    private TextView createTimeTv;
    private RecyclerView infoRv;
    private TextView cfNumberTv;
    private RecyclerView cfRv;
    private TextView jsNumberTv;
    private RecyclerView jsRv;
    //扫描弹窗下按钮
    private RelativeLayout decLl;
    private TextView textDec;
    private ImageView ivSelect;

    //显示按钮
    private RelativeLayout bottomRl;
    /**
     * Four-button stage bar used only in detail mode; initStatus hides the surrounding bottomRl
     * when msg is 记录.
     */
    private LinearLayout xqBottomRl;

    //底部4个按钮
    private RoundRelativeLayout financeYshLl;
    private ImageView financeYshIv;
    private TextView financeYshTv;
    /**
     * Covering view over the audit stage button, made visible by initData when the record is
     * marked deleted; financeYfhV, financeYzcV and financeYzsV below work the same way.
     */
    private View financeYshV;
    //底部4个按钮
    private RoundRelativeLayout financeYfhLl;
    private ImageView financeYfhIv;
    private TextView financeYfhTv;
    private View financeYfhV;
    //底部4个按钮
    private RoundRelativeLayout financeYzcLl;
    private ImageView financeYzcIv;
    private TextView financeYzcTv;
    private View financeYzcV;
    //底部4个按钮
    private RoundRelativeLayout financeYzsLl;
    private ImageView financeYzsIv;
    private TextView financeYzsTv;
    private View financeYzsV;

    //底部按钮
    private LinearLayout anBottomRl;
    //扫描
    private RelativeLayout smRl;
    private RoundTextView smRt;
    /**
     * Covering view for the scan button on a deleted record, like shtgRtV, shbhRtV and tgNextRtV.
     */
    private View smRtV;
    //审核通过
    private RelativeLayout shtgRl;
    private RoundTextView shtgRt;
    private View shtgRtV;
    //审核驳回
    private RelativeLayout shbhRl;
    private RoundTextView shbhRt;
    private View shbhRtV;
    //通过并下一条
    private RelativeLayout tgNextRl;
    private RoundTextView tgNextRt;
    private View tgNextRtV;

    /**
     * Data of the last successful getFinance, null until then. The click handlers, stage setters
     * and delete callbacks dereference it, so they assume a record has loaded.
     */
    private FinanceDetailVO.DataDTO dataDTO = null;
    /**
     * Path field of the loaded record, handed to OssUtils.upLoadImage with every receipt upload;
     * it keeps its last value when a reload brings no path.
     */
    private String picUrl = "";
    /**
     * Label of the delete option that the top-right menu offers in detail mode. fullRedDel and a
     * completed 充红删除 switch it to 彻底删除.
     */
    private String fullRedDelSetValue = "充红删除";
    /**
     * Set true by the 通过并下一条 paths and reset to false before a plain pass.
     */
    private Boolean next = false;
    /**
     * True while the scan help text is collapsed to its title; the iv_select tap flips it and
     * swaps the text.
     */
    private boolean isShow = true;
    /**
     * Scan result of the last financeRepeat response; its lists are copied into energyData,
     * repeatData and similarData.
     */
    private FinanceRepeatModel.DataDTO dataDTOSm;
    /**
     * Every initSmData call rebuilds these adapters, but they always wrap the same three list
     * fields, so financeRepeat refills those lists in place and only notifies.
     */
    private FinanceDetailsSmInfoAdapter energyAdapter;
    private FinanceDetailsSmAdapter repeatAdapter;
    private FinanceDetailsSmAdapter similarAdapter;
    private List<FinanceRepeatModel.DataDTO.EnergyDataDTO> energyData = new ArrayList<>();
    private List<FinanceRepeatDTO> repeatData = new ArrayList<>();
    private List<FinanceRepeatDTO> similarData = new ArrayList<>();
    /**
     * Cap left by the last isFhShow call, shown in the limit message of the review button; it is 0
     * when no cap blocked the amount.
     */
    private double moneyResult = 0.0;

    @Override
    protected void initView() {
        setUseCommonHeadLayout(true);
        setTitle("流水详情");
        commenBackBtn = findViewById(R.id.commen_back_btn);
        activityTitle = findViewById(R.id.activity_title);
        llRightButton = findViewById(R.id.ll_right_button);
        ivRightBotton = findViewById(R.id.iv_right_botton);
        tvRightButton = findViewById(R.id.tv_right_button);
        wyAddressLlJb = findViewById(R.id.wy_address_ll_jb);
        wyAddressTvJb = findViewById(R.id.wy_address_tv_jb);
        rzTimeTv = findViewById(R.id.rz_time_tv);
        djTimeTv = findViewById(R.id.dj_time_tv);
        dmTv = findViewById(R.id.dm_tv);
        createTv = findViewById(R.id.create_tv);
        xzTv = findViewById(R.id.xz_tv);
        zcjeTitleTv = findViewById(R.id.zcje_title_tv);
        zcjeTv = findViewById(R.id.zcje_tv);
        zczlTitleTv = findViewById(R.id.zczl_title_tv);
        zczlTv = findViewById(R.id.zczl_tv);
        payTypeTitleTv = findViewById(R.id.pay_type_title_tv);
        payTypeTv = findViewById(R.id.pay_type_tv);
        zcyyTitleTv = findViewById(R.id.zcyy_title_tv);
        zcyyTv = findViewById(R.id.zcyy_tv);
        szzhTv = findViewById(R.id.szzh_tv);
        qzsLl = findViewById(R.id.qzs_ll);
        qzsTitleTv = findViewById(R.id.qzs_title_tv);
        qzsTv = findViewById(R.id.qzs_tv);
        bzTv = findViewById(R.id.bz_tv);
        qkPriceTv = findViewById(R.id.qk_price_tv);
        hkTimeTv = findViewById(R.id.hk_time_tv);
        qkTypeTv = findViewById(R.id.qk_type_tv);
        qkSfTv = findViewById(R.id.qk_sf_tv);
        qkDesTv = findViewById(R.id.qk_des_tv);
        pjRv = findViewById(R.id.pj_rv);
        shOneLl = findViewById(R.id.sh_one_ll);
        shTv = findViewById(R.id.sh_tv);
        fhTv = findViewById(R.id.fh_tv);
        cnTv = findViewById(R.id.cn_tv);
        cnRv = findViewById(R.id.cn_rv);
        zsLl = findViewById(R.id.zs_ll);
        zsTv = findViewById(R.id.zs_tv);
        shTwoFl = findViewById(R.id.sh_two_fl);
        shFsTitleTv = findViewById(R.id.sh_fs_title_tv);
        shFsTv = findViewById(R.id.sh_fs_tv);
        bhReasonLl = findViewById(R.id.bh_reason_ll);
        bhReasonTv = findViewById(R.id.bh_reason_tv);
        yyIv = findViewById(R.id.yy_iv);
        smScroll = findViewById(R.id.sm_scroll);
        viewBg = findViewById(R.id.view_bg);
        titleTv = findViewById(R.id.title_tv);
        cancelTv = findViewById(R.id.cancel_tv);
        wyAddressTv = findViewById(R.id.wy_address_tv);
        createTimeTv = findViewById(R.id.create_time_tv);
        infoRv = findViewById(R.id.info_rv);
        cfNumberTv = findViewById(R.id.cf_number_tv);
        cfRv = findViewById(R.id.cf_rv);
        jsNumberTv = findViewById(R.id.js_number_tv);
        jsRv = findViewById(R.id.js_rv);
        decLl = findViewById(R.id.dec_ll);
        textDec = findViewById(R.id.text_dec);
        ivSelect = findViewById(R.id.iv_select);
        bottomRl = findViewById(R.id.bottom_rl);
        xqBottomRl = findViewById(R.id.xq_bottom_rl);
        financeYshLl = findViewById(R.id.finance_ysh_ll);
        financeYshIv = findViewById(R.id.finance_ysh_iv);
        financeYshTv = findViewById(R.id.finance_ysh_tv);
        financeYshV = findViewById(R.id.finance_ysh_v);
        financeYfhLl = findViewById(R.id.finance_yfh_ll);
        financeYfhIv = findViewById(R.id.finance_yfh_iv);
        financeYfhTv = findViewById(R.id.finance_yfh_tv);
        financeYfhV = findViewById(R.id.finance_yfh_v);
        financeYzcLl = findViewById(R.id.finance_yzc_ll);
        financeYzcIv = findViewById(R.id.finance_yzc_iv);
        financeYzcTv = findViewById(R.id.finance_yzc_tv);
        financeYzcV = findViewById(R.id.finance_yzc_v);
        financeYzsLl = findViewById(R.id.finance_yzs_ll);
        financeYzsIv = findViewById(R.id.finance_yzs_iv);
        financeYzsTv = findViewById(R.id.finance_yzs_tv);
        financeYzsV = findViewById(R.id.finance_yzs_v);
        anBottomRl = findViewById(R.id.an_bottom_rl);
        smRl = findViewById(R.id.sm_rl);
        smRt = findViewById(R.id.sm_rt);
        smRtV = findViewById(R.id.sm_rt_v);
        shtgRl = findViewById(R.id.shtg_rl);
        shtgRt = findViewById(R.id.shtg_rt);
        shtgRtV = findViewById(R.id.shtg_rt_v);
        shbhRl = findViewById(R.id.shbh_rl);
        shbhRt = findViewById(R.id.shbh_rt);
        shbhRtV = findViewById(R.id.shbh_rt_v);
        tgNextRl = findViewById(R.id.tg_next_rl);
        tgNextRt = findViewById(R.id.tg_next_rt);
        tgNextRtV = findViewById(R.id.tg_next_rt_v);

        // financeType and msg have no default value. initStatus and several handlers call equals
        // on them, so callers are expected to pass both.
        financeId = getIntent().getStringExtra("financeId");
        financeType = getIntent().getStringExtra("financeType");
        msgResult = getIntent().getStringExtra("msg");
        // Without these extras businessType is 2 and nature 1, and nature 1 makes initSmData
        // return at once.
        businessType = getIntent().getIntExtra("businessType", 2);
        nature = getIntent().getIntExtra("nature", 1);

        // Receipt grid with four columns, at most three images and delete icons hidden. A tap on
        // the add tile goes through pjListener and a tap on an image through
        // onItemPjClickListener.
        pjRv.setLayoutManager(new GridLayoutManager(this, 4));
        pjAdapter = new HouseTenantPictureAdapter(this, pjListener, R.layout.gv_filter_image);
        pjAdapter.setSelectMax(3);
        pjAdapter.setIsShowDel("不展示删除");
        pjAdapter.setOnItemClickListener(onItemPjClickListener);
        pjRv.setAdapter(pjAdapter);

        // Cashier image grid starts empty. initData fills it from cashierImgs, and taps open the
        // preview through cnClickListener.
        cnAdapter = new GridImageUpdateOneAdapter(new ArrayList<LocalMedia>(), this, R.layout.gv_filter_image);
        cnRv.setLayoutManager(new GridLayoutManager(this, 4));
        cnAdapter.setOnItemClickListener(cnClickListener);
        cnRv.setAdapter(cnAdapter);

        // Outside detail mode the top-right button is shown only for nature 0. Any other nature
        // value leaves the layout's visibility as it is.
        if (!financeType.equals("详情")) {
            if (nature == 0) {
                llRightButton.setVisibility(View.VISIBLE);
            } else if (nature == 1) {
                llRightButton.setVisibility(View.GONE);
            }
        }
        // All these views share onClick, which dispatches on the view id.
        setOnclickListeners(this, commenBackBtn, llRightButton,
                smRt, shbhRt, shtgRt, tgNextRt, financeYshLl, financeYfhLl, financeYzcLl, financeYzsLl, ivSelect,
                cancelTv, viewBg);
        // The init tag makes the first successful load open the scan panel, unless the mode is 详情.
        getFinance("init");
        // The check avoids a second registration; onDestroy removes this one.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    @Override
    public void onClick(View view) {
        // Every action button below is wrapped in setChDeleteTip, so on a record marked deleted
        // they do nothing. Back, the help toggle, the top-right menu and closing the panel still
        // work.
        switch (view.getId()) {
            case R.id.commen_back_btn:
                finish();
                break;
            case R.id.sm_rt:
                if (setChDeleteTip()) {
                    initSmData();
                }
                break;
            case R.id.shbh_rt:
                if (setChDeleteTip()) {
                    smScroll.setVisibility(View.GONE);
                    setBh();
                }
                break;
            case R.id.shtg_rt:
                if (setChDeleteTip()) {
                    smScroll.setVisibility(View.GONE);
                    // A plain pass clears the pass-and-next flag that setNext sets.
                    next = false;
                    setTg();
                }
                break;
            case R.id.tg_next_rt:
                if (setChDeleteTip()) {
                    smScroll.setVisibility(View.GONE);
                    setNext();
                }
                break;
            // Audit stage button. The permission checked depends on the record's nature, and a
            // record already reviewed (review 1) is refused with TenantDialog 24 before the audit
            // dialog can open.
            case R.id.finance_ysh_ll:
                if (setChDeleteTip()) {
                    smScroll.setVisibility(View.GONE);
                    if (dataDTO.getVo().getNature() == 0) {
                        if (!checkPermission("|finance_expenditure_audit|")) {
                            SetLockListErrorDialog dialog = new SetLockListErrorDialog(this, "|finance_expenditure_audit|");
                            dialog.show(getSupportFragmentManager(), "SetLockListErrorDialog");
                            return;
                        }
                    } else {
                        if (!checkPermission("|finance_income_aiudit|")) {
                            SetLockListErrorDialog dialog = new SetLockListErrorDialog(this, "|finance_income_aiudit|");
                            dialog.show(getSupportFragmentManager(), "SetLockListErrorDialog");
                            return;
                        }
                    }
                    if (dataDTO.getVo().getReview() != null) {
                        if (dataDTO.getVo().getReview() == 1) {
                            new TenantDialog(24).show(getSupportFragmentManager(), "TenantDialog");
                            return;
                        }
                    }
                    // The current state is read back from the label that setAudit wrote. 已审核 gives
                    // 2, 已驳回 gives 3, and 未审核 or any other text keeps 1; for example an audited
                    // record opens the dialog with 2.
                    String shType = "1";
                    if (!"未审核".equals(financeYshTv.getText().toString())) {
                        if ("已审核".equals(financeYshTv.getText().toString())) {
                            shType = "2";
                        } else if ("已驳回".equals(financeYshTv.getText().toString())) {
                            shType = "3";
                        }
                    }
                    FinanceReviewedDialog dialog = new FinanceReviewedDialog(this, "审核", shType, dataDTO.getVo().getNature(), this);
                    dialog.show(getSupportFragmentManager(), "FinanceReviewedDialog");
                }
                break;
            // Review stage button. For expenses the amount cap applies unless the classify code is
            // null or exp_rent_deposit, and the general review permission is needed only while
            // isAuth is false, that is when no cap permission was seen. Income needs its own
            // review permission and has no cap.
            case R.id.finance_yfh_ll:
                if (setChDeleteTip()) {
                    smScroll.setVisibility(View.GONE);
                    if (dataDTO.getVo().getNature() == 0) {
                        String isFhShowResult = PreferencesUtils.getString(this, "authList", "");
                        if (dataDTO.getVo().getClassifyCode() != null) {
                            if (!dataDTO.getVo().getClassifyCode().equals("exp_rent_deposit")) {
                                if (!isFhShow(isFhShowResult, dataDTO.getVo().getMoney())) {
                                    // moneyResult is the cap where isFhShow stopped. For money
                                    // 12000 with only the 10000 cap granted, the message names
                                    // 10000 as formatted by ConvertUtil.roundOne.
                                    new TenantDialog(30, "你只能审核单笔" + ConvertUtil.roundOne(moneyResult, 2) + "以下金额").show(getSupportFragmentManager(), "TenantDialog");
                                    return;
                                } else {
                                    if (!isAuth) {
                                        if (!checkPermission("|finance_expend_complex_check|")) {
                                            SetLockListErrorDialog dialog = new SetLockListErrorDialog(this, "|finance_expend_complex_check|");
                                            dialog.show(getSupportFragmentManager(), "SetLockListErrorDialog");
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        if (!checkPermission("|finance_income_complex_check|")) {
                            SetLockListErrorDialog dialog = new SetLockListErrorDialog(this, "|finance_income_complex_check|");
                            dialog.show(getSupportFragmentManager(), "SetLockListErrorDialog");
                            return;
                        }
                    }
                    // When the cashier step is done (cashier 1), the review dialog does not open
                    // and TenantDialog 27 shows with the word for the nature. Otherwise review
                    // needs a passed audit (audit 1), and TenantDialog 25 is shown without one.
                    if (dataDTO.getVo().getCashier() == 1) {
                        if (dataDTO.getVo().getNature() == 0) {
                            new TenantDialog(27, "支出").show(getSupportFragmentManager(), "TenantDialog");
                        } else if (dataDTO.getVo().getNature() == 1) {
                            new TenantDialog(27, "收入").show(getSupportFragmentManager(), "TenantDialog");
                        }
                    } else {
                        if (dataDTO.getVo().getAudit() != null && dataDTO.getVo().getAudit() == 1) {
                            String shType = "1";
                            // Same label mapping as the audit button, using the 复核 texts that
                            // setReview writes.
                            if (!"未复核".equals(financeYfhTv.getText().toString())) {
                                if ("已复核".equals(financeYfhTv.getText().toString())) {
                                    shType = "2";
                                } else if ("已驳回".equals(financeYfhTv.getText().toString())) {
                                    shType = "3";
                                }
                            }
                            FinanceReviewedDialog dialog = new FinanceReviewedDialog(this, "复核", shType, dataDTO.getVo().getNature(), this);
                            dialog.show(getSupportFragmentManager(), "FinanceReviewedDialog");
                        } else {
                            new TenantDialog(25).show(getSupportFragmentManager(), "TenantDialog");
                        }

                    }
                }
                break;
            // Cashier stage. It needs the cashier permission, and a record whose final audit is
            // done gets TenantDialog 28. A record whose review is not 1, null included, gets 26.
            // Only a reviewed record opens the cashier dialog, which receives the displayed amount
            // text and the current cashier images.
            case R.id.finance_yzc_ll:
                if (setChDeleteTip()) {
                    smScroll.setVisibility(View.GONE);
                    if (!checkPermission("|finance_cashier|")) {
                        SetLockListErrorDialog dialog = new SetLockListErrorDialog(this, "|finance_cashier|");
                        dialog.show(getSupportFragmentManager(), "SetLockListErrorDialog");
                        return;
                    }
                    if (dataDTO.getVo().getFinalAudit() == 1) {
                        if (dataDTO.getVo().getNature() == 0) {
                            new TenantDialog(28, "支出").show(getSupportFragmentManager(), "TenantDialog");
                        } else {
                            new TenantDialog(28, "收入").show(getSupportFragmentManager(), "TenantDialog");
                        }
                    } else {
                        if (dataDTO.getVo().getReview() != null) {
                            if (dataDTO.getVo().getReview() == 1) {
                                //出纳状态只读取，结果未使用
                                if (dataDTO.getVo().getNature() == 0) {
                                    dataDTO.getVo().getCashier().intValue();
                                } else {
                                    dataDTO.getVo().getCashier().intValue();
                                }
                                FinanceDetailsZcDialog dialog = new FinanceDetailsZcDialog(this, financeId, dataDTO.getVo().getNature(),
                                        dataDTO.getVo().getCashier(), dataDTO.getVo().getCashierName(), "", zcjeTv.getText().toString(), dataDTO.getCashierImgs());
                                dialog.show(getSupportFragmentManager(), "FinanceDetailsZcDialog");
                            } else {
                                new TenantDialog(26).show(getSupportFragmentManager(), "TenantDialog");
                            }
                        } else {
                            new TenantDialog(26).show(getSupportFragmentManager(), "TenantDialog");
                        }
                    }
                }
                break;
            // Final audit opens the shared review dialog with state 4 after the permission check;
            // no earlier stage is checked here.
            case R.id.finance_yzs_ll:
                if (setChDeleteTip()) {
                    smScroll.setVisibility(View.GONE);
                    if (!checkPermission("|finance_end_check|")) {
                        SetLockListErrorDialog dialog = new SetLockListErrorDialog(this, "|finance_end_check|");
                        dialog.show(getSupportFragmentManager(), "SetLockListErrorDialog");
                        return;
                    }
                    FinanceReviewedDialog dialog = new FinanceReviewedDialog(this, "终审", "4", dataDTO.getVo().getNature(), this);
                    dialog.show(getSupportFragmentManager(), "FinanceReviewedDialog");
                }
                break;
            // isShow true means only the title is visible. The tap expands to the full text from
            // getContent and flips the arrow icon, and the next tap collapses it again.
            case R.id.iv_select:
                if (isShow) {
                    textDec.setText(getContent());
                    ivSelect.setImageResource(R.mipmap.tenant_deposit_choose_up);
                    isShow = false;
                } else {
                    textDec.setText(getContentT());
                    ivSelect.setImageResource(R.mipmap.tenant_deposit_choose_down);
                    isShow = true;
                }
                break;

            case R.id.ll_right_button://右上角按钮相关操作
                // In detail mode the menu offers the current delete label from fullRedDelSetValue;
                // in every other mode it is built with 扫描.
                if (financeType.equals("详情")) {
                    setDialog(fullRedDelSetValue);
                } else {
                    setDialog("扫描");
                }
                break;
            // The close icon and the backdrop both hide the scan panel without clearing its data.
            case R.id.cancel_tv:
            case R.id.view_bg:
                smScroll.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Set to true by isFhShow as soon as the user holds any cap permission. It stays true for
     * later clicks on this screen and decides whether the general review permission is checked.
     */
    private boolean isAuth = false;

    /**
     * Returns false when a money cap blocks the current user, and leaves that cap in moneyResult
     * for the message. The caps are checked from smallest to largest, so the first granted cap
     * that covers money allows it. For example, with the 3000 and 10000 caps granted, money 5000
     * returns true and money 20000 false with moneyResult 10000. Users whose userType is "2" or
     * "3" skip every cap. isAuth is set as soon as any cap permission is seen, and it is never
     * cleared here.
     */
    private Boolean isFhShow(String isFhShowResult, double money) {
        // Cleared first so that a cap from an earlier call cannot leak into this result.
        moneyResult = 0.0;
        // userType is read from preferences on each call; only the strings 2 and 3 bypass the
        // caps.
        if ("2".equals(PreferencesUtils.getString(this, "userType")) || "3".equals(PreferencesUtils.getString(this, "userType"))) {
            return true;
        } else {
            // Each block below repeats the same pattern for the next larger cap. A granted cap
            // that is too small records itself in moneyResult and falls through to the next block.
            if (AuthUtils.isBaseAuth(isFhShowResult, "|finance_check_below_rent_1000|")) {
                isAuth = true;
                if (money > 1000) {
                    moneyResult = 1000;
                } else {
                    return true;
                }
            }

            if (AuthUtils.isBaseAuth(isFhShowResult, "|finance_check_below_rent_3000|")) {
                isAuth = true;
                if (money > 3000) {
                    moneyResult = 3000;
                } else {
                    return true;
                }
            }

            if (AuthUtils.isBaseAuth(isFhShowResult, "|finance_check_below_rent_5000|")) {
                isAuth = true;
                if (money > 5000) {
                    moneyResult = 5000;
                } else {
                    return true;
                }
            }

            if (AuthUtils.isBaseAuth(isFhShowResult, "|finance_check_below_rent_8000|")) {
                isAuth = true;
                if (money > 8000) {
                    moneyResult = 8000;
                } else {
                    return true;
                }
            }

            if (AuthUtils.isBaseAuth(isFhShowResult, "|finance_check_below_rent_10000|")) {
                isAuth = true;
                if (money > 10000) {
                    moneyResult = 10000;
                } else {
                    return true;
                }
            }

            if (AuthUtils.isBaseAuth(isFhShowResult, "|finance_check_below_rent_20000|")) {
                isAuth = true;
                if (money > 20000) {
                    moneyResult = 20000;
                } else {
                    return true;
                }
            }

            if (AuthUtils.isBaseAuth(isFhShowResult, "|finance_check_below_rent_30000|")) {
                isAuth = true;
                if (money > 30000) {
                    moneyResult = 30000;
                } else {
                    return true;
                }
            }

            if (AuthUtils.isBaseAuth(isFhShowResult, "|finance_check_below_rent_50000|")) {
                isAuth = true;
                if (money > 50000) {
                    moneyResult = 50000;
                } else {
                    return true;
                }
            }

            if (AuthUtils.isBaseAuth(isFhShowResult, "|finance_check_below_rent_80000|")) {
                isAuth = true;
                if (money > 80000) {
                    moneyResult = 80000;
                } else {
                    return true;
                }
            }

            if (AuthUtils.isBaseAuth(isFhShowResult, "|finance_check_below_rent_100000|")) {
                isAuth = true;
                if (money > 100000) {
                    moneyResult = 100000;
                } else {
                    return true;
                }
            }

            // Either no cap permission is held, or money exceeds every cap that is held
            // (moneyResult holds the largest).
            return moneyResult == 0;
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_finance_details;
    }

    /**
     * Loads the record with a GET of businessType and financeId. msg only labels the log line,
     * except that init also opens the scan panel. Called at start, after images are added and on
     * 详情 events; every 200 reply rebuilds the whole screen through initData.
     */
    @Override
    public void getFinance(String msg) {
        Logger.d("================ 你进来了几次啊 ");
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("businessType", businessType, new boolean[0]);
        httpParams.put("financeId", financeId, new boolean[0]);
        HttpUtils.get(this, HttpUrlW.getFinance(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("财务流水详情 = " + msg + " === " + s);
                FinanceDetailVO fvo = GsonUtils.parseFromJson(s, FinanceDetailVO.class);
                // An unparsable body gives a null result, which is handled with a toast and no
                // change to the screen.
                if (fvo == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // A non-200 code keeps the previous dataDTO and shows the server message.
                if ("200".equals(fvo.getCode())) {
                    dataDTO = fvo.getData();
                    if (msg.equals("init")) {
                        if (!financeType.equals("详情")) {
                            initSmData();
                        }
                    }
                    initData();
                } else {
                    ToasterUtils.show(fvo.getMessage());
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
     * Copies the loaded record into the views, then runs initStatus and fullRedDel so that the
     * buttons and the delete label match it.
     */
    @Override
    public void initData() {
        if (dataDTO != null) {
            // A null path keeps the previous picUrl.
            if (dataDTO.getPath() != null) {
                picUrl = dataDTO.getPath();
            }
            FinancePageVO fo = dataDTO.getVo();
            if (fo != null) {
                // The property row shows only for a non-empty name; null and empty both hide it.
                if (dataDTO.getVo().getPropertyName() != null) {
                    if (!TextUtils.isEmpty(dataDTO.getVo().getPropertyName())) {
                        wyAddressTvJb.setText(dataDTO.getVo().getPropertyName());
                        wyAddressLlJb.setVisibility(View.VISIBLE);
                    } else {
                        wyAddressLlJb.setVisibility(View.GONE);
                    }
                } else {
                    wyAddressLlJb.setVisibility(View.GONE);
                }

                rzTimeTv.setText(dataDTO.getVo().getAccountDate());
                dmTv.setText(dataDTO.getVo().getStoreName());
                djTimeTv.setText(dataDTO.getVo().getCreateTime());
                createTv.setText(dataDTO.getCreateName());

                // Nature 0 switches the labels to the expense wording and shows the scan button,
                // and 1 switches them to the income wording and hides it. Any other value keeps
                // whatever was set before.
                if (dataDTO.getVo().getNature() == 0) {
                    xzTv.setText("支出");
                    zczlTitleTv.setText("支出种类：");
                    payTypeTitleTv.setText("付款方式：");
                    zcyyTitleTv.setText("支出原因：");
                    zcjeTitleTv.setText("支出金额：");
                    smRl.setVisibility(View.VISIBLE);
                } else if (dataDTO.getVo().getNature() == 1) {
                    xzTv.setText("收入");
                    zczlTitleTv.setText("收入种类：");
                    payTypeTitleTv.setText("收款方式：");
                    zcyyTitleTv.setText("收入原因：");
                    zcjeTitleTv.setText("收入金额：");
                    smRl.setVisibility(View.GONE);
                }
                zczlTv.setText(dataDTO.getVo().getClassifyName());
                zcyyTv.setText(dataDTO.getVo().getCauseName());
                Logger.d("========================== 11111");
                // A deleted record gets a struck-through amount and a covering view over each of
                // the eight action buttons.
                if (dataDTO.getVo().getIsDelete() == 1) {
                    zcjeTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    financeYshV.setVisibility(View.VISIBLE);
                    financeYfhV.setVisibility(View.VISIBLE);
                    financeYzcV.setVisibility(View.VISIBLE);
                    financeYzsV.setVisibility(View.VISIBLE);
                    smRtV.setVisibility(View.VISIBLE);
                    shtgRtV.setVisibility(View.VISIBLE);
                    shbhRtV.setVisibility(View.VISIBLE);
                    tgNextRtV.setVisibility(View.VISIBLE);
                }
                zcjeTv.setText(ConvertUtil.roundOne(dataDTO.getVo().getMoney(), 2) + "元");
                payTypeTv.setText(dataDTO.getVo().getMethodName());
                szzhTv.setText(dataDTO.getVo().getAccount());
                // The qzs row is shared by four optional values, and each later check overwrites
                // its title and text. Loan store therefore beats employee name, which beats pay
                // month, which beats the degree range; a record with payMonth 3 and an employee
                // name shows the name.
                if (dataDTO.getBeginDegree() != null || dataDTO.getEndDegree() != null) {
                    qzsTitleTv.setText("起  止  数：");
                    qzsTv.setText(dataDTO.getBeginDegree() + "至" + dataDTO.getEndDegree());
                    qzsLl.setVisibility(View.VISIBLE);
                }
                if (dataDTO.getPayMonth() != null) {
                    qzsTitleTv.setText("缴纳月付：");
                    qzsTv.setText(dataDTO.getPayMonth().toString());
                    qzsLl.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(dataDTO.getEmployeeName())) {
                    qzsTitleTv.setText("员工姓名：");
                    qzsTv.setText(dataDTO.getEmployeeName());
                    qzsLl.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(dataDTO.getLoanStoreName())) {
                    qzsTitleTv.setText("借款店面：");
                    qzsTv.setText(dataDTO.getLoanStoreName());
                    qzsLl.setVisibility(View.VISIBLE);
                }
                // An empty remark leaves the remark text as it was.
                if (!TextUtils.isEmpty(dataDTO.getVo().getRemark())) {
                    bzTv.setText(dataDTO.getVo().getRemark());
                }
            }

            // Arrears fields are filled only when the record carries an arrears object; otherwise
            // the views keep their current text.
            if (dataDTO.getArrearsVO() != null) {
                qkPriceTv.setText(ConvertUtil.roundOne(dataDTO.getArrearsVO().getArrearMoney(), 2) + "元");
                hkTimeTv.setText(dataDTO.getArrearsVO().getRepayTime());
                qkTypeTv.setText(dataDTO.getArrearsVO().getArrearTypeMame());
                qkSfTv.setText(dataDTO.getArrearsVO().getArrearIdentityName());
                qkDesTv.setText(dataDTO.getArrearsVO().getArrearNote());
            }

            // Server images become LocalMedia entries with their index as position, the id parsed
            // into a long and the URL as path. With no images the grid keeps its current list.
            if (dataDTO.getImgs() != null && dataDTO.getImgs().size() > 0) {
                List<LocalMedia> listM = new ArrayList<>();
                listM.clear();
                for (int i = 0; i < dataDTO.getImgs().size(); i++) {
                    LocalMedia media = new LocalMedia();
                    media.setPosition(i);
                    media.setId(Long.parseLong(dataDTO.getImgs().get(i).getId()));
                    media.setPath(dataDTO.getImgs().get(i).getImgUrl());
                    listM.add(media);
                }
                pjAdapter.setList(listM);
                pjAdapter.notifyDataSetChanged();
            }

            // isCashierImage 0 hides the cashier grid; any other value shows it, even when it is
            // empty.
            if (dataDTO.getIsCashierImage() == 0) {
                cnRv.setVisibility(View.GONE);
            } else {
                cnRv.setVisibility(View.VISIBLE);
            }

            // Cashier images are mapped the same way and handed to the cashier grid with setData.
            if (dataDTO.getCashierImgs() != null && dataDTO.getCashierImgs().size() > 0) {
                List<LocalMedia> listM = new ArrayList<>();
                listM.clear();
                for (int i = 0; i < dataDTO.getCashierImgs().size(); i++) {
                    LocalMedia media = new LocalMedia();
                    media.setPosition(i);
                    media.setId(Long.parseLong(dataDTO.getCashierImgs().get(i).getId()));
                    media.setPath(dataDTO.getCashierImgs().get(i).getImgUrl());
                    listM.add(media);
                }
                cnAdapter.setData(listM);
            }
        }
        initStatus();
        fullRedDel();
    }

    /**
     * Lays out the bottom area for the mode. The defaults suit a single stage: the action bar and
     * single status panel are shown and the detail bar and stage list hidden. 详情 swaps all four.
     */
    @Override
    public void initStatus() {
        anBottomRl.setVisibility(View.VISIBLE);
        xqBottomRl.setVisibility(View.GONE);
        shOneLl.setVisibility(View.GONE);
        shTwoFl.setVisibility(View.VISIBLE);
        if (financeType.equals("详情")) {
            anBottomRl.setVisibility(View.GONE);
            xqBottomRl.setVisibility(View.VISIBLE);
            shOneLl.setVisibility(View.VISIBLE);
            shTwoFl.setVisibility(View.GONE);
            // 待审核 offers the audit, review and cashier buttons and hides the final audit row. Any
            // other msg offers cashier and final audit and shows that row.
            if (msgResult.equals("待审核")) {
                zsLl.setVisibility(View.GONE);

                financeYshLl.setVisibility(View.VISIBLE);
                financeYfhLl.setVisibility(View.VISIBLE);
                financeYzcLl.setVisibility(View.VISIBLE);
                financeYzsLl.setVisibility(View.GONE);
            } else {
                zsLl.setVisibility(View.VISIBLE);

                financeYshLl.setVisibility(View.GONE);
                financeYfhLl.setVisibility(View.GONE);
                financeYzcLl.setVisibility(View.VISIBLE);
                financeYzsLl.setVisibility(View.VISIBLE);
            }
            // All four setters run here. They share shbhRl, shtgRl, tgNextRt and the status panel,
            // so setFinalAudit, which runs last, leaves its values there; the action bar is hidden
            // in this mode anyway.
            setAudit();
            setReview();
            setCashier();
            setFinalAudit();

            // A msg of 记录 hides the whole detail bar, so no stage action can start from this
            // screen.
            if (msgResult.equals("记录")) {
                bottomRl.setVisibility(View.GONE);
            } else {
                bottomRl.setVisibility(View.VISIBLE);
            }
        } else if (financeType.equals("审核")) {//审核状态
            // In a single-stage mode only that stage's setter runs. An unknown financeType leaves
            // the default layout with nothing filled in.
            setAudit();
        } else if (financeType.equals("复核")) {
            setReview();
        } else if (financeType.equals("出纳")) {
            setCashier();
        } else if (financeType.equals("终审")) {
            setFinalAudit();
        }
    }

    /**
     * Maps audit 0, 1 and 2 onto the action bar, the stage list text and the status panel.
     * tgNextRl is shown first and hidden only for 0, so an unaudited record offers reject and
     * pass, a passed one reject and restore, and a rejected one only restore. Any other value
     * changes nothing but that row. financeYshTv gets the state word that the audit button reads
     * back.
     */
    @Override
    public void setAudit() {
        tgNextRl.setVisibility(View.VISIBLE);
        if (dataDTO.getVo().getAudit() == 0) {
            shbhRl.setVisibility(View.VISIBLE);
            shtgRl.setVisibility(View.VISIBLE);
            tgNextRl.setVisibility(View.GONE);
            shbhRt.setText("审核驳回");
            shtgRt.setText("审核通过");
            tgNextRt.setText("通过并下一条");
            shTv.setText("未审核");
            shTv.setTextColor(Color.parseColor("#FF6767"));
            // No stamp while the audit is pending; a reject reason is passed only for state 2.
            setStatus("审        核：", "未审核", "#FF6767", "", "无图");
            financeYshTv.setText("未审核");
        } else if (dataDTO.getVo().getAudit() == 1) {
            shbhRl.setVisibility(View.VISIBLE);
            shtgRl.setVisibility(View.GONE);
            shbhRt.setText("审核驳回");
            tgNextRt.setText("还原为未审核");
            shTv.setText("已通过【" + dataDTO.getVo().getAuditorName() + "，" + dataDTO.getVo().getAuditTime() + "】");
            shTv.setTextColor(Color.parseColor("#00332B"));
            setStatus("审        核：", "已通过【" + dataDTO.getVo().getAuditorName() + "，" + dataDTO.getVo().getAuditTime() + "】", "#00332B", "", "有图");
            // Stamp image for the passed state; setStatus makes it visible because 有图 is passed.
            yyIv.setImageResource(R.mipmap.finance_shtg);
            financeYshTv.setText("已审核");
        } else if (dataDTO.getVo().getAudit() == 2) {
            shbhRl.setVisibility(View.GONE);
            shtgRl.setVisibility(View.GONE);
            tgNextRt.setText("还原为未审核");
            shTv.setText("驳回【" + dataDTO.getVo().getAuditorName() + "，" + dataDTO.getVo().getAuditTime() + "】");
            shTv.setTextColor(Color.parseColor("#FF6767"));
            setStatus("审        核：", "驳回【" + dataDTO.getVo().getAuditorName() + "，" + dataDTO.getVo().getAuditTime() + "】", "#FF6767", dataDTO.getVo().getAuditIntroduction(), "有图");
            yyIv.setImageResource(R.mipmap.finance_shbh);
            financeYshTv.setText("已驳回");
        }
    }

    /**
     * Same scheme as setAudit, applied to review. It uses the reviewer's name, time and reason,
     * and writes the 复核 labels that setBh, setTg and setNext look for.
     */
    @Override
    public void setReview() {
        tgNextRl.setVisibility(View.VISIBLE);
        if (dataDTO.getVo().getReview() == 0) {
            shbhRl.setVisibility(View.VISIBLE);
            shtgRl.setVisibility(View.VISIBLE);
            tgNextRl.setVisibility(View.GONE);
            shbhRt.setText("复核驳回");
            shtgRt.setText("复核通过");
            tgNextRt.setText("通过并下一条");
            fhTv.setText("未复核");
            fhTv.setTextColor(Color.parseColor("#FF6767"));
            setStatus("复        核：", "未复核", "#FF6767", "", "无图");
            financeYfhTv.setText("未复核");
        } else if (dataDTO.getVo().getReview() == 1) {
            shbhRl.setVisibility(View.VISIBLE);
            shtgRl.setVisibility(View.GONE);
            shbhRt.setText("复核驳回");
            tgNextRt.setText("还原为未复核");
            fhTv.setText("已通过【" + dataDTO.getVo().getReviewerName() + "，" + dataDTO.getVo().getReviewTime() + "】");
            fhTv.setTextColor(Color.parseColor("#00332B"));
            setStatus("复        核：", "已通过【" + dataDTO.getVo().getReviewerName() + "，" + dataDTO.getVo().getReviewTime() + "】", "#00332B", "", "有图");
            yyIv.setImageResource(R.mipmap.finance_fh);
            financeYfhTv.setText("已复核");
        } else if (dataDTO.getVo().getReview() == 2) {
            shbhRl.setVisibility(View.GONE);
            shtgRl.setVisibility(View.GONE);
            tgNextRt.setText("还原为未复核");
            fhTv.setText("驳回【" + dataDTO.getVo().getReviewerName() + "，" + dataDTO.getVo().getReviewTime() + "】");
            fhTv.setTextColor(Color.parseColor("#FF6767"));
            setStatus("复        核：", "驳回【" + dataDTO.getVo().getReviewerName() + "，" + dataDTO.getVo().getReviewTime() + "】", "#FF6767", dataDTO.getVo().getReviewerIntroduction(), "有图");
            yyIv.setImageResource(R.mipmap.finance_shbh);
            financeYfhTv.setText("已驳回");
        }
    }

    /**
     * The cashier stage has no reject or pass: both are hidden, and the third button becomes 出纳,
     * which setNext turns into the cashier dialog. The wording follows the record's nature, the
     * status panel never shows a stamp, and a cashier value other than 0 or 1 leaves the texts
     * untouched.
     */
    @Override
    public void setCashier() {
        shbhRl.setVisibility(View.GONE);
        shtgRl.setVisibility(View.GONE);
        tgNextRt.setText("出纳");
        if (dataDTO.getVo().getNature() == 0) {
            if (dataDTO.getVo().getCashier() == 0) {
                cnTv.setText("未支出");
                cnTv.setTextColor(Color.parseColor("#FF6767"));
                setStatus("出        纳：", "未支出", "#FF6767", "", "无图");
                financeYzcTv.setText("未支出");
            } else if (dataDTO.getVo().getCashier() == 1) {
                cnTv.setText("已支出【" + dataDTO.getVo().getCashierName() + "，" + dataDTO.getVo().getCashierTime() + "】");
                cnTv.setTextColor(Color.parseColor("#00332B"));
                setStatus("出        纳：", "已支出【" + dataDTO.getVo().getCashierName() + "，" + dataDTO.getVo().getCashierTime() + "】", "#00332B", "", "无图");
                financeYzcTv.setText("已支出");
            }
        } else if (dataDTO.getVo().getNature() == 1) {
            if (dataDTO.getVo().getCashier() == 0) {
                cnTv.setText("未收入");
                cnTv.setTextColor(Color.parseColor("#FF6767"));
                setStatus("出        纳：", "未收入", "#FF6767", "", "无图");
                financeYzcTv.setText("未收入");
            } else if (dataDTO.getVo().getCashier() == 1) {
                cnTv.setText("已收入【" + dataDTO.getVo().getCashierName() + "，" + dataDTO.getVo().getCashierTime() + "】");
                cnTv.setTextColor(Color.parseColor("#00332B"));
                setStatus("出        纳：", "已收入【" + dataDTO.getVo().getCashierName() + "，" + dataDTO.getVo().getCashierTime() + "】", "#00332B", "", "无图");
                financeYzcTv.setText("已收入");
            }
        }
    }

    /**
     * Final audit also hides reject and pass and makes the third button 终审, which opens
     * FinanceDetailsZsDialog. States 0, 1 and 2 map to pending, passed and rejected, and only a
     * rejection passes its reason to the status panel.
     */
    @Override
    public void setFinalAudit() {
        shbhRl.setVisibility(View.GONE);
        shtgRl.setVisibility(View.GONE);
        tgNextRt.setText("终审");
        if (dataDTO.getVo().getFinalAudit() == 0) {
            zsTv.setText("未终审");
            zsTv.setTextColor(Color.parseColor("#FF6767"));
            setStatus("终        审：", "未终审", "#FF6767", "", "无图");
            financeYzsTv.setText("未终审");
        } else if (dataDTO.getVo().getFinalAudit() == 1) {
            zsTv.setText("已通过【" + dataDTO.getVo().getFinalAuditorName() + "，" + dataDTO.getVo().getFinalAuditTime() + "】");
            zsTv.setTextColor(Color.parseColor("#00332B"));
            setStatus("终        审：", "已通过【" + dataDTO.getVo().getFinalAuditorName() + "，" + dataDTO.getVo().getFinalAuditTime() + "】", "#00332B", "", "有图");
            yyIv.setImageResource(R.mipmap.finance_fh);
            financeYzsTv.setText("已终审");
        } else if (dataDTO.getVo().getFinalAudit() == 2) {
            zsTv.setText("驳回【" + dataDTO.getVo().getFinalAuditorName() + "，" + dataDTO.getVo().getFinalAuditTime() + "】");
            zsTv.setTextColor(Color.parseColor("#FF6767"));
            setStatus("终        审：", "驳回【" + dataDTO.getVo().getFinalAuditorName() + "，" + dataDTO.getVo().getFinalAuditTime() + "】", "#FF6767", dataDTO.getVo().getFinalAuditIntroduction(), "有图");
            yyIv.setImageResource(R.mipmap.finance_shbh);
            financeYzsTv.setText("已驳回");
        }
    }

    /**
     * Fills the single-stage status panel. The reason row is visible only for a non-empty reason,
     * and the stamp image is hidden for 无图 and shown for any other value. textColor must be a
     * string Color.parseColor accepts, such as #FF6767.
     */
    private void setStatus(String title, String content, String textColor, String bhReason, String imgOrNull) {
        shFsTitleTv.setText(title);
        shFsTv.setText(content);
        shFsTv.setTextColor(Color.parseColor(textColor));
        bhReasonLl.setVisibility(TextUtils.isEmpty(bhReason)?View.GONE:View.VISIBLE);
        if (!TextUtils.isEmpty(bhReason)) {
            bhReasonTv.setText(bhReason);
        }
        yyIv.setVisibility(imgOrNull.equals("无图")?View.GONE:View.VISIBLE);
    }

    /**
     * Opens the rejection dialog with type 1 for audit or 2 for review, chosen from the label that
     * setAudit or setReview wrote; any other label does nothing.
     */
    @Override
    public void setBh() {
        if (shbhRt.getText().toString().equals("审核驳回")) {
            FinanceDetailsBhyyDialog dialog = new FinanceDetailsBhyyDialog(this, financeId, "1");
            dialog.show(getSupportFragmentManager(), "FinanceDetailsBhyyDialog");
        } else if (shbhRt.getText().toString().equals("复核驳回")) {
            FinanceDetailsBhyyDialog dialog = new FinanceDetailsBhyyDialog(this, financeId, "2");
            dialog.show(getSupportFragmentManager(), "FinanceDetailsBhyyDialog");
        }
    }

    /**
     * Sends a pass (status 1) for the stage named on the pass button; any other label sends
     * nothing.
     */
    @Override
    public void setTg() {
        if (shtgRt.getText().toString().equals("审核通过")) {
            financeExamine(1, "1");
        } else if (shtgRt.getText().toString().equals("复核通过")) {
            financeExamine(1, "2");
        }
    }

    /**
     * Dispatches on the third button's label. 通过并下一条 passes through setTg and then sets next, the
     * restore labels send status 0 for audit or review, and 出纳 and 终审 open their dialogs.
     */
    @Override
    public void setNext() {
        if (tgNextRt.getText().toString().equals("通过并下一条")) {
            setTg();
            next = true;
        } else if (tgNextRt.getText().toString().equals("还原为未审核")) {
            financeExamine(0, "1");
        } else if (tgNextRt.getText().toString().equals("还原为未复核")) {
            financeExamine(0, "2");
        } else if (tgNextRt.getText().toString().equals("出纳")) {
            FinanceDetailsZcDialog dialog = new FinanceDetailsZcDialog(this, financeId, dataDTO.getVo().getNature(),
                    dataDTO.getVo().getCashier(), dataDTO.getVo().getCashierName(), "", zcjeTv.getText().toString(), dataDTO.getCashierImgs());
            dialog.show(getSupportFragmentManager(), "FinanceDetailsZcDialog");
        } else if (tgNextRt.getText().toString().equals("终审")) {
            FinanceDetailsZsDialog dialog = new FinanceDetailsZsDialog(this, financeId, dataDTO.getVo().getFinalAuditorName());
            dialog.show(getSupportFragmentManager(), "FinanceDetailsZsDialog");
        }
    }

    /**
     * Sends a stage change. On code 200 it posts an EventBusModel with the stage type as msg, and
     * sentParsms in each open detail screen finishes on that, so a successful pass or restore
     * closes the screen. The server message is shown whatever the code.
     */
    @Override
    public void financeExamine(int status, String checkType) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("financeId", financeId, new boolean[0]);//流水id
        httpParams.put("remark", "", new boolean[0]);
        httpParams.put("status", status, new boolean[0]);//0 还原 1 通过
        httpParams.put("type", checkType, new boolean[0]);//1 审核 2 复核 3 出纳
        HttpUtils.get(this, HttpUrlW.financeExamine(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("财务审核功能 = " + s);
                CommonWorkResult cr = GsonUtils.parseFromJson(s, CommonWorkResult.class);
                ToasterUtils.show(cr.getMessage());
                if ("200".equals(cr.getCode())) {
                    EventBus.getDefault().post(new EventBusModel(checkType, "FinanceDetailsActivity", status));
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
     * Posts the image DTO as JSON, shows the reply and reloads the record whatever the code, so
     * the grids show what the server now holds.
     */
    @Override
    public void financeAddImage(FinanceImageDTO financeImageDTO) {
        HttpUtils.post(this, HttpUrlW.financeAddImage(), new Gson().toJson(financeImageDTO), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("添加图片 = " + s);
                CommonWorkResult cr = GsonUtils.parseFromJson(s, CommonWorkResult.class);
                ToasterUtils.show(cr.getMessage());
                getFinance("添加图片");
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
     * Reads the delete preference (type 5) to choose the menu label. 0 means red reversal, unless
     * the record is already deleted, in which case the label is 彻底删除. Any other value also means
     * 彻底删除, and a non-200 reply leaves the label unchanged.
     */
    @Override
    public void fullRedDel() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("type", 5, new boolean[0]);
        HttpUtils.get(this, HttpUrlW.fullRedDel(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("偏好设置 充红删除 = " + s);
                FinanceFullRedDelSetDTO cr = GsonUtils.parseFromJson(s, FinanceFullRedDelSetDTO.class);
                if ("200".equals(cr.getCode())) {
                    if (cr.getData().getFullRedDelSetValue().equals("0")) {//充红删除
                        fullRedDelSetValue = "充红删除";
                        if (dataDTO.getVo().getIsDelete() == 1) {//已删除
                            fullRedDelSetValue = "彻底删除";
                        }
                    } else {//彻底删除
                        fullRedDelSetValue = "彻底删除";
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

    //充红删除
    @Override
    public void financeDelete(String msgResult) {
        // Deletes the record with a GET of businessType and financeId. The parameter, which hides
        // the field of the same name, picks the follow-up. After a parsed reply, 充红删除 strikes
        // through the amount, switches the label and posts chDelete, while 彻底删除 posts finish;
        // sentParsms finishes the screen for both.
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("businessType", businessType, new boolean[0]);//删除基本业务类型
        httpParams.put("financeId", financeId, new boolean[0]);
        HttpUtils.get(this, HttpUrlW.financeDelete(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("充红删除 = " + s);
                CommonWorkResult cr = GsonUtils.parseFromJson(s, CommonWorkResult.class);
                ToasterUtils.show(cr.getMessage());
                if (msgResult.equals("充红删除")) {
                    fullRedDelSetValue = "彻底删除";
                    zcjeTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    zcjeTv.setText(ConvertUtil.roundOne(dataDTO.getVo().getMoney(), 2) + "元");
                    EventBus.getDefault().post(new EventBusModel("chDelete", "FinanceDetailsActivity"));
                } else if (msgResult.equals("彻底删除")) {
                    EventBus.getDefault().post(new EventBusModel("finish", "FinanceDetailsActivity"));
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
     * Unregisters from EventBus, matching the registration in initView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Handles EventBus messages on the main thread. Events whose result is FinanceDetailsActivity
     * reach every registered detail screen, including ones opened from the scan lists, so stage
     * codes 1 to 4, finish and chDelete close each of them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(EventBusModel model) {
        if (model.getResult().equals("FinanceDetailsActivity")) {
            Logger.d("======== 你进来了 ");
            switch (model.getMsg()) {
                case "1":
                    finish();
                    break;
                case "2":
                    finish();
                    break;
                case "3":
                    finish();
                    break;
                case "4":
                    finish();
                    break;
                case "finish":
                case "chDelete":
                    finish();
                    break;
                // After images are added, the reload uses the 详情 tag, which does not open the scan
                // panel.
                case "financeAddImage":
                    getFinance("详情");
                    break;
                // Switches this screen to another record in detail mode and reloads it.
                case "详情":
                    financeId = model.getID();
                    financeType = "详情";
                    getFinance("详情");
                    break;
            }
        } else if (model.getResult().equals("ScanChangeFinancyActivity")) {
            // Same switch when the message comes from ScanChangeFinancyActivity.
            switch (model.getMsg()) {
                case "详情":
                    financeId = model.getID();
                    financeType = "详情";
                    getFinance("详情");
                    break;
            }
        }
    }

    /**
     * Requests the camera and storage permissions, and the source chooser opens only when all are
     * granted. 相册 picks from the gallery up to the grid's maximum with the current images
     * preselected; any other choice takes a photo.
     */
    @Override
    public void checkPhonePermissions() {
        SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build("android.permission.CAMERA",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"),
                new CheckRequestPermissionsListener() {
                    @Override
                    public void onAllPermissionOk(Permission[] allPermissions) {
                        CheckOutVideoAndImageDialog dialog = new CheckOutVideoAndImageDialog(FinanceDetailsActivity.this, new TenantBillConfirmListener() {
                            @Override
                            public void confirm(String msg) {
                                if (msg.equals("相册")) {
                                    ImageSelectUtils.selectImages(FinanceDetailsActivity.this, pjAdapter.getSelectMax(), pjAdapter.getData(), new OnResultCallbackListener<LocalMedia>() {
                                        @Override
                                        public void onResult(List<LocalMedia> result) {
                                            // The quota for result.size() images is checked before
                                            // anything changes. When it allows them, the grid
                                            // takes the picked list and event 5 starts the upload;
                                            // otherwise a quota dialog is shown and the grid stays
                                            // as it was.
                                            YjwTools.getCompanyUse(FinanceDetailsActivity.this, result.size(), "surplusImageNum", new CompanyUserListener() {
                                                @Override
                                                public void setCompanyUse(CompanyUseNum companyUseNum) {
                                                    if (companyUseNum.isCompanyUse()) {
                                                        if (pjAdapter != null) {
                                                            pjAdapter.setList(result);
                                                            pjAdapter.notifyDataSetChanged();
                                                        }
                                                        EventBus.getDefault().post(new EDeliverImageEvent(5));
                                                    } else {
                                                        new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                            @Override
                                                            public void setOnClickDialogListener(int type, Boolean yes) {

                                                            }
                                                        }, YjwTools.getMseContent("surplusImageNum", companyUseNum.getCompanyNum()), "余量提示").show(getSupportFragmentManager(), "CommitAllowingStateLoss");
                                                    }
                                                }
                                            });
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });
                                } else {
                                    ImageSelectUtils.takeImage(FinanceDetailsActivity.this, pjAdapter.getData(), new OnResultCallbackListener<LocalMedia>() {
                                        @Override
                                        public void onResult(List<LocalMedia> result) {
                                            // Same quota check and upload start for a photo taken
                                            // with the camera.
                                            YjwTools.getCompanyUse(FinanceDetailsActivity.this, result.size(), "surplusImageNum", new CompanyUserListener() {
                                                @Override
                                                public void setCompanyUse(CompanyUseNum companyUseNum) {
                                                    if (companyUseNum.isCompanyUse()) {
                                                        if (pjAdapter != null) {
                                                            pjAdapter.setList(result);
                                                            pjAdapter.notifyDataSetChanged();
                                                        }
                                                        EventBus.getDefault().post(new EDeliverImageEvent(5));
                                                    } else {
                                                        new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                            @Override
                                                            public void setOnClickDialogListener(int type, Boolean yes) {

                                                            }
                                                        }, YjwTools.getMseContent("surplusImageNum", companyUseNum.getCompanyNum()), "余量提示").show(getSupportFragmentManager(), "CommitAllowingStateLoss");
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

    /**
     * Count of uploads finished in the current batch. setPicture resets it, and uploadIdImg
     * compares it with the size of pathList.
     */
    private int index;
    /**
     * Paths queued in the current upload batch; its size is the number of successes needed before
     * the batch is submitted.
     */
    private List<String> pathList = new ArrayList<>();
    private HouseTenantPictureAdapter pjAdapter;
    /**
     * The add tile asks for permissions and media. The delete callback removes the item at
     * position only when it is in range, then tells the grid that the items after it moved.
     */
    private HouseTenantPictureAdapter.onAddPicClickListener pjListener = new HouseTenantPictureAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick(int type) {
            checkPhonePermissions();
        }

        @Override
        public void clickListener(int position, View view) {
            if (position != -1) {
                if (pjAdapter.getData().size() > position) {
                    pjAdapter.getData().remove(position);
                    pjAdapter.notifyItemRemoved(position);
                    pjAdapter.notifyItemRangeChanged(position, pjAdapter.getData().size());
                }
            }
        }
    };
    /**
     * Opens the preview only when the item's mime type maps to 1, the image case; an empty list is
     * ignored.
     */
    OnItemClickListener onItemPjClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            List<LocalMedia> list = pjAdapter.getData();
            if (list.size() > 0) {
                int mimeType = PictureMimeType.getMimeType(list.get(position).getMimeType());
                if (mimeType == 1) {
                    //图片
                    MdUtils.getInstance().openPreviewPhoto(mContext, position, list);
                }
            }
        }
    };


    /**
     * Receives the upload chain. Types 1 and 2 show and hide progress, 4 reports a failed upload,
     * 5 starts a batch, and 3 with energyPic submits it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setPicture(EDeliverImageEvent event) {
        if (event.getType() == 1) {
            showProgressDialog();
        } else if (event.getType() == 2) {
            removeProgressDialog();
        } else if (event.getType() == 4) {
            ToasterUtils.show("上传图片或视频失败");
        } else if (event.getType() == 3) {
            // All uploads are done. Items whose checked flag is set, as uploadIdImg does on
            // success, now hold server URLs, and their paths, gathered in a local list separate
            // from the field, go to financeAddImage as imgType 0. If none is checked, nothing is
            // sent.
            if (event.getMsg().equals("energyPic")) {
                if (pjAdapter.getData().size() > 0) {
                    List<String> pathList = new ArrayList<>();
                    for (int i = 0; i < pjAdapter.getData().size(); i++) {
                        if (pjAdapter.getData().get(i).isChecked()) {
                            pathList.add(pjAdapter.getData().get(i).getPath());
                        }
                    }
                    FinanceImageDTO financeImageDTO = new FinanceImageDTO();
                    financeImageDTO.setFinanceId(financeId);
                    financeImageDTO.setImgType(0);
                    if (pathList.size() > 0) {
                        Logger.d("============== 你进来了几次11 " + index);
                        financeImageDTO.setImgs(pathList);
                        financeAddImage(financeImageDTO);
                    }
                }
            }
        } else if (event.getType() == 5) {//上传图片
            // A new batch restarts the counters, and each item uploads its compressed path if it
            // was compressed and its real path otherwise. Items with a null path are skipped and
            // not counted, so with three items and one null path the batch needs two successes.
            if (pjAdapter.getData() != null) {
                if (pjAdapter.getData().size() > 0) {
                    pathList.clear();
                    index = 0;
                    for (int i = 0; i < pjAdapter.getData().size(); i++) {
                        String path = "";
                        if (pjAdapter.getData().get(i).isCompressed()) {//判断所给的图片是否是压缩过的,若是压缩过的则取压缩路径
                            path = pjAdapter.getData().get(i).getCompressPath();
                        } else {
                            path = pjAdapter.getData().get(i).getRealPath();
                        }
                        if (path != null) {
                            pathList.add(path);
                            uploadIdImg(i, path);
                        }
                    }
                }
            }

        }
    }

    /**
     * Uploads one local file. Start and end are posted as events 1 and 2 so that setPicture shows
     * progress. A failure posts 4 and does not advance index, so that batch is never submitted.
     */
    @Override
    public void uploadIdImg(int position, String realPath) {
        if (realPath != null) {
            //上传服务器 需要图片的地址
            OssUtils.upLoadImage(FinanceDetailsActivity.this, picUrl, realPath, new UpLoadImageListener() {
                @Override
                public void onFinish() {
                    EventBus.getDefault().post(new EDeliverImageEvent(2));
                }

                @Override
                public void onBefore() {
                    EventBus.getDefault().post(new EDeliverImageEvent(1));
                }

                @Override
                public void onSucceess(String url) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(url);
                    pjAdapter.getData().get(position).setChecked(true);//标识为上传成功
                    pjAdapter.getData().get(position).setPath(url);
                    pjAdapter.getData().get(position).setMimeType("image/jpeg");//模拟图片为上传服务器的图片
                    //图片全部上传完成后再提交
                    index++;
                    // Only the success that brings index up to the batch size posts event 3.
                    if (index == pathList.size()) {
                        Logger.d("============== 你进来了几次 " + index);
                        EventBus.getDefault().post(new EDeliverImageEvent(3, "energyPic"));
                    }
                }

                @Override
                public void onFailed() {
                    EventBus.getDefault().post(new EDeliverImageEvent(4));
                }
            });
        }
    }

    /**
     * Previews tapped cashier images in the same way as the receipt grid.
     */
    BaseReclerAdapter.OnItemClickListener<LocalMedia> cnClickListener = new BaseReclerAdapter.OnItemClickListener<LocalMedia>() {
        @Override
        public void onIemClick(int position, LocalMedia item) {
            List<LocalMedia> list = cnAdapter.getData();
            if (list.size() > 0) {
                int mimeType = PictureMimeType.getMimeType(list.get(position).getMimeType());
                if (mimeType == 1) {
                    //图片
                    MdUtils.getInstance().openPreviewPhoto(mContext, position, list);
                }
            }
        }
    };
    private GridImageUpdateOneAdapter cnAdapter;

    /**
     * Opens the top-right bubble menu anchored on llRightButton. The parameter, which hides the
     * field of the same name, is the option label, and the screen's msg is passed as well.
     * Touching outside does not close it.
     */
    @Override
    public void setDialog(String msgResult) {
        BubbleFinanceDecMoreDialog dialog = (BubbleFinanceDecMoreDialog) new BubbleFinanceDecMoreDialog(this, msgResult, this.msgResult).setClickedView(llRightButton);
        dialog.setClickListener(new BubbleFinanceDecMoreDialog.OnClickCustomButtonListener() {
            @Override
            public void SendPosition() {

            }

            @Override
            public void UpdatePosition() {//修改
                startActivity(new Intent(FinanceDetailsActivity.this, ScanChangeFinancyActivity.class)
                        .putExtra("financeId", financeId));
            }

            @Override
            public void SmPosition() {
                initSmData();
            }

            @Override
            public void ChDelPosition() {//彻底删除
                // Full deletion needs the delete permission; without it the lock dialog names the
                // missing permission.
                if (checkPermission("|finance_delete|")) {
                    boolean isHintDel = false;
                    // A record with arrears gets a warning dialog first (17, or 18 for a loan to a
                    // branch). Confirming it goes on to the usual delete check.
                    if (dataDTO.getIsArrears() != null) {
                        if (dataDTO.getIsArrears() == 1) {
                            isHintDel = true;//提示欠款
                        }
                    }
                    if (isHintDel) {
                        int type = 17;
                        if (!TextUtils.isEmpty(dataDTO.getCauseType())) {
                            if (dataDTO.getCauseType().equals("borrowing_to_branch")) {//借款-给分公司
                                type = 18;
                            }
                        }
                        new TenantDialogOne(type, FinanceDetailsActivity.this).show(getSupportFragmentManager(), "TenantDialogOne");
                    } else {
                        systemSafeInfoSet("彻底删除");
                    }
                } else {
                    SetLockListErrorDialog dialog = new SetLockListErrorDialog(FinanceDetailsActivity.this, "|finance_delete|");
                    dialog.show(getSupportFragmentManager(), "SetLockListErrorDialog");
                }
            }

            @Override
            public void ChPosition() {//充红删除
                // Red reversal needs the same permission but skips the arrears warning.
                if (checkPermission("|finance_delete|")) {
                    systemSafeInfoSet("充红删除");
                } else {
                    SetLockListErrorDialog dialog = new SetLockListErrorDialog(FinanceDetailsActivity.this, "|finance_delete|");
                    dialog.show(getSupportFragmentManager(), "SetLockListErrorDialog");
                }
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Fetches the safety settings before deleting. delFinanceValue 0 asks with a plain
     * TenantDialogOne, 15 for full deletion and 35 for red reversal, whose confirmation reaches
     * setOnClickDialogListener. Any other value hands the record id, businessType and mode to
     * FinanceTipDeleteDialog. A non-200 code or missing data shows nothing.
     */
    private void systemSafeInfoSet(String msgResult) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.get(this, HttpUrlW.systemSafeInfoSet(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("管理员设置【安全防控设置】 = " + s);
                SafeControlSetDTOModel cr = GsonUtils.parseFromJson(s, SafeControlSetDTOModel.class);
                if (cr == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if ("200".equals(cr.getCode())) {
                    if (cr.getData() != null) {
                        if (cr.getData().getDelFinanceValue().equals("0")) {
                            int type = 15;
                            if (msgResult.equals("充红删除")) {
                                type = 35;
                            }
                            new TenantDialogOne(type, FinanceDetailsActivity.this).show(getSupportFragmentManager(), "TenantDialogOne");
                        } else {
                            FinanceTipDeleteDialog dialog = new FinanceTipDeleteDialog(FinanceDetailsActivity.this, financeId, businessType, msgResult);
                            dialog.show(getSupportFragmentManager(), "FinanceTipDeleteDialog");
                        }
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
     * Opens the rejection dialog from a label passed in, as setBh does from the button label: 审核驳回
     * gives type 1 and 复核驳回 gives type 2.
     */
    @Override
    public void setDialogBh(String msg) {
        if (msg.equals("审核驳回")) {
            FinanceDetailsBhyyDialog dialog = new FinanceDetailsBhyyDialog(this, financeId, "1");
            dialog.show(getSupportFragmentManager(), "FinanceDetailsBhyyDialog");
        } else if (msg.equals("复核驳回")) {
            FinanceDetailsBhyyDialog dialog = new FinanceDetailsBhyyDialog(this, financeId, "2");
            dialog.show(getSupportFragmentManager(), "FinanceDetailsBhyyDialog");
        }
    }

    /**
     * Clears next, then passes audit or review according to the given label; any other label sends
     * nothing.
     */
    @Override
    public void setDialogTg(String msg) {
        next = false;
        if (msg.equals("审核通过")) {
            financeExamine(1, "1");
        } else if (msg.equals("复核通过")) {
            financeExamine(1, "2");
        }
    }

    /**
     * Works like setNext, but the caller supplies the pass label instead of it being read from
     * shtgRt. The first chain handles pass-and-next, restore and 终审. The second handles the
     * cashier labels, sending type 3 with status 1 to confirm and 0 to revert.
     */
    @Override
    public void setDialogNext(String msg, String shtgRtMsg) {
        if (msg.equals("通过并下一条")) {
            if (shtgRtMsg.equals("审核通过")) {
                financeExamine(1, "1");
            } else if (shtgRtMsg.equals("复核通过")) {
                financeExamine(1, "2");
            }
            next = true;
        } else if (msg.equals("还原为未审核")) {
            financeExamine(0, "1");
        } else if (msg.equals("还原为未复核")) {
            financeExamine(0, "2");
        } else if (msg.equals("出纳")) {

        } else if (msg.equals("终审")) {
            FinanceDetailsZsDialog dialog = new FinanceDetailsZsDialog(this, financeId, dataDTO.getVo().getFinalAuditorName());
            dialog.show(getSupportFragmentManager(), "FinanceDetailsZsDialog");
        }

        if (msg.equals("确认已支出") || msg.equals("确认已收入")) {
            financeExamine(1, "3");
        } else if (msg.equals("恢复为未支出") || msg.equals("恢复为未收入")) {
            financeExamine(0, "3");
        }
    }

    @Override
    public void setDialogSm() {
        initSmData();
    }

    /**
     * Builds the full scan help text from alternating title and description pairs, titles in the
     * darker colour, joined by TextStringUtils into one spanned string.
     */
    private SpannableStringBuilder getContent() {
        TextColorPair repeatTitle = new TextColorPair("功能说明:\n【重复数据扫描】：", "#5C6665");
        TextColorPair repeatDesc = new TextColorPair("有楼盘名称的（如房租、水电费、维修费等），扫描本房间下面24天内相同种类—原因—金额 三样全部一致的数据。无楼盘名称的（如装修款、采购款、员工工资等），只扫描24天内全部相同种类—原因— 金额三样全部一致的数据。\n", "#8A9997");
        TextColorPair repeatUseTitle = new TextColorPair("【作用】", "#5C6665");
        TextColorPair repeatUseDesc = new TextColorPair("预防员工无意或有意重复支出。\n", "#8A9997");
        TextColorPair similarTitle = new TextColorPair("【近似数据扫描】", "#5C6665");
        TextColorPair similarDesc = new TextColorPair("有楼盘名称的【如房租、水电费、维修费等】，扫描本房间下面24天内相同种类、原因的数据， 与重复数据扫描不同的是近似扫描会把不同金额的数据也会扫描出来。无楼盘名称的不扫描。\n", "#8A9997");
        TextColorPair similarUseTitle = new TextColorPair("【作用】", "#5C6665");
        TextColorPair similarUseDesc = new TextColorPair("预防员工无意或有意改变金额重复支出。", "#8A9997");
        return TextStringUtils.getForegroundColorSpan(repeatTitle, repeatDesc, repeatUseTitle, repeatUseDesc, similarTitle, similarDesc, similarUseTitle, similarUseDesc);
    }

    /**
     * Collapsed form of the help text: the title only, in a dark colour.
     */
    private SpannableStringBuilder getContentT() {

        TextColorPair title = new TextColorPair("功能说明：", "#00332C");
        return TextStringUtils.getForegroundColorSpan(title);
    }

    /**
     * Opens the duplicate scan panel and starts financeRepeat. It checks the nature extra from the
     * intent, not the loaded record, and returns at once for 1. Each call sets new layout managers
     * and adapters over the same list fields, and a tap in either result list opens another detail
     * screen for that record in 详情 mode with this screen's msg.
     */
    @Override
    public void initSmData() {
        if (nature == 1) {
            return;
        }
        smScroll.setVisibility(View.VISIBLE);
        financeRepeat();
        textDec.setText(getContentT());
        infoRv.setLayoutManager(new LinearLayoutManager(this));
        energyAdapter = new FinanceDetailsSmInfoAdapter(R.layout.adapter_finance_details_sm_info_item, energyData);
        infoRv.setAdapter(energyAdapter);
        cfRv.setLayoutManager(new LinearLayoutManager(this));
        repeatAdapter = new FinanceDetailsSmAdapter(R.layout.adapter_finance_details_sm_item, repeatData);
        cfRv.setAdapter(repeatAdapter);
        jsRv.setLayoutManager(new LinearLayoutManager(this));
        similarAdapter = new FinanceDetailsSmAdapter(R.layout.adapter_finance_details_sm_item, similarData);
        jsRv.setAdapter(similarAdapter);
        repeatAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                startActivity(new Intent(FinanceDetailsActivity.this, FinanceDetailsActivity.class)
                        .putExtra("financeId", repeatAdapter.getData().get(position).getFinanceId())
                        .putExtra("financeType", "详情")
                        .putExtra("msg", msgResult));
            }
        });
        similarAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                startActivity(new Intent(FinanceDetailsActivity.this, FinanceDetailsActivity.class)
                        .putExtra("financeId", similarAdapter.getData().get(position).getFinanceId())
                        .putExtra("financeType", "详情")
                        .putExtra("msg", msgResult));
            }
        });
    }

    /**
     * Fetches the repeat and similar records for financeId. A non-200 code is shown as a toast,
     * but any data in the reply is still displayed.
     */
    @Override
    public void financeRepeat() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("financeId", financeId, new boolean[0]);
        HttpUtils.get(this, HttpUrlW.financeRepeat(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("财务显示重复数据/近似数据 = " + s);
                FinanceRepeatModel cr = GsonUtils.parseFromJson(s, FinanceRepeatModel.class);
                if (cr == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!"200".equals(cr.getCode())) {
                    ToasterUtils.show(cr.getMessage());
                }
                dataDTOSm = cr.getData();
                if (dataDTOSm != null) {
                    // The header and the two totals come straight from the result. The energy list
                    // is shown only when it is non-empty, while the repeat and similar lists are
                    // always replaced.
                    wyAddressTv.setText("楼盘名称：" + dataDTOSm.getPropertyName());
                    createTimeTv.setText("登记时间：" + dataDTOSm.getCreateTime());
                    cfNumberTv.setText(dataDTOSm.getRepeatTotal());
                    jsNumberTv.setText(dataDTOSm.getSimilarTotal());
                    if (dataDTOSm.getEnergyData() != null && dataDTOSm.getEnergyData().size() > 0) {
                        infoRv.setVisibility(View.VISIBLE);
                        energyData.clear();
                        energyData.addAll(dataDTOSm.getEnergyData());
                        energyAdapter.notifyDataSetChanged();
                    } else {
                        infoRv.setVisibility(View.GONE);
                    }
                    repeatData.clear();
                    repeatData.addAll(dataDTOSm.getRepeatData());
                    repeatAdapter.notifyDataSetChanged();
                    similarData.clear();
                    similarData.addAll(dataDTOSm.getSimilarData());
                    similarAdapter.notifyDataSetChanged();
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
     * False for a record marked deleted (isDelete 1); each of the eight action buttons in onClick
     * needs true.
     */
    private Boolean setChDeleteTip() {
        if (dataDTO.getVo().getIsDelete() == 1) {
            return false;
        }
        return true;
    }

    /**
     * Confirmations from the TenantDialogOne dialogs: 35 red reversal, 15 full delete. 17 and 18
     * are the arrears warnings, and confirming one goes on to the full-delete check.
     */
    @Override
    public void setOnClickDialogListener(int type, Boolean yes) {
        // Types not listed here, and any answer other than yes, do nothing.
        switch (type) {
            case 35:
                if (yes) {
                    financeDelete("充红删除");
                }
                break;
            case 15:
                if (yes) {
                    financeDelete("彻底删除");
                }
                break;
            case 18:
            case 17:
                if (yes) {
                    systemSafeInfoSet("彻底删除");
                }
                break;
        }
    }
}
