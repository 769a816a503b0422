/*
 * Lists city names from CityStringBean items, giving rows alternating backgrounds and passing the
 * tapped city's name to the listener set through setItemClick.
 */
package com.velvorio.module_all.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvorio.R;
import com.velvorio.module_zz.model.CityStringBean;

public class XialaCityAdapter extends BaseQuickAdapter<CityStringBean, XialaCityAdapter.ViewHodler> {

    public XialaCityAdapter() {
        super(R.layout.item_citys);
    }

    @Override
    protected void convert(ViewHodler viewHodler, CityStringBean cityStringBean) {
        viewHodler.txt.setText(cityStringBean.getCityName());
        // The row's index is found by an identity scan of the whole data list: even indexes get
        // the white background and odd ones the light gray. An item not found in the list keeps
        // the recycled view's old background.
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i) == cityStringBean) {
                if (i % 2 == 0) {
                    viewHodler.txt.setBackgroundColor(Color.parseColor("#ffffff"));
                } else {
                    viewHodler.txt.setBackgroundColor(Color.parseColor("#F7F8FA"));
                }
            }
        }
        viewHodler.txt.setOnClickListener(v -> {
            // itemClicks must be set before any tap, since it is called without a null check.
            itemClicks.cliks(cityStringBean.getCityName());
        });

    }

    public class ViewHodler extends com.chad.library.adapter.base.viewholder.BaseViewHolder {
        private TextView txt;

        public ViewHodler(View itemView) {
            super(itemView);
            txt = itemView.findViewById(R.id.cityItem);
        }
    }

    public void setItemClick(itemClick itemClicks) {
        this.itemClicks = itemClicks;
    }

    public itemClick itemClicks;

    public interface itemClick {
        public void cliks(String name);
    }
}
