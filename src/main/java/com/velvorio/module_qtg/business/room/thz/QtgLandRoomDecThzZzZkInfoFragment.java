/*
 * Shows a read-only view of one tenant's lease details. initView binds the layout's views, builds
 * the list adapters, then fetches the tenant record by tenantsId over HTTP GET. On a reply with
 * code "200" the parsed data is stored in resultData, and initData copies it into the text views,
 * the deposit list, the payment-cost list and three picture grids. Clicks on the other-deposit and
 * rent-increase entries open dialogs fed from that stored data, and tapping a picture opens a
 * preview of its grid. tenantsId must be set, through newInstance or setRoomDecData, before
 * initView runs, since the request reads it there.
 */
package com.velvorio.module_qtg.business.room.thz;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvorio.BaseFragment;
import com.velvorio.R;
import com.velvorio.listeners.LandRoomDecThzZzDecParamsListener;
import com.velvorio.module_all.adapter.BaseReclerAdapter;
import com.velvorio.module_all.adapter.GridImageUpdateOneAdapter;
import com.velvorio.module_all.adapter.TenantDetailsDeliverAdapter;
import com.velvorio.module_all.adapter.qtg.TenantDetailsPayCostAdapter;
import com.velvorio.module_all.dialog.LandRoomDecFjOtherDiZenDialog;
import com.velvorio.module_all.dialog.LandRoomDecFjOtherYjZzDialog;
import com.velvorio.module_all.listeners.LandRoomDecZzZkInfoFragmentController;
import com.velvorio.module_zz.model.ChildOption;
import com.velvorio.module_zz.model.LandRoomTenantsDetailsModel;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlQtg;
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

/**
 * 获取回显 签单弹窗里面的租客信息
 */
public class QtgLandRoomDecThzZzZkInfoFragment extends BaseFragment implements LandRoomDecZzZkInfoFragmentController, View.OnClickListener {
    //提交数据
    private LandRoomDecThzZzDecParamsListener paramsListener;
    /**
     * Tenant record from the last successful detail request; it stays null until then, which is
     * why the increase click checks it before use.
     */
    private LandRoomTenantsDetailsModel.DataDTO resultData = null;
    /**
     * Id sent as the tenantsId query parameter; it is read once, when initView starts the request.
     */
    private String tenantsId;
    // 收件人信息
    private TenantDetailsDeliverAdapter collectDeliverAdapter;
    private NestedScrollView nestedScrollView;
    private TextView fjNameTv;
    private TextView fjPhoneTv;
    private TextView fjCardTypeTv;
    private TextView fjCardTv;
    private TextView fjHtManagerTv;
    private TextView fjHtCreateTv;
    private TextView fjHtChannelTv;
    private TextView fjHtStartTimeTv;
    private TextView fjHtTimeStopTv;
    private TextView fjHtPriceTv;
    private TextView fjHtTimeLongTv;
    private TextView fjHtYajinTv;
    private RoundTextView fjHtOtherYajinTv;
    private TextView fjHtPayTypeTv;
    private TextView fjHtDizengTv;
    private View fjHtDizengTvView;
    private TextView fjHtDepositTv;
    private TextView fjHtOrderTv;
    private TextView fjHtRemarkTv;
    private RecyclerView rvPayToLandlord;
    // 缴纳房租费用 to 房东
    private TenantDetailsPayCostAdapter collectPayCostAdapter;
    private RecyclerView rvDelivery;
    private TextView rvDeliveryEt;
    private RecyclerView rvSfzPicture;
    private TextView rvSfzPictureEt;
    private RecyclerView rvZzcfhtPicture;
    private TextView rvZzcfhtPictureEt;
    private RecyclerView rvOtherPicture;
    private TextView rvOtherPictureEt;
    /**
     * Deposits shown in the other-deposit dialog; after initData it holds the server's extra
     * deposits followed by one appended total row, and it is empty before the data arrives.
     */
    private List<ChildOption> otherDeposit = new ArrayList<>();
    /**
     * One grid adapter per picture type: adapterTfSdq shows type 1, adapterTfZt type 2 and
     * adapterTfZtSp type 3.
     */
    private GridImageUpdateOneAdapter adapterTfSdq;
    private GridImageUpdateOneAdapter adapterTfZt;
    private GridImageUpdateOneAdapter adapterTfZtSp;

    //传参数
    public void setRoomDecData(String tenantsId) {
        this.tenantsId = tenantsId;
    }

    public void setParamsListener(LandRoomDecThzZzDecParamsListener paramsListener) {
        this.paramsListener = paramsListener;
    }

