/*
 * Shows one tenant's details read-only. When the view is set up it builds the list and picture
 * adapters and posts the tenant id to the tenant detail endpoint. On a "200" reply it stores the
 * returned tenant and fills text fields, three picture grids and a cost list from it. tenantsId
 * must be set (through newInstance or setRoomDecData) before initView runs. initAdapter must also
 * run before initData, because initData hands data to the adapters it creates. The extra-deposit
 * list is shared between initData, which rebuilds it, and onClick, which opens a dialog over it.
 */
package com.velvorio.module_all.fragment.thzx;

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
import com.velvorio.module_all.adapter.TenantDetailsPayCostAdapter;
import com.velvorio.module_all.bean.AddTenantSetting;
import com.velvorio.module_all.bean.AddTenantUpdateSetting;
import com.velvorio.module_all.bean.DetailsBean;
import com.velvorio.module_all.body.AddTenantBody;
import com.velvorio.module_all.dialog.LandRoomDecFjOtherYjDialog;
import com.velvorio.module_all.listeners.LandRoomDecZzZkInfoFragmentController;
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

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the controller's initData, tenantsDetails and initAdapter, and handles clicks on its
 * own views.
 */
public class LandRoomDecThzZzZkInfoFragment extends BaseFragment implements LandRoomDecZzZkInfoFragmentController, View.OnClickListener {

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
    private RecyclerView rvDelivery;
    private TextView rvDeliveryEt;

    private RecyclerView rvSfzPicture;
    private TextView rvSfzPictureEt;
    private RecyclerView rvZzcfhtPicture;
    private TextView rvZzcfhtPictureEt;
    private RecyclerView rvOtherPicture;
    private TextView rvOtherPictureEt;

    private LandRoomDecThzZzDecParamsListener paramsListener;
    /**
     * Stays null until a detail request succeeds; initData dereferences it without a check, so it
     * may run only after that assignment.
     */
    private DetailsBean.DataBean.TenantsBean resultData = null;
    /**
     * initData rebuilds this list on every call: the server's extra deposits, then one appended
     * total row. The same instance is passed to the deposit dialog.
     */
    private List<AddTenantSetting.DataBean.OtherDepositListBean> otherDeposit = new ArrayList<>();

    private TenantDetailsDeliverAdapter collectDeliverAdapter;
    private TenantDetailsPayCostAdapter collectPayCostAdapter;

    /**
     * One adapter per picture type: type 1 feeds adapterTfSdq, type 2 adapterTfZt and type 3
     * adapterTfZtSp.
     */
    private GridImageUpdateOneAdapter adapterTfSdq;
    private GridImageUpdateOneAdapter adapterTfZt;
    private GridImageUpdateOneAdapter adapterTfZtSp;

    /**
     * Sent as the only field set on the request body in tenantsDetails.
     */
    private String tenantsId;

    public void setRoomDecData(String tenantsId) {
        this.tenantsId = tenantsId;
    }

    public void setParamsListener(LandRoomDecThzZzDecParamsListener paramsListener) {
        this.paramsListener = paramsListener;
    }

