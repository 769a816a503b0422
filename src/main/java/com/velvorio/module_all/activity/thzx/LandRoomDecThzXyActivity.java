/*
 * Shows one lease renewal record side by side, with the terms before the renewal in one column and
 * the terms after it in the other, and lets the user restore or delete that renewal. initView
 * binds the views, builds the voucher image grid and then requests the record by the "renewalId"
 * intent extra. On a response with code "200" the record is stored in dataDTO and initData copies
 * it into both columns. The top-right menu leads through a confirmation dialog to restoreRenewal
 * or, if the user has permission, to deleteRenewal. Both send the same renewalId, post a "finish"
 * EventBus event on success and close the screen.
 */
package com.velvorio.module_all.activity.thzx;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.listeners.TenantDialogOneListener;
import com.velvorio.module_all.adapter.BaseReclerAdapter;
import com.velvorio.module_all.adapter.GridImageUpdateOneAdapter;
import com.velvorio.module_all.dialog.BubbleXyMoreDialog;
import com.velvorio.module_all.dialog.TenantDialogOne;
import com.velvorio.module_all.listeners.LandRoomDecThzXyActivityController;
import com.velvorio.module_zz.model.CommonWorkResult;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.LandRoomDecThzXyAModel;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlAll;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.ConvertUtil;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.MdUtils;
import com.velvorio.tools.ToasterUtils;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

//续约详情
public class LandRoomDecThzXyActivity extends BaseActivity implements LandRoomDecThzXyActivityController, View.OnClickListener {

    private LinearLayout commenBackBtn;
    private TextView activityTitle;
    private LinearLayout llRightButton;
    private ImageView ivRightBotton;
    private TextView tvRightButton;
    /**
     * The views without the H suffix are filled from the Before getters, and the H views from the
     * plain getters. Tenant name, ID type and ID number come from the same getter in both columns.
     */
    private TextView tvTenantName;
    private TextView tvCreateTime;
    private TextView tvCardType;
    private TextView tvCard;
    private TextView tvStartTime;
    private TextView tvTimeLong;
    private TextView tvTimeStop;
    private TextView tvPayType;
    private TextView tvYajin;
    private TextView tvPrice;
    private TextView tvDizeng;
    /**
     * Divider or marker next to tvDizeng; hidden together with the text recolouring when the
     * before add type is 0.
     */
    private View tvDizengView;
    private TextView tvManager;
    private TextView tvCreate;
    private LinearLayout fwfLl;
    private TextView fwfTv;

    /**
     * Counterparts of the fields above, filled from the record's current (non-Before) getters.
     */
    private TextView tvTenantNameH;
    private TextView tvCreateTimeH;
    private TextView tvCardTypeH;
    private TextView tvCardH;
    private TextView tvStartTimeH;
    private TextView tvTimeLongH;
    private TextView tvTimeStopH;
    private TextView tvPayTypeH;
    private TextView tvYajinH;
    private TextView tvPriceH;
    private TextView tvDizengH;
    private View tvDizengHView;
    private TextView tvManagerH;
    private TextView tvCreateH;
    private LinearLayout fwfOneLl;
    private TextView fwfOneTv;
    private RecyclerView xyRv;
    private TextView emptyTv;

    /**
     * Stays null until getRenewalDetails gets a response with code "200", so initData does nothing
     * before that.
     */
    private LandRoomDecThzXyAModel.DataDTO dataDTO = null;
    /**
     * Holds the renewal voucher images; created in initAdapter and refilled by initData.
     */
    private GridImageUpdateOneAdapter adapterTfSdq;

