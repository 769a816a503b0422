/*
 * Shows a read-only check-out record for one checkOutId. initView binds every view, builds the
 * list adapters, registers on EventBus and then calls checkoutDetails. That method does an HTTP
 * GET; on a response with code "200" it stores the parsed data in dataDTO and calls initData.
 * initData picks the room-change panel (type 5) or the normal panel, then hands off to
 * initEquallyData, which fills refunds, energy readings, fee totals, media grids and transfer
 * fields from the same dataDTO. A matching EventBus message repeats the fetch, and taps on the
 * four fee headers fold or unfold their sections through setSdfLinearLayout.
 */
package com.velvorio.module_all.fragment.thzx;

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
import com.velvorio.listeners.LandRoomDecThzZzDecParamsListener;
import com.velvorio.module_all.adapter.BaseReclerAdapter;
import com.velvorio.module_all.adapter.CheckOutOptionsOtherAdapter;
import com.velvorio.module_all.adapter.GridImageUpdateOneAdapter;
import com.velvorio.module_all.adapter.LandRoomDecThfInfoYthAdapter;
import com.velvorio.module_all.listeners.LandRoomDecThzThfInfoFragmentController;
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

/**
 * Acts as the click listener for the four fee section headers wired up in initView, and subscribes
 * to EventBus for reload requests.
 */
public class LandRoomDecThzThfInfoFragment extends BaseFragment implements LandRoomDecThzThfInfoFragmentController, View.OnClickListener {
    private LinearLayout checkOutWgfLl
            ,checkOutSfLl,checkOutWgfContentLl,checkOutSfContentLl,checkOutDfLl,checkOutDfContentLl,checkOutQfLl,checkOutQfContentLl;
    private TextView checkOutWgfTitleTv
            ,checkOutWgfHjPriceEt,checkOutWgfTimeTv,checkOutWgfPriceEt,checkOutWgfHjqjTimeTv,checkOutSfTitleTv
            ,checkOutSfHjPriceEt,checkOutSfScdsEt,checkOutSfBcdsEt,checkOutSfDjEt,checkOutSfZnjEt,checkOutDfTitleTv,checkOutDfHjPriceEt,checkOutDfScdsEt
            ,checkOutDfBcdsEt,checkOutDfDjEt,checkOutDfZnjEt,checkOutQfTitleTv,checkOutQfHjPriceEt,checkOutQfScdsEt,checkOutQfBcdsEt
            ,checkOutQfDjEt,checkOutQfZnjEt,checkOutSdfEt,checkOutZtEt,checkOutSpEt,checkOutTkxmTv,checkOutYxkhEt,checkOutYxmcEt
            ,checkOutKhxEt,checkOutBzEt,tvDepositInfo;
    private ImageView checkOutWgfTitleIv,checkOutSfTitleIv,checkOutDfTitleIv,checkOutQfTitleIv;
    private RecyclerView tfSdqRv,tfZtRv,tfZtSpRv,checkOutQtfRv,zzYthRv;

    private LandRoomDecThzZzDecParamsListener paramsListener;
    /**
     * Null until the first successful detail response, and replaced by each later one.
     * initEquallyData reads it without a null check, so it must only run through initData.
     */
    private LandRoomDecThzThfInfoModel.DataDTO dataDTO = null;
    private LandRoomDecThfInfoYthAdapter ythAdapter = null;//已退还
    private CheckOutOptionsOtherAdapter checkOutOtherAdapter;
    // 折叠状态：为 true 时下次点击展开
    private boolean isShowSf = false;//水费
    private boolean isShowDf = false;//电费
    private boolean isShowQf = false;//气费
    /**
     * Starts true, unlike the other three flags. So the first tap on this header unfolds its
     * section, while the first tap on water, electricity or gas folds theirs.
     */
    private boolean isShowWgf = true;
    private GridImageUpdateOneAdapter adapterTfSdq;//水电气图片
    private GridImageUpdateOneAdapter adapterTfZt;//退房图片
    private GridImageUpdateOneAdapter adapterTfZtSp;//退房视频

    /**
     * Sent as the only added query parameter of the detail request. It is set by setPostData or
     * newInstance, or restored from the arguments in initView when still null.
     */
    private String checkOutId;//详情ID

    private LinearLayout zzContentLl, zzHfContentLl,llDepositInfo,zzHfsxfStPriceLl;

