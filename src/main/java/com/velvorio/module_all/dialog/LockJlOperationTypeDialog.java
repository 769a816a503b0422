/*
 * Bottom dialog that lists a fixed set of lock-record operation types to filter by. The entry
 * whose type code equals the incoming `typeResult` is highlighted. Tapping an entry sends its type
 * code and name to `typeListener`, then closes the dialog. Every dismissal also calls
 * `dismissListener` through `onDismiss`.
 */
package com.velvorio.module_all.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvorio.R;
import com.velvorio.listeners.IntelligentOperationTypeListener;
import com.velvorio.module_all.adapter.RBaseAdapter;
import com.velvorio.module_zz.model.OperationType;
import com.velvorio.view.CustomBottomDialog;
import com.flyco.roundview.RoundLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 操作类型筛选项
 */
public class LockJlOperationTypeDialog extends CustomBottomDialog implements View.OnClickListener {
    private Context context;
    private RoundLinearLayout rlContent;
    private RecyclerView operationTypeRv;
    private RBaseAdapter<OperationType> typeAdapter = null;
    /**
     * The adapter is built on this same list instance, so filling it in `initTypeList` and then
     * notifying is enough to show the rows.
     */
    private List<OperationType> typeList = new ArrayList<>();
    private String typeResult="";
    private IntelligentOperationTypeListener typeListener;
    public LockJlOperationTypeDialog(Context context, String typeResult, IntelligentOperationTypeListener typeListener) {
        this.context = context;
        this.typeResult=typeResult;
        this.typeListener=typeListener;
    }

    @Override
    public void bindView(View v) {
        rlContent = v.findViewById(R.id.rl_content);
        operationTypeRv = v.findViewById(R.id.operation_type_rv);
        // `initAdapter` must run first, because `initTypeList` calls
        // `typeAdapter.notifyDataSetChanged()` and `typeAdapter` is null until then.
        initAdapter();
        initTypeList();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs after the base dismissal handling, separately from `typeListener`, which fires only
        // when an entry is picked.
        typeListener.dismissListener();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    private void initAdapter() {
        operationTypeRv.setLayoutManager(new LinearLayoutManager(context));
        (typeAdapter = new RBaseAdapter<OperationType>(R.layout.adapter_lock_jl_room_select_item, typeList) {
            @Override
            protected void convert(BaseViewHolder helper, OperationType item) {

                helper.setText(R.id.room_rt, item.getName());
                // Entries marked with `isShow` are drawn in the highlight color, and all others in
                // the default color.
                helper.setTextColor(R.id.room_rt, Color.parseColor(item.isShow() ? "#3665C0" : "#00332C"));

            }
        }).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // `position` indexes the adapter data, which is `typeList`, so the row's type code
                // and label are reported together.
                typeListener.typeListener(typeAdapter.getData().get(position).getType(),typeAdapter.getData().get(position).getName());
                dismiss();
            }
        });
        operationTypeRv.setAdapter(typeAdapter);
    }

    private void initTypeList() {
        typeList.clear();
        // The "不限" (no limit) entry has an empty type code, so an empty `typeResult` highlights
        // it.
        typeList.add(new OperationType("", "不限", false));
        typeList.add(new OperationType("0", "发放密码", false));
        typeList.add(new OperationType("1", "修改密码", false));
        typeList.add(new OperationType("2", "删除密码", false));
        typeList.add(new OperationType("3", "查看临时密码", false));
        typeList.add(new OperationType("4", "查看清除码", false));
        typeList.add(new OperationType("5", "冻结密码", false));
        typeList.add(new OperationType("6", "解冻密码", false));
        // Every entry whose code equals `typeResult` is marked. For example, "3" highlights
        // "查看临时密码".
        for (int i = 0; i < typeList.size(); i++) {
            if (typeList.get(i).getType().equals(typeResult)){
                typeList.get(i).setShow(true);
            }
        }
        typeAdapter.notifyDataSetChanged();
    }


    @Override
    public int getLayoutRes() {
        return R.layout.dialog_lock_jl_operation_type;
    }
}
