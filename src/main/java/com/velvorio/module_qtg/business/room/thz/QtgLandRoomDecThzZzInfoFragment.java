/*
 * Shows the details of one sublease as read-only views: the sublease header, the settlement items,
 * the water, electricity, gas and Wgf fee sections, the refund amounts and account fields, and
 * grids of pictures and videos. initView binds every view, wires the four section header rows to
 * onClick, builds all adapters through initAdapter, resolves subleaseId and then calls
 * subleaseDetails. A successful response with code "200" stores the parsed data in dataDTO and
 * calls initData, which fills the header and then hands off to initEquallyData for everything
 * under the settlement. The adapters and dataDTO are the shared state, so the adapters must exist
 * before the network response arrives.
 */
package com.velvorio.module_qtg.business.room.thz;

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
import com.velvorio.module_all.listeners.LandRoomDecZzInfoFragmentController;
import com.velvorio.module_zz.model.ContractTime;
import com.velvorio.module_zz.model.EnergyVODTO;
import com.velvorio.module_zz.model.LandRoomDecThzZzDecModel;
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

/**
 * @Decribe 转租信息
 * **/
public class QtgLandRoomDecThzZzInfoFragment extends BaseFragment implements LandRoomDecZzInfoFragmentController,View.OnClickListener {

    /**
     * Header and settlement-amount text views; initView looks them up, and only initData and
     * initEquallyData write to them.
     */
    private TextView zzTimeTv,zzTypeTv,zzSxfPriceTv,zzDjrTv,zzCqfzPriceTv,zzWyPriceTv,
            zzWsfTv,zzYtPriceTv,zzYksdfPriceTv,zzYkqtfPriceTv,zzSjthPriceTv;
    /**
     * Water section: total, previous and current meter readings, unit price and late fee, filled
     * from the water getters of EnergyVODTO.
     */
    private TextView checkOutSfHjPriceEt,checkOutSfScdsEt,checkOutSfBcdsEt,checkOutSfDjEt,checkOutSfZnjEt;
    /**
     * Electricity and gas sections, filled from the ele and gas getters, and the Wgf section,
     * filled from the content getters; checkOutWgfHjqjTimeTv receives the year/month/day text
     * built by setContentDelayDate.
     */
    private TextView checkOutDfHjPriceEt, checkOutQfHjPriceEt,checkOutWgfHjPriceEt,checkOutDfScdsEt,
            checkOutDfBcdsEt,checkOutDfDjEt,checkOutDfZnjEt,checkOutQfBcdsEt,checkOutQfDjEt,checkOutQfZnjEt,
            checkOutQfScdsEt,checkOutWgfTimeTv,checkOutWgfHjqjTimeTv,checkOutWgfPriceEt;
    /**
     * checkOutSdfEt, checkOutZtEt and checkOutSpEt are shown in place of an empty media grid; the
     * last five carry refund account data or "无" when that data is empty.
     */
    private TextView checkOutSdfEt,checkOutZtEt,checkOutSpEt,checkOutTkxmTv,checkOutYxkhEt,checkOutYxmcEt,checkOutKhxEt,
            checkOutBzEt;
    /**
     * The four *ContentLl views are the collapsible section bodies toggled by setSdfLinearLayout,
     * and the four Sf/Df/Qf/Wgf *Ll rows are the tap targets registered in initView.
     */
    private LinearLayout zzContentLl,zzJsLl,checkOutSfContentLl,checkOutDfContentLl,checkOutQfContentLl,checkOutWgfContentLl,
            checkOutSfLl,checkOutDfLl,checkOutQfLl,checkOutWgfLl;
    /**
     * Arrow icons that setSdfLinearLayout switches between the up and down images as a section
     * opens and closes.
     */
    private ImageView checkOutSfTitleIv, checkOutDfTitleIv, checkOutQfTitleIv, checkOutWgfTitleIv;
    /**
     * zzYthRv and checkOutQtfRv use a 2-column grid; the three tf* media grids use 4 columns (set
     * in initAdapter).
     */
    private RecyclerView zzYthRv,checkOutQtfRv,tfSdqRv, tfZtRv, tfZtSpRv;
    private TextView checkOutSfTitleTv,checkOutDfTitleTv,checkOutQfTitleTv,checkOutWgfTitleTv;

