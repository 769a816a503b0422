/*
 * Lists the given rooms in a centred dialog where exactly one can be marked by tapping. Tapping
 * stores that room's id, and confirm opens HouseDetailsActivity for it and finishes the given
 * activity. roomId starts as "", so confirm without a tap only shows a toast. The adapter and the
 * tap handler share the same roomList, and the selection flags set on its items drive what the
 * adapter shows.
 */
package com.velvorio.module_all.popup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velvorio.R;
import com.velvorio.module_all.activity.HouseDetailsActivity;
import com.velvorio.module_all.adapter.HzLookHousePopAdapter;
import com.velvorio.module_all.bean.HouseDetailsBean;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.view.MaxHeightRecyclerView;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.List;

public class HzLookHousePopup extends CenterPopupView {
    private MaxHeightRecyclerView rv;
    private TextView tvCancel;
    private TextView tvConfirm;
    /**
     * The same list given to the adapter. The select flags are written onto these items, so the
     * caller's objects are changed too.
     */
    private List<HouseDetailsBean.DataBean.RoomListBean> roomList;
    /**
     * An empty string means no room has been chosen yet.
     */
    private String roomId = "";
    private Activity activity;

    public HzLookHousePopup(@NonNull Context context, List<HouseDetailsBean.DataBean.RoomListBean> roomList, Activity activity) {
        super(context);
        this.roomList = roomList;
        this.activity = activity;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        rv = findViewById(R.id.rv);
        tvConfirm = findViewById(R.id.tv_confirm);
        tvCancel = findViewById(R.id.tv_cancel);
        rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        HzLookHousePopAdapter adapter = new HzLookHousePopAdapter(R.layout.item_hz_look_house, roomList);
        rv.setAdapter(adapter);

        tvConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(roomId)) {
                    Intent intent = new Intent(getContext(), HouseDetailsActivity.class);
                    // The chosen id is passed under the extra key "roomId".
                    intent.putExtra("roomId", roomId);
                    getContext().startActivity(intent);
                    // After starting the details screen the given activity is finished. This popup
                    // is not dismissed here.
                    activity.finish();
                } else {
                    ToasterUtils.show("请选择房间");
                }

            }
        });
        tvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Clearing every flag before setting one keeps the selection single. For example,
                // tapping row 2 after row 0 leaves only row 2 flagged and roomId set to row 2's
                // id.
                for (int i = 0; i < roomList.size(); i++) {
                    roomList.get(i).setSelect(false);
                }
                roomList.get(position).setSelect(true);
                roomId = roomList.get(position).getId();
                // Rebinds every row, because the previously flagged row may be anywhere in the
                // list.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_hz_look_house;
    }
}
