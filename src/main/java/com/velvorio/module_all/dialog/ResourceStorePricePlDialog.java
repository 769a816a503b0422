/*
 * Bottom dialog for choosing stores from StoreVO items, using each item's show flag as its
 * selection mark. bindView finds the views and runs initData, which builds the adapter, marks
 * stores whose id matches a stored storeId and loads the list. Row taps and the select-all button
 * flip show flags and keep selectAll and the button's look in step. Saving turns the marked stores
 * into HousingResourceStore entries for the listener, but only when at least one is marked.
 */
package com.velvorio.module_all.dialog;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvorio.R;
import com.velvorio.listeners.ResourceStoreSaveListener;
import com.velvorio.module_all.adapter.RBaseAdapter;
import com.velvorio.module_zz.model.HousingResourceStore;
import com.velvorio.module_zz.model.StoreVO;
import com.velvorio.view.CustomBottomDialog;
import com.flyco.roundview.RoundTextView;

import java.util.ArrayList;
import java.util.List;

public class ResourceStorePricePlDialog extends CustomBottomDialog implements View.OnClickListener {
    private TextView tvTitle;
    private ImageView ivClose;
    private TextView tvSelectAll;
    private RecyclerView cityList;
    private RoundTextView tvSave;
    private RBaseAdapter<StoreVO> payWayDmAdapter;
    private ResourceStoreSaveListener saveListener;
    /**
     * Starts false even when initData preselects every store, so the first select-all tap then
     * marks all stores rather than clearing them.
     */
    private boolean selectAll = false;
    /**
     * Items are flagged in place, so the caller's StoreVO objects carry the selection afterwards.
     */
    private List<StoreVO> storeVOList;
    private List<HousingResourceStore> housingResourceStores;

    public ResourceStorePricePlDialog(List<StoreVO> storeVOList, ResourceStoreSaveListener saveListener, List<HousingResourceStore> housingResourceStores) {
        this.storeVOList = storeVOList;
        this.saveListener = saveListener;
        this.housingResourceStores = housingResourceStores;
    }

    @Override
    public void bindView(View v) {
        tvTitle = v.findViewById(R.id.tv_title);
        ivClose = v.findViewById(R.id.iv_close);
        tvSelectAll = v.findViewById(R.id.tv_select_all);
        cityList = v.findViewById(R.id.city_list);
        tvSave = v.findViewById(R.id.tv_save);
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        tvTitle.setText("请选择店面");
        // onClick below switches on the ids of these three views.
        setOnclickListeners(this, ivClose, tvSelectAll, tvSave);
        // Must run before the loop below, because the list is handed to payWayDmAdapter
        // afterwards.
        initAdapter();
        if (housingResourceStores != null && housingResourceStores.size()>0){
            for (int i = 0; i < storeVOList.size(); i++) {
                for (int j = 0; j < housingResourceStores.size(); j++) {
                    // Ids are compared as strings, so id 12 matches storeId "12"; there is no
                    // break, but a match only ever sets show to true.
                    String id = String.valueOf(storeVOList.get(i).getId());
                    if (housingResourceStores.get(j).getStoreId().equals(id)) {
                        storeVOList.get(i).setShow(true);
                    }
                }
            }
        }
        // With an empty list the adapter keeps the empty ArrayList it was built with.
        if (storeVOList.size()>0){
            payWayDmAdapter.setList(storeVOList);
        }

    }

    /**
     * 加载adapter
     */
    private void initAdapter() {
        cityList.setLayoutManager(new LinearLayoutManager(getContext()));
        payWayDmAdapter = new RBaseAdapter<StoreVO>(R.layout.adapter_pay_way_city_item, new ArrayList<>()) {

            @Override
            protected void convert(BaseViewHolder helper, StoreVO item) {
                helper.setText(R.id.city_name_tv, item.getName());
                // Unselected rows hide the check image and use the muted text colour.
                helper.setGone(R.id.city_g_iv, !item.getShow());
                helper.setTextColor(R.id.city_name_tv, Color.parseColor(item.getShow() ? "#FF6767" : "#526663"));
            }
        };
        payWayDmAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                payWayDmAdapter.getData().get(position).setShow(!payWayDmAdapter.getData().get(position).getShow());
                // Rescans every row after the toggle; e.g. with 3 rows and 2 marked, tapping the
                // third sets hasAll, and so selectAll, to true.
                boolean hasAll = true;
                for (int i = 0; i < payWayDmAdapter.getData().size(); i++) {
                    if (!payWayDmAdapter.getData().get(i).getShow()) {
                        hasAll = false;
                        break;
                    }
                }
                selectAll = hasAll;
                setTvSelectAll();
                // Only the tapped row is redrawn, since no other row changed.
                payWayDmAdapter.notifyItemChanged(position);

            }
        });
        cityList.setAdapter(payWayDmAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_select_all:
                setIsAll();
                break;
            case R.id.tv_save:
                saveData();
                break;
        }
    }

    /**
     * 选择全部或者取消
     */
    private void setIsAll() {
        // Flips the stored flag instead of checking the rows, so the result depends on selectAll
        // being in step with the show flags.
        selectAll = !selectAll;
        for (int i = 0; i < payWayDmAdapter.getData().size(); i++) {
            payWayDmAdapter.getData().get(i).setShow(selectAll);
        }

        // Every row may have changed, so the whole list is redrawn.
        payWayDmAdapter.notifyDataSetChanged();
        setTvSelectAll();
    }

    /**
     * 设置选中的样式
     */
    private void setTvSelectAll() {
        tvSelectAll.setBackgroundResource(selectAll ? R.drawable.fill_ff6767_3dp : R.drawable.fill_f5f5f5_3dp);
        tvSelectAll.setTextColor(Color.parseColor(selectAll ? "#FFFFFF" : "#00332C"));
    }


    /**
     * 保存数据
     */
    private void saveData() {

        // The caller's list is cleared and refilled in place once something is picked.
        List<HousingResourceStore> picked = new ArrayList<>();

        // Picked entries keep the adapter's row order.
        for (int i = 0; i < payWayDmAdapter.getData().size(); i++) {
            if (payWayDmAdapter.getData().get(i).getShow()) {
                HousingResourceStore housingResourceStore = new HousingResourceStore();
                housingResourceStore.setStoreId(payWayDmAdapter.getData().get(i).getId());
                housingResourceStore.setName(payWayDmAdapter.getData().get(i).getName());
                picked.add(housingResourceStore);
            }
        }

        // When nothing is picked, the listener is not called, the dialog stays open and the
        // caller's list is left as it was.
        if (picked.size() > 0) {
            if (housingResourceStores == null) {
                housingResourceStores = new ArrayList<>();
            }
            housingResourceStores.clear();
            housingResourceStores.addAll(picked);

            // The listener gets the caller's own list object when one was passed in, otherwise the
            // new one created above.
            saveListener.onStoresSave(housingResourceStores);
            dismiss();
        }

    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_resource_city_price_pl;
    }
}
