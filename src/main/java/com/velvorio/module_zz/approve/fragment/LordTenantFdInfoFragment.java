/*
 * Shows one landlord housing record read-only, for an approval screen. The fragment is given an
 * approval record, fetches the housing detail for that record's source id, and fills a long form
 * of text views and three lists from it. initView binds every view and then calls initData, which
 * starts the request and fills the approval-status banner from the record alone. On success,
 * showLandlordData passes the parsed detail to setDetail, which calls showData to fill the form.
 * The record must be set before initView runs, either through newInstance or through the saved
 * arguments, since every later step reads it.
 */
package com.velvorio.module_zz.approve.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvorio.BaseFragment;
import com.velvorio.R;
import com.velvorio.listeners.FragmentReadyListener;
import com.velvorio.module_all.adapter.LandlordDetailDeliverAdapter;
import com.velvorio.module_all.adapter.LandlordDetailPayCostAdapter;
import com.velvorio.module_all.dialog.AddValueDialog;
import com.velvorio.module_zz.approve.mode.NewEventCode;
import com.velvorio.module_zz.model.ApprovalBusinessVO;
import com.velvorio.module_zz.model.LandlordAddValuesVO;
import com.velvorio.module_zz.model.LandlordDetail;
import com.velvorio.module_zz.model.LandlordDetailModel;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrl;
import com.velvorio.net.HttpUrlC;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.CommonUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.SpanUtil;
import com.velvorio.tools.TextStringUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.tools.YjwTools;
import com.velvorio.view.FDDetailFTMNDialog;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as its own click listener for the three views registered at the end of initView, and
 * onClick tells them apart by view id.
 */
public class LordTenantFdInfoFragment extends BaseFragment implements View.OnClickListener {
    private TextView tvStoreGroup;
    private TextView tvHouseRoom;
    private TextView tvHouseType;
    private TextView zxStartTime;
    private TextView zxJieshuTime;
    private TextView fangyuanBh;
    private TextView zxHoshi;
    private TextView zxCaozuoren;
    private TextView zxCaozuoshijian;
    private TextView tvChannel;
    private TextView tvBuildingSpace;
    private TextView tvInnerSpace;
    private TextView tvSalesMan;
    private TextView tvHelper;
    private TextView tvInputMan;
    private TextView tvInputTime;
    private TextView tvLandlordName;
    private TextView tvCardType;
    private TextView tvCardNumber;
    private TextView tvPhoneNumber;
    private TextView tvReceiveName;
    private TextView tvBankName;
    private TextView tvBankNumber;
    private TextView tvStartTime;
    private TextView tvContractTime;
    private TextView tvEndTime;
    private TextView tvJoePrice;
    private TextView tvPayMethod;
    private TextView tvDepositeMoney;
    private TextView tvVacancyTime;
    private TextView tvIncreseType;
    private TextView tvPayTime;
    private RecyclerView rvPayOther;
    private RecyclerView rvCostOther;
    private RecyclerView rvDeliver;
    private TextView tvNote;
    private ImageView tvVacancyTimeLogo;

    /**
     * Null until the request succeeds or a caller uses setDetail. showData reads it without a null
     * check, so showData may only run after it is set, while onClick guards against null itself.
     */
    private LandlordDetail detail;
    private LandlordDetailPayCostAdapter payAdapter;
    private LandlordDetailPayCostAdapter costAdapter;
    private LandlordDetailDeliverAdapter deliverAdapter;
    private FragmentReadyListener readyListener;
    /**
     * Drives the whole screen: its status picks the banner in setInitView, and its business type
     * picks the request URL in getLandlord and decides whether setDetail posts a NewEventCode.
     */
    private ApprovalBusinessVO businessVO = null;
    private LinearLayout spContentLl;
    private LinearLayout spStateLl;
    private TextView spStateTitle;
    private TextView spStateContent;
    private LinearLayout bhYyLl;
    private TextView bhYyTitle;
    private TextView bhYyContent;

