/*
 * Shows one lease renewal for approval, with its approval status. initView restores the renewal
 * id, business type and approval record from the arguments when the fields are empty, binds the
 * views and requests the renewal by id. It then fills paired text views: the plain ones from the
 * getters prefixed Before, and the ones ending in H from the unprefixed getters. The approval
 * block comes from the ApprovalBusinessVO instead: initLevel copies either the final-stage or the
 * first-stage audit fields into shared fields, and setInitView turns those into visibility and
 * text. An EventBus subscriber, registered in initView and removed in onDestroy, swaps in a new
 * approval record and redraws only that block; the renewal is not fetched again.
 */
package com.velvorio.module_qtg.approve.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvorio.BaseFragment;
import com.velvorio.R;
import com.velvorio.module_all.adapter.BaseReclerAdapter;
import com.velvorio.module_all.adapter.GridImageUpdateOneAdapter;
import com.velvorio.module_zz.model.ApprovalBusinessVO;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.LandRoomDecThzXyAModel;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlAll;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QtgSpTenantXyInfoFragment extends BaseFragment implements View.OnClickListener {


    /**
     * Sent as the renewalId query parameter of the details request.
     */
    private String renewalId;
    private int businessType;
    /**
     * Each view here has a partner ending in H; initData fills these from the Before getters and
     * the partners from the unprefixed getters.
     */
    private TextView tvTenantName, tvCreateTime, tvCardType, tvCard, tvStartTime, tvTimeLong,
            tvTimeStop, tvPayType, tvYajin, tvPrice, tvDizeng, tvManager, tvCreate;
    private TextView tvTenantNameH, tvCreateTimeH, tvCardTypeH, tvCardH, tvStartTimeH, tvTimeLongH,
            tvTimeStopH, tvPayTypeH, tvYajinH, tvPriceH, tvDizengH, tvManagerH, tvCreateH;
    /**
     * Hidden in initData when the matching add type is 0; otherwise left as the layout sets it.
     */
    private View tvDizengView, tvDizengHView;
    //服务费
    private LinearLayout fwfLl, fwfOneLl;
    private TextView fwfTv, fwfOneTv;


    private RecyclerView xyRv;
    private TextView emptyTv;


    /**
     * Built empty in initAdapter and given the renewal pictures in initData; the click listener
     * reads its data back for preview.
     */
    private GridImageUpdateOneAdapter adapterTfSdq;


    /**
     * Null until setRoomDecData runs. initLevel reads it without a null check, so it must be set
     * before initView reaches initLevel.
     */
    private ApprovalBusinessVO businessVO = null;

    //续约详情
    private LandRoomDecThzXyAModel.DataDTO dataDTO = null;

    /**
     * Filled by setZsData or setCsData and read by setInitView: 1 shows the approved text, 2 shows
     * the rejected text, and any other value falls back to whether rejectRemark is empty.
     */
    private int statusResult;
    private String realAuditName, auditTime, rejectName, rejectTime, rejectRemark;
    private LinearLayout spContentLl, spStateLl, bhYyLl;
    private TextView spStateTitle, spStateContent, bhYyTitle, bhYyContent;


    /**
     * Only stores the values and touches no views, so it works before the fragment is attached.
     */
    public void setRoomDecData(String renewalId, int businessType, ApprovalBusinessVO businessVO) {
        this.renewalId = renewalId;
        this.businessType = businessType;
        this.businessVO = businessVO;
    }

    /**
     * The values are kept in fields and also in the fragment arguments, from which initView takes
     * them back on a recreated instance.
     */
    public static QtgSpTenantXyInfoFragment newInstance(String renewalId, int businessType,
                                                        ApprovalBusinessVO businessVO) {
        QtgSpTenantXyInfoFragment fragment = new QtgSpTenantXyInfoFragment();
        fragment.setRoomDecData(renewalId, businessType, businessVO);
        Bundle args = new Bundle();
        args.putString("renewalId", renewalId);
        args.putInt("businessType", businessType);
        args.putSerializable("businessVO", businessVO);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sp_tenant_xy_info;
    }

    @Override
    protected void initView() {
        // Uses an empty businessVO as the sign that the fields were lost, for example on a
        // recreated fragment, and refills all three from the arguments bundle.
        if (businessVO == null && getArguments() != null) {
            setRoomDecData(getArguments().getString("renewalId"), getArguments().getInt("businessType"),
                    (ApprovalBusinessVO) getArguments().getSerializable("businessVO"));
        }
        tvTenantName = (TextView) findViewById(R.id.tv_tenant_name);
        tvCreateTime = (TextView) findViewById(R.id.tv_create_time);
        tvCardType = (TextView) findViewById(R.id.tv_card_type);
        tvCard = (TextView) findViewById(R.id.tv_card);
        tvStartTime = (TextView) findViewById(R.id.tv_start_time);
        tvTimeLong = (TextView) findViewById(R.id.tv_time_long);
        tvTimeStop = (TextView) findViewById(R.id.tv_time_stop);
        tvPayType = (TextView) findViewById(R.id.tv_pay_type);
        tvYajin = (TextView) findViewById(R.id.tv_yajin);
        tvPrice = (TextView) findViewById(R.id.tv_price);
        tvDizeng = (TextView) findViewById(R.id.tv_dizeng);
        tvDizengView = findViewById(R.id.tv_dizeng_view);
        tvManager = (TextView) findViewById(R.id.tv_manager);
        tvCreate = (TextView) findViewById(R.id.tv_create);
        fwfLl = (LinearLayout) findViewById(R.id.fwf_ll);
        fwfTv = (TextView) findViewById(R.id.fwf_tv);

        tvTenantNameH = (TextView) findViewById(R.id.tv_tenant_name_h);
        tvCreateTimeH = (TextView) findViewById(R.id.tv_create_time_h);
        tvCardTypeH = (TextView) findViewById(R.id.tv_card_type_h);
        tvCardH = (TextView) findViewById(R.id.tv_card_h);
        tvStartTimeH = (TextView) findViewById(R.id.tv_start_time_h);
        tvTimeLongH = (TextView) findViewById(R.id.tv_time_long_h);
        tvTimeStopH = (TextView) findViewById(R.id.tv_time_stop_h);
        tvPayTypeH = (TextView) findViewById(R.id.tv_pay_type_h);
        tvYajinH = (TextView) findViewById(R.id.tv_yajin_h);
        tvPriceH = (TextView) findViewById(R.id.tv_price_h);
        tvDizengH = (TextView) findViewById(R.id.tv_dizeng_h);
        tvDizengHView = findViewById(R.id.tv_dizeng_h_view);
        tvManagerH = (TextView) findViewById(R.id.tv_manager_h);
        tvCreateH = (TextView) findViewById(R.id.tv_create_h);
        fwfOneLl = (LinearLayout) findViewById(R.id.fwf_one_ll);
        fwfOneTv = (TextView) findViewById(R.id.fwf_one_tv);

        xyRv = (RecyclerView) findViewById(R.id.xy_rv);
        emptyTv = (TextView) findViewById(R.id.empty_tv);

        spContentLl = (LinearLayout) findViewById(R.id.sp_content_ll);
        spStateLl = (LinearLayout) findViewById(R.id.sp_state_ll);
        spStateTitle = (TextView) findViewById(R.id.sp_state_title);
        spStateContent = (TextView) findViewById(R.id.sp_state_content);
        bhYyLl = (LinearLayout) findViewById(R.id.bh_yy_ll);
        bhYyTitle = (TextView) findViewById(R.id.bh_yy_title);
        bhYyContent = (TextView) findViewById(R.id.bh_yy_content);

        setOnclickListeners(this,tvDizeng, tvDizengH);
        // The adapter must exist before the request below, because the success callback passes
        // pictures to it.
        initAdapter();

        // Runs asynchronously, so the text views stay as the layout sets them until the response
        // is parsed.
        getRenewalDetails();


        // Needs businessVO to be non-null here. The status block is drawn from the approval record
        // alone, so it does not wait for the request.
        initLevel();
        //注册
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    /**
     * Picks which audit stage to show. Level 1 always uses the final-stage fields. At level 2 with
     * firstStatus 1 the final stage is shown; with firstStatus 2 the first-stage fields are shown,
     * so a first-stage rejection is visible. For any other level the shared fields keep their
     * earlier values before setInitView runs.
     */
    private void initLevel() {
        if (businessVO.getLevel() == 1) {
            //只有一级
            setZsData();
        } else if (businessVO.getLevel() == 2) {
            if (businessVO.getFirstStatus() == 1) {
                //看终审
                setZsData();
            } else {
                //看初审
                setCsData();
            }
        }

        setInitView();
    }

    /**
     * Copies the final-stage status, auditor, times and reject remark into the shared fields read
     * by setInitView.
     */
    private void setZsData() {
        statusResult = businessVO.getStatus();
        realAuditName = businessVO.getRealAuditName();
        auditTime = businessVO.getAuditTime();
        rejectName = businessVO.getRejectName();
        rejectTime = businessVO.getRejectTime();
        rejectRemark = businessVO.getRejectRemark();
    }

    /**
     * Same shared fields as setZsData, but taken from the first-stage getters of the approval
     * record.
     */
    private void setCsData() {
        statusResult = businessVO.getFirstStatus();
        realAuditName = businessVO.getFirstRealAuditName();
        auditTime = businessVO.getFirstAuditTime();
        rejectName = businessVO.getFirstRejectName();
        rejectTime = businessVO.getFirstRejectTime();
        rejectRemark = businessVO.getFirstRejectRemark();
    }

    /**
     * Turns the shared fields into the status block. For example, status 2 with reject name A and
     * time T shows the reject row and the red text 驳回【A，T】. Status 0 with a non-empty remark shows
     * the earlier rejection note with the title hidden. Status 0 with an empty remark hides both
     * rows.
     */
    private void setInitView() {
        if (statusResult == 1) {
            //通过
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
        } else if (!TextUtils.isEmpty(rejectRemark)) {
            //数据被驳回过
            bhYyLl.setVisibility(View.VISIBLE);
            spContentLl.setVisibility(View.VISIBLE);
            // Only this branch hides the title, because the content line carries the full sentence
            // here.
            spStateTitle.setVisibility(View.GONE);
            spStateContent.setText("本条数据曾经被驳回 " + rejectName + "，" + rejectTime);
            spStateContent.setTextColor(Color.parseColor("#FF6767"));
            bhYyContent.setText(rejectRemark);
        } else {
            bhYyLl.setVisibility(View.GONE);
            spContentLl.setVisibility(View.GONE);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //取消注册
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    //接收审批更新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(EventBusModel model) {
        // Calls equals on the result and message of the event, so both must be non-null. Any event
        // whose message is 删除 leaves the status block unchanged.
        if (model.getResult().equals("Approval")) {
            if (!model.getMsg().equals("删除")) {
                // Replaces only the field; the arguments bundle still holds the record given to
                // newInstance.
                businessVO = model.getBusinessVO();

                // Recomputes the shared status fields and redraws the status block on the main
                // thread, as the subscription mode requires.
                initLevel();

            }

        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }


    /**
     * Called only from the success callback of the details request. It does nothing when the
     * response carried no data.
     */
    private void initData() {

        if (dataDTO != null) {

            tvTenantName.setText(dataDTO.getTenantsName());
            tvTenantNameH.setText(dataDTO.getTenantsName());

            tvCreateTime.setText(dataDTO.getBeforeEntryTime());
            tvCreateTimeH.setText(dataDTO.getEntryTime());

            tvCardType.setText(dataDTO.getIdTypeStr());
            tvCardTypeH.setText(dataDTO.getIdTypeStr());

            tvCard.setText(dataDTO.getIdCard());
            tvCardH.setText(dataDTO.getIdCard());

            tvStartTime.setText(dataDTO.getBeforeLeaseStarttime());
            tvStartTimeH.setText(dataDTO.getLeaseStarttime());

            // The string chooses the source fields in setTimeLong: 续后 takes its else branch and
            // reads the Before limits, and 续前 reads the unprefixed limits.
            tvTimeLong.setText(setTimeLong("续后"));
            tvTimeLongH.setText(setTimeLong("续前"));

            tvTimeStop.setText(dataDTO.getBeforeLeaseEndtime());
            tvTimeStopH.setText(dataDTO.getLeaseEndtime());

            tvPayType.setText(dataDTO.getBeforePaymentMethodStr());
            tvPayTypeH.setText(dataDTO.getPaymentMethodStr());

            // Each amount is converted with Double.valueOf, passed with 2 to ConvertUtil.roundOne,
            // and then given the 元 suffix.
            tvYajin.setText(ConvertUtil.roundOne(Double.valueOf(dataDTO.getBeforeDepositMoney()), 2) + "元");
            tvYajinH.setText(ConvertUtil.roundOne(Double.valueOf(dataDTO.getDepositMoney()), 2) + "元");

            tvPrice.setText(ConvertUtil.roundOne(Double.valueOf(dataDTO.getBeforeLeasePrice()), 2) + "元");
            tvPriceH.setText(ConvertUtil.roundOne(Double.valueOf(dataDTO.getLeasePrice()), 2) + "元");

            // An add type of 0 recolours the text and hides its companion view. Other values keep
            // the layout's colour and view, and the text is always set below.
            if (dataDTO.getBeforeAddType() == 0) {
                tvDizeng.setTextColor(Color.parseColor("#00332C"));
                tvDizengView.setVisibility(View.GONE);
            }
            tvDizeng.setText(dataDTO.getBeforeAddTypeStr());
            if (dataDTO.getAddType() == 0) {
                tvDizengH.setTextColor(Color.parseColor("#00332C"));
                tvDizengHView.setVisibility(View.GONE);
            }
            tvDizengH.setText(dataDTO.getAddTypeStr());


            // A null name leaves the text the layout already holds instead of clearing it.
            if (dataDTO.getBeforeSalesmanName() != null) {
                tvManager.setText(dataDTO.getBeforeSalesmanName());
            }
            if (dataDTO.getBeforeCreaterName() != null) {
                tvCreate.setText(dataDTO.getBeforeCreaterName());
            }
            if (dataDTO.getSalesmanName() != null) {
                tvManagerH.setText(dataDTO.getSalesmanName());
            }
            if (dataDTO.getCreaterName() != null) {
                tvCreateH.setText(dataDTO.getCreaterName());
            }


            // With no pictures, or a null list, the grid is hidden and the empty label is shown.
            if (dataDTO.getRenewalPic() != null && dataDTO.getRenewalPic().size() > 0) {
                List<LocalMedia> imagesSdq = new ArrayList<>();
                for (int i = 0; i < dataDTO.getRenewalPic().size(); i++) {
                    LocalMedia localMedia = new LocalMedia();
                    // The index and the fixed JPEG type are what the click listener relies on: it
                    // indexes the adapter data by position and opens the preview only for image
                    // types.
                    localMedia.setPosition(i);
                    localMedia.setPath(dataDTO.getRenewalPic().get(i));
                    localMedia.setMimeType("image/jpeg");
                    imagesSdq.add(localMedia);

                }
                adapterTfSdq.setData(imagesSdq);
                xyRv.setVisibility(View.VISIBLE);

                emptyTv.setVisibility(View.GONE);
            } else {
                xyRv.setVisibility(View.GONE);

                emptyTv.setVisibility(View.VISIBLE);
            }


            // Both service-fee rows are always shown once data arrives; a null mode shows 无
            // instead of an amount.
            fwfLl.setVisibility(View.VISIBLE);
            if (dataDTO.getServiceMode() != null) {
                // The mode is a nullable number. 0 adds the 首次全支付 label, and every other non-null
                // value adds 随房租支付.
                if (dataDTO.getServiceMode() == 0) {
                    fwfTv.setText(ConvertUtil.roundOne(dataDTO.getService(), 2) + "【首次全支付】");
                } else {
                    fwfTv.setText(ConvertUtil.roundOne(dataDTO.getService(), 2) + "【随房租支付】");
                }
            } else {
                fwfTv.setText("无");
            }

            fwfOneLl.setVisibility(View.VISIBLE);
            if (dataDTO.getBeforeServiceMode() != null) {
                if (dataDTO.getBeforeServiceMode() == 0) {
                    fwfOneTv.setText(ConvertUtil.roundOne(dataDTO.getBeforeService(), 2) + "【首次全支付】");
                } else {
                    fwfOneTv.setText(ConvertUtil.roundOne(dataDTO.getBeforeService(), 2) + "【随房租支付】");
                }
            } else {
                fwfOneTv.setText("无");
            }
        }

    }

    /**
     * Builds a duration from the non-zero year, month and day parts in that order. For example,
     * year 1, month 0 and day 15 give 1年15天, and all zeros give an empty string. Only the exact
     * string 续前 reads the unprefixed limits; any other argument reads the Before limits.
     */
    private String setTimeLong(String msg) {
        String timeLong = "";
        if (msg.equals("续前")) {
            if (dataDTO.getLimitYear() > 0) {
                timeLong += dataDTO.getLimitYear() + "年";
            }
            if (dataDTO.getLimitMonth() > 0) {
                timeLong += dataDTO.getLimitMonth() + "月";
            }
            if (dataDTO.getLimitDay() > 0) {
                timeLong += dataDTO.getLimitDay() + "天";
            }
        } else {
            if (dataDTO.getBeforeLimitYear() > 0) {
                timeLong += dataDTO.getBeforeLimitYear() + "年";
            }
            if (dataDTO.getBeforeLimitMonth() > 0) {
                timeLong += dataDTO.getBeforeLimitMonth() + "月";
            }
            if (dataDTO.getBeforeLimitDay() > 0) {
                timeLong += dataDTO.getBeforeLimitDay() + "天";
            }
        }

        return timeLong;
    }


    private void initAdapter() {
        // Starts with an empty list so the grid can be attached before the response arrives, and
        // lays it out four images per row.
        adapterTfSdq = new GridImageUpdateOneAdapter(new ArrayList<LocalMedia>(), proConText, R.layout.gv_filter_image);
        xyRv.setAdapter(adapterTfSdq);
        xyRv.setLayoutManager(new GridLayoutManager(proConText, 4));
        adapterTfSdq.setOnItemClickListener(onItemTfSdqClickListener);
    }

    //图片点击事件监听
    BaseReclerAdapter.OnItemClickListener<LocalMedia> onItemTfSdqClickListener = new BaseReclerAdapter.OnItemClickListener<LocalMedia>() {
        @Override
        public void onIemClick(int position, LocalMedia localMedia) {
            // The position comes from the adapter and indexes its current list, which initData
            // fills.
            List<LocalMedia> images = adapterTfSdq.getData();
            if (images.size() > 0) {
                // Only items whose MIME type maps to 1 open the photo preview; other types ignore
                // the click.
                int previewType = PictureMimeType.getMimeType(images.get(position).getMimeType());
                if (previewType == 1) {
                    //只预览图片
                    MdUtils.getInstance().openPreviewPhoto(proConText, position, images);
                }

            }
        }
    };


    //租约续约修改详情
    private void getRenewalDetails() {
        // Sends a GET with the renewal id. Before shows a progress dialog and Finished removes it.
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("renewalId", renewalId, new boolean[0]);
        HttpUtils.get(proConText, HttpUrlAll.getRenewalDetails(), httpParams, new HttpCallBack() {
            @Override
            public void Before() {
                showProgressDialog("请稍候");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("续约详情 = " + result);
                LandRoomDecThzXyAModel landRoomDecThzXyAModel =
                        GsonUtils.parseFromJson(result, LandRoomDecThzXyAModel.class);
                // A response that cannot be parsed shows a toast and leaves dataDTO and the views
                // unchanged.
                if (landRoomDecThzXyAModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                String code = landRoomDecThzXyAModel.getCode();
                // The literal comes first, so a null code falls to the else branch and shows the
                // server message.
                if ("200".equals(code)) {
                    dataDTO = landRoomDecThzXyAModel.getData();
                    initData();
                } else {
                    ToasterUtils.show(landRoomDecThzXyAModel.getMessage());
                }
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


}
