/*
 * The second step of the flow: picking the tenant for a clue. Tapping the checkll row posts a
 * tenants-list request for the clue id. A successful, non-empty reply opens SelectTenantDialog
 * inside this dialog. Choosing a tenant there writes the name and id card into tt2 and stores it
 * as selectUser. Confirm calls the listener only once selectUser is set. An empty tenant list
 * closes this dialog with a prompt to add tenants first.
 */
package com.velvorio.module_zz.business.clue.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.velvorio.R;
import com.velvorio.module_all.dialog.SelectTenantDialog;
import com.velvorio.module_all.dialog.WheelSelectOneDialog;
import com.velvorio.module_zz.business.clue.tenant.mode.ClueTenantListRecordsBean;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrl;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ToastUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.view.CustomDialog;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择租客  弹出框
 */
public class ClueCheckTenantDialog extends CustomDialog {

    RoundTextView rt_cancel, rt_confirm;
    private final String cluesId;
    /**
     * Shared between requests; each successful reply clears it before refilling.
     */
    private List<ClueTenantListRecordsBean.DataDTO> list = new ArrayList<>();
    private ClueCheckTenantListener tenantListener;
    RoundLinearLayout  checkll;
    private TextView tt2;

    public ClueCheckTenantDialog(String clues_id) {
        cluesId = clues_id;

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_clue_check_tenant;
    }

    @Override
    protected void initView(View view) {
        llGongYuHt = view.findViewById(R.id.llShiKan);
        llDianZiHt = view.findViewById(R.id.llPhone);
        ivSelectGongYuHt = view.findViewById(R.id.ivSelectShiKan);
        ivSelectDianZiHt = view.findViewById(R.id.ivSelectPhone);
        rt_cancel = view.findViewById(R.id.rt_cancel);
        rt_confirm = view.findViewById(R.id.rt_confirm);

        checkll=  view.findViewById(R.id.checkll);
        tt2=    view.findViewById(R.id.tt2);

        rt_cancel.setOnClickListener(v -> dismiss());


        rt_confirm.setOnClickListener(v -> {
            // Confirming without a choice keeps the dialog open and shows a toast instead.
            if (selectUser != null) {
                dismiss();
                // The dialog is dismissed before the callback runs, so the listener receives the
                // tenant after this dialog has closed.
                tenantListener.commit(selectUser);
            } else {
                ToastUtils.show(mContext, "请选择租客");
            }
        });


        // Each tap sends a fresh request and, on success, opens a new picker; the results are not
        // cached.
        checkll.setOnClickListener(v -> {


            getTenantsList();


        });

    }

    private LinearLayout llGongYuHt, llDianZiHt;
    private ImageView ivSelectGongYuHt, ivSelectDianZiHt;
    private boolean isGongYu = true;


    public void setClueCheckTenantListener(ClueCheckTenantListener clueCheckTenantListener) {
        tenantListener = clueCheckTenantListener;
    }

    public interface ClueCheckTenantListener {
        void commit(ClueTenantListRecordsBean.DataDTO user);
    }


    /**
     * Same commit rule as the contract dialog: only the tag "CommitAllowingStateLoss" allows state
     * loss.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        if (tag != null && tag.equals("CommitAllowingStateLoss")) {
            transaction.commitAllowingStateLoss();
        } else {
            transaction.commit();
        }
    }


    private SelectTenantDialog selectTenantDialog = null;
    /**
     * Stays null until the picker reports a choice; confirm checks it before calling the listener.
     */
    private ClueTenantListRecordsBean.DataDTO selectUser = null;


    /**
     * 获取所有租客
     */
    public void getTenantsList() {
        // The clue id is sent as housingId, and only page 1 with up to 300 tenants is requested,
        // so any tenants beyond the first 300 never reach the picker.
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("housingId", cluesId);
        httpParams.put("pageNum", 1);
        httpParams.put("pageSize", 300);


        HttpUtils.post(mContext, HttpUrl.getTenantsList(), httpParams, new HttpCallBack() {

            @Override
            public void Before() {

            }

            @Override
            public void Finished() {

            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {

                Logger.d(result);

                ClueTenantListRecordsBean dataBean = GsonUtils.parseFromJson(result, ClueTenantListRecordsBean.class);
                // A reply that does not parse is reported as a failed request.
                if (dataBean == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // The code is compared as the string "200", with the literal first so a missing
                // code also takes this branch and shows the server message.
                if (!"200".equals(dataBean.getCode())) {
                    ToasterUtils.show(dataBean.getMessage());
                    return;
                }
                // Missing data ends silently, with no toast and no picker.
                if (dataBean.getData() == null) {
                    return;
                }

                List<ClueTenantListRecordsBean.DataDTO> tenants = dataBean.getData();


                // Clearing first keeps repeated taps from stacking duplicate tenants in the list.
                list.clear();
                if (tenants.size() > 0) {
                    list.addAll(tenants);
                    // A new picker is built for every successful reply, using the title 请选择租客 and
                    // the shared select listener.
                    selectTenantDialog = new SelectTenantDialog(tenantOnSelectListener, "请选择租客");

                    selectTenantDialog.show(getChildFragmentManager(), "SelectUserDialog");
                    // The data is handed over after show, with 0 as the second argument.
                    selectTenantDialog.setData(list, 0);
                } else {

                    // With zero tenants the whole tenant dialog closes, so confirm can never be
                    // reached and the contract listener is not called.
                    dismiss();
                    ToastUtils.show(mContext, "请先添加租客");

                }
            }


        });


    }


    /**
     * Runs when the picker reports a choice. It only records the choice; the listener is not
     * called until confirm is pressed.
     */
    private WheelSelectOneDialog.OnSelectListener<ClueTenantListRecordsBean.DataDTO> tenantOnSelectListener = new WheelSelectOneDialog.OnSelectListener<ClueTenantListRecordsBean.DataDTO>() {
        @Override
        public void selected(ClueTenantListRecordsBean.DataDTO user) {

            // For example, tenant name "A" with id card "123" shows as "A 123".
            tt2.setText(user.getTenantsName() + " " + user.getIdCard());
            selectUser = user;
        }

    };


}
