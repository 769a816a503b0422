/*
 * Shows one tenant's lease details as a read-only screen. initView binds the layout's views,
 * builds the list and image adapters, then requests the tenant detail by tenantsId. When the
 * response code is "200", the parsed data is kept in resultData and initData fills every label,
 * list and image grid from it. resultData and otherDeposit are shared with onClick, which opens
 * the other-deposit and rent-increment dialogs from whatever has loaded so far. Tenant pictures
 * are split into three grids by picture type, and tapping an image opens a preview over that
 * grid's whole list.
 */
package com.velvorio.module_qtg.approve.fragment;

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
import com.velvorio.net.HttpUrlAll;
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
 * Takes no input from the user beyond taps: its only inputs are tenantsId and businessType, and
 * everything shown comes from the single detail request.
 */
public class QtgSpTenantThfZkInfoFragment extends BaseFragment implements View.OnClickListener {
    private NestedScrollView nestedScrollView;


    private TextView fjNameTv, fjPhoneTv, fjCardTypeTv, fjCardTv, fjHtManagerTv, fjHtCreateTv, fjHtChannelTv, fjHtStartTimeTv, fjHtTimeStopTv,
            fjHtPriceTv, fjHtTimeLongTv, fjHtYajinTv, fjHtPayTypeTv, fjHtDizengTv, fjHtDepositTv, fjHtOrderTv, fjHtRemarkTv;
    /**
     * Hidden together with the increment label's changed text and colour whenever addType is null
     * or 0, so the label no longer looks tappable.
     */
    private View fjHtDizengTvView;


    /**
     * Visible only when the server sent at least one other deposit; tapping it opens the
     * other-deposit dialog.
     */
    private RoundTextView fjHtOtherYajinTv;


    private RecyclerView rvPayToLandlord,//其他费用收款
            rvDelivery, rvSfzPicture, rvZzcfhtPicture, rvOtherPicture;

    /**
     * Each is the empty-state text shown in place of the matching RecyclerView when its list is
     * empty, and hidden when the list has entries.
     */
    private TextView rvDeliveryEt, rvSfzPictureEt, rvZzcfhtPictureEt, rvOtherPictureEt;
    private TenantDetailsDeliverAdapter collectDeliverAdapter;
    private TenantDetailsPayCostAdapter collectPayCostAdapter;

    /**
     * Stays null until a detail response with code "200" arrives, so onClick must check it before
     * use.
     */
    private LandRoomTenantsDetailsModel.DataDTO resultData = null;

    private GridImageUpdateOneAdapter adapterTfSdq, adapterTfZt, adapterTfZtSp;//身份证，租赁合同图片，其他图片

    /**
     * Rebuilt by initData as the server's other deposits followed by one total row; the dialog
     * receives this same list object.
     */
    private List<ChildOption> otherDeposit = new ArrayList<>();//弹框 其他押金
    private String tenantsId;
    private int businessType;

    /**
     * Must be called before the view is created, since initView sends the request with tenantsId;
     * newInstance does this and also keeps both values in the arguments so they survive recreation.
     */
    public void setRoomDecData(String tenantsId, int businessType) {
        this.tenantsId = tenantsId;
        this.businessType = businessType;
    }

    /**
     * Sets the fields directly and also copies them into the arguments Bundle, so a fragment the
     * system recreates, whose fields start as null and 0, can restore them in initView.
     */
    public static QtgSpTenantThfZkInfoFragment newInstance(String tenantsId, int businessType) {
        QtgSpTenantThfZkInfoFragment fragment = new QtgSpTenantThfZkInfoFragment();
        fragment.setRoomDecData(tenantsId, businessType);
        Bundle args = new Bundle();
        args.putString("tenantsId", tenantsId);
        args.putInt("businessType", businessType);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_land_room_dec_zz_zk_info;
    }

