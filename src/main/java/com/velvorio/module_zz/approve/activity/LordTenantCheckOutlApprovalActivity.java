/*
 * Shows one landlord check-out approval record and lets the reviewer act on it. initView reads the
 * record and the caller's context from the launching Intent, binds the views, then hands off to
 * initData. initData wires the clicks, sets up the header and the bottom bar, and starts two
 * separate GET requests: one for the housing record, drawn by showHousing, and one for the
 * check-out figures, drawn by showDetails. Either reply can arrive first and both write into the
 * same refund TextViews, so showHousing writes its defaults only while mDetails is still null.
 * Approve, reject, restore and delete each call the server; on code "200" they update businessVO,
 * post an EventBusModel, and then redraw or close the screen.
 */
package com.velvorio.module_zz.approve.activity;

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
import com.velvorio.module_all.activity.LandlordCheckOutActivity;
import com.velvorio.module_all.dialog.BubbleSpMoreDialog;
import com.velvorio.module_all.dialog.SpBhyyDialog;
import com.velvorio.module_all.dialog.SpErrorSmDialog;
import com.velvorio.module_zz.approve.mode.CheckOutHousingApprovalVO;
import com.velvorio.module_zz.approve.mode.CheckOutHousingApprovalVOModel;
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
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.CommonUtils;
import com.velvorio.tools.ConvertUtil;
import com.velvorio.tools.DateUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.MdUtils;
import com.velvorio.tools.PreferencesUtils;
import com.velvorio.tools.TextStringUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.tools.YjwTools;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implementing View.OnClickListener lets one onClick handle the header's more button and all five
 * action buttons that initData registers.
 */
public class LordTenantCheckOutlApprovalActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The approval status, user, time, storeId and type come from the launching Intent. approval
     * copies them back into its DTO, and MdUtils receives them when moving on to the next record.
     */
    private String approvalStatus;
    /**
     * Role code compared against "1", "2" and "3" in initData, setInitView and the delete menu. It
     * is dereferenced with equals and no null check, so the launching Intent must supply it.
     */
    private String user;
    private String time;
    private String storeId;
    private String type;
    /**
     * The approval record on screen. Every request reads its id, housingId, businessType or
     * sourceId, and approval and restoreApproval change its status fields in place before posting
     * it on EventBus.
     */
    private ApprovalBusinessVO businessVO = null;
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
    /**
     * bhRt, hywshRt, sptgRt and tgNextRt, together with smRt, get their visibility only from
     * setInitView, based on businessVO.getStatus(): 0 pending, 1 approved, 2 rejected.
     */
    private RoundTextView bhRt;
    private RoundTextView hywshRt;
    private RoundTextView sptgRt;
    private RoundTextView tgNextRt;
    private LinearLayout llPfdk;
    private LinearLayout llPgsk;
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
    private TextView tv_tui_xingzhi;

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

    private TextView tipTv;
    /**
     * Wraps the action buttons; its final visibility comes from the permission check at the end of
     * the visibility steps in initData.
     */
    private LinearLayout approvalBottomBar;

    /**
     * Filled only by getLandlordInfo's success callback. showHousing reads it without a null
     * check, so showHousing must run only after that assignment.
     */
    private CheckOutHousingVO housingVO;
    /**
     * A single list that scanApproval clears and refills before handing it to SpErrorSmDialog, so
     * each dialog gets only the latest scan result.
     */
    private List<ApprovalScanVO> scanVOList = new ArrayList<>();

    @Override
    public int getLayoutResource() {
        return R.layout.activity_lord_tenant_check_out_approval;
    }

    @Override
    protected void initView() {
        setUseCommonHeadLayout(true);
        setTitle("房东退房审批");
        // Every extra is read once here. The cast on getSerializableExtra expects the caller to
        // have stored an ApprovalBusinessVO, and every later method uses businessVO without a null
        // check.
        approvalStatus = getIntent().getStringExtra("approvalStatus");
        user = getIntent().getStringExtra("user");
        time = getIntent().getStringExtra("time");
        storeId = getIntent().getStringExtra("storeId");
        type = getIntent().getStringExtra("type");
        businessVO = (ApprovalBusinessVO) getIntent().getSerializableExtra("ApprovalBusinessVO");
        commenBackBtn = (LinearLayout) findViewById(R.id.commen_back_btn);
        activityTitle = (TextView) findViewById(R.id.activity_title);
        llRightButton = (LinearLayout) findViewById(R.id.ll_right_button);
        ivRightBotton = (ImageView) findViewById(R.id.iv_right_botton);
        tvRightButton = (TextView) findViewById(R.id.tv_right_button);
        spContentLl = (LinearLayout) findViewById(R.id.sp_content_ll);
        spStateLl = (LinearLayout) findViewById(R.id.sp_state_ll);
        spStateTitle = (TextView) findViewById(R.id.sp_state_title);
        spStateContent = (TextView) findViewById(R.id.sp_state_content);
        bhYyLl = (LinearLayout) findViewById(R.id.bh_yy_ll);
        bhYyTitle = (TextView) findViewById(R.id.bh_yy_title);
        bhYyContent = (TextView) findViewById(R.id.bh_yy_content);
        smRt = (RoundTextView) findViewById(R.id.sm_rt);
        bhRt = (RoundTextView) findViewById(R.id.bh_rt);
        sptgRt = (RoundTextView) findViewById(R.id.sptg_rt);
        tgNextRt = (RoundTextView) findViewById(R.id.tg_next_rt);
        llPfdk = (LinearLayout) findViewById(R.id.ll_pfdk);
        llPgsk = (LinearLayout) findViewById(R.id.ll_pgsk);
        tvCodeNum = (TextView) findViewById(R.id.tv_code_num);
        tvHuxing = (TextView) findViewById(R.id.tv_huxing);
        tvHouseName = (TextView) findViewById(R.id.tv_house_name);
        tvPhoneNumber = (TextView) findViewById(R.id.tv_phone_number);
        tvCardNumber = (TextView) findViewById(R.id.tv_card_number);
        tvInTime = (TextView) findViewById(R.id.tv_in_time);
        tvHouseMoney = (TextView) findViewById(R.id.tv_house_money);
        tvDepositeMoney = (TextView) findViewById(R.id.tv_deposite_money);
        tvStartTime = (TextView) findViewById(R.id.tv_start_time);
        tvEndTime = (TextView) findViewById(R.id.tv_end_time);
        tvContractTime = (TextView) findViewById(R.id.tv_contract_time);
        llTuiTime = (LinearLayout) findViewById(R.id.ll_tui_time);
        tvTuiTime = (TextView) findViewById(R.id.tv_tui_time);
        tvShuiNumber = (TextView) findViewById(R.id.tv_shui_number);
        tvDianNumber = (TextView) findViewById(R.id.tv_dian_number);
        tvQiNumber = (TextView) findViewById(R.id.tv_qi_number);
        llWuguanMe = (LinearLayout) findViewById(R.id.ll_wuguan_me);
        tvWuguanTime = (TextView) findViewById(R.id.tv_wuguan_time);
        tvYtyj = (TextView) findViewById(R.id.tv_ytyj);
        tvSyfz = (TextView) findViewById(R.id.tv_syfz);
        tvQtyt = (TextView) findViewById(R.id.tv_qtyt);
        tvMai = (TextView) findViewById(R.id.tv_mai);
        tvShuiFee = (TextView) findViewById(R.id.tv_shui_fee);
        tvDianFee = (TextView) findViewById(R.id.tv_dian_fee);
        tvQiFee = (TextView) findViewById(R.id.tv_qi_fee);
        tvWuguanFee = (TextView) findViewById(R.id.tv_wuguan_fee);
        tvLajiFee = (TextView) findViewById(R.id.tv_laji_fee);
        tvPeichangFee = (TextView) findViewById(R.id.tv_peichang_fee);
        tvQingjieFee = (TextView) findViewById(R.id.tv_qingjie_fee);
        tvOtherFee = (TextView) findViewById(R.id.tv_other_fee);
        tvShou = (TextView) findViewById(R.id.tv_shou);
        tvKou = (TextView) findViewById(R.id.tv_kou);
        tvShitui = (TextView) findViewById(R.id.tv_shitui);
        tvNote = (TextView) findViewById(R.id.tv_note);
        tvLength = (TextView) findViewById(R.id.tv_length);
        tv_tui_xingzhi = (TextView) findViewById(R.id.tv_tui_xingzhi);
        hywshRt = (RoundTextView) findViewById(R.id.hywsh_rt);
        tipTv = (TextView) findViewById(R.id.tip_tv);
        approvalBottomBar = (LinearLayout) findViewById(R.id.approval_bottom_bar);
        // initData has to come after all the findViewById calls, because it changes those views
        // and starts the requests whose replies fill them.
        initData();
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id. Reject first opens SpBhyyDialog and calls approval(2, 0, reason)
        // only when the dialog returns the entered reason through endSave. Approve sends status 1
        // with isNext 0, and approve-next sends status 1 with isNext 1, both with an empty remark.
        switch (v.getId()) {
            case R.id.sm_rt: // 扫描异常
                scanApproval();
                break;
            case R.id.bh_rt: // 驳回
                SpBhyyDialog dialog = new SpBhyyDialog(LordTenantCheckOutlApprovalActivity.this, new SpBhyyListener() {
                    @Override
                    public void endSave(String msgContent) {
                        approval(2, 0, msgContent);
                    }
                });
                // The dialog is shown through the support fragment manager under the tag
                // SpBhyyDialog, which lets the result reach endSave after user input rather than
                // synchronously.
                dialog.show(getSupportFragmentManager(), "SpBhyyDialog");
                break;
            case R.id.ll_right_button: // 更多
                setBubbleDialog("删除");
                break;
            case R.id.hywsh_rt: // 还原为未审核
                restoreApproval();
                break;
            case R.id.sptg_rt: // 审批通过
                approval(1, 0, "");
                break;
            case R.id.tg_next_rt: // 通过并处理下一条
                approval(1, 1, "");
                break;
        }
    }

    /**
     * 获取房源信息
     */
    public void getLandlordInfo() {
        // Starts from the shared defaults of HttpUtils.getHttpParams, adds housingId and
        // businessType, and sends a GET to HttpUrl.getHousing(). Before and Finished wrap the call
        // in the progress dialog.
        HttpParams params = HttpUtils.getHttpParams();
        params.put("housingId", businessVO.getHousingId());
        params.put("businessType", businessVO.getBusinessType());
        HttpUtils.get(this, HttpUrl.getHousing(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(final String s) {
                Logger.d(s);
                // A null parse result or a code other than "200" stops here with a toast. A reply
                // whose data is null stops silently and leaves the screen unchanged.
                CheckOutHousingVOModel voModel = GsonUtils.parseFromJson(s, CheckOutHousingVOModel.class);
                if (voModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // The constant "200" comes first in the comparison, so a null code goes to the
                // message branch instead of throwing.
                if (!"200".equals(voModel.getCode())) {
                    ToasterUtils.show(voModel.getMessage());
                    return;
                }
                if (voModel.getData() == null) {
                    return;
                }
                // The field is set before showHousing because showHousing reads housingVO directly
                // rather than taking it as a parameter.
                housingVO = voModel.getData();
                showHousing();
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

    // 退房详情
    private CheckOutHousingApprovalVO mDetails;

    /**
     * 获得退房详情
     */
    public void getDetailsInfo() {

        HttpParams params = HttpUtils.getHttpParams();
        params.put("housingId", businessVO.getHousingId());
        params.put("businessType", businessVO.getBusinessType());
        // The record's sourceId is sent as checkOutId, so the figures fetched belong to the
        // check-out entry under review and not just to the housing.
        params.put("checkOutId", businessVO.getSourceId());


        HttpUtils.get(this, HttpUrl.getCheckOutDetails(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(final String s) {
                Logger.d(s);
                CheckOutHousingApprovalVOModel voModel = GsonUtils.parseFromJson(s, CheckOutHousingApprovalVOModel.class);
                if (voModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!"200".equals(voModel.getCode())) {
                    ToasterUtils.show(voModel.getMessage());
                    return;
                }
                if (voModel.getData() == null) {
                    return;
                }
                // Storing the data before calling showDetails matters twice. showDetails reads the
                // field, and a showHousing that runs later sees it non-null and keeps these
                // figures.
                mDetails = voModel.getData();
                showDetails();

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

    private void initData() {
        // The more button is shown first and then hidden for user "1" or "2". Deleting can only be
        // reached through this button.
        llRightButton.setVisibility(View.VISIBLE);
        ivRightBotton.setVisibility(View.VISIBLE);
        ivRightBotton.setImageResource(R.mipmap.black_more);
        // Registers this activity as the listener for all six clickable views in one call; onClick
        // tells them apart by id.
        setOnclickListeners(this, llRightButton, smRt, bhRt, sptgRt, tgNextRt, hywshRt);
        if (user.equals("1") || user.equals("2")) { // 不显示更多
            llRightButton.setVisibility(View.GONE);
        }
        if (approvalStatus != null) {
            approvalBottomBar.setVisibility(approvalStatus.equals("1") ? View.GONE : View.VISIBLE);
        } else {
            approvalBottomBar.setVisibility(View.GONE);
        }
        if (!user.equals("3") && !user.equals("2")) {
            approvalBottomBar.setVisibility(View.GONE);
        }
        // 底部审批栏最终只由退房审批权限决定
        approvalBottomBar.setVisibility(checkPermission("|approval_store_h_out|") ? View.VISIBLE : View.GONE);
        // The two requests do not wait for each other, so their replies can arrive in either
        // order. The mDetails test in showHousing keeps the shared refund fields right either way.
        getLandlordInfo();
        getDetailsInfo();
    }

    private void showDetails() {
        // Returns early when no details exist, so an early call leaves the fields as showHousing
        // set them.
        if (mDetails == null) return;
        tv_tui_xingzhi.setText(TextUtils.isEmpty(mDetails.getOutTypeName()) ? "" : mDetails.getOutTypeName());//退房性质
        // Each figure is turned into a String by concatenating it with "" and then passed through
        // TextStringUtils.subZeroAndDot. Every meter reading and money field below follows the
        // same pattern.
        tvShuiNumber.setText(TextUtils.isEmpty(mDetails.getWaterStop() + "") ? "" : TextStringUtils.subZeroAndDot(mDetails.getWaterStop() + ""));//水表度数
        tvDianNumber.setText(TextUtils.isEmpty(mDetails.getElectricStop() + "") ? "" : TextStringUtils.subZeroAndDot(mDetails.getElectricStop() + ""));//电表度数
        tvQiNumber.setText(TextUtils.isEmpty(mDetails.getGasStop() + "") ? "" : TextStringUtils.subZeroAndDot(mDetails.getGasStop() + ""));//气表度数
        tvWuguanTime.setText(TextUtils.isEmpty(mDetails.getManageTime() + "") ? "" : TextStringUtils.subZeroAndDot(mDetails.getManageTime() + ""));//物业履行时限
        tvYtyj.setText(TextUtils.isEmpty(mDetails.getBackDepositMoney() + "") ? "" : TextStringUtils.subZeroAndDot(mDetails.getBackDepositMoney() + ""));//原退押金
        tvSyfz.setText(TextUtils.isEmpty(mDetails.getBackRentsMoney() + "") ? "" : TextStringUtils.subZeroAndDot(mDetails.getBackRentsMoney() + ""));//剩余房租
        tvQtyt.setText(TextUtils.isEmpty(mDetails.getBackAdvanceMoney() + "") ? "" : TextStringUtils.subZeroAndDot(mDetails.getBackAdvanceMoney() + ""));//其他预提
        tvShuiFee.setText(TextUtils.isEmpty(mDetails.getWaterMoney() + "") ? "" : TextStringUtils.subZeroAndDot(mDetails.getWaterMoney() + ""));//水费
        tvDianFee.setText(TextUtils.isEmpty(mDetails.getElectricMoney() + "") ? "" : TextStringUtils.subZeroAndDot(mDetails.getElectricMoney() + ""));//电费
        tvQiFee.setText(TextUtils.isEmpty(mDetails.getGasMoney() + "") ? "" : TextStringUtils.subZeroAndDot(mDetails.getGasMoney() + ""));//气费
        tvWuguanFee.setText(TextUtils.isEmpty(mDetails.getManageMoney() + "") ? "" : TextStringUtils.subZeroAndDot(mDetails.getManageMoney() + ""));//物业管理费
        tvLajiFee.setText(TextUtils.isEmpty(mDetails.getGarbageMoney() + "") ? "" : TextStringUtils.subZeroAndDot(mDetails.getGarbageMoney() + ""));//垃圾费
        tvPeichangFee.setText(TextUtils.isEmpty(mDetails.getCompensateMoney() + "") ? "" : TextStringUtils.subZeroAndDot(mDetails.getCompensateMoney() + ""));//赔偿费
        tvQingjieFee.setText(TextUtils.isEmpty(mDetails.getCleanMoney() + "") ? "" : TextStringUtils.subZeroAndDot(mDetails.getCleanMoney() + ""));//清洁费
        tvOtherFee.setText(TextUtils.isEmpty(mDetails.getOtherFee() + "") ? "" : TextStringUtils.subZeroAndDot(mDetails.getOtherFee() + ""));//其他收费
        // tvShou, tvKou and tvShitui are the same three views that showHousing fills with
        // deposit-based defaults. Writing them here replaces those defaults when this reply is the
        // second to arrive.
        tvShou.setText(TextUtils.isEmpty(mDetails.getRetreatMoney() + "") ? "" : TextStringUtils.subZeroAndDot(mDetails.getRetreatMoney() + ""));//受
        tvKou.setText(TextUtils.isEmpty(mDetails.getDeductionMoney() + "") ? "" : TextStringUtils.subZeroAndDot(mDetails.getDeductionMoney() + ""));//扣
        tvShitui.setText(TextUtils.isEmpty(mDetails.getRealRetreatMoney() + "") ? "" : TextStringUtils.subZeroAndDot(mDetails.getRealRetreatMoney() + ""));//实退
    }

    public void showHousing() {
        // Each text field falls back to an empty string when the housing value is null or empty,
        // so a missing value shows as blank instead of "null".
        tvCodeNum.setText(TextUtils.isEmpty(housingVO.getHouseCode()) ? "" : housingVO.getHouseCode());
        // Builds the room layout from four counts. For example, bedroom 2, livingroom 1, kitchen 1
        // and bathroom 1 give 2室1厅1厨1卫.
        tvHuxing.setText(housingVO.getBedroom() + "室" + housingVO.getLivingroom() + "厅" + housingVO.getKitchen() + "厨"
                + housingVO.getBathroom() + "卫");
        tvHouseName.setText(TextUtils.isEmpty(housingVO.getHousingName()) ? "" : housingVO.getHousingName());
        tvPhoneNumber.setText(TextUtils.isEmpty(housingVO.getHousingPhone()) ? "" : housingVO.getHousingPhone());
        tvCardNumber.setText(TextUtils.isEmpty(housingVO.getHousingCard()) ? "" : housingVO.getHousingCard());
        tvInTime.setText(TextUtils.isEmpty(housingVO.getCreateTime()) ? "" : housingVO.getCreateTime());

        businessVO.getBusinessType();
        String joe = "";
        if (!TextUtils.isEmpty(joe)) { // 权限处理
            joe = checkPermission("") ? TextStringUtils.subZeroAndDot(CommonUtils.formatEffectivePrice(housingVO.getJoePrice() + "")) + "元" : "***";
        } else {
            joe = TextStringUtils.subZeroAndDot(CommonUtils.formatEffectivePrice(housingVO.getJoePrice() + "")) + "元";
        }
        // The rent label takes the joe price, formats it with CommonUtils.formatEffectivePrice and
        // then TextStringUtils.subZeroAndDot, and appends 元.
        tvHouseMoney.setText(joe);
        double deposite = housingVO.getDepositMoney();
        // The int cast drops any fraction for this label only. A deposit of 1500.8 shows as 1500元,
        // while the refund defaults below still use the full double.
        tvDepositeMoney.setText((int) deposite + "元");
        tvStartTime.setText(TextUtils.isEmpty(housingVO.getHostingCreateTime()) ? "" : housingVO.getHostingCreateTime());
        tvEndTime.setText(TextUtils.isEmpty(housingVO.getHostingEndTime()) ? "" : housingVO.getHostingEndTime());
        // The contract term is built from separate year, month and day counts, which
        // YjwTools.YMDTxt joins into one text.
        tvContractTime.setText(YjwTools.getInstance().YMDTxt(housingVO.getContractYear(), housingVO.getContractMonth(), housingVO.getContractDay()));
        tvTuiTime.setText(TextUtils.isEmpty(housingVO.getOutTime()) ? "" : housingVO.getOutTime());


        // These four lines fill the deposit and refund fields from the housing record only while
        // no check-out details have arrived, so the figures of showDetails are kept in either order.
        if (mDetails == null) {
            tvYtyj.setText(TextStringUtils.subZeroAndDot(deposite + ""));
            // With no details yet, the received and actual-refund fields both get
            // ConvertUtil.roundOne(deposite, 2) and the deduction is 0. Until the details reply
            // arrives, the refund shown equals the whole deposit.
            tvShou.setText(ConvertUtil.roundOne(deposite, 2));
            tvKou.setText(0 + "");
            tvShitui.setText(ConvertUtil.roundOne(deposite, 2));
        }

        // Button visibility is worked out from the record only here and in restoreApproval, so it
        // first reflects businessVO once the housing reply has arrived.
        setInitView();
        // A pending record (status 0) starts the scan check on its own, which fetches the detected
        // anomalies and shows them in SpErrorSmDialog before the reviewer acts.
        if (businessVO.getStatus() == 0) {  // 未审批
            scanApproval();
        } else if (businessVO.getStatus() == 1) { // 已通过
            bhRt.setVisibility(View.GONE);
        }
    }

    /**
     * Hides all five action buttons first, then shows the set the current status allows. Calling
     * it again after a status change, as restoreApproval does, therefore leaves no button from the
     * old state visible. Status 0 shows scan, reject, approve and approve-next; 1 shows only scan;
     * 2 shows scan, approve and restore; any other value shows none.
     */
    private void setInitView() {
        smRt.setVisibility(View.GONE);
        bhRt.setVisibility(View.GONE);
        sptgRt.setVisibility(View.GONE);
        hywshRt.setVisibility(View.GONE);
        tgNextRt.setVisibility(View.GONE);
        if (businessVO.getStatus() == 0) { // 未审核
            smRt.setVisibility(View.VISIBLE);
            bhRt.setVisibility(View.VISIBLE);
            sptgRt.setVisibility(View.VISIBLE);
            tgNextRt.setVisibility(View.VISIBLE);
        } else if (businessVO.getStatus() == 1) { // 已审核
            smRt.setVisibility(View.VISIBLE);
        } else if (businessVO.getStatus() == 2) { // 已驳回
            smRt.setVisibility(View.VISIBLE);
            sptgRt.setVisibility(View.VISIBLE);
            hywshRt.setVisibility(View.VISIBLE);
        }
        // For user "3", a pending or rejected record shows tipTv. This method only ever sets it to
        // VISIBLE, not GONE.
        if (user.equals("3") && (businessVO.getStatus() == 0 || businessVO.getStatus() == 2)) {
            tipTv.setVisibility(View.VISIBLE);
        }

        // The banner shows the approver's name and time in blue for an approved record. For a
        // rejected record it shows the rejecter's name and time in red, along with the rejection
        // reason.
        if (businessVO.getStatus() == 1) { // 已通过
            bhYyLl.setVisibility(View.GONE);
            spContentLl.setVisibility(View.VISIBLE);
            spStateContent.setText("通过【" + businessVO.getRealAuditName() + "，" + businessVO.getAuditTime() + "】");
            spStateContent.setTextColor(Color.parseColor("#3665C0"));
        } else if (businessVO.getStatus() == 2) { // 已驳回
            bhYyLl.setVisibility(View.VISIBLE);
            spContentLl.setVisibility(View.VISIBLE);
            spStateContent.setText("驳回【" + businessVO.getRejectName() + "，" + businessVO.getRejectTime() + "】");
            spStateContent.setTextColor(Color.parseColor("#FF6767"));
            bhYyContent.setText(businessVO.getRejectRemark());
        } else {
            // A pending record that still has a rejection remark was rejected earlier and later
            // restored, so it keeps the red banner but hides its title. restoreApproval clears the
            // remark locally, so straight after a restore the else branch hides the banner.
            if (!TextUtils.isEmpty(businessVO.getRejectRemark())) {  // 被驳回
                bhYyLl.setVisibility(View.VISIBLE);
                spContentLl.setVisibility(View.VISIBLE);
                spStateTitle.setVisibility(View.GONE);
                spStateContent.setText("本条数据曾经被驳回 " + businessVO.getRejectName() + "，" + businessVO.getRejectTime());
                spStateContent.setTextColor(Color.parseColor("#FF6767"));
                bhYyContent.setText(businessVO.getRejectRemark());
            } else {
                bhYyLl.setVisibility(View.GONE);
                spContentLl.setVisibility(View.GONE);
            }
        }
    }

    //扫描异常
    private void scanApproval() {

        // Sends a GET with only approvalId. Unlike the other callbacks, a non-200 code here shows
        // the message but does not return, so any data in such a reply still opens the dialog.
        HttpParams params = HttpUtils.getHttpParams();
        params.put("approvalId", businessVO.getId());
        HttpUtils.get(this, HttpUrlW.scanApproval(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(final String s) {
                Logger.d("扫描异常 = " + s);
                ApprovalScanVOModel voModel = GsonUtils.parseFromJson(s, ApprovalScanVOModel.class);
                if (voModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!"200".equals(voModel.getCode())) {
                    ToasterUtils.show(voModel.getMessage());
                }
                if (voModel.getData() == null) {
                    return;
                }
                // Clearing before addAll keeps the shared list from piling up entries when the
                // scan runs again, whether automatically from showHousing or from the scan button.
                scanVOList.clear();
                scanVOList.addAll(voModel.getData());
                SpErrorSmDialog dialog = new SpErrorSmDialog(LordTenantCheckOutlApprovalActivity.this, businessVO.getId(),
                        "房东退房异常审批",
                        scanVOList);
                dialog.show(getSupportFragmentManager(), "SpErrorSmDialog");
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

    // 审批
    private void approval(int status, int isNext, String rejectRemark) {

        // approvalStatus, time and user go into the DTO only when they are non-empty; otherwise
        // those setters are skipped. storeId and type are copied as they are.
        UpdateApprovalStatusDTO dto = new UpdateApprovalStatusDTO();
        if (!TextUtils.isEmpty(approvalStatus)) {
            dto.setApprovalStatus(approvalStatus);
        }
        dto.setId(businessVO.getId());
        dto.setIsNext(isNext);
        dto.setRejectRemark(rejectRemark);
        dto.setStatus(status);
        dto.setStoreId(storeId);
        if (!TextUtils.isEmpty(time)) {
            dto.setTime(time);
        }
        dto.setType(type);
        if (!TextUtils.isEmpty(user)) {
            dto.setUser(user);
        }
        Gson gson = new Gson();
        // The DTO is sent as a JSON body serialized by Gson, while the other calls in this screen
        // send HttpParams.
        HttpUtils.post(this, HttpUrlW.approval(), gson.toJson(dto), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(final String s) {
                Logger.d("审批 = " + s);
                ApprovalBusinessVODTO voModel = GsonUtils.parseFromJson(s, ApprovalBusinessVODTO.class);
                if (voModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // Any reply that parses shows the server message, whether it succeeded or not.
                // Local state changes only on code "200".
                ToasterUtils.show(voModel.getMessage());
                if ("200".equals(voModel.getCode())) { // 修改对象
                    // The local record is updated to match the server. A reject stores the user
                    // name saved under "userName" in PreferencesUtils, the current time from
                    // DateUtils.getTime, and the reason. An approve stores the name and the audit
                    // time. The changed record is then posted on EventBus with its action label
                    // and "Approval".
                    if (status == 2) { // 驳回
                        businessVO.setStatus(2);
                        businessVO.setRejectName(PreferencesUtils.getString(LordTenantCheckOutlApprovalActivity.this, "userName"));
                        Calendar now = Calendar.getInstance();
                        businessVO.setRejectTime(DateUtils.getTime(now.getTime()));
                        businessVO.setRejectRemark(rejectRemark);
                        EventBus.getDefault().post(new EventBusModel("驳回", "Approval", businessVO));// 驳回
                    } else if (status == 1) { // 通过
                        businessVO.setStatus(1);
                        businessVO.setRealAuditName(PreferencesUtils.getString(LordTenantCheckOutlApprovalActivity.this, "userName"));
                        Calendar now = Calendar.getInstance();
                        businessVO.setAuditTime(DateUtils.getTime(now.getTime()));
                        EventBus.getDefault().post(new EventBusModel("通过", "Approval", businessVO));// 通过
                    }
                    // For approve-next, non-null data in the reply is the next record: this screen
                    // finishes and MdUtils opens that record with the same caller context. If the
                    // data is null, the screen stays open with its record already updated locally.
                    if (isNext == 1) {  // 处理下一条
                        if (voModel.getData() != null) {
                            LordTenantCheckOutlApprovalActivity.this.finish();
                            // 跳转
                            MdUtils.getInstance().setApprovalStartActivity(mContext, approvalStatus, user, time, storeId, type, businessVO, voModel.getData());
                        } else {
                            ToasterUtils.show("暂无下一条");
                        }
                    } else {
                        LordTenantCheckOutlApprovalActivity.this.finish();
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

    // 还原为未审批
    private void restoreApproval() {

        // Posts approvalId as form params. On success it resets the status to 0, clears the
        // remark, and calls setInitView again so the pending buttons come back without a reload,
        // then posts the restore event.
        HttpParams params = HttpUtils.getHttpParams();
        params.put("approvalId", businessVO.getId());
        HttpUtils.post(this, HttpUrlW.restoreApproval(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(final String s) {
                Logger.d("还原为未审批 = " + s);
                CommonWorkResult result = GsonUtils.parseFromJson(s, CommonWorkResult.class);
                if (result == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                ToasterUtils.show(result.getMessage());
                if ("200".equals(result.getCode())) { // 修改对象
                    businessVO.setStatus(0);
                    businessVO.setRejectRemark("");
                    setInitView();
                    EventBus.getDefault().post(new EventBusModel("还原", "Approval", businessVO));// 还原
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

    // 设置删除/修改弹框
    private void setBubbleDialog(String msg) {
        // msg is handed to BubbleSpMoreDialog, which is anchored to llRightButton and cannot be
        // dismissed by tapping outside it.
        BubbleSpMoreDialog bubbleDialog = new BubbleSpMoreDialog(LordTenantCheckOutlApprovalActivity.this, msg).setClickedView(llRightButton);
        bubbleDialog.setClickListener(new BubbleSpMoreDialog.OnClickCustomButtonListener() {
            @Override
            public void UpdatePosition() { // 修改
                // Edit opens LandlordCheckOutActivity with only the housingId; this screen stays
                // open beneath it.
                updateTenant();
            }

            @Override
            public void DelPosition() { // 删除
                // User "3" may delete straight away. Anyone else needs the "|approval_delete_all|"
                // permission, and without it they see the auth_tip string and nothing is sent.
                if (user.equals("3")) {
                    deleteApproval();
                } else if (checkPermission("|approval_delete_all|")) {
                    deleteApproval();
                } else {
                    ToasterUtils.show(getString(R.string.auth_tip));
                }
            }
        });
        bubbleDialog.setCanceledOnTouchOutside(false);
        bubbleDialog.show();
    }

    /**
     * 删除审批
     */
    private void deleteApproval() {
        // Sends approvalId as form params. On code "200" the screen finishes and then posts a
        // delete event that carries only the action labels and no record.
        HttpParams params = HttpUtils.getHttpParams();
        params.put("approvalId", businessVO.getId());

        HttpUtils.post(this, HttpUrlW.deleteApproval(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");

            }

            @Override
            public void OnSucceess(final String s) {
                Logger.d("删除审批 = " + s);
                CommonWorkResult result = GsonUtils.parseFromJson(s, CommonWorkResult.class);
                if (result == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                ToasterUtils.show(result.getMessage());
                if ("200".equals(result.getCode())) {
                    LordTenantCheckOutlApprovalActivity.this.finish();
                    EventBus.getDefault().post(new EventBusModel("删除", "Approval"));// 删除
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

    // 跳转到修改页面
    private void updateTenant() {
        // Only housingId is passed, so the edit screen finds the check-out from the housing and
        // not from this approval's id.
        Intent intent = new Intent(this, LandlordCheckOutActivity.class);
        intent.putExtra("housingId", businessVO.getHousingId());
        startActivity(intent);
    }


    /**
     * Joins the property address name and the door number, skipping either one when it is empty.
     * Both empty gives "". For example, "A" and "301" give "A301".
     */
    private String setTitle(ApprovalBusinessVO dataDTO) {
        String propertyAdrrName = "";
        if (!TextUtils.isEmpty(dataDTO.getPropertyAdrrName())) {
            propertyAdrrName += dataDTO.getPropertyAdrrName();
        }
        String doorNumber = dataDTO.getDoorNumber();
        if (!TextUtils.isEmpty(doorNumber)) {
            propertyAdrrName += doorNumber;
        }
        return propertyAdrrName;
    }
}
