/*
 * Lists the remarks of one room page by page, using the roomId and housingId from the launching
 * intent and 20 items per request. pageNum and dtoList are the shared state: pull-to-refresh
 * resets to page 1 and replaces the rows, and load-more advances the page and appends. The adapter
 * draws dtoList directly, and tapping a row opens RemarkDetailActivity with that item. While the
 * page is alive it is registered on EventBus, and a delete or update event from the detail page
 * triggers a fresh page-1 load.
 */
package com.velvorio.module_qtg.business.room.remark;

import android.content.Intent;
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
import com.velvorio.module_qtg.business.room.remark.model.AgentRoomRemarkVO;
import com.velvorio.module_qtg.business.room.remark.model.AgentRoomRemarkVOModel;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlAll;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ToasterUtils;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 房间备注记录列表页面
 * */
public class RemarkJlActivity extends BaseActivity implements View.OnClickListener, OnRefreshLoadMoreListener {

    private RelativeLayout commendTitle;
    private LinearLayout commenBackBtn;
    private ImageView commenBackIv;
    private TextView activityTitle;
    private LinearLayout llRightButton;
    private ImageView ivRightBotton;
    private TextView tvRightButton;
    private SmartRefreshLayout ptrlList;
    private RecyclerView remarkJlRv;

    private RBaseAdapter<AgentRoomRemarkVO> repairAdapter;
    /**
     * A page index starting at 1. onLoadMore raises it before the request is sent, and a failed
     * request lowers it again.
     */
    private int pageNum = 1;

    private String roomId;
    private String housingId;
    /**
     * The adapter is built over this same list object, so every load changes it in place (clear,
     * then addAll) and then notifies the adapter.
     */
    private List<AgentRoomRemarkVO> dtoList = new ArrayList<>();

    @Override
    protected void initView() {
        setUseCommonHeadLayout(true);
        setTitle("备注记录");
        commendTitle = findViewById(R.id.commend_title);
        commenBackBtn = (LinearLayout) findViewById(R.id.commen_back_btn);
        commenBackIv = (ImageView) findViewById(R.id.commen_back_iv);
        activityTitle = (TextView) findViewById(R.id.activity_title);
        llRightButton = (LinearLayout) findViewById(R.id.ll_right_button);
        ivRightBotton = (ImageView) findViewById(R.id.iv_right_botton);
        tvRightButton = (TextView) findViewById(R.id.tv_right_button);
        ptrlList = (SmartRefreshLayout) findViewById(R.id.ptrl_list);
        remarkJlRv = (RecyclerView) findViewById(R.id.remark_jl_rv);

        initData();
    }

    private void initData() {
        roomId = getIntent().getStringExtra("roomId");
        housingId = getIntent().getStringExtra("housingId");

        ptrlList.setOnRefreshLoadMoreListener(this);

        // The adapter must exist before the first request, because the request's success path
        // writes through repairAdapter.
        initAdapter();
        repairHousingList();

        //注册EventBus
        if (!EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().register(this);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //取消EventBus
        if (EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 接受eventBus传递过来的非粘性消息
     *
     * @param eventBusModel 消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(EventBusModel eventBusModel) {

        // Only events from the detail page are handled. Both known messages reset to page 1, so
        // the reload clears dtoList instead of appending to it.
        if (eventBusModel.getResult().equals("RemarkDetailActivity")) {

            if (eventBusModel.getMsg().equals("deleteRemark")){

                pageNum = 1;

                repairHousingList();

            }else if (eventBusModel.getMsg().equals("updateRemark")){

                pageNum = 1;

                repairHousingList();

            }
        }
    }


    /**
     * Built fresh for each request from the current pageNum. For example, after two load-mores
     * pageNum is 3, so the request asks for page 3 with pageSize 20.
     */
    private HttpParams setParams(){
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("pageNum", pageNum);
        httpParams.put("pageSize", 20);
        httpParams.put("roomId", roomId);
        httpParams.put("housingId", housingId);
        return httpParams;
    }

    private void repairHousingList() {

        HttpUtils.get(RemarkJlActivity.this, HttpUrlAll.getRemark(), setParams(), new HttpCallBack() {
            @Override
            public void OnFailed() {
                // Both finish calls run because the request may have come from either a refresh or
                // a load-more, and the spinner for that one must stop.
                ptrlList.finishRefresh();
                ptrlList.finishLoadMore();
                // Undoes the increment from onLoadMore; if a load of page 3 fails, pageNum returns
                // to 2, so the next load-more asks for page 3 again. Page 1 is never lowered.
                if (pageNum > 1) {
                    pageNum--;
                }
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String json) {
                Logger.d("房源维修工单列表 = " + json);
                ptrlList.finishRefresh();
                ptrlList.finishLoadMore();
                AgentRoomRemarkVOModel cdr = GsonUtils.parseFromJson(json, AgentRoomRemarkVOModel.class);
                if (cdr == null) {
                    ToasterUtils.show("网络访问失败");
                } else {
                    if ("200".equals(cdr.getCode())) {
                        // Only a page-1 load clears the old rows. For example, a refresh giving 20
                        // items followed by a load-more giving 15 leaves 35 rows.
                        if (pageNum == 1) {
                            dtoList.clear();
                        }
                        // The empty view is set on every successful load, so it shows whenever the
                        // list ends up with no rows.
                        repairAdapter.setEmptyView(getEmpeyViews(RemarkJlActivity.this, "暂无数据"));

                        dtoList.addAll(cdr.getData());

                        repairAdapter.notifyDataSetChanged();

                    } else {
                        ToasterUtils.show(cdr.getMessage());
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

    private void initAdapter() {
        remarkJlRv.setLayoutManager(new LinearLayoutManager(this));
        (repairAdapter = new RBaseAdapter<AgentRoomRemarkVO>(R.layout.adapter_remark_jl_item, dtoList) {
            @Override
            protected void convert(BaseViewHolder helper, AgentRoomRemarkVO item) {

                helper.setText(R.id.content_tv, item.getRemark());
                helper.setText(R.id.czr_tv, "操作人：" + item.getCreaterName());
                helper.setText(R.id.czsj_tv, "操作时间：" + item.getCreateTime());

            }

        }).setOnItemClickListener(new OnItemClickListener() {
            // The clicked item is passed under the key "AgentRoomRemarkVO", which is the key
            // RemarkDetailActivity reads; it is cast to Serializable because putExtra needs that
            // type.
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                //跳转详情页
                startActivity(new Intent(RemarkJlActivity.this, RemarkDetailActivity.class)
                        .putExtra("AgentRoomRemarkVO",(Serializable)repairAdapter.getData().get(position)));
            }
        });

        remarkJlRv.setAdapter(repairAdapter);
    }


    public void onClick(View v) {
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes the success path clear dtoList before adding the fresh first page.
        pageNum = 1;
        repairHousingList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Raised before the call, so setParams sends the next page number.
        pageNum++;
        repairHousingList();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_remark_jl;
    }
}
