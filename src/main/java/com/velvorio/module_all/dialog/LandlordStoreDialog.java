/*
 * Bottom dialog for picking a store and then one of that store's groups. The store list comes in
 * through the constructor, but groups load asynchronously: the dialog asks
 * `saveListener.getGroupData` for them, and the caller is expected to hand them back through
 * `setGroupData`. The current choice lives only in the `storeId` and `groupId` strings. Both
 * adapters read that choice and change it through the shared `storeGroupListener`. Save checks the
 * choice and passes the matching `Store` and `Group` objects to `storeGrouoSave`; the group may be
 * null.
 */
package com.velvorio.module_all.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.velvorio.R;
import com.velvorio.listeners.LandlordStoreListener;
import com.velvorio.listeners.LandlordStoreSaveListener;
import com.velvorio.module_all.adapter.LandlordGroupAdapter;
import com.velvorio.module_all.adapter.LandlordStoreAdapter;
import com.velvorio.module_zz.model.Group;
import com.velvorio.module_zz.model.Store;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.view.CustomBottomDialog;
import com.velvorio.view.MaxHeightRecyclerView;
import com.flyco.roundview.RoundTextView;

import java.util.ArrayList;
import java.util.List;

public class LandlordStoreDialog extends CustomBottomDialog implements View.OnClickListener {
    private LinearLayout llData;
    private ImageView ivXx;
    private TextView tvGroup;
    private MaxHeightRecyclerView rvStore;
    private MaxHeightRecyclerView rvGroup;
    private RoundTextView tvSave;

    private LandlordStoreAdapter storeAdapter;
    private LandlordGroupAdapter groupAdapter;

    private List<Store> list;

    private LandlordStoreSaveListener saveListener;
    /**
     * Empty means no store is chosen. The adapters compare this against `Store.getId()` to decide
     * which row looks selected.
     */
    private String storeId = "";// 店面id
    /**
     * Cleared whenever a different store is picked, so a group from the previous store can never
     * be saved with the new one.
     */
    private String groupId = "";// 分组id
    private String dian = "";

    public LandlordStoreDialog(String storeId, String groupId, LandlordStoreSaveListener saveListener, List<Store> list) {
        this.storeId = storeId;
        this.groupId = groupId;
        this.saveListener = saveListener;
        this.list = list;
    }

