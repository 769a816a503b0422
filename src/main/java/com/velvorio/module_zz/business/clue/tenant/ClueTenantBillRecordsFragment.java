/*
 * Shows one tenant's payment records as a paged list inside a pull-to-refresh layout. initView
 * reads the tenant id, binds an adapter to the shared list and links refresh and load-more to
 * pageNum. It then requests page one. getClueFlowList sends the tenant id, the page number and a
 * page size of 20. On success it replaces the list for page one or appends later pages. A failure
 * or an empty later page moves pageNum back one step.
 */
package com.velvorio.module_zz.business.clue.tenant;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvorio.BaseFragment;
import com.velvorio.R;
import com.velvorio.module_all.adapter.RBaseAdapter;
import com.velvorio.module_zz.business.clue.bean.ClueTenantsRecordsBean;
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

/**
 * //缴费明细
 */
public class ClueTenantBillRecordsFragment extends BaseFragment {

    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRecyclerView;
    private RBaseAdapter adapter;
    /**
     * The adapter and the request callback share this list; it is changed in place and then the
     * adapter is notified, never replaced.
     */
    private List<ClueTenantsRecordsBean.DataDTO.PageInfoDTO> list = new ArrayList<>();
    /**
     * Empty until an id is set; it is sent as the tenantsId request parameter.
     */
    private String cluesId = "";
    /**
     * Builds the bill-record page for one tenant; the id is kept in a field and in the
     * arguments.
     */
    public static ClueTenantBillRecordsFragment newInstance(String tenantsId) {
        ClueTenantBillRecordsFragment fragment = new ClueTenantBillRecordsFragment();
        Bundle args = new Bundle();
        args.putString( "tenantsId", tenantsId );
        fragment.setArguments( args );
        fragment.setCluesId( tenantsId );
        return fragment;
    }
    /**
     * Keeps the field and the argument bundle in step so initView reads the same id; before
     * arguments exist only the field changes.
     */
    public void setCluesId(String cluesId){
         this.cluesId = cluesId;
         if (getArguments() != null) {
             getArguments().putString( "tenantsId", cluesId );
         }
    }
    @Override
    protected void initView() {
        if (getArguments() != null) {
            // The bundle value wins, with the field as the fallback when the key is absent.
            cluesId = getArguments().getString( "tenantsId", cluesId );
        }


        mSmartRefreshLayout = (SmartRefreshLayout) findViewById( R.id.mSmartRefreshLayout );
        mRecyclerView = (RecyclerView) findViewById( R.id.mRecyclerView );
        mRecyclerView.setLayoutManager( new LinearLayoutManager( proConText) );

        (adapter = new RBaseAdapter<ClueTenantsRecordsBean.DataDTO.PageInfoDTO>( R.layout.item_clue_tenant_bill_records, list ) {
            @Override
            protected void convert(BaseViewHolder helper, ClueTenantsRecordsBean.DataDTO.PageInfoDTO item) {
                super.convert( helper, item );

                // When isDeposit is "1" the bracket shows the deposit label, otherwise payCount,
                // followed by the collection date.
                helper.setText( R.id.t1, "【"+(item.isDeposit.equals( "1" )?"押金":item.payCount)+"】" + "缴费时间：" + item.collectionDate );
                // Each amount goes through TextStringUtils.subZeroAndDot and gets the yuan suffix.
                helper.setText( R.id.t2, TextStringUtils.subZeroAndDot(item.payMoney )+"元" );
                helper.setText( R.id.t3,TextStringUtils.subZeroAndDot(  item.otherCost )+"元" );
                helper.setText( R.id.t4, TextStringUtils.subZeroAndDot(   item.finalMoney  )+"元" );
                helper.setText( R.id.t5, item.startValidDate+ "至" + item.endValidDate );
            }
        }).setEmptyView( R.layout.layout_empty );
        mRecyclerView.setAdapter( adapter );

        mSmartRefreshLayout.setOnRefreshLoadMoreListener( new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page advances before the request; the callback undoes it on failure or an
                // empty page, so page 3 returning nothing leaves pageNum at 2 and the next
                // load-more asks for 3 again.
                pageNum++;
                getClueFlowList();
                // The footer is closed right after the request starts, not when it returns; the
                // progress dialog covers the wait.
                mSmartRefreshLayout.finishLoadMore();

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the success branch clear the list, so a refresh
                // replaces rather than appends.
                pageNum = 1;
                getClueFlowList();
                mSmartRefreshLayout.finishRefresh();

            }
        } );
        adapter.setOnItemClickListener( new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            }
        } );

        getClueFlowList();

    }

    /**
     * 1-based page counter shared by both listeners and the request callbacks.
     */
    private int pageNum = 1;

    public void getClueFlowList() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put( "tenantsId", cluesId );
        httpParams.put( "businessType", 6 );
        httpParams.put( "pageNum", pageNum );
        httpParams.put( "pageSize", 20 );
        HttpUtils.get(proConText, HttpUrl.getCluesList(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show( "网络连接出错" );
                // Reverses the increment done by onLoadMore.
                pageNum--;
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d( s );
                ClueTenantsRecordsBean bean = GsonUtils.parseFromJson( s, ClueTenantsRecordsBean.class );
                // A null parse, a code other than "200", or null data each return early and leave
                // the list as it was.
                if (bean == null) {
                    ToasterUtils.show( "网络访问失败" );
                    return;
                }
                if (!"200".equals( bean.getCode() )) {
                    ToasterUtils.show( bean.getMessage() );
                    return;
                }
                if (bean.getData() == null) {
                    return;
                }
                List<ClueTenantsRecordsBean.DataDTO.PageInfoDTO> pageInfo = bean.getData().pageInfo;
                // On later pages an empty result steps pageNum back; on page 1 the old rows are
                // cleared before the new ones are added.
                if (pageNum != 1) {
                    if (pageInfo.size() <= 0) {
                        pageNum--;
                    }
                } else {
                    list.clear();
                }
                list.addAll( pageInfo );
                adapter.notifyDataSetChanged();
            }

            @Override
            public void Before() {

                // Before and Finished wrap every request with the progress dialog.
                showProgressDialog();
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        } );
    }


    @Override
    protected int getLayoutId() {
        // This layout must contain the mSmartRefreshLayout and mRecyclerView ids looked up in
        // initView.
        return R.layout.fragment_clue_tenant_bill_records;
    }
}
