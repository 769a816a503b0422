package com.velvorio.module_all.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.velvorio.BaseActivity;
import com.velvorio.listeners.ActionChooseListener;
import com.velvorio.listeners.ETenantContractListener;
import com.velvorio.listeners.TenantDialogOneListener;
import com.velvorio.module_all.bean.DetailsBean;
import com.velvorio.module_all.bean.HZGunajiaBean;
import com.velvorio.module_all.dialog.ETenantContractDialog;
import com.velvorio.module_all.dialog.IdNameVOSelectDialog;
import com.velvorio.module_all.dialog.JjPriceDescDialog;
import com.velvorio.module_all.dialog.SetManyGjDialog;
import com.velvorio.module_all.dialog.TenantDialog;
import com.velvorio.module_all.dialog.WheelSelectOneDialog;
import com.velvorio.module_qtg.business.room.contract.QtgETenantContractActivity;
import com.velvorio.module_zz.business.room.contract.ETenantContractNewOneActivity;
import com.velvorio.module_zz.business.room.contract.dialog.TipNewDialog;
import com.velvorio.module_zz.model.CommonDataResult;
import com.velvorio.module_zz.model.CommonWorkResult;
import com.velvorio.module_zz.model.EleContractModel;
import com.velvorio.module_zz.model.IdNameVO;
import com.velvorio.module_zz.model.StewardCountModel;
import com.velvorio.module_zz.model.TenantEleContractModel;
import com.velvorio.module_zz.model.UpdateHousekeeperDTO;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrl;
import com.velvorio.net.HttpUrlAll;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.net.callback.LoggerUtil;
import com.velvorio.tools.ConnIntegrateUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ToasterUtils;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import java.util.ArrayList;
import java.util.List;

