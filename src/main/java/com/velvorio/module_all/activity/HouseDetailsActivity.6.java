package com.velvorio.module_all.activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.listeners.ETenantContractListener;
import com.velvorio.listeners.TenantDialogOneListener;
import com.velvorio.module_all.activity.dj.LandRoomDecQtDjjlDecNewActivity;
import com.velvorio.module_all.activity.jgd.EcontractTenantDeliverMenuActivity;
import com.velvorio.module_all.bean.DetailsBean;
import com.velvorio.module_all.dialog.LandRoomDecFjOtherYjDialog;
import com.velvorio.module_all.dialog.LandRoomListDecDjDialog;
import com.velvorio.module_all.dialog.SetGjDialog;
import com.velvorio.module_all.dialog.SetLockListErrorDialog;
import com.velvorio.module_all.event.FinishActEvent;
import com.velvorio.module_all.model.LandlordDetailsEventBusModel;
import com.velvorio.module_qtg.activity.QtgAddProgressActivity;
import com.velvorio.module_zz.model.IdNameVO;
import com.velvorio.module_zz.model.ResultModel;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlAll;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.LogUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.view.PermissionDescPop;
import com.google.gson.Gson;
import com.huawei.hms.framework.common.ContextCompat;
import com.lxj.xpopup.XPopup;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Detail screen for one room/house record; nearly every action reads the fields of model, so
 * clicks that reach an action while model is still null would throw.
 */
public class HouseDetailsActivity extends BaseActivity implements View.OnClickListener, ETenantContractListener, TenantDialogOneListener, OnRefreshLoadMoreListener {

    private LinearLayout room_dj_and_gj_ll;
    private LinearLayout room_dj_ll;
    private RelativeLayout llButtonsView;
    private SetGjDialog setGjDialog;
    private SmartRefreshLayout smartRefresh;
    private TextView tvCreatePhone;
    private TextView tvInputPersonPhone;
    private TextView tvInputPersonPhoneFollow;
    private TextView tvSalesmanPhone;
    private TextView tvSalesmanPhoneFollow;
    private TextView tvStewardPhone;
    private TextView tvStewardPhoneFollow;
    private TextView tvUrgentPhone;
    private int PicPos = 0;
    private DetailsBean.DataBean model = null;


    private PermissionDescPop permissionDescPop;
    private String roomId;
    private IdNameVO oldGj;
    private int action;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.address_ll://地址
                // The explanation popup is shown only when either location permission is missing;
                // the request below runs in every case, and each callback dismisses the popup if
                // it is still showing.
                if (!ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION")
                        || !ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION")) {
                    permissionDescPop = new PermissionDescPop(this, 7);
                    new XPopup.Builder(this).isCenterHorizontal(true).asCustom(permissionDescPop).show();
                }
                SoulPermission.getInstance().checkAndRequestPermissions(
                        Permissions.build("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"),
                        new CheckRequestPermissionsListener() {
                            @Override
                            public void onAllPermissionOk(Permission[] allPermissions) {
                                if (permissionDescPop != null && permissionDescPop.isShow()) {
                                    permissionDescPop.dismiss();
                                }
                                // An empty latitude or longitude is passed as 0.0. A non-empty
                                // value that is not a number makes Double.parseDouble throw
                                // NumberFormatException.
                                startActivity(new Intent(mContext, LandRoomListMapViewActivity.class)
                                        .putExtra("latitude", TextUtils.isEmpty(model.getHouse().getHouseInfo().getLat())
                                                ? 0.0 : Double.parseDouble(model.getHouse().getHouseInfo().getLat()))
                                        .putExtra("longitude", !TextUtils.isEmpty(model.getHouse().getHouseInfo().getLng())
                                                ? Double.parseDouble(model.getHouse().getHouseInfo().getLng()) : 0.0)
                                        .putExtra("propertyName", model.getHouse().getHouseInfo().getPropertyAlias())
                                        .putExtra("detailAddress", model.getHouse().getHouseInfo().getHouseName())
                                );
                            }

                            @Override
                            public void onPermissionDenied(Permission[] refusedPermissions) {
                                if (permissionDescPop != null && permissionDescPop.isShow()) {
                                    permissionDescPop.dismiss();
                                }
                                ToasterUtils.show("您拒绝了相关权限的使用，无法进行该操作");
                            }
                        });
                break;
            case R.id.room_list_sqdj_ll:// 定金
                // Deposit status 1 and 2 both open the existing deposit record. Any other status
                // starts a new deposit unless the room is frozen (isFreeze == 1), which goes
                // through the freeze check first.
                if (model.getEmoneyStatus() == 1) {
                    setDjjl();
                } else if (model.getEmoneyStatus() == 2) {
                    setDjjl();
                } else {
                    // isFreeze is compared against null first because it is a boxed Integer;
                    // unboxing a null would throw.
                    if (model.getIsFreeze() != null && model.getIsFreeze() == 1) {
                        // 冻结
                        checkFreeze("earnest");
                    } else {
                        addTenantDeposit();
                    }
                }
                break;
            case R.id.room_list_dzqy_ll:// 电子合同
                // Permission keys are written with surrounding pipes, such as
                // "|agent_look_contract|", and must keep that form when passed to checkPermission.
                if (checkPermission("|agent_look_contract|")) {
                    startActivity(new Intent(this, LandRoomDecQtJlActivity.class)
                            .putExtra("LandRoomListDecModel", model)
                            .putExtra("ListDecRoomModel", (model))
                            .putExtra("msg", "电子合同")
                            .putExtra("butType", model.getHouse().getHouseInfo().getBusinessType())
                    );

                } else {
                    ToasterUtils.show(getString(R.string.auth_tip));
                }


