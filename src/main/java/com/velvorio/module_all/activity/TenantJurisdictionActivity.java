/*
 * Shows a paged list of the staff who hold the permission named by the "authCode" intent extra,
 * with pull-to-refresh and load-more. initView binds the views, gives the adapter the shared data
 * list, registers this activity as the refresh listener, then calls haveAuth for page 1. onRefresh
 * sets page back to 1 and onLoadMore advances it before calling haveAuth, which posts the page as
 * JSON. On success page 1 replaces the list and later pages append to it; on network failure a
 * page above 1 is stepped back. Both refresh and load-more animations are ended on either outcome.
 */
package com.velvorio.module_all.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.module_all.adapter.TenantJurisdictionAdapter;
import com.velvorio.module_all.listeners.TenantJurisdictionActivityController;
import com.velvorio.module_zz.model.TenantJurisdictionModel;
import com.velvorio.module_zz.model.UserHaveAuthDTO;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ToasterUtils;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 有权限的人
 * */

public class TenantJurisdictionActivity extends BaseActivity implements TenantJurisdictionActivityController, View.OnClickListener , OnRefreshLoadMoreListener {

    private LinearLayout commenBackBtn;
    private TextView activityTitle;
    private LinearLayout llRightButton;
    private ImageView ivRightBotton;
    private TextView tvRightButton;
    private SmartRefreshLayout ptrlList;
    private RecyclerView jdRv;
    private TenantJurisdictionAdapter adapter;
    /**
     * Given to the adapter at construction; haveAuth clears and appends to this same list and then
     * calls notifyDataSetChanged, so rows must be changed here rather than in a new list.
     */
    private List<TenantJurisdictionModel.DataDTO> data = new ArrayList<>();

    private String authCode;
    /**
     * One-based page number sent as pageNum. onRefresh sets it to 1, onLoadMore raises it, and
     * OnFailed lowers it.
     */
    private int page = 1;


    @Override
    protected void initView() {
        setUseCommonHeadLayout(true);

        commenBackBtn = findViewById(R.id.commen_back_btn);
        activityTitle = findViewById(R.id.activity_title);
        llRightButton = findViewById(R.id.ll_right_button);
        ivRightBotton = findViewById(R.id.iv_right_botton);
        tvRightButton = findViewById(R.id.tv_right_button);
        ptrlList = findViewById(R.id.ptrl_list);
        jdRv = findViewById(R.id.jd_rv);

        setTitle("有权限员工列表");

        // May be null when the extra is absent; it is sent in every request as it stands.
        authCode = getIntent().getStringExtra("authCode");

        jdRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TenantJurisdictionAdapter(R.layout.adapter_tenant_jurisdiction_item,data);
        jdRv.setAdapter(adapter);

        ptrlList.setOnRefreshLoadMoreListener(this);

        haveAuth();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            default:
                break;
        }
    }


    /**
     *查询有权限的人列表
     * */
    @Override
    public void haveAuth() {
        UserHaveAuthDTO userHaveAuthDTO = new UserHaveAuthDTO();
        userHaveAuthDTO.setAuthCode(authCode);
        userHaveAuthDTO.setPageNum(page);
        // Page size is fixed at 20 for both refresh and load-more.
        userHaveAuthDTO.setPageSize(20);

        HttpUtils.post(this, HttpUrlW.haveAuth(), new Gson().toJson(userHaveAuthDTO), new HttpCallBack() {
            @Override
            public void OnFailed() {
                // Both are ended because the same callback serves pull-to-refresh and load-more,
                // and it cannot tell which one started the request.
                ptrlList.finishRefresh();
                ptrlList.finishLoadMore();
                // Undoes the increment from onLoadMore. If load-more moved page from 1 to 2 and
                // the request fails, page returns to 1, so the next load-more asks for page 2
                // again. Page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("查看有权限的人 = " + result);

                ptrlList.finishRefresh();
                ptrlList.finishLoadMore();

                TenantJurisdictionModel tenantJurisdictionModel = GsonUtils.parseFromJson(result, TenantJurisdictionModel.class);
                // Null means the body could not be parsed into the model. The list is left
                // unchanged.
                if(tenantJurisdictionModel == null){
                    ToasterUtils.show("网络访问失败");
                }else{
                    // The status code is compared as the string "200". Any other code shows the
                    // server message and keeps the current rows.
                    if(!("200".equals(tenantJurisdictionModel.getCode()))){
                        ToasterUtils.show(tenantJurisdictionModel.getMessage());
                    }else{
                        // Page 1 replaces the list rather than appending, so a refresh does not
                        // duplicate rows already shown.
                        if(page == 1){
                            data.clear();
                        }
                        // A successful page adds to the list even if it is empty; page is stepped
                        // back only when the request fails from a network error.
                        data.addAll(tenantJurisdictionModel.getData());

                        adapter.notifyDataSetChanged();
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
     *刷新监听
     * */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        haveAuth();
    }

    /**
     *加载更多监听
     * */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request completes; a network failure steps it back in OnFailed.
        page ++;
        haveAuth();
    }

    /**
     * Layout used by BaseActivity to build this screen.
     */
    @Override
    public int getLayoutResource() {
        return R.layout.activity_tenant_jurisdiction;
    }
}
