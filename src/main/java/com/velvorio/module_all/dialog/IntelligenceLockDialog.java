/*
 * Lets the user pick a smart lock from a list fetched from the server, then hands the choice to
 * the caller's listener. initView starts the brand-list request, which fills lockList. Tapping the
 * lock row opens a wheel picker over lockList, and its callback stores lockVo and shows the lock's
 * name. The next button proceeds only once lockVo is set: it dismisses this dialog first, then
 * calls nextDialog with the chosen lock.
 */
package com.velvorio.module_all.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.listeners.IntelligenceLockListener;
import com.velvorio.module_zz.model.IntelligenceLockModel;
import com.velvorio.module_zz.model.IntelligenceLockVo;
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

import java.util.ArrayList;
import java.util.List;

public class IntelligenceLockDialog extends CustomToBeDialog implements View.OnClickListener {

    private Context context;

    /**
     * The context is kept for the HTTP call in brandList, and the listener receives the chosen
     * lock when next is tapped.
     */
    public IntelligenceLockDialog(Context context, int businessType, IntelligenceLockListener lockListener){
        this.context = context;
        this.businessType = businessType;
        this.lockListener = lockListener;

    }
    private int businessType;

    private ImageView cancelIv;
    private TextView titleTv;
    private RoundLinearLayout selectLockLl;
    private TextView setLockAccountTv;
    private ImageView ivSelect;
    private RoundTextView nextRt;

    private IntelligenceLockListener lockListener;
    /**
     * Stays null until the picker reports a choice; checkRequired blocks the next step while it is
     * null.
     */
    private IntelligenceLockVo lockVo = null;   //选择的智能锁
    /**
     * Shared between the request callback, which fills it, and selectLock, which hands it to the
     * picker.
     */
    private List<IntelligenceLockVo> lockList = new ArrayList<>();

    @Override
    protected void initView(View view) {
        cancelIv = view.findViewById(R.id.cancel_iv);
        titleTv = view.findViewById(R.id.title_tv);
        selectLockLl = view.findViewById(R.id.select_lock_ll);
        setLockAccountTv = view.findViewById(R.id.set_lock_account_tv);
        ivSelect = view.findViewById(R.id.iv_select);
        nextRt = view.findViewById(R.id.next_rt);

        setOnclickListeners(this, cancelIv, selectLockLl, nextRt);

        // Runs once per view creation. If the user opens the picker before the response arrives,
        // the list is still empty.
        brandList();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cancel_iv:        //关闭
                dismiss();
                break;
            case R.id.select_lock_ll:   //选择智能锁
                selectLock();
                break;
            case R.id.next_rt:          //下一步
                if (checkRequired()){
                    dismiss();
                    // Called after dismiss, so the caller can open its next dialog without this
                    // one still showing.
                    lockListener.nextDialog(lockVo);
                }
                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_intelligence_lock;
    }

    //智能锁品牌列表
    private void brandList(){

        HttpParams params = HttpUtils.getHttpParams();

        HttpUtils.get(context, HttpUrlAll.brandList(), params, new HttpCallBack() {
            @Override
            public void OnSucceess(String t) {
                Logger.d("门锁品牌 = " + t);
                IntelligenceLockModel model = GsonUtils.parseFromJson(t, IntelligenceLockModel.class);
                if (model == null){
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // The list is replaced only on code "200" with a non-empty payload. Any other
                // code, or an empty list, leaves the previous contents and shows no message.
                if ("200".equals(model.getCode())){
                    if (model.getData() != null && model.getData().size() > 0) {
                        lockList.clear();
                        lockList.addAll(model.getData());
                    }
                }
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void Before() {
                showProgressDialog("请稍候");
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }


    /**
     * Stores the picked lock and mirrors its name into the row text, so a later selectLock can
     * preselect it.
     */
    WheelSelectOneDialog.OnSelectListener<IntelligenceLockVo> lockOnSelectListener = new WheelSelectOneDialog.OnSelectListener<IntelligenceLockVo>() {
        @Override
        public void selected(IntelligenceLockVo u) {
            lockVo = u;
            setLockAccountTv.setText(u.getName());
        }
    };

    private void selectLock() {
        SelectLockDialog dialog = new SelectLockDialog(lockOnSelectListener, "请选择门锁");
        dialog.show(getChildFragmentManager(), "SelectUserDialog");
        // Defaults to row 0 when nothing is chosen yet or the chosen id is absent. The loop keeps
        // the last matching position if ids repeat.
        int index = 0;
        if (lockVo != null) {
            for (int i = 0; i < lockList.size(); i++) {
                if (lockVo.getId().equals(lockList.get(i).getId())) {
                    index = i;
                }
            }
        }
        // Data is set after show, so the picker relies on setData working whether or not its view
        // exists yet.
        dialog.setData(lockList, index);
    }


    /**
     * Shows a prompt and returns false when no lock is chosen.
     */
    private boolean checkRequired() {
        if (lockVo == null) {
            ToasterUtils.show("请选择智能锁");
            return false;
        }
        return true;
    }


}
