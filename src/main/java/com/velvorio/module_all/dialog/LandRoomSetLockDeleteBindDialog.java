/*
 * Two-step confirmation for unbinding a smart lock. The dialog first shows the lock address with
 * cancel and unbind buttons. Tapping unbind hides that panel, shows a second panel and sets its
 * title and button texts. Only the confirm button on that second panel calls unbindLock, which
 * POSTs the lock identifiers. The server's message is always shown as a toast. On a "200" code an
 * unbind event is posted and the dialog closes, and either cancel button closes it with no
 * request.
 */
package com.velvorio.module_all.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.module_all.listeners.LandRoomSetLockDeleteBindDialogController;
import com.velvorio.module_zz.model.CommonWorkResult;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlAll;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.view.CustomToBeDialog;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;

/**
 * Describe:智能门锁 解绑，删除锁
 */

public class LandRoomSetLockDeleteBindDialog extends CustomToBeDialog implements LandRoomSetLockDeleteBindDialogController, View.OnClickListener {


    /**
     * The first panel holds the address and the unbind button, the second holds the confirmation;
     * the unbind click shows the second and hides the first.
     */
    private RoundLinearLayout setLockDeleteBindLl;
    private LinearLayout setLockBindLl;

    private TextView setLockDeleteBindTitleTv, setLockBindTitleTv;
    private RoundTextView setLockDeleteBindAddressTv;
    private RoundTextView setLockDeleteBindCancelRt, setLockDeleteBindSaveRt, setLockBindCancelRt, setLockBindSaveRt;

    private Context context;
    private String housingId, address, roomId;
    private int lockType, businessType, lockBrand;


    /**
     * Parameter order differs from LandRoomSetLockCodeDialog: businessType comes before roomId and
     * lockBrand is last, and the int arguments will compile even if swapped.
     */
    public LandRoomSetLockDeleteBindDialog(Context context, String housingId, String address, int lockType, int businessType, String roomId, int lockBrand) {
        this.context = context;
        this.housingId = housingId;// 租房id
        this.address = address;//地址
        this.lockType = lockType;//锁类型
        this.businessType = businessType;// 业务类型
        this.roomId = roomId;//房间id
        this.lockBrand = lockBrand;// 品牌
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_land_room_set_lock_delete_bind;
    }

    @Override
    protected void initView(View view) {
        setLockDeleteBindLl = (RoundLinearLayout) view.findViewById(R.id.set_lock_delete_bind_ll);
        setLockBindLl = (LinearLayout) view.findViewById(R.id.set_lock_bind_ll);

        setLockDeleteBindTitleTv = (TextView) view.findViewById(R.id.set_lock_delete_bind_title_tv);
        setLockDeleteBindAddressTv = (RoundTextView) view.findViewById(R.id.set_lock_delete_bind_address_tv);

        setLockDeleteBindCancelRt = (RoundTextView) view.findViewById(R.id.set_lock_delete_bind_cancel_rt);
        setLockDeleteBindSaveRt = (RoundTextView) view.findViewById(R.id.set_lock_delete_bind_save_rt);

        setLockBindTitleTv = (TextView) view.findViewById(R.id.set_lock_bind_title_tv);

        setLockBindCancelRt = (RoundTextView) view.findViewById(R.id.set_lock_bind_cancel_rt);
        setLockBindSaveRt = (RoundTextView) view.findViewById(R.id.set_lock_bind_save_rt);

        // All four buttons route to onClick; the two cancel buttons share one branch.
        setOnclickListeners(this, setLockDeleteBindCancelRt, setLockDeleteBindSaveRt, setLockBindCancelRt, setLockBindSaveRt);

        setLockDeleteBindAddressTv.setText(address);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.set_lock_delete_bind_cancel_rt:
            case R.id.set_lock_bind_cancel_rt:
                dismiss();
                break;
            // unbindLock is wired only to this second-panel button, so a request needs two taps:
            // first on the unbind button, then on confirm.
            case R.id.set_lock_bind_save_rt://确定解绑
                unbindLock();
                break;
            case R.id.set_lock_delete_bind_save_rt://点击解绑
                // Swapping panels inside the same dialog, rather than opening a new dialog, keeps
                // the stored identifiers for the confirm step.
                setLockDeleteBindLl.setVisibility(View.GONE);
                setLockBindLl.setVisibility(View.VISIBLE);

                // The confirmation texts are set in code at swap time, so they override whatever
                // the layout holds for this panel.
                setLockBindTitleTv.setText("是否确定解绑");
                setLockBindCancelRt.setText("取消");
                setLockBindSaveRt.setText("确定");
                break;
        }
    }

    @Override
    public void unbindLock() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("businessType", businessType);//业务类型
        httpParams.put("housingId", housingId);
        // TextUtils.isEmpty covers both null and "", so roomId is always sent, as "" when there is
        // no room.
        if (!TextUtils.isEmpty(roomId)) {
            httpParams.put("roomId", roomId);
        } else {
            httpParams.put("roomId", "");
        }
        httpParams.put("lockType", lockType);//锁类型
        httpParams.put("lockBrand", lockBrand);//品牌

        // Unbinding uses POST, while the code dialog fetches with GET, and sends the same
        // identifiers as randomPwd there.
        HttpUtils.post(context, HttpUrlAll.unbindLock(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("解绑 = " + result);

                CommonWorkResult commonWorkResult = GsonUtils.parseFromJson(result, CommonWorkResult.class);
                // The message is shown before the code is checked, so the user sees the server's
                // text for both success and failure.
                ToasterUtils.show(commonWorkResult.getMessage());

                if ("200".equals(commonWorkResult.getCode())) {
                    // Posted with "解绑" rather than the code dialog's "刷新", so a subscriber can
                    // tell an unbind from a plain refresh; the dialog closes only on success and
                    // stays open after a failure.
                    EventBus.getDefault().post(new EventBusModel("解绑", "SetLockListActivity"));
                    dismiss();
                }
            }

            @Override
            public void Before() {
                // The progress dialog covers the POST from Before to Finished, whether the request
                // fails or succeeds.
                showProgressDialog();
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }
}
