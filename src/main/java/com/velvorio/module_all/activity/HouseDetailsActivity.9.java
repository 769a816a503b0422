package com.velvorio.module_all.activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.velvorio.BaseActivity;
import com.velvorio.listeners.ETenantContractListener;
import com.velvorio.listeners.TenantBillConfirmListener;
import com.velvorio.listeners.TenantDialogOneListener;
import com.velvorio.module_all.bean.DetailsBean;
import com.velvorio.module_all.dialog.LandRoomAddDjDialog;
import com.velvorio.module_all.dialog.TenantDialog;
import com.velvorio.module_all.dialog.TenantDialogOne;
import com.velvorio.module_all.dialog.TenantInfoXyDialog;
import com.velvorio.module_all.dialog.TobeWithDjErrorDialog;
import com.velvorio.module_qtg.business.room.contract.QtgETenantContractActivity;
import com.velvorio.module_zz.business.room.contract.ETenantContractNewOneActivity;
import com.velvorio.module_zz.model.CheckFreezeRoomDTO;
import com.velvorio.module_zz.model.CheckFreezeVOModel;
import com.velvorio.module_zz.model.CommonWorkResult;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrl;
import com.velvorio.net.HttpUrlAll;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.CommonUtils;
import com.velvorio.tools.Constant;
import com.velvorio.tools.ConvertUtil;
import com.velvorio.tools.DateUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.PreferencesUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.tools.WeChatShareUtils;
import com.velvorio.view.PermissionDescPop;
import com.velvorio.view.ShareBottomDialog;
import com.velvorio.view.ShareDialogListener;
import com.google.gson.Gson;
import com.huawei.hms.framework.common.ContextCompat;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HouseDetailsActivity extends BaseActivity implements View.OnClickListener, ETenantContractListener, TenantDialogOneListener, OnRefreshLoadMoreListener {

    private PermissionDescPop permissionDescPop;
    private DetailsBean.DataBean model = null;
    private String roomId;
    private TextView tvTitle;
    private WeChatShareUtils weChatShareUtils;
    private List<String> roomPicture = new ArrayList<>();
    private Integer sealUseType = 1;
    private int isApproval = 0;

    /**
     * 验证房间是否冻结，未冻结时按 saleNum 继续操作<br>
     * 出租 saleNum = rent<br>
     * 签约 saleNum = signing<br>
     * 出租续约：saleNum = trenewal<br>
     * 定金 saleNum = earnest<br>
     */
    private void checkFreeze(String saleNum) {
        CheckFreezeRoomDTO params = new CheckFreezeRoomDTO();
        params.setHousingId(model.getHouseId());
        params.setRoomId(model.getId());
        params.setBusinessType(model.getHouse().getHouseInfo().getBusinessType());
        // Every call from this screen uses freeze type 2. Only saleNum changes between the
        // actions.
        params.setFreezeType(2);
        params.setSaleNum(saleNum);
        HttpUtils.post(this, HttpUrl.checkFreeze(), new Gson().toJson(params), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String results) {
                Logger.d("checkFreeze-验证房间冻结:" + results);
                // This local model shadows the room model field. The branches below reach the room
                // through HouseDetailsActivity.this.model.
                CheckFreezeVOModel model = GsonUtils.parseFromJson(results, CheckFreezeVOModel.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                } else if (!"200".equals(model.getCode())) {
                    ToasterUtils.show(model.getMessage());
                    return;
                }
                if ("200".equals(model.getCode())) {
                    // A frozen room only shows the freeze reason and sale type from the server.
                    // None of the four actions runs while isFreeze is 1.
                    if (model.getData().getIsFreeze() == 1) {
                        TobeWithDjErrorDialog errorDialog = new TobeWithDjErrorDialog(HouseDetailsActivity.this, model.getData().getSaleStr(), model.getData().getFreezeCause());
                        errorDialog.show(getSupportFragmentManager(), "TobeWithDjErrorDialog");
                    } else {
                        // saleNum has to be one of the four values in the javadoc. Any other value
                        // passes the freeze check and does nothing.
                        if (saleNum.equals("rent")) {
                            addTenant();
                        } else if (saleNum.equals("signing")) {
                            // Signing and renewal both need a registered tenant, and isLease == 0
                            // means there is none. Deposit and rent skip this check.
                            if (HouseDetailsActivity.this.model.getIsLease() == 0) {
                                new TenantDialog(30, "请先登记租客").show(getSupportFragmentManager(), "TenantDialog");
                            } else {
                                getDefaultTemplate();
                            }
                        } else if (saleNum.equals("trenewal")) {
                            if (HouseDetailsActivity.this.model.getIsLease() == 0) {
                                new TenantDialog(30, "请先登记租客").show(getSupportFragmentManager(), "TenantDialog");
                            } else {
                                tenantRenewal();
                            }
                        } else if (saleNum.equals("earnest")) {
                            addTenantDeposit();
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

    private void addTenantDeposit() {
        // A room with no pricing cannot take a deposit. The low price must not exceed the pricing.
        // Both values are parsed as doubles, so any string that is not a number fails here.
        if (model.getPricingMoney() != null) {
            if (model.getLowprice() != null && Double.parseDouble(model.getLowprice()) > Double.parseDouble(model.getPricingMoney())) {
                ToasterUtils.show("公司规则，底价不能高于定价，高于定价不能登记定金或登记租客");
                return;
            }
            // A null or non-positive isLease counts as unleased. A deposit is then refused only
            // when emoneyStatus is 1.
            if (model.getIsLease() == null || model.getIsLease() <= 0) {
                if (model.getEmoneyStatus() == 1) {
                    ToasterUtils.show("该房源已添加定金");
                    return;
                }
                Intent intent = new Intent(this, AddTenantDepositActivity.class);
                intent.putExtra("isApproval", isApproval);
                intent.putExtra("landlord", model);
                intent.putExtra("title", tvTitle.getText().toString());
                startActivity(intent);
            } else {
                // A leased room asks for confirmation in LandRoomAddDjDialog before the deposit
                // screen opens. The emoneyStatus check does not run on this path.
                new LandRoomAddDjDialog(new TenantBillConfirmListener() {
                    @Override
                    public void confirm(String msg) {
                        Intent intent = new Intent(HouseDetailsActivity.this, AddTenantDepositActivity.class);
                        intent.putExtra("isApproval", isApproval);
                        intent.putExtra("landlord", model);
                        intent.putExtra("title", tvTitle.getText().toString());
                        startActivity(intent);
                    }
                }).show(getSupportFragmentManager(), "LandRoomAddDjDialog");
            }
        } else {
            ToasterUtils.show("公司规则，没有定价的情况下不能登记定金或登记租客");
        }
    }

    private void tenantRenewal() {
        // isLease is unboxed here. This is the same tenant check as in checkFreeze, repeated
        // because this method can be reached without going through checkFreeze.
        if (model.getIsLease() == 0) {
            new TenantDialog(30, "请先登记租客").show(getSupportFragmentManager(), "TenantDialog");
            return;
        }

        // Renewal needs the sublet-renew permission. A tenant record with a non-empty tenantsId is
        // also required, since it is the only parameter sent to checkRenewal.
        if (checkPermission("|agent_room_tenant_sublet_renew|")) {
            HttpParams params = HttpUtils.getHttpParams();
            if (model.getTenants() == null) {
                new TenantDialog(30, "请先登记租客").show(getSupportFragmentManager(), "TenantDialog");
                return;
            }
            if (TextUtils.isEmpty(model.getTenants().getTenantsId())) {
                new TenantDialog(30, "请先登记租客").show(getSupportFragmentManager(), "TenantDialog");
                return;
            }
            params.put("tenantsId", model.getTenants().getTenantsId());
            HttpUtils.get(this, HttpUrlAll.checkRenewal(), params, new HttpCallBack() {
                @Override
                public void OnFailed() {
                    ToasterUtils.show("网络连接出错");
                }

                @Override
                public void OnSucceess(String results) {
                    Logger.d("租客是否可以续约 = " + results);
                    // This local model shadows the activity's room model. Room data must be read
                    // as HouseDetailsActivity.this.model. The code does not test whether parsing
                    // returned null.
                    CommonWorkResult model = GsonUtils.parseFromJson(results, CommonWorkResult.class);
                    if ("200".equals(model.getCode())) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.add(Calendar.DATE, 1);

                        Date time = calendar.getTime();
                        // Both dates are yyyy-MM-dd strings. The gap runs from the lease end date
                        // to tomorrow, which is today plus one day, with the unit set by
                        // DateUtils.getDistanceTime. Past 60 units, the expiry dialog is shown
                        // before the renewal screen opens. At or below 60, the renewal screen
                        // opens at once.
                        long distanceTime = DateUtils.getDistanceTime(HouseDetailsActivity.this.model.getTenants().getTenantsLeaseInfo().getLeaseEndTime(), getTime(time));
                        Calendar calendar2 = Calendar.getInstance();
                        // The shown date is the day after the lease ends, so a lease ending
                        // 2024-03-31 shows 2024-04-01. The end time must parse as yyyy-MM-dd, or
                        // string2Date cannot build the Calendar.
                        calendar2.setTime(DateUtils.string2Date(HouseDetailsActivity.this.model.getTenants().getTenantsLeaseInfo().getLeaseEndTime(), "yyyy-MM-dd"));
                        calendar2.add(Calendar.DATE, 1);
                        String time2 = getTime(calendar2.getTime());

                        if (distanceTime > 60) {
                            new TenantInfoXyDialog(new TenantBillConfirmListener() {
                                @Override
                                public void confirm(String msg) {
                                    Intent intent = new Intent(HouseDetailsActivity.this, AddTenantActivity.class);
                                    intent.putExtra("landlord", HouseDetailsActivity.this.model);
                                    intent.putExtra("isApproval", isApproval);
                                    intent.putExtra("msg", "租客续约");
                                    intent.putExtra("isEarnestRent", "2");
                                    intent.putExtra("butType", HouseDetailsActivity.this.model.getHouse().getHouseInfo().getBusinessType());
                                    HouseDetailsActivity.this.startActivity(intent);
                                }
                            }, time2, ConvertUtil.convertToTime(distanceTime)).show(getSupportFragmentManager(), "TenantInfoXyDialog");
                        } else {
                            Intent intent = new Intent(HouseDetailsActivity.this, AddTenantActivity.class);
                            intent.putExtra("landlord", HouseDetailsActivity.this.model);
                            intent.putExtra("isApproval", isApproval);
                            intent.putExtra("msg", "租客续约");
                            intent.putExtra("isEarnestRent", "2");
                            intent.putExtra("butType", HouseDetailsActivity.this.model.getHouse().getHouseInfo().getBusinessType());
                            HouseDetailsActivity.this.startActivity(intent);
                        }
                    } else if ("300".equals(model.getCode())) {
                        new TenantDialogOne(50, HouseDetailsActivity.this).show(getSupportFragmentManager(), "TenantDialogOne");
                    } else {
                        ToasterUtils.show(model.getMessage());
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
        } else {
            ToasterUtils.show(this.getString(com.velvorio.R.string.auth_tip));
        }
    }

    private String getTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        // This uses the default locale and time zone. The yyyy-MM-dd output must match the format
        // the lease end time is stored in, because DateUtils compares the two.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    private void addTenant() {
        Intent intent = new Intent(this, ImageIdentifyActivity.class);
        intent.putExtra("landlord", model);
        intent.putExtra("msg", "登记租客");
        intent.putExtra("isApproval", isApproval);
        intent.putExtra("isEarnestRent", "2");
        intent.putExtra("type", "房间");
        startActivity(intent);
    }

    private void callPhone(final String text) {
        // The literal "无" is also treated as no number.
        if (TextUtils.isEmpty(text) || text.equals("无")) {
            ToasterUtils.show("拨打的手机号码不能为空");
            return;
        }
        // The explanation popup appears only when the permission is not yet granted. It is
        // dismissed in both permission callbacks, whatever the outcome.
        if (!ContextCompat.checkSelfPermission(this, "android.permission.CALL_PHONE")) {
            permissionDescPop = new PermissionDescPop(this, 9);
            new XPopup.Builder(this)
                    .isCenterHorizontal(true)
                    .asCustom(permissionDescPop)
                    .show();
        }
        SoulPermission.getInstance().checkAndRequestPermissions(
                Permissions.build("android.permission.CALL_PHONE"),
                new CheckRequestPermissionsListener() {
                    @Override
                    public void onAllPermissionOk(Permission[] allPermissions) {
                        if (permissionDescPop != null) {
                            if (permissionDescPop.isShow()) {
                                permissionDescPop.dismiss();
                            }
                        }
                        CommonUtils.call(HouseDetailsActivity.this, text);
                    }

                    @Override
                    public void onPermissionDenied(Permission[] refusedPermissions) {
                        if (permissionDescPop != null) {
                            if (permissionDescPop.isShow()) {
                                permissionDescPop.dismiss();
                            }
                        }
                        ToasterUtils.show("您拒绝了相关权限的使用，无法进行该操作");
                    }
                });
    }

    /**
     * 显示微信分享菜单
     */
    private void ShowSharePopup() {
        ShareBottomDialog shareBottomDialog = new ShareBottomDialog(this, new ShareDialogListener() {
            @Override
            public void setOnShareClickListener(int type, Boolean binBoo) {
                // Share type 1 sends with scene 0 and type 2 with scene 1. Any other type does
                // nothing.
                if (type == 1) {
                    fun_handleShare1(0);
                } else if (type == 2) {
                    fun_handleShare1(1);
                }
            }
        });
        shareBottomDialog.showPopupWindow();
    }

    // 将房间分享链接发送到微信
    private void fun_handleShare1(int intScene) {
        if (weChatShareUtils.isSupportWX()) {
            String uname = PreferencesUtils.getString(this, "MyMsg-name");
            String umobile = PreferencesUtils.getString(this, "MyMsg-phone");
            // The name and phone from preferences are joined into the URL as they are, with no
            // encoding. Missing values produce whatever PreferencesUtils returns.
            String url = Constant.SERVER_PATH + "/qgfmobile/templates/roomShare.html?&roomId=" + roomId + "&userName=" + uname + "&phone=" + umobile;
            String title = setTitleResult(model);
            // The text has the title, then room counts such as 2室1厅1厨1卫, then the monthly rent
            // only when leasePrice is not null.
            String content = title + "  " + model.getHouse().getHouseInfo().getBedroom() + "室" + model.getHouse().getHouseInfo().getLivingRoom() + "厅" + model.getHouse().getHouseInfo().getKitchen() + "厨" + model.getHouse().getHouseInfo().getBathroom() + "卫";
            if (model.getLeasePrice() != null) {
                content += model.getLeasePrice() + "元/月";
            }
            // This copy is needed because the Glide callback can only capture effectively final
            // locals, and content is reassigned above.
            String finalContent = content;
            if (roomPicture != null && !roomPicture.isEmpty()) {
                // Only the first picture is used, with the "!ckthumb-w128" suffix added to its
                // URL. If that load fails, nothing is shared.
                Glide.with(this)
                        .asBitmap()
                        .load(roomPicture.get(0) + "!ckthumb-w128")
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                weChatShareUtils.shareUrl(url, finalContent, resource, "", intScene);
                            }

                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                            }
                        });
            } else {
                // A room with no pictures uses the bundled default image as the thumbnail.
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), com.velvorio.R.mipmap.share_defalut_pic);
                weChatShareUtils.shareUrl(url, content, bitmap, "", intScene);
            }

        } else {
            ToasterUtils.show("手机上微信版本不支持分享功能");
        }
    }

    @Override
    public int getLayoutResource() {
        return com.velvorio.R.layout.activity_house_details;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This checks registration before unregistering, so the call is skipped when the activity
        // was never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void confirmClickListener(String contractNo) {
        if (!checkPermission("|agent_look_contract|")) {
            ToasterUtils.show(this.getString(com.velvorio.R.string.auth_tip));
            return;
        }
        // sealUseType 1 opens the QTG contract screen and needs the tenant lease deal type. Type 2
        // opens the newer contract screen, keyed by business type. Any other value opens nothing.
        if (sealUseType == 1) {
            Intent intent = new Intent(this, QtgETenantContractActivity.class);
            intent.putExtra("pos", "合同详情");
            intent.putExtra("contractId", contractNo);
            intent.putExtra("leaseType", model.getTenants().getTenantsLeaseInfo().getDealType());
            startActivity(intent);
        } else if (sealUseType == 2) {
            Intent intent = new Intent(this, ETenantContractNewOneActivity.class);
            intent.putExtra("pos", "合同详情");
            intent.putExtra("businessType", model.getHouse().getHouseInfo().getBusinessType());
            intent.putExtra("contractId", contractNo);
            startActivity(intent);
        }
    }

    @Override
    public void setOnClickDialogListener(int type, Boolean binBoo) {
        // Only type 33 with a true flag opens SpMainActivity. A null binBoo would throw on
        // unboxing.
        if (type == 33 && binBoo) {
            Intent intent = new Intent(this, SpMainActivity.class);
            startActivity(intent);
        }
    }

    public boolean isHttpOrHttps(String urlStr) {
        // This check is case-sensitive and throws on null.
        return urlStr.startsWith("http://") || urlStr.startsWith("https://");
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads the whole page. Load-more does nothing.
        initData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }
}
