/*
 * Shows a read-only list of other-fee collection entries in a dialog. The constructor only stores
 * the list, title and context. initView then builds a vertical RecyclerView over that list and
 * sets the title. The close icon dismisses the dialog.
 */
package com.velvorio.module_all.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvorio.R;
import com.velvorio.module_all.adapter.TenantAddTenantCollectDialogAdapter;
import com.velvorio.module_zz.model.OtherInfosDTO;
import com.velvorio.view.CustomDialog;

import java.util.List;

/**
 * 住客-其他费用-收款详情弹框
 */
public class TenantAddTenantCollectDialog extends CustomDialog implements View.OnClickListener {

    private Context context;

    //数据源
    private List<OtherInfosDTO> otherDepositDTOS;
    //标题
    private String title;

    private TextView tvTitle;
    private RecyclerView collectRv;
    private TenantAddTenantCollectDialogAdapter adapter;
    //关闭
    private ImageView rlXx;

    /**
     * No views exist yet, so the list and title wait in fields until initView applies them.
     */
    public TenantAddTenantCollectDialog(List<OtherInfosDTO> otherDepositDTOS, String title, Context context) {
        this.otherDepositDTOS = otherDepositDTOS;
        this.title = title;
        this.context = context;
    }

    @Override
    protected void initView(View view) {
        tvTitle = view.findViewById(R.id.tv_title);
        collectRv = view.findViewById(R.id.collect_rv);
        // Without a layout manager the RecyclerView would lay out no rows; this one stacks the
        // entries vertically.
        collectRv.setLayoutManager(new LinearLayoutManager(context));
        // The caller's list goes to the adapter as it is, without a copy being made here.
        adapter = new TenantAddTenantCollectDialogAdapter(otherDepositDTOS,context, R.layout.adapter_add_tenant_collect_item);
        collectRv.setAdapter(adapter);

        rlXx = view.findViewById(R.id.rl_xx);
        rlXx.setOnClickListener(this);
        tvTitle.setText(title);
    }

    @Override
    public void onClick(View v) {
        // The close icon is the only view given this listener, so any other id falls through and
        // does nothing.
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