    /**
     * The adapter is built before the request is sent, because the success callback calls
     * initData, which hands the image list to adapterTfSdq.
     */
    @Override
    protected void initView() {
        commenBackBtn = findViewById(R.id.commen_back_btn);
        activityTitle = findViewById(R.id.activity_title);
        llRightButton = findViewById(R.id.ll_right_button);
        ivRightBotton = findViewById(R.id.iv_right_botton);
        tvRightButton = findViewById(R.id.tv_right_button);
        tvTenantName = findViewById(R.id.tv_tenant_name);
        tvCreateTime = findViewById(R.id.tv_create_time);
        tvCardType = findViewById(R.id.tv_card_type);
        tvCard = findViewById(R.id.tv_card);
        tvStartTime = findViewById(R.id.tv_start_time);
        tvTimeLong = findViewById(R.id.tv_time_long);
        tvTimeStop = findViewById(R.id.tv_time_stop);
        tvPayType = findViewById(R.id.tv_pay_type);
        tvYajin = findViewById(R.id.tv_yajin);
        tvPrice = findViewById(R.id.tv_price);
        tvDizeng = findViewById(R.id.tv_dizeng);
        tvDizengView = findViewById(R.id.tv_dizeng_view);
        tvManager = findViewById(R.id.tv_manager);
        tvCreate = findViewById(R.id.tv_create);
        fwfLl = findViewById(R.id.fwf_ll);
        fwfTv = findViewById(R.id.fwf_tv);
        tvTenantNameH = findViewById(R.id.tv_tenant_name_h);
        tvCreateTimeH = findViewById(R.id.tv_create_time_h);
        tvCardTypeH = findViewById(R.id.tv_card_type_h);
        tvCardH = findViewById(R.id.tv_card_h);
        tvStartTimeH = findViewById(R.id.tv_start_time_h);
        tvTimeLongH = findViewById(R.id.tv_time_long_h);
        tvTimeStopH = findViewById(R.id.tv_time_stop_h);
        tvPayTypeH = findViewById(R.id.tv_pay_type_h);
        tvYajinH = findViewById(R.id.tv_yajin_h);
        tvPriceH = findViewById(R.id.tv_price_h);
        tvDizengH = findViewById(R.id.tv_dizeng_h);
        tvDizengHView = findViewById(R.id.tv_dizeng_h_view);
        tvManagerH = findViewById(R.id.tv_manager_h);
        tvCreateH = findViewById(R.id.tv_create_h);
        fwfOneLl = findViewById(R.id.fwf_one_ll);
        fwfOneTv = findViewById(R.id.fwf_one_tv);
        xyRv = findViewById(R.id.xy_rv);
        emptyTv = findViewById(R.id.empty_tv);
        // tvDizeng and tvDizengH also get this listener, but onClick has no case for their ids, so
        // tapping them does nothing.
        setOnclickListeners(this, commenBackBtn,tvDizeng,tvDizengH,llRightButton);

        // The right button is the entry point to the restore/delete menu handled in onClick.
        llRightButton.setVisibility(View.VISIBLE);
        ivRightBotton.setVisibility(View.VISIBLE);
        activityTitle.setText("续约详情");

        initAdapter();
        getRenewalDetails();
    }
    @Override
    public void onClick(View v) {
        // Only the back button and the right-hand menu button have cases here; any other id falls
        // through without action.
        switch (v.getId()) {
            case R.id.commen_back_btn:
                finish();
                break;
            case R.id.ll_right_button:
                // The bubble menu is anchored to the button that was tapped, so it pops up next to
                // it.
                BubbleXyMoreDialog bubbleXyMoreDialog = (BubbleXyMoreDialog) new BubbleXyMoreDialog(this).setClickedView(llRightButton);
                bubbleXyMoreDialog.setClickListener(new BubbleXyMoreDialog.OnClickCustomButtonListener() {
                    @Override
                    public void xyhyPosition() {
                        // Type 21 confirmation dialog; restoreRenewal runs only when the callback
                        // reports state 21 with flag true, so cancelling sends nothing.
                        new TenantDialogOne(21, new TenantDialogOneListener() {
                            @Override
                            public void setOnClickDialogListener(int state, Boolean flag) {
                                if (state == 21 && flag) {
                                    restoreRenewal();
                                }
                            }
                        }).show(getSupportFragmentManager(), "TenantDialogOne");
                    }

                    @Override
                    public void deletePosition() {
                        // Deleting is allowed only when the user holds this permission key;
                        // otherwise a toast is shown and no dialog opens.
                        if (checkPermission("|agent_checkout_change_renew_record_delete|")){
                            // Same confirm-then-act pattern with dialog type 24, which is given a
                            // title string for deleting a renewal.
                            new TenantDialogOne(24, new TenantDialogOneListener() {
                                @Override
                                public void setOnClickDialogListener(int state, Boolean flag) {
                                    if (state == 24 && flag) {
                                        deleteRenewal();
                                    }
                                }
                            },"删除续约").show(getSupportFragmentManager(), "TenantDialogOne");
                        }else {
                            ToasterUtils.show(getString(R.string.auth_tip));
                        }
                    }

                });
                bubbleXyMoreDialog.show();

                break;
        }
    }
    @Override
    public int getLayoutResource() {
        return R.layout.activity_land_room_dec_thz_xy;
    }

