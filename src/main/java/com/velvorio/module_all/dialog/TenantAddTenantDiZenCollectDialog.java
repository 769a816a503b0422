/*
 * Shows the stepped-increase entries of a rent item in a read-only list. The constructor takes no
 * title; the int addType decides both the dialog title and the value column heading. initView
 * binds the list to a vertical RecyclerView, and the close icon dismisses the dialog.
 */
package com.velvorio.module_all.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvorio.R;
import com.velvorio.module_all.adapter.TenantAddTenantCollectDiZenDialogAdapter;
import com.velvorio.module_zz.model.IncrInfosDTO;
import com.velvorio.view.CustomDialog;

import java.util.List;

public class TenantAddTenantDiZenCollectDialog extends CustomDialog implements View.OnClickListener {


    private Context context;
    //数据源
    private List<IncrInfosDTO> incrInfosDTOS;
    private TextView tvTitle, tvPrice;
    private RecyclerView collectRv;
    private TenantAddTenantCollectDiZenDialogAdapter adapter;

    //关闭
    private ImageView rlXx;
    //是按比例递增还是按金额递增
    private int addType;

    /**
     * Values are only stored here; the headings are chosen in initView once the views exist.
     */
    public TenantAddTenantDiZenCollectDialog(List<IncrInfosDTO> incrInfosDTOS,
                                             int addType,
                                             Context context) {
        this.incrInfosDTOS = incrInfosDTOS;
        this.context = context;
        this.addType = addType;
    }

    @Override
    protected void initView(View view) {
        tvTitle = view.findViewById(R.id.tv_title);
        tvPrice = view.findViewById(R.id.tv_price);
        collectRv = view.findViewById(R.id.collect_rv);
        collectRv.setLayoutManager(new LinearLayoutManager(context));
        adapter = new TenantAddTenantCollectDiZenDialogAdapter(incrInfosDTOS,context, R.layout.adapter_add_tenant_collect_dizen_item);
        collectRv.setAdapter(adapter);

        rlXx = view.findViewById(R.id.rl_xx);
        rlXx.setOnClickListener(this);
        // For example, addType 1 gives the title "按百分比递增" and the column "百分比". Passing 0, 2 or
        // any other number gives "按固定金额递增" and "金额（元）".
        if (addType == 1) {
            tvTitle.setText("按百分比递增");
            tvPrice.setText("百分比");
        } else {
            tvTitle.setText("按固定金额递增");
            tvPrice.setText("金额（元）");
        }
    }

    @Override
    public void onClick(View v) {
        // Only rl_xx is registered, so other ids have no effect.
        switch (v.getId()) {
            case R.id.rl_xx:
                dismiss();
                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_group_add_tenant_collect_dizen;
    }
}