    private TextView zzTypeTv, zzRzTimeTv, zzTfTimeTv, zzRzTimeLongTv, zzHfTimeTv, zzDjrTv, zzHfsxfPriceTv, zzHgqdwydzTv
            , zzSzsTv, zzDzsTv, zzQzsTv, zzWgfjzTv,zzCqfzPriceTv, zzWyPriceTv, zzWsfTv, zzYtPriceTv, zzYksdfPriceTv, zzYkqtfPriceTv, zzSjthPriceTv, zzDbjPriceTv,zzHfsxfStPriceTv;

    /**
     * Writes only the field. The arguments fallback in initView can recover the ID only when it
     * was put there by newInstance.
     */
    public void setPostData(String checkOutId) {
        this.checkOutId = checkOutId;
    }

    public void setParamsListener(LandRoomDecThzZzDecParamsListener paramsListener) {
        this.paramsListener = paramsListener;
    }

    /**
     * Use this factory so the ID and the listener are in place before the fragment is attached.
     * The ID is also kept in the fragment arguments; the listener lives only in a field here.
     */
    public static LandRoomDecThzThfInfoFragment newInstance(String checkOutId, LandRoomDecThzZzDecParamsListener paramsListener) {
        LandRoomDecThzThfInfoFragment fragment = new LandRoomDecThzThfInfoFragment();
        Bundle args = new Bundle();
        args.putString("checkOutId", checkOutId);
        fragment.setArguments(args);
        fragment.setPostData(checkOutId);
        fragment.setParamsListener(paramsListener);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_land_room_dec_thf_info;
    }

