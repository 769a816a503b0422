/*
 * Shows the details of one home-service order. The launching Intent supplies the order id, housing
 * id, product name and order status. A permission check and the status decide whether the service
 * section is shown, and a GET request by id and housing id fills four groups of text views: house,
 * tenant, landlord and contract. Any missing value shows as "无". Tenant and landlord phones are
 * kept in fields so tapping them can dial, and the complete button confirms through a dialog,
 * posts a deal request, and returns RESULT_OK on a "200" reply.
 */
package com.velvorio.module_all.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.listeners.TenantDialogOneListener;
import com.velvorio.module_all.dialog.TenantDialogOne;
import com.velvorio.module_all.model.JjServiceDetailsVO;
import com.velvorio.module_all.model.RequestVO;
import com.velvorio.module_all.model.ServiceOrderDeal;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlInter;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.PhoneUtils;
import com.velvorio.tools.ToasterUtils;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;

/**
 * Handles its own clicks. onClick tells the views apart by id, so every view passed to
 * setOnclickListeners needs a matching case.
 */
public class JjServiceDetailsActivity extends BaseActivity implements View.OnClickListener{

    private LinearLayout llBack;
    private RoundTextView rtComplete;
    private TextView title;
    private LinearLayout llService;//家居服务布局
    private TextView tvFjService;//服务项目
    private TextView tvStoreGroup;//所属门店
    private TextView tvHouseRoom;//居室
    private TextView tvHouseType;//房屋类型
    private TextView tvFloor;//楼层
    private TextView tvElevator;//电梯
    private TextView tvBuildingSpace;//建筑面积
    private TextView tvInnerSpace;//套内面积
    private TextView tvFeature;//房屋特征
    private TextView tvSalesMan;//销售员
    private TextView tvEnterMan;//录入人
    private TextView tvInputTime;//录入时间
    private TextView tvSalesManPhone;//销售员电话
    private TextView tvBh;//房源编号
    private TextView tvFjName;//租户姓名
    private TextView tvFjCardType;//证件类型
    private TextView tvFjPhone;//租户电话
    private TextView tvFdName;//房东姓名
    private TextView tvFdCardType;//证件类型
    private TextView tvFdPhone;//电话
    private TextView tvFdQsbh;//契税编号
    private TextView tvFdAddress;//联系地址
    private TextView tvHtStartTime;//合同开始时间
    private TextView tvHtLongTime;//合同时间长度
    private TextView tvHtStopTime;//合同结束时间
    private TextView tvHtPayType;//付款类型
    private TextView tvHtPrice;//租金
    private TextView tvHtYaJin;//押金
    private TextView tvFwf;//服务费
    private TextView tvHtInputMan;//录入人
    private TextView tvHtSalesmanPhone;//销售员电话

    /**
     * Sent as a query parameter with housingId when loading details, and again inside the deal
     * request when completing the order.
     */
    private String id;
    private String housingId;
    /**
     * Comes from the Intent, not from the server response, and is shown as the service item.
     */
    private String productName;
    /**
     * Only the value 1 can show the service section; a missing extra leaves it at -1.
     */
    private int orderStatus;
    /**
     * These start empty, so taps on the phone views do nothing until a response supplies a number.
     */
    private String fdPhone = "";
    private String fjPhone = "";
    @Override
    protected void initView() {
        llBack = findViewById(R.id.commen_back_btn);
        rtComplete = findViewById(R.id.rt_complete);
        title = findViewById(R.id.activity_title);
        title.setText("订单详情");
        llService = findViewById(R.id.ll_service);
        tvFjService = findViewById(R.id.fj_service_tv);
        tvStoreGroup = findViewById(R.id.tv_store_group);
        tvHouseRoom = findViewById(R.id.tv_house_room);
        tvHouseType = findViewById(R.id.tv_house_type);
        tvElevator = findViewById(R.id.tv_elevator);
        tvBuildingSpace = findViewById(R.id.tv_building_space);
        tvInnerSpace = findViewById(R.id.tv_inner_space);
        tvSalesMan = findViewById(R.id.tv_sales_man);
        tvFloor = findViewById(R.id.tv_floor);
        tvEnterMan = findViewById(R.id.tv_enter_man);
        tvInputTime = findViewById(R.id.tv_input_time);
        tvSalesManPhone = findViewById(R.id.tv_salesman_phone);
        tvFeature = findViewById(R.id.tv_feature);
        tvBh = findViewById(R.id.fangyuanBh);
        tvFjName = findViewById(R.id.fj_name_tv);
        tvFjCardType = findViewById(R.id.fj_card_type_tv);
        tvFjPhone = findViewById(R.id.fj_phone_tv);
        tvFdName = findViewById(R.id.tv_landlord_name);
        tvFdCardType = findViewById(R.id.tv_card_type);
        tvFdPhone = findViewById(R.id.tv_phone_number);
        tvFdQsbh = findViewById(R.id.tv_qsbh);
        tvFdAddress = findViewById(R.id.tv_landlord_address);
        tvHtStartTime = findViewById(R.id.fj_ht_start_time_tv);
        tvHtLongTime = findViewById(R.id.fj_ht_time_long_tv);
        tvHtStopTime = findViewById(R.id.fj_ht_time_stop_tv);
        tvHtPayType = findViewById(R.id.fj_ht_pay_type_tv);
        tvHtPrice = findViewById(R.id.fj_ht_price_tv);
        tvHtYaJin = findViewById(R.id.fj_ht_yajin_tv);
        tvFwf = findViewById(R.id.fwf_tv);
        tvHtInputMan = findViewById(R.id.tv_input_man1);
        tvHtSalesmanPhone = findViewById(R.id.tv_salesman_phone1);

        // Has to follow all the findViewById calls; running it earlier would touch unbound fields.
        initData();

        // Only the back button, the complete button and the two phone views get click handling.
        setOnclickListeners(this,llBack,rtComplete,tvFjPhone,tvFdPhone);
    }

