/*
 * Shows a tenant's record for a room in a fragment: identity, contract dates and length, payment
 * method, rent, deposits, rent increase, payment-day rule, extra costs, handover items and photos,
 * a note and two brokerage amounts. initView binds the views, builds three adapters, registers on
 * the EventBus and requests the details by tenantsId. The success callback stores the response in
 * listDecModel and calls initData, which fills the views through initDataYz. listDecModel and
 * otherDeposit are shared between that rendering and onClick, which opens dialogs for extra
 * deposits, rent increases and gifted lease, or starts dialling the tenant. A "房间详情" event on the
 * main thread repeats the request and re-renders.
 */
package com.velvorio.module_zz.business.clue.tenant;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvorio.BaseFragment;
import com.velvorio.R;
import com.velvorio.module_all.adapter.LandRoomDecFjOtherDeliverAdapter;
import com.velvorio.module_all.adapter.LandRoomDecFjPayAdapter;
import com.velvorio.module_all.dialog.LandRoomDecFjOtherDiZenDialog;
import com.velvorio.module_all.dialog.TenantDialog;
import com.velvorio.module_all.dialog.other.LandRoomDecFjOtherYjDialog;
import com.velvorio.module_all.listeners.LandRoomDecFjOtherFragmentController;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.LandRoomListDecModel;
import com.velvorio.module_zz.model.TenantsOtherDetailsVO;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrl;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.CommonUtils;
import com.velvorio.tools.ConvertUtil;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.TextStringUtils;
import com.velvorio.tools.ToasterUtils;
import com.flyco.roundview.RoundTextView;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the LandRoomDecFjOtherFragmentController, whose initData is implemented below, and as
 * the click listener for the five views registered in initView.
 */
public class ClueLandRoomDecFjOtherFragment extends BaseFragment implements LandRoomDecFjOtherFragmentController, View.OnClickListener {

    private TextView mFjNameTv;
    private TextView mFjCardTypeTv;
    private TextView mFjCardTv;
    private LinearLayout mFjPhoneLl;
    private TextView mFjPhoneTv;
    private ImageView mFjPhoneIv;
    private TextView mFjHtStartTimeTv;
    private TextView mFjHtTimeLongTv;
    private LinearLayout mFjHtTimeStopLl;
    private TextView mFjHtTimeStopTv;
    private RoundTextView mFjHtTimeStopZsRt;
    private TextView mFjHtPayTypeTv;
    private TextView mFjHtPriceTv;
    private TextView mFjHtDizengTv;
    private View mFjHtDizengTvView;
    private TextView mFjHtYajinTv;
    private RoundTextView mFjHtOtherYajinTv;
    private TextView mFjHtOrderTv;
    private RecyclerView mRvPayToLandlord;
    private TextView mPayToLandlordMsg;
    private RecyclerView mRvDeliveryImg;
    private RecyclerView mRvDelivery;
    private TextView mDeliveryMsg;
    private TextView mTvMsg;
    private TextView mEmptyTv;
    private NestedScrollView mNestedScrollView;
    private LandRoomDecFjPayAdapter collectPayCostAdapter;
    /**
     * Null until the model factory sets it or a details response brings data. initData skips
     * rendering while it is null, but onClick reads it directly, so the click cases expect a load
     * to have finished.
     */
    private LandRoomListDecModel.DataDTO listDecModel = null;
    private LandRoomDecFjOtherDeliverAdapter collectDeliverAdapter;
    private LandRoomDecFjOtherDeliverAdapter collectDeliverImgAdapter;
    /**
     * Filled from the response's extra deposits plus one total row on every render; this same list
     * instance is handed to the extra-deposit dialog.
     */
    private List<TenantsOtherDetailsVO> otherDeposit = new ArrayList<>();
    //房东垫佣，租客垫佣
    private TextView fj_zk_yj_tv;
    private TextView fj_fd_yj_tv;

    /**
     * Sent as the tenantsId query parameter by getTenantsDetails; only the string factory sets it.
     */
    private String tenantsId = "";


    public void setRoomDecData(LandRoomListDecModel.DataDTO roomDecModel) {
        this.listDecModel = roomDecModel;
    }

