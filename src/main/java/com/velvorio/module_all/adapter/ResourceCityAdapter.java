/*
 * Adapts a list of cities for the indexablerv library. Letter titles use the platform
 * simple_list_item_1 row, and city rows use the multiple-choice row, whose CheckedTextView shows a
 * tick. The tick state lives in each city's contained field: the click handler built in the
 * constructor sets it, and every bind reads it back.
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

import com.velvorio.listeners.ResourceCityListener;
import com.velvorio.module_zz.model.CityModel;

import me.yokeyword.indexablerv.IndexableAdapter;

/**
 * Cities grouped under their initial letter, each with a check box: a tap ticks or unticks the
 * city (contained 1 or 0) and tells the listener, which recounts the selection.
 */
public class ResourceCityAdapter extends IndexableAdapter<CityModel.DataBeanX.DataBean> {

    private final LayoutInflater inflater;

    public ResourceCityAdapter(Context context, ResourceCityListener listener) {
        inflater = LayoutInflater.from(context);
        // Any value other than 1 (for example 0 or 2) becomes 1, and 1 becomes 0. The whole list
        // is then redrawn, and the listener, which may be null, runs only after the new value is
        // stored.
        setOnItemContentClickListener((v, originalPosition, currentPosition, entity) -> {
            entity.setContained(entity.getContained() == 1 ? 0 : 1);
            notifyDataSetChanged();
            if (listener != null) {
                listener.onResourceCitySelect();
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        View view = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
        // The grey background sets the letter rows apart from the city rows.
        view.setBackgroundColor(Color.parseColor("#F2F2F2"));
        return new TitleVh(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        return new ContentVh(inflater.inflate(android.R.layout.simple_list_item_multiple_choice, parent, false));
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        ((TitleVh) holder).tvIndex.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, CityModel.DataBeanX.DataBean entity) {
        ContentVh vh = (ContentVh) holder;
        vh.tvName.setText(entity.getCityName());
        // Only a contained value of exactly 1 shows as ticked.
        vh.tvName.setChecked(entity.getContained() == 1);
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