    private void initData() {
        Intent intent = getIntent();
        productName = intent.getStringExtra("productName");
        orderStatus = intent.getIntExtra("orderStatus",-1);
        housingId = intent.getStringExtra("housingId");
        id = intent.getStringExtra("id");
        //动态显示隐藏
        if (checkPermission("|order_payment_deal|")){
            if (orderStatus == 1){//判断显示
                llService.setVisibility(View.VISIBLE);
            }else {
                llService.setVisibility(View.GONE);
            }
        }else {
            llService.setVisibility(View.GONE);
            ToasterUtils.show(getString(R.string.auth_tip));
        }


        // Runs whatever the permission check decided, so the details load even when the service
        // section is hidden.
        getServiceDetails();

    }

    /**
     * Fetches the order by GET with the parameters from setParams. Before shows a progress dialog
     * and Finished removes it, so the dialog is expected to close on both the success and failure
     * paths.
     */
    private void getServiceDetails() {
        HttpUtils.get(this, HttpUrlInter.getServiceOrderDetails(), setParams(), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String responseString) {
                // A null parse shows a generic error. Any code other than "200", including a null
                // code since equals is called on the literal, shows the server's message and
                // leaves the views unchanged.
                JjServiceDetailsVO obj = GsonUtils.parseFromJson(responseString,JjServiceDetailsVO.class);
                if (obj == null){
                    ToasterUtils.show("网络访问出错");
                }else if(!"200".equals(obj.getCode())){
                    ToasterUtils.show(obj.getMessage());
                }else {
                    JjServiceDetailsVO.DataBean data = obj.getData();
                    // With a "200" reply but no data, every view keeps its layout text.
                    if (data == null)return;
                    tvFjService.setText(productName);
                    if (data.getBaseInfo() != null){
                        //租房信息
                        tvStoreGroup.setText(TextUtils.isEmpty(data.getBaseInfo().getStoreName())?"无":data.getBaseInfo().getStoreName());
                        tvHouseRoom.setText(TextUtils.isEmpty(data.getBaseInfo().getLayout())?"无":data.getBaseInfo().getLayout());
                        tvHouseType.setText(TextUtils.isEmpty(data.getBaseInfo().getHousingTypeName())?"无":data.getBaseInfo().getHousingTypeName());
                        // An empty stairType leaves the elevator field blank, "0" shows "无", and
                        // any other value shows "有"; for example "1" gives "有".
                        if (TextUtils.isEmpty(data.getBaseInfo().getStairType())){
                            tvElevator.setText("");
                        }else if (data.getBaseInfo().getStairType().equals("0")){
                            tvElevator.setText("无");
                        }else {
                            tvElevator.setText("有");
                        }
                        // Only null is checked here, not emptiness. A value of 89.5 is shown as
                        // "89.5㎡".
                        tvBuildingSpace.setText(data.getBaseInfo().getBuildingSpace() != null?data.getBaseInfo().getBuildingSpace()+"㎡":"无");
                        tvInnerSpace.setText(data.getBaseInfo().getInsideSpace() != null?data.getBaseInfo().getInsideSpace()+"㎡":"无");
                        tvSalesMan.setText(TextUtils.isEmpty(data.getBaseInfo().getSalesmanName())?"无":data.getBaseInfo().getSalesmanName());
                        tvFloor.setText(data.getBaseInfo().getFloor()+"层");
                        tvEnterMan.setText(TextUtils.isEmpty(data.getBaseInfo().getCreaterName())?"无":data.getBaseInfo().getCreaterName());
                        tvInputTime.setText(TextUtils.isEmpty(data.getBaseInfo().getCreateTime())?"无":data.getBaseInfo().getCreateTime());
                        tvSalesManPhone.setText(TextUtils.isEmpty(data.getBaseInfo().getCreaterTel())?"无":data.getBaseInfo().getCreaterTel());
                        tvFeature.setText(TextUtils.isEmpty(data.getBaseInfo().getHousingCharacterStr())?"无":data.getBaseInfo().getHousingCharacterStr());
                        tvBh.setText(TextUtils.isEmpty(data.getBaseInfo().getHouseCode())?"无":data.getBaseInfo().getHouseCode());
                    }else {
                        tvStoreGroup.setText("无");
                        tvHouseRoom.setText("无");
                        tvHouseType.setText("无");
                        tvElevator.setText("");
                        tvBuildingSpace.setText("无");
                        tvInnerSpace.setText("无");
                        tvSalesMan.setText("无");
                        tvFloor.setText("无");
                        tvEnterMan.setText("无");
                        tvInputTime.setText("无");
                        tvSalesManPhone.setText("无");
                        tvFeature.setText("无");
                        tvBh.setText("无");
                    }

                    if (data.getTenantsInfo() != null){
                        //租客信息
                        tvFjName.setText(TextUtils.isEmpty(data.getTenantsInfo().getTenantsName())?"无":data.getTenantsInfo().getTenantsName());
                        tvFjCardType.setText(TextUtils.isEmpty(data.getTenantsInfo().getIdTypeStr())?"无":data.getTenantsInfo().getIdTypeStr());
                        tvFjPhone.setText(TextUtils.isEmpty(data.getTenantsInfo().getPhone())?"无":data.getTenantsInfo().getPhone());
                        // Keeps the raw number apart from the displayed text, so the "无"
                        // placeholder is never dialed; an empty phone stores "".
                        fjPhone = TextUtils.isEmpty(data.getTenantsInfo().getPhone())?"":data.getTenantsInfo().getPhone();
                    }else {
                        tvFjName.setText("无");
                        tvFjCardType.setText("无");
                        tvFjPhone.setText("无");
                        // Cleared here too, so a later tap cannot dial a number left over from
                        // earlier.
                        fjPhone = "";
                    }
                    if (data.getLandlordInfo() != null){
                        //房东信息
                        tvFdName.setText(TextUtils.isEmpty(data.getLandlordInfo().getHousingName())?"无":data.getLandlordInfo().getHousingName());
                        tvFdCardType.setText(TextUtils.isEmpty(data.getLandlordInfo().getCardTypeName())?"无":data.getLandlordInfo().getCardTypeName());
                        tvFdPhone.setText(TextUtils.isEmpty(data.getLandlordInfo().getHousingPhone())?"无":data.getLandlordInfo().getHousingPhone());
                        tvFdQsbh.setText(TextUtils.isEmpty(data.getLandlordInfo().getCertificateNo())?"无":data.getLandlordInfo().getCertificateNo());
                        tvFdAddress.setText(TextUtils.isEmpty(data.getLandlordInfo().getMailAddress())?"无":data.getLandlordInfo().getMailAddress());
                        // Same split as the tenant phone: the field feeds onClick, and the text
                        // view shows "无" when the number is empty.
                        fdPhone = TextUtils.isEmpty(data.getLandlordInfo().getHousingPhone())?"":data.getLandlordInfo().getHousingPhone();
                    }else {
                        tvFdName.setText("无");
                        tvFdCardType.setText("无");
                        tvFdPhone.setText("无");
                        tvFdQsbh.setText("无");
                        tvFdAddress.setText("无");
                        fdPhone = "";
                    }
                    if (data.getContractInfo() != null){
                        //合同信息
                        tvHtStartTime.setText(TextUtils.isEmpty(data.getContractInfo().getLeaseStarttime())?"无":data.getContractInfo().getLeaseStarttime());
                        tvHtLongTime.setText(TextUtils.isEmpty(data.getContractInfo().getLeasePeriod())?"无":data.getContractInfo().getLeasePeriod());
                        tvHtStopTime.setText(TextUtils.isEmpty(data.getContractInfo().getLeaseEndtime())?"无":data.getContractInfo().getLeaseEndtime());
                        tvHtPayType.setText(TextUtils.isEmpty(data.getContractInfo().getPaymentMethodName())?"无":data.getContractInfo().getPaymentMethodName());
                        // Money fields get the "元" suffix only when non-empty; for example "3000"
                        // is shown as "3000元", and empty shows "无".
                        tvHtPrice.setText(TextUtils.isEmpty(data.getContractInfo().getLeasePrice())?"无":data.getContractInfo().getLeasePrice()+"元");
                        tvHtYaJin.setText(TextUtils.isEmpty(data.getContractInfo().getDepositMoney())?"无":data.getContractInfo().getDepositMoney()+"元");
                        tvFwf.setText(TextUtils.isEmpty(data.getContractInfo().getAgencyFee())?"无":data.getContractInfo().getAgencyFee()+"元");
                        tvHtInputMan.setText(TextUtils.isEmpty(data.getContractInfo().getCreaterName())?"无":data.getContractInfo().getCreaterName());
                        tvHtSalesmanPhone.setText(TextUtils.isEmpty(data.getContractInfo().getCreaterTel())?"无":data.getContractInfo().getCreaterTel());
                    }else {
                        tvHtStartTime.setText("无");
                        tvHtLongTime.setText("无");
                        tvHtStopTime.setText("无");
                        tvHtPayType.setText("无");
                        tvHtPrice.setText("无");
                        tvHtYaJin.setText("无");
                        tvFwf.setText("无");
                        tvHtInputMan.setText("无");
                        tvHtSalesmanPhone.setText("无");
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
     * Builds on the shared base parameters from HttpUtils and adds the order id and the housing
     * id.
     */
    private HttpParams setParams() {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("id",id,new boolean[]{});
        params.put("housingId",housingId,new boolean[]{});
        return params;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_jj_service_details;
    }

    @Override
    public void onClick(View view) {
        // Only the four ids registered in initView reach this switch.
        switch (view.getId()){
            case R.id.commen_back_btn:
                finish();
                break;
            case R.id.rt_complete:
                // Only a confirming choice (isEnsure true) sends the deal request; dismissing or
                // cancelling leaves the order untouched.
                TenantDialogOne tenantDialogOne = new TenantDialogOne(43, new TenantDialogOneListener() {
                    @Override
                    public void setOnClickDialogListener(int requesType, Boolean isEnsure) {
                        if (isEnsure){
                            setOrderState();
                        }
                    }
                });
                tenantDialogOne.show(getSupportFragmentManager(),"TenantDialogOne");
                break;
            case R.id.fj_phone_tv:
                // The stored number is empty before loading or when none was returned, and then
                // the tap is ignored.
                if (!TextUtils.isEmpty(fjPhone)){
                    PhoneUtils.dialPhone(this,fjPhone);
                }
                break;
            case R.id.tv_phone_number:
                // Dials the landlord number saved by the details callback, not the text shown in
                // the view.
                if (!TextUtils.isEmpty(fdPhone)){
                    PhoneUtils.dialPhone(this,fdPhone);
                }
                break;
        }
    }

    //订单处理接口
    private void setOrderState() {
        // Serialised with Gson and sent as the JSON POST body, carrying the order id and the value
        // 2.
        ServiceOrderDeal bean = new ServiceOrderDeal(id,2);
        HttpUtils.post(this, HttpUrlInter.getServiceOrderDeal(), new Gson().toJson(bean), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String responseString) {
                RequestVO obj = GsonUtils.parseFromJson(responseString,RequestVO.class);
                // Both failure branches return early, so the screen stays open and the order keeps
                // its state here.
                if (obj == null){
                    ToasterUtils.show("网络访问出错");
                    return;
                }
                if (!"200".equals(obj.getCode())){
                    ToasterUtils.show(obj.getMessage());
                    return;
                }
                // The result carries an empty Intent; the caller learns of success only through
                // RESULT_OK.
                Intent intent = new Intent();
                setResult(RESULT_OK,intent);
                finish();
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
