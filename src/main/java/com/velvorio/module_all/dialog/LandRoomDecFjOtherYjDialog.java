/*
 * Presents a titled, read-only list of other deposit entries in a dialog. The constructor stores
 * the list, title and context, and initView sets the title text and attaches a vertical
 * RecyclerView whose adapter renders each entry with the collect item row layout. The only
 * interaction is the close icon, which dismisses the dialog.
 */
package com.velvorio.module_all.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvorio.R;
import com.velvorio.module_all.adapter.LandRoomDecFjOtherYjDialogAdapter;
import com.velvorio.module_all.bean.AddTenantSetting;
import com.velvorio.view.CustomDialog;

import java.util.List;

/**
 * @desc: 其他押金
*/
public class LandRoomDecFjOtherYjDialog extends CustomDialog implements View.OnClickListener{
    private RecyclerView collectRv;
    private ImageView rlXx;
    private LandRoomDecFjOtherYjDialogAdapter adapter;
    private TextView tvTitle;
    private Context context;

    private List<AddTenantSetting.DataBean.OtherDepositListBean> otherDepositDTOS;
    private String title;
    /**
     * Stores values for initView; the title is shown exactly as passed, with no fallback text.
     */
    public LandRoomDecFjOtherYjDialog(List<AddTenantSetting.DataBean.OtherDepositListBean> otherDepositDTOS, String title, Context context) {
        this.otherDepositDTOS = otherDepositDTOS;
        this.title = title;
        this.context = context;
    }

    @Override
    protected void initView(View view) {
        tvTitle=view.findViewById(R.id.tv_title);
        collectRv = view.findViewById(R.id.collect_rv);
        collectRv.setLayoutManager(new LinearLayoutManager(context));
        adapter = new LandRoomDecFjOtherYjDialogAdapter(otherDepositDTOS,context, R.layout.adapter_add_tenant_collect_item);
        collectRv.setAdapter(adapter);
        rlXx = view.findViewById(R.id.rl_xx);
        rlXx.setOnClickListener(this);

        tvTitle.setText(title);
    }


    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.rl_xx) {
            dismiss();
        }

    }

    @Override
    protected int getLayoutResource() {
        // This layout must contain tv_title, collect_rv and rl_xx, since initView looks each one
        // up by id; LandRoomDecFjOtherYjZzDialog uses the same layout.
        return R.layout.dialog_group_add_tenant_collect;
    }
}
