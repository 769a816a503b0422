/*
 * Shows a list of groups, each with a name label and a delete icon. Tapping delete posts a
 * DeleteGroupEvent on the default EventBus with the bound position and group. When the list holds
 * exactly one group, it first calls the ClickRemove callback as well. That callback is called
 * directly, so setClickRemove must run before a single-group list can be shown.
 */
package com.velvorio.module_all.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.module_all.event.DeleteGroupEvent;
import com.velvorio.module_zz.model.Group;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GroupAdapter extends BaseReclerAdapter<Group> {

    public interface ClickRemove{
        void click(int position);
    }

    /**
     * Callback called only when delete is tapped while the list holds exactly one group; set it
     * through setClickRemove.
     */
    public ClickRemove clickRemove;

    public GroupAdapter(List<Group> mData, Context context, int layout) {
        super(mData, context, layout);
        setUseLoadMore(false);
    }

    @Override
    protected BaseViewHolder creatHeadViewHolder(int headLayoutResource, ViewGroup parent, Context context) {
        return null;
    }

    @Override
    protected BaseViewHolder createCommonViewHolder(int layout, ViewGroup parent, Context context) {
        View view= LayoutInflater.from(context).inflate(R.layout.adapter_group,parent,false);
        return new GroupViewHolder(view);
    }

    @Override
    protected void bindHeadViewHolder(BaseViewHolder holder, int position) {

    }

    public void setClickRemove(ClickRemove clickRemove){
        this.clickRemove=clickRemove;
    }

    @Override
    protected void bindCommonViewHolder(BaseViewHolder holder, int position, Group group) {
        GroupViewHolder vh=(GroupViewHolder)holder;
        // Adds the "组" suffix unless the name already ends with it, so "A" shows "A组" and "A组"
        // stays as it is. The name must not be null, since endsWith is called on it.
        holder.setText(vh.tvGroupName,group.getName()+(group.getName().endsWith("组")?"":"组"));
        holder.setOnclick(vh.ivDeleteGroup, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list size is read at click time, but the position in the event is the one
                // captured when the row was last bound.
                if (getData().size()==1){
                    clickRemove.click(position);
                }
                EventBus.getDefault().post(new DeleteGroupEvent(position,group));
            }
        });

    }

    class GroupViewHolder extends BaseViewHolder{
        TextView tvGroupName;
        ImageView ivDeleteGroup;
        public GroupViewHolder(View itemView) {
            super(itemView);
            tvGroupName = itemView.findViewById(R.id.tv_group_name);
            ivDeleteGroup = itemView.findViewById(R.id.iv_delete_group);
        }
    }
}
