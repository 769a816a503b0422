/*
 * Bottom dialog for choosing a store and then one of that store's groups. One list shows every
 * store in list and the other shows the groups of the selected store. Both adapters read and
 * change the selection through storeGroupListener, which holds it in the storeId and groupId
 * fields. Picking a store clears the group, picks the group automatically when the store has
 * exactly one, and swaps the group list. Save checks that a store is chosen and present in list
 * and that a group is chosen when the store has any, then passes the store and the matching group,
 * or null, to saveListener and dismisses.
 */
package com.velvorio.module_all.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.velvorio.R;
import com.velvorio.listeners.StoreGroupSaveListener;
import com.velvorio.module_all.adapter.StoreGroupGroupAdapter;
import com.velvorio.module_all.adapter.StoreGroupStoreAdapter;
import com.velvorio.module_all.listeners.StoreGroupListener;
import com.velvorio.module_zz.model.AllStoreVO;
import com.velvorio.module_zz.model.GroupingVO;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.view.CustomBottomDialog;
import com.velvorio.view.MaxHeightRecyclerView;
import com.flyco.roundview.RoundTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * @PackageName: com.velvorio.module_all.dialog
 * @ClassName: StoreGroupDialog
 * @Description: 选择店面分组弹框
 */
public class StoreGroupDialog extends CustomBottomDialog implements View.OnClickListener {

    private LinearLayout llData;
    private ImageView ivXx;
    private TextView tvGroup;
    private MaxHeightRecyclerView rvStore;
    private MaxHeightRecyclerView rvGroup;
    private RoundTextView tvSave;
    /**
     * Current selection, seeded from the constructor and changed by storeGroupListener; an empty
     * value means nothing is chosen.
     */
    private String groupId, storeId;
    private StoreGroupSaveListener saveListener;
    private StoreGroupStoreAdapter storeAdapter;
    private StoreGroupGroupAdapter groupAdapter;

    /**
     * Every store the dialog offers; bindView reads list.get(0) when no storeId is given, so the
     * list must then hold at least one store.
     */
    private List<AllStoreVO> list;
    private TextView zanbuxuan;

    public StoreGroupDialog(String storeId, String groupId, StoreGroupSaveListener saveListener, List<AllStoreVO> list) {
        this.storeId = storeId;
        this.groupId = groupId;
        this.saveListener = saveListener;
        this.list = list;
    }

