/*
 * Displays fixed, three-step help text about building a handover inventory: add items, pick a
 * shared default template, and adjust each room as needed, with later handovers starting from the
 * previously adjusted list. The only interaction is the sure_ll area, which closes the dialog.
 */
package com.velvorio.module_all.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.view.CustomDialog;

public class TenantJgdDialog extends CustomDialog implements View.OnClickListener {
    private TextView titleTv;
    private TextView contentTv;
    private LinearLayout sureLl;

    @Override
    protected void initView(View view) {
        titleTv = (TextView) view.findViewById(R.id.title_tv);
        contentTv = (TextView) view.findViewById(R.id.content_tv);
        sureLl = (LinearLayout) view.findViewById(R.id.sure_ll);

        // The text is set in code rather than in the layout, with newline characters separating
        // the three numbered steps.
        contentTv.setText(" 1、先在“新增物品”里添加每个类目可能会存在的物品(例如家具，可能会有1.8米床、" +
                "1.5米床、沙发、电视柜等，最好多增加点)。\n" +
                "2、新增完物品后，由于我们大多数房子的物品是差不多的，所以，我们需要在“默认选项燃气模板" +
                "里勾选一个所有房间都通用的物品清单模板，这样就不用每个房间做交割单的时候都一样一样的选择，" +
                "效率太慢。如果万一遇到某些房间的物品比模板多或者少的情况，临时在交割单界面增加或减少即可。\n" +
                "" +
                "3、假如第一次出租做了一个交割单，因该房间实际物品比模板的物品多，所以临时增加洗衣机" +
                "了几样物品，当下一次再做交割单的时候，系统会自动默认上次增加后的样子，也就是说下一次做" +
                "的时候，就不再增加任何物品了，直接拍照让租客签字即可，非常方便。\n");
        sureLl.setOnClickListener(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_tenant_jgd;
    }

    @Override
    public void onClick(View v) {
        // Only sure_ll is given this listener, so any other id falls through the switch with no
        // effect.
        switch (v.getId()) {
            case R.id.sure_ll:
                dismiss();
                break;

        }
    }
}
