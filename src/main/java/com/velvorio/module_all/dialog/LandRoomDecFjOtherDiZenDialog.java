/*
 * Shows a read-only list of rent increase steps in a dialog, with headings that switch between
 * percentage and fixed-amount wording. The constructor only stores the list, the mode and the
 * context, and initView later builds the RecyclerView and its adapter from them, so these must be
 * set before the dialog's views are bound. Tapping the close icon dismisses the dialog.
 */
package com.velvorio.module_all.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvorio.R;
import com.velvorio.module_all.adapter.LandRoomDecFjOtherDiZenDialogAdapter;
import com.velvorio.module_zz.model.TenantsIncreasingVO;
import com.velvorio.view.CustomDialog;

import java.util.List;

public class LandRoomDecFjOtherDiZenDialog extends CustomDialog implements View.OnClickListener{
    private RecyclerView collectRv;
    private ImageView rlXx;
    private LandRoomDecFjOtherDiZenDialogAdapter adapter;
    private TextView tvTitle;
    private TextView tvPrice;
    private Context context;
    private List<TenantsIncreasingVO> incrInfosDTOS;
    private int addType;//添加租金1-百分比递增  否则固定金额递增
    /**
     * Keeps the arguments for initView; no view is touched here, so the list is not read until the
     * layout is bound.
     */
    public LandRoomDecFjOtherDiZenDialog(List<TenantsIncreasingVO> incrInfosDTOS , int addType, Context context) {
        this.incrInfosDTOS = incrInfosDTOS;
        this.context = context;
        this.addType = addType;
    }

    @Override
    protected void initView(View view) {
        tvTitle=view.findViewById(R.id.tv_title);
        tvPrice=view.findViewById(R.id.tv_price);
        collectRv = view.findViewById(R.id.collect_rv);
        collectRv.setLayoutManager(new LinearLayoutManager(context));
        adapter = new LandRoomDecFjOtherDiZenDialogAdapter(incrInfosDTOS,context, R.layout.adapter_add_tenant_collect_dizen_item);
        collectRv.setAdapter(adapter);
        rlXx = view.findViewById(R.id.rl_xx);
        rlXx.setOnClickListener(this);

        // Only the exact value 1 gives the percentage headings; any other addType, such as 0 or 2,
        // falls through to the fixed-amount headings in yuan.
        if(addType==1){
            tvTitle.setText("按百分比递增");
            tvPrice.setText("百分比");
        }else {
            tvTitle.setText("按固定金额递增");
            tvPrice.setText("金额（元）");
        }
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.rl_xx) {
            dismiss();
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_group_add_tenant_collect_dizen;
    }
}
