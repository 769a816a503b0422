/*
 * Popup that summarises a vacancy period and lists vacancy values. It builds a label from the
 * year, month and day counts of a LandlordDetail, adding each part only when that count is
 * positive. It fills a vertical RecyclerView with detail.getVacancyValues(), and the close icon
 * dismisses the dialog.
 */
package com.velvorio.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvorio.R;
import com.velvorio.module_all.adapter.FDDetailFTMNAdapter;
import com.velvorio.module_zz.model.LandlordDetail;

public class FDDetailFTMNDialog extends CustomDialog {

    private RecyclerView recyclerView;
    private FDDetailFTMNAdapter adapter;

    private TextView tv_mark;
    private ImageView ivXx;

    private View layout;

    private LandlordDetail detail;

    public FDDetailFTMNDialog(LandlordDetail detail) {
        this.detail = detail;
    }

    @Override
    protected void initView(View v) {
        recyclerView = v.findViewById(R.id.recyclerView);
        tv_mark = v.findViewById(R.id.tv_mark);
        ivXx = v.findViewById(R.id.iv_xx);
        ivXx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The label always starts with its prefix, and each unit follows only for a positive
        // count. For example, year 0, month 2 and day 10 give "累计免租期：2月10天", and year 1 alone
        // gives "累计免租期：1年".
        StringBuffer sb = new StringBuffer();
        sb.append("累计免租期：");
        if (detail.getVacancyYear() > 0) {
            sb.append(detail.getVacancyYear() + "年");
        }
        if (detail.getVacancyMonth() > 0) {
            sb.append(detail.getVacancyMonth() + "月");
        }
        if (detail.getVacancyDay() > 0) {
            sb.append(detail.getVacancyDay() + "天");
        }
        if ("".equals(sb.toString())) {
            tv_mark.setText("累计免租期：无");
        } else {
            tv_mark.setText(sb.toString());
        }

        initRecyclerView();
    }

    /**
     * The list uses no item decoration, so rows sit directly against each other.
     */
    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter receives the detail's vacancy values as returned, so detail must be non-null
        // by this point.
        adapter = new FDDetailFTMNAdapter(detail.getVacancyValues());
        recyclerView.setAdapter(adapter);
    }

    /**
     * The root-width rule that the two add-amount popups use is not applied here, so the layout
     * file alone decides the width.
     */
    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_fd_detail_ftmn;
    }
}
