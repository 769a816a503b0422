/*
 * Bottom dialog for picking resource stores from a list. Stores already linked to the housing get
 * their contained flag set to 1. The list shows in a height-capped RecyclerView, and the picked
 * stores are mirrored as name tags in a FlowLayout. The contained flag on each ListStore is the
 * only selection state: selectList, the tags and the select-all look are rebuilt from it by
 * onResourceStoreSelect after each change. Saving turns selectList into HousingResourceStore
 * entries, hands them to the save listener and closes the dialog.
 */
package com.velvorio.module_all.dialog;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.velvorio.R;
import com.velvorio.listeners.ResourceStoreListener;
import com.velvorio.listeners.ResourceStoreSaveListener;
import com.velvorio.module_all.adapter.ResourceStoreAdapter;
import com.velvorio.module_zz.model.HousingResourceStore;
import com.velvorio.module_zz.model.ListStore;
import com.velvorio.view.CustomBottomDialog;
import com.velvorio.view.MaxHeightRecyclerView;
import com.nex3z.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ResourceStoreDialog extends CustomBottomDialog implements ResourceStoreListener {

    /**
     * Items passed in by the caller; their contained flags are changed in place, so the caller's
     * objects keep the selection even when the dialog is closed without saving.
     */
    private List<ListStore> list;//需要被渲染的数据
    /**
     * Rebuilt from scratch by onResourceStoreSelect, in the same order as list.
     */
    private List<ListStore> selectList;//已经选的数据
    private ImageView iv_close;
    private TextView tvSelectAll;
    private FlowLayout flowLayout;
    private boolean selectAll = false;
    private MaxHeightRecyclerView recyclerView;
    /**
     * Tag views in the FlowLayout; they are only ever added or hidden, never removed, so the pool
     * grows to the largest selection seen.
     */
    private List<TextView> textViews;
    private ResourceStoreAdapter adapter;
    /**
     * The caller's list when non-null; savaData clears and refills this same object.
     */
    private List<HousingResourceStore> housingResourceStores;
    private ResourceStoreSaveListener saveListener;

    public ResourceStoreDialog(List<ListStore> list, ResourceStoreSaveListener saveListener, List<HousingResourceStore> housingResourceStores) {
        this.list = list;
        this.saveListener = saveListener;
        this.housingResourceStores = housingResourceStores;
    }

    @Override
    public void bindView(View v) {
        iv_close = v.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(view -> dismiss());
        tvSelectAll = v.findViewById(R.id.tv_select_all);
        flowLayout = v.findViewById(R.id.fl);

        flowLayout.setRowSpacing(20);
        flowLayout.setChildSpacing(20);
        flowLayout.setChildSpacingForLastRow(20);
        // Both lists must exist before onResourceStoreSelect runs below.
        if (selectList == null) selectList = new ArrayList<>();
        if (textViews == null) textViews = new ArrayList<>();

        // Each listed store whose id equals some stored storeId gets contained = 1; unmatched
        // stores keep whatever flag they already had.
        if (housingResourceStores != null && housingResourceStores.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                for (int j = 0; j < housingResourceStores.size(); j++) {
                    if (list.get(i).getId().equals(housingResourceStores.get(j).getStoreId())) {
                        list.get(i).setContained(1);
                        break;
                    }
                }
                if (housingResourceStores.size() == 0) {
                    break;
                }
            }
        }
        // Runs before the adapter exists, so the tags and select-all look match the preselection
        // on first display.
        onResourceStoreSelect();
        recyclerView = v.findViewById(R.id.city_list);
        recyclerView.setMaxHtight((int) mConText.getResources().getDimension(R.dimen.dp_176_0));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mConText);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The dialog is passed as the ResourceStoreListener, so the adapter can report row toggles
        // through onResourceStoreSelect.
        adapter = new ResourceStoreAdapter(list, mConText, R.layout.item_resource_city, this);

        recyclerView.setAdapter(adapter);

        v.findViewById(R.id.tv_sava).setOnClickListener(view -> savaData());

        tvSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // selectAll was last set by onResourceStoreSelect, so this flip clears every store
                // when all were picked and picks all otherwise; e.g. 2 of 3 picked means false,
                // flipped to true, and all three become 1.
                selectAll = !selectAll;

                for (int i = 0; i < adapter.getData().size(); i++) {
                    adapter.getData().get(i).setContained(selectAll ? 1 : 0);
                }

                adapter.notifyDataSetChanged();

                // Rebuilds selectList and the tags from the new flags, and re-derives selectAll.
                onResourceStoreSelect();
            }
        });

    }

    /**
     * Builds one HousingResourceStore, holding id and name, per selected store in list order; an
     * empty selection still calls the listener, with an empty list.
     */
    public void savaData() {
        if (housingResourceStores == null) {
            housingResourceStores = new ArrayList<>();
        }
        housingResourceStores.clear();


        for (ListStore listStore : selectList) {
            HousingResourceStore housingResourceStore = new HousingResourceStore();
            housingResourceStore.setStoreId(listStore.getId());
            housingResourceStore.setName(listStore.getName());
            housingResourceStores.add(housingResourceStore);
        }

        saveListener.onStoresSave(housingResourceStores);

        dismiss();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_resource_store;
    }

    /**
     * 资源店铺选择的时候，检查是不是已经全部选择
     */
    @Override
    public void onResourceStoreSelect() {
        // An empty list gives 0 == 0, so selectAll becomes true and the button shows as selected.
        selectList.clear();
        for (ListStore listStore : list) {
            if (listStore.getContained() == 1) selectList.add(listStore);
        }
        selectAll = selectList.size() == list.size();
        tvSelectAll.setBackgroundResource(selectAll ? R.drawable.fill_ff6767_3dp : R.drawable.fill_f5f5f5_3dp);
        tvSelectAll.setTextColor(Color.parseColor(selectAll ? "#FFFFFF" : "#00332C"));
        refreshFlowLayout();
    }

    /**
     * 刷新已选店铺的标签
     */
    private void refreshFlowLayout() {


        // Makes sure at least selectList.size() tag views exist before they are filled.
        addTextView();



        // Example: 5 tags exist and 2 stores are picked, so tags 0 and 1 show the names and tags 2
        // to 4 are GONE.
        for (int i = 0; i < textViews.size(); i++) {
            if (i < selectList.size()) {
                textViews.get(i).setVisibility(View.VISIBLE);
                textViews.get(i).setText(selectList.get(i).getName());
            } else {
                textViews.get(i).setVisibility(View.GONE);
            }
        }

    }

    /**
     * 补充标签，直到数量不少于已选数据
     */
    private void addTextView() {
        // Recursive: each call adds one tag until the pool is as large as the selection, so 1 tag
        // with 3 stores picked adds two.
        if (textViews.size() >= selectList.size()) return;
        TextView textView = new TextView(mConText);
        textView.setPadding(28, 10, 28, 10);
        textView.setTextColor(Color.parseColor("#FF6767"));
        textView.setSingleLine();
        flowLayout.addView(textView);
        textViews.add(textView);

        addTextView();
    }

}
