/*
 * Bottom sheet where the user toggles cities from CityPayModel items and saves the marked ones
 * through ResourceCitySaveListener. Each item's show flag holds its mark. initData marks items
 * whose ids appear in resourceCities, and the adapter draws the check icon and text colour from
 * that flag. Row taps and the select-all button flip the flag, and saveData collects the marked
 * items. bindView must look up the views before initData, which uses cityList and the click
 * targets.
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
import com.velvorio.listeners.ResourceCitySaveListener;
import com.velvorio.module_all.adapter.RBaseAdapter;
import com.velvorio.module_zz.model.CityPayModel;
import com.velvorio.module_zz.model.HousingResourceCity;
import com.velvorio.view.CustomBottomDialog;
import com.flyco.roundview.RoundTextView;

import java.util.ArrayList;
import java.util.List;

//提交城市价格弹框
public class ResourceCityPricePlDialog extends CustomBottomDialog implements View.OnClickListener {
    private TextView tvSelectAll;
    private ImageView ivClose;
    private RecyclerView cityList;
    private RoundTextView tvSave;
    private List<CityPayModel.DataBeanX.DataBean> resourceCityList;
    /**
     * Starts false and is not derived from the preselection; it changes only through row taps and
     * the select-all button.
     */
    private boolean selectAll = false;
    private ResourceCitySaveListener saveListener;
    private List<HousingResourceCity> resourceCities;
    /**
     * Reused output list, replaced on each save that has at least one city.
     */
    private List<HousingResourceCity> housingResourceCities;
    private RBaseAdapter<CityPayModel.DataBeanX.DataBean> payWayCityAdapter;

    public ResourceCityPricePlDialog(List<CityPayModel.DataBeanX.DataBean> resourceCityList, ResourceCitySaveListener saveListener, List<HousingResourceCity> resourceCities) {
        this.resourceCityList = resourceCityList;
        this.saveListener = saveListener;
        this.resourceCities = resourceCities;
    }

    @Override
    public void bindView(View v) {
        ivClose = v.findViewById(R.id.iv_close);
        tvSelectAll = v.findViewById(R.id.tv_select_all);
        cityList = v.findViewById(R.id.city_list);
        tvSave = v.findViewById(R.id.tv_save);
        initData();
    }

    private void initData() {
        // This dialog handles clicks for all three views, and onClick dispatches by view id.
        setOnclickListeners(this, ivClose, tvSelectAll, tvSave);
        // The adapter starts with an empty list; the marked data is attached below.
        initAdapter();
        if (resourceCities != null && resourceCities.size() > 0) {
            for (int i = 0; i < resourceCityList.size(); i++) {
                for (int j = 0; j < resourceCities.size(); j++) {
                    // No break: each saved entry is checked against each city, and a duplicate
                    // just marks the same city again.
                    if (resourceCities.get(j).getCityId().equals(String.valueOf(resourceCityList.get(i).getCityId()))) {
                        resourceCityList.get(i).setShow(true);
                    }
                }
            }
        }
        // With no cities, the adapter keeps its initial empty list.
        if (resourceCityList.size() > 0) {
            payWayCityAdapter.setList(resourceCityList);

        }
    }

    private void initAdapter() {
        cityList.setLayoutManager(new LinearLayoutManager(getContext()));
        (payWayCityAdapter = new RBaseAdapter<CityPayModel.DataBeanX.DataBean>(R.layout.adapter_pay_way_city_item, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, CityPayModel.DataBeanX.DataBean item) {
                helper.setText(R.id.city_name_tv, item.getCityName());
                // The check icon is hidden and the name greyed when the item is unmarked.
                helper.setGone(R.id.city_g_iv, !item.getShow());
                helper.setTextColor(R.id.city_name_tv, Color.parseColor(item.getShow() ? "#FF6767" : "#526663"));
            }
        }).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Flips the tapped item, then scans all items; selectAll ends true only if none is
                // unmarked, and the scan stops at the first unmarked item.
                payWayCityAdapter.getData().get(position).setShow(!payWayCityAdapter.getData().get(position).getShow());
                boolean isAll = true;
                for (int i = 0; i < payWayCityAdapter.getData().size(); i++) {
                    if (!payWayCityAdapter.getData().get(i).getShow()) {
                        isAll = false;
                        break;
                    }
                }
                selectAll = isAll;
                setTvSelectAll();
                // Only the tapped row is redrawn, since no other item changed.
                payWayCityAdapter.notifyItemChanged(position);
            }
        });
        cityList.setAdapter(payWayCityAdapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_select_all://全选
                setIsAll();
                break;
            case R.id.tv_save://保存
                saveData();
                break;
            default:
                break;
        }
    }

    /**
     * Applies the toggled flag to every item, so all rows are redrawn.
     */
    private void setIsAll() {
        selectAll = !selectAll;
        for (int i = 0; i < payWayCityAdapter.getData().size(); i++) {
            payWayCityAdapter.getData().get(i).setShow(selectAll);
        }
        payWayCityAdapter.notifyDataSetChanged();
        setTvSelectAll();
    }

    private void setTvSelectAll() {
        tvSelectAll.setBackgroundResource(selectAll ? R.drawable.fill_ff6767_3dp : R.drawable.fill_f5f5f5_3dp);
        tvSelectAll.setTextColor(Color.parseColor(selectAll ? "#FFFFFF" : "#00332C"));
    }

    //保存城市
    private void saveData() {
        // Collected into a fresh list so that an empty pick leaves housingResourceCities
        // untouched.
        List<HousingResourceCity> picked = new ArrayList<>();
        for (int i = 0; i < payWayCityAdapter.getData().size(); i++) {
            if (payWayCityAdapter.getData().get(i).getShow()) {
                HousingResourceCity city = new HousingResourceCity();
                city.setCityId(String.valueOf(payWayCityAdapter.getData().get(i).getCityId()));
                city.setName(payWayCityAdapter.getData().get(i).getCityName());
                picked.add(city);
            }
        }
        // With nothing marked, nothing is sent, the dialog stays open and the caller's list is
        // left as it was.
        if (picked.size() > 0) {
            if (housingResourceCities == null) housingResourceCities = new ArrayList<>();
            housingResourceCities.clear();
            housingResourceCities.addAll(picked);
            saveListener.onCitysSave(housingResourceCities);
            dismiss();
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_resource_city_price_pl;
    }
}
