/*
 * Shows a paged list of the user's repair orders and keeps each row in step with what later
 * screens and dialogs report back. initView binds the views and hands off to initData, which wires
 * the adapter over dtoList, registers for EventBus events and loads page 1. Every load goes
 * through repairList, which builds its query with setParams from pageNum and the last filter
 * object received. Row taps and row buttons record the row in repairPos. EventBus messages from
 * the detail, audit, hand-in and visit screens then patch that row in place or reload page 1.
 */
package com.velvorio.module_zz.business.repair;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velvorio.BaseFragment;
import com.velvorio.R;
import com.velvorio.listeners.RepairParamsListener;
import com.velvorio.listeners.TenantDialogOneListener;
import com.velvorio.module_all.adapter.RepairListAdapter;
import com.velvorio.module_all.dialog.LockJlPasswordDtDialog;
import com.velvorio.module_all.dialog.RepairHfDialog;
import com.velvorio.module_all.dialog.SetLockListErrorDialog;
import com.velvorio.module_all.dialog.TenantDialog;
import com.velvorio.module_all.dialog.TenantDialogOne;
import com.velvorio.module_zz.model.CommonWorkResult;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.QueryRepairOrderDTO;
import com.velvorio.module_zz.model.RepairOrderVO;
import com.velvorio.module_zz.model.RepairOrderVOModel;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.PreferencesUtils;
import com.velvorio.tools.ToasterUtils;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//我的维修
public class RepairMyFragment extends BaseFragment implements View.OnClickListener, OnRefreshLoadMoreListener, RepairParamsListener {

    //上边合计
    private LinearLayout llSum;
    //总条数
    private TextView tvSum;
    //刷新控件
    private SmartRefreshLayout ptrlList;
    //列表
    private RecyclerView repairRv;
    /**
     * Built over dtoList, so rows added to or cleared from dtoList only appear after one of the
     * notify calls.
     */
    private RepairListAdapter adapter;
    //搜索参数
    private QueryRepairOrderDTO repairOrderDTO;

    /**
     * One-based page index sent to the server; each page holds 20 rows, so pageNum 3 asks for rows
     * 41 to 60.
     */
    private int pageNum = 1;

    /**
     * Backing list for the adapter: page 1 replaces its contents and later pages append to it.
     */
    private List<RepairOrderVO> dtoList = new ArrayList<>();

