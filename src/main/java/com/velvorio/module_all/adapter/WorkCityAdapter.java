/*
 * Adapts a list of cities for the indexablerv library as a single-choice list. Letter titles use
 * the platform simple_list_item_1 row with a grey background, and city rows use the single-choice
 * row, whose CheckedTextView shows the mark. The adapter keeps no selection itself; it reads each
 * city's isCheck flag when binding, so a change to the flags shows only once the list is redrawn.
 */
package com.velvorio.module_all.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvorio.module_zz.model.CityModel;

import me.yokeyword.indexablerv.IndexableAdapter;

/**
 * Cities grouped under their initial letter, the checked one (the work city) marked. Taps are
 * handled by the dialog's item listener.
 */
public class WorkCityAdapter extends IndexableAdapter<CityModel.DataBeanX.DataBean> {

    private final LayoutInflater inflater;

    public WorkCityAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        View view = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
        view.setBackgroundColor(Color.parseColor("#F2F2F2"));
        return new TitleVh(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        return new ContentVh(inflater.inflate(android.R.layout.simple_list_item_single_choice, parent, false));
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        ((TitleVh) holder).tvIndex.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, CityModel.DataBeanX.DataBean entity) {
        ContentVh vh = (ContentVh) holder;
        vh.tvName.setText(entity.getCityName());
        // The mark comes from isCheck, not from the contained field that ResourceCityAdapter uses
        // for the same city type.
        vh.tvName.setChecked(entity.isCheck());
    }

    /**
     * Both holders look up android.R.id.text1, the text view id in the platform list-item layouts
     * they inflate.
     */
    static class TitleVh extends RecyclerView.ViewHolder {
        TextView tvIndex;

        TitleVh(View itemView) {
            super(itemView);
            tvIndex = itemView.findViewById(android.R.id.text1);
        }
    }

    static class ContentVh extends RecyclerView.ViewHolder {
        CheckedTextView tvName;

        ContentVh(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(android.R.id.text1);
        }
    }
}
