package com.velvorio.module_all.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.listeners.ETenantContractListener;
import com.velvorio.listeners.IntelligenceLockListener;
import com.velvorio.listeners.LandlordActionListener;
import com.velvorio.listeners.TenantDialogOneListener;
import com.velvorio.module_all.activity.yhq.AddDjqActivity;
import com.velvorio.module_all.activity.zktf.CheckOutTenantActivity;
import com.velvorio.module_all.adapter.LandlordDetailButtonAdapter;
import com.velvorio.module_all.bean.DetailsBean;
import com.velvorio.module_all.dialog.IntelligenceLockDialog;
import com.velvorio.module_all.dialog.LandRoomSetLockDialog;
import com.velvorio.module_all.dialog.TenantDialog;
import com.velvorio.module_all.dialog.TenantDialogOne;
import com.velvorio.module_zz.model.ApprovalCheckVO;
import com.velvorio.module_zz.model.ApprovalCheckVOModel;
import com.velvorio.module_zz.model.CommonDataResult;
import com.velvorio.module_zz.model.IntelligenceLockVo;
import com.velvorio.module_zz.model.ListLandlordButton;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlAll;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.MdUtils;
import com.velvorio.tools.ToasterUtils;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import java.util.ArrayList;
import java.util.List;

public class HouseDetailsActivity extends BaseActivity implements View.OnClickListener, ETenantContractListener, TenantDialogOneListener, OnRefreshLoadMoreListener {

    private DetailsBean.DataBean model = null;
    private RecyclerView rvActionButtons;
    private List<ListLandlordButton> buttonList = new ArrayList<>();
    private List<ListLandlordButton> addButttonList = new ArrayList<>();
    private List<ListLandlordButton> actionButttonList = new ArrayList<>();
    private List<ListLandlordButton> recordButttonList = new ArrayList<>();
    private int action;
    private RelativeLayout llButtonsView;
    private int isApproval = 0;
    private TextView tvTitle;

    private View ll_actions_one_iv, ll_actions_two_iv, ll_actions_zero_iv;

    /**
     * Only "0", "1" and "2" are handled; any other value does nothing. A null lockStateType throws
     * here, since equals is called on it.
     */
    private void setLockType(String lockStateType, String msgResult) {
        if (lockStateType.equals("0")) {
            new IntelligenceLockDialog(HouseDetailsActivity.this, model.getHouse().getHouseInfo().getBusinessType(), new IntelligenceLockListener() {
                @Override
                public void nextDialog(IntelligenceLockVo model) {
                    // This model is the dialog's chosen lock, not the activity field. Its id is
                    // parsed as the lock brand, so a non-numeric id throws NumberFormatException.
                    setIvLockClick("未安装", msgResult, Integer.parseInt(model.getId()));
                }
            }).show(getSupportFragmentManager(), "IntelligenceLockDialog");
        } else if (lockStateType.equals("1")) {
            // For installed locks the state code itself is passed on as the lock brand, so "1"
            // gives brand 1 and "2" gives brand 2.
            setIvLockClick("已安装", msgResult, Integer.parseInt(lockStateType));
        } else if (lockStateType.equals("2")) {
            setIvLockClick("已安装", msgResult, Integer.parseInt(lockStateType));
        }
    }

    /**
     * Builds the address title from the parts that are present. For example, address "A", building
     * "3", unit "2" and door "101" with area "B" give "A3栋2单元101号[B]". Empty parts are skipped
     * without a separator.
     */
    private String setTitleResult(DetailsBean.DataBean model) {
        String result = "";
        if (!TextUtils.isEmpty(model.getHouse().getHouseInfo().getPropertyAddress())) {
            result += model.getHouse().getHouseInfo().getPropertyAddress();
        }
        if (!TextUtils.isEmpty(model.getHouse().getHouseInfo().getBuilding())) {
            result += model.getHouse().getHouseInfo().getBuilding() + "栋";
        }
        if (!TextUtils.isEmpty(model.getHouse().getHouseInfo().getUnitName())) {
            result += model.getHouse().getHouseInfo().getUnitName() + "单元";
        }
        if (!TextUtils.isEmpty(model.getHouse().getHouseInfo().getDoorNumber())) {
            result += model.getHouse().getHouseInfo().getDoorNumber() + "号";
        }
        if (!TextUtils.isEmpty(model.getHouse().getHouseInfo().getAreaName())) {
            result += "[" + model.getHouse().getHouseInfo().getAreaName() + "]";
        }
        return result;
    }

    /**
     * Reads back whatever title is currently shown, so it only has content after tvTitle has been
     * filled. It returns "" while the view is still empty.
     */
    private String setTitleResult() {
        String result = "";
        if (TextUtils.isEmpty(tvTitle.getText().toString())) {
            return result;
        } else {
            result += tvTitle.getText().toString();
        }
        return result;
    }

