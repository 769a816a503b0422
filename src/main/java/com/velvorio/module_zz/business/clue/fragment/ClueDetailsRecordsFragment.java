/*
 * Lists the follow-up records of one clue. The clue id comes from newInstance or
 * refreshClueFlowList, and getClueFlowList posts it with a page number, then refills the shared
 * list with the returned page and redraws the adapter. Each row shows the follower with the follow
 * mode, a status icon and a remark built by checkStrb. Pull-to-refresh and load-more are switched
 * off in initView, so refreshClueFlowList is the path that loads data, and getClueFlowId then
 * reads the first record.
 */
package com.velvorio.module_zz.business.clue.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvorio.BaseFragment;
import com.velvorio.R;
import com.velvorio.module_all.adapter.RBaseAdapter;
import com.velvorio.module_zz.business.clue.bean.ClueDetailsRecordsBean;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrl;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.TextStringUtils;
import com.velvorio.tools.ToasterUtils;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/***
 *@className ClueDetailsRecordsFragment      线索-线索记录
 */
public class ClueDetailsRecordsFragment extends BaseFragment {

    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRecyclerView;
    /**
     * Shared with the adapter and refilled in place, so the adapter is notified after each change.
     */
    private List<ClueDetailsRecordsBean.DataDTO> list = new ArrayList<>();
    private RBaseAdapter<ClueDetailsRecordsBean.DataDTO> adapter;

    private String cluesId = "";
    /**
     * One-based page number. Load-more increments it and a failed request decrements it again.
     */
    private int pageNum = 1;

    public static ClueDetailsRecordsFragment newInstance(String cluesId) {
        ClueDetailsRecordsFragment frag = new ClueDetailsRecordsFragment();
        frag.setCluesId(cluesId);
        return frag;
    }

    private void setCluesId(String cluesId) {
        this.cluesId = cluesId;
    }

