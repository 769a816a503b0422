/*
 * Frames the bar chart as six bottom title labels under a content layout of bars. setData2 posts
 * the work to the view's message queue. setUI2 then writes each entry's title into the matching
 * bottom label and passes the same list and maximum to the content layout, which pairs entries
 * with bars by the same index. Deferring matters because the content layout scales bars from its
 * own height, which stays zero until it has been laid out.
 */
package com.velvorio.module_zz.business.room.analysis.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velvorio.R;
import com.velvorio.module_zz.model.StatisticsVO;

import java.util.List;

public class AnalysisQyqxLayout extends ConstraintLayout {

    private LinearLayout bottomLayout;
    private TextView tvTime0,tvTime1,tvTime2,tvTime3,tvTime4,tvTime5;
    private AnalysisQyqxContentLayout kzContentLayout;
    private View bottomLine;
    private int width;

    public AnalysisQyqxLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);

        LayoutInflater.from(context).inflate(R.layout.layout_analysis_qyqx, this, true);

        bottomLayout = findViewById(R.id.bottomLayout);
        tvTime0=findViewById(R.id.tvTime0);
        tvTime1=findViewById(R.id.tvTime1);
        tvTime2=findViewById(R.id.tvTime2);
        tvTime3=findViewById(R.id.tvTime3);
        tvTime4=findViewById(R.id.tvTime4);
        tvTime5=findViewById(R.id.tvTime5);
        bottomLine = findViewById(R.id.bottomLine);
        kzContentLayout = findViewById(R.id.kz_content_layout);
    }

    /**
     * Runs once this view's own XML inflation finishes. The width read here is kept in the field
     * and used, with a wrap-content height, in plain ViewGroup.LayoutParams that replace the ones
     * the parent supplied.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        width = getWidth();
        int heightInt = width * 2 / 3;
        setLayoutParams(new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setData2(List<StatisticsVO> botList, int total){
        // The Runnable runs on the UI thread after already queued work, so the list is read then
        // rather than during this call.
        post(new Runnable() {
            @Override
            public void run() {
                setUI2( botList, total);
            }
        });
    }

    private void setUI2(List<StatisticsVO> listData, int max) {
        // Entries past index 5 get no title, and labels with no entry keep their earlier text.
        for (int i = 0; i < listData.size(); i++) {
            if (i == 0) {
                tvTime0.setText(listData.get(i).getTitle());
            } else if (i == 1) {
                tvTime1.setText(listData.get(i).getTitle());
            } else if (i == 2) {
                tvTime2.setText(listData.get(i).getTitle());
            } else if (i == 3) {
                tvTime3.setText(listData.get(i).getTitle());
            } else if (i == 4) {
                tvTime4.setText(listData.get(i).getTitle());
            } else if (i == 5) {
                tvTime5.setText(listData.get(i).getTitle());
            }
        }
        // Given the same list and max, so bar i lines up under title i.
        kzContentLayout.setData2(listData,max);
    }
}
