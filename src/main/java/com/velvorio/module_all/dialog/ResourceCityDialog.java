/*
 * Bottom sheet where the user marks cities in an indexed list and saves them through
 * ResourceCitySaveListener. Marks live on each city item as contained == 1. bindView first marks
 * the cities whose ids appear in resourceCities. onResourceCitySelect then rebuilds selectList
 * from those marks and styles the select-all button. The dialog passes itself to the adapter as
 * the ResourceCityListener. savaData turns selectList into HousingResourceCity entries for the
 * listener.
 */
package com.velvorio.module_all.dialog;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.velvorio.R;
import com.velvorio.listeners.ResourceCityListener;
import com.velvorio.listeners.ResourceCitySaveListener;
import com.velvorio.module_all.adapter.ResourceCityAdapter;
import com.velvorio.module_zz.model.CityModel;
import com.velvorio.module_zz.model.HousingResourceCity;
import com.velvorio.view.CustomBottomDialog;
import com.github.promeg.pinyinhelper.Pinyin;
import com.github.promeg.tinypinyin.lexicons.android.cncity.CnCityDict;
import com.nex3z.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.indexablerv.IndexableLayout;

public class ResourceCityDialog extends CustomBottomDialog implements ResourceCityListener {
    private TextView tvSelectAll;
    private ImageView iv_close;
    private IndexableLayout indexableLayout;
    /**
     * The caller's city items are marked in place, so marks set here stay on those objects after
     * the dialog closes.
     */
    private List<CityModel.DataBeanX.DataBean> list;
    private ResourceCityAdapter adapter;
    private boolean selectAll = false;
    /**
     * Rebuilt from list's marks by onResourceCitySelect; savaData reads only this list.
     */
    private List<CityModel.DataBeanX.DataBean> selectList;
    private List<TextView> textViews;
    private FlowLayout flowLayout;
    private ResourceCitySaveListener saveListener;
    private List<HousingResourceCity> resourceCities;//记录房源勾选的城市
    /**
     * Reused output list, cleared and refilled on each save, so the listener gets the same
     * instance every time.
     */
    private List<HousingResourceCity> housingResourceCities;

    public ResourceCityDialog(List<CityModel.DataBeanX.DataBean> list, ResourceCitySaveListener saveListener, List<HousingResourceCity> resourceCities) {
        this.list = list;
        this.saveListener = saveListener;
        this.resourceCities = resourceCities;
    }

    @Override
    public void bindView(View v) {
        iv_close = v.findViewById(R.id.iv_close);
        iv_close.setOnClickListener((view) -> {
            dismiss();
        });
        tvSelectAll = v.findViewById(R.id.tv_select_all);
        flowLayout = v.findViewById(R.id.fl);
        flowLayout.setRowSpacing(0);
        flowLayout.setChildSpacing(0);
        flowLayout.setChildSpacingForLastRow(0);
        // Created lazily so that a repeated bindView on the same dialog keeps the existing lists.
        if (selectList == null) selectList = new ArrayList<>();
        if (textViews == null) textViews = new ArrayList<>();
        // nums counts matched cities so the outer loop stops once every preselected city is found:
        // with 2 preselected among 300, it stops right after the second match. Marks already set
        // are never cleared here.
        int nums = 0;
        if (resourceCities != null && resourceCities.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                for (int i1 = 0; i1 < resourceCities.size(); i1++) {
                    // Ids are compared as strings, since the saved entry holds a String and the
                    // city id goes through String.valueOf.
                    if (resourceCities.get(i1).getCityId().equals(String.valueOf(list.get(i).getCityId()))) {
                        list.get(i).setContained(1);
                        nums++;
                        break;
                    }
                }
                if (nums == resourceCities.size()) {
                    break;
                }
            }
        }
        // Needs tvSelectAll already looked up, because it restyles that view.
        onResourceCitySelect();
        tvSelectAll.setTextColor(Color.parseColor(selectAll ? "#FFFFFF" : "#00332C"));
        indexableLayout = v.findViewById(R.id.city_list);
        indexableLayout.setLayoutManager(new LinearLayoutManager(getActivity()));
        // TinyPinyin is configured with the city lexicon before the indexed list receives its
        // data.
        Pinyin.init(Pinyin.newConfig().with(CnCityDict.getInstance(getActivity())));
        // The adapter is kept across bindView calls and handed the current list each time.
        if (adapter == null) {
            adapter = new ResourceCityAdapter(mConText, this);
        }
        indexableLayout.setAdapter(adapter);
        adapter.setDatas(list);
        v.findViewById(R.id.tv_sava).setOnClickListener((view) -> {
            savaData();
        });
        tvSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button flips the flag and applies it to every adapter item.
                // onResourceCitySelect then recomputes selectAll from the marks rather than
                // trusting the flipped value.
                selectAll = !selectAll;
                for (int i = 0; i < adapter.getItems().size(); i++) {
                    adapter.getItems().get(i).setContained(selectAll ? 1 : 0);
                }
                adapter.notifyDataSetChanged();
                onResourceCitySelect();
            }
        });
    }

    /**
     * Even with no city marked, this sends an empty list to the listener and dismisses.
     */
    public void savaData() {
        if (housingResourceCities == null) housingResourceCities = new ArrayList<>();
        housingResourceCities.clear();
        for (CityModel.DataBeanX.DataBean selectGroup : selectList) {
            HousingResourceCity city = new HousingResourceCity();
            city.setCityId(String.valueOf(selectGroup.getCityId()));
            city.setName(selectGroup.getCityName());
            housingResourceCities.add(city);
        }
        saveListener.onCitysSave(housingResourceCities);
        dismiss();
    }

    @Override
    public void onResourceCitySelect() {
        selectList.clear();
        for (CityModel.DataBeanX.DataBean resourceGroup : list) {
            if (resourceGroup.getContained() == 1)
                selectList.add(resourceGroup);
        }
        // An empty list counts as all selected, since 0 == 0.
        selectAll = selectList.size() == list.size();
        tvSelectAll.setBackgroundResource(selectAll ? R.drawable.fill_ff6767_3dp : R.drawable.fill_f5f5f5_3dp);
        tvSelectAll.setTextColor(Color.parseColor(selectAll ? "#FFFFFF" : "#00332C"));
    }

    /**
     * Shows one label per selected city by reusing a pool of views: with 5 pooled labels and 3
     * selected, the first 3 show names and 2 are hidden.
     */
    private void refreshFlowLayout() {
        addTextView();
        for (int i = 0; i < textViews.size(); i++) {
            if (i < selectList.size()) {
                textViews.get(i).setVisibility(View.VISIBLE);
                textViews.get(i).setText(selectList.get(i).getCityName());
            } else {
                textViews.get(i).setVisibility(View.GONE);
            }

        }

    }

    /**
     * Adds one label per call and recurses until the pool is at least as large as selectList; with
     * 0 labels and 3 selected, it adds three.
     */
    private void addTextView() {
        if (textViews.size() >= selectList.size())
            return;
        TextView textView = new TextView(mConText);
        textView.setPadding(28, 10, 28, 10);
        textView.setTextColor(Color.parseColor("#FF6767"));
        textView.setSingleLine();
        flowLayout.addView(textView);
        textViews.add(textView);
        addTextView();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_resource_city;
    }
}