    @Override
    public void initData() {
        // Guards against calls made before any record has loaded.
        if (dataDTO!=null){
            tvTenantName.setText(dataDTO.getTenantsName());
            tvTenantNameH.setText(dataDTO.getTenantsName());
            // Entry time and lease start differ between the columns: the plain views take the
            // Before values, the H views the current ones.
            tvCreateTime.setText(dataDTO.getBeforeEntryTime());
            tvCreateTimeH.setText(dataDTO.getEntryTime());
            tvCardType.setText(dataDTO.getIdTypeStr());
            tvCardTypeH.setText(dataDTO.getIdTypeStr());
            tvCard.setText(dataDTO.getIdCard());
            tvCardH.setText(dataDTO.getIdCard());
            tvStartTime.setText(dataDTO.getBeforeLeaseStarttime());
            tvStartTimeH.setText(dataDTO.getLeaseStarttime());
            // setTimeLong reads the current limits only for the "续前" argument and the Before
            // limits for any other, so the plain view gets the pre-renewal duration and the H view
            // the current one.
            tvTimeLong.setText(setTimeLong("续后"));
            tvTimeLongH.setText(setTimeLong("续前"));
            tvTimeStop.setText(dataDTO.getBeforeLeaseEndtime());
            tvTimeStopH.setText(dataDTO.getLeaseEndtime());
            tvPayType.setText(dataDTO.getBeforePaymentMethodStr());
            tvPayTypeH.setText(dataDTO.getPaymentMethodStr());
            // Amounts go through Double.valueOf and ConvertUtil.roundOne with 2, and the yuan
            // suffix is appended.
            tvYajin.setText(ConvertUtil.roundOne(Double.valueOf(dataDTO.getBeforeDepositMoney()), 2) + "元");
            tvYajinH.setText(ConvertUtil.roundOne(Double.valueOf(dataDTO.getDepositMoney()), 2) + "元");
            tvPrice.setText(ConvertUtil.roundOne(Double.valueOf(dataDTO.getBeforeLeasePrice()), 2) + "元");
            tvPriceH.setText(ConvertUtil.roundOne(Double.valueOf(dataDTO.getLeasePrice()), 2) + "元");
            // When the increase type is 0 the text turns to a fixed dark colour and its companion
            // view is hidden. For any other value both keep their layout defaults.
            if (dataDTO.getBeforeAddType()==0){
                tvDizeng.setTextColor(Color.parseColor("#00332C"));
                tvDizengView.setVisibility(View.GONE);
            }
            tvDizeng.setText(dataDTO.getBeforeAddTypeStr());
            if (dataDTO.getAddType()==0){
                tvDizengH.setTextColor(Color.parseColor("#00332C"));
                tvDizengHView.setVisibility(View.GONE);
            }
            tvDizengH.setText(dataDTO.getAddTypeStr());
            // Each name is set only when it is non-null, so a missing name leaves whatever text
            // the layout had.
            if (dataDTO.getBeforeSalesmanName()!=null){
                tvManager.setText(dataDTO.getBeforeSalesmanName());
            }
            if (dataDTO.getBeforeCreaterName()!=null){
                tvCreate.setText(dataDTO.getBeforeCreaterName());
            }
            if (dataDTO.getSalesmanName()!=null){
                tvManagerH.setText(dataDTO.getSalesmanName());
            }
            if (dataDTO.getCreaterName()!=null){
                tvCreateH.setText(dataDTO.getCreaterName());
            }

            // A null or empty picture list shows the empty-state text instead of the grid.
            if (dataDTO.getRenewalPic() != null && dataDTO.getRenewalPic().size() > 0) {
                List<LocalMedia> renewalPic = new ArrayList<>();
                for (int i = 0; i < dataDTO.getRenewalPic().size(); i++) {
                    LocalMedia localMedia = new LocalMedia();
                    // Each path becomes a LocalMedia whose position is its index and whose MIME
                    // type is fixed to image/jpeg. That fixed type is what lets the click listener
                    // treat every item as an image.
                    localMedia.setPosition(i);
                    localMedia.setPath(dataDTO.getRenewalPic().get(i));
                    localMedia.setMimeType("image/jpeg");
                    renewalPic.add(localMedia);
                }
                adapterTfSdq.setData(renewalPic);
                xyRv.setVisibility(View.VISIBLE);
                emptyTv.setVisibility(View.GONE);
            } else {
                xyRv.setVisibility(View.GONE);
                emptyTv.setVisibility(View.VISIBLE);
            }

            // Both service-fee rows are always shown; only their text depends on the data.
            fwfLl.setVisibility(View.VISIBLE);
            fwfOneLl.setVisibility(View.VISIBLE);
            // A null mode shows "无". Mode 0 labels the fee as paid in full up front, and any other
            // mode labels it as paid with the rent. The after column uses
            // getService/getServiceMode, the before column below uses the Before pair.
            if (dataDTO.getServiceMode()!=null){
                if (dataDTO.getServiceMode()==0){
                    fwfOneTv.setText(ConvertUtil.roundOne(dataDTO.getService(), 2)+"【首次全支付】");
                }else {
                    fwfOneTv.setText(ConvertUtil.roundOne(dataDTO.getService(), 2)+"【随房租支付】");
                }
            }else {
                fwfOneTv.setText("无");
            }

            if (dataDTO.getBeforeServiceMode()!=null){
                if (dataDTO.getBeforeServiceMode()==0){
                    fwfTv.setText(ConvertUtil.roundOne(dataDTO.getBeforeService(), 2)+"【首次全支付】");
                }else {
                    fwfTv.setText(ConvertUtil.roundOne(dataDTO.getBeforeService(), 2)+"【随房租支付】");
                }
            }else {
                fwfTv.setText("无");
            }
        }
    }
    /**
     * Builds the duration by appending only the parts greater than zero, in year, month, day
     * order. For example year 1, month 0, day 15 gives "1年15天", and all three at zero give an
     * empty string. Needs dataDTO to be non-null.
     */
    private String setTimeLong(String msg) {
        String lease = "";
        if (msg.equals("续前")) {
            if (dataDTO.getLimitYear() > 0) {
                lease += dataDTO.getLimitYear() + "年";
            }
            if (dataDTO.getLimitMonth() > 0) {
                lease += dataDTO.getLimitMonth() + "月";
            }
            if (dataDTO.getLimitDay() > 0) {
                lease += dataDTO.getLimitDay() + "天";
            }
        } else {
            if (dataDTO.getBeforeLimitYear() > 0) {
                lease += dataDTO.getBeforeLimitYear() + "年";
            }
            if (dataDTO.getBeforeLimitMonth() > 0) {
                lease += dataDTO.getBeforeLimitMonth() + "月";
            }
            if (dataDTO.getBeforeLimitDay() > 0) {
                lease += dataDTO.getBeforeLimitDay() + "天";
            }
        }
        return lease;
    }
    /**
     * A four-column grid; item clicks go to onItemTfSdqClickListener.
     */
    private void initAdapter() {//凭证的
        adapterTfSdq = new GridImageUpdateOneAdapter(new ArrayList<>(), this, R.layout.gv_filter_image);
        xyRv.setAdapter(adapterTfSdq);
        xyRv.setLayoutManager(new GridLayoutManager(this, 4));
        adapterTfSdq.setOnItemClickListener(onItemTfSdqClickListener);
    }

