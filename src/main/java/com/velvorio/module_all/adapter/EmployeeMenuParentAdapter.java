/*
 * Shows a list of EmployeeMenu names in which one row, the index held in select, is drawn larger,
 * bold and in a different color. A tap on any other row is passed to the listener with its
 * position and menu. The adapter never changes select itself, so the caller must call setSelect
 * and refresh for the highlight to move.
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
import com.velvorio.module_zz.model.EmployeeMenu;

import java.util.List;

public class EmployeeMenuParentAdapter extends BaseReclerAdapter<EmployeeMenu> {

    private OnMenuSelectListener onMenuSelectListener;
    /**
     * Index of the highlighted row; -1 matches no position, so no row is highlighted until
     * setSelect is called.
     */
    private int select = -1;

    public EmployeeMenuParentAdapter(List<EmployeeMenu> mData, Context context, int layoutResource, OnMenuSelectListener onMenuSelectListener) {
        super(mData, context,layoutResource);
        this.onMenuSelectListener = onMenuSelectListener;
        setUseLoadMore(false);

    }

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
    }

    @Override
    protected void bindHeadViewHolder(BaseViewHolder holder, int position) {


    }

    @Override
    protected BaseViewHolder creatHeadViewHolder(int headLayoutResource, ViewGroup parent, Context context) {
        return null;
    }

    @Override
    protected BaseViewHolder createCommonViewHolder(int layoutResource, ViewGroup parent, Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.tab_permission_parent_menu, parent, false);
        return new MenuViewHolder(view);
    }

    @Override
    protected void bindCommonViewHolder(BaseViewHolder holder, final int position, final EmployeeMenu employeeMenu) {
        MenuViewHolder menuViewHolder = (MenuViewHolder) holder;
        menuViewHolder.tvMenuName.setText(employeeMenu.getMenuName());
        // getDimension returns pixels, so the size is applied in COMPLEX_UNIT_PX to avoid scaling
        // it a second time.
        menuViewHolder.tvMenuName.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(getSelect() == position ? R.dimen.dp_19_0 : R.dimen.dp_14_0));
        menuViewHolder.tvMenuName.setTextColor(Color.parseColor(getSelect() == position ? "#00332C" : "#526663"));
        menuViewHolder.tvMenuName.setTypeface(Typeface.SANS_SERIF, getSelect() == position ? Typeface.BOLD : Typeface.NORMAL);
        menuViewHolder.tvMenuName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps on the row already selected are ignored, so the listener only hears about
                // changes.
                if (getSelect() == position) {
                    return;
                }
                // position is the one captured at bind time, not looked up at tap time.
                onMenuSelectListener.onMenuSelect(position, employeeMenu);
            }
        });
    }

    class MenuViewHolder extends BaseViewHolder {

        TextView tvMenuName;

        public MenuViewHolder(View itemView) {
            super(itemView);
            tvMenuName = (TextView) itemView.findViewById(R.id.tv_menu_name);
        }

    }

    public interface OnMenuSelectListener {
        public void onMenuSelect(int position,EmployeeMenu menu);
    }
}
