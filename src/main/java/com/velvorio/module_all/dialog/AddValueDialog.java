/*
 * Dialog that shows landlord added-value rows under a title and uses the title text to decide
 * which header parts appear. The title is also handed to the row adapter, and the close icon just
 * dismisses the dialog.
 */
package com.velvorio.module_all.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvorio.R;
import com.velvorio.module_all.adapter.DialogAddValuesAdapter;
import com.velvorio.module_zz.model.LandlordAddValuesVO;
import com.velvorio.view.CustomDialog;

import java.util.List;

public class AddValueDialog extends CustomDialog {
    /**
     * llViewPercent is a TextView while llViewJine is a LinearLayout, despite their shared prefix.
     */
    private TextView tvTitle, llViewPercent;
    private LinearLayout llViewJine;
    private RecyclerView rvAddValues;
    private ImageView ivXx;
    private String title;
    private List<LandlordAddValuesVO> list;

    public AddValueDialog(String title, List<LandlordAddValuesVO> list) {
        this.title = title;
        this.list = list;
    }

    @Override
    protected void initView(View v) {
        llViewJine = v.findViewById(R.id.ll_view_jine);
        llViewPercent = v.findViewById(R.id.ll_view_percent);
        tvTitle = v.findViewById(R.id.tv_title);
        tvTitle.setText(title);
        // The fixed-amount and percent keyword checks are independent. A title containing both
        // keywords shows both headers, and a title containing neither hides both. A null title
        // throws here.
        if (title.contains("固定")) {
            llViewJine.setVisibility(View.VISIBLE);
        } else {
            llViewJine.setVisibility(View.GONE);
        }
        if (title.contains("百分比")) {
            llViewPercent.setVisibility(View.VISIBLE);
        } else {
            llViewPercent.setVisibility(View.GONE);
        }
        rvAddValues = v.findViewById(R.id.rv_add_values);
        rvAddValues.setLayoutManager(new LinearLayoutManager(mContext));
        rvAddValues.setAdapter(new DialogAddValuesAdapter(title, list, mContext, R.layout.adapter_dialog_add_value));
        ivXx = v.findViewById(R.id.iv_xx);
        ivXx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_add_values;
    }
}
