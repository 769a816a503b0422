/*
 * Shows one landlord renewal approval record: its approval state, the terms before renewal, a
 * four-column grid of history entries and the full housing detail. newInstance keeps the approval
 * record and takes its sourceId as the renewal id, and initView restores both from the arguments
 * when the fragment is recreated. initView then binds the views, sends one GET for the renewal
 * detail and sets the approval state straight from the record. On a response with code "200" and
 * non-null data, the callback calls showData, which writes into the views and the adapter that
 * findViews created, so findViews must run before getData.
 */
package com.velvorio.module_zz.approve.fragment;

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
import com.velvorio.module_all.adapter.XuyueHistory2Adapter;
import com.velvorio.module_all.listeners.LandlordXuyueDetailActivityController;
import com.velvorio.module_zz.model.ApprovalBusinessVO;
import com.velvorio.module_zz.model.HousingPicHistoryVO;
import com.velvorio.module_zz.model.RenewalDetailVO;
import com.velvorio.module_zz.model.RenewalDetailVOModel;
import com.velvorio.module_zz.model.WholeHousingDetailVO;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrl;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.CommonUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.TextStringUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.tools.YjwTools;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 业主续约审批的房源信息页
 * */
public class LordTenantXyInfoFragment extends BaseFragment implements LandlordXuyueDetailActivityController, View.OnClickListener {

    /**
     * Filled in showData from the before-renewal getters of the renewal detail. These are filled
     * even when the housing detail is absent.
     */
    private TextView tvXuyueStart,tvXuyueContract,tvXuyueEnd,tvXuyuePrice,tvXuyuePayMethod,tvXuyueIncrease,tvXuyueDeposite,tvXuyueCreateTime;
    /**
     * Filled from the housing detail in showData. They keep their layout defaults when the
     * response carries no detail.
     */
    private TextView tvPropertyAddress,tvArea,tvBuilding,tvDoorNumber,tvHouseType,tvBedRoom,tvChannel,tvBuildingSpace,tvInRoomSpace,tvInsideSpace,tvCreaterName
            ,tvStoreName,tvCodeNum,tvLandlordName,tvCardNumber,tvPhoneNumber,tvReceiveName,tvBankNumber,tvBankName,tvSalesMan,tvHelper,tvCreateTime,tvStartTime
            ,tvContractTime,tvEndTime,tvJoePrice,tvPayMethod,tvDepositeMoney,tvVacancyTime,tvVacancyType,tvIncreaseType,tvPayTime,tvHouseNote;


    /**
     * 驳回相关
     * */
    private LinearLayout spContentLl, spStateLl;
    /**
     * spStateTitle is hidden only in the branch for a record that was rejected once and is now in
     * another state.
     */
    private TextView spStateTitle, spStateContent, bhYyTitle, bhYyContent;
    /**
     * Set only through setRoomDecData. setInitView and showData read it with no null check, so it
     * must be set before initView runs.
     */
    private ApprovalBusinessVO businessVO=null;
    private LinearLayout bhYyLl;




    /**
     * Created in findViews with a four-column grid and backed by hsList.
     */
    private RecyclerView rvHistory;
    private XuyueHistory2Adapter adapters;
    private View viewLineIncrease;
    /**
     * Set only by a successful response. onClick uses it as a guard.
     */
    RenewalDetailVO detailVO;
    /**
     * The approval record's sourceId, sent as the "renewalId" query parameter.
     */
    private String renewalId;
    private int index;

    /**
     * Builds the fragment around one approval record. The record must not be null, because
     * setRoomDecData reads it at once and every later step reads it again. It is also kept in the
     * arguments, for a recreated fragment.
     */
    public static LordTenantXyInfoFragment newInstance(ApprovalBusinessVO businessVO) {
        LordTenantXyInfoFragment fragment = new LordTenantXyInfoFragment();
        fragment.setRoomDecData(businessVO);
        Bundle args = new Bundle();
        args.putSerializable("businessVO", businessVO);
        fragment.setArguments(args);
        return fragment;    }
    /**
     * Calls getSourceId at once, so a null record throws here and not later.
     */
    public void setRoomDecData(ApprovalBusinessVO businessVO) {
        this.businessVO = businessVO;
        renewalId = businessVO.getSourceId();
    }