public class HouseDetailsActivity extends BaseActivity
        implements View.OnClickListener, ETenantContractListener, TenantDialogOneListener,
        OnRefreshLoadMoreListener {

    private DetailsBean.DataBean model = null;
    private DetailsBean.DataBean.HouseBean.LandlordInfoBean landlordInfo;

    private RelativeLayout llButtonsView;

    //签署合同的页面类型：1为QtgETenantContractActivity，2为ETenantContractNewOneActivity
    private Integer sealUseType = 1;

    private IdNameVO oldGj, newGj;

    private TextView tvStewardName, tvStewardPhone;

    /**
     * 获取管家
     * @param act 1设置管家 其他更换管家
     */
    private void getGuanjiaList(int act) {
        ConnIntegrateUtils.getInstance().selectUserByHousingId(getApplicationContext(), model.getHouse().getHouseInfo().getStoreId(), (data) -> {
            HZGunajiaBean bean = GsonUtils.parseFromJson(data,
                    HZGunajiaBean.class);
            if (bean == null) {
                ToasterUtils.show("网络访问失败");
                return;
            }
            // Calls getCode() with no null check, unlike the other handlers, which compare from
            // the "200" literal.
            if (!bean.getCode().equals("200")) {
                ToasterUtils.show(bean.getMessage());
                return;
            }
            //组装管家列表
            List<IdNameVO> list = new ArrayList<>();
            for (int i = 0; i < bean.getData().size(); i++) {
                // Each entry becomes "userName-storeName" for display, keeping the user id and
                // mobile for the later update and redraw.
                HZGunajiaBean.DataDTO dto = (HZGunajiaBean.DataDTO) bean.getData().get(i);
                IdNameVO vo = new IdNameVO();
                vo.setName(dto.getUserName() + "-" + dto.getStoreName());
                vo.setId(dto.getUserId());
                vo.setPhone(dto.getMobile());
                list.add(vo);
            }
            // An empty store roster ends here with a toast, so the dialog never opens with no
            // items.
            if(list.size() == 0) {
                ToasterUtils.show("没有可选的管家");
                return;
            }
            // act == 1 routes the pick to setGjSelectListener, and any other value to
            // exchangeGjSelectListener. The list opens with index 0 preselected.
            IdNameVOSelectDialog dialog = new IdNameVOSelectDialog(act == 1 ? setGjSelectListener : exchangeGjSelectListener, "请选择管家");
            dialog.show(getSupportFragmentManager(), "IdNameVOSelectDialog");
            dialog.setData(list, 0);
        }, this::showProgressDialog, this::removeProgressDialog);
    }

    WheelSelectOneDialog.OnSelectListener<IdNameVO> setGjSelectListener;

    WheelSelectOneDialog.OnSelectListener<IdNameVO> exchangeGjSelectListener;

    /**
     * 查询已设置的管家数量
     */
    private void getPropertyStewardSize(IdNameVO newNameVO) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("businessId", model.getHouseId(), new boolean[0]);
        httpParams.put("businessType", model.getHouse().getHouseInfo().getBusinessType(), new boolean[0]);
        httpParams.put("propertyId", model.getHouse().getHouseInfo().getPropertyId(), new boolean[0]);
        httpParams.put("type", 2, new boolean[0]);
        HttpUtils.get(this, HttpUrl.getSetwardSize(), httpParams,new HttpCallBack(){

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("已设置管家数量===" + s);

                // This local shadows the activity field model; inside this callback, model means
                // the parsed reply and not the house details.
                StewardCountModel model = GsonUtils.parseFromJson(s, StewardCountModel.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!"200".equals(model.getCode())) {
                    ToasterUtils.show(model.getMessage());
                    return;
                }
                //判断管家数量
                if(model.getData() <= 0) {
                    //新增
                    updateGuanjia(getUpdateHousekeeperDTO(2, newNameVO));
                }
                else {
                    //选择指定或新增
                    new SetManyGjDialog(newNameVO, model.getData(), new ActionChooseListener<IdNameVO>() {
                        @Override
                        public boolean onLeftClick(IdNameVO one) {
                            //指定管家
                            updateGuanjia(getUpdateHousekeeperDTO(4, newNameVO));
                            return true;
                        }

                        @Override
                        public boolean onRightClick(IdNameVO one) {
                            //新增
                            updateGuanjia(getUpdateHousekeeperDTO(2, newNameVO));
                            return true;
                        }
                    }).show(getSupportFragmentManager(), "SetManyGjDialog");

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

    private UpdateHousekeeperDTO getUpdateHousekeeperDTO(int type, IdNameVO idNameVO) {
        // Records the pick before the request so updateGuanjia can read its declaration fields,
        // and so oldGj takes this value once the server answers 200.
        newGj = idNameVO;
        UpdateHousekeeperDTO dto = new UpdateHousekeeperDTO();
        dto.setType(type);
        dto.setId(model.getHouseId());
        // Type 0 is the only case that sends the current steward's id; every other type sends the
        // chosen one. Type 0 with no steward loaded would dereference a null oldGj.
        dto.setStewardId(type == 0 ? oldGj.getId() : idNameVO.getId());
        return dto;
    }

    /**
     * 更新管家
     * @param dto
     */
    private void updateGuanjia(UpdateHousekeeperDTO dto){
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("businessId", model.getHouseId(), new boolean[0]);
        httpParams.put("businessType", model.getHouse().getHouseInfo().getBusinessType(), new boolean[0]);
        httpParams.put("propertyId", model.getHouse().getHouseInfo().getPropertyId(), new boolean[0]);
        // With no steward picked, the declaration fields are sent as empty strings and pointType
        // as 0, not left out.
        httpParams.put("decId", newGj == null ? "" : newGj.getXuanyanId(), new boolean[0]);
        httpParams.put("pointType", newGj == null ? 0 : newGj.getXyTypes(), new boolean[0]);
        httpParams.put("stewardDesc", newGj == null ? "" : newGj.getXuanyan(), new boolean[0]);

        httpParams.put("type", dto.getType(), new boolean[0]);
        httpParams.put("stewardId", dto.getStewardId(), new boolean[0]); //管家ID
        // Empty when no steward was ever set, for example on a first assignment.
        httpParams.put("oldStewardId", oldGj == null ? "" : oldGj.getId(), new boolean[0]); //原管家ID

        ConnIntegrateUtils.getInstance().setGuanjia(getApplicationContext(), httpParams, (data) -> {
            CommonWorkResult result = GsonUtils.parseFromJson(data, CommonWorkResult.class);
            if (result == null) {
                ToasterUtils.show("网络访问失败");
                return;
            }

            ToasterUtils.show(result.getMessage());
            if ("200".equals(result.getCode())) {
                //更新成功
                oldGj = newGj;

                String name = oldGj == null ? "" : oldGj.getName();
                model.getHouse().getLandlordInfo().setStewardName(TextUtils.isEmpty(name) ? "" : name);
                model.getHouse().getLandlordInfo().setStewardPhone(oldGj == null ? "" : oldGj.getPhone());
                String stewardId = oldGj == null ? "" : oldGj.getId();
                model.getHouse().getLandlordInfo().setStewardId(stewardId);
                // Redraws from the landlord info just written. An empty id shows "未设置"; otherwise
                // oldGj is rebuilt from the same fields.
                setGuanjia();
            }

        }, this::showProgressDialog, this::removeProgressDialog);
    }

    private void setGuanjia() {
        // The steward id alone decides whether a steward is shown. Name and phone are copied as
        // stored, even if empty.
        if (TextUtils.isEmpty(model.getHouse().getLandlordInfo().getStewardId())){
            tvStewardName.setText("未设置");
            tvStewardPhone.setText("");
            return;
        }
        // Rebuilt on each redraw so oldGj always mirrors the landlord info that is shown.
        oldGj = new IdNameVO();
        oldGj.setId(model.getHouse().getLandlordInfo().getStewardId());
        oldGj.setName(model.getHouse().getLandlordInfo().getStewardName());
        oldGj.setPhone(model.getHouse().getLandlordInfo().getStewardPhone());
        tvStewardName.setText(model.getHouse().getLandlordInfo().getStewardName());
        tvStewardPhone.setText(model.getHouse().getLandlordInfo().getStewardPhone());
    }

    /**
     * 价格说明弹窗
     */
    public void toPriceDescDialog() {

        // isLease 0 builds the type-1 dialog with four amounts, including the low price. Leased
        // houses build type 2 without it. A null amount becomes 0, but a non-numeric string throws
        // from Double.parseDouble.
        if (model.getIsLease() == 0) {
            JjPriceDescDialog dialog = new JjPriceDescDialog(1,
                    model.getPricingMoney() == null ? 0 : Double.parseDouble(model.getPricingMoney()),
                    model.getLowprice() == null ? 0 : Double.parseDouble(model.getLowprice()),
                    model.getServiceMoney() == null ? 0 : Double.parseDouble(model.getServiceMoney()),
                    model.getLeasePrice() == null ? 0 : Double.parseDouble(model.getLeasePrice()));
            dialog.show(getSupportFragmentManager(), "JjPriceDescDialog");
        } else {
            JjPriceDescDialog dialog = new JjPriceDescDialog(2,
                    model.getPricingMoney() == null ? 0 : Double.parseDouble(model.getPricingMoney()),
                    model.getServiceMoney() == null ? 0 : Double.parseDouble(model.getServiceMoney()),
                    model.getLeasePrice() == null ? 0 : Double.parseDouble(model.getLeasePrice()));
            dialog.show(getSupportFragmentManager(), "JjPriceDescDialog");
        }

    }

    private void setViewBottom(boolean isVis){
        llButtonsView.setVisibility(isVis ? View.VISIBLE : View.GONE);
    }

    /**
     * 验证电子合同信息，通过后进入签署合同页面
     */
    private void getDefaultTemplate() {
        // An unleased house stops here with a prompt to register a tenant first, before any
        // contract request is made.
        if (model.getIsLease() == 0) {
            new TenantDialog(30, "请先登记租客").show(getSupportFragmentManager(), "TenantDialog");
        }
        else {
            // This local also shadows the field; the house details are reached through this.model
            // here and HouseDetailsActivity.this.model in the callback.
            EleContractModel model = new EleContractModel();
            model.setBusinessType(this.model.getHouse().getHouseInfo().getBusinessType());
            model.setContractType(2);
            model.setHousingId(this.model.getHouseId());
            model.setTenantsId(this.model.getTenants().getTenantsId());
            model.setStoreId(this.model.getHouse().getHouseInfo().getStoreId());
            HttpUtils.post(HouseDetailsActivity.this, HttpUrlW.beforeAuditTenantsEleContract(),
                    new Gson().toJson(model), new HttpCallBack() {
                        @Override
                        public void Before() {
                            showProgressDialog("请稍候");
                        }

                        @Override
                        public void OnFailed() {
                            ToasterUtils.show("网络连接出错");
                        }

                        @Override
                        public void OnSucceess(String s) {
                            LoggerUtil.d("验证电子合同信息 = " + s);
                            TenantEleContractModel model = GsonUtils.parseFromJson(s, TenantEleContractModel.class);
                            if (model == null) {
                                ToasterUtils.show("网络访问失败");
                                return;
                            }

                            // sealUseType is taken from the reply before the code is checked, so
                            // even a rejected reply can change which signing page a later success
                            // opens. It stays 1 when the reply carries no contract type.
                            if (model.getData() != null && model.getData().getContracttype() != null) {
                                sealUseType = model.getData().getContracttype();
                            }

                            // The listed codes each open their own dialog or toast and stop. Any
                            // other code except 200 returns silently with no message.
                            if ("70008".equals(model.getCode())) {
                                new TenantDialog(11).show(getSupportFragmentManager(), "TenantDialog");
                                return;
                            }
                            else if ("70009".equals(model.getCode())) {
                                new TenantDialog(12).show(getSupportFragmentManager(), "TenantDialog");
                                return;
                            }
                            else if ("70004".equals(model.getCode())) {
                                // Both ETenantContractDialog branches read
                                // getData().getContractId() without a null check on data.
                                new ETenantContractDialog(HouseDetailsActivity.this,
                                        HouseDetailsActivity.this.model.getHouse().getHouseInfo().getBusinessType(),
                                        17, model.getData().getContractId(), HouseDetailsActivity.this)
                                        .show(getSupportFragmentManager(), "ETenantContractDialog");
                                return;
                            }
                            else if ("70005".equals(model.getCode())) {
                                new ETenantContractDialog(HouseDetailsActivity.this,
                                        HouseDetailsActivity.this.model.getHouse().getHouseInfo().getBusinessType(),
                                        18, model.getData().getContractId(), HouseDetailsActivity.this)
                                        .show(getSupportFragmentManager(), "ETenantContractDialog");
                                return;
                            }
                            else if ("70011".equals(model.getCode())) {
                                new TipNewDialog(HouseDetailsActivity.this, "电子合同").show(getSupportFragmentManager(), "TipNewDialog");
                                return;
                            }
                            else if ("300".equals(model.getCode())) {
                                ToasterUtils.show(model.getMessage());
                                return;
                            }

                            if (!"200".equals(model.getCode())) {
                                return;
                            }

                            //创建合同
                            if (checkPermission("|agent_room_tenant_contract|")){
                                // A value of 1 opens QtgETenantContractActivity and 2 opens
                                // ETenantContractNewOneActivity. Any other contract type from the
                                // server opens nothing.
                                if (sealUseType == 1) {
                                    Intent intent = new Intent(HouseDetailsActivity.this, QtgETenantContractActivity.class);
                                    intent.putExtra("pos", "签署合同");
                                    // An empty house type id is sent as "0" on this path only. The
                                    // type-2 path passes the value as it is.
                                    if (!TextUtils.isEmpty(model.getData().getHouseTypeId())) {
                                        intent.putExtra("houseType", model.getData().getHouseTypeId());
                                    }
                                    else {
                                        intent.putExtra("houseType","0");
                                    }
                                    intent.putExtra("storeId",model.getData().getStoreId());
                                    intent.putExtra("businessType", HouseDetailsActivity.this.model.getHouse().getHouseInfo().getBusinessType());
                                    intent.putExtra("contractType",2);
                                    intent.putExtra("type",2);
                                    intent.putExtra("tenantsId",HouseDetailsActivity.this.model.getTenants().getTenantsId());
                                    intent.putExtra("housingId",HouseDetailsActivity.this.model.getHouseId());
                                    // Only the type-1 page receives leaseType, read from the
                                    // tenant lease info.
                                    intent.putExtra("leaseType",HouseDetailsActivity.this.model.getTenants().getTenantsLeaseInfo().getDealType());
                                    startActivity(intent);
                                }
                                else if (sealUseType == 2) {
                                    Intent intent = new Intent(HouseDetailsActivity.this, ETenantContractNewOneActivity.class);
                                    intent.putExtra("pos", "签署合同");
                                    intent.putExtra("houseType", model.getData().getHouseTypeId());
                                    intent.putExtra("storeId",model.getData().getStoreId());
                                    intent.putExtra("businessType", HouseDetailsActivity.this.model.getHouse().getHouseInfo().getBusinessType());
                                    intent.putExtra("contractType",2);
                                    intent.putExtra("type",2);
                                    intent.putExtra("tenantsId", HouseDetailsActivity.this.model.getTenants().getTenantsId());
                                    intent.putExtra("housingId", HouseDetailsActivity.this.model.getHouseId());
                                    startActivity(intent);
                                }
                            }
                            else {
                                ToasterUtils.show(getString(com.velvorio.R.string.auth_tip));
                            }

                        }

                        @Override
                        public void Finished() {
                            removeProgressDialog();
                        }
                    });
        }
    }

    /**
     * 查询房源绑定的门锁类型
     */
    private void checkLockType(String msgResult) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("businessType", model.getHouse().getHouseInfo().getBusinessType(), new boolean[0]);
        httpParams.put("housingId", model.getHouseId(), new boolean[0]);
        // A null room id is sent as an empty string, so roomId is always present in the query.
        if (model.getId() != null) {
            httpParams.put("roomId", model.getId(), new boolean[0]);
        } else {
            httpParams.put("roomId", "", new boolean[0]);
        }
        HttpUtils.get(this, HttpUrlAll.checkLockType(), httpParams, new HttpCallBack() {
            @Override
            public void Before() {
                showProgressDialog("请稍候");
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("查询房源绑定的门锁类型 = " + s);
                CommonDataResult result = GsonUtils.parseFromJson(s, CommonDataResult.class);
                if (result == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // Only a 200 reply goes on to setLockType with the caller's msgResult; any other
                // code ends without a message.
                if ("200".equals(result.getCode())) {
                    setLockType(result.getData(), msgResult);
                }
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }


}
