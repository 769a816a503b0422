/*
 * Shows ListStore entries as rows of a name plus a tick icon and lets the user toggle them as a
 * multi-select. The contained flag on each store is the selection state. Binding reads it to show
 * or hide the tick, and a tap flips it in place on the shared data objects, redraws every row and
 * then tells the ResourceStoreListener, which can read the updated flags from those same objects.
 */
package com.velvorio.module_all.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.listeners.ResourceStoreListener;
import com.velvorio.module_zz.model.ListStore;

import java.util.List;

//资源-可分配门店适配器
public class ResourceStoreAdapter extends BaseReclerAdapter<ListStore> {
   private  ResourceStoreListener resourceStoreListener;

    public ResourceStoreAdapter(List<ListStore> mData, Context context, int layoutResource, ResourceStoreListener resourceStoreListener) {
        super(mData, context, layoutResource);
        // Turns off the base adapter's load-more mode for this list.
        setUseLoadMore(false);
        this.resourceStoreListener =resourceStoreListener;
    }

    @Override
    protected BaseViewHolder createCommonViewHolder(int layoutResource, ViewGroup parent, Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_resource_city, parent, false);
        return new ResourceStoreVh(view);
    }

    @Override
    protected BaseViewHolder creatHeadViewHolder(int headLayoutResource, ViewGroup parent, Context context) {
        return null;
    }

    @Override
    protected void bindCommonViewHolder(BaseViewHolder holder, int position, ListStore store) {
        ResourceStoreVh vh = (ResourceStoreVh) holder;
        vh.tv.setText(store.getName());
        // Only 1 shows the tick; any other value hides it with INVISIBLE, which keeps the row's
        // layout unchanged.
        vh.iv.setVisibility(store.getContained() == 1 ? View.VISIBLE : View.INVISIBLE);
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 1 becomes 0 and any other value becomes 1. The flag is written to the store
                // before the listener runs, so the listener already sees the new state.
                store.setContained(store.getContained() == 1 ? 0 : 1);
                notifyDataSetChanged();
                resourceStoreListener.onResourceStoreSelect();
            }
        });
    }

    @Override
    protected void bindHeadViewHolder(BaseViewHolder holder, int position) {

    }

    /**
     * Holds the name and tick views, looked up once per inflated item_resource_city row.
     */
    class ResourceStoreVh extends BaseViewHolder {
        TextView tv;
        ImageView iv;

        public ResourceStoreVh(View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.tv_city_name);
            iv = itemView.findViewById(R.id.iv_is_select);
        }
    }
}