    /**
     * Key sent as the "subleaseId" query parameter by subleaseDetails.
     */
    private String subleaseId;

    public void setSubleaseId(String subleaseId) {
        this.subleaseId = subleaseId;
    }

    private LandRoomDecThzZzDecParamsListener paramsListener;

    public void setParamsListener(LandRoomDecThzZzDecParamsListener paramsListener) {
        this.paramsListener = paramsListener;
    }

    /**
     * Stores the id both in the arguments Bundle and in the field. The framework restores
     * arguments when it recreates a fragment but does not restore fields, so initView falls back
     * to the Bundle when the field is null.
     */
    public static QtgLandRoomDecThzZzInfoFragment newInstance(String subleaseId,LandRoomDecThzZzDecParamsListener paramsListener){
        QtgLandRoomDecThzZzInfoFragment fragment = new QtgLandRoomDecThzZzInfoFragment();
        Bundle args = new Bundle();
        args.putString("subleaseId", subleaseId);
        fragment.setArguments(args);
        fragment.setSubleaseId(subleaseId);
        fragment.setParamsListener(paramsListener);
        return fragment;
    }

    /**
     * Data from the last successful "200" response; it stays null until then. initEquallyData
     * dereferences it without a check, so that method must only run after it is set.
     */
    private LandRoomDecThzZzDecModel.DataDTO dataDTO = null;
    /**
     * Grid adapter for the settled items: a fixed "房屋押金" row first, followed by any otherBack
     * entries.
     */
    private LandRoomDecThfInfoYthAdapter ythAdapter = null;
    /**
     * Only isShowWgf starts true; the other three start false. A true flag means the next tap
     * opens that section. So the first tap on the water, electricity or gas row hides its body,
     * and the first tap on the Wgf row shows its body.
     */
    private boolean isShowSf,isShowDf,isShowQf,isShowWgf = true;

