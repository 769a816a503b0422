/*
 * Shows one landlord check-out approval record and lets the current user act on it. It reads the
 * approval record and context values from the launching Intent, then starts two GET requests at
 * once: one for the housing and one for the check-out details. The housing response drives the
 * stage choice. initLevel, setInitView, initLevelData and setInitViewData run in that fixed chain
 * and decide statusResult, approvalUrl, the visible buttons and the status header. Pass, reject
 * and restore requests go to a 终审 or 初审 endpoint according to approvalUrl. Approve, reject,
 * restore and delete results are broadcast through EventBus, and the activity closes after a
 * successful approve, reject or delete.
 */
package com.velvorio.module_qtg.approve.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.listeners.SpBhyyListener;
import com.velvorio.module_all.dialog.BubbleSpMoreDialog;
import com.velvorio.module_all.dialog.SpBhyyDialog;
import com.velvorio.module_all.dialog.SpErrorSmDialog;
import com.velvorio.module_qtg.activity.QtgLandlordCheckOutActivity;
import com.velvorio.module_qtg.approve.mode.QtgCheckOutHousingApprovalVO;
import com.velvorio.module_qtg.approve.mode.QtgCheckOutHousingApprovalVOModel;
import com.velvorio.module_qtg.approve.mode.UpdateOneApprovalStatusDTO;
import com.velvorio.module_zz.model.ApprovalBusinessVO;
import com.velvorio.module_zz.model.ApprovalBusinessVODTO;
import com.velvorio.module_zz.model.ApprovalScanVO;
import com.velvorio.module_zz.model.ApprovalScanVOModel;
import com.velvorio.module_zz.model.CheckOutHousingVO;
import com.velvorio.module_zz.model.CheckOutHousingVOModel;
import com.velvorio.module_zz.model.CommonWorkResult;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.UpdateApprovalStatusDTO;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrl;
import com.velvorio.net.HttpUrlQtg;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.CommonUtils;
import com.velvorio.tools.ConvertUtil;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.TextStringUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.tools.YjwTools;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The launching Intent must carry a non-null ApprovalBusinessVO and a non-null "user" extra:
 * almost every method dereferences businessVO, and initLevel, setInitView and setBubbleDialog call
 * user.equals without a null check.
 */
public class QtgLordTenantCheckOutlApprovalActivity extends BaseActivity implements View.OnClickListener {

    //通用头部
    private LinearLayout commenBackBtn;
    private TextView activityTitle;
    private LinearLayout llRightButton;
    private ImageView ivRightBotton;
    private TextView tvRightButton;
    private LinearLayout spContentLl;
    private LinearLayout spStateLl;
    private TextView spStateTitle;
    private TextView spStateContent;
    private LinearLayout bhYyLl;
    private TextView bhYyTitle;
    private TextView bhYyContent;
    private RoundTextView smRt;
    private RoundTextView bhRt;
    private RoundTextView sptgRt;
    private RoundTextView tgNextRt;
    private LinearLayout llPfdk;
    private LinearLayout llPgsk;
    private RoundTextView hywshRt;
    private TextView tipTv;
    private LinearLayout approvalBottomBar;

    private TextView tvCodeNum;
    private TextView tvHuxing;
    private TextView tvHouseName;
    private TextView tvPhoneNumber;
    private TextView tvCardNumber;
    private TextView tvInTime;
    private TextView tvHouseMoney;
    private TextView tvDepositeMoney;
    private TextView tvStartTime;
    private TextView tvEndTime;
    private TextView tvContractTime;

    private LinearLayout llTuiTime;
    private TextView tvTuiTime;
    private TextView tvShuiNumber;
    private TextView tvDianNumber;
    private TextView tvQiNumber;
    private LinearLayout llWuguanMe;
    private TextView tvWuguanTime;
    private TextView tvYtyj;
    private TextView tvSyfz;
    private TextView tvQtyt;
    private TextView tvMai;

    private TextView tvShuiFee;
    private TextView tvDianFee;
    private TextView tvQiFee;
    private TextView tvWuguanFee;
    private TextView tvLajiFee;
    private TextView tvPeichangFee;
    private TextView tvQingjieFee;
    private TextView tvOtherFee;

    private TextView tvShou;
    private TextView tvKou;
    private TextView tvShitui;
    private TextView tvNote;
    private TextView tvLength;

    private TextView tv_tui_xingzhi;

    /**
     * type, storeId, user, approvalStatus and time come straight from the Intent and are only
     * copied into the 终审 request body, except user, which also gates buttons, the auto-scan and
     * delete rights.
     */
    private String type;
    private String storeId;
    private String user;
    private String approvalStatus;
    private String time;

