/*
 * Shows a titled, read-only list of ChildOption entries in a dialog, built the same way as the
 * other-deposit dialog but with ChildOption data and its own adapter. The constructor only stores
 * the list, title and context; initView then sets the title and attaches a vertical RecyclerView
 * adapter that uses the collect item row layout. Tapping the close icon dismisses it.
 */
package com.velvorio.module_all.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvorio.R;
import com.velvorio.module_all.adapter.LandRoomDecFjOtherYjZzDialogAdapter;
import com.velvorio.module_zz.model.ChildOption;
import com.velvorio.view.CustomDialog;

import java.util.List;

/**
 * @desc: 其他押金
*/
public class LandRoomDecFjOtherYjZzDialog extends CustomDialog implements View.OnClickListener{
    private RecyclerView collectRv;
    private ImageView rlXx;
    private LandRoomDecFjOtherYjZzDialogAdapter adapter;
    private TextView tvTitle;
    private Context context;

    private List<ChildOption> otherDepositDTOS;
    private String title;
    public LandRoomDecFjOtherYjZzDialog(List<ChildOption> otherDepositDTOS, String title, Context context) {
        this.otherDepositDTOS = otherDepositDTOS;
        this.title = title;
        this.context = context;
    }

    @Override
    protected void initView(View view) {
        tvTitle=view.findViewById(R.id.tv_title);
        collectRv = view.findViewById(R.id.collect_rv);
        collectRv.setLayoutManager(new LinearLayoutManager(context));
        // The row layout matches the other-deposit dialog's; only the adapter and its item type
        // differ.
        adapter = new LandRoomDecFjOtherYjZzDialogAdapter(otherDepositDTOS,context, R.layout.adapter_add_tenant_collect_item);
        collectRv.setAdapter(adapter);
        rlXx = view.findViewById(R.id.rl_xx);
        rlXx.setOnClickListener(this);

        tvTitle.setText(title);
    }


    @Override
    public void onClick(View view) {

        // Only the close icon is registered with this listener, so any other view id is ignored
        // here.
        if (view.getId() == R.id.rl_xx) {
            dismiss();
        }

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_group_add_tenant_collect;
    }
}
