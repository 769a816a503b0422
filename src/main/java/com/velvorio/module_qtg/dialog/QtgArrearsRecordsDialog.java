/*
 * Lists arrears records in a RecyclerView inside a dialog. The dialog is opened through
 * showDialog, which stores the list and then shows the dialog.
 */
package com.velvorio.module_qtg.dialog;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvorio.R;
import com.velvorio.module_qtg.adapter.QtgArrearsRecordsDialogAdapter;
import com.velvorio.module_qtg.model.EdiorCachApply;
import com.velvorio.view.CustomDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述： 欠款记录弹窗
 **/
public class QtgArrearsRecordsDialog extends CustomDialog {

    private List<EdiorCachApply.DataDTO.DebtDTO> dtoList = new ArrayList<>();
    private QtgArrearsRecordsDialogAdapter adapter;

    /**
     * The list is stored before show, so it is in place when initView hands it to the adapter; the
     * dialog is added with no tag.
     */
    public static QtgArrearsRecordsDialog showDialog(FragmentManager fragmentManager, List<EdiorCachApply.DataDTO.DebtDTO> list) {
        QtgArrearsRecordsDialog dialog = new QtgArrearsRecordsDialog();
        dialog.setDtoList(list);
        dialog.show(fragmentManager, null);
        return dialog;
    }

    private void setDtoList(List<EdiorCachApply.DataDTO.DebtDTO> list){
        this.dtoList = list;
    }

    @Override
    protected void initView(View v) {
        v.findViewById(R.id.iv_xx).setOnClickListener(view -> dismiss());
        RecyclerView mRv = v.findViewById(R.id.rvRecord);
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new QtgArrearsRecordsDialogAdapter();
        mRv.setAdapter(adapter);
        initData();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_qtg_arrears_records;
    }

    private void initData() {
        // Runs after the adapter is attached to the RecyclerView, so the rows appear as soon as
        // the data is set.
        adapter.setNewInstance(dtoList);
    }

}
