/*
 * A dialog that shows a contract's accumulated rent-free period as one line and lists
 * LanlordVacancyDTO entries in a vertical RecyclerView. A close icon dismisses it.
 */
package com.velvorio.module_all.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvorio.R;
import com.velvorio.module_all.adapter.DialogVacancyValuesAdapter;
import com.velvorio.module_zz.model.ContractTime;
import com.velvorio.module_zz.model.LanlordVacancyDTO;
import com.velvorio.view.CustomDialog;

import java.util.List;

public class VacancyValueDialog extends CustomDialog {
    private TextView tvVacancy,tvTitle;
    private ContractTime contractTime;

    private List<LanlordVacancyDTO> list;

    private RecyclerView rvAddValues;

    private ImageView ivXx;

    /**
     * Both values are used only in initView; contractTime is dereferenced there, so it must not be
     * null.
     */
    public VacancyValueDialog(ContractTime contractTime, List<LanlordVacancyDTO> list) {
        this.contractTime = contractTime;
        this.list = list;
    }

    @Override
    protected void initView(View view) {
        tvVacancy = view.findViewById(R.id.tv_vacancy);
        tvTitle = view.findViewById(R.id.tv_title);

        // Year, month and day are joined as they are, so 1, 2 and 15 give 1年2月15天; zero parts
        // still appear.
        tvVacancy.setText("累计免租期：" + contractTime.getYear()+ "年" +contractTime.getMonth()+ "月" + contractTime.getDay() + "天");
        rvAddValues = view.findViewById(R.id.rv_add_values);
        rvAddValues.setLayoutManager(new LinearLayoutManager(mContext));
        // Each entry is bound through DialogVacancyValuesAdapter with the
        // adapter_dialog_vacancy_value row layout.
        rvAddValues.setAdapter(new DialogVacancyValuesAdapter(list,mContext, R.layout.adapter_dialog_vacancy_value));
        ivXx = view.findViewById(R.id.iv_xx);
        ivXx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_vacancy_values;
    }

}
