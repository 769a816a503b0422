/*
 * Shows, inside an approval flow, one tenant's lease details together with the approval state of
 * that record. initView restores the arguments, binds the views, starts the asynchronous
 * tenant-details request and draws the approval banner straight from businessVO. When the request
 * succeeds, initData rebuilds the adapters and initDataYz fills every field from listDecModel. An
 * EventBus subscription swaps in a new businessVO and redraws only the banner. Name, ID number and
 * phone are masked unless checkPermission grants the tenant-info key.
 */
package com.velvorio.module_zz.approve.fragment;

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
import com.velvorio.module_all.adapter.qtg.TenantDetailsPayCostAdapter;
import com.velvorio.module_all.dialog.LandRoomDecFjOtherDiZenDialog;
import com.velvorio.module_all.dialog.LandRoomDecFjOtherYjZzDialog;
import com.velvorio.module_zz.model.ApprovalBusinessVO;
import com.velvorio.module_zz.model.ChildOption;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.LandRoomTenantsDetailsModel;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlHW;
import com.velvorio.net.HttpUrlJW;
import com.velvorio.net.HttpUrlJj;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.ConvertUtil;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.MdUtils;
import com.velvorio.tools.ToasterUtils;
import com.flyco.roundview.RoundTextView;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 * 审批的租客详情
 */
public class SpTenantZkInfoFragment extends BaseFragment implements View.OnClickListener {
    //租客id
    private String tenantsId;
    //业务类型，决定租客详情的请求地址
    private int businessType;
    /**
     * Stays null until a details response with code "200" arrives, so the click handlers check it
     * before use.
     */
    private LandRoomTenantsDetailsModel.DataDTO listDecModel = null;
    private RoundTextView mFjHtOtherYajinTv;
    private TextView mFjHtDizengTv;
    private RecyclerView mRvPayToLandlord;
    private RecyclerView mRvDelivery;
    private TenantDetailsDeliverAdapter collectDeliverAdapter;
    private TextView mFjNameTv, mFjCardTypeTv, mFjCardTv, mFjMobileTv, mFjPhoneOtherTv, mFjPhoneTv,
            mFjHtStartTimeTv, mFjHtTimeLongTv, mFjHtTimeStopTv, mFjHtXzTv, mFjHtPayTypeTv,
            mFjHtPriceTv, mFjHtYajinTv, mFjHtChannelTv, mFjHtDepositTv, mFjHtManagerTv, mFjHtHelpTv,
            mFjHtCreateTv, mFjCreateTimeTv, mFjHtOrderTv;
    private LinearLayout mFjPhoneLl;
    private ImageView mFjPhoneIv;
    private RoundTextView mFjHtTimeStopZsRt;
    private RecyclerView rvSfzPicture;
    private TextView rvSfzPictureEt;
    private GridImageUpdateOneAdapter adapterTfSdq;
    private TenantDetailsPayCostAdapter collectPayCostAdapter;
    /**
     * Shared between initDataYz, which refills it and appends a total row, and the deposit dialog
     * opened in onClick, which receives this same list.
     */
    private List<ChildOption> otherDeposit = new ArrayList<>();
    private TextView mEmptyTv;
    private TextView mTvMsg;
    private NestedScrollView mNestedScrollView;
    /**
     * Hidden when there is no increase type; for types 1 and 2 it keeps its layout visibility.
     */
    private View mFjHtDizengTvView;
    private LinearLayout mFjHtTimeStopLl;
    private TextView mPayToLandlordMsg, mDeliveryMsg;
    private LinearLayout spContentLl;
    private LinearLayout spStateLl;
    private TextView spStateTitle;
    private TextView spStateContent;
    private LinearLayout bhYyLl;
    private TextView bhYyTitle;
    private TextView bhYyContent;
    private TextView tvTitle;

    //审批data
    private ApprovalBusinessVO businessVO = null;


    //设置租客id、业务类型和审批数据
    public void setRoomDecData(String tenantsId, int businessType, ApprovalBusinessVO businessVO) {
        this.tenantsId = tenantsId;
        this.businessType = businessType;
        this.businessVO = businessVO;
    }

