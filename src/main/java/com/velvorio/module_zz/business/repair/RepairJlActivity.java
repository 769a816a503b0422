/*
 * Shows a paged list of repair work orders for one room or housing and keeps it current.
 * repairHousingList sends the current pageNum with a fixed page size of 20. The response callback
 * either replaces or extends dtoList, and the adapter renders dtoList as rows with status badges.
 * Pull-to-refresh, load-more and EventBus messages from other repair screens all drive that same
 * request, changing only pageNum. EventBus registration happens in initView and is undone in
 * onDestroy, and tapping a row opens RepairDetailActivity for that order.
 */
package com.velvorio.module_zz.business.repair;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.module_all.adapter.RBaseAdapter;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.RepairOrderVO;
import com.velvorio.module_zz.model.RepairOrderVOModel;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ToasterUtils;
import com.flyco.roundview.RoundTextView;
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
 * 房源维修记录
 */
public class RepairJlActivity extends BaseActivity implements View.OnClickListener, OnRefreshLoadMoreListener {
    private RelativeLayout commendTitle;
    private LinearLayout commenBackBtn;
    private ImageView commenBackIv;
    private TextView activityTitle;
    private LinearLayout llRightButton;
    private ImageView ivRightBotton;
    private TextView tvRightButton;
    private SmartRefreshLayout ptrlList;
    private RecyclerView repairJlRv;

    /**
     * One-based page index sent with each request: onLoadMore raises it, while refresh and every
     * handled event reset it to 1. A failed or non-200 later page steps it back, and those paths
     * never take it below 1.
     */
    private int pageNum = 1;
    private String roomId;
    private int businessType;
    private String housingId;
    private RBaseAdapter<RepairOrderVO> repairAdapter;
    /**
     * Handed to the adapter in initAdapter and afterwards only cleared and appended to, never
     * reassigned, so the adapter keeps showing this same list.
     */
    private List<RepairOrderVO> dtoList = new ArrayList<>();
    private int repairPos = -1;

    @Override
    protected void initView() {
        setUseCommonHeadLayout(true);
        setTitle("维修记录");
        commendTitle = (RelativeLayout) findViewById(R.id.commend_title);
        commenBackBtn = (LinearLayout) findViewById(R.id.commen_back_btn);
        commenBackIv = (ImageView) findViewById(R.id.commen_back_iv);
        activityTitle = (TextView) findViewById(R.id.activity_title);
        llRightButton = (LinearLayout) findViewById(R.id.ll_right_button);
        ivRightBotton = (ImageView) findViewById(R.id.iv_right_botton);
        tvRightButton = (TextView) findViewById(R.id.tv_right_button);
        ptrlList = (SmartRefreshLayout) findViewById(R.id.ptrl_list);
        repairJlRv = (RecyclerView) findViewById(R.id.repair_jl_rv);
        // Must run after the views are looked up, because initData attaches the listener to
        // ptrlList and the adapter to repairJlRv.
        initData();
        // EventBus throws if the same subscriber is registered twice, so registration is skipped
        // when already done.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void initData() {
        // A missing extra leaves roomId or housingId null and businessType 0, and these values go
        // into every request built by setParams.
        roomId = getIntent().getStringExtra("roomId");
        housingId = getIntent().getStringExtra("housingId");
        businessType = getIntent().getIntExtra("businessType", 0);
        ptrlList.setOnRefreshLoadMoreListener(this);
        // The adapter has to exist before the first request, since the success callback calls
        // setEmptyView and notifyDataSetChanged on repairAdapter.
        initAdapter();
        repairHousingList();
    }