    @Override
    public void bindView(View view) {
        llData = (LinearLayout) view.findViewById(R.id.ll_data);
        ivXx = (ImageView) view.findViewById(R.id.iv_xx);
        tvGroup = (TextView) view.findViewById(R.id.tv_group);
        rvStore = (MaxHeightRecyclerView) view.findViewById(R.id.rv_store);
        rvGroup = (MaxHeightRecyclerView) view.findViewById(R.id.rv_group);
        tvSave = (RoundTextView) view.findViewById(R.id.tv_save);
        zanbuxuan = (TextView) view.findViewById(R.id.zanbuxuan);

        // Caps both lists at the dp_176_0 height.
        rvStore.setMaxHtight((int) mConText.getResources().getDimension(R.dimen.dp_176_0));
        rvGroup.setMaxHtight((int) mConText.getResources().getDimension(R.dimen.dp_176_0));

        ivXx.setOnClickListener(this);
        tvSave.setOnClickListener(this);

        // With no preset store the first store is chosen, and its group too if it has exactly one,
        // e.g. one group G gives groupId G's id; with two groups groupId stays as passed in.
        if (TextUtils.isEmpty(storeId)) {
            storeId = list.get(0).getSid();
            if (list.get(0).getGroupingVOS() != null && list.get(0).getGroupingVOS().size() == 1) {
                groupId = list.get(0).getGroupingVOS().get(0).getGid();
            }
        }

        // The "分组" header appears only when at least one store has a group; otherwise it is left
        // blank.
        boolean hasGroup = false; // 是否有分组
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getGroupingVOS() != null && list.get(i).getGroupingVOS().size() > 0) {
                hasGroup = true;
                break;
            }
        }

        tvGroup.setText(hasGroup ? "分组" : "");

        // Both adapters start empty and share storeGroupListener, so they render and change the
        // same selection.
        storeAdapter = new StoreGroupStoreAdapter(
                new ArrayList<>(),
                mConText,
                R.layout.adapter_store_group_store,
                storeGroupListener);
        groupAdapter = new StoreGroupGroupAdapter(
                new ArrayList<>(),
                mConText,
                R.layout.adapter_store_group_group,
                storeGroupListener);

        rvStore.setLayoutManager(new LinearLayoutManager(mConText));
        rvGroup.setLayoutManager(new LinearLayoutManager(mConText));
        rvStore.setAdapter(storeAdapter);
        rvGroup.setAdapter(groupAdapter);

        storeAdapter.setData(list);

        // Fills the group list from the store matching storeId and shows zanbuxuan when that store
        // has no groups; with no match the group list stays empty.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getSid().equals(storeId)) {
                groupAdapter.setData(list.get(i).getGroupingVOS());

                if (list.get(i).getGroupingVOS() == null || list.get(i).getGroupingVOS().size() <= 0) {
                    zanbuxuan.setVisibility(View.VISIBLE);
                } else {
                    zanbuxuan.setVisibility(View.GONE);
                }
                break;
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_xx:
                dismiss();
                break;
            case R.id.tv_save:

                if (TextUtils.isEmpty(storeId)) {
                    ToasterUtils.show("请选择店面");
                    return;
                }

                // No break here, so if several stores share the id the last one wins.
                AllStoreVO selectStoreVO = null;
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getSid().equals(storeId)) {
                        selectStoreVO = list.get(i);
                    }
                }

                // A storeId absent from list is cleared and the user is asked to pick a store
                // again.
                if (selectStoreVO == null) {
                    storeId = "";
                    ToasterUtils.show("请选择店面");
                    return;
                }

                // A group is required only when the chosen store has at least one.
                if (selectStoreVO.getGroupingVOS() != null &&
                        selectStoreVO.getGroupingVOS().size() > 0 &&
                        TextUtils.isEmpty(groupId)) {
                    ToasterUtils.show("请选择分组");
                    return;
                }

                // groupId is matched against the group adapter's current rows, which belong to the
                // chosen store; with no match a null group is passed on.
                GroupingVO selectGroup = null;
                if (!TextUtils.isEmpty(groupId)) {
                    for (int i = 0; i < groupAdapter.getData().size(); i++) {
                        if (groupId.equals(groupAdapter.getData().get(i).getGid())) {
                            selectGroup = groupAdapter.getData().get(i);
                            break;
                        }
                    }
                }

                // The listener is called before dismiss, with a possibly null group when the store
                // has none.
                saveListener.storeGrouoSave(selectStoreVO, selectGroup);

                dismiss();

                break;
        }
    }

    /**
     * Shared by both adapters; the two select checks compare ids, and an empty id matches nothing.
     */
    StoreGroupListener storeGroupListener = new StoreGroupListener() {

        @Override
        public boolean isGroupSelect(GroupingVO groupingVO) {
            if (TextUtils.isEmpty(groupId)) {
                return false;
            } else {
                return groupId.equals(groupingVO.getGid());
            }
        }

        @Override
        public boolean isStoreSelect(AllStoreVO storeVO) {
            if (TextUtils.isEmpty(storeId)) {
                return false;
            } else {
                return storeId.equals(storeVO.getSid());
            }
        }

        @Override
        public void groupSelect(GroupingVO groupingVO) {
            // Only the group list is redrawn, since the store selection is unchanged.
            groupId = groupingVO.getGid();
            groupAdapter.notifyDataSetChanged();
        }

        @Override
        public void storeSelect(AllStoreVO storeVO) {
            // Changing store resets groupId, sets it again when the new store has exactly one
            // group, and gives the group adapter an empty list when the store's groups are null.
            storeId = storeVO.getSid();
            storeAdapter.notifyDataSetChanged();
            groupId = "";

            if (storeVO.getGroupingVOS() == null || storeVO.getGroupingVOS().size() <= 0) {
                zanbuxuan.setVisibility(View.VISIBLE);
            } else {
                zanbuxuan.setVisibility(View.GONE);
            }

            if (storeVO.getGroupingVOS() != null && storeVO.getGroupingVOS().size() == 1) {
                groupId = storeVO.getGroupingVOS().get(0).getGid();
            }

            groupAdapter.setData(storeVO.getGroupingVOS() == null
                    ? new ArrayList<>() : storeVO.getGroupingVOS());

        }
    };

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_store_group;
    }
}
