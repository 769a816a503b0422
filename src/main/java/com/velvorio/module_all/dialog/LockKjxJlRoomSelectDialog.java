/*
 * Bottom sheet that lists tenant entries for one housing record and hands the tapped entry back to
 * a listener instead of opening any screen itself. The constructor stores the values; bindView,
 * called with the inflated layout, finds the views and builds the adapter. Each tap closes the
 * sheet and then calls one of two listener methods, depending on whether the entry is already
 * bound.
 */
package com.velvorio.module_all.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvorio.R;
import com.velvorio.listeners.LockKjxJlListener;
import com.velvorio.module_all.adapter.RBaseAdapter;
import com.velvorio.module_zz.model.HousingTenantsVO;
import com.velvorio.view.CustomBottomDialog;
import com.flyco.roundview.RoundLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class LockKjxJlRoomSelectDialog extends CustomBottomDialog implements View.OnClickListener {

    private RoundLinearLayout rlContent;
    private RecyclerView roomRv;
    private TextView tvCancel;
    private RBaseAdapter<HousingTenantsVO> roomSelectAdapter = null;
    private Context context;
    private int businessType;
    private String housingId;
    private int lockType;
    private int lockBrand;
    private List<HousingTenantsVO> tenantsVOList;
    private LockKjxJlListener kjxJlListener;

    public LockKjxJlRoomSelectDialog(Context context, int businessType, String housingId, int lockType,
                                     List<HousingTenantsVO> tenantsVOList, LockKjxJlListener listener) {
        this.context = context;
        this.businessType = businessType;
        this.housingId = housingId;
        this.lockType = lockType;
        this.tenantsVOList = tenantsVOList;
        this.kjxJlListener = listener;
    }

    @Override
    public void bindView(View v) {
        rlContent = v.findViewById(R.id.rl_content);
        roomRv = v.findViewById(R.id.room_rv);
        tvCancel = v.findViewById(R.id.tv_cancel);
        // initAdapter depends on roomRv having been found first.
        setOnclickListeners(this, tvCancel);
        initAdapter();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
        }

    }

    private void initAdapter() {
        roomRv.setLayoutManager(new LinearLayoutManager(context));
        (roomSelectAdapter = new RBaseAdapter<HousingTenantsVO>(R.layout.adapter_lock_jl_room_select_item, new ArrayList()) {
            @Override
            protected void convert(BaseViewHolder helper, HousingTenantsVO item) {
                // Labels come from the name alone, with the room number in brackets when it is
                // non-empty: name A and room "3" give A(3). isTenants is not consulted, so rooms
                // without a tenant get no special label.
                if (!TextUtils.isEmpty(item.getRoomNumber())) {
                    helper.setText(R.id.room_rt, item.getName() + "(" + item.getRoomNumber() + ")");
                } else {
                    helper.setText(R.id.room_rt, item.getName());
                }
                // ys_rt shows for any isbinding other than 0.
                helper.setGone(R.id.ys_rt, item.getIsbinding() == 0 ? true : false);
            }
        }).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // isbinding 1 goes to setLockCf and every other value goes to setLockKjxJl. In
                // both branches dismiss runs first, and the listener receives the entry object
                // taken from the adapter data.
                if (roomSelectAdapter.getData().get(position).getIsbinding() == 1) {
                    dismiss();
                    kjxJlListener.setLockCf(roomSelectAdapter.getData().get(position));
                } else {
                    dismiss();
                    kjxJlListener.setLockKjxJl(roomSelectAdapter.getData().get(position));
                }

            }


        });
        // The list is set after the listener is attached and before the adapter is given to
        // roomRv, so the first layout already has all rows.
        roomSelectAdapter.setList(tenantsVOList);
        roomRv.setAdapter(roomSelectAdapter);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_lock_jl_room_select;
    }
}