    /**
     * Runs on the main thread because it may trigger list updates. Only the listed result and
     * message pairs matter, and each one reloads from page 1; for example, result "RepairHfDialog"
     * with message "dismiss" reloads, while any other message from that source is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(EventBusModel eventBusModel) {
        switch (eventBusModel.getResult()) {
            case "RepairAddShActivity":
                if (eventBusModel.getMsg().equals("审核维修")) {
                    pageNum = 1;
                    repairHousingList();
                } else if (eventBusModel.getMsg().equals("修改维修")) {
                    pageNum = 1;
                    repairHousingList();
                }
                break;
            case "RepairHfDialog":
                if (eventBusModel.getMsg().equals("dismiss")) {
                    pageNum = 1;
                    repairHousingList();
                }
                break;
            case "RepairDetailActivity":
                if (eventBusModel.getMsg().equals("任务领取")) {
                    pageNum = 1;
                    repairHousingList();
                } else if (eventBusModel.getMsg().equals("转交工单")) {
                    pageNum = 1;
                    repairHousingList();
                } else if (eventBusModel.getMsg().equals("删除维修记录")) {
                    pageNum = 1;
                    repairHousingList();
                }
                break;
            case "RepairAddJzActivity":
                if (eventBusModel.getMsg().equals("finish")) {
                    pageNum = 1;
                    repairHousingList();
                }
                break;
        }
    }

    /**
     * 设置请求参数
     *
     * @return ：请求参数
     */
    private HttpParams setParams() {
        // Every request repeats the same filters; only pageNum changes between calls.
        HttpParams params = HttpUtils.getHttpParams();
        params.put("pageNum", pageNum);
        params.put("pageSize", 20);
        params.put("businessType", businessType);
        params.put("roomId", roomId);
        params.put("housingId", housingId);
        return params;
    }