                break;
            case R.id.room_list_yzjgd_ll:// 交割单
                // A delivery note needs a tenant, because setJgd reads getTenants().getTenantsId()
                // without a null check.
                if (model.getTenants() == null) {
                    ToasterUtils.show("请先录入租客");
                    return;
                }
                setJgd(preStatus);
                break;
            case R.id.ib_back:
                finish();
                break;
            case R.id.ib_share:
                ShowSharePopup();
                break;
            case R.id.ll_add_pictures:// 图片
            case R.id.room_list_add_image_iv:// 添加房间图片

                // position is always 0, so this branch runs only when PicPos is 0. Both branches
                // start the same image screen with the same extras.
                int position = 0;
                if (PicPos == position) {
                    startActivity(new Intent(this, LandRoomListDecImageActivity.class)
                            .putExtra("id", model.getId())
                            .putExtra("businessType", model.getHouse().getHouseInfo().getBusinessType())
                            .putExtra("type", "room")
                            .putExtra("companyId", model.getHouse().getHouseInfo().getCompanyId())
                    );
                } else {
                    startActivity(new Intent(this, LandRoomListDecImageActivity.class)
                            .putExtra("id", model.getId())
                            .putExtra("businessType", model.getHouse().getHouseInfo().getBusinessType())
                            .putExtra("type", "room")
                            .putExtra("companyId", model.getHouse().getHouseInfo().getCompanyId())

                    );
                }
                break;
            case R.id.rt_picture:// 图片
                setRoundTextView(0);
                break;
            case R.id.rt_video:// 视频
                setRoundTextView(1);
                break;
            case R.id.room_list_zjzp_tv:// 租客照片
                if (checkPermission("|agent_tenants_look_picture|")) {
                    if (model != null) {
                        // Tenant photos need a lease: isLease 0 means there is no tenant. A null
                        // model is ignored without any message.
                        if (model.getIsLease() != 0) {
                            setPictureTextView(1);
                        } else {
                            ToasterUtils.show("无租客不能进行此操作。");
                        }
                    }
                } else {
                    ToasterUtils.show(getString(R.string.auth_tip));
                }
                break;
            case R.id.room_list_fjzp_tv:// 房间照片
                setPictureTextView(0);
                break;
            case R.id.ll_buttons_view:
                setViewBottom(false);
                break;
            case R.id.ll_action_buttons:
                // While the button panel is hidden, a tap opens it on this action. While it is
                // shown, tapping the action already selected passes -1, and tapping another action
                // switches to that one. The same pattern is used for actions 1, 2 and 3.
                if (llButtonsView.getVisibility() == View.GONE) {
                    showButtonsDialog(2);
                } else {
                    updateButtonsData(action == 2 ? -1 : 2);
                }
                break;
            case R.id.ll_add_buttons:
                if (llButtonsView.getVisibility() == View.GONE) {
                    showButtonsDialog(1);
                } else {
                    updateButtonsData(action == 1 ? -1 : 1);
                }
                break;
            case R.id.ll_record_buttons:
                if (llButtonsView.getVisibility() == View.GONE) {
                    showButtonsDialog(3);
                } else {
                    updateButtonsData(action == 3 ? -1 : 3);
                }
                break;
            case R.id.ll_lease_price:
                toPriceDescDialog();
                break;
            case R.id.tv_see_house_code:
                lookInfo();
                break;
            case R.id.tv_input_person_phone://录入人电话
                callPhone(tvInputPersonPhone.getText().toString());
                break;
            case R.id.tv_salesman_phone://经纪人电话
                callPhone(tvSalesmanPhone.getText().toString());
                break;
            case R.id.tv_steward_phone://管家电话
                callPhone(tvStewardPhone.getText().toString());
                break;
            case R.id.tv_urgent_phone://紧急电话
                callPhone(tvUrgentPhone.getText().toString());
                break;
            case R.id.ll_look_landlord:// 查看房主信息
                // This screen finishes after opening the landlord screen, so Back does not return
                // here.
                Intent intent = new Intent(mContext, LandlordDetailsActivity.class);
                intent.putExtra("houseId", model.getHouseId());
                startActivity(intent);
                finish();
                break;
            case R.id.room_dj_ll://房间价格
                if (checkMainPermission("|agent_room_price|")) {
                    // The getLowprice() value is passed to the dialog when present; otherwise null
                    // is passed in its place.
                    if (model.getLowprice() == null) {
                        new LandRoomListDecDjDialog(this, "", roomId, 1, model.getHouse().getHouseInfo().getBusinessType(), 1, null)
                                .show(this.getSupportFragmentManager(), "LandRoomListDecDjDialog");
                    } else {
                        new LandRoomListDecDjDialog(this, "", roomId, 1, model.getHouse().getHouseInfo().getBusinessType(), 1, model.getLowprice())
                                .show(this.getSupportFragmentManager(), "LandRoomListDecDjDialog");
                    }

                } else {
                    ToasterUtils.show(getString(R.string.auth_tip));
                }
                break;
            case R.id.room_dj_and_gj_ll://底价
                if (checkMainPermission("|agent_room_floor_price|")) {

                    // The floor-price dialog is built with the shorter constructor. Without the
                    // permission, a lock-error dialog is shown for the same key and reuses the
                    // same fragment tag.
                    new LandRoomListDecDjDialog(this, "", roomId, 1, model.getHouse().getHouseInfo().getBusinessType())
                            .show(this.getSupportFragmentManager(), "LandRoomListDecDjDialog");
                } else {
                    new SetLockListErrorDialog(this, "|agent_room_floor_price|")
                            .show(this.getSupportFragmentManager(), "LandRoomListDecDjDialog");
                }
                break;
            case R.id.room_dj_and_gj_ll_new://管家分配 管家信息
            case R.id.tv_steward_name:
                guanjiaClick();
                break;
            case R.id.ll_look_other://查看同楼盘房源
                // A FinishActEvent is posted before this screen finishes, so other screens
                // subscribed to it can close too before the listing for the same property opens.
                if (model != null && model.getHouse() != null) {
                    startActivity(new Intent(mContext, HouseListActivity.class)
                            .putExtra("propertyId", model.getHouse().getHouseInfo().getPropertyId()));
                    EventBus.getDefault().post(new FinishActEvent());
                    finish();
                }