    @Override
    protected void initView() {
        // All views are bound before initAdapter and tenantsDetails run, because both use these
        // fields and initData writes into them when the response arrives.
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

        Bundle args = getArguments();
        // Falls back to the arguments only when tenantsId is still null, as after recreation;
        // values passed through setRoomDecData take precedence.
        if (tenantsId == null && args != null) {
            tenantsId = args.getString("tenantsId");
            businessType = args.getInt("businessType");
        }

        // Adapters must exist before the request is sent, since initData pushes its lists into
        // them.
        initAdapter();

        tenantsDetails();
        // Both labels route to onClick, which tells them apart by view id.
        setOnclickListeners(this, fjHtOtherYajinTv, fjHtDizengTv);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.fj_ht_other_yajin_tv) {//其他押金
            // Before data loads the list is empty; afterwards it holds the deposits plus the total
            // row appended by initData.
            LandRoomDecFjOtherYjZzDialog dialog = new LandRoomDecFjOtherYjZzDialog(otherDeposit, "房屋押金", proConText);
            dialog.show(getChildFragmentManager(), "LandRoomDecFjOtherYjZzDialog");

        } else if (id == R.id.fj_ht_dizeng_tv) {//递增信息
            // No dialog opens while data is missing or when addType is null or 0 (no increment);
            // for types 1 and 2 the increment list must also be non-empty.
            if (resultData == null || resultData.getAddType() == null || resultData.getAddType() == 0) {//无递增信息
                return;
            } else {
                if (resultData.getIncrInfos() != null && resultData.getIncrInfos().size() > 0) {
                    LandRoomDecFjOtherDiZenDialog diZenDialog = new LandRoomDecFjOtherDiZenDialog(resultData.getIncrInfos(),
                            resultData.getAddType(), proConText);
                    diZenDialog.show(getChildFragmentManager(), "TenantAddTenantDiZenCollectDialog");
                }
            }

        }
    }


    /**
     * Called only from the success callback; it assumes resultData is non-null and that the views
     * and adapters from initView exist.
     */
    private void initData() {//设置基本信息
        fjNameTv.setText(resultData.getTenantsName());
        fjPhoneTv.setText(resultData.getPhone());
        fjCardTypeTv.setText(resultData.getIdTypeStr());
        fjCardTv.setText(resultData.getIdCard());

        fjHtManagerTv.setText(resultData.getSalesmanName());
        fjHtCreateTv.setText(resultData.getCreaterName());

        // Channel and, further down, the remark are written only when non-empty, so otherwise the
        // layout's default text stays.
        if (!TextUtils.isEmpty(resultData.getChannelName())) {
            fjHtChannelTv.setText(resultData.getChannelName());
        }

        fjHtStartTimeTv.setText(resultData.getLeaseStarttime());
        fjHtTimeStopTv.setText(resultData.getLeaseEndtime());
        // Rent is rounded to two decimals with a per-month suffix; the term joins years, months
        // and days, e.g. limits 1, 2 and 0 give 1年2月0天.
        fjHtPriceTv.setText(ConvertUtil.roundOne(resultData.getLeasePrice(), 2) + "/月");
        fjHtTimeLongTv.setText(resultData.getLimitYear() + "年" + resultData.getLimitMonth() + "月" + resultData.getLimitDay() + "天");


        // Clearing first keeps a repeat call from duplicating entries; the button's visibility is
        // decided before the total row is added, so the total row alone never makes it visible.
        otherDeposit.clear();
        if (resultData.getOtherDeposit() != null && resultData.getOtherDeposit().size() > 0) {//设置其他押金
            otherDeposit.addAll(resultData.getOtherDeposit());
            fjHtOtherYajinTv.setVisibility(View.VISIBLE);
        } else {
            fjHtOtherYajinTv.setVisibility(View.GONE);
        }

        // The total row sums every cost parsed as a double, with 0 passed as the conversion
        // fallback. For costs "300" and "200.5" the sum is 500.5, stored rounded to two decimals.
        ChildOption option = new ChildOption();
        option.setDicName("合计");
        double sum = 0;
        for (int i = 0; i < otherDeposit.size(); i++) {
            sum += ConvertUtil.convertToDouble(otherDeposit.get(i).getCost(), 0);
        }
        // The deposit shows the rounded amount, or "无" (none) when the server sent no value.
        if (resultData.getDepositMoney() != null)
            fjHtYajinTv.setText(ConvertUtil.roundOne(resultData.getDepositMoney(), 2));
        else
            fjHtYajinTv.setText("无");
        option.setCost(ConvertUtil.roundOne(sum, 2));
        otherDeposit.add(option);
        fjHtPayTypeTv.setText(resultData.getPaymentMethodStr());//支付方式

        // A null addType or 0 both mean no increment: the label is replaced, recoloured and its
        // companion view hidden. Types 1 (percentage) and 2 (fixed amount) keep the default
        // styling, so the label stays tappable.
        if (resultData.getAddType() != null) {
            if (resultData.getAddType() == 0) {
                fjHtDizengTv.setText("无递增");
                fjHtDizengTv.setTextColor(Color.parseColor("#00332C"));
                fjHtDizengTvView.setVisibility(View.GONE);
            } else if (resultData.getAddType() == 1) {
                fjHtDizengTv.setText("按百分比");
            } else if (resultData.getAddType() == 2) {
                fjHtDizengTv.setText("按固定金额");
            }
        } else {
            fjHtDizengTv.setText("无");
            fjHtDizengTv.setTextColor(Color.parseColor("#00332C"));
            fjHtDizengTvView.setVisibility(View.GONE);
        }
        fjHtDepositTv.setText(resultData.getTenantsContractNatureStr());//租约性质


        // dateSetType picks the rent-day rule: 0 pays advanceDay days early, 1 that many days
        // late, 2 on day advanceDay of the month, 3 a fixed text rule. Any other value leaves the
        // label unchanged.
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


        List<ChildOption> otherInfos = resultData.getOtherInfos();//其他交付过项

        List<LocalMedia> listFirst = new ArrayList<>();//身份证图片
        List<LocalMedia> listSecond = new ArrayList<>();//租赁合同图片

        List<LocalMedia> listThird = new ArrayList<>();//其他图片


        // Each picture with a type becomes a LocalMedia holding its URL and a fixed JPEG mime
        // type, which lets the preview listeners accept it. Type 1 goes to the ID card grid, 2 to
        // the lease contract grid, 3 to the other grid; pictures with any other type or a null
        // type are skipped.
        if (resultData.getTenantsPic() != null && resultData.getTenantsPic().size() > 0) {
            // The full picture list goes to the delivery adapter as well, before its item list is
            // set below.
            collectDeliverAdapter.setTenantsPicsResult(resultData.getTenantsPic());
            for (int i = 0; i < resultData.getTenantsPic().size(); i++) {
                if (resultData.getTenantsPic().get(i).getPictureType() != null) {
                    LocalMedia media = new LocalMedia();
                    // Position is the index in the server's full picture list, not within its own
                    // group.
                    media.setPosition(i);
                    media.setPath(resultData.getTenantsPic().get(i).getPictureUrl());
                    media.setMimeType("image/jpeg");

                    if (resultData.getTenantsPic().get(i).getPictureType() == 1) {
                        listFirst.add(media);
                    } else if (resultData.getTenantsPic().get(i).getPictureType() == 2) {
                        listSecond.add(media);
                    } else if (resultData.getTenantsPic().get(i).getPictureType() == 3) {
                        listThird.add(media);
                    }
                }
            }
        }


        // Each section below follows the same pattern: show the list when it has entries,
        // otherwise show its empty-state text.
        if (otherInfos != null && otherInfos.size() > 0) {//交付信息设置数据
            collectDeliverAdapter.setList(otherInfos);
            rvDelivery.setVisibility(View.VISIBLE);
            rvDeliveryEt.setVisibility(View.GONE);
        } else {
            rvDelivery.setVisibility(View.GONE);
            rvDeliveryEt.setVisibility(View.VISIBLE);
        }

//        身份证图片
        if (listFirst.size() > 0) {
            adapterTfSdq.setData(listFirst);
            rvSfzPicture.setVisibility(View.VISIBLE);
            rvSfzPictureEt.setVisibility(View.GONE);
        } else {
            rvSfzPicture.setVisibility(View.GONE);
            rvSfzPictureEt.setVisibility(View.VISIBLE);
        }
        //租赁合同图片
        if (listSecond.size() > 0) {
            adapterTfZt.setData(listSecond);
            rvZzcfhtPicture.setVisibility(View.VISIBLE);
            rvZzcfhtPictureEt.setVisibility(View.GONE);
        } else {
            rvZzcfhtPicture.setVisibility(View.GONE);
            rvZzcfhtPictureEt.setVisibility(View.VISIBLE);
        }

        //其他图片
        if (listThird.size() > 0) {
            adapterTfZtSp.setData(listThird);
            rvOtherPicture.setVisibility(View.VISIBLE);
            rvOtherPictureEt.setVisibility(View.GONE);
        } else {
            rvOtherPicture.setVisibility(View.GONE);
            rvOtherPictureEt.setVisibility(View.VISIBLE);
        }


        // Other costs are set only when non-empty; otherwise the adapter keeps the empty list it
        // was built with.
        if (resultData.getOtherCosts() != null && resultData.getOtherCosts().size() > 0) {
            List<ChildOption> CostList = resultData.getOtherCosts();
            collectPayCostAdapter.setData(CostList);
        }
    }

    /**
     * 获取租客详情回显数据
     */
    private void tenantsDetails() {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("tenantsId", tenantsId);

        String url = HttpUrlAll.getTenantsDetail();

        // Before and Finished show and remove the progress dialog around the call. A failure or
        // unparsable body shows a toast; a code other than "200" shows the server message and
        // leaves resultData unchanged.
        HttpUtils.get(proConText, url, params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String string) {
                Logger.d("租客详情 获取回显数据 = " + string);
                LandRoomTenantsDetailsModel result = GsonUtils.parseFromJson(string, LandRoomTenantsDetailsModel.class);
                if (result == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }

                if (!"200".equals(result.getCode())) {
                    ToasterUtils.show(result.getMessage());
                } else {//获取数据成功
                    // This is the only place resultData is assigned, and initData runs right after
                    // it.
                    resultData = result.getData();
                    initData();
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
     * Delivery items use a two-column grid and other costs a vertical list. Each of the three
     * image grids has four columns and its own click listener.
     */
    private void initAdapter() {
        //设置交付信息
        collectDeliverAdapter = new TenantDetailsDeliverAdapter(R.layout.adapter_collect_deliver, new ArrayList<ChildOption>());
        rvDelivery.setLayoutManager(new GridLayoutManager(proConText, 2));
        rvDelivery.setAdapter(collectDeliverAdapter);
        //        其他收费
        collectPayCostAdapter = new TenantDetailsPayCostAdapter(new ArrayList<ChildOption>(), proConText, R.layout.adapter_collect_pay_cost);
        rvPayToLandlord.setLayoutManager(new LinearLayoutManager(proConText));
        rvPayToLandlord.setAdapter(collectPayCostAdapter);

        adapterTfSdq = new GridImageUpdateOneAdapter(new ArrayList<com.luck.picture.lib.entity.LocalMedia>(), proConText, R.layout.gv_filter_image);
        adapterTfZt = new GridImageUpdateOneAdapter(new ArrayList<com.luck.picture.lib.entity.LocalMedia>(), proConText, R.layout.gv_filter_image);
        adapterTfZtSp = new GridImageUpdateOneAdapter(new ArrayList<LocalMedia>(), proConText, R.layout.gv_filter_image);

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
     * The three listeners differ only in which adapter they read. Each previews only when the
     * tapped entry's mime type maps to the image category (1 in PictureMimeType), passing the
     * whole list so the preview can page through it. Every picture from initData is tagged
     * image/jpeg, so all of them qualify.
     */
    BaseReclerAdapter.OnItemClickListener<LocalMedia> onItemTfSdqClickListener = new BaseReclerAdapter.OnItemClickListener<LocalMedia>() {
        @Override
        public void onIemClick(int position, LocalMedia item) {
            List<LocalMedia> data = adapterTfSdq.getData();
            //只预览图片类型
            if (data.size() > 0 && PictureMimeType.getMimeType(data.get(position).getMimeType()) == 1) {
                MdUtils.getInstance().openPreviewPhoto(proConText, position, data);
            }
        }
    };
    /**
     * Same check and preview as the ID card listener, over the lease contract grid.
     */
    BaseReclerAdapter.OnItemClickListener<LocalMedia> onItemTfZtClickListener = new BaseReclerAdapter.OnItemClickListener<LocalMedia>() {
        @Override
        public void onIemClick(int position, LocalMedia item) {
            List<LocalMedia> data = adapterTfZt.getData();
            //只预览图片类型
            if (data.size() > 0 && PictureMimeType.getMimeType(data.get(position).getMimeType()) == 1) {
                MdUtils.getInstance().openPreviewPhoto(proConText, position, data);
            }
        }
    };
    /**
     * Same check and preview, over the other-pictures grid.
     */
    BaseReclerAdapter.OnItemClickListener<LocalMedia> onItemTfZtSpClickListener = new BaseReclerAdapter.OnItemClickListener<LocalMedia>() {
        @Override
        public void onIemClick(int position, LocalMedia item) {
            List<LocalMedia> data = adapterTfZtSp.getData();
            //只预览图片类型
            if (data.size() > 0 && PictureMimeType.getMimeType(data.get(position).getMimeType()) == 1) {
                MdUtils.getInstance().openPreviewPhoto(proConText, position, data);
            }
        }
    };
}
