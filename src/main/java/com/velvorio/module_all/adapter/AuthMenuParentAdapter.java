/*
 * Shows top-level menu entries as tabs, making the entry at the stored select index larger, bold
 * and recoloured. A click on an unselected entry reports its position and menu to the
 * AuthMenuSelectLisener and changes nothing here. The caller must call setSelect and then rebind
 * for the new selection to show. The same listener type is used by the child-menu adapter, so one
 * listener can serve both levels.
 */
package com.velvorio.module_all.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.listeners.AuthMenuSelectLisener;
import com.velvorio.module_zz.model.AuthMenu;

import java.util.List;

public class AuthMenuParentAdapter extends BaseReclerAdapter<AuthMenu> {
    /**
     * -1 matches no position, so every entry draws unselected until setSelect is called.
     */
    private int select = -1;

    private AuthMenuSelectLisener onMenuSelectListener;


    public AuthMenuParentAdapter(List<AuthMenu> mData, Context context, int layoutResource, AuthMenuSelectLisener onMenuSelectListener) {
        super(mData, context, layoutResource);
        this.onMenuSelectListener = onMenuSelectListener;
        setUseLoadMore(false);

    }

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        // Does not notify; the caller has to refresh the list afterwards.
        this.select = select;
    }

    @Override
    protected BaseViewHolder createCommonViewHolder(int layoutResource, ViewGroup parent, Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.tab_permission_parent_menu, parent, false);
        return new MenuViewHolder(view);
    }

    @Override
    protected void bindCommonViewHolder(BaseViewHolder holder, final int position, final AuthMenu authMenu) {
        MenuViewHolder permissionGroupVh = (MenuViewHolder) holder;
        permissionGroupVh.tvMenuName.setText(authMenu.getMenuName());
        // getDimension returns pixels already scaled for the screen, so the size is set in
        // COMPLEX_UNIT_PX; the default sp unit would scale it a second time.
        permissionGroupVh.tvMenuName.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimension(getSelect() == position ? R.dimen.dp_19_0:R.dimen.dp_14_0));
        permissionGroupVh.tvMenuName.setTextColor(Color.parseColor(getSelect() == position ? "#00332C" : "#526663"));
        // A selected entry is bold and an unselected one is normal weight, and both use the
        // sans-serif family.
        permissionGroupVh.tvMenuName.setTypeface(Typeface.SANS_SERIF,getSelect() == position ? Typeface.BOLD:Typeface.NORMAL);


        permissionGroupVh.tvMenuName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the current entry returns early, so the listener is not told about a
                // selection that has not changed.
                if (getSelect() == position) {
                    return;
                }

                // The position captured at bind time is also the data index, because no header row
                // is used.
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
        // Only reached if a header is turned on, which this adapter never does.
        return null;
    }
}
