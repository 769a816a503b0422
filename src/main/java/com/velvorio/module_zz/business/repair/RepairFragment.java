/*
 * Shows a paged list of repair orders and keeps it in step with the screens opened from it.
 * `repairList` sends a GET request with the current page and the optional filter, then clears or
 * appends `dtoList`, which backs the adapter. Filter objects and result events from the detail,
 * add, audit and visit screens arrive over EventBus. Result events either reload page 1 or patch
 * the row at `repairPos`, which is recorded on every row tap and button tap. Row buttons go
 * through `onDecClick`, which opens screens or dialogs, calls the receive endpoint, or checks lock
 * permission keys. `initView` must run first, because it binds the views, builds the adapter and
 * registers for events.
 */
package com.velvorio.module_zz.business.repair;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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

/**
 * 公寓维修列表 fragment
 */
public class RepairFragment extends BaseFragment implements View.OnClickListener, OnRefreshLoadMoreListener, RepairParamsListener {
    private LinearLayout llSum;
    private TextView tvSum;
    private SmartRefreshLayout ptrlList;
    private RecyclerView repairRv;
    private RepairListAdapter adapter;

    /**
     * One-based page index sent with a page size of 20. Load-more raises it before the request,
     * and a failed or non-200 request lowers it again.
     */
    private int pageNum = 1;
    /**
     * The adapter is built on this list. Reloads change it in place with clear and addAll rather
     * than replacing it.
     */
    private List<RepairOrderVO> dtoList = new ArrayList<>();

    /**
     * Current filter from the last accepted event. While it is null, only the paging fields are
     * sent.
     */
    private QueryRepairOrderDTO repairOrderDTO;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_repair;
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * The views have to be bound here before `initData` runs, because `initData` and every later
     * callback use them.
     */
    @Override
    protected void initView() {
        llSum = (LinearLayout) findViewById(R.id.ll_sum);
        tvSum = (TextView) findViewById(R.id.tv_sum);
        ptrlList = (SmartRefreshLayout) findViewById(R.id.ptrl_list);
        repairRv = (RecyclerView) findViewById(R.id.repair_rv);

        initData();
    }

    /**
     * The adapter is attached before the first `repairList` call, so its success callback has an
     * adapter to notify.
     */
    private void initData() {
        repairRv.setLayoutManager(new LinearLayoutManager(proConText));
        adapter = new RepairListAdapter(R.layout.adapter_repair_list_item, dtoList, this);
        repairRv.setAdapter(adapter);

        ptrlList.setOnRefreshLoadMoreListener(this);

        // EventBus throws if the same subscriber registers twice, so this guard makes repeated
        // calls harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The first load runs with page 1 and no filter until a filter event arrives.
        repairList();

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int pos) {
                // Remember the tapped row so that events sent back by the detail screen patch this
                // row.
                repairPos = pos;

                // The address shown on the detail screen is built from the order. For example,
                // with property "A栋" and room "302": business type 1 gives "A栋302号", type 3 gives
                // "A栋【302】", type 3 with no room gives "A栋【公区】", and any other type gives just
                // "A栋".
                String title = dtoList.get(pos).getPropertyName();
                if (dtoList.get(pos).getBusinessType() == 1) {
                    if (!TextUtils.isEmpty(dtoList.get(pos).getRoomNumber())) {
                        title = title + dtoList.get(pos).getRoomNumber() + "号";
                    }
                } else if (dtoList.get(pos).getBusinessType() == 3) {
                    if (!TextUtils.isEmpty(dtoList.get(pos).getRoomNumber())) {
                        title = title + "【" + dtoList.get(pos).getRoomNumber() + "】";
                    } else {
                        title = title + "【公区】";
                    }
                }

                startActivity(new Intent(proConText, RepairDetailActivity.class)
                        .putExtra("repairId", dtoList.get(pos).getRepairId())
                        .putExtra("address", title)
                );
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering filter and result events to a destroyed
        // fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    // 接收筛选参数并刷新列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(QueryRepairOrderDTO dto) {
        // Only filters whose `isMy` is empty apply to this list; any others are ignored. A new
        // filter replaces the old one and restarts at page 1, but the old rows stay until the
        // request succeeds.
        if (dto != null) {
            if (TextUtils.isEmpty(dto.getIsMy())) {
                repairOrderDTO = dto;
                pageNum = 1;
                repairList();
            }
        }
    }

