/*
 * Bottom sheet that lists the rooms of one housing record from a supplied list of tenant entries
 * and routes a tap in one of three ways. The constructor only stores values; bindView, called by
 * the base dialog with the inflated layout, finds the views and builds the adapter from the stored
 * list. A tap on a room without a tenant closes the sheet and notifies the listener. A tap on a
 * room already bound opens a notice on top. Any other tap opens the password screen with the
 * stored values plus that entry's room and tenant ids.
 */
package com.velvorio.module_all.dialog;

import android.content.Context;
import android.content.Intent;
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
import com.velvorio.listeners.LockJlRoomSelectListener;
import com.velvorio.module_all.adapter.RBaseAdapter;
import com.velvorio.module_zz.business.lock_meter.IntelligentLockJlPasswordCxActivity;
import com.velvorio.module_zz.model.HousingTenantsVO;
import com.velvorio.view.CustomBottomDialog;
import com.flyco.roundview.RoundLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class LockJlRoomSelectDialog extends CustomBottomDialog implements View.OnClickListener {

    private RoundLinearLayout rlContent;
    private RecyclerView roomRv;
    private TextView tvCancel;
    private RBaseAdapter<HousingTenantsVO> roomSelectAdapter = null;
    private Context context;
    private int businessType;
    private String housingId;
    private int lockBrand;
    private int lockType;
    private List<HousingTenantsVO> tenantsVOList;
    private LockJlRoomSelectListener selectListener;

    /**
     * Stores values only; nothing is drawn until bindView runs, and tenantsVOList is shown as
     * given, so an empty list yields a sheet with no rows.
     */
    public LockJlRoomSelectDialog(Context context, int businessType, String housingId, int lockBrand, int lockType, List<HousingTenantsVO> tenantsVOList, LockJlRoomSelectListener listener) {
        this.context = context;
        this.businessType = businessType;
        this.housingId = housingId;
        this.lockBrand = lockBrand;
        this.lockType = lockType;
        this.tenantsVOList = tenantsVOList;
        this.selectListener = listener;
    }

    @Override
    public void bindView(View v) {
        rlContent = v.findViewById(R.id.rl_content);
        roomRv = v.findViewById(R.id.room_rv);
        tvCancel = v.findViewById(R.id.tv_cancel);
        // initAdapter must run after the three lookups, since it uses roomRv.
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
                // isTenants 0 labels the row as having no tenant, with the room number in
                // brackets: room "101" gives 无租客(101). Otherwise a tenant name A with room "101"
                // gives A(101), and an empty room number gives just A.
                if (item.getIsTenants() == 0) {
                    helper.setText(R.id.room_rt, "无租客(" + item.getRoomNumber() + ")");
                } else {
                    if (!TextUtils.isEmpty(item.getRoomNumber())) {
                        helper.setText(R.id.room_rt, item.getName() + "(" + item.getRoomNumber() + ")");
                    } else {
                        helper.setText(R.id.room_rt, item.getName());
                    }
                }
                // The ys_rt marker is hidden when isbinding is 0 and shown for any other value, so
                // it flags rooms already bound.
                helper.setGone(R.id.ys_rt, item.getIsbinding() == 0 ? true : false);
            }
        }).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Rows are read back by position from the adapter's data, which holds the list
                // passed to the constructor.
                if (roomSelectAdapter.getData().get(position).getIsTenants() == 0) {
                    // The sheet closes before endDialog runs, so the listener sees it already
                    // dismissed.
                    dismiss();
                    selectListener.endDialog();
                } else {
                    if (roomSelectAdapter.getData().get(position).getIsbinding() == 1) {
                        // Only isbinding exactly 1 counts as bound here. The notice is shown
                        // through the child fragment manager, so it sits over this sheet, which
                        // stays open.
                        TenantDialog tenantDialog = new TenantDialog(34, "你已授权,不可重复授权");
                        tenantDialog.show(getChildFragmentManager(), "TenantDialog");
                    } else {
                        // Every other row starts the password activity with the stored housing and
                        // lock values plus the tapped entry's room id and tenant id, then closes
                        // the sheet.
                        startActivity(new Intent(context, IntelligentLockJlPasswordCxActivity.class)
                                .putExtra("ascriptionType", lockType)
                                .putExtra("businessType", businessType)
                                .putExtra("housingId", housingId)
                                .putExtra("lockBrand", lockBrand)
                                .putExtra("lockType", lockType)
                                .putExtra("roomId", roomSelectAdapter.getData().get(position).getRoomId())
                                .putExtra("tenantsId", roomSelectAdapter.getData().get(position).getId()));
                        dismiss();
                    }

                }
            }


        });
        roomSelectAdapter.setList(tenantsVOList);
        roomRv.setAdapter(roomSelectAdapter);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_lock_jl_room_select;
    }
}
