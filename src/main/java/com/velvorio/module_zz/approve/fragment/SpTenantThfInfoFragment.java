/*
 * Shows one tenant check-out record together with its approval state. `initView` binds the views,
 * builds the list adapters and draws the approval banner from `businessVO`. It then requests the
 * check-out details by `checkOutId`. When a valid response arrives, the text fields, fee sections,
 * refund and deduction grids, and photo and video grids are filled from `dataDTO`. EventBus
 * "Approval" events replace `businessVO` and redraw only the banner. Tapping a fee header
 * collapses or expands that section, and tapping a media cell opens an image preview or a video
 * player.
 */
package com.velvorio.module_zz.approve.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvorio.BaseFragment;
import com.velvorio.R;
import com.velvorio.module_all.adapter.BaseReclerAdapter;
import com.velvorio.module_all.adapter.CheckOutOptionsOtherAdapter;
import com.velvorio.module_all.adapter.GridImageUpdateOneAdapter;
import com.velvorio.module_all.adapter.LandRoomDecThfInfoYthAdapter;
import com.velvorio.module_zz.model.ApprovalBusinessVO;
import com.velvorio.module_zz.model.ContractTime;
import com.velvorio.module_zz.model.EnergyVODTO;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.LandRoomDecThzThfInfoModel;
import com.velvorio.module_zz.model.TenantsCheckOptionVO;
import com.velvorio.module_zz.model.TenantsCheckOutPicVO;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.ConvertUtil;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.MdUtils;
import com.velvorio.tools.ToasterUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SpTenantThfInfoFragment extends BaseFragment implements View.OnClickListener {
    private LinearLayout zzHfContentLl;
    private TextView zzHfTimeTv;
    private TextView zzDjrTv;
    private TextView zzHfsxfPriceTv;
    private TextView zzHgqdwydzTv;
    private LinearLayout zzContentLl;
    private TextView zzTypeTv;
    private TextView zzRzTimeTv;
    private TextView zzTfTimeTv;
    private TextView zzRzTimeLongTv;
    private TextView zzSzsTv;
    private TextView zzDzsTv;
    private TextView zzQzsTv;
    private TextView zzWgfjzTv;
    private RecyclerView zzYthRv;
    private LinearLayout checkOutSfLl;
    private TextView checkOutSfTitleTv;
    private TextView checkOutSfHjPriceEt;
    private ImageView checkOutSfTitleIv;
    private LinearLayout checkOutSfContentLl;
    private TextView checkOutSfScdsEt;
    private TextView checkOutSfBcdsEt;
    private TextView checkOutSfDjEt;
    private TextView checkOutSfZnjEt;
    private LinearLayout checkOutDfLl;
    private TextView checkOutDfTitleTv;
    private TextView checkOutDfHjPriceEt;
    private ImageView checkOutDfTitleIv;
    private LinearLayout checkOutDfContentLl;
    private TextView checkOutDfScdsEt;
    private TextView checkOutDfBcdsEt;
    private TextView checkOutDfDjEt;
    private TextView checkOutDfZnjEt;
    private LinearLayout checkOutQfLl;
    private TextView checkOutQfTitleTv;
    private TextView checkOutQfHjPriceEt;
    private ImageView checkOutQfTitleIv;
    private LinearLayout checkOutQfContentLl;
    private TextView checkOutQfScdsEt;
    private TextView checkOutQfBcdsEt;
    private TextView checkOutQfDjEt;
    private TextView checkOutQfZnjEt;
    private LinearLayout checkOutWgfLl;
    private TextView checkOutWgfTitleTv;
    private TextView checkOutWgfHjPriceEt;
    private ImageView checkOutWgfTitleIv;
    private LinearLayout checkOutWgfContentLl;
    private TextView checkOutWgfTimeTv;
    private TextView checkOutWgfHjqjTimeTv;
    private TextView checkOutWgfPriceEt;
    private TextView zzCqfzPriceTv;
    private TextView zzWyPriceTv;
    private TextView zzWsfTv;
    private RecyclerView checkOutQtfRv;
    private TextView zzYtPriceTv;
    private TextView zzYksdfPriceTv;
    private TextView zzYkqtfPriceTv;
    private TextView zzSjthPriceTv;
    private LinearLayout zzHfsxfStPriceLl;
    private TextView zzHfsxfStPriceTv;
    private RecyclerView tfSdqRv;
    private TextView checkOutSdfEt;
    private RecyclerView tfZtRv;
    private TextView checkOutZtEt;
    private RecyclerView tfZtSpRv;
    private TextView checkOutSpEt;
    private TextView checkOutTkxmTv;
    private TextView checkOutYxkhEt;
    private TextView checkOutYxmcEt;
    private TextView checkOutKhxEt;
    private TextView checkOutBzEt;

    /**
     * Source of the approval banner text. It is set through `setPostData` or restored from the
     * arguments, and later replaced by EventBus events; `setInitView` requires it to be non-null.
     */
    private ApprovalBusinessVO businessVO = null;
    /**
     * Stays null until the details request succeeds with code "200"; `initData` does nothing while
     * it is null.
     */
    private LandRoomDecThzThfInfoModel.DataDTO dataDTO = null;
    private LandRoomDecThfInfoYthAdapter ythAdapter = null;
    private CheckOutOptionsOtherAdapter checkOutOtherAdapter;
    private GridImageUpdateOneAdapter adapterTfSdq, adapterTfZt, adapterTfZtSp;

    /**
     * Sent as the "checkOutId" query parameter of the details request, so it must be set before
     * `initView` runs.
     */
    private String checkOutId;
    private int businessType;


    private LinearLayout spContentLl;//审批数据
    private LinearLayout spStateLl;//文本内容
    private TextView spStateTitle;//标题
    private TextView spStateContent;//内容
    private LinearLayout bhYyLl;//驳回原因
    private TextView bhYyTitle;//标题
    private TextView bhYyContent;//内容

    /**
     * Values are kept in fields and read in initView, so they must be set before the view is
     * created; newInstance does this, and also keeps them in the arguments, from which initView
     * takes them back on a recreated fragment.
     */
    public void setPostData(String checkOutId, int businessType, ApprovalBusinessVO businessVO) {
        this.checkOutId = checkOutId;
        this.businessType = businessType;
        this.businessVO = businessVO;
    }

    /**
     * Stores the values in two places. The fields serve the normal first creation, and the Bundle
     * serves a fragment the system recreates through the no-arg constructor, whose fields start
     * empty.
     */
    public static SpTenantThfInfoFragment newInstance(String checkOutId, int businessType, ApprovalBusinessVO businessVO) {
        SpTenantThfInfoFragment fragment = new SpTenantThfInfoFragment();
        fragment.setPostData(checkOutId, businessType, businessVO);
        Bundle args = new Bundle();
        args.putString("checkOutId", checkOutId);
        args.putInt("businessType", businessType);
        args.putSerializable("businessVO", businessVO);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        // A recreated fragment reaches here with null fields, so they are refilled from the
        // arguments. This must come before `setInitView` and `checkoutDetails`, which read
        // `businessVO` and `checkOutId`.
        if (businessVO == null && getArguments() != null) {
            setPostData(getArguments().getString("checkOutId"), getArguments().getInt("businessType"),
                    (ApprovalBusinessVO) getArguments().getSerializable("businessVO"));
        }
        zzContentLl = findViewById(R.id.zz_content_ll);
        zzTypeTv = findViewById(R.id.zz_type_tv);
        zzRzTimeTv = findViewById(R.id.zz_rz_time_tv);
        zzTfTimeTv = findViewById(R.id.zz_tf_time_tv);
        zzRzTimeLongTv = findViewById(R.id.zz_rz_time_long_tv);
        zzHfContentLl = findViewById(R.id.zz_hf_content_ll);
        zzHfTimeTv = findViewById(R.id.zz_hf_time_tv);
        zzDjrTv = findViewById(R.id.zz_djr_tv);
        zzHfsxfPriceTv = findViewById(R.id.zz_hfsxf_price_tv);
        zzHgqdwydzTv = findViewById(R.id.zz_hgqdwydz_tv);
        zzSzsTv = findViewById(R.id.zz_szs_tv);
        zzDzsTv = findViewById(R.id.zz_dzs_tv);
        zzQzsTv = findViewById(R.id.zz_qzs_tv);
        zzWgfjzTv = findViewById(R.id.zz_wgfjz_tv);
        zzYthRv = findViewById(R.id.zz_yth_rv);
        checkOutSfLl = findViewById(R.id.check_out_sf_ll);
        checkOutSfTitleTv = findViewById(R.id.check_out_sf_title_tv);
        checkOutSfHjPriceEt = findViewById(R.id.check_out_sf_hj_price_et);
        checkOutSfTitleIv = findViewById(R.id.check_out_sf_title_iv);
        checkOutSfContentLl = findViewById(R.id.check_out_sf_content_ll);
        checkOutSfScdsEt = findViewById(R.id.check_out_sf_scds_et);
        checkOutSfBcdsEt = findViewById(R.id.check_out_sf_bcds_et);
        checkOutSfDjEt = findViewById(R.id.check_out_sf_dj_et);
        checkOutSfZnjEt = findViewById(R.id.check_out_sf_znj_et);

        checkOutDfLl = findViewById(R.id.check_out_df_ll);
        checkOutDfTitleTv = findViewById(R.id.check_out_df_title_tv);
        checkOutDfHjPriceEt = findViewById(R.id.check_out_df_hj_price_et);
        checkOutDfTitleIv = findViewById(R.id.check_out_df_title_iv);
        checkOutDfContentLl = findViewById(R.id.check_out_df_content_ll);
        checkOutDfScdsEt = findViewById(R.id.check_out_df_scds_et);
        checkOutDfBcdsEt = findViewById(R.id.check_out_df_bcds_et);
        checkOutDfDjEt = findViewById(R.id.check_out_df_dj_et);
        checkOutDfZnjEt = findViewById(R.id.check_out_df_znj_et);

        checkOutQfLl = findViewById(R.id.check_out_qf_ll);
        checkOutQfTitleTv = findViewById(R.id.check_out_qf_title_tv);
        checkOutQfHjPriceEt = findViewById(R.id.check_out_qf_hj_price_et);
        checkOutQfTitleIv = findViewById(R.id.check_out_qf_title_iv);
        checkOutQfContentLl = findViewById(R.id.check_out_qf_content_ll);
        checkOutQfScdsEt = findViewById(R.id.check_out_qf_scds_et);
        checkOutQfBcdsEt = findViewById(R.id.check_out_qf_bcds_et);
        checkOutQfDjEt = findViewById(R.id.check_out_qf_dj_et);
        checkOutQfZnjEt = findViewById(R.id.check_out_qf_znj_et);

        checkOutWgfLl = findViewById(R.id.check_out_wgf_ll);
        checkOutWgfTitleTv = findViewById(R.id.check_out_wgf_title_tv);
        checkOutWgfHjPriceEt = findViewById(R.id.check_out_wgf_hj_price_et);
        checkOutWgfTitleIv = findViewById(R.id.check_out_wgf_title_iv);
        checkOutWgfContentLl = findViewById(R.id.check_out_wgf_content_ll);
        checkOutWgfTimeTv = findViewById(R.id.check_out_wgf_time_tv);
        checkOutWgfHjqjTimeTv = findViewById(R.id.check_out_wgf_hjqj_time_tv);
        checkOutWgfPriceEt = findViewById(R.id.check_out_wgf_price_et);

        zzCqfzPriceTv = findViewById(R.id.zz_cqfz_price_tv);
        zzWyPriceTv = findViewById(R.id.zz_wy_price_tv);
        zzWsfTv = findViewById(R.id.zz_wsf_tv);
        checkOutQtfRv = findViewById(R.id.check_out_qtf_rv);

        zzYtPriceTv = findViewById(R.id.zz_yt_price_tv);
        zzYksdfPriceTv = findViewById(R.id.zz_yksdf_price_tv);
        zzYkqtfPriceTv = findViewById(R.id.zz_ykqtf_price_tv);
        zzSjthPriceTv = findViewById(R.id.zz_sjth_price_tv);
        zzHfsxfStPriceLl = findViewById(R.id.zz_hfsxf_st_price_ll);
        zzHfsxfStPriceTv = findViewById(R.id.zz_hfsxf_st_price_tv);

        tfSdqRv = findViewById(R.id.tf_sdq_rv);
        checkOutSdfEt = findViewById(R.id.check_out_sdf_et);

        tfZtRv = findViewById(R.id.tf_zt_rv);
        checkOutZtEt = findViewById(R.id.check_out_zt_et);

        tfZtSpRv = findViewById(R.id.tf_zt_sp_rv);
        checkOutSpEt = findViewById(R.id.check_out_sp_et);

        checkOutTkxmTv = findViewById(R.id.check_out_tkxm_tv);

        checkOutYxkhEt = findViewById(R.id.check_out_yxkh_et);
        checkOutYxmcEt = findViewById(R.id.check_out_yxmc_et);
        checkOutKhxEt = findViewById(R.id.check_out_khx_et);
        checkOutBzEt = findViewById(R.id.check_out_bz_et);

        spContentLl = findViewById(R.id.sp_content_ll);
        spStateLl = findViewById(R.id.sp_state_ll);
        spStateTitle = findViewById(R.id.sp_state_title);
        spStateContent = findViewById(R.id.sp_state_content);
        bhYyLl = findViewById(R.id.bh_yy_ll);
        bhYyTitle = findViewById(R.id.bh_yy_title);
        bhYyContent = findViewById(R.id.bh_yy_content);

        // The four fee header rows are the click targets, and `onClick` maps each to a section
        // index for `setSdfLinearLayout`.
        setOnclickListeners(this, checkOutSfLl, checkOutDfLl, checkOutQfLl, checkOutWgfLl);

        // Adapters are created before the details request is sent, because `initEquallyData`
        // pushes the response straight into them.
        initAdapter();

        // EventBus throws if the same subscriber registers twice, so the check keeps a second
        // `initView` on this instance from failing; `onDestroy` undoes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        //审批数据状态展示
        setInitView();
        //获取退房详情内容
        checkoutDetails();
    }

    //审批数据状态展示
    private void setInitView() {
        // Status 1 shows the auditor and audit time in blue and hides the reject reason. Status 2
        // shows the rejecter, reject time and reason in red. Any other status shows a red "was
        // rejected before" line only when a reject remark exists, and otherwise hides both rows.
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
            if (!TextUtils.isEmpty(businessVO.getRejectRemark())) {
                bhYyLl.setVisibility(View.VISIBLE);
                spContentLl.setVisibility(View.VISIBLE);
                // In this branch the state title row is hidden, and the content line carries the
                // whole message.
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops `sentParsms` from touching views of a destroyed fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(EventBusModel model) {
        // Only events whose result is "Approval" and whose message is not the delete marker swap
        // in a new `businessVO`. The details part of the screen is not reloaded; only the approval
        // banner is redrawn.
        if (model.getResult().equals("Approval")) {
            if (!model.getMsg().equals("删除")) {
                businessVO = model.getBusinessVO();
                setInitView();
            }
        }
    }


    @Override
    public void onClick(View v) {
        // Indices 0 to 3 pick the water, electricity, gas and network sections in
        // `setSdfLinearLayout`.
        switch (v.getId()) {
            case R.id.check_out_sf_ll://水费
                setSdfLinearLayout(0);
                break;
            case R.id.check_out_df_ll://电费
                setSdfLinearLayout(1);
                break;
            case R.id.check_out_qf_ll://气费
                setSdfLinearLayout(2);
                break;
            case R.id.check_out_wgf_ll://网管费
                setSdfLinearLayout(3);
                break;
        }
    }

    /**
     * Chooses one of two header blocks by check-out type, then fills the parts shared by both
     * through `initEquallyData`.
     */
    private void initData() {
        if (dataDTO != null) {
            // Type 5 shows the alternate block: time, creator, fee and address. The same procedure
            // fee also appears in the settlement row, which only this type makes visible.
            if (dataDTO.getCheckOutType() == 5) {
                zzHfContentLl.setVisibility(View.VISIBLE);
                zzContentLl.setVisibility(View.GONE);
                //号房手续费
                zzHfTimeTv.setText(dataDTO.getCheckOutTime());
                zzDjrTv.setText(dataDTO.getCreaterName());
                zzHfsxfPriceTv.setText(ConvertUtil.roundOne(dataDTO.getProceduresMoney(), 2) + "元");
                zzHgqdwydzTv.setText(dataDTO.getAddress());
                zzHfsxfStPriceLl.setVisibility(View.VISIBLE);
                zzHfsxfStPriceTv.setText(ConvertUtil.roundOne(dataDTO.getProceduresMoney(), 2) + "元");
            } else {
                zzHfContentLl.setVisibility(View.GONE);
                zzContentLl.setVisibility(View.VISIBLE);

                zzTypeTv.setText(dataDTO.getCheckOutTypeName());
                zzRzTimeTv.setText(dataDTO.getStayTime());
                zzTfTimeTv.setText(dataDTO.getCheckOutTime());
                // Builds the stay length from three separate counts; year 1, month 2 and day 3
                // give "1年2月3天".
                zzRzTimeLongTv.setText(dataDTO.getStayYear() + "年" + dataDTO.getStayMonth() + "月" + dataDTO.getStayDay() + "天");
                // Every other type hides the settlement fee row, so a fee from an earlier type-5
                // render cannot stay on screen.
                zzHfsxfStPriceLl.setVisibility(View.GONE);
            }
            //相同的数据
            initEquallyData();
        }
    }

    private void initEquallyData() {
        //应退还项
        List<TenantsCheckOptionVO> optionVOList = new ArrayList<>();
        // The deposit refund is always the first row of the refund grid, even when the server
        // sends no other refund items.
        TenantsCheckOptionVO optionVO = new TenantsCheckOptionVO();
        optionVO.setCostMoney(ConvertUtil.roundOne(dataDTO.getBackDepositMoney(), 2));
        optionVO.setCostName("房屋押金");
        optionVOList.add(optionVO);
        // Server refund items are appended after the deposit row only when the list is non-null
        // and non-empty.
        if (dataDTO.getOtherBack() != null && dataDTO.getOtherBack().size() > 0) {
            optionVOList.addAll(dataDTO.getOtherBack());
        }
        ythAdapter.setData(optionVOList);

        //水费 EnergyVODTO
        if (dataDTO.getEnergyVO() != null) {
            // When `energyVO` is null, none of the four fee sections is written, and they keep
            // their layout text. All amounts here are rounded to 2 decimal places.
            EnergyVODTO energyVODTO = dataDTO.getEnergyVO();
            checkOutSfHjPriceEt.setText(ConvertUtil.roundOne(energyVODTO.getWaterTotolFee(), 2));
            checkOutSfScdsEt.setText(ConvertUtil.roundOne(energyVODTO.getWaterPreBase(), 2));
            checkOutSfBcdsEt.setText(ConvertUtil.roundOne(energyVODTO.getWaterNowBase(), 2));
            checkOutSfDjEt.setText(ConvertUtil.roundOne(energyVODTO.getWaterUnitPrice(), 2));
            checkOutSfZnjEt.setText(ConvertUtil.roundOne(energyVODTO.getWaterLateFee(), 2));
            //电费
            checkOutDfHjPriceEt.setText(ConvertUtil.roundOne(energyVODTO.getEleTotolFee(), 2));
            checkOutDfScdsEt.setText(ConvertUtil.roundOne(energyVODTO.getElePreBase(), 2));
            checkOutDfBcdsEt.setText(ConvertUtil.roundOne(energyVODTO.getEleNowBase(), 2));
            checkOutDfDjEt.setText(ConvertUtil.roundOne(energyVODTO.getEleUnitPrice(), 2));
            checkOutDfZnjEt.setText(ConvertUtil.roundOne(energyVODTO.getEleLateFee(), 2));
            //气费
            checkOutQfHjPriceEt.setText(ConvertUtil.roundOne(energyVODTO.getGasTotolFee(), 2));
            checkOutQfScdsEt.setText(ConvertUtil.roundOne(energyVODTO.getGasPreBase(), 2));
            checkOutQfBcdsEt.setText(ConvertUtil.roundOne(energyVODTO.getGasNowBase(), 2));
            checkOutQfDjEt.setText(ConvertUtil.roundOne(energyVODTO.getGasUnitPrice(), 2));
            checkOutQfZnjEt.setText(ConvertUtil.roundOne(energyVODTO.getGasLateFee(), 2));
            //网管费
            checkOutWgfHjPriceEt.setText(ConvertUtil.roundOne(energyVODTO.getContentTotolFee(), 2));
            // A null fee time or a null delay count writes an empty string instead of "null".
            if (energyVODTO.getContentFeeTime() != null) {
                checkOutWgfTimeTv.setText(energyVODTO.getContentFeeTime());
            } else {
                checkOutWgfTimeTv.setText("");
            }
            if (energyVODTO.getContentDelayDays() != null) {
                // The delay count is converted to a long, then split into years, months and days
                // by `setContentDelayDate`.
                setContentDelayDate(energyVODTO.getContentDelayDays().longValue());
            } else {
                checkOutWgfHjqjTimeTv.setText("");
            }
            checkOutWgfPriceEt.setText(ConvertUtil.roundOne(energyVODTO.getContentUnitPrice(), 2));

        }

        //超期罚租
        String zzCqfzPriceStr;
        // Builds "<days>天<money>元", where a missing day count gives "0天" and a missing amount
        // gives "0元".
        if (dataDTO.getExceedDay() != null) {
            zzCqfzPriceStr = ConvertUtil.roundOne(ConvertUtil.convertToDouble(dataDTO.getExceedDay(), 0.0), 2) + "天";
        } else {
            zzCqfzPriceStr = "0天";
        }
        if (dataDTO.getExceedMoney() != null) {
            zzCqfzPriceStr = zzCqfzPriceStr + ConvertUtil.roundOne(dataDTO.getExceedMoney(), 2) + "元";
        } else {
            zzCqfzPriceStr = zzCqfzPriceStr + "0元";
        }
        zzCqfzPriceTv.setText(zzCqfzPriceStr);
        //违约金
        zzWyPriceTv.setText(ConvertUtil.roundOne(dataDTO.getLiquidatedDamages(), 2) + "元");
        //卫生费
        zzWsfTv.setText(ConvertUtil.roundOne(dataDTO.getCleanMoney(), 2) + "元");
        //其它费
        if (dataDTO.getOtherDeduct() != null && dataDTO.getOtherDeduct().size() > 0) {
            // With a non-empty deduction list the adapter gets the list and the grid is shown.
            // Otherwise the grid is hidden and the adapter keeps whatever it had.
            checkOutOtherAdapter.setList(dataDTO.getOtherDeduct());
            checkOutQtfRv.setVisibility(View.VISIBLE);
        } else {
            checkOutQtfRv.setVisibility(View.GONE);
        }
        //应退款
        zzYtPriceTv.setText(ConvertUtil.roundOne(dataDTO.getBackMoney(), 2) + "元");
        //扣水电费
        zzYksdfPriceTv.setText(ConvertUtil.roundOne(dataDTO.getDeductEnergyMoney(), 2) + "元");
        //扣其它费
        zzYkqtfPriceTv.setText(ConvertUtil.roundOne(dataDTO.getDeductions(), 2) + "元");
        //实际退还
        zzSjthPriceTv.setText(ConvertUtil.roundOne(dataDTO.getTrueBackMoney(), 2) + "元");

        //水电表读数
        if (dataDTO.getEnergyPic() != null && dataDTO.getEnergyPic().size() > 0) {
            // Each server picture becomes a `LocalMedia` carrying its list index, URL and numeric
            // id. `Long.parseLong` throws `NumberFormatException` for an id that is not a plain
            // integer.
            List<LocalMedia> list = new ArrayList<>();
            for (int i = 0; i < dataDTO.getEnergyPic().size(); i++) {
                LocalMedia tf = new LocalMedia();
                tf.setPosition(i);
                tf.setPath(dataDTO.getEnergyPic().get(i).getPictureUrl());
                tf.setId(Long.parseLong(dataDTO.getEnergyPic().get(i).getPictureId()));
                // The fixed image MIME type makes the click listener treat every cell as an image
                // and open the photo preview.
                tf.setMimeType("image/jpeg");
                list.add(tf);
            }
            adapterTfSdq.setData(list);
            // With pictures, the grid replaces the placeholder text; with none, the placeholder is
            // shown and the grid hidden.
            checkOutSdfEt.setVisibility(View.GONE);
            tfSdqRv.setVisibility(View.VISIBLE);
        } else {
            checkOutSdfEt.setVisibility(View.VISIBLE);
            tfSdqRv.setVisibility(View.GONE);
        }
        //退房照片
        if (dataDTO.getCheckOutPic() != null && dataDTO.getCheckOutPic().size() > 0) {
            List<LocalMedia> list = new ArrayList<>();
            for (int i = 0; i < dataDTO.getCheckOutPic().size(); i++) {
                LocalMedia tf = new LocalMedia();
                tf.setPosition(i);
                tf.setPath(dataDTO.getCheckOutPic().get(i).getPictureUrl());
                tf.setId(Long.parseLong(dataDTO.getCheckOutPic().get(i).getPictureId()));
                tf.setMimeType("image/jpeg");
                list.add(tf);
            }
            adapterTfZt.setData(list);
            checkOutZtEt.setVisibility(View.GONE);
            tfZtRv.setVisibility(View.VISIBLE);
        } else {
            checkOutZtEt.setVisibility(View.VISIBLE);
            tfZtRv.setVisibility(View.GONE);
        }
        //退房视频
        if (dataDTO.getCheckOutVideo() != null && dataDTO.getCheckOutVideo().size() > 0) {
            List<LocalMedia> list = new ArrayList<>();
            for (int i = 0; i < dataDTO.getCheckOutVideo().size(); i++) {
                LocalMedia tf = new LocalMedia();
                tf.setPosition(i);
                tf.setPath(dataDTO.getCheckOutVideo().get(i).getPictureUrl());
                tf.setId(Long.parseLong(dataDTO.getCheckOutVideo().get(i).getPictureId()));
                // Video cells are tagged "video/mp4", so `onItemTfZtSpClickListener` recognizes
                // them as video and opens the player.
                tf.setMimeType("video/mp4");
                list.add(tf);
            }
            adapterTfZtSp.setData(list);
            checkOutSpEt.setVisibility(View.GONE);
            tfZtSpRv.setVisibility(View.VISIBLE);
        } else {
            checkOutSpEt.setVisibility(View.VISIBLE);
            tfZtSpRv.setVisibility(View.GONE);
        }

        // A null or empty value in any of these five account and remark fields is shown as "无".
        if (dataDTO.getAccountName() != null && !TextUtils.isEmpty(dataDTO.getAccountName())) {
            checkOutTkxmTv.setText(dataDTO.getAccountName());
        } else {
            checkOutTkxmTv.setText("无");
        }
        if (dataDTO.getAccountNumber() != null && !TextUtils.isEmpty(dataDTO.getAccountNumber())) {
            checkOutYxkhEt.setText(dataDTO.getAccountNumber());
        } else {
            checkOutYxkhEt.setText("无");
        }
        if (dataDTO.getTransferBank() != null && !TextUtils.isEmpty(dataDTO.getTransferBank())) {
            checkOutYxmcEt.setText(dataDTO.getTransferBank());
        } else {
            checkOutYxmcEt.setText("无");
        }
        if (dataDTO.getTransferBankOther() != null && !TextUtils.isEmpty(dataDTO.getTransferBankOther())) {
            checkOutKhxEt.setText(dataDTO.getTransferBankOther());
        } else {
            checkOutKhxEt.setText("无");
        }
        if (dataDTO.getCheckOutRemark() != null && !TextUtils.isEmpty(dataDTO.getCheckOutRemark())) {
            checkOutBzEt.setText(dataDTO.getCheckOutRemark());
        } else {
            checkOutBzEt.setText("无");
        }
    }

    /**
     * Formats a day count as "<y>年<m>月<d>天", with any non-positive part shown as 0. For example,
     * 400 days comes out as "1年1月5天".
     */
    private void setContentDelayDate(long contentDelayDays) {
        ContractTime object = setTimePick(contentDelayDays);
        if (object != null) {
            int Time = 0;
            String timeStr = "";
            Time = object.getYear();
            if (Time > 0) {
            } else {
                Time = 0;
            }
            timeStr = timeStr + Time + "年";

            Time = object.getMonth();
            if (Time > 0) {
            } else {
                Time = 0;
            }
            timeStr = timeStr + Time + "月";

            Time = object.getDay();
            if (Time > 0) {
            } else {
                Time = 0;
            }
            timeStr = timeStr + Time + "天";

            checkOutWgfHjqjTimeTv.setText(timeStr);
        }
    }

    // 按 365 天一年、30 天一月把天数拆成年月日
    private ContractTime setTimePick(long connectionTime) {
        // Logs the raw day count before it is split.
        Logger.d("============= 你的时间 = " + connectionTime);
        ContractTime contractTime = null;
        long time = connectionTime;
        double y = 0.0, m = 0.0, d = 0.0;

        // Whole years are the truncated quotient of days over 365, so 400 days gives 1.0958, which
        // becomes 1; anything below one year, negatives included, becomes 0.
        y = time / 365.0;
        if (y >= 1) {
            y = new Double(y).intValue();
        } else {
            y = 0;
        }

        // The remainder left after whole years is split into 30-day months. Because at most 364
        // days remain, months range from 0 to 12: 364 days gives 12 months and 4 days.
        time = time % 365;
        if (time >= 30) {
            m = time / 30.0;

            if (m >= 1) {
                m = new Double(m).intValue();
            } else {
                m = 0;
            }

            // Leftover days are the remainder modulo 30; for 400 days the remainder 35 gives 1
            // month and 5 days.
            d = time % 30.0;
            if (d >= 1) {
                d = new Double(d).intValue();
            } else {
                d = 0;
            }

        } else {
            // Under 30 remaining days, all of them are days, so 20 gives 0 months and 20 days. A
            // negative remainder is below 1 and gives 0, so a negative input yields 0年0月0天.
            if (time >= 1) {
                d = new Double(time).intValue();
            } else {
                d = 0;
            }
        }

        // A new object is always returned, so callers never receive null.
        contractTime = new ContractTime((int) y, (int) m, (int) d);

        return contractTime;
    }

    /**
     * GET request keyed by `checkOutId`. A progress dialog is shown before the request and removed
     * when it finishes. A null parse result or a code other than "200" shows a toast and leaves
     * `dataDTO` as it was.
     */
    private void checkoutDetails() {//退房详情
        HttpParams params = HttpUtils.getHttpParams();
        params.put("checkOutId", checkOutId);
        HttpUtils.get(proConText, HttpUrlW.checkoutDetails(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String data) {
                Logger.d("退房详情 = " + data);
                LandRoomDecThzThfInfoModel landRoomDecThzThfInfoModel = GsonUtils.parseFromJson(data, LandRoomDecThzThfInfoModel.class);
                if (landRoomDecThzThfInfoModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // The server's own message is shown when the response code is not "200".
                if (!"200".equals(landRoomDecThzThfInfoModel.getCode())) {
                    ToasterUtils.show(landRoomDecThzThfInfoModel.getMessage());
                    return;
                }
                // `dataDTO` is stored first because `initData` and `initEquallyData` read it from
                // the field, not from a parameter.
                dataDTO = landRoomDecThzThfInfoModel.getData();

                //初始化数据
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

    // ==================================第一层展示===============================================
    private boolean isShowSf = false, isShowDf = false, isShowQf = false, isShowWgf = true;

    /**
     * Each flag tells what the next tap does: true means expand (up icon, content visible), false
     * means collapse (down icon, content hidden), and the flag flips on every tap. Water,
     * electricity and gas start false, so their first tap collapses them; the network section
     * starts true, so its first tap expands it.
     */
    private void setSdfLinearLayout(int type) {
        if (type == 0) {
            if (isShowSf) {
                checkOutSfTitleIv.setImageResource(R.mipmap.check_out_tenant_info_up);
                checkOutSfContentLl.setVisibility(View.VISIBLE);
                isShowSf = false;
            } else {
                checkOutSfTitleIv.setImageResource(R.mipmap.check_out_tenant_info_down);
                checkOutSfContentLl.setVisibility(View.GONE);
                isShowSf = true;
            }
        }

        if (type == 1) {
            if (isShowDf) {
                checkOutDfTitleIv.setImageResource(R.mipmap.check_out_tenant_info_up);
                checkOutDfContentLl.setVisibility(View.VISIBLE);
                isShowDf = false;
            } else {
                checkOutDfTitleIv.setImageResource(R.mipmap.check_out_tenant_info_down);
                checkOutDfContentLl.setVisibility(View.GONE);
                isShowDf = true;
            }
        }

        if (type == 2) {
            if (isShowQf) {
                checkOutQfTitleIv.setImageResource(R.mipmap.check_out_tenant_info_up);
                checkOutQfContentLl.setVisibility(View.VISIBLE);
                isShowQf = false;
            } else {
                checkOutQfTitleIv.setImageResource(R.mipmap.check_out_tenant_info_down);
                checkOutQfContentLl.setVisibility(View.GONE);
                isShowQf = true;
            }
        }

        if (type == 3) {
            if (isShowWgf) {
                checkOutWgfTitleIv.setImageResource(R.mipmap.check_out_tenant_info_up);
                checkOutWgfContentLl.setVisibility(View.VISIBLE);
                isShowWgf = false;
            } else {
                checkOutWgfTitleIv.setImageResource(R.mipmap.check_out_tenant_info_down);
                checkOutWgfContentLl.setVisibility(View.GONE);
                isShowWgf = true;
            }
        }
    }

    /**
     * The refund and deduction grids use 2 columns, and the three media grids use 4. All adapters
     * start with empty lists that `initEquallyData` later replaces.
     */
    private void initAdapter() {
        //应退还项
        zzYthRv.setLayoutManager(new GridLayoutManager(proConText, 2));
        ythAdapter = new LandRoomDecThfInfoYthAdapter(new ArrayList<TenantsCheckOptionVO>(), proConText, R.layout.adapter_land_room_dec_thf_info_yth_item);
        zzYthRv.setAdapter(ythAdapter);

        //其他项
        checkOutOtherAdapter = new CheckOutOptionsOtherAdapter(R.layout.adapter_check_out_options_other_zz_item, new ArrayList<TenantsCheckOptionVO>());
        // The deduction adapter is given this label string; the video adapter below is given the
        // marker "video".
        checkOutOtherAdapter.setMsgResult("转租信息");
        checkOutQtfRv.setLayoutManager(new GridLayoutManager(proConText, 2));
        checkOutQtfRv.setAdapter(checkOutOtherAdapter);
        //水电表读数、退房照片、退房视频
        adapterTfSdq = new GridImageUpdateOneAdapter(new ArrayList<LocalMedia>(), proConText, R.layout.gv_filter_image);
        adapterTfZt = new GridImageUpdateOneAdapter(new ArrayList<LocalMedia>(), proConText, R.layout.gv_filter_image);
        adapterTfZtSp = new GridImageUpdateOneAdapter(new ArrayList<LocalMedia>(), proConText, R.layout.gv_filter_image);
        adapterTfZtSp.setMsgStop("video");
        tfSdqRv.setAdapter(adapterTfSdq);
        tfZtRv.setAdapter(adapterTfZt);
        tfZtSpRv.setAdapter(adapterTfZtSp);
        tfSdqRv.setLayoutManager(new GridLayoutManager(proConText, 4));
        tfZtRv.setLayoutManager(new GridLayoutManager(proConText, 4));
        tfZtSpRv.setLayoutManager(new GridLayoutManager(proConText, 4));

        // Each media grid gets its own listener, so the position in a click always indexes that
        // grid's list.
        adapterTfSdq.setOnItemClickListener(onItemTfSdqClickListener);
        adapterTfZt.setOnItemClickListener(onItemTfZtClickListener);
        adapterTfZtSp.setOnItemClickListener(onItemTfZtSpClickListener);


    }


    /**
     * Opens a preview of the whole meter-reading list starting at the tapped position. This
     * happens only when the tapped cell's MIME type resolves to image, which the fixed
     * "image/jpeg" tag always does.
     */
    BaseReclerAdapter.OnItemClickListener<LocalMedia> onItemTfSdqClickListener = new BaseReclerAdapter.OnItemClickListener<LocalMedia>() {
        @Override
        public void onIemClick(int position, LocalMedia item) {
            List<LocalMedia> images = adapterTfSdq.getData();
            if (images.size() > 0) {
                if (PictureMimeType.getMimeType(images.get(position).getMimeType()) == PictureMimeType.ofImage()) {
                    MdUtils.getInstance().openPreviewPhoto(proConText, position, images);
                }
            }
        }
    };

    /**
     * Same behaviour as the meter-reading listener, applied to the check-out photo grid.
     */
    BaseReclerAdapter.OnItemClickListener<LocalMedia> onItemTfZtClickListener = new BaseReclerAdapter.OnItemClickListener<LocalMedia>() {
        @Override
        public void onIemClick(int position, LocalMedia item) {
            List<LocalMedia> images = adapterTfZt.getData();
            if (images.size() > 0) {
                if (PictureMimeType.getMimeType(images.get(position).getMimeType()) == PictureMimeType.ofImage()) {
                    MdUtils.getInstance().openPreviewPhoto(proConText, position, images);
                }
            }
        }
    };

    /**
     * Plays the tapped cell through PictureSelector's external video player when its MIME type
     * resolves to video. It uses the Android Q path when that is non-empty and the plain path
     * otherwise; non-video cells do nothing.
     */
    BaseReclerAdapter.OnItemClickListener<LocalMedia> onItemTfZtSpClickListener = new BaseReclerAdapter.OnItemClickListener<LocalMedia>() {
        @Override
        public void onIemClick(int position, LocalMedia item) {
            List<LocalMedia> datas = adapterTfZtSp.getData();
            if (datas.size() > 0) {
                LocalMedia media = datas.get(position);
                int mimeType = PictureMimeType.getMimeType(media.getMimeType());
                if (mimeType == PictureMimeType.ofVideo()) {// 预览视频
                    PictureSelector.create(SpTenantThfInfoFragment.this)
                            .themeStyle(R.style.picture_default_style)
                            .externalPictureVideo(TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getPath() : media.getAndroidQToPath());
                }
            }
        }
    };

    @Override
    protected int getLayoutId() {
        // Layout holding every view id that `initView` looks up, so the ids there and in that
        // layout must match.
        return R.layout.fragment_sp_tenant_thf_info;
    }
}
