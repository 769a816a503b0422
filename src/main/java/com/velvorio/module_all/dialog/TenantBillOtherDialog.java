/*
 * Edits a list of other fees without touching the caller's data until the user confirms. initData
 * copies each entry into othervoListNew at construction, and the adapter works on those copies.
 * Confirm hands the copies to the listener, but only when the title is "编辑其他费". Cancel just
 * dismisses, so the edits are dropped. The title string also picks the button text and is passed
 * on to the adapter.
 */
package com.velvorio.module_all.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvorio.R;
import com.velvorio.listeners.TenantBillConfirmOtherListener;
import com.velvorio.module_all.adapter.TenantBillOtherAdapter;
import com.velvorio.module_zz.model.OthervoListDTO;
import com.velvorio.view.CustomDialog;
import com.flyco.roundview.RoundTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 住客-其他费用弹框
 */
public class TenantBillOtherDialog extends CustomDialog implements View.OnClickListener {

    private Context context;

    //数据源
    private List<OthervoListDTO> othervoList;
    //编辑用的复制集合，取消不保存
    private List<OthervoListDTO> othervoListNew;
    //标题
    private String title;

    private TextView tvTitle;
    private RecyclerView otherRv;
    private TenantBillOtherAdapter adapter;

    private RoundTextView tvConfirm, tvCancel;

    private TenantBillConfirmOtherListener confirmListener;
    /**
     * This is handed to the adapter. The three-argument constructor leaves it at 0.
     */
    private int isDeposit;

    public TenantBillOtherDialog(List<OthervoListDTO> othervoList,
                                 String title,
                                 Context context,
                                 TenantBillConfirmOtherListener confirmListener,
                                 int isDeposit) {
        this.othervoList = othervoList;
        this.title = title;
        this.context = context;
        this.confirmListener = confirmListener;
        this.isDeposit = isDeposit;
        // Copying here requires othervoList to be non-null; an empty list gives an empty working
        // copy.
        initData();
    }

    /**
     * The listener stays null and isDeposit stays 0. confirm calls the listener only under the
     * title "编辑其他费".
     */
    public TenantBillOtherDialog(List<OthervoListDTO> othervoList, String title, Context context) {
        this.othervoList = othervoList;
        this.title = title;
        this.context = context;
        initData();
    }

    /**
     * A new OthervoListDTO is built for each entry from the six values read here. Adapter edits
     * therefore change these copies, not the caller's objects. With three entries in,
     * othervoListNew holds three fresh objects in the same order.
     */
    private void initData(){
        othervoListNew = new ArrayList<>();
        for (int i = 0; i < othervoList.size(); i++) {
            OthervoListDTO othervoListDTO = othervoList.get(i);
            othervoListNew.add(new OthervoListDTO(
                    othervoListDTO.getId(),
                    othervoListDTO.getOtherId(),
                    othervoListDTO.getIncomeId(),
                    othervoListDTO.getDicId(),
                    othervoListDTO.getCostName(),
                    othervoListDTO.getCostMoney()));
        }
    }

    @Override
    protected void initView(View view) {
        tvTitle = view.findViewById(R.id.tv_title);
        otherRv = view.findViewById(R.id.other_rv);
        otherRv.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is given the copy, never othervoList, which is what lets cancel discard
        // changes.
        adapter = new TenantBillOtherAdapter(R.layout.adapter_tenant_bill_other_item, othervoListNew, title, isDeposit);
        adapter.setList(othervoListNew);
        otherRv.setAdapter(adapter);

        tvConfirm = view.findViewById(R.id.tv_confirm);
        tvCancel = view.findViewById(R.id.tv_cancel);

        // Title matching is exact and case-sensitive; titles other than these two keep the
        // layout's own button text.
        if (title.equals("押金详情")) {
            tvConfirm.setText("确定");
        } else if (title.equals("编辑其他费")) {
            tvConfirm.setText("确定");
        }
        tvConfirm.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvTitle.setText(title);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                //传数据回去
                dismiss();
                // Any other title, such as "押金详情", only closes the dialog on confirm. No data is
                // passed back.
                if (title.equals("编辑其他费")) {
                    // Only this dialog's field is repointed to the copy. The listener receives the
                    // edited copies, and the caller's own list reference is not reassigned.
                    othervoList = othervoListNew;
                    confirmListener.confirm(othervoList);
                }
                break;
            case R.id.tv_cancel:
                //不做任何操作
                dismiss();
                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_tenant_bill_other;
    }
}