    /**
     * 房源维修工单列表
     */
    private void repairHousingList() {
        // Before shows the progress dialog and Finished removes it, bracketing each request.
        HttpUtils.get(this, HttpUrlW.repairHousingList(), setParams(), new HttpCallBack() {
            @Override
            public void Before() {
                showProgressDialog("请稍候");
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }

            @Override
            public void OnSucceess(String json) {
                Logger.d("房源维修工单列表 = " + json);
                // Both indicators are stopped on every response, because the same callback serves
                // a refresh and a load-more alike.
                ptrlList.finishRefresh();
                ptrlList.finishLoadMore();
                RepairOrderVOModel orderModel = GsonUtils.parseFromJson(json, RepairOrderVOModel.class);
                // If parsing yields no model, the method returns after the toast, leaving the list
                // and pageNum as they were.
                if (orderModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // The status code is compared as the string "200", not as a number.
                if ("200".equals(orderModel.getCode())) {
                    // Page 1 replaces the list and any later page appends to it; for example, a
                    // successful page 2 adds up to 20 more orders after the first 20.
                    if (pageNum == 1) {
                        dtoList.clear();
                    }
                    // The empty-state view is only set after a successful response, so it appears
                    // when the list ends up empty.
                    repairAdapter.setEmptyView(getEmpeyViews(RepairJlActivity.this, "暂无数据"));
                    dtoList.addAll(orderModel.getData());
                    repairAdapter.notifyDataSetChanged();
                } else {
                    // A rejected later page is stepped back, so it is requested again next time;
                    // for example, a load-more that raised pageNum from 2 to 3 returns it to 2.
                    if (pageNum > 1) {
                        pageNum--;
                    }
                    ToasterUtils.show(orderModel.getMessage());
                }
            }

            // On failure a later page is stepped back, so the next load-more retries the page
            // that failed rather than skipping it.
            @Override
            public void OnFailed() {
                ptrlList.finishRefresh();
                ptrlList.finishLoadMore();
                if (pageNum > 1) {
                    pageNum--;
                }
                ToasterUtils.show("网络连接出错");
            }
        });
    }

    private void initAdapter() {
        repairJlRv.setLayoutManager(new LinearLayoutManager(this));
        repairAdapter = new RBaseAdapter<RepairOrderVO>(R.layout.adapter_repair_jl_item, dtoList) {
            @Override
            protected void convert(BaseViewHolder helper, RepairOrderVO dataDTO) {
                // Ascription 0, 1 or 2 picks the tenant, company or owner badge; any other value
                // sets no icon.
                if (dataDTO.getAscription() == 0) {
                    //租客房
                    helper.setImageResource(R.id.zt_iv, R.mipmap.repair_zkf);
                } else if (dataDTO.getAscription() == 1) {
                    //公司房
                    helper.setImageResource(R.id.zt_iv, R.mipmap.repair_gsf);
                } else if (dataDTO.getAscription() == 2) {
                    //业主房
                    helper.setImageResource(R.id.zt_iv, R.mipmap.repair_yzf);
                }
                // Joins the registrant name and submit time with two spaces, followed by the fixed
                // suffix.
                helper.setText(R.id.tj_content_tv, dataDTO.getRegistranName() + "  " + dataDTO.getRegistrantTime() + "提交报修");
                helper.setText(R.id.content_tv, dataDTO.getRemarks());
                setLqRt(dataDTO, helper);
                setJcRt(dataDTO, helper);
                setHfRt(dataDTO, helper);
            }
        };
        repairAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int pos) {
                // Builds the address passed to the detail screen. For example, property "A" with
                // room "301" gives "A【301】", while an empty or null room number gives "A【公区】".
                String propertyName = repairAdapter.getData().get(pos).getPropertyName();
                String roomNumber;
                if (!TextUtils.isEmpty(repairAdapter.getData().get(pos).getRoomNumber())) {
                    roomNumber = propertyName + "【" + repairAdapter.getData().get(pos).getRoomNumber() + "】";
                } else {
                    roomNumber = propertyName + "【公区】";
                }
                // msgContent "记录" tells the detail screen it was opened from this record list.
                startActivity(new Intent(RepairJlActivity.this, RepairDetailActivity.class)
                        .putExtra("repairId", repairAdapter.getData().get(pos).getRepairId())
                        .putExtra("address", roomNumber)
                        .putExtra("msgContent", "记录")
                );
            }
        });
        repairJlRv.setAdapter(repairAdapter);
    }


    /***
     * 领取
     * @param dataDTO
     * @param helper
     */
    private void setLqRt(RepairOrderVO dataDTO, BaseViewHolder helper) {
        RoundTextView lqRt = helper.getView(R.id.lq_rt);
        // A non-null receiverId counts as claimed and is drawn in blue; null is drawn in red as
        // unclaimed.
        if (dataDTO.getReceiverId() != null) {
            lqRt.getDelegate().setBackgroundColor(Color.parseColor("#FFFFFF"));
            lqRt.getDelegate().setStrokeColor(Color.parseColor("#44A8F5"));
            lqRt.setTextColor(Color.parseColor("#44A8F5"));
            lqRt.setText("已领取");
        } else {
            lqRt.getDelegate().setBackgroundColor(Color.parseColor("#FFFFFF"));
            lqRt.getDelegate().setStrokeColor(Color.parseColor("#FF6767"));
            lqRt.setTextColor(Color.parseColor("#FF6767"));
            lqRt.setText("未领取");
        }
    }

    /**
     * 进场
     *
     * @param dataDTO
     * @param helper
     */
    private void setJcRt(RepairOrderVO dataDTO, BaseViewHolder helper) {
        ImageView jcIv = helper.getView(R.id.zt_value_iv);
        TextView jcTv = helper.getView(R.id.zt_value_tv);
        // Statuses 0, 1 and 2 map to unfinished, finished and transferred; every other value falls
        // through to paused.
        if (dataDTO.getDeliverStatus() == 0) {
            jcIv.setImageResource(R.mipmap.repair_s_wwc);
            jcTv.setText("未完成");
        } else if (dataDTO.getDeliverStatus() == 1) {
            jcIv.setImageResource(R.mipmap.repair_s_ywc);
            jcTv.setText("已完成");
        } else if (dataDTO.getDeliverStatus() == 2) {
            jcIv.setImageResource(R.mipmap.repair_s_yzj);
            jcTv.setText("已转交");
        } else {
            jcIv.setImageResource(R.mipmap.repair_s_yzt);
            jcTv.setText("已暂停");
        }
    }

    /**
     * 回访
     *
     * @param dataDTO
     * @param helper
     */
    private void setHfRt(RepairOrderVO dataDTO, BaseViewHolder helper) {
        RoundTextView hfRt = helper.getView(R.id.hf_rt);
        // A positive visitStatus counts as visited and 0 as not visited; a negative value matches
        // neither branch, so the badge is left unchanged.
        if (dataDTO.getVisitStatus() > 0) {
            hfRt.getDelegate().setBackgroundColor(Color.parseColor("#FFFFFF"));
            hfRt.getDelegate().setStrokeColor(Color.parseColor("#44A8F5"));
            hfRt.setTextColor(Color.parseColor("#44A8F5"));
            hfRt.setText("已回访");
        } else if (dataDTO.getVisitStatus() == 0) {
            hfRt.getDelegate().setBackgroundColor(Color.parseColor("#FFFFFF"));
            hfRt.getDelegate().setStrokeColor(Color.parseColor("#FF6767"));
            hfRt.setTextColor(Color.parseColor("#FF6767"));
            hfRt.setText("未回访");
        }

    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_repair_jl;
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh always restarts from page 1, so the success callback clears the list before
        // adding results.
        pageNum = 1;
        repairHousingList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request, and both failure paths in the callback undo the
        // advance.
        pageNum++;
        repairHousingList();
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The unregister call is guarded the same way registration is, so it only runs if initView
        // registered this activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
