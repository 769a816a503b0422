/*
 * Fetches one tenant's lease details over HTTP and fills a read-only scrolling form with them:
 * text fields, a deposit total, an escalation summary, a billing-day phrase, a delivery list, a
 * landlord-cost list and three photo grids. initView binds the views, recovers tenantsId and
 * businessType from the arguments when the fields are empty, builds the adapters and then starts
 * the request. The success callback stores the parsed data in resultData and calls initData.
 * onClick and the three grid listeners read that shared state later, so the escalation dialog
 * opens only after data has arrived, and tapping a photo previews its whole grid starting at that
 * photo.
 */
package com.velvorio.module_zz.approve.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.velvorio.module_zz.model.ChildOption;
import com.velvorio.module_zz.model.LandRoomTenantsDetailsModel;
import com.velvorio.module_zz.model.TenantsPic;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlHW;
import com.velvorio.net.HttpUrlJW;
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

/**
 * Every view field stays null until initView runs, so initData, initAdapter and the click handlers
 * must not run before it.
 */
public class SpTenantThfZkInfoFragment extends BaseFragment implements View.OnClickListener {

    private NestedScrollView nestedScrollView; //滑动布局
    private TextView fjNameTv;//租客姓名
    private TextView fjPhoneTv;//租客手机号
    private TextView fjCardTypeTv;//证件类型
    private TextView fjCardTv;//证件号码
    private TextView fjHtManagerTv;//签约经理
    private TextView fjHtCreateTv;//创建人员
    private TextView fjHtChannelTv;//来源渠道
    private TextView fjHtStartTimeTv;//开始日期
    private TextView fjHtTimeStopTv;//结束日期
    private TextView fjHtPriceTv;//月租金
    private TextView fjHtTimeLongTv;//租期
    private TextView fjHtYajinTv;//押金(元)
    private RoundTextView fjHtOtherYajinTv;//其他押金
    private TextView fjHtPayTypeTv;//租金缴纳方式
    private TextView fjHtDizengTv;//递增方式
    private View fjHtDizengTvView;//递增方式横线
    private TextView fjHtDepositTv;//租客性质
    private TextView fjHtOrderTv;//出账日期
    private TextView fjHtRemarkTv;//备注
    private RecyclerView rvPayToLandlord;    // 2. 向房东代缴费用
    private RecyclerView rvDelivery;         // 3. 交付明细
    private TextView rvDeliveryEt;           //无数据
    private RecyclerView rvSfzPicture;        // 4. 身份证明照片
    private TextView rvSfzPictureEt;        // 无数据
    private RecyclerView rvZzcfhtPicture;    //5. 租赁入住合同
    private TextView rvZzcfhtPictureEt;        // 无数据
    private RecyclerView rvOtherPicture;    //6. 其他合同
    private TextView rvOtherPictureEt;        // 无数据

    /**
     * Sent as the tenantsId request parameter. It is null until setRoomDecData runs or initView
     * recovers it from the arguments.
     */
    private String tenantsId;
    /**
     * Chooses which URL helper builds the request in tenantsDetails. Any value other than 1, 2 or
     * 3 matches none of the three branches.
     */
    private int businessType;    //  2万网   3合物  1甲物

    /**
     * Holds the last response whose code was "200". onClick checks it for null, but initData
     * assumes it is set.
     */
    private LandRoomTenantsDetailsModel.DataDTO resultData = null;
    /**
     * Backs the other-deposit dialog and is refilled by initData on each response: the server's
     * entries, then one extra "合计" row with their summed cost. This same list instance is passed
     * to the dialog.
     */
    private List<ChildOption> otherDeposit = new ArrayList<>();
    private TenantDetailsDeliverAdapter collectDeliverAdapter;  //交付明细
    private TenantDetailsPayCostAdapter collectPayCostAdapter;  //向房东代缴费用
    private GridImageUpdateOneAdapter adapterTfSdq;  //身份证明文件
    private GridImageUpdateOneAdapter adapterTfZt;  //租赁入住合同文件
    private GridImageUpdateOneAdapter adapterTfZtSp;  //其他合同文件

