/*
 * Dialog that reassigns clue ownership from one salesman to another. It shows the current
 * salesman's name. Tapping the new-user field opens `UserSearchActivity`, and the pick comes back
 * as a `UserSelectEvent` on EventBus, which sets `selectedUser` and the field text. The dialog
 * registers on EventBus in `onCreate` and unregisters in `onDestroy`. Confirm calls `changeSale`,
 * which sends a request with both salesman ids. On success it shows a toast, calls the optional
 * listener, posts `EventRefreshClue` and dismisses.
 */
package com.velvorio.module_all.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.module_all.activity.UserSearchActivity;
import com.velvorio.module_all.event.UserSelectEvent;
import com.velvorio.module_zz.business.clue.OnSelectedListener;
import com.velvorio.module_zz.model.EventRefreshClue;
import com.velvorio.module_zz.model.TextColorPair;
import com.velvorio.module_zz.model.UserVO;
import com.velvorio.net.HttpUrl;
import com.velvorio.net.HttpUtils;
import com.velvorio.net.ResultCallback;
import com.velvorio.tools.TextStringUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.view.CustomDialog;
import com.flyco.roundview.RoundTextView;
import com.lzy.okgo.model.HttpParams;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 更换线索业务员
 */
public class ClueChangeUserDialog extends CustomDialog {


    private TextView tvDate;
    private TextView tvRemark;
    private View rt_cancel;
    RoundTextView rt_confirm;

    private boolean isGoZhengZu = true;
    private final String oldUserId;
    private final String oldUserName;
    /**
     * Optional result callback; when it is null, success only shows the toast, posts the refresh
     * event and dismisses.
     */
    OnSelectedListener<UserVO> onSelectedListener;

    public ClueChangeUserDialog(String salesmanId, String salesmanStr) {
        oldUserId = salesmanId;
        oldUserName = salesmanStr;
    }

    /**
     * Returns this so the callback can be chained onto the constructor.
     */
    public ClueChangeUserDialog onSelectedListener(OnSelectedListener<UserVO> onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
        return this;
    }

    @Override
    protected void initView(View view) {
        rt_confirm = view.findViewById(R.id.rt_confirm);
        rt_cancel = view.findViewById(R.id.rt_cancel);
        tvDate = view.findViewById(R.id.tvDate);
        tvRemark = view.findViewById(R.id.tvRemark);
        TextView tvOldUser = view.findViewById(R.id.tvOldUser);
        tvNewUser = view.findViewById(R.id.tvNewUser);

        tvOldUser.setText(oldUserName);
        // The search screen is started without a result request; its choice arrives through
        // `onEvent` instead.
        tvNewUser.setOnClickListener(view1 -> {
            startActivity(new Intent(getContext(), UserSearchActivity.class));
        });
        rt_confirm.setOnClickListener(view12 -> {
            changeSale();
        });
        rt_cancel.setOnClickListener(view12 -> {
            dismiss();
        });
        TextView tvDesc = view.findViewById(R.id.tvDesc);
        tvDesc.setText(TextStringUtils.getForegroundColorSpan(new TextColorPair("功能说明：", "#00332B"), new TextColorPair("本功能是将本房源业务员名下的所有房源全部更换为新的业务员，并非只针对本条，请谨慎操作。", "#8A9997")));
    }

    /**
     * Delivered on the main thread so the handler can write to `tvNewUser` directly. A later event
     * replaces an earlier pick.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserSelectEvent event) {
        selectedUser = event.getUserVO();
        tvNewUser.setText(selectedUser.getUserName());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration must happen before the search screen posts its event, or the selection is
        // lost; `onDestroy` undoes it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_clue_change_user;
    }

    private TextView tvNewUser;
    /**
     * Stays null until a `UserSelectEvent` arrives; `changeSale` refuses to run while it is null.
     */
    private UserVO selectedUser;

    private void changeSale() {
        if (selectedUser == null) {
            ToasterUtils.show("请选择业务员");
            return;
        }
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("oldSalesmanId", oldUserId);
        httpParams.put("salesmanId", selectedUser.getId());
        // Sent as a GET with `oldSalesmanId` and `salesmanId`. Everything after success happens
        // only in `onResult`, so a failed request leaves the dialog open.
        HttpUtils.get(getActivity(), HttpUrl.changeClueSale(), httpParams, new ResultCallback(getContext()) {
            @Override
            public void onResult(Object model) {
                ToasterUtils.show("修改成功");
                if (onSelectedListener != null) {
                    // The position argument is always 0, because only one user is ever selected
                    // here.
                    onSelectedListener.onSelected(0, selectedUser);
                }
                EventBus.getDefault().post(new EventRefreshClue());
                // The qualified `this` is needed because plain `this` here is the anonymous
                // callback.
                ClueChangeUserDialog.this.dismiss();
            }
        });
    }
}