    @Override
    protected void initView() {
        // Each view is bound once here. Every fill method below writes into these references, so
        // they must be assigned before a response arrives.
        zzContentLl = (LinearLayout) findViewById(R.id.zz_content_ll);
        zzTypeTv = (TextView) findViewById(R.id.zz_type_tv);
        zzRzTimeTv = (TextView) findViewById(R.id.zz_rz_time_tv);
        zzTfTimeTv = (TextView) findViewById(R.id.zz_tf_time_tv);
        zzRzTimeLongTv = (TextView) findViewById(R.id.zz_rz_time_long_tv);
        zzHfContentLl = (LinearLayout) findViewById(R.id.zz_hf_content_ll);
        zzHfTimeTv = (TextView) findViewById(R.id.zz_hf_time_tv);
        zzDjrTv = (TextView) findViewById(R.id.zz_djr_tv);
        zzHfsxfPriceTv = (TextView) findViewById(R.id.zz_hfsxf_price_tv);
        zzHgqdwydzTv = (TextView) findViewById(R.id.zz_hgqdwydz_tv);
        zzSzsTv = (TextView) findViewById(R.id.zz_szs_tv);
        zzDzsTv = (TextView) findViewById(R.id.zz_dzs_tv);
        zzQzsTv = (TextView) findViewById(R.id.zz_qzs_tv);
        zzWgfjzTv = (TextView) findViewById(R.id.zz_wgfjz_tv);
        zzYthRv = (RecyclerView) findViewById(R.id.zz_yth_rv);
        checkOutSfLl = (LinearLayout) findViewById(R.id.check_out_sf_ll);
        checkOutSfTitleTv = (TextView) findViewById(R.id.check_out_sf_title_tv);
        checkOutSfHjPriceEt = (TextView) findViewById(R.id.check_out_sf_hj_price_et);
        checkOutSfTitleIv = (ImageView) findViewById(R.id.check_out_sf_title_iv);
        checkOutSfContentLl = (LinearLayout) findViewById(R.id.check_out_sf_content_ll);
        checkOutSfScdsEt = (TextView) findViewById(R.id.check_out_sf_scds_et);
        checkOutSfBcdsEt = (TextView) findViewById(R.id.check_out_sf_bcds_et);
        checkOutSfDjEt = (TextView) findViewById(R.id.check_out_sf_dj_et);
        checkOutSfZnjEt = (TextView) findViewById(R.id.check_out_sf_znj_et);
        checkOutDfLl = (LinearLayout) findViewById(R.id.check_out_df_ll);
        checkOutDfTitleTv = (TextView) findViewById(R.id.check_out_df_title_tv);
        checkOutDfHjPriceEt = (TextView) findViewById(R.id.check_out_df_hj_price_et);
        checkOutDfTitleIv = (ImageView) findViewById(R.id.check_out_df_title_iv);
        checkOutDfContentLl = (LinearLayout) findViewById(R.id.check_out_df_content_ll);
        checkOutDfScdsEt = (TextView) findViewById(R.id.check_out_df_scds_et);
        checkOutDfBcdsEt = (TextView) findViewById(R.id.check_out_df_bcds_et);
        checkOutDfDjEt = (TextView) findViewById(R.id.check_out_df_dj_et);
        checkOutDfZnjEt = (TextView) findViewById(R.id.check_out_df_znj_et);
        checkOutQfLl = (LinearLayout) findViewById(R.id.check_out_qf_ll);
        checkOutQfTitleTv = (TextView) findViewById(R.id.check_out_qf_title_tv);
        checkOutQfHjPriceEt = (TextView) findViewById(R.id.check_out_qf_hj_price_et);
        checkOutQfTitleIv = (ImageView) findViewById(R.id.check_out_qf_title_iv);
        checkOutQfContentLl = (LinearLayout) findViewById(R.id.check_out_qf_content_ll);
        checkOutQfScdsEt = (TextView) findViewById(R.id.check_out_qf_scds_et);
        checkOutQfBcdsEt = (TextView) findViewById(R.id.check_out_qf_bcds_et);
        checkOutQfDjEt = (TextView) findViewById(R.id.check_out_qf_dj_et);
        checkOutQfZnjEt = (TextView) findViewById(R.id.check_out_qf_znj_et);
        checkOutWgfLl = (LinearLayout) findViewById(R.id.check_out_wgf_ll);
        checkOutWgfTitleTv = (TextView) findViewById(R.id.check_out_wgf_title_tv);
        checkOutWgfHjPriceEt = (TextView) findViewById(R.id.check_out_wgf_hj_price_et);
        checkOutWgfTitleIv = (ImageView) findViewById(R.id.check_out_wgf_title_iv);
        checkOutWgfContentLl = (LinearLayout) findViewById(R.id.check_out_wgf_content_ll);
        checkOutWgfTimeTv = (TextView) findViewById(R.id.check_out_wgf_time_tv);
        checkOutWgfHjqjTimeTv = (TextView) findViewById(R.id.check_out_wgf_hjqj_time_tv);
        checkOutWgfPriceEt = (TextView) findViewById(R.id.check_out_wgf_price_et);
        zzCqfzPriceTv = (TextView) findViewById(R.id.zz_cqfz_price_tv);
        zzWyPriceTv = (TextView) findViewById(R.id.zz_wy_price_tv);
        zzWsfTv = (TextView) findViewById(R.id.zz_wsf_tv);
        checkOutQtfRv = (RecyclerView) findViewById(R.id.check_out_qtf_rv);
        zzYtPriceTv = (TextView) findViewById(R.id.zz_yt_price_tv);
        zzYksdfPriceTv = (TextView) findViewById(R.id.zz_yksdf_price_tv);
        zzYkqtfPriceTv = (TextView) findViewById(R.id.zz_ykqtf_price_tv);
        zzSjthPriceTv = (TextView) findViewById(R.id.zz_sjth_price_tv);
        zzHfsxfStPriceLl = (LinearLayout) findViewById(R.id.zz_hfsxf_st_price_ll);
        zzHfsxfStPriceTv = (TextView) findViewById(R.id.zz_hfsxf_st_price_tv);
        tfSdqRv = (RecyclerView) findViewById(R.id.tf_sdq_rv);
        checkOutSdfEt = (TextView) findViewById(R.id.check_out_sdf_et);
        tfZtRv = (RecyclerView) findViewById(R.id.tf_zt_rv);
        checkOutZtEt = (TextView) findViewById(R.id.check_out_zt_et);
        tfZtSpRv = (RecyclerView) findViewById(R.id.tf_zt_sp_rv);
        checkOutSpEt = (TextView) findViewById(R.id.check_out_sp_et);
        checkOutTkxmTv = (TextView) findViewById(R.id.check_out_tkxm_tv);
        checkOutYxkhEt = (TextView) findViewById(R.id.check_out_yxkh_et);
        checkOutYxmcEt = (TextView) findViewById(R.id.check_out_yxmc_et);
        checkOutKhxEt = (TextView) findViewById(R.id.check_out_khx_et);
        checkOutBzEt = (TextView) findViewById(R.id.check_out_bz_et);
        tvDepositInfo = (TextView) findViewById(R.id.tv_deposit_info);//押金详情
        llDepositInfo = (LinearLayout) findViewById(R.id.ll_deposit_info);//押金详情
        zzDbjPriceTv = (TextView) findViewById(R.id.zz_dbj_price_tv);

        // The four headers share onClick, which maps each view id to a section index.
        setOnclickListeners(this, checkOutSfLl, checkOutDfLl, checkOutQfLl, checkOutWgfLl);
        // Adapters must exist before checkoutDetails runs, because the response path calls setData
        // and setList on them.
        initAdapter();//adapter初始化
        // EventBus rejects registering the same subscriber twice, so registration only happens
        // when it is not already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Falls back to the ID stored in the arguments when the field is empty, for an instance
        // whose field was never set.
        if (checkOutId == null && getArguments() != null) {
            checkOutId = getArguments().getString("checkOutId");
        }
        // Starts the fetch at once; views are filled later from the callback, not here.
        checkoutDetails();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the registration in initView, so no bus events reach this fragment after it
        // is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * Delivered on the main thread because the handler leads to a request whose callbacks update
     * views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(EventBusModel eventBusModel) {
        // Only a result of UpdateCheckOutTenantActivity combined with the message finish triggers
        // a reload. Any other EventBusModel on the bus is ignored. The reload refetches by the
        // same checkOutId and refills the views.
        if (eventBusModel.getResult().equals("UpdateCheckOutTenantActivity")) {
            if (eventBusModel.getMsg().equals("finish")) {
                checkoutDetails();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The index mapping is shared with setSdfLinearLayout: 0 water, 1 electricity, 2 gas, 3
        // the wgf section.
        switch (v.getId()) {
            case R.id.check_out_wgf_ll:
                setSdfLinearLayout(3);
                break;
            case R.id.check_out_sf_ll:
                setSdfLinearLayout(0);
                break;
            case R.id.check_out_df_ll:
                setSdfLinearLayout(1);
                break;
            case R.id.check_out_qf_ll:
                setSdfLinearLayout(2);
                break;
        }
    }

    @Override
    public void initData() {
        // Leaves every view unchanged until a response has set dataDTO.
        if (dataDTO != null) {
            // Check-out type 5 shows the room-change panel and hides the normal one. Every other
            // type does the reverse, so the two panels are never both visible after this runs.
            if (dataDTO.getCheckOutType() == 5) {//5 是换房
                zzHfContentLl.setVisibility(View.VISIBLE);
                zzContentLl.setVisibility(View.GONE);

                zzHfTimeTv.setText(this.dataDTO.getCheckOutTime());
                zzDjrTv.setText(this.dataDTO.getCreaterName());
                // The same procedures money is written to two views. The second row's container is
                // shown only in this branch and hidden in the other.
                zzHfsxfPriceTv.setText(ConvertUtil.roundOne(this.dataDTO.getProceduresMoney(), 2) + "元");
                zzHgqdwydzTv.setText(this.dataDTO.getAddress());
                zzHfsxfStPriceLl.setVisibility(View.VISIBLE);
                zzHfsxfStPriceTv.setText(ConvertUtil.roundOne(this.dataDTO.getProceduresMoney(), 2) + "元");
            } else {
                zzHfContentLl.setVisibility(View.GONE);
                zzContentLl.setVisibility(View.VISIBLE);
                zzTypeTv.setText(this.dataDTO.getCheckOutTypeName());
                zzRzTimeTv.setText(this.dataDTO.getStayTime());
                zzTfTimeTv.setText(this.dataDTO.getCheckOutTime());
                // Stay length is assembled from three server numbers. For example, year 1, month 2
                // and day 3 give 1年2月3天.
                zzRzTimeLongTv.setText(this.dataDTO.getStayYear() + "年"+this.dataDTO.getStayMonth() + "月" + this.dataDTO.getStayDay() + "天");
                zzHfsxfStPriceLl.setVisibility(View.GONE);
                // With no deposit description, the text and its container are hidden and the text
                // is cleared. A reload that drops the description therefore leaves no stale text.
                if (TextUtils.isEmpty(this.dataDTO.getDepositInfosDesc())) {
                    tvDepositInfo.setVisibility(View.GONE);
                    llDepositInfo.setVisibility(View.GONE);
                    tvDepositInfo.setText("");
                } else {
                    tvDepositInfo.setText(this.dataDTO.getDepositInfosDesc() );
                    tvDepositInfo.setVisibility(View.VISIBLE);
                    llDepositInfo.setVisibility(View.VISIBLE);
                }
            }


            // The fields below are filled for both check-out types.
            initEquallyData();
        }
    }

    @Override
    public void initEquallyData() {
        // Refund grid rows: the house deposit always comes first, built from backDepositMoney and
        // its pay type. Any otherBack entries follow in server order.
        List<TenantsCheckOptionVO> list = new ArrayList<>();
        TenantsCheckOptionVO vo = new TenantsCheckOptionVO();
        vo.setCostMoney(ConvertUtil.roundOne(dataDTO.getBackDepositMoney(), 2));
        vo.setCostName("房屋押金");
        vo.setDepositPayType(dataDTO.getHouseDepositPayType());
        list.add(vo);
        if(dataDTO.getOtherBack()!=null&&dataDTO.getOtherBack().size()>0){
            list.addAll(dataDTO.getOtherBack());
        }
        // A fresh list is passed on every load.
        ythAdapter.setData(list);
        //------------------------------能耗相关
        if (dataDTO.getEnergyVO() != null) {
            EnergyVODTO energyVO = dataDTO.getEnergyVO();
            //水费=========
            checkOutSfHjPriceEt.setText(ConvertUtil.roundOne(energyVO.getWaterTotolFee(), 2));
            checkOutSfScdsEt.setText(ConvertUtil.roundOne(energyVO.getWaterPreBase(), 2));
            checkOutSfBcdsEt.setText(ConvertUtil.roundOne(energyVO.getWaterNowBase(), 2));
            checkOutSfDjEt.setText(ConvertUtil.roundOne(energyVO.getWaterUnitPrice(), 2));
            checkOutSfZnjEt.setText(ConvertUtil.roundOne(energyVO.getWaterLateFee(), 2));
            //电费=========
            checkOutDfHjPriceEt.setText(ConvertUtil.roundOne(energyVO.getEleTotolFee(), 2));
            checkOutDfScdsEt.setText(ConvertUtil.roundOne(energyVO.getElePreBase(), 2));
            checkOutDfBcdsEt.setText(ConvertUtil.roundOne(energyVO.getEleNowBase(), 2));
            checkOutDfDjEt.setText(ConvertUtil.roundOne(energyVO.getEleUnitPrice(), 2));
            checkOutDfZnjEt.setText(ConvertUtil.roundOne(energyVO.getEleLateFee(), 2));
            //气费=========
            checkOutQfHjPriceEt.setText(ConvertUtil.roundOne(energyVO.getGasTotolFee(), 2));
            checkOutQfScdsEt.setText(ConvertUtil.roundOne(energyVO.getGasPreBase(), 2));
            checkOutQfBcdsEt.setText(ConvertUtil.roundOne(energyVO.getGasNowBase(), 2));
            checkOutQfDjEt.setText(ConvertUtil.roundOne(energyVO.getGasUnitPrice(), 2));
            checkOutQfZnjEt.setText(ConvertUtil.roundOne(energyVO.getGasLateFee(), 2));
            // The wgf section shows its total, fee time, delay span and unit price from the same
            // energyVO.
            checkOutWgfHjPriceEt.setText(ConvertUtil.roundOne(energyVO.getContentTotolFee(), 2));
            // A null time clears the text, so a reload does not keep an old value.
            if (energyVO.getContentFeeTime() != null) {
                checkOutWgfTimeTv.setText(energyVO.getContentFeeTime());
            } else {
                checkOutWgfTimeTv.setText("");
            }
            // Delay days are shown as years, months and days through setContentDelayDate. A null
            // value clears the field instead.
            if (energyVO.getContentDelayDays() != null) {
                setContentDelayDate(energyVO.getContentDelayDays());
            } else {
                checkOutWgfHjqjTimeTv.setText("");
            }
            checkOutWgfPriceEt.setText(ConvertUtil.roundOne(energyVO.getContentUnitPrice(), 2));//单价
        }

        // The overdue text is days followed directly by money, with no separator. Each part
        // defaults to 0天 or 0元 when its source is null. exceedDay is a string converted to double,
        // with 0.0 passed in as the fallback.
        String sb="";
        if(dataDTO.getExceedDay()!=null){
            sb = ConvertUtil.roundOne(ConvertUtil.convertToDouble(dataDTO.getExceedDay(),0.0), 2) + "天";
        }else{
            sb = "0天";
        }

        if(dataDTO.getExceedMoney()!=null){
            sb = sb + ConvertUtil.roundOne(dataDTO.getExceedMoney(), 2) + "元";
        }else{
            sb = sb + "0元";
        }

        zzCqfzPriceTv.setText(sb);//超期费用
        zzWyPriceTv.setText(ConvertUtil.roundOne(dataDTO.getLiquidatedDamages(), 2) + "元");//违约金
        zzWsfTv.setText(ConvertUtil.roundOne(dataDTO.getCleanMoney(), 2) + "元");//卫生费

        /*清单*/
        if (dataDTO.getOtherDeduct() != null && dataDTO.getOtherDeduct().size() > 0) {
            checkOutOtherAdapter.setList(dataDTO.getOtherDeduct());
            checkOutQtfRv.setVisibility(View.VISIBLE);
        } else {
            checkOutQtfRv.setVisibility(View.GONE);
        }


        // Settlement totals are shown as the server sends them; none are computed here.
        zzYtPriceTv.setText(ConvertUtil.roundOne(dataDTO.getBackMoney(), 2) + "元");//应退
        zzYksdfPriceTv.setText(ConvertUtil.roundOne(dataDTO.getDeductEnergyMoney(), 2) + "元");//应扣水电费
        zzYkqtfPriceTv.setText(ConvertUtil.roundOne(dataDTO.getDeductions(), 2) + "元");//应扣其他费
        zzSjthPriceTv.setText(ConvertUtil.roundOne(dataDTO.getTrueBackMoney(), 2) + "元");//实际退还
        zzDbjPriceTv.setText(ConvertUtil.roundOne(dataDTO.getToBeSubmittedMoney(),2)+"元");//待补交


        /***************************************图片资料************************************************/
        if (dataDTO.getEnergyPic() != null && dataDTO.getEnergyPic().size() > 0) {
            List<LocalMedia> list1 = new ArrayList<>();
            for (int i = 0; i < dataDTO.getEnergyPic().size(); i++) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPosition(i);
                localMedia.setPath(dataDTO.getEnergyPic().get(i).getPictureUrl());
                localMedia.setId(Long.parseLong(dataDTO.getEnergyPic().get(i).getPictureId()));
                localMedia.setMimeType("image/jpeg");
                list1.add(localMedia);
            }
            adapterTfSdq.setData(list1);
            // The placeholder text and the grid are exclusive: one is visible and the other gone,
            // in either branch.
            checkOutSdfEt.setVisibility(View.GONE);
            tfSdqRv.setVisibility(View.VISIBLE);
        } else {
            checkOutSdfEt.setVisibility(View.VISIBLE);
            tfSdqRv.setVisibility(View.GONE);
        }
        // Check-out photos are converted the same way and toggle against their own placeholder.
        if (dataDTO.getCheckOutPic() != null && dataDTO.getCheckOutPic().size() > 0) {
            List<LocalMedia> list1 = new ArrayList<>();
            for (int i = 0; i < dataDTO.getCheckOutPic().size(); i++) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPosition(i);
                localMedia.setPath(dataDTO.getCheckOutPic().get(i).getPictureUrl());
                localMedia.setId(Long.parseLong(dataDTO.getCheckOutPic().get(i).getPictureId()));
                localMedia.setMimeType("image/jpeg");
                list1.add(localMedia);
            }
            adapterTfZt.setData(list1);
            checkOutZtEt.setVisibility(View.GONE);
            tfZtRv.setVisibility(View.VISIBLE);
        } else {
            checkOutZtEt.setVisibility(View.VISIBLE);
            tfZtRv.setVisibility(View.GONE);
        }
        // Same conversion, but typed video/mp4. That makes the video listener's type check pass,
        // so the clip opens in the player instead of the photo viewer.
        if (dataDTO.getCheckOutVideo() != null && dataDTO.getCheckOutVideo().size() > 0) {
            List<LocalMedia> list1 = new ArrayList<>();
            for (int i = 0; i < dataDTO.getCheckOutVideo().size(); i++) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPosition(i);
                localMedia.setPath(dataDTO.getCheckOutVideo().get(i).getPictureUrl());
                localMedia.setId(Long.parseLong(dataDTO.getCheckOutVideo().get(i).getPictureId()));
                localMedia.setMimeType("video/mp4");
                list1.add(localMedia);
            }
            adapterTfZtSp.setData(list1);
            checkOutSpEt.setVisibility(View.GONE);
            tfZtSpRv.setVisibility(View.VISIBLE);
        } else {
            checkOutSpEt.setVisibility(View.VISIBLE);
            tfZtSpRv.setVisibility(View.GONE);
        }
        /***************************************图片资料************************************************/
        //转账相关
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


    //把延迟天数换算成年月日显示
    private void setContentDelayDate(long contentDelayDays) {
        // setTimePick always returns a new object here, so the text is always set. The > 0 checks
        // turn any non-positive part into 0.
        ContractTime contractTime = setTimePick(contentDelayDays);
        String time;
        if (contractTime != null) {
            int year = 0;
            int month = 0;
            int day = 0;
            if (contractTime.getYear() > 0) year = contractTime.getYear();
            if (contractTime.getMonth() > 0) month = contractTime.getMonth();
            if (contractTime.getDay() > 0) day = contractTime.getDay();
            time = year + "年" + month + "月" + day + "天";
            checkOutWgfHjqjTimeTv.setText(time);
        }
    }

    /**
     * Approximates using 365-day years and 30-day months. Example: 400 days gives yearsD 1.095, so
     * years is 1. The remainder 400 % 365 = 35 is at least 30, so months is 35 / 30 truncated to 1
     * and days is 35 % 30 = 5. For 20 days the remainder stays under 30, giving 0, 0 and 20.
     * Negative input leaves all three at 0, since every branch needs a value of at least 1.
     */
    private ContractTime setTimePick(long diffDays) {
        Logger.d("============= 你的时间 = " + diffDays);
        int years = 0;
        int months = 0;
        int days = 0;

        double yearsD = diffDays / 365.00 * 1.00;
        if (yearsD >= 1) {
            years = new Double(yearsD).intValue();
        }

        // Remainder after whole years. When diffDays is an exact multiple of 365 this is 0, and
        // both months and days stay 0.
        double day = diffDays % 365;
        if (day >= 30) {
            double monthsD = day / 30.00;
            if (monthsD >= 1) {
                months = new Double(monthsD).intValue();
            }

            // A remainder of 60 gives months 2 and days 0, since 60 % 30 is 0.
            double daysD = day % 30;
            if (daysD >= 1) {
                days = new Double(daysD).intValue();
            }
        } else {
            if (day >= 1) {
                days = new Double(day).intValue();
            }
        }

        return new ContractTime(years, months, days);

    }

    @Override
    public void checkoutDetails() {
        // Adds checkOutId to the shared base parameters from HttpUtils.
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("checkOutId", checkOutId);
        HttpUtils.get(proConText, HttpUrlW.checkoutDetails(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                // On failure only a toast is shown, and the views keep their last content.
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String json) {
                Logger.d("退房详情 = " + json);
                LandRoomDecThzThfInfoModel model = GsonUtils.parseFromJson(json, LandRoomDecThzThfInfoModel.class);
                if (model != null) {
                    // The code is compared as the string "200". Any other code shows the server's
                    // message and keeps the previous dataDTO, so the views still show the last
                    // successful load.
                    if ("200".equals(model.getCode())) {
                        dataDTO = model.getData();
                        initData();
                    } else {
                        ToasterUtils.show(model.getMessage());
                    }
                } else {
                    // Reached when the JSON could not be parsed into the model.
                    ToasterUtils.show("网络访问失败");
                }
            }

            @Override
            public void Before() {
                // Before and Finished bracket the request with a progress dialog.
                showProgressDialog("请稍候");
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    @Override
    public void setSdfLinearLayout(int i) {
        // Each flag means the section is folded. When the flag is true, a tap unfolds the section,
        // shows the up icon and clears the flag; when false, it folds the section, shows the down
        // icon and sets the flag. Sections toggle independently, and indices outside 0 to 3 change
        // nothing.
        if (i == 0) {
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
        if (i == 1) {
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
        if (i == 2) {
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
        if (i == 3) {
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

    @Override
    public void initAdapter() {
        // The refund and other-deduction lists use two columns; the three media grids below use
        // four.
        zzYthRv.setLayoutManager(new GridLayoutManager(proConText, 2));
        ythAdapter = new LandRoomDecThfInfoYthAdapter(new ArrayList<>(), proConText,R.layout.adapter_land_room_dec_thf_info_yth_item);
        zzYthRv.setAdapter(ythAdapter);

        checkOutOtherAdapter = new CheckOutOptionsOtherAdapter(R.layout.adapter_check_out_options_other_zz_item, new ArrayList<>());
        checkOutOtherAdapter.setMsgResult("转租信息");
        checkOutQtfRv.setLayoutManager(new GridLayoutManager(proConText, 2));
        checkOutQtfRv.setAdapter(checkOutOtherAdapter);

        // Three separate adapters back the energy photos, check-out photos and check-out videos,
        // so each grid keeps its own data for preview lookups.
        adapterTfSdq = new GridImageUpdateOneAdapter(new ArrayList<>(), proConText, R.layout.gv_filter_image);
        adapterTfZt = new GridImageUpdateOneAdapter(new ArrayList<>(), proConText, R.layout.gv_filter_image);
        adapterTfZtSp = new GridImageUpdateOneAdapter(new ArrayList<>(), proConText, R.layout.gv_filter_image);
        adapterTfZtSp.setMsgStop("video");
        tfSdqRv.setAdapter(adapterTfSdq);
        tfZtRv.setAdapter(adapterTfZt);
        tfZtSpRv.setAdapter(adapterTfZtSp);
        tfSdqRv.setLayoutManager(new GridLayoutManager(proConText, 4));
        tfZtRv.setLayoutManager(new GridLayoutManager(proConText, 4));
        tfZtSpRv.setLayoutManager(new GridLayoutManager(proConText, 4));

        // Each grid gets its own listener, which reads the list back from that grid's adapter so
        // the viewer receives the whole list.
        adapterTfSdq.setOnItemClickListener(onItemTfSdqClickListener);
        adapterTfZt.setOnItemClickListener(onItemTfZtClickListener);
        adapterTfZtSp.setOnItemClickListener(onItemTfZtSpClickListener);


    }

    /*预览*/
    BaseReclerAdapter.OnItemClickListener<LocalMedia> onItemTfSdqClickListener = new BaseReclerAdapter.OnItemClickListener<LocalMedia>() {
        @Override
        public void onIemClick(int position, LocalMedia o) {
            List<LocalMedia> data = adapterTfSdq.getData();
            // The size check covers the empty case. position is used as an index into the same
            // list the adapter holds.
            if (data.size() > 0) {
                LocalMedia media = data.get(position);
                int pictureType = PictureMimeType.getMimeType(media.getMimeType());
                if (pictureType == 1) {
                    MdUtils.getInstance().openPreviewPhoto(proConText, position, data);
                }
            }
        }
    };
    /*预览*/
    BaseReclerAdapter.OnItemClickListener<LocalMedia> onItemTfZtClickListener = new BaseReclerAdapter.OnItemClickListener<LocalMedia>() {
        @Override
        public void onIemClick(int position, LocalMedia o) {
            List<LocalMedia> data = adapterTfZt.getData();
            if (data.size() > 0) {
                LocalMedia media = data.get(position);
                int pictureType = PictureMimeType.getMimeType(media.getMimeType());
                if (pictureType == 1) {
                    MdUtils.getInstance().openPreviewPhoto(proConText, position, data);
                }
            }
        }
    };
    /*预览*/
    BaseReclerAdapter.OnItemClickListener<LocalMedia> onItemTfZtSpClickListener = new BaseReclerAdapter.OnItemClickListener<LocalMedia>() {
        @Override
        public void onIemClick(int position, LocalMedia o) {
            List<LocalMedia> data = adapterTfZtSp.getData();
            if (data.size() > 0) {
                LocalMedia media = data.get(position);
                int pictureType = PictureMimeType.getMimeType(media.getMimeType());
                if (pictureType == 2) {
                    // Plays the clip through PictureSelector, preferring the Android Q copy path
                    // when it is set. Items built in initEquallyData set only path, so their
                    // server URL is used.
                    PictureSelector.create(LandRoomDecThzThfInfoFragment.this)
                            .themeStyle(R.style.picture_default_style)
                            .externalPictureVideo(TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getPath() : media.getAndroidQToPath());
                }
            }
        }
    };


}
