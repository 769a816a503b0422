package com.velvorio.module_all.fragment.tenant;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.velvorio.BaseFragment;
import com.velvorio.R;
import com.velvorio.module_all.activity.AddTenantActivity;
import com.velvorio.module_all.adapter.HousePictureAdapter;
import com.velvorio.module_all.adapter.WriteTenantOtherDepositAdapter;
import com.velvorio.module_all.listeners.TenantDepositeInfoFragmentController;
import com.velvorio.module_all.model.AddHouseParams;
import com.velvorio.module_all.model.AddLandlordInfoParams;
import com.velvorio.module_all.model.AddTenantCollectJjModel;
import com.velvorio.module_all.model.AddTenantLease;
import com.velvorio.module_all.model.AddUpdateTenantJjModel;
import com.velvorio.module_zz.model.AddHousingPictureDTO;
import com.velvorio.module_zz.model.CardType;
import com.velvorio.module_zz.model.ContractTime;
import com.velvorio.module_zz.model.HousePicture;
import com.velvorio.tools.ConvertUtil;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TenantDepositeInfoFragment extends BaseFragment implements View.OnClickListener, TenantDepositeInfoFragmentController {
    private EditText etName, etPropertyName, etCqbh, etDanyuan,
            etZkZjf, etFdZjf, etLandlordAddress;
    private EditText etCard, etPhone, et_rent_price, etYajin, etBankOpen, etSkName, et_bank_number, tvFwfContent;
    private TextView tvStartTime, tvTimeStop,
            tv_bank, tvOrder, tvFixPrice, tvLowPrice;
    private HousePictureAdapter housePictureAdapter;
    private WriteTenantOtherDepositAdapter otherDepositAdapter;
    private int orderType = -1;//选择的类型
    //父布局
    private AddTenantActivity mMain;
    private LinearLayout llZjf;//中介费布局
    private LinearLayout llFdInfo;//房东资料
    private int fwfType = -1;//服务费方式
    private int typePay = 0;//支付方式
    private ContractTime contractTime = null;//合同时长
    private boolean isZfb = false;
    private CardType card;//证件类型

    //返回的传参数据
    private AddTenantCollectJjModel result = null;
    private AddUpdateTenantJjModel addResult = null;
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(AddTenantCollectJjModel result){
        Logger.d("租客信息1：" + new Gson().toJson(result));
        if (result != null){
            this.result = result;
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getReturnParams(AddUpdateTenantJjModel result){
        Logger.d("租客信息11：" + new Gson().toJson(result));
        if (result != null){
            addResult = result;
        }
    }
    private int mDepositMode = 1;//是否有押金
    private int mPayMode = 1;//是否是线上支付
    private String idCard1 = "", idCard2 = "", idCardId1 = "", idCardId2 = "", bankCard1 = "", bankCardId1 = "";
    private String mCurrentbankAbbreviation;//房东的银行卡缩写
    @Override
    public void eventPostData(){
        // Builds the lease, landlord and property payloads from the form and posts them on the
        // EventBus. The lease is always posted; landlord and property data are posted only while
        // the landlord section is visible, and in that case always before the lease.
        AddTenantLease addTenantLease = new AddTenantLease();
        AddLandlordInfoParams addLandlordInfoParams = new AddLandlordInfoParams();
        AddHouseParams addHouseParams = new AddHouseParams();
        //支付宝免押金
        addTenantLease.setIsAlipayDepositFree(isZfb ? 1 : 0);
        //租约开始时间
        addTenantLease.setLeaseStartTime(tvStartTime.getText().toString());
        //租约结束时间
        addTenantLease.setLeaseEndTime(tvTimeStop.getText().toString());
        //合同时长
        if (contractTime != null){
            addTenantLease.setLimitYear(contractTime.getYear());
            addTenantLease.setLimitMonth(contractTime.getMonth());
            addTenantLease.setLimitDay(contractTime.getDay());
        }
        //支付方式
        addTenantLease.setPaymentMethod(typePay);
        //房租-元/月
        addTenantLease.setLeasePrice(et_rent_price.getText().toString());
        //房价底价
        addTenantLease.setLeasePricingMoney(tvFixPrice.getText().toString());
        addTenantLease.setLeasePriceLow(tvLowPrice.getText().toString());
        //押金
        addTenantLease.setDepositMoney(etYajin.getText().toString());
        //其他押金
        if (otherDepositAdapter.getData() != null && !otherDepositAdapter.getData().isEmpty()){
            addTenantLease.setOtherDepositList(otherDepositAdapter.getData());
        }
        //是否线上支付
        addTenantLease.setIsOnlinePay(mPayMode);
        //是否有押金
        addTenantLease.setHasDeposit(mDepositMode);
        //服务费
        addTenantLease.setServiceMoney(tvFwfContent.getText().toString());
        //服务费方式
        addTenantLease.setServiceMode(fwfType);
        //日期设置类型
        if (orderType != -1){
            addTenantLease.setDateSetType(orderType);
        }
        //提前天数
        if (orderType != 3 && !tvOrder.getText().toString().equals("")){
            // Advance days are skipped when orderType is 3 or the field is empty. Integer.valueOf
            // throws NumberFormatException on text that is not a whole number, such as "3.5" or a
            // value beyond the int range.
            addTenantLease.setAdvanceDay(Integer.valueOf(tvOrder.getText().toString()));
        }
        //租客，房东佣金
        if (llZjf.getVisibility() == View.VISIBLE){
            addTenantLease.setLandlordBrokerageFee(etFdZjf.getText().toString());
            addTenantLease.setTenantsBrokerageFee(etZkZjf.getText().toString());
        }
        //房东信息是否可见
        if (llFdInfo.getVisibility() == View.VISIBLE){
            // Empty property fields are sent as null rather than as an empty string.
            addHouseParams.setRealEstateAddress(TextUtils.isEmpty(etPropertyName.getText().toString()) ? null : etPropertyName.getText().toString());
            addHouseParams.setCertificateNo(TextUtils.isEmpty(etCqbh.getText().toString()) ? null : etCqbh.getText().toString());
            addHouseParams.setUnitName(TextUtils.isEmpty(etDanyuan.getText().toString()) ? null : etDanyuan.getText().toString());
            List<AddHousingPictureDTO> list = new ArrayList<>();
            if (!housePictureAdapter.getData().isEmpty()){
                for (int i=0;i<housePictureAdapter.getData().size();i++){
                    AddHousingPictureDTO dto = new AddHousingPictureDTO();
                    String url = ((HousePicture) housePictureAdapter.getData().get(i)).getUrl();
                    dto.setPictureUrl(url);
                    dto.setPictureCategory(1);
                    dto.setPictureType(1);
                    if (((HousePicture) housePictureAdapter.getData().get(i)).imgId != null){
                        dto.setImgId(((HousePicture) housePictureAdapter.getData().get(i)).imgId);
                    }
                    if (((HousePicture) housePictureAdapter.getData().get(i)).getId() != null){
                        dto.setId(((HousePicture) housePictureAdapter.getData().get(i)).id);
                    }
                    // A picture without a URL is dropped even after its ids were copied onto the
                    // DTO.
                    if (url != null){
                        list.add(dto);
                    }
                }
            }
            // The property image list stays unset when no picture has a URL, rather than being
            // sent as an empty list.
            if (!list.isEmpty()){
                addHouseParams.setPropertyImgList(list);
            }
            // card must be set before this point while the landlord section is visible; a null
            // card throws NullPointerException here.
            addLandlordInfoParams.setLandlordIdType("" + card.getType());
            addLandlordInfoParams.setLandlordIdCard(etCard.getText().toString());
            addLandlordInfoParams.setLandlordName(etName.getText().toString());
            addLandlordInfoParams.setLandlordPhone(etPhone.getText().toString());
            addLandlordInfoParams.setLandlordMailAddress(etLandlordAddress.getText().toString());
            addLandlordInfoParams.setLandlordTransferBank(tv_bank.getText().toString());
            addLandlordInfoParams.setLandlordBankDeposit(etBankOpen.getText().toString());
            addLandlordInfoParams.setLandlordAccountNumber(et_bank_number.getText().toString());
            addLandlordInfoParams.setLandlordTransferName(etSkName.getText().toString());
            addLandlordInfoParams.setLandlordBankAbbr(mCurrentbankAbbreviation);

            List<AddHousingPictureDTO> listImg = new ArrayList<>();
            // The two ID-card images share category 3 and keep front/back order (idCard1 first).
            // When an image has a stored id, that id is used as both imgId and id.
            if (!idCard1.equals("")){
                AddHousingPictureDTO dto = new AddHousingPictureDTO();
                dto.setPictureUrl(idCard1);
                dto.setPictureType(1);
                dto.setPictureCategory(3);
                if (!TextUtils.isEmpty(idCardId1)){
                    dto.setImgId(idCardId1);
                    dto.setId(idCardId1);
                }
                listImg.add(dto);
            }
            if (!idCard2.equals("")){
                AddHousingPictureDTO dto = new AddHousingPictureDTO();
                dto.setPictureUrl(idCard2);
                dto.setPictureType(1);
                dto.setPictureCategory(3);
                if (!TextUtils.isEmpty(idCardId2)){
                    dto.setImgId(idCardId2);
                    dto.setId(idCardId2);
                }
                listImg.add(dto);
            }
            // Unlike the property images, the ID-card and bank-card lists are always set, even
            // when they are empty.
            addLandlordInfoParams.setIdCardImgList(listImg);
            List<AddHousingPictureDTO> bankList = new ArrayList<>();
            if (!bankCard1.equals("")){
                AddHousingPictureDTO dto = new AddHousingPictureDTO();
                dto.setPictureUrl(bankCard1);
                dto.setPictureType(1);
                // Bank-card images use category 16, while property images use 1 and ID cards use
                // 3.
                dto.setPictureCategory(16);
                if (!TextUtils.isEmpty(bankCardId1)){
                    dto.setImgId(bankCardId1);
                    dto.setId(bankCardId1);
                }
                bankList.add(dto);
            }
            addLandlordInfoParams.setBankImgList(bankList);

            EventBus.getDefault().post(addLandlordInfoParams);
            EventBus.getDefault().post(addHouseParams);
        }
        EventBus.getDefault().post(addTenantLease);
    }



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The fragment may only be attached to an AddTenantActivity. Any other host throws
        // ClassCastException.
        mMain = (AddTenantActivity) context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tenant_deposite_info_all;
    }


    @Override
    public void clickSelectTenantUser(int position) {

    }

    @Override
    public void clickSelectDeposit(int position) {

    }

    @Override
    public void clickSelectIncrese(int increasingPosition, String text) {

    }

    @Override
    public void checkFocus() {
        // Runs only while the deposit field has focus, and only when both rent and deposit are
        // filled. The deposit is then reformatted through ConvertUtil.roundOne with 2, and
        // Double.valueOf throws on text that is not a number.
        if (etYajin.hasFocus()){
            if (!TextUtils.isEmpty(et_rent_price.getText().toString()) && !TextUtils.isEmpty(etYajin.getText().toString())){
                Double yj = Double.valueOf(etYajin.getText().toString());
                etYajin.setText(ConvertUtil.roundOne(yj, 2));
            }
        }
    }

    @Override
    public void setIncreaseDetails() {

    }

    @Override
    public void showIncreasingInfo(int position, String price, String time, int timeTypePosition) {

    }

    @Override
    public void showTip() {

    }

    @Override
    public void setOrderSpinner() {

    }

    @Override
    public void getChildOptions(int type) {

    }


    @Override
    public void showUseDialog() {

    }

    @Override
    public void showChannelDialog() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only if registered, because EventBus throws when unregistering a subscriber
        // it does not hold.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