    /**
     * The approval record must be passed in because initView reads its status, type and source id
     * straight away. It is also kept in the arguments, for a recreated fragment.
     */
    public static LordTenantFdInfoFragment newInstance(ApprovalBusinessVO vo) {
        LordTenantFdInfoFragment fragment = new LordTenantFdInfoFragment();
        fragment.setHousingId(vo);
        Bundle args = new Bundle();
        args.putSerializable("businessVO", vo);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Public, so a holder can supply a detail directly. It needs businessVO set and the views
     * bound, because it reads the record's business type and then writes every field through
     * showData.
     */
    public void setDetail(LandlordDetail detail) {
        this.detail = detail;
        if (businessVO.getBusinessType() == 1){
            EventBus.getDefault().post(new NewEventCode(detail.getIsSelf()));
        }
        showData();
    }

    public void setHousingId(ApprovalBusinessVO vo) {
        this.businessVO = vo;
    }

    @Override
    protected void initView() {
        // When the system recreates the fragment it uses the no-argument constructor, so
        // setHousingId was never called. The record is then restored from the arguments stored by
        // newInstance.
        if (businessVO == null && getArguments() != null) {
            setHousingId((ApprovalBusinessVO) getArguments().getSerializable("businessVO"));
        }
        tvStoreGroup = findViewById(R.id.tv_store_group);
        tvHouseRoom = findViewById(R.id.tv_house_room);
        tvHouseType = findViewById(R.id.tv_house_type);
        zxStartTime = findViewById(R.id.zxStartTime);
        zxJieshuTime = findViewById(R.id.zxJieshuTime);
        fangyuanBh = findViewById(R.id.fangyuanBh);
        zxHoshi = findViewById(R.id.zxHoshi);
        zxCaozuoren = findViewById(R.id.zxCaozuoren);
        zxCaozuoshijian = findViewById(R.id.zxCaozuoshijian);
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
        tvPhoneNumber = findViewById(R.id.tv_phone_number);
        tvReceiveName = findViewById(R.id.tv_receive_name);
        tvBankName = findViewById(R.id.tv_bank_name);
        tvBankNumber = findViewById(R.id.tv_bank_number);
        tvStartTime = findViewById(R.id.tv_start_time);
        tvContractTime = findViewById(R.id.tv_contract_time);
        tvEndTime = findViewById(R.id.tv_end_time);
        tvJoePrice = findViewById(R.id.tv_joe_price);
        tvPayMethod = findViewById(R.id.tv_pay_method);
        tvDepositeMoney = findViewById(R.id.tv_deposite_money);
        tvVacancyTime = findViewById(R.id.tv_vacancy_time);
        tvIncreseType = findViewById(R.id.tv_increse_type);
        tvPayTime = findViewById(R.id.tv_pay_time);
        rvPayOther = findViewById(R.id.rv_pay_other);
        rvCostOther = findViewById(R.id.rv_cost_other);
        rvDeliver = findViewById(R.id.rv_deliver);
        tvNote = findViewById(R.id.tv_note);
        tvVacancyTimeLogo = findViewById(R.id.iv_vacancy_time_logo);
        spContentLl = findViewById(R.id.sp_content_ll);
        spStateLl = findViewById(R.id.sp_state_ll);
        spStateTitle = findViewById(R.id.sp_state_title);
        spStateContent = findViewById(R.id.sp_state_content);
        bhYyLl = findViewById(R.id.bh_yy_ll);
        bhYyTitle = findViewById(R.id.bh_yy_title);
        bhYyContent = findViewById(R.id.bh_yy_content);
        // These are the only views that get this listener. onClick matches each one by id.
        tvVacancyTimeLogo.setOnClickListener(this);
        tvIncreseType.setOnClickListener(this);
        tvPhoneNumber.setOnClickListener(this);
        initData();
    }

    /**
     * The request is asynchronous, so setInitView always runs before the response arrives. That is
     * fine because the banner depends only on businessVO, not on the fetched detail.
     */
    private void initData() {
        getLandlord();
        setInitView();
    }

    private void setInitView() {
        // Status 1 hides the reject-reason row and shows the auditor name and audit time in
        // brackets, colored #3665C0.
        if (businessVO.getStatus() == 1) {
            bhYyLl.setVisibility(View.GONE);
            spContentLl.setVisibility(View.VISIBLE);
            spStateContent.setText("通过【" + businessVO.getRealAuditName() + "，" + businessVO.getAuditTime() + "】");
            spStateContent.setTextColor(Color.parseColor("#3665C0"));
        } else if (businessVO.getStatus() == 2) {
            bhYyLl.setVisibility(View.VISIBLE);
            spContentLl.setVisibility(View.VISIBLE);
            spStateContent.setText("驳回【" + businessVO.getRejectName() + "，" + businessVO.getRejectTime() + "】");
            spStateContent.setTextColor(Color.parseColor("#FF6767"));
            bhYyContent.setText(businessVO.getRejectRemark());
        } else {
            // For any other status the block appears only if a reject remark exists, with the
            // state title hidden and the text marking the data as once rejected. With no remark,
            // both rows are hidden.
            if (!TextUtils.isEmpty(businessVO.getRejectRemark())) {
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

    /*
     *房东详情
     */
    public void getLandlord() {
        HttpParams params = HttpUtils.getHttpParams();
        // The server looks the detail up by the approval record's sourceId, sent as housingId.
        params.put("housingId", businessVO.getSourceId());
        // Business types 1, 2 and 3 each select a different endpoint. For any other type the URL
        // stays an empty string.
        String url = "";
        if (businessVO.getBusinessType() == 1) {
            url = HttpUrlC.getJzHousing();
        } else if (businessVO.getBusinessType() == 2) {
            url = HttpUrl.getLandlordDetail();
        } else if (businessVO.getBusinessType() == 3) {
            url = HttpUrl.getJointLandlordDetail();
        }
        // Before shows the progress dialog and Finished removes it, so the dialog brackets the
        // request. A failed connection only shows a toast and leaves the form unfilled.
        HttpUtils.get(proConText, url, params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String data) {
                Logger.d(data);
                LandlordDetailModel model = GsonUtils.parseFromJson(data, LandlordDetailModel.class);
                // Three outcomes: a response that can't be parsed shows a generic failure toast,
                // code "200" loads the detail, and any other code shows the server's message.
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                } else if ("200".equals(model.getCode())) {
                    // A successful response with no data returns silently, leaving detail null and
                    // the form as laid out.
                    if (model.getData() == null) {
                        return;
                    }
                    // propertyAdrrName is filled from property before the detail is stored, so
                    // later readers of that field see the property value.
                    model.getData().setPropertyAdrrName(model.getData().getProperty());
                    detail = model.getData();
                    showLandlordData();
                } else {
                    ToasterUtils.show(model.getMessage());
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
     * Sends the fetched detail through setDetail, so it takes the same display path as a detail
     * supplied from outside.
     */
    public void showLandlordData() {
        if (businessVO.getBusinessType() == 1){
            EventBus.getDefault().post(new NewEventCode(detail.getIsSelf()));
        }
        setDetail(detail);
    }

    public void showData() {
        // A non-empty group name is appended straight after the store name with no separator. For
        // example, store "A" and group "B" show "AB", while a null or empty group shows just "A".
        if (detail.getGroupName() != null && !detail.getGroupName().equals("") && detail.getGroupName().length() > 0)
            tvStoreGroup.setText(detail.getStoreName() + detail.getGroupName());
        else
            tvStoreGroup.setText(detail.getStoreName());
        // Builds the layout from four counts. For example, bedroom 3, livingroom 2, kitchen 1 and
        // bathroom 1 give "3室2厅1厨1卫".
        tvHouseRoom.setText(detail.getBedroom() + "室" + detail.getLivingroom() + "厅" + detail.getKitchen() + "厨" + detail.getBathroom() + "卫");
        tvHouseType.setText(detail.getHousingTypeName());
        tvChannel.setText(TextUtils.isEmpty(detail.getChannelDicName()) ? "无" : detail.getChannelDicName());
        // An empty area shows "0㎡". Otherwise the value goes through formatEffectivePrice and gets
        // the ㎡ suffix, and the inner area below follows the same rule.
        tvBuildingSpace.setText(TextUtils.isEmpty(detail.getBuildingSpace()) ? "0㎡" : CommonUtils.formatEffectivePrice(detail.getBuildingSpace()) + "㎡");
        tvInnerSpace.setText(TextUtils.isEmpty(detail.getInsideSpace()) ? "0㎡" : CommonUtils.formatEffectivePrice(detail.getInsideSpace()) + "㎡");
        tvSalesMan.setText(TextUtils.isEmpty(detail.getSalesmanName()) ? "无" : detail.getSalesmanName());
        tvHelper.setText(TextUtils.isEmpty(detail.getHelperName()) ? "无" : detail.getHelperName());
        tvInputMan.setText(TextUtils.isEmpty(detail.getCreaterName()) ? "无" : detail.getCreaterName());
        tvInputTime.setText(TextUtils.isEmpty(detail.getCreateTime()) ? "无" : detail.getCreateTime());


        //基本信息
        if (detail.getHouseCode() != null){
            // Written only when non-null, so a missing code keeps whatever text the layout holds.
            fangyuanBh.setText(detail.getHouseCode());
        }
        //装修信息
        if (detail.getFitmentVO() != null){
            // The whole fitment block is skipped when getFitmentVO is null. The day count is shown
            // as the number followed by 天.
            zxStartTime.setText(YjwTools.getInstance().judenTxtEmpty(detail.getFitmentVO().getBeginTime(),""));
            zxJieshuTime.setText(YjwTools.getInstance().judenTxtEmpty(detail.getFitmentVO().getEndTime(),""));
            zxHoshi.setText(detail.getFitmentVO().getDay() + "天");
            zxCaozuoren.setText(YjwTools.getInstance().judenTxtEmpty(detail.getFitmentVO().getHandName(),""));
            zxCaozuoshijian.setText(YjwTools.getInstance().judenTxtEmpty(detail.getFitmentVO().getHandTime(),""));
        }


        // Name, card number and phone are shown as "***" unless checkPermission passes for
        // "|whole_look_housing_info|". The card type is never masked.
        tvLandlordName.setText(checkPermission("|whole_look_housing_info|") ? (TextUtils.isEmpty(detail.getHousingName()) ? "" : detail.getHousingName()) : "***");
        tvCardType.setText(detail.getCardTypeName());
        tvCardNumber.setText(checkPermission("|whole_look_housing_info|") ? detail.getHousingCard() : "***");
        tvPhoneNumber.setText(checkPermission("|whole_look_housing_info|") ? (TextUtils.isEmpty(detail.getHousingPhone()) ? "" : detail.getHousingPhone()) : "***");
        tvReceiveName.setText(TextUtils.isEmpty(detail.getTransferAccounts()) ? "无" : detail.getTransferAccounts());
        tvBankName.setText(TextUtils.isEmpty(detail.getTransferBank()) ? "无" : detail.getTransferBank());
        tvBankNumber.setText(TextUtils.isEmpty(detail.getAccountNumber()) ? "无" : detail.getAccountNumber());
        tvStartTime.setText(detail.getHostingCreateTime());
        // Only positive parts are appended. For example, year 1, month 0 and day 15 give "1年15天",
        // and all zeros give "无".
        StringBuffer buffer = new StringBuffer();
        if (detail.getContractYear() > 0) {
            buffer.append(detail.getContractYear() + "年");
        }
        if (detail.getContractMonth() > 0) {
            buffer.append(detail.getContractMonth() + "月");
        }
        if (detail.getContractDay() > 0) {
            buffer.append(detail.getContractDay() + "天");
        }
        if ("".equals(buffer.toString()))
            tvContractTime.setText("无");
        else
            tvContractTime.setText(buffer.toString());
        tvEndTime.setText(detail.getHostingEndTime());

        String joePiceString = "";
        // 查看联合租价格的权限，为空时不做校验
        String joePricePermission = "";
        if (!TextUtils.isEmpty(joePricePermission)) {
            if (checkPermission(joePricePermission)) {
                joePiceString = CommonUtils.formatEffectivePrice("" + detail.getJoePrice());
                joePiceString = TextStringUtils.subZeroAndDot(joePiceString) + "元/月";
            }
        } else {
            // The price string is built from formatEffectivePrice, then passed through
            // subZeroAndDot, then given the 元/月 suffix.
            joePiceString = CommonUtils.formatEffectivePrice("" + detail.getJoePrice());
            joePiceString = TextStringUtils.subZeroAndDot(joePiceString) + "元/月";
        }
        if (TextUtils.isEmpty(joePiceString)) {
            joePiceString = "***";
        }
        tvJoePrice.setText(joePiceString);
        tvPayMethod.setText(detail.getPaymentMethodName());
        tvDepositeMoney.setText(CommonUtils.formatEffectivePrice("" + detail.getDepositMoney()) + "元");


        // Builds the vacancy period the same way as the contract period: only positive year, month
        // and day parts, or "无" when all three are zero.
        StringBuffer buffer2 = new StringBuffer();
        if (detail.getVacancyYear() > 0) {
            buffer2.append(detail.getVacancyYear() + "年");
        }
        if (detail.getVacancyMonth() > 0) {
            buffer2.append(detail.getVacancyMonth() + "月");
        }
        if (detail.getVacancyDay() > 0) {
            buffer2.append(detail.getVacancyDay() + "天");
        }
        if ("".equals(buffer2.toString()))
            tvVacancyTime.setText("无");
        else
            tvVacancyTime.setText(buffer2.toString());
        int vacancyType = detail.getVacancyType();
        // The logo shows only for vacancy type 2. Tapping it opens FDDetailFTMNDialog with the
        // current detail.
        tvVacancyTimeLogo.setVisibility(vacancyType == 2 ? View.VISIBLE : View.GONE);
        String addAppointName = "";
        SpannableStringBuilder spanned = null;
        // The underlined, colored span is built only when an increase name exists, so spanned
        // stays null otherwise.
        if (!TextUtils.isEmpty(detail.getAddAppointName())) {
            addAppointName = detail.getAddAppointName();
            SpanUtil s = new SpanUtil();
            spanned = s.appendText(addAppointName).addUnderline().setTextColor(ContextCompat.getColor(getActivity(), R.color.color_71a8e8)).build();
        }
        // No name gives blank text. addAppoint 0 shows the plain name, and any other value shows
        // the underlined span, which lines up with onClick opening AddValueDialog for values 1 and
        // 2.
        if (TextUtils.isEmpty(spanned)) {
            tvIncreseType.setText("");
        } else {
            tvIncreseType.setText(detail.getAddAppoint() == 0 ? addAppointName : spanned);
        }

        /**
         * 付租时间
         */
        if (detail.getBeforePostponeName().contains("固定缴费时间")){
            // When the name contains 固定缴费时间, only the first run of digits is kept. For example,
            // "固定缴费时间15号" gives "固定15号付租", and a name with no digits is shown unchanged.
            Pattern pattern = Pattern.compile("\\d+");
            Matcher matcher = pattern.matcher(detail.getBeforePostponeName());
            tvPayTime.setText(matcher.find() ? "固定"+matcher.group()+"号付租" : detail.getBeforePostponeName());
        }else {
            tvPayTime.setText(detail.getBeforePostponeName());
        }
        // All three adapters and layout managers are created again on each showData call, so a
        // second call replaces the lists instead of appending to them. Null lists become empty
        // ones.
        rvPayOther.setLayoutManager(new LinearLayoutManager(proConText));
        payAdapter = new LandlordDetailPayCostAdapter(1, detail.getPayOtherCost() == null ? new ArrayList<>() : detail.getPayOtherCost(), proConText, R.layout.adapter_landlord_detail_pay_cost);
        rvPayOther.setAdapter(payAdapter);
        rvCostOther.setLayoutManager(new LinearLayoutManager(proConText));
        costAdapter = new LandlordDetailPayCostAdapter(2, detail.getOtherPayCost() == null ? new ArrayList<>() : detail.getOtherPayCost(), proConText, R.layout.adapter_landlord_detail_pay_cost);
        rvCostOther.setAdapter(costAdapter);
        // Delivery items are laid out in a two-column grid.
        GridLayoutManager groupLayoutManager = new GridLayoutManager(proConText, 2);
        rvDeliver.setLayoutManager(groupLayoutManager);
        List beans = detail.getDevliver() == null ? new ArrayList<>() : detail.getDevliver();
        deliverAdapter = new LandlordDetailDeliverAdapter(beans, proConText, R.layout.adapter_landlord_detail_deliver);
        rvDeliver.setAdapter(deliverAdapter);
        tvNote.setText(TextUtils.isEmpty(detail.getHouseNote()) ? "无" : detail.getHouseNote());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lord_tenant_fd_info;
    }


    @Override
    public void onClick(View view) {
        // The logo and increase-type views can be tapped before the request finishes, so both
        // handlers return while detail is still null.
        if (view.getId() == R.id.iv_vacancy_time_logo) {
            if (detail == null) {
                return;
            }
            new FDDetailFTMNDialog(detail).show(getChildFragmentManager(), "FDDetailFTMNDialog");
        } else if (view.getId() == R.id.tv_increse_type) {
            if (detail == null) {
                return;
            }
            int addAppoint = detail.getAddAppoint();
            // Only addAppoint 1 or 2 opens the dialog: 1 is titled as a percentage increase and 2
            // as a fixed-amount increase. Other values ignore the tap.
            if (addAppoint == 1 || addAppoint == 2) {
                List<LandlordAddValuesVO> addVO = detail.getAddVO();
                new AddValueDialog(addAppoint == 1 ? "按百分比递增" : "按固定金额递增", addVO)
                        .show(getChildFragmentManager(), "AddValueDialog");
            }
        } else if (view.getId() == R.id.tv_phone_number) {
            // The number is read back from the view, so it is whatever showData last wrote there.
            // It is final because the permission listener below captures it.
            final String text = tvPhoneNumber.getText().toString();
            if (TextUtils.isEmpty(text)) {
                ToasterUtils.show("拨打的手机号码不能为空");
                return;
            }
            // The CALL_PHONE permission is checked and requested if needed. The call is placed
            // only when it is granted, and a refusal shows a toast instead.
            SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build("android.permission.CALL_PHONE"),
                    new CheckRequestPermissionsListener() {
                        @Override
                        public void onAllPermissionOk(Permission[] allPermissions) {
                            CommonUtils.call(proConText, text);
                        }

                        @Override
                        public void onPermissionDenied(Permission[] refusedPermissions) {
                            ToasterUtils.show("您拒绝了相关权限的使用，无法进行该操作");
                        }
                    });
        }
    }

}
