/*
 * Wheel popup for picking one child of the given employee auth. The wheel listener keeps the
 * scrolled item in selectBean, and rl_xx confirms it into confirmedBean and the label. Closing the
 * wheel with tv_clear or layout2 calls restoreSelection, which discards the unconfirmed scroll.
 * Save reports selectBean through the callback with code 0, then closes. After any cancel or
 * confirm, selectBean equals the confirmed item.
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
import com.velvorio.module_zz.model.EmployeeAuth;
import com.velvorio.view.WheelView;

public class ZCFHMonetSelectPopupWindow extends PopupWindow implements WheelView.BindLinstener<EmployeeAuth>, View.OnClickListener{
    private Context context;
    private TextView tvMoneySelect;
    private View layout;
    private TextView tvSave;
    private EmployeeAuth auth; //员工的授权信息 全选或其它
    private View layout2;
    private View wheelLayout;
    private WheelView wheel;
    private OnSelectCallback<EmployeeAuth> callback; //下次回调 回传选中的授权信息
    private TextView tv_clear;
    private TextView rl_xx;

    public ZCFHMonetSelectPopupWindow(Context context, EmployeeAuth auth,
                                      OnSelectCallback<EmployeeAuth> callback) {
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

    WheelView.OnWheelViewListener<EmployeeAuth> wheelListener = new WheelView.OnWheelViewListener<EmployeeAuth>() {
        @Override
        public void onSelected(int selectedIndex, EmployeeAuth item) {
            super.onSelected(selectedIndex, item);
            // Null items are ignored, so selectBean keeps its previous value.
            if (item == null) return;
            selectBean = item;
        }
    };

    @Override
    public void bind(TextView itemView, EmployeeAuth bean) {
        // A null bean leaves the row's text and color unchanged.
        if (bean == null) return;
        itemView.setText(bean.getOtherName());
        itemView.setTextColor(ContextCompat.getColor(context,R.color.select_text_color));
    }

    /**
     * Item currently under the wheel as reported by its listener; null until the first report or
     * after a restore with nothing confirmed.
     */
    private EmployeeAuth selectBean;
    /**
     * Item last accepted through rl_xx; null until the first confirm.
     */
    private EmployeeAuth confirmedBean;

    /**
     * Puts selectBean back to the confirmed item and moves the wheel to that item's indexOf
     * position. With nothing confirmed, selectBean becomes null and the wheel goes to index 0.
     */
    private void restoreSelection() {
        selectBean = confirmedBean;
        wheel.setSeletion(confirmedBean == null ? 0 : auth.getChild().indexOf(confirmedBean));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvMoneySelect) {
            wheelLayout.setVisibility(View.VISIBLE);
            layout2.setVisibility(View.VISIBLE);

        } else if (v.getId() == R.id.tv_clear) {
            wheelLayout.setVisibility(View.GONE);
            layout2.setVisibility(View.GONE);
            restoreSelection();

        } else if (v.getId() == R.id.rl_xx) {
            wheelLayout.setVisibility(View.GONE);
            layout2.setVisibility(View.GONE);
            // If no item is set, this takes the first child, matching the wheel's initial index 0.
            // That needs a non-empty child list.
            if (selectBean == null) {
                selectBean = auth.getChild().get(0);
            }
            confirmedBean = selectBean;
            tvMoneySelect.setText(selectBean.getOtherName() + "");

        } else if (v.getId() == R.id.layout) {
            // A tap on layout closes the popup only while the wheel is hidden.
            if (wheelLayout.getVisibility() == View.GONE) {
                dismiss();
            }

        } else if (v.getId() == R.id.layout2) {
            wheelLayout.setVisibility(View.GONE);
            layout2.setVisibility(View.GONE);
            restoreSelection();
        } else if (v.getId() == R.id.tvSave) { //回传选择的钱
            // Sends selectBean, not confirmedBean, so an item scrolled to but not yet confirmed is
            // the one sent. When selectBean is null, the popup closes without a callback.
            if (selectBean != null) {
                callback.callback(0, selectBean);
            }
            dismiss();
        }
    }
}
