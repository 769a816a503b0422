/*
 * Bottom sheet where the user marks groups, sees the marked names as labels in a flow layout, and
 * saves them through ResourceGroupSaveListener. Each Group's contained flag holds its mark.
 * bindView marks groups whose ids match housingResourceGroups. onResourceGroupSelect rebuilds
 * selectList, restyles the select-all button and refreshes the labels. savaData converts
 * selectList into HousingResourceGroup entries.
 */
package com.velvorio.module_all.dialog;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.velvorio.R;
import com.velvorio.listeners.ResourceGroupListener;
import com.velvorio.listeners.ResourceGroupSaveListener;
import com.velvorio.module_all.adapter.ResourceGroupAdapter;
import com.velvorio.module_zz.model.Group;
import com.velvorio.module_zz.model.HousingResourceGroup;
import com.velvorio.view.CustomBottomDialog;
import com.velvorio.view.MaxHeightRecyclerView;
import com.nex3z.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class ResourceGroupDialog extends CustomBottomDialog implements ResourceGroupListener {
    private TextView tvSelectAll;
    private ImageView iv_close;
    private MaxHeightRecyclerView recyclerView;
    private List<Group> list;
    private ResourceGroupAdapter adapter;
    private boolean selectAll = false;
    private List<Group> selectList;
    private List<TextView> textViews;
    private FlowLayout flowLayout;
    private ResourceGroupSaveListener saveListener;
    /**
     * This is the caller's list: preselection reads it, and savaData clears and refills that same
     * object, so the caller sees the change; null is replaced by a new list.
     */
    private List<HousingResourceGroup> housingResourceGroups;


    public ResourceGroupDialog(List<Group> list, ResourceGroupSaveListener saveListener, List<HousingResourceGroup> housingResourceGroups) {
        this.list = list;
        this.saveListener = saveListener;
        this.housingResourceGroups = housingResourceGroups;
    }

    @Override
    public void bindView(View v) {
        iv_close = v.findViewById(R.id.iv_close);
        iv_close.setOnClickListener((view) -> {
            dismiss();
        });
        tvSelectAll = v.findViewById(R.id.tv_select_all);
        flowLayout = v.findViewById(R.id.fl);
        flowLayout.setRowSpacing(20);
        flowLayout.setChildSpacing(20);
        flowLayout.setChildSpacingForLastRow(20);
        if (selectList == null) selectList = new ArrayList<>();
        if (textViews == null) textViews = new ArrayList<>();
        // nums stops the outer loop once every saved group has matched. Marks already set are
        // never cleared.
        int nums = 0;
        if (housingResourceGroups != null && housingResourceGroups.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                for (int i1 = 0; i1 < housingResourceGroups.size(); i1++) {
                    if (housingResourceGroups.get(i1).getGroupId().equals(list.get(i).getId())) {
                        list.get(i).setContained(1);
                        nums++;
                        break;
                    }
                }
                if (nums == housingResourceGroups.size()) {
                    break;
                }
            }
        }
        // Runs before the adapter exists and needs tvSelectAll and flowLayout already looked up,
        // because it styles the button and builds the labels.
        onResourceGroupSelect();
        recyclerView = v.findViewById(R.id.city_list);
        // Caps the list's height at the dp_176_0 dimension.
        recyclerView.setMaxHtight((int) mConText.getResources().getDimension(R.dimen.dp_176_0));
        recyclerView.setLayoutManager(new LinearLayoutManager(mConText));
        // A new adapter over the same list each time, with this dialog as its listener.
        adapter = new ResourceGroupAdapter(list, mConText, R.layout.item_resource_city, this);
        recyclerView.setAdapter(adapter);
        v.findViewById(R.id.tv_sava).setOnClickListener((view) -> {
            savaData();
        });
        tvSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Marks change first, so onResourceGroupSelect can rebuild selectList, selectAll
                // and the labels before the rows are redrawn.
                selectAll = !selectAll;
                for (int i = 0; i < adapter.getData().size(); i++) {
                    adapter.getData().get(i).setContained(selectAll ? 1 : 0);
                }
                onResourceGroupSelect();
                adapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * An empty selection still sends an empty list and dismisses.
     */
    public void savaData() {
        if (housingResourceGroups == null) housingResourceGroups = new ArrayList<>();
        housingResourceGroups.clear();
        for (Group selectGroup : selectList) {
            HousingResourceGroup group = new HousingResourceGroup();
            group.setGroupId(selectGroup.getId());
            group.setName(selectGroup.getName());
            housingResourceGroups.add(group);
        }
        saveListener.onGroupsSave(housingResourceGroups);
        dismiss();
    }

    @Override
    public void onResourceGroupSelect() {
        selectList.clear();
        for (Group resourceGroup : list) {
            if (resourceGroup.getContained() == 1)
                selectList.add(resourceGroup);
        }
        // An empty group list counts as all selected.
        selectAll = selectList.size() == list.size();
        tvSelectAll.setBackgroundResource(selectAll ? R.drawable.fill_ff6767_3dp : R.drawable.fill_f5f5f5_3dp);
        tvSelectAll.setTextColor(Color.parseColor(selectAll ? "#FFFFFF" : "#00332C"));
        refreshFlowLayout();
    }

    /**
     * Reuses pooled labels: with 4 pooled and 2 selected, 2 show names and 2 are hidden.
     */
    private void refreshFlowLayout() {
        addTextView();
        for (int i = 0; i < textViews.size(); i++) {
            if (i < selectList.size()){
                textViews.get(i).setVisibility(View.VISIBLE);
                textViews.get(i).setText(selectList.get(i).getName());
            }else {
                textViews.get(i).setVisibility(View.GONE);
            }
        }

    }

    /**
     * Recurses, adding one label per call, until the pool covers selectList.
     */
    private void addTextView() {
        if (textViews.size() >= selectList.size())
            return;
        TextView textView = new TextView(mConText);
        textView.setPadding(28,10,28,10);
        textView.setTextColor(Color.parseColor("#FF6767"));
        textView.setSingleLine();
        flowLayout.addView(textView);
        textViews.add(textView);
        addTextView();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_resource_group;
    }
}
