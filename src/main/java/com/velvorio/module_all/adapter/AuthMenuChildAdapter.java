/*
 * Shows child menu entries as selectable tabs, highlighting the one whose position equals the
 * stored select index. A click on any other tab only reports its position and menu to the
 * AuthMenuSelectLisener; the adapter never changes its own selection. A new highlight therefore
 * appears only after the caller calls setSelect and then rebinds the list.
 */
package com.velvorio.module_all.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.listeners.AuthMenuSelectLisener;
import com.velvorio.module_zz.model.AuthMenu;

import java.util.List;

public class AuthMenuChildAdapter extends BaseReclerAdapter<AuthMenu> {
    /**
     * -1 matches no position, so no tab is highlighted until setSelect is called.
     */
    private int select = -1;


    AuthMenuSelectLisener onMenuSelectListener;

    public AuthMenuChildAdapter(List mData, Context context, int layoutResource, AuthMenuSelectLisener onMenuSelectListener) {
        super(mData, context, layoutResource);
        this.onMenuSelectListener = onMenuSelectListener;
        setUseLoadMore(false);

    }


    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        // No notify here; the caller must refresh the list for the highlight to move.
        this.select = select;
    }

    @Override
    protected BaseViewHolder createCommonViewHolder(int layoutResource, ViewGroup parent, Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.tab_permission_child_menu, parent, false);
        return new MenuViewHolder(view);
    }

    @Override
    protected void bindCommonViewHolder(BaseViewHolder holder, final int position, final AuthMenu authMenu) {
        MenuViewHolder permissionGroupVh = (MenuViewHolder) holder;
        permissionGroupVh.tvMenuName.setText(authMenu.getMenuName());
        // The selected tab gets the first colour and background, and every other tab gets the
        // second pair.
        permissionGroupVh.tvMenuName.setTextColor(Color.parseColor(getSelect() == position?"#3665C0":"#5C6664"));
        permissionGroupVh.tvMenuName.setBackgroundResource(getSelect() == position ?R.drawable.fill_eaf9f7_14dp : R.drawable.fill_f7fafa_14dp);

        permissionGroupVh.tvMenuName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click on the tab that is already selected is ignored, so the listener fires
                // only on a real change.
                if (getSelect() == position) {
                    return;
                }

                // The position reported is the one captured at bind time, which equals the data
                // index because this adapter never uses a header.
                onMenuSelectListener.onMenuSelect(position, authMenu);
            }
        });


    }


    class MenuViewHolder extends BaseViewHolder {

        TextView tvMenuName;


        public MenuViewHolder(View itemView) {
            super(itemView);
            tvMenuName = itemView.findViewById(R.id.tv_menu_name);

        }
    }

    @Override
    protected void bindHeadViewHolder(BaseViewHolder holder, int position) {

    }

    @Override
    protected BaseViewHolder creatHeadViewHolder(int headLayoutResource, ViewGroup parent, Context context) {
        // Never reached, since the header layout stays off in this adapter.
        return null;
    }
}