    private CheckOutOptionsOtherAdapter checkOutOtherAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_land_room_dec_zz_info;
    }

    @Override
    protected void initView() {
        zzContentLl = findViewById(R.id.zz_content_ll);
        zzTimeTv = findViewById(R.id.zz_time_tv);
        zzTypeTv = findViewById(R.id.zz_type_tv);
        zzSxfPriceTv = findViewById(R.id.zz_sxf_price_tv);
        zzDjrTv = findViewById(R.id.zz_djr_tv);
        zzJsLl = findViewById(R.id.zz_js_ll);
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


        // Only the four section header rows get this listener; onClick maps each of them to a
        // section index.
        setOnclickListeners(this,checkOutSfLl,checkOutDfLl,checkOutQfLl,checkOutWgfLl);

        // The adapters must be built before the request starts, because the success callback calls
        // setData on them through initData.
        initAdapter();
        // Covers recreation, when newInstance's setter was not called on this instance, and
        // arguments are the only source of the id.
        if(subleaseId==null&&getArguments()!=null){
            subleaseId = getArguments().getString("subleaseId");
        }
        subleaseDetails();
    }

    @Override
    public void onClick(View v) {
        // Index order: 0 water, 1 electricity, 2 gas, 3 Wgf. setSdfLinearLayout uses the same
        // order.
        switch (v.getId()){
            case R.id.check_out_sf_ll:
                setSdfLinearLayout(0);
                break;
            case R.id.check_out_df_ll:
                setSdfLinearLayout(1);
                break;
            case R.id.check_out_qf_ll:
                setSdfLinearLayout(2);
                break;
            case R.id.check_out_wgf_ll:
                setSdfLinearLayout(3);
                break;
            default:break;
        }
    }


    @Override
    public void initData() {
        // With no data yet nothing is written, and the views keep their layout text.
        if(dataDTO!=null){
            zzTimeTv.setText(dataDTO.getReletTime());
            // Nature 1 shows "客户自转". A null nature, or any other value, shows "公司转租".
            if(dataDTO.getNature()!=null&&dataDTO.getNature() == 1){
                zzTypeTv.setText("客户自转");
            }else{
                zzTypeTv.setText("公司转租");
            }
            zzDjrTv.setText(dataDTO.getAgentName());
            // This fee is only a first value. If the settlement has an InfoVO, initEquallyData
            // writes its own procedures money over it.
            if(dataDTO.getProceduresMoney()!=null){
                zzSxfPriceTv.setText(ConvertUtil.roundOne(dataDTO.getProceduresMoney(),2)+"元");
            }

            // Runs last so that settlement values can override the header fields set above.
            initEquallyData();
        }
    }


    /**
     * 初始化数据
     * **/
    @Override
    public void initEquallyData(){
        // There are two paths. A present settlement fills every section from the server. A null
        // settlement takes the else branch, which only resets the refund rows, the account texts
        // and the media placeholders.
        if(dataDTO.getSettle()!=null){
            List<TenantsCheckOptionVO> list = new ArrayList<>();
            // The deposit row always comes first. Its amount comes from InfoVO's backDepositMoney,
            // or is "0" when InfoVO is null. For example, one deposit plus two otherBack entries
            // gives a 3-item grid.
            TenantsCheckOptionVO vo = new TenantsCheckOptionVO();
            if(dataDTO.getSettle().getInfoVO()!=null){
                vo.setCostMoney(ConvertUtil.roundOne(dataDTO.getSettle().getInfoVO().getBackDepositMoney(),2));
            }else{
                vo.setCostMoney("0");
            }
            vo.setCostName("房屋押金");
            list.add(vo);
            if(dataDTO.getSettle().getOtherBack()!=null&&dataDTO.getSettle().getOtherBack().size()>0)
                list.addAll(dataDTO.getSettle().getOtherBack());
            ythAdapter.setData(list);
            //设置能源费用
            if(dataDTO.getSettle().getEnergyVO()!=null){
                EnergyVODTO energyVODTO = dataDTO.getSettle().getEnergyVO();
                checkOutSfHjPriceEt.setText(ConvertUtil.roundOne(energyVODTO.getWaterTotolFee(),2));
                checkOutSfScdsEt.setText(ConvertUtil.roundOne(energyVODTO.getWaterPreBase(),2));
                checkOutSfBcdsEt.setText(ConvertUtil.roundOne(energyVODTO.getWaterNowBase(),2));
                checkOutSfDjEt.setText(ConvertUtil.roundOne(energyVODTO.getWaterUnitPrice(),2));
                checkOutSfZnjEt.setText(ConvertUtil.roundOne(energyVODTO.getWaterLateFee(),2));

                checkOutDfHjPriceEt.setText(ConvertUtil.roundOne(energyVODTO.getEleTotolFee(),2));
                checkOutDfScdsEt.setText(ConvertUtil.roundOne(energyVODTO.getElePreBase(),2));
                checkOutDfBcdsEt.setText(ConvertUtil.roundOne(energyVODTO.getEleNowBase(),2));
                checkOutDfDjEt.setText(ConvertUtil.roundOne(energyVODTO.getEleUnitPrice(),2));
                checkOutDfZnjEt.setText(ConvertUtil.roundOne(energyVODTO.getEleLateFee(),2));

                checkOutQfHjPriceEt.setText(ConvertUtil.roundOne(energyVODTO.getGasTotolFee(),2));
                checkOutQfScdsEt.setText(ConvertUtil.roundOne(energyVODTO.getGasPreBase(),2));
                checkOutQfBcdsEt.setText(ConvertUtil.roundOne(energyVODTO.getGasNowBase(),2));
                checkOutQfDjEt.setText(ConvertUtil.roundOne(energyVODTO.getGasUnitPrice(),2));
                checkOutQfZnjEt.setText(ConvertUtil.roundOne(energyVODTO.getGasLateFee(),2));

                checkOutWgfHjPriceEt.setText(ConvertUtil.roundOne(energyVODTO.getContentTotolFee(),2));
                // A null fee time clears the text, so a value from an earlier load does not
                // remain.
                if(energyVODTO.getContentFeeTime()!=null){
                    checkOutWgfTimeTv.setText(energyVODTO.getContentFeeTime());
                }else{
                    checkOutWgfTimeTv.setText("");
                }
                // Delay days arrive as a day count and are turned into a year/month/day text; null
                // clears the field.
                if(energyVODTO.getContentDelayDays()!=null){
                    setContentDelayDate(energyVODTO.getContentDelayDays());
                }else{
                    checkOutWgfHjqjTimeTv.setText("");
                }
                checkOutWgfPriceEt.setText(ConvertUtil.roundOne(energyVODTO.getContentUnitPrice(),2));
            }
            //设置退款信息
            if(dataDTO.getSettle().getInfoVO()!=null){
                // Replaces the header fee that initData set from dataDTO.getProceduresMoney.
                zzSxfPriceTv.setText(ConvertUtil.roundOne(dataDTO.getSettle().getInfoVO().getProceduresMoney(),2)+"元");
                // Day count and money are joined into one text. For example, 3 and 45 gives "3天"
                // plus the rounded money plus "元"; a null part defaults to "0天" or "0元".
                String exceedDay = "0天";
                String exceedMon = "0元";
                if(dataDTO.getSettle().getInfoVO().getExceedDay()!=null){
                    exceedDay = dataDTO.getSettle().getInfoVO().getExceedDay()+"天";
                }
                if(dataDTO.getSettle().getInfoVO().getExceedMoney()!=null){
                    exceedMon = ConvertUtil.roundOne(dataDTO.getSettle().getInfoVO().getExceedMoney(),2)+"元";
                }
                zzCqfzPriceTv.setText(exceedDay+exceedMon);
                zzWyPriceTv.setText(ConvertUtil.roundOne(dataDTO.getSettle().getInfoVO().getLiquidatedDamages(),2)+"元");
                zzWsfTv.setText(ConvertUtil.roundOne(dataDTO.getSettle().getInfoVO().getCleanMoney(),2)+"元");
                zzYtPriceTv.setText(ConvertUtil.roundOne(dataDTO.getSettle().getInfoVO().getBackMoney(),2)+"元");
                zzYksdfPriceTv.setText(ConvertUtil.roundOne(dataDTO.getSettle().getInfoVO().getDeductEnergyMoney(),2)+"元");
                zzYkqtfPriceTv.setText(ConvertUtil.roundOne(dataDTO.getSettle().getInfoVO().getDeductions(),2)+"元");
                zzSjthPriceTv.setText(ConvertUtil.roundOne(dataDTO.getSettle().getInfoVO().getTrueBackMoney(),2)+"元");

                // This field and the four below show the server text, or "无" when it is null or
                // empty.
                if(!TextUtils.isEmpty(dataDTO.getSettle().getInfoVO().getAccountName())){
                    checkOutTkxmTv.setText(dataDTO.getSettle().getInfoVO().getAccountName());
                }else{
                    checkOutTkxmTv.setText("无");
                }

                if(!TextUtils.isEmpty(dataDTO.getSettle().getInfoVO().getAccountNumber())){
                    checkOutYxkhEt.setText(dataDTO.getSettle().getInfoVO().getAccountNumber());
                }else{
                    checkOutYxkhEt.setText("无");
                }

                if(!TextUtils.isEmpty(dataDTO.getSettle().getInfoVO().getTransferBank())){
                    checkOutYxmcEt.setText(dataDTO.getSettle().getInfoVO().getTransferBank());
                }else{
                    checkOutYxmcEt.setText("无");
                }

                if(!TextUtils.isEmpty(dataDTO.getSettle().getInfoVO().getTransferBankOther())){
                    checkOutKhxEt.setText(dataDTO.getSettle().getInfoVO().getTransferBankOther());
                }else{
                    checkOutKhxEt.setText("无");
                }

                if(!TextUtils.isEmpty(dataDTO.getSettle().getInfoVO().getRemark())){
                    checkOutBzEt.setText(dataDTO.getSettle().getInfoVO().getRemark());
                }else{
                    checkOutBzEt.setText("无");
                }
            }

            // The other-deductions grid is shown only for a non-empty list. Otherwise it is
            // hidden, and the adapter keeps its previous list.
            if(dataDTO.getSettle().getOtherDeduct()!=null&&dataDTO.getSettle().getOtherDeduct().size()>0){
                checkOutOtherAdapter.setList(dataDTO.getSettle().getOtherDeduct());
                checkOutQtfRv.setVisibility(View.VISIBLE);
            }else{
                checkOutQtfRv.setVisibility(View.GONE);
            }


            // Energy pictures are wrapped as LocalMedia with their list position, URL, id and the
            // "image/jpeg" type. The image click listener checks that type before it opens the
            // preview. A non-empty list hides the placeholder text and shows the grid.
            if(dataDTO.getSettle().getEnergyPic()!=null&&dataDTO.getSettle().getEnergyPic().size()>0){
                List<LocalMedia> list1 = new ArrayList<>();
                for (int i = 0;i<dataDTO.getSettle().getEnergyPic().size();i++){
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPosition(i);
                    localMedia.setPath(dataDTO.getSettle().getEnergyPic().get(i).getPictureUrl());
                    // Each pictureId must be a decimal long; Long.parseLong throws
                    // NumberFormatException for anything else, including null.
                    localMedia.setId(Long.parseLong(dataDTO.getSettle().getEnergyPic().get(i).getPictureId()));
                    localMedia.setMimeType("image/jpeg");
                    list1.add(localMedia);
                }
                adapterTfSdq.setData(list1);
                checkOutSdfEt.setVisibility(View.GONE);
                tfSdqRv.setVisibility(View.VISIBLE);
            }else{
                checkOutSdfEt.setVisibility(View.VISIBLE);
                tfSdqRv.setVisibility(View.GONE);
            }


            // Same conversion for the check-out pictures, which feed adapterTfZt and swap
            // checkOutZtEt for tfZtRv.
            if(dataDTO.getSettle().getCheckOutPic()!=null&&dataDTO.getSettle().getCheckOutPic().size()>0){
                List<LocalMedia> list1 = new ArrayList<>();
                for (int i = 0;i<dataDTO.getSettle().getCheckOutPic().size();i++){
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPosition(i);
                    localMedia.setPath(dataDTO.getSettle().getCheckOutPic().get(i).getPictureUrl());
                    localMedia.setId(Long.parseLong(dataDTO.getSettle().getCheckOutPic().get(i).getPictureId()));
                    localMedia.setMimeType("image/jpeg");
                    list1.add(localMedia);
                }
                adapterTfZt.setData(list1);
                checkOutZtEt.setVisibility(View.GONE);
                tfZtRv.setVisibility(View.VISIBLE);
            }else{
                checkOutZtEt.setVisibility(View.VISIBLE);
                tfZtRv.setVisibility(View.GONE);
            }


            // Videos are tagged "video/mp4" so that onItemTfZtSpClickListener recognises them as
            // video (type 2) and plays them; the same URL and id rules apply as for pictures.
            if(dataDTO.getSettle().getCheckOutVideo()!=null&&dataDTO.getSettle().getCheckOutVideo().size()>0){
                List<LocalMedia> list1 = new ArrayList<>();
                for (int i = 0;i<dataDTO.getSettle().getCheckOutVideo().size();i++){
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPosition(i);
                    localMedia.setPath(dataDTO.getSettle().getCheckOutVideo().get(i).getPictureUrl());
                    localMedia.setId(Long.parseLong(dataDTO.getSettle().getCheckOutVideo().get(i).getPictureId()));
                    localMedia.setMimeType("video/mp4");
                    list1.add(localMedia);
                }
                adapterTfZtSp.setData(list1);
                checkOutSpEt.setVisibility(View.GONE);
                tfZtSpRv.setVisibility(View.VISIBLE);
            }else{
                checkOutSpEt.setVisibility(View.VISIBLE);
                tfZtSpRv.setVisibility(View.GONE);
            }

        }else{
            // Settlement is null. The deposit row is added with a null amount, the account fields
            // show "无", and all three media sections show their placeholder texts instead of
            // grids.
            Logger.d("======================= 你寄哪里了");
            //设置退款信息
            List<TenantsCheckOptionVO> list = new ArrayList<>();
            TenantsCheckOptionVO vo = new TenantsCheckOptionVO();
            vo.setCostMoney(null);
            vo.setCostName("房屋押金");
            list.add(vo);
            ythAdapter.setData(list);

            checkOutTkxmTv.setText("无");
            checkOutYxkhEt.setText("无");
            checkOutYxmcEt.setText("无");
            checkOutKhxEt.setText("无");
            checkOutBzEt.setText("无");

            checkOutSdfEt.setVisibility(View.VISIBLE);
            tfSdqRv.setVisibility(View.GONE);

            checkOutZtEt.setVisibility(View.VISIBLE);
            tfZtRv.setVisibility(View.GONE);

            checkOutSpEt.setVisibility(View.VISIBLE);
            tfZtSpRv.setVisibility(View.GONE);

        }
    }


    /**
     * 设置滞纳天数
     * **/
    private void setContentDelayDate(long distance){
        // Writes nothing if setTimePick returns null; as written, setTimePick always returns an
        // object.
        ContractTime contractTime = setTimePick(distance);
        if(contractTime!=null){
            String month = "0月";
            String day = "0天";
            String year = "0年";
            // Each part falls back to its "0" text, so all three units always appear. For example,
            // 45 days gives "0年1月15天".
            if(contractTime.getYear()>0){
                year = contractTime.getYear()+"年";
            }
            if(contractTime.getMonth()>0){
                month = contractTime.getMonth()+"月";
            }
            if(contractTime.getDay()>0){
                day = contractTime.getDay()+"天";
            }
            String add = year+month+day;
            checkOutWgfHjqjTimeTv.setText(add);
        }
    }

    /**
     * 计算合同的时间差    传递进来为天数
     * **/
    private ContractTime setTimePick(long distance){
        // Splits a day count using 365-day years and 30-day months; it does not use calendar
        // dates.
        Logger.d("============= 你的时间 = "+distance);
        int year = 0; int month = 0;int day    = 0;
        // Trace for 400 days: 400/365 gives year 1, and 400%365 leaves 35. 35/30 gives month 1,
        // and 35%30 leaves 5, so day is 5. A negative count gives 0 for every part, because each
        // quotient is below 1 and Java's remainder keeps the sign.
        double dis_year = (distance*1D) / 365D;
        if (dis_year >= 1) {
            year = new Double(dis_year).intValue();
        }
        distance = distance%365;
        double dis_month = (distance*1D) / 30D;
        if (dis_month >= 1) {
            month = new Double(dis_month).intValue();
        }
        distance = (distance % 30);
        double dis_day = (distance*1D);
        if (dis_day >= 1.0) {
            day = new Double(dis_day).intValue();
        }
        // Both branches of each conditional give the same value, so the year, month and day
        // computed above are passed as they are.
        return new ContractTime( year, year > 0 ? month : month, month > 0 ? day : day);
    }

    /**
     * 获取转租详情
     * **/
    @Override
    public void subleaseDetails(){
        // Sends a GET with the common parameters from HttpUtils plus the sublease id. Before and
        // Finished bracket the request with a progress dialog.
        HttpParams params = HttpUtils.getHttpParams();
        params.put("subleaseId",subleaseId);
        HttpUtils.get(proConText, HttpUrlW.subleaseDetails(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String json) {
                Logger.d("转租详情 = "+json);
                LandRoomDecThzZzDecModel model = GsonUtils.parseFromJson(json, LandRoomDecThzZzDecModel.class);
                if (model != null) {
                    // The response code is compared as the string "200". Any other code shows the
                    // server's message, and a parse that yields null shows a generic failure
                    // toast; in both cases dataDTO is left as it was.
                    if ("200".equals(model.getCode())) {
                        dataDTO = model.getData();
                        initData();
                    } else {
                        ToasterUtils.show(model.getMessage());
                    }
                } else {
                    ToasterUtils.show("网络访问失败");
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
     * 展开或收起费用明细
     * **/
    @Override
    public void setSdfLinearLayout(int index){
        // Each index toggles only its own section. When the flag is true, the body is shown with
        // the up arrow and the flag is set false; when it is false, the body is hidden with the
        // down arrow and the flag is set true. An index outside 0 to 3 does nothing.
        if(index == 0){
            if(isShowSf){
                checkOutSfTitleIv.setImageResource(R.mipmap.check_out_tenant_info_up);
                checkOutSfContentLl.setVisibility(View.VISIBLE);
                isShowSf = false;
            }else{
                checkOutSfTitleIv.setImageResource(R.mipmap.check_out_tenant_info_down);
                checkOutSfContentLl.setVisibility(View.GONE);
                isShowSf = true;
            }
        }
        if(index == 1){
            if(isShowDf){
                checkOutDfTitleIv.setImageResource(R.mipmap.check_out_tenant_info_up);
                checkOutDfContentLl.setVisibility(View.VISIBLE);
                isShowDf = false;
            }else{
                checkOutDfTitleIv.setImageResource(R.mipmap.check_out_tenant_info_down);
                checkOutDfContentLl.setVisibility(View.GONE);
                isShowDf = true;
            }
        }
        if(index == 2){
            if(isShowQf){
                checkOutQfTitleIv.setImageResource(R.mipmap.check_out_tenant_info_up);
                checkOutQfContentLl.setVisibility(View.VISIBLE);
                isShowQf = false;
            }else{
                checkOutQfTitleIv.setImageResource(R.mipmap.check_out_tenant_info_down);
                checkOutQfContentLl.setVisibility(View.GONE);
                isShowQf = true;
            }
        }
        if(index == 3){
            if(isShowWgf){
                checkOutWgfTitleIv.setImageResource(R.mipmap.check_out_tenant_info_up);
                checkOutWgfContentLl.setVisibility(View.VISIBLE);
                isShowWgf = false;
            }else{
                checkOutWgfTitleIv.setImageResource(R.mipmap.check_out_tenant_info_down);
                checkOutWgfContentLl.setVisibility(View.GONE);
                isShowWgf = true;
            }
        }
    }

    @Override
    public void initAdapter() {
        // Builds every adapter with an empty list. initEquallyData later replaces the lists
        // through setData or setList and never creates new adapters.
        zzYthRv.setLayoutManager(new GridLayoutManager(proConText,2));
        ythAdapter = new LandRoomDecThfInfoYthAdapter(new ArrayList<>(),proConText,R.layout.adapter_land_room_dec_thf_info_yth_item);
        zzYthRv.setAdapter(ythAdapter);

        checkOutOtherAdapter = new CheckOutOptionsOtherAdapter(R.layout.adapter_check_out_options_other_zz_item,new ArrayList<>());
        // Gives the other-deductions adapter this label; how the adapter uses it is decided inside
        // CheckOutOptionsOtherAdapter.
        checkOutOtherAdapter.setMsgResult("转租信息");
        checkOutQtfRv.setLayoutManager(new GridLayoutManager(proConText,2));
        checkOutQtfRv.setAdapter(checkOutOtherAdapter);


        adapterTfSdq = new GridImageUpdateOneAdapter(new ArrayList<>(),proConText,R.layout.gv_filter_image);
        adapterTfZt = new GridImageUpdateOneAdapter(new ArrayList<>(),proConText,R.layout.gv_filter_image);
        adapterTfZtSp = new GridImageUpdateOneAdapter(new ArrayList<>(),proConText,R.layout.gv_filter_image);
        // Only the video grid's adapter receives the "video" flag; the two picture grids share the
        // same item layout without it.
        adapterTfZtSp.setMsgStop("video");
        tfSdqRv.setAdapter(adapterTfSdq);
        tfZtRv.setAdapter(adapterTfZt);
        tfZtSpRv.setAdapter(adapterTfZtSp);
        tfSdqRv.setLayoutManager(new GridLayoutManager(proConText,4));
        tfZtRv.setLayoutManager(new GridLayoutManager(proConText,4));
        tfZtSpRv.setLayoutManager(new GridLayoutManager(proConText,4));

        adapterTfSdq.setOnItemClickListener(onItemTfSdqClickListener);
        adapterTfZt.setOnItemClickListener(onItemTfZtClickListener);
        adapterTfZtSp.setOnItemClickListener(onItemTfZtSpClickListener);

    }

    private GridImageUpdateOneAdapter adapterTfSdq,adapterTfZt,adapterTfZtSp;
    /**
     * pos indexes into the adapter's current data. Only entries whose MIME type maps to 1 (image)
     * open the preview, which receives the whole list so the viewer can page from the tapped item.
     */
    BaseReclerAdapter.OnItemClickListener<LocalMedia> onItemTfSdqClickListener = new BaseReclerAdapter.OnItemClickListener<LocalMedia>() {
        @Override
        public void onIemClick(int pos, LocalMedia localMedia) {
            List<LocalMedia> list = adapterTfSdq.getData();
            if(list.size()>0) {
                int type = PictureMimeType.getMimeType(list.get(pos).getMimeType());
                if(type == 1)//图片
                    MdUtils.getInstance().openPreviewPhoto(proConText,pos,list);
            }
        }
    };

    /**
     * Same behaviour for the check-out picture grid, reading from adapterTfZt.
     */
    BaseReclerAdapter.OnItemClickListener<LocalMedia> onItemTfZtClickListener = new BaseReclerAdapter.OnItemClickListener<LocalMedia>() {
        @Override
        public void onIemClick(int pos, LocalMedia localMedia) {
            List<LocalMedia> list = adapterTfZt.getData();
            if(list.size()>0) {
                int type = PictureMimeType.getMimeType(list.get(pos).getMimeType());
                if(type == 1)//图片
                    MdUtils.getInstance().openPreviewPhoto(proConText,pos,list);
            }
        }
    };

    /**
     * Only entries whose MIME type maps to 2 (video) react; they are played through
     * PictureSelector's external video player.
     */
    BaseReclerAdapter.OnItemClickListener<LocalMedia> onItemTfZtSpClickListener = new BaseReclerAdapter.OnItemClickListener<LocalMedia>() {
        @Override
        public void onIemClick(int pos, LocalMedia localMedia) {
            List<LocalMedia> list = adapterTfZtSp.getData();
            if(list.size()>0) {
                LocalMedia localMedia1 = list.get(pos);
                int type = PictureMimeType.getMimeType(localMedia1.getMimeType());
                if(type == 2)//视频
                    PictureSelector.create(QtgLandRoomDecThzZzInfoFragment.this)
                            .themeStyle(R.style.picture_default_style)
                            .externalPictureVideo(TextUtils.isEmpty(localMedia1.getAndroidQToPath()) ? localMedia1.getPath() : localMedia1.getAndroidQToPath());
            }
        }
    };
}
