/*
 * Dialog that requires a user to be chosen before it can be confirmed. Tapping ll_manager opens
 * UserSearchActivity, and the chosen user comes back as a UserSelectEvent on the default EventBus,
 * which the dialog listens to between onCreate and onDestroy; onEvent stores it in selectedUser
 * and shows the name. Confirm with no selection shows a toast and leaves the dialog open;
 * otherwise it dismisses and calls the listener set through the chainable onConfirm and onCancel
 * setters.
 */
package com.velvorio.module_all.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.module_all.activity.UserSearchActivity;
import com.velvorio.module_all.event.UserSelectEvent;
import com.velvorio.module_zz.model.UserVO;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.view.CustomDialog;
import com.flyco.roundview.RoundTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConvertPrivateHouseDialog extends CustomDialog {
    RoundTextView rt_cancel;
    RoundTextView rt_confirm;
    TextView tvUserName;
    LinearLayout ll_manager;
    View.OnClickListener onConfirm;
    View.OnClickListener onCancel;
    /**
     * Null until a UserSelectEvent arrives; a caller reads it inside its onConfirm listener to
     * know who was picked.
     */
    public UserVO selectedUser;
    @Override
    protected void initView(View v) {
        rt_cancel = v.findViewById(R.id.rt_cancel);
        rt_confirm= v.findViewById(R.id.rt_confirm);
        tvUserName= v.findViewById(R.id.tvUserName);
        ll_manager= v.findViewById(R.id.ll_manager);
        rt_cancel.setOnClickListener(view->{
            dismiss();
            if (onCancel!=null)onCancel.onClick(view);
        });
        rt_confirm.setOnClickListener(view->{
            if (selectedUser==null){
                ToasterUtils.show("请选择私盘业务员");
                return;
            }
            dismiss();
            if (onConfirm!=null)onConfirm.onClick(view);
        });
        ll_manager.setOnClickListener(v1 -> {
            startActivity(new Intent(getContext(),UserSearchActivity.class));
        });
    }
    /**
     * Delivered on the main thread, which the setText in setUser requires.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserSelectEvent event) {
        selectedUser=event.getUserVO();
        setUser(selectedUser.getUserName());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events reach the dialog only while it
        // exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_convert_private_house;
    }
    /**
     * Needs initView to have run first, because tvUserName is bound there.
     */
    public void setUser(String userName){
        tvUserName.setText(userName);
    }
    /**
     * Returns this so both listeners can be set in one chain, e.g. new
     * ConvertPrivateHouseDialog().onConfirm(a).onCancel(b).
     */
    public ConvertPrivateHouseDialog onConfirm(View.OnClickListener onConfirm){
        this.onConfirm=onConfirm;
        return this;
    }
    public ConvertPrivateHouseDialog onCancel(View.OnClickListener onCancel){
        this.onCancel=onCancel;
        return this;
    }
}
