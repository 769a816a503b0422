/*
 * Full-screen popup for picking one child of the given employee permission from a wheel. Tapping
 * the value label opens the wheel and layout2. The wheel listener stores the scrolled item in
 * selectBean. The rl_xx control confirms it into the label and into shownBean. Save reports
 * shownBean through the callback with code 0, then closes. Hiding the wheel with tv_clear or
 * layout2 leaves both fields untouched, so a later confirm still uses the last scrolled item.
 */
package com.velvorio.module_all.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.velvorio.R;
import com.velvorio.listeners.OnSelectCallback;
import com.velvorio.module_zz.model.EmployeePermission;
import com.velvorio.view.WheelView;

public class ZCFHMonetSelectMode0PopupWindow extends PopupWindow implements WheelView.BindLinstener<EmployeePermission>, View.OnClickListener{
    private Context context;
    private TextView tvMoneySelect;
    private View layout;
    private TextView tvSave;
    private EmployeePermission auth; //员工的授权信息 全选或其它
    private View layout2;
    private View wheelLayout;
    private WheelView wheel;
    private OnSelectCallback<EmployeePermission> callback; //下次回调 回传选中的授权信息
    private TextView tv_clear;
    private TextView rl_xx;

    public ZCFHMonetSelectMode0PopupWindow(Context context, EmployeePermission auth,
                                           OnSelectCallback<EmployeePermission> callback) {
        super(context);
        this.auth = auth;
        this.context = context;
        this.callback = callback;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_money_select_zcfh,null);
        setContentView(view);
        setOutsideTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(null);
        setFocusable(true);
        tvMoneySelect = view.findViewById(R.id.tvMoneySelect);
        tvSave = view.findViewById(R.id.tvSave);
        tv_clear = view.findViewById(R.id.tv_clear);
        rl_xx = view.findViewById(R.id.rl_xx);
        wheel = view.findViewById(R.id.wheel);
        layout = view.findViewById(R.id.layout);
        layout2 = view.findViewById(R.id.layout2);
        wheelLayout = view.findViewById(R.id.wheelLayout);
        initListener();
    }

    /**
     * The wheel is filled from auth.getChild(), starts at index 0 and begins hidden. auth must be
     * non-null here.
     */
    private void initListener() {
        wheel.setBindLinstener(this);
        wheel.setOffset(2);
        wheel.setItems(auth.getChild());
        wheel.setOnWheelViewListener(wheelListener);
        wheel.setSeletion(0);  //默认选中哪个
        tvMoneySelect.setOnClickListener(this);
        tv_clear.setOnClickListener(this);
        rl_xx.setOnClickListener(this);
        layout.setOnClickListener(this);
        layout2.setOnClickListener(this);
        tvSave.setOnClickListener(this);
        wheelLayout.setVisibility(View.GONE);
        layout2.setVisibility(View.GONE);
    }

    WheelView.OnWheelViewListener<EmployeePermission> wheelListener = new WheelView.OnWheelViewListener<EmployeePermission>() {
        @Override
        public void onSelected(int selectedIndex, EmployeePermission item) {
            super.onSelected(selectedIndex, item);
            // Null items are ignored, so selectBean keeps its previous value.
            if (item == null) return;
            selectBean = item;
        }
    };

    @Override
    public void bind(TextView itemView, EmployeePermission bean) {
        // A null bean leaves the row's text and color unchanged.
        if (bean == null) return;
        itemView.setText(bean.getOtherName());
        itemView.setTextColor(ContextCompat.getColor(context,R.color.select_text_color));
    }

    /**
     * Last item the wheel reported. It stays null until the listener first fires.
     */
    private EmployeePermission selectBean;
    private EmployeePermission shownBean; //已确认并显示在tvMoneySelect上的授权信息
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvMoneySelect) {
            wheelLayout.setVisibility(View.VISIBLE);
            layout2.setVisibility(View.VISIBLE);

        } else if (v.getId() == R.id.tv_clear) {
            // Hiding here keeps selectBean as scrolled, so that item is used at the next confirm.
            wheelLayout.setVisibility(View.GONE);
            layout2.setVisibility(View.GONE);

        } else if (v.getId() == R.id.rl_xx) {
            wheelLayout.setVisibility(View.GONE);
            layout2.setVisibility(View.GONE);
            // If the wheel has not reported an item, this takes the first child, matching the
            // initial index 0. That needs a non-empty child list.
            if (selectBean == null) {
                selectBean = auth.getChild().get(0);
            }
            tvMoneySelect.setText(selectBean.getOtherName() + "");
            shownBean = selectBean;

        } else if (v.getId() == R.id.layout) {
            // A tap on layout closes the popup only while the wheel is hidden. With the wheel
            // open, the tap does nothing.
            if (wheelLayout.getVisibility() == View.GONE) {
                dismiss();
            }

        } else if (v.getId() == R.id.layout2) {
            wheelLayout.setVisibility(View.GONE);
            layout2.setVisibility(View.GONE);
        } else if (v.getId() == R.id.tvSave) { //回传选择的钱
            // Only a confirmed item is sent. For example, scrolling to a new item and then saving
            // without rl_xx sends nothing and just closes, or sends the older confirmed one if
            // there is one.
            if (shownBean != null) {
                callback.callback(0, shownBean);
            }
            dismiss();
        }
    }
}
