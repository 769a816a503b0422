/*
 * Lays out the chart frame: up to seven label TextViews filled from each item's bot name, plus the
 * AnalysisBossKzContentLayout that draws the columns. setData and setData2 post their work, so the
 * labels and columns are filled on a later pass of the UI thread. setUI hides labels 5 and 6 and
 * sends the list to the content layout's five-column setData. setUI2 shows them and sends the list
 * to its seven-column setData2, so labels and columns stay in step.
 */
package com.velvorio.module_zz.business.room.analysis.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velvorio.R;
import com.velvorio.module_zz.model.KzLayoutModel;

import java.util.List;

public class AnalysisBossKzLayout extends ConstraintLayout {
    private int width;
    private TextView tvTime0;
    private TextView tvTime1;
    private TextView tvTime2;
    private TextView tvTime3;
    private TextView tvTime4;
    private TextView tvTime5;
    private TextView tvTime6;
    private LinearLayout bottomLayout;
    private View bottomLine;
    /**
     * Receives the same list as the labels, so label i and column i describe the same item.
     */
    private AnalysisBossKzContentLayout yyContentLayout;

    public AnalysisBossKzLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        LayoutInflater.from(context).inflate(R.layout.layout_analysis_boss_kz, this, true);

        bottomLayout = findViewById(R.id.bottomLayout);
        tvTime0 = findViewById(R.id.tvTime0);
        tvTime1 = findViewById(R.id.tvTime1);
        tvTime2 = findViewById(R.id.tvTime2);
        tvTime3 = findViewById(R.id.tvTime3);
        tvTime4 = findViewById(R.id.tvTime4);
        tvTime5 = findViewById(R.id.tvTime5);
        tvTime6 = findViewById(R.id.tvTime6);
        bottomLine = findViewById(R.id.bottomLine);
        yyContentLayout = findViewById(R.id.yy_content_layout);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        width = getWidth();
        int height = width * 2 / 3;

        // Replaces this view's layout params with plain ViewGroup.LayoutParams, using the width
        // read at this point and a wrap-content height.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(lp);
    }

    public void setData(List<KzLayoutModel> botList, int total) {
        // Posting defers setUI until after this call returns, so a pending layout pass can size
        // the content layout, whose getHeight feeds the column heights.
        post(new Runnable() {
            @Override
            public void run() {
                setUI(botList, total);
            }
        });
    }

    private void setUI(List<KzLayoutModel> botList, int max) {
        // Hidden on each call, because an earlier setUI2 may have shown them.
        tvTime5.setVisibility(GONE);
        tvTime6.setVisibility(GONE);
        // Only indices 0 to 4 set a label; further items still reach the content layout, which
        // also ignores them.
        for (int i = 0; i < botList.size(); i++) {
            if (i == 0) {
                tvTime0.setText(botList.get(i).getBotName());
            } else if (i == 1) {
                tvTime1.setText(botList.get(i).getBotName());
            } else if (i == 2) {
                tvTime2.setText(botList.get(i).getBotName());
            } else if (i == 3) {
                tvTime3.setText(botList.get(i).getBotName());
            } else if (i == 4) {
                tvTime4.setText(botList.get(i).getBotName());
            }
        }

        // The max passed here scales every column in the content layout.
        yyContentLayout.setData(botList, max);
    }

    public void setData2(List<KzLayoutModel> botList, int total) {
        post(new Runnable() {
            @Override
            public void run() {
                setUI2(botList, total);
            }
        });
    }

    /**
     * Shows labels 5 and 6 again, since an earlier setUI may have hidden them.
     */
    private void setUI2(List<KzLayoutModel> botList, int max) {
        tvTime5.setVisibility(VISIBLE);
        tvTime6.setVisibility(VISIBLE);
        for (int i = 0; i < botList.size(); i++) {
            if (i == 0) {
                tvTime0.setText(botList.get(i).getBotName());
            } else if (i == 1) {
                tvTime1.setText(botList.get(i).getBotName());
            } else if (i == 2) {
                tvTime2.setText(botList.get(i).getBotName());
            } else if (i == 3) {
                tvTime3.setText(botList.get(i).getBotName());
            } else if (i == 4) {
                tvTime4.setText(botList.get(i).getBotName());
            } else if (i == 5) {
                tvTime5.setText(botList.get(i).getBotName());
            } else if (i == 6) {
                tvTime6.setText(botList.get(i).getBotName());
            }
        }

        // Gives the same list and max to the seven-column path of the content layout.
        yyContentLayout.setData2(botList, max);
    }
}
