/*
 * Read-only dialog that lists other deposit entries vertically under a given title; its only
 * action is closing. initView builds the adapter from the list and context passed to the
 * constructor, so both must be supplied before the view is created. The title text is also set
 * there.
 */
package com.velvorio.module_all.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvorio.R;
import com.velvorio.module_all.adapter.AddTenantDepositCollectDialogAdapter;
import com.velvorio.module_zz.model.AddTenantDepositCollectModel;
import com.velvorio.view.CustomDialog;

import java.util.List;

public class AddTenantDepositCollectDialog extends CustomDialog implements View.OnClickListener {
    private TextView tvTitle;
    private RecyclerView collectRv;
    private ImageView rlXx;
    private List<AddTenantDepositCollectModel.OtherDepositDTO> otherDepositDTOS;
    private AddTenantDepositCollectDialogAdapter adapter;
    private String title;
    /**
     * Supplies both the list's layout manager and the adapter.
     */
    private Context context;

    public AddTenantDepositCollectDialog(List<AddTenantDepositCollectModel.OtherDepositDTO> otherDepositDTOS, String title, Context context) {
        this.otherDepositDTOS = otherDepositDTOS;
        this.title = title;
        this.context = context;

    }

    @Override
    protected void initView(View v) {
        tvTitle = v.findViewById(R.id.tv_title);
        collectRv = v.findViewById(R.id.collect_rv);
        collectRv.setLayoutManager(new LinearLayoutManager(context));
        adapter = new AddTenantDepositCollectDialogAdapter(otherDepositDTOS,context, R.layout.adapter_add_tenant_collect_item);
        collectRv.setAdapter(adapter);
        rlXx = v.findViewById(R.id.rl_xx);
        rlXx.setOnClickListener(this);

        tvTitle.setText(title);
    }

    @Override
    public void onClick(View v) {
        // Only the close icon gets this listener, so rl_xx is the only id to handle.
        switch (v.getId()) {
            case R.id.rl_xx:
                dismiss();
                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_group_add_tenant_collect;
    }
}
