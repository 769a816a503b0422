/*
 * Shows a dialog that lists other deposit entries under a title. The constructor only stores the
 * list, the title and the context. initView, an override of CustomDialog, uses them to fill a
 * vertical RecyclerView through LandRoomDecFjOtherYjDialogAdapter and to set the title text.
 * Tapping the close icon dismisses the dialog.
 */
package com.velvorio.module_all.dialog.other;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvorio.R;
import com.velvorio.module_all.adapter.qtg.LandRoomDecFjOtherYjDialogAdapter;
import com.velvorio.module_zz.model.TenantsOtherDetailsVO;
import com.velvorio.view.CustomDialog;

import java.util.List;

/**
 * @Description: 其他押金
 */
public class LandRoomDecFjOtherYjDialog extends CustomDialog implements View.OnClickListener {

    private TextView tvTitle;
    private List<TenantsOtherDetailsVO> otherDepositDTOS;
    private RecyclerView collectRv;
    private LandRoomDecFjOtherYjDialogAdapter adapter;
    private ImageView rlXx;
    private String title;
    private Context context;

    /**
     * Only stores references here, because the views do not exist until initView runs.
     */
    public LandRoomDecFjOtherYjDialog(List<TenantsOtherDetailsVO> otherDepositDTOS,String title,Context context) {
        this.otherDepositDTOS = otherDepositDTOS;
        this.title = title;
        this.context = context;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_group_add_tenant_collect;
    }

    @Override
    protected void initView(View view) {
        tvTitle = view.findViewById(R.id.tv_title);
        collectRv = view.findViewById(R.id.collect_rv);
        collectRv.setLayoutManager(new LinearLayoutManager(context));
        // Each row is inflated from adapter_add_tenant_collect_item and backed by the stored
        // deposit list.
        adapter = new LandRoomDecFjOtherYjDialogAdapter(otherDepositDTOS, context, R.layout.adapter_add_tenant_collect_item);
        collectRv.setAdapter(adapter);
        rlXx = view.findViewById(R.id.rl_xx);
        rlXx.setOnClickListener(this);
        tvTitle.setText(title);
    }

    @Override
    public void onClick(View v) {
        // Only the close icon has this dialog as its listener, so no other id is expected.
        switch (v.getId()){
            case R.id.rl_xx:
                dismiss();
                break;
        }
    }
}
