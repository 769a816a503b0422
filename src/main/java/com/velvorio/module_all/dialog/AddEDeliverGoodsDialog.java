/*
 * A dialog where the user types new delivery goods names into rows held by an AddGroupAdapter. The
 * plus button appends a row, up to four, and the minus button drops the last row. Save rejects
 * names already in the list given by setStartMsg, drops blank rows and rejects repeats. It then
 * posts the rest as an AddGroupEvent on the default EventBus and closes. setStartMsg must run
 * before save is tapped.
 */
package com.velvorio.module_all.dialog;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.velvorio.R;
import com.velvorio.listeners.ConfirmListener;
import com.velvorio.module_all.adapter.AddGroupAdapter;
import com.velvorio.module_all.event.AddGroupEvent;
import com.velvorio.module_zz.model.DeliveryTemplateDataVO;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.tools.YjwTools;
import com.velvorio.view.CustomDialog;
import com.velvorio.view.MaxHeightRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddEDeliverGoodsDialog extends CustomDialog implements View.OnClickListener {
    private MaxHeightRecyclerView recyclerView;
    private AddGroupAdapter adapter;
    private AddGoodsConfirmListener confirmListener;
    /**
     * The existing items that save checks against; it stays null until setStartMsg runs, and save
     * then fails on voList.size().
     */
    private List<DeliveryTemplateDataVO> voList;

    public AddEDeliverGoodsDialog(AddGoodsConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    protected void initView(View contentView) {
        recyclerView = contentView.findViewById(R.id.rv_group_et);
        recyclerView.setMaxHtight((int) mContext.getResources().getDimension(R.dimen.dp_250_0));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter's confirm callback appends an empty row. Unlike iv_add, this path applies no
        // four-row check.
        adapter = new AddGroupAdapter(new ConfirmListener() {
            @Override
            public void confirm(Object o) {
                // Posting defers the insert past the current layout or event pass, because
                // RecyclerView rejects adapter changes while it is computing a layout. The scroll
                // runs after addData, so it targets the new last row.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        adapter.addData("");
                        //移动到最后一项
                        recyclerView.smoothScrollToPosition(adapter.getItemCount() - 1);
                    }
                });

            }
        }, new ArrayList<>(), mContext, R.layout.adapter_add_e_deliver_goods);
        recyclerView.setAdapter(adapter);
        contentView.findViewById(R.id.iv_less).setOnClickListener(this);
        contentView.findViewById(R.id.iv_add).setOnClickListener(this);
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(this);
        contentView.findViewById(R.id.tv_save).setOnClickListener(this);

    }

    /**
     * Stores the list by reference; later changes to it are seen by save.
     */
    public void setStartMsg(List<DeliveryTemplateDataVO> lis) {
        voList = lis;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_add:
                // The cap counts all rows, blank ones included: with 4 rows present, tapping add
                // only shows the toast.
                if (adapter.getItemCount() >= 4) {
                    ToasterUtils.show("一次最多添加4条");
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
                // Always keeps at least one row. With 3 rows, index 2 is removed; with 1 row, only
                // the toast shows.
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
                // Compares every row against every existing name; one exact match aborts the save
                // before blank rows are dropped.
                for (int i = 0; i < voList.size(); i++) {
                    for (int j = 0; j < list.size(); j++) {
                        if (list.get(j).equals(voList.get(i).getName())) {
                            ToasterUtils.show("有重复项请重新输入");
                            return;
                        }

                    }
                }
                List<String> saveList = new ArrayList<>();
                // Walks backwards, so saveList holds the rows in reverse. For example, rows ["a",
                // "", "b"] give ["b", "a"].
                for (int i = list.size() - 1; i > -1; i--) {
                    if (!TextUtils.isEmpty(list.get(i))) {
                        saveList.add(list.get(i));
                    }
                }
                // Reached when every row is blank; nothing is posted and the dialog stays open.
                if (saveList.size() == 0) {
                    ToasterUtils.show("没有可保存的物品");
                    return;
                }
                // When YjwTools reports a repeat inside saveList, the dialog stays open; otherwise
                // the list is posted and the dialog closes.
                if (YjwTools.getInstance().isRepeatList(saveList)) {
                    ToasterUtils.show("有重复项请重新输入");
                } else {
                    // The result leaves through EventBus, so a subscriber for AddGroupEvent must
                    // be registered to receive it.
                    EventBus.getDefault().post(new AddGroupEvent(saveList));
                    dismiss();
                }
                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_add_e_deliver_goods;
    }

    //添加配置
    public interface AddGoodsConfirmListener {
        /**
         * The callback type taken by the constructor; it receives the list of entered names.
         */
        void add(List<String> list);
    }
}