    /**
     * Opens the photo preview at the tapped position over the whole list, so the user can swipe
     * through all vouchers.
     */
    BaseReclerAdapter.OnItemClickListener<LocalMedia> onItemTfSdqClickListener = new BaseReclerAdapter.OnItemClickListener<LocalMedia>() {
        @Override
        public void onIemClick(int position, LocalMedia model) {
            List<LocalMedia> data = adapterTfSdq.getData();
            // Skips the preview when the adapter has no data.
            if (data.size() > 0) {
                // Only items whose MIME type resolves to an image are previewed. Items built in
                // initData are always image/jpeg.
                if (PictureMimeType.getMimeType(data.get(position).getMimeType()) == PictureMimeType.ofImage()) {
                    MdUtils.getInstance().openPreviewPhoto(mContext, position, data);
                }
            }
        }
    };

    @Override
    public void getRenewalDetails() {
        // All three requests send the same renewalId taken from the launching intent.
        HttpParams params = HttpUtils.getHttpParams();
        params.put("renewalId", getIntent().getStringExtra("renewalId"));
        HttpUtils.get(this, HttpUrlAll.getRenewalDetails(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String data) {
                Logger.d("续约详情 = " + data);
                LandRoomDecThzXyAModel xdModel = GsonUtils.parseFromJson(data, LandRoomDecThzXyAModel.class);
                // A response that does not parse gives a generic failure toast and leaves dataDTO
                // unchanged.
                if (null == xdModel) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // Any code other than "200" shows the server's message and leaves the screen
                // unfilled.
                if (!"200".equals(xdModel.getCode())) {
                    ToasterUtils.show(xdModel.getMessage());
                    return;
                }
                // Store the record first, because initData reads only this field.
                dataDTO = xdModel.getData();
                initData();
            }

            @Override
            public void Before() {
                // The progress dialog opens in Before and closes in Finished, around success and
                // failure alike.
                showProgressDialog("请稍候");
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    @Override
    public void deleteRenewal() {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("renewalId", getIntent().getStringExtra("renewalId"));
        HttpUtils.get(this, HttpUrlAll.deleteRenewal(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String data) {
                Logger.d("删除续约 = " + data);
                CommonWorkResult rModel = GsonUtils.parseFromJson(data, CommonWorkResult.class);
                if (null == rModel) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // The server message is shown whatever the code, so a rejected delete still tells
                // the user why.
                ToasterUtils.show(rModel.getMessage());
                if ("200".equals(rModel.getCode())) {
                    // The "finish" event tagged with this activity's name goes out before the
                    // screen closes, on success only.
                    EventBusModel onClickApplyMessageOneListener = new EventBusModel("finish", "LandRoomDecThzXyActivity");
                    EventBus.getDefault().post(onClickApplyMessageOneListener);
                    finish();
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
    public void restoreRenewal() {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("renewalId", getIntent().getStringExtra("renewalId"));
        // Restore is sent to an endpoint from HttpUrlW, while details and delete use HttpUrlAll.
        // Otherwise it follows the same steps as deleteRenewal.
        HttpUtils.get(this, HttpUrlW.restoreRenewal(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String data) {
                Logger.d("续约还原 = " + data);
                CommonWorkResult rModel = GsonUtils.parseFromJson(data, CommonWorkResult.class);
                if (null == rModel) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                ToasterUtils.show(rModel.getMessage());
                // As with delete, the event is posted and the screen closed only when the code is
                // "200"; otherwise the user stays here with the server's message.
                if ("200".equals(rModel.getCode())) {
                    EventBusModel onClickApplyMessageOneListener = new EventBusModel("finish", "LandRoomDecThzXyActivity");
                    EventBus.getDefault().post(onClickApplyMessageOneListener);
                    finish();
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
}