    /**
     * Arguments are kept in fields and also in a Bundle, from which initView takes them back if the
     * system recreates the fragment.
     */
    public static SpTenantZkInfoFragment newInstance(String tenantsId, int businessType, ApprovalBusinessVO businessVO) {
        // Setting the fields directly lets this instance work without reading the Bundle; the
        // Bundle copy covers the case where the fields are lost.
        SpTenantZkInfoFragment spTenantZkInfoFragment = new SpTenantZkInfoFragment();
        spTenantZkInfoFragment.setRoomDecData(tenantsId, businessType, businessVO);
        Bundle args = new Bundle();
        args.putString("tenantsId", tenantsId);
        args.putInt("businessType", businessType);
        args.putSerializable("businessVO", businessVO);
        spTenantZkInfoFragment.setArguments(args);
        return spTenantZkInfoFragment;
    }

    /**
     * Must run before the banner or the request can work, since both read the fields restored
     * here.
     */
    @Override
    protected void initView() {
        // A null businessVO means the fields were not set directly, so all three values are read
        // back from the arguments saved in newInstance.
        if (businessVO == null && getArguments() != null) {
            setRoomDecData(getArguments().getString("tenantsId"), getArguments().getInt("businessType"),
                    (ApprovalBusinessVO) getArguments().getSerializable("businessVO"));
        }
        tvTitle = findViewById(R.id.tv_title);
        mNestedScrollView = findViewById(R.id.nested_scrollView);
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

        // These five views share onClick, which tells them apart by view id.
        setOnclickListeners(this, mFjHtYajinTv, mFjHtDizengTv, mFjHtOtherYajinTv, mFjPhoneLl, mFjHtTimeStopLl);
        // The request is asynchronous, so the tenant fields stay empty until its success callback
        // runs initData, while the banner below is drawn at once from businessVO.
        tenantsDetails();

        //初始化审批界面
        setInitView();

        // The isRegistered check keeps a second initView call on the same instance from
        // registering twice; onDestroy undoes this registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Status 1 shows the approver and time in blue with no reject reason; status 2 shows the
     * rejecter, time and reason in red. Any other status shows an earlier rejection only if a
     * reject remark exists, with the state title hidden; otherwise the whole approval block is
     * hidden.
     */
    private void setInitView() {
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
            // Only the remark is tested here, so an earlier rejection shows even though the status
            // is neither passed nor rejected.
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

        // The title is rebuilt with the banner, so an approval event also refreshes it.
        tvTitle.setText(setTitle(businessVO));
    }

    /**
     * Joins the property address name and door number with no separator, skipping any empty part;
     * for example "Block A" and "101" give "Block A101", and two empty parts give "".
     */
    private String setTitle(ApprovalBusinessVO dataDTO) {
        String title = "";
        if (!TextUtils.isEmpty(dataDTO.getPropertyAdrrName())) {
            title = title + dataDTO.getPropertyAdrrName();
        }
        if (!TextUtils.isEmpty(dataDTO.getDoorNumber())) {
            title = title + dataDTO.getDoorNumber();
        }
        return title;
    }

    /**
     * Unregisters from EventBus to balance the register call in initView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Delivered on the main thread, so it may touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(EventBusModel event) {
        // Only events whose result is "Approval" and whose message is not the delete text replace
        // businessVO; the tenant details are not fetched again.
        if (event.getResult().equals("Approval")) {
            if (!event.getMsg().equals("删除")) {
                //接收修改完成之后的详情数据，并刷新界面
                businessVO = event.getBusinessVO();
                //重新赋值房屋审批结果
                setInitView();
            }
        }
    }

    // 租客详情
    private void tenantsDetails() {
        // The tenant id is the only request parameter; the business type chooses the endpoint.
        HttpParams params = HttpUtils.getHttpParams();
        params.put("tenantsId", tenantsId);

        String url = "";
        // Types 2, 3, 1 and 9 each map to their own tenantsDetails URL; any other value leaves url
        // as "".
        if (businessType == 2) {
            url = HttpUrlW.tenantsDetails();
        } else if (businessType == 3) {
            url = HttpUrlHW.tenantsDetails();
        } else if (businessType == 1) {
            url = HttpUrlJW.tenantsDetails();
        } else if (businessType == 9) {
            url = HttpUrlJj.tenantsDetails();
        }
        // Before shows the progress dialog and Finished removes it, so the spinner covers the
        // whole request.
        HttpUtils.get(proConText, url, params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("租客详情 获取回显数据 = " + s);
                LandRoomTenantsDetailsModel data = GsonUtils.parseFromJson(s, LandRoomTenantsDetailsModel.class);
                // A null parse result is treated as a failure, and the message comes from the
                // toast rather than the response.
                if (data == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // The code is compared as a string; any other code shows the server message and
                // leaves the previous listDecModel in place.
                if ("200".equals(data.getCode())) {
                    listDecModel = data.getData();
                    initData();
                } else {
                    ToasterUtils.show(data.getMessage());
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
     * The deposit and time-stop views are registered too, but only the other-deposit, increase and
     * phone ids have branches here.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.fj_ht_other_yajin_tv) {
            //租客其他押金信息弹窗
            new LandRoomDecFjOtherYjZzDialog(otherDeposit, "房屋押金", proConText).show(getChildFragmentManager(), "LandRoomDecFjOtherYjZzDialog");

        } else if (viewId == R.id.fj_ht_dizeng_tv) {
            //递增信息
            if (listDecModel == null || listDecModel.getAddType() == null || listDecModel.getAddType() == 0) {
                return;
            }
            // The dialog opens only when the increase list is non-null and non-empty.
            if (listDecModel.getIncrInfos() != null) {
                if (listDecModel.getIncrInfos().size() > 0) {
                    new LandRoomDecFjOtherDiZenDialog(listDecModel.getIncrInfos(), listDecModel.getAddType(), proConText).show(getChildFragmentManager(), "TenantAddTenantDiZenCollectDialog");
                }
            }
        } else if (viewId == R.id.fj_phone_ll) {
            //租客电话
            if (listDecModel != null && listDecModel.getTenantsId() != null) {
                // The same permission that unmasks the phone in initDataYz is needed here, and
                // ACTION_DIAL only opens the dialer with the number filled in.
                if (listDecModel.getPhone() != null && checkPermission("|whole_look_tenants_info|")) {
                    Uri uri = Uri.parse("tel:" + listDecModel.getPhone());
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(uri);
                    startActivity(intent);
                }
            } else {
                ToasterUtils.show("无租客不能进行此操作。");
            }
        }
    }


    /**
     * Runs on each successful response; it rebuilds the adapters before filling them, and shows
     * the content even when the data field is null.
     */
    private void initData() {
        initAdapter();
        // With null data the fields keep their layout defaults, but the empty view is still hidden
        // below.
        if (listDecModel != null) {
            initDataYz();
        }
        mEmptyTv.setVisibility(View.GONE);
        mNestedScrollView.setVisibility(View.VISIBLE);
    }

    /**
     * Every call makes new, empty adapters, so repeated loads do not add to old list contents.
     */
    private void initAdapter() {
        collectDeliverAdapter = new TenantDetailsDeliverAdapter(R.layout.adapter_collect_deliver, new ArrayList<>());
        mRvDelivery.setLayoutManager(new GridLayoutManager(proConText, 2));
        mRvDelivery.setAdapter(collectDeliverAdapter);

        // Other costs are listed one per row, delivery items two per row, and ID photos four per
        // row.
        collectPayCostAdapter = new TenantDetailsPayCostAdapter(new ArrayList<>(), proConText, R.layout.adapter_collect_pay_cost);
        mRvPayToLandlord.setLayoutManager(new LinearLayoutManager(proConText));
        mRvPayToLandlord.setAdapter(collectPayCostAdapter);

        adapterTfSdq = new GridImageUpdateOneAdapter(new ArrayList<>(), proConText, R.layout.gv_filter_image);
        rvSfzPicture.setAdapter(adapterTfSdq);
        rvSfzPicture.setLayoutManager(new GridLayoutManager(proConText, 4));

        // Adds photo preview to the ID-photo grid, the only one of the three grids that gets an
        // item click listener here.
        adapterTfSdq.setOnItemClickListener(onItemTfSdqClickListener);
    }


    /**
     * @描述 租客身份证照片点击预览
     **/
    BaseReclerAdapter.OnItemClickListener<LocalMedia> onItemTfSdqClickListener = new BaseReclerAdapter.OnItemClickListener<LocalMedia>() {
        @Override
        public void onIemClick(int position, LocalMedia item) {
            // Reads the adapter's current list, so the preview gets every ID photo with the tapped
            // index.
            List<LocalMedia> data = adapterTfSdq.getData();
            if (data.size() > 0) {
                String mimeType = data.get(position).getMimeType();
                int chooseModel = PictureMimeType.getMimeType(mimeType);
                // Preview opens only when PictureMimeType.getMimeType returns 1 for the item's
                // mime type; all items built in initDataYz carry image/jpeg.
                if (chooseModel == 1) {
                    MdUtils.getInstance().openPreviewPhoto(proConText, position, data);
                }
            }
        }
    };

    /**
     * Fills each field from listDecModel, using the placeholder text for empty values and "***"
     * for masked fields when the tenant-info permission is missing.
     */
    private void initDataYz() {
        //租客信息
        String str = "***";
        mFjNameTv.setText(checkPermission("|whole_look_tenants_info|") ? (TextUtils.isEmpty(listDecModel.getTenantsName()) ? "无" : listDecModel.getTenantsName()) : str);
        mFjCardTypeTv.setText(TextUtils.isEmpty(listDecModel.getIdTypeStr()) ? "无" : listDecModel.getIdTypeStr());
        mFjCardTv.setText(checkPermission("|whole_look_tenants_info|") ? (TextUtils.isEmpty(listDecModel.getIdCard()) ? "无" : listDecModel.getIdCard()) : str);
        mFjPhoneTv.setText(checkPermission("|whole_look_tenants_info|") ? (TextUtils.isEmpty(listDecModel.getPhone()) ? "无" : listDecModel.getPhone()) : str);
        // Without the permission, or with no phone, the number uses the plain colour and the dial
        // icon is hidden, which matches the guard in onClick.
        mFjPhoneTv.setTextColor(checkPermission("|whole_look_tenants_info|") ? (TextUtils.isEmpty(listDecModel.getPhone()) ? Color.parseColor("#00332C") : Color.parseColor("#3985EE")) : Color.parseColor("#00332C"));
        mFjPhoneIv.setVisibility(checkPermission("|whole_look_tenants_info|") ? ((TextUtils.isEmpty(listDecModel.getPhone()) ? View.GONE : View.VISIBLE)) : View.GONE);
        mFjPhoneOtherTv.setText(TextUtils.isEmpty(listDecModel.getOtherPhone()) ? "无" : listDecModel.getOtherPhone());
        mFjMobileTv.setText(TextUtils.isEmpty(listDecModel.getEmail()) ? "无" : listDecModel.getEmail());
        //合同信息
        mFjHtStartTimeTv.setText(TextUtils.isEmpty(listDecModel.getLeaseStarttime()) ? "无" : listDecModel.getLeaseStarttime());

        // Adds only positive parts in year, month, day order; for example year 1, month 0 and day
        // 15 give "1年15天", and all parts null or 0 give the placeholder.
        String timeLong = "";
        if (listDecModel.getLimitYear() != null) {
            if (listDecModel.getLimitYear() > 0) {
                timeLong = timeLong + listDecModel.getLimitYear() + "年";
            }
        }
        if (listDecModel.getLimitMonth() != null) {
            if (listDecModel.getLimitMonth() > 0) {
                timeLong = timeLong + listDecModel.getLimitMonth() + "月";
            }
        }
        if (listDecModel.getLimitDay() != null) {
            if (listDecModel.getLimitDay() > 0) {
                timeLong = timeLong + listDecModel.getLimitDay() + "天";
            }
        }
        mFjHtTimeLongTv.setText(TextUtils.isEmpty(timeLong) ? "无" : timeLong);
        //终止
        mFjHtTimeStopTv.setText(TextUtils.isEmpty(listDecModel.getLeaseEndtime()) ? "无" : listDecModel.getLeaseEndtime());
        //合同性质
        mFjHtXzTv.setText(TextUtils.isEmpty(listDecModel.getTenantsContractNatureStr()) ? "无" : listDecModel.getTenantsContractNatureStr());
        mFjCreateTimeTv.setText(TextUtils.isEmpty(listDecModel.getEntryTime()) ? "无" : listDecModel.getEntryTime());
        //付款方式
        mFjHtPayTypeTv.setText(TextUtils.isEmpty(listDecModel.getPaymentMethodStr()) ? "无" : listDecModel.getPaymentMethodStr());
        //租价
        if (listDecModel.getLeasePrice() != null) {
            // roundOne is called twice with two places; an empty result shows the placeholder,
            // otherwise the per-month suffix is added.
            mFjHtPriceTv.setText(TextUtils.isEmpty(ConvertUtil.roundOne(listDecModel.getLeasePrice(), 2)) ? "无" : (ConvertUtil.roundOne(listDecModel.getLeasePrice(), 2) + "元/月"));
        } else {
            mFjHtPriceTv.setText("无");
        }
        //租客押金/其他押金
        otherDeposit.clear();
        if (listDecModel.getOtherDeposit() != null && listDecModel.getOtherDeposit().size() > 0) {
            otherDeposit.addAll(listDecModel.getOtherDeposit());
            mFjHtOtherYajinTv.setVisibility(View.VISIBLE);
        } else {
            mFjHtOtherYajinTv.setVisibility(View.GONE);
        }
        // A total row is built for the deposit dialog whatever the deposit list holds; with no
        // other deposits its cost is the rounded 0.
        ChildOption childOption = new ChildOption();
        childOption.setDicName("合计");
        double a = 0.00;
        // Each cost is parsed with 0.0 as fallback, so a cost that will not parse adds nothing;
        // for example "100" and "50.5" sum to 150.5 before roundOne.
        for (int i = 0; i < otherDeposit.size(); i++) {
            a = a + ConvertUtil.convertToDouble(otherDeposit.get(i).getCost(), 0.0);
        }
        // The main deposit is shown on its own line and is not added to the total of other
        // deposits.
        if (listDecModel.getDepositMoney() != null) {
            mFjHtYajinTv.setText(ConvertUtil.roundOne(listDecModel.getDepositMoney(), 2) + "元");
        } else {
            mFjHtYajinTv.setText("无");
        }
        childOption.setCost(ConvertUtil.roundOne(a, 2));
        // The total goes at the end of the list the deposit dialog receives.
        otherDeposit.add(childOption);
        //递增方式
        if (listDecModel.getAddType() != null) {
            // Type 0 and null both use the plain colour and hide the indicator view; types 1 and 2
            // only change the text.
            if (listDecModel.getAddType() == 0) {
                mFjHtDizengTv.setText("无递增");
                mFjHtDizengTv.setTextColor(Color.parseColor("#00332C"));
                mFjHtDizengTvView.setVisibility(View.GONE);
            } else if (listDecModel.getAddType() == 1) {
                mFjHtDizengTv.setText("按百分比");
            } else if (listDecModel.getAddType() == 2) {
                mFjHtDizengTv.setText("按固定金额");
            }

        } else {
            mFjHtDizengTv.setText("无");
            mFjHtDizengTv.setTextColor(Color.parseColor("#00332C"));
            mFjHtDizengTvView.setVisibility(View.GONE);
        }
        //账单日期设置
        if (listDecModel.getDateSetType() != null) {
            // Types 0, 1 and 2 put advanceDay into the text; type 3 uses fixed text; any other
            // non-null value leaves the field unchanged.
            if (listDecModel.getDateSetType() == 0) {
                mFjHtOrderTv.setText("提前" + listDecModel.getAdvanceDay() + "天付租");
            } else if (listDecModel.getDateSetType() == 1) {
                mFjHtOrderTv.setText("延后" + listDecModel.getAdvanceDay() + "天付租");
            } else if (listDecModel.getDateSetType() == 2) {
                mFjHtOrderTv.setText("固定" + listDecModel.getAdvanceDay() + "号付租");
            } else if (listDecModel.getDateSetType() == 3) {
                mFjHtOrderTv.setText("广深掐头去尾");
            }
        } else {
            mFjHtOrderTv.setText("无");
        }
        //租售渠道
        mFjHtChannelTv.setText(TextUtils.isEmpty(listDecModel.getChannelName()) ? "无" : listDecModel.getChannelName());

        //租客存押方式
        mFjHtDepositTv.setText(TextUtils.isEmpty(listDecModel.getUseTypeName()) ? "无" : listDecModel.getUseTypeName());
        //创建人员
        mFjHtCreateTv.setText(TextUtils.isEmpty(listDecModel.getCreaterName()) ? "无" : listDecModel.getCreaterName());
        //协助人员
        mFjHtHelpTv.setText(TextUtils.isEmpty(listDecModel.getHelperName()) ? "无" : listDecModel.getHelperName());
        //管理人
        mFjHtManagerTv.setText(TextUtils.isEmpty(listDecModel.getSalesmanName()) ? "无" : listDecModel.getSalesmanName());
        //其他费用
        if (listDecModel.getOtherCosts() != null) {
            // Only a non-empty list swaps the placeholder message for the list; otherwise both
            // keep their layout visibility.
            if (listDecModel.getOtherCosts().size() > 0) {
                collectPayCostAdapter.setData(listDecModel.getOtherCosts());
                mPayToLandlordMsg.setVisibility(View.GONE);
                mRvPayToLandlord.setVisibility(View.VISIBLE);
            }
        }

        //交付配置
        if (listDecModel.getOtherInfos() != null) {
            // Delivery items follow the same rule: the list replaces the message only when
            // non-empty.
            if (listDecModel.getOtherInfos().size() > 0) {
                List<ChildOption> otherInfos = listDecModel.getOtherInfos();
                collectDeliverAdapter.setList(otherInfos);
                mDeliveryMsg.setVisibility(View.GONE);
                mRvDelivery.setVisibility(View.VISIBLE);
            }
        }

        //租客图片信息
        List<LocalMedia> sfzTfList = new ArrayList<>();
        // The delivery adapter receives the whole picture list, while only pictures of type 1 go
        // to the ID-photo grid below.
        if (listDecModel.getTenantsPic() != null) {
            if (listDecModel.getTenantsPic().size() > 0) {
                collectDeliverAdapter.setTenantsPicsResult(listDecModel.getTenantsPic());
                for (int i = 0; i < listDecModel.getTenantsPic().size(); i++) {
                    if (listDecModel.getTenantsPic().get(i).getPictureType() != null) {
                        LocalMedia localMedia = new LocalMedia();
                        // Position is the index in the full picture list, not in sfzTfList; for
                        // types [2, 1, 1] the grid gets items at positions 1 and 2.
                        localMedia.setPosition(i);
                        localMedia.setPath(listDecModel.getTenantsPic().get(i).getPictureUrl());
                        // Every picture is given image/jpeg as its mime type, which the preview
                        // click listener reads.
                        localMedia.setMimeType("image/jpeg");
                        if (listDecModel.getTenantsPic().get(i).getPictureType() == 1) {
                            sfzTfList.add(localMedia);
                        }
                    }
                }
            }
        }
        // With no type-1 pictures the grid is hidden and its text view shown instead.
        if (sfzTfList.size() > 0) {
            adapterTfSdq.setData(sfzTfList);
            rvSfzPicture.setVisibility(View.VISIBLE);
            rvSfzPictureEt.setVisibility(View.GONE);

        } else {
            rvSfzPicture.setVisibility(View.GONE);
            rvSfzPictureEt.setVisibility(View.VISIBLE);
        }


        //租客其他备注
        if (TextUtils.isEmpty(listDecModel.getTenantNote())) {
            mTvMsg.setVisibility(View.GONE);
        } else {
            mTvMsg.setText(TextUtils.isEmpty(listDecModel.getTenantNote()) ? "无" : listDecModel.getTenantNote());
        }

    }


    /**
     * Supplies the layout from which initView looks up every view id.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sp_tenant_zk_info;
    }
}
