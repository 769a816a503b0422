/*
 * Shows a paged list of follow-up records for one housing item and business type, loaded from the
 * follow-up list endpoint twenty rows at a time. initView reads the intent extras, binds the
 * views, builds the adapter over the shared list and loads page one. Pull-to-refresh, load-more
 * and an EventRefreshClue broadcast all go back through loadData. pageNum is the only paging
 * state: refresh paths reset it to 1, each successful response advances it, and the response for
 * page 1 clears the list before appending. Rows without a result offer a dialog to add one.
 */
package com.velvorio.module_qtg.activity;

import android.content.Context;
import android.content.Intent;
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
import com.velvorio.R;
import com.velvorio.module_all.adapter.RBaseAdapter;
import com.velvorio.module_qtg.dialog.AddFollowUpResultDialog;
import com.velvorio.module_qtg.model.ProgressHistoryDTO;
import com.velvorio.module_qtg.model.ProgressHistoryModel;
import com.velvorio.module_zz.model.EventRefreshClue;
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

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>
 * 跟进记录
 * <p>
 */
public class QtgProgressHistoryActivity extends QtgBaseActivity implements OnRefreshLoadMoreListener {
    private int businessType;
    private String housingId;

    public static void start(Context context) {
        Intent intent = new Intent(context, QtgProgressHistoryActivity.class);
        context.startActivity(intent);
    }

    private RBaseAdapter adapter;
    /**
     * Owned by this activity and handed to the adapter, so rows are changed here and then
     * announced with notifyDataSetChanged.
     */
    private List<ProgressHistoryDTO> list = new ArrayList<>();
    private RelativeLayout mCommendTitle;
    private LinearLayout mCommenBackBtn;
    private ImageView mCommenBackIv;
    private TextView mActivityTitle;
    private LinearLayout mLlRightButton;
    private ImageView mIvRightBotton;
    private TextView mTvRightButton;
    private SmartRefreshLayout mPtrlList;
    private RecyclerView mRvHistory;
    /**
     * Page number the next request will ask for; starts at 1 and is reset to 1 by refresh and by
     * the refresh event.
     */
    private int pageNum = 1;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void initView() {
        setTitleBar("跟进记录");
        // EventBus throws when the same subscriber registers twice, so registration is checked
        // first; onDestroy undoes it with the same check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Set to -1 when the intent carries no businessType, and housingId is then null; both are
        // sent as they are with every request.
        businessType = getIntent().getIntExtra("businessType", -1);
        housingId = getIntent().getStringExtra("housingId");

        mCommendTitle = (RelativeLayout) findViewById(R.id.commend_title);
        mCommenBackBtn = (LinearLayout) findViewById(R.id.commen_back_btn);
        mCommenBackIv = (ImageView) findViewById(R.id.commen_back_iv);
        mActivityTitle = (TextView) findViewById(R.id.activity_title);
        mLlRightButton = (LinearLayout) findViewById(R.id.ll_right_button);
        mIvRightBotton = (ImageView) findViewById(R.id.iv_right_botton);
        mTvRightButton = (TextView) findViewById(R.id.tv_right_button);
        mPtrlList = (SmartRefreshLayout) findViewById(R.id.ptrlList);
        mRvHistory = (RecyclerView) findViewById(R.id.rvHistory);

        mPtrlList.setOnRefreshLoadMoreListener(this);

        // The adapter must exist before loadData, because the response callback writes to it.
        initAdapter();

        loadData();
    }

    /*
     * 跟进记录
     * */
    private void loadData() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("businessType", businessType);
        httpParams.put("housingId", housingId);
        // The current page is sent and pageNum advances only after a successful response, so
        // after the first page succeeds pageNum is 2.
        httpParams.put("pageNum", pageNum);
        httpParams.put("pageSize", 20);
        httpParams.put("roleType", 1);

        HttpUtils.get(mContext, HttpUrlAll.followUpList(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                // Both finish calls run because the request may have come from either a
                // pull-to-refresh or a load-more gesture.
                mPtrlList.finishRefresh();
                mPtrlList.finishLoadMore();
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d(s);

                mPtrlList.finishRefresh();
                mPtrlList.finishLoadMore();

                ProgressHistoryModel progressHistoryModel = GsonUtils.parseFromJson(s, ProgressHistoryModel.class);
                // An unparsable body leaves the list and pageNum untouched, so the same page is
                // asked for again next time.
                if (progressHistoryModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // Any code other than "200" is dropped silently: no toast, no list change, no page
                // advance.
                if ("200".equals(progressHistoryModel.getCode())) {
                    // The empty view is set here so it appears only once a successful response has
                    // arrived.
                    adapter.setEmptyView(getEmpeyViews(mContext, "暂无数据"));
                    pageNum++;

                    // pageNum equal to 2 right after the increment means the response was for page
                    // 1, so old rows are dropped: after a refresh, page 1 replaces the list, while
                    // a later load-more sends 2, moves pageNum to 3 and appends.
                    if (pageNum == 2) {
                        list.clear();
                    }
                    if (progressHistoryModel.getData() != null && progressHistoryModel.getData().size() > 0) {
                        list.addAll(progressHistoryModel.getData());
                    }
                    adapter.notifyDataSetChanged();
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

    private void initAdapter() {
        adapter = new RBaseAdapter<ProgressHistoryDTO>(R.layout.item_qtg_progress_history, list) {
            @Override
            protected void convert(BaseViewHolder helper, ProgressHistoryDTO item) {
                helper.setText(R.id.t1, item.getFollowTime());
                helper.setText(R.id.t2, item.getFollowOperationName());
                helper.setText(R.id.t3, item.getFollowMethod());
                helper.setText(R.id.t4, item.getRemark());

                // With this holder's setGone, true hides and false shows: an empty result shows t5
                // as "无结果", otherwise t6 shows the result operator and time, for example "有结果
                // 【name time】".
                String result = item.getResult();
                if (TextUtils.isEmpty(result)) {
                    helper.setGone(R.id.t5, false);
                    helper.setGone(R.id.t6, true);
                    helper.setText(R.id.t5, "无结果");
                } else {
                    helper.setGone(R.id.t5, true);
                    helper.setGone(R.id.t6, false);
                    helper.setText(R.id.t6, "有结果 【" + item.getResultOperationName() + " " + item.getResultOperationTime() + "】");
                }

                // Set again on every bind because holders are reused; it captures this row's
                // result and id, and does nothing once a result exists.
                helper.getView(R.id.rtv_result).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (TextUtils.isEmpty(result)) {
                            new AddFollowUpResultDialog(mContext, item.getId()).show(getSupportFragmentManager(), "AddFollowUpResultDialog");
                        }

                    }
                });

            }
        };
        mRvHistory.setLayoutManager(new LinearLayoutManager(mContext));
        mRvHistory.setAdapter(adapter);
        // Registered with an empty body, so tapping a row itself does nothing.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            }
        });
    }

    /*
     * 收到刷新事件后从第一页重新加载
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshClue(EventRefreshClue event) {
        // Runs on the main thread; resetting to 1 makes the reply replace the list rather than
        // append to it.
        pageNum = 1;
        loadData();
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Keeps pageNum, which already points one past the last page loaded.
        loadData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        loadData();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_qtg_progress_history;
    }
}