                break;
            case R.id.tv_tenant_phone://租客电话
                callPhone(tvTenantPhone.getText().toString());
                break;
            case R.id.tv_salesman_phone_follow://经纪人电话
                callPhone(tvSalesmanPhoneFollow.getText().toString());
                break;


            case R.id.tv_steward_phone_follow://管家电话
                callPhone(tvStewardPhoneFollow.getText().toString());
                break;
            case R.id.tv_input_person_phone_follow://录入人电话
                callPhone(tvInputPersonPhoneFollow.getText().toString());
                break;
            case R.id.tv_create_phone://创建人电话
                callPhone(tvCreatePhone.getText().toString());
                break;
            case R.id.lin_add_follow://添加跟进


                QtgAddProgressActivity.start(mContext, model.getHouse().getHouseInfo().getBusinessType(), model.getHouseId(), "", "", "follow");
                break;
            case R.id.ll_znms://门锁
                checkLockType("房间");
                break;
            case R.id.tv_other_fee://其他费用
                // The other-fees dialog opens only when a tenant exists and its other-deposit list
                // is non-null and non-empty; otherwise the tap does nothing.
                if (model.getTenants() != null && model.getTenants().getTenantsLeaseInfo().getOtherDepositList() != null && !model.getTenants().getTenantsLeaseInfo().getOtherDepositList().isEmpty()) {
                    new LandRoomDecFjOtherYjDialog(model.getTenants().getTenantsLeaseInfo().getOtherDepositList(), "房屋押金", this)
                            .show(this.getSupportFragmentManager(), "LandRoomDecFjOtherYjDialog");
                }
                break;
        }
    }

    //管家分配
    private void guanjiaClick() {

        final String roomDecatdd;

        if (TextUtils.isEmpty(model.getHouse().getLandlordInfo().getStewardId())) {

            // Calling equals on getPropertyAddress() throws if the address is null. An empty
            // address gives an empty label in mode 1, or "暂无管家" in mode 3.
            if (model.getHouse().getHouseInfo().getPropertyAddress().equals("")) {
                setGjDialog.getGjDialogData("", null, null, 1)
                        .show(this.getSupportFragmentManager(), "SetGjDialog");
            } else {

                final String propertyAddress, build, unitName, doorNumber;
                String str = "";
                // The address parts that are present are joined with their unit suffixes and no
                // separators. For example, address "A", building "3", unit "2" and door "101" give
                // "A3幢2单元101号". Empty parts are skipped.
                if (!TextUtils.isEmpty(model.getHouse().getHouseInfo().getPropertyAddress())) {
                    propertyAddress = model.getHouse().getHouseInfo().getPropertyAddress();
                    str += propertyAddress;
                }
                if (!TextUtils.isEmpty(model.getHouse().getHouseInfo().getBuilding())) {
                    build = model.getHouse().getHouseInfo().getBuilding();
                    str += build + "幢";
                }
                if (!TextUtils.isEmpty(model.getHouse().getHouseInfo().getUnitName())) {
                    unitName = model.getHouse().getHouseInfo().getUnitName();
                    str += unitName + "单元";
                }
                if (!TextUtils.isEmpty(model.getHouse().getHouseInfo().getDoorNumber())) {
                    doorNumber = model.getHouse().getHouseInfo().getDoorNumber();
                    str += doorNumber + "号";
                }
                roomDecatdd = str;
                setGjDialog.getGjDialogData(roomDecatdd, null, null, 1)
                        .show(this.getSupportFragmentManager(), "SetGjDialog");
            }
        } else {
            // This branch mirrors the unassigned one, using mode 3 and passing oldGj.
            if (model.getHouse().getHouseInfo().getPropertyAddress().isEmpty()) {
                setGjDialog.getGjDialogData("暂无管家", oldGj, null, 3)
                        .show(this.getSupportFragmentManager(), "SetGjDialog");
            } else {

                final String propertyAddress, build, unitName, doorNumber;
                String str = "";
                if (!TextUtils.isEmpty(model.getHouse().getHouseInfo().getPropertyAddress())) {
                    propertyAddress = model.getHouse().getHouseInfo().getPropertyAddress();
                    str += propertyAddress;
                }
                if (!TextUtils.isEmpty(model.getHouse().getHouseInfo().getBuilding())) {
                    build = model.getHouse().getHouseInfo().getBuilding();
                    str += build + "幢";
                }
                if (!TextUtils.isEmpty(model.getHouse().getHouseInfo().getUnitName())) {
                    unitName = model.getHouse().getHouseInfo().getUnitName();
                    str += unitName + "单元";
                }
                if (!TextUtils.isEmpty(model.getHouse().getHouseInfo().getDoorNumber())) {
                    doorNumber = model.getHouse().getHouseInfo().getDoorNumber();
                    str += doorNumber + "号";
                }
                roomDecatdd = str;
                setGjDialog.getGjDialogData(roomDecatdd, oldGj, null, 3)
                        .show(this.getSupportFragmentManager(), "SetGjDialog");
            }
        }
    }

    /**
     * Posts the house id to the look-info endpoint as JSON, then refreshes the screen.
     */
    private void lookInfo() {

        Map<String, Object> map = new HashMap<>();
        map.put("houseId", model.getHouseId());

        HttpUtils.post(this, HttpUrlAll.lookInfo(), new Gson().toJson(map), new HttpCallBack() {

            @Override
            public void OnFailed() {
                // Both refresh and load-more are stopped on every outcome so the refresh layout
                // never stays spinning.
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String response) {
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();
                LogUtils.getInstance().LogShowFenDuan("查看核心信息 ", response);

                ResultModel models = new Gson().fromJson(response, ResultModel.class);
                // A response that parses to null closes the screen. A code other than "200" shows
                // the server message but still continues to the refresh event and reload below.
                if (models == null) {
                    ToasterUtils.show("网络访问失败");
                    finish();
                    return;
                }
                if (!"200".equals(models.code)) {
                    ToasterUtils.show(models.message);
                }
                // Listeners are told to refresh ("AddFollow") before the data is reloaded here.
                EventBus.getDefault().post(new LandlordDetailsEventBusModel("refresh", "AddFollow"));
                initData();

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

    /**
     * preStatus starts as an empty string, and that is the value passed to setJgd unless it is
     * assigned elsewhere.
     */
    private String preStatus = "";
    private TextView tvTenantPhone;//租客电话

    private void setJgd(String preStatus) {
        Intent intent = new Intent(this, EcontractTenantDeliverMenuActivity.class);
        intent.putExtra("housingId", model.getHouseId());
        intent.putExtra("roomId", model.getId());
        intent.putExtra("storeId", model.getHouse().getHouseInfo().getStoreId());
        // An empty deliveryId is sent when there is no delivery detail yet, rather than leaving
        // the extra out.
        if (model.getDeliveryDetail() != null) {
            intent.putExtra("deliveryId", model.getDeliveryDetail().getDeliveryId());
        } else {
            intent.putExtra("deliveryId", "");
        }
        intent.putExtra("tenantsId", model.getTenants().getTenantsId());
        intent.putExtra("businessType", model.getHouse().getHouseInfo().getBusinessType());
        intent.putExtra("preStatus", preStatus);
        intent.putExtra("title", setTitleResult());
        startActivity(intent);
    }

    // 定金记录详情
    private void setDjjl() {
        Intent intent = new Intent(this, LandRoomDecQtDjjlDecNewActivity.class);
        intent.putExtra("roomId", model.getId());
        intent.putExtra("storeId", model.getHouse().getHouseInfo().getStoreId());
        // The whole model is passed as the "landlord" extra, so DataBean must stay serializable or
        // parcelable for this Intent.
        intent.putExtra("landlord", model);
        intent.putExtra("butType", model.getHouse().getHouseInfo().getBusinessType());
        startActivity(intent);
    }


}
