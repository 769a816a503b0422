/*
 * Shows a vertical list of five approval categories and opens the matching approval screen when a
 * row is tapped. initView builds the label list, hands it to the adapter and registers a click
 * listener. The listener maps the tapped row position to an activity class and launches it through
 * startMyActivity. The order of entries added to the list must match the position checks in the
 * listener.
 */
package com.velvorio.module_qtg.approve.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velvorio.BaseFragment;
import com.velvorio.R;
import com.velvorio.module_qtg.approve.QtgLandlordRenewalApprovalActivity;
import com.velvorio.module_qtg.approve.QtgNewHouseApprovalActivity;
import com.velvorio.module_qtg.approve.QtgNewOutHouseApprovalActivity;
import com.velvorio.module_qtg.approve.QtgTenantCheckOutApprovalActivity;
import com.velvorio.module_qtg.approve.QtgTenantRenewalApprovalActivity;
import com.velvorio.module_qtg.approve.adapter.QtgScanParameterApproveAdapter;

import java.util.ArrayList;
import java.util.List;

public class QtgScanParameterApproveFragment extends BaseFragment {

    /**
     * Takes no parameters and sets no arguments bundle on the new fragment.
     */
    public static QtgScanParameterApproveFragment newInstance() {
        return new QtgScanParameterApproveFragment();
    }

    private RecyclerView mRecyclerView;
    /**
     * Initialised here and replaced with a fresh list in initView, so it is never null.
     */
    private List<String> list = new ArrayList<>();
    private QtgScanParameterApproveAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_scan_parameter_approve;
    }

    @Override
    protected void initView() {
        // Assumes the view with id mRecycler in this layout is a RecyclerView, otherwise the cast
        // throws.
        mRecyclerView = (RecyclerView) findViewById(R.id.mRecycler);
        //1.设置布局管理器
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        //2.设置适配器
        list = new ArrayList<>();
        // Insertion order fixes each label's row position, from 0 here to 4 at the last add, and
        // the click listener relies on those positions.
        list.add("新收房审批");
        list.add("新出房审批");
        list.add("房东续约审批");
        list.add("租客续约审批");
        list.add("租客退房审批");
        // The adapter receives this same list instance, so it shows exactly these five rows.
        adapter = new QtgScanParameterApproveAdapter(R.layout.item_scan_parameter_approve, list);
        mRecyclerView.setAdapter(adapter);
        //adapter实现点击事件
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Rows count from 0, so tapping the third row gives position 2 and opens the
                // landlord renewal screen. A position outside 0 to 4 starts nothing.
                if (position == 0){
                    Intent intent = new Intent(getContext(), QtgNewHouseApprovalActivity.class);
                    startMyActivity(intent);
                }else if (position == 1){
                    Intent intent = new Intent(getContext(), QtgNewOutHouseApprovalActivity.class);
                    startMyActivity(intent);
                }else if (position == 2){
                    Intent intent = new Intent(getContext(), QtgLandlordRenewalApprovalActivity.class);
                    startMyActivity(intent);
                }else if (position == 3){
                    Intent intent = new Intent(getContext(), QtgTenantRenewalApprovalActivity.class);
                    startMyActivity(intent);
                }else if (position == 4){
                    Intent intent = new Intent(getContext(), QtgTenantCheckOutApprovalActivity.class);
                    startMyActivity(intent);
                }
            }
        });
    }

    /**
     * All five launches pass through here to the fragment's own startActivity.
     */
    private void startMyActivity(Intent intent) {
        startActivity(intent);
    }
}
