/*
 * Bottom dialog offering five permission choices and a cancel button, all wired to one click
 * handler. Each tap dismisses the dialog and then calls the matching GetPermissionsListener
 * method; cancel matches no case, so it only dismisses.
 */
package com.velvorio.module_all.dialog;

import android.view.View;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.listeners.GetPermissionsListener;

import me.shaohui.bottomdialog.BaseBottomDialog;

public class GetPermissionsDialog extends BaseBottomDialog implements
        View.OnClickListener {
    private TextView tvAll, tvSeeAct, tvThisAll, tvThisSee, tvThisSeeAct, tvCancel;
    private GetPermissionsListener permissionsListener;

    public GetPermissionsDialog(GetPermissionsListener listener) {
        this.permissionsListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Dismissing first means every button, including cancel, closes the dialog before any
        // listener call runs.
        dismiss();
        switch (v.getId()) {
            case R.id.tv_all:
                permissionsListener.getAll();
                break;
            case R.id.tv_see_act:
                permissionsListener.getAllSeeAct();
                break;
            case R.id.tv_this_all:
                permissionsListener.getThisAll();
                break;
            case R.id.tv_this_see:
                permissionsListener.getThisSee();
                break;
            case R.id.tv_this_see_act:
                permissionsListener.getThisSeeAct();
                break;
        }
    }

    @Override
    public void bindView(View v) {
        tvAll = (TextView) v.findViewById(R.id.tv_all);
        tvSeeAct = (TextView) v.findViewById(R.id.tv_see_act);
        tvThisAll = (TextView) v.findViewById(R.id.tv_this_all);
        tvThisSee = (TextView) v.findViewById(R.id.tv_this_see);
        tvThisSeeAct = (TextView) v.findViewById(R.id.tv_this_see_act);
        tvCancel = (TextView) v.findViewById(R.id.tv_cancel);

        // All six views share this dialog as their listener, so onClick tells them apart by view
        // id.
        tvAll.setOnClickListener(this);
        tvSeeAct.setOnClickListener(this);
        tvThisAll.setOnClickListener(this);
        tvThisSee.setOnClickListener(this);
        tvThisSeeAct.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }


    /**
     * This layout must contain all six ids that bindView looks up.
     */
    @Override
    public int getLayoutRes() {
        return R.layout.dialog_get_permissions;
    }
}
