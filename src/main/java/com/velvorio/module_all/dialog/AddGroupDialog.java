/*
 * A dialog for entering up to ten new group names in rows held by an AddGroupAdapter. The plus and
 * minus buttons append or drop the last row. Save drops blank rows, posts the rest as an
 * AddGroupEvent on the default EventBus and closes. There is no duplicate check here, unlike the
 * delivery goods dialog.
 */
package com.velvorio.module_all.dialog;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.velvorio.R;
import com.velvorio.listeners.ConfirmListener;
import com.velvorio.module_all.adapter.AddGroupAdapter;
import com.velvorio.module_all.event.AddGroupEvent;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.view.CustomDialog;
import com.velvorio.view.MaxHeightRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddGroupDialog extends CustomDialog implements View.OnClickListener {
    private MaxHeightRecyclerView recyclerView;
    private AddGroupAdapter adapter;

    @Override
    protected void initView(View contentView) {
        recyclerView = contentView.findViewById(R.id.rv_group_et);
        recyclerView.setMaxHtight((int) mContext.getResources().getDimension(R.dimen.dp_250_0));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter's confirm callback appends an empty row without the ten-row check that
        // iv_add applies.
        adapter = new AddGroupAdapter(new ConfirmListener() {
            @Override
            public void confirm(Object o) {
                // Deferred with post because RecyclerView rejects adapter changes while it is
                // laying out. The scroll follows addData, so it reaches the new last row.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        adapter.addData("");
                        //移动到最后一项
                        recyclerView.smoothScrollToPosition(adapter.getItemCount() - 1);
                    }
                });

            }
        }, new ArrayList<>(), mContext, R.layout.adapter_add_group);
        recyclerView.setAdapter(adapter);
        contentView.findViewById(R.id.iv_less).setOnClickListener(this);
        contentView.findViewById(R.id.iv_add).setOnClickListener(this);
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(this);
        contentView.findViewById(R.id.tv_save).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_add:
                // The cap counts blank rows too: with 10 rows present, add only shows the toast.
                if (adapter.getItemCount() >= 10) {
                    ToasterUtils.show("一次最多添加10条");
                    return;
                }
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        adapter.addData("");
                        //移动到最后一项
                        recyclerView.smoothScrollToPosition(adapter.getItemCount() - 1);
                    }
                });
                break;
            case R.id.iv_less:
                // Removes only the last row and never goes below one. For example, 2 rows become
                // 1, and at 1 row only the toast shows.
                int count = adapter.getItemCount();
                if (count > 1) {
                    adapter.removeItem(count - 1);
                } else {
                    ToasterUtils.show("不能再删除了");

                }

                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_save:
                List<String> list = adapter.getData();
                List<String> saveList = new ArrayList<>();
                // Iterates from the end, so saved names come out in reverse row order: ["x", "",
                // "y"] becomes ["y", "x"].
                for (int i = list.size() - 1; i > -1; i--) {
                    if (!TextUtils.isEmpty(list.get(i))) {
                        saveList.add(list.get(i));
                    }
                }
                // Every row is blank, so nothing is posted and the dialog stays open.
                if (saveList.size() == 0) {
                    ToasterUtils.show("没有可保存的分组");
                    return;
                }

                // Subscribers to AddGroupEvent receive the list; the dialog closes only after
                // posting.
                EventBus.getDefault().post(new AddGroupEvent(saveList));
                dismiss();
                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_add_group;
    }
}