    /**
     * The approval record being viewed; initRestoreApproval mutates it in place and the same
     * instance is posted in EventBus events, so listeners see the updated status fields.
     */
    private ApprovalBusinessVO businessVO = null;
    /**
     * Stays null until the housing request succeeds; showHousing reads it without a check, so it
     * must only run from that success callback.
     */
    private CheckOutHousingVO housingVO;
    /**
     * The stage status that drives buttons and the header: setInitView and setInitViewData treat 1
     * as passed, 2 as rejected and 0 (or any other value) as pending.
     */
    private int statusResult;    // 当前状态
    private String realAuditName;    // 审批人名字
    private String auditTime;    // 审批时间
    private String rejectName;    // 驳回人名字
    private String rejectTime;    // 驳回时间
    private String rejectRemark;    // 驳回原因

    /**
     * Reused across scans; scanApproval clears it before refilling so repeated scans show only the
     * latest results.
     */
    private List<ApprovalScanVO> scanVOList = new ArrayList<>();
    /**
     * Null until the details request succeeds; showHousing tests it to decide whether to fill the
     * refund fields with deposit-based defaults.
     */
    private QtgCheckOutHousingApprovalVO mDetails;
    /**
     * Selects both the endpoint and the request body shape in approval, initDTO and
     * restoreApproval; only initLevel changes it, to "初审", so every other case posts to the 终审
     * endpoints.
     */
    private String approvalUrl = "终审";


    @Override
    protected void initView() {
        setUseCommonHeadLayout(true);
        setTitle("房东退房审批");

        // All extras are read before any view work so that initData, which starts the requests,
        // already has businessVO and the context strings.
        approvalStatus = getIntent().getStringExtra("approvalStatus");
        user = getIntent().getStringExtra("user");
        time = getIntent().getStringExtra("time");
        storeId = getIntent().getStringExtra("storeId");
        type = getIntent().getStringExtra("type");
        // getSerializableExtra returns a deserialized copy, so later changes to businessVO do not
        // reach the caller's object except through the EventBus events.
        businessVO = (ApprovalBusinessVO) getIntent().getSerializableExtra("ApprovalBusinessVO");

        commenBackBtn = findViewById(R.id.commen_back_btn);
        activityTitle = findViewById(R.id.activity_title);
        llRightButton = findViewById(R.id.ll_right_button);
        ivRightBotton = findViewById(R.id.iv_right_botton);
        tvRightButton = findViewById(R.id.tv_right_button);

        spContentLl = findViewById(R.id.sp_content_ll);
        spStateLl = findViewById(R.id.sp_state_ll);
        spStateTitle = findViewById(R.id.sp_state_title);
        spStateContent = findViewById(R.id.sp_state_content);
        bhYyLl = findViewById(R.id.bh_yy_ll);
        bhYyTitle = findViewById(R.id.bh_yy_title);
        bhYyContent = findViewById(R.id.bh_yy_content);
        smRt = findViewById(R.id.sm_rt);
        bhRt = findViewById(R.id.bh_rt);
        sptgRt = findViewById(R.id.sptg_rt);
        tgNextRt = findViewById(R.id.tg_next_rt);
        llPfdk = findViewById(R.id.ll_pfdk);
        llPgsk = findViewById(R.id.ll_pgsk);
        tvCodeNum = findViewById(R.id.tv_code_num);
        tvHuxing = findViewById(R.id.tv_huxing);
        tvHouseName = findViewById(R.id.tv_house_name);
        tvPhoneNumber = findViewById(R.id.tv_phone_number);
        tvCardNumber = findViewById(R.id.tv_card_number);
        tvInTime = findViewById(R.id.tv_in_time);
        tvHouseMoney = findViewById(R.id.tv_house_money);
        tvDepositeMoney = findViewById(R.id.tv_deposite_money);
        tvStartTime = findViewById(R.id.tv_start_time);
        tvEndTime = findViewById(R.id.tv_end_time);
        tvContractTime = findViewById(R.id.tv_contract_time);
        llTuiTime = findViewById(R.id.ll_tui_time);
        tvTuiTime = findViewById(R.id.tv_tui_time);
        tvShuiNumber = findViewById(R.id.tv_shui_number);
        tvDianNumber = findViewById(R.id.tv_dian_number);
        tvQiNumber = findViewById(R.id.tv_qi_number);
        llWuguanMe = findViewById(R.id.ll_wuguan_me);
        tvWuguanTime = findViewById(R.id.tv_wuguan_time);
        tvYtyj = findViewById(R.id.tv_ytyj);
        tvSyfz = findViewById(R.id.tv_syfz);
        tvQtyt = findViewById(R.id.tv_qtyt);
        tvMai = findViewById(R.id.tv_mai);

        tvShuiFee = findViewById(R.id.tv_shui_fee);
        tvDianFee = findViewById(R.id.tv_dian_fee);
        tvQiFee = findViewById(R.id.tv_qi_fee);
        tvWuguanFee = findViewById(R.id.tv_wuguan_fee);
        tvLajiFee = findViewById(R.id.tv_laji_fee);
        tvPeichangFee = findViewById(R.id.tv_peichang_fee);
        tvQingjieFee = findViewById(R.id.tv_qingjie_fee);
        tvOtherFee = findViewById(R.id.tv_other_fee);

        tvShou = findViewById(R.id.tv_shou);
        tvKou = findViewById(R.id.tv_kou);
        tvShitui = findViewById(R.id.tv_shitui);
        tvNote = findViewById(R.id.tv_note);
        tvLength = findViewById(R.id.tv_length);

        tv_tui_xingzhi = findViewById(R.id.tv_tui_xingzhi);

        hywshRt = findViewById(R.id.hywsh_rt);
        tipTv = findViewById(R.id.tip_tv);
        approvalBottomBar = findViewById(R.id.approval_bottom_bar);

        // initData must come last because it shows llRightButton and registers listeners on views
        // bound just above.
        initData();
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id; approval takes (isPass, isFINAL, msg) where isPass 1 means pass,
        // 2 means reject, and isFINAL is sent as isNext only in the 终审 body.
        switch (v.getId()) {
            case R.id.ll_right_button:
                // The label is forwarded to BubbleSpMoreDialog, whose delete callback is handled
                // in setBubbleDialog.
                setBubbleDialog("删除");
                break;
            case R.id.sm_rt:
                // 扫描
                QtgLordTenantCheckOutlApprovalActivity.this.scanApproval();
                break;
            case R.id.bh_rt:
                // 驳回
                new SpBhyyDialog(this, new SpBhyyListener() {
                    @Override
                    public void endSave(String msgContent) {
                        QtgLordTenantCheckOutlApprovalActivity.this.approval(2, 0, msgContent);
                    }
                }).show(getSupportFragmentManager(), "SpBhyyDialog");
                break;
            case R.id.sptg_rt:
                // 最终审批通过
                QtgLordTenantCheckOutlApprovalActivity.this.approval(1, 0, "");
                break;
            case R.id.tg_next_rt:
                // 通过并进入下一步
                QtgLordTenantCheckOutlApprovalActivity.this.approval(1, 1, "");
                break;
            case R.id.hywsh_rt:
                // 还原为未审批
                QtgLordTenantCheckOutlApprovalActivity.this.restoreApproval();
                break;

            default:
                break;
        }
    }

