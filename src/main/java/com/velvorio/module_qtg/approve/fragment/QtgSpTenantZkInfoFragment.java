/*
 * Shows one tenant record on an approval screen: it loads the tenant's details from the server,
 * and it shows the approval status taken from an ApprovalBusinessVO. initView restores the tenant
 * id, business type and VO from the arguments, binds the views, starts the details request and
 * then runs initLevel. initLevel picks the first-stage or final-stage approval fields into shared
 * status fields, which setInitView then turns into the status banner and title. A successful
 * details response stores listDecModel; initData and initDataYz fill the adapters and labels from
 * it, and onClick reads it later. EventBus "Approval" events replace the VO and redraw only the
 * status part.
 */
package com.velvorio.module_qtg.approve.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvorio.BaseFragment;
import com.velvorio.R;
import com.velvorio.module_all.adapter.BaseReclerAdapter;
import com.velvorio.module_all.adapter.GridImageUpdateOneAdapter;
import com.velvorio.module_all.adapter.TenantDetailsDeliverAdapter;
import com.velvorio.module_all.adapter.TenantDetailsPayCostAdapter;
import com.velvorio.module_all.bean.AddTenantSetting;
import com.velvorio.module_all.bean.AddTenantUpdateSetting;
import com.velvorio.module_all.bean.DetailsBean;
import com.velvorio.module_all.body.AddTenantBody;
import com.velvorio.module_all.dialog.LandRoomDecFjOtherYjDialog;
import com.velvorio.module_zz.model.ApprovalBusinessVO;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlAll;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.ConvertUtil;
import com.velvorio.tools.MdUtils;
import com.velvorio.tools.ToasterUtils;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the click handler for the five views passed to setOnclickListeners, and as an EventBus
 * subscriber from initView until onDestroy.
 */
public class QtgSpTenantZkInfoFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Sent as the only field of the details request body in tenantsDetails.
     */
    private String tenantsId; //租客id
    private int businessType;//获取审批类型

    /**
     * Cleared and refilled on each details load, then closed with an extra total row. The same
     * list instance is handed to the deposit dialog.
     */
    private List<AddTenantSetting.DataBean.OtherDepositListBean> otherDeposit = new ArrayList<>(); //其他押金列表
    private TextView tvTitle;
    private RecyclerView rvSfzPicture;
    private NestedScrollView mNestedScrollView;
    private TextView mTvZllxType;
    private TextView mFjNameTv;
    private TextView mFjCardTypeTv;
    private TextView mFjCardTv;
    private TextView mFjMobileTv;
    private TextView mFjPhoneOtherTv;
    private LinearLayout mFjPhoneLl;
    private TextView mFjPhoneTv;
    private ImageView mFjPhoneIv;
    private TextView mFjHtStartTimeTv;
    private TextView mFjHtTimeLongTv;
    private LinearLayout mFjHtTimeStopLl;
    private TextView mFjHtTimeStopTv;
    private RoundTextView mFjHtTimeStopZsRt;
    private TextView mFjHtXzTv;
    private TextView mFjHtPayTypeTv;
    private TextView mFjHtPriceTv;
    private TextView mFjHtDizengTv;
    private View mFjHtDizengTvView;
    private TextView mFjHtYajinTv;
    private RoundTextView mFjHtOtherYajinTv;
    private TextView mFjHtChannelTv;
    private TextView mFjHtDepositTv;
    private TextView mFjHtManagerTv;
    private TextView mFjHtCreateTv;
    private TextView mFjHtHelpTv;
    private TextView mFjCreateTimeTv;

    private TenantDetailsDeliverAdapter collectDeliverAdapter; //交付(ListView)Adapter
    private TenantDetailsPayCostAdapter collectPayCostAdapter; // 应支付给房东费用 Adapter
    private GridImageUpdateOneAdapter adapterTfSdq; //身份证adapter
    private TextView mFjHtOrderTv;//出账日期
    private RecyclerView mRvPayToLandlord;//应支付给房东费用(ListView)
    private TextView mPayToLandlordMsg;//应支付给房东费用(无数据显示)
    private RecyclerView mRvDelivery;//交付(ListView)
    private TextView mDeliveryMsg;//交付(无数据显示)
    private TextView mTvMsg;//备注信息
    /**
     * Stays null until a details response with code "200" arrives. initData and the phone click
     * both check it before reading.
     */
    private DetailsBean.DataBean.TenantsBean listDecModel = null; //获取租客详情网络数据
    private TextView mEmptyTv;
    private LinearLayout mFwfLl;
    private TextView mFwfTv;
    private TextView rvSfzPictureEt;
    private LinearLayout spContentLl;
    private LinearLayout spStateLl;
    private TextView spStateTitle;
    private TextView spStateContent;
    private LinearLayout bhYyLl;
    private TextView bhYyTitle;
    private TextView bhYyContent;

    /**
     * setInitView reads 1 as approved and 2 as rejected, and treats any other value as not yet
     * decided. When the VO level is neither 1 nor 2, this field and the five below keep whatever
     * values they already held.
     */
    private int statusResult; //审批状态结果
    private String realAuditName; //审批人名称
    private String auditTime; //审批时间
    private String rejectName; //驳回人名称
    private String rejectTime; //驳回时间
    private String rejectRemark; //驳回原因
    /**
     * initLevel reads this without a null check, so newInstance or the arguments must supply it
     * before initView runs.
     */
    private ApprovalBusinessVO businessVO = null;

    /**
     * Sets the fields directly. Because of this, a fragment made by newInstance already has its
     * data before initView runs, without going through the Bundle.
     */
    public void setRoomDecData(String tenantsId, int businessType, ApprovalBusinessVO businessVO) {
        this.tenantsId = tenantsId;
        this.businessType = businessType;
        this.businessVO = businessVO;
    }

    /**
     * Stores the same three values both in the fields and in the arguments Bundle. When the system
     * recreates the fragment through its empty constructor, only the Bundle survives, and initView
     * restores the fields from it.
     */
    public static QtgSpTenantZkInfoFragment newInstance(String tenantsId, int businessType,ApprovalBusinessVO businessVO) {
        QtgSpTenantZkInfoFragment fragment = new QtgSpTenantZkInfoFragment();
        fragment.setRoomDecData(tenantsId, businessType,businessVO);
        Bundle args = new Bundle();
        args.putString("tenantsId", tenantsId);
        args.putInt("businessType", businessType);
        args.putSerializable("businessVO", businessVO);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sp_tenant_zk_info;
    }

    @Override
    protected void initView() {
        // The fields are restored from the arguments only when the VO is missing, which is the
        // recreated-fragment case. A fragment built by newInstance skips this step.
        if (businessVO == null && getArguments() != null) {
            setRoomDecData(getArguments().getString("tenantsId"), getArguments().getInt("businessType"),
                    (ApprovalBusinessVO) getArguments().getSerializable("businessVO"));
        }
        tvTitle = findViewById(R.id.tv_title);
        mNestedScrollView = findViewById(R.id.nested_scrollView);
        mTvZllxType = findViewById(R.id.tv_zllx_type);
        mFjNameTv = findViewById(R.id.fj_name_tv);
        mFjCardTypeTv = findViewById(R.id.fj_card_type_tv);
        mFjCardTv = findViewById(R.id.fj_card_tv);
        mFjMobileTv = findViewById(R.id.fj_mobile_tv);
        mFjPhoneOtherTv = findViewById(R.id.fj_phone_other_tv);
        mFjPhoneLl = findViewById(R.id.fj_phone_ll);
        mFjPhoneTv = findViewById(R.id.fj_phone_tv);
        mFjPhoneIv = findViewById(R.id.fj_phone_iv);
        mFjHtStartTimeTv = findViewById(R.id.fj_ht_start_time_tv);
        mFjHtTimeLongTv = findViewById(R.id.fj_ht_time_long_tv);
        mFjHtTimeStopLl = findViewById(R.id.fj_ht_time_stop_ll);
        mFjHtTimeStopTv = findViewById(R.id.fj_ht_time_stop_tv);
        mFjHtTimeStopZsRt = findViewById(R.id.fj_ht_time_stop_zs_rt);
        mFjHtXzTv = findViewById(R.id.fj_ht_xz_tv);
        mFjHtPayTypeTv = findViewById(R.id.fj_ht_pay_type_tv);
        mFjHtPriceTv = findViewById(R.id.fj_ht_price_tv);
        mFjHtDizengTv = findViewById(R.id.fj_ht_dizeng_tv);
        mFjHtDizengTvView = findViewById(R.id.fj_ht_dizeng_tv_view);
        mFjHtYajinTv = findViewById(R.id.fj_ht_yajin_tv);
        mFjHtOtherYajinTv = findViewById(R.id.fj_ht_other_yajin_tv);
        mFjHtChannelTv = findViewById(R.id.fj_ht_channel_tv);
        mFjHtDepositTv = findViewById(R.id.fj_ht_deposit_tv);
        mFjHtManagerTv = findViewById(R.id.fj_ht_manager_tv);
        mFjHtCreateTv = findViewById(R.id.fj_ht_create_tv);
        mFjHtHelpTv = findViewById(R.id.fj_ht_help_tv);
        mFjCreateTimeTv = findViewById(R.id.fj_create_time_tv);
        mFjHtOrderTv = findViewById(R.id.fj_ht_order_tv);
        mFwfLl = findViewById(R.id.fwf_ll);
        mFwfTv = findViewById(R.id.fwf_tv);
        mRvPayToLandlord = findViewById(R.id.rv_pay_to_landlord);
        mPayToLandlordMsg = findViewById(R.id.pay_to_landlord_msg);
        mRvDelivery = findViewById(R.id.rv_delivery);
        mDeliveryMsg = findViewById(R.id.delivery_msg);
        rvSfzPicture = findViewById(R.id.rv_sfz_picture);
        rvSfzPictureEt = findViewById(R.id.rv_sfz_picture_et);
        mTvMsg = findViewById(R.id.tv_msg);
        mEmptyTv = findViewById(R.id.empty_tv);
        spContentLl = findViewById(R.id.sp_content_ll);
        spStateLl = findViewById(R.id.sp_state_ll);
        spStateTitle = findViewById(R.id.sp_state_title);
        spStateContent = findViewById(R.id.sp_state_content);
        bhYyLl = findViewById(R.id.bh_yy_ll);
        bhYyTitle = findViewById(R.id.bh_yy_title);
        bhYyContent = findViewById(R.id.bh_yy_content);


        // Five views get this fragment as their listener, but onClick only handles the phone row
        // and the other-deposit button. Clicks on the rest fall through the switch with no effect.
        setOnclickListeners(this, mFjHtYajinTv, mFjHtDizengTv, mFjHtOtherYajinTv, mFjPhoneLl, mFjHtTimeStopLl);
        // The details request runs asynchronously, while initLevel runs at once. The status banner
        // and title therefore appear before the tenant details arrive, and the details are filled
        // in later from the response callback.
        tenantsDetails();
        initLevel();

        // Guarded because EventBus throws if the same subscriber registers twice, which could
        // happen if initView runs again on this instance.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

    }

    /**
     * 设置不同的审核等级
     */
    private void initLevel() {
        // Level 1 means a single approval stage, so the final-stage fields are shown. With level
        // 2, a first stage already passed (firstStatus 1) also shows the final stage. Otherwise
        // the first-stage fields are shown. Example: level 2 with firstStatus 2 goes to setCsData,
        // so statusResult becomes 2 and the banner names the first-stage rejecter.
        if (businessVO.getLevel()==1){
            //执行终审状态数据
            setZsData();
        }else if (businessVO.getLevel()==2){
            if (businessVO.getFirstStatus()==1){
                //初审已通过，执行终审状态数据
                setZsData();
            }else {
                //执行初审状态数据
                setCsData();
            }
        }
        // Runs for every level, including one where neither setter ran, so the banner is always
        // redrawn from the current field values.
        setInitView();
    }

    //终审或者默认的审批状态数据
    private void setZsData() {
        //审批状态数据
        statusResult = businessVO.getStatus();
        realAuditName = businessVO.getRealAuditName();//审批人名称
        auditTime = businessVO.getAuditTime();//审批时间
        rejectName = businessVO.getRejectName();//驳回人名称
        rejectTime = businessVO.getRejectTime();//驳回时间
        rejectRemark = businessVO.getRejectRemark();//驳回原因
    }

    //初审审批状态数据
    private void setCsData() {
        //审批状态数据
        statusResult = businessVO.getFirstStatus();
        realAuditName = businessVO.getFirstRealAuditName();//审批人名称
        auditTime = businessVO.getFirstAuditTime();//审批时间
        rejectName = businessVO.getFirstRejectName();//驳回人名称
        rejectTime = businessVO.getFirstRejectTime();//驳回时间
        rejectRemark = businessVO.getFirstRejectRemark();//驳回原因
    }

    /**
     * 设置审批状态
     */
    private void setInitView() {
        // For an approved record, the reject-reason row is hidden and the approver's name and time
        // are shown inside the brackets.
        if (statusResult == 1) {
            bhYyLl.setVisibility(View.GONE);
            spContentLl.setVisibility(View.VISIBLE);
            spStateContent.setText("通过【" + realAuditName + "，" + auditTime + "】");
            spStateContent.setTextColor(Color.parseColor("#3665C0"));
        } else if (statusResult == 2) {
            bhYyLl.setVisibility(View.VISIBLE);
            spContentLl.setVisibility(View.VISIBLE);
            spStateContent.setText("驳回【" + rejectName + "，" + rejectTime + "】");
            spStateContent.setTextColor(Color.parseColor("#FF6767"));
            bhYyContent.setText(rejectRemark);
        } else {
            // An undecided record that still carries a reject remark gets a note that it was
            // rejected before, and the status title is hidden. With no remark, both sections are
            // hidden.
            if (!TextUtils.isEmpty(rejectRemark)) {
                bhYyLl.setVisibility(View.VISIBLE);
                spContentLl.setVisibility(View.VISIBLE);
                spStateTitle.setVisibility(View.GONE);
                spStateContent.setText("本条数据曾经被驳回 " + rejectName + "，" + rejectTime);
                spStateContent.setTextColor(Color.parseColor("#FF6767"));
                bhYyContent.setText(rejectRemark);
            } else {
                //待审批状态下进行的操作
                bhYyLl.setVisibility(View.GONE);
                spContentLl.setVisibility(View.GONE);
            }
        }
        // The title is rebuilt from the VO on every call, so an EventBus refresh also updates the
        // address title.
        tvTitle.setText(setTitle(businessVO));
    }

    /**
     * Appends each non-empty address part with its unit suffix; null or empty parts are skipped.
     * Example: building "3", unit "2", door "501", room "A" give the property name +
     * "3栋2单元501号【A】". If all parts are empty, the result is "".
     */
    private String setTitle(ApprovalBusinessVO dataDTO) {
        String roomDec = "";
        if (!TextUtils.isEmpty(dataDTO.getPropertyAdrrName())) {
            roomDec = roomDec + dataDTO.getPropertyAdrrName();
        }
        if (!TextUtils.isEmpty(dataDTO.getBuilding())) {
            roomDec = roomDec + dataDTO.getBuilding() + "栋";
        }
        if (!TextUtils.isEmpty(dataDTO.getUnitName())) {
            roomDec = roomDec + dataDTO.getUnitName() + "单元";
        }
        if (!TextUtils.isEmpty(dataDTO.getDoorNumber())) {
            roomDec = roomDec + dataDTO.getDoorNumber() + "号";
        }
        if (!TextUtils.isEmpty(dataDTO.getRoomNumber())) {
            roomDec = roomDec + "【" + dataDTO.getRoomNumber() + "】";
        }
        return roomDec;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * MAIN thread mode makes delivery happen on the UI thread, which lets initLevel touch views
     * directly. Only "Approval" events whose message is not "删除" are applied. Such an event swaps
     * in the new VO and redraws the status, but it does not reload the tenant details.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(EventBusModel eventBusModel) {
        if (eventBusModel.getResult().equals("Approval")) {
            if (!eventBusModel.getMsg().equals("删除")) {
                businessVO = eventBusModel.getBusinessVO();
                initLevel();
            }
        }
    }

    /**
     * Posts the tenant id as Gson JSON. A progress dialog is shown in Before and removed in
     * Finished around the request.
     */
    private void tenantsDetails() {
        AddTenantBody addTenantBody = new AddTenantBody();
        addTenantBody.setTenantsId(tenantsId);
        HttpUtils.post(proConText, HttpUrlAll.getTenantsDetail(), new Gson().toJson(addTenantBody), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("租客详情 获取回显数据 = " + result);
                // The response code is compared as the string "200". Any other code shows the
                // server's message and leaves listDecModel unchanged. If Gson yields null, for
                // example from an empty body, a generic failure toast is shown instead.
                AddTenantUpdateSetting addTenantUpdateSetting = new Gson().fromJson(result, AddTenantUpdateSetting.class);
                if (addTenantUpdateSetting != null) {
                    if (!"200".equals(addTenantUpdateSetting.getCode())) {
                        ToasterUtils.show(addTenantUpdateSetting.getMessage());
                    } else {
                        // initData runs only on this success path, so the adapters and the detail
                        // views are never set up before a valid response.
                        listDecModel = addTenantUpdateSetting.getData();
                        initData();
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

    @Override
    public void onClick(View view) {
        // The intent is built only in the dial branch.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.fj_phone_ll:
                // listDecModel is set only by a successful details response; until then, or when
                // it carried no data, there is no tenant and the toast is shown, as with no tenant
                // id. Dialing needs a non-null phone. Without the tenant info permission the
                // number stays masked.
                if (listDecModel != null && listDecModel.getTenantsId() != null) {
                    // Without the permission or without a phone number, nothing happens and no
                    // toast is shown. That toast is reserved for the missing-tenant case.
                    if (listDecModel.getTenantsInfo().getPhone() != null && checkPermission("|agent_look_tenants_info|")) {
                        Uri uri = Uri.parse("tel:" + listDecModel.getTenantsInfo().getPhone());
                        intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(uri);
                        startActivity(intent);
                    }
                } else {
                    ToasterUtils.show("无租客不能进行此操作。");
                }
                break;

            case R.id.fj_ht_other_yajin_tv:
                //其他押金
                new LandRoomDecFjOtherYjDialog(otherDeposit, "房屋押金", proConText).show(getChildFragmentManager(), "LandRoomDecFjOtherYjDialog");
                break;

        }
    }

    private void initData() {

        // The adapters are recreated on each successful load, so earlier rows never carry over.
        initAdapter();

        //初始化页面显示
        if (listDecModel != null) {
            initDataYz();
        }

        // The empty view is swapped for the scroll view even when listDecModel is null. In that
        // case the views keep their layout defaults.
        mEmptyTv.setVisibility(View.GONE);
        mNestedScrollView.setVisibility(View.VISIBLE);
    }


    /**
     * Builds three empty adapters: delivery items in a two-column grid, landlord costs in a
     * vertical list, and ID photos in a four-column grid with a preview click. initDataYz fills
     * the cost and photo adapters afterwards.
     */
    private void initAdapter() {
        //交付
        collectDeliverAdapter = new TenantDetailsDeliverAdapter(R.layout.adapter_collect_deliver, new ArrayList<>());
        mRvDelivery.setLayoutManager(new GridLayoutManager(proConText, 2)); //grideview 布局
        mRvDelivery.setAdapter(collectDeliverAdapter);

        //应支付给房东的费用
        collectPayCostAdapter = new TenantDetailsPayCostAdapter(new ArrayList<>(), proConText, R.layout.adapter_collect_pay_cost);
        mRvPayToLandlord.setLayoutManager(new LinearLayoutManager(proConText));
        mRvPayToLandlord.setAdapter(collectPayCostAdapter);

        //图片初始化
        adapterTfSdq = new GridImageUpdateOneAdapter(new ArrayList<LocalMedia>(), proConText, R.layout.gv_filter_image);
        rvSfzPicture.setAdapter(adapterTfSdq);
        rvSfzPicture.setLayoutManager(new GridLayoutManager(proConText, 4));
        adapterTfSdq.setOnItemClickListener(onItemTfSdqClickListener);

    }

    /**
     * Opens the photo preview at the tapped position, but only when PictureMimeType maps the
     * item's MIME type to 1. Every item built in initDataYz carries "image/jpeg".
     */
    BaseReclerAdapter.OnItemClickListener<LocalMedia> onItemTfSdqClickListener = new BaseReclerAdapter.OnItemClickListener<LocalMedia>() {
        @Override
        public void onIemClick(int position, LocalMedia t) {
            List<LocalMedia> imageData = adapterTfSdq.getData();
            //预览
            if (imageData.size() > 0) {
                if (PictureMimeType.getMimeType(imageData.get(position).getMimeType()) == 1) {
                    MdUtils.getInstance().openPreviewPhoto(proConText, position, imageData);
                }
            }
        }
    };


    /**
     * Requires a non-null listDecModel whose tenant info, lease info and other info are all
     * non-null, because each one is dereferenced without a check. Several labels are fixed to "无".
     */
    private void initDataYz() {
        mTvZllxType.setText("无");
        //租客信息
        mFjNameTv.setText(checkPermission("|agent_look_tenants_info|") ? TextUtils.isEmpty(listDecModel.getTenantsInfo().getTenantsName()) ? "无" : listDecModel.getTenantsInfo().getTenantsName() : "***");
        mFjCardTypeTv.setText(TextUtils.isEmpty(listDecModel.getTenantsInfo().getIdTypeName()) ? "无" : listDecModel.getTenantsInfo().getIdTypeName());
        mFjCardTv.setText(checkPermission("|agent_look_tenants_info|") ? TextUtils.isEmpty(listDecModel.getTenantsInfo().getIdCard()) ? "无" : listDecModel.getTenantsInfo().getIdCard() : "***");
        mFjPhoneTv.setText(checkPermission("|agent_look_tenants_info|") ? TextUtils.isEmpty(listDecModel.getTenantsInfo().getPhone()) ? "无" : listDecModel.getTenantsInfo().getPhone() : "***");
        // The phone text gets the link colour, and the phone icon appears, only when the
        // permission is granted and a number exists. This matches the condition under which
        // onClick dials.
        mFjPhoneTv.setTextColor(checkPermission("|agent_look_tenants_info|") ? TextUtils.isEmpty(listDecModel.getTenantsInfo().getPhone()) ? Color.parseColor("#00332C") : Color.parseColor("#3985EE") : Color.parseColor("#00332C"));
        mFjPhoneIv.setVisibility(checkPermission("|agent_look_tenants_info|") ? TextUtils.isEmpty(listDecModel.getTenantsInfo().getPhone()) ? View.GONE : View.VISIBLE : View.GONE);
        mFjPhoneOtherTv.setText("无");
        mFjMobileTv.setText("无");

        //合同信息
        mFjHtStartTimeTv.setText(TextUtils.isEmpty(listDecModel.getTenantsLeaseInfo().getLeaseStartTime()) ? "无" : listDecModel.getTenantsLeaseInfo().getLeaseStartTime());
        // Joins the non-null, positive year, month and day parts. Example: limitYear 1, limitMonth
        // 6, limitDay null give "1年6月". If no part is positive, "无" is shown.
        String time = "";
        if (listDecModel.getTenantsLeaseInfo().getLimitYear() != null && listDecModel.getTenantsLeaseInfo().getLimitYear() > 0) {
            time = listDecModel.getTenantsLeaseInfo().getLimitYear() + "年";
        }
        if (listDecModel.getTenantsLeaseInfo().getLimitMonth() != null && listDecModel.getTenantsLeaseInfo().getLimitMonth() > 0) {
            time = time + listDecModel.getTenantsLeaseInfo().getLimitMonth() + "月";
        }
        if (listDecModel.getTenantsLeaseInfo().getLimitDay() != null && listDecModel.getTenantsLeaseInfo().getLimitDay() > 0) {
            time = time + listDecModel.getTenantsLeaseInfo().getLimitDay() + "天";
        }
        mFjHtTimeLongTv.setText(TextUtils.isEmpty(time) ? "无" : time);
        mFjHtTimeStopTv.setText(TextUtils.isEmpty(listDecModel.getTenantsLeaseInfo().getLeaseEndTime()) ? "无" : listDecModel.getTenantsLeaseInfo().getLeaseEndTime());
        mFjHtXzTv.setText("无");
        mFjCreateTimeTv.setText("无");
        mFjHtPayTypeTv.setText(TextUtils.isEmpty(listDecModel.getTenantsLeaseInfo().getPaymentMethodName()) ? "无" : listDecModel.getTenantsLeaseInfo().getPaymentMethodName());
        // A non-empty price must be a numeric string for Double.parseDouble. It is rounded to two
        // places by ConvertUtil.roundOne, and "元/月" is appended.
        if (!TextUtils.isEmpty(listDecModel.getTenantsLeaseInfo().getLeasePrice())) {
            mFjHtPriceTv.setText(TextUtils.isEmpty(ConvertUtil.roundOne(Double.parseDouble(listDecModel.getTenantsLeaseInfo().getLeasePrice()), 2)) ? "无" : ConvertUtil.roundOne(Double.parseDouble(listDecModel.getTenantsLeaseInfo().getLeasePrice()), 2) + "元/月");
        } else {
            mFjHtPriceTv.setText("无");
        }

        // Cleared first so that reloading does not stack old deposits and old total rows.
        otherDeposit.clear();
        //其他在合同上显示的押金
        if (listDecModel.getTenantsLeaseInfo().getOtherDepositList() != null) {
            if (!listDecModel.getTenantsLeaseInfo().getOtherDepositList().isEmpty()) {
                otherDeposit.addAll(listDecModel.getTenantsLeaseInfo().getOtherDepositList());
                mFjHtOtherYajinTv.setVisibility(View.VISIBLE);
            } else {
                mFjHtOtherYajinTv.setVisibility(View.GONE);
            }
        } else {
            mFjHtOtherYajinTv.setVisibility(View.GONE);
        }

        // The total row sums each cost through convertToDouble with a default of 0.0, so
        // unparsable costs count as zero. Example: costs "100" and "50.5" give 150.5, which is
        // rounded to two places and stored as the total's cost.
        AddTenantSetting.DataBean.OtherDepositListBean heJi = new AddTenantSetting.DataBean.OtherDepositListBean();
        double hejiMoney = 0;
        heJi.setDicName("合计");

        for (int j = 0; j < otherDeposit.size(); j++) {
            hejiMoney = hejiMoney + ConvertUtil.convertToDouble(otherDeposit.get(j).getCost(), 0.0);
        }

        // The deposit string is parsed as a double when present; null or empty falls back to "无".
        if (!TextUtils.isEmpty(listDecModel.getTenantsLeaseInfo().getDepositMoney())) {
            mFjHtYajinTv.setText(ConvertUtil.roundOne(Double.parseDouble(listDecModel.getTenantsLeaseInfo().getDepositMoney()), 2) + "元");
        } else {
            mFjHtYajinTv.setText("无");
        }
        heJi.setCost(ConvertUtil.roundOne(hejiMoney, 2));
        // The total is appended after the button visibility was decided. An empty list therefore
        // still gets a total row, but the button is hidden.
        otherDeposit.add(heJi);
        mFjHtDizengTv.setText("无");
        mFjHtDizengTv.setTextColor(Color.parseColor("#00332C"));
        mFjHtDizengTvView.setVisibility(View.GONE);

        // Types 0, 1 and 2 put advanceDay into early, late or fixed-day wording; for example, type
        // 0 with advanceDay 5 gives "提前5天付租". Type 3 shows a fixed phrase. Any other non-null type
        // leaves the label as the layout had it.
        if (listDecModel.getTenantsLeaseInfo().getDateSetType() != null) {
            if (listDecModel.getTenantsLeaseInfo().getDateSetType() == 0) {
                mFjHtOrderTv.setText("提前" + listDecModel.getTenantsLeaseInfo().getAdvanceDay() + "天付租");
            } else if (listDecModel.getTenantsLeaseInfo().getDateSetType() == 1) {
                mFjHtOrderTv.setText("延后" + listDecModel.getTenantsLeaseInfo().getAdvanceDay() + "天付租");
            } else if (listDecModel.getTenantsLeaseInfo().getDateSetType() == 2) {
                mFjHtOrderTv.setText("固定" + listDecModel.getTenantsLeaseInfo().getAdvanceDay() + "号付租");
            } else if (listDecModel.getTenantsLeaseInfo().getDateSetType() == 3) {
                mFjHtOrderTv.setText("广深捐头去尾");
            }
        } else {
            mFjHtOrderTv.setText("无");
        }

        mFwfLl.setVisibility(View.VISIBLE);
        // Both the mode and the amount are required. Mode 0 appends the pay-in-full-first label,
        // and any other mode appends the pay-with-rent label. Example: "300" with mode 0 gives
        // roundOne(300.0, 2) followed by "【首次全支付】".
        if (listDecModel.getTenantsLeaseInfo().getServiceMode() != null && !TextUtils.isEmpty(listDecModel.getTenantsLeaseInfo().getServiceMoney())) {
            if (listDecModel.getTenantsLeaseInfo().getServiceMode() == 0) {
                mFwfTv.setText(ConvertUtil.roundOne(Double.parseDouble(listDecModel.getTenantsLeaseInfo().getServiceMoney()), 2) + "【首次全支付】");
            } else {
                mFwfTv.setText(ConvertUtil.roundOne(Double.parseDouble(listDecModel.getTenantsLeaseInfo().getServiceMoney()), 2) + "【随房租支付】");
            }
        } else {
            mFwfTv.setText("无");
        }

        //业务信息
        mFjHtChannelTv.setText("无");
        mFjHtDepositTv.setText("无");
        mFjHtCreateTv.setText(TextUtils.isEmpty(listDecModel.getTenantsInfo().getCreaterName()) ? "无" : listDecModel.getTenantsInfo().getCreaterName());
        mFjHtHelpTv.setText("无");
        mFjHtManagerTv.setText(TextUtils.isEmpty(listDecModel.getTenantsInfo().getSalesmanName()) ? "无" : listDecModel.getTenantsInfo().getSalesmanName());


        //应支付给房东的费用
        if (listDecModel.getTenantsOtherInfo().getOtherCostList() != null) {
            if (!listDecModel.getTenantsOtherInfo().getOtherCostList().isEmpty()) {
                collectPayCostAdapter.setData(listDecModel.getTenantsOtherInfo().getOtherCostList());
                mPayToLandlordMsg.setVisibility(View.GONE);
                mRvPayToLandlord.setVisibility(View.VISIBLE);
            } else {
                mPayToLandlordMsg.setVisibility(View.VISIBLE);
                mRvPayToLandlord.setVisibility(View.GONE);
            }
        } else {
            mPayToLandlordMsg.setVisibility(View.VISIBLE);
            mRvPayToLandlord.setVisibility(View.GONE);
        }

        //交付
        mDeliveryMsg.setVisibility(View.VISIBLE);
        mRvDelivery.setVisibility(View.GONE);

        //身份证
        List<LocalMedia> sfzSelectList = new ArrayList<>();
        if ((listDecModel.getTenantsInfo().getIdCardList() != null) && (!listDecModel.getTenantsInfo().getIdCardList().isEmpty())) {
            for (int i = 0; i < listDecModel.getTenantsInfo().getIdCardList().size(); i++) {
                if (listDecModel.getTenantsInfo().getIdCardList().get(i).getPictureType() != null) {
                    LocalMedia media = new LocalMedia();
                    media.setPosition(i);
                    media.setPath(listDecModel.getTenantsInfo().getIdCardList().get(i).getPictureUrl());
                    media.setMimeType("image/jpeg");
                    if (listDecModel.getTenantsInfo().getIdCardList().get(i).getPictureType() == 1) {
                        sfzSelectList.add(media);
                    }
                }
            }
        }
        // The picture grid and its empty-state text are shown in turn, depending on whether any
        // type-1 picture was found.
        if (sfzSelectList.size() > 0) {
            adapterTfSdq.setData(sfzSelectList);
            rvSfzPicture.setVisibility(View.VISIBLE);
            rvSfzPictureEt.setVisibility(View.GONE);
        } else {
            rvSfzPicture.setVisibility(View.GONE);
            rvSfzPictureEt.setVisibility(View.VISIBLE);
        }


        //备注
        if (TextUtils.isEmpty(listDecModel.getTenantsOtherInfo().getRemark())) {
            mTvMsg.setVisibility(View.GONE);
        } else {
            mTvMsg.setText(TextUtils.isEmpty(listDecModel.getTenantsOtherInfo().getRemark()) ? "无" : listDecModel.getTenantsOtherInfo().getRemark());
        }


    }
}
