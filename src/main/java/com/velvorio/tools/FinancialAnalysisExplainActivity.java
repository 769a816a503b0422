/*
 * Supplies the layout activity_explain_financial_analysis to BaseActivity and, in initView, makes
 * the imgExpainBack image close this activity when tapped.
 */
package com.velvorio.tools;

import android.widget.ImageView;

import com.velvorio.BaseActivity;
import com.velvorio.R;

public class FinancialAnalysisExplainActivity extends BaseActivity {

    private ImageView imgExpainBack;
    private String type = "";

    @Override
    protected void initView() {

        imgExpainBack = findViewById(R.id.imgExpainBack);
        imgExpainBack.setOnClickListener((v) -> finish());
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_explain_financial_analysis;
    }
}