    /**
     * Factory that stores the tenant id and listener on the new instance through the setters; both
     * are plain fields, not fragment arguments.
     */
    public static QtgLandRoomDecThzZzZkInfoFragment newInstance(String tenantsId,LandRoomDecThzZzDecParamsListener paramsListener) {
        QtgLandRoomDecThzZzZkInfoFragment fragment = new QtgLandRoomDecThzZzZkInfoFragment();
        fragment.setRoomDecData(tenantsId);
        fragment.setParamsListener(paramsListener);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_land_room_dec_zz_zk_info;
    }

    @Override
    protected void initView() {
        // Views are looked up first because initAdapter attaches adapters to these RecyclerViews
        // and initData later writes into the text views.
        nestedScrollView = findViewById(R.id.nested_scrollView);
        fjNameTv = findViewById(R.id.fj_name_tv);
        fjPhoneTv = findViewById(R.id.fj_phone_tv);
        fjCardTypeTv = findViewById(R.id.fj_card_type_tv);
        fjCardTv = findViewById(R.id.fj_card_tv);
        fjHtManagerTv = findViewById(R.id.fj_ht_manager_tv);
        fjHtCreateTv = findViewById(R.id.fj_ht_create_tv);
        fjHtChannelTv = findViewById(R.id.fj_ht_channel_tv);
        fjHtStartTimeTv = findViewById(R.id.fj_ht_start_time_tv);
        fjHtTimeStopTv = findViewById(R.id.fj_ht_time_stop_tv);
        fjHtPriceTv = findViewById(R.id.fj_ht_price_tv);
        fjHtTimeLongTv = findViewById(R.id.fj_ht_time_long_tv);
        fjHtYajinTv = findViewById(R.id.fj_ht_yajin_tv);
        fjHtOtherYajinTv = findViewById(R.id.fj_ht_other_yajin_tv);
        fjHtPayTypeTv = findViewById(R.id.fj_ht_pay_type_tv);
        fjHtDizengTv = findViewById(R.id.fj_ht_dizeng_tv);
        fjHtDizengTvView = findViewById(R.id.fj_ht_dizeng_tv_view);
        fjHtDepositTv = findViewById(R.id.fj_ht_deposit_tv);
        fjHtOrderTv = findViewById(R.id.fj_ht_order_tv);
        fjHtRemarkTv = findViewById(R.id.fj_ht_remark_tv);
        rvPayToLandlord = findViewById(R.id.rv_pay_to_landlord);
        rvDelivery = findViewById(R.id.rv_delivery);
        rvDeliveryEt = findViewById(R.id.rv_delivery_et);
        rvSfzPicture = findViewById(R.id.rv_sfz_picture);
        rvSfzPictureEt = findViewById(R.id.rv_sfz_picture_et);
        rvZzcfhtPicture = findViewById(R.id.rv_zzcfht_picture);
        rvZzcfhtPictureEt = findViewById(R.id.rv_zzcfht_picture_et);
        rvOtherPicture = findViewById(R.id.rv_other_picture);
        rvOtherPictureEt = findViewById(R.id.rv_other_picture_et);
        // Adapters must exist before the request starts, since the success callback hands data
        // straight to them.
        initAdapter();
        tenantsDetails();
        // Only the other-deposit and rent-increase entries react to clicks; onClick tells them
        // apart by view id.
        setOnclickListeners(this,fjHtOtherYajinTv,fjHtDizengTv);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fj_ht_other_yajin_tv:
                // Shows whatever otherDeposit holds at that moment, including the total row
                // appended by initData.
                new LandRoomDecFjOtherYjZzDialog(otherDeposit, "房屋押金",proConText).show(getChildFragmentManager(), "LandRoomDecFjOtherYjZzDialog");
                break;
            case R.id.fj_ht_dizeng_tv:
                // Returns without a dialog when no data has loaded yet, when the increase type is
                // missing, or when it is 0, which initData labels as no increase.
                if (resultData == null || resultData.getAddType() == null || resultData.getAddType()==0){//无递增
                    return;
                }
                // The dialog also needs at least one increase entry; with a null or empty list the
                // click does nothing.
                if (resultData.getIncrInfos()!=null&&resultData.getIncrInfos().size()>0){
                    new LandRoomDecFjOtherDiZenDialog(resultData.getIncrInfos(),resultData.getAddType(),proConText).show(getChildFragmentManager(), "TenantAddTenantDiZenCollectDialog");
                }
                break;

        }
    }
    @Override
    public void initData(){
        // Must run only after resultData is set, as it is in the success callback of
        // tenantsDetails.
        fjNameTv.setText(resultData.getTenantsName());//租客姓名
        fjPhoneTv.setText(resultData.getPhone());//租客手机
        fjCardTypeTv.setText(resultData.getIdTypeStr());//租客证件
        fjCardTv.setText(resultData.getIdCard());//租客证号
        fjHtManagerTv.setText(resultData.getSalesmanName());//业务员
        fjHtCreateTv.setText(resultData.getCreaterName());//创建人
        // Channel and remark keep the layout's default text when the server value is empty.
        if (!TextUtils.isEmpty(resultData.getChannelName())){//渠道
            fjHtChannelTv.setText(resultData.getChannelName());
        }

        fjHtStartTimeTv.setText(resultData.getLeaseStarttime());//租期
        fjHtTimeStopTv.setText(resultData.getLeaseEndtime());//租期到期
        fjHtPriceTv.setText(ConvertUtil.roundOne(resultData.getLeasePrice(),2)+"/月");//租金
        // Joins the year, month and day counts, e.g. 1, 2 and 0 give 1年2月0天.
        fjHtTimeLongTv.setText(resultData.getLimitYear()+"年"+resultData.getLimitMonth()+"月"+resultData.getLimitDay()+"天");//租期时长
        // Clearing first keeps a second call from piling up deposits and total rows.
        otherDeposit.clear();
        if (resultData.getOtherDeposit()!=null&&resultData.getOtherDeposit().size()>0) {
            otherDeposit.addAll(resultData.getOtherDeposit());//其他押金
            fjHtOtherYajinTv.setVisibility(View.VISIBLE);
        }else {
            fjHtOtherYajinTv.setVisibility(View.GONE);
        }
        // The total row sums each extra deposit's cost string, e.g. costs 100 and 50.5 give 150.5,
        // is formatted by ConvertUtil.roundOne with 2, and is appended after the loop so it is not
        // counted in itself; it is added even when there are no extra deposits.
        ChildOption hjBean = new ChildOption();
        hjBean.setDicName("合计");
        double h = 0.0;
        for (int i = 0; i < otherDeposit.size(); i++) {
            h = h + ConvertUtil.convertToDouble(otherDeposit.get(i).getCost(),0);
        }
        // A missing house deposit shows 无 instead of an amount.
        if (resultData.getDepositMoney()!=null){//房屋押金
            fjHtYajinTv.setText(ConvertUtil.roundOne(resultData.getDepositMoney(),2));
        }else {
            fjHtYajinTv.setText("无");
        }
        hjBean.setCost(ConvertUtil.roundOne(h,2));
        otherDeposit.add(hjBean);
        fjHtPayTypeTv.setText(resultData.getPaymentMethodStr());//支付方式
        // Type 0 and a null type both hide the divider beside the entry; types 1 and 2 only change
        // the label, and any other value leaves the layout's text.
        if (resultData.getAddType()!=null){//递增方式
            if (resultData.getAddType()==0){
                fjHtDizengTv.setText("无递增");
                fjHtDizengTv.setTextColor(Color.parseColor("#00332C"));
                fjHtDizengTvView.setVisibility(View.GONE);//分割线
            }else if (resultData.getAddType()==1){
                fjHtDizengTv.setText("按百分比");
            }else if (resultData.getAddType()==2){
                fjHtDizengTv.setText("按固定金额");
            }
        }else {
            fjHtDizengTv.setText("无");
            fjHtDizengTv.setTextColor(Color.parseColor("#00332C"));
            fjHtDizengTvView.setVisibility(View.GONE);//分割线
        }
        fjHtDepositTv.setText(resultData.getTenantsContractNatureStr());//合同性质
        // Pay-day rule: 0 and 1 use advanceDay as days before or after, 2 as a fixed day of the
        // month, e.g. advanceDay 5 gives 固定5号付租; 3 has a fixed label, and any other value leaves
        // the text as the layout set it.
        if (resultData.getDateSetType()==0){
            fjHtOrderTv.setText("提前"+resultData.getAdvanceDay()+"天付租");//付租日期
        }else if (resultData.getDateSetType()==1){
            fjHtOrderTv.setText("延后"+resultData.getAdvanceDay()+"天付租");
        }else if (resultData.getDateSetType()==2){
            fjHtOrderTv.setText("固定"+resultData.getAdvanceDay()+"号付租");
        }else if (resultData.getDateSetType()==3){
            fjHtOrderTv.setText("广深捐头去尾");
        }
        if (!TextUtils.isEmpty(resultData.getTenantNote())){//备注
            fjHtRemarkTv.setText(resultData.getTenantNote());
        }
        // The delivery list comes from otherInfos, while pictures are split by type into three
        // lists for the image grids.
        List<ChildOption> optionList = resultData.getOtherInfos();
        List<LocalMedia> tfSdq = new ArrayList<>();
        List<LocalMedia> tfZt = new ArrayList<>();
        List<LocalMedia> tfZtSp = new ArrayList<>();
        if (resultData.getTenantsPic()!=null&&resultData.getTenantsPic().size()>0){//图片信息
            // Every picture also goes to the delivery adapter, before the split.
            collectDeliverAdapter.setTenantsPicsResult(resultData.getTenantsPic());

            for (int i = 0; i <resultData.getTenantsPic().size(); i++) {
                // Pictures with a null type are skipped, as are types other than 1, 2 and 3.
                if (resultData.getTenantsPic().get(i).getPictureType()!=null) {
                    LocalMedia localMedia = new LocalMedia();
                    // The position is the index in the full picture list, not within its type
                    // group.
                    localMedia.setPosition(i);
                    localMedia.setPath(resultData.getTenantsPic().get(i).getPictureUrl());
                    // Each item is tagged as JPEG so the click listeners, which preview only when
                    // PictureMimeType.getMimeType returns 1, treat it as an image.
                    localMedia.setMimeType("image/jpeg");
                    if (resultData.getTenantsPic().get(i).getPictureType()==1){
                        tfSdq.add(localMedia);
                    }else if (resultData.getTenantsPic().get(i).getPictureType()==2){
                        tfZt.add(localMedia);
                    }else if (resultData.getTenantsPic().get(i).getPictureType()==3){
                        tfZtSp.add(localMedia);
                    }
                }
            }
        }
        // Each section below shows its list when it has entries, and otherwise hides it and shows
        // the paired empty-state text view.
        if (optionList!=null&&optionList.size()>0){
            collectDeliverAdapter.setList(optionList);
            rvDelivery.setVisibility(View.VISIBLE);
            rvDeliveryEt.setVisibility(View.GONE);
        }else {
            rvDelivery.setVisibility(View.GONE);
            rvDeliveryEt.setVisibility(View.VISIBLE);
        }
        if (tfSdq.size()>0){
            adapterTfSdq.setData(tfSdq);
            rvSfzPicture.setVisibility(View.VISIBLE);
            rvSfzPictureEt.setVisibility(View.GONE);
        }else {
            rvSfzPicture.setVisibility(View.GONE);
            rvSfzPictureEt.setVisibility(View.VISIBLE);
        }
        if (tfZt.size()>0){
            adapterTfZt.setData(tfZt);
            rvZzcfhtPicture.setVisibility(View.VISIBLE);
            rvZzcfhtPictureEt.setVisibility(View.GONE);
        }else {
            rvZzcfhtPicture.setVisibility(View.GONE);
            rvZzcfhtPictureEt.setVisibility(View.VISIBLE);
        }
        if (tfZtSp.size()>0){
            adapterTfZtSp.setData(tfZtSp);
            rvOtherPicture.setVisibility(View.VISIBLE);
            rvOtherPictureEt.setVisibility(View.GONE);
        }else {
            rvOtherPicture.setVisibility(View.GONE);
            rvOtherPictureEt.setVisibility(View.VISIBLE);
        }

        // With no other costs the pay-cost adapter keeps its previous list, which starts out
        // empty.
        if (resultData.getOtherCosts()!=null&&resultData.getOtherCosts().size()>0){//缴纳房租费用
            List<ChildOption> otherCosts = resultData.getOtherCosts();
            collectPayCostAdapter.setData(otherCosts);
        }
    }

    @Override
    public void tenantsDetails() {
        // Sends the tenant id as a GET parameter; Before shows the progress dialog and Finished
        // removes it.
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("tenantsId", tenantsId);
        HttpUtils.get(proConText, HttpUrlQtg.tenantsDetails(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("租客详情 获取回显数据 = " + result);
                // A null parse result and a non-200 code both end in a toast and leave resultData
                // and the views unchanged; "200".equals also covers a null code.
                LandRoomTenantsDetailsModel tenantsDetailsModel = GsonUtils.parseFromJson(result, LandRoomTenantsDetailsModel.class);
                if (tenantsDetailsModel == null)
                    ToasterUtils.show("网络访问失败");
                else {
                    if (!"200".equals(tenantsDetailsModel.getCode()))
                        ToasterUtils.show(tenantsDetailsModel.getMessage());
                    else {
                        resultData = tenantsDetailsModel.getData();

                        initData();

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
    public void initAdapter() {
        // 收件人信息
        collectDeliverAdapter = new TenantDetailsDeliverAdapter(R.layout.adapter_collect_deliver, new ArrayList<>());
        // Delivery info is a two-column grid and the pay costs are a vertical list.
        rvDelivery.setLayoutManager(new GridLayoutManager(proConText, 2));
        rvDelivery.setAdapter(collectDeliverAdapter);
        // 缴纳房租费用 to 房东
        collectPayCostAdapter = new TenantDetailsPayCostAdapter(new ArrayList<>(), proConText, R.layout.adapter_collect_pay_cost);
        rvPayToLandlord.setLayoutManager(new LinearLayoutManager(proConText));
        rvPayToLandlord.setAdapter(collectPayCostAdapter);
        // Each picture grid gets its own adapter over a fresh empty list, four columns, and its
        // own click listener, so a tap previews only that grid's images.
        adapterTfSdq = new GridImageUpdateOneAdapter(new ArrayList<>(), proConText, R.layout.gv_filter_image);
        adapterTfZt = new GridImageUpdateOneAdapter(new ArrayList<>(), proConText, R.layout.gv_filter_image);
        adapterTfZtSp = new GridImageUpdateOneAdapter(new ArrayList<>(), proConText, R.layout.gv_filter_image);
        rvSfzPicture.setAdapter(adapterTfSdq);
        rvZzcfhtPicture.setAdapter(adapterTfZt);
        rvOtherPicture.setAdapter(adapterTfZtSp);
        rvSfzPicture.setLayoutManager(new GridLayoutManager(proConText, 4));
        rvZzcfhtPicture.setLayoutManager(new GridLayoutManager(proConText, 4));
        rvOtherPicture.setLayoutManager(new GridLayoutManager(proConText, 4));
        adapterTfSdq.setOnItemClickListener(onItemTfSdqClickListener);
        adapterTfZt.setOnItemClickListener(onItemTfZtClickListener);
        adapterTfZtSp.setOnItemClickListener(onItemTfZtSpClickListener);
    }
    /**
     * The listener fields are initialized when the fragment is constructed, so they already exist
     * when initAdapter registers them; adapterTfSdq is read only at click time. The preview opens
     * at the tapped position over this grid's whole list, and the size check skips taps when the
     * list is empty.
     */
    BaseReclerAdapter.OnItemClickListener<LocalMedia> onItemTfSdqClickListener = new BaseReclerAdapter.OnItemClickListener<LocalMedia>() {
        @Override
        public void onIemClick(int position, LocalMedia item) {
            List<LocalMedia> localMedia = adapterTfSdq.getData();
            if (localMedia.size() > 0) {
                int pictureType = PictureMimeType.getMimeType(localMedia.get(position).getMimeType());
                if (1 == pictureType) {// 图片
                    MdUtils.getInstance().openPreviewPhoto(proConText, position, localMedia);
                }
            }
        }
    };
    /**
     * Same preview handling as the first grid, over adapterTfZt's data.
     */
    BaseReclerAdapter.OnItemClickListener<LocalMedia> onItemTfZtClickListener = new BaseReclerAdapter.OnItemClickListener<LocalMedia>() {
        @Override
        public void onIemClick(int position, LocalMedia item) {
            List<LocalMedia> localMedia = adapterTfZt.getData();
            if (localMedia.size() > 0) {
                int pictureType = PictureMimeType.getMimeType(localMedia.get(position).getMimeType());
                if (1 == pictureType) {// 图片
                    MdUtils.getInstance().openPreviewPhoto(proConText, position, localMedia);
                }
            }
        }
    };
    /**
     * Same preview handling, over adapterTfZtSp's data.
     */
    BaseReclerAdapter.OnItemClickListener<LocalMedia> onItemTfZtSpClickListener = new BaseReclerAdapter.OnItemClickListener<LocalMedia>() {
        @Override
        public void onIemClick(int position, LocalMedia item) {
            List<LocalMedia> localMedia = adapterTfZtSp.getData();
            if (localMedia.size() > 0) {
                int pictureType = PictureMimeType.getMimeType(localMedia.get(position).getMimeType());
                if (1 == pictureType) {// 图片
                    MdUtils.getInstance().openPreviewPhoto(proConText, position, localMedia);
                }
            }
        }
    };
}