    /**
     * Assigns both keys directly. initView reads the bundle only when tenantsId is still null, so
     * values set here take precedence over the arguments.
     */
    public void setRoomDecData(String tenantsId, int businessType) {
        this.tenantsId = tenantsId;
        this.businessType = businessType;
    }

    /**
     * tenantsId and businessType are set as fields here and also kept in the arguments so they
     * survive recreation. initView reads them to build the request, so this must run before the
     * fragment's view is created.
     */
    public static SpTenantThfZkInfoFragment newInstance(String tenantsId, int businessType) {
        SpTenantThfZkInfoFragment fragment = new SpTenantThfZkInfoFragment();
        fragment.setRoomDecData(tenantsId,businessType);
        Bundle args = new Bundle();
        args.putString("tenantsId", tenantsId);
        args.putInt("businessType", businessType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {

        nestedScrollView = (NestedScrollView) findViewById(R.id.nested_scrollView);

        fjNameTv = (TextView) findViewById(R.id.fj_name_tv);
        fjPhoneTv = (TextView) findViewById(R.id.fj_phone_tv);
        fjCardTypeTv = (TextView) findViewById(R.id.fj_card_type_tv);
        fjCardTv = (TextView) findViewById(R.id.fj_card_tv);
        fjHtManagerTv = (TextView) findViewById(R.id.fj_ht_manager_tv);
        fjHtCreateTv = (TextView) findViewById(R.id.fj_ht_create_tv);
        fjHtChannelTv = (TextView) findViewById(R.id.fj_ht_channel_tv);
        fjHtStartTimeTv = (TextView) findViewById(R.id.fj_ht_start_time_tv);
        fjHtTimeStopTv = (TextView) findViewById(R.id.fj_ht_time_stop_tv);
        fjHtPriceTv = (TextView) findViewById(R.id.fj_ht_price_tv);
        fjHtTimeLongTv = (TextView) findViewById(R.id.fj_ht_time_long_tv);
        fjHtYajinTv = (TextView) findViewById(R.id.fj_ht_yajin_tv);
        fjHtOtherYajinTv = (RoundTextView) findViewById(R.id.fj_ht_other_yajin_tv);
        fjHtPayTypeTv = (TextView) findViewById(R.id.fj_ht_pay_type_tv);
        fjHtDizengTv = (TextView) findViewById(R.id.fj_ht_dizeng_tv);
        fjHtDizengTvView = findViewById(R.id.fj_ht_dizeng_tv_view);
        fjHtDepositTv = (TextView) findViewById(R.id.fj_ht_deposit_tv);
        fjHtOrderTv = (TextView) findViewById(R.id.fj_ht_order_tv);
        fjHtRemarkTv = (TextView) findViewById(R.id.fj_ht_remark_tv);
        rvPayToLandlord = (RecyclerView) findViewById(R.id.rv_pay_to_landlord);
        rvDelivery = (RecyclerView) findViewById(R.id.rv_delivery);
        rvDeliveryEt = (TextView) findViewById(R.id.rv_delivery_et);
        rvSfzPicture = (RecyclerView) findViewById(R.id.rv_sfz_picture);
        rvSfzPictureEt = (TextView) findViewById(R.id.rv_sfz_picture_et);
        rvZzcfhtPicture = (RecyclerView) findViewById(R.id.rv_zzcfht_picture);
        rvZzcfhtPictureEt = (TextView) findViewById(R.id.rv_zzcfht_picture_et);
        rvOtherPicture = (RecyclerView) findViewById(R.id.rv_other_picture);
        rvOtherPictureEt = (TextView) findViewById(R.id.rv_other_picture_et);

        // The arguments are used only when tenantsId is null, as when the fragment was recreated
        // without going through newInstance. If the bundle lacks "businessType", getInt yields 0,
        // which selects no URL branch.
        Bundle args = getArguments();
        if (tenantsId == null && args != null) {
            tenantsId = args.getString("tenantsId");
            businessType = args.getInt("businessType");
        }

        // initAdapter must come before tenantsDetails, because the success callback calls
        // initData, and initData writes into these adapters.
        initAdapter();
        tenantsDetails();

        // Only the other-deposit and escalation views are registered, and they match the two cases
        // in onClick.
        setOnclickListeners(this, fjHtOtherYajinTv, fjHtDizengTv);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_land_room_dec_zz_zk_info;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fj_ht_dizeng_tv: //递增方式

                // 数据未加载或无递增方式时不弹窗
                if (resultData == null || resultData.getAddType() == null || resultData.getAddType() == 0) {
                    return;
                }

                // A non-zero add type with no escalation steps also opens nothing, so the dialog
                // always receives a non-empty list.
                if (resultData.getIncrInfos() == null || resultData.getIncrInfos().size() <= 0) {
                    return;
                }

                // The dialog receives both the step list and the add type from the same response.
                LandRoomDecFjOtherDiZenDialog dialog = new LandRoomDecFjOtherDiZenDialog(resultData.getIncrInfos(), resultData.getAddType(), proConText);
                dialog.show(getChildFragmentManager(), "TenantAddTenantDiZenCollectDialog");

                break;
            case R.id.fj_ht_other_yajin_tv:  //查看其他押金
                // There is no null or empty guard here. Before data arrives, otherDeposit is
                // empty; afterwards, its last row is the "合计" total added by initData.
                LandRoomDecFjOtherYjZzDialog dialogOtherYajin = new LandRoomDecFjOtherYjZzDialog(otherDeposit, "房屋押金", proConText);
                dialogOtherYajin.show(getChildFragmentManager(), "LandRoomDecFjOtherYjZzDialog");
                break;

        }

    }

    /**
     * Called only from the success callback, once resultData is non-null. Every section's text and
     * visibility is rewritten on each call, so a later response replaces the earlier display.
     */
    private void initData() {

        fjNameTv.setText(resultData.getTenantsName());//租客姓名
        fjPhoneTv.setText(resultData.getPhone());//租客手机号
        fjCardTypeTv.setText(resultData.getIdTypeStr());//证件类型
        fjCardTv.setText(resultData.getIdCard());//证件号码
        fjHtManagerTv.setText(resultData.getSalesmanName());//签约经理
        fjHtCreateTv.setText(resultData.getCreaterName());//创建人员
        // The channel is written only when it is non-empty. Otherwise the text from the layout
        // stays, and the remark does the same below.
        if (!TextUtils.isEmpty(resultData.getChannelName())) {
            fjHtChannelTv.setText(resultData.getChannelName());//来源渠道
        }
        fjHtStartTimeTv.setText(resultData.getLeaseStarttime());//开始年月
        fjHtTimeStopTv.setText(resultData.getLeaseEndtime());//结束年月
        // The price goes through ConvertUtil.roundOne with 2, then gets "/月" appended.
        fjHtPriceTv.setText(ConvertUtil.roundOne(resultData.getLeasePrice(), 2) + "/月");//月租金
        // The term joins three parts without dropping zeros: year 1, month 6, day 0 shows
        // "1年6月0天".
        fjHtTimeLongTv.setText(resultData.getLimitYear() + "年" + resultData.getLimitMonth() + "月" + resultData.getLimitDay() + "天");

        // Clearing first stops a repeated response from stacking a second set of entries and a
        // second "合计" row.
        otherDeposit.clear();
        if (resultData.getOtherDeposit() != null && resultData.getOtherDeposit().size() > 0) {
            otherDeposit.addAll(resultData.getOtherDeposit());
            fjHtOtherYajinTv.setVisibility(View.VISIBLE);
        } else {
            fjHtOtherYajinTv.setVisibility(View.GONE);
        }

        ChildOption childOptionAll = new ChildOption();
        childOptionAll.setDicName("合计");
        // The sum covers only the server's entries, because the total row is appended after the
        // loop and never counts itself. For example, costs "100" and "50.5" add to 150.5. Each
        // cost is parsed by convertToDouble with a fallback argument of 0.
        double yajin = 0;
        for (int i = 0; i < otherDeposit.size(); i++) {
            yajin += ConvertUtil.convertToDouble(otherDeposit.get(i).getCost(), 0);
        }
        //房屋押金
        if (resultData.getDepositMoney() != null) {
            //金额
            fjHtYajinTv.setText(ConvertUtil.roundOne(resultData.getDepositMoney(), 2));
        } else {
            // A null deposit shows "无" instead of a zero amount.
            fjHtYajinTv.setText("无");
        }

        childOptionAll.setCost(ConvertUtil.roundOne(yajin, 2));
        // The total row is appended even when there are no other deposits. In that case it carries
        // 0, but the button that opens the list is hidden.
        otherDeposit.add(childOptionAll);

        fjHtPayTypeTv.setText(resultData.getPaymentMethodStr());//租金缴纳方式
        // Null and 0 both get a "none" text, the recolour, and the divider hidden. 1 and 2 name
        // the method. Any other value leaves the text as laid out. onClick uses the same null-or-0
        // test to decide whether to open the escalation dialog.
        if (resultData.getAddType() != null) {
            if (resultData.getAddType() == 0) {
                fjHtDizengTv.setText("无递增");
                fjHtDizengTv.setTextColor(Color.parseColor("#00332C"));
                fjHtDizengTvView.setVisibility(View.GONE);
            } else if (resultData.getAddType() == 1) {
                fjHtDizengTv.setText("按百分比");
            } else if (resultData.getAddType() == 2) {
                fjHtDizengTv.setText("按固定金额");
            }//递增方式
        } else {
            fjHtDizengTv.setText("无");
            fjHtDizengTv.setTextColor(Color.parseColor("#00332C"));
            fjHtDizengTvView.setVisibility(View.GONE);
        }
        fjHtDepositTv.setText(resultData.getTenantsContractNatureStr());//租客性质
        // 出账日
        if (resultData.getDateSetType() == 0) {
            fjHtOrderTv.setText("提前" + resultData.getAdvanceDay() + "天付租");
        } else if (resultData.getDateSetType() == 1) {
            fjHtOrderTv.setText("延后" + resultData.getAdvanceDay() + "天付租");
        } else if (resultData.getDateSetType() == 2) {
            fjHtOrderTv.setText("固定" + resultData.getAdvanceDay() + "号付租");
        } else if (resultData.getDateSetType() == 3) {
            fjHtOrderTv.setText("广深掐头去尾");
        }

        if (!TextUtils.isEmpty(resultData.getTenantNote())) {
            fjHtRemarkTv.setText(resultData.getTenantNote());//备注
        }

        // 数据：2. 向房东代缴费用
        // 数据：3. 交付明细
        // 数据：4. 身份证明照片
        // 数据：5. 租赁入住合同
        // 数据：6. 其他附件
        List<ChildOption> otherInfos = resultData.getOtherInfos(); //待回显     //交付明细
        // These three lists are filled from the same picture list, split by pictureType.
        List<LocalMedia> tfSdpictures = new ArrayList<>(); //身份证明文件
        List<LocalMedia> tfZtpictures = new ArrayList<>(); //租赁入住合同文件
        List<LocalMedia> tfZtSppictures = new ArrayList<>(); //其他附件文件

        //回显图片
        if (resultData.getTenantsPic() != null && resultData.getTenantsPic().size() > 0) {

// 给adapter赋数据
            collectDeliverAdapter.setTenantsPicsResult(resultData.getTenantsPic());

            // Each picture with a non-null type becomes a LocalMedia. Its position is its index in
            // the full picture list, not its index within its group, its path is the picture URL,
            // and its MIME type is always "image/jpeg". Types 1, 2 and 3 go to the three grids,
            // and any other type is dropped.
            for (int i = 0; i < resultData.getTenantsPic().size(); i++) {
                if (resultData.getTenantsPic().get(i).getPictureType() != null) {

                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPosition(i);
                    localMedia.setPath(resultData.getTenantsPic().get(i).getPictureUrl());//传入图片路径
                    localMedia.setMimeType("image/jpeg");


                    if (resultData.getTenantsPic().get(i).getPictureType() == 1) {
                        tfSdpictures.add(localMedia);
                    } else if (resultData.getTenantsPic().get(i).getPictureType() == 2) {
                        tfZtpictures.add(localMedia);
                    } else if (resultData.getTenantsPic().get(i).getPictureType() == 3) {
                        tfZtSppictures.add(localMedia);
                    }
                }
            }

        }

// 1. 房屋押金
// 2. 向房东代缴费用
// 3. 交付明细
// 4. 身份证明照片
// 5. 租赁入住合同
// 6. 其他附件

        if (otherInfos != null && otherInfos.size() > 0) {
            // Each section below either shows its list and hides its empty-text view, or the
            // reverse. When a list is empty, its adapter is not given new data; only the
            // RecyclerView is hidden.
            collectDeliverAdapter.setList(otherInfos);
            rvDelivery.setVisibility(View.VISIBLE);
            rvDeliveryEt.setVisibility(View.GONE);
        } else {
            rvDelivery.setVisibility(View.GONE);
            rvDeliveryEt.setVisibility(View.VISIBLE);
        }
        if (tfSdpictures.size() > 0) {
            adapterTfSdq.setData(tfSdpictures);
            rvSfzPicture.setVisibility(View.VISIBLE);
            rvSfzPictureEt.setVisibility(View.GONE);
        } else {
            rvSfzPicture.setVisibility(View.GONE);
            rvSfzPictureEt.setVisibility(View.VISIBLE);
        }
        if (tfZtpictures.size() > 0) {
            adapterTfZt.setData(tfZtpictures);
            rvZzcfhtPicture.setVisibility(View.VISIBLE);
            rvZzcfhtPictureEt.setVisibility(View.GONE);
        } else {
            rvZzcfhtPicture.setVisibility(View.GONE);
            rvZzcfhtPictureEt.setVisibility(View.VISIBLE);
        }
        if (tfZtSppictures.size() > 0) {
            adapterTfZtSp.setData(tfZtSppictures);
            rvOtherPicture.setVisibility(View.VISIBLE);
            rvOtherPictureEt.setVisibility(View.GONE);
        } else {
            rvOtherPicture.setVisibility(View.GONE);
            rvOtherPictureEt.setVisibility(View.VISIBLE);
        }
        // The landlord-cost section has no empty-text view. Its adapter gets data only when the
        // list is non-empty, and the RecyclerView's visibility is never changed here.
        if (resultData.getOtherCosts() != null && resultData.getOtherCosts().size() > 0) {
            List<ChildOption> otherCost = resultData.getOtherCosts(); //向房东代缴费用
            collectPayCostAdapter.setData(otherCost);  //回显b:向房东代缴费用
        }

    }

    /**
     * Sends a GET with tenantsId to the URL chosen by businessType. The progress dialog is shown
     * in Before and removed in Finished.
     */
    private void tenantsDetails() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("tenantsId", tenantsId);

        String tenantsDetails = "";
        // 2万网   3合物  1甲物
        if (businessType == 2) {
            tenantsDetails = HttpUrlW.tenantsDetails();
        } else if (businessType == 3) {
            tenantsDetails = HttpUrlHW.tenantsDetails();
        } else if (businessType == 1) {
            tenantsDetails = HttpUrlJW.tenantsDetails();
        }
        HttpUtils.get(proConText, tenantsDetails, httpParams, new HttpCallBack() {
            @Override
            public void Before() {
                showProgressDialog("请稍候");

            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("租客详情 获取回显数据 = " + result);

                LandRoomTenantsDetailsModel tenantsDetailsModel = GsonUtils.parseFromJson(result, LandRoomTenantsDetailsModel.class);
                // On a null parse or a code other than "200", a toast is shown and initData is
                // skipped. resultData keeps whatever it held before.
                if (tenantsDetailsModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!"200".equals(tenantsDetailsModel.getCode())) {
                    ToasterUtils.show(tenantsDetailsModel.getMessage());
                    return;
                }
                // resultData is set before initData runs, because initData reads only this field.
                resultData = tenantsDetailsModel.getData();

                initData();
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    /**
     * Every adapter starts with an empty list, so the views can be laid out before the response
     * arrives. The delivery list uses a two-column grid, the cost list a vertical list, and the
     * photo grids four columns each with the shared gv_filter_image item layout.
     */
    private void initAdapter() {
// 数据：2. 向房东代缴费用
// 数据：3. 交付明细
// 数据：4. 身份证明照片
// 数据：5. 租赁入住合同
// 数据：6. 其他附件

        // 3. 交付明细
        collectDeliverAdapter = new TenantDetailsDeliverAdapter(R.layout.adapter_collect_deliver, new ArrayList<>());
        rvDelivery.setLayoutManager(new GridLayoutManager(proConText, 2));
        rvDelivery.setAdapter(collectDeliverAdapter);

        // 2. 代缴费用
        collectPayCostAdapter = new TenantDetailsPayCostAdapter(new ArrayList<>(),
                proConText, R.layout.adapter_collect_pay_cost);
        rvPayToLandlord.setLayoutManager(new LinearLayoutManager(proConText));
        rvPayToLandlord.setAdapter(collectPayCostAdapter);

        // 4. 身份证明
        adapterTfSdq = new GridImageUpdateOneAdapter(new ArrayList<>(), proConText, R.layout.gv_filter_image);
        // 5. 租赁入住合同
        adapterTfZt = new GridImageUpdateOneAdapter(new ArrayList<>(), proConText, R.layout.gv_filter_image);
        // 6. 其他附件
        adapterTfZtSp = new GridImageUpdateOneAdapter(new ArrayList<>(), proConText, R.layout.gv_filter_image);

        rvSfzPicture.setAdapter(adapterTfSdq);
        rvZzcfhtPicture.setAdapter(adapterTfZt);
        rvOtherPicture.setAdapter(adapterTfZtSp);
        rvSfzPicture.setLayoutManager(new GridLayoutManager(proConText, 4));
        rvZzcfhtPicture.setLayoutManager(new GridLayoutManager(proConText, 4));
        rvOtherPicture.setLayoutManager(new GridLayoutManager(proConText, 4));

        // These listener fields are initialised when the fragment is constructed, so they already
        // exist here. They read their adapter only at click time.
        adapterTfSdq.setOnItemClickListener(onItemTfSdqClickListener);
        adapterTfZt.setOnItemClickListener(onItemTfZtClickListener);
        adapterTfZtSp.setOnItemClickListener(onItemTfZtSpClickListener);
    }

    /**
     * Previews the identity-document grid. The tapped position indexes the adapter's current data,
     * and the whole list is passed so the preview can page through it.
     */
    BaseReclerAdapter.OnItemClickListener<LocalMedia> onItemTfSdqClickListener = new BaseReclerAdapter.OnItemClickListener<LocalMedia>() {
        @Override
        public void onIemClick(int position, LocalMedia localMedia) {
            //预览
            List<LocalMedia> selectList = adapterTfSdq.getData();
            if (selectList.size() > 0) {
                //如果是图片
                int mimeType = PictureMimeType.getMimeType(selectList.get(position).getMimeType());

                // Only items whose MIME type maps to 1 open the preview. initData gives every item
                // here the type "image/jpeg".
                if (mimeType == 1) {//图片
                    MdUtils.getInstance().openPreviewPhoto(proConText, position, selectList);
                }
            }
        }
    };
    /**
     * Works the same way as the identity-document listener, but reads the lease-contract grid's
     * adapter.
     */
    BaseReclerAdapter.OnItemClickListener<LocalMedia> onItemTfZtClickListener = new BaseReclerAdapter.OnItemClickListener<LocalMedia>() {
        @Override
        public void onIemClick(int position, LocalMedia localMedia) {
            //预览
            List<LocalMedia> selectList = adapterTfZt.getData();
            if (selectList.size() > 0) {
                //如果是图片
                int mimeType = PictureMimeType.getMimeType(selectList.get(position).getMimeType());

                if (mimeType == 1) {//图片
                    MdUtils.getInstance().openPreviewPhoto(proConText, position, selectList);
                }
            }
        }
    };
    /**
     * Works the same way as the identity-document listener, but reads the other-attachment grid's
     * adapter.
     */
    BaseReclerAdapter.OnItemClickListener<LocalMedia> onItemTfZtSpClickListener = new BaseReclerAdapter.OnItemClickListener<LocalMedia>() {
        @Override
        public void onIemClick(int position, LocalMedia localMedia) {
            //预览
            List<LocalMedia> selectList = adapterTfZtSp.getData();
            if (selectList.size() > 0) {
                //如果是图片
                int mimeType = PictureMimeType.getMimeType(selectList.get(position).getMimeType());

                if (mimeType == 1) {//图片
                    MdUtils.getInstance().openPreviewPhoto(proConText, position, selectList);
                }
            }
        }
    };
}