    // 接收其他页面的事件并更新列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(EventBusModel model) {
        // The switch is keyed on the sending screen's name, and the message picks the action. A
        // null `getResult` would throw, as switching on a null String does. Most branches patch
        // only the row at `repairPos` and skip the network, and -1 means no row has been picked
        // yet.
        switch (model.getResult()) {
            case "RepairDetailActivity" :
                if (model.getMsg().equals("转交工单")) {
                    pageNum = 1;
                    repairList();
                } else if (model.getMsg().equals("删除维修记录")) {
                    if (repairPos != -1) {
                        // The row is removed from the adapter's data. The range-changed call then
                        // rebinds the following rows, whose positions each move down by one.
                        adapter.getData().remove(repairPos);
                        adapter.notifyItemRemoved(repairPos);
                        adapter.notifyItemRangeChanged(repairPos, adapter.getData().size());
                    }
                } else if (model.getMsg().equals("任务领取")) {
                    if (repairPos != -1) {
                        // The receiver from the event is written into the row, so it shows as
                        // received without a reload.
                        adapter.getData().get(repairPos).setReceiverId(model.getID());
                        adapter.notifyItemChanged(repairPos);
                    }
                }
                break;

            case "RepairAddActivity" :
                if (model.getMsg().equals("finish")) {
                    pageNum = 1;
                    repairList();
                }
                break;

            case "RepairAddJzActivity" :
                if (model.getMsg().equals("finish")) {
                    if (repairPos != -1) {
                        adapter.getData().get(repairPos).setDeliverStatus(model.getStatus());
                        adapter.notifyItemChanged(repairPos);
                    }
                }
                break;

            case "RepairAddShActivity" :
                if (model.getMsg().equals("审核维修")) {
                    if (repairPos != -1) {
                        adapter.getData().get(repairPos).setStatus(model.getStatus());
                        // Status codes 0, 1 and 2 are mapped to their labels. Any other code
                        // changes the status but keeps the old label.
                        if (model.getStatus() == 0) {
                            adapter.getData().get(repairPos).setStatusName("未审核");
                        } else if (model.getStatus() == 1) {
                            adapter.getData().get(repairPos).setStatusName("已审核");
                        } else if (model.getStatus() == 2) {
                            adapter.getData().get(repairPos).setStatusName("已驳回");
                        }
                        adapter.notifyItemChanged(repairPos);
                    }
                }
                break;

            case "RepairHfDialog" :
                if (model.getMsg().equals("dismiss")) {
                    if (repairPos != -1) {
                        // When the visit dialog closes it reports the new visit status, which is
                        // copied into the row.
                        adapter.getData().get(repairPos).setVisitStatus(model.getStatus());
                        adapter.notifyItemChanged(repairPos);
                    }
                }
                break;
        }

    }

    /**
     * Builds the list query. With `pageNum` 3 it asks for page 3 of 20-row pages. When a filter is
     * set, every one of its fields is copied under its own key.
     */
    private HttpParams setParams() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("pageNum", pageNum);
        httpParams.put("pageSize", 20);

        if (repairOrderDTO != null) {
            httpParams.put("ascription", repairOrderDTO.getAscription());
            httpParams.put("assess", repairOrderDTO.getAssess());
            httpParams.put("building", repairOrderDTO.getBuilding());
            httpParams.put("businessType", repairOrderDTO.getBusinessType());
            httpParams.put("cityId", repairOrderDTO.getCityId());
            httpParams.put("deliverStatus", repairOrderDTO.getDeliverStatus());
            httpParams.put("doorNumber", repairOrderDTO.getDoorNumber());
            httpParams.put("endTime", repairOrderDTO.getEndTime());
            httpParams.put("fast", repairOrderDTO.getFast());
            httpParams.put("groupId", repairOrderDTO.getGroupId());
            httpParams.put("houseArea", repairOrderDTO.getHouseArea());
            httpParams.put("housingId", repairOrderDTO.getHousingId());
            httpParams.put("isReceiver", repairOrderDTO.getIsReceiver());
            httpParams.put("month", repairOrderDTO.getMonth());
            httpParams.put("propertyAdrr", repairOrderDTO.getPropertyAdrr());
            httpParams.put("registrantId", repairOrderDTO.getRegistrantId());
            httpParams.put("repairmanId", repairOrderDTO.getRepairmanId());
            httpParams.put("roomId", repairOrderDTO.getRoomId());
            httpParams.put("source", repairOrderDTO.getSource());
            httpParams.put("startTime", repairOrderDTO.getStartTime());
            httpParams.put("status", repairOrderDTO.getStatus());
            httpParams.put("storeId", repairOrderDTO.getStoreId());
            httpParams.put("tenantsId", repairOrderDTO.getTenantsId());
            httpParams.put("unitName", repairOrderDTO.getUnitName());
            httpParams.put("visitStatus", repairOrderDTO.getVisitStatus());
        }

        return httpParams;
    }

    /**
     * The request shows a progress dialog only while the host activity is alive. `Finished`
     * removes the dialog in both success and failure.
     */
    private void repairList() {
        HttpUtils.get(proConText, HttpUrlW.repairList(), setParams(), new HttpCallBack() {
            @Override
            public void Before() {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    showProgressDialog("请稍候");
                }
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("维修工单列表 = " + result);
                // Both the refresh and the load-more spinners are stopped, because the same
                // request serves both gestures.
                ptrlList.finishRefresh();
                ptrlList.finishLoadMore();

                RepairOrderVOModel model = GsonUtils.parseFromJson(result, RepairOrderVOModel.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }

                if ("200".equals(model.getCode())) {
                    // Rows are cleared only for page 1 and only on success. A failed
                    // pull-to-refresh therefore leaves the old rows visible.
                    if (pageNum == 1) {
                        dtoList.clear();
                    }
                    // The empty view is attached on each successful load and appears whenever the
                    // list is left with no rows.
                    adapter.setEmptyView(getEmpeyViews(getActivity(), "暂无数据"));

                    // A 200 response must carry non-null data, because addAll throws on null.
                    dtoList.addAll(model.getData());
                    adapter.notifyDataSetChanged();

                } else {
                    // Rolls the page back. For example, load-more moves from page 2 to 3; on
                    // failure it returns to 2, so the next load-more asks for page 3 again. Page 1
                    // is never lowered.
                    if (pageNum > 1) pageNum--;
                    ToasterUtils.show(model.getMessage());
                }
            }

            @Override
            public void OnFailed() {
                ptrlList.finishRefresh();
                ptrlList.finishLoadMore();
                if (pageNum > 1) pageNum--;
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        repairList();
    }
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Increments before the request, so `setParams` sends the next page. On failure
        // `repairList` undoes the increment.
        pageNum ++;
        repairList();
    }

    /**
     * Index of the last tapped row, or -1 before any tap. Every row patch checks it first.
     */
    private int repairPos = -1;
    @Override
    public void onDecClick(int pos, String name, RepairOrderVO dto) {
        repairPos = pos;

        if (dto.getDeliverStatus() == 2) {
            new TenantDialog(40, "维修已转交,不可操作").show(getChildFragmentManager(), "TenantDialog");
            return;
        }
        if (name.equals("审核")) {
            // Audit opens only for orders that are not already at status 1.
            if (dto.getStatus() != 1) {
                startActivity(new Intent(proConText, RepairAddShActivity.class)
                        .putExtra("repairId", dto.getRepairId())
                        .putExtra("msgTitle", "审核维修")
                );
            }
        } else if (name.equals("领取")) {
            // Claiming needs an order with no receiver. For source 3, the order must also be
            // audited: status 0 or 2 stops with a notice. After that, a confirm dialog must be
            // accepted before `updateReceive` runs.
            if (dto.getReceiverId() == null) {

                // 0未审核 1已审核 2驳回
                if (dto.getSource() == 3) {
                    if (dto.getStatus() == 0) {
                        new TenantDialog(40, "维修未审核，不可领取").show(getChildFragmentManager(), "TenantDialog");
                        return;
                    } else  if (dto.getStatus() == 2) {
                        new TenantDialog(40, "维修已驳回，不可领取").show(getChildFragmentManager(), "TenantDialog");
                        return;
                    }
                }

                new TenantDialogOne(25, new TenantDialogOneListener() {
                    @Override
                    public void setOnClickDialogListener(int type, Boolean state) {
                        if (state) {
                            updateReceive(dto.getRepairId());
                        }
                    }
                }, "确定是否领取任务").show(getChildFragmentManager(), "TenantDialogOne");
            }
        } else if (name.equals("交差")) {
            // Progress entry opens only while `deliverStatus` is 0, and only once someone has
            // claimed the order.
            if (dto.getDeliverStatus() == 0) {
                if (dto.getReceiverId() != null) {
                    startActivity(new Intent(proConText, RepairAddJzActivity.class)
                            .putExtra("orderId", dto.getRepairId())
                    );
                } else {
                    new TenantDialog(40, "还未领取任务，无法添加进展！").show(getChildFragmentManager(), "TenantDialog");
                }
            }
        } else if (name.equals("回访")) {
            // A visit is offered only while `visitStatus` is 0, and it is refused while
            // `deliverStatus` is still 0.
            if (dto.getVisitStatus() == 0) {

                if (dto.getDeliverStatus() == 0) {
                    new TenantDialog(40, "维修未交差，不能回访").show(getChildFragmentManager(), "TenantDialog");
                    return;
                }

                new RepairHfDialog(proConText, dto.getRepairId())
                        .show(getChildFragmentManager(), "RepairHfDialog");
            }
        } else if (name.equals("门锁")) {
            setIntelligenceSetLock(dto);
        }
    }

    // 任务领取
    private void updateReceive(String id) {
        // Claims the order on the server. The server message is always shown, and on code 200 the
        // tapped row's receiver becomes the stored `userId`.
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("repairId", id);

        HttpUtils.get(proConText, HttpUrlW.updateReceive(), httpParams, new HttpCallBack() {
            @Override
            public void Before() {
                showProgressDialog("请稍候");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("任务领取 = " + result);
                CommonWorkResult model = GsonUtils.parseFromJson(result, CommonWorkResult.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }

                ToasterUtils.show(model.getMessage());
                if ("200".equals(model.getCode())) {
                    if (repairPos != -1) {
                        adapter.getData().get(repairPos).setReceiverId(PreferencesUtils.getString(proConText, "userId"));
                        adapter.notifyItemChanged(repairPos);
                    }
                }
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    private void setIntelligenceSetLock(RepairOrderVO dto) {
        // Lock type 1 goes to `setKjxLockJl`, and types 2 and 3 go to `setLockJl`. Any other type
        // does nothing.
        if (dto.getAbroadLockType() == 1) {
            setKjxLockJl(dto);

        }else if (dto.getAbroadLockType() == 3 || dto.getAbroadLockType() == 2){
            setLockJl(dto);
        }
    }

    /**
     * Picks a permission key from whether the order has a tenant and from its business type. A
     * type other than 1, 2 or 7 keeps the default key. For example, a non-empty tenant with type 2
     * gives the "whole_housing_rent_after_password" key. With permission, the password dialog
     * opens for the housing and room; without it, an error dialog names the key.
     */
    private void setLockJl(RepairOrderVO dto) {
        String msg = "|joint_housing_password|";

        // An empty tenant id counts as no tenant here, unlike `setKjxLockJl`, which tests only for
        // null.
        if (!TextUtils.isEmpty(dto.getTenantId())) {
            if (dto.getBusinessType() == 1) {
                msg = "|focus_housing_rent_after_password|";
            } else if (dto.getBusinessType() == 7) {
                msg = "|agent_housing_password|";
            } else if (dto.getBusinessType() == 2) {
                msg = "|whole_housing_rent_after_password|";
            }

            if (checkPermission(msg)) {
                new LockJlPasswordDtDialog(proConText,
                        dto.getBusinessType(),
                        dto.getHousingId(),
                        dto.getRoomId(),
                        dto.getAbroadLockType(),
                        1,
                        setTitle(dto)
                ).show(getChildFragmentManager(), "LockJlPasswordDtDialog");
            } else {
                new SetLockListErrorDialog(proConText, msg).show(getChildFragmentManager(), "SetLockListErrorDialog");
            }
        } else {
            if (dto.getBusinessType() == 1) {
                msg = "|focus_housing_rent_before_password|";
            } else if (dto.getBusinessType() == 7) {
                msg = "|agent_housing_password|";
            } else if (dto.getBusinessType() == 2) {
                msg = "|whole_housing_rent_before_password|";
            }

            if (checkPermission(msg)) {
                new LockJlPasswordDtDialog(proConText,
                        dto.getBusinessType(),
                        dto.getHousingId(),
                        dto.getRoomId(),
                        dto.getAbroadLockType(),
                        1,
                        setTitle(dto)
                ).show(getChildFragmentManager(), "LockJlPasswordDtDialog");
            } else {
                new SetLockListErrorDialog(proConText, msg).show(getChildFragmentManager(), "SetLockListErrorDialog");
            }
        }
    }

    /**
     * The tenant test is null-only, and the last branch covers every type besides 1, 3 and 7 with
     * the whole-housing key. Only the error dialog is shown from here, when the permission is
     * missing.
     */
    private void setKjxLockJl(RepairOrderVO dto) {
        if (dto.getTenantId() != null) {
            String msg;
            if (dto.getBusinessType() == 1) {
                msg = "|focus_housing_rent_after_password|";
            } else if (dto.getBusinessType() == 3) {
                msg = "|joint_housing_rent_after_password|";
            } else if (dto.getBusinessType() == 7) {
                msg = "|agent_housing_rent_after_password|";
            } else  {
                msg = "|whole_housing_rent_after_password|";
            }

            if (!checkPermission(msg)) {
                new SetLockListErrorDialog(proConText, msg).show(getChildFragmentManager(), "SetLockListErrorDialog");
            }
        } else {
            String msg;
            if (dto.getBusinessType() == 1) {
                msg = "|focus_housing_rent_before_password|";
            } else if (dto.getBusinessType() == 3) {
                msg = "|joint_housing_rent_before_password|";
            } else if (dto.getBusinessType() == 7) {
                msg = "|agent_housing_rent_before_password|";
            } else {
                msg = "|whole_housing_rent_before_password|";
            }

            if (!checkPermission(msg)) {
                new SetLockListErrorDialog(proConText, msg).show(getChildFragmentManager(), "SetLockListErrorDialog");
            }
        }
    }

    /**
     * Builds the same address as the row tap, except that type 3 puts "号" inside the brackets. For
     * example, "A栋" with room "302" gives "A栋【302号】".
     */
    private String setTitle(RepairOrderVO dto) {
        String title = dto.getPropertyName();

        if (dto.getBusinessType() == 1) {
            if (!TextUtils.isEmpty(dto.getRoomNumber())) {
                title = title + dto.getRoomNumber() + "号";
            }
        } else if (dto.getBusinessType() == 3) {
            if (!TextUtils.isEmpty(dto.getRoomNumber())) {
                title = title + "【" + dto.getRoomNumber() + "号】";
            } else {
                title = title + "【公区】";
            }
        }

        return title;
    }

}