    @Override
    protected void initView() {
        mSmartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.mSmartRefreshLayout);
        mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(proConText));
        adapter = new RBaseAdapter<ClueDetailsRecordsBean.DataDTO>(R.layout.item_clue_details_records, list) {

            @Override
            protected void convert(BaseViewHolder helper, ClueDetailsRecordsBean.DataDTO item) {
                super.convert(helper, item);
                // Follow type 2 shows "电话"; every other value, including 0, shows "实勘".
                String followType = item.getFollowType() == 2 ? "电话" : "实勘";
                helper.setText(R.id.mTitle, item.getFollowUserStr() + "【" + followType + "】");
                int followAfterType = item.getFollowAfterType();
                // Status codes 1 to 6 each pick their own icon. Any other code, such as 0 or 7,
                // falls through to ic_clue_chengjiao.
                helper.setImageResource(R.id.mStatus, followAfterType == 1 ? R.mipmap.ic_clue_weizu :
                        followAfterType == 2 ? R.mipmap.ic_clue_yizu :
                                followAfterType == 3 ? R.mipmap.ic_clue_yishou :
                                        followAfterType == 4 ? R.mipmap.ic_clue_zanting :
                                                followAfterType == 5 ? R.mipmap.ic_clue_weijie :
                                                        followAfterType == 6 ? R.mipmap.ic_clue_duanlian : R.mipmap.ic_clue_chengjiao);

                // Only a non-empty follow remark adds a line, so a record without one shows an
                // empty remark.
                StringBuilder remarkSb = new StringBuilder();
                checkStrb(remarkSb, "跟进说明", item.getFollowRemark());
                helper.setText(R.id.mRemark, remarkSb.toString());
                helper.setText(R.id.mTime, item.getFollowTime());
            }
        };
        // Empty view from a layout, used until a successful response swaps in a generated "暂无数据"
        // view.
        adapter.setEmptyView(R.layout.layout_empty);
        mRecyclerView.setAdapter(adapter);

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The success handler replaces the list instead of appending, so the next page
                // takes the place of the rows already shown.
                pageNum++;
                getClueFlowList();
                // The loading indicator is finished as soon as the request starts, before the
                // response arrives.
                mSmartRefreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                getClueFlowList();
                mSmartRefreshLayout.finishRefresh();
            }
        });
        // With both gestures disabled here, the listener above runs only if they are enabled
        // again.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setEnableLoadMore(false);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                String flowId = list.get(position).getFollowId();
            }
        });
    }

    /**
     * Treats parmer as a one-based index into stringArray1, so "1" picks the first element. An
     * empty parmer adds nothing; a non-integer or out-of-range value throws. Returns parmer
     * unchanged.
     */
    private String getString(StringBuilder remarkSb, String[] stringArray1, String parmer, String name) {
        if (!TextUtils.isEmpty(parmer)) {
            checkStr(remarkSb, name, stringArray1[Integer.parseInt(parmer) - 1]);
        }
        return parmer;
    }

    /**
     * Appends "name：value" and a newline only when value is non-empty, and returns the same
     * builder for chaining.
     */
    public StringBuilder checkStr(StringBuilder remarkSb, String name, String value) {
        if (!TextUtils.isEmpty(value)) {
            remarkSb.append(name);
            remarkSb.append("：");
            remarkSb.append(value);
            remarkSb.append("\n");
        }
        return remarkSb;
    }

    public StringBuilder checkStrb(StringBuilder remarkSb, String name, String value) {
        if (!TextUtils.isEmpty(value)) {
            remarkSb.append(name);
            remarkSb.append("：");
            remarkSb.append(value);
            remarkSb.append("\n");
        }
        return remarkSb;
    }

    /**
     * Type 2 appends the value with "个月" and type 1 appends it bare, both only when the value is
     * above zero. Any other type always adds a line, showing "不需要" for zero or less. For example,
     * 3.5 with type 2 passes "3.5" to subZeroAndDot and then adds "个月".
     */
    public StringBuilder checkStr(StringBuilder remarkSb, String name, double value, int type) {
        if (type == 2) {
            if (value > 0) {
                String refundStr = TextStringUtils.subZeroAndDot(value + "");
                remarkSb.append(name);
                remarkSb.append("：");
                remarkSb.append(refundStr);
                remarkSb.append("个月");
                remarkSb.append("\n");
            }
        } else if (type == 1) {
            if (value > 0) {
                String refundStr = TextStringUtils.subZeroAndDot(value + "");
                remarkSb.append(name);
                remarkSb.append("：");
                remarkSb.append(refundStr);
                remarkSb.append("\n");
            }
        } else {
            String refundStr = TextStringUtils.subZeroAndDot(value + "");
            remarkSb.append(name);
            remarkSb.append("：");
            if (value <= 0) {
                remarkSb.append("不需要");
            } else {
                remarkSb.append(refundStr);
            }
            remarkSb.append("\n");
        }
        return remarkSb;
    }

    /******
     * 获取第一条跟进记录id
     * ****/
    public String getClueFlowId() {
        // Returns an empty string until at least one record has loaded.
        if (list.size() > 0) {
            return list.get(0).getFollowId();
        }
        return "";
    }

    public void refreshClueFlowList(String cluesId) {
        this.cluesId = cluesId;
        pageNum = 1;
        list.clear();
        // The adapter exists only after initView, so this may run before the view is built; the
        // list is still cleared and the request still sent.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        getClueFlowList();
    }

    /******
     * 获取跟进列表
     * ****/
    private void getClueFlowList() {
        // Each request carries the clue id, the current page and a fixed page size of 20.
        HttpParams mhttpParams = HttpUtils.getHttpParams();
        mhttpParams.put("cluesId", cluesId);
        mhttpParams.put("pageNum", pageNum);
        mhttpParams.put("pageSize", 20);

        HttpUtils.post(proConText, HttpUrl.followTable(), mhttpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
                // Undoes the increment made by onLoadMore, so a later load-more asks for the same
                // page again.
                pageNum--;
            }

            @Override
            public void OnSucceess(String str) {
                Logger.d(str);
                ClueDetailsRecordsBean bean = GsonUtils.parseFromJson(str, ClueDetailsRecordsBean.class);
                // A parse failure, a code other than "200", or missing data each returns early and
                // leaves the current rows unchanged.
                if (bean == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!"200".equals(bean.getCode())) {
                    ToasterUtils.show(bean.getMessage());
                    return;
                }

                if (bean.getData() == null) {
                    return;
                }
                List<ClueDetailsRecordsBean.DataDTO> data = bean.getData();
                // Clears and refills the same list object the adapter holds, so
                // notifyDataSetChanged shows the new page.
                list.clear();
                list.addAll(data);
                adapter.setEmptyView(getEmpeyViews(ClueDetailsRecordsFragment.this.getActivity(), "暂无数据"));
                adapter.notifyDataSetChanged();
            }

            @Override
            public void Before() {
                // The progress dialog spans the request; Finished removes it.
                showProgressDialog();
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_clue_details_records;
    }
}
