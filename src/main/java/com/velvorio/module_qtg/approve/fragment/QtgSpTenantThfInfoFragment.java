/*
 * Shows one check-out record for approval review, read-only. newInstance stores the record id,
 * business type and approval object. initView binds the views and sets up the adapters, then draws
 * the approval header from the approval object before it requests the check-out detail from the
 * server. When that request succeeds it caches the response in dataDTO and fills every section
 * from it. Taps on the four fee headers collapse or expand their sections, and taps on media cells
 * open a preview. An EventBus subscription redraws the approval header when a new approval result
 * is posted.
 */
package com.velvorio.module_qtg.approve.fragment;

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

public class QtgSpTenantThfInfoFragment extends BaseFragment implements View.OnClickListener {

    private LinearLayout zzContentLl;
    private TextView zzTypeTv;
    private TextView zzRzTimeTv;
    private TextView zzTfTimeTv;
    private TextView zzRzTimeLongTv;
    private LinearLayout zzHfContentLl;
    private TextView zzHfTimeTv;
    private TextView zzDjrTv;
    private TextView zzHfsxfPriceTv;
    private TextView zzHgqdwydzTv;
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
    private TextView zzHfsxfStPriceTv;
    private LinearLayout zzHfsxfStPriceLl;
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
     * Each flag holds the action for the next tap: true means the next tap expands the section,
     * false means it collapses it. The network flag starts true, so its first tap expands; the
     * other three start false, so their first tap collapses.
     */
    private boolean isShowSf;//水费是否展示
    private boolean isShowDf;//电费是否展示
    private boolean isShowQf;//燃气是否展示
    private boolean isShowWgf = true;//网络费是否展示

    private int businessType;
    private String checkOutId;
    private ApprovalBusinessVO businessVO = null;
    /**
     * realAuditName through rejectRemark, together with statusResult, are copied out of businessVO
     * by setZsData or setCsData, and only setInitView reads them.
     */
    private String realAuditName;
    private String auditTime;
    private String rejectName;
    private String rejectTime;
    private String rejectRemark;
    //状态值
    private int statusResult;

    /**
     * Stays null until checkoutDetails gets a response whose code is "200"; initData does nothing
     * while it is null.
     */
    private LandRoomDecThzThfInfoModel.DataDTO dataDTO = null;//数据对象
    private LandRoomDecThfInfoYthAdapter ythAdapter = null;
    private GridImageUpdateOneAdapter adapterTfSdq;
    private GridImageUpdateOneAdapter adapterTfZt;
    private GridImageUpdateOneAdapter adapterTfZtSp;

    private LinearLayout spContentLl;
    private LinearLayout spStateLl;
    private TextView spStateTitle;
    private TextView spStateContent;
    private LinearLayout bhYyLl;
    private TextView bhYyTitle;
    private TextView bhYyContent;

    /**
     * Fills the fields that initView and checkoutDetails read. This is the direct path;
     * newInstance also puts the same values into the arguments bundle.
     */
    public void setPostData(String checkOutId, int businessType, ApprovalBusinessVO businessVO) {
        this.checkOutId = checkOutId;
        this.businessType = businessType;
        this.businessVO = businessVO;
    }

    /**
     * Keeps the values in fields and also in the arguments bundle. After the system recreates the
     * fragment the fields are empty again, and initView rebuilds them from the bundle. This is why
     * businessVO must be Serializable.
     */
    public static QtgSpTenantThfInfoFragment newInstance(String checkOutId, int businessType, ApprovalBusinessVO businessVO) {
        QtgSpTenantThfInfoFragment qtgSpTenantThfInfoFragment = new QtgSpTenantThfInfoFragment();
        qtgSpTenantThfInfoFragment.setPostData(checkOutId, businessType, businessVO);
        Bundle args = new Bundle();
        args.putString("checkOutId", checkOutId);
        args.putInt("businessType", businessType);
        args.putSerializable("businessVO", businessVO);
        qtgSpTenantThfInfoFragment.setArguments(args);
        return qtgSpTenantThfInfoFragment;
    }

