/*
 * Shows count inside a fixed message and offers two buttons. Both pass the same idNameVO, to the
 * listener's left and right handlers.
 */
package com.velvorio.module_all.dialog;

import android.view.View;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.listeners.ActionChooseListener;
import com.velvorio.module_zz.model.IdNameVO;
import com.velvorio.view.CustomDialog;
import com.flyco.roundview.RoundTextView;

public class SetManyGjDialog extends CustomDialog implements View.OnClickListener {
    private int count;
    private IdNameVO idNameVO;
    private ActionChooseListener<IdNameVO> actionChooseListener;
    private TextView tvCount;
    private RoundTextView rt1;
    private RoundTextView rt2;

    /**
     * The listener is called in onClick without a null check, so it must be non-null.
     */
    public SetManyGjDialog(IdNameVO idNameVO, int count, ActionChooseListener<IdNameVO> actionChooseListener) {
        this.idNameVO = idNameVO;
        this.count = count;
        this.actionChooseListener = actionChooseListener;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_set_many_gj;
    }

    @Override
    protected void initView(View inflate) {
        tvCount = inflate.findViewById(R.id.tv_count);
        // count is inserted as it is, so 0 or a negative value appears in the message literally.
        tvCount.setText("该物业有"+count+"套房源已设置管家");
        rt1 = inflate.findViewById(R.id.rt_1);
        rt2 = inflate.findViewById(R.id.rt_2);
        rt1.setOnClickListener(this);
        rt2.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.rt_1:
                // The dialog closes only when the handler returns true, so a handler can return
                // false to keep it open, for example after a failed check; the right button
                // follows the same rule.
                if (actionChooseListener.onLeftClick(idNameVO)) this.dismiss();
                break;
            case R.id.rt_2:
                if (actionChooseListener.onRightClick(idNameVO)) this.dismiss();
                break;
        }
    }
}
