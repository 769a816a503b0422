/*
 * Shows one approval record for a landlord house listing: the approval verdict taken from an
 * ApprovalBusinessVO, and the house, landlord and contract details loaded from the server.
 * newInstance keeps the VO in a field and in the arguments. initView restores the VO if needed,
 * registers for BillFinishEvent, binds every view and calls initData. initData starts the details
 * request and, without waiting for it, fills the verdict section from the VO through initLevel and
 * setInitView. A successful reply goes into detail and then through showLandlordData and setDetail
 * to showData, and each BillFinishEvent repeats that request.
 */
package com.velvorio.module_qtg.approve.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvorio.BaseFragment;
import com.velvorio.R;
import com.velvorio.listeners.FragmentReadyListener;
import com.velvorio.module_all.adapter.LandlordDetailDeliverAdapter;
import com.velvorio.module_all.adapter.LandlordDetailPayCostAdapter;
import com.velvorio.module_all.bean.HouseDetailsBean;
import com.velvorio.module_all.body.DetailsBody;
import com.velvorio.module_all.event.BillFinishEvent;
import com.velvorio.module_zz.model.ApprovalBusinessVO;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlAll;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.CommonUtils;
import com.velvorio.tools.ConvertUtil;
import com.velvorio.tools.StringUtils;
import com.velvorio.tools.TextStringUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.tools.WxUtils;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment is its own click listener for the three views wired in initView, and a main-thread
 * EventBus subscriber from initView until onDestroy.
 */
public class QtgLordTenantFdInfoFragment extends BaseFragment implements View.OnClickListener {
    private LandlordDetailPayCostAdapter payAdapter;
    private LandlordDetailDeliverAdapter deliverAdapter;
    private LandlordDetailPayCostAdapter costAdapter;
    /**
     * Holds the last successfully loaded details. A failed or empty reply leaves the previous
     * value in place, and showData dereferences it without a null check.
     */
    private HouseDetailsBean.DataBean detail;
    /**
     * Supplies the record id for the request and the verdict fields of both audit levels; every
     * path that reads it assumes it was set by newInstance or by the arguments restore in
     * initView.
     */
    private ApprovalBusinessVO businessVO = null;

    private int statusResult;//审批结果
    private String realAuditName;//审批人
    private String auditTime;//审批时间
    private String rejectName;//驳回人
    private String rejectTime;//驳回时间
    private String rejectRemark;//驳回原因

    private LinearLayout spContentLl,spStateLl,bhYyLl,jiaoge,llBdjg,llZxbdMode;
    private TextView spStateTitle,spStateContent,bhYyTitle,bhYyContent;
    private TextView tvStoreGroup, tvHouseType, tvHouseRoom, tvChannel,
            tvBuildingSpace, tvInnerSpace, tvSalesMan, tvHelper, tvInputMan, tvInputTime, tvLandlordName,
            tvCardType, tvCardNumber, tvBankName, tvBankNumber, tvReceiveName, tvPhoneNumber,
            tvStartTime, tvContractTime, tvEndTime, tvZlType, tvJoePrice, tvDepositeMoney ,tvIsBaoDi,tvBaoDiPrice,tvBaoDiMark,
            tvVacancyTime,tvGuanLiFei, tvFuWuFei ,tvRizuguanlifei , tvIncreseType, tvPayTime, tvConfig;
    private RecyclerView rvDeliver;
    private TextView zxStartTime,zhuangxiuTime, zxJieshuTime, zxHoshi, zxCaozuoren, zxCaozuoshijian ;
    private TextView tvNote;
    private TextView tvTitle,tvLandlordAddress,tvZxk,tvTxbl,tvChaoE,tvJbr,tvJbrdh,
            tvContractName,tvContractNum,tvUse,tvMortgage,tvGnfs,tvQsbh,tvGycq,tvLockMoney,tvWxjjMoney;
    private LinearLayout llQtgLandlordMsg;