    @Override
    protected void initView() {
        // Restores from the arguments only when businessVO is missing, so values already set
        // through setPostData are not overwritten.
        if (businessVO == null && getArguments() != null) {
            setPostData(getArguments().getString("checkOutId"), getArguments().getInt("businessType"),
                    (ApprovalBusinessVO) getArguments().getSerializable("businessVO"));
        }
        //房屋信息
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
        //退房水费
        checkOutSfLl = findViewById(R.id.check_out_sf_ll);
        checkOutSfTitleTv = findViewById(R.id.check_out_sf_title_tv);
        checkOutSfHjPriceEt = findViewById(R.id.check_out_sf_hj_price_et);
        checkOutSfTitleIv = findViewById(R.id.check_out_sf_title_iv);
        checkOutSfContentLl = findViewById(R.id.check_out_sf_content_ll);
        checkOutSfScdsEt = findViewById(R.id.check_out_sf_scds_et);
        checkOutSfBcdsEt = findViewById(R.id.check_out_sf_bcds_et);
        checkOutSfDjEt = findViewById(R.id.check_out_sf_dj_et);
        checkOutSfZnjEt = findViewById(R.id.check_out_sf_znj_et);
        //退房电费
        checkOutDfLl = findViewById(R.id.check_out_df_ll);
        checkOutDfTitleTv = findViewById(R.id.check_out_df_title_tv);
        checkOutDfHjPriceEt = findViewById(R.id.check_out_df_hj_price_et);
        checkOutDfTitleIv = findViewById(R.id.check_out_df_title_iv);
        checkOutDfContentLl = findViewById(R.id.check_out_df_content_ll);
        checkOutDfScdsEt = findViewById(R.id.check_out_df_scds_et);
        checkOutDfBcdsEt = findViewById(R.id.check_out_df_bcds_et);
        checkOutDfDjEt = findViewById(R.id.check_out_df_dj_et);
        checkOutDfZnjEt = findViewById(R.id.check_out_df_znj_et);
        //退房燃气费
        checkOutQfLl = findViewById(R.id.check_out_qf_ll);
        checkOutQfTitleTv = findViewById(R.id.check_out_qf_title_tv);
        checkOutQfHjPriceEt = findViewById(R.id.check_out_qf_hj_price_et);
        checkOutQfTitleIv = findViewById(R.id.check_out_qf_title_iv);
        checkOutQfContentLl = findViewById(R.id.check_out_qf_content_ll);
        checkOutQfScdsEt = findViewById(R.id.check_out_qf_scds_et);
        checkOutQfBcdsEt = findViewById(R.id.check_out_qf_bcds_et);
        checkOutQfDjEt = findViewById(R.id.check_out_qf_dj_et);
        checkOutQfZnjEt = findViewById(R.id.check_out_qf_znj_et);
        //退房网络费整合
        checkOutWgfLl = findViewById(R.id.check_out_wgf_ll);
        checkOutWgfTitleTv = findViewById(R.id.check_out_wgf_title_tv);
        checkOutWgfHjPriceEt = findViewById(R.id.check_out_wgf_hj_price_et);
        checkOutWgfTitleIv = findViewById(R.id.check_out_wgf_title_iv);
        checkOutWgfContentLl = findViewById(R.id.check_out_wgf_content_ll);
        checkOutWgfTimeTv = findViewById(R.id.check_out_wgf_time_tv);
        checkOutWgfHjqjTimeTv = findViewById(R.id.check_out_wgf_hjqj_time_tv);
        checkOutWgfPriceEt = findViewById(R.id.check_out_wgf_price_et);
        //退房超期罚则
        zzCqfzPriceTv = findViewById(R.id.zz_cqfz_price_tv);
        //退房违约金
        zzWyPriceTv = findViewById(R.id.zz_wy_price_tv);
        //退房卫生费
        zzWsfTv = findViewById(R.id.zz_wsf_tv);
        //退房其他补充费用content
        checkOutQtfRv = findViewById(R.id.check_out_qtf_rv);
        //退房应付款去处
        zzYtPriceTv = findViewById(R.id.zz_yt_price_tv);
        zzYksdfPriceTv = findViewById(R.id.zz_yksdf_price_tv);
        zzYkqtfPriceTv = findViewById(R.id.zz_ykqtf_price_tv);
        zzSjthPriceTv = findViewById(R.id.zz_sjth_price_tv);

        zzHfsxfStPriceLl = findViewById(R.id.zz_hfsxf_st_price_ll);
        zzHfsxfStPriceTv = findViewById(R.id.zz_hfsxf_st_price_tv);

        //退房扫点表
        tfSdqRv = findViewById(R.id.tf_sdq_rv);
        checkOutSdfEt = findViewById(R.id.check_out_sdf_et);
        //房屋状态
        tfZtRv = findViewById(R.id.tf_zt_rv);
        checkOutZtEt = findViewById(R.id.check_out_zt_et);
        //录制视频
        tfZtSpRv = findViewById(R.id.tf_zt_sp_rv);
        checkOutSpEt = findViewById(R.id.check_out_sp_et);
        //退款信息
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

        // Only the four fee header rows get this click listener. onClick maps each one to a
        // section index for setSdfLinearLayout.
        setOnclickListeners(this, checkOutSfLl, checkOutDfLl, checkOutQfLl, checkOutWgfLl);

        // Must run before checkoutDetails, because initData pushes the response into these
        // adapters and would fail if they were still null.
        initAdapter();

        // The guard stops a second register call if initView runs again while the fragment is
        // still registered. onDestroy removes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Dereferences businessVO, so it needs a non-null approval object from newInstance or from
        // the arguments. The header is drawn at once, and the detail sections wait for the network
        // response.
        initLevel();
        checkoutDetails();
    }