    /**
     * Position of the row last tapped or acted on, with -1 meaning none; every event handler and
     * updateReceive check it before touching adapter data.
     */
    private int repairPos = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_repair_my;
    }

    @Override
    protected void initView() {
        llSum = (LinearLayout) findViewById(R.id.ll_sum);
        tvSum = (TextView) findViewById(R.id.tv_sum);
        ptrlList = (SmartRefreshLayout) findViewById(R.id.ptrl_list);
        repairRv = (RecyclerView) findViewById(R.id.repair_rv);
        // initData dereferences repairRv and ptrlList, so it must run after the views above are
        // bound.
        initData();
    }

    private void initData() {
        repairRv.setLayoutManager(new LinearLayoutManager(proConText));
        adapter = new RepairListAdapter(R.layout.adapter_repair_list_item, dtoList, this);
        repairRv.setAdapter(adapter);

        ptrlList.setOnRefreshLoadMoreListener(this);

        // EventBus raises an error when the same subscriber registers twice, so registration is
        // checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The first load runs before any filter event, so it requests page 1 with only isMy=1.
        repairList();

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Kept so the events RepairDetailActivity posts on return can find the row they
                // refer to.
                repairPos = position;

                // Builds the address shown on the detail screen. Business type 1 appends the room
                // plus "号" (property "A", room "101" gives "A101号"). Type 3 appends the room in 【】
                // brackets, or 【公区】 ("public area") when the room is empty. Any other type sends
                // the property name alone.
                String address = dtoList.get(position).getPropertyName();
                if (dtoList.get(position).getBusinessType() == 1) {
                    if (!TextUtils.isEmpty(dtoList.get(position).getRoomNumber())) {
                        address = address + dtoList.get(position).getRoomNumber() + "号";
                    }
                } else if (dtoList.get(position).getBusinessType() == 3) {
                    if (!TextUtils.isEmpty(dtoList.get(position).getRoomNumber())) {
                        address = address + "【" + dtoList.get(position).getRoomNumber() + "】";
                    } else {
                        address = address + "【公区】";
                    }
                }

                // The detail screen gets the order id and the address built above.
                startActivity(new Intent(proConText, RepairDetailActivity.class)
                        .putExtra("repairId", dtoList.get(position).getRepairId())
                        .putExtra("address", address));
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData, so the fragment stops receiving events once
        // destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Accepts a new filter only when its isMy is non-empty, otherwise the event is ignored. A new
     * filter replaces the stored one and restarts from page 1, which clears the list on success.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(QueryRepairOrderDTO repairOrderDTO) {
        if (repairOrderDTO != null && !TextUtils.isEmpty(repairOrderDTO.getIsMy())) {
            this.repairOrderDTO = repairOrderDTO;
            pageNum = 1;
            repairList();
        }
    }

    /**
     * Routes on getResult (the screen that posted) and then on getMsg; a case's message must match
     * exactly or nothing happens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(EventBusModel eventBusModel) {
        switch (eventBusModel.getResult()) {
            case "RepairDetailActivity":
                // "任务领取" (task claimed) writes the event's ID as the row's receiver without
                // reloading the list.
                if (eventBusModel.getMsg().equals("任务领取")) {
                    if (repairPos != -1) {
                        adapter.getData().get(repairPos).setReceiverId(eventBusModel.getID());
                        adapter.notifyItemChanged(repairPos);
                    }
                } else if (eventBusModel.getMsg().equals("删除维修记录")) {
                    if (repairPos != -1) {
                        adapter.getData().remove(repairPos);
                        adapter.notifyItemRemoved(repairPos);
                        adapter.notifyItemRangeChanged(repairPos, adapter.getData().size());
                    }
                } else if (eventBusModel.getMsg().equals("转交工单")) {
                    // "转交工单" (order handed over) reloads page 1 rather than patching the row.
                    pageNum = 1;
                    repairList();
                }
                break;
            case "RepairAddJzActivity":
                //交差信息发送成功
                if (eventBusModel.getMsg().equals("finish")) {
                    if (repairPos != -1) {
                        adapter.getData().get(repairPos).setDeliverStatus(eventBusModel.getStatus());
                        adapter.notifyItemChanged(repairPos);
                    }
                }
                break;
            case "RepairHfDialog":
                // When the visit dialog closes, its status becomes the row's visitStatus.
                if (eventBusModel.getMsg().equals("dismiss")) {
                    if (repairPos != -1) {
                        adapter.getData().get(repairPos).setVisitStatus(eventBusModel.getStatus());
                        adapter.notifyItemChanged(repairPos);
                    }
                }
                break;
            case "RepairAddShActivity":
                // "审核维修" (repair audited) stores the new status and relabels the row: 0 becomes
                // "未审核" (not audited), 1 "已审核" (audited) and 2 "已驳回" (rejected). Any other value
                // keeps the old label.
                if (eventBusModel.getMsg().equals("审核维修")) {
                    if (repairPos != -1) {
                        adapter.getData().get(repairPos).setStatus(eventBusModel.getStatus());

                        if (eventBusModel.getStatus() == 0) {
                            adapter.getData().get(repairPos).setStatusName("未审核");
                        } else if (eventBusModel.getStatus() == 1) {
                            adapter.getData().get(repairPos).setStatusName("已审核");
                        } else if (eventBusModel.getStatus() == 2) {
                            adapter.getData().get(repairPos).setStatusName("已驳回");
                        }

                        adapter.notifyItemChanged(repairPos);
                    }
                }
                break;
            case "RepairAddActivity":
                // A newly added repair can belong anywhere in the list, so it reloads from page 1.
                if (eventBusModel.getMsg().equals("finish")) {
                    pageNum = 1;
                    repairList();
                }
                break;
        }
    }

    private HttpParams setParams() {
        // The page size is fixed at 20, matching the paging arithmetic in pageNum.
        HttpParams params = HttpUtils.getHttpParams();
        params.put("pageNum", pageNum);
        params.put("pageSize", 20);
        // Copies every filter field from the stored object, so a later filter fully replaces the
        // earlier one rather than merging with it.
        if (repairOrderDTO != null) {
            params.put("isMy", repairOrderDTO.getIsMy());
            params.put("ascription", repairOrderDTO.getAscription());
            params.put("assess", repairOrderDTO.getAssess());
            params.put("building", repairOrderDTO.getBuilding());
            params.put("businessType", repairOrderDTO.getBusinessType());
            params.put("cityId", repairOrderDTO.getCityId());
            params.put("deliverStatus", repairOrderDTO.getDeliverStatus());
            params.put("doorNumber", repairOrderDTO.getDoorNumber());
            params.put("endTime", repairOrderDTO.getEndTime());
            params.put("fast", repairOrderDTO.getFast());
            params.put("groupId", repairOrderDTO.getGroupId());
            params.put("houseArea", repairOrderDTO.getHouseArea());
            params.put("housingId", repairOrderDTO.getHousingId());
            params.put("isReceiver", repairOrderDTO.getIsReceiver());
            params.put("month", repairOrderDTO.getMonth());
            params.put("propertyAdrr", repairOrderDTO.getPropertyAdrr());
            params.put("registrantId", repairOrderDTO.getRegistrantId());
            params.put("repairmanId", repairOrderDTO.getRepairmanId());
            params.put("roomId", repairOrderDTO.getRoomId());
            params.put("source", repairOrderDTO.getSource());
            params.put("startTime", repairOrderDTO.getStartTime());
            params.put("status", repairOrderDTO.getStatus());
            params.put("storeId", repairOrderDTO.getStoreId());
            params.put("tenantsId", repairOrderDTO.getTenantsId());
            params.put("unitName", repairOrderDTO.getUnitName());
            params.put("visitStatus", repairOrderDTO.getVisitStatus());
        } else {
            // Without a filter, only the user's own orders are requested.
            params.put("isMy", 1);
        }
        return params;
    }

    private void repairList() {
        // The callback below handles the spinner, the refresh indicators, the page rollback and
        // list merging; all loads share it.
        HttpUtils.get(proConText, HttpUrlW.repairList(), setParams(), new HttpCallBack() {
            @Override
            public void Before() {
                // The spinner is skipped when the host activity is gone or finishing, since a
                // dialog cannot attach to it then.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    showProgressDialog("请稍候");
                }
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }

            @Override
            public void OnFailed() {
                // Both indicators are stopped because either a refresh or a load-more may have
                // started this request.
                ptrlList.finishRefresh();
                ptrlList.finishLoadMore();
                if (pageNum > 1) {
                    pageNum--;
                }
                // Shows "网络连接出错" (network connection error); the list keeps its previous rows.
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("维修工单列表 = " + s);
                ptrlList.finishRefresh();
                ptrlList.finishLoadMore();
                // A response that fails to parse shows "网络访问失败" (network access failed) and leaves
                // the list and pageNum unchanged.
                RepairOrderVOModel payOrderModel = GsonUtils.parseFromJson(s, RepairOrderVOModel.class);
                if (payOrderModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // On code "200", page 1 clears and refills the list; later pages append. Loading
                // page 3 grows a 40-row list to 60.
                if ("200".equals(payOrderModel.getCode())) {
                    if (pageNum == 1) {
                        dtoList.clear();
                    }
                    // The empty view is set on each success, so it shows whenever the list ends up
                    // with no rows.
                    adapter.setEmptyView(getEmpeyViews(getActivity(), "暂无数据"));
                    dtoList.addAll(payOrderModel.getData());
                    adapter.notifyDataSetChanged();
                } else {
                    // A server-side error also steps pageNum back, so the next load-more retries
                    // the same page; the server message is shown.
                    if (pageNum > 1) {
                        pageNum--;
                    }
                    ToasterUtils.show(payOrderModel.getMessage());
                }
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A pull-to-refresh always restarts at page 1, so the success path clears stale rows.
        pageNum = 1;
        repairList();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // pageNum is advanced before the request, and a failed load steps it back, so the next
        // load asks for the same page again.
        pageNum++;
        repairList();
    }

    @Override
    public void onDecClick(int pos, String type, RepairOrderVO dataDTO) {
        // Recorded before any check, so events from screens opened below update this row.
        repairPos = pos;

        // A delivery status of 2 (handed over) blocks every button, showing "维修已转交,不可操作" (repair
        // handed over, no action allowed).
        if (dataDTO.getDeliverStatus() == 2) {
            new TenantDialog(40, "维修已转交,不可操作").show(getChildFragmentManager(), "TenantDialog");
            return;
        }

        // Audit opens the audit screen only while the status is not 1 (already audited).
        if (type.equals("审核")) {
            if (dataDTO.getStatus() != 1) {
                startActivity(new Intent(proConText, RepairAddShActivity.class)
                        .putExtra("repairId", dataDTO.getRepairId())
                        .putExtra("msgTitle", "审核维修"));
            }
        } else if (type.equals("领取")) {
            // Claiming works only while no one holds the order. For source 3, the order must also
            // not be status 0 (unaudited) or 2 (rejected); other sources skip that status check.
            if (dataDTO.getReceiverId() == null) {
                if (dataDTO.getSource() == 3) {
                    if (dataDTO.getStatus() == 0) {
                        new TenantDialog(40, "维修未审核，不可领取").show(getChildFragmentManager(), "TenantDialog");
                        return;
                    } else if (dataDTO.getStatus() == 2) {
                        new TenantDialog(40, "维修已驳回，不可领取").show(getChildFragmentManager(), "TenantDialog");
                        return;
                    }
                }
                // The claim is sent only after the user confirms "确定是否领取任务" (confirm claiming the
                // task).
                new TenantDialogOne(25, new TenantDialogOneListener() {
                    @Override
                    public void setOnClickDialogListener(int position, Boolean sta) {
                        if (sta) {
                            updateReceive(dataDTO.getRepairId());
                        }
                    }
                }, "确定是否领取任务").show(getChildFragmentManager(), "TenantDialogOne");
            }
        } else if (type.equals("交差")) {
            // Hand-in needs delivery status 0 and a claimed order; unclaimed orders show
            // "还未领取任务，无法添加进展！" (task not yet claimed, cannot add progress).
            if (dataDTO.getDeliverStatus() == 0) {
                if (dataDTO.getReceiverId() != null) {
                    startActivity(new Intent(proConText, RepairAddJzActivity.class)
                            .putExtra("orderId", dataDTO.getRepairId()));
                } else {
                    new TenantDialog(40, "还未领取任务，无法添加进展！").show(getChildFragmentManager(), "TenantDialog");
                }
            }
        } else if (type.equals("回访")) {
            // A return visit is offered only while visitStatus is 0, and only after hand-in.
            // Delivery status 0 shows "维修未交差，不能回访" (not handed in, no visit yet).
            if (dataDTO.getVisitStatus() == 0) {
                if (dataDTO.getDeliverStatus() == 0) {
                    new TenantDialog(40, "维修未交差，不能回访").show(getChildFragmentManager(), "TenantDialog");
                    return;
                }
                new RepairHfDialog(proConText, dataDTO.getRepairId()).show(getChildFragmentManager(), "RepairHfDialog");
            }
        } else if (type.equals("门锁")) {
            // The lock button dispatches on the lock type in setIntelligenceSetLock.
            setIntelligenceSetLock(dataDTO);
        }

    }

    /**
     * Claims the order on the server; on success the row is marked locally rather than by a
     * reload.
     */
    private void updateReceive(String repairId) {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("repairId", repairId);
        HttpUtils.get(proConText, HttpUrlW.updateReceive(), params, new HttpCallBack() {
            @Override
            public void Before() {
                showProgressDialog("请稍候");
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("任务领取 = " + s);
                CommonWorkResult commonWorkResult = GsonUtils.parseFromJson(s, CommonWorkResult.class);
                if (commonWorkResult == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // The server message is shown whether or not the claim succeeded.
                ToasterUtils.show(commonWorkResult.getMessage());
                if ("200".equals(commonWorkResult.getCode())) {
                    if (repairPos != -1) {
                        // The claimer is the user id kept in preferences. The update lands on
                        // whichever row repairPos points at when the response arrives.
                        adapter.getData().get(repairPos).setReceiverId(PreferencesUtils.getString(proConText, "userId"));
                        adapter.notifyItemChanged(repairPos);
                    }
                }
            }
        });
    }

    //门锁
    private void setIntelligenceSetLock(RepairOrderVO landlord) {
        //先判断是否是科技侠门锁
        if (landlord.getAbroadLockType() == 1) {
            // Lock type 1 goes to setKjxLockJl and types 2 and 3 to setLockJl; any other type does
            // nothing.
            setKjxLockJl(landlord);
        } else if (landlord.getAbroadLockType() == 3 || landlord.getAbroadLockType() == 2) {
            setLockJl(landlord);
        }
    }

    //动态门锁
    private void setLockJl(RepairOrderVO landlord) {
        // An empty tenant id picks the before-rent permission for types 1 and 2 and the after-rent
        // one otherwise. Type 7 and every other type use the same code in both cases. The codes
        // keep their surrounding "|" characters.
        if (TextUtils.isEmpty(landlord.getTenantId())) {
            String permissionCode;
            if (landlord.getBusinessType() == 1) {
                permissionCode = "|focus_housing_rent_before_password|";
            } else if (landlord.getBusinessType() == 7) {
                permissionCode = "|agent_housing_password|";
            } else if (landlord.getBusinessType() == 2) {
                permissionCode = "|whole_housing_rent_before_password|";
            } else {
                permissionCode = "|joint_housing_password|";
            }
            // With the permission, a password dialog opens titled by setTitle; without it, an
            // error dialog names the missing code.
            if (checkPermission(permissionCode)) {
                LockJlPasswordDtDialog lockJlPasswordDtDialog = new LockJlPasswordDtDialog(proConText,
                        landlord.getBusinessType(), landlord.getHousingId(), landlord.getRoomId(),
                        landlord.getAbroadLockType(), 1, setTitle(landlord));
                lockJlPasswordDtDialog.show(getChildFragmentManager(), "LockJlPasswordDtDialog");
            } else {
                new SetLockListErrorDialog(proConText, permissionCode).show(getChildFragmentManager(), "SetLockListErrorDialog");
            }
        } else {
            String permissionCode;
            if (landlord.getBusinessType() == 1) {
                permissionCode = "|focus_housing_rent_after_password|";
            } else if (landlord.getBusinessType() == 7) {
                permissionCode = "|agent_housing_password|";
            } else if (landlord.getBusinessType() == 2) {
                permissionCode = "|whole_housing_rent_after_password|";
            } else {
                permissionCode = "|joint_housing_password|";
            }
            if (checkPermission(permissionCode)) {
                LockJlPasswordDtDialog lockJlPasswordDtDialog = new LockJlPasswordDtDialog(proConText,
                        landlord.getBusinessType(), landlord.getHousingId(), landlord.getRoomId(),
                        landlord.getAbroadLockType(), 1, setTitle(landlord));
                lockJlPasswordDtDialog.show(getChildFragmentManager(), "LockJlPasswordDtDialog");
            } else {
                new SetLockListErrorDialog(proConText, permissionCode).show(getChildFragmentManager(), "SetLockListErrorDialog");
            }
        }
    }

    //科技侠动态门锁
    private void setKjxLockJl(RepairOrderVO landlord) {
        // This branch tests the tenant id for null, not emptiness. The codes differ too: type 3
        // has its own code, and unlisted types fall back to the whole-housing code.
        if (landlord.getTenantId() != null) {
            String permissionCode;
            if (landlord.getBusinessType() == 1) {
                permissionCode = "|focus_housing_rent_after_password|";
            } else if (landlord.getBusinessType() == 3) {
                permissionCode = "|joint_housing_rent_after_password|";
            } else if (landlord.getBusinessType() == 7) {
                permissionCode = "|agent_housing_rent_after_password|";
            } else {
                permissionCode = "|whole_housing_rent_after_password|";
            }
            // Only a missing permission leads to a dialog here; when the permission is present,
            // nothing further happens in this method.
            if (!checkPermission(permissionCode)) {
                new SetLockListErrorDialog(proConText, permissionCode).show(getChildFragmentManager(), "SetLockListErrorDialog");
            }
        } else {
            String permissionCode;
            if (landlord.getBusinessType() == 1) {
                permissionCode = "|focus_housing_rent_before_password|";
            } else if (landlord.getBusinessType() == 3) {
                permissionCode = "|joint_housing_rent_before_password|";
            } else if (landlord.getBusinessType() == 7) {
                permissionCode = "|agent_housing_rent_before_password|";
            } else {
                permissionCode = "|whole_housing_rent_before_password|";
            }
            if (!checkPermission(permissionCode)) {
                new SetLockListErrorDialog(proConText, permissionCode).show(getChildFragmentManager(), "SetLockListErrorDialog");
            }
        }
    }

    /**
     * Builds the lock dialog title the same way as the row-click address, except that type 3 rooms
     * get "号" inside the brackets. Property "B", type 3, room "5" gives "B【5号】".
     */
    private String setTitle(RepairOrderVO repairOrderVO) {
        String address = repairOrderVO.getPropertyName();
        if (repairOrderVO.getBusinessType() == 1) {
            if (!TextUtils.isEmpty(repairOrderVO.getRoomNumber())) {
                address = address + repairOrderVO.getRoomNumber() + "号";
            }
        } else if (repairOrderVO.getBusinessType() == 3) {
            if (!TextUtils.isEmpty(repairOrderVO.getRoomNumber())) {
                address = address + "【" + repairOrderVO.getRoomNumber() + "号】";
            } else {
                address = address + "【公区】";
            }
        }
        return address;
    }

    @Override
    public void onClick(View v) {
    }
}