    /**
     * Stores the given model, but initView still sends the details request with tenantsId at its
     * initial value, and a response with data replaces this model.
     */
    public static ClueLandRoomDecFjOtherFragment newInstance(LandRoomListDecModel.DataDTO roomDecModel) {
        ClueLandRoomDecFjOtherFragment landRoomDecFjOtherFragment = new ClueLandRoomDecFjOtherFragment();
        landRoomDecFjOtherFragment.setRoomDecData(roomDecModel);
        return landRoomDecFjOtherFragment;
    }

    /**
     * Keeps only the id; the view is filled once the request started in initView succeeds.
     */
    public static ClueLandRoomDecFjOtherFragment newInstance(String mTenantId) {
        ClueLandRoomDecFjOtherFragment landRoomDecFjOtherFragment = new ClueLandRoomDecFjOtherFragment();
        landRoomDecFjOtherFragment.setTenantsId(mTenantId);
        return landRoomDecFjOtherFragment;
    }

    private void setTenantsId(String mTenantId) {
        this.tenantsId = mTenantId;
    }

    /**
     * Leaves both tenantsId and listDecModel at their initial values.
     */
    public static ClueLandRoomDecFjOtherFragment newInstance() {
        ClueLandRoomDecFjOtherFragment collectLandListFragment = new ClueLandRoomDecFjOtherFragment();
        return collectLandListFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_clue_land_room_dec_fj_other;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration in initView is also conditional, so checking first avoids unregistering a
        // subscriber that was never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Delivered on the main thread, so the request and the view updates it triggers run where
     * views may be touched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(EventBusModel eventBusModel) {
        // Any other result string is ignored; a matching one reloads the whole record and
        // re-renders it.
        if (eventBusModel.getResult().equals("房间详情")) {
            getTenantsDetails();
        }
    }

    @Override
    protected void initView() {
        mNestedScrollView = findViewById(R.id.nested_scrollView);
        mFjNameTv = findViewById(R.id.fj_name_tv);
        fj_zk_yj_tv = findViewById(R.id.fj_zk_yj_tv);
        fj_fd_yj_tv = findViewById(R.id.fj_fd_yj_tv);

        mFjCardTypeTv = findViewById(R.id.fj_card_type_tv);
        mFjCardTv = findViewById(R.id.fj_card_tv);
        mFjPhoneLl = findViewById(R.id.fj_phone_ll);
        mFjPhoneTv = findViewById(R.id.fj_phone_tv);
        mFjPhoneIv = findViewById(R.id.fj_phone_iv);
        mFjHtStartTimeTv = findViewById(R.id.fj_ht_start_time_tv);
        mFjHtTimeLongTv = findViewById(R.id.fj_ht_time_long_tv);
        mFjHtTimeStopLl = findViewById(R.id.fj_ht_time_stop_ll);
        mFjHtTimeStopTv = findViewById(R.id.fj_ht_time_stop_tv);
        mFjHtTimeStopZsRt = findViewById(R.id.fj_ht_time_stop_zs_rt);
        mFjHtPayTypeTv = findViewById(R.id.fj_ht_pay_type_tv);
        mFjHtPriceTv = findViewById(R.id.fj_ht_price_tv);
        mFjHtDizengTv = findViewById(R.id.fj_ht_dizeng_tv);
        mFjHtDizengTvView = findViewById(R.id.fj_ht_dizeng_tv_view);
        mFjHtYajinTv = findViewById(R.id.fj_ht_yajin_tv);
        mFjHtOtherYajinTv = findViewById(R.id.fj_ht_other_yajin_tv);
        mFjHtOrderTv = findViewById(R.id.fj_ht_order_tv);

        mRvPayToLandlord = findViewById(R.id.rv_pay_to_landlord);
        mPayToLandlordMsg = findViewById(R.id.pay_to_landlord_msg);
        mRvDeliveryImg = findViewById(R.id.rv_delivery_img);
        mRvDelivery = findViewById(R.id.rv_delivery);
        mDeliveryMsg = findViewById(R.id.delivery_msg);
        mTvMsg = findViewById(R.id.tv_msg);
        mEmptyTv = findViewById(R.id.empty_tv);
        // Routes taps on the deposit, rent-increase, extra-deposit, phone and lease-end views to
        // onClick.
        setOnclickListeners(this, mFjHtYajinTv, mFjHtDizengTv, mFjHtOtherYajinTv,
                mFjPhoneLl, mFjHtTimeStopLl
        );
        // Starts with an empty list; initDataYz hands it the tenant's extra costs later.
        collectPayCostAdapter = new LandRoomDecFjPayAdapter(new ArrayList<>(), proConText, R.layout.adapter_collect_pay_cost);
        mRvPayToLandlord.setLayoutManager(new LinearLayoutManager(proConText));
        mRvPayToLandlord.setAdapter(collectPayCostAdapter);

        // Both handover adapters share one class but use different item layouts: the grid shows
        // general items two per row, the linear list shows meter readings and tenant photos.
        collectDeliverAdapter = new LandRoomDecFjOtherDeliverAdapter(R.layout.adapter_collect_deliver_new, new ArrayList<>());
        collectDeliverImgAdapter = new LandRoomDecFjOtherDeliverAdapter(R.layout.adapter_collect_deliver_new_one, new ArrayList<>());
        mRvDelivery.setLayoutManager(new GridLayoutManager(proConText, 2));
        mRvDeliveryImg.setLayoutManager(new LinearLayoutManager(proConText));
        // Adds 8dp of space on both sides of each grid item so the two columns do not touch.
        mRvDelivery.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                parent.getChildLayoutPosition(view);
                outRect.left = CommonUtils.dip2px(proConText, 8);
                outRect.right = CommonUtils.dip2px(proConText, 8);
            }
        });
        mRvDelivery.setAdapter(collectDeliverAdapter);
        mRvDeliveryImg.setAdapter(collectDeliverImgAdapter);


        // initView can run again for the same instance, so the check keeps EventBus from getting a
        // second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Loads data as soon as views and adapters exist, since initDataYz writes into all of
        // them.
        getTenantsDetails();

    }

    /**
     * Sends the request with the shared params from HttpUtils plus tenantsId; the progress dialog
     * is shown in Before and removed in Finished whatever the outcome.
     */
    public void getTenantsDetails() {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("tenantsId", tenantsId);
        HttpUtils.get(proConText, HttpUrl.getTenantsDetails(), params, new HttpCallBack() {
            @Override
            public void OnSucceess(String result) {
                Logger.d(result);
                // A null parse result means the body could not be read as the model, which is
                // reported with a generic failure toast.
                LandRoomListDecModel landRoomListDecModel = GsonUtils.parseFromJson(result, LandRoomListDecModel.class);
                if (landRoomListDecModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // Any code other than the string "200" shows the server's message and keeps the
                // currently shown data.
                if (!"200".equals(landRoomListDecModel.getCode())) {
                    ToasterUtils.show(landRoomListDecModel.getMessage());
                    return;
                }

                // A success with no data returns silently, leaving the views as they were.
                if (landRoomListDecModel.getData() == null) {
                    return;
                }

                // Replacing the shared model before initData means later clicks read this
                // response.
                listDecModel = landRoomListDecModel.getData();
                initData();
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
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


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fj_ht_yajin_tv:
                break;
            // Opens the list built by initDataYz, which ends with the total row, under the "房屋押金"
            // title.
            case R.id.fj_ht_other_yajin_tv:
                LandRoomDecFjOtherYjDialog landRoomDecFjOtherYjDialog =
                        new LandRoomDecFjOtherYjDialog(otherDeposit, "房屋押金", proConText);
                landRoomDecFjOtherYjDialog.show(getChildFragmentManager(), "LandRoomDecFjOtherYjDialog");
                break;
            case R.id.fj_ht_time_stop_ll:
                //赠送租期说明
                if (listDecModel.getIsLimit() == 1 && listDecModel.getLimitInfoVO() != null) {
                    // Joins only the non-zero parts, for example faceYear 0, faceMonth 3, faceDay
                    // 10 gives "3月10日"; the sentence then adds the creation time and the
                    // operator's name.
                    String leaseLimit = "";
                    if (listDecModel.getLimitInfoVO().getFaceYear() > 0) {
                        leaseLimit += listDecModel.getLimitInfoVO().getFaceYear() + "年";
                    }
                    if (listDecModel.getLimitInfoVO().getFaceMonth() > 0) {
                        leaseLimit += listDecModel.getLimitInfoVO().getFaceMonth() + "月";
                    }
                    if (listDecModel.getLimitInfoVO().getFaceDay() > 0) {
                        leaseLimit += listDecModel.getLimitInfoVO().getFaceDay() + "日";
                    }
                    String result = "本房于" + listDecModel.getLimitInfoVO().getCreateTime() + "赠送租期" + leaseLimit + "，操作人：" + listDecModel.getLimitInfoVO().getCreaterName() + "，具体请前往“优惠活动”界面查询。";

                    // The same dialog class, with its first argument 38, shows the built sentence.
                    TenantDialog tenantDialog = new TenantDialog(38, result);
                    tenantDialog.show(getChildFragmentManager(), "TenantDialog");
                }
                break;
            case R.id.fj_phone_ll:
                // Dialling needs a tenant id. With no tenant, a toast explains why nothing
                // happens. A tenant with a null phone, or a phone masked for want of the
                // whole_look_tenants_info permission, does nothing at all.
                if (listDecModel.getTenantsId() != null) {
                    if (listDecModel.getPhone() != null && checkPermission("|whole_look_tenants_info|")) {
                        Uri uri = Uri.parse("tel:" + listDecModel.getPhone());
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(uri);
                        startActivity(intent);
                    }
                } else {
                    ToasterUtils.show("无租客不能进行此操作。");
                }

                break;
            case R.id.fj_ht_dizeng_tv:
                // With addType 0 there is no increase to show, which matches initDataYz hiding the
                // arrow view for that case.
                if (listDecModel.getAddType() == 0) {
                    return;
                }
                // The increase dialog gets the entries together with addType; with no entries the
                // tap does nothing.
                if (listDecModel.getIncrInfos() != null && listDecModel.getIncrInfos().size() > 0) {
                    LandRoomDecFjOtherDiZenDialog landRoomDecFjOtherDiZenDialog = new LandRoomDecFjOtherDiZenDialog(listDecModel.getIncrInfos(), listDecModel.getAddType(), proConText);
                    landRoomDecFjOtherDiZenDialog.show(getChildFragmentManager(), "TenantAddTenantDiZenCollectDialog");
                }
                break;
        }
    }

    @Override
    public void initData() {

        // With no model the views keep their layout defaults, yet the lines below still swap the
        // empty text for the scroll view.
        if (listDecModel != null) {
            initDataYz();
        }


        mEmptyTv.setVisibility(View.GONE);

        mNestedScrollView.setVisibility(View.VISIBLE);
    }

    private void initDataYz() {
        // Name, ID number and phone need the whole_look_tenants_info permission; without it each
        // shows "***", and with it an empty value shows "无".
        mFjNameTv.setText(checkPermission("|whole_look_tenants_info|") ? (TextUtils.isEmpty(listDecModel.getTenantsName()) ? "无" : listDecModel.getTenantsName()) : "***");
        mFjCardTypeTv.setText(TextUtils.isEmpty(listDecModel.getIdTypeStr()) ? "无" : listDecModel.getIdTypeStr());
        mFjCardTv.setText(checkPermission("|whole_look_tenants_info|") ? (TextUtils.isEmpty(listDecModel.getIdCard()) ? "无" : listDecModel.getIdCard()) : "***");
        mFjPhoneTv.setText(checkPermission("|whole_look_tenants_info|") ? (TextUtils.isEmpty(listDecModel.getPhone()) ? "无" : listDecModel.getPhone()) : "***");
        // The phone is drawn in #3985EE and its icon shown only when the permission is held and a
        // number exists; every other case uses #00332C and hides the icon.
        mFjPhoneTv.setTextColor(checkPermission("|whole_look_tenants_info|") ? (TextUtils.isEmpty(listDecModel.getPhone()) ? Color.parseColor("#00332C") : Color.parseColor("#3985EE")) : Color.parseColor("#00332C"));
        mFjPhoneIv.setVisibility(checkPermission("|whole_look_tenants_info|") && !TextUtils.isEmpty(listDecModel.getPhone()) ? View.VISIBLE : View.GONE);
        mFjHtStartTimeTv.setText(TextUtils.isEmpty(listDecModel.getLeaseStarttime()) ? "无" : listDecModel.getLeaseStarttime());
        // Builds the lease length from the non-null, positive parts only, for example year 1,
        // month 0, day 15 gives "1年15天"; all parts missing or zero gives "无".
        String timeLong = "";
        if (listDecModel.getLimitYear() != null && listDecModel.getLimitYear() > 0) {
            timeLong += listDecModel.getLimitYear() + "年";
        }
        if (listDecModel.getLimitMonth() != null && listDecModel.getLimitMonth() > 0) {
            timeLong += listDecModel.getLimitMonth() + "月";
        }
        if (listDecModel.getLimitDay() != null && listDecModel.getLimitDay() > 0) {
            timeLong += listDecModel.getLimitDay() + "天";
        }
        mFjHtTimeLongTv.setText(TextUtils.isEmpty(timeLong) ? "无" : timeLong);
        mFjHtTimeStopTv.setText(TextUtils.isEmpty(listDecModel.getLeaseEndtime()) ? "无" : listDecModel.getLeaseEndtime());
        // The badge beside the end date appears for any isLimit other than 0, while the gift
        // dialog itself needs exactly 1.
        if (listDecModel.getIsLimit() == 0) {
            mFjHtTimeStopZsRt.setVisibility(View.GONE);
        } else {
            mFjHtTimeStopZsRt.setVisibility(View.VISIBLE);
        }
        mFjHtPayTypeTv.setText(TextUtils.isEmpty(listDecModel.getPaymentMethodName()) ? "无" : listDecModel.getPaymentMethodName());
        // The rent passes through ConvertUtil.roundOne with 2; a null rent or an empty result
        // shows "无".
        if (listDecModel.getLeasePrice() != null) {
            mFjHtPriceTv.setText(TextUtils.isEmpty(ConvertUtil.roundOne(listDecModel.getLeasePrice(), 2)) ? "无" : ConvertUtil.roundOne(listDecModel.getLeasePrice(), 2));
        } else {
            mFjHtPriceTv.setText("无");
        }
        // Clearing first keeps rows from an earlier load from piling up when the record is
        // refreshed.
        otherDeposit.clear();
        if (listDecModel.getOtherDeposit() != null && listDecModel.getOtherDeposit().size() > 0) {
            otherDeposit.addAll(listDecModel.getOtherDeposit());
            // Visibility is decided before the total row is added, so the button shows only when
            // the server sent at least one extra deposit.
            mFjHtOtherYajinTv.setVisibility(View.VISIBLE);
        } else {
            mFjHtOtherYajinTv.setVisibility(View.GONE);
        }
        // The total row is named "合计" and holds the sum of every entry's cost, each read by
        // ConvertUtil.convertToDouble with 0 as the fallback; for costs "100" and "50.5" it holds
        // 150.5 passed through roundOne with 2.
        TenantsOtherDetailsVO tenantsOtherDetailsModel = new TenantsOtherDetailsVO();
        tenantsOtherDetailsModel.setDicName("合计");
        double ht_yj = 0.0;
        for (int i = 0; i < otherDeposit.size(); i++) {
            ht_yj += ConvertUtil.convertToDouble(otherDeposit.get(i).getCost(), 0);
        }
        // The main deposit is shown on its own and is not part of the extra-deposit total.
        if (listDecModel.getDepositMoney() != null) {
            mFjHtYajinTv.setText(ConvertUtil.roundOne(listDecModel.getDepositMoney(), 2));
        } else {
            mFjHtYajinTv.setText("无");
        }
        tenantsOtherDetailsModel.setCost(ConvertUtil.roundOne(ht_yj, 2));
        // Added last, so the dialog lists the total after the individual deposits.
        otherDeposit.add(tenantsOtherDetailsModel);
        // Types 0, 1 and 2 pick a label; 0 and null also restore the #00332C color and hide the
        // arrow, and any other value leaves the view as it was.
        if (listDecModel.getAddType() != null) {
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
        // advanceDay is joined into the text for types 0 to 2, for example type 2 with advanceDay
        // 5 gives "固定5号付租"; type 3 uses a fixed label and other values change nothing.
        if (listDecModel.getDateSetType() != null) {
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


        // Only a non-empty list replaces the placeholder; when a later load has no costs, the list
        // and placeholder keep their earlier state.
        if (listDecModel.getOtherCosts() != null && listDecModel.getOtherCosts().size() > 0) {
            collectPayCostAdapter.setMsg("租客");
            collectPayCostAdapter.setData(listDecModel.getOtherCosts());
            mPayToLandlordMsg.setVisibility(View.GONE);
            mRvPayToLandlord.setVisibility(View.VISIBLE);
        }


        // Items named as water, electricity or gas meter readings go to the linear image list and
        // the rest to the two-column grid, so one response fills both.
        if (listDecModel.getOtherInfos() != null && listDecModel.getOtherInfos().size() > 0) {
            List<TenantsOtherDetailsVO> commlist = new ArrayList<>();
            List<TenantsOtherDetailsVO> imgList = new ArrayList<>();
            for (int i = 0; i < listDecModel.getOtherInfos().size(); i++) {
                // Each name is compared with equals, so every entry must carry a non-null dicName.
                if (listDecModel.getOtherInfos().get(i).getDicName().equals("水表底数")) {
                    imgList.add(listDecModel.getOtherInfos().get(i));
                } else if (listDecModel.getOtherInfos().get(i).getDicName().equals("电表底数")) {
                    imgList.add(listDecModel.getOtherInfos().get(i));
                } else if (listDecModel.getOtherInfos().get(i).getDicName().equals("气表底数")) {
                    imgList.add(listDecModel.getOtherInfos().get(i));
                } else {
                    commlist.add(listDecModel.getOtherInfos().get(i));
                }
            }
            collectDeliverAdapter.setList(commlist);
            collectDeliverImgAdapter.setList(imgList);
            mDeliveryMsg.setVisibility(View.GONE);
            mRvDelivery.setVisibility(View.VISIBLE);
        }

        // The photos go to the same adapter as the meter readings, so they appear in that linear
        // list.
        if (listDecModel.getTenantsPicList() != null && listDecModel.getTenantsPicList().size() > 0) {
            collectDeliverImgAdapter.setTenantsPicsResult(listDecModel.getTenantsPicList());
        }

        // The note view is hidden when empty and otherwise shows the note as is.
        if (TextUtils.isEmpty(listDecModel.getTenantNote())) {
            mTvMsg.setVisibility(View.GONE);
        } else {
            mTvMsg.setText(TextUtils.isEmpty(listDecModel.getTenantNote()) ? "无" : listDecModel.getTenantNote());
        }

        // Both brokerage values are turned into text with String.valueOf and passed through
        // TextStringUtils.subZeroAndDot before display.
        String fd = TextStringUtils.subZeroAndDot(String.valueOf(listDecModel.getHousingBrokerage()));
        String zd = TextStringUtils.subZeroAndDot(String.valueOf(listDecModel.getTenantsBrokerage()));
        fj_fd_yj_tv.setText(fd);
        fj_zk_yj_tv.setText(zd);

    }

    /**
     * Fills the same views as initDataYz from the record's earnest section, using the same
     * permission masking and "无" defaults.
     */
    private void initDataYd() {
        mFjNameTv.setText(checkPermission("|whole_look_tenants_info|") ? (TextUtils.isEmpty(listDecModel.getEarnest().getCustomerName()) ? "无" : listDecModel.getEarnest().getCustomerName()) : "***");
        mFjCardTypeTv.setText(TextUtils.isEmpty(listDecModel.getEarnest().getIdentityTypeName()) ? "无" : listDecModel.getEarnest().getIdentityTypeName());
        mFjCardTv.setText(checkPermission("|whole_look_tenants_info|") ? (TextUtils.isEmpty(listDecModel.getEarnest().getCustomerIdCardNumber()) ? "无" : listDecModel.getEarnest().getCustomerIdCardNumber()) : "***");
        mFjPhoneTv.setText(checkPermission("|whole_look_tenants_info|") ? (TextUtils.isEmpty(listDecModel.getEarnest().getCustomerPhoneNumber()) ? "无" : listDecModel.getEarnest().getCustomerPhoneNumber()) : "***");
        mFjHtStartTimeTv.setText(TextUtils.isEmpty(listDecModel.getEarnest().getContractStartTime()) ? "无" : listDecModel.getEarnest().getContractStartTime());
        String timeLong = "";
        if (listDecModel.getEarnest().getLimitYear() > 0) {
            timeLong += listDecModel.getEarnest().getLimitYear() + "年";
        }
        if (listDecModel.getEarnest().getLimitMonth() > 0) {
            timeLong += listDecModel.getEarnest().getLimitMonth() + "月";
        }
        if (listDecModel.getEarnest().getLimitDay() > 0) {
            timeLong += listDecModel.getEarnest().getLimitDay() + "天";
        }
        mFjHtTimeLongTv.setText(TextUtils.isEmpty(timeLong) ? "无" : timeLong);
        mFjHtTimeStopTv.setText(TextUtils.isEmpty(listDecModel.getEarnest().getContractEndTime()) ? "无" : listDecModel.getEarnest().getContractEndTime());
        mFjHtPayTypeTv.setText(TextUtils.isEmpty(listDecModel.getEarnest().getPaymentTypeName()) ? "无" : listDecModel.getEarnest().getPaymentTypeName());
        // The appointed rent is turned straight into text with String.valueOf, with no rounding.
        mFjHtPriceTv.setText(TextUtils.isEmpty(String.valueOf(listDecModel.getEarnest().getAppointRentMoney())) ? "无" : String.valueOf(listDecModel.getEarnest().getAppointRentMoney()));
        otherDeposit.clear();
        if (listDecModel.getEarnest().getOtherDeposit() != null && listDecModel.getEarnest().getOtherDeposit().size() > 0) {
            otherDeposit.addAll(listDecModel.getEarnest().getOtherDeposit());
            mFjHtOtherYajinTv.setVisibility(View.VISIBLE);
        } else {
            mFjHtOtherYajinTv.setVisibility(View.GONE);
        }
        TenantsOtherDetailsVO tenantsOtherDetailsModel = new TenantsOtherDetailsVO();
        tenantsOtherDetailsModel.setDicName("合计");
        double ht_yj = 0.0;
        for (int i = 0; i < otherDeposit.size(); i++) {
            // The total here sums each entry's infoValue rather than its cost, again with 0 as the
            // fallback.
            ht_yj += ConvertUtil.convertToDouble(otherDeposit.get(i).getInfoValue(), 0);
        }
        if (listDecModel.getDepositMoney() != null) {
            mFjHtYajinTv.setText(ConvertUtil.roundOne(listDecModel.getDepositMoney(), 2));
        } else {
            mFjHtYajinTv.setText("无");
        }
        tenantsOtherDetailsModel.setCost(ConvertUtil.roundOne(ht_yj, 2));
        otherDeposit.add(tenantsOtherDetailsModel);
        // The earnest section carries no increase or payment-day rule, so both show "无" and the
        // increase arrow is hidden.
        mFjHtDizengTv.setText("无");
        mFjHtDizengTv.setTextColor(Color.parseColor("#00332C"));
        mFjHtDizengTvView.setVisibility(View.GONE);
        mFjHtOrderTv.setText("无");


        // Unlike initDataYz, an empty cost list here shows the placeholder and hides the list, and
        // the adapter label is "定金".
        if (listDecModel.getEarnest().getOtherCosts() != null && listDecModel.getEarnest().getOtherCosts().size() > 0) {
            collectPayCostAdapter.setMsg("定金");
            collectPayCostAdapter.setData(listDecModel.getEarnest().getOtherCosts());
            mPayToLandlordMsg.setVisibility(View.GONE);
            mRvPayToLandlord.setVisibility(View.VISIBLE);
        } else {
            mPayToLandlordMsg.setVisibility(View.VISIBLE);
            mRvPayToLandlord.setVisibility(View.GONE);
        }


        // The handover placeholder is always shown and the grid hidden, since earnest data has no
        // handover items.
        mDeliveryMsg.setVisibility(View.VISIBLE);
        mRvDelivery.setVisibility(View.GONE);

        // An empty remark shows "无" instead of hiding the note view as initDataYz does.
        mTvMsg.setText(!TextUtils.isEmpty(listDecModel.getEarnest().getRemark()) ? listDecModel.getEarnest().getRemark() : "无");
    }


}
