/*
 * Shows a confirmation dialog for changing an employee's details: the message passed to the
 * constructor is displayed, confirm invokes the ChangeYuangongCall callback and cancel only
 * dismisses.
 */
package com.velvorio.module_all.dialog;

import android.view.View;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.module_zz.model.AddEmployeeParams;
import com.velvorio.view.CustomDialog;
import com.flyco.roundview.RoundTextView;

/**
 * description: 更换员工信息 提示
 */
public class ChangeYuangongDialog extends CustomDialog {

    public ChangeYuangongDialog(String msg) {
        this.msg = msg;
    }
    private String msg;
    private TextView tvConfirm;
    private AddEmployeeParams params;
    public void setHttpPramas(AddEmployeeParams params){
        this.params = params;
    }
    public ChangeYuangongCall call;
    private TextView tv_content;
    private RoundTextView tv_confirm,tv_cancel;
    /**
     * The callback must be set before the user taps confirm, because the confirm button calls it
     * directly.
     */
    public void SetChangeYuangongCall(ChangeYuangongCall call){
        this.call = call;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_cg_yg;
    }

    @Override
    protected void initView(View view) {
        tv_content = view.findViewById(R.id.tv_content);
        tv_content.setText(msg);
        tv_confirm = view.findViewById(R.id.tv_confirm);
        tv_cancel = view.findViewById(R.id.tv_cancel);
        // Confirm does not dismiss the dialog itself; closing is left to the callback.
        tv_confirm.setOnClickListener(v -> call.change());
        tv_cancel.setOnClickListener(v -> dismiss());
    }

    public interface ChangeYuangongCall{
        void change();
    }
}