    /**
     * Asks the server whether an account is set up for this business type and lock brand. It then
     * opens the lock setup dialog in "account" mode on code "300" or "number" mode on code "200".
     * Any other code shows nothing.
     */
    private void selAccount(int lockBrand) {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("businessType", model.getHouse().getHouseInfo().getBusinessType(), new boolean[0]);
        params.put("lockBrand", lockBrand, new boolean[0]);
        HttpUtils.get(HouseDetailsActivity.this, HttpUrlAll.selAccount(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String backData) {
                Logger.d("查询是否设置账号 = " + backData);
                // This local model is the response and shadows the activity field, which is why
                // the room data below is reached through HouseDetailsActivity.this.model.
                CommonDataResult model = GsonUtils.parseFromJson(backData, CommonDataResult.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // A lease type of 1 maps to lock type 1, and every other lease type maps to 2.
                int typeBusiness = 1;
                if (HouseDetailsActivity.this.model.getHouse().getHouseInfo().getLeaseType() == 1) {
                    typeBusiness = 1;
                } else {
                    typeBusiness = 2;
                }
                if ("300".equals(model.getCode())) {
                    new LandRoomSetLockDialog(HouseDetailsActivity.this, "account", HouseDetailsActivity.this.model.getHouse().getId(), HouseDetailsActivity.this.model.getId(), typeBusiness, HouseDetailsActivity.this.model.getHouse().getHouseInfo().getBusinessType(), lockBrand).show(getSupportFragmentManager(), "LandRoomSetLockDialog");
                } else if ("200".equals(model.getCode())) {
                    new LandRoomSetLockDialog(HouseDetailsActivity.this, "number", HouseDetailsActivity.this.model.getHouse().getId(), HouseDetailsActivity.this.model.getId(), typeBusiness, HouseDetailsActivity.this.model.getHouse().getHouseInfo().getBusinessType(), lockBrand).show(getSupportFragmentManager(), "LandRoomSetLockDialog");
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

    /**
     * An installed lock opens the lock list screen. A lock that is not installed first checks the
     * account through selAccount. Any other state string is ignored.
     */
    private void setIvLockClick(String lockState, String msgResult, int lockBrand) {
        if (lockState.equals("已安装")) {
            int typeBusiness = 1;
            if (model.getHouse().getHouseInfo().getLeaseType() == 1) {
                typeBusiness = 1;
            } else {
                typeBusiness = 2;
            }
            // The tenant id is passed as "" when no tenant is registered, never as null.
            String tenantsId = "";
            if (model.getTenants() != null && !TextUtils.isEmpty(model.getTenants().getTenantsId())) {
                tenantsId = model.getTenants().getTenantsId();
            }
            startActivity(new Intent(HouseDetailsActivity.this, SetLockListNewActivity.class).putExtra("housingId", model.getHouse().getId()).putExtra("tenantsId", tenantsId).putExtra("roomId", model.getId()).putExtra("msgResult", msgResult).putExtra("lockType", typeBusiness).putExtra("lockBrand", lockBrand).putExtra("businessType", model.getHouse().getHouseInfo().getBusinessType()).putExtra("title", setTitleResult()));

        } else if (lockState.equals("未安装")) {
            selAccount(lockBrand);
        }
    }

    /**
     * Remembers the chosen action group, then shows or hides the button panel for it.
     */
    public void showButtonsDialog(int action) {
        this.action = action;
        setActions(action);
    }

    /**
     * Each call toggles the panel, so calling twice with the same type hides it again. The list is
     * rebuilt even when the panel is being hidden.
     */
    public void setActions(int typeMsg) {
        updateButtonsData(typeMsg);

        if (llButtonsView.getVisibility() == View.VISIBLE) {
            llButtonsView.setVisibility(View.GONE);
        } else {
            llButtonsView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Types 1, 2 and 3 select the add, action and record button lists and mark the matching
     * indicator. Any other value hides the panel. setActions then toggles it, so an unknown type
     * can end up showing an empty panel.
     */
    private void updateButtonsData(int typeMsg) {
        action = typeMsg;
        // All indicators are cleared first so that at most one is visible after the switch.
        ll_actions_two_iv.setVisibility(View.GONE);
        ll_actions_one_iv.setVisibility(View.GONE);
        ll_actions_zero_iv.setVisibility(View.GONE);
        if (typeMsg == 1) {
            // buttonList becomes the same list object as the selected group, not a copy.
            buttonList = addButttonList;
            ll_actions_one_iv.setVisibility(View.VISIBLE);
            setButtons();
        } else if (typeMsg == 2) {
            buttonList = actionButttonList;
            ll_actions_two_iv.setVisibility(View.VISIBLE);
            setButtons();
        } else if (typeMsg == 3) {
            buttonList = recordButttonList;
            ll_actions_zero_iv.setVisibility(View.VISIBLE);
            setButtons();
        } else {
            llButtonsView.setVisibility(View.GONE);
        }
    }

    public void setButtons() {
        // The grid uses 4 columns. A new adapter is created on every call, which resets any scroll
        // and item state.
        GridLayoutManager staggeredGridLayoutManager = new GridLayoutManager(this, 4);
        rvActionButtons.setLayoutManager(staggeredGridLayoutManager);
        LandlordDetailButtonAdapter actionButtonsAdapter = new LandlordDetailButtonAdapter(buttonList, this, R.layout.adapter_landlord_detail_button, actionListener);
        rvActionButtons.setAdapter(actionButtonsAdapter);
    }

    LandlordActionListener actionListener;

    private void updateTenant() {
        // Editing a tenant is only allowed while the room is leased (isLease == 1) and the user
        // holds the tenant update permission.
        if (model.getIsLease() == 1) {
            if (checkPermission("|agent_housing_tenant_update|")) {
                Intent intent = new Intent(HouseDetailsActivity.this, AddTenantActivity.class);
                intent.putExtra("landlord", model);
                intent.putExtra("msg", "修改租客");
                intent.putExtra("isApproval", isApproval);
                intent.putExtra("isEarnestRent", "2");
                startActivity(intent);
            } else {
                ToasterUtils.show(getString(R.string.auth_tip));
            }
        } else {
            ToasterUtils.show("当前为未租，不能修改租客，请先登记租客后再操作！");
        }

    }

    // Returns false (after a toast) when the room's current state blocks the requested status change
    private Boolean setDZT(String msg) {
        Boolean canFlag = false;
        // Each target status is blocked by whichever conflicting state the room already has:
        // frozen, pending move-out (expectOutType 1) or pending sublet (status 2). Only the first
        // conflict found is reported. Unknown messages pass through as true.
        switch (msg) {
            case "设为冻结":
                if (model.getIsFreeze() != null && model.getIsFreeze() == 1) {
                    ToasterUtils.show("请先取消冻结");
                    return canFlag;
                } else {
                    // Freezing a room with no tenant is allowed. The move-out and sublet checks
                    // only apply when a tenant exists.
                    if (model.getTenants() != null) {
                        if (model.getTenants().getExpectOutType() != null && model.getTenants().getExpectOutType() == 1) {
                            ToasterUtils.show("请先取消待退");
                            return canFlag;

                        } else if (model.getStatus() != null && model.getStatus() == 2) {
                            ToasterUtils.show("请先取消待转租");
                            return canFlag;

                        }
                    }
                }

                break;
            case "设为待转":
                if (model.getTenants() != null) {
                    if (model.getStatus() != null && model.getStatus() == 2) {
                        ToasterUtils.show("请先取消待转租");
                        return canFlag;
                    } else if (model.getIsFreeze() != null && model.getIsFreeze() == 1) {
                        ToasterUtils.show("请先取消冻结");
                        return canFlag;
                    } else {
                        if (model.getTenants().getExpectOutType() != null && model.getTenants().getExpectOutType() == 1) {
                            ToasterUtils.show("请先取消待退");
                            return canFlag;
                        }
                    }

                } else {
                    ToasterUtils.show("请先登记租客");
                    return canFlag;
                }
                break;
            case "设为待退":
                if (model.getTenants() != null) {
                    if (model.getTenants().getExpectOutType() != null && model.getTenants().getExpectOutType() == 1) {
                        ToasterUtils.show("请先取消待退");
                        return canFlag;
                    } else if (model.getIsFreeze() != null && model.getIsFreeze() == 1) {
                        ToasterUtils.show("请先取消冻结");
                        return canFlag;
                    } else if (model.getStatus() != null && model.getStatus() == 2) {
                        ToasterUtils.show("请先取消待转租");
                        return canFlag;
                    }
                } else {
                    ToasterUtils.show("请先登记租客");
                    return canFlag;
                }
                break;
        }
        return true;
    }

    private void toBeWithDj(String name) {
        // The freeze permission is checked only when isFreeze is non-null and not 1. Unfreezing
        // skips the check. A null isFreeze skips the check here but throws on unboxing below.
        if (model.getIsFreeze() != null && model.getIsFreeze() != 1) {
            if (!checkPermission("|agent_freeze_room|")) {
                ToasterUtils.show(getString(R.string.auth_tip));
                return;
            }
        }
        Intent it;
        it = new Intent(HouseDetailsActivity.this, LandRoomToBeWithDjActivity.class);
        it.putExtra("landlord", model);
        // The target screen's label is the opposite of the current state, so a frozen room offers
        // "取消冻结".
        if (model.getIsFreeze() == 1) {
            it.putExtra("name", "取消冻结");
        } else {
            it.putExtra("name", "设为冻结");

        }
        it.putExtra("businessType", model.getHouse().getHouseInfo().getBusinessType());
        startActivity(it);
    }


    /**
     * tag is sent to the server as the approval type. saleNum then picks the follow-up action once
     * the server returns "200". isFreeze routes rent, renewal and deposit through checkFreeze
     * instead of starting them directly.
     */
    public void checkApprovals(String tag, String saleNum, Integer isFreeze) {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("businessType", this.model.getHouse().getHouseInfo().getBusinessType(), new boolean[0]);
        params.put("checkRoomId", this.model.getId(), new boolean[0]);
        params.put("housingId", this.model.getHouseId(), new boolean[0]);
        params.put("type", tag, new boolean[0]);

        HttpUtils.get(this, HttpUrlW.checkApprovals(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String backData) {
                Logger.d("验证房源下待审批数据，对应业务不能操作 = " + backData);
                ApprovalCheckVOModel model = GsonUtils.parseFromJson(backData, ApprovalCheckVOModel.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                ApprovalCheckVO data = model.getData();
                if ("200".equals(model.getCode())) {
                    if (data != null && data.getIsApproval() != null) {
                        // The approval flag is stored for the next screens and stays unchanged
                        // when the response has no flag.
                        isApproval = data.getIsApproval();
                    }
                    // saleNum must be non-null, and values other than those listed do nothing.
                    if (saleNum.equals("rent")) {
                        if (isFreeze != null && isFreeze == 1) {
                            checkFreeze("rent");
                        } else {
                            addTenant();
                        }

                    } else if (saleNum.equals("checkout")) {
                        if (HouseDetailsActivity.this.model.getIsLease() == 0) {
                            new TenantDialog(30, "请先登记租客").show(getSupportFragmentManager(), "TenantDialog");
                        } else {
                            tenantCheckOut();
                        }
                    } else if (saleNum.equals("trenewal")) {
                        if (isFreeze != null && isFreeze == 1) {
                            checkFreeze("trenewal");
                        } else {
                            tenantRenewal();
                        }
                    } else if (saleNum.equals("earnest")) {
                        if (isFreeze != null && isFreeze == 1) {
                            checkFreeze("earnest");
                        } else {
                            addTenantDeposit();
                        }
                    } else if (saleNum.equals("discount")) {
                        startActivity(new Intent(HouseDetailsActivity.this, AddDjqActivity.class)
                                .putExtra("housingId", HouseDetailsActivity.this.model.getHouseId())
                                .putExtra("roomId", HouseDetailsActivity.this.model.getId())
                                .putExtra("tenantsId", HouseDetailsActivity.this.model.getTenants().getTenantsId())
                                .putExtra("businessType", HouseDetailsActivity.this.model.getHouse().getHouseInfo().getBusinessType())
                                .putExtra("msgResult", "详情"));
                    }
                } else {
                    // A non-200 code means a pending approval blocks the action. The dialog
                    // appears only when the blocking record is included; otherwise nothing is
                    // shown.
                    if (data != null && data.getNotPassVO() != null) {
                        String createrName = "";
                        String message = "";
                        if (!TextUtils.isEmpty(data.getNotPassVO().getCreaterName())) {
                            createrName = data.getNotPassVO().getCreaterName();
                        }
                        message = model.getMessage() + " 提交人: " + createrName + ", 发起审核时间为：" + data.getNotPassVO().getCreateTime() + "。你可前往“业务审批”中查看此数据。";
                        new TenantDialogOne(33, MdUtils.getInstance().getJjSpJumpListener(HouseDetailsActivity.this, "我的发起"), message).show(getSupportFragmentManager(), "TenantDialogOne");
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

    /**
     * The lease state is checked again here because this method can be reached without going
     * through checkApprovals.
     */
    private void tenantCheckOut() {
        if (model.getIsLease() == 0) {
            new TenantDialog(30, "请先登记租客").show(getSupportFragmentManager(), "TenantDialog");
        } else {
            if (checkPermission("|agent_room_tenant_change_house|")) {
                Intent intent = new Intent(HouseDetailsActivity.this, CheckOutTenantActivity.class);
                intent.putExtra("housingId", model.getHouseId());
                intent.putExtra("roomId", model.getId());
                intent.putExtra("businessType", model.getHouse().getHouseInfo().getBusinessType());
                intent.putExtra("tenantsId", model.getTenants().getTenantsId());
                intent.putExtra("isApproval", isApproval);
                intent.putExtra("title", setTitleResult());
                startActivity(intent);
            } else {
                ToasterUtils.show(getString(R.string.auth_tip));
            }

        }

    }


}