    /**
     * The VO must be set before the fragment is shown, because initView reads it right away
     * (level, statuses, source id, title) and a missing VO ends in a NullPointerException there.
     * It is also kept in the arguments, for a recreated fragment.
     */
    public static QtgLordTenantFdInfoFragment newInstance(ApprovalBusinessVO businessVO) {
        QtgLordTenantFdInfoFragment fragment = new QtgLordTenantFdInfoFragment();
        fragment.setHousingId(businessVO);
        Bundle args = new Bundle();
        // The key must match the one read back in initView when the field is null.
        args.putSerializable("businessVO", businessVO);
        fragment.setArguments(args);
        return fragment;
    }

    private FragmentReadyListener readyListener;

    /**
     * Public entry that stores new details and repaints at once; it reads businessVO and every
     * bound view, so initView must have run first.
     */
    public void setDetail(HouseDetailsBean.DataBean detail) {
        this.detail = detail;
        businessVO.getBusinessType();
        showData();
    }

    public void setHousingId(ApprovalBusinessVO businessVO) {
        this.businessVO = businessVO;
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here ends event delivery for the rest of the fragment's life; the guard
        // matches the register-once check in initView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Any BillFinishEvent, whatever it carries, reloads the details; MAIN mode delivers it on the
     * main thread, where the request and its later view updates start.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshLandlord(BillFinishEvent eventCode) {
        getLandlord();
    }
    @Override
    protected void initView() {
        // After recreation the field starts null while the arguments still hold the VO, so it is
        // read back before any code below touches it.
        if (businessVO == null && getArguments() != null) {
            setHousingId((ApprovalBusinessVO) getArguments().getSerializable("businessVO"));
        }
        // EventBus throws if the same subscriber registers twice, so this check keeps a repeated
        // initView from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        tvTitle = findViewById(R.id.tv_title);
        tvStoreGroup = findViewById(R.id.tv_store_group);
        tvHouseType = findViewById(R.id.tv_house_type);
        tvHouseRoom = findViewById(R.id.tv_house_room);
        tvChannel = findViewById(R.id.tv_channel);
        tvBuildingSpace = findViewById(R.id.tv_building_space);
        tvInnerSpace = findViewById(R.id.tv_inner_space);
        tvSalesMan = findViewById(R.id.tv_sales_man);
        tvHelper = findViewById(R.id.tv_helper);
        tvInputMan = findViewById(R.id.tv_input_man);
        tvInputTime = findViewById(R.id.tv_input_time);
        tvLandlordName = findViewById(R.id.tv_landlord_name);
        tvCardType = findViewById(R.id.tv_card_type);
        tvCardNumber = findViewById(R.id.tv_card_number);
        tvBankName = findViewById(R.id.tv_bank_name);
        tvBankNumber = findViewById(R.id.tv_bank_number);
        tvReceiveName = findViewById(R.id.tv_receive_name);
        tvPhoneNumber = findViewById(R.id.tv_phone_number);
        tvStartTime = findViewById(R.id.tv_start_time);
        tvContractTime = findViewById(R.id.tv_contract_time);
        tvEndTime = findViewById(R.id.tv_end_time);
        tvZlType = findViewById(R.id.tv_zl_type);
        tvJoePrice = findViewById(R.id.tv_joe_price);
        tvDepositeMoney = findViewById(R.id.tv_deposite_money);
        tvIsBaoDi = findViewById(R.id.tv_isBaoDi);
        tvBaoDiPrice = findViewById(R.id.tv_BaoDi_price);
        tvBaoDiMark = findViewById(R.id.tv_BaoDi_mark);
        tvVacancyTime = findViewById(R.id.tv_vacancy_time);
        tvGuanLiFei = findViewById(R.id.tv_guanLiFei);
        tvFuWuFei = findViewById(R.id.tv_fuWuFei);
        tvRizuguanlifei = findViewById(R.id.tv_rizuguanlifei);
        tvIncreseType = findViewById(R.id.tv_increse_type);
        tvPayTime = findViewById(R.id.tv_pay_time);
        jiaoge = findViewById(R.id.jiaoge);
        rvDeliver = findViewById(R.id.rv_deliver);
        tvConfig = findViewById(R.id.tv_config);
        zxStartTime = findViewById(R.id.zxStartTime);
        zhuangxiuTime = findViewById(R.id.zhuangxiuTime);
        zxJieshuTime = findViewById(R.id.zxJieshuTime);
        zxHoshi = findViewById(R.id.zxHoshi);
        zxCaozuoren = findViewById(R.id.zxCaozuoren);
        zxCaozuoshijian = findViewById(R.id.zxCaozuoshijian);
        tvNote =findViewById(R.id.tv_note);

        spContentLl = findViewById(R.id.sp_content_ll);
        spStateLl = findViewById(R.id.sp_state_ll);
        spStateTitle = findViewById(R.id.sp_state_title);
        spStateContent = findViewById(R.id.sp_state_content);
        bhYyLl = findViewById(R.id.bh_yy_ll);
        bhYyTitle = findViewById(R.id.bh_yy_title);
        bhYyContent = findViewById(R.id.bh_yy_content);

        llQtgLandlordMsg = findViewById(R.id.ll_qtg_landlord_msg);
        tvLandlordAddress = findViewById(R.id.tv_landlord_address);
        tvContractName = findViewById(R.id.tv_contract_name);
        tvContractNum = findViewById(R.id.tv_contract_num);
        tvMortgage = findViewById(R.id.tv_mortgage);
        tvUse = findViewById(R.id.tv_use);
        tvGnfs = findViewById(R.id.tv_gnfs);
        tvQsbh = findViewById(R.id.tv_qsbh);
        tvGycq = findViewById(R.id.tv_gycq);
        tvChaoE = findViewById(R.id.tv_chao_e);
        tvJbr = findViewById(R.id.tv_jbr);
        tvJbrdh = findViewById(R.id.tv_jbrdh);
        llBdjg = findViewById(R.id.ll_bdjg);
        llZxbdMode = findViewById(R.id.ll_zxbd_mode);
        tvZxk = findViewById(R.id.tv_zxk);
        tvTxbl = findViewById(R.id.tv_txbl);
        tvLockMoney = findViewById(R.id.tv_lock_money);
        tvWxjjMoney = findViewById(R.id.tv_wxjj_money);

        // The landlord-message block is forced visible whatever its layout default is.
        llQtgLandlordMsg.setVisibility(View.VISIBLE);

        // These three views send their clicks to onClick.
        tvIncreseType.setOnClickListener(this);
        tvPhoneNumber.setOnClickListener(this);
        tvContractNum.setOnClickListener(this);
        // Runs last because both steps inside write to the views bound above.
        initData();
    }

    private void initData() {
        // The request is asynchronous, so initLevel runs before the details arrive; the verdict
        // section uses only the VO and does not wait for them.
        getLandlord();
        initLevel();
    }

    private void initLevel() {
        // Level 1 uses the final-audit fields. Level 2 uses them only once the first audit passed
        // (firstStatus 1), and otherwise the first-audit fields. Example: level 2 with firstStatus
        // 2 loads the first-instance rejection, so statusResult becomes 2. Any other level leaves
        // the fields as they were, initially 0 and null, which setInitView shows as a hidden
        // section.
        if (businessVO.getLevel() == 1) {
            setZsData();
        } else if (businessVO.getLevel() == 2) {
            if (businessVO.getFirstStatus() == 1) {
                setZsData();
            } else {
                setCsData();
            }
        }
          /*
        审批状态
            1已通过，2已驳回
         */
        setInitView();

    }

    //终审数据
    private void setZsData() {
        // Copies the final-audit verdict into the shared fields that setInitView reads.
        statusResult = businessVO.getStatus();
        realAuditName = businessVO.getRealAuditName();
        auditTime = businessVO.getAuditTime();
        rejectName = businessVO.getRejectName();
        rejectTime = businessVO.getRejectTime();
        rejectRemark = businessVO.getRejectRemark();
    }

    //初审数据
    private void setCsData() {
        statusResult = businessVO.getFirstStatus();
        realAuditName = businessVO.getFirstRealAuditName();
        auditTime = businessVO.getFirstAuditTime();
        rejectName = businessVO.getFirstRejectName();
        rejectTime = businessVO.getFirstRejectTime();
        rejectRemark = businessVO.getFirstRejectRemark();
    }

    //初始化页面数据
    private void setInitView(){
        // Status 1 shows the approver and time in blue. Status 2 shows the rejecter, time and
        // reason in red. Any other status shows a red past-rejection notice, with the title
        // hidden, when a reject reason exists, and otherwise hides the whole section. Null names
        // or times are concatenated as the text null.
        if (statusResult == 1) {//通过
            bhYyLl.setVisibility(View.GONE);
            spContentLl.setVisibility(View.VISIBLE);
            spStateContent.setText("通过【" + realAuditName + "，" + auditTime + "】");
            spStateContent.setTextColor(Color.parseColor("#3665C0"));
        } else if (statusResult == 2) {//驳回
            bhYyLl.setVisibility(View.VISIBLE);
            spContentLl.setVisibility(View.VISIBLE);
            spStateContent.setText("驳回【" + rejectName + "，" + rejectTime + "】");
            spStateContent.setTextColor(Color.parseColor("#FF6767"));
            bhYyContent.setText(rejectRemark);
        } else {
            if (!TextUtils.isEmpty(rejectRemark)) {//曾被驳回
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

        // The title comes from the VO, not from the loaded details, so it is set before the
        // request returns.
        tvTitle.setText(setTitle(businessVO));
    }

    private String setTitle(ApprovalBusinessVO dataDTO){
        // Joins the property address name and door number with no separator, skipping empty parts;
        // for example A and 3-101 give A3-101, and both empty give an empty title.
        String title = "";
        if (!TextUtils.isEmpty(dataDTO.getPropertyAdrrName())) {
            title = title + dataDTO.getPropertyAdrrName();
        }
        if (!TextUtils.isEmpty(dataDTO.getDoorNumber())) {
            title = title + dataDTO.getDoorNumber();
        }
        return title;
    }

    public void getLandlord() {
        // Posts the VO's sourceId as a JSON body; Before shows the progress dialog and Finished
        // removes it.
        DetailsBody body = new DetailsBody(businessVO.getSourceId());
        String urlAll = HttpUrlAll.getHouseDetails();

        HttpUtils.post(proConText, urlAll, new Gson().toJson(body), new HttpCallBack() {
            @Override
            public void OnFailed() {
                // A failure only toasts; detail and the screen keep their previous content.
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(final String Json) {
                Logger.d(Json);
                // A null parse result gets a generic failure toast and nothing else.
                final HouseDetailsBean dataDTO = new Gson().fromJson(Json, HouseDetailsBean.class);
                if (dataDTO == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // The code is compared as the string 200. Any other code toasts the server's
                // message and leaves detail unchanged, and a 200 reply with null data returns
                // silently.
                if (!"200".equals(dataDTO.getCode())) {
                    ToasterUtils.show(dataDTO.getMessage());
                } else {
                    if (dataDTO.getData() == null) return;
                    detail = dataDTO.getData();
                    // Only this success path refreshes the detail views.
                    showLandlordData();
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
     * Passes the freshly stored detail back through setDetail, which repeats the assignment and
     * then calls showData.
     */
    public void showLandlordData() {
        businessVO.getBusinessType();
        setDetail(detail);
    }
    /**
     * Writes every detail field from detail. It expects houseInfo, landlordInfo, productInfo,
     * houseOtherDTO and the addService list to be non-null, because each is dereferenced without a
     * check.
     */
    public void showData() {
        //门店组别
        if (detail.getHouseInfo().getGroupName()!=null&&!detail.getHouseInfo().getGroupName().equals("")&&detail.getHouseInfo().getGroupName().length() > 0){
            // With a non-empty group name the store and group names are joined directly, so store
            // S and group G give SG.
            tvStoreGroup.setText(detail.getHouseInfo().getStoreName()+detail.getHouseInfo().getGroupName());
        }else {
            tvStoreGroup.setText(detail.getHouseInfo().getStoreName());
        }


        // The room counts become one summary; for example 3, 1, 1, 2 give 3室1厅1厨2卫.
        tvHouseRoom.setText(detail.getHouseInfo().getBedroom() + "室" + detail.getHouseInfo().getLivingRoom() + "厅" + detail.getHouseInfo().getKitchen() + "厨" + detail.getHouseInfo().getBathroom() + "卫");
        tvHouseType.setText(detail.getHouseInfo().getHouseTypeName());
        tvChannel.setText("无");
        // An empty building space shows 0㎡; otherwise formatEffectivePrice formats it before the
        // unit is appended.
        tvBuildingSpace.setText(TextUtils.isEmpty(detail.getHouseInfo().getBuildingSpace()) ? "0㎡" : CommonUtils.formatEffectivePrice( detail.getHouseInfo().getBuildingSpace())+"㎡");
        tvInnerSpace.setText(!TextUtils.isEmpty(detail.getHouseInfo().getBuildingSpace()) ? CommonUtils.formatEffectivePrice( detail.getHouseInfo().getBuildingSpace())+"㎡" : "0㎡");
        tvSalesMan.setText(TextUtils.isEmpty(detail.getLandlordInfo().getSalesmanName()) ? "无" : detail.getLandlordInfo().getSalesmanName());
        tvHelper.setText("无");
        tvInputMan.setText(TextUtils.isEmpty(detail.getLandlordInfo().getInputPersonName()) ? "无" : detail.getLandlordInfo().getInputPersonName());
        tvInputTime.setText(TextUtils.isEmpty(detail.getHouseInfo().getCreateTime()) ? "无" : detail.getHouseInfo().getCreateTime());
        tvJbr.setText(TextUtils.isEmpty(detail.getLandlordInfo().getOperatorName()) ? "无" : detail.getLandlordInfo().getOperatorName());
        tvJbrdh.setText(TextUtils.isEmpty(detail.getLandlordInfo().getOperatorPhone()) ? "无" : detail.getLandlordInfo().getOperatorPhone());
        tvChaoE.setText("无");

        //添加服务里边儿获取维修基金
        for (int i=0; i< detail.getProductInfo().getAddService().size(); i++){
            // Only the first entry named 维修基金 with checked 1 sets the fund amount, and the loop
            // then stops. If no entry matches, the view keeps whatever text it had.
            if (detail.getProductInfo().getAddService().get(i).getName().equals("维修基金")
                    && detail.getProductInfo().getAddService().get(i).getChecked() == 1){
                tvWxjjMoney.setText(TextUtils.isEmpty(detail.getProductInfo().getAddService().get(i).getPrice()) ? "" : detail.getProductInfo().getAddService().get(i).getPrice());
                break;
            }
        }

        // A lockMoney that is not numeric, including an empty string, is shown as empty. For
        // example "1234.567" rounds to two places and then gets the "元" suffix.
        try {
            tvLockMoney.setText(detail.getProductInfo().getLockMoney() == null ? "" : ConvertUtil.roundOne(Double.parseDouble(detail.getProductInfo().getLockMoney()),2)+"元");
        } catch (NumberFormatException e) {
            tvLockMoney.setText("");
        }

        //添加脱敏高管/只针对房东信息
        boolean bjHxxx = WxUtils.getInstance().isBjHxxx(detail.getHouseInfo().getStoreId(), proConText);
        if (bjHxxx){
            tvLandlordName.setText("***");
            tvCardNumber.setText("***");
            tvPhoneNumber.setText("***");
            tvBankNumber.setText("***");
        }else {
            tvLandlordName.setText(TextUtils.isEmpty(detail.getLandlordInfo().getLandlordName()) ? "" : detail.getLandlordInfo().getLandlordName());
            tvCardNumber.setText(detail.getLandlordInfo().getLandlordIdCard());
            tvPhoneNumber.setText(TextUtils.isEmpty(detail.getLandlordInfo().getLandlordPhone()) ? "" : detail.getLandlordInfo().getLandlordPhone());
            tvBankNumber.setText(TextUtils.isEmpty(detail.getLandlordInfo().getLandlordAccountNumber()) ? "无" : detail.getLandlordInfo().getLandlordAccountNumber());
        }
        tvCardType.setText(detail.getLandlordInfo().getLandlordIdTypeName());

        tvReceiveName.setText(TextUtils.isEmpty(detail.getLandlordInfo().getLandlordTransferName()) ? "无" : detail.getLandlordInfo().getLandlordTransferName());
        tvBankName.setText(TextUtils.isEmpty(detail.getLandlordInfo().getLandlordTransferBank()) ? "无" : detail.getLandlordInfo().getLandlordTransferBank());

        tvLandlordAddress.setText(StringUtils.isEmpty(detail.getLandlordInfo().getLandlordMailAddress()) ? "无" : detail.getLandlordInfo().getLandlordMailAddress());
        tvContractName.setText(StringUtils.isEmpty(detail.getLandlordInfo().getLandlordEmergencyName()) ? "无" : detail.getLandlordInfo().getLandlordEmergencyName());
        tvContractNum.setText(StringUtils.isEmpty(detail.getLandlordInfo().getLandlordEmergencyPhone()) ? "" : detail.getLandlordInfo().getLandlordEmergencyPhone());

        tvUse.setText("无");
        tvQsbh.setText(StringUtils.isEmpty(detail.getHouseInfo().getCertificateNo()) ? "无" : detail.getHouseInfo().getCertificateNo());
        tvMortgage.setText("无");
        tvGycq.setText("无");

        ///供暖方式 1是集中供暖 2自采暖 3无供暖
        if (detail.getHouseInfo().getHeatingMode() != null && detail.getHouseInfo().getHeatingMode() == 1){
            tvGnfs.setText("集中供暖");
        }else if (detail.getHouseInfo().getHeatingMode() != null && detail.getHouseInfo().getHeatingMode() == 2){
            tvGnfs.setText("自采暖");
        }else if (detail.getHouseInfo().getHeatingMode() != null && detail.getHouseInfo().getHeatingMode() == 3){
            tvGnfs.setText("无供暖");
        }else {
            tvGnfs.setText("");
        }


        tvStartTime.setText(detail.getProductInfo().getHostingStartTime());
        // Only positive parts are appended, in year, month, day order; for example 1 year, 6
        // months and 0 days give 1年6月, and all zero gives 无.
        StringBuffer sb = new StringBuffer();
        if (detail.getProductInfo().getContractYear() > 0) {
            sb.append(detail.getProductInfo().getContractYear() + "年");
        }
        if (detail.getProductInfo().getContractMonth() > 0) {
            sb.append(detail.getProductInfo().getContractMonth() + "月");
        }
        if (detail.getProductInfo().getContractDay() > 0) {
            sb.append(detail.getProductInfo().getContractDay() + "天");
        }
        if ("".equals(sb.toString())) {
            tvContractTime.setText("无");
        } else {
            tvContractTime.setText(sb.toString());
        }

        tvEndTime.setText(detail.getProductInfo().getHostingEndTime());

        // The monthly price goes through roundOne with 2 and gets the 元/月 suffix.
        String jiage = ConvertUtil.roundOne(detail.getProductInfo().getJoePrice(), 2) + "元/月";
        tvJoePrice.setText(jiage);
        // The deposit is formatted through its string form and given the 元 suffix.
        tvDepositeMoney.setText(CommonUtils.formatEffectivePrice(detail.getProductInfo().getDepositMoney() + "") + "元");

        // The vacancy text is built like the contract term. When it is non-empty it gets a
        // bracketed note: 内置 for vacancyValues 0, 外置 for any other value. Example: 0 years, 1
        // month and 15 days with vacancyValues 0 give 1月15天 【空置期内置】.
        StringBuffer sb1 = new StringBuffer();
        if (detail.getProductInfo().getVacancyYear() > 0) {
            sb1.append(detail.getProductInfo().getVacancyYear() + "年");
        }
        if (detail.getProductInfo().getVacancyMonth() > 0) {
            sb1.append(detail.getProductInfo().getVacancyMonth() + "月");
        }
        if (detail.getProductInfo().getVacancyDay() > 0) {
            sb1.append(detail.getProductInfo().getVacancyDay() + "天");
        }
        if ("".equals(sb1.toString())) {
            tvVacancyTime.setText("无");
        } else {
            tvVacancyTime.setText(sb1.toString() + " 【" + ( detail.getProductInfo().getVacancyValues() == 0 ? "空置期内置】" : "空置期外置】"));
        }

        detail.getProductInfo().getVacancyType();

        tvNote.setText(TextUtils.isEmpty(detail.getHouseOtherDTO().getRemark()) ? "无" : detail.getHouseOtherDTO().getRemark());

        if (detail.getProductInfo().getMiniMode() != null) {
            // miniMode 0 and 1 pick the enable or disable label, any other non-null value shows
            // the decoration label, and null shows 无.
            tvIsBaoDi.setText(detail.getProductInfo().getMiniMode() == 0 ? "启用保底" : (detail.getProductInfo().getMiniMode() == 1 ? "不启用保底" : "装修装配"));
        } else {
            tvIsBaoDi.setText("无");
        }

        // Whatever miniMode is, the price row is always shown, and the decoration-mode row and the
        // note are always hidden.
        llBdjg.setVisibility(View.VISIBLE);
        llZxbdMode.setVisibility(View.GONE);
        // An empty or null miniMoney shows 无; otherwise the raw string is shown without
        // formatting.
        tvBaoDiPrice.setText(TextUtils.isEmpty(detail.getProductInfo().getMiniMoney()) ? "无" : detail.getProductInfo().getMiniMoney());
        tvBaoDiMark.setVisibility(View.GONE);

        // The management-fee text depends on miniMoney being non-null but is built from
        // manageScale. The scale is formatted, trailing zeros and dot are stripped, and it gets a
        // percent sign and a label: 首次全支付 for manageMode 0, 随房租支付 for any other value.
        if (detail.getProductInfo().getMiniMoney() != null) {
            String scale = TextStringUtils.subZeroAndDot(CommonUtils.formatEffectivePrice(detail.getProductInfo().getManageScale() + ""));
            String fei = TextUtils.isEmpty(scale) ? "无" : scale  + (detail.getProductInfo().getManageMode() == 0 ? "%【首次全支付】" : "%【随房租支付】");
            tvGuanLiFei.setText(fei);
        } else {
            tvGuanLiFei.setText("无");
        }

        if (detail.getProductInfo().getServiceScale() != null) {
            // A non-numeric serviceScale, or a value that rounds to "0", is shown as "无" rather
            // than "0%".
            String serviceScale;
            try {
                serviceScale = ConvertUtil.roundOne(Double.parseDouble(detail.getProductInfo().getServiceScale()), 2);
            } catch (NumberFormatException e) {
                serviceScale = "0";
            }
            if (serviceScale.equals("0")) {
                tvFuWuFei.setText("无");
            } else {
                // serviceMode 0 labels the fee as paid in full the first time; any other value
                // labels it as paid with the rent.
                String fei = serviceScale + (detail.getProductInfo().getServiceMode() == 0 ? "%【首次全支付】" : "%【随房租支付】");
                tvFuWuFei.setText(fei);
            }
        } else {
            tvFuWuFei.setText("无");
        }

        tvRizuguanlifei.setText("无");
        // leaseType is read here but applied only after the config list below.
        int leaseType = detail.getHouseInfo().getLeaseType();
        if (detail.getHouseOtherDTO().getHouseConfigs() != null && !detail.getHouseOtherDTO().getHouseConfigs().isEmpty()) {
            // Goods names are joined with 、 and have no trailing separator, so items A and B give
            // A、B; a null or empty list shows 无.
            String str = "";
            for (int i = 0; i < detail.getHouseOtherDTO().getHouseConfigs().size(); i++) {
                if (i == detail.getHouseOtherDTO().getHouseConfigs().size() - 1) {
                    str = str + detail.getHouseOtherDTO().getHouseConfigs().get(i).getGoodsName();
                } else {
                    str = str + detail.getHouseOtherDTO().getHouseConfigs().get(i).getGoodsName() + "、";
                }
            }
            tvConfig.setText(str);
        } else {
            tvConfig.setText("无");
        }

        // Lease types 1 and 2 get their labels; any other value shows 无.
        if (leaseType == 1) {
            tvZlType.setText("整租");
        } else if (leaseType == 2){
            tvZlType.setText("合租");
        }else {
            tvZlType.setText("无");
        }
    }

    @Override
    public void onClick(View v) {
        // Only the iv_vacancy_time_logo id is matched, and that branch returns at once when no
        // details have loaded.
        if (v.getId() == R.id.iv_vacancy_time_logo) {
            if (detail == null) return;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lord_tenant_fd_info_qtg;
    }
}