    /**
     * Picks which approval stage to display. Level 1 always takes the final-stage fields. Level 2
     * takes the final-stage fields only when the first stage has status 1, otherwise the
     * first-stage fields. For any other level the cached fields keep their earlier values, and
     * setInitView still redraws from them.
     */
    private void initLevel() {
        if (businessVO.getLevel() == 1) {
            setZsData();
        } else if (businessVO.getLevel() == 2) {
            if (businessVO.getFirstStatus() == 1) {
                setZsData();
            } else {
                setCsData();
            }
        }
        setInitView();
    }

    /**
     * Copies the final-stage status, auditor, times and rejection remark from businessVO into the
     * cached fields.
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
     * Same as setZsData, but it reads the first-stage getters, including getFirstStatus as the
     * status.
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
     * Status 1 shows the approval line in the approve colour and hides the rejection reason.
     * Status 2 shows the rejection line and the reason. Any other status shows a past-rejection
     * notice only when rejectRemark is non-empty, and hides the whole approval block otherwise.
     */
    private void setInitView() {
        if (statusResult == 1) {
            //同意
            bhYyLl.setVisibility(View.GONE);
            spContentLl.setVisibility(View.VISIBLE);
            spStateContent.setText("通过【" + realAuditName + "，" + auditTime + "】");
            spStateContent.setTextColor(Color.parseColor("#3665C0"));
        } else if (statusResult == 2) {
            //驳回
            bhYyLl.setVisibility(View.VISIBLE);
            spContentLl.setVisibility(View.VISIBLE);
            spStateContent.setText("驳回【" + rejectName + "，" + rejectTime + "】");
            spStateContent.setTextColor(Color.parseColor("#FF6767"));
            bhYyContent.setText(rejectRemark);
        } else {
            if (!TextUtils.isEmpty(rejectRemark)) {
                bhYyLl.setVisibility(View.VISIBLE);
                spContentLl.setVisibility(View.VISIBLE);

                // In this case the state title is hidden, so the notice text stands alone in the
                // row.
                spStateTitle.setVisibility(View.GONE);
                spStateContent.setText("本条数据曾经被驳回 " + rejectName + "，" + rejectTime);
                spStateContent.setTextColor(Color.parseColor("#FF6767"));
                bhYyContent.setText(rejectRemark);
            } else {
                bhYyLl.setVisibility(View.GONE);
                spContentLl.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the main thread because it touches views. It is only delivered while the fragment is
     * registered, which is between initView and onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(EventBusModel model) {
        // Reacts only to "Approval" results whose message is not "删除"; every other event is
        // ignored.
        if (model.getResult().equals("Approval")) {//同意   驳回返回
            if (!model.getMsg().equals("删除")) {//不删除
                // Stores the new businessVO, reloads the cached status fields through initLevel
                // and redraws the header.
                businessVO = model.getBusinessVO();
                initLevel();
            }
        }
    }


    @Override
    public void onClick(View v) {
        // Indexes 0 to 3 are water, electricity, gas and network, in the same order
        // setSdfLinearLayout checks them.
        int id = v.getId();
        if (id == R.id.check_out_sf_ll) {
            setSdfLinearLayout(0);

        } else if (id == R.id.check_out_df_ll) {
            setSdfLinearLayout(1);

        } else if (id == R.id.check_out_qf_ll) {
            setSdfLinearLayout(2);

        } else if (id == R.id.check_out_wgf_ll) {
            setSdfLinearLayout(3);
        }
    }

    /**
     * Created in initAdapter. It fills the supplementary charge grid when the response has
     * otherDeduct items.
     */
    private CheckOutOptionsOtherAdapter checkOutOtherAdapter;

    //填充数据
    private void initData() {
        // Check-out type 5 shows the alternate header block and the handling fee row. Every other
        // type shows the normal block with the stay length, built as year, month and day counts,
        // and hides the fee row. Both branches then fill the shared sections.
        if (dataDTO != null) {
            if (dataDTO.getCheckOutType() == 5) {
                //合房
                zzHfContentLl.setVisibility(View.VISIBLE);
                zzContentLl.setVisibility(View.GONE);
                zzHfTimeTv.setText(dataDTO.getCheckOutTime());
                zzDjrTv.setText(dataDTO.getCreaterName());
                // The same procedures amount fills both this header field and the fee row shown
                // below.
                zzHfsxfPriceTv.setText(ConvertUtil.roundOne(dataDTO.getProceduresMoney(), 2) + "元");
                zzHgqdwydzTv.setText(dataDTO.getAddress());

                //合房手续费显示
                zzHfsxfStPriceLl.setVisibility(View.VISIBLE);
                zzHfsxfStPriceTv.setText(ConvertUtil.roundOne(dataDTO.getProceduresMoney(), 2) + "元");
            } else {
                //正常提房
                zzHfContentLl.setVisibility(View.GONE);
                zzContentLl.setVisibility(View.VISIBLE);
                zzTypeTv.setText(dataDTO.getCheckOutTypeName());
                zzRzTimeTv.setText(dataDTO.getStayTime());
                zzTfTimeTv.setText(dataDTO.getCheckOutTime());
                // The three stay parts are joined as returned. For example stayYear 1, stayMonth 2
                // and stayDay 3 give "1年2月3天".
                zzRzTimeLongTv.setText(dataDTO.getStayYear() + "年" + dataDTO.getStayMonth() + "月" + dataDTO.getStayDay() + "天");

                //非合房不显示手续费
                zzHfsxfStPriceLl.setVisibility(View.GONE);
            }

            // Runs only after the branch above, so the shared sections are filled for every type
            // once dataDTO is present.
            initEquallyData();
        }
    }

    //处理退房相同类
    private void initEquallyData() {
        //房屋押退、水电费押退,其他补充费用押退Content
        List<TenantsCheckOptionVO> listYth = new ArrayList<>();
        // The house deposit row always comes first; otherBack items follow in server order. With
        // no otherBack the grid shows the deposit alone.
        TenantsCheckOptionVO tenantsCheckOptionVO = new TenantsCheckOptionVO();
        tenantsCheckOptionVO.setCostMoney(ConvertUtil.roundOne(dataDTO.getBackDepositMoney(), 2));
        tenantsCheckOptionVO.setCostName("房屋押金");
        listYth.add(tenantsCheckOptionVO);
        if (dataDTO.getOtherBack() != null && dataDTO.getOtherBack().size() > 0) {
            listYth.addAll(dataDTO.getOtherBack());
        }
        ythAdapter.setData(listYth);

        // When energyVO is null, none of the four fee sections is filled, and they keep whatever
        // text the layout gives them.
        if (dataDTO.getEnergyVO() != null) {
            EnergyVODTO energyVO = dataDTO.getEnergyVO();
            //退房能耗数据处理
            checkOutSfHjPriceEt.setText(ConvertUtil.roundOne(energyVO.getWaterTotolFee(), 2));
            checkOutSfScdsEt.setText(ConvertUtil.roundOne(energyVO.getWaterPreBase(), 2));
            checkOutSfBcdsEt.setText(ConvertUtil.roundOne(energyVO.getWaterNowBase(), 2));
            checkOutSfDjEt.setText(ConvertUtil.roundOne(energyVO.getWaterUnitPrice(), 2));
            checkOutSfZnjEt.setText(ConvertUtil.roundOne(energyVO.getWaterLateFee(), 2));

            checkOutDfHjPriceEt.setText(ConvertUtil.roundOne(energyVO.getEleTotolFee(), 2));
            checkOutDfScdsEt.setText(ConvertUtil.roundOne(energyVO.getElePreBase(), 2));
            checkOutDfBcdsEt.setText(ConvertUtil.roundOne(energyVO.getEleNowBase(), 2));
            checkOutDfDjEt.setText(ConvertUtil.roundOne(energyVO.getEleUnitPrice(), 2));
            checkOutDfZnjEt.setText(ConvertUtil.roundOne(energyVO.getEleLateFee(), 2));

            checkOutQfHjPriceEt.setText(ConvertUtil.roundOne(energyVO.getGasTotolFee(), 2));
            checkOutQfScdsEt.setText(ConvertUtil.roundOne(energyVO.getGasPreBase(), 2));
            checkOutQfBcdsEt.setText(ConvertUtil.roundOne(energyVO.getGasNowBase(), 2));
            checkOutQfDjEt.setText(ConvertUtil.roundOne(energyVO.getGasUnitPrice(), 2));
            checkOutQfZnjEt.setText(ConvertUtil.roundOne(energyVO.getGasLateFee(), 2));

            checkOutWgfHjPriceEt.setText(ConvertUtil.roundOne(energyVO.getContentTotolFee(), 2));
            // Null time and null delay values clear their fields rather than showing "null".
            if (energyVO.getContentFeeTime() != null) {
                //退房网络费处理
                checkOutWgfTimeTv.setText(energyVO.getContentFeeTime());
            } else {
                checkOutWgfTimeTv.setText("");
            }
            if (energyVO.getContentDelayDays() != null) {
                // The delay arrives as a numeric object, and longValue turns it into a plain day
                // count for the year, month and day split.
                setContentDelayDate(energyVO.getContentDelayDays().longValue());
            } else {
                checkOutWgfHjqjTimeTv.setText("");
            }
            checkOutWgfPriceEt.setText(ConvertUtil.roundOne(energyVO.getContentUnitPrice(), 2));
        }

        // ===================共用数据====================

        //退房超期罚则
        String exceedText;
        String exceedText1 = "";
        String exceedText3 = "";
        // The day part and the money part are joined with no separator, so a null day count and a
        // null amount give "0天0元". The day value is converted with a 0.0 default before rounding.
        if (dataDTO.getExceedDay() != null) {
            exceedText1 = ConvertUtil.roundOne(ConvertUtil.convertToDouble(dataDTO.getExceedDay(), 0.0), 2) + "天";
        } else {
            exceedText1 = "0天";
        }
        if (dataDTO.getExceedMoney() != null) {
            exceedText3 = ConvertUtil.roundOne(dataDTO.getExceedMoney(), 2) + "元";
        } else {
            exceedText3 = "0元";
        }
        exceedText = exceedText1 + exceedText3;
        zzCqfzPriceTv.setText(exceedText);
        //退房租金违约金
        zzWyPriceTv.setText(ConvertUtil.roundOne(dataDTO.getLiquidatedDamages(), 2) + "元");
        //退房卫生费
        zzWsfTv.setText(ConvertUtil.roundOne(dataDTO.getCleanMoney(), 2) + "元");
        //补充费用
        if (dataDTO.getOtherDeduct() != null && dataDTO.getOtherDeduct().size() > 0) {
            checkOutOtherAdapter.setList(dataDTO.getOtherDeduct());
            checkOutQtfRv.setVisibility(View.VISIBLE);
        } else {
            checkOutQtfRv.setVisibility(View.GONE);
        }
        //退房应付款去处
        zzYtPriceTv.setText(ConvertUtil.roundOne(dataDTO.getBackMoney(), 2) + "元");
        zzYksdfPriceTv.setText(ConvertUtil.roundOne(dataDTO.getDeductEnergyMoney(), 2) + "元");
        zzYkqtfPriceTv.setText(ConvertUtil.roundOne(dataDTO.getDeductions(), 2) + "元");
        zzSjthPriceTv.setText(ConvertUtil.roundOne(dataDTO.getTrueBackMoney(), 2) + "元");
        //扫点表
        if (dataDTO.getEnergyPic() != null && dataDTO.getEnergyPic().size() > 0) {
            // Each image becomes a LocalMedia with its list position and the server URL as the
            // path. The mime type is fixed to image/jpeg so the click handler treats it as a
            // photo. Long.parseLong throws if a picture id is not numeric.
            List<LocalMedia> list = new ArrayList<>();
            for (int i = 0; i < dataDTO.getEnergyPic().size(); i++) {
                LocalMedia model = new LocalMedia();
                model.setPosition(i);
                model.setPath(dataDTO.getEnergyPic().get(i).getPictureUrl());
                model.setId(Long.parseLong(dataDTO.getEnergyPic().get(i).getPictureId()));
                model.setMimeType("image/jpeg");
                list.add(model);
            }
            adapterTfSdq.setData(list);
            checkOutSdfEt.setVisibility(View.GONE);
            tfSdqRv.setVisibility(View.VISIBLE);
        } else {
            checkOutSdfEt.setVisibility(View.VISIBLE);
            tfSdqRv.setVisibility(View.GONE);
        }
        //房屋状态图片
        if (dataDTO.getCheckOutPic() != null && dataDTO.getCheckOutPic().size() > 0) {
            // Same conversion as the meter images. When there are no pictures, the placeholder
            // text replaces the grid.
            List<LocalMedia> list = new ArrayList<>();
            for (int i = 0; i < dataDTO.getCheckOutPic().size(); i++) {
                LocalMedia model = new LocalMedia();
                model.setPosition(i);
                model.setPath(dataDTO.getCheckOutPic().get(i).getPictureUrl());
                model.setId(Long.parseLong(dataDTO.getCheckOutPic().get(i).getPictureId()));
                model.setMimeType("image/jpeg");
                list.add(model);
            }
            adapterTfZt.setData(list);
            checkOutZtEt.setVisibility(View.GONE);
            tfZtRv.setVisibility(View.VISIBLE);
        } else {
            checkOutZtEt.setVisibility(View.VISIBLE);
            tfZtRv.setVisibility(View.GONE);
        }
        //房屋状态视频
        if (dataDTO.getCheckOutVideo() != null && dataDTO.getCheckOutVideo().size() > 0) {
            // Videos are tagged video/mp4. The video click handler checks for that type before it
            // starts playback.
            List<LocalMedia> list = new ArrayList<>();
            for (int i = 0; i < dataDTO.getCheckOutVideo().size(); i++) {
                LocalMedia model = new LocalMedia();
                model.setPosition(i);
                model.setPath(dataDTO.getCheckOutVideo().get(i).getPictureUrl());
                model.setId(Long.parseLong(dataDTO.getCheckOutVideo().get(i).getPictureId()));
                model.setMimeType("video/mp4");
                list.add(model);
            }
            adapterTfZtSp.setData(list);
            checkOutSpEt.setVisibility(View.GONE);
            tfZtSpRv.setVisibility(View.VISIBLE);
        } else {
            checkOutSpEt.setVisibility(View.VISIBLE);
            tfZtSpRv.setVisibility(View.GONE);
        }
        //退款信息accountName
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
     * Turns a day count into "N年N月N天" using setTimePick. For example 400 gives "1年1月5天". Negative
     * parts are forced to 0 before the text is built.
     */
    private void setContentDelayDate(long delayDay) {
        ContractTime contractTime = setTimePick(delayDay);
        if (contractTime != null) {
            int year = 0;
            int month = 0;
            int day = 0;
            if (contractTime.getYear() > 0) {
                year = contractTime.getYear();
            }
            if (contractTime.getMonth() > 0) {
                month = contractTime.getMonth();
            }
            if (contractTime.getDay() > 0) {
                day = contractTime.getDay();
            }
            String timeLong = year + "年" + month + "月" + day + "天";
            checkOutWgfHjqjTimeTv.setText(timeLong);
        }
    }

    /**
     * Splits days using 365-day years and 30-day months. For 400: 400 / 365 is about 1.096, so
     * year is 1; 400 % 365 is 35, which is at least 30, so month is 35 / 30, truncated to 1, and
     * day is 35 % 30, which is 5. For 20 the remainder stays under 30, so only day is set, to 20.
     */
    private ContractTime setTimePick(long differdays) {
        Logger.d("============= 你的时间 = " + differdays);
        int year = 0;
        int month = 0;
        int day = 0;
        double yo = differdays / (365.0); //按一年365天换算
        double fo = differdays % 365;

        if (yo >= 1) {
            Double y = new Double(yo); //这里将double 转换为 Double
            year = y.intValue(); //去整得到年数
        }
        if (fo >= 30) {//余天是否还有月数（大于30天就是月了）
            double mo = fo / (30.0);//按一月30天换算
            if (mo >= 1) {
                Double m = new Double(mo); //这里将double 转换为 Double
                month = m.intValue(); //去整得到月数
            }
            double dd = fo % 30;//余天是否天数
            if (dd >= 1) {
                Double d = new Double(dd);
                day = d.intValue(); //去整得到天数
            }
        } else {//按天算
            // When the remainder is under 30 days, fo is already below 365, so this modulo leaves
            // it unchanged and the whole remainder becomes days.
            double dd = fo % 365;
            if (dd >= 1) {
                Double d = new Double(dd);
                day = d.intValue(); //去整得到天数
            }
        }
        return new ContractTime(year, month, day);

    }

    /**
     * 退房详情信息
     */
    private void checkoutDetails() {
        // Sends a GET request with checkOutId. A progress dialog covers the request from Before to
        // Finished.
        HttpParams params = HttpUtils.getHttpParams();
        params.put("checkOutId", checkOutId);
        HttpUtils.get(proConText, HttpUrlW.checkoutDetails(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("退房详情 = " + result);
                // A response that cannot be parsed gives a null model, and the generic failure
                // message is shown. A code other than "200" shows the server's own message, and
                // dataDTO is left unchanged.
                LandRoomDecThzThfInfoModel model = GsonUtils.parseFromJson(result, LandRoomDecThzThfInfoModel.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                } else {
                    if (!"200".equals(model.getCode())) {
                        ToasterUtils.show(model.getMessage());
                    } else {
                        //填充对应数据
                        dataDTO = model.getData();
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

    /**
     * 改变收费退房图标及内容显示
     */
    private void setSdfLinearLayout(int type) {
        //水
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
        //电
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
        //燃气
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
        //网络费整合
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

    //初始化adapter关联
    private void initAdapter() {
        zzYthRv.setLayoutManager(new GridLayoutManager(proConText, 2));
        ythAdapter = new LandRoomDecThfInfoYthAdapter(new ArrayList<>(), proConText, R.layout.adapter_land_room_dec_thf_info_yth_item);
        zzYthRv.setAdapter(ythAdapter);

        checkOutOtherAdapter = new CheckOutOptionsOtherAdapter(R.layout.adapter_check_out_options_other_zz_item, new ArrayList<>());
        checkOutOtherAdapter.setMsgResult("转租信息");
        checkOutQtfRv.setLayoutManager(new GridLayoutManager(proConText, 2));
        checkOutQtfRv.setAdapter(checkOutOtherAdapter);

        //扫点表图片等加载
        adapterTfSdq = new GridImageUpdateOneAdapter(new ArrayList<>(), proConText, R.layout.gv_filter_image);
        adapterTfZt = new GridImageUpdateOneAdapter(new ArrayList<>(), proConText, R.layout.gv_filter_image);
        adapterTfZtSp = new GridImageUpdateOneAdapter(new ArrayList<>(), proConText, R.layout.gv_filter_image);
        // Only the video adapter gets this "video" setting; the two image adapters do not.
        adapterTfZtSp.setMsgStop("video");//显示时长
        tfSdqRv.setAdapter(adapterTfSdq);
        tfZtRv.setAdapter(adapterTfZt);
        tfZtSpRv.setAdapter(adapterTfZtSp);
        tfSdqRv.setLayoutManager(new GridLayoutManager(proConText, 4));
        tfZtRv.setLayoutManager(new GridLayoutManager(proConText, 4));
        tfZtSpRv.setLayoutManager(new GridLayoutManager(proConText, 4));
        adapterTfSdq.setOnItemClickListener(onItemTfSdqClickListener);
        adapterTfZt.setOnItemClickListener(onItemTfZtClickListener);
        adapterTfZtSp.setOnItemClickListener(onItemTfZtSpClickListener);
    }

    //监听退房扫点表图片点击事件
    BaseReclerAdapter.OnItemClickListener<LocalMedia> onItemTfSdqClickListener = new BaseReclerAdapter.OnItemClickListener<LocalMedia>() {
        @Override
        public void onIemClick(int pos, LocalMedia data) {
            List<LocalMedia> alldata = adapterTfSdq.getData();
            if (alldata.size() > 0) {
                //判断一下是不是图片格式--因为图片视频都放在一个列表里
                int mediaType = PictureMimeType.getMimeType(alldata.get(pos).getMimeType());
                if (mediaType == 1) {
                    MdUtils.getInstance().openPreviewPhoto(proConText, pos, alldata);
                }
            }
        }
    };

    //监听退房房屋状态图片点击事件
    BaseReclerAdapter.OnItemClickListener<LocalMedia> onItemTfZtClickListener = new BaseReclerAdapter.OnItemClickListener<LocalMedia>() {
        @Override
        public void onIemClick(int pos, LocalMedia data) {
            List<LocalMedia> alldata = adapterTfZt.getData();
            if (alldata.size() > 0) {
                //判断一下是不是图片格式--因为图片视频都放在一个列表里
                int mediaType = PictureMimeType.getMimeType(alldata.get(pos).getMimeType());
                if (mediaType == 1) {
                    MdUtils.getInstance().openPreviewPhoto(proConText, pos, alldata);
                }
            }
        }
    };

    //监听退房房屋状态视频点击事件
    BaseReclerAdapter.OnItemClickListener<LocalMedia> onItemTfZtSpClickListener = new BaseReclerAdapter.OnItemClickListener<LocalMedia>() {
        @Override
        public void onIemClick(int pos, LocalMedia data) {
            List<LocalMedia> alldata = adapterTfZtSp.getData();
            if (alldata.size() > 0) {
                LocalMedia media = alldata.get(pos);
                //判断一下是不是视频格式
                int mediaType = PictureMimeType.getMimeType(media.getMimeType());
                if (mediaType == 2) {
                    PictureSelector.create(QtgSpTenantThfInfoFragment.this)
                            .themeStyle(R.style.picture_default_style)
                            .externalPictureVideo(TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getPath() : media.getAndroidQToPath());
                }
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sp_tenant_thf_info;
    }
}
