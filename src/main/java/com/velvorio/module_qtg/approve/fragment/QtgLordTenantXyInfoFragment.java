/*
 * Shows the detail of a rental renewal awaiting approval, with the terms before renewal next to
 * the current house and landlord data and the approval outcome. initView restores the business
 * record if needed and binds the views. It then starts an asynchronous request keyed by the
 * renewal id and, without waiting for it, renders the approval status from the business record.
 * The request callback stores the response in detailVO and calls showData, which fills the renewal
 * fields, the history grid and the house section. The business record, detailVO and the history
 * list with its adapter are the state shared between these steps.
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
import com.velvorio.module_all.adapter.XuyueHistory2Adapter;
import com.velvorio.module_all.listeners.LandlordXuyueDetailActivityController;
import com.velvorio.module_qtg.approve.mode.QtgRenewalDetailVO;
import com.velvorio.module_qtg.approve.mode.QtgRenewalDetailVOModel;
import com.velvorio.module_qtg.approve.mode.QtgWholeHousingDetailVO;
import com.velvorio.module_zz.model.ApprovalBusinessVO;
import com.velvorio.module_zz.model.HouseRoleVO;
import com.velvorio.module_zz.model.HousingPicHistoryVO;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlAll;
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

public class QtgLordTenantXyInfoFragment extends BaseFragment implements LandlordXuyueDetailActivityController, View.OnClickListener {
    /**
     * Source of the renewal id, the approval level and both stages' audit fields; it stays null
     * until setRoomDecData runs.
     */
    private ApprovalBusinessVO businessVO = null;
    private TextView tvTitle;
    private TextView tvXuyueStart;
    private TextView tvXuyueContract;
    private TextView tvXuyueEnd;
    private TextView tvXuyuePrice;
    private TextView tvXuyueDeposite;
    private TextView tvXuyueCreateTime;
    private TextView tvGuanLiFei;
    private TextView tvRizuguanlifeiBefore;
    private String isXujia="";
    /**
     * Backing list for the history grid; findViews hands it to the adapter, and showData later
     * replaces it with the list from the response.
     */
    private List<HousingPicHistoryVO> hsList=new ArrayList<>();
    private LinearLayout spContentLl;
    private LinearLayout spStateLl;
    private TextView spStateTitle;
    private TextView spStateContent;
    private LinearLayout bhYyLl;
    private TextView bhYyTitle;
    private TextView bhYyContent;
    private TextView tvPropertyAddress;
    private TextView tvArea;
    private TextView tvBedRoom;
    private TextView tvHouseType;
    private TextView tvBuildingSpace;
    private TextView tvCreaterName;
    private TextView tvCreaterNamex;
    private TextView tvStoreName;
    private TextView tvCodeNum;
    private TextView tvLandlordName;
    private TextView tvCardNumber;
    private TextView tvPhoneNumber;
    private TextView tvReceiveName;
    private TextView tvBankNumber;
    private TextView tvBankName;
    private TextView tvSalesMan;
    private TextView tvHelper;
    private TextView tvCreateTime;
    private TextView tvStartTime;
    private TextView tvContractTime;
    private TextView tvEndTime;
    private TextView tvJoePrice;
    private TextView tvDepositeMoney;
    private TextView tvGuanLiFeiOne;
    private TextView tvRizuguanlifei;
    private TextView tvHouseNote;
    private RecyclerView rvHistory;
    private int index;
    private XuyueHistory2Adapter adapters;
    /**
     * Copied from the business record's source id and sent as the renewalId query parameter in
     * getData.
     */
    private String renewalId;
    private View viewLineIncrease;

    /**
     * The business record must be set before the fragment is shown, because initView reads it and
     * the renewal id taken from it. It is also kept in the arguments, for a recreated fragment.
     */
    public static QtgLordTenantXyInfoFragment newInstance(ApprovalBusinessVO businessVO) {
        QtgLordTenantXyInfoFragment fragment = new QtgLordTenantXyInfoFragment();
        fragment.setRoomDecData(businessVO);
        Bundle args = new Bundle();
        args.putSerializable("businessVO", businessVO);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The argument must be non-null, because its source id is read at once; newInstance calls
     * this, and so does initView when the fragment is recreated.
     */
    public void setRoomDecData(ApprovalBusinessVO businessVO) {
        this.businessVO = businessVO;
        renewalId=businessVO.getSourceId();
    }
    /**
     * These six fields hold the audit outcome that initLevel picks, either the final-stage values
     * or the first-stage values. Only setInitView reads them.
     */
    private int statusResult;
    private String realAuditName;
    private String auditTime;
    private String rejectName;
    private String rejectTime;
    private String rejectRemark;
    @Override
    protected void initView() {
        // A recreated fragment is built without newInstance, so the field is null while the
        // serialized record still sits in the arguments.
        if (businessVO == null && getArguments() != null) {
            setRoomDecData((ApprovalBusinessVO) getArguments().getSerializable("businessVO"));
        }
        // findViews must run first, because getData's callback and initLevel both write into the
        // views. The request is asynchronous, so the status block is normally drawn before the
        // detail arrives.
        findViews();
        setRecycler();
        getData();
        initLevel();
    }

    /**
     * Level 1 always shows the final-stage result. Level 2 shows the final result only when the
     * first stage has status 1; otherwise it shows the first-stage values. Example: level 2 with
     * first status 2 runs setCsData, so statusResult is 2 and the first-stage rejecter and remark
     * appear. Any other level leaves statusResult at 0 and the strings null, so setInitView hides
     * both sections.
     */
    private void initLevel() {
        if(businessVO.getLevel()==1){
            setZsData();
        }else if(businessVO.getLevel()==2){
            if(businessVO.getFirstStatus()==1){
                setZsData();
            }else{
                setCsData();
            }
        }
        setInitView();
    }

    private void setZsData() {
        statusResult = businessVO.getStatus();
        realAuditName = businessVO.getRealAuditName();
        auditTime = businessVO.getAuditTime();
        rejectName = businessVO.getRejectName();
        rejectTime = businessVO.getRejectTime();
        rejectRemark = businessVO.getRejectRemark();
    }
    private void setCsData() {
        statusResult=businessVO.getFirstStatus();
        realAuditName=businessVO.getFirstRealAuditName();
        auditTime = businessVO.getFirstAuditTime();
        rejectName = businessVO.getFirstRejectName();
        rejectTime = businessVO.getFirstRejectTime();
        rejectRemark = businessVO.getFirstRejectRemark();
    }

    /**
     * Status 1 shows the approver and time. Status 2 shows the rejecter, time and reason. Any
     * other status shows a "previously rejected" notice only when a reject remark exists, and
     * otherwise hides both sections.
     */
    private void setInitView() {
        if(statusResult==1){
            bhYyLl.setVisibility(View.GONE);
            spContentLl.setVisibility(View.VISIBLE);
            // String concatenation turns a null name or time into the literal text "null".
            spStateContent.setText("通过【"+realAuditName+"，"+auditTime+"】");
            spStateContent.setTextColor(Color.parseColor("#3665C0"));
        }else if(statusResult==2){
            bhYyLl.setVisibility(View.VISIBLE);
            spContentLl.setVisibility(View.VISIBLE);
            spStateContent.setText("驳回【"+rejectName+"，"+rejectTime+"】");
            spStateContent.setTextColor(Color.parseColor("#FF6767"));
            bhYyContent.setText(rejectRemark);
        }else{
            if (!TextUtils.isEmpty(rejectRemark)) {
                bhYyLl.setVisibility(View.VISIBLE);
                spContentLl.setVisibility(View.VISIBLE);
                // Only this branch changes the title's visibility.
                spStateTitle.setVisibility(View.GONE);
                spStateContent.setText("本条数据曾经被驳回 " + rejectName + "，" + rejectTime);
                spStateContent.setTextColor(Color.parseColor("#FF6767"));
                bhYyContent.setText(rejectRemark);
            } else {
                bhYyLl.setVisibility(View.GONE);
                spContentLl.setVisibility(View.GONE);
            }
        }
        tvTitle.setText(setTitle(businessVO));
    }


    /**
     * Joins the address name and door number, skipping whichever is empty. For example, "Block A"
     * and "101" give "Block A101", and two empty values give "".
     */
    private String setTitle(ApprovalBusinessVO dataDTO) {
        String resaultsTitle = "";
        if (!TextUtils.isEmpty(dataDTO.getPropertyAdrrName())) {
            resaultsTitle += dataDTO.getPropertyAdrrName();
        }

        if (!TextUtils.isEmpty(dataDTO.getDoorNumber())) {
            resaultsTitle += dataDTO.getDoorNumber();
        }

        return resaultsTitle;
    }

    @Override
    public void findViews() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvXuyueStart = (TextView) findViewById(R.id.tv_xuyue_start);
        tvXuyueContract = (TextView) findViewById(R.id.tv_xuyue_contract);
        tvXuyueEnd = (TextView) findViewById(R.id.tv_xuyue_end);
        tvXuyuePrice = (TextView) findViewById(R.id.tv_xuyue_price);
        tvXuyueDeposite = (TextView) findViewById(R.id.tv_xuyue_deposite);
        tvXuyueCreateTime = (TextView) findViewById(R.id.tv_xuyue_create_time);
        tvGuanLiFei = (TextView) findViewById(R.id.tv_guanLiFei);
        tvRizuguanlifeiBefore = (TextView) findViewById(R.id.tv_rizuguanlifei_before);
        tvPropertyAddress = (TextView) findViewById(R.id.tv_property_address);
        tvArea = (TextView) findViewById(R.id.tv_area);
        tvBedRoom = (TextView) findViewById(R.id.tv_bed_room);
        tvHouseType = (TextView) findViewById(R.id.tv_house_type);
        tvBuildingSpace = (TextView) findViewById(R.id.tv_building_space);
        tvCreaterName = (TextView) findViewById(R.id.tv_creater_name);
        tvCreaterNamex = (TextView) findViewById(R.id.tv_creater_namex);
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
        tvCreateTime = (TextView) findViewById(R.id.tv_create_time);
        tvStartTime = (TextView) findViewById(R.id.tv_start_time);
        tvContractTime = (TextView) findViewById(R.id.tv_contract_time);
        tvEndTime = (TextView) findViewById(R.id.tv_end_time);
        tvJoePrice = (TextView) findViewById(R.id.tv_joe_price);
        tvDepositeMoney = (TextView) findViewById(R.id.tv_deposite_money);
        tvGuanLiFeiOne = (TextView) findViewById(R.id.tv_guanLiFei_one);
        tvRizuguanlifei = (TextView) findViewById(R.id.tv_rizuguanlifei);
        tvHouseNote = (TextView) findViewById(R.id.tv_house_note);
        rvHistory = (RecyclerView) findViewById(R.id.rv_history);

        spContentLl = (LinearLayout) findViewById(R.id.sp_content_ll);
        spStateLl = (LinearLayout) findViewById(R.id.sp_state_ll);
        spStateTitle = (TextView) findViewById(R.id.sp_state_title);
        spStateContent = (TextView) findViewById(R.id.sp_state_content);
        bhYyLl = (LinearLayout) findViewById(R.id.bh_yy_ll);
        bhYyTitle = (TextView) findViewById(R.id.bh_yy_title);
        bhYyContent = (TextView) findViewById(R.id.bh_yy_content);

        // History images are laid out in a grid four columns wide.
        rvHistory.setLayoutManager(new GridLayoutManager(proConText, 4));
        // Clearing the list instead of replacing it keeps the list the adapter gets empty if
        // findViews runs again for a new view.
        if(hsList!=null){
            hsList.clear();
        }else {
            hsList = new ArrayList<>();
        }

        adapters = new XuyueHistory2Adapter(hsList, proConText);
        rvHistory.setAdapter(adapters);
    }

    @Override
    public void getData() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("renewalId", renewalId);

        // The callback shows the progress dialog in Before and removes it in Finished. A failure
        // only raises a toast.
        HttpUtils.get(proConText, HttpUrlAll.getRenewal(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String data) {
                Logger.d(data);
                // A parse result of null or a code other than "200" ends the callback with a
                // toast, so showData is not called.
                QtgRenewalDetailVOModel timeLongActivityModel = GsonUtils.parseFromJson(data, QtgRenewalDetailVOModel.class);
                if (timeLongActivityModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!"200".equals(timeLongActivityModel.getCode())) {
                    ToasterUtils.show(timeLongActivityModel.getMessage());
                    return;
                }
                // detailVO is assigned even when the payload is null, but showData runs only for a
                // non-null payload, because it dereferences detailVO directly.
                detailVO= timeLongActivityModel.getData();
                if(detailVO!=null){
                    showData();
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
    QtgRenewalDetailVO detailVO;
    @Override
    public void showData() {
        // The first block fills the terms as they stood before the renewal, from the
        // before-prefixed getters.
        tvXuyueStart.setText(detailVO.getBeforeStartTime());
        tvXuyueContract.setText(YjwTools.getInstance().YMDTxt(detailVO.getBeforeContractYear(), detailVO.getBeforeContractMonth(), detailVO.getBeforeContractDay()));
        tvXuyueEnd.setText(detailVO.getBeforeEndTime());
        businessVO.getBusinessType();

        String bStr;
        // an empty permission key means the price is always shown
        String ppStr="";
        if(!TextUtils.isEmpty(ppStr)){
            bStr=checkPermission(ppStr)==true?TextStringUtils.subZeroAndDot(CommonUtils.formatEffectivePrice(detailVO.getBeforeJoePrice() + ""))+"元":"***";
        }else{
            bStr=TextStringUtils.subZeroAndDot(CommonUtils.formatEffectivePrice(detailVO.getBeforeJoePrice() + ""))+"元";
        }
        tvXuyuePrice.setText(bStr);
        // Unlike the price, the deposit is not passed through formatEffectivePrice; it is only
        // trimmed and given the yuan suffix.
        tvXuyueDeposite.setText(TextStringUtils.subZeroAndDot(detailVO.getBeforeDepositMoney() + "")+"元");
        tvXuyueCreateTime.setText(detailVO.getBeforeInputTime());
        // An empty formatted fee shows the fallback text. Otherwise the fee gets a percent sign
        // and a label chosen by mode: 0 gives the "paid in full the first time" label, and any
        // other value gives "paid with rent". Example: "5" with mode 0 gives "5%【首次全支付】".
        String data = TextStringUtils.subZeroAndDot(CommonUtils.formatEffectivePrice(detailVO.getBeforeManage() + ""));
        if (TextUtils.isEmpty(data)) {
            tvGuanLiFei.setText("无");
        } else {
            data=data+ (detailVO.getBeforeManageMode() == 0 ? "%【首次全支付】" : "%【随房租支付】");
            tvGuanLiFei.setText(data);
        }

        // The null check has to come first, because concatenating null with "" would produce the
        // text "null" rather than an empty string.
        if(detailVO.getBeforeDayManage()==null){
            tvRizuguanlifeiBefore.setText("无");
        }else {
            String dayTxt=TextStringUtils.subZeroAndDot(CommonUtils.formatEffectivePrice(detailVO.getBeforeDayManage() + ""));
            if(TextUtils.isEmpty(dayTxt)){
                tvRizuguanlifeiBefore.setText("无");
            }else{
                dayTxt=dayTxt+ (detailVO.getBeforeDayManageMode() == 0 ? "%【首次全支付】" : "%【随房租支付】");
                tvRizuguanlifeiBefore.setText(dayTxt);
            }
        }

        // A missing history leaves the grid showing the empty list set in findViews. Otherwise the
        // adapter receives the new list and redraws.
        if(detailVO.getHistory()!=null){
            List<HousingPicHistoryVO> lists = detailVO.getHistory();
            hsList=lists;
            adapters.updateList(hsList);
            adapters.notifyDataSetChanged();
        }
        // Without a house detail the method stops here, so the before-renewal fields are filled
        // and the house section keeps its layout defaults.
        QtgWholeHousingDetailVO detail = detailVO.getDetail();
        if(detail==null){
            return;
        }
        tvPropertyAddress.setText(detail.getHouseName());
        tvArea.setText(YjwTools.getInstance().judenTxtEmpty(detail.getAreaName(),"无"));
        tvHouseType.setText(detail.getHouseTypeName());
        // Joins the room counts with their unit characters. For example, 3, 1, 1 and 2 give
        // "3室1厅1厨2卫".
        tvBedRoom.setText(detail.getBedroom() + "室" + detail.getLivingroom() + "厅" + detail.getKitchen() + "厨" + detail.getBathroom() + "卫");
        // A space of zero or less shows the fallback text instead of a square-metre value.
        tvBuildingSpace.setText(detail.getBuildingSpace() > 0 ? TextStringUtils.subZeroAndDot(detail.getBuildingSpace() + "") + "㎡" : "无");

        // Defaults to the fallback text, then takes the user name of the first role whose type is
        // 3. Later matches are ignored.
        tvCreaterName.setText("无");
        if(detail.getHouseRoleList()!=null&&!detail.getHouseRoleList().isEmpty()){
            for(int i=0;i<detail.getHouseRoleList().size();i++){
                if(detail.getHouseRoleList().get(i).getHouseRoleType()==3){
                    tvCreaterName.setText(detail.getHouseRoleList().get(i).getUserName());
                    break;
                }
            }
        }else{
            tvCreaterName.setText("无");
        }

        tvBankNumber.setText(YjwTools.getInstance().judenTxtEmpty(detail.getLandlordAccountNumber(), "无"));
        // The group name falls back to an empty string, so a missing group adds nothing to the
        // store name.
        tvStoreName.setText(detail.getStoreName()+ YjwTools.getInstance().judenTxtEmpty(detail.getGroupName(),""));
        tvCodeNum.setText(detail.getHouseCode());
        tvLandlordName.setText(detail.getLandlordName());
        tvCardNumber.setText(detail.getLandlordIdCard());
        tvPhoneNumber.setText(detail.getLandlordPhone());
        tvReceiveName.setText(YjwTools.getInstance().judenTxtEmpty(detail.getLandlordTransferName(), "无"));
        tvBankName.setText(YjwTools.getInstance().judenTxtEmpty(detail.getLandlordTransferBank(), "无"));

        tvSalesMan.setText("无");

        // The same first-match search as for the creator, but for role type 1.
        if(detail.getHouseRoleList()!=null&&!detail.getHouseRoleList().isEmpty()){
            for(int i=0;i<detail.getHouseRoleList().size();i++){
                if(detail.getHouseRoleList().get(i).getHouseRoleType()==1){
                    tvSalesMan.setText(detail.getHouseRoleList().get(i).getUserName());
                    break;
                }
            }
        }else{
            tvSalesMan.setText("无");
        }

        tvHelper.setText(YjwTools.getInstance().judenTxtEmpty(detail.getHelperName(), "无"));

        tvCreateTime.setText(detail.getCreateTime());
        // getHouseMode() is read with no null check here and in the lines below, so the detail
        // must carry a house mode.
        tvStartTime.setText(detail.getHouseMode().getHostingStartTime());
        tvEndTime.setText(detail.getHouseMode().getHostingEndTime());
        tvContractTime.setText(YjwTools.getInstance().YMDTxt(detail.getHouseMode().getContractYear(), detail.getHouseMode().getContractMonth(), detail.getHouseMode().getContractDay()));

         ppStr="";
        if (!TextUtils.isEmpty(ppStr)) {
            bStr=checkPermission(ppStr)==true?  TextStringUtils.subZeroAndDot(CommonUtils.formatEffectivePrice(detail.getHouseMode().getJoePrice()))+"元":"***";
        } else {
            bStr=  TextStringUtils.subZeroAndDot(CommonUtils.formatEffectivePrice(detail.getHouseMode().getJoePrice()))+"元";
        }
        tvJoePrice.setText(bStr );
        tvDepositeMoney.setText(TextStringUtils.subZeroAndDot(detail.getHouseMode().getDepositMoney())+"元");
        tvHouseNote.setText(YjwTools.getInstance().judenTxtEmpty(detail.getHouseNote(), "无"));
        // The current management fee follows the same empty check and mode labels as the
        // before-renewal fee above.
        data = TextStringUtils.subZeroAndDot(CommonUtils.formatEffectivePrice(detail.getHouseMode()
                .getManageScale()));
        if (TextUtils.isEmpty(data)) {
            tvGuanLiFeiOne.setText("无");
        } else {
            data=data+(detail.getHouseMode().getManageMode() == 0 ? "%【首次全支付】" : "%【随房租支付】");
            tvGuanLiFeiOne.setText(data);
        }

        // This is checked for null before concatenation for the same reason as the before-renewal
        // daily fee.
        if(detail.getDayManage()==null){
            tvRizuguanlifei.setText("无");
        }else{
            // An empty formatted value falls back to the placeholder text. Otherwise the value
            // gets a percent sign and the label chosen by getDayManageMode(): 0 gives the "paid in
            // full the first time" label, and any other value gives "paid with rent".
            String dayStr= TextStringUtils.subZeroAndDot(CommonUtils.formatEffectivePrice(detail.getDayManage() + ""));
            if (TextUtils.isEmpty(dayStr)) {
                tvRizuguanlifei.setText("无");
            } else {
                dayStr=dayStr+(detail.getDayManageMode() == 0 ? "%【首次全支付】" : "%【随房租支付】");
                tvRizuguanlifei.setText(dayStr);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if(detailVO==null){
            return;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lord_tenant_xy_info_qtg;
    }

    @Override
    public void setRecycler() {
    }
}