    @Override
    public void bindView(View v) {
        llData = v.findViewById(R.id.ll_data);
        ivXx = v.findViewById(R.id.iv_xx);
        tvGroup = v.findViewById(R.id.tv_group);
        rvStore = v.findViewById(R.id.rv_store);
        rvGroup = v.findViewById(R.id.rv_group);
        tvSave = v.findViewById(R.id.tv_save);
        rvStore.setMaxHtight((int) mConText.getResources().getDimension(R.dimen.dp_281_0));
        rvGroup.setMaxHtight((int) mConText.getResources().getDimension(R.dimen.dp_281_0));
        ivXx.setOnClickListener(this);
        tvSave.setOnClickListener(this);
        if (TextUtils.isEmpty(storeId)) {
            // With no preset store, the first store becomes the selection. The list must therefore
            // be non-empty, or `get(0)` throws `IndexOutOfBoundsException`.
            storeId = list.get(0).getId();
        }
        // `storeGroupListener` is a field initializer, so it already exists before `bindView`
        // runs. Both adapters share it, which means selection checks always read this dialog's
        // current ids.
        storeAdapter = new LandlordStoreAdapter(new ArrayList<>(), mConText, R.layout.adapter_store_group_store, storeGroupListener);
        groupAdapter = new LandlordGroupAdapter(new ArrayList<>(), mConText, R.layout.adapter_store_group_group, storeGroupListener);
        LinearLayoutManager manager = new LinearLayoutManager(mConText);
        rvStore.setLayoutManager(manager);
        rvGroup.setLayoutManager(new LinearLayoutManager(mConText));
        rvStore.setAdapter(storeAdapter);
        rvGroup.setAdapter(groupAdapter);
        storeAdapter.setData(list);
        // Groups are only requested if the preset id matches a store in the list. For example, a
        // preset `storeId` of "7" with no store "7" loads no groups, and save later clears the id
        // and shows the "please select a store" toast.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId().equals(storeId)) {
                saveListener.getGroupData(storeId);
                break;
            }
        }
        storeAdapter.SetBackPos(pos -> {
            // The callback ignores `pos` and always scrolls to the last store row.
            rvStore.scrollToPosition(storeAdapter.getData().size() - 1);
        });
    }

    public void setDian(String dian) {
        this.dian = dian;
    }

    public void setGroupData(List<Group> data) {
        // A null or empty reply leaves the group adapter as it was. After `storeSelect`, that
        // means the list stays cleared.
        if (data == null) {
            return;
        }
        if (data.size() == 0) {
            return;
        }
        if (data.size() == 1) {
            // A single group is selected automatically. With two or more groups, `groupId` keeps
            // its earlier value, such as the one preset through the constructor.
            groupId = data.get(0).getId();
        }
        groupAdapter.setData(data);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_xx:
                dismiss();
                break;
            case R.id.tv_save:
                Store store = null;
                Group group = null;
                if (TextUtils.isEmpty(storeId)) {
                    ToasterUtils.show("请选择店面");
                    return;
                }
                // No `break` here, so if ids are duplicated the last matching store wins.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getId().equals(storeId)) {
                        store = list.get(i);
                    }
                }
                if (store == null) {
                    // The id points at no listed store, so it is reset. The adapter then shows
                    // nothing selected until the user picks again.
                    storeId = "";
                    ToasterUtils.show("请选择店面");
                    return;
                }
                // A group is required only when the chosen store actually has groups loaded. A
                // store with no groups saves with a null group.
                if (groupAdapter.getData().size() > 0) {
                    if (TextUtils.isEmpty(groupId)) {
                        ToasterUtils.show("请选择分组");
                        return;
                    }
                }
                // If `groupId` is set but isn't among the loaded groups, `group` stays null and is
                // passed on as null.
                if (!TextUtils.isEmpty(groupId)) {
                    for (int j = 0; j < groupAdapter.getData().size(); j++) {
                        if (groupId.equals(groupAdapter.getData().get(j).getId())) {
                            group = groupAdapter.getData().get(j);
                            break;
                        }
                    }
                }
                saveListener.storeGrouoSave(store, group);
                dismiss();
                break;
        }
    }

    LandlordStoreListener storeGroupListener = new LandlordStoreListener() {
        @Override
        public boolean isGroupSelect(Group group) {
            if (TextUtils.isEmpty(groupId)) {
                return false;
            }
            return groupId.equals(group.getId());
        }

        @Override
        public boolean isStoreSelect(Store store) {
            if (TextUtils.isEmpty(storeId)) {
                return false;
            }
            return storeId.equals(store.getId());
        }

        @Override
        public void groupSelect(Group group) {
            groupId = group.getId();
            groupAdapter.notifyDataSetChanged();
        }

        @Override
        public void storeSelect(Store store) {

        }

        @Override
        public void storeSelect(Store store, int pos) {
            // `storeId` is updated before the refresh, so `isStoreSelect` redraws the store rows
            // with the new selection.
            storeId = store.getId();
            storeAdapter.notifyDataSetChanged();

            // The old group choice and rows are cleared before the new store's groups are
            // requested. This keeps the previous store's groups from showing or being validated
            // against while the request is in flight.
            groupId = "";
            groupAdapter.getData().clear();
            groupAdapter.notifyDataSetChanged();
            groupAdapter.setDian(store.getName());
            saveListener.getGroupData(store.getId());
        }
    };

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_store_group;
    }


}