    /**
     * Fetches the housing by housingId and businessType; its success path is the only caller of
     * showHousing, so the stage, buttons and header are configured only once this response
     * arrives.
     */
    public void getLandlordInfo() {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("housingId", businessVO.getHousingId());
        params.put("businessType", businessVO.getBusinessType());
        HttpUtils.get(this, HttpUrl.getHousing(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String json) {
                Logger.d(json);
                CheckOutHousingVOModel houseModel = GsonUtils.parseFromJson(json, CheckOutHousingVOModel.class);
                // Three exit paths: an unparseable body toasts a generic failure, a code other
                // than "200" toasts the server message, and a missing data object returns silently
                // with nothing shown.
                if (houseModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }

                if (!"200".equals(houseModel.getCode())) {
                    ToasterUtils.show(houseModel.getMessage());
                    return;
                }
                if (houseModel.getData() == null) {
                    return;
                }
                // housingVO must be assigned before showHousing, which reads it without a null
                // check.
                housingVO = houseModel.getData();
                showHousing();
            }

            @Override
            public void Before() {
                // Before and Finished bracket the request with the shared progress dialog;
                // getDetailsInfo uses the same pair at the same time.
                QtgLordTenantCheckOutlApprovalActivity.this.showProgressDialog();
            }

            @Override
            public void Finished() {
                QtgLordTenantCheckOutlApprovalActivity.this.removeProgressDialog();
            }
        });
    }

    /**
     * Same request pattern as getLandlordInfo plus checkOutId, taken from the record's sourceId,
     * to select the check-out whose fee breakdown is shown.
     */
    public void getDetailsInfo() {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("housingId", businessVO.getHousingId());
        params.put("businessType", businessVO.getBusinessType());
        params.put("checkOutId", businessVO.getSourceId());
        HttpUtils.get(this, HttpUrl.getCheckOutDetails(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String json) {
                Logger.d(json);
                QtgCheckOutHousingApprovalVOModel detailsModel = GsonUtils.parseFromJson(json, QtgCheckOutHousingApprovalVOModel.class);
                if (detailsModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }

                if (!"200".equals(detailsModel.getCode())) {
                    ToasterUtils.show(detailsModel.getMessage());
                    return;
                }
                if (detailsModel.getData() == null) {
                    return;
                }
                // mDetails is set before showDetails runs; showHousing checks this same field, so
                // a late housing response no longer overwrites the fee totals.
                mDetails = detailsModel.getData();
                showDetails();
            }

            @Override
            public void Before() {
                QtgLordTenantCheckOutlApprovalActivity.this.showProgressDialog();
            }

            @Override
            public void Finished() {
                QtgLordTenantCheckOutlApprovalActivity.this.removeProgressDialog();
            }
        });
    }

    /**
     * Both requests start at once and their callbacks can arrive in either order. showHousing and
     * showDetails both write tvYtyj, tvShou, tvKou and tvShitui, but showHousing only seeds them
     * while no check-out details have arrived, so the check-out figures are kept in either order.
     */
    private void initData() {
        // The more-menu is shown here unconditionally; initLevel later hides it for users "1" and
        // "2" once the housing response has arrived.
        llRightButton.setVisibility(View.VISIBLE);
        ivRightBotton.setVisibility(View.VISIBLE);
        ivRightBotton.setImageResource(R.mipmap.black_more);
        // hywshRt is not in this list.
        setOnclickListeners(this, llRightButton, smRt, bhRt, sptgRt, tgNextRt);

        getLandlordInfo();
        getDetailsInfo();
    }

    /**
     * Fills the fee section from mDetails; numeric getters are joined with "" into strings and
     * passed through TextStringUtils.subZeroAndDot before display.
     */
    private void showDetails() {
        if (mDetails == null) {
            return;
        }
        Logger.d("showDetails: ", mDetails);
        tv_tui_xingzhi.setText(TextUtils.isEmpty(mDetails.getOutTypeName()) ? "" : mDetails.getOutTypeName());
        tvShuiNumber.setText(TextUtils.isEmpty(mDetails.getWaterStop() + "") ? "" : TextStringUtils.subZeroAndDot("" + mDetails.getWaterStop()));
        tvDianNumber.setText(TextUtils.isEmpty(mDetails.getElectricStop() + "") ? "" : TextStringUtils.subZeroAndDot("" + mDetails.getElectricStop()));
        tvQiNumber.setText(TextUtils.isEmpty(mDetails.getGasStop() + "") ? "" : TextStringUtils.subZeroAndDot("" + mDetails.getGasStop()));
        if (mDetails.getManageTime() != null) {
            // Treats both an empty value and the literal text "null" as blank, so a serialized
            // null from the server never appears on screen.
            tvWuguanTime.setText(!TextUtils.isEmpty(mDetails.getManageTime()) && !mDetails.getManageTime().equals("null") ? mDetails.getManageTime() : "");
        } else {
            tvWuguanTime.setText("");
        }
        tvYtyj.setText(TextUtils.isEmpty(mDetails.getBackDepositMoney() + "") ? "" : TextStringUtils.subZeroAndDot("" + mDetails.getBackDepositMoney()));
        tvSyfz.setText(TextUtils.isEmpty(mDetails.getBackRentsMoney() + "") ? "" : TextStringUtils.subZeroAndDot("" + mDetails.getBackRentsMoney()));
        tvQtyt.setText(TextUtils.isEmpty(mDetails.getBackAdvanceMoney() + "") ? "" : TextStringUtils.subZeroAndDot("" + mDetails.getBackAdvanceMoney()));
        tvShuiFee.setText(TextUtils.isEmpty(mDetails.getWaterMoney() + "") ? "" : TextStringUtils.subZeroAndDot("" + mDetails.getWaterMoney()));
        tvDianFee.setText(TextUtils.isEmpty(mDetails.getElectricMoney() + "") ? "" : TextStringUtils.subZeroAndDot("" + mDetails.getElectricMoney()));
        tvQiFee.setText(TextUtils.isEmpty(mDetails.getGasMoney() + "") ? "" : TextStringUtils.subZeroAndDot("" + mDetails.getGasMoney()));
        tvWuguanFee.setText(TextUtils.isEmpty(mDetails.getManageMoney() + "") ? "" : TextStringUtils.subZeroAndDot("" + mDetails.getManageMoney()));
        tvLajiFee.setText(TextUtils.isEmpty(mDetails.getGarbageMoney() + "") ? "" : TextStringUtils.subZeroAndDot("" + mDetails.getGarbageMoney()));
        tvPeichangFee.setText(TextUtils.isEmpty(mDetails.getCompensateMoney() + "") ? "" : TextStringUtils.subZeroAndDot("" + mDetails.getCompensateMoney()));
        tvQingjieFee.setText(TextUtils.isEmpty(mDetails.getCleanMoney() + "") ? "" : TextStringUtils.subZeroAndDot("" + mDetails.getCleanMoney()));
        tvOtherFee.setText(TextUtils.isEmpty(mDetails.getOtherFee() + "") ? "" : TextStringUtils.subZeroAndDot("" + mDetails.getOtherFee()));
        tvShou.setText(TextUtils.isEmpty(mDetails.getRetreatMoney() + "") ? "" : TextStringUtils.subZeroAndDot("" + mDetails.getRetreatMoney()));
        tvKou.setText(TextUtils.isEmpty(mDetails.getDeductionMoney() + "") ? "" : TextStringUtils.subZeroAndDot("" + mDetails.getDeductionMoney()));
        tvShitui.setText(TextUtils.isEmpty(mDetails.getRealRetreatMoney() + "") ? "" : TextStringUtils.subZeroAndDot("" + mDetails.getRealRetreatMoney()));
        tvMai.setText(TextUtils.isEmpty(mDetails.getSellingGoodMoney() + "") ? "" : TextStringUtils.subZeroAndDot("" + mDetails.getSellingGoodMoney()));
        tvNote.setText(!TextUtils.isEmpty(mDetails.getRemark() + "") ? mDetails.getRemark() : "");
    }

    /**
     * Fills the housing section from housingVO and then starts the stage and button setup through
     * initLevel; it must run on the main thread after housingVO is set.
     */
    public void showHousing() {
        //房源编号
        tvCodeNum.setText(TextUtils.isEmpty(housingVO.getHouseCode()) ? "" : housingVO.getHouseCode());

        //房源户型
        tvHuxing.setText(housingVO.getBedroom() + "室" + housingVO.getLivingroom() + "厅" + housingVO.getKitchen() + "厨" + housingVO.getBathroom() + "卫");

        tvHouseName.setText(TextUtils.isEmpty(housingVO.getHousingName()) ? "" : housingVO.getHousingName());

        tvPhoneNumber.setText(TextUtils.isEmpty(housingVO.getHousingPhone())
                ? "" : housingVO.getHousingPhone());
        tvCardNumber.setText(TextUtils.isEmpty(housingVO.getHousingCard())
                ? "" : housingVO.getHousingCard());

        tvInTime.setText(TextUtils.isEmpty(housingVO.getCreateTime()) ? "" : housingVO.getCreateTime());

        String price = "";
        businessVO.getBusinessType();
        if (!TextUtils.isEmpty(price)) {
            if (checkPermission("")) {
                price = TextStringUtils.subZeroAndDot(CommonUtils.formatEffectivePrice(housingVO.getJoePrice() + "")) + "元";
            } else {
                price = "***";
            }
        } else {
            price = TextStringUtils.subZeroAndDot(CommonUtils.formatEffectivePrice(housingVO.getJoePrice() + "")) + "元";
        }
        tvHouseMoney.setText(price);

        double depositMoney = housingVO.getDepositMoney();
        // The cast truncates toward zero, so a deposit of 1500.8 shows as "1500元" with no
        // rounding.
        tvDepositeMoney.setText((int) depositMoney + "元");
        tvStartTime.setText(TextUtils.isEmpty(housingVO.getHostingCreateTime()) ? "" : housingVO.getHostingCreateTime());
        tvEndTime.setText(TextUtils.isEmpty(housingVO.getHostingEndTime()) ? "" : housingVO.getHostingEndTime());
        String txt = YjwTools.getInstance().YMDTxt(housingVO.getContractYear(), housingVO.getContractMonth(), housingVO.getContractDay());
        tvContractTime.setText(txt);
        tvTuiTime.setText(TextUtils.isEmpty(housingVO.getOutTime()) ? "" : housingVO.getOutTime());
        // When the details have not arrived yet, the refund fields assume nothing was deducted:
        // with a deposit of 2000.0, tvKou shows "0" and tvShou and tvShitui both show the deposit
        // through ConvertUtil.roundOne(depositMoney, 2).
        if (mDetails == null) {
            tvYtyj.setText(TextStringUtils.subZeroAndDot(depositMoney + ""));
            tvShou.setText(ConvertUtil.roundOne(depositMoney, 2));
            tvKou.setText("0");
            tvShitui.setText(ConvertUtil.roundOne(depositMoney, 2));
        }

        // initLevel runs only from here, so the activity's approval state is never set up if the
        // housing request fails or returns no data.
        initLevel();
    }

    /**
     * Works out which stage the current user acts on. Level 1 uses status. Level 2 uses status
     * once firstStatus is 1; otherwise it uses firstStatus and switches approvalUrl to "初审".
     * Example: level 2 with firstStatus 0 gives statusResult 0 and 初审 endpoints. A level other
     * than 1 or 2 leaves statusResult at its previous value and approvalUrl at "终审".
     */
    private void initLevel() {
        if (businessVO.getLevel() == 1) {
            statusResult = businessVO.getStatus();
        } else if (businessVO.getLevel() == 2) {
            if (businessVO.getFirstStatus() == 1) {
                statusResult = businessVO.getStatus();
            } else {
                statusResult = businessVO.getFirstStatus();
                approvalUrl = "初审";
            }
        }

        // Users "1" and "2" never see the more-menu; for every other non-null value the branches
        // below all end with it visible.
        if (user.equals("1") || user.equals("2")) {
            llRightButton.setVisibility(View.GONE);
        } else {
            llRightButton.setVisibility(View.VISIBLE);
            if (user.equals("")) {
                llRightButton.setVisibility(View.VISIBLE);
            } else if (businessVO.getLevel() == 1) {
                llRightButton.setVisibility(View.VISIBLE);
            } else if (businessVO.getLevel() == 2 && businessVO.getFirstStatus() == 1) {
                llRightButton.setVisibility(View.VISIBLE);
            }
        }

        // setInitView shows the bottom bar whenever the record is open, so the user "3" check
        // below must come after it to hide the bar again.
        setInitView();

        if (user.equals("3")) {
            approvalBottomBar.setVisibility(View.GONE);
        } else {
            // The scan starts automatically only for a stage that is neither passed (1) nor
            // rejected (2), i.e. a pending one, and only for users other than "3".
            if (statusResult == 1 || statusResult == 2) {} else {
                // 进入后扫描，有异常会弹出弹出框，并且可以对异常进行处理
                QtgLordTenantCheckOutlApprovalActivity.this.scanApproval();
            }
            approvalBottomBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Starts by hiding every action button and the bar, so it can be re-run (as
     * initRestoreApproval does) without leftovers from an earlier status. Buttons appear only
     * while isClosed is 0: status 0 shows scan, reject and final pass; 1 shows scan only; 2 shows
     * scan and final pass. tgNextRt stays hidden in every case here.
     */
    private void setInitView() {
        smRt.setVisibility(View.GONE);
        bhRt.setVisibility(View.GONE);
        sptgRt.setVisibility(View.GONE);
        hywshRt.setVisibility(View.GONE);
        tgNextRt.setVisibility(View.GONE);
        approvalBottomBar.setVisibility(View.GONE);
        if (businessVO.getIsClosed() == 0) {
            approvalBottomBar.setVisibility(View.VISIBLE);
            if (statusResult == 0) {
                smRt.setVisibility(View.VISIBLE);
                bhRt.setVisibility(View.VISIBLE);
                sptgRt.setVisibility(View.VISIBLE);
            } else if (statusResult == 1) {
                smRt.setVisibility(View.VISIBLE);
            } else if (statusResult == 2) {
                smRt.setVisibility(View.VISIBLE);
                sptgRt.setVisibility(View.VISIBLE);
                hywshRt.setVisibility(View.GONE);
            }
        }

        // Shows the tip to user "3" on pending or rejected records; nothing here hides it again on
        // a later re-run.
        if (user.equals("3")) {
            if (statusResult == 0 || statusResult == 2) {
                tipTv.setVisibility(View.VISIBLE);
            }
        }

        initLevelData();
    }

    /**
     * Repeats the stage choice of initLevel to copy the matching auditor and rejection fields. It
     * then fills the header, so it must run after statusResult is settled.
     */
    private void initLevelData() {
        if (businessVO.getLevel() == 1) {
            // 终审
            setZsData();
        } else if (businessVO.getLevel() == 2) {
            if (businessVO.getFirstStatus() == 1) {
                // 被初审通过
                setZsData();
            } else {
                // 初审
                setCsData();
            }
        }

        setInitViewData();
    }

    //  赋值主审
    private void setZsData() {
        // Re-reads statusResult from the record; initRestoreApproval therefore resets the record's
        // status before calling setInitView, or this line would bring back the old value.
        statusResult = businessVO.getStatus();
        realAuditName = businessVO.getRealAuditName();
        auditTime = businessVO.getAuditTime();
        rejectName = businessVO.getRejectName();
        rejectTime = businessVO.getRejectTime();
        rejectRemark = businessVO.getRejectRemark();
    }

    //  赋值初审
    private void setCsData() {
        statusResult = businessVO.getFirstStatus();
        realAuditName = businessVO.getFirstRealAuditName();
        auditTime = businessVO.getFirstAuditTime();
        rejectName = businessVO.getFirstRejectName();
        rejectTime = businessVO.getFirstRejectTime();
        rejectRemark = businessVO.getFirstRejectRemark();
    }

    // 上部分的处理逻辑
    private void setInitViewData() {
        if (statusResult == 1) {
            bhYyLl.setVisibility(View.GONE);
            spContentLl.setVisibility(View.VISIBLE);
            spStateContent.setText("通过【" + realAuditName + "，" + auditTime + "】");
            // Passed and rejected headers use different text colors from Color.parseColor; the
            // rejected color is reused for the earlier-rejected note below.
            spStateContent.setTextColor(Color.parseColor("#3665C0"));
        } else if (statusResult == 2) {
            bhYyLl.setVisibility(View.VISIBLE);
            spContentLl.setVisibility(View.VISIBLE);
            spStateContent.setText("驳回【" + rejectName + "，" + rejectTime + "】");
            spStateContent.setTextColor(Color.parseColor("#FF6767"));
            bhYyContent.setText(rejectRemark);
        } else {
            if (!TextUtils.isEmpty(rejectRemark)) {
                // 有驳回原因的情况
                bhYyLl.setVisibility(View.VISIBLE);
                spContentLl.setVisibility(View.VISIBLE);
                spStateTitle.setVisibility(View.GONE);
                spStateContent.setText("本条数据曾经被驳回 " + rejectName + "，" + rejectTime);
                spStateContent.setTextColor(Color.parseColor("#FF6767"));
                bhYyContent.setText(rejectRemark);
            } else {
                bhYyLl.setVisibility(View.GONE);
                spContentLl.setVisibility(View.GONE);
            }
        }
    }

    // 扫描
    private void scanApproval() {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("approvalId", businessVO.getId());
        HttpUtils.get(this, HttpUrlW.scanApproval(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String json) {
                Logger.d("扫描异常 = " + json);
                ApprovalScanVOModel scanVOModel = GsonUtils.parseFromJson(json, ApprovalScanVOModel.class);
                if (scanVOModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }

                // Unlike the other callbacks this does not return on a non-"200" code: after the
                // toast, a response that still carries data opens the dialog, and an empty list
                // opens it too.
                if (!"200".equals(scanVOModel.getCode())) {
                    ToasterUtils.show(scanVOModel.getMessage());
                }
                if (scanVOModel.getData() == null) {
                    return;
                }
                // The dialog receives the same list instance, so it is cleared and refilled rather
                // than replaced.
                scanVOList.clear();
                scanVOList.addAll(scanVOModel.getData());
                new SpErrorSmDialog(QtgLordTenantCheckOutlApprovalActivity.this, businessVO.getId(), "房东退房异常审批", scanVOList).show(getSupportFragmentManager(), "SpErrorSmDialog");
            }

            @Override
            public void Before() {
                QtgLordTenantCheckOutlApprovalActivity.this.showProgressDialog();
            }

            @Override
            public void Finished() {
                QtgLordTenantCheckOutlApprovalActivity.this.removeProgressDialog();
            }
        });
    }

    /**
     * Builds the JSON body for approval. In the 终审 stage isPass becomes status, isFINAL becomes
     * isNext, and approvalStatus, time and user are set only when non-empty. In the 初审 stage
     * isFINAL is ignored.
     */
    private String initDTO(int isPass, int isFINAL, String msg) {
        String dtoString = "";
        if (approvalUrl.equals("终审")) {
            UpdateApprovalStatusDTO statusDTO = new UpdateApprovalStatusDTO();
            if (!TextUtils.isEmpty(approvalStatus)) {
                statusDTO.setApprovalStatus(approvalStatus);
            }
            statusDTO.setId(businessVO.getId());
            statusDTO.setIsNext(isFINAL);
            statusDTO.setRejectRemark(msg);
            statusDTO.setStatus(isPass);
            statusDTO.setStoreId(storeId);
            if (!TextUtils.isEmpty(time)) {
                statusDTO.setTime(time);
            }
            statusDTO.setType(type);
            if (!TextUtils.isEmpty(user)) {
                statusDTO.setUser(user);
            }
            Gson gson = new Gson();
            dtoString = gson.toJson(statusDTO);
        } else if (approvalUrl.equals("初审")) {
            UpdateOneApprovalStatusDTO statusOneDTO = new UpdateOneApprovalStatusDTO();
            statusOneDTO.setFirstRejectRemark(msg);
            // 初审状态：通过为3，驳回为4
            int isStatus = 0;
            // Maps the button code onto the 初审 status values: pass 1 becomes 3, reject 2 becomes
            // 4, anything else stays 0.
            if (isPass == 1) {
                isStatus = 3;
            } else if (isPass == 2) {
                isStatus = 4;
            }
            statusOneDTO.setFirstStatus(isStatus);
            statusOneDTO.setId(businessVO.getId());
            Gson gson = new Gson();
            dtoString = gson.toJson(statusOneDTO);
        }
        return dtoString;
    }

    /**
     * 点击了通过/驳回按钮
     */
    private void approval(final int isPass, final int isFINAL, final String msg) {
        String urlString = "";
        if (approvalUrl.equals("终审")) {
            urlString = HttpUrlW.approval();
        } else if (approvalUrl.equals("初审")) {
            urlString = HttpUrlQtg.approval();
        }
        HttpUtils.post(this, urlString, initDTO(isPass, isFINAL, msg), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String json) {
                Logger.d("审批 = " + json);
                ApprovalBusinessVODTO businessVODTO = GsonUtils.parseFromJson(json, ApprovalBusinessVODTO.class);
                if (businessVODTO == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // The server message is toasted for every parsed response; only a "200" code posts
                // the event and closes the page, otherwise the user stays here to retry.
                ToasterUtils.show(businessVODTO.getMessage());
                if ("200".equals(businessVODTO.getCode())) {
                    // 返回码等于200，关闭当前页面，发送eventbus通知，刷新列表页
                    if (isPass == 2) {
                        // 驳回
                        EventBus.getDefault().post(new EventBusModel("驳回", "Approval", businessVO));
                    } else if (isPass == 1) {
                        // 通过
                        EventBus.getDefault().post(new EventBusModel("通过", "Approval", businessVO));
                    }
                    // finish runs after the event is posted, so list screens receive the updated
                    // businessVO before this page closes.
                    QtgLordTenantCheckOutlApprovalActivity.this.finish();
                }
            }

            @Override
            public void Before() {
                QtgLordTenantCheckOutlApprovalActivity.this.showProgressDialog();
            }

            @Override
            public void Finished() {
                QtgLordTenantCheckOutlApprovalActivity.this.removeProgressDialog();
            }
        });
    }

    /**
     * 还原为未审批 按钮
     */
    private void restoreApproval() {
        String urlString = "";
        if (approvalUrl.equals("终审")) {
            urlString = HttpUrlW.restoreApproval();
        } else if (approvalUrl.equals("初审")) {
            urlString = HttpUrlQtg.restoreApproval();
        }
        HttpParams params = HttpUtils.getHttpParams();
        params.put("approvalId", businessVO.getId());
        HttpUtils.post(this, urlString, params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String json) {
                Logger.d("还原为未审批 = " + json);
                CommonWorkResult result = GsonUtils.parseFromJson(json, CommonWorkResult.class);
                if (result == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                ToasterUtils.show(result.getMessage());
                if ("200".equals(result.getCode())) {
                    QtgLordTenantCheckOutlApprovalActivity.this.initRestoreApproval();
                }
            }

            @Override
            public void Before() {
                QtgLordTenantCheckOutlApprovalActivity.this.showProgressDialog();
            }

            @Override
            public void Finished() {
                QtgLordTenantCheckOutlApprovalActivity.this.removeProgressDialog();
            }
        });
    }

    /**
     * 还原为待审后的处理逻辑
     */
    private void initRestoreApproval() {
        if (businessVO.getLevel() == 1) {
            // 终审
            businessVO.setStatus(0);
            // Clearing the remark makes setInitViewData take its final branch and hide the
            // rejection panel instead of showing the earlier-rejected note.
            businessVO.setRejectRemark("");
        } else if (businessVO.getLevel() == 2) {
            if (businessVO.getFirstStatus() == 1) {
                // 被初审通过
                businessVO.setStatus(0);
                businessVO.setRejectRemark("");
            } else {
                // 初审
                businessVO.setFirstStatus(0);
                businessVO.setFirstRejectRemark("");
            }
        }
        // statusResult and the record are both reset before setInitView, because initLevelData
        // inside it re-reads the status from businessVO.
        statusResult = 0;
        setInitView();
        EventBus.getDefault().post(new EventBusModel("还原", "Approval", businessVO));
    }


    /**
     * 弹出气泡框
     */
    private void setBubbleDialog(String deleteStr) {
        BubbleSpMoreDialog bubbleDialog = (BubbleSpMoreDialog) new BubbleSpMoreDialog(this, deleteStr).setClickedView(llRightButton);
        bubbleDialog.setClickListener(new BubbleSpMoreDialog.OnClickCustomButtonListener() {
            @Override    // 更新
            public void UpdatePosition() {
                QtgLordTenantCheckOutlApprovalActivity.this.updateTenant();
            }

            @Override    // 删除
            public void DelPosition() {
                if (user.equals("3")) {
                    // 可以删除自己的
                    QtgLordTenantCheckOutlApprovalActivity.this.deleteApproval();
                } else {
                    if (checkPermission("|agent_approval_delete_all|")) {
                        // 可以删除所有的
                        QtgLordTenantCheckOutlApprovalActivity.this.deleteApproval();
                    } else {
                        ToasterUtils.show(getString(R.string.auth_tip));
                    }
                }
            }
        });
        bubbleDialog.setCanceledOnTouchOutside(false);
        bubbleDialog.show();
    }

    /**
     * 删除
     */
    private void deleteApproval() {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("approvalId", businessVO.getId());
        HttpUtils.post(this, HttpUrlW.deleteApproval(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String json) {
                Logger.d("删除审批 = " + json);
                CommonWorkResult result = GsonUtils.parseFromJson(json, CommonWorkResult.class);
                if (result == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                ToasterUtils.show(result.getMessage());
                if ("200".equals(result.getCode())) {
                    QtgLordTenantCheckOutlApprovalActivity.this.finish();
                    EventBus.getDefault().post(new EventBusModel("删除", "Approval"));
                }
            }

            @Override
            public void Before() {
                QtgLordTenantCheckOutlApprovalActivity.this.showProgressDialog();
            }

            @Override
            public void Finished() {
                QtgLordTenantCheckOutlApprovalActivity.this.removeProgressDialog();
            }
        });
    }

    /**
     * 跳转到房东退房页面
     */
    private void updateTenant() {
        QtgLordTenantCheckOutlApprovalActivity.this.startActivity(new Intent(this, QtgLandlordCheckOutActivity.class)
                .putExtra("housingId", businessVO.getHousingId()));
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_lord_tenant_check_out_approval;
    }
}
