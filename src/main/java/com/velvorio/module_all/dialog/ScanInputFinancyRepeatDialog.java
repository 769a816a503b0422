/*
 * Bottom dialog listing finance records that already exist for a scanned entry, with their count
 * written into the description. The records go to a ScanInputFinancyRepeatAdapter in a vertical
 * list. Cancel only closes the dialog; continue closes it and then calls the confirm listener.
 */
package com.velvorio.module_all.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvorio.R;
import com.velvorio.listeners.ConfirmListener;
import com.velvorio.module_all.adapter.ScanInputFinancyRepeatAdapter;
import com.velvorio.module_zz.model.FinanceItemVO;
import com.velvorio.view.CustomBottomDialog;
import com.flyco.roundview.RoundTextView;

import java.util.List;

/**
 * 扫描输入财务信息时展示已经存在的财务记录的弹框
 */
public class ScanInputFinancyRepeatDialog extends CustomBottomDialog implements View.OnClickListener {

    private TextView tvDescribe;
    /**
     * Must not be null, since its size fills the description and it backs the adapter.
     */
    private List<FinanceItemVO> financeItemVOList;
    private ConfirmListener confirmListener;
    private RecyclerView rvRepeatData;
    private RoundTextView rtCancel;
    private RoundTextView rtContinue;

    public ScanInputFinancyRepeatDialog(List<FinanceItemVO> financeItemVOList, ConfirmListener confirmListener) {
        this.financeItemVOList = financeItemVOList;
        this.confirmListener = confirmListener;
    }

    @Override
    public void bindView(View v) {
        tvDescribe = v.findViewById(R.id.tv_describe);
        rvRepeatData = v.findViewById(R.id.rv_repeat_data);
        rtCancel = v.findViewById(R.id.rt_cancel);
        rtContinue = v.findViewById(R.id.rt_continue);

        //把描述中的n替换为重复记录的条数
        String replace = tvDescribe.getText().toString().replace("n", String.valueOf(financeItemVOList.size()));
        // Every lowercase n in the layout text is replaced, not only a placeholder: with 3 records
        // "n records" becomes "3 records", but any other n in the text would change too.
        tvDescribe.setText(replace);

        rvRepeatData.setLayoutManager(new LinearLayoutManager(mConText));
        ScanInputFinancyRepeatAdapter adapter = new ScanInputFinancyRepeatAdapter(financeItemVOList, mConText, R.layout.adapter_scan_input_finance_repeat);
        rvRepeatData.setAdapter(adapter);

        rtCancel.setOnClickListener(this);
        rtContinue.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rt_cancel:
                dismiss();
                break;
            case R.id.rt_continue:
                // The dialog is dismissed before confirm runs, and confirm always receives null,
                // so the listener gets no data through its argument.
                dismiss();
                confirmListener.confirm(null);
                break;
        }
    }


    @Override
    public int getLayoutRes() {
        return R.layout.dialog_scan_input_finance_repeat;
    }
}