    @Override
    protected void initView() {
        // After the system recreates the fragment, the field set by newInstance is gone but the
        // arguments survive. The record is therefore read back from the Bundle before any step
        // dereferences it.
        if (businessVO == null && getArguments() != null) {
            setRoomDecData((ApprovalBusinessVO) getArguments().getSerializable("businessVO"));
        }
        // Binding comes first because the later steps write into these views and the adapter.
        findViews();
        setRecycler();
        getData();
        // Works only from the record, not from the response, so it can finish before the request
        // returns.
        setInitView();

    }




    private void setInitView() {
        // Status 1 shows the pass line with auditor name and audit time and hides the reason row.
        // Status 2 shows the reject line with the rejecter, time and remark. Any other status goes
        // to the last branch.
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
            // A non-empty reject remark on a record in any other state means it was rejected
            // before. The state title is hidden and the content reads as a past rejection. Without
            // a remark, both sections are hidden.
            if (!TextUtils.isEmpty(businessVO.getRejectRemark())) {
                bhYyLl.setVisibility(View.VISIBLE);
                spContentLl.setVisibility(View.VISIBLE);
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


    /**
     * Left empty because the grid and its adapter are set up in findViews.
     */
    @Override
    public void setRecycler() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lord_tenant_xy_info;
    }

    @Override
    public void findViews() {
        tvXuyueStart = (TextView) findViewById(R.id.tv_xuyue_start);
        tvXuyueContract = (TextView) findViewById(R.id.tv_xuyue_contract);
        tvXuyueEnd = (TextView) findViewById(R.id.tv_xuyue_end);
        tvXuyuePrice = (TextView) findViewById(R.id.tv_xuyue_price);
        tvXuyuePayMethod = (TextView) findViewById(R.id.tv_xuyue_pay_method);
        tvXuyueIncrease = (TextView) findViewById(R.id.tv_xuyue_increase);
        tvXuyueDeposite = (TextView) findViewById(R.id.tv_xuyue_deposite);
        tvXuyueCreateTime = (TextView) findViewById(R.id.tv_xuyue_create_time);
        tvPropertyAddress = (TextView) findViewById(R.id.tv_property_address);
        tvArea = (TextView) findViewById(R.id.tv_area);
        tvBuilding = (TextView) findViewById(R.id.tv_building);
        tvDoorNumber = (TextView) findViewById(R.id.tv_door_number);
        tvHouseType = (TextView) findViewById(R.id.tv_house_type);
        tvBedRoom = (TextView) findViewById(R.id.tv_bed_room);
        tvChannel = (TextView) findViewById(R.id.tv_channel);
        tvBuildingSpace = (TextView) findViewById(R.id.tv_building_space);
        tvInRoomSpace = (TextView) findViewById(R.id.tv_in_room_space);
        tvInsideSpace = (TextView) findViewById(R.id.tv_inside_space);
        tvCreaterName = (TextView) findViewById(R.id.tv_creater_name);
        tvStoreName = (TextView) findViewById(R.id.tv_store_name);
        tvCodeNum = (TextView) findViewById(R.id.tv_code_num);
        tvLandlordName = (TextView) findViewById(R.id.tv_landlord_name);
        tvCardNumber = (TextView) findViewById(R.id.tv_card_number);
        tvPhoneNumber = (TextView) findViewById(R.id.tv_phone_number);
        tvReceiveName = (TextView) findViewById(R.id.tv_receive_name);
        tvBankNumber = (TextView) findViewById(R.id.tv_bank_number);
        tvBankName = (TextView) findViewById(R.id.tv_bank_name);
        tvSalesMan = (TextView) findViewById(R.id.tv_sales_man);
        tvHelper = (TextView) findViewById(R.id.tv_helper);
        viewLineIncrease = findViewById(R.id.viewLineIncrease);
        tvCreateTime = (TextView) findViewById(R.id.tv_create_time);
        tvStartTime = (TextView) findViewById(R.id.tv_start_time);
        tvContractTime = (TextView) findViewById(R.id.tv_contract_time);
        tvEndTime = (TextView) findViewById(R.id.tv_end_time);
        tvJoePrice = (TextView) findViewById(R.id.tv_joe_price);
        tvPayMethod = (TextView) findViewById(R.id.tv_pay_method);
        tvDepositeMoney = (TextView) findViewById(R.id.tv_deposite_money);
        tvVacancyTime = (TextView) findViewById(R.id.tv_vacancy_time);
        tvVacancyType = (TextView) findViewById(R.id.tv_vacancy_type);
        tvIncreaseType = (TextView) findViewById(R.id.tv_increase_type);
        tvPayTime = (TextView) findViewById(R.id.tv_pay_time);
        tvHouseNote = (TextView) findViewById(R.id.tv_house_note);


        /*驳回原因  开始*/
        spContentLl = (LinearLayout) findViewById(R.id.sp_content_ll);
        spStateLl = (LinearLayout) findViewById(R.id.sp_state_ll);
        spStateTitle = (TextView) findViewById(R.id.sp_state_title);
        spStateContent = (TextView) findViewById(R.id.sp_state_content);
        bhYyLl = (LinearLayout) findViewById(R.id.bh_yy_ll);
        bhYyTitle = (TextView) findViewById(R.id.bh_yy_title);
        bhYyContent = (TextView) findViewById(R.id.bh_yy_content);
        rvHistory = (RecyclerView) findViewById(R.id.rv_history);
        // Four items per row.
        rvHistory.setLayoutManager(new GridLayoutManager(proConText,4));
        // hsList is normally non-null from its initializer. Clearing it means a second findViews,
        // for example after the view is rebuilt, hands the new adapter an empty list until the
        // response arrives.
        if(hsList==null){
            hsList=new ArrayList<>();
        }else {
            hsList.clear();
        }
        adapters = new XuyueHistory2Adapter(hsList, proConText);
        rvHistory.setAdapter(adapters);

    }

    private String isXujia="";
    private List<HousingPicHistoryVO> hsList=new ArrayList<>();
    @Override
    public void getData() {
        // The shared base parameters plus the renewal id.
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("renewalId",renewalId);
        // Before shows a progress dialog and Finished removes it, so the dialog brackets both the
        // failure and the success callbacks.
        HttpUtils.get(proConText, HttpUrl.getRenewal(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String data) {
                Logger.d(data);
                // Three outcomes. An unparsable body shows a generic failure toast. A code other
                // than "200" shows the server's message. A "200" response with null data does
                // nothing visible.
                RenewalDetailVOModel model = GsonUtils.parseFromJson(data,RenewalDetailVOModel.class);
                if(model==null){
                    ToasterUtils.show("网络访问失败");
                }else {
                    if(!"200".equals(model.getCode())){
                        ToasterUtils.show(model.getMessage());
                    }else {
                        detailVO = model.getData();
                        if(detailVO!=null){
                            showData();
                        }
                    }
                }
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
    public void showData() {
        // The renewal section shows the before-renewal start, contract length and end. The
        // contract length is built from separate year, month and day values.
        tvXuyueStart.setText(detailVO.getBeforeStartTime());
        tvXuyueContract.setText(YjwTools.getInstance().YMDTxt(detailVO.getBeforeContractYear(),detailVO.getBeforeContractMonth(),detailVO.getBeforeContractDay()));
        tvXuyueEnd.setText(detailVO.getBeforeEndTime());
        businessVO.getBusinessType();
        // no permission key is used, so the price is always shown
        String jurisdiction = "";
        String joepriceShow = "";
        if(TextUtils.isEmpty(jurisdiction)){
            // The numeric price is turned into a string by appending "", formatted by the two
            // helpers, and given the 元 suffix.
            joepriceShow = TextStringUtils.subZeroAndDot(CommonUtils.formatEffectivePrice(detailVO.getBeforeJoePrice()+""))+"元";
        }else {
            if(checkPermission(jurisdiction)){
                joepriceShow = TextStringUtils.subZeroAndDot(CommonUtils.formatEffectivePrice(detailVO.getBeforeJoePrice()+""))+"元";
            }else {
                joepriceShow = "***";
            }
        }
        tvXuyuePrice.setText(joepriceShow);
        tvXuyuePayMethod.setText(detailVO.getBeforePaymentMethodName());
        // Maps the increase code: 2 is a fixed-amount increase, 1 is a percentage increase, and
        // any other value, 0 included, is no increase.
        tvXuyueIncrease.setText(detailVO.getBeforeAddAppoint()==2?"按固定金额递增":(detailVO.getBeforeAddAppoint()==1?"按百分比递增":"无递增"));
        tvXuyueDeposite.setText(TextStringUtils.subZeroAndDot(detailVO.getBeforeDepositMoney()+"")+"元");
        tvXuyueCreateTime.setText(detailVO.getBeforeInputTime());
        // A non-null history replaces the hsList reference and is handed to the adapter. A null
        // history leaves whatever list the adapter already had.
        if(detailVO.getHistory()!=null){
            hsList = detailVO.getHistory();
            adapters.updateList(hsList);
            adapters.notifyDataSetChanged();
        }


        WholeHousingDetailVO detail = detailVO.getDetail();
        // A missing housing detail stops here, after the renewal section and the history are
        // already filled.
        if(detail==null){
            return;
        }
        tvPropertyAddress.setText(detail.getPropertyAdrrName());
        // Combines the area name and city name, showing 无 when the result is empty. Most optional
        // text fields below use the same 无 fallback.
        tvArea.setText(YjwTools.getInstance().judenTxtEmpty(YjwTools.getInstance().returnTrueMsg(detail.getHouseAreaName(),detail.getAreaCityName()),"无"));
        tvBuilding.setText(YjwTools.getInstance().judenTxtEmpty(detail.getBuilding(),"无"));
        tvDoorNumber.setText(detail.getDoorNumber());
        tvHouseType.setText(detail.getHousingTypeName());
        // Joins the four room counts, for example bedroom 2, living room 1, kitchen 1, bathroom 1
        // gives "2室1厅1厨1卫".
        tvBedRoom.setText(detail.getBedroom()+"室"+detail.getLivingroom()+"厅"+detail.getKitchen()+"厨"+detail.getBathroom()+"卫");
        tvChannel.setText(YjwTools.getInstance().judenTxtEmpty(detail.getChannelDicName(),"无"));
        // Only a positive area is shown with ㎡. Zero or a negative value shows 无.
        tvBuildingSpace.setText(detail.getBuildingSpace()>0?TextStringUtils.subZeroAndDot(detail.getBuildingSpace()+"")+"㎡":"无");
        // Always shows 无. No field of the detail is read for it.
        tvInRoomSpace.setText("无");
        tvInsideSpace.setText(detail.getInsideSpace()>0?(TextStringUtils.subZeroAndDot(detail.getInsideSpace()+"")+"㎡"):"无");
        tvCreaterName.setText(detail.getCreaterName());
        tvBankNumber.setText(YjwTools.getInstance().judenTxtEmpty(detail.getAccountNumber(),"无"));
        // The group name is appended straight after the store name, or nothing when it is empty.
        tvStoreName.setText(detail.getStoreName()+YjwTools.getInstance().judenTxtEmpty(detail.getGroupName(),""));

        // The prefix, or an empty string, is placed in front of the house code.
        tvCodeNum.setText(YjwTools.getInstance().judenTxtEmpty(detail.getPrefix(),"")+detail.getHouseCode());

        tvLandlordName.setText(detail.getHousingName());
        tvCardNumber.setText(detail.getHousingCard());
        tvPhoneNumber.setText(detail.getHousingPhone());
        tvReceiveName.setText(YjwTools.getInstance().judenTxtEmpty(detail.getTransferAccounts(),"无"));
        tvBankName.setText(YjwTools.getInstance().judenTxtEmpty(detail.getTransferBank(),"无"));
        tvSalesMan.setText(YjwTools.getInstance().judenTxtEmpty(detail.getSalesmanName(),"无"));
        tvHelper.setText(YjwTools.getInstance().judenTxtEmpty(detail.getHelperName(),"无"));
        tvCreateTime.setText(detail.getCreateTime());
        tvStartTime.setText(detail.getHostingCreateTime());
        tvEndTime.setText(detail.getHostingEndTime());
        tvContractTime.setText(YjwTools.getInstance().YMDTxt(detail.getContractYear(),detail.getContractMonth(),detail.getContractDay()));

        // Same price rule as the renewal section, applied to the current joe price.
        if(TextUtils.isEmpty(jurisdiction)){
            joepriceShow = TextStringUtils.subZeroAndDot(CommonUtils.formatEffectivePrice(detail.getJoePrice()+""))+"元";
        }else {
            if(checkPermission(jurisdiction)){
                joepriceShow = TextStringUtils.subZeroAndDot(CommonUtils.formatEffectivePrice(detail.getJoePrice()+""))+"元";
            }else {
                joepriceShow = "***";
            }
        }
        tvJoePrice.setText(joepriceShow);
        tvPayMethod.setText(detail.getPaymentMethodName());
        tvDepositeMoney.setText(TextStringUtils.subZeroAndDot(detail.getDepositMoney()+"")+"元");
        // A vacancy type of 0 leaves the time empty. Otherwise year, month and day are joined, for
        // example 0, 1, 15 gives "0年1月15天".
        tvVacancyTime.setText(detail.getVacancyType()!=0?(detail.getVacancyYear() + "年" + detail.getVacancyMonth() + "月" + detail.getVacancyDay() + "天"):"");
        tvVacancyType.setText(detail.getVacancyTypeName());
        tvIncreaseType.setText(detail.getAddAppointName());
        // beforePostpone 0 reads "账单提前N天付租" and 1 reads "账单延后N天付租". Any other value uses "固定",
        // with 号 only for 2. For example, 2 with a time of 5 gives "固定5号付租".
        tvPayTime.setText((detail.getBeforePostpone()==0?"账单提前":(detail.getBeforePostpone()==1?"账单延后":"固定"))+detail.getBefPostpTime()+(detail.getBeforePostpone()==2?"号":"天")+"付租");
        // Runs after both vacancy views are set. When the type name starts with 无, the type view
        // is hidden and the time view is overwritten with that name, replacing the formatted
        // duration.
        if(tvVacancyType.getText().toString().startsWith("无")){
            tvVacancyType.setVisibility(View.GONE);
            tvVacancyTime.setText(detail.getVacancyTypeName());
        }
        // When the increase name starts with 无, its separator line is hidden and the text is
        // recolored with a fixed ARGB value.
        if(tvIncreaseType.getText().toString().startsWith("无")){
            viewLineIncrease.setVisibility(View.GONE);
            tvIncreaseType.setTextColor(0xFF00332C);
        }
        tvHouseNote.setText(YjwTools.getInstance().judenTxtEmpty(detail.getHouseNote(),"无"));
    }



    @Override
    public void onClick(View view) {
        // Clicks are ignored until a successful response has set detailVO.
        if(detailVO==null){
            return;
        }

    }
}