    /**
     * Sets both values before the fragment is attached, so initView already has the id when it
     * fires the request.
     */
    public static LandRoomDecThzZzZkInfoFragment newInstance(String tenantsId, LandRoomDecThzZzDecParamsListener paramsListener) {
        LandRoomDecThzZzZkInfoFragment fragment = new LandRoomDecThzZzZkInfoFragment();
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
        // Every view is looked up before initAdapter, since that method attaches adapters and
        // layout managers to these RecyclerViews.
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

        // Adapters are created before the request starts, so they exist by the time the success
        // callback calls initData.
        initAdapter();
        tenantsDetails();
        setOnclickListeners(this, fjHtOtherYajinTv, fjHtDizengTv);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.fj_ht_other_yajin_tv) {
            // The button is made visible only when the server sent at least one extra deposit, so
            // the dialog then gets those entries plus the total row built in initData.
            LandRoomDecFjOtherYjDialog landRoomDecFjOtherYjDialog = new LandRoomDecFjOtherYjDialog(otherDeposit, "房屋押金", proConText);
            landRoomDecFjOtherYjDialog.show(getChildFragmentManager(), "LandRoomDecFjOtherYjDialog");
        }
    }

    @Override
    public void initData() {

        // Assumes getTenantsInfo, getTenantsLeaseInfo and getTenantsOtherInfo are all non-null; a
        // missing section throws here or further down.
        fjNameTv.setText(resultData.getTenantsInfo().getTenantsName());
        fjPhoneTv.setText(resultData.getTenantsInfo().getPhone());
        fjCardTypeTv.setText(resultData.getTenantsInfo().getIdTypeName());
        fjCardTv.setText(resultData.getTenantsInfo().getIdCard());

        fjHtManagerTv.setText(resultData.getTenantsInfo().getSalesmanName());
        fjHtCreateTv.setText(resultData.getTenantsInfo().getCreaterName());
        fjHtStartTimeTv.setText(resultData.getTenantsLeaseInfo().getLeaseStartTime());
        fjHtTimeStopTv.setText(resultData.getTenantsLeaseInfo().getLeaseEndTime());
        // Double.parseDouble throws on a null or non-numeric price; the rounded value from
        // ConvertUtil.roundOne gets the "/月" suffix.
        fjHtPriceTv.setText(ConvertUtil.roundOne(Double.valueOf(Double.parseDouble(resultData.getTenantsLeaseInfo().getLeasePrice())), 2) + "/月");
        // Joins three numbers with unit characters: limitYear 1, limitMonth 2, limitDay 0 give
        // "1年2月0天".
        fjHtTimeLongTv.setText(resultData.getTenantsLeaseInfo().getLimitYear() + "年" +
                resultData.getTenantsLeaseInfo().getLimitMonth() + "月" +
                resultData.getTenantsLeaseInfo().getLimitDay() + "天");

        // Clearing first keeps a repeated initData call from duplicating entries or stacking a
        // second total row.
        otherDeposit.clear();
        if (resultData.getTenantsLeaseInfo().getOtherDepositList() != null && !resultData.getTenantsLeaseInfo().getOtherDepositList().isEmpty()) {
            otherDeposit.addAll(resultData.getTenantsLeaseInfo().getOtherDepositList());
            fjHtOtherYajinTv.setVisibility(View.VISIBLE);
        } else {
            fjHtOtherYajinTv.setVisibility(View.GONE);
        }

        AddTenantSetting.DataBean.OtherDepositListBean otherDepositListBean = new AddTenantSetting.DataBean.OtherDepositListBean();
        otherDepositListBean.setDicName("合计");
        // Each cost string goes through ConvertUtil.convertToDouble with 0.0 as its second
        // argument; costs "100" and "50.5" sum to 150.5.
        double cost = 0.0;
        for (int i = 0; i < otherDeposit.size(); i++) {
            cost += ConvertUtil.convertToDouble(otherDeposit.get(i).getCost(), 0.0);
        }

        // A null or empty deposit shows "无". Any other value must be a numeric string, because it is
        // parsed the same way as the price.
        if (!TextUtils.isEmpty(resultData.getTenantsLeaseInfo().getDepositMoney())) {
            fjHtYajinTv.setText(ConvertUtil.roundOne(Double.valueOf(Double.parseDouble(resultData.getTenantsLeaseInfo().getDepositMoney())), 2));
        } else {
            fjHtYajinTv.setText("无");
        }

        // The total row is appended after the loop, so it is never summed into itself. It is added
        // even when the server list was empty, with a cost of 0.
        otherDepositListBean.setCost(ConvertUtil.roundOne(cost, 2));
        otherDeposit.add(otherDepositListBean);

        fjHtPayTypeTv.setText(resultData.getTenantsLeaseInfo().getPaymentMethodName());

        // Maps dateSetType 0 to 3 onto a payment-day text. Type 2 with advanceDay 5 gives
        // "固定5号付租". Any other type leaves the view's existing text unchanged.
        if (resultData.getTenantsLeaseInfo().getDateSetType() == 0) {
            fjHtOrderTv.setText("提前" + resultData.getTenantsLeaseInfo().getAdvanceDay() + "天付租");
        } else if (resultData.getTenantsLeaseInfo().getDateSetType() == 1) {
            fjHtOrderTv.setText("延后" + resultData.getTenantsLeaseInfo().getAdvanceDay() + "天付租");
        } else if (resultData.getTenantsLeaseInfo().getDateSetType() == 2) {
            fjHtOrderTv.setText("固定" + resultData.getTenantsLeaseInfo().getAdvanceDay() + "号付租");
        } else if (resultData.getTenantsLeaseInfo().getDateSetType() == 3) {
            fjHtOrderTv.setText("广深掐头去尾");
        }

        // An empty or null remark leaves whatever text the layout already holds.
        if (!TextUtils.isEmpty(resultData.getTenantsOtherInfo().getRemark())) {
            fjHtRemarkTv.setText(resultData.getTenantsOtherInfo().getRemark());
        }

        // Collects the id-card pictures split by picture type, one list per grid.
        List<LocalMedia> tfSdq = new ArrayList<>();
        List<LocalMedia> tfZt = new ArrayList<>();
        List<LocalMedia> tfZtSp = new ArrayList<>();

        if (resultData.getTenantsInfo().getIdCardList() != null && !resultData.getTenantsInfo().getIdCardList().isEmpty()) {
            for (int i = 0; i < resultData.getTenantsInfo().getIdCardList().size(); i++) {
                // The null check is needed because the later == comparisons unbox the type.
                // Entries with no type are skipped, and types other than 1, 2 or 3 build a media
                // object that is then dropped.
                if (resultData.getTenantsInfo().getIdCardList().get(i).getPictureType() != null) {
                    LocalMedia media = new LocalMedia();
                    // The position is the index in the full idCardList, not in the per-type list.
                    // With types [2, 1], the type-1 picture is first in its grid but has position
                    // 1.
                    media.setPosition(i);
                    media.setPath(resultData.getTenantsInfo().getIdCardList().get(i).getPictureUrl());
                    // Every picture is labelled image/jpeg, whatever the URL points to. The click
                    // listeners check this MIME type before opening a preview.
                    media.setMimeType("image/jpeg");
                    if (resultData.getTenantsInfo().getIdCardList().get(i).getPictureType() == 1) {
                        tfSdq.add(media);
                    } else if (resultData.getTenantsInfo().getIdCardList().get(i).getPictureType() == 2) {
                        tfZt.add(media);
                    } else if (resultData.getTenantsInfo().getIdCardList().get(i).getPictureType() == 3) {
                        tfZtSp.add(media);
                    }
                }
            }
        }

        // Each grid shows either its pictures or its companion text view, never both. An empty
        // type keeps its adapter's earlier data but hides the grid.
        if (tfSdq.size() > 0) {
            adapterTfSdq.setData(tfSdq);
            rvSfzPicture.setVisibility(View.VISIBLE);
            rvSfzPictureEt.setVisibility(View.GONE);
        } else {
            rvSfzPicture.setVisibility(View.GONE);
            rvSfzPictureEt.setVisibility(View.VISIBLE);
        }
        if (tfZt.size() > 0) {
            adapterTfZt.setData(tfZt);
            rvZzcfhtPicture.setVisibility(View.VISIBLE);
            rvZzcfhtPictureEt.setVisibility(View.GONE);
        } else {
            rvZzcfhtPicture.setVisibility(View.GONE);
            rvZzcfhtPictureEt.setVisibility(View.VISIBLE);
        }
        if (tfZtSp.size() > 0) {
            adapterTfZtSp.setData(tfZtSp);
            rvOtherPicture.setVisibility(View.VISIBLE);
            rvOtherPictureEt.setVisibility(View.GONE);
        } else {
            rvOtherPicture.setVisibility(View.GONE);
            rvOtherPictureEt.setVisibility(View.VISIBLE);
        }

        // The cost list is only replaced when non-empty, so an empty reply leaves the adapter with
        // its previous rows.
        if (resultData.getTenantsOtherInfo().getOtherCostList() != null && !resultData.getTenantsOtherInfo().getOtherCostList().isEmpty()) {
            List<AddTenantSetting.DataBean.DefaultOtherCostListBean> otherCostList = resultData.getTenantsOtherInfo().getOtherCostList();
            collectPayCostAdapter.setData(otherCostList);
        }
    }

    @Override
    public void tenantsDetails() {
        AddTenantBody body = new AddTenantBody();
        body.setTenantsId(tenantsId);
        String getTenantsDetail = HttpUrlAll.getTenantsDetail();
        HttpUtils.post(getActivity(), getTenantsDetail, new Gson().toJson(body), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                // Gson returns null for empty input, which the next check turns into a toast
                // instead of a crash.
                AddTenantUpdateSetting addTenantSetting = new Gson().fromJson(result, AddTenantUpdateSetting.class);
                if (addTenantSetting == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // The code is compared as the string "200"; any other code, including null, shows
                // the server's message and leaves resultData unchanged.
                if (!"200".equals(addTenantSetting.getCode())) {
                    ToasterUtils.show(addTenantSetting.getMessage());
                    return;
                }
                // initData is called from this callback and nowhere else in the shown code, so
                // resultData is set first.
                resultData = addTenantSetting.getData();
                initData();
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
        // The delivery grid uses two columns; the shown code never fills this adapter after
        // creating it with an empty list.
        collectDeliverAdapter = new TenantDetailsDeliverAdapter(R.layout.adapter_collect_deliver, new ArrayList<>());
        rvDelivery.setLayoutManager(new GridLayoutManager(proConText, 2));
        rvDelivery.setAdapter(collectDeliverAdapter);

        // Rows of other costs are stacked vertically and filled from getOtherCostList in initData.
        collectPayCostAdapter = new TenantDetailsPayCostAdapter(new ArrayList<>(), proConText, R.layout.adapter_collect_pay_cost);
        rvPayToLandlord.setLayoutManager(new LinearLayoutManager(proConText));
        rvPayToLandlord.setAdapter(collectPayCostAdapter);

        // The three picture grids share one item layout, but each has its own adapter so setData
        // on one leaves the others untouched.
        adapterTfSdq = new GridImageUpdateOneAdapter(new ArrayList<>(), proConText, R.layout.gv_filter_image);
        adapterTfZt = new GridImageUpdateOneAdapter(new ArrayList<>(), proConText, R.layout.gv_filter_image);
        adapterTfZtSp = new GridImageUpdateOneAdapter(new ArrayList<>(), proConText, R.layout.gv_filter_image);

        rvSfzPicture.setAdapter(adapterTfSdq);
        rvZzcfhtPicture.setAdapter(adapterTfZt);
        rvOtherPicture.setAdapter(adapterTfZtSp);

        // Four pictures per row in each picture grid.
        rvSfzPicture.setLayoutManager(new GridLayoutManager(proConText, 4));
        rvZzcfhtPicture.setLayoutManager(new GridLayoutManager(proConText, 4));
        rvOtherPicture.setLayoutManager(new GridLayoutManager(proConText, 4));

        // Each grid gets its own listener, because each listener reads the data of the one adapter
        // it belongs to.
        adapterTfSdq.setOnItemClickListener(onItemTfSdqClickListener);
        adapterTfZt.setOnItemClickListener(onItemTfZtClickListener);
        adapterTfZtSp.setOnItemClickListener(onItemTfZtSpClickListener);
    }

    /**
     * On a tap, reads the current list from adapterTfSdq. If PictureMimeType.getMimeType gives 1
     * for the tapped item, it opens the preview with the whole list and the tapped position. The
     * size check stops an empty list from being indexed.
     */
    BaseReclerAdapter.OnItemClickListener<LocalMedia> onItemTfSdqClickListener = new BaseReclerAdapter.OnItemClickListener<LocalMedia>() {
        @Override
        public void onIemClick(int position, LocalMedia item) {
            List<LocalMedia> data = adapterTfSdq.getData();
            if (data.size() > 0) {
                int mimeType = PictureMimeType.getMimeType(data.get(position).getMimeType());
                if (mimeType == 1) {
                    MdUtils.getInstance().openPreviewPhoto(proConText, position, data);
                }
            }
        }
    };

    /**
     * Same flow as the type-1 listener, but reads adapterTfZt, so the preview pages only through
     * type-2 pictures.
     */
    BaseReclerAdapter.OnItemClickListener<LocalMedia> onItemTfZtClickListener = new BaseReclerAdapter.OnItemClickListener<LocalMedia>() {
        @Override
        public void onIemClick(int position, LocalMedia item) {
            List<LocalMedia> data = adapterTfZt.getData();
            if (data.size() > 0) {
                int mimeType = PictureMimeType.getMimeType(data.get(position).getMimeType());
                if (mimeType == 1) {
                    MdUtils.getInstance().openPreviewPhoto(proConText, position, data);
                }
            }
        }
    };

    /**
     * Same flow again for adapterTfZtSp, so the preview pages only through type-3 pictures.
     */
    BaseReclerAdapter.OnItemClickListener<LocalMedia> onItemTfZtSpClickListener = new BaseReclerAdapter.OnItemClickListener<LocalMedia>() {
        @Override
        public void onIemClick(int position, LocalMedia item) {
            List<LocalMedia> data = adapterTfZtSp.getData();
            if (data.size() > 0) {
                int mimeType = PictureMimeType.getMimeType(data.get(position).getMimeType());
                if (mimeType == 1) {
                    MdUtils.getInstance().openPreviewPhoto(proConText, position, data);
                }
            }
        }
    };

}
